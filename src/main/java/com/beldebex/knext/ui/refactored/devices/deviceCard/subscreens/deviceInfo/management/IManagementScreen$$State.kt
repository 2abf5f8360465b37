/*
 * Records and forwards every call on the management screen's view interface, so a presenter can
 * talk to it whether or not a screen is attached. Each override wraps its arguments in a matching
 * inner command object and lets the shared viewCommands queue apply that command's strategy. It
 * then calls the same method on every attached view and gives the strategy a chance to drop the
 * command. The commands left in the queue are what a newly attached view receives. So the strategy
 * class named in each command's constructor decides whether a call is replayed once, replayed as
 * its latest value only, or never kept.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import android.content.Intent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IManagementScreen itself, so the presenter holds this object as its view. The
 * inherited views collection and viewCommands queue are the state every method below shares, and
 * replay to a new view follows the order in which calls were queued.
 */
class `IManagementScreen$$State`: MvpViewState<IManagementScreen>(), IManagementScreen {

    /**
     * showCreateFile uses OneExecutionStateStrategy. The command is added in beforeApply and
     * removed in afterApply, so it is delivered once, either now or at the next attach, rather
     * than on every re-attach.
     */
    override fun showCreateFile(fileName: String) {
        val command = ShowCreateFileCommand(fileName)
        // The strategy runs before delivery, so the queue already reflects this call even if the
        // early return below is taken.
        viewCommands.beforeApply(command)

        // With no attached view, the method stops after queuing and afterApply is skipped. A
        // one-shot command therefore stays pending until a view attaches instead of being dropped.
        if (hasNotView()) return

        // Every attached view gets the call directly; if several views are attached, each receives
        // the same arguments.
        for (view in views) view.showCreateFile(fileName)

        // afterApply matters only to strategies that remove a command once it has run, such as the
        // one-shot strategy. Under AddToEndSingleStrategy the command stays as retained state.
        viewCommands.afterApply(command)
    }

    /**
     * setModel and the other text setters down to setUptime use AddToEndSingleStrategy, so queuing
     * a new command first removes any earlier command of the same class. Example: setModel("A")
     * then setModel("B") while detached leaves only SetModelCommand("B"), so an attaching view is
     * told "B" once.
     */
    override fun setModel(value: String) {
        val command = SetModelCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setModel(value)

        viewCommands.afterApply(command)
    }

    override fun setManufacturer(value: String) {
        val command = SetManufacturerCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setManufacturer(value)

        viewCommands.afterApply(command)
    }

    override fun setMode(value: String) {
        val command = SetModeCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setMode(value)

        viewCommands.afterApply(command)
    }

    override fun setHwid(value: String) {
        val command = SetHwidCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setHwid(value)

        viewCommands.afterApply(command)
    }

    override fun setRegion(value: String) {
        val command = SetRegionCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setRegion(value)

        viewCommands.afterApply(command)
    }

    override fun setRelease(value: String) {
        val command = SetReleaseCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setRelease(value)

        viewCommands.afterApply(command)
    }

    override fun setServicetag(value: String) {
        val command = SetServicetagCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setServicetag(value)

        viewCommands.afterApply(command)
    }

    override fun setCid(value: String) {
        val command = SetCidCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setCid(value)

        viewCommands.afterApply(command)
    }

    override fun setUptime(value: String) {
        val command = SetUptimeCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setUptime(value)

        viewCommands.afterApply(command)
    }

