/*
 * Stands between the presenter and its attached views, buffering and forwarding every screen call.
 * Each method wraps its arguments in a command and lets that command's strategy update the saved
 * queue. Then, if any view is attached, it calls the same method on every attached view and lets
 * the strategy finish. When a view attaches later, MvpViewState replays the queue through each
 * command's apply, so the strategy decides what a reattached view sees. AddToEndSingle commands
 * stay and are replayed on each attach, one-execution commands are replayed once and then removed,
 * and skip commands are never stored. The members inherited from IScreen follow the same pattern.
 */
package com.beldebex.knext.ui.refactored.applications.list

import android.content.Intent
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter calls this object instead of the real view; views and viewCommands come from
 * MvpViewState.
 */
class `IApplicationsScreen$$State` : MvpViewState<IApplicationsScreen>(),
    IApplicationsScreen {
    /**
     * Keeps the list reference as passed in, so a replay hands that same list object to the view
     * that attaches.
     */
    inner class ShowApplicationsCommand(val data: List<ApplicationsListItemWrapper>) :
        ViewCommand<IApplicationsScreen>("showApplications", AddToEndSingleStrategy::class.java) {
        /**
         * Runs only when the queue is replayed to a view that attaches after the call; a live call
         * reaches the views directly in showApplications below.
         */
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showApplications(data)
        }
    }

    override fun showApplications(data: List<ApplicationsListItemWrapper>) {
        val command = ShowApplicationsCommand(data)
        // beforeApply runs before the attached check so the command is recorded even when no view
        // exists. For AddToEndSingle it first removes any earlier ShowApplicationsCommand, so only
        // one list waits in the queue.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, leaving the queued command for the next
        // attach and skipping afterApply.
        if (hasNotView()) return

        // Every attached view receives the call, not only the first one.
        views.forEach {
            it.showApplications(data)
        }
        // For AddToEndSingle, afterApply leaves the command in the queue, so the list is applied
        // again whenever a view detaches and attaches later.
        viewCommands.afterApply(command)
    }
    inner class StartAddApplicationCommand :
        ViewCommand<IApplicationsScreen>("startAddApplication", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.startAddApplication()
        }
    }

    /**
     * Has no arguments, so a fresh command is built on each call just to carry the strategy
     * through the queue.
     */
    override fun startAddApplication() {
        val command = StartAddApplicationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startAddApplication()
        }
        // For one-execution commands, afterApply removes the entry that beforeApply added, so a
        // call already delivered live is not replayed on the next attach.
        viewCommands.afterApply(command)
    }
    inner class OpenOpenConnectCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openOpenConnect", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openOpenConnect(deviceModel, applicationInfo)
        }
    }

    /**
     * Example: called with no view attached, the command stays queued. On the next attach the view
     * runs openOpenConnect once and the command is then removed, so a later reattach opens
     * nothing.
     */
    override fun openOpenConnect(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenOpenConnectCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openOpenConnect(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenTorrentScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openTorrentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openTorrentScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * Two navigation calls made while detached both stay queued in call order, because
     * one-execution does not remove earlier commands. Both therefore run on the next attach.
     */
    override fun openTorrentScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenTorrentScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openTorrentScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenDlnaScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openDlnaScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openDlnaScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * The device and application objects are held by the queued command until delivery, keeping
     * them alive while no view is attached.
     */
    override fun openDlnaScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenDlnaScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openDlnaScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The tag string equals the method name; AddToEndSingle compares command classes, not tags,
     * when it replaces entries.
     */
    inner class OpenWebDavScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openWebDavScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openWebDavScreen(deviceModel, applicationInfo)
        }
    }

    override fun openWebDavScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenWebDavScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openWebDavScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenSFTPScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openSFTPScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openSFTPScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * The same three-step pattern as above: record, forward to the attached views if there are
     * any, then let the strategy clean up.
     */
    override fun openSFTPScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenSFTPScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openSFTPScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenFTPScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openFTPScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openFTPScreen(deviceModel, applicationInfo)
        }
    }

    override fun openFTPScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenFTPScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openFTPScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenTorrentSettingsScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openTorrentSettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openTorrentSettingsScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * Uses its own command class, separate from openTorrentScreen, so the two requests are queued
     * and delivered independently.
     */
    override fun openTorrentSettingsScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenTorrentSettingsScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openTorrentSettingsScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenVpnIPsecScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openVpnIPsecScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openVpnIPsecScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * Each VPN variant below has its own command class and the same one-execution handling; only
     * the target method differs.
     */
    override fun openVpnIPsecScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenVpnIPsecScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openVpnIPsecScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenVpnIKEv2ScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openVpnIKEv2Screen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openVpnIKEv2Screen(deviceModel, applicationInfo)
        }
    }

    override fun openVpnIKEv2Screen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenVpnIKEv2ScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openVpnIKEv2Screen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenVpnIPsecL2tpScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openVpnIPsecL2tpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openVpnIPsecL2tpScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * Passes the pair through without looking at it; choosing this screen rather than another VPN
     * screen happens before this call.
     */
    override fun openVpnIPsecL2tpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenVpnIPsecL2tpScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openVpnIPsecL2tpScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenVpnSstpScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openVpnSstpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openVpnSstpScreen(deviceModel, applicationInfo)
        }
    }

    override fun openVpnSstpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenVpnSstpScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openVpnSstpScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenVpnPptpScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openVpnPptpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openVpnPptpScreen(deviceModel, applicationInfo)
        }
    }

    override fun openVpnPptpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenVpnPptpScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openVpnPptpScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenCifsScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openCifsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openCifsScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * If several views are attached, each of them opens the screen, because the loop does not stop
     * after the first.
     */
    override fun openCifsScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenCifsScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openCifsScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenAfpScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openAfpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openAfpScreen(deviceModel, applicationInfo)
        }
    }

    override fun openAfpScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenAfpScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openAfpScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenUdpProxyScreenCommand(val deviceModel: DeviceModel, val applicationInfo: ApplicationInfo) :
        ViewCommand<IApplicationsScreen>("openUdpProxyScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openUdpProxyScreen(deviceModel, applicationInfo)
        }
    }

    /**
     * The last per-application screen command, and the same pattern again.
     */
    override fun openUdpProxyScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        val command = OpenUdpProxyScreenCommand(deviceModel, applicationInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUdpProxyScreen(deviceModel, applicationInfo)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries the position as a plain Int with no range check here.
     */
    inner class NotifyItemChangeCommand(val pos: Int) :
        ViewCommand<IApplicationsScreen>("notifyItemChange", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.notifyItemChange(pos)
        }
    }

    /**
     * When issued while detached, it is replayed in queue order. Example: with showApplications
     * queued and then this, the row update runs after the list. If showApplications is called
     * again afterwards, its command is moved to the end and runs after this update.
     */
    override fun notifyItemChange(pos: Int) {
        val command = NotifyItemChangeCommand(pos)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyItemChange(pos)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenStatDialogCommand :
        ViewCommand<IApplicationsScreen>("openStatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openStatDialog()
        }
    }

    /**
     * Delivered once; a dialog requested while detached appears on the next attach only.
     */
    override fun openStatDialog() {
        val command = OpenStatDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openStatDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class CloseCommand :
        ViewCommand<IApplicationsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.close()
        }
    }

    /**
     * Inherited from IScreen and one-execution, so a close requested while no view is attached
     * takes effect on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.close()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The four showError overloads each get their own command class: ShowErrorCommand and
     * ShowError1 to ShowError3. The number suffix only tells the overloads apart and all of them
     * share the "showError" tag.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IApplicationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IApplicationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showError(resourceId)
        }
    }

    /**
     * The resource id is passed unchanged to each view, which resolves it.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowError2Command :
        ViewCommand<IApplicationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Holds the Throwable until delivery, so an error raised while detached is still shown on the
     * next attach.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IApplicationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IApplicationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showToast(resId)
        }
    }

    /**
     * The two showToast overloads use separate command classes with the same one-execution rule.
     * Each toast is shown once and never replayed.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IApplicationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IApplicationsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showSnackBar(msg)
        }
    }

    /**
     * A snack bar requested while no view is attached is shown when the next view attaches, then
     * dropped.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Unlike showLoading below, this is one-execution, so it is not replayed on a later attach.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<IApplicationsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }
    /**
     * AddToEndSingle keeps only the latest title. Example: showTitle("A") then showTitle("B")
     * while detached leaves only the B command, so the view shows B.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IApplicationsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }
        viewCommands.afterApply(command)
    }
    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so each can sit in the
     * queue at once. Example: show, hide, show leaves the queue as [hide, show], and replay ends
     * with the loader visible.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IApplicationsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }
    inner class HideLoadingCommand :
        ViewCommand<IApplicationsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.hideLoading()
        }
    }

    /**
     * Once a hide is queued it stays, and every later attach replays it along with the latest
     * show, in their queue order.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }
    /**
     * SkipStrategy neither queues nor removes anything, so this command is never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IApplicationsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        // For skip commands this return drops the event entirely: a logEvent made with no view
        // attached is lost.
        if (hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries the extra value next to the event; it is handled the same way, so it is also lost
     * when no view is attached.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IApplicationsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IApplicationsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.showInfoDialog(title, info)
        }
    }

    /**
     * Title and text travel together in one command and reach the view as a single call.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IApplicationsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.openUrl(url)
        }
    }

    /**
     * The url string is passed on as given, with no checking here.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IApplicationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This overload and the next have the same tag but different command classes, so queued calls
     * of both kinds run separately.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<IApplicationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * toastMessageId is forwarded as is; how it is used is up to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IApplicationsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.startActivities(intents)
        }
    }

    /**
     * Keeps a reference to the intents array until delivery; the array is not copied here.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }
    /**
     * A call made while detached starts the activity on the next attach, once.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IApplicationsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }
        // As with the other one-execution commands, this removes the entry after live delivery, so
        // the activity is not started a second time on reattach.
        viewCommands.afterApply(command)
    }
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IApplicationsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewModel: IApplicationsScreen) {
            viewModel.setStatusBarColor(resId)
        }
    }

    /**
     * AddToEndSingle keeps only the newest colour resource and reapplies it on every attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }
        // The command stays queued after this, so a view that attaches later also gets the status
        // bar colour.
        viewCommands.afterApply(command)
    }
}
