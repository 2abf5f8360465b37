/*
 * Records and replays calls made on the firmware update alert screen, so a presenter can call it
 * whether or not a view is attached. Each interface method wraps its arguments in a ViewCommand
 * subclass and passes it to viewCommands.beforeApply, which updates the stored queue according to
 * the command's strategy. If no view is attached, the method returns at that point; otherwise it
 * calls the same method on every attached view and then lets afterApply trim the queue. When a
 * view attaches later, the base MvpViewState replays the commands still queued by calling their
 * apply methods.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by this exact class name
class `IFirmwareUpdateAlertScreen$$State` : MvpViewState<IFirmwareUpdateAlertScreen>(), IFirmwareUpdateAlertScreen {

    /**
     * SkipStrategy never queues this command, so only views attached at the moment of the call see
     * it; with none attached the call has no effect.
     */
    override fun showCreateFile(fileName: String): Unit = ShowCreateFileCommand(fileName).run {
        // beforeApply runs ahead of the attached-view check so that queued strategies record the
        // call even while detached; that stored entry is what a later view receives.
        viewCommands.beforeApply(this)
        // Returning here also skips afterApply, so a one-execution command issued while detached
        // stays queued until a view attaches and it is replayed.
        if (hasNotView()) return
        // The call goes to every view currently held, not just one.
        views.forEach { it.showCreateFile(fileName) }
        // afterApply comes only after the views have handled the call; for one-execution commands
        // it removes the entry so it is not replayed again.
        viewCommands.afterApply(this)
    }

    /**
     * AddToEndSingleStrategy removes any queued command with the tag showDownloadInProgressPart
     * and appends this one. The hide command uses a different tag, so both can stay queued: a show
     * followed by a hide while detached replays show and then hide, leaving the part hidden.
     */
    override fun showDownloadInProgressPart(): Unit = ShowDownloadInProgressPartCommand().run{
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showDownloadInProgressPart() }
        viewCommands.afterApply(this)
    }

    /**
     * This replaces only earlier hide entries, not queued show entries, because the two commands
     * have different tags.
     */
    override fun hideDownloadInProgressPart(): Unit = HideDownloadInProgressPartCommand().run{
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.hideDownloadInProgressPart() }
        viewCommands.afterApply(this)
    }

    /**
     * With OneExecutionStateStrategy, each call made while detached is queued separately. For
     * example, 10, 20 and 30 issued before a view attaches are replayed in that order, then each
     * is dropped once applied.
     */
    override fun setDownloadProgress(progress: Int): Unit = SetDownloadProgressCommand(progress).run{
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.setDownloadProgress(progress) }
        viewCommands.afterApply(this)
    }

    /**
     * This is one-execution, so a toast requested while detached is shown once on the next attach,
     * and a later reattach does not repeat it.
     */
    override fun showNoInternetToast(): Unit = ShowNoInternetToastCommand().run{
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showNoInternetToast() }
        viewCommands.afterApply(this)
    }

    /**
     * A close requested while no view is attached waits in the queue and is applied to the next
     * view that attaches, then dropped.
     */
    override fun close(): Unit = CloseCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(this)
    }

    /**
     * All four showError overloads share the tag showError but use separate command classes. Under
     * OneExecutionStateStrategy each entry is added and later removed as its own object, so the
     * shared tag does not merge them.
     */
    override fun showError(message: String): Unit = ShowErrorCommand(message).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(this)
    }

    /**
     * This carries a resource id rather than text, and the view resolves it.
     */
    override fun showError(resourceId: Int): Unit = ShowError1Command(resourceId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(this)
    }

    override fun showError(): Unit = ShowError2Command().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(this)
    }

    /**
     * While detached, the queued command keeps a reference to the Throwable until it is replayed.
     */
    override fun showError(error: Throwable): Unit = ShowError3Command(error).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(this)
    }

    /**
     * Both showToast overloads are one-execution and share the tag showToast, so each toast is
     * shown once, in call order.
     */
    override fun showToast(resId: Int): Unit = ShowToastCommand(resId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(this)
    }

    override fun showToast(msg: String): Unit = ShowToast1Command(msg).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(this)
    }

    override fun showSnackBar(msg: String): Unit = ShowSnackBarCommand(msg).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(this)
    }

    /**
     * Unlike showLoading, this is one-execution: it is replayed once on attach and is not restored
     * again after that.
     */
    override fun showLoadingAnyway(): Unit = ShowLoadingAnywayCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(this)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest title. If "A" and then "B" are set while
     * detached, the reattached view receives only "B".
     */
    override fun showTitle(title: String): Unit = ShowTitleCommand(title).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(this)
    }

    /**
     * The latest showLoading is kept for replay, so a reattached view shows loading again unless a
     * queued hideLoading follows it.
     */
    override fun showLoading(): Unit = ShowLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(this)
    }

    /**
     * The tag differs from showLoading's, so this does not remove a queued showLoading; replay
     * runs both in the order they were called.
     */
    override fun hideLoading(): Unit = HideLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(this)
    }

    /**
     * With SkipStrategy, analytics events sent while no view is attached are dropped and never
     * replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT): Unit = LogEventCommand(event).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(this)
    }

    /**
     * This overload shares the tag logEvent and SkipStrategy, so it is likewise delivered only to
     * views attached now.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int): Unit = LogEvent1Command(event, value).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(this)
    }

    /**
     * The dialog is one-execution, so it appears once, either now or on the next attach.
     */
    override fun showInfoDialog(title: String, info: String): Unit  = ShowInfoDialogCommand(title, info).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(this)
    }

    /**
     * A URL requested while detached is opened when a view next attaches, and only once.
     */
    override fun openUrl(url: String): Unit = OpenUrlCommand(url).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(this)
    }

    override fun copyToClipboard(label: String, copiedText: String): Unit = CopyToClipboardCommand(label, copiedText).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(this)
    }

    /**
     * Same as the two-argument form, with the added toast message id carried through to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int): Unit = CopyToClipboard1Command(label, copiedText, toastMessageId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(this)
    }

    /**
     * The command keeps the array reference it was given, not a copy, until it is applied.
     */
    override fun startActivities(intents: Array<Intent>): Unit = StartActivitiesCommand(intents).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(this)
    }

    override fun startActivity(intent: Intent): Unit = StartActivityCommand(intent).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(this)
    }

    /**
     * Only the latest status bar colour stays queued, so a reattached view is restored to the last
     * colour set.
     */
    override fun setStatusBarColor(resId: Int): Unit = SetStatusBarColorCommand(resId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(this)
    }


    /**
     * Each command class holds one call's arguments, a tag and a strategy class; apply repeats
     * that call on a given view and is what replay uses.
     */
    inner class ShowCreateFileCommand(val fileName: String): ViewCommand<IFirmwareUpdateAlertScreen>("showCreateFile", SkipStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showCreateFile(fileName)
        }
    }

    inner class ShowDownloadInProgressPartCommand : ViewCommand<IFirmwareUpdateAlertScreen>("showDownloadInProgressPart", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showDownloadInProgressPart()
        }
    }

    inner class HideDownloadInProgressPartCommand : ViewCommand<IFirmwareUpdateAlertScreen>("hideDownloadInProgressPart", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.hideDownloadInProgressPart()
        }
    }

    /**
     * The progress value is captured when the call is made, so each queued command replays its own
     * value, not the latest one.
     */
    inner class SetDownloadProgressCommand(val progress: Int): ViewCommand<IFirmwareUpdateAlertScreen>("setDownloadProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.setDownloadProgress(progress)
        }
    }

    inner class ShowNoInternetToastCommand : ViewCommand<IFirmwareUpdateAlertScreen>("showNoInternetToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showNoInternetToast()
        }
    }

    inner class CloseCommand : ViewCommand<IFirmwareUpdateAlertScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.close()
        }
    }

    /**
     * The tag string is what tag-matching strategies compare, so the overloads below reuse
     * "showError".
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFirmwareUpdateAlertScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFirmwareUpdateAlertScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFirmwareUpdateAlertScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IFirmwareUpdateAlertScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IFirmwareUpdateAlertScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * AddToEndSingleStrategy is the reason a reattached view gets only the newest title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IFirmwareUpdateAlertScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IFirmwareUpdateAlertScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IFirmwareUpdateAlertScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Because SkipStrategy never queues this command, apply is not reached through replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IFirmwareUpdateAlertScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IFirmwareUpdateAlertScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IFirmwareUpdateAlertScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IFirmwareUpdateAlertScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFirmwareUpdateAlertScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFirmwareUpdateAlertScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IFirmwareUpdateAlertScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFirmwareUpdateAlertScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Only the newest command with this tag survives in the queue, so earlier colours are
     * discarded.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IFirmwareUpdateAlertScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFirmwareUpdateAlertScreen) {
            screen.setStatusBarColor(resId)
        }
    }

}