    /**
     * All five flags travel in one command, so a later call replaces every flag together and a
     * view never receives a mix of two calls' values.
     */
    override fun setVisibility(users: Boolean, keenOs: Boolean, log: Boolean, reboot: Boolean, reset: Boolean) {
        val command = SetVisibilityCommand(users, keenOs, log, reboot, reset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setVisibility(users, keenOs, log, reboot, reset)

        viewCommands.afterApply(command)
    }

    override fun setDownloadSelfTestVisibility(visible: Boolean) {
        val command = SetDownloadSelfTestVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setDownloadSelfTestVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setButtonsDividersVisibility(visible: Boolean) {
        val command = SetButtonsDividersVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setButtonsDividersVisibility(visible)

        viewCommands.afterApply(command)
    }

    /**
     * showResetAlert is one-shot, so once delivered the alert is not shown again when a view
     * re-attaches.
     */
    override fun showResetAlert() {
        val command = ShowResetAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showResetAlert()

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the DeviceModel until delivery, so a request made while detached still
     * opens the users list with that model once a view attaches.
     */
    override fun startUsersListActivity(deviceModel: DeviceModel) {
        val command = StartUsersListActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startUsersListActivity(deviceModel)

        viewCommands.afterApply(command)
    }

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        val command = StartFirmwareActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startFirmwareActivity(deviceModel)

        viewCommands.afterApply(command)
    }

    override fun startLogs(deviceModel: DeviceModel) {
        val command = StartLogsCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startLogs(deviceModel)

        viewCommands.afterApply(command)
    }

    override fun showRebootAlert() {
        val command = ShowRebootAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showRebootAlert()

        viewCommands.afterApply(command)
    }

    override fun startDevicesList() {
        val command = StartDevicesListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startDevicesList()

        viewCommands.afterApply(command)
    }

    override fun showDashboard() {
        val command = ShowDashboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showDashboard()

        viewCommands.afterApply(command)
    }

    /**
     * close is one-shot like the navigation commands; a close requested while detached runs once,
     * on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.close()

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each have their own command class and are one-shot. Every call
     * is kept and delivered in order, and none replaces another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(resourceId)

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError()

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(error)

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(resId)

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(msg)

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSnackBar(msg)

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoadingAnyway()

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showTitle(title)

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are distinct classes, so AddToEndSingleStrategy keeps one of
     * each and replay follows queue order. Example: show, hide, show leaves HideLoading then
     * ShowLoading queued, so a new view ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoading()

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.hideLoading()

        viewCommands.afterApply(command)
    }

    /**
     * logEvent uses SkipStrategy, so nothing is queued. An event logged while no view is attached
     * is lost, and an attaching view never receives past events.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.logEvent(event)

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.logEvent(event, value)

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showInfoDialog(title, info)

        viewCommands.afterApply(command)
    }

    /**
     * openUrl is one-shot, so a URL requested while detached opens once on attach and not again
     * after that.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openUrl(url)

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.copyToClipboard(label, copiedText)

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.copyToClipboard(label, copiedText, toastMessageId)

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the same intents array until it is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startActivities(intents)

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.startActivity(intent)

        viewCommands.afterApply(command)
    }

    /**
     * setStatusBarColor keeps only the latest colour resource for replay, like the other
     * AddToEndSingle commands.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setStatusBarColor(resId)

        viewCommands.afterApply(command)
    }


    /**
     * Each inner command stores a call's arguments and replays them through apply. The first
     * constructor argument is its tag and the second names the strategy viewCommands uses for it,
     * so changing that class changes whether and how the call is replayed.
     */
    inner class ShowCreateFileCommand
    internal constructor(val fileName: String): ViewCommand<IManagementScreen>("showCreateFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showCreateFile(fileName)
    }

    inner class SetModelCommand
    /**
     * Constructors are internal, so only code in this module can create commands; a presenter goes
     * through the overrides above.
     */
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setModel(value)
    }

    inner class SetManufacturerCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setManufacturer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setManufacturer(value)
    }

