/*
 * Records each call made on ISearchDevicesScreen as a ViewCommand and relays it to the attached
 * views. Every override follows one sequence: build a command that stores the arguments, pass it
 * to mViewCommands.beforeApply, return if mViews is null or empty, call the same method on each
 * attached screen, then pass the command to mViewCommands.afterApply. Each command's apply repeats
 * the call on a given screen, which is how a queued command reaches a view that attaches later.
 * All commands use OneExecutionStateStrategy except ShowLoadingCommand and HideLoadingCommand,
 * which use AddToEndSingleStrategy.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Extends MvpViewState and also implements ISearchDevicesScreen, so callers use the screen
 * interface. The inherited mViews and mViewCommands hold the attached views and the command queue.
 */
open class `ISearchDevicesScreen$$State`: MvpViewState<ISearchDevicesScreen>(), ISearchDevicesScreen {

    override fun showDevices(devices: List<DeviceManager.FoundDeviceModel>) {
        val command = ShowDevicesCommand(devices)
        // beforeApply runs before the attached-view check, so the command enters the queue even
        // when no view is attached. Under Moxy's OneExecutionStateStrategy it stays there until
        // afterApply removes it.
        mViewCommands.beforeApply(command)

        // With no view attached this returns before afterApply, so a one-execution command stays
        // queued and is applied once to the next view that attaches, for example a showDevices
        // call made while the screen is being recreated.
        if (mViews == null || mViews.isEmpty())
            return

        // Each attached view gets the same list reference; nothing here copies it.
        for (screen in mViews)
            screen.showDevices(devices)

        // afterApply runs only after every attached view was called; for OneExecutionStateStrategy
        // this is where Moxy drops the command, so it is not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list by reference, so if the underlying list is modified before a queued replay,
     * apply passes on the modified contents.
     */
    inner class ShowDevicesCommand(val devices: List<DeviceManager.FoundDeviceModel>)
        : ViewCommand<ISearchDevicesScreen>("showDevices", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showDevices(devices)
        }
    }

    /**
     * Commands without arguments, such as GoFindDeviceCommand, still get a fresh instance on every
     * call, since the queue holds command objects rather than method names.
     */
    override fun goFindDevice() {
        val command = GoFindDeviceCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.goFindDevice()

        mViewCommands.afterApply(command)
    }

