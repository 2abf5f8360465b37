/*
 * Records each call the presenter makes on IContentFilterSelectScreen as a command object, so a
 * view that detaches and attaches again can be brought back to the right state. Every override
 * builds its command and lets viewCommands place it in the queue by that command's strategy. It
 * then forwards the call to each attached view, if there is one, and calls afterApply so the
 * strategy can drop commands meant to run only once. The inner command classes hold the call's
 * arguments and choose the strategy: add-to-end-single for state such as title, data, loading and
 * status bar colour, one-execution for navigation, dialogs, errors, toasts and clipboard, and skip
 * for analytics events.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog

import android.content.Intent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by this name
class `IContentFilterSelectScreen$$State` : MvpViewState<IContentFilterSelectScreen>(), IContentFilterSelectScreen {
    /**
     * Every override below follows these same four steps; with no view attached, setTitle("A")
     * then setTitle("B") leaves only the "B" command queued, so a view that attaches later
     * receives just "B".
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // beforeApply runs before the view check so a call made while no view is attached is still
        // stored and replayed when one attaches; skip-strategy commands are not stored at all.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // Moxy allows more than one view to be attached at once, and each of them receives the
        // call.
        views.forEach { it.setTitle(title) }

        // For one-execution commands this removes the command from the queue so a later attach
        // does not repeat it; add-to-end-single commands stay queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Opening the content filter is a one-execution command, so it is delivered once, either now
     * or on the next attach, and not again on later attaches.
     */
    override fun openContentFilter(deviceModel: DeviceModel) {
        val command = OpenContentFilterCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openContentFilter(deviceModel) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest data list is kept in the queue, so an attaching view is given that list and
     * not every list sent before it.
     */
    override fun showData(data: List<ContentFilterSelectListItemWrapper>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showData(data) }

        viewCommands.afterApply(command)
    }

    /**
     * Because this command is add-to-end-single, notifyItemChanged(2) followed by
     * notifyItemChanged(5) while detached queues only position 5, so a view attaching then is told
     * about 5 alone.
     */
    override fun notifyItemChanged(position: Int) {
        val command = NotifyItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyItemChanged(position) }

        viewCommands.afterApply(command)
    }

    /**
     * The loading text is add-to-end-single, so only the last message set while detached reaches
     * an attaching view.
     */
    override fun setLoadingText(msg: String) {
        val command = SetLoadingTextCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLoadingText(msg) }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour resource id is kept as state and applied again to every view that
     * attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * An info dialog is one-execution: it is shown once and not shown again from the queue after a
     * view has received it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but use separate one-execution
     * command classes; one-execution does not replace earlier entries, so several errors raised
     * while detached all wait and are shown in call order on attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads have separate command classes under one tag, and both are
     * one-execution, so each copy still pending runs once when a view attaches.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The intents array is held by the command until it runs, so if no view is attached now the
     * activities are started from the view that attaches next.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are distinct add-to-end-single commands: show, hide, show while
     * detached leaves the queue as hide then show, so replay ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Analytics events use the skip strategy: with no view attached the event is neither delivered
     * nor kept, so it is lost rather than logged on attach.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * The event-with-value overload is dropped in the same way when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call, and apply replays that call on a view
     * that attaches later; the string passed to ViewCommand is the command's tag.
     */
    inner class ShowDataCommand(val data: List<ContentFilterSelectListItemWrapper>) : ViewCommand<IContentFilterSelectScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showData(data)
        }
    }

    inner class SetLoadingTextCommand(val msg: String) : ViewCommand<IContentFilterSelectScreen>("setLoadingText", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.setLoadingText(msg)
        }
    }

    inner class NotifyItemChangedCommand(val position: Int) : ViewCommand<IContentFilterSelectScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.notifyItemChanged(position)
        }
    }

    inner class SetTitleCommand(val title: String) : ViewCommand<IContentFilterSelectScreen>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.setTitle(title)
        }
    }

    /**
     * After delivery afterApply removes this command, so a view created later does not open the
     * content filter a second time.
     */
    inner class OpenContentFilterCommand(val deviceModel: DeviceModel) : ViewCommand<IContentFilterSelectScreen>("openContentFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.openContentFilter(deviceModel)
        }
    }

    /**
     * close is one-execution as well, so a view attaching after the close has been delivered is
     * not closed again.
     */
    inner class CloseCommand : ViewCommand<IContentFilterSelectScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.close()
        }
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IContentFilterSelectScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IContentFilterSelectScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IContentFilterSelectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IContentFilterSelectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IContentFilterSelectScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IContentFilterSelectScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IContentFilterSelectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IContentFilterSelectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IContentFilterSelectScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IContentFilterSelectScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.startActivity(intent)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IContentFilterSelectScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Unlike the one-execution commands around it, showTitle keeps its latest value in the queue
     * for replay.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IContentFilterSelectScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IContentFilterSelectScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IContentFilterSelectScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.hideLoading()
        }
    }

    /**
     * The skip strategy never adds this command to the queue, so a view that attaches later never
     * has it applied; it reaches only the views attached when logEvent is called.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IContentFilterSelectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IContentFilterSelectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IContentFilterSelectScreen) {
            screen.logEvent(event, value)
        }
    }
}
