/*
 * Records each call a presenter makes on a WispEditorScreen as a command object, hands it to the
 * inherited viewCommands queue, and then runs the same call on every currently attached view. The
 * queue lets a view that attaches later, for instance a recreated screen, be brought up to date by
 * replaying the commands still held, through each command's apply. The strategy class given to a
 * command sets what stays held: AddToEndSingleStrategy keeps only the newest command of that
 * class, OneExecutionStateStrategy drops a command once a view has received it, and SkipStrategy
 * never queues. Each override follows the same four steps in the same order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.content.Intent

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.AvailableWiFiNetworksModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState, which supplies views, hasNotView() and viewCommands, and implements
 * WispEditorScreen, so a presenter can call this object just as it would call a screen. Zero, one
 * or several views may be attached at a time, and each override works the same way in every case:
 * it queues the command first and then serves whatever views are present.
 */
class `WispEditorScreen$$State` : MvpViewState<WispEditorScreen>(), WispEditorScreen {
    /**
     * One-execution, like setBssid and setDescription. A null ssid is stored as null and forwarded
     * as null, with no default put in its place. If no view is attached, the command waits in the
     * queue, reaches the first view that attaches, and then leaves the queue.
     */
    override fun setSsid(ssid: String?) {
        // The command object is built even when no view exists, because the queue needs something
        // it can replay later through apply.
        val command = SetSsidCommand(ssid)
        // beforeApply must run before the hasNotView check. It is the step where the strategy
        // places the command in the queue. If it were moved below the early return, every call
        // made while the screen is detached would be lost rather than replayed on attach.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and skips afterApply. That is what keeps a
        // one-execution command in the queue until a view attaches and receives it through replay.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call directly on its own method, not through the command's
        // apply; apply is used only when the queue is replayed to a view that attaches later.
        for (view in views) {
            view.setSsid(ssid)
        }
        // afterApply runs only after all attached views were served. For a one-execution command
        // it takes the command out of the queue, so a view attaching afterwards never sees this
        // ssid again. AddToEndSingle commands are left in the queue by this step.
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle, unlike every other show…Dialog method in this class, which are
     * one-execution. The newest list replaces any earlier queued one and is replayed to each newly
     * attached view until another call of this method replaces it. An empty list is queued and
     * delivered like any other.
     */
    override fun showAvailableWiFiNetworksDialog(list: List<AvailableWiFiNetworksModel>) {
        val command = ShowAvailableWiFiNetworksDialogCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAvailableWiFiNetworksDialog(list)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Has its own command class, so it does not remove a queued
     * ShowAvailableWiFiNetworksDialogCommand. Example: show(list A) and then dismiss leave the
     * queue holding show A followed by dismiss, so a view attaching afterwards opens the dialog
     * and then closes it. A further show(list B) removes show A and appends B after dismiss, so
     * replay ends with B shown.
     */
    override fun dismissAvailableWiFiNetworksDialog() {
        val command = DismissAvailableWiFiNetworksDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissAvailableWiFiNetworksDialog()
        }
        viewCommands.afterApply(command)

    }

    /**
     * setOrder keeps its latest string queued for replay, while showOrderDialog below is delivered
     * once. A reattached view therefore gets the current order value but not the selection dialog.
     */
    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOrder(order)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The list may be null and is forwarded as null. selected is not checked against the list size
     * here, so any range rule for it belongs to the view. If this is requested while detached, the
     * dialog opens on the next attach; once shown, it is not reopened by later attaches.
     */
    override fun showOrderDialog(list: List<String>?, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Handled like setSsid. The bssid, null included, reaches the views attached now, or else the
     * first view to attach, and is then dropped from the queue.
     */
    override fun setBssid(bssid: String?) {
        val command = SetBssidCommand(bssid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBssid(bssid)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Its command uses AddToEndSingleTagStrategy imported from the app's core.moxy package, not
     * one of the moxy library strategies used by most other commands here. How earlier setSchedule
     * commands in the queue are treated therefore follows that class.
     */
    override fun setSchedule(schedule: String?) {
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSchedule(schedule)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The list argument is stored in the command field named schedules and passed back in the same
     * position on replay. One-execution: the dialog opens once, either on the views present now or
     * on the next view to attach.
     */
    override fun showScheduleDialog(list: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScheduleDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Both arguments may be null and are forwarded exactly as given. One-execution, so a request
     * made while no view is attached opens the editor when a view attaches, and only that one
     * time.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel?, currentSchedule: String?) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The nullable list and the unchecked index are forwarded as given. Delivered once, like the
     * other option dialogs that go through OneExecutionStateStrategy.
     */
    override fun showStandbyModeDialog(list: List<String>?, selected: Int) {
        val command = ShowStandbyModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStandbyModeDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Uses the same AddToEndSingleTagStrategy as setSchedule, so both follow that class's queue
     * rule rather than the by-class replacement of AddToEndSingleStrategy.
     */
    override fun setStandbyMode(standbyMode: StandbyMode) {
        val command = SetStandbyModeCommand(standbyMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyMode(standbyMode)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The timeout arrives as a String and is passed on without parsing. It is one-execution, while
     * the standby visibility setters below are AddToEndSingle. A view attaching after delivery is
     * told again whether the field is visible, but it does not receive the timeout text from the
     * queue.
     */
    override fun setStandbyRetryTimeout(timeoutInSeconds: String) {
        val command = SetStandbyRetryTimeoutCommand(timeoutInSeconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyRetryTimeout(timeoutInSeconds)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle keeps only the newest command of this class. Example:
     * setStandbyVisibility(true) followed by setStandbyVisibility(false) leaves just the false
     * command queued, so a view attaching later receives false only.
     */
    override fun setStandbyVisibility(visible: Boolean) {
        val command = SetStandbyVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Each visibility setter has its own command class. Queuing this flag never replaces the flag
     * from setStandbyVisibility or setStandbyRetryTimeoutVisibility, and replay delivers all
     * three.
     */
    override fun setStandbyModeVisibility(visible: Boolean) {
        val command = SetStandbyModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyModeVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Replayed with its latest value. The timeout text it governs is not replayed, as noted on
     * setStandbyRetryTimeout.
     */
    override fun setStandbyRetryTimeoutVisibility(visible: Boolean) {
        val command = SetStandbyRetryTimeoutVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyRetryTimeoutVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle, so the last boolean passed is the one a newly attached view receives.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        val command = SetStatDividerVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStatDividerVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution: a mask dialog requested while detached appears once on the next attach. The
     * nullable list and the selected index go through unchanged.
     */
    override fun showIpv4MaskDialog(list: List<String>?, selected: Int) {
        val command = ShowIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showIpv4MaskDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Has a separate class from the mask dialog, so queuing one never removes the other. If both
     * are requested while detached, both open on attach, in the order they were called.
     */
    override fun showIpv4ModeDialog(list: List<String>?, selected: Int) {
        val command = ShowIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showIpv4ModeDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The IPv4 visibility setters from here through setIpv4InboundTtlVisibility are all
     * AddToEndSingle, each with its own class. The queue therefore holds at most one flag per
     * field, and a new view receives the latest flag for every field that was set.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4Visibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Only the newest flag of this class stays queued; earlier calls are removed when a new one
     * arrives.
     */
    override fun setIpv4ModeVisibility(visible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ModeVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The visibility of the address field is replayed, but the address value from setIpv4IpAddress
     * is one-execution. A reattached view may show the field without the queue refilling it.
     */
    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4MaskVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Replayed like the other IPv4 visibility flags; the gateway value itself is one-execution.
     */
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DefaultGatewayVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Separate class from setIpv4DnsVisibility, so both flags can be queued side by side and
     * replayed in the order of their latest calls.
     */
    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsListVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * This visibility flag is replayed, whereas the checkbox value from setIpv4IgnoreDns is
     * delivered only once.
     */
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4OutboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4InboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Busy lists are AddToEndSingle: each call replaces the previously queued list, so replay
     * delivers only the newest. An empty list is queued too and, being the newest, replaces a
     * non-empty one.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyIpAddressList(list)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Carries OneInterfaceNetworkPart entries instead of strings. Its own class keeps it apart
     * from setIpv4BusyIpAddressList in the queue, so both lists can be pending at once.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyIpAddressOneInterfaceList(list)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The gateway busy list is queued separately from the address busy lists and keeps only its
     * newest value for replay.
     */
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyGatewayIpAddressList(list)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Queued entries are replaced by command class, not by position. Example: a call for position
     * 0 with list A and then one for position 1 with list B leave only the position-1 command
     * queued. A view attaching later receives B for position 1 and nothing for position 0.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyDnsIpAddressList(position, list)
        }
        viewCommands.afterApply(command)

    }

    /**
     * ipAddressPart and maskPart are stored in the command as address and mask, and passed back in
     * the same order on replay. Only the newest pair is kept.
     */
    override fun setIpv4ValidGatewayParam(ipAddressPart: String, maskPart: String) {
        val command = SetIpv4ValidGatewayParamCommand(ipAddressPart, maskPart)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ValidGatewayParam(ipAddressPart, maskPart)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The mode text is AddToEndSingle and so is replayed, as is the subnet mask. The address,
     * remote address, gateway, DNS list, ignore flag and TTL values below are one-execution: they
     * reach only the views attached at the call or the first view to attach afterwards.
     */
    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4Mode(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Only the latest mask passed here stays queued for a view that attaches later.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ValidAddressMaskParam(mask)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution. A view that attaches after this was delivered gets no address from the queue,
     * even though setIpv4IpAddressVisibility is replayed to it.
     */
    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddress(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Unlike the neighbouring IPv4 values, the subnet mask is AddToEndSingle. It is replayed to a
     * reattached view even after setIpv4IpAddress was delivered and dropped.
     */
    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpSubnetMask(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution, so it is delivered once to current views or to the next view to attach, then
     * removed.
     */
    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4RemoteIpAddress(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once, then removed from the queue by afterApply, or by the replay step if no view
     * was attached at the call.
     */
    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpDefaultGateway(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The list is held as the caller passed it, since Kotlin does not copy it. If a caller changes
     * a mutable list before a queued command is replayed, the view receives the changed contents.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsList(dnsList)
        }
        viewCommands.afterApply(command)

    }

    /**
     * enabled is delivered once, while the related setIpv4IgnoreRemoteDnsVisibility flag is
     * replayed to every newly attached view.
     */
    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IgnoreDns(enabled)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The TTL arrives as text and is forwarded without parsing or range checks. Delivered once.
     */
    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4OutboundTtl(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same handling as the outbound TTL: unparsed text, one-execution.
     */
    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4InboundTtl(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle with no arguments, so repeated calls leave a single queued command. It has a
     * different class from SetUnchangedDataStatusCommand. The sequence onDataChanged,
     * setUnchangedDataStatus, onDataChanged leaves setUnchangedDataStatus followed by
     * onDataChanged, and replay runs them in that order.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution option dialog; the nullable list and the index are forwarded untouched.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>?, selected: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInetIpv6ConfigurationDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The IPv6 visibility setters from here through setIpv6IgnoreRemoteDnsVisibility are
     * AddToEndSingle with one class each, so every field's latest flag is replayed.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Visibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Note the capitalised IPv6 in this method and its command class; the tag string matches the
     * method name as written.
     */
    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIPv6ConfigurationVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6AddressVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6PrefixVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DefaultGatewayVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsListVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The configuration string is replayed (AddToEndSingle). The address, prefix, gateway, DNS
     * list and ignore flag that follow are one-execution and are not replayed after delivery.
     */
    override fun setIpv6Configuration(configuration: String) {
        val command = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Configuration(configuration)
        }
        viewCommands.afterApply(command)

    }

    override fun setIpv6Address(address: String) {
        val command = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Address(address)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once. A view attaching later relies on setIpv6PrefixLength, which is replayed, but
     * receives no prefix value from the queue.
     */
    override fun setIpv6Prefix(prefix: String) {
        val command = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Prefix(prefix)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution, forwarded unchanged.
     */
    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val command = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DefaultGateway(defaultGateway)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same reference behaviour as setIpv4DnsList: the list is queued as passed, without a copy.
     */
    override fun setIpv6DnsList(dnsList: List<String>) {
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsList(dnsList)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once, although setIpv6IgnoreRemoteDnsVisibility is replayed.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6IgnoreRemoteDns(isChecked)
        }
        viewCommands.afterApply(command)

    }

    override fun setWispData(
        wifiType: WifiNetworkInfo.WifiType,
        profile: WispManagerProfile,
        isRouterInAdditionalModeWithoutMws: Boolean?
    ) {
        val command = SetWispDataCommand(wifiType, profile, isRouterInAdditionalModeWithoutMws)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWispData(wifiType, profile, isRouterInAdditionalModeWithoutMws)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution with no arguments. It runs on the views attached now, or once on the next view
     * to attach, and is not repeated for views that attach after that.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDataChangeListeners()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once; it does not clear queued onDataChanged or setUnchangedDataStatus commands,
     * which belong to other classes.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDataSaved()
        }
        viewCommands.afterApply(command)

    }

    /**
     * errorRes is forwarded without checks. One-execution, so an error raised while detached is
     * shown on attach and not again.
     */
    override fun showSsidError(errorRes: Int) {
        val command = ShowSsidErrorCommand(errorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSsidError(errorRes)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same one-execution delivery as showSsidError.
     */
    override fun showWpaPasswordError(errorRes: Int) {
        val command = ShowWpaPasswordErrorCommand(errorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWpaPasswordError(errorRes)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution commands are not merged. Example: errors for keys 1 and 3 raised while
     * detached are both queued, delivered on attach in that order, and then removed. Compare
     * setIpv4DnsAddressError, where only the last index survives.
     */
    override fun showWepKeyError(wepKeyId: Int, errorRes: Int) {
        val command = ShowWepKeyErrorCommand(wepKeyId, errorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWepKeyError(wepKeyId, errorRes)
        }
        viewCommands.afterApply(command)

    }

    /**
     * securityList and selected are forwarded as given; the dialog opens once.
     */
    override fun showWifiSecurityDialog(securityList: List<String>, selected: Int) {
        val command = ShowWifiSecurityDialogCommand(securityList, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWifiSecurityDialog(securityList, selected)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The selected text is AddToEndSingle and replayed, while onWifiSecurityChanged below is
     * one-execution. A view attaching later therefore receives the selected text but not the
     * change callback.
     */
    override fun setWifiSecuritySelectedItem(security: String) {
        val command = SetWifiSecuritySelectedItemCommand(security)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWifiSecuritySelectedItem(security)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Carries a WifiNetworkSecurity value and is delivered once.
     */
    override fun onWifiSecurityChanged(type: WifiNetworkInfo.WifiNetworkSecurity) {
        val command = OnWifiSecurityChangedCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onWifiSecurityChanged(type)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The WPS setters from here through setWpsTimeLeftValue are AddToEndSingle, each with its own
     * class, so a new view receives the latest state of each.
     */
    override fun setWpsRunVisibility(visible: Boolean) {
        val command = SetWpsRunVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsRunVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Kept separate from the visibility flag: a button can be replayed as visible but disabled if
     * those were the latest values.
     */
    override fun setWpsRunEnabled(enabled: Boolean) {
        val command = SetWpsRunEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsRunEnabled(enabled)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The message text is replayed separately from setWpsRunMessageVisibility; each keeps its own
     * latest value.
     */
    override fun setWpsRunMessage(message: String) {
        val command = SetWpsRunMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsRunMessage(message)
        }
        viewCommands.afterApply(command)

    }

    override fun setWpsRunMessageVisibility(visible: Boolean) {
        val command = SetWpsRunMessageVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsRunMessageVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setWpsStopVisibility(visible: Boolean) {
        val command = SetWpsStopVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsStopVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        val command = SetWpsTimeLeftVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsTimeLeftVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * progress and max are stored as the fields left and duration and forwarded in the same
     * positions. Only the latest reading is queued: calls with progress 90 and then 85, both with
     * max 120, leave only (85, 120) for a view that attaches later. Nothing here relates progress
     * to max.
     */
    override fun setWpsTimeLeftValue(time: String, progress: Int, max: Int) {
        val command = SetWpsTimeLeftValueCommand(time, progress, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWpsTimeLeftValue(time, progress, max)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Its order relative to onDataChanged decides which of the two a replaying view applies last,
     * as traced at onDataChanged.
     */
    override fun setUnchangedDataStatus() {
        val command = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUnchangedDataStatus()
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution; a null description is forwarded as null.
     */
    override fun setDescription(description: String?) {
        val command = SetDescriptionCommand(description)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDescription(description)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The ping check visibility setters from here through setPingCheckPortVisibility are
     * AddToEndSingle, one class each, with the latest flag replayed.
     */
    override fun setPingCheckVisibility(isVisible: Boolean) {
        val command = SetPingCheckVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckVisibility(isVisible)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckIntervalVisibility(isVisible: Boolean) {
        val command = SetPingCheckIntervalVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckIntervalVisibility(isVisible)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckFailsVisibility(isVisible: Boolean) {
        val command = SetPingCheckFailsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckFailsVisibility(isVisible)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckAddressVisibility(isVisible: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckAddressVisibility(isVisible)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckPortVisibility(isVisible: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckPortVisibility(isVisible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The nullable PingCheck and the flag travel in one command, so a newer call replaces both at
     * once. A null pingCheckInfo is queued and replayed as null.
     */
    override fun setPingCheckInfo(
        pingCheckInfo: PingCheck?,
        deviceModelHasPingCheckTlsTcp: Boolean
    ) {
        val command = SetPingCheckInfoCommand(pingCheckInfo, deviceModelHasPingCheckTlsTcp)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckInfo(pingCheckInfo, deviceModelHasPingCheckTlsTcp)
        }
        viewCommands.afterApply(command)

    }

    /**
     * indexOfElementInList is forwarded without checks; the dialog is shown once.
     */
    override fun showPingCheckDialog(list: List<String>, indexOfElementInList: Int) {
        val command = ShowPingCheckDialogCommand(list, indexOfElementInList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPingCheckDialog(list, indexOfElementInList)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Ping check values are AddToEndSingle: each field's latest text, null included, is replayed
     * to new views. The IPv4 and IPv6 values are handled differently, as one-execution.
     */
    override fun setPingCheck(info: String?) {
        val command = SetPingCheckCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheck(info)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckInterval(info: String?) {
        val command = SetPingCheckIntervalCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckInterval(info)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckFails(info: String?) {
        val command = SetPingCheckFailsCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckFails(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Address and port take non-null Strings, unlike the three setters above, and are replayed in
     * the same way.
     */
    override fun setPingCheckAddress(info: String) {
        val command = SetPingCheckAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckAddress(info)
        }
        viewCommands.afterApply(command)

    }

    override fun setPingCheckPort(info: String) {
        val command = SetPingCheckPortCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckPort(info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Replayed with the newest list. It has a separate class from setStat, so both lists can be
     * pending together.
     */
    override fun showParamList(pList: List<ConnectionParameter>) {
        val command = ShowParamListCommand(pList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showParamList(pList)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Replayed flag; the channel value from setChannelNumber is replayed too.
     */
    override fun setChannelNumberVisibility(visible: Boolean) {
        val command = SetChannelNumberVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setChannelNumberVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution dialog with the list and index forwarded unchanged.
     */
    override fun showChannelNumberDialog(list: List<String>, selected: Int) {
        val command = ShowChannelNumberDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChannelNumberDialog(list, selected)
        }
        viewCommands.afterApply(command)

    }

    override fun setChannelNumber(channel: String) {
        val command = SetChannelNumberCommand(channel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setChannelNumber(channel)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle: a newer statistics list replaces the queued one.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        val command = SetStatCommand(statList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStat(statList)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Every other visibility setter in this class is AddToEndSingle, but this one is
     * one-execution. The priority flag is not replayed to a view that attaches after delivery.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val command = SetPriorityVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPriorityVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution: a close issued while detached is delivered when a view next attaches, and
     * only then.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The showError overloads map to separate command classes that share the tag showError.
     * Because they are all one-execution, each call is queued and delivered on its own, and the
     * shared tag merges nothing.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once, independently of the other showError overloads.
     */
    override fun showError(messageId: Int) {
        val command = ShowError1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(messageId)
        }
        viewCommands.afterApply(command)

    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The Throwable is held by the queued command until it has been delivered.
     */
    override fun showError(throwable: Throwable) {
        val command = ShowError3Command(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(throwable)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Toasts are one-execution: one requested while detached appears on the next attach.
     */
    override fun showToast(resourceId: Int) {
        val command = ShowToastCommand(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(resourceId)
        }
        viewCommands.afterApply(command)

    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same one-execution delivery as the toasts.
     */
    override fun showSnackBar(msgText: String) {
        val command = ShowSnackBarCommand(msgText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackBar(msgText)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution, and independent of the showLoading and hideLoading commands queued for
     * replay.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The newest title is replayed to each newly attached view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)

    }

    /**
     * showLoading and hideLoading are different AddToEndSingle classes. Example: show, hide, show
     * leaves hide followed by show in the queue, so a reattached view ends in the shown state.
     * Show then hide leaves show followed by hide, so it ends hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)

    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)

    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. An event logged
     * while no view is attached is dropped, and events are never replayed to views that attach
     * later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same skip handling; paramValue is stored as the field value.
     */
    override fun logEvent(event: AppAnalytics.EVENT, paramValue: Int) {
        val command = LogEvent1Command(event, paramValue)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event, paramValue)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution: a dialog requested while detached opens once on attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered once; a url issued while detached is handed to the next view that attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)

    }

    /**
     * This overload and the one with toastMessageId use different classes but the same tag; both
     * are one-execution and queued independently.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)

    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The array is held by reference until delivery and is passed to the view as is.
     * One-execution.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)

    }

    /**
     * One-execution: an intent issued while detached starts when a view next attaches, once.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The newest color resource is replayed to each newly attached view.
     */
    override fun setStatusBarColor(resource: Int) {
        val command = SetStatusBarColorCommand(resource)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStatusBarColor(resource)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The flag is stored in the field named flags and replayed with its latest value only.
     */
    override fun setIpv6AddressValidationFlag(flag: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6AddressValidationFlag(flag)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Only the latest pair is replayed. Example: (48, 64) followed by (56, 64) leaves only (56,
     * 64) queued. Nothing here checks that the minimum is not above the maximum.
     */
    override fun setIpv6PrefixLength(minLength: Int, maxLength: Int) {
        val command = SetIpv6PrefixLengthCommand(minLength, maxLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6PrefixLength(minLength, maxLength)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle, like the other IPv4 visibility flags, although it is declared apart from
     * them.
     */
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4RemoteIpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)

    }

    /**
     * AddToEndSingle: the latest message stays queued and is applied again to each newly attached
     * view.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddressError(errorMsg)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The queue keeps one command of this class, whatever the index. Example: errors for index 0
     * and then index 2 leave only the index-2 error for replay.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsAddressError(index, errorMsg)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The string given to ViewCommand is the command's tag, and the class argument selects the
     * strategy. apply is reached only through replay, so it must call the same view method with
     * the same fields as the live path in the matching override.
     */
    inner class SetSsidCommand(val ssid: String?) :
        ViewCommand<WispEditorScreen>("setSsid", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setSsid(ssid)
        }
    }

    /**
     * Its strategy is what keeps the networks dialog replayable, unlike the one-execution dialog
     * commands.
     */
    inner class ShowAvailableWiFiNetworksDialogCommand(val list: List<AvailableWiFiNetworksModel>) :
        ViewCommand<WispEditorScreen>("showAvailableWiFiNetworksDialog", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showAvailableWiFiNetworksDialog(list)
        }
    }

    inner class DismissAvailableWiFiNetworksDialogCommand() :
        ViewCommand<WispEditorScreen>("dismissAvailableWiFiNetworksDialog", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.dismissAvailableWiFiNetworksDialog()
        }
    }

    inner class SetOrderCommand(val order: String) :
        ViewCommand<WispEditorScreen>("setOrder", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setOrder(order)
        }
    }

    inner class ShowOrderDialogCommand(val list: List<String>?, val selected: Int) :
        ViewCommand<WispEditorScreen>("showOrderDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showOrderDialog(list, selected)
        }
    }

    inner class SetBssidCommand(val bssid: String?) :
        ViewCommand<WispEditorScreen>("setBssid", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setBssid(bssid)
        }
    }

    /**
     * The strategy here is AddToEndSingleTagStrategy from the app's core.moxy package; the tag
     * string setSchedule is what it receives through the command.
     */
    inner class SetScheduleCommand(val schedule: String?) :
        ViewCommand<WispEditorScreen>("setSchedule", AddToEndSingleTagStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setSchedule(schedule)
        }
    }

    /**
     * The field is named schedules although the override's parameter is named list; the value is
     * the same.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) :
        ViewCommand<WispEditorScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showScheduleDialog(schedules, selected)
        }
    }

    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel?, val currentSchedule: String?) :
        ViewCommand<WispEditorScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    inner class ShowStandbyModeDialogCommand(val list: List<String>?, val selected: Int) :
        ViewCommand<WispEditorScreen>("showStandbyModeDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showStandbyModeDialog(list, selected)
        }
    }

    /**
     * Shares the AddToEndSingleTagStrategy used by SetScheduleCommand; its tag is setStandbyMode.
     */
    inner class SetStandbyModeCommand(val standbyMode: StandbyMode) :
        ViewCommand<WispEditorScreen>("setStandbyMode", AddToEndSingleTagStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStandbyMode(standbyMode)
        }
    }

    inner class SetStandbyRetryTimeoutCommand(val timeoutInSeconds: String) :
        ViewCommand<WispEditorScreen>("setStandbyRetryTimeout", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStandbyRetryTimeout(timeoutInSeconds)
        }
    }

    inner class SetStandbyVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setStandbyVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStandbyVisibility(visible)
        }
    }

    inner class SetStandbyModeVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setStandbyModeVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStandbyModeVisibility(visible)
        }
    }

    inner class SetStandbyRetryTimeoutVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setStandbyRetryTimeoutVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStandbyRetryTimeoutVisibility(visible)
        }
    }

    inner class SetStatDividerVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStatDividerVisibility(visible)
        }
    }

    inner class ShowIpv4MaskDialogCommand(val list: List<String>?, val selected: Int) :
        ViewCommand<WispEditorScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showIpv4MaskDialog(list, selected)
        }
    }

    inner class ShowIpv4ModeDialogCommand(val list: List<String>?, val selected: Int) :
        ViewCommand<WispEditorScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showIpv4ModeDialog(list, selected)
        }
    }

    inner class SetIpv4VisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4Visibility(visible)
        }
    }

    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4ModeVisibility(visible)
        }
    }

    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IpAddressVisibility(visible)
        }
    }

    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4MaskVisibility(visible)
        }
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4DnsVisibility(visible)
        }
    }

    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4DnsListVisibility(visible)
        }
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4OutboundTtlVisibility(visible)
        }
    }

    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4InboundTtlVisibility(visible)
        }
    }

    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) :
        ViewCommand<WispEditorScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4BusyIpAddressList(list)
        }
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) :
        ViewCommand<WispEditorScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) :
        ViewCommand<WispEditorScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * Position and list are replaced together, since the whole command is replaced by class.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) :
        ViewCommand<WispEditorScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    /**
     * address and mask hold ipAddressPart and maskPart from setIpv4ValidGatewayParam, in that
     * order.
     */
    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) :
        ViewCommand<WispEditorScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetIpv4ModeCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4Mode(info)
        }
    }

    inner class SetIpv4ValidAddressMaskParamCommand(val mask: String) :
        ViewCommand<WispEditorScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4ValidAddressMaskParam(mask)
        }
    }

    inner class SetIpv4IpAddressCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IpAddress(info)
        }
    }

    inner class SetIpv4IpSubnetMaskCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4IpSubnetMask", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IpSubnetMask(info)
        }
    }

    inner class SetIpv4RemoteIpAddressCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4RemoteIpAddress(info)
        }
    }

    inner class SetIpv4IpDefaultGatewayCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IpDefaultGateway(info)
        }
    }

    inner class SetIpv4DnsListCommand(val dnsList: List<String>) :
        ViewCommand<WispEditorScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4DnsList(dnsList)
        }
    }

    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IgnoreDns(enabled)
        }
    }

    inner class SetIpv4OutboundTtlCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4OutboundTtl", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4OutboundTtl(info)
        }
    }

    inner class SetIpv4InboundTtlCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setIpv4InboundTtl", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4InboundTtl(info)
        }
    }

    /**
     * No fields, so replay repeats only the call, with no data.
     */
    inner class OnDataChangedCommand() :
        ViewCommand<WispEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.onDataChanged()
        }
    }

    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>?, val selected: Int) :
        ViewCommand<WispEditorScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    inner class SetIpv6VisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6Visibility(visible)
        }
    }

    inner class SetIPv6ConfigurationVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIPv6ConfigurationVisibility(visible)
        }
    }

    inner class SetIpv6AddressVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6AddressVisibility(visible)
        }
    }

    inner class SetIpv6PrefixVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6PrefixVisibility(visible)
        }
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv6DnsVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6DnsVisibility(visible)
        }
    }

    inner class SetIpv6DnsListVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6DnsListVisibility(visible)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv6ConfigurationCommand(val configuration: String) :
        ViewCommand<WispEditorScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6Configuration(configuration)
        }
    }

    /**
     * Runs once. The address is queued and forwarded as it is.
     */
    inner class SetIpv6AddressCommand(val address: String) :
        ViewCommand<WispEditorScreen>("setIpv6Address", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6Address(address)
        }
    }

    inner class SetIpv6PrefixCommand(val prefix: String) :
        ViewCommand<WispEditorScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6Prefix(prefix)
        }
    }

    inner class SetIpv6DefaultGatewayCommand(val defaultGateway: String) :
        ViewCommand<WispEditorScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetIpv6DnsListCommand(val dnsList: List<String>) :
        ViewCommand<WispEditorScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6DnsList(dnsList)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    /**
     * The constructor order is wifiType, profile, then the nullable flag. setWispData's third
     * argument, isRouterInAdditionalModeWithoutMws, is stored in the field of that name and
     * passed back in the same position. A null flag is kept and forwarded as null. This runs once,
     * so a view attached after delivery gets no profile from the queue.
     */
    inner class SetWispDataCommand(
        val wifiType: WifiNetworkInfo.WifiType, val profile: WispManagerProfile,
        val isRouterInAdditionalModeWithoutMws: Boolean?
    ) :
        ViewCommand<WispEditorScreen>("setWispData", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWispData(wifiType, profile, isRouterInAdditionalModeWithoutMws)
        }
    }

    inner class SetDataChangeListenersCommand() :
        ViewCommand<WispEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setDataChangeListeners()
        }
    }

    inner class OnDataSavedCommand() :
        ViewCommand<WispEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.onDataSaved()
        }
    }

    inner class ShowSsidErrorCommand(val resId: Int) :
        ViewCommand<WispEditorScreen>("showSsidError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showSsidError(resId)
        }
    }

    inner class ShowWpaPasswordErrorCommand(val resId: Int) :
        ViewCommand<WispEditorScreen>("showWpaPasswordError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showWpaPasswordError(resId)
        }
    }

    /**
     * keyId and resId hold wepKeyId and errorRes and are passed back in the same order.
     */
    inner class ShowWepKeyErrorCommand(val keyId: Int, val resId: Int) :
        ViewCommand<WispEditorScreen>("showWepKeyError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showWepKeyError(keyId, resId)
        }
    }

    inner class ShowWifiSecurityDialogCommand(val securityList: List<String>, val selected: Int) :
        ViewCommand<WispEditorScreen>("showWifiSecurityDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showWifiSecurityDialog(securityList, selected)
        }
    }

    inner class SetWifiSecuritySelectedItemCommand(val selected: String) :
        ViewCommand<WispEditorScreen>("setWifiSecuritySelectedItem", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWifiSecuritySelectedItem(selected)
        }
    }

    inner class OnWifiSecurityChangedCommand(val type: WifiNetworkInfo.WifiNetworkSecurity) :
        ViewCommand<WispEditorScreen>("onWifiSecurityChanged", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.onWifiSecurityChanged(type)
        }
    }

    inner class SetWpsRunVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setWpsRunVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsRunVisibility(visible)
        }
    }

    inner class SetWpsRunEnabledCommand(val enabled: Boolean) :
        ViewCommand<WispEditorScreen>("setWpsRunEnabled", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsRunEnabled(enabled)
        }
    }

    inner class SetWpsRunMessageCommand(val message: String) :
        ViewCommand<WispEditorScreen>("setWpsRunMessage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsRunMessage(message)
        }
    }

    inner class SetWpsRunMessageVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setWpsRunMessageVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsRunMessageVisibility(visible)
        }
    }

    inner class SetWpsStopVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setWpsStopVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsStopVisibility(visible)
        }
    }

    inner class SetWpsTimeLeftVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setWpsTimeLeftVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsTimeLeftVisibility(visible)
        }
    }

    /**
     * left holds the progress argument and duration holds max.
     */
    inner class SetWpsTimeLeftValueCommand(val time: String, val left: Int, val duration: Int) :
        ViewCommand<WispEditorScreen>("setWpsTimeLeftValue", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setWpsTimeLeftValue(time, left, duration)
        }
    }

    inner class SetUnchangedDataStatusCommand() :
        ViewCommand<WispEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setUnchangedDataStatus()
        }
    }

    inner class SetDescriptionCommand(val description: String?) :
        ViewCommand<WispEditorScreen>("setDescription", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setDescription(description)
        }
    }

    inner class SetPingCheckVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckVisibility(visible)
        }
    }

    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckIntervalVisibility(visible)
        }
    }

    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckFailsVisibility(visible)
        }
    }

    inner class SetPingCheckAddressVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckAddressVisibility(visible)
        }
    }

    inner class SetPingCheckPortVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckPortVisibility(visible)
        }
    }

    inner class SetPingCheckInfoCommand(
        val pingCheckInfo: PingCheck?,
        val deviceModelHasPingCheckTlsTcp: Boolean
    ) :
        ViewCommand<WispEditorScreen>("setPingCheckInfo", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckInfo(pingCheckInfo, deviceModelHasPingCheckTlsTcp)
        }
    }

    inner class ShowPingCheckDialogCommand(val list: List<String>, val indexOfElementInList: Int) :
        ViewCommand<WispEditorScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showPingCheckDialog(list, indexOfElementInList)
        }
    }

    inner class SetPingCheckCommand(val info: String?) :
        ViewCommand<WispEditorScreen>("setPingCheck", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheck(info)
        }
    }

    inner class SetPingCheckIntervalCommand(val info: String?) :
        ViewCommand<WispEditorScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckInterval(info)
        }
    }

    inner class SetPingCheckFailsCommand(val info: String?) :
        ViewCommand<WispEditorScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckFails(info)
        }
    }

    inner class SetPingCheckAddressCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckAddress(info)
        }
    }

    inner class SetPingCheckPortCommand(val info: String) :
        ViewCommand<WispEditorScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPingCheckPort(info)
        }
    }

    inner class ShowParamListCommand(val pList: List<ConnectionParameter>) :
        ViewCommand<WispEditorScreen>("showParamList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showParamList(pList)
        }
    }

    inner class SetChannelNumberVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setChannelNumberVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setChannelNumberVisibility(visible)
        }
    }

    inner class ShowChannelNumberDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<WispEditorScreen>("showChannelNumberDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showChannelNumberDialog(list, selected)
        }
    }

    inner class SetChannelNumberCommand(val channel: String) :
        ViewCommand<WispEditorScreen>("setChannelNumber", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setChannelNumber(channel)
        }
    }

    inner class SetStatCommand(val statList: List<ConnectionParameter>) :
        ViewCommand<WispEditorScreen>("setStat", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStat(statList)
        }
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setPriorityVisibility(visible)
        }
    }

    /**
     * One-execution with no fields; once delivered, it is gone from the queue.
     */
    inner class CloseCommand() :
        ViewCommand<WispEditorScreen>("close", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showError(message)
        }
    }

    /**
     * The numeric suffix only tells this overload's class apart from ShowErrorCommand; the tag is
     * still showError.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command() :
        ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<WispEditorScreen>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<WispEditorScreen>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<WispEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() :
        ViewCommand<WispEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<WispEditorScreen>("showTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand() :
        ViewCommand<WispEditorScreen>("showLoading", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<WispEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.hideLoading()
        }
    }

    /**
     * Because SkipStrategy never puts this command in the queue, this apply is not reached through
     * replay. Events reach views only through the live loop in logEvent.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<WispEditorScreen>("logEvent", SkipStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.logEvent(event)
        }
    }

    /**
     * value holds paramValue from the two-argument logEvent.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<WispEditorScreen>("logEvent", SkipStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<WispEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<WispEditorScreen>("openUrl", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<WispEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId is the third stored field, so replay calls the three-argument copyToClipboard
     * overload.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<WispEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is kept by reference in the command until it is delivered.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<WispEditorScreen>("startActivities", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<WispEditorScreen>("startActivity", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.startActivity(intent)
        }
    }

    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<WispEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setStatusBarColor(resId)
        }
    }

    inner class SetIpv6AddressValidationFlagCommand(val flags: Int) :
        ViewCommand<WispEditorScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6AddressValidationFlag(flags)
        }
    }

    /**
     * min and max hold minLength and maxLength in that order.
     */
    inner class SetIpv6PrefixLengthCommand(val min: Int, val max: Int) :
        ViewCommand<WispEditorScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv6PrefixLength(min, max)
        }
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) :
        ViewCommand<WispEditorScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) :
        ViewCommand<WispEditorScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * Index and message are replaced together whenever a newer error of this class is queued.
     */
    inner class SetIpv4DnsAddressErrorCommand(val index: Int, val errorMsg: String) :
        ViewCommand<WispEditorScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: WispEditorScreen) {
            view.setIpv4DnsAddressError(index, errorMsg)
        }
    }

}
