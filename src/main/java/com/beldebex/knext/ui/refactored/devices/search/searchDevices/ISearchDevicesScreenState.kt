/*
 * Records each call on the device-search screen as a Moxy command and passes it on to every
 * attached view, so calls made while no view is attached can be replayed later. Each override
 * builds a command, lets the command's strategy update the shared viewCommands queue in
 * beforeApply, returns if no view is attached, calls the same method on each view, and then lets
 * the strategy tidy up in afterApply. The inner command classes pair a tag with a strategy, and
 * their apply repeats the call when the queue is replayed to a view that attaches.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import android.content.Intent
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands between the presenter and the real views. Both views and viewCommands come from
 * MvpViewState, and the order of calls into viewCommands decides what a view sees when it
 * attaches.
 */
class `ISearchDevicesScreen$$State`: MvpViewState<ISearchDevicesScreen>(),
        ISearchDevicesScreen {

    /**
     * This method shows the steps that every override below follows, so the reasons given here
     * apply to all of them.
     */
    override fun showDevices(devices: List<DeviceManager.FoundDeviceModel>) {
        val cmd = ShowDevicesCommand(devices)
        // beforeApply must run before the view check. OneExecutionStateStrategy appends the
        // command to the queue here, which is what keeps a call made with no view attached.
        viewCommands.beforeApply(cmd)
        // Returning here skips afterApply, so a OneExecution command stays queued until a view
        // attaches. For example, three showDevices calls made with no view leave three commands,
        // which replay in the same order.
        if(hasNotView()) return
        views.forEach { it.showDevices(devices) }
        // For OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later will not get the device list a second time.
        viewCommands.afterApply(cmd)
    }

    override fun goFindDevice() {
        val cmd = GoFindDeviceCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.goFindDevice() }
        viewCommands.afterApply(cmd)
    }

    override fun goLoginToDevice(deviceModel: DeviceModel) {
        val cmd = GoLoginToDeviceCommand(deviceModel)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.goLoginToDevice(deviceModel) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Show and hide are separate OneExecution commands that do not replace each other. If
     * showNoWifiConnect and then hideNoWifiConnect are called while detached, both replay in that
     * order, and the notice ends up hidden.
     */
    override fun showNoWifiConnect() {
        val cmd = ShowNoWifiConnectCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showNoWifiConnect() }
        viewCommands.afterApply(cmd)
    }

    override fun hideNoWifiConnect() {
        val cmd = HideNoWifiConnectCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.hideNoWifiConnect() }
        viewCommands.afterApply(cmd)
    }

    override fun hideRemoteAdd() {
        val cmd = HideRemoteAddCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.hideRemoteAdd() }
        viewCommands.afterApply(cmd)
    }

    /**
     * A navigation command that is queued while no view is attached still runs once on the next
     * attach. A screen change asked for in that window is therefore not lost.
     */
    override fun goInitialSetup(deviceModel: DeviceModel) {
        val cmd = GoInitialSetupCommand(deviceModel)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.goInitialSetup(deviceModel) }
        viewCommands.afterApply(cmd)
    }

    override fun startEmptyPassword(device: DeviceModel) {
        val cmd = StartEmptyPasswordCommand(device)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.startEmptyPassword(device) }
        viewCommands.afterApply(cmd)
    }

    override fun showAllIsOkAuthPlease() {
        val cmd = ShowAllIsOkAuthPleaseCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showAllIsOkAuthPlease() }
        viewCommands.afterApply(cmd)
    }

    override fun goStartScreen() {
        val cmd = GoStartScreenCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.goStartScreen() }
        viewCommands.afterApply(cmd)
    }

    /**
     * close is queued like the other OneExecution calls, so a close asked for while detached runs
     * as soon as a view attaches again.
     */
    override fun close() {
        val cmd = CloseCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(cmd)
    }

    /**
     * The four showError overloads each have their own command class, so none of them removes a
     * pending error of another kind. All of them replay in order.
     */
    override fun showError(message: String) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(cmd)
    }

    override fun showError(resourceId: Int) {
        val cmd = ShowError1Command(resourceId)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(cmd)
    }

    override fun showError() {
        val cmd = ShowError2Command()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(cmd)
    }

    override fun showError(error: Throwable) {
        val cmd = ShowError3Command(error)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Toasts and snackbars use OneExecution. A message sent with no view attached is held and
     * shown once on the next attach, not at each attach.
     */
    override fun showToast(resId: Int) {
        val cmd = ShowToastCommand(resId)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(cmd)
    }

    override fun showToast(msg: String) {
        val cmd = ShowToast1Command(msg)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(cmd)
    }

    override fun showSnackBar(msg: String) {
        val cmd = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Unlike showLoading, this uses OneExecution, so it is not kept for views that attach later
     * once it has been delivered.
     */
    override fun showLoadingAnyway() {
        val cmd = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(cmd)
    }

    /**
     * showTitle uses AddToEndSingleStrategy. Each call removes the earlier queued ShowTitleCommand
     * and adds the new one at the end, so a view that attaches gets only the latest title.
     */
    override fun showTitle(title: String) {
        val cmd = ShowTitleCommand(title)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Show and hide loading are different command classes. Each call replaces only its own class
     * in the queue, so after showLoading, hideLoading, showLoading the queue holds Hide then Show,
     * and replay ends with loading shown.
     */
    override fun showLoading() {
        val cmd = ShowLoadingCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(cmd)
    }

    /**
     * afterApply removes nothing for AddToEndSingleStrategy. This command stays in the queue and
     * is applied again to each view that attaches later.
     */
    override fun hideLoading() {
        val cmd = HideLoadingCommand()
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(cmd)
    }

    /**
     * SkipStrategy neither stores nor removes the command. An event logged while no view is
     * attached is dropped at the early return and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val cmd = LogEventCommand(event)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(cmd)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val cmd = LogEvent1Command(event, value)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(cmd)
    }

    /**
     * A dialog asked for while detached is shown once on the next attach. It is not shown again
     * for later attaches.
     */
    override fun showInfoDialog(title: String, info: String) {
        val cmd = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(cmd)
    }

    override fun openUrl(url: String) {
        val cmd = OpenUrlCommand(url)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(cmd)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val cmd = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(cmd)
    }

    /**
     * This differs from the two-argument form only in passing the message id on. It is a separate
     * command class, so the two forms queue independently.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val cmd = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(cmd)
    }

    /**
     * The intents are kept in the queued command as given and are started on the first view that
     * attaches after a call made while detached.
     */
    override fun startActivities(intents: Array<Intent>) {
        val cmd = StartActivitiesCommand(intents)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(cmd)
    }

    override fun startActivity(intent: Intent) {
        val cmd = StartActivityCommand(intent)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(cmd)
    }

    /**
     * setStatusBarColor uses AddToEndSingleStrategy, so the last color asked for is kept and
     * applied again to each view that attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val cmd = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(cmd)
        if(hasNotView()) return
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Holds the list given to showDevices and passes it again when the command is replayed from
     * the queue.
     */
    inner class ShowDevicesCommand(val devices: List<DeviceManager.FoundDeviceModel>): ViewCommand<ISearchDevicesScreen>("showDevices", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showDevices(devices)
        }
    }

    inner class GoFindDeviceCommand: ViewCommand<ISearchDevicesScreen>("goFindDevice", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.goFindDevice()
        }
    }

    inner class GoLoginToDeviceCommand(val deviceModel: DeviceModel): ViewCommand<ISearchDevicesScreen>("goLoginToDevice", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.goLoginToDevice(deviceModel)
        }
    }

    inner class ShowNoWifiConnectCommand: ViewCommand<ISearchDevicesScreen>("showNoWifiConnect", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showNoWifiConnect()
        }
    }

    inner class HideNoWifiConnectCommand: ViewCommand<ISearchDevicesScreen>("hideNoWifiConnect", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideNoWifiConnect()
        }
    }

    inner class HideRemoteAddCommand: ViewCommand<ISearchDevicesScreen>("hideRemoteAdd", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideRemoteAdd()
        }
    }

    inner class GoInitialSetupCommand(val deviceModel: DeviceModel): ViewCommand<ISearchDevicesScreen>("goInitialSetup", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.goInitialSetup(deviceModel)
        }
    }

    inner class StartEmptyPasswordCommand(val device: DeviceModel): ViewCommand<ISearchDevicesScreen>("startEmptyPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.startEmptyPassword(device)
        }
    }

    inner class ShowAllIsOkAuthPleaseCommand: ViewCommand<ISearchDevicesScreen>("showAllIsOkAuthPlease", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showAllIsOkAuthPlease()
        }
    }

    inner class GoStartScreenCommand: ViewCommand<ISearchDevicesScreen>("goStartScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.goStartScreen()
        }
    }

    inner class CloseCommand: ViewCommand<ISearchDevicesScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.close()
        }
    }

    /**
     * The four error commands share the tag "showError", but OneExecutionStateStrategy queues and
     * removes commands one at a time, so the shared tag merges nothing.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command: ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<ISearchDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<ISearchDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<ISearchDevicesScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<ISearchDevicesScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The strategy class given here, not the annotation on the interface, decides how this state
     * object queues the command.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<ISearchDevicesScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Any later ShowLoadingCommand replaces this one in the queue. A HideLoadingCommand does not,
     * because it is a different class.
     */
    inner class ShowLoadingCommand: ViewCommand<ISearchDevicesScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand: ViewCommand<ISearchDevicesScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Both logEvent commands use SkipStrategy, so when a view is attached they reach only that
     * view and leave no trace in the queue.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<ISearchDevicesScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<ISearchDevicesScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<ISearchDevicesScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<ISearchDevicesScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<ISearchDevicesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<ISearchDevicesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<ISearchDevicesScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<ISearchDevicesScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Applied once more on every attach, the stored resource id sets the status bar color again
     * for each new view.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<ISearchDevicesScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISearchDevicesScreen) {
            screen.setStatusBarColor(resId)
        }
    }

}
