/*
 * Relays each IUdpProxyScreen call from the presenter to every attached view and records it as a
 * Moxy command so it can be replayed later. Every method follows the same path: wrap the arguments
 * in a command, let the queue apply the command's strategy in beforeApply, return early if no view
 * is attached, otherwise call each view directly and let afterApply update the queue. The strategy
 * class and tag given to each command decide whether it is dropped, delivered once, or kept as the
 * latest state for views that attach later.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import android.content.Intent
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter talks to this state object instead of a view; views and viewCommands come from
 * MvpViewState, which tracks views as they attach and detach.
 */
class `IUdpProxyScreen$$State` : MvpViewState<IUdpProxyScreen>(), IUdpProxyScreen {
    /**
     * The command is built and queued before the view check. A call made with no view attached is
     * kept by the one-shot strategy and applied when a view next attaches, and afterApply then
     * removes it, so a view attaching after that does not see it again.
     */
    override fun setActive(isActive: Boolean) {
        val currentCommand = SetActiveCommand(isActive)
        viewCommands.beforeApply(currentCommand)

        // Returning here skips afterApply, which is what leaves a queued one-shot command pending
        // instead of marking it done.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same value; with two views attached, both receive setActive
        // in the order they appear in views.
        for (view in views) {
            view.setActive(isActive)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Holds the flag for replay; with the one-shot strategy the active state is not restored to a
     * view recreated after delivery.
     */
    inner class SetActiveCommand(val enabled: Boolean) : ViewCommand<IUdpProxyScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setActive(enabled)
        }
    }

    /**
     * Same one-shot path as setActive: the port text reaches a view once, so a view that attaches
     * after delivery only sees a port from a new call.
     */
    override fun setPort(port: String) {
        val currentCommand = SetPortCommand(port)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPort(port)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetPortCommand(val value: String) : ViewCommand<IUdpProxyScreen>("setPort", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setPort(value)
        }
    }

    /**
     * Kept in the queue under the tag "setBusyPortList": a second call replaces the first, so
     * calls with lists A then B replay only B to a reattached view.
     */
    override fun setBusyPortList(busyPorts: List<ServiceModel>) {
        val currentCommand = SetBusyPortListCommand(busyPorts)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBusyPortList(busyPorts)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The command keeps the list reference passed in; no copy is made here.
     */
    inner class SetBusyPortListCommand(val serviceModelList: List<ServiceModel>) : ViewCommand<IUdpProxyScreen>("setBusyPortList", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setBusyPortList(serviceModelList)
        }
    }

    /**
     * Replay-kept like the busy list, so the default port description survives a view being
     * recreated, while the port from setPort does not.
     */
    override fun setDefaultPortDesc(port: String) {
        val currentCommand = SetDefaultPortDescCommand(port)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDefaultPortDesc(port)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetDefaultPortDescCommand(val port: String) : ViewCommand<IUdpProxyScreen>("setDefaultPortDesc", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setDefaultPortDesc(port)
        }
    }

    /**
     * One-shot like setPort; the timeout arrives as text, so any number formatting is done before
     * this call.
     */
    override fun setTimeout(timeout: String) {
        val currentCommand = SetTimeoutCommand(timeout)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTimeout(timeout)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetTimeoutCommand(val value: String) : ViewCommand<IUdpProxyScreen>("setTimeout", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setTimeout(value)
        }
    }

    /**
     * Also one-shot: the renew interval text is delivered once and dropped from the queue after it
     * reaches a view.
     */
    override fun setRenewInterval(renewInterval: String) {
        val currentCommand = SetRenewIntervalCommand(renewInterval)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRenewInterval(renewInterval)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetRenewIntervalCommand(val value: String) : ViewCommand<IUdpProxyScreen>("setRenewInterval", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setRenewInterval(value)
        }
    }

    /**
     * The chosen interface name is replay-kept under its own tag, so only the most recent name is
     * restored.
     */
    override fun setConnectViaInterface(interfaceName: String) {
        val currentCommand = SetConnectViaInterfaceCommand(interfaceName)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setConnectViaInterface(interfaceName)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetConnectViaInterfaceCommand(val value: String) : ViewCommand<IUdpProxyScreen>("setConnectViaInterface", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setConnectViaInterface(value)
        }
    }

    /**
     * The dialog is one-shot: if no view is attached the request waits in the queue, and once
     * shown it is not raised again when the view is recreated.
     */
    override fun showSelectConnectViaInterfaceDialog(items: List<String>, selectedItem: Int) {
        val currentCommand = ShowSelectConnectViaInterfaceDialogCommand(items, selectedItem)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectConnectViaInterfaceDialog(items, selectedItem)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * selectedItem is passed through unchanged as a position in items; nothing here checks it
     * against the list size.
     */
    inner class ShowSelectConnectViaInterfaceDialogCommand(
            val items: List<String>,
            val selectedItem: Int
    ) : ViewCommand<IUdpProxyScreen>("showSelectConnectViaInterfaceDialog", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showSelectConnectViaInterfaceDialog(items, selectedItem)
        }
    }

