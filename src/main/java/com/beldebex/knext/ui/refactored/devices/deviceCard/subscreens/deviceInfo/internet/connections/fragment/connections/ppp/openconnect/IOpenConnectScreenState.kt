/*
 * Buffers every call a presenter makes on IOpenConnectScreen and forwards it to the attached
 * views, so the screen's state survives a view being detached and attached again. Each override
 * wraps its arguments in a matching inner ViewCommand and hands it to viewCommands.beforeApply,
 * which lets the command's strategy queue or replace it. If no view is attached the method
 * returns; otherwise it invokes the same method on each attached view and then calls afterApply.
 * The strategy class given to each command's constructor decides what stays in the shared
 * viewCommands queue: AddToEndSingleStrategy keeps only the newest command of a class,
 * OneExecutionStateStrategy drops a command once delivered, and SkipStrategy never queues one.
 * When MvpViewState attaches a view it replays the queue in order, so the queue contents left by a
 * sequence of calls decide what a fresh view shows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect

import android.content.Intent

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IOpenConnectScreen by delegation: the presenter holds this object as its view, while
 * the real views sit in the inherited views collection and the pending commands in the inherited
 * viewCommands. Every method runs the same four steps, and their order matters: beforeApply runs
 * before the hasNotView check, so a command issued while no view is attached is still queued for a
 * later replay.
 */
class `IOpenConnectScreen$$State` : MvpViewState<IOpenConnectScreen>(), IOpenConnectScreen {
    /**
     * The list and selected index are delivered once under OneExecutionStateStrategy. If no view
     * is attached, the early return skips afterApply, so the command waits in the queue, is
     * replayed to the next view that attaches and is removed after that.
     */
    override fun inetIpv4ConfigurationChange(ipConfigurations: List<String>, selected: Int) {
        val inetIpv4ConfigurationChangeCommand = InetIpv4ConfigurationChangeCommand(ipConfigurations, selected)
        // Queuing comes first; if it moved below the view check, every call made while detached
        // would be lost instead of deferred.
        viewCommands.beforeApply(inetIpv4ConfigurationChangeCommand)

        // Returning here deliberately leaves a one-execution command in the queue, because
        // afterApply is the step that removes it.
        if (hasNotView()) {
            return
        }

        // When several views are attached, each receives the call before afterApply runs, so all
        // of them see a one-execution command once.
        for (view in views) {
            view.inetIpv4ConfigurationChange(ipConfigurations, selected)
        }

        // For a one-execution command this removes the entry just delivered; for
        // AddToEndSingleStrategy it does nothing, so the entry stays for replay.
        viewCommands.afterApply(inetIpv4ConfigurationChangeCommand)
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, so only the latest visibility
     * survives: calling true and then false leaves a single SetIpv4VisibilityCommand(false), and a
     * view attached later receives only false.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        val setIpv4VisibilityCommand = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4VisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4Visibility(visible)
        }

