/*
 * Buffers each call a presenter makes on an SSTPScreen and forwards it to the attached views
 * through Moxy's view-state mechanism. Each interface method wraps its arguments in a matching
 * inner ViewCommand and passes it to viewCommands.beforeApply, so the command's strategy can
 * update the replay queue. It then calls the same method on every attached view and finishes with
 * viewCommands.afterApply. When no view is attached, the method returns right after beforeApply.
 * Only what the strategy left in the queue reaches a view later, when MvpViewState replays the
 * queue on attach, so each command's strategy decides whether a call is kept, collapsed to its
 * latest value, played once or dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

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
 * Implements SSTPScreen itself, so a presenter can talk to this object as if it were the view;
 * MvpViewState supplies views, viewCommands and hasNotView(). Every override keeps the same order:
 * build the command, call beforeApply, return if detached, call the views directly, then call
 * afterApply. Calling beforeApply first is what records a call made while detached; placing it
 * after the hasNotView() check would lose such calls.
 */
class `SSTPScreen$$State`: MvpViewState<SSTPScreen>(), SSTPScreen {
    /**
     * Example with AddToEndSingleStrategy: while detached, setIpv4Visibility(true) and then
     * setIpv4Visibility(false) both go through beforeApply. The second call removes the earlier
     * command of the same class before appending, so the queue holds a single
     * SetIpv4VisibilityCommand(false), and a view that attaches replays only false.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        SetIpv4VisibilityCommand(visible).let {
            // beforeApply looks up the strategy class declared by this command and lets it edit
            // the queue. AddToEndSingle drops an earlier command of the same class and appends,
            // OneExecutionState appends, and Skip leaves the queue as it is.
            viewCommands.beforeApply(it)

            // Because let is inline, this return leaves setIpv4Visibility itself and not just the
            // lambda. afterApply is then skipped, and that is what keeps a OneExecutionState
            // command queued until a view attaches.
            if (hasNotView()) return

            // Attached views get the method call directly rather than through command.apply; apply
            // is used only when the queue is replayed to a newly attached view. With several views
            // attached, each gets the call in the iteration order of views.
            views.forEach {
                it.setIpv4Visibility(visible)
            }

            // afterApply is the strategy's second hook. OneExecutionState removes this command
            // here so it is not replayed later, while AddToEndSingle and Skip do nothing, which
            // leaves AddToEndSingle commands queued for the next attach.
            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4ModeVisibility(visible: Boolean) {
        SetIpv4ModeVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4ModeVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        SetIpv4IpAddressVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IpAddressVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        SetIpv4MaskVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4MaskVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        SetIpv4RemoteIpAddressVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4RemoteIpAddressVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        SetIpv4DefaultGatewayVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4DefaultGatewayVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * DNS visibility and DNS list visibility are separate command classes, so a newer call to one
     * never removes the queued state of the other.
     */
    override fun setIpv4DnsVisibility(visible: Boolean) {
        SetIpv4DnsVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4DnsVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        SetIpv4DnsListVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4DnsListVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        SetIpv4IgnoreRemoteDnsVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IgnoreRemoteDnsVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The command stores the list it receives and takes no copy here. If the caller passes a
     * mutable list and changes it before a replay, the replayed call sees the changed contents.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        SetIpv4BusyIpAddressListCommand(list).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4BusyIpAddressList(list)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The OneInterfaceNetworkPart list is queued under its own class, independently of the String
     * list from setIpv4BusyIpAddressList, so each replays its own latest value.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        SetIpv4BusyIpAddressOneInterfaceListCommand(list).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4BusyIpAddressOneInterfaceList(list)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        SetIpv4BusyGatewayIpAddressListCommand(list).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4BusyGatewayIpAddressList(list)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * position travels with the list, but SetIpv4BusyDnsIpAddressListCommand is collapsed by
     * class. Calling with position 0 and then position 1 while detached leaves only the position 1
     * command, so the list for position 0 never reaches a view that attaches afterwards.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        SetIpv4BusyDnsIpAddressListCommand(position, list).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4BusyDnsIpAddressList(position, list)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * address and mask are stored in one command, so a replay restores them as a pair; a later
     * call replaces both values, never just one.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        SetIpv4ValidGatewayParamCommand(address, mask).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4ValidGatewayParam(address, mask)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * setIpv4Mode keeps its latest value in the queue across attaches. The IPv4 value setters that
     * follow use OneExecutionStateStrategy instead, and their commands are dropped once delivered.
     */
    override fun setIpv4Mode(info: String) {
        SetIpv4ModeCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4Mode(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IpAddress(info: String) {
        SetIpv4IpAddressCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IpAddress(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IpSubnetMask(info: String) {
        SetIpv4IpSubnetMaskCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IpSubnetMask(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        SetIpv4RemoteIpAddressCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4RemoteIpAddress(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        SetIpv4IpDefaultGatewayCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IpDefaultGateway(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        SetIpv4DnsListCommand(dnsList).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4DnsList(dnsList)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The ignore-DNS value is delivered once, like the other IPv4 field setters, whereas the IPv4
     * visibility setters above are kept and replayed on each attach.
     */
    override fun setIpv4IgnoreDns(enabled: Boolean) {
        SetIpv4IgnoreDnsCommand(enabled).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IgnoreDns(enabled)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Dialog requests use OneExecutionStateStrategy. A dialog requested while no view is attached
     * is shown on the next attach, and later attaches do not show it again.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ShowInetIpv6ConfigurationDialogCommand(list, selected).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showInetIpv6ConfigurationDialog(list, selected)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        SetIpv6VisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6Visibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        SetIPv6ConfigurationVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIPv6ConfigurationVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        SetIpv6AddressVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6AddressVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        SetIpv6PrefixVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6PrefixVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        SetIpv6DefaultGatewayVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6DefaultGatewayVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        SetIpv6DnsVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6DnsVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        SetIpv6DnsListVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6DnsListVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        SetIpv6IgnoreRemoteDnsVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6IgnoreRemoteDnsVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * setIpv6Configuration is collapsed and kept, like setIpv4Mode. The IPv6 address, prefix,
     * gateway, DNS list and ignore-remote-DNS setters that follow are each delivered once.
     */
    override fun setIpv6Configuration(configuration: String) {
        SetIpv6ConfigurationCommand(configuration).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6Configuration(configuration)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6Address(address: String) {
        SetIpv6AddressCommand(address).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6Address(address)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6Prefix(prefix: String) {
        SetIpv6PrefixCommand(prefix).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6Prefix(prefix)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        SetIpv6DefaultGatewayCommand(defaultGateway).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6DefaultGateway(defaultGateway)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        SetIpv6DnsListCommand(dnsList).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6DnsList(dnsList)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        SetIpv6IgnoreRemoteDnsCommand(isChecked).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6IgnoreRemoteDns(isChecked)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        SetDhcpReloadBtnVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setDhcpReloadBtnVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * warningText is held inside the command, so a confirmation requested while detached is shown
     * once, with that text, on the next attach.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        DhcpReloadConfirmDialogCommand(warningText).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.dhcpReloadConfirmDialog(warningText)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * SetStringStringStatCommand takes its strategy from the app's com.beldebex.knext.core.moxy
     * package rather than from Moxy, so what happens to earlier queued stats is decided by that
     * class together with the tag setStringStringStat.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        SetStringStringStatCommand(stat).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setStringStringStat(stat)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * setActiveState and the connection field setters after it (name, server, user, password, MTU,
     * TCP MSS) use OneExecutionStateStrategy, so each value is delivered once. setAuthAlgorithm,
     * setSchedule and setConnectVia, which sit between them, use the tag strategy instead.
     */
    override fun setActiveState(active: Boolean) {
        SetActiveStateCommand(active).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setActiveState(active)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setForInternetState(enabled: Boolean) {
        SetForInternetStateCommand(enabled).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setForInternetState(enabled)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setConnectionName(connectionName: String) {
        SetConnectionNameCommand(connectionName).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setConnectionName(connectionName)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setServerAddress(address: String) {
        SetServerAddressCommand(address).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setServerAddress(address)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setUsername(username: String) {
        SetUsernameCommand(username).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setUsername(username)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The password string stays in the queue inside SetPasswordCommand from beforeApply until a
     * view receives it. If a view is already attached, afterApply removes it straight away.
     */
    override fun setPassword(password: String) {
        SetPasswordCommand(password).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setPassword(password)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setAuthAlgorithm(algorithm: String) {
        SetAuthAlgorithmCommand(algorithm).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setAuthAlgorithm(algorithm)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setSchedule(schedule: String) {
        SetScheduleCommand(schedule).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setSchedule(schedule)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setConnectVia(via: String) {
        SetConnectViaCommand(via).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setConnectVia(via)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setMtu(mtu: String) {
        SetMtuCommand(mtu).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setMtu(mtu)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setTcpMssSate(enabled: Boolean) {
        SetTcpMssSateCommand(enabled).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setTcpMssSate(enabled)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        ShowScheduleDialogCommand(schedules, selected).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showScheduleDialog(schedules, selected)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The command keeps the DeviceModel reference it was given, so a request made while detached
     * opens the editor with that same object on the next attach.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        OpenScheduleEditorCommand(deviceModel, currentSchedule).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.openScheduleEditor(deviceModel, currentSchedule)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * RegisterDataChangeListenersCommand uses the tag strategy. Whether it stays queued, and so
     * whether a reattached view registers its listeners again, follows that strategy's handling of
     * the tag registerDataChangeListeners.
     */
    override fun registerDataChangeListeners() {
        RegisterDataChangeListenersCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.registerDataChangeListeners()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Show and hide for the delete-interface alert are separate command classes but pass the same
     * tag, DeleteInterfaceAlert, to a tag-based strategy, so tag-keyed handling treats them as one
     * entry. The showError, showToast, copyToClipboard and logEvent overloads also share tags, but
     * their strategies do not look at tags.
     */
    override fun showDeleteInterfaceAlert() {
        ShowDeleteInterfaceAlertCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showDeleteInterfaceAlert()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun hideDeleteInterfaceAlert() {
        HideDeleteInterfaceAlertCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.hideDeleteInterfaceAlert()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        SetDeleteInterfaceBtnVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setDeleteInterfaceBtnVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setStatVisibility(visible: Boolean) {
        SetStatVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setStatVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setStat(rx: String, tx: String) {
        SetStatCommand(rx, tx).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setStat(rx, tx)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        ShowAuthAlgorithmDialogCommand(algorithmList, selected).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showAuthAlgorithmDialog(algorithmList, selected)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        ShowConnectViaDialogCommand(viaList, selected).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showConnectViaDialog(viaList, selected)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        ShowIpConfigurationDialogCommand(ipConfigurations, selected).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showIpConfigurationDialog(ipConfigurations, selected)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * onDataChanged, showDataNotSavedAlert, onSaveCancel and resetDataChangeState all use
     * AddToEndSingleStrategy. Each one stays in the queue after delivery and is replayed, in queue
     * order, whenever a view attaches.
     */
    override fun onDataChanged() {
        OnDataChangedCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.onDataChanged()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The command stays queued after delivery, so a view that detaches and reattaches receives
     * showDataNotSavedAlert again on replay.
     */
    override fun showDataNotSavedAlert() {
        ShowDataNotSavedAlertCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showDataNotSavedAlert()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun onSaveCancel() {
        OnSaveCancelCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.onSaveCancel()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Order example: onDataChanged, resetDataChangeState, onDataChanged leaves the queue as
     * [ResetDataChangeState, OnDataChanged], because the second onDataChanged removes the first
     * and appends. A new view therefore replays the reset first and the change last.
     */
    override fun resetDataChangeState() {
        ResetDataChangeStateCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.resetDataChangeState()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * close is delivered once. If it is requested while detached, it runs on the next attach and
     * then leaves the queue.
     */
    override fun close() {
        CloseCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.close()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The four showError overloads each get their own command class, ShowError, ShowError1,
     * ShowError2 and ShowError3, because one scope cannot hold several classes of the same name.
     * All four pass the tag showError, which OneExecutionStateStrategy does not use.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showError(message)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showError(resourceId)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showError() {
        ShowError2Command().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showError()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The command holds the Throwable until delivery, so an error raised while detached is shown
     * with that same exception object on the next attach.
     */
    override fun showError(error: Throwable) {
        ShowError3Command(error).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showError(error)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showToast(resId)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Both showToast overloads are one-shot. A toast requested while detached appears on the next
     * attach and is not repeated after that.
     */
    override fun showToast(msg: String) {
        ShowToast1Command(msg).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showToast(msg)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showSnackBar(msg)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading and hideLoading, which stay queued. A
     * replay can therefore include the kept loading state but never this call a second time.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showLoadingAnyway()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showTitle(title)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showLoading()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.hideLoading()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * logEvent uses SkipStrategy, so nothing is queued. An event logged while no view is attached
     * is lost, and reattaching never logs an event twice.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.logEvent(event)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The overload that takes a value works the same way through LogEvent1Command: only the views
     * attached at call time receive it.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.logEvent(event, value)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.showInfoDialog(title, info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.openUrl(url)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The two copyToClipboard overloads map to CopyToClipboardCommand and CopyToClipboard1Command.
     * Both are delivered once, and the second also carries toastMessageId.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.copyToClipboard(label, copiedText)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.copyToClipboard(label, copiedText, toastMessageId)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The Intent array is stored as given. A request made while detached starts those activities
     * once, on the next attach.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.startActivities(intents)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.startActivity(intent)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * setStatusBarColor is kept with AddToEndSingleStrategy, so the latest resId is reapplied on
     * every attach. An earlier colour queued while detached is replaced, not replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setStatusBarColor(resId)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Only the latest flags value is kept; it is stored as a plain Int and not interpreted here.
     */
    override fun setIpv6AddressValidationFlag(flags: Int) {
        SetIpv6AddressValidationFlagCommand(flags).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6AddressValidationFlag(flags)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * min and max are replaced together by the next call, so a replay always restores a pair that
     * came from the same call.
     */
    override fun setIpv6PrefixLength(min: Int, max: Int) {
        SetIpv6PrefixLengthCommand(min, max).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv6PrefixLength(min, max)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        SetIpv4InboundTtlVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4InboundTtlVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        SetIpv4OutboundTtlVisibilityCommand(visible).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4OutboundTtlVisibility(visible)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The mask used for address validation is kept and replayed on each attach until a newer mask
     * replaces it.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        SetIpv4ValidAddressMaskParamCommand(mask).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4ValidAddressMaskParam(mask)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        SetIpv4IpAddressErrorCommand(errorMsg).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4IpAddressError(errorMsg)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * SetIpv4DnsAddressErrorCommand is collapsed by class, not by index. Errors for index 0 and
     * then index 1 set while detached leave only the index 1 error to replay.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        SetIpv4DnsAddressErrorCommand(index, errorMsg).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4DnsAddressError(index, errorMsg)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Unlike the IPv4 address setters, the TTL setters keep their latest value with
     * AddToEndSingleStrategy and replay it on every attach.
     */
    override fun setIpv4InboundTtl(info: String) {
        SetIpv4InboundTtlCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4InboundTtl(info)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setIpv4OutboundTtl(info: String) {
        SetIpv4OutboundTtlCommand(info).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach {
                it.setIpv4OutboundTtl(info)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Each inner command captures the call's arguments as vals and repeats the call in apply when
     * the queue is replayed to a view. The first constructor argument is the tag, and the second
     * is the strategy class that viewCommands consults in beforeApply and afterApply; here it
     * keeps one command of this class in the queue. Being inner, every command also holds a
     * reference to the enclosing state object.
     */
    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4Visibility",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is reached only through a replay; live calls go straight to views in
         * setIpv4Visibility.
         */
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4ModeVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4IpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4MaskVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4RemoteIpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4DefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4DnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4DnsListVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4IgnoreRemoteDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) : ViewCommand<SSTPScreen>(
        "setIpv4BusyIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(
        val list: List<OneInterfaceNetworkPart>
    ) : ViewCommand<SSTPScreen>(
        "setIpv4BusyIpAddressOneInterfaceList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) : ViewCommand<SSTPScreen>(
        "setIpv4BusyGatewayIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * position and list are replayed together, but only one command of this class survives in the
     * queue, whatever its position.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) : ViewCommand<SSTPScreen>(
        "setIpv4BusyDnsIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) : ViewCommand<SSTPScreen>(
        "setIpv4ValidGatewayParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<SSTPScreen>(
        "setIpv4Mode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4Mode(info)
        }
    }

    /**
     * OneExecutionStateStrategy appends in beforeApply and removes this exact command in
     * afterApply. The command therefore stays queued only while no view is attached, and it is
     * removed again after it has been replayed.
     */
    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<SSTPScreen>(
        "setIpv4IpAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    inner class SetIpv4IpSubnetMaskCommand(val info: String) : ViewCommand<SSTPScreen>(
        "setIpv4IpSubnetMask",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<SSTPScreen>(
        "setIpv4RemoteIpAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<SSTPScreen>(
        "setIpv4IpDefaultGateway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<SSTPScreen>(
        "setIpv4DnsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv4IgnoreDns",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    /**
     * selected is passed through as given; nothing here checks it against the bounds of list.
     */
    inner class ShowInetIpv6ConfigurationDialogCommand(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<SSTPScreen>(
        "showInetIpv6ConfigurationDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<SSTPScreen>(
        "setIpv6Visibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6Visibility(visible)
        }
    }

    /**
     * IPv6 section visibility commands, like the IPv4 ones, each keep one latest instance per
     * class.
     */
    inner class SetIPv6ConfigurationVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIPv6ConfigurationVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIPv6ConfigurationVisibility(visible)
        }

    }

    inner class SetIpv6AddressVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6AddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6AddressVisibility(visible)
        }

    }

    inner class SetIpv6PrefixVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6PrefixVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6PrefixVisibility(visible)
        }
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6DefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv6DnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6DnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6DnsVisibility(visible)
        }
    }

    inner class SetIpv6DnsListVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6DnsListVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6DnsListVisibility(visible)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6IgnoreRemoteDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv6ConfigurationCommand(
        val configuration: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv6Configuration",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6Configuration(configuration)
        }
    }

    /**
     * The IPv6 value setters mirror the IPv4 ones and are delivered once through
     * OneExecutionStateStrategy.
     */
    inner class SetIpv6AddressCommand(
        val address: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv6Address",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6Address(address)
        }
    }

    inner class SetIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv6Prefix",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6Prefix(prefix)
        }
    }

    inner class SetIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv6DefaultGateway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<SSTPScreen>(
        "setIpv6DnsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6DnsList(dnsList)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv6IgnoreRemoteDns",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    /**
     * DHCP reload button visibility is kept and replayed on every attach, while the confirmation
     * dialog command below is delivered once.
     */
    inner class SetDhcpReloadBtnVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setDhcpReloadBtnVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
    }

    inner class DhcpReloadConfirmDialogCommand(
        val warningText: String
    ) : ViewCommand<SSTPScreen>(
        "dhcpReloadConfirmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
    }

    /**
     * The strategy here is com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy, so what happens
     * to earlier commands with the tag setStringStringStat is decided by that class.
     */
    inner class SetStringStringStatCommand(
        val stat: Map<String, String>
    ) : ViewCommand<SSTPScreen>(
        "setStringStringStat",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setStringStringStat(stat)
        }
    }

    /**
     * Active and internet states are one-shot, so a view that attaches after they were delivered
     * does not get them from the queue.
     */
    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<SSTPScreen>(
        "setActiveState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setActiveState(active)
        }
    }

    inner class SetForInternetStateCommand(
        val enabled: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setForInternetState",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setForInternetState(enabled)
        }
    }

    inner class SetConnectionNameCommand(
        val connectionName: String
    ) : ViewCommand<SSTPScreen>(
        "setConnectionName",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setConnectionName(connectionName)
        }
    }

    inner class SetServerAddressCommand(
        val address: String
    ) : ViewCommand<SSTPScreen>(
        "setServerAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setServerAddress(address)
        }
    }

    inner class SetUsernameCommand(
        val username: String
    ) : ViewCommand<SSTPScreen>(
        "setUsername",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setUsername(username)
        }
    }

    inner class SetPasswordCommand(
        val password: String
    ) : ViewCommand<SSTPScreen>(
        "setPassword",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setPassword(password)
        }
    }

    /**
     * The auth algorithm, schedule and connect-via values share this tag-based strategy, each
     * under its own method-name tag.
     */
    inner class SetAuthAlgorithmCommand(
        val algorithm: String
    ) : ViewCommand<SSTPScreen>(
        "setAuthAlgorithm",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setAuthAlgorithm(algorithm)
        }
    }

    inner class SetScheduleCommand(
        val schedule: String
    ) : ViewCommand<SSTPScreen>(
        "setSchedule",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setSchedule(schedule)
        }
    }

    inner class SetConnectViaCommand(
        val via: String
    ) : ViewCommand<SSTPScreen>(
        "setConnectVia",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setConnectVia(via)
        }
    }

    inner class SetMtuCommand(
        val mtu: String
    ) : ViewCommand<SSTPScreen>(
        "setMtu",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setMtu(mtu)
        }
    }

    inner class SetTcpMssSateCommand(
        val enabled: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setTcpMssSate",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setTcpMssSate(enabled)
        }
    }

    inner class ShowScheduleDialogCommand(
        val schedules: List<String>,
        val selected: Int
    ) : ViewCommand<SSTPScreen>(
        "showScheduleDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showScheduleDialog(schedules, selected)
        }
    }

    inner class OpenScheduleEditorCommand(
        val deviceModel: DeviceModel,
        val currentSchedule: String
    ) : ViewCommand<SSTPScreen>(
        "openScheduleEditor",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * The command has no arguments, so every instance is equivalent; only the tag and the strategy
     * decide what replay does with it.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<SSTPScreen>(
        "registerDataChangeListeners",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.registerDataChangeListeners()
        }
    }

    /**
     * Shares the tag DeleteInterfaceAlert with HideDeleteInterfaceAlertCommand below, and both use
     * the tag strategy, which sees them under one tag.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<SSTPScreen>(
        "DeleteInterfaceAlert",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showDeleteInterfaceAlert()
        }
    }

    /**
     * Same tag and strategy as the show command above; the two differ only in which screen method
     * apply calls.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<SSTPScreen>(
        "DeleteInterfaceAlert",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.hideDeleteInterfaceAlert()
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setDeleteInterfaceBtnVisibility",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    inner class SetStatVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setStatVisibility",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setStatVisibility(visible)
        }
    }

    /**
     * rx and tx are replaced together and passed on unchanged.
     */
    inner class SetStatCommand(
        val rx: String,
        val tx: String
    ) : ViewCommand<SSTPScreen>(
        "setStat",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setStat(rx, tx)
        }
    }

    inner class ShowAuthAlgorithmDialogCommand(
        val algorithmList: List<String>,
        val selected: Int
    ) : ViewCommand<SSTPScreen>(
        "showAuthAlgorithmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showAuthAlgorithmDialog(algorithmList, selected)
        }

    }

    inner class ShowConnectViaDialogCommand(
        val viaList: List<String>,
        val selected: Int
    ) : ViewCommand<SSTPScreen>(
        "showConnectViaDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showConnectViaDialog(viaList, selected)
        }

    }

    inner class ShowIpConfigurationDialogCommand(
        val ipConfigurations: List<String>,
        val selected: Int
    ) : ViewCommand<SSTPScreen>(
        "showIpConfigurationDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showIpConfigurationDialog(ipConfigurations, selected)
        }

    }

    /**
     * AddToEndSingleStrategy matches by class, so OnDataChangedCommand never removes
     * ResetDataChangeStateCommand or the other data-change commands; they coexist in the queue.
     */
    inner class OnDataChangedCommand: ViewCommand<SSTPScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.onDataChanged()
        }
    }

    inner class ShowDataNotSavedAlertCommand: ViewCommand<SSTPScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand: ViewCommand<SSTPScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.onSaveCancel()
        }
    }

    /**
     * Kept after delivery, so its position relative to OnDataChangedCommand in the queue decides
     * which of the two a replay applies last.
     */
    inner class ResetDataChangeStateCommand: ViewCommand<SSTPScreen>(
        "resetDataChangeState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * OneExecutionStateStrategy makes close a single delivery that is not replayed once it has
     * reached a view.
     */
    inner class CloseCommand: ViewCommand<SSTPScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.close()
        }
    }

    /**
     * ShowErrorCommand and its numbered siblings share the tag showError, but
     * OneExecutionStateStrategy works on the command instance. Two errors raised while detached
     * are therefore both shown, in order, on the next attach.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<SSTPScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showError(message)
        }

    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<SSTPScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showError(resourceId)
        }

    }

    /**
     * Carries no data; apply calls the showError overload that takes no arguments.
     */
    inner class ShowError2Command : ViewCommand<SSTPScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showError()
        }

    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<SSTPScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showError(error)
        }

    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<SSTPScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showToast(resId)
        }

    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<SSTPScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showToast(msg)
        }

    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<SSTPScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showSnackBar(msg)
        }

    }

    inner class ShowLoadingAnywayCommand : ViewCommand<SSTPScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showLoadingAnyway()
        }

    }

    /**
     * The title is kept with AddToEndSingleStrategy, so every attach restores the last title
     * passed to showTitle.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<SSTPScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showTitle(title)
        }

    }

    /**
     * Loading example: showLoading, hideLoading, showLoading leaves [HideLoading, ShowLoading] in
     * the queue, because the second showLoading removes the first. Replay to a new view therefore
     * ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<SSTPScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showLoading()
        }

    }

    /**
     * hideLoading and showLoading are different classes, so neither removes the other from the
     * queue; their order in the queue decides the state a replay ends in.
     */
    inner class HideLoadingCommand : ViewCommand<SSTPScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.hideLoading()
        }

    }

