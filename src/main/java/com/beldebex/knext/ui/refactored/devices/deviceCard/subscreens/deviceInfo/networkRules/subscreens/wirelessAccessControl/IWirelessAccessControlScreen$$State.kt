/*
 * Buffers and forwards calls for the wireless access control screen, so a presenter can call it
 * whether or not a view is attached. Each interface method wraps its arguments in a command
 * object. It then lets the Moxy command queue decide, through the command's strategy, whether to
 * keep, replace or drop that command, and calls the same method on every attached view. Queued
 * commands are replayed onto views that attach later, so state such as the loading indicator,
 * title and segment data survives view recreation, while dialogs, toasts and navigation are
 * delivered once and then removed. Each inner command class pairs a tag with a strategy, and these
 * must stay in step with the annotations on the screen interface.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlDeviceListItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the screen interface itself, so the presenter holds this object as its view. The only
 * state is the inherited set of attached views and the viewCommands queue, and every override
 * below follows the same four steps in the same order.
 */
class `IWirelessAccessControlScreen$$State` : MvpViewState<IWirelessAccessControlScreen>(), IWirelessAccessControlScreen {

    override fun showToast(msg: String) {
        // The command captures the arguments so the same call can be replayed later on a view that
        // was not attached yet.
        val command = ShowToast1Command(msg)
        // beforeApply runs first, even with no view attached, so the strategy can queue this
        // command for later delivery; a one-shot toast therefore waits in the queue until some
        // view receives it.
        viewCommands.beforeApply(command)
        // With no views attached the method stops here, leaving the command queued and skipping
        // afterApply, so nothing is treated as delivered.
        if (hasNotView()) return
        // Every attached view gets the direct call; the lambda parameter carries the interface's
        // name but is a single view instance.
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showToast(msg)
        }
        // afterApply lets the strategy clean up after delivery; for a one-shot command it removes
        // the command from the queue, so a view attaching later does not show the toast a second
        // time.
        viewCommands.afterApply(command)
    }

    override fun close() {
        // Closing is one-shot: if it is requested while no view is attached, it waits in the
        // queue, closes the first view that attaches and is then dropped.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.close()
        }
        viewCommands.afterApply(command)
    }

    override fun setStatusBarColor(resId: Int) {
        // The status bar colour stays in the queue and replaces any earlier colour command, so a
        // recreated view receives only the latest resource id.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        // This overload and the other three showError overloads each build their own command
        // class, so each keeps its own arguments while all four share the showError tag.
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        // A one-shot command, so unlike showLoading it is not restored when a view is recreated
        // after delivery.
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // The resource-id toast uses a different command class from the string toast; both are
        // one-shot, so neither removes the other from the queue.
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The command holds the Throwable until delivery, so an error reported while no view is
        // attached still reaches the next view that attaches.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // showLoading and hideLoading use different command classes, and the single-per-class
        // strategy only evicts the same class. After showLoading, hideLoading, showLoading with no
        // view, the first showLoading is removed and the queue replays hideLoading then
        // showLoading, ending with the indicator shown.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // Only the most recent title is kept for replay; earlier title commands are removed when
        // this one is queued.
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showMethodsData(currentMethod: String) {
        // Kept for replay with one entry, so a recreated view shows the method string from the
        // last call only.
        val command = ShowMethodsDataCommand(currentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showMethodsData(currentMethod)
        }
        viewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        // Carries no arguments and replaces its earlier copy, so a newly attached view gets
        // exactly one refresh call no matter how many were made before it attached.
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectSegmentDialog(values: List<String>, selection: Int) {
        // The values list and selected index are captured as given; being one-shot, the dialog is
        // not shown again when the view is recreated after delivery.
        val command = ShowSelectSegmentDialogCommand(values, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showSelectSegmentDialog(values, selection)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoWifiMessage() {
        // Show and hide of the no-Wi-Fi message share the tag noWifiMessage under a tag-based
        // strategy, so each one evicts the other from the queue: after show then hide, only the
        // hide is left to replay.
        val command = ShowNoWifiMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showNoWifiMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showSegmentData(currentSelectedSegment: String) {
        // Kept per command class, so the latest selected segment is what a newly attached view
        // shows.
        val command = ShowSegmentDataCommand(currentSelectedSegment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showSegmentData(currentSelectedSegment)
        }
        viewCommands.afterApply(command)
    }

    override fun showDevicesList() {
        // One-shot here, unlike showDevicesForSegment, so a new view gets the device list contents
        // replayed but not this call.
        val command = ShowDevicesListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showDevicesList()
        }
        viewCommands.afterApply(command)
    }

    override fun hideNoWifiMessage() {
        // Queuing the hide removes any queued show with the same tag, so a view that attaches
        // later does not display the message and then hide it.
        val command = HideNoWifiMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.hideNoWifiMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showAddDeviceDialog(alreadyRegisteredMacList: List<String>, alreadyRegisteredHostnameList: List<String>) {
        // Both lists are captured together so the dialog opened on a later view gets the same
        // registered MAC and hostname lists as the call that requested it.
        val command = ShowAddDeviceDialogCommand(alreadyRegisteredMacList, alreadyRegisteredHostnameList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showAddDeviceDialog(alreadyRegisteredMacList, alreadyRegisteredHostnameList)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectMethodDialog(methodsList: List<String>, selectedItemPos: Int) {
        // The selected position is passed through unchanged; no range check is made against
        // methodsList here.
        val command = ShowSelectMethodDialogCommand(methodsList, selectedItemPos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showSelectMethodDialog(methodsList, selectedItemPos)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // One-shot: a URL requested with no view attached is opened once by the next attaching
        // view.
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        // The Intent is delivered once; with no view attached it is queued and the activity starts
        // when a view next attaches.
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // The array is held by the command as passed and handed to the view in a single call.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        // Both copy overloads are one-shot and tagged copyToClipboard, but each has its own
        // command class and argument set.
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // The toast message id travels with the copied text so the view can confirm the copy in
        // one call.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        // Logging uses the skip strategy, so the command is never stored: with no view attached
        // the event is dropped rather than logged later.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        // Same skip behaviour as the one-argument overload; the value is lost if no view is
        // attached at call time.
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDevicesForSegment(hosts: MutableList<WirelessAccessControlDeviceListItemWrapper.DeviceItem>) {
        // The command keeps the caller's list object rather than a snapshot, so changes made to
        // that list after this call are what a replay shows; only the latest such command is kept.
        val command = ShowDevicesForSegmentCommand(hosts)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ IWirelessAccessControlScreen ->
            IWirelessAccessControlScreen.showDevicesForSegment(hosts)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag and the second is the strategy class the queue
     * consults in beforeApply and afterApply.
     */
    inner class ShowToast1Command(val msg: String)
        : ViewCommand<IWirelessAccessControlScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        /**
         * apply is what the queue calls when replaying onto a newly attached view, so it must
         * invoke the same interface method with the stored arguments.
         */
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showToast(msg)
        }
    }

    inner class CloseCommand : ViewCommand<IWirelessAccessControlScreen>("close",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.close()
        }
    }

    /**
     * Uses the keep-latest strategy, matching the setStatusBarColor override's replay behaviour.
     */
    inner class SetStatusBarColorCommand(val resId: Int)
        : ViewCommand<IWirelessAccessControlScreen>("setStatusBarColor",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.setStatusBarColor(resId)
        }
    }

    inner class ShowError2Command : ViewCommand<IWirelessAccessControlScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showError()
        }
    }

    inner class ShowLoadingAnywayCommand
        : ViewCommand<IWirelessAccessControlScreen>("showLoadingAnyway",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowSnackBarCommand(val msg: String)
        : ViewCommand<IWirelessAccessControlScreen>("showSnackBar",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int)
        : ViewCommand<IWirelessAccessControlScreen>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showToast(resId)
        }
    }

    /**
     * Shares the showError tag with three other command classes; one-shot delivery means the tag
     * does not cause them to replace each other.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IWirelessAccessControlScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showError(error)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IWirelessAccessControlScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IWirelessAccessControlScreen>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showError(message)
        }
    }

    /**
     * A separate class from HideLoadingCommand, which is why the two never evict each other in the
     * queue.
     */
    inner class ShowLoadingCommand
        : ViewCommand<IWirelessAccessControlScreen>("showLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String)
        : ViewCommand<IWirelessAccessControlScreen>("showTitle",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showTitle(title)
        }
    }

    inner class HideLoadingCommand
        : ViewCommand<IWirelessAccessControlScreen>("hideLoading",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.hideLoading()
        }
    }

    inner class ShowMethodsDataCommand(val currentMethod: String)
        : ViewCommand<IWirelessAccessControlScreen>("showMethodsData",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showMethodsData(currentMethod)
        }
    }

    inner class OnDataChangedCommand
        : ViewCommand<IWirelessAccessControlScreen>("onDataChanged",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.onDataChanged()
        }
    }

    inner class ShowSelectSegmentDialogCommand(val values: List<String>, val selection: Int)
        : ViewCommand<IWirelessAccessControlScreen>("showSelectSegmentDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showSelectSegmentDialog(values, selection)
        }
    }

    /**
     * The tag is noWifiMessage rather than the method name, matching the interface annotation so
     * that show and hide evict each other.
     */
    inner class ShowNoWifiMessageCommand : ViewCommand<IWirelessAccessControlScreen>("noWifiMessage",
        AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showNoWifiMessage()
        }
    }

    /**
     * Must keep the same tag as ShowNoWifiMessageCommand, or both could stay queued and replay in
     * order.
     */
    inner class HideNoWifiMessageCommand : ViewCommand<IWirelessAccessControlScreen>("noWifiMessage",
        AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.hideNoWifiMessage()
        }
    }

    inner class ShowSegmentDataCommand(val currentSelectedSegment: String)
        : ViewCommand<IWirelessAccessControlScreen>("showSegmentData",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showSegmentData(currentSelectedSegment)
        }
    }

    inner class ShowDevicesListCommand
        : ViewCommand<IWirelessAccessControlScreen>("showDevicesList",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showDevicesList()
        }
    }

    inner class ShowAddDeviceDialogCommand(
            val alreadyRegisteredMacList: List<String>,
            val alreadyRegisteredHostnameList: List<String>)
        : ViewCommand<IWirelessAccessControlScreen>("showAddDeviceDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showAddDeviceDialog(alreadyRegisteredMacList, alreadyRegisteredHostnameList)
        }
    }

    inner class ShowSelectMethodDialogCommand(val methodsList: List<String>, val selectedItemPos: Int)
        : ViewCommand<IWirelessAccessControlScreen>("showSelectMethodDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showSelectMethodDialog(methodsList, selectedItemPos)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String)
        : ViewCommand<IWirelessAccessControlScreen>("showInfoDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<IWirelessAccessControlScreen>("openUrl",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.openUrl(url)
        }
    }

    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<IWirelessAccessControlScreen>("startActivity",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>)
        : ViewCommand<IWirelessAccessControlScreen>("startActivities",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.startActivities(intents)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<IWirelessAccessControlScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(
            val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<IWirelessAccessControlScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue entirely, so apply is only reached through
     * direct delivery, never by replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT)
        : ViewCommand<IWirelessAccessControlScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int)
        : ViewCommand<IWirelessAccessControlScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.logEvent(event, value)
        }
    }

    /**
     * Stores the mutable list by reference; the keep-latest strategy means a later call replaces
     * this command in the queue.
     */
    inner class ShowDevicesForSegmentCommand(
            val hosts: MutableList<WirelessAccessControlDeviceListItemWrapper.DeviceItem>)
        : ViewCommand<IWirelessAccessControlScreen>("showDevicesForSegment",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWirelessAccessControlScreen) {
            view.showDevicesForSegment(hosts)
        }
    }
}
