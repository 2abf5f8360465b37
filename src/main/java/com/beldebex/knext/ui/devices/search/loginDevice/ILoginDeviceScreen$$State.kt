/*
 * Buffers and forwards the login-device screen's view calls using the Moxy view-state pattern.
 * Each interface method wraps its arguments in an inner command and hands it to
 * mViewCommands.beforeApply, so the command's strategy can place it in the queue. It then calls
 * the same method directly on every attached view in mViews and reports delivery with afterApply.
 * When no view is attached, the direct calls are skipped and the command waits in the queue; when
 * a view attaches, the queued commands are replayed through their apply methods. One-shot commands
 * leave the queue after delivery, while AddToEndSingle commands stay, so their latest call reaches
 * later views too.
 */
package com.beldebex.knext.ui.devices.search.loginDevice

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper.EVENT
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Callers use these overrides in place of a view, and the state decides whether a call goes out
 * now, is held for later, or both. Every override follows the same three steps. Each inner command
 * carries the same strategy as the matching method's annotation in ILoginDeviceScreen, so a new
 * interface method needs a command class here with a matching strategy as well as an override.
 */
class `ILoginDeviceScreen$$State`: MvpViewState<ILoginDeviceScreen>(), ILoginDeviceScreen {
    /**
     * Keeps the device and the listener until the command is delivered, so a queued alert still
     * has its listener when a view attaches later. The listener object stays referenced for as
     * long as the command waits.
     */
    inner class ShowPeerMismatchAlertCommand(val deviceModel: DeviceModel, val listener: ILoginDeviceScreen.Listener): ViewCommand<ILoginDeviceScreen>("showPeerMismatchAlert", OneExecutionStateStrategy::class.java) {
        /**
         * Used only when queued commands are replayed to an attaching view. The direct path in the
         * override below calls the view method itself and does not go through apply.
         */
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showPeerMismatchAlert(deviceModel, listener)
        }
    }

    override fun showPeerMismatchAlert(deviceModel: DeviceModel, listener: ILoginDeviceScreen.Listener) {
         val command = ShowPeerMismatchAlertCommand(deviceModel, listener)
        // Must run before delivery: for a one-shot command it appends the command to the queue, so
        // the call is held even if no view is attached right now.
        mViewCommands.beforeApply(command)
        // With no attached view, nothing is called and afterApply is skipped, leaving the command
        // queued. Example: the alert is raised while the activity is being recreated; the command
        // waits, and when the new view attaches it is replayed once through apply.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached view receives the call, not just the first one, in the set's
            // iteration order.
            for (view in mViews) {
                view.showPeerMismatchAlert(deviceModel, listener)
            }
            // Reached only after delivery. For the one-shot strategy this removes the command, so
            // it is not replayed to a view that attaches afterwards.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * resId is an Android resource id that is passed through unchanged; it is not resolved to text
     * here.
     */
    inner class SetErrorCommand(val resId: Int): ViewCommand<ILoginDeviceScreen>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.setError(resId)
        }
    }

    /**
     * Because setError and hideError are both one-shot, calling them while detached queues both in
     * call order. An attaching view therefore gets the error set and then hidden, not just the
     * final state.
     */
    override fun setError(resId: Int) {
         val command = SetErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A new instance is made on every call, so repeated calls while no view is attached each queue
     * a separate command, and each one is replayed.
     */
    inner class HideErrorCommand: ViewCommand<ILoginDeviceScreen>("hideError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.hideError()
        }
    }

    override fun hideError() {
         val command = HideErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the device model the router alert is shown for until a view takes it.
     */
    inner class ShowRouterWithoutInternetAlertActivityCommand(val deviceModel: DeviceModel): ViewCommand<ILoginDeviceScreen>("showRouterWithoutInternetAlertActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showRouterWithoutInternetAlertActivity(deviceModel)
        }
    }

    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
         val command = ShowRouterWithoutInternetAlertActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRouterWithoutInternetAlertActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowHaveInternetNoAccAlertCommand: ViewCommand<ILoginDeviceScreen>("showHaveInternetNoAccAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showHaveInternetNoAccAlert()
        }
    }

    override fun showHaveInternetNoAccAlert() {
         val command = ShowHaveInternetNoAccAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showHaveInternetNoAccAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If two views are attached when this is called, both run startLogIn, but afterApply removes
     * the single command once.
     */
    inner class StartLogInCommand: ViewCommand<ILoginDeviceScreen>("startLogIn", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.startLogIn()
        }
    }

    override fun startLogIn() {
         val command = StartLogInCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startLogIn()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Name and password errors are separate commands with their own resource ids, so both can be
     * queued together and replayed to their own view methods.
     */
    inner class ShowNameErrorCommand(val resId: Int): ViewCommand<ILoginDeviceScreen>("showNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showNameError(resId)
        }
    }

    override fun showNameError(resId: Int) {
         val command = ShowNameErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNameError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowPswErrorCommand(val resId: Int): ViewCommand<ILoginDeviceScreen>("showPswError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showPswError(resId)
        }
    }

    override fun showPswError(resId: Int) {
         val command = ShowPswErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPswError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ReturnToActivityWhatStartsAddingCommand: ViewCommand<ILoginDeviceScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.returnToActivityWhatStartsAdding()
        }
    }

    override fun returnToActivityWhatStartsAdding() {
         val command = ReturnToActivityWhatStartsAddingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.returnToActivityWhatStartsAdding()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * networkId is stored as given and handed to openDeviceNetwork unchanged, whether the call is
     * delivered now or on replay.
     */
    inner class OpenDeviceNetworkCommand(val networkId: String): ViewCommand<ILoginDeviceScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.openDeviceNetwork(networkId)
        }
    }

    override fun openDeviceNetwork(networkId: String) {
         val command = OpenDeviceNetworkCommand(networkId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openDeviceNetwork(networkId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title string travels with the command, so the alert text is still available if the alert
     * is replayed to a view that attaches later.
     */
    inner class ShowOldVersionAlertCommand(val updateVersionTitle: String): ViewCommand<ILoginDeviceScreen>("showOldVersionAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showOldVersionAlert(updateVersionTitle)
        }
    }

    override fun showOldVersionAlert(updateVersionTitle: String) {
         val command = ShowOldVersionAlertCommand(updateVersionTitle)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showOldVersionAlert(updateVersionTitle)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowDeviceUnreachableAlertCommand: ViewCommand<ILoginDeviceScreen>("showDeviceUnreachableAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showDeviceUnreachableAlert()
        }
    }

    override fun showDeviceUnreachableAlert() {
         val command = ShowDeviceUnreachableAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDeviceUnreachableAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showOldVersionAlert, showOldVersionAlertUpdateProgress and closeOldVersionAlert are all
     * one-shot and queue in call order. A view that attaches after all three were called receives
     * the alert, its progress state and its closing in that sequence, rather than only the last.
     */
    inner class ShowOldVersionAlertUpdateProgressCommand: ViewCommand<ILoginDeviceScreen>("showOldVersionAlertUpdateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showOldVersionAlertUpdateProgress()
        }
    }

    override fun showOldVersionAlertUpdateProgress() {
         val command = ShowOldVersionAlertUpdateProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showOldVersionAlertUpdateProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class CloseOldVersionAlertCommand: ViewCommand<ILoginDeviceScreen>("closeOldVersionAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.closeOldVersionAlert()
        }
    }

    override fun closeOldVersionAlert() {
         val command = CloseOldVersionAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.closeOldVersionAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy: afterApply drops it, so the navigation is not repeated for a view
     * that attaches later.
     */
    inner class OpenDashboardCommand: ViewCommand<ILoginDeviceScreen>("openDashboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.openDashboard()
        }
    }

    override fun openDashboard() {
         val command = OpenDashboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openDashboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class OpenNetworksListCommand: ViewCommand<ILoginDeviceScreen>("openNetworksList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.openNetworksList()
        }
    }

    override fun openNetworksList() {
         val command = OpenNetworksListCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openNetworksList()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * deviceModel may be null. The null is delivered as it is.
     */
    inner class ShowSetupScreenCommand(val deviceModel: DeviceModel?): ViewCommand<ILoginDeviceScreen>("showSetupScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showSetupScreen(deviceModel)
        }
    }

    override fun showSetupScreen(deviceModel: DeviceModel?) {
         val command = ShowSetupScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSetupScreen(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike most commands here, this uses AddToEndSingleStrategy. beforeApply drops an earlier
     * queued instance and appends this one at the end of the queue.
     */
    inner class ShowNoLoginButWithInternetCommand: ViewCommand<ILoginDeviceScreen>("showNoLoginButWithInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showNoLoginButWithInternet()
        }
    }

    override fun showNoLoginButWithInternet() {
         val command = ShowNoLoginButWithInternetCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNoLoginButWithInternet()
            }
            // For this strategy afterApply keeps the command, so delivery to the current views
            // does not remove it from the state.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: a close requested while detached is applied once to the next attaching view, then
     * dropped.
     */
    inner class CloseCommand: ViewCommand<ILoginDeviceScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.close()
        }
    }

    override fun close() {
         val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
         val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showError has four overloads. Each has its own command class, numbered by suffix, holding
     * its own argument type, so apply calls the matching overload on replay.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
         val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowError2Command: ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showError()
        }
    }

    override fun showError() {
         val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the Throwable itself, so the error object stays referenced until a view receives it.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
         val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Toasts come by resource id or by string, and both are one-shot. A toast raised while
     * detached is shown once, when a view attaches.
     */
    inner class ShowToastCommand(val resId: Int): ViewCommand<ILoginDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
         val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<ILoginDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
         val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this is one-shot: it is delivered once and not kept, so a view attaching
     * later does not get it again.
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<ILoginDeviceScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
         val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is one-shot, so a view created after delivery does not receive it again from this
     * state.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<ILoginDeviceScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
         val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading are separate AddToEndSingle commands that both stay queued. Each
     * call removes that command's earlier entry and appends the new one, so whichever was called
     * later ends last. Example: showLoading, hideLoading, showLoading leaves hideLoading then
     * showLoading, and an attaching view ends with loading shown.
     */
    inner class ShowLoadingCommand: ViewCommand<ILoginDeviceScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
         val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class HideLoadingCommand: ViewCommand<ILoginDeviceScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
         val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so the latest logEvent call stays in the state. It is
     * applied again to each view that attaches, which calls that view's logEvent again.
     */
    inner class LogEventCommand(val event: EVENT): ViewCommand<ILoginDeviceScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: EVENT) {
         val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload stores both the event and its Int value, so a replay passes the same pair.
     */
    inner class LogEvent1Command(val event: EVENT, val value: Int): ViewCommand<ILoginDeviceScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: EVENT, value: Int) {
         val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the URL is opened once per view attached at call time, or once by the first replay
     * if none was attached.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<ILoginDeviceScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
         val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * copyToClipboard is also kept after delivery, so its latest call is applied again whenever a
     * view attaches.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<ILoginDeviceScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
         val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Adds the toast message resource id to the stored arguments, so a replay passes the same id
     * along with the label and text.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<ILoginDeviceScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
         val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the intent array until delivery. Being one-shot, the activities are started by each
     * view attached at call time, or by the first view to attach.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<ILoginDeviceScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
         val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                // Each attached view receives the same intents, so two attached views would each
                // start them.
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Single-intent form of startActivities, with the same one-shot delivery and the same queueing
     * while no view is attached.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<ILoginDeviceScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ILoginDeviceScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
         val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }
}
