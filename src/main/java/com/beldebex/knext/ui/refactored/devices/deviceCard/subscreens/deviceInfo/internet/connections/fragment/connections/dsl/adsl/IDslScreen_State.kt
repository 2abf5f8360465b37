package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.userAccount.device.DeviceModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// This file shows part of the class IDslScreen$$State, a generated view state that records
// view commands for IDslScreen and replays them on each attached view. This part holds the
// VoIP commands with their forwarding methods, and the commands for the DHCP, IPTV, INET,
// diagnostic and order/mode settings, whose forwarding methods are in other parts.
// Members used from other parts:
//   viewCommands: ViewCommands<IDslScreen> (from MvpViewState)
//   views: Set<IDslScreen> (from MvpViewState)
//   fun hasNotView(): Boolean (from MvpViewState)
class `IDslScreen$$State`: MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this class before adding the
     * new one. A reattached view therefore receives only the latest checkbox state, not every
     * toggle.
     */
    inner class SetVoipIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<IDslScreen>("setVoipIpv6IgnoreRemoteDns", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv6IgnoreRemoteDns(isChecked)
    }

    override fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetVoipIpv6IgnoreRemoteDnsCommand(isChecked)
        // The command is recorded before the view check on purpose. A call made while no view is
        // attached is still queued and replayed when a view attaches. Moving this line below the
        // return would drop such calls silently.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Views are called directly here, not through command.apply. This path and the command's
        // apply must forward the same arguments, or live delivery and replay would differ.
        views.forEach { it.setVoipIpv6IgnoreRemoteDns(isChecked) }
        // afterApply runs only after views received the call. With no view, the early return skips
        // it, so the command stays queued until an attach replays it.
        viewCommands.afterApply(command)
    }

    inner class SetVoipVpiCommand(val info: String) : ViewCommand<IDslScreen>("setVoipVpi", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVpi(info)
    }

    override fun setVoipVpi(info: String) {
        val command = SetVoipVpiCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVpi(info) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipVciCommand(val info: String) : ViewCommand<IDslScreen>("setVoipVci", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVci(info)
    }

    override fun setVoipVci(info: String) {
        val command = SetVoipVciCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVci(info) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipVdslVlanCommand(val info: String) : ViewCommand<IDslScreen>("setVoipVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVdslVlan(info)
    }

    override fun setVoipVdslVlan(info: String) {
        val command = SetVoipVdslVlanCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVdslVlan(info) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipIpAddressCommand(val info: String) : ViewCommand<IDslScreen>("setVoipIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpAddress(info)
    }

    override fun setVoipIpAddress(info: String) {
        val command = SetVoipIpAddressCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpAddress(info) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipIpDefaultGatewayCommand(val info: String) : ViewCommand<IDslScreen>("setVoipIpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpDefaultGateway(info)
    }

    override fun setVoipIpDefaultGateway(info: String) {
        val command = SetVoipIpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpDefaultGateway(info) }
        viewCommands.afterApply(command)
    }

    /**
     * A null message is queued and replayed like any other value. Only the latest call survives in
     * the queue, so a later call replaces an earlier message on reattach.
     */
    inner class SetVoipVpiVsiErrorCommand(val msg: String?) : ViewCommand<IDslScreen>("setVoipVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVpiVsiError(msg)
    }

    override fun setVoipVpiVsiError(msg: String?) {
        val command = SetVoipVpiVsiErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVpiVsiError(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * Address may be null while mask may not. Both live in one command, so a new call replaces the
     * queued pair together, never one value alone.
     */
    inner class SetVoipIpv4ValidGatewayParamCommand(
            val address: String?,
            val mask: String
    ) : ViewCommand<IDslScreen>(
            "setVoipIpv4ValidGatewayParam",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IDslScreen) =
                mvpView.setVoipIpv4ValidGatewayParam(address, mask)
    }

    override fun setVoipIpv4ValidGatewayParam(address: String?, mask: String) {
        val command = SetVoipIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4ValidGatewayParam(address, mask) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given. Any later change to a mutable list passed
     * here would appear when the command is replayed.
     */
    inner class SetVoipIpv4BusyIpAddressListAddressCommand(val list: List<String>) : ViewCommand<IDslScreen>("setVoipIpv4BusyIpAddressListAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv4BusyIpAddressListAddress(list)
    }

    override fun setVoipIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetVoipIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4BusyIpAddressListAddress(list) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipIpv4BusyIpAddressListGatewayCommand(val list: List<String>) : ViewCommand<IDslScreen>("setVoipIpv4BusyIpAddressListGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv4BusyIpAddressListGateway(list)
    }

    override fun setVoipIpv4BusyIpAddressListGateway(list: List<String>) {
        val command = SetVoipIpv4BusyIpAddressListGatewayCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4BusyIpAddressListGateway(list) }
        viewCommands.afterApply(command)
    }

    inner class SetVoipIpv4ValidAddressMaskParamCommand(
            val mask: String
    ) : ViewCommand<IDslScreen>(
            "setVoipIpv4ValidAddressMaskParam",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IDslScreen) =
                mvpView.setVoipIpv4ValidAddressMaskParam(mask)
    }

    override fun setVoipIpv4ValidAddressMaskParam(mask: String) {
        val command = SetVoipIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4ValidAddressMaskParam(mask) }
        viewCommands.afterApply(command)
    }

    inner class SetDhcpReloadBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setDhcpReloadBtnVisibility(visible)
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it has been applied once, and
     * afterApply then removes it. The confirmation dialog is not shown again when a view
     * reattaches.
     */
    inner class DhcpReloadConfirmDialogCommand(val warningText: String) : ViewCommand<IDslScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.dhcpReloadConfirmDialog(warningText)
    }

    /**
     * The eight flags are forwarded by position. Their order must match the parameters of
     * setVoipIpV6Visibility, because swapping two Boolean parameters still compiles and silently
     * shows the wrong rows.
     */
    inner class SetVoipIpV6VisibilityCommand(
            val llIpv6Container: Boolean,
            val llIPv6Configuration: Boolean,
            val clIpv6Address: Boolean,
            val clIpv6Prefix: Boolean,
            val tilIpv6DefaultGateway: Boolean,
            val llIpv6Dns: Boolean,
            val llIpv6DnsList: Boolean,
            val llIgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setVoipIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpV6Visibility(llIpv6Container, llIPv6Configuration, clIpv6Address, clIpv6Prefix, tilIpv6DefaultGateway, llIpv6Dns, llIpv6DnsList, llIgnoreRemoteDns)
    }

    /**
     * The list and the selected index are passed through unchanged. Nothing here checks that
     * selected falls inside the list. The dialog command is dropped after one delivery.
     */
    inner class ShowVoipIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showVoipIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.showVoipIpv6ConfigurationDialog(list, selected)
    }

    inner class SetVoipIpv6ConfigurationCommand(val configuration: String?) : ViewCommand<IDslScreen>("setVoipIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv6Configuration(configuration)
    }

    /**
     * This uses the same positional flag layout as the VoIP and INET IPv6 commands. A change to
     * one interface signature needs the matching change here.
     */
    inner class SetIptvIpV6VisibilityCommand(
            val llIpv6Container: Boolean,
            val llIPv6Configuration: Boolean,
            val clIpv6Address: Boolean,
            val clIpv6Prefix: Boolean,
            val tilIpv6DefaultGateway: Boolean,
            val llIpv6Dns: Boolean,
            val llIpv6DnsList: Boolean,
            val llIgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setIptvIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setIptvIpV6Visibility(llIpv6Container, llIPv6Configuration, clIpv6Address, clIpv6Prefix, tilIpv6DefaultGateway, llIpv6Dns, llIpv6DnsList, llIgnoreRemoteDns)
    }

    inner class ShowIptvIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showIptvIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.showIptvIpv6ConfigurationDialog(list, selected)
    }

    inner class SetIptvIpv6ConfigurationCommand(val configuration: String?) : ViewCommand<IDslScreen>("setIptvIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setIptvIpv6Configuration(configuration)
    }

    /**
     * The IPv4 variant takes six flags, with no container or configuration flag. Positional order
     * must match setInetIpV4Visibility.
     */
    inner class SetInetIpV4VisibilityCommand(
            val clIpv4Address: Boolean,
            val clIpv4Mask: Boolean,
            val tilIpv4DefaultGateway: Boolean,
            val llIpv4Dns: Boolean,
            val llIpv4DnsList: Boolean,
            val llIpv4IgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setInetIpV4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setInetIpV4Visibility(clIpv4Address, clIpv4Mask, tilIpv4DefaultGateway, llIpv4Dns, llIpv4DnsList, llIpv4IgnoreRemoteDns)
    }

    inner class SetInetIpV6VisibilityCommand(
            val llIpv6Container: Boolean,
            val llIPv6Configuration: Boolean,
            val clIpv6Address: Boolean,
            val clIpv6Prefix: Boolean,
            val tilIpv6DefaultGateway: Boolean,
            val llIpv6Dns: Boolean,
            val llIpv6DnsList: Boolean,
            val llIgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setInetIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setInetIpV6Visibility(llIpv6Container, llIPv6Configuration, clIpv6Address, clIpv6Prefix, tilIpv6DefaultGateway, llIpv6Dns, llIpv6DnsList, llIgnoreRemoteDns)
    }

    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.showInetIpv6ConfigurationDialog(list, selected)
    }

    inner class SetInetIpv6ConfigurationCommand(val configuration: String?) : ViewCommand<IDslScreen>("setInetIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setInetIpv6Configuration(configuration)
    }

    /**
     * The diagnostic screen is started only once. The device model is not replayed to later views,
     * so a reattach does not open a second screen.
     */
    inner class StartDiagnosticActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IDslScreen>("startDiagnosticActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.startDiagnosticActivity(deviceModel)
    }

    /**
     * Unlike the surrounding setters, this command and setLabel use OneExecutionStateStrategy. A
     * view attached after the first delivery does not get the active state or label replayed.
     */
    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<IDslScreen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setActiveState(active)
    }

    inner class SetLabelCommand(val label: String?) : ViewCommand<IDslScreen>("setLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setLabel(label)
    }

    /**
     * The order value is kept with AddToEndSingleStrategy and restored on reattach. The matching
     * dialog below is one-shot.
     */
    inner class SetOrderCommand(val order: String) : ViewCommand<IDslScreen>("setOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setOrder(order)
    }

    inner class ShowOrderDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.showOrderDialog(list, selected)
    }

    /**
     * A null mode is stored and replayed as given. Only the most recent mode stays queued.
     */
    inner class SetDslModeCommand(val mode: String?) : ViewCommand<IDslScreen>("setDslMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setDslMode(mode)
    }
}