    inner class GoFindDeviceCommand
        : ViewCommand<ISearchDevicesScreen>("goFindDevice", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.goFindDevice()
        }
    }

    /**
     * The DeviceModel reference is kept in the command; if no view is attached, goLoginToDevice
     * reaches the next attaching view later with this same object.
     */
    override fun goLoginToDevice(deviceModel: DeviceModel) {
        val command = GoLoginToDeviceCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.goLoginToDevice(deviceModel)

        mViewCommands.afterApply(command)
    }

    inner class GoLoginToDeviceCommand(val deviceModel: DeviceModel)
        : ViewCommand<ISearchDevicesScreen>("goLoginToDevice", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.goLoginToDevice(deviceModel)
        }
    }

    /**
     * showNoWifiConnect and hideNoWifiConnect are separate one-execution commands. Unlike
     * showLoading and hideLoading, neither stays in the queue after being applied, so a
     * re-attached view gets neither from this state.
     */
    override fun showNoWifiConnect() {
        val command = ShowNoWifiConnectCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showNoWifiConnect()

        mViewCommands.afterApply(command)
    }

    inner class ShowNoWifiConnectCommand
        : ViewCommand<ISearchDevicesScreen>("showNoWifiConnect", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showNoWifiConnect()
        }
    }

    override fun hideNoWifiConnect() {
        val command = HideNoWifiConnectCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.hideNoWifiConnect()

        mViewCommands.afterApply(command)
    }

    inner class HideNoWifiConnectCommand
        : ViewCommand<ISearchDevicesScreen>("hideNoWifiConnect", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideNoWifiConnect()
        }
    }

    override fun hideRemoteAdd() {
        val command = HideRemoteAddCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.hideRemoteAdd()

        mViewCommands.afterApply(command)
    }

    inner class HideRemoteAddCommand
        : ViewCommand<ISearchDevicesScreen>("hideRemoteAdd", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideRemoteAdd()
        }
    }

    /**
     * Same pattern as goLoginToDevice: a queued GoInitialSetupCommand calls goInitialSetup once
     * with the DeviceModel given here.
     */
    override fun goInitialSetup(deviceModel: DeviceModel) {
        val command = GoInitialSetupCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.goInitialSetup(deviceModel)

        mViewCommands.afterApply(command)
    }

    inner class GoInitialSetupCommand(val deviceModel: DeviceModel)
        : ViewCommand<ISearchDevicesScreen>("goInitialSetup", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.goInitialSetup(deviceModel)
        }
    }

    override fun startEmptyPassword(device: DeviceModel) {
        val command = StartEmptyPasswordCommand(device)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.startEmptyPassword(device)

        mViewCommands.afterApply(command)
    }

    inner class StartEmptyPasswordCommand(val device: DeviceModel)
        : ViewCommand<ISearchDevicesScreen>("startEmptyPassword", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.startEmptyPassword(device)
        }
    }

    /**
     * showAllIsOkAuthPlease and goStartScreen take no arguments, so their commands carry no data
     * and apply simply repeats the call.
     */
    override fun showAllIsOkAuthPlease() {
        val command = ShowAllIsOkAuthPleaseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showAllIsOkAuthPlease()

        mViewCommands.afterApply(command)
    }

    inner class ShowAllIsOkAuthPleaseCommand
        : ViewCommand<ISearchDevicesScreen>("showAllIsOkAuthPlease", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showAllIsOkAuthPlease()
        }
    }

    override fun goStartScreen() {
        val command = GoStartScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.goStartScreen()

        mViewCommands.afterApply(command)
    }

    inner class GoStartScreenCommand
        : ViewCommand<ISearchDevicesScreen>("goStartScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.goStartScreen()
        }
    }

    /**
     * close is not declared in ISearchDevicesScreen itself but inherited through IScreen. It is
     * still routed through the queue, so a close issued while no view is attached is applied once
     * when one attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.close()

        mViewCommands.afterApply(command)
    }

    inner class CloseCommand
        : ViewCommand<ISearchDevicesScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.close()
        }
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes,
     * ShowErrorCommand through ShowError3Command, each storing only its own argument type.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showError(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String)
        : ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(message)
        }
    }

    /**
     * Holds the Int resource id, not resolved text; each view receives the id as given.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showError(resourceId)

        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int)
        : ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showError()

        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command
        : ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable itself is kept in the command, so a queued error holds its exception object
     * until it is applied.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showError(error)

        mViewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable)
        : ViewCommand<ISearchDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showError(error)
        }
    }

    /**
     * As with showError, the Int and String overloads of showToast map to ShowToastCommand and
     * ShowToast1Command under the same tag.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showToast(resId)

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<ISearchDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showToast(msg)

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String)
        : ViewCommand<ISearchDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is not kept in the queue
     * after being applied and is not restored on re-attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showLoadingAnyway()

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand
        : ViewCommand<ISearchDevicesScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The title is one-execution as well, so a view that attaches after the title was delivered
     * does not receive it again from this state.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showTitle(title)

        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String)
        : ViewCommand<ISearchDevicesScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * ShowLoadingCommand uses AddToEndSingleStrategy: Moxy removes an earlier command of the same
     * class from the queue and appends this one. afterApply leaves it in place, so the latest
     * showLoading is replayed to every view that attaches.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.showLoading()

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand
        : ViewCommand<ISearchDevicesScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.showLoading()
        }
    }

    /**
     * HideLoadingCommand is a different class from ShowLoadingCommand, so the queue can hold one
     * of each, ordered by their latest call. Example: showLoading, hideLoading, showLoading leaves
     * [HideLoadingCommand, ShowLoadingCommand], and a new view replays hide then show, ending with
     * the loader shown.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.hideLoading()

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand
        : ViewCommand<ISearchDevicesScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.hideLoading()
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.logEvent(event)

        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the logEvent command is applied once and is not repeated
     * when a screen attaches again.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT)
        : ViewCommand<ISearchDevicesScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * A queued LogEvent1Command keeps event and value together, so the value is logged with the
     * event it came with when a view later attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.logEvent(event, value)

        mViewCommands.afterApply(command)
    }

    /**
     * LogEvent1Command is a separate class from LogEventCommand, so each overload is queued as
     * its own command.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int)
        : ViewCommand<ISearchDevicesScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * The url String is stored unchanged and handed to each view's openUrl; no checking of it
     * happens here.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.openUrl(url)

        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<ISearchDevicesScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.copyToClipboard(label, copiedText)

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: each copyToClipboard call runs once and is not repeated on a later
     * attach.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<ISearchDevicesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The three-argument copyToClipboard adds toastMessageId and has its own command class,
     * CopyToClipboard1Command, under the same "copyToClipboard" tag.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.copyToClipboard(label, copiedText, toastMessageId)

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<ISearchDevicesScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is stored by reference, not copied, so changes to its elements before a
     * queued replay reach the view.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.startActivities(intents)

        mViewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>)
        : ViewCommand<ISearchDevicesScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * startActivity and startActivities are separate commands with their own tags; a queued
     * StartActivityCommand passes its Intent to startActivity once when a view attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (screen in mViews)
            screen.startActivity(intent)

        mViewCommands.afterApply(command)
    }

    /**
     * apply hands over the stored Intent object itself, so any extras put on it before the replay
     * are what the view receives.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<ISearchDevicesScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ISearchDevicesScreen) {
            screen.startActivity(intent)
        }
    }

}
