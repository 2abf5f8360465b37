/*
 * Stores the commands sent to IApplicationsScreen and forwards them to every attached view, so a
 * presenter can call the screen whether or not a view is attached. Each override wraps its
 * arguments in a ViewCommand and has mViewCommands file it by its strategy in beforeApply. It then
 * calls the same method on each view in mViews and finally calls afterApply, which drops a
 * one-shot command once it has run. With no view attached the method returns after beforeApply,
 * and the command waits for the next view. showApplications, showLoading and hideLoading use
 * AddToEndSingleStrategy, and every other command is one-shot.
 */
package com.beldebex.knext.ui.applications.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper

/**
 * The command queue mViewCommands and the view set mViews both come from MvpViewState. The class
 * implements IApplicationsScreen so it can take every screen call in place of a view. Each
 * override repeats the same four steps and has a matching inner command class that replays the
 * call.
 */
class `IApplicationsScreen$$State`: MvpViewState<IApplicationsScreen>(), IApplicationsScreen {
    /**
     * The list is wrapped and queued before any view check, so it is kept even when nothing is
     * attached. A later call replaces it: sending lists A then B while detached leaves only B to
     * be shown when a view attaches.
     */
    override fun showApplications(
        data: kotlin.collections.List<ApplicationsListItemWrapper>
    ) {
        val command = ShowApplicationsCommand(data)
        // beforeApply is the only step that records the command, so it has to run before the early
        // return. If it were moved after that return, calls made while no view is attached would
        // be lost.
        mViewCommands.beforeApply(command)

        // Whether mViews is null or empty, no view can receive the call now, so the method stops
        // before afterApply and the command stays in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same call, so with two views attached both show the list.
        for (view in mViews) {
            view.showApplications(data)
        }

        // afterApply runs only after the views have been called. For this AddToEndSingle command
        // it leaves the entry in place for replay, while for the one-shot commands below it
        // removes the entry.
        mViewCommands.afterApply(command)
    }

