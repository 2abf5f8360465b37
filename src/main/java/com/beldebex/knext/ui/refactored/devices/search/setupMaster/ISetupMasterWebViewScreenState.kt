/*
 * Stands between a presenter and its ISetupMasterWebViewScreen views, so calls made while no view
 * is attached can still reach one later. Each override wraps its arguments in a command object and
 * lets that command's strategy update the stored queue. It then calls the same method on every
 * attached view. When no view is attached the call returns early, so the queue alone decides what
 * a later view will see. The inner command classes hold the arguments plus a tag and a strategy
 * class, and their apply method repeats the original call on one view, which is how queued
 * commands are replayed to a newly attached view.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records each view call as a command and forwards it to every attached view.
class `ISetupMasterWebViewScreen$$State` : MvpViewState<ISetupMasterWebViewScreen>(), ISetupMasterWebViewScreen {

    /**
     * Every override below follows this same order: build the command, call beforeApply, check for
     * a view, call the views, call afterApply; only the command class, and so its strategy,
     * differs.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        // beforeApply must run before the view check so the command is recorded even when the
        // early return fires; under the one-execution strategy this adds it to the queue.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a one-execution command such as this
        // URL stays queued and runs once when a view attaches, instead of being lost.
        if (hasNotView()) {
            return
        }
        // Views are called directly with the original arguments rather than through command.apply;
        // replay through apply happens only for views that attach later.
        for (screen in views) {
            screen.openUrl(url)
        }
        // afterApply lets the strategy clean up after delivery; for one-execution it removes the
        // command, so a view attaching afterwards does not open the same URL again.
        viewCommands.afterApply(command)
    }

    /**
     * An alert requested while detached is shown once by the next view to attach, and not again
     * after that.
     */
    override fun showFinishAlert() {
        val command = ShowFinishAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showFinishAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun startLogIn() {
        val command = StartLogInCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startLogIn()
        }
        viewCommands.afterApply(command)
    }

    override fun startSearchDeviceActivity() {
        val command = StartSearchDeviceActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startSearchDeviceActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun returnToActivityWhatStartsAdding() {
        val command = ReturnToActivityWhatStartsAddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.returnToActivityWhatStartsAdding()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The networkId is captured in OpenDeviceNetworkCommand, so a deferred delivery passes exactly
     * the id given here.
     */
    override fun openDeviceNetwork(networkId: String) {
        val command = OpenDeviceNetworkCommand(networkId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openDeviceNetwork(networkId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * close comes from IScreen; its command is one-execution, so a close requested while detached
     * still reaches the next attached view once.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each showError overload has its own command class so the queue remembers which overload and
     * which argument to replay; all four share the tag showError.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowError3Command keeps the Throwable reference until a view receives it, so the view gets
     * the error object itself rather than text built from it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-execution: it is removed after delivery, so it will
     * not put a view that attaches later back into loading.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Title commands use add-to-end-single: beforeApply drops any earlier ShowTitleCommand and
     * appends this one, and it stays queued after delivery; showTitle("A") then showTitle("B")
     * leaves only "B" for every view that attaches later.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept after delivery, so a view that attaches later is restored into loading; ShowLoading and
     * HideLoading are separate classes, so each replaces only an earlier command of its own class
     * and both can sit in the queue.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Tracing the queue: showLoading, hideLoading, showLoading leaves HideLoading then ShowLoading
     * queued, because the second show removed the first; a view attaching afterwards replays hide,
     * then show, and ends up loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: nothing is queued and nothing is removed, so an event logged while no view is
     * attached is dropped and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument overload; the extra value is passed straight
     * through to each attached view.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title and text pair is queued together, so a dialog requested while detached appears
     * once on the next view with both values intact.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate command class from the two-argument overload, so a deferred copy still carries
     * the toast message id to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The intents array is held by the queued command, so if no view is attached now it is
     * launched once by the next view that attaches.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single like the title: only the latest colour resource stays queued, and it is
     * reapplied to each view that attaches later.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
    
    /**
     * Each command stores the arguments its apply method needs to repeat the call on a view; the
     * first constructor argument is the tag and the class argument selects the strategy used by
     * beforeApply and afterApply.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<ISetupMasterWebViewScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.openUrl(url)
    }
    inner class ShowFinishAlertCommand: ViewCommand<ISetupMasterWebViewScreen>("showFinishAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showFinishAlert()
    }
    inner class StartLogInCommand: ViewCommand<ISetupMasterWebViewScreen>("startLogIn", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.startLogIn()
    }
    inner class StartSearchDeviceActivityCommand: ViewCommand<ISetupMasterWebViewScreen>("startSearchDeviceActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.startSearchDeviceActivity()
    }
    inner class ReturnToActivityWhatStartsAddingCommand: ViewCommand<ISetupMasterWebViewScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.returnToActivityWhatStartsAdding()
    }
    inner class OpenDeviceNetworkCommand(val networkId: String): ViewCommand<ISetupMasterWebViewScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.openDeviceNetwork(networkId)
    }
    inner class CloseCommand : ViewCommand<ISetupMasterWebViewScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.close()
    }

    /**
     * Shares the showError tag with the next three commands; they differ only by class and by the
     * value they keep.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showError(message)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showError(resourceId)
    }

    inner class ShowError2Command : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showError()
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showError(error)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ISetupMasterWebViewScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showToast(resId)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ISetupMasterWebViewScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showToast(msg)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<ISetupMasterWebViewScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showSnackBar(msg)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ISetupMasterWebViewScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showLoadingAnyway()
    }

    /**
     * The strategy matches by command class, so a new ShowTitleCommand replaces only an older
     * title command and leaves other queued commands in place.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ISetupMasterWebViewScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showTitle(title)
    }

    inner class ShowLoadingCommand : ViewCommand<ISetupMasterWebViewScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showLoading()
    }

    /**
     * Stays queued after delivery like ShowLoadingCommand, and replay follows queue order, so the
     * later of the two loading commands decides what a newly attached view shows.
     */
    inner class HideLoadingCommand : ViewCommand<ISetupMasterWebViewScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.hideLoading()
    }

    /**
     * Under the skip strategy these log commands are never stored, so they never wait for a view
     * to attach.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ISetupMasterWebViewScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.logEvent(event)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<ISetupMasterWebViewScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.logEvent(event, value)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<ISetupMasterWebViewScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.showInfoDialog(title, info)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ISetupMasterWebViewScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.copyToClipboard(label, copiedText)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ISetupMasterWebViewScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.copyToClipboard(label, copiedText, toastMessageId)
    }

    /**
     * Holds the array given to startActivities; apply hands that same array to the view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ISetupMasterWebViewScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.startActivities(intents)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ISetupMasterWebViewScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.startActivity(intent)
    }

    /**
     * The colour resource id kept here is not removed after delivery, so every later attach
     * applies it again until a newer colour command replaces it.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<ISetupMasterWebViewScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISetupMasterWebViewScreen) = screen.setStatusBarColor(resId)
    }
}
