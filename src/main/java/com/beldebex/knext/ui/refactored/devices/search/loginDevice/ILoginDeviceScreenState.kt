/*
 * Records and forwards every ILoginDeviceScreen call so the presenter can drive the screen whether
 * or not a view is attached. Each override wraps its arguments in a matching inner ViewCommand and
 * passes it to the inherited viewCommands queue through beforeApply. Only if a view is attached
 * does it call the same method on every view in views and then finish with afterApply. The
 * strategy class named in each command decides what the queue keeps: AddToEndSingleStrategy keeps
 * the latest command of that class for replay, OneExecutionStateStrategy keeps a command only
 * until it has run once, and SkipStrategy stores nothing.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice

import android.content.Intent

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Works on state inherited from MvpViewState: views holds the attached screens and viewCommands is
 * the queue replayed to a screen when it attaches. Every override below reads and updates both.
 */
class `ILoginDeviceScreen$$State` : MvpViewState<ILoginDeviceScreen>(), ILoginDeviceScreen {

    override fun showSetupScreen(deviceModel: DeviceModel) {
        val command = ShowSetupScreenCommand(deviceModel)
        // beforeApply runs before the attachment check so the command is queued even when no
        // screen is attached. With AddToEndSingleStrategy an older ShowSetupScreenCommand is
        // replaced, so only the most recent deviceModel is replayed.
        viewCommands.beforeApply(command)

        // With no view attached the method returns right after queuing and afterApply is skipped,
        // so the command stays in the queue and runs when a view attaches.
        if(hasNotView()) return

        views.forEach { it.showSetupScreen(deviceModel) }
        // afterApply is reached only after every attached view has received the call. For this
        // strategy it leaves the command in place for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * The name string is the command's tag. apply is what the queue calls when replaying to a
     * newly attached view, so it must forward the same arguments as the live call above.
     */
    inner class ShowSetupScreenCommand(val deviceModel: DeviceModel) : ViewCommand<ILoginDeviceScreen>("showSetupScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showSetupScreen(deviceModel)
        }
    }