    inner class SetModeCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setMode(value)
    }

    inner class SetHwidCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setHwid", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setHwid(value)
    }

    inner class SetRegionCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setRegion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setRegion(value)
    }

    inner class SetReleaseCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setRelease", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setRelease(value)
    }

    inner class SetServicetagCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setServicetag", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setServicetag(value)
    }

    inner class SetCidCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setCid", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setCid(value)
    }

    inner class SetUptimeCommand
    internal constructor(val value: String): ViewCommand<IManagementScreen>("setUptime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setUptime(value)
    }

    inner class SetVisibilityCommand
    /**
     * apply passes the stored flags in the same order as setVisibility's parameters, so reordering
     * either side swaps what the view shows.
     */
    internal constructor(val users: Boolean, val keenOs: Boolean, val log: Boolean, val reboot: Boolean, val reset: Boolean): ViewCommand<IManagementScreen>("setVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setVisibility(users, keenOs, log, reboot, reset)
    }

    inner class SetDownloadSelfTestVisibilityCommand
    internal constructor(val visible: Boolean): ViewCommand<IManagementScreen>("setDownloadSelfTestVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setDownloadSelfTestVisibility(visible)
    }

    inner class SetButtonsDividersVisibilityCommand
    internal constructor(val visible: Boolean): ViewCommand<IManagementScreen>("setButtonsDividersVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setButtonsDividersVisibility(visible)
    }

    inner class ShowResetAlertCommand
    internal constructor(): ViewCommand<IManagementScreen>("showResetAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showResetAlert()
    }

    inner class StartUsersListActivityCommand
    internal constructor(val deviceModel: DeviceModel): ViewCommand<IManagementScreen>("startUsersListActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startUsersListActivity(deviceModel)
    }

    inner class StartFirmwareActivityCommand
    internal constructor(val deviceModel: DeviceModel): ViewCommand<IManagementScreen>("startFirmwareActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startFirmwareActivity(deviceModel)
    }

    inner class StartLogsCommand
    internal constructor(val deviceModel: DeviceModel): ViewCommand<IManagementScreen>("startLogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startLogs(deviceModel)
    }

    inner class ShowRebootAlertCommand
    internal constructor(): ViewCommand<IManagementScreen>("showRebootAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showRebootAlert()
    }

    inner class StartDevicesListCommand
    internal constructor(): ViewCommand<IManagementScreen>("startDevicesList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startDevicesList()
    }

    inner class ShowDashboardCommand
    internal constructor(): ViewCommand<IManagementScreen>("showDashboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showDashboard()
    }

    inner class CloseCommand
    internal constructor(): ViewCommand<IManagementScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.close()
    }

    inner class ShowErrorCommand
    internal constructor(val message: String): ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showError(message)
    }

    inner class ShowError1Command
    /**
     * ShowError1Command through ShowError3Command share the tag "showError" with ShowErrorCommand.
     * They differ by class and by which overload apply calls.
     */
    internal constructor(val resourceId: Int): ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showError(resourceId)
    }

    inner class ShowError2Command
    internal constructor(): ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showError()
    }

    inner class ShowError3Command
    internal constructor(val error: Throwable): ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showError(error)
    }

    inner class ShowToastCommand
    internal constructor(val resId: Int): ViewCommand<IManagementScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showToast(resId)
    }

    inner class ShowToast1Command
    internal constructor(val msg: String): ViewCommand<IManagementScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showToast(msg)
    }

    inner class ShowSnackBarCommand
    internal constructor(val msg: String): ViewCommand<IManagementScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showSnackBar(msg)
    }

    inner class ShowLoadingAnywayCommand
    internal constructor(): ViewCommand<IManagementScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showLoadingAnyway()
    }

    inner class ShowTitleCommand
    /**
     * showTitle keeps only the latest title, unlike showError and showToast, which are one-shot.
     */
    internal constructor(val title: String): ViewCommand<IManagementScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showTitle(title)
    }

    inner class ShowLoadingCommand
    internal constructor(): ViewCommand<IManagementScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showLoading()
    }

    inner class HideLoadingCommand
    internal constructor(): ViewCommand<IManagementScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.hideLoading()
    }

    inner class LogEventCommand
    internal constructor(val event: AppAnalytics.EVENT): ViewCommand<IManagementScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.logEvent(event)
    }

    inner class LogEvent1Command
    internal constructor(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IManagementScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.logEvent(event, value)
    }

    inner class ShowInfoDialogCommand
    internal constructor(val title: String, val info: String): ViewCommand<IManagementScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.showInfoDialog(title, info)
    }

    inner class OpenUrlCommand
    internal constructor(val url: String): ViewCommand<IManagementScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.openUrl(url)
    }

    inner class CopyToClipboardCommand
    internal constructor(val label: String, val copiedText: String): ViewCommand<IManagementScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.copyToClipboard(label, copiedText)
    }

    inner class CopyToClipboard1Command
    /**
     * The three-argument overload has its own class, so the two copyToClipboard variants are
     * queued and delivered independently.
     */
    internal constructor(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IManagementScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.copyToClipboard(label, copiedText, toastMessageId)
    }

    inner class StartActivitiesCommand
    internal constructor(val intents: Array<Intent>): ViewCommand<IManagementScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startActivities(intents)
    }

    inner class StartActivityCommand
    internal constructor(val intent: Intent): ViewCommand<IManagementScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.startActivity(intent)
    }

    inner class SetStatusBarColorCommand
    /**
     * Its AddToEndSingleStrategy matches setStatusBarColor above, so after a re-attach the view
     * gets only the most recent colour.
     */
    internal constructor(val resId: Int): ViewCommand<IManagementScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IManagementScreen) = view.setStatusBarColor(resId)
    }
}