    /**
     * SkipStrategy leaves the queue untouched, so this command's apply is never reached through a
     * replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<SSTPScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Shares the tag logEvent with LogEventCommand; under SkipStrategy the tag has no effect.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<SSTPScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: SSTPScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<SSTPScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.showInfoDialog(title, info)
        }

    }

    /**
     * openUrl is delivered once. A URL requested while detached opens on the next attach and not
     * on later ones.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<SSTPScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.openUrl(url)
        }

    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<SSTPScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.copyToClipboard(label, copiedText)
        }

    }

    /**
     * Adds toastMessageId to the clipboard command; the resource id is a plain Int passed through
     * unchanged.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<SSTPScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    /**
     * The Intent array is held by reference until delivery.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<SSTPScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.startActivities(intents)
        }

    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<SSTPScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.startActivity(intent)
        }

    }

    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<SSTPScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setStatusBarColor(resId)
        }

    }

    inner class SetIpv6AddressValidationFlagCommand(
        val flags: Int
    ) : ViewCommand<SSTPScreen>(
        "setIpv6AddressValidationFlag",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6AddressValidationFlag(flags)
        }

    }

    inner class SetIpv6PrefixLengthCommand(
        val min: Int,
        val max: Int
    ) : ViewCommand<SSTPScreen>(
        "setIpv6PrefixLength",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv6PrefixLength(min, max)
        }

    }

    /**
     * Inbound and outbound TTL visibility are separate classes, so each keeps its own latest value
     * in the queue.
     */
    inner class SetIpv4InboundTtlVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv4InboundTtlVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }

    }

    inner class SetIpv4OutboundTtlVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SSTPScreen>(
        "setIpv4OutboundTtlVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }

    }

    inner class SetIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }

    }

    /**
     * Validation errors use AddToEndSingleStrategy, so the last IPv4 address error text is
     * replayed on each attach until a new call replaces it.
     */
    inner class SetIpv4IpAddressErrorCommand(
        val errorMsg: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv4IpAddressError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }

    }

    /**
     * index and errorMsg are stored together, and a later command for any index replaces this one
     * in the queue.
     */
    inner class SetIpv4DnsAddressErrorCommand(
        val index: Int,
        val errorMsg: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv4DnsAddressError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }

    }

    /**
     * Each TTL value is kept under its own class, so inbound and outbound values never replace
     * each other.
     */
    inner class SetIpv4InboundTtlCommand(
        val info: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv4InboundTtl",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4InboundTtl(info)
        }

    }

    inner class SetIpv4OutboundTtlCommand(
        val info: String
    ) : ViewCommand<SSTPScreen>(
        "setIpv4OutboundTtl",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: SSTPScreen) {
            screen.setIpv4OutboundTtl(info)
        }

    }
}