        viewCommands.afterApply(setIpv4VisibilityCommand)
    }

    /**
     * Uses the same single slot per class: only the latest visibility of the mode row is kept and
     * replayed to a reattached view.
     */
    override fun setIpv4ModeVisibility(visible: Boolean) {
        val setIpv4ModeVisibilityCommand = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4ModeVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(setIpv4ModeVisibilityCommand)
    }

    /**
     * A new call replaces the queued address-visibility command instead of adding a second one, so
     * the queue never holds two of them.
     */
    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val setIpv4IpAddressVisibilityCommand = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4IpAddressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IpAddressVisibility(visible)
        }

        viewCommands.afterApply(setIpv4IpAddressVisibilityCommand)
    }

    /**
     * Each call removes the old mask-visibility command and appends the new one at the end of the
     * queue, which moves it after every command issued since and so changes its replay order.
     */
    override fun setIpv4MaskVisibility(visible: Boolean) {
        val setIpv4MaskVisibilityCommand = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4MaskVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4MaskVisibility(visible)
        }

        viewCommands.afterApply(setIpv4MaskVisibilityCommand)
    }

    /**
     * Follows the other IPv4 visibility flags: the last call wins and is replayed on each attach.
     */
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val setIpv4DefaultGatewayVisibilityCommand = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4DefaultGatewayVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(setIpv4DefaultGatewayVisibilityCommand)
    }

    /**
     * DNS visibility and DNS list visibility use separate command classes, so each keeps its own
     * slot and neither evicts the other.
     */
    override fun setIpv4DnsVisibility(visible: Boolean) {
        val setIpv4DnsVisibilityCommand = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4DnsVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4DnsVisibility(visible)
        }

        viewCommands.afterApply(setIpv4DnsVisibilityCommand)
    }

    /**
     * Keeps an independent slot from setIpv4DnsVisibility; a reattached view receives the latest
     * value of both, in the order they were last set.
     */
    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val setIpv4DnsListVisibilityCommand = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4DnsListVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4DnsListVisibility(visible)
        }

        viewCommands.afterApply(setIpv4DnsListVisibilityCommand)
    }

    /**
     * Repeating the same value still moves the entry to the end of the queue, because the strategy
     * removes and re-adds rather than comparing arguments.
     */
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val setIpv4IgnoreRemoteDnsVisibilityCommand = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4IgnoreRemoteDnsVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(setIpv4IgnoreRemoteDnsVisibilityCommand)
    }

    /**
     * The command keeps the list object it was given and passes that same object to later views;
     * only the most recent list is kept.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val setIpv4BusyIpAddressListCommand = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(setIpv4BusyIpAddressListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(setIpv4BusyIpAddressListCommand)
    }

    /**
     * This list of OneInterfaceNetworkPart has its own command class, so it sits in the queue
     * beside the String-based busy address list above rather than replacing it.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val setIpv4BusyIpAddressOneInterfaceListCommand = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(setIpv4BusyIpAddressOneInterfaceListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(setIpv4BusyIpAddressOneInterfaceListCommand)
    }

    /**
     * The latest busy-gateway list replaces any earlier one in the queue and is what a reattached
     * view receives.
     */
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val setIpv4BusyGatewayIpAddressListCommand = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(setIpv4BusyGatewayIpAddressListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(setIpv4BusyGatewayIpAddressListCommand)
    }

    /**
     * Matching is by class, not by position. After setIpv4BusyDnsIpAddressList(0, a) and then (1,
     * b), only the position 1 command stays queued, so a new view gets b for position 1 and no
     * replayed list for position 0.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val setIpv4BusyDnsIpAddressListCommand = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(setIpv4BusyDnsIpAddressListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4BusyDnsIpAddressList(position, list)
        }

        viewCommands.afterApply(setIpv4BusyDnsIpAddressListCommand)
    }

    /**
     * The address and mask travel together in one command, so a later call replaces both values in
     * the queue at once.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val setIpv4ValidGatewayParamCommand = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(setIpv4ValidGatewayParamCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4ValidGatewayParam(address, mask)
        }

        viewCommands.afterApply(setIpv4ValidGatewayParamCommand)
    }

    /**
     * The mode string is kept and replayed; the inetIpv4ConfigurationChange call at the top of the
     * class is delivered only once.
     */
    override fun setIpv4Mode(info: String) {
        val setIpv4ModeCommand = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(setIpv4ModeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4Mode(info)
        }

        viewCommands.afterApply(setIpv4ModeCommand)
    }

    /**
     * An address error appears on the views present now, or on the next view if none is attached,
     * and is not replayed after that.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val setIpv4IpAddressErrorCommand = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(setIpv4IpAddressErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(setIpv4IpAddressErrorCommand)
    }

    /**
     * Delivered once. Unlike setIpv4BusyDnsIpAddressList, queued calls are not merged, so errors
     * for positions 0 and 2 issued while detached both reach the next view, in that order.
     */
    override fun setIpv4DnsAddressError(position: Int, errorMsg: String) {
        val setIpv4DnsAddressErrorCommand = SetIpv4DnsAddressErrorCommand(position, errorMsg)
        viewCommands.beforeApply(setIpv4DnsAddressErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4DnsAddressError(position, errorMsg)
        }

        viewCommands.afterApply(setIpv4DnsAddressErrorCommand)
    }

    /**
     * After delivery this address is dropped from the queue, so a recreated view does not receive
     * it again; setIpv4RemoteIpAddress further down is kept and replayed instead.
     */
    override fun setIpv4IpAddress(info: String) {
        val setIpv4IpAddressCommand = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(setIpv4IpAddressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IpAddress(info)
        }

        viewCommands.afterApply(setIpv4IpAddressCommand)
    }

    /**
     * Calls made while detached all queue and are applied in order on attach, so the last one
     * decides what the field ends up showing.
     */
    override fun setIpv4IpSubnetMask(info: String) {
        val setIpv4IpSubnetMaskCommand = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(setIpv4IpSubnetMaskCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IpSubnetMask(info)
        }

        viewCommands.afterApply(setIpv4IpSubnetMaskCommand)
    }

    /**
     * If issued with no view attached it waits in the queue for the next attach and is then
     * removed.
     */
    override fun setIpv4IpDefaultGateway(info: String) {
        val setIpv4IpDefaultGatewayCommand = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(setIpv4IpDefaultGatewayCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IpDefaultGateway(info)
        }

        viewCommands.afterApply(setIpv4IpDefaultGatewayCommand)
    }

    /**
     * Each call delivers a whole DNS list once; lists from earlier calls are neither merged nor
     * replayed.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val setIpv4DnsListCommand = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(setIpv4DnsListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4DnsList(dnsList)
        }

        viewCommands.afterApply(setIpv4DnsListCommand)
    }

    /**
     * The checkbox state is delivered once and is not part of what a recreated view gets back.
     */
    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val setIpv4IgnoreDnsCommand = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(setIpv4IgnoreDnsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4IgnoreDns(enabled)
        }

        viewCommands.afterApply(setIpv4IgnoreDnsCommand)
    }

    /**
     * A request to show the dialog is shown once: a view attached after delivery does not reopen
     * it, while a call made with no view attached opens it on the next attach.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val showInetIpv6ConfigurationDialogCommand = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(showInetIpv6ConfigurationDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInetIpv6ConfigurationDialog(list, selected)
        }

        viewCommands.afterApply(showInetIpv6ConfigurationDialogCommand)
    }

    /**
     * Kept as the single latest IPv6 section visibility and replayed on attach.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        val setIpv6VisibilityCommand = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6VisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6Visibility(visible)
        }

        viewCommands.afterApply(setIpv6VisibilityCommand)
    }

    /**
     * Has a separate slot from setIpv6Visibility; the two flags can hold different values and both
     * are replayed.
     */
    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val setIPv6ConfigurationVisibilityCommand = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(setIPv6ConfigurationVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIPv6ConfigurationVisibility(visible)
        }

        viewCommands.afterApply(setIPv6ConfigurationVisibilityCommand)
    }

    /**
     * The last IPv6 address visibility wins and is replayed.
     */
    override fun setIpv6AddressVisibility(visible: Boolean) {
        val setIpv6AddressVisibilityCommand = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6AddressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6AddressVisibility(visible)
        }

        viewCommands.afterApply(setIpv6AddressVisibilityCommand)
    }

    /**
     * The last prefix-row visibility replaces the earlier one and moves to the end of the queue.
     */
    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val setIpv6PrefixVisibilityCommand = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6PrefixVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6PrefixVisibility(visible)
        }

        viewCommands.afterApply(setIpv6PrefixVisibilityCommand)
    }

    /**
     * The latest gateway-row visibility is the one a reattached view receives.
     */
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val setIpv6DefaultGatewayVisibilityCommand = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6DefaultGatewayVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(setIpv6DefaultGatewayVisibilityCommand)
    }

    /**
     * Kept apart from setIpv6DnsListVisibility, so the IPv6 DNS section and its list each restore
     * their own last value.
     */
    override fun setIpv6DnsVisibility(visible: Boolean) {
        val setIpv6DnsVisibilityCommand = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6DnsVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6DnsVisibility(visible)
        }

        viewCommands.afterApply(setIpv6DnsVisibilityCommand)
    }

    /**
     * Has its own queue slot; replay restores the last value passed here.
     */
    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val setIpv6DnsListVisibilityCommand = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6DnsListVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6DnsListVisibility(visible)
        }

        viewCommands.afterApply(setIpv6DnsListVisibilityCommand)
    }

    /**
     * The last value is kept and replayed, like the matching IPv4 flag.
     */
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val setIpv6IgnoreRemoteDnsVisibilityCommand = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv6IgnoreRemoteDnsVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(setIpv6IgnoreRemoteDnsVisibilityCommand)
    }

    /**
     * The configuration string is kept and replayed, while the IPv6 field values below are
     * delivered only once, so a reattached view gets the configuration back without those values.
     */
    override fun setIpv6Configuration(configuration: String) {
        val setIpv6ConfigurationCommand = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(setIpv6ConfigurationCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6Configuration(configuration)
        }

        viewCommands.afterApply(setIpv6ConfigurationCommand)
    }

    /**
     * The address reaches a view once and then leaves the queue.
     */
    override fun setIpv6Address(address: String) {
        val setIpv6AddressCommand = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(setIpv6AddressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6Address(address)
        }

        viewCommands.afterApply(setIpv6AddressCommand)
    }

    /**
     * The prefix is delivered once; repeated calls while detached all replay in order.
     */
    override fun setIpv6Prefix(prefix: String) {
        val setIpv6PrefixCommand = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(setIpv6PrefixCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6Prefix(prefix)
        }

        viewCommands.afterApply(setIpv6PrefixCommand)
    }

    /**
     * The gateway string is delivered once, then afterApply drops it.
     */
    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val setIpv6DefaultGatewayCommand = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(setIpv6DefaultGatewayCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6DefaultGateway(defaultGateway)
        }

        viewCommands.afterApply(setIpv6DefaultGatewayCommand)
    }

    /**
     * The whole list is delivered once per call, never merged with an earlier list.
     */
    override fun setIpv6DnsList(dnsList: List<String>) {
        val setIpv6DnsListCommand = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(setIpv6DnsListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6DnsList(dnsList)
        }

        viewCommands.afterApply(setIpv6DnsListCommand)
    }

    /**
     * The checkbox state is delivered once; the visibility of that checkbox, set by
     * setIpv6IgnoreRemoteDnsVisibility, is what is kept.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val setIpv6IgnoreRemoteDnsCommand = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(setIpv6IgnoreRemoteDnsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6IgnoreRemoteDns(isChecked)
        }

        viewCommands.afterApply(setIpv6IgnoreRemoteDnsCommand)
    }

    /**
     * Queued through AddToEndSingleTagStrategy from com.beldebex.knext.core.moxy with the tag
     * setStringStringStat; how long it is kept follows that class, not the Moxy strategies used
     * elsewhere in this file.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val setStringStringStatCommand = SetStringStringStatCommand(stat)
        viewCommands.beforeApply(setStringStringStatCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStringStringStat(stat)
        }

        viewCommands.afterApply(setStringStringStatCommand)
    }

    /**
     * The flag is delivered once and then dropped from the queue.
     */
    override fun setForInternetState(enabled: Boolean) {
        val setForInternetStateCommand = SetForInternetStateCommand(enabled)
        viewCommands.beforeApply(setForInternetStateCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setForInternetState(enabled)
        }

        viewCommands.afterApply(setForInternetStateCommand)
    }

    /**
     * The name reaches the current views once, or the next view if none is attached, and is not
     * replayed afterwards.
     */
    override fun setConnectionName(connectionName: String) {
        val setConnectionNameCommand = SetConnectionNameCommand(connectionName)
        viewCommands.beforeApply(setConnectionNameCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setConnectionName(connectionName)
        }

        viewCommands.afterApply(setConnectionNameCommand)
    }

    /**
     * The server address is delivered once, like the other connection form fields.
     */
    override fun setServerAddress(address: String) {
        val setServerAddressCommand = SetServerAddressCommand(address)
        viewCommands.beforeApply(setServerAddressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setServerAddress(address)
        }

        viewCommands.afterApply(setServerAddressCommand)
    }

    /**
     * The username is delivered once and then dropped from the queue.
     */
    override fun setUsername(username: String) {
        val setUsernameCommand = SetUsernameCommand(username)
        viewCommands.beforeApply(setUsernameCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUsername(username)
        }

        viewCommands.afterApply(setUsernameCommand)
    }

    /**
     * The queued command holds the password string only until it is delivered, after which
     * afterApply removes the command and its reference.
     */
    override fun setPassword(password: String) {
        val setPasswordCommand = SetPasswordCommand(password)
        viewCommands.beforeApply(setPasswordCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPassword(password)
        }

        viewCommands.afterApply(setPasswordCommand)
    }

    /**
     * Queued through the project's AddToEndSingleTagStrategy with the tag setSchedule, unlike
     * setMtu next to it, which is one-execution.
     */
    override fun setSchedule(schedule: String) {
        val setScheduleCommand = SetScheduleCommand(schedule)
        viewCommands.beforeApply(setScheduleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSchedule(schedule)
        }

        viewCommands.afterApply(setScheduleCommand)
    }

    /**
     * Uses the project's tag strategy with the tag setConnectVia; showConnectViaDialog, which
     * offers the choices, is one-execution.
     */
    override fun setConnectVia(via: String) {
        val setConnectViaCommand = SetConnectViaCommand(via)
        viewCommands.beforeApply(setConnectViaCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setConnectVia(via)
        }

        viewCommands.afterApply(setConnectViaCommand)
    }

    /**
     * The MTU text is delivered once and then dropped from the queue.
     */
    override fun setMtu(mtu: String) {
        val setMtuCommand = SetMtuCommand(mtu)
        viewCommands.beforeApply(setMtuCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMtu(mtu)
        }

        viewCommands.afterApply(setMtuCommand)
    }

    /**
     * The switch state is delivered once under the one-execution strategy.
     */
    override fun setTcpMssSate(enabled: Boolean) {
        val setTcpMssSateCommand = SetTcpMssSateCommand(enabled)
        viewCommands.beforeApply(setTcpMssSateCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTcpMssSate(enabled)
        }

        viewCommands.afterApply(setTcpMssSateCommand)
    }

    /**
     * The schedule list and selected index open the dialog once; a view attached later does not
     * reopen it.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val showScheduleDialogCommand = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(showScheduleDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showScheduleDialog(schedules, selected)
        }

        viewCommands.afterApply(showScheduleDialogCommand)
    }

    /**
     * The command keeps the DeviceModel reference and the current schedule until delivery, then
     * drops both.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val openScheduleEditorCommand = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(openScheduleEditorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }

        viewCommands.afterApply(openScheduleEditorCommand)
    }

    /**
     * Queued through the project's tag strategy with the tag registerDataChangeListeners, so
     * whether a recreated view gets it again follows that strategy.
     */
    override fun registerDataChangeListeners() {
        val registerDataChangeListenersCommand = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(registerDataChangeListenersCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.registerDataChangeListeners()
        }

        viewCommands.afterApply(registerDataChangeListenersCommand)
    }

    /**
     * Uses the tag DeleteInterfaceAlert, which hideDeleteInterfaceAlert shares, while every other
     * command's tag equals its method name.
     */
    override fun showDeleteInterfaceAlert() {
        val showDeleteInterfaceAlertCommand = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(showDeleteInterfaceAlertCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(showDeleteInterfaceAlertCommand)
    }

    /**
     * Shares the DeleteInterfaceAlert tag with showDeleteInterfaceAlert under the project's tag
     * strategy, so both commands are keyed by one string.
     */
    override fun hideDeleteInterfaceAlert() {
        val hideDeleteInterfaceAlertCommand = HideDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(hideDeleteInterfaceAlertCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDeleteInterfaceAlert()
        }

        viewCommands.afterApply(hideDeleteInterfaceAlertCommand)
    }

    /**
     * Queued through the project's tag strategy with the tag setDeleteInterfaceBtnVisibility.
     */
    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val setDeleteInterfaceBtnVisibilityCommand = SetDeleteInterfaceBtnVisibilityCommand(visible)
        viewCommands.beforeApply(setDeleteInterfaceBtnVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }

        viewCommands.afterApply(setDeleteInterfaceBtnVisibilityCommand)
    }

    /**
     * Queued through the project's tag strategy; setStat, which fills the values, uses a different
     * tag.
     */
    override fun setStatVisibility(visible: Boolean) {
        val setStatVisibilityCommand = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(setStatVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatVisibility(visible)
        }

        viewCommands.afterApply(setStatVisibilityCommand)
    }

    /**
     * The received and sent values travel in one command, so any replacement by the tag strategy
     * swaps both together.
     */
    override fun setStat(rx: String, tx: String) {
        val setStatCommand = SetStatCommand(rx, tx)
        viewCommands.beforeApply(setStatCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStat(rx, tx)
        }

        viewCommands.afterApply(setStatCommand)
    }

    /**
     * The via list and selection open the dialog once; a call made while detached opens it on the
     * next attach.
     */
    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        val showConnectViaDialogCommand = ShowConnectViaDialogCommand(viaList, selected)
        viewCommands.beforeApply(showConnectViaDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConnectViaDialog(viaList, selected)
        }

        viewCommands.afterApply(showConnectViaDialogCommand)
    }

    /**
     * Shares the queue with resetDataChangeState and onSaveCancel, each in its own slot: after
     * onDataChanged and then resetDataChangeState the queue holds both, with the reset last;
     * another onDataChanged moves its entry after the reset, so replay ends with it.
     */
    override fun onDataChanged() {
        val onDataChangedCommand = OnDataChangedCommand()
        viewCommands.beforeApply(onDataChangedCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onDataChanged()
        }

        viewCommands.afterApply(onDataChangedCommand)
    }

    /**
     * One-execution, so a recreated view does not show this alert again.
     */
    override fun showDataNotSavedAlert() {
        val showDataNotSavedAlertCommand = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(showDataNotSavedAlertCommand)

        // When no view is attached the alert command stays queued, so it appears as soon as the
        // next view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDataNotSavedAlert()
        }

        viewCommands.afterApply(showDataNotSavedAlertCommand)
    }

    /**
     * Kept in its own single slot and replayed on attach, in the position of its most recent call.
     */
    override fun onSaveCancel() {
        val onSaveCancelCommand = OnSaveCancelCommand()
        viewCommands.beforeApply(onSaveCancelCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSaveCancel()
        }

        viewCommands.afterApply(onSaveCancelCommand)
    }

    /**
     * The latest reset is kept and replayed; its place relative to onDataChanged in the queue
     * decides which of the two a new view receives last.
     */
    override fun resetDataChangeState() {
        val resetDataChangeStateCommand = ResetDataChangeStateCommand()
        viewCommands.beforeApply(resetDataChangeStateCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetDataChangeState()
        }

        viewCommands.afterApply(resetDataChangeStateCommand)
    }

    /**
     * If close is called while detached, the command waits and the next view to attach receives it
     * right away, then it is removed.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        viewCommands.beforeApply(closeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(closeCommand)
    }

    /**
     * The four showError overloads each build their own command class under the same showError
     * tag; with the one-execution strategy the tag plays no part in removal, so each call is
     * delivered once.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * Takes a resource id and builds ShowError1Command; it queues beside other pending errors
     * rather than replacing them.
     */
    override fun showError(resourceId: Int) {
        val showError1Command = ShowError1Command(resourceId)
        viewCommands.beforeApply(showError1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(showError1Command)
    }

    /**
     * The argument-free overload builds ShowError2Command and is delivered once like the others.
     */
    override fun showError() {
        val showError2Command = ShowError2Command()
        viewCommands.beforeApply(showError2Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(showError2Command)
    }

    /**
     * The Throwable is held by ShowError3Command until delivered, then dropped.
     */
    override fun showError(error: Throwable) {
        val showError3Command = ShowError3Command(error)
        viewCommands.beforeApply(showError3Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(showError3Command)
    }

    /**
     * Delivered once; toasts issued while detached are all shown on the next attach, in order.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * The String overload builds ShowToast1Command under the same showToast tag, also
     * one-execution.
     */
    override fun showToast(msg: String) {
        val showToast1Command = ShowToast1Command(msg)
        viewCommands.beforeApply(showToast1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(showToast1Command)
    }

    /**
     * The snack bar message is shown once on the current or next view.
     */
    override fun showSnackBar(msg: String) {
        val showSnackBarCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(showSnackBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(showSnackBarCommand)
    }

    /**
     * Delivered once, whereas showLoading below is kept and replayed; a recreated view does not
     * get this one back.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(showLoadingAnywayCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(showLoadingAnywayCommand)
    }

    /**
     * The latest title is kept and replayed to each view that attaches.
     */
    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(showTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(showTitleCommand)
    }

    /**
     * Showing and hiding the loader use separate classes, so the queue can hold both and their
     * order matters: show gives [S], hide gives [S, H], and show again gives [H, S], so a
     * reattached view gets showLoading last.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Kept in its own slot; calling it moves its entry to the end, so a later replay ends with the
     * hide.
     */
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        viewCommands.beforeApply(hideLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(hideLoadingCommand)
    }

    /**
     * SkipStrategy does nothing in beforeApply or afterApply, so with no view attached the event
     * is dropped rather than deferred, and it is never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val logEventCommand = LogEventCommand(event)
        viewCommands.beforeApply(logEventCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(logEventCommand)
    }

    /**
     * The overload with a value is also skipped when detached, so events logged during a view
     * change are lost.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val logEvent1Command = LogEvent1Command(event, value)
        viewCommands.beforeApply(logEvent1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(logEvent1Command)
    }

    /**
     * The dialog text is shown once on the current or next view.
     */
    override fun showInfoDialog(title: String, info: String) {
        val showInfoDialogCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(showInfoDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(showInfoDialogCommand)
    }

    /**
     * The URL is handed to a view once; a view recreated afterwards does not open it again.
     */
    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(openUrlCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(openUrlCommand)
    }

    /**
     * The label and text are delivered once, so the copy is not repeated on reattach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(copyToClipboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * The overload with a toast message id builds its own command class under the same
     * copyToClipboard tag, also delivered once.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboard1Command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(copyToClipboard1Command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(copyToClipboard1Command)
    }

    /**
     * The command holds the Intent array until a view receives it, then drops it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(startActivitiesCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * The Intent starts once; a call made while detached starts it when the next view attaches.
     */
    override fun startActivity(intent: Intent) {
        val startActivityCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(startActivityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(startActivityCommand)
    }

    /**
     * The latest colour resource id is kept and replayed to each attached view.
     */
    override fun setStatusBarColor(resId: Int) {
        val setStatusBarColorCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(setStatusBarColorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(setStatusBarColorCommand)
    }

    /**
     * The latest flags are kept and replayed; a later call replaces the queued value as a whole.
     */
    override fun setIpv6AddressValidationFlag(flags: Int) {
        val setIpv6AddressValidationFlagCommand = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(setIpv6AddressValidationFlagCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6AddressValidationFlag(flags)
        }

        viewCommands.afterApply(setIpv6AddressValidationFlagCommand)
    }

    /**
     * Both bounds travel in one command, so a new call replaces the queued min and max together.
     */
    override fun setIpv6PrefixLength(min: Int, max: Int) {
        val setIpv6PrefixLengthCommand = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(setIpv6PrefixLengthCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv6PrefixLength(min, max)
        }

        viewCommands.afterApply(setIpv6PrefixLengthCommand)
    }

    /**
     * The last visibility is kept and replayed like the other IPv4 visibility flags.
     */
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val setIpv4RemoteIpAddressVisibilityCommand = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4RemoteIpAddressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4RemoteIpAddressVisibility(visible)
        }

        viewCommands.afterApply(setIpv4RemoteIpAddressVisibilityCommand)
    }

    /**
     * The latest inbound TTL visibility is replayed on attach.
     */
    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val setIpv4InboundTtlVisibilityCommand = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4InboundTtlVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4InboundTtlVisibility(visible)
        }

        viewCommands.afterApply(setIpv4InboundTtlVisibilityCommand)
    }

    /**
     * The latest outbound TTL visibility is replayed on attach.
     */
    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val setIpv4OutboundTtlVisibilityCommand = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(setIpv4OutboundTtlVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4OutboundTtlVisibility(visible)
        }

        viewCommands.afterApply(setIpv4OutboundTtlVisibilityCommand)
    }

    /**
     * The mask is kept in one slot, separate from setIpv4ValidGatewayParam, so both replay.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val setIpv4ValidAddressMaskParamCommand = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(setIpv4ValidAddressMaskParamCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(setIpv4ValidAddressMaskParamCommand)
    }

    /**
     * Kept and replayed, unlike setIpv4IpAddress, so a recreated view gets this remote address
     * back.
     */
    override fun setIpv4RemoteIpAddress(info: String) {
        val setIpv4RemoteIpAddressCommand = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(setIpv4RemoteIpAddressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4RemoteIpAddress(info)
        }

        viewCommands.afterApply(setIpv4RemoteIpAddressCommand)
    }

    /**
     * The inbound TTL text is kept and replayed with its latest value.
     */
    override fun setIpv4InboundTtl(info: String) {
        val setIpv4InboundTtlCommand = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(setIpv4InboundTtlCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4InboundTtl(info)
        }

        viewCommands.afterApply(setIpv4InboundTtlCommand)
    }

    /**
     * The outbound TTL text is kept and replayed with its latest value, the last queued setter in
     * this class.
     */
    override fun setIpv4OutboundTtl(info: String) {
        val setIpv4OutboundTtlCommand = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(setIpv4OutboundTtlCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setIpv4OutboundTtl(info)
        }

        viewCommands.afterApply(setIpv4OutboundTtlCommand)
    }

    /**
     * Each command passes two values to ViewCommand: a tag string and a strategy class. apply is
     * what the replay calls on a newly attached view, with the arguments captured when the command
     * was built.
     */
    inner class InetIpv4ConfigurationChangeCommand(val ipConfigurations: List<String>, val selected: Int) : ViewCommand<IOpenConnectScreen>("inetIpv4ConfigurationChange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.inetIpv4ConfigurationChange(ipConfigurations, selected)
        }

    }

    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4Visibility(visible)
        }

    }

    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4ModeVisibility(visible)
        }

    }

    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IpAddressVisibility(visible)
        }

    }

    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4MaskVisibility(visible)
        }

    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4DefaultGatewayVisibility(visible)
        }

    }

    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4DnsVisibility(visible)
        }

    }

    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4DnsListVisibility(visible)
        }

    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

    }

    /**
     * The list is stored in a property, so a replay hands a later view the same list object the
     * presenter passed in.
     */
    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) : ViewCommand<IOpenConnectScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4BusyIpAddressList(list)
        }

    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) : ViewCommand<IOpenConnectScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4BusyIpAddressOneInterfaceList(list)
        }

    }

    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) : ViewCommand<IOpenConnectScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4BusyGatewayIpAddressList(list)
        }

    }

    /**
     * Both position and list are captured, but the strategy matches on the class alone, so a
     * command for one position replaces one for another.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) : ViewCommand<IOpenConnectScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4BusyDnsIpAddressList(position, list)
        }

    }

    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) : ViewCommand<IOpenConnectScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4ValidGatewayParam(address, mask)
        }

    }

    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4Mode(info)
        }

    }

    /**
     * The one-execution strategy removes this command right after delivery, so an error never
     * survives into a later attach.
     */
    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) : ViewCommand<IOpenConnectScreen>("setIpv4IpAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IpAddressError(errorMsg)
        }

    }

    /**
     * Pending commands of this class accumulate, one per call, until a view attaches.
     */
    inner class SetIpv4DnsAddressErrorCommand(val position: Int, val errorMsg: String) : ViewCommand<IOpenConnectScreen>("setIpv4DnsAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4DnsAddressError(position, errorMsg)
        }

    }

    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IpAddress(info)
        }

    }

    inner class SetIpv4IpSubnetMaskCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4IpSubnetMask", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IpSubnetMask(info)
        }

    }

    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IpDefaultGateway(info)
        }

    }

    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<IOpenConnectScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4DnsList(dnsList)
        }

    }

    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4IgnoreDns(enabled)
        }

    }

    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IOpenConnectScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showInetIpv6ConfigurationDialog(list, selected)
        }

    }

    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6Visibility(visible)
        }

    }

    inner class SetIPv6ConfigurationVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIPv6ConfigurationVisibility(visible)
        }

    }

    inner class SetIpv6AddressVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6AddressVisibility(visible)
        }

    }

    inner class SetIpv6PrefixVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6PrefixVisibility(visible)
        }

    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6DefaultGatewayVisibility(visible)
        }

    }

    inner class SetIpv6DnsVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6DnsVisibility(visible)
        }

    }

    inner class SetIpv6DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6DnsListVisibility(visible)
        }

    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

    }

    inner class SetIpv6ConfigurationCommand(val configuration: String) : ViewCommand<IOpenConnectScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6Configuration(configuration)
        }

    }

    inner class SetIpv6AddressCommand(val address: String) : ViewCommand<IOpenConnectScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6Address(address)
        }

    }

    inner class SetIpv6PrefixCommand(val prefix: String) : ViewCommand<IOpenConnectScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6Prefix(prefix)
        }

    }

    inner class SetIpv6DefaultGatewayCommand(val defaultGateway: String) : ViewCommand<IOpenConnectScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6DefaultGateway(defaultGateway)
        }

    }

    inner class SetIpv6DnsListCommand(val dnsList: List<String>) : ViewCommand<IOpenConnectScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6DnsList(dnsList)
        }

    }

    inner class SetIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6IgnoreRemoteDns(isChecked)
        }

    }

    /**
     * The only command here queued with the project's strategy whose property is a Map.
     */
    inner class SetStringStringStatCommand(val stat: Map<String, String>) : ViewCommand<IOpenConnectScreen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setStringStringStat(stat)
        }

    }

    inner class SetForInternetStateCommand(val enabled: Boolean) : ViewCommand<IOpenConnectScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setForInternetState(enabled)
        }

    }

    inner class SetConnectionNameCommand(val connectionName: String) : ViewCommand<IOpenConnectScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setConnectionName(connectionName)
        }

    }

    inner class SetServerAddressCommand(val address: String) : ViewCommand<IOpenConnectScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setServerAddress(address)
        }

    }

    inner class SetUsernameCommand(val username: String) : ViewCommand<IOpenConnectScreen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setUsername(username)
        }

    }

    inner class SetPasswordCommand(val password: String) : ViewCommand<IOpenConnectScreen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setPassword(password)
        }

    }

    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IOpenConnectScreen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setSchedule(schedule)
        }

    }

    inner class SetConnectViaCommand(val via: String) : ViewCommand<IOpenConnectScreen>("setConnectVia", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setConnectVia(via)
        }

    }

    inner class SetMtuCommand(val mtu: String) : ViewCommand<IOpenConnectScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setMtu(mtu)
        }

    }

    inner class SetTcpMssSateCommand(val enabled: Boolean) : ViewCommand<IOpenConnectScreen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setTcpMssSate(enabled)
        }

    }

    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) : ViewCommand<IOpenConnectScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showScheduleDialog(schedules, selected)
        }

    }

    /**
     * The captured DeviceModel stays referenced for as long as the command is queued.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) : ViewCommand<IOpenConnectScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }

    }

    inner class RegisterDataChangeListenersCommand : ViewCommand<IOpenConnectScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.registerDataChangeListeners()
        }

    }

    /**
     * The tag DeleteInterfaceAlert differs from this class's method name, matching
     * HideDeleteInterfaceAlertCommand below.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<IOpenConnectScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showDeleteInterfaceAlert()
        }

    }

    /**
     * Same tag as ShowDeleteInterfaceAlertCommand above, under the same project strategy.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<IOpenConnectScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.hideDeleteInterfaceAlert()
        }

    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }

    }

    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setStatVisibility(visible)
        }

    }

    /**
     * rx and tx are stored together, so one command carries both counters.
     */
    inner class SetStatCommand(val rx: String, val tx: String) : ViewCommand<IOpenConnectScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setStat(rx, tx)
        }

    }

    inner class ShowConnectViaDialogCommand(val viaList: List<String>, val selected: Int) : ViewCommand<IOpenConnectScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showConnectViaDialog(viaList, selected)
        }

    }

    inner class OnDataChangedCommand : ViewCommand<IOpenConnectScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.onDataChanged()
        }

    }

    /**
     * One-execution: dropped after delivery, so a recreated view does not show the alert again.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<IOpenConnectScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showDataNotSavedAlert()
        }

    }

    inner class OnSaveCancelCommand : ViewCommand<IOpenConnectScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.onSaveCancel()
        }

    }

    inner class ResetDataChangeStateCommand : ViewCommand<IOpenConnectScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.resetDataChangeState()
        }

    }

    inner class CloseCommand : ViewCommand<IOpenConnectScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.close()
        }

    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showError(message)
        }

    }

    /**
     * The tag repeats that of ShowErrorCommand; the class name differs only by its number.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showError(resourceId)
        }

    }

    inner class ShowError2Command : ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showError()
        }

    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showError(error)
        }

    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IOpenConnectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showToast(resId)
        }

    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IOpenConnectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showToast(msg)
        }

    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IOpenConnectScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showSnackBar(msg)
        }

    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IOpenConnectScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showLoadingAnyway()
        }

    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IOpenConnectScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showTitle(title)
        }

    }

    inner class ShowLoadingCommand : ViewCommand<IOpenConnectScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showLoading()
        }

    }

    inner class HideLoadingCommand : ViewCommand<IOpenConnectScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.hideLoading()
        }

    }

    /**
     * With SkipStrategy this command is never added to the queue, so apply runs only through the
     * direct loop in logEvent, never through a replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IOpenConnectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.logEvent(event)
        }

    }

    /**
     * Also uses SkipStrategy; the extra Int is passed straight to the view.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IOpenConnectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.logEvent(event, value)
        }

    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IOpenConnectScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.showInfoDialog(title, info)
        }

    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IOpenConnectScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.openUrl(url)
        }

    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IOpenConnectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.copyToClipboard(label, copiedText)
        }

    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IOpenConnectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    /**
     * The Intent array is stored as given and passed to the view as is.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IOpenConnectScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.startActivities(intents)
        }

    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IOpenConnectScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.startActivity(intent)
        }

    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IOpenConnectScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setStatusBarColor(resId)
        }

    }

    inner class SetIpv6AddressValidationFlagCommand(val flags: Int) : ViewCommand<IOpenConnectScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6AddressValidationFlag(flags)
        }

    }

    /**
     * min and max are replayed together with the values of the last call.
     */
    inner class SetIpv6PrefixLengthCommand(val min: Int, val max: Int) : ViewCommand<IOpenConnectScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv6PrefixLength(min, max)
        }

    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4RemoteIpAddressVisibility(visible)
        }

    }

    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4InboundTtlVisibility(visible)
        }

    }

    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IOpenConnectScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4OutboundTtlVisibility(visible)
        }

    }

    inner class SetIpv4ValidAddressMaskParamCommand(val mask: String) : ViewCommand<IOpenConnectScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4ValidAddressMaskParam(mask)
        }

    }

    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4RemoteIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4RemoteIpAddress(info)
        }

    }

    inner class SetIpv4InboundTtlCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4InboundTtl(info)
        }

    }

    /**
     * Kept by AddToEndSingleStrategy, so this is the command that replays the latest outbound TTL
     * to a view that attaches later.
     */
    inner class SetIpv4OutboundTtlCommand(val info: String) : ViewCommand<IOpenConnectScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOpenConnectScreen) {
            view.setIpv4OutboundTtl(info)
        }

    }

}
