/*
 * Implements every IAssignDeviceScreen call as a Moxy view-state proxy: each call is wrapped in a
 * ViewCommand, passed to the command queue's strategy, then forwarded to all attached views. The
 * queue lets a view that attaches later be brought up to date, because Moxy replays the queued
 * commands through their apply methods. Each command's strategy decides what stays queued.
 * AddToEndSingle keeps only the newest command per tag. OneExecution keeps a command only until it
 * has been delivered once. Skip never queues.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model.ListModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the "$$State" class name
class `IAssignDeviceScreen$$State` : MvpViewState<IAssignDeviceScreen>(), IAssignDeviceScreen {

    /**
     * Keeps the list so it can be replayed; under AddToEndSingle a newer showDevices call drops
     * this one, so a view that attaches later receives only the latest list.
     */
    inner class ShowDevicesCommand(val devices: List<ListModel>) : ViewCommand<IAssignDeviceScreen>("showDevices", AddToEndSingleStrategy::class.java) {
        /**
         * Called by Moxy only when replaying the queue to a newly attached view; it forwards the
         * stored arguments unchanged.
         */
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showDevices(devices)
        }
    }

    /**
     * Every override below follows the same three steps: let the strategy record the command, call
     * the views directly, then let the strategy finalize.
     */
    override fun showDevices(devices: List<ListModel>) {
        val command = ShowDevicesCommand(devices)
        // beforeApply runs before the no-view check, so the command is recorded even when no view
        // is attached.
        viewCommands.beforeApply(command)
        // With no view, the early return skips afterApply. A OneExecution command therefore stays
        // queued and runs once when a view next attaches.
        if(hasNotView()){
            return
        }
        // Attached views get the call directly rather than through apply, so the command's apply
        // is used only for later replays.
        for (view in views) {
            view.showDevices(devices)
        }
        // OneExecution removes the command here, so it is not replayed on a later attach;
        // AddToEndSingle leaves it queued.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecution does not use the tag to drop older entries, so two close calls made with no
     * view attached are both queued and both replayed.
     */
    inner class CloseCommand : ViewCommand<IAssignDeviceScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four showError overloads share the tag "showError". Under OneExecution the tag removes
     * nothing, so each error is queued and delivered separately.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IAssignDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IAssignDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<IAssignDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queue until a view receives it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IAssignDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IAssignDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IAssignDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IAssignDeviceScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this uses OneExecution, so it is not replayed once it has been
     * delivered.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IAssignDeviceScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showTitle("A") then showTitle("B") with no view attached leaves only the "B"
     * command queued, so an attaching view sees just "B".
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IAssignDeviceScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use different tags, so both can stay queued. Calling showLoading
     * then hideLoading leaves [showLoading, hideLoading], which replays to a hidden state. A later
     * showLoading removes the older one and appends itself, giving [hideLoading, showLoading],
     * which ends in the shown state.
     */
    inner class ShowLoadingCommand : ViewCommand<IAssignDeviceScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay order follows the most recent call of each tag, so the last of showLoading or
     * hideLoading decides the final state.
     */
    inner class HideLoadingCommand : ViewCommand<IAssignDeviceScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip leaves the queue untouched in both beforeApply and afterApply, so an event logged with
     * no view attached is dropped and never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IAssignDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload also uses Skip, so its shared "logEvent" tag has no effect on the queue.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IAssignDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog request waits in the queue if no view is attached, then is shown once and
     * removed.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IAssignDeviceScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IAssignDeviceScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share one tag, but under OneExecution each call is still
     * queued and delivered separately.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IAssignDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IAssignDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like startActivity, this is OneExecution: a start requested while no view is attached fires
     * on the next attach and is not repeated after that.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IAssignDeviceScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IAssignDeviceScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest color, so each newly attached view is given the most
     * recently requested status bar color.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IAssignDeviceScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAssignDeviceScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()){
            return
        }
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
}