    /**
     * Each call builds a new command and one-shot commands never replace each other. Calling this
     * twice while detached therefore queues two commands, and both run when the next view
     * attaches.
     */
    override fun startAddApplication() {
        val command = StartAddApplicationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startAddApplication()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The chosen DeviceModel travels inside the command, so a view that attaches later still opens
     * the screen for the device given at call time.
     */
    override fun openTorrentScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenTorrentScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openTorrentScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * openDlnaScreen through openUdpProxyScreen follow the same steps as openTorrentScreen. Only
     * the view method and the command class differ, and all of them are one-shot.
     */
    override fun openDlnaScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenDlnaScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openDlnaScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openWebDavScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenWebDavScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openWebDavScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSFTPScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenSFTPScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openSFTPScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openFTPScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenFTPScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openFTPScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The settings screen has its own command class, and one-shot commands do not remove each
     * other. A queued openTorrentScreen and a queued openTorrentSettingsScreen therefore both run.
     */
    override fun openTorrentSettingsScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenTorrentSettingsScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openTorrentSettingsScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If the presenter calls two of the VPN openers before a view attaches, both are queued and
     * both screens open in call order when the view attaches, each for its own DeviceModel.
     */
    override fun openVpnIPsecScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenVpnIPsecScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openVpnIPsecScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openVpnIKEv2Screen(
        deviceModel: DeviceModel
    ) {
        val command = OpenVpnIKEv2ScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openVpnIKEv2Screen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openVpnIPsecL2tpScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenVpnIPsecL2tpScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openVpnIPsecL2tpScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openVpnSstpScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenVpnSstpScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openVpnSstpScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openVpnPptpScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenVpnPptpScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openVpnPptpScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCifsScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenCifsScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openCifsScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openAfpScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenAfpScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openAfpScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUdpProxyScreen(
        deviceModel: DeviceModel
    ) {
        val command = OpenUdpProxyScreenCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUdpProxyScreen(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * pos is stored and passed on unchanged, and nothing here checks it against any list. Each
     * call's value reaches the view exactly as given.
     */
    override fun notifyItemChange(
        pos: kotlin.Int
    ) {
        val command = NotifyItemChangeCommand(pos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.notifyItemChange(pos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A stats dialog requested while detached opens on the next attach and is then removed from
     * the queue.
     */
    override fun openStatDialog() {
        val command = OpenStatDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openStatDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close is declared in IScreen and handled the same way here. A close requested while no view
     * is attached is held and closes the view that attaches next.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message text is captured in the command now. If no view is attached, the error is shown
     * once on the next attach.
     */
    override fun showError(
        message: kotlin.String
    ) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload takes a resource id rather than text, and ShowError1Command hands the same id
     * to the view.
     */
    override fun showError(
        resourceId: kotlin.Int
    ) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Even without arguments each call builds a fresh ShowError2Command, so two calls made while
     * detached show the error twice on attach.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by ShowError3Command until a view applies it, so it stays referenced
     * for as long as no view is attached.
     */
    override fun showError(
        error: Throwable
    ) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads are one-shot. A toast requested while detached appears once when
     * the next view attaches and is not repeated on later attaches.
     */
    override fun showToast(
        resId: kotlin.Int
    ) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(
        msg: kotlin.String
    ) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-shot. It is not kept for replay, and queuing it
     * removes no queued showLoading or hideLoading entry.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showTitle is one-shot, so a view that attaches after the title has been applied does not get
     * the title from this queue.
     */
    override fun showTitle(
        title: kotlin.String
    ) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes an earlier command of the same class before adding the new
     * one. ShowLoading and HideLoading are different classes, so both can be queued and are
     * replayed in queue order, which makes the later call win. For example, show, hide, show gives
     * [hide, show], and that replays to a visible loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hide after show leaves [show, hide] in the queue, and a view that attaches then replays both
     * and ends with loading hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(
        event: AnalyticsHelper.EVENT
    ) {
        // The logEvent(event) command is one-shot. It is applied once, by the views attached now
        // or by the first view to attach, so the event is logged only once in total.
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(
        event: AnalyticsHelper.EVENT,
        value: kotlin.Int
    ) {
        // The two-argument form is one-shot the same way.
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The url string is stored as given and opened once by whichever view receives the command.
     */
    override fun openUrl(
        url: kotlin.String
    ) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(
        label: kotlin.String,
        copiedText: kotlin.String
    ) {
        // Under OneExecutionStateStrategy the copy request runs once and is then dropped. Views that
        // attach afterwards do not copy the text again.
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(
        label: kotlin.String,
        copiedText: kotlin.String,
        toastMessageId: kotlin.Int
    ) {
        // This is one-shot like the two-argument form, so the toast is shown only once.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the intents array, and all the intents are passed to the
     * view in one call, once.
     */
    override fun startActivities(
        intents: kotlin.Array<out android.content.Intent>
    ) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A single Intent is started once. If several are requested while detached, each one starts in
     * call order on attach.
     */
    override fun startActivity(
        intent: android.content.Intent
    ) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command carries the call's arguments and replays them in apply. The string is the
     * command's tag, and the class literal picks the strategy that beforeApply and afterApply use.
     */
    inner class ShowApplicationsCommand(
        val data: List<ApplicationsListItemWrapper>
    ) : ViewCommand<IApplicationsScreen>(
        "showApplications",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply uses the stored data, which is how a view attaching after the call still receives
         * the newest list.
         */
        override fun apply(view: IApplicationsScreen) {
            view.showApplications(data)
        }
    }

    /**
     * StartAddApplicationCommand has no fields, so every queued instance does the same thing when
     * it is replayed.
     */
    inner class StartAddApplicationCommand : ViewCommand<IApplicationsScreen>(
        "startAddApplication",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.startAddApplication()
        }
    }

    inner class OpenTorrentScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openTorrentScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openTorrentScreen(deviceModel)
        }
    }

    inner class OpenDlnaScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openDlnaScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openDlnaScreen(deviceModel)
        }
    }

    inner class OpenWebDavScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openWebDavScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openWebDavScreen(deviceModel)
        }
    }

    inner class OpenSFTPScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openSFTPScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openSFTPScreen(deviceModel)
        }
    }

    inner class OpenFTPScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openFTPScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openFTPScreen(deviceModel)
        }
    }

    inner class OpenTorrentSettingsScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openTorrentSettingsScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openTorrentSettingsScreen(deviceModel)
        }
    }

    inner class OpenVpnIPsecScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openVpnIPsecScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openVpnIPsecScreen(deviceModel)
        }
    }

    inner class OpenVpnIKEv2ScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openVpnIKEv2Screen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openVpnIKEv2Screen(deviceModel)
        }
    }

    inner class OpenVpnIPsecL2tpScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openVpnIPsecL2tpScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openVpnIPsecL2tpScreen(deviceModel)
        }
    }

    inner class OpenVpnSstpScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openVpnSstpScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openVpnSstpScreen(deviceModel)
        }
    }

    inner class OpenVpnPptpScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openVpnPptpScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openVpnPptpScreen(deviceModel)
        }
    }

    inner class OpenCifsScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openCifsScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openCifsScreen(deviceModel)
        }
    }

    inner class OpenAfpScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openAfpScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openAfpScreen(deviceModel)
        }
    }

    inner class OpenUdpProxyScreenCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IApplicationsScreen>(
        "openUdpProxyScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openUdpProxyScreen(deviceModel)
        }
    }

    /**
     * Holds the row position given to notifyItemChange until a view applies it.
     */
    inner class NotifyItemChangeCommand(
        val pos: kotlin.Int
    ) : ViewCommand<IApplicationsScreen>(
        "notifyItemChange",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.notifyItemChange(pos)
        }
    }

    inner class OpenStatDialogCommand : ViewCommand<IApplicationsScreen>(
        "openStatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openStatDialog()
        }
    }

    inner class CloseCommand : ViewCommand<IApplicationsScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.close()
        }
    }

    /**
     * ShowErrorCommand, ShowError1Command, ShowError2Command and ShowError3Command share the tag
     * "showError". They differ in class and in which overload apply calls.
     */
    inner class ShowErrorCommand(
        val message: kotlin.String
    ) : ViewCommand<IApplicationsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
        val resourceId: kotlin.Int
    ) : ViewCommand<IApplicationsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IApplicationsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IApplicationsScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: kotlin.Int
    ) : ViewCommand<IApplicationsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: kotlin.String
    ) : ViewCommand<IApplicationsScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IApplicationsScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: kotlin.String
    ) : ViewCommand<IApplicationsScreen>(
        "showTitle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showTitle(title)
        }
    }

    /**
     * This is one of only three commands here with AddToEndSingleStrategy. A queued instance is
     * replaced by the next showLoading and is kept after afterApply so later views replay it.
     */
    inner class ShowLoadingCommand : ViewCommand<IApplicationsScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.showLoading()
        }
    }

    /**
     * HideLoadingCommand is its own class, so it replaces only an earlier HideLoadingCommand and
     * never a queued ShowLoadingCommand.
     */
    inner class HideLoadingCommand : ViewCommand<IApplicationsScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.hideLoading()
        }
    }

    /**
     * One-shot: applied once, then removed by afterApply.
     */
    inner class LogEventCommand(
        val event: AnalyticsHelper.EVENT
    ) : ViewCommand<IApplicationsScreen>(
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.logEvent(event)
        }
    }

    /**
     * LogEvent1Command keeps the event and its Int value together so that both reach the view
     * unchanged.
     */
    inner class LogEvent1Command(
        val event: AnalyticsHelper.EVENT,
        val value: kotlin.Int
    ) : ViewCommand<IApplicationsScreen>(
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(
        val url: kotlin.String
    ) : ViewCommand<IApplicationsScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.openUrl(url)
        }
    }

    /**
     * One-shot: applied once, then removed by afterApply.
     */
    inner class CopyToClipboardCommand(
        val label: kotlin.String,
        val copiedText: kotlin.String
    ) : ViewCommand<IApplicationsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId is stored with the label and text so the view gets all three in the same
     * single call.
     */
    inner class CopyToClipboard1Command(
        val label: kotlin.String,
        val copiedText: kotlin.String,
        val toastMessageId: kotlin.Int
    ) : ViewCommand<IApplicationsScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Array<out Intent> type accepts arrays whose element type is a subtype of Intent, and the
     * array is handed to the view as it was received.
     */
    inner class StartActivitiesCommand(
        val intents: kotlin.Array<out android.content.Intent>
    ) : ViewCommand<IApplicationsScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: android.content.Intent
    ) : ViewCommand<IApplicationsScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IApplicationsScreen) {
            view.startActivity(intent)
        }
    }

}
