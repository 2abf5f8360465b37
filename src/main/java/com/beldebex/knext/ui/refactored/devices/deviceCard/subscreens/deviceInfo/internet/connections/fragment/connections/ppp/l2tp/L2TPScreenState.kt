/*
 * Records the calls a presenter makes on an L2TPScreen and forwards them to the attached views, so
 * the screen's state can be rebuilt on a view that attaches later. Each override wraps its
 * arguments in a ViewCommand subclass. It passes that command to viewCommands.beforeApply so the
 * command's strategy can update the saved queue, calls the same method on each attached view, and
 * then calls viewCommands.afterApply. When a view attaches, MvpViewState replays the saved queue
 * by calling each command's apply on it. The strategy class given to each command decides whether
 * it is delivered once, kept as the latest of its kind, or never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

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
 * Implements L2TPScreen itself, so a presenter can hold this object as its view while the real
 * screens come and go. The views set and the viewCommands queue come from MvpViewState and are
 * shared by all the methods below. Most methods have the same body and differ only in the command
 * class and strategy they use. To change when a call is replayed, change the strategy argument of
 * its command class, not the method body.
 */
class `L2TPScreen$$State` : MvpViewState<L2TPScreen>(), L2TPScreen {
    /**
     * OneExecutionStateStrategy puts this command in the queue in beforeApply and removes it in
     * afterApply. The dialog is therefore shown once: at once if a view is attached, or on the
     * next attach if none is, and not again after that. The selected index is passed through as
     * given, and nothing here checks it against the list size.
     */
    inner class ShowIpConfigurationDialogCommand(
        val ipConfigurations: List<String>,
        val selected: Int
    ) : ViewCommand<L2TPScreen>("showIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        /**
         * MvpViewState calls apply when it replays the queue to a newly attached view. It must
         * call the same screen method with the stored arguments that the live path below uses, or
         * a replayed view would end up in a different state from one that was attached during the
         * call.
         */
        override fun apply(screen: L2TPScreen) {
            screen.showIpConfigurationDialog(ipConfigurations, selected)
        }
    }

    /**
     * The order matters. beforeApply runs first, so the command is queued even when no view is
     * attached. The early return below then skips afterApply, which leaves this one-shot command
     * in the queue for the next view instead of dropping it.
     */
    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        val command = ShowIpConfigurationDialogCommand(ipConfigurations, selected)
        viewCommands.beforeApply(command)

        // hasNotView() is true while the views set is empty. Returning here defers delivery to the
        // next attach, which only works for commands the strategy has already queued in
        // beforeApply.
        if (hasNotView()) return
        // The views set may hold more than one screen, and each one receives the call with the
        // same argument objects.
        for (screen in views) {
            screen.showIpConfigurationDialog(ipConfigurations, selected)
        }

