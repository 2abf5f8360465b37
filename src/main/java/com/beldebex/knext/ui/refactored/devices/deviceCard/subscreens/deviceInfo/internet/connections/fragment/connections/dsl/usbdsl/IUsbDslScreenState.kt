/*
 * Records every call the presenter makes on IUsbDslScreen and forwards it to the attached screens,
 * so that a detached or recreated screen can be brought back to the state the presenter last set.
 * Each override wraps its arguments in one of the inner ViewCommand classes, passes it to
 * viewCommands.beforeApply, returns early if no view is attached, otherwise calls the same method
 * on each view in views, and finally calls viewCommands.afterApply. The strategy named in each
 * command decides what the replay queue keeps. AddToEndSingleStrategy keeps only the newest
 * command of that class, moved to the tail. OneExecutionStateStrategy keeps a command until it has
 * been delivered once and then drops it. SkipStrategy never queues at all. Field values,
 * visibilities and flags mostly replay, while dialogs, navigation, toasts, errors and several DSL
 * parameter setters are delivered only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IUsbDslScreen itself, so the presenter holds this object in place of a real screen;
 * MvpViewState supplies views, viewCommands and hasNotView, which every override below uses in the
 * same fixed order.
 */
class `IUsbDslScreen$$State` : MvpViewState<IUsbDslScreen>(), IUsbDslScreen {