    /**
     * Replay-kept with no arguments, so every view that attaches, including one rebuilt after a
     * configuration change, runs setListeners again; a second call replaces the queued one rather
     * than adding another.
     */
    override fun setListeners() {
        val currentCommand = SetListenersCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setListeners()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetListenersCommand : ViewCommand<IUdpProxyScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setListeners()
        }
    }

    /**
     * The error id is passed through unchanged and, like the other errors, delivered once.
     */
    override fun showActiveError(stringId: Int) {
        val currentCommand = ShowActiveErrorCommand(stringId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showActiveError(stringId)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowActiveErrorCommand(val errorResourceToShown : Int) : ViewCommand<IUdpProxyScreen>("showActiveError", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showActiveError(errorResourceToShown)
        }
    }

    /**
     * Kept for replay, so a recreated view is told again that data changed.
     */
    override fun onDataChanged() {
        val currentCommand = OnDataChangedCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onDataChanged()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class OnDataChangedCommand : ViewCommand<IUdpProxyScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.onDataChanged()
        }
    }

    override fun showDataNotSavedAlert() {
        val currentCommand = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDataNotSavedAlert()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Like the other dialogs, this alert is one-shot. It is not shown again to a view that attaches
     * after it was delivered.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IUdpProxyScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showDataNotSavedAlert()
        }
    }

    /**
     * Replay-kept under its own tag; onDataChanged and resetDataChangeState have different tags,
     * so none of the three clears another and all can sit in the queue, replaying in the order of
     * their latest calls.
     */
    override fun onSaveCancel() {
        val currentCommand = OnSaveCancelCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSaveCancel()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class OnSaveCancelCommand : ViewCommand<IUdpProxyScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.onSaveCancel()
        }
    }

    /**
     * For example, onDataChanged followed by resetDataChangeState leaves both queued with the
     * reset last, so a reattached view replays the change and then the reset.
     */
    override fun resetDataChangeState() {
        val currentCommand = ResetDataChangeStateCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetDataChangeState()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ResetDataChangeStateCommand : ViewCommand<IUdpProxyScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.resetDataChangeState()
        }
    }

    /**
     * One-shot: if no view is attached when close is called, the close waits, runs on the next
     * attach, then is removed.
     */
    override fun close() {
        val currentCommand = CloseCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class CloseCommand : ViewCommand<IUdpProxyScreen>("close", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes.
     * Under the one-shot strategy the shared tag does not make one replace another, so each
     * pending error is delivered.
     */
    override fun showError(msg: String) {
        val currentCommand = ShowErrorCommand(msg)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IUdpProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Carries an Int resource id; the numbered class name only keeps it apart from the String
     * variant.
     */
    override fun showError(resId: Int) {
        val currentCommand = ShowError1Command(resId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IUdpProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showError(resourceId)
        }
    }

    /**
     * Carries no payload, so the command only tells the view to run its own showError().
     */
    override fun showError() {
        val currentCommand = ShowError2Command()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowError2Command() : ViewCommand<IUdpProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showError()
        }
    }

    /**
     * The Throwable stays in the queue until delivered, so a pending error holds its exception
     * object until a view attaches.
     */
    override fun showError(error: Throwable) {
        val currentCommand = ShowError3Command(error)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IUdpProxyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showError(error)
        }
    }

    /**
     * Toasts are one-shot too; a toast requested while detached appears once on the next attach.
     */
    override fun showToast(resId: Int) {
        val currentCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IUdpProxyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val currentCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IUdpProxyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showToast(msg)
        }
    }

    /**
     * Same one-shot path as the toasts.
     */
    override fun showSnackBar(msg: String) {
        val currentCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IUdpProxyScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading this one is one-shot and has its own tag, so it neither replaces nor is
     * replaced by a queued showLoading or hideLoading.
     */
    override fun showLoadingAnyway() {
        val currentCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IUdpProxyScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * Replay-kept, so the title is restored on reattach; a later title replaces the earlier one.
     */
    override fun showTitle(title: String) {
        val currentCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IUdpProxyScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading have different tags, so each keeps its latest call and their
     * order decides what is replayed. Show, hide, show leaves hide then show queued, and a
     * reattached view ends up loading.
     */
    override fun showLoading() {
        val currentCommand = ShowLoadingCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowLoadingCommand : ViewCommand<IUdpProxyScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Likewise, show then hide leaves show then hide queued, so a reattached view ends up not
     * loading.
     */
    override fun hideLoading() {
        val currentCommand = HideLoadingCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class HideLoadingCommand : ViewCommand<IUdpProxyScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * SkipStrategy keeps nothing: beforeApply does not queue the command, so an event logged while
     * no view is attached is lost rather than sent later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val currentCommand = LogEventCommand(event)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IUdpProxyScreen>("logEvent", SkipStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Same skip behaviour; the two logEvent overloads share a tag, which has no effect because
     * neither is ever stored.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val currentCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IUdpProxyScreen>("logEvent", SkipStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.logEvent(event, value)
        }
    }

    /**
     * The info dialog is one-shot, shown once even if the view is recreated.
     */
    override fun showInfoDialog(title: String, info: String) {
        val currentCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IUdpProxyScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    /**
     * One-shot, so the URL opens once; a request made while detached opens when a view attaches.
     */
    override fun openUrl(url: String) {
        val currentCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IUdpProxyScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * The two overloads share the "copyToClipboard" tag; the three-argument one also passes a
     * message id on to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val currentCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IUdpProxyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IUdpProxyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command holds the Intent array by reference until it is applied.
     */
    override fun startActivities(intents: Array<Intent>) {
        val currentCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IUdpProxyScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val currentCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IUdpProxyScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * Replay-kept, so a recreated view gets the latest status bar colour resource again.
     */
    override fun setStatusBarColor(resId: Int) {
        val currentCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IUdpProxyScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override
        fun apply(mvpView: IUdpProxyScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