        // For OneExecutionStateStrategy this removes the command that was just delivered, so it is
        // not replayed to a later view. For AddToEndSingleStrategy it leaves the queue as
        // beforeApply arranged it.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any queued SetIpv4VisibilityCommand before it appends this
     * one, so only the latest value survives. For example, with no view attached,
     * setIpv4Visibility(true) and then setIpv4Visibility(false) leave one queued command holding
     * false. A view that attaches then receives only false.
     */
    inner class SetIpv4VisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    /**
     * Unlike the one-shot commands, this one stays in the queue after delivery. Each view attached
     * later, including a recreated one, is therefore given the last visibility value again.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replacement is matched by command class, not by tag or arguments. This command replaces only
     * an earlier SetIpv4ModeVisibilityCommand and leaves any SetIpv4VisibilityCommand in place,
     * and both are replayed in queue order.
     */
    inner class SetIpv4ModeVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    override fun setIpv4ModeVisibility(visible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The old entry is removed before the new one is appended, so the replacement moves to the end
     * of the queue. For example, the queue [A: address visible true, B: mask visible true]
     * followed by setIpv4IpAddressVisibility(false) becomes [B, A: false]. On replay, the mask
     * command then runs before the address command.
     */
    inner class SetIpv4IpAddressVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4MaskVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4MaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The visibility of the remote address field is replayed on each attach. Its text, sent by
     * setIpv4RemoteIpAddress below, is one-shot, so a recreated view gets the visibility back from
     * this queue but not a text that was already delivered.
     */
    inner class SetIpv4RemoteIpAddressVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is kept apart from SetIpv4DnsListVisibilityCommand because replacement is by class.
     * Both flags stay queued, each with its own latest value, and whichever was queued later is
     * applied later on replay.
     */
    inner class SetIpv4DnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsListVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the visibility of the ignore-remote-DNS control is kept here across attaches. Its
     * checked state goes through the one-shot SetIpv4IgnoreDnsCommand further down.
     */
    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it was given and makes no copy. If the caller changes
     * a mutable list before a replay, the replayed view sees those changes. Only the latest
     * SetIpv4BusyIpAddressListCommand is kept.
     */
    inner class SetIpv4BusyIpAddressListCommand(
        val list: List<String>
    ) : ViewCommand<L2TPScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a different command class from SetIpv4BusyIpAddressListCommand, so setting one of
     * these two lists never removes the other from the queue, and a new view gets both.
     */
    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(
        val list: List<OneInterfaceNetworkPart>
    ) : ViewCommand<L2TPScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The busy gateway list has its own class, so it keeps its own latest entry next to the busy
     * address lists rather than replacing them.
     */
    inner class SetIpv4BusyGatewayIpAddressListCommand(
        val list: List<String>
    ) : ViewCommand<L2TPScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replacement is by class, whatever the position, so only the last position's list is kept.
     * For example, with no view attached, setIpv4BusyDnsIpAddressList(0, a) followed by
     * setIpv4BusyDnsIpAddressList(1, b) leaves only the command for position 1. A view attaching
     * then never receives list a.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(
        val position: Int,
        val list: List<String>
    ) : ViewCommand<L2TPScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Address and mask travel together in one command. A replayed view therefore gets both values
     * from the same call, not an address from one call and a mask from another.
     */
    inner class SetIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<L2TPScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mode text uses AddToEndSingleStrategy, while the address, mask, remote address, gateway,
     * DNS list and ignore flag below are one-shot. On replay, a new view receives the mode but
     * only those field values that had not been delivered yet.
     */
    inner class SetIpv4ModeCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4Mode(info)
        }
    }

    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4Mode(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot commands are not merged. With no view attached, setIpv4IpAddress("a") and then
     * setIpv4IpAddress("b") queue two commands. The next view receives "a" and then "b", and each
     * command is removed after it is applied.
     */
    inner class SetIpv4IpAddressCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IpAddress(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the address, the mask text is delivered once. A view attached after delivery gets no
     * mask from this queue, so any restoring has to come from the view itself or from a new
     * presenter call.
     */
    inner class SetIpv4IpSubnetMaskCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4IpSubnetMask", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IpSubnetMask(info)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4RemoteIpAddressCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4RemoteIpAddress(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This pairs with SetIpv4DefaultGatewayVisibilityCommand. Hiding the gateway field is
     * remembered across attaches, but the gateway text sent here is not.
     */
    inner class SetIpv4IpDefaultGatewayCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IpDefaultGateway(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole DNS list is sent in one command. If two calls queue up while no view is attached,
     * both lists are applied in call order on the next attach.
     */
    inner class SetIpv4DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<L2TPScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The checked state is delivered once, while the visibility of the same control is kept by
     * SetIpv4IgnoreRemoteDnsVisibilityCommand. The two can therefore diverge on a view that
     * attaches later.
     */
    inner class SetIpv4IgnoreDnsCommand(
        val enabled: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IgnoreDns(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This uses the same one-shot handling as the IPv4 configuration dialog. The two dialogs are
     * separate classes, so requests for both made while no view is attached are each delivered in
     * call order.
     */
    inner class ShowInetIpv6ConfigurationDialogCommand(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<L2TPScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replacement is by class, so hiding the IPv6 block here does not remove the queued visibility
     * commands of its inner fields below. All of them are replayed, each with its own last value.
     */
    inner class SetIpv6VisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6Visibility(visible)
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The configuration selector row keeps its own latest visibility, separate from the visibility
     * of the IPv6 block as a whole.
     */
    inner class SetIPv6ConfigurationVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIPv6ConfigurationVisibility(visible)
        }
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIPv6ConfigurationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6AddressVisibility(visible)
        }
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6AddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The prefix field's visibility is replayed on attach, while its text (setIpv6Prefix) and its
     * allowed length (setIpv6PrefixLength) are handled by their own commands with their own
     * strategies.
     */
    inner class SetIpv6PrefixVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6PrefixVisibility(visible)
        }
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6PrefixVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6DnsVisibility(visible)
        }
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6DnsListVisibility(visible)
        }
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The IPv6 ignore-remote-DNS visibility has its own class, so it does not replace the IPv4
     * command of the same kind.
     */
    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The selected configuration text is replayed on each attach, unlike the address, prefix,
     * gateway, DNS list and ignore flag that follow, which are delivered once.
     */
    inner class SetIpv6ConfigurationCommand(
        val configuration: String
    ) : ViewCommand<L2TPScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6Configuration(configuration)
        }
    }

    override fun setIpv6Configuration(configuration: String) {
        val command = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6Configuration(configuration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If several views are attached, each receives the address in the loop, and the single queued
     * command is then removed once by afterApply.
     */
    inner class SetIpv6AddressCommand(
        val address: String
    ) : ViewCommand<L2TPScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6Address(address)
        }
    }

    override fun setIpv6Address(address: String) {
        val command = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<L2TPScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6Prefix(prefix)
        }
    }

    override fun setIpv6Prefix(prefix: String) {
        val command = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<L2TPScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val command = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<L2TPScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6DnsList(dnsList)
        }
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The checked state is delivered once, like its IPv4 counterpart, while its visibility is kept
     * by SetIpv6IgnoreRemoteDnsVisibilityCommand.
     */
    inner class SetIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The reload button's visibility is kept in the queue and given to each later view. The
     * confirmation dialog it leads to is one-shot.
     */
    inner class SetTunnelReloadBtnVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setTunnelReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setTunnelReloadBtnVisibility(visible)
        }
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        val command = SetTunnelReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setTunnelReloadBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the warning text until delivery. If the dialog is requested twice while no
     * view is attached, both requests are queued, and the next view is asked to show it twice.
     */
    inner class TunnelReloadConfirmDialogCommand(
        val warningText: String
    ) : ViewCommand<L2TPScreen>("tunnelReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.tunnelReloadConfirmDialog(warningText)
        }
    }

    override fun tunnelReloadConfirmDialog(warningText: String) {
        val command = TunnelReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.tunnelReloadConfirmDialog(warningText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This uses AddToEndSingleTagStrategy from the project's core.moxy package rather than a Moxy
     * strategy, so how it changes the queue is defined by that class. The tag passed here is the
     * method name.
     */
    inner class SetStringStringStatCommand(
        val stat: Map<String, String>
    ) : ViewCommand<L2TPScreen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setStringStringStat(stat)
        }
    }

    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setStringStringStat(stat)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The active row's visibility is one-shot here, unlike the IPv4 and IPv6 visibilities above. A
     * view that attaches after delivery does not get it from this queue.
     */
    inner class SetActiveVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setActiveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setActiveVisibility(visible)
        }
    }

    override fun setActiveVisibility(visible: Boolean) {
        val command = SetActiveVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setActiveVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDescriptionVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setDescriptionVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setDescriptionVisibility(visible)
        }
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        val command = SetDescriptionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setDescriptionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The active switch state is one-shot, so a view recreated after delivery gets no active state
     * from this queue.
     */
    inner class SetActiveStateCommand(
        val active: Boolean
    ) : ViewCommand<L2TPScreen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setActiveState(active)
        }
    }

    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setActiveState(active)
        }

        viewCommands.afterApply(command)
    }

    inner class SetForInternetStateCommand(
        val enabled: Boolean
    ) : ViewCommand<L2TPScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setForInternetState(enabled)
        }
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setForInternetState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The connection name, server address, username and password commands are one-shot. Each is
     * queued while no view is attached and dropped once a view has received it.
     */
    inner class SetConnectionNameCommand(
        val connectionName: String
    ) : ViewCommand<L2TPScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setConnectionName(connectionName)
        }
    }

    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setConnectionName(connectionName)
        }

        viewCommands.afterApply(command)
    }

    inner class SetServerAddressCommand(
        val address: String
    ) : ViewCommand<L2TPScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setServerAddress(address)
        }
    }

    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setServerAddress(address)
        }

        viewCommands.afterApply(command)
    }

    inner class SetUsernameCommand(
        val username: String
    ) : ViewCommand<L2TPScreen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setUsername(username)
        }
    }

    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setUsername(username)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The password string stays in the queue only until a view receives it, after which afterApply
     * drops the command. With no view attached, it stays queued until the next attach.
     */
    inner class SetPasswordCommand(
        val password: String
    ) : ViewCommand<L2TPScreen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setPassword(password)
        }
    }

    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setPassword(password)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This uses the same project strategy as setStringStringStat. The tag-strategy commands here
     * each pass their method name as the tag, except the delete-alert pair further down, which
     * share one tag.
     */
    inner class SetAuthAlgorithmCommand(
        val algorithm: String
    ) : ViewCommand<L2TPScreen>("setAuthAlgorithm", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setAuthAlgorithm(algorithm)
        }
    }

    override fun setAuthAlgorithm(algorithm: String) {
        val command = SetAuthAlgorithmCommand(algorithm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setAuthAlgorithm(algorithm)
        }

        viewCommands.afterApply(command)
    }

    inner class SetScheduleCommand(
        val schedule: String
    ) : ViewCommand<L2TPScreen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setSchedule(schedule)
        }
    }

    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setSchedule(schedule)
        }

        viewCommands.afterApply(command)
    }

    inner class SetConnectViaCommand(
        val via: String
    ) : ViewCommand<L2TPScreen>("setConnectVia", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setConnectVia(via)
        }
    }

    override fun setConnectVia(via: String) {
        val command = SetConnectViaCommand(via)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setConnectVia(via)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The MTU travels as a String, and nothing here parses or range-checks it. The one-shot
     * strategy means it is delivered once.
     */
    inner class SetMtuCommand(
        val mtu: String
    ) : ViewCommand<L2TPScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setMtu(mtu)
        }
    }

    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setMtu(mtu)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTcpMssSateCommand(
        val enabled: Boolean
    ) : ViewCommand<L2TPScreen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setTcpMssSate(enabled)
        }
    }

    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setTcpMssSate(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The schedule list and selected index are queued together. If no view is attached, the dialog
     * opens on the next attach with the values from this call.
     */
    inner class ShowScheduleDialogCommand(
        val schedules: List<String>,
        val selected: Int
    ) : ViewCommand<L2TPScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showScheduleDialog(schedules, selected)
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showScheduleDialog(schedules, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue holds the DeviceModel reference until delivery. A request made while no view is
     * attached therefore opens the editor on the next attach with that same model object.
     */
    inner class OpenScheduleEditorCommand(
        val deviceModel: DeviceModel,
        val currentSchedule: String
    ) : ViewCommand<L2TPScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, so its instances are interchangeable. It uses the project's
     * tag strategy with the method name as the tag, so whether repeated calls are kept once or
     * several times depends on that strategy.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<L2TPScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.registerDataChangeListeners()
        }
    }

    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.registerDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "DeleteInterfaceAlert" with HideDeleteInterfaceAlertCommand,
     * while the other commands here use their own method names. Any queue rule in
     * AddToEndSingleTagStrategy that keys on the tag sees the show and hide requests as the same
     * entry.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<L2TPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showDeleteInterfaceAlert()
        }
    }

    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its class name differs from the show command, and only the shared tag string ties the two
     * together for the tag strategy.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<L2TPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.hideDeleteInterfaceAlert()
        }
    }

    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.hideDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setStatVisibility(visible)
        }
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * rx and tx are stored in one command, so a replayed view receives both counters from the same
     * call.
     */
    inner class SetStatCommand(
        val rx: String,
        val tx: String
    ) : ViewCommand<L2TPScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setStat(rx, tx)
        }
    }

    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The algorithm list and selected index are delivered once. The chosen algorithm itself is
     * kept by SetAuthAlgorithmCommand under the tag strategy.
     */
    inner class ShowAuthAlgorithmDialogCommand(
        val algorithmList: List<String>,
        val selected: Int
    ) : ViewCommand<L2TPScreen>("showAuthAlgorithmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showAuthAlgorithmDialog(algorithmList, selected)
        }
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        val command = ShowAuthAlgorithmDialogCommand(algorithmList, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showAuthAlgorithmDialog(algorithmList, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This dialog is one-shot, while the chosen value it leads to is kept by SetConnectViaCommand.
     */
    inner class ShowConnectViaDialogCommand(
        val viaList: List<String>,
        val selected: Int
    ) : ViewCommand<L2TPScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showConnectViaDialog(viaList, selected)
        }
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        val command = ShowConnectViaDialogCommand(viaList, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showConnectViaDialog(viaList, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and resetDataChangeState are separate classes under AddToEndSingleStrategy, so
     * both can sit in the queue, and their order decides the replay result. For example, the calls
     * onDataChanged, resetDataChangeState, onDataChanged leave [reset, changed], so a new view has
     * the changed call applied last.
     */
    inner class OnDataChangedCommand : ViewCommand<L2TPScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, the alert command is not removed after it is shown. It stays
     * queued and is applied again to views that attach later.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<L2TPScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the not-saved alert, this stays queued after delivery, so a later view also receives
     * onSaveCancel when the queue is replayed.
     */
    inner class OnSaveCancelCommand : ViewCommand<L2TPScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.onSaveCancel()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    inner class ResetDataChangeStateCommand : ViewCommand<L2TPScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.resetDataChangeState()
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * close is one-shot. If it is requested while no view is attached, the next view to attach
     * receives it once.
     */
    inner class CloseCommand : ViewCommand<L2TPScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads needs its own command class to store its different
     * arguments. All of them use the tag "showError" and OneExecutionStateStrategy, so each error
     * call is queued and delivered as its own entry.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue holds the Throwable object until a view receives it, and then drops it.
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads share the tag "showToast" but have separate classes. Each toast
     * request is delivered once, in call order.
     */
    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<L2TPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<L2TPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<L2TPScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, while showLoading below is kept in the queue and replayed.
     * The two are separate classes and never replace each other.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<L2TPScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title is kept as the latest of its class and set again on each view that attaches later.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<L2TPScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes, so a repeat call moves its command to the
     * end. For example, showLoading, hideLoading, showLoading leaves [hide, show], so a new view
     * ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<L2TPScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<L2TPScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. The event
     * reaches only the views attached at the moment of the call, is dropped if none are attached,
     * and is never replayed, so reattaching does not log it again.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<L2TPScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload shares the "logEvent" tag and SkipStrategy with the one above, so an event
     * with a value is also lost if no view is attached.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<L2TPScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<L2TPScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The URL is opened once. A request made while no view is attached waits in the queue and is
     * opened on the next attach.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<L2TPScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads are separate one-shot commands with the same tag. Only the
     * second one carries a toast message id.
     */
    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<L2TPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<L2TPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue holds the Intent array reference until delivery, and the one-shot strategy keeps
     * the activities from being started again on a later attach.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<L2TPScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<L2TPScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour resource id is kept as the latest of its class and given again to
     * views that attach later.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<L2TPScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flags value is kept in the queue. It is forwarded unchanged to each view.
     */
    inner class SetIpv6AddressValidationFlagCommand(
        val flags: Int
    ) : ViewCommand<L2TPScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6AddressValidationFlag(flags)
        }
    }

    override fun setIpv6AddressValidationFlag(flags: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6AddressValidationFlag(flags)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest min and max pair is kept, because replacement is by class. Nothing here
     * checks that min is not above max.
     */
    inner class SetIpv6PrefixLengthCommand(
        val min: Int,
        val max: Int
    ) : ViewCommand<L2TPScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv6PrefixLength(min, max)
        }
    }

    override fun setIpv6PrefixLength(min: Int, max: Int) {
        val command = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv6PrefixLength(min, max)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4InboundTtlVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4InboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4OutboundTtlVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<L2TPScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is separate from SetIpv4ValidGatewayParamCommand, so the address mask and the gateway
     * address and mask pair each keep their own latest value.
     */
    inner class SetIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<L2TPScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
    }

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The last error text is given again on each attach. Only a newer SetIpv4IpAddressErrorCommand
     * replaces it.
     */
    inner class SetIpv4IpAddressErrorCommand(
        val errorMsg: String
    ) : ViewCommand<L2TPScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replacement is by class, whatever the index, so only the last index's error is kept. For
     * example, setIpv4DnsAddressError(0, x) followed by setIpv4DnsAddressError(1, y) leaves only
     * the error for index 1 to replay.
     */
    inner class SetIpv4DnsAddressErrorCommand(
        val index: Int,
        val errorMsg: String
    ) : ViewCommand<L2TPScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the IPv4 address, mask, gateway and DNS values, which are one-shot, the TTL texts use
     * AddToEndSingleStrategy and are given again to each later view.
     */
    inner class SetIpv4InboundTtlCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4InboundTtl(info)
        }
    }

    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4InboundTtl(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inbound and outbound TTL are separate classes, so each keeps its own latest value in the
     * queue, and both are replayed in the order they were last queued.
     */
    inner class SetIpv4OutboundTtlCommand(
        val info: String
    ) : ViewCommand<L2TPScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: L2TPScreen) {
            screen.setIpv4OutboundTtl(info)
        }
    }

    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (screen in views) {
            screen.setIpv4OutboundTtl(info)
        }

        viewCommands.afterApply(command)
    }
}