    /**
     * Opens the IPv4 mode picker on each attached view; no range check happens here, so selected =
     * 5 with a three-item list reaches the view unchanged.
     */
    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        // The command stores list and selected as given, by reference; if the caller later mutates
        // a mutable list, a queued replay shows the mutated contents.
        val command = ShowIpv4ModeDialogCommand(list, selected)
        // beforeApply has to run before the view check, because it is what places the command in
        // the queue for a view that attaches later; returning first would lose the call while
        // detached.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and afterApply is skipped, so the command
        // stays queued; for this one-execution command that means it is shown once on the next
        // attach.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly, in the iteration order of views; with two
        // attached views the picker is requested on both.
        for (screen in views) {
            screen.showIpv4ModeDialog(list, selected)
        }
        // afterApply lets the strategy finish; OneExecutionStateStrategy removes the command here,
        // which is why it is not replayed to a view attached afterwards.
        viewCommands.afterApply(command)
    }

    /**
     * Mask picker with the same flow as the mode picker; the list is forwarded as given, and an
     * empty list is queued and delivered like any other.
     */
    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showIpv4MaskDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pushes the IPv4 mode text; only the newest SetIpv4ModeCommand is kept, so after calls with
     * "A" and then "B", a recreated view is replayed only "B".
     */
    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4Mode(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shows or hides the IPv4 block; the calls true, false, true leave a single queued entry
     * holding true, sitting at the tail of the queue.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4Visibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the mode selector; replayed on every reattach until a later call of this same
     * method replaces the queued value.
     */
    override fun setIpv4ModeVisibility(visible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4ModeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Address field visibility; it is queued apart from setIpv4Visibility, so both entries replay
     * and a view receives each flag separately.
     */
    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Mask field visibility; because each setter has its own command class, hiding the mask never
     * removes a queued address-visibility entry.
     */
    override fun setIpv4MaskVisibility(visible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4MaskVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Gateway field visibility; replay order follows the order of the latest calls, not the order
     * in which these methods are declared.
     */
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * DNS section visibility; if a view attaches while this is false, false is replayed at the
     * queue position of the last call.
     */
    override fun setIpv4DnsVisibility(visible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4DnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * DNS list visibility, queued separately from the DNS section flag, so the two can hold
     * different values after replay.
     */
    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4DnsListVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the ignore-remote-DNS control; only the value from the most recent call
     * survives in the queue.
     */
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sends the addresses that count as taken; the list object itself is queued and replayed, not
     * a copy of it.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4BusyIpAddressList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Busy DNS addresses for one DNS slot; the queue dedupes by command class, not by position, so
     * a call for position 1 replaces a still-queued call for position 0, and only position 1
     * replays.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Busy gateway addresses; this replaces any earlier queued gateway list, and an empty list is
     * replayed as empty rather than skipped.
     */
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hands the view the address and mask used for gateway checks; both strings travel in one
     * command and always replay as a pair.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pushes the IPv4 address text; a recreated view receives the latest value the presenter set,
     * which can differ from text the user typed since then.
     */
    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IpAddress(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Subnet mask text, queued independently of setIpv4ValidAddressMaskParam, so both entries
     * replay after a reattach.
     */
    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IpSubnetMask(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Default gateway text; every call replaces the queued value, whatever the string is, so the
     * last call is the one replayed.
     */
    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IpDefaultGateway(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sends the whole DNS list at once; the new list replaces the previously queued list rather
     * than being merged into it.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4DnsList(dnsList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Checked state of the ignore-DNS option; replayed, so a recreated view shows the last state
     * the presenter set.
     */
    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IgnoreDns(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Passes a mask string to every view; kept as the newest instance of its class and replayed
     * like the other IPv4 values.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Enables or disables the IPv6 control; this is one-execution, so once delivered a recreated
     * view does not receive the call again.
     */
    override fun setEnabledIpv6(enabled: Boolean) {
        val command = SetEnabledIpv6Command(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setEnabledIpv6(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * IPv6 checked state, also one-execution; called while detached it waits in the queue for the
     * next attach, then it is dropped.
     */
    override fun setIpv6Checked(checked: Boolean) {
        val command = SetIpv6CheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv6Checked(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * MTU row visibility; the newest call wins in the queue.
     */
    override fun setMtuVisibility(visible: Boolean) {
        val command = SetMtuVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setMtuVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * MTU text; it replays before or after the MTU visibility flag depending on which of the two
     * methods was called last.
     */
    override fun setMtu(info: String) {
        val command = SetMtuCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setMtu(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the DHCP reload button; the latest value is kept for replay.
     */
    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        val command = SetDhcpReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opens the DHCP reload confirmation with warningText; it is delivered once, immediately if a
     * view is attached and otherwise on the next attach.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        val command = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Clear-settings confirmation; one-execution entries never replace each other, so two calls
     * while detached queue two dialogs, and both are delivered on attach.
     */
    override fun showClearSettingsConfirmDialog() {
        val command = ShowClearSettingsConfirmDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showClearSettingsConfirmDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the IP parameter block; replayed on each reattach.
     */
    override fun setIpParamsVisibility(visible: Boolean) {
        val command = SetIpParamsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpParamsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Marks IPTV fields required or not; the latest flag replays, so a new view applies the same
     * requirement.
     */
    override fun setIptvFieldsRequired(isRequired: Boolean) {
        val command = SetIptvFieldsRequiredCommand(isRequired)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIptvFieldsRequired(isRequired)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP counterpart of the IPTV requirement flag, with its own entry in the queue.
     */
    override fun setVoipFieldsRequired(isRequired: Boolean) {
        val command = SetVoipFieldsRequiredCommand(isRequired)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVoipFieldsRequired(isRequired)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Asks each view to hook up its change listeners; because this stays queued, every reattached
     * view receives it again during replay, at the queue position of the last call.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.registerDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opens the auth list used for creating an entry; one-execution, so the list is shown once.
     */
    override fun showCreateAuthListDialog(list: List<String>) {
        val command = ShowCreateAuthListDialogCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showCreateAuthListDialog(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opens the PPPoE editor; interfacesList may be null, and a null value is forwarded and queued
     * as null.
     */
    override fun openEditorPppoe(editIface: InternetManagerProfile, interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = OpenEditorPppoeCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openEditorPppoe(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * L2TP editor; unlike the PPPoE and PPTP variants, editIface arrives here as a String rather
     * than an InternetManagerProfile.
     */
    override fun openEditorL2tp(editIface: String, interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = OpenEditorL2tpCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openEditorL2tp(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * PPTP editor; it is delivered once, so a screen recreated after navigation does not reopen
     * the editor.
     */
    override fun openEditorPptp(editIface: InternetManagerProfile, interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = OpenEditorPptpCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openEditorPptp(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starts PPPoE creation with the current interfaces and device model; one-execution.
     */
    override fun createPppoe(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = CreatePppoeCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.createPppoe(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Edits an existing PPPoE profile; the argument order differs from openEditorPppoe, with the
     * profile coming last.
     */
    override fun editPppoe(interfacesList: InterfacesList?, deviceModel: DeviceModel, pppoeProfile: PPPoEManagerProfile) {
        val command = EditPppoeCommand(interfacesList, deviceModel, pppoeProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starts L2TP creation, taking the same argument pair as createPppoe.
     */
    override fun createL2tp(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = CreateL2tpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.createL2tp(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starts PPTP creation; two calls while detached are both delivered on attach, since
     * one-execution entries do not replace one another.
     */
    override fun createPptp(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        val command = CreatePptpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.createPptp(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Connection status line; visibility, message and color resource id sit in one command and
     * always replay together.
     */
    override fun setConnectionState(visible: Boolean, message: String, textColorRes: Int) {
        val command = SetConnectionStateCommand(visible, message, textColorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setConnectionState(visible, message, textColorRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Port list for the switch; the list reference is queued exactly as passed.
     */
    override fun setPortList(list: List<SwitchModel>) {
        val command = SetPortListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPortList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Port list visibility, kept in the queue apart from the list itself.
     */
    override fun setPortListVisibility(visible: Boolean) {
        val command = SetPortListVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPortListVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opens the port type picker for the port at portPosition; all three values pass through
     * unchecked, and the call is one-execution.
     */
    override fun showPortTypeDialog(list: List<String>, selected: Int, portPosition: Int) {
        val command = ShowPortTypeDialogCommand(list, selected, portPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showPortTypeDialog(list, selected, portPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ADSL section visibility; it replays next to the VDSL flag, so a recreated view receives
     * both.
     */
    override fun setAdslSettingsVisibility(visible: Boolean) {
        val command = SetAdslSettingsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslSettingsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VDSL section visibility, with its own command class and queue entry.
     */
    override fun setVdslSettingsVisibility(visible: Boolean) {
        val command = SetVdslSettingsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslSettingsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the VDSL VLAN block; the newest value is replayed.
     */
    override fun setVdslVlanSettingsVisibility(visible: Boolean) {
        val command = SetVdslVlanSettingsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslVlanSettingsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the ADSL PVC block; the newest value is replayed.
     */
    override fun setAdslPvcSettingsVisibility(visible: Boolean) {
        val command = SetAdslPvcSettingsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslPvcSettingsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Active state flag; the newest call is kept and replayed.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setActiveState(active)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Order text; replayed like the other field values.
     */
    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setOrder(order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the order row; kept and replayed.
     */
    override fun setOrderVisibility(visible: Boolean) {
        val command = SetOrderVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setOrderVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Order picker; one-execution, with list and selected passed unchecked.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showOrderDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * DSL technology text; replayed to reattached views.
     */
    override fun setDslTechnology(technology: String) {
        val command = SetDslTechnologyCommand(technology)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setDslTechnology(technology)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Technology picker; shown once.
     */
    override fun showDslTechnologyDialog(list: List<String>, selected: Int) {
        val command = ShowDslTechnologyDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showDslTechnologyDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ADSL operation mode text; replayed.
     */
    override fun setAdslOperationMode(mode: String) {
        val command = SetAdslOperationModeCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslOperationMode(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Operation mode picker; one-execution.
     */
    override fun showAdslOperationModeDialog(list: List<String>, selected: Int) {
        val command = ShowAdslOperationModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAdslOperationModeDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Label text is one-execution, unlike setLabelVisibility; a view attached after delivery gets
     * the visibility replayed but not this text.
     */
    override fun setLabel(label: String) {
        val command = SetLabelCommand(label)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setLabel(label)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Label visibility; kept and replayed.
     */
    override fun setLabelVisibility(visible: Boolean) {
        val command = SetLabelVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setLabelVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ADSL annex text; replayed.
     */
    override fun setAdslAnnex(annex: String) {
        val command = SetAdslAnnexCommand(annex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslAnnex(annex)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Annex picker; one-execution.
     */
    override fun showAdslAnnexDialog(list: List<String>, selected: Int) {
        val command = ShowAdslAnnexDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAdslAnnexDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Internet VPI text, one-execution; it is delivered once and then leaves the queue, while the
     * matching encapsulation value is kept and replayed.
     */
    override fun setAdslInetVpi(vpi: String) {
        val command = SetAdslInetVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslInetVpi(vpi)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Internet VCI text, with the same one-execution handling as the VPI.
     */
    override fun setAdslInetVci(vci: String) {
        val command = SetAdslInetVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslInetVci(vci)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Internet encapsulation text; unlike VPI and VCI, this one stays queued and replays.
     */
    override fun setAdslInetEncapsulation(info: String) {
        val command = SetAdslInetEncapsulationCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslInetEncapsulation(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Internet encapsulation picker; shown once.
     */
    override fun showAdslInetEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowAdslInetEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAdslInetEncapsulationDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP VPI; one-execution, so it is not replayed after delivery.
     */
    override fun setAdslVoipVpi(vpi: String) {
        val command = SetAdslVoipVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslVoipVpi(vpi)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP VCI; one-execution, like the VoIP VPI.
     */
    override fun setAdslVoipVci(vci: String) {
        val command = SetAdslVoipVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslVoipVci(vci)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP encapsulation text; kept and replayed.
     */
    override fun setAdslVoipEncapsulation(info: String) {
        val command = SetAdslVoipEncapsulationCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslVoipEncapsulation(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP encapsulation picker; shown once.
     */
    override fun showAdslVoipEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowAdslVoipEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAdslVoipEncapsulationDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * First IPTV VPI; each of the three IPTV slots has its own command class, so a value for slot
     * two never displaces one for slot one.
     */
    override fun setAdslIptvOneVpi(vpi: String) {
        val command = SetAdslIptvOneVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvOneVpi(vpi)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Second IPTV VPI; one-execution.
     */
    override fun setAdslIptvTwoVpi(vpi: String) {
        val command = SetAdslIptvTwoVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvTwoVpi(vpi)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Third IPTV VPI; one-execution.
     */
    override fun setAdslIptvThreeVpi(vpi: String) {
        val command = SetAdslIptvThreeVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvThreeVpi(vpi)
        }
        viewCommands.afterApply(command)
    }

    /**
     * First IPTV VCI; one-execution, delivered once.
     */
    override fun setAdslIptvOneVci(vci: String) {
        val command = SetAdslIptvOneVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvOneVci(vci)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Second IPTV VCI; one-execution.
     */
    override fun setAdslIptvTwoVci(vci: String) {
        val command = SetAdslIptvTwoVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvTwoVci(vci)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Third IPTV VCI; one-execution.
     */
    override fun setAdslIptvThreeVci(vci: String) {
        val command = SetAdslIptvThreeVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvThreeVci(vci)
        }
        viewCommands.afterApply(command)
    }

    /**
     * First IPTV encapsulation; unlike the VPI and VCI of the same slot, this value is kept and
     * replayed.
     */
    override fun setAdslIptvOneEncapsulation(encapsulation: String) {
        val command = SetAdslIptvOneEncapsulationCommand(encapsulation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvOneEncapsulation(encapsulation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Second IPTV encapsulation; kept and replayed.
     */
    override fun setAdslIptvTwoEncapsulation(encapsulation: String) {
        val command = SetAdslIptvTwoEncapsulationCommand(encapsulation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvTwoEncapsulation(encapsulation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Third IPTV encapsulation; kept and replayed.
     */
    override fun setAdslIptvThreeEncapsulation(encapsulation: String) {
        val command = SetAdslIptvThreeEncapsulationCommand(encapsulation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvThreeEncapsulation(encapsulation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * IPTV encapsulation picker; paramPosition says which of the three slots the choice is for,
     * and is passed through unchecked.
     */
    override fun showAdslIptvEncapsulationDialog(list: List<String>, selected: Int, paramPosition: Int) {
        val command = ShowAdslIptvEncapsulationDialogCommand(list, selected, paramPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAdslIptvEncapsulationDialog(list, selected, paramPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of IPTV slot one; replayed.
     */
    override fun setAdslIptvOneVisibility(visible: Boolean) {
        val command = SetAdslIptvOneVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvOneVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of IPTV slot two; replayed independently of the other slots.
     */
    override fun setAdslIptvTwoVisibility(visible: Boolean) {
        val command = SetAdslIptvTwoVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvTwoVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of IPTV slot three; replayed.
     */
    override fun setAdslIptvThreeVisibility(visible: Boolean) {
        val command = SetAdslIptvThreeVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvThreeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the add button for IPTV slots; replayed.
     */
    override fun setAdslIptvAddBtnVisibility(visible: Boolean) {
        val command = SetAdslIptvAddBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAdslIptvAddBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Internet VLAN for VDSL; one-execution, so a recreated view does not receive it again.
     */
    override fun setVdslVlanInet(vlan: String) {
        val command = SetVdslVlanInetCommand(vlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslVlanInet(vlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP VLAN for VDSL; one-execution.
     */
    override fun setVdslVlanVoip(vlan: String) {
        val command = SetVdslVlanVoipCommand(vlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslVlanVoip(vlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * IPTV VLAN for VDSL; one-execution.
     */
    override fun setVdslVlanIptv(vlan: String) {
        val command = SetVdslVlanIptvCommand(vlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslVlanIptv(vlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VDSL profiles arrive as one string; kept and replayed.
     */
    override fun setVdslProfiles(profiles: String) {
        val command = SetVdslProfilesCommand(profiles)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslProfiles(profiles)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the VDSL profiles row; replayed.
     */
    override fun setVdslProfilesVisibility(visible: Boolean) {
        val command = SetVdslProfilesVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVdslProfilesVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Multi-select profiles picker; selected is a list of indices, possibly empty, passed as is
     * and shown once.
     */
    override fun showVdslProfilesDialog(list: List<String>, selected: List<Int>) {
        val command = ShowVdslProfilesDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showVdslProfilesDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Host name row visibility; replayed.
     */
    override fun setHostNameVisibility(visible: Boolean) {
        val command = SetHostNameVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setHostNameVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Host name text; the latest value is replayed.
     */
    override fun setHostName(info: String) {
        val command = SetHostNameCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setHostName(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Auth picker; one-execution, with selected unchecked against list.
     */
    override fun showAuthListDialog(list: List<String>, selected: Int) {
        val command = ShowAuthListDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showAuthListDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Auth text; kept and replayed.
     */
    override fun setAuth(info: String) {
        val command = SetAuthCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAuth(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the auth edit control; replayed.
     */
    override fun setAuthEditVisible(visible: Boolean) {
        val command = SetAuthEditVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setAuthEditVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the must-select-auth error; because it is replayed, a recreated view shows the
     * error until a later call sets false.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        val command = SetMustSelectAuthErrorVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setMustSelectAuthErrorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Ping check picker; one-execution.
     */
    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        val command = ShowPingCheckDialogCommand(list, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showPingCheckDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Ping check mode text; replayed.
     */
    override fun setPingCheck(info: String) {
        val command = SetPingCheckCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheck(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the ping check section; replayed.
     */
    override fun setPingCheckVisibility(visible: Boolean) {
        val command = SetPingCheckVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the interval field; replayed.
     */
    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        val command = SetPingCheckIntervalVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckIntervalVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the fails field; replayed.
     */
    override fun setPingCheckFailsVisibility(visible: Boolean) {
        val command = SetPingCheckFailsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckFailsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the address field; replayed.
     */
    override fun setPingCheckAddressVisibility(visible: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the port field; replayed.
     */
    override fun setPingCheckPortVisibility(visible: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckPortVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Interval text; kept as the newest value.
     */
    override fun setPingCheckInterval(info: String) {
        val command = SetPingCheckIntervalCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckInterval(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Fails text; kept as the newest value.
     */
    override fun setPingCheckFails(info: String) {
        val command = SetPingCheckFailsCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckFails(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Address text; kept as the newest value.
     */
    override fun setPingCheckAddress(info: String) {
        val command = SetPingCheckAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckAddress(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Port text as a String; no numeric check happens in this class.
     */
    override fun setPingCheckPort(info: String) {
        val command = SetPingCheckPortCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckPort(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Ping status text with its color resource; both values replay as one pair.
     */
    override fun setPingCheckStatus(status: String, textColorRes: Int) {
        val command = SetPingCheckStatusCommand(status, textColorRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckStatus(status, textColorRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Ping status visibility; replayed.
     */
    override fun setPingCheckStatusVisibility(isVisible: Boolean) {
        val command = SetPingCheckStatusVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setPingCheckStatusVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VLAN numbers already in use, as a List of Int; the list reference is queued.
     */
    override fun setBusyVdslVlan(list: List<Int>) {
        val command = SetBusyVdslVlanCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setBusyVdslVlan(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error text for the internet VPI/VCI pair; replayed, so the error reappears on a recreated
     * view until a later call replaces it.
     */
    override fun setInetVpiVciError(msg: String) {
        val command = SetInetVpiVciErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setInetVpiVciError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VoIP VPI/VCI error; replayed the same way.
     */
    override fun setVoipVpiVciError(msg: String) {
        val command = SetVoipVpiVciErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setVoipVpiVciError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error for IPTV slot one; each slot's error has its own queue entry.
     */
    override fun setIptvVpiVciOneError(msg: String) {
        val command = SetIptvVpiVciOneErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIptvVpiVciOneError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error for IPTV slot two; replayed.
     */
    override fun setIptvVpiVciTwoError(msg: String) {
        val command = SetIptvVpiVciTwoErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIptvVpiVciTwoError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error for IPTV slot three; replayed.
     */
    override fun setIptvVpiVciThreeError(msg: String) {
        val command = SetIptvVpiVciThreeErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIptvVpiVciThreeError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameter list rows; the newest list is replayed.
     */
    override fun showParamList(list: List<ConnectionParameter>) {
        val command = ShowParamListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showParamList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Statistics rows, queued separately from showParamList.
     */
    override fun showStat(list: List<ConnectionParameter>) {
        val command = ShowStatCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showStat(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the statistics divider; replayed.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        val command = SetStatDividerVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setStatDividerVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Data-changed signal; it stays queued, so every reattached view receives it again at the
     * position of the last call.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the not-saved alert is shown once and not again to a recreated view.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)
        // While detached, the alert waits in the queue and is shown on the next attach.
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showDataNotSavedAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Save-cancel signal; it is kept and replayed rather than one-execution, so a recreated view
     * receives it again.
     */
    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.onSaveCancel()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resets the change state; if onDataChanged was called before this, replay delivers
     * onDataChanged first and then this reset.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.resetDataChangeState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Closes the screen; called while detached, the command waits and is delivered once on the
     * next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error text; this and the three showError overloads below each have their own command class,
     * so none of them replaces another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error given by a resource id; one-execution.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error with no details; one-execution, and repeated calls while detached each queue a
     * separate entry.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error from a Throwable; the command holds the exception object until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toast from a resource id; shown once.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toast from text; one-execution, separate from the resource-id toast.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Snackbar text; shown once.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading indicator that is one-execution, unlike showLoading, so it is not replayed after
     * delivery.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Title text; kept and replayed to each new view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show loading; after showLoading and then hideLoading, both stay queued and replay in that
     * order, so the view ends hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide loading; called before showLoading, replay ends with the indicator shown, since the
     * latest call of each sits last.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Analytics event; SkipStrategy never queues it, so it is lost when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Each attached view logs the event, so with two attached views it is logged twice.
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Analytics event with a value; the same SkipStrategy rules apply.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Info dialog with title and text; one-execution.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opens a URL once; not replayed to a recreated view.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Copies text; one-execution, so a replay never copies it a second time.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Copies text and names a toast message id; one-execution.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starts several activities; the command holds the array reference until delivery.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starts one activity once; called while detached it starts on the next attach.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Status bar color by resource id; kept and replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the remote IPv4 address field; replayed.
     */
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the inbound TTL field; replayed.
     */
    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the outbound TTL field; replayed.
     */
    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Busy addresses given per interface part; the newest list replaces the queued one.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error text for the IPv4 address field; replayed until a later call replaces it.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4IpAddressError(errorMsg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * DNS error for one index; as with the busy DNS list, a call for index 1 replaces a queued
     * call for index 0.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Remote IPv4 address text; replayed.
     */
    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4RemoteIpAddress(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inbound TTL text; replayed.
     */
    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4InboundTtl(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Outbound TTL text; replayed.
     */
    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (screen in views) {
            screen.setIpv4OutboundTtl(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution command for the mode picker; it holds list and selected until apply runs, then
     * afterApply drops it.
     */
    inner class ShowIpv4ModeDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showIpv4ModeDialog(list, selected)
        }
    }

    /**
     * One-execution command for the mask picker.
     */
    inner class ShowIpv4MaskDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showIpv4MaskDialog(list, selected)
        }
    }

    /**
     * AddToEndSingleStrategy compares command classes, so a new instance removes the old one and
     * the new one goes to the tail.
     */
    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4Mode(info)
        }
    }

    /**
     * Replaced by any newer SetIpv4VisibilityCommand.
     */
    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    /**
     * Kept singly per class; only the latest visibility remains.
     */
    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    /**
     * Separate class, so it does not interfere with other visibility entries.
     */
    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    /**
     * Latest mask visibility kept.
     */
    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    /**
     * Latest gateway visibility kept.
     */
    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    /**
     * Latest DNS visibility kept.
     */
    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    /**
     * Latest DNS list visibility kept.
     */
    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    /**
     * Latest ignore-remote-DNS visibility kept.
     */
    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * Holds the busy address list reference for replay.
     */
    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) : ViewCommand<IUsbDslScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    /**
     * Dedupes by class only, so position does not keep separate entries; position 0 and then
     * position 1 leaves only position 1.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) : ViewCommand<IUsbDslScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    /**
     * Latest busy gateway list kept.
     */
    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) : ViewCommand<IUsbDslScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * Holds both strings; a newer call replaces the pair as a whole.
     */
    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) : ViewCommand<IUsbDslScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    /**
     * Latest IPv4 address text kept.
     */
    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4IpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    /**
     * Latest subnet mask text kept.
     */
    inner class SetIpv4IpSubnetMaskCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4IpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    /**
     * Latest gateway text kept.
     */
    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4IpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    /**
     * Latest DNS list kept whole.
     */
    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<IUsbDslScreen>("setIpv4DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    /**
     * Latest ignore-DNS flag kept.
     */
    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4IgnoreDns", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    /**
     * Latest validation mask kept.
     */
    inner class SetIpv4ValidAddressMaskParamCommand(val mask: String) : ViewCommand<IUsbDslScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
    }

    /**
     * One-execution; dropped after one delivery.
     */
    inner class SetEnabledIpv6Command(val enabled: Boolean) : ViewCommand<IUsbDslScreen>("setEnabledIpv6", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setEnabledIpv6(enabled)
        }
    }

    /**
     * One-execution; dropped after one delivery.
     */
    inner class SetIpv6CheckedCommand(val checked: Boolean) : ViewCommand<IUsbDslScreen>("setIpv6Checked", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv6Checked(checked)
        }
    }

    /**
     * Latest MTU visibility kept.
     */
    inner class SetMtuVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setMtuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setMtuVisibility(visible)
        }
    }

    /**
     * Latest MTU text kept.
     */
    inner class SetMtuCommand(val info: String) : ViewCommand<IUsbDslScreen>("setMtu", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setMtu(info)
        }
    }

    /**
     * Latest reload button visibility kept.
     */
    inner class SetDhcpReloadBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
    }

    /**
     * One-execution confirmation carrying its warning text.
     */
    inner class DhcpReloadConfirmDialogCommand(val warningText: String) : ViewCommand<IUsbDslScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
    }

    /**
     * No fields; each instance is queued on its own under one-execution.
     */
    inner class ShowClearSettingsConfirmDialogCommand() : ViewCommand<IUsbDslScreen>("showClearSettingsConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showClearSettingsConfirmDialog()
        }
    }

    /**
     * Latest IP parameter visibility kept.
     */
    inner class SetIpParamsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpParamsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpParamsVisibility(visible)
        }
    }

    /**
     * Latest IPTV requirement kept.
     */
    inner class SetIptvFieldsRequiredCommand(val isRequired: Boolean) : ViewCommand<IUsbDslScreen>("setIptvFieldsRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIptvFieldsRequired(isRequired)
        }
    }

    /**
     * Latest VoIP requirement kept.
     */
    inner class SetVoipFieldsRequiredCommand(val isRequired: Boolean) : ViewCommand<IUsbDslScreen>("setVoipFieldsRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVoipFieldsRequired(isRequired)
        }
    }

    /**
     * Stays queued, so apply runs again for every view that attaches.
     */
    inner class RegisterDataChangeListenersCommand() : ViewCommand<IUsbDslScreen>("registerDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.registerDataChangeListeners()
        }
    }

    /**
     * One-execution auth-create dialog.
     */
    inner class ShowCreateAuthListDialogCommand(val list: List<String>) : ViewCommand<IUsbDslScreen>("showCreateAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showCreateAuthListDialog(list)
        }
    }

    /**
     * One-execution navigation; interfacesList may be null.
     */
    inner class OpenEditorPppoeCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("openEditorPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.openEditorPppoe(editIface, interfacesList, deviceModel)
        }
    }

    /**
     * One-execution, holding editIface as a String.
     */
    inner class OpenEditorL2tpCommand(val editIface: String, val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("openEditorL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.openEditorL2tp(editIface, interfacesList, deviceModel)
        }
    }

    /**
     * One-execution PPTP editor navigation.
     */
    inner class OpenEditorPptpCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("openEditorPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.openEditorPptp(editIface, interfacesList, deviceModel)
        }
    }

    /**
     * One-execution PPPoE creation.
     */
    inner class CreatePppoeCommand(val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("createPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.createPppoe(interfacesList, deviceModel)
        }
    }

    /**
     * One-execution edit holding the PPPoE profile reference.
     */
    inner class EditPppoeCommand(val interfacesList: InterfacesList?, val deviceModel: DeviceModel, val pppoeProfile: PPPoEManagerProfile) : ViewCommand<IUsbDslScreen>("editPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }
    }

    /**
     * One-execution L2TP creation.
     */
    inner class CreateL2tpCommand(val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("createL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.createL2tp(interfacesList, deviceModel)
        }
    }

    /**
     * One-execution PPTP creation.
     */
    inner class CreatePptpCommand(val interfacesList: InterfacesList?, val deviceModel: DeviceModel) : ViewCommand<IUsbDslScreen>("createPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.createPptp(interfacesList, deviceModel)
        }
    }

    /**
     * Three values replaced together by any newer call.
     */
    inner class SetConnectionStateCommand(val visible: Boolean, val message: String, val textColorRes: Int) : ViewCommand<IUsbDslScreen>("setConnectionState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setConnectionState(visible, message, textColorRes)
        }
    }

    /**
     * Latest port list kept.
     */
    inner class SetPortListCommand(val list: List<SwitchModel>) : ViewCommand<IUsbDslScreen>("setPortList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPortList(list)
        }
    }

    /**
     * Latest port list visibility kept.
     */
    inner class SetPortListVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPortListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPortListVisibility(visible)
        }
    }

    /**
     * One-execution picker carrying portPosition.
     */
    inner class ShowPortTypeDialogCommand(val list: List<String>, val selected: Int, val portPosition: Int) : ViewCommand<IUsbDslScreen>("showPortTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showPortTypeDialog(list, selected, portPosition)
        }
    }

    /**
     * Latest ADSL visibility kept.
     */
    inner class SetAdslSettingsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslSettingsVisibility(visible)
        }
    }

    /**
     * Latest VDSL visibility kept.
     */
    inner class SetVdslSettingsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setVdslSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslSettingsVisibility(visible)
        }
    }

    /**
     * Latest VDSL VLAN visibility kept.
     */
    inner class SetVdslVlanSettingsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setVdslVlanSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslVlanSettingsVisibility(visible)
        }
    }

    /**
     * Latest PVC visibility kept.
     */
    inner class SetAdslPvcSettingsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslPvcSettingsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslPvcSettingsVisibility(visible)
        }
    }

    /**
     * Latest active flag kept.
     */
    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<IUsbDslScreen>("setActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setActiveState(active)
        }
    }

    /**
     * Latest order text kept.
     */
    inner class SetOrderCommand(val order: String) : ViewCommand<IUsbDslScreen>("setOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setOrder(order)
        }
    }

    /**
     * Latest order visibility kept.
     */
    inner class SetOrderVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setOrderVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setOrderVisibility(visible)
        }
    }

    /**
     * One-execution order picker.
     */
    inner class ShowOrderDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showOrderDialog(list, selected)
        }
    }

    /**
     * Latest technology text kept.
     */
    inner class SetDslTechnologyCommand(val technology: String) : ViewCommand<IUsbDslScreen>("setDslTechnology", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setDslTechnology(technology)
        }
    }

    /**
     * One-execution technology picker.
     */
    inner class ShowDslTechnologyDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showDslTechnologyDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showDslTechnologyDialog(list, selected)
        }
    }

    /**
     * Latest operation mode kept.
     */
    inner class SetAdslOperationModeCommand(val mode: String) : ViewCommand<IUsbDslScreen>("setAdslOperationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslOperationMode(mode)
        }
    }

    /**
     * One-execution operation mode picker.
     */
    inner class ShowAdslOperationModeDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showAdslOperationModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAdslOperationModeDialog(list, selected)
        }
    }

    /**
     * One-execution, while its visibility counterpart replays.
     */
    inner class SetLabelCommand(val label: String) : ViewCommand<IUsbDslScreen>("setLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setLabel(label)
        }
    }

    /**
     * Latest label visibility kept.
     */
    inner class SetLabelVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setLabelVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setLabelVisibility(visible)
        }
    }

    /**
     * Latest annex kept.
     */
    inner class SetAdslAnnexCommand(val annex: String) : ViewCommand<IUsbDslScreen>("setAdslAnnex", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslAnnex(annex)
        }
    }

    /**
     * One-execution annex picker.
     */
    inner class ShowAdslAnnexDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showAdslAnnexDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAdslAnnexDialog(list, selected)
        }
    }

    /**
     * One-execution; not replayed.
     */
    inner class SetAdslInetVpiCommand(val vpi: String) : ViewCommand<IUsbDslScreen>("setAdslInetVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslInetVpi(vpi)
        }
    }

    /**
     * One-execution; not replayed.
     */
    inner class SetAdslInetVciCommand(val vci: String) : ViewCommand<IUsbDslScreen>("setAdslInetVci", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslInetVci(vci)
        }
    }

    /**
     * Kept and replayed, unlike the VPI and VCI.
     */
    inner class SetAdslInetEncapsulationCommand(val info: String) : ViewCommand<IUsbDslScreen>("setAdslInetEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslInetEncapsulation(info)
        }
    }

    /**
     * One-execution encapsulation picker.
     */
    inner class ShowAdslInetEncapsulationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showAdslInetEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAdslInetEncapsulationDialog(list, selected)
        }
    }

    /**
     * One-execution VoIP VPI.
     */
    inner class SetAdslVoipVpiCommand(val vpi: String) : ViewCommand<IUsbDslScreen>("setAdslVoipVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslVoipVpi(vpi)
        }
    }

    /**
     * One-execution VoIP VCI.
     */
    inner class SetAdslVoipVciCommand(val vci: String) : ViewCommand<IUsbDslScreen>("setAdslVoipVci", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslVoipVci(vci)
        }
    }

    /**
     * Latest VoIP encapsulation kept.
     */
    inner class SetAdslVoipEncapsulationCommand(val info: String) : ViewCommand<IUsbDslScreen>("setAdslVoipEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslVoipEncapsulation(info)
        }
    }

    /**
     * One-execution VoIP picker.
     */
    inner class ShowAdslVoipEncapsulationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showAdslVoipEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAdslVoipEncapsulationDialog(list, selected)
        }
    }

    /**
     * One-execution slot-one VPI.
     */
    inner class SetAdslIptvOneVpiCommand(val vpi: String) : ViewCommand<IUsbDslScreen>("setAdslIptvOneVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvOneVpi(vpi)
        }
    }

    /**
     * One-execution slot-two VPI.
     */
    inner class SetAdslIptvTwoVpiCommand(val vpi: String) : ViewCommand<IUsbDslScreen>("setAdslIptvTwoVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvTwoVpi(vpi)
        }
    }

    /**
     * One-execution slot-three VPI.
     */
    inner class SetAdslIptvThreeVpiCommand(val vpi: String) : ViewCommand<IUsbDslScreen>("setAdslIptvThreeVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvThreeVpi(vpi)
        }
    }

    /**
     * One-execution slot-one VCI.
     */
    inner class SetAdslIptvOneVciCommand(val vci: String) : ViewCommand<IUsbDslScreen>("setAdslIptvOneVci", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvOneVci(vci)
        }
    }

    /**
     * One-execution slot-two VCI.
     */
    inner class SetAdslIptvTwoVciCommand(val vci: String) : ViewCommand<IUsbDslScreen>("setAdslIptvTwoVci", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvTwoVci(vci)
        }
    }

    /**
     * One-execution slot-three VCI.
     */
    inner class SetAdslIptvThreeVciCommand(val vci: String) : ViewCommand<IUsbDslScreen>("setAdslIptvThreeVci", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvThreeVci(vci)
        }
    }

    /**
     * Latest slot-one encapsulation kept.
     */
    inner class SetAdslIptvOneEncapsulationCommand(val encapsulation: String) : ViewCommand<IUsbDslScreen>("setAdslIptvOneEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvOneEncapsulation(encapsulation)
        }
    }

    /**
     * Latest slot-two encapsulation kept.
     */
    inner class SetAdslIptvTwoEncapsulationCommand(val encapsulation: String) : ViewCommand<IUsbDslScreen>("setAdslIptvTwoEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvTwoEncapsulation(encapsulation)
        }
    }

    /**
     * Latest slot-three encapsulation kept.
     */
    inner class SetAdslIptvThreeEncapsulationCommand(val encapsulation: String) : ViewCommand<IUsbDslScreen>("setAdslIptvThreeEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvThreeEncapsulation(encapsulation)
        }
    }

    /**
     * One-execution picker carrying paramPosition.
     */
    inner class ShowAdslIptvEncapsulationDialogCommand(val list: List<String>, val selected: Int, val paramPosition: Int) : ViewCommand<IUsbDslScreen>("showAdslIptvEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAdslIptvEncapsulationDialog(list, selected, paramPosition)
        }
    }

    /**
     * Latest slot-one visibility kept.
     */
    inner class SetAdslIptvOneVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslIptvOneVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvOneVisibility(visible)
        }
    }

    /**
     * Latest slot-two visibility kept.
     */
    inner class SetAdslIptvTwoVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslIptvTwoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvTwoVisibility(visible)
        }
    }

    /**
     * Latest slot-three visibility kept.
     */
    inner class SetAdslIptvThreeVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslIptvThreeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvThreeVisibility(visible)
        }
    }

    /**
     * Latest add button visibility kept.
     */
    inner class SetAdslIptvAddBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAdslIptvAddBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAdslIptvAddBtnVisibility(visible)
        }
    }

    /**
     * One-execution internet VLAN.
     */
    inner class SetVdslVlanInetCommand(val vlan: String) : ViewCommand<IUsbDslScreen>("setVdslVlanInet", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslVlanInet(vlan)
        }
    }

    /**
     * One-execution VoIP VLAN.
     */
    inner class SetVdslVlanVoipCommand(val vlan: String) : ViewCommand<IUsbDslScreen>("setVdslVlanVoip", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslVlanVoip(vlan)
        }
    }

    /**
     * One-execution IPTV VLAN.
     */
    inner class SetVdslVlanIptvCommand(val vlan: String) : ViewCommand<IUsbDslScreen>("setVdslVlanIptv", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslVlanIptv(vlan)
        }
    }

    /**
     * Latest profiles text kept.
     */
    inner class SetVdslProfilesCommand(val profiles: String) : ViewCommand<IUsbDslScreen>("setVdslProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslProfiles(profiles)
        }
    }

    /**
     * Latest profiles visibility kept.
     */
    inner class SetVdslProfilesVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setVdslProfilesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVdslProfilesVisibility(visible)
        }
    }

    /**
     * One-execution multi-select picker.
     */
    inner class ShowVdslProfilesDialogCommand(val list: List<String>, val selected: List<Int>) : ViewCommand<IUsbDslScreen>("showVdslProfilesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showVdslProfilesDialog(list, selected)
        }
    }

    /**
     * Latest host name visibility kept.
     */
    inner class SetHostNameVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setHostNameVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setHostNameVisibility(visible)
        }
    }

    /**
     * Latest host name kept.
     */
    inner class SetHostNameCommand(val info: String) : ViewCommand<IUsbDslScreen>("setHostName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setHostName(info)
        }
    }

    /**
     * One-execution auth picker.
     */
    inner class ShowAuthListDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showAuthListDialog(list, selected)
        }
    }

    /**
     * Latest auth text kept.
     */
    inner class SetAuthCommand(val info: String) : ViewCommand<IUsbDslScreen>("setAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAuth(info)
        }
    }

    /**
     * Latest auth edit visibility kept.
     */
    inner class SetAuthEditVisibleCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setAuthEditVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setAuthEditVisible(visible)
        }
    }

    /**
     * Latest error visibility kept.
     */
    inner class SetMustSelectAuthErrorVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setMustSelectAuthErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setMustSelectAuthErrorVisibility(visible)
        }
    }

    /**
     * One-execution ping picker.
     */
    inner class ShowPingCheckDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IUsbDslScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showPingCheckDialog(list, selected)
        }
    }

    /**
     * Latest ping mode kept.
     */
    inner class SetPingCheckCommand(val info: String) : ViewCommand<IUsbDslScreen>("setPingCheck", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheck(info)
        }
    }

    /**
     * Latest ping section visibility kept.
     */
    inner class SetPingCheckVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckVisibility(visible)
        }
    }

    /**
     * Latest interval visibility kept.
     */
    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckIntervalVisibility(visible)
        }
    }

    /**
     * Latest fails visibility kept.
     */
    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckFailsVisibility(visible)
        }
    }

    /**
     * Latest address visibility kept.
     */
    inner class SetPingCheckAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckAddressVisibility(visible)
        }
    }

    /**
     * Latest port visibility kept.
     */
    inner class SetPingCheckPortVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckPortVisibility(visible)
        }
    }

    /**
     * Latest interval text kept.
     */
    inner class SetPingCheckIntervalCommand(val info: String) : ViewCommand<IUsbDslScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckInterval(info)
        }
    }

    /**
     * Latest fails text kept.
     */
    inner class SetPingCheckFailsCommand(val info: String) : ViewCommand<IUsbDslScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckFails(info)
        }
    }

    /**
     * Latest address text kept.
     */
    inner class SetPingCheckAddressCommand(val info: String) : ViewCommand<IUsbDslScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckAddress(info)
        }
    }

    /**
     * Latest port text kept.
     */
    inner class SetPingCheckPortCommand(val info: String) : ViewCommand<IUsbDslScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckPort(info)
        }
    }

    /**
     * Status and color replaced together.
     */
    inner class SetPingCheckStatusCommand(val status: String, val textColorRes: Int) : ViewCommand<IUsbDslScreen>("setPingCheckStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckStatus(status, textColorRes)
        }
    }

    /**
     * Latest status visibility kept.
     */
    inner class SetPingCheckStatusVisibilityCommand(val isVisible: Boolean) : ViewCommand<IUsbDslScreen>("setPingCheckStatusVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setPingCheckStatusVisibility(isVisible)
        }
    }

    /**
     * Latest busy VLAN list kept.
     */
    inner class SetBusyVdslVlanCommand(val list: List<Int>) : ViewCommand<IUsbDslScreen>("setBusyVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setBusyVdslVlan(list)
        }
    }

    /**
     * Latest internet error kept.
     */
    inner class SetInetVpiVciErrorCommand(val msg: String) : ViewCommand<IUsbDslScreen>("setInetVpiVciError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setInetVpiVciError(msg)
        }
    }

    /**
     * Latest VoIP error kept.
     */
    inner class SetVoipVpiVciErrorCommand(val msg: String) : ViewCommand<IUsbDslScreen>("setVoipVpiVciError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setVoipVpiVciError(msg)
        }
    }

    /**
     * Latest slot-one error kept.
     */
    inner class SetIptvVpiVciOneErrorCommand(val msg: String) : ViewCommand<IUsbDslScreen>("setIptvVpiVciOneError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIptvVpiVciOneError(msg)
        }
    }

    /**
     * Latest slot-two error kept.
     */
    inner class SetIptvVpiVciTwoErrorCommand(val msg: String) : ViewCommand<IUsbDslScreen>("setIptvVpiVciTwoError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIptvVpiVciTwoError(msg)
        }
    }

    /**
     * Latest slot-three error kept.
     */
    inner class SetIptvVpiVciThreeErrorCommand(val msg: String) : ViewCommand<IUsbDslScreen>("setIptvVpiVciThreeError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIptvVpiVciThreeError(msg)
        }
    }

    /**
     * Latest parameter list kept.
     */
    inner class ShowParamListCommand(val list: List<ConnectionParameter>) : ViewCommand<IUsbDslScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showParamList(list)
        }
    }

    /**
     * Latest statistics list kept.
     */
    inner class ShowStatCommand(val list: List<ConnectionParameter>) : ViewCommand<IUsbDslScreen>("showStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showStat(list)
        }
    }

    /**
     * Latest divider visibility kept.
     */
    inner class SetStatDividerVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setStatDividerVisibility(visible)
        }
    }

    /**
     * Stays queued, so data-changed replays to each new view.
     */
    inner class OnDataChangedCommand : ViewCommand<IUsbDslScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * One-execution, so a reattached view does not get this alert again.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IUsbDslScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        /**
         * Runs at most once per queued instance.
         */
        override fun apply(screen: IUsbDslScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    /**
     * Stays queued and replays to each new view.
     */
    inner class OnSaveCancelCommand : ViewCommand<IUsbDslScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.onSaveCancel()
        }
    }

    /**
     * Stays queued; replay order against OnDataChangedCommand follows the last call of each.
     */
    inner class ResetDataChangeStateCommand : ViewCommand<IUsbDslScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * One-execution close.
     */
    inner class CloseCommand : ViewCommand<IUsbDslScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.close()
        }
    }

    /**
     * Shares the showError tag with three other classes; each class is a distinct one-execution
     * entry.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IUsbDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showError(message)
        }
    }

    /**
     * One-execution error from a resource id.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IUsbDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * One-execution error with no fields.
     */
    inner class ShowError2Command : ViewCommand<IUsbDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showError()
        }
    }

    /**
     * Holds the Throwable until delivery.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IUsbDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showError(error)
        }
    }

    /**
     * Shares the showToast tag with ShowToast1Command; one-execution.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IUsbDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showToast(resId)
        }
    }

    /**
     * One-execution text toast.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IUsbDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * One-execution snackbar.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IUsbDslScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * One-execution, so unlike ShowLoadingCommand it does not replay.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IUsbDslScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Latest title kept for replay.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IUsbDslScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Kept singly; coexists with HideLoadingCommand in the queue.
     */
    inner class ShowLoadingCommand : ViewCommand<IUsbDslScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showLoading()
        }
    }

    /**
     * Kept singly; the later of show and hide replays last.
     */
    inner class HideLoadingCommand : ViewCommand<IUsbDslScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy, so never queued.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IUsbDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * SkipStrategy, shared logEvent tag.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IUsbDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * One-execution info dialog.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IUsbDslScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * One-execution URL open.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IUsbDslScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * Shares the copyToClipboard tag with the overload; one-execution.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IUsbDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * One-execution copy with a toast id.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IUsbDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array reference until delivery.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IUsbDslScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * One-execution activity start.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IUsbDslScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Latest status bar color kept.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IUsbDslScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * Latest remote address visibility kept.
     */
    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    /**
     * Latest inbound TTL visibility kept.
     */
    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
    }

    /**
     * Latest outbound TTL visibility kept.
     */
    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IUsbDslScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
    }

    /**
     * Latest per-interface busy list kept.
     */
    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) : ViewCommand<IUsbDslScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    /**
     * Latest address error kept.
     */
    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) : ViewCommand<IUsbDslScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * Dedupes by class, so the index does not keep separate entries.
     */
    inner class SetIpv4DnsAddressErrorCommand(val index: Int, val errorMsg: String) : ViewCommand<IUsbDslScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    /**
     * Latest remote address kept.
     */
    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4RemoteIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    /**
     * Latest inbound TTL kept.
     */
    inner class SetIpv4InboundTtlCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4InboundTtl(info)
        }
    }

    /**
     * Latest outbound TTL kept.
     */
    inner class SetIpv4OutboundTtlCommand(val info: String) : ViewCommand<IUsbDslScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IUsbDslScreen) {
            screen.setIpv4OutboundTtl(info)
        }
    }
}