    override fun startLogIn() {
        val command = StartLogInCommand()
        // For this one-shot command beforeApply queues it and afterApply removes it after
        // dispatch. If no view is attached it waits in the queue and is removed after its first
        // replay, so a pending login start runs once.
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.startLogIn() }
        viewCommands.afterApply(command)
    }

    inner class StartLogInCommand : ViewCommand<ILoginDeviceScreen>("startLogIn", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.startLogIn()
        }
    }

    /**
     * Inherits AddToEndSingleStrategy from the interface default, so this state is replayed after
     * view re-creation, unlike the one-shot alerts around it.
     */
    override fun showNoLoginButWithInternet() {
        val command = ShowNoLoginButWithInternetCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showNoLoginButWithInternet() }
        viewCommands.afterApply(command)
    }

    inner class ShowNoLoginButWithInternetCommand : ViewCommand<ILoginDeviceScreen>("showNoLoginButWithInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showNoLoginButWithInternet()
        }
    }

    override fun showEula(title: String, text: String) {
        // Both title and text are captured in the command, so a queued EULA shows the same content
        // when delivered to a view that attaches later.
        val command = ShowEulaCommand(title, text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showEula(title, text) }
        viewCommands.afterApply(command)
    }

    inner class ShowEulaCommand(val title: String, val text: String) : ViewCommand<ILoginDeviceScreen>("showEula", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showEula(title, text)
        }
    }

    /**
     * ShowDpnCommand and ShowEulaCommand are separate command classes, so a pending EULA and a
     * pending Dpn can both sit in the queue and are delivered in the order they were issued.
     */
    override fun showDpn(title: String, text: String) {
        val command = ShowDpnCommand(title, text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showDpn(title, text) }
        viewCommands.afterApply(command)
    }

    inner class ShowDpnCommand(val title: String, val text: String) : ViewCommand<ILoginDeviceScreen>("showDpn", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showDpn(title, text)
        }
    }

    override fun showPeerMismatchAlert(deviceModel: DeviceModel, listener: ILoginDeviceScreen.Listener) {
        // The listener object itself is stored in the command, so it stays reachable until the
        // one-shot alert has been delivered to a view and removed from the queue.
        val command = ShowPeerMismatchAlertCommand(deviceModel, listener)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showPeerMismatchAlert(deviceModel, listener) }
        viewCommands.afterApply(command)
    }

    inner class ShowPeerMismatchAlertCommand (val deviceModel: DeviceModel, val listener: ILoginDeviceScreen.Listener) : ViewCommand<ILoginDeviceScreen>("showPeerMismatchAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showPeerMismatchAlert(deviceModel, listener)
        }
    }

    /**
     * networkId is passed through unchanged; a call made while no view is attached opens the
     * network only once, on the next attach.
     */
    override fun openDeviceNetwork(networkId: String) {
        val command = OpenDeviceNetworkCommand(networkId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openDeviceNetwork(networkId) }
        viewCommands.afterApply(command)
    }

    inner class OpenDeviceNetworkCommand (val networkId: String) : ViewCommand<ILoginDeviceScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.openDeviceNetwork(networkId)
        }
    }

    override fun returnToActivityWhatStartsAdding() {
        val command = ReturnToActivityWhatStartsAddingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        // forEach covers every attached view, so with several views attached each one receives the
        // call before afterApply removes the one-shot command.
        views.forEach { it.returnToActivityWhatStartsAdding()}
        viewCommands.afterApply(command)
    }

    override fun setError(resId: Int) {
        val command = SetErrorCommand(resId)
        // SetErrorCommand uses AddToEndSingleStrategy, so repeated calls keep only the last resId.
        // For example, setError(A) then setError(B) while detached replays just B.
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setError(resId)}
        viewCommands.afterApply(command)
    }

    override fun showOldVersionAlert(updateVersionTitle: String) {
        // The old-version alert, its progress state and its close are three one-shot command
        // classes. Calls made while detached are replayed in call order, so show followed by close
        // replays show and then close.
        val command = ShowOldVersionAlertCommand(updateVersionTitle)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showOldVersionAlert(updateVersionTitle)  }
        viewCommands.afterApply(command)
    }

    override fun showOldVersionAlertUpdateProgress() {
        val command = ShowOldVersionAlertUpdateProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showOldVersionAlertUpdateProgress() }
        viewCommands.afterApply(command)
    }

    override fun closeOldVersionAlert() {
        val command = CloseOldVersionAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.closeOldVersionAlert() }
        viewCommands.afterApply(command)
    }

    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
        val command = ShowRouterWithoutInternetAlertActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showRouterWithoutInternetAlertActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }


    override fun showDeviceUnreachableAlert() {
        val command = ShowDeviceUnreachableAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showDeviceUnreachableAlert() }
        viewCommands.afterApply(command)
    }

    override fun showHaveInternetNoAccAlert() {
        val command = ShowHaveInternetNoAccAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showHaveInternetNoAccAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * Declared apart from its method but dispatched the same way; its strategy keeps at most one
     * queued SetErrorCommand at a time.
     */
    inner class SetErrorCommand(val resId: Int) : ViewCommand<ILoginDeviceScreen>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.setError(resId)
        }
    }

    inner class ShowRouterWithoutInternetAlertActivityCommand(val deviceModel: DeviceModel) : ViewCommand<ILoginDeviceScreen>("showRouterWithoutInternetAlertActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showRouterWithoutInternetAlertActivity(deviceModel)
        }
    }

    inner class ShowHaveInternetNoAccAlertCommand : ViewCommand<ILoginDeviceScreen>("showHaveInternetNoAccAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showHaveInternetNoAccAlert()
        }
    }


    inner class ShowDeviceUnreachableAlertCommand : ViewCommand<ILoginDeviceScreen>("showDeviceUnreachableAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showDeviceUnreachableAlert()
        }
    }

    inner class CloseOldVersionAlertCommand : ViewCommand<ILoginDeviceScreen>("closeOldVersionAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.closeOldVersionAlert()
        }
    }

    inner class ShowOldVersionAlertUpdateProgressCommand : ViewCommand<ILoginDeviceScreen>("showOldVersionAlertUpdateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showOldVersionAlertUpdateProgress()
        }
    }

    inner class ShowOldVersionAlertCommand(val updateVersionTitle: String) : ViewCommand<ILoginDeviceScreen>("showOldVersionAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showOldVersionAlert(updateVersionTitle)
        }
    }

    /**
     * Like every command here it is an inner class, so each queued command keeps a reference to
     * this state object as well as its arguments.
     */
    inner class ReturnToActivityWhatStartsAddingCommand : ViewCommand<ILoginDeviceScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.returnToActivityWhatStartsAdding()
        }

    }
    
    /**
     * One-shot, so a name error reported while detached is shown once on the next attach and not
     * again on later re-creations.
     */
    override fun showNameError(resId: Int) {
        val command = ShowNameErrorCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showNameError(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowNameErrorCommand(val resId: Int) : ViewCommand<ILoginDeviceScreen>("showNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showNameError(resId)
        }
    }

    /**
     * Follows the same one-shot path as showNameError; the password error resId is delivered once
     * and then dropped from the queue.
     */
    override fun showPswError(resId: Int) {
        val command = ShowPswErrorCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showPswError(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowPswErrorCommand(val resId: Int) : ViewCommand<ILoginDeviceScreen>("showPswError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showPswError(resId)
        }
    }

    /**
     * HideErrorCommand and SetErrorCommand are different classes, so both can stay queued and
     * replay applies them in queue order. For example, setError(A), hideError(), setError(C)
     * leaves [HideError, SetError(C)], and a newly attached view ends with error C shown.
     */
    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.hideError() }
        viewCommands.afterApply(command)
    }

    inner class HideErrorCommand : ViewCommand<ILoginDeviceScreen>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.hideError()
        }
    }

    /**
     * Unlike openDeviceNetwork this navigation command is kept for replay, so the last queued
     * OpenNetworksListCommand runs again each time a view attaches.
     */
    override fun openNetworksList() {
        val command = OpenNetworksListCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openNetworksList() }
        viewCommands.afterApply(command)
    }

    inner class OpenNetworksListCommand : ViewCommand<ILoginDeviceScreen>("openNetworksList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.openNetworksList()
        }
    }

    /**
     * close and the methods after it come from IScreen. They follow the same queue-then-dispatch
     * pattern with the strategies named in their commands.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<ILoginDeviceScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.close()
        }
    }

    /**
     * The showError overloads share the tag "showError" but use distinct classes, ShowErrorCommand
     * through ShowError3Command. Each queued command therefore forwards its own arguments to the
     * matching overload on replay.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showError()
        }
    }

    /**
     * The Throwable is held by the one-shot command until it is delivered to a view.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<ILoginDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showError(error)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ILoginDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showToast(resId)
        }
    }

    /**
     * Shares the "showToast" tag with the resId overload but uses ShowToast1Command, so a String
     * message is replayed through the String overload.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ILoginDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<ILoginDeviceScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showSnackBar(msg)
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ILoginDeviceScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showLoadingAnyway()
        }
    }

    /**
     * ShowTitleCommand uses AddToEndSingleStrategy, so the last title set is replayed after view
     * re-creation and earlier titles are dropped from the queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<ILoginDeviceScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showTitle(title)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so both can stay queued,
     * with the one called last at the end. For example, showLoading, hideLoading, showLoading
     * leaves [HideLoading, ShowLoading], and a newly attached view ends up showing loading.
     */
    inner class ShowLoadingCommand : ViewCommand<ILoginDeviceScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showLoading()
        }
    }

    /**
     * Each call moves HideLoadingCommand to the end of the queue, so the loading state a
     * reattached view ends with is whichever of show or hide was called last.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<ILoginDeviceScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.hideLoading()
        }
    }

    /**
     * SkipStrategy stores nothing, so an event logged while no view is attached is lost. It passes
     * beforeApply without being queued, returns at the view check and is never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ILoginDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.logEvent(event)
        }
    }

    /**
     * Same as the single-argument logEvent: value is forwarded only to views attached at the
     * moment of the call.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<ILoginDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.logEvent(event, value)
        }
    }

    /**
     * Title and info travel together in one one-shot command, so the dialog appears once, either
     * now or on the next attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<ILoginDeviceScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.showInfoDialog(title, info)
        }
    }

    /**
     * The url is opened once; a call made while detached is replayed on the next attach and then
     * removed.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ILoginDeviceScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ILoginDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.copyToClipboard(label, copiedText)
        }
    }

    /**
     * CopyToClipboard1Command shares the "copyToClipboard" tag with the two-argument form and also
     * carries toastMessageId.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ILoginDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command stores the intents array reference as given and hands the same array to every
     * attached view, or to the first view that attaches if none is attached yet.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ILoginDeviceScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.startActivities(intents)
        }
    }

    /**
     * Single-intent counterpart of startActivities, with the same one-shot delivery.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ILoginDeviceScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.startActivity(intent)
        }
    }

    /**
     * Kept for replay, so each newly attached view gets the last status bar colour resource and
     * earlier colours are dropped from the queue.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<ILoginDeviceScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInst: ILoginDeviceScreen) {
            viewInst.setStatusBarColor(resId)
        }

    }
}
