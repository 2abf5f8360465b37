/*
 * Buffers each call a presenter makes on the L2TPIPSECScreen view and forwards it to the views
 * currently attached, so that a view attaching later can be brought up to date. Each interface
 * method wraps its arguments in an inner ViewCommand and hands it to viewCommands.beforeApply,
 * which lets the command's strategy place it in the queue shared by all methods. If at least one
 * view is attached, the method then calls the same method on every view in views and finally calls
 * afterApply. The strategy on each command decides what stays queued: AddToEndSingleStrategy keeps
 * only the newest command of its class, OneExecutionStateStrategy drops a command once it is
 * delivered, and SkipStrategy keeps nothing. When a view attaches, MvpViewState replays the queued
 * commands through their apply methods in queue order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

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
 * Implements the screen interface itself, so a presenter can call this object as if it were the
 * view. views and viewCommands are inherited from MvpViewState and are the only state, shared by
 * every method below; the interface is exposed through the class header, so callers do not need a
 * separate wrapper.
 */
class `L2TPIPSECScreen$$State` : MvpViewState<L2TPIPSECScreen>(), L2TPIPSECScreen {
    /**
     * Holds the flag so it can be applied again later. Under AddToEndSingleStrategy a newer
     * command of the same class replaces the queued one: setIpv4Visibility(true) followed by
     * setIpv4Visibility(false) while no view is attached leaves only false to replay.
     */
    inner class SetIpv4VisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        /**
         * Used when queued commands are replayed to a newly attached view; the live path in
         * setIpv4Visibility calls the view method directly instead of going through apply.
         */
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4Visibility(visible)
        }
    }

    /**
     * Queues first and delivers second. beforeApply has to run before the hasNotView check so the
     * command is kept even when no view is attached; without it, a view attaching later would not
     * receive the value.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the command stays in the
        // queue exactly as the strategy placed it and is handled when a view attaches.
        if (hasNotView()) return

        // views can hold more than one view, and each receives the same call in iteration order.
        for (v in views) {
            v.setIpv4Visibility(visible)
        }

        // afterApply lets the strategy react to the delivery. AddToEndSingleStrategy removes
        // nothing here, so the flag is also replayed to views that attach afterwards.
        viewCommands.afterApply(command)
    }
    /**
     * Has its own queue entry, separate from SetIpv4VisibilityCommand, because the strategy
     * replaces commands by class; both flags survive in the queue and both are replayed.
     */
    inner class SetIpv4ModeVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4ModeVisibility(visible)
        }
    }

    /**
     * Same queue-then-deliver flow as setIpv4Visibility; the latest flag is replayed on each later
     * attach because afterApply does not drop AddToEndSingleStrategy commands.
     */
    override fun setIpv4ModeVisibility(visible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Only the newest flag of this class is kept, so calling it with true, false, true leaves a
     * single entry holding true.
     */
    inner class SetIpv4IpAddressVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IpAddressVisibility(visible)
        }
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replaced by class like the other visibility commands, so repeated mask visibility calls do
     * not grow the queue.
     */
    inner class SetIpv4MaskVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4MaskVisibility(visible)
        }
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4MaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replay order follows the queue, and a repeated call moves its command to the end: calls
     * A(true), B(true), A(false) leave B(true) followed by A(false), so a new view sees B applied
     * before A.
     */
    inner class SetIpv4RemoteIpAddressVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    /**
     * Forwards the flag unchanged to every attached view; this class does not compare it against
     * the previous value, so repeated identical calls are each delivered.
     */
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4RemoteIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept after delivery, so the gateway row's visibility is restored on each attach
     * independently of the gateway value itself, which is sent through a one-shot command.
     */
    inner class SetIpv4DefaultGatewayVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * setIpv4DnsVisibility and setIpv4DnsListVisibility use different command classes, so each
     * keeps its own latest flag in the queue.
     */
    inner class SetIpv4DnsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4DnsVisibility(visible)
        }
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    inner class SetIpv4DnsListVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4DnsListVisibility(visible)
        }
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Controls only the visibility of the ignore-remote-DNS option. The checked state goes through
     * SetIpv4IgnoreDnsCommand, which is one-shot, so only this visibility flag is replayed.
     */
    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the list as passed. A later call replaces the whole queued list rather than merging:
     * after calls with a three-entry list and then a one-entry list, an attaching view receives
     * only the one-entry list.
     */
    inner class SetIpv4BusyIpAddressListCommand(
            val list: List<String>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4BusyIpAddressList(list)
        }
    }

    /**
     * An empty list is queued and forwarded like any other; this method does no filtering.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Same replacement rule as SetIpv4BusyIpAddressListCommand but with its own class, so a string
     * list and a list of OneInterfaceNetworkPart can both be queued at once.
     */
    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(
            val list: List<OneInterfaceNetworkPart>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The busy gateway list is queued separately from the busy address lists, each replaced only
     * by a newer call of its own method.
     */
    inner class SetIpv4BusyGatewayIpAddressListCommand(
            val list: List<String>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * position is a plain field, not part of what the strategy replaces by. Calls for position 0
     * and then position 1 leave only the position-1 command queued.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(
            val position: Int,
            val list: List<String>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    /**
     * As a result, a view attaching later receives the busy list for the last position passed, not
     * one list per position; a live view receives every call.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4BusyDnsIpAddressList(position, list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Carries address and mask together, so a replay restores the latest pair as one unit instead
     * of mixing an address from one call with a mask from another.
     */
    inner class SetIpv4ValidGatewayParamCommand(
            val address: String,
            val mask: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4ValidGatewayParam(address, mask)
        }
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4ValidGatewayParam(address, mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Unlike the IPv4 address, mask, remote address and gateway commands that follow, the mode
     * text uses AddToEndSingleStrategy, so it is replayed to views that attach later.
     */
    inner class SetIpv4ModeCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4Mode(info)
        }
    }

    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4Mode(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Uses OneExecutionStateStrategy. After a live delivery, afterApply removes the command, so a
     * view that attaches later is not sent the address again and shows only what it kept itself.
     */
    inner class SetIpv4IpAddressCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IpAddress(info)
        }
    }

    /**
     * If no view is attached, the early return skips afterApply, so the one-shot command waits in
     * the queue. It is applied once when a view attaches and is removed after that replay.
     */
    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IpAddress(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot like the address. Delivering the address and mask in two calls means a view can
     * receive one while the other is still queued only if a view attaches between the two calls.
     */
    inner class SetIpv4IpSubnetMaskCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IpSubnetMask", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IpSubnetMask(info)
        }
    }

    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IpSubnetMask(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Sent once; a later attach does not restore the remote address from this queue.
     */
    inner class SetIpv4RemoteIpAddressCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4RemoteIpAddress(info)
        }
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4RemoteIpAddress(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot default gateway value, while its visibility flag comes from the replayed
     * SetIpv4DefaultGatewayVisibilityCommand.
     */
    inner class SetIpv4IpDefaultGatewayCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IpDefaultGateway(info)
        }
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IpDefaultGateway(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The DNS list is one-shot, whereas its visibility is replayed, so a recreated view can get
     * the DNS rows shown again without their contents.
     */
    inner class SetIpv4DnsListCommand(
            val dnsList: List<String>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4DnsList(dnsList)
        }
    }

    /**
     * An empty list is passed on unchanged; this class adds no check before forwarding it.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The checked state is delivered once; only the option's visibility is kept for replay.
     */
    inner class SetIpv4IgnoreDnsCommand(
            val enabled: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IgnoreDns(enabled)
        }
    }

    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IgnoreDns(enabled)
        }

        viewCommands.afterApply(command)
    }
    /**
     * selected is passed through unchecked, and no range check against the list size happens here.
     * A dialog requested while no view is attached is shown once on attach and not again
     * afterwards.
     */
    inner class ShowInetIpv6ConfigurationDialogCommand(
            val list: List<String>,
            val selected: Int
    ) : ViewCommand<L2TPIPSECScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showInetIpv6ConfigurationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The first of the IPv6 visibility commands; each flag has its own class and so its own
     * replayed entry, mirroring the IPv4 set above.
     */
    inner class SetIpv6VisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6Visibility(visible)
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6Visibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The configuration row's visibility is replayed, while the dialog for choosing it is one-shot
     * through ShowInetIpv6ConfigurationDialogCommand.
     */
    inner class SetIPv6ConfigurationVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIPv6ConfigurationVisibility(visible)
        }
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIPv6ConfigurationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept after delivery, so the address row's visibility survives re-attachment even though the
     * address text, sent by SetIpv6AddressCommand, does not.
     */
    inner class SetIpv6AddressVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6AddressVisibility(visible)
        }
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6AddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replaced only by a newer prefix visibility call; the prefix length bounds from
     * setIpv6PrefixLength are queued separately.
     */
    inner class SetIpv6PrefixVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6PrefixVisibility(visible)
        }
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6PrefixVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    inner class SetIpv6DefaultGatewayVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * setIpv6DnsVisibility and setIpv6DnsListVisibility keep separate entries, as the IPv4 pair
     * does.
     */
    inner class SetIpv6DnsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6DnsVisibility(visible)
        }
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    inner class SetIpv6DnsListVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6DnsListVisibility(visible)
        }
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replayed visibility of the IPv6 ignore-remote-DNS option; its checked state goes through the
     * one-shot SetIpv6IgnoreRemoteDnsCommand.
     */
    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Unlike the IPv6 address, prefix, gateway and DNS values, the configuration text uses
     * AddToEndSingleStrategy and is replayed, so a new view shows the latest configuration label.
     */
    inner class SetIpv6ConfigurationCommand(
            val configuration: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6Configuration(configuration)
        }
    }

    override fun setIpv6Configuration(configuration: String) {
        val command = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6Configuration(configuration)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Delivered once and then dropped from the queue, so a re-attached view gets no IPv6 address
     * from here.
     */
    inner class SetIpv6AddressCommand(
            val address: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6Address(address)
        }
    }

    override fun setIpv6Address(address: String) {
        val command = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The prefix is passed as a string with no parsing or range check in this class;
     * setIpv6PrefixLength only passes bounds to the view.
     */
    inner class SetIpv6PrefixCommand(
            val prefix: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6Prefix(prefix)
        }
    }

    override fun setIpv6Prefix(prefix: String) {
        val command = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, like the IPv4 gateway value.
     */
    inner class SetIpv6DefaultGatewayCommand(
            val defaultGateway: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6DefaultGateway(defaultGateway)
        }
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val command = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6DefaultGateway(defaultGateway)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The IPv6 DNS list is one-shot, as its IPv4 counterpart is, and empty lists are forwarded as
     * they are.
     */
    inner class SetIpv6DnsListCommand(
            val dnsList: List<String>
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6DnsList(dnsList)
        }
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Delivered once; the visibility of this option is replayed through
     * SetIpv6IgnoreRemoteDnsVisibilityCommand.
     */
    inner class SetIpv6IgnoreRemoteDnsCommand(
            val isChecked: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6IgnoreRemoteDns(isChecked)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept for replay, so the reload button's state is restored on each attach.
     */
    inner class SetDhcpReloadBtnVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setDhcpReloadBtnVisibility(visible)
        }
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        val command = SetDhcpReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setDhcpReloadBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The confirmation dialog is one-shot. If it is requested while no view is attached, it is
     * shown by the first view that attaches and not repeated for later ones.
     */
    inner class DhcpReloadConfirmDialogCommand(
            val warningText: String
    ) : ViewCommand<L2TPIPSECScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.dhcpReloadConfirmDialog(warningText)
        }
    }

    override fun dhcpReloadConfirmDialog(warningText: String) {
        val command = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.dhcpReloadConfirmDialog(warningText)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Uses AddToEndSingleTagStrategy from the app's core.moxy package with the method name as its
     * tag; how that strategy trims the queue is decided by that class, not here.
     */
    inner class SetStringStringStatCommand(
            val stat: Map<String, String>
    ) : ViewCommand<L2TPIPSECScreen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setStringStringStat(stat)
        }
    }

    /**
     * The map is forwarded unchanged to each attached view, and an empty map is delivered like any
     * other.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setStringStringStat(stat)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The active state is one-shot: it reaches the views attached at the time of the call, or the
     * first view to attach, but later attaches do not receive it again.
     */
    inner class SetActiveStateCommand(
            val active: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setActiveState(active)
        }
    }

    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setActiveState(active)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot like setActiveState; the two switches are independent commands and can be delivered
     * in either order, depending on call order.
     */
    inner class SetForInternetStateCommand(
            val enabled: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setForInternetState(enabled)
        }
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setForInternetState(enabled)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The connection name is delivered once, so re-attached views keep only what they already
     * display.
     */
    inner class SetConnectionNameCommand(
            val connectionName: String
    ) : ViewCommand<L2TPIPSECScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setConnectionName(connectionName)
        }
    }

    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setConnectionName(connectionName)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot server address; no format check happens in this class.
     */
    inner class SetServerAddressCommand(
            val address: String
    ) : ViewCommand<L2TPIPSECScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setServerAddress(address)
        }
    }

    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setServerAddress(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The username sits in the queue only until its one delivery.
     */
    inner class SetUsernameCommand(
            val username: String
    ) : ViewCommand<L2TPIPSECScreen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setUsername(username)
        }
    }

    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setUsername(username)
        }

        viewCommands.afterApply(command)
    }
    /**
     * While no view is attached, the password is held in the queued command. It is removed after
     * its one delivery, so later attaches do not receive it.
     */
    inner class SetPasswordCommand(
            val password: String
    ) : ViewCommand<L2TPIPSECScreen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setPassword(password)
        }
    }

    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setPassword(password)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Handled like the password: queued until it is delivered once, then removed by the strategy.
     */
    inner class SetSecretKeyCommand(
            val secretKey: String
    ) : ViewCommand<L2TPIPSECScreen>("setSecretKey", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setSecretKey(secretKey)
        }
    }

    override fun setSecretKey(secretKey: String) {
        val command = SetSecretKeyCommand(secretKey)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setSecretKey(secretKey)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Uses the tag strategy with tag setAuthAlgorithm, whereas the dialog for choosing an
     * algorithm, ShowAuthAlgorithmDialogCommand, is one-shot.
     */
    inner class SetAuthAlgorithmCommand(
            val algorithm: String
    ) : ViewCommand<L2TPIPSECScreen>("setAuthAlgorithm", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setAuthAlgorithm(algorithm)
        }
    }

    override fun setAuthAlgorithm(algorithm: String) {
        val command = SetAuthAlgorithmCommand(algorithm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setAuthAlgorithm(algorithm)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The schedule text uses the tag strategy, while opening the schedule dialog or editor is
     * one-shot.
     */
    inner class SetScheduleCommand(
            val schedule: String
    ) : ViewCommand<L2TPIPSECScreen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setSchedule(schedule)
        }
    }

    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setSchedule(schedule)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Tagged setConnectVia under AddToEndSingleTagStrategy; the choice dialog for it is a separate
     * one-shot command.
     */
    inner class SetConnectViaCommand(
            val via: String
    ) : ViewCommand<L2TPIPSECScreen>("setConnectVia", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setConnectVia(via)
        }
    }

    override fun setConnectVia(via: String) {
        val command = SetConnectViaCommand(via)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setConnectVia(via)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The MTU is carried as text, so any conversion or validation happens outside this class.
     */
    inner class SetMtuCommand(
            val mtu: String
    ) : ViewCommand<L2TPIPSECScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setMtu(mtu)
        }
    }

    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setMtu(mtu)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot switch state, delivered as given to every attached view.
     */
    inner class SetTcpMssSateCommand(
            val enabled: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setTcpMssSate(enabled)
        }
    }

    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setTcpMssSate(enabled)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Shows the schedule choice dialog once. selected is not checked against the size of schedules
     * here.
     */
    inner class ShowScheduleDialogCommand(
            val schedules: List<String>,
            val selected: Int
    ) : ViewCommand<L2TPIPSECScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showScheduleDialog(schedules, selected)
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showScheduleDialog(schedules, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Passes the DeviceModel and the current schedule together so the view can open the editor
     * from one call; the command is dropped after delivery.
     */
    inner class OpenScheduleEditorCommand(
            val deviceModel: DeviceModel,
            val currentSchedule: String
    ) : ViewCommand<L2TPIPSECScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.openScheduleEditor(deviceModel, currentSchedule)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Carries no data, so replaying it only repeats the view's registration call; how many copies
     * stay queued is decided by AddToEndSingleTagStrategy.
     */
    inner class RegisterDataChangeListenersCommand(
    ) : ViewCommand<L2TPIPSECScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.registerDataChangeListeners()
        }
    }

    /**
     * With several attached views, each one registers its own listeners, since the loop calls
     * every view.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.registerDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Most commands use their method name as tag, but this one and HideDeleteInterfaceAlertCommand
     * share the tag DeleteInterfaceAlert. A strategy that works by tag therefore sees show and
     * hide as the same slot.
     */
    inner class ShowDeleteInterfaceAlertCommand(
    ) : ViewCommand<L2TPIPSECScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showDeleteInterfaceAlert()
        }
    }

    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Has the same tag as the show command, so under a tag-based strategy a hide can stand in for
     * an earlier queued show instead of both being replayed.
     */
    inner class HideDeleteInterfaceAlertCommand(
    ) : ViewCommand<L2TPIPSECScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.hideDeleteInterfaceAlert()
        }
    }

    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Tagged setDeleteInterfaceBtnVisibility; the button flag is handed to each attached view
     * unchanged.
     */
    inner class SetDeleteInterfaceBtnVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setDeleteInterfaceBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Queued under the tag setStatVisibility, separately from the rx and tx values of setStat.
     */
    inner class SetStatVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setStatVisibility(visible)
        }
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * rx and tx travel together as strings, so a replay restores the latest pair; formatting is
     * done before this call.
     */
    inner class SetStatCommand(
            val rx: String,
            val tx: String
    ) : ViewCommand<L2TPIPSECScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setStat(rx, tx)
        }
    }

    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }
    /**
     * A one-shot dialog request; selected and algorithmList are passed through without a bounds
     * check.
     */
    inner class ShowAuthAlgorithmDialogCommand(
            val algorithmList: List<String>,
            val selected: Int
    ) : ViewCommand<L2TPIPSECScreen>("showAuthAlgorithmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showAuthAlgorithmDialog(algorithmList, selected)
        }
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        val command = ShowAuthAlgorithmDialogCommand(algorithmList, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showAuthAlgorithmDialog(algorithmList, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Shown once, either to the views attached at call time or to the first view attaching later.
     */
    inner class ShowConnectViaDialogCommand(
            val viaList: List<String>,
            val selected: Int
    ) : ViewCommand<L2TPIPSECScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showConnectViaDialog(viaList, selected)
        }
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        val command = ShowConnectViaDialogCommand(viaList, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showConnectViaDialog(viaList, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Like the other choice dialogs here, this request is dropped after delivery, so a recreated
     * view does not reopen it.
     */
    inner class ShowIpConfigurationDialogCommand(
            val ipConfigurations: List<String>,
            val selected: Int
    ) : ViewCommand<L2TPIPSECScreen>("showIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showIpConfigurationDialog(ipConfigurations, selected)
        }
    }

    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        val command = ShowIpConfigurationDialogCommand(ipConfigurations, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showIpConfigurationDialog(ipConfigurations, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept after delivery under AddToEndSingleStrategy, so each later attach calls onDataChanged
     * again until a newer onDataChanged replaces the entry.
     */
    inner class OnDataChangedCommand(
    ) : ViewCommand<L2TPIPSECScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onDataChanged()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Stays queued after delivery, so each later attach calls showDataNotSavedAlert again; nothing
     * in this class removes it except a newer call of the same method.
     */
    inner class ShowDataNotSavedAlertCommand(
    ) : ViewCommand<L2TPIPSECScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showDataNotSavedAlert()
        }
    }

    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replayed on attach like onDataChanged; its entry is replaced only by a newer onSaveCancel.
     */
    inner class OnSaveCancelCommand(
    ) : ViewCommand<L2TPIPSECScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.onSaveCancel()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Queued separately from OnDataChangedCommand, so both can remain, and replay runs them in the
     * order they were last called. Calling onDataChanged and then resetDataChangeState leaves the
     * reset last.
     */
    inner class ResetDataChangeStateCommand(
    ) : ViewCommand<L2TPIPSECScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.resetDataChangeState()
        }
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }
    /**
     * If close is called while no view is attached, the command waits in the queue and closes the
     * first view that attaches. It is removed after that.
     */
    inner class CloseCommand(
    ) : ViewCommand<L2TPIPSECScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.close()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The first of four showError overloads. All four commands carry the tag showError but are
     * separate classes, numbered to tell the overloads apart.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<L2TPIPSECScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showError(message)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Overload taking a resource id; it is one-shot, like the other error commands.
     */
    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<L2TPIPSECScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The no-argument overload carries no data; it is delivered once.
     */
    inner class ShowError2Command(
    ) : ViewCommand<L2TPIPSECScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showError()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the Throwable itself until it is delivered once; the view decides how to present it.
     */
    inner class ShowError3Command(
            val error: Throwable
    ) : ViewCommand<L2TPIPSECScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showError(error)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Shares the tag showToast with ShowToast1Command; both are one-shot, so each toast reaches a
     * view at most once through this class.
     */
    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<L2TPIPSECScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showToast(resId)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowToast1Command(
            val msg: String
    ) : ViewCommand<L2TPIPSECScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showToast(msg)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot message; with several attached views, each shows its own snack bar.
     */
    inner class ShowSnackBarCommand(
            val msg: String
    ) : ViewCommand<L2TPIPSECScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, unlike ShowLoadingCommand, which is kept for replay. A view attaching after
     * delivery does not get this call.
     */
    inner class ShowLoadingAnywayCommand(
    ) : ViewCommand<L2TPIPSECScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The title is kept for replay, so each attached view receives the latest title passed.
     */
    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<L2TPIPSECScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showTitle(title)
        }

        viewCommands.afterApply(command)
    }
    /**
     * showLoading and hideLoading are separate classes, so both can stay queued. After
     * showLoading, hideLoading, showLoading, the queue holds hideLoading then showLoading, so
     * replay ends with loading shown.
     */
    inner class ShowLoadingCommand(
    ) : ViewCommand<L2TPIPSECScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showLoading()
        }

        viewCommands.afterApply(command)
    }
    /**
     * After showLoading then hideLoading, the queue holds both in that order, and a new view runs
     * show and then hide.
     */
    inner class HideLoadingCommand(
    ) : ViewCommand<L2TPIPSECScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideLoading()
        }

        viewCommands.afterApply(command)
    }
    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply, so an event
     * logged while no view is attached is dropped instead of being sent later.
     */
    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ) : ViewCommand<L2TPIPSECScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * The early return means nothing happens at all while detached. Each attached view logs the
     * event, so two attached views log it twice.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.logEvent(event)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The overload with an Int value follows the same rule: it is not queued and is lost when no
     * view is attached.
     */
    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ) : ViewCommand<L2TPIPSECScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The info dialog is shown once; title and info are forwarded as given.
     */
    inner class ShowInfoDialogCommand(
            val title: String,
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the URL opens at most once through this class. A call made while detached opens
     * it in the first view that attaches.
     */
    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<L2TPIPSECScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.openUrl(url)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Shares the tag copyToClipboard with the three-argument overload; both are dropped after one
     * delivery.
     */
    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<L2TPIPSECScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Adds toastMessageId to the label and text, and all three are forwarded together to the view.
     */
    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<L2TPIPSECScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot; with several attached views, each one starts the given intents.
     */
    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ) : ViewCommand<L2TPIPSECScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }
    /**
     * A start request made while no view is attached waits in the queue and runs once when a view
     * attaches.
     */
    inner class StartActivityCommand(
            val intent: Intent
    ) : ViewCommand<L2TPIPSECScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept for replay, so each attached view applies the latest status bar color resource.
     */
    inner class SetStatusBarColorCommand(
            val resId: Int
    ) : ViewCommand<L2TPIPSECScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * flags is passed unchanged, so any bit meaning is decided by the view; the latest value is
     * replayed.
     */
    inner class SetIpv6AddressValidationFlagCommand(
            val flags: Int
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6AddressValidationFlag(flags)
        }
    }

    override fun setIpv6AddressValidationFlag(flags: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6AddressValidationFlag(flags)
        }

        viewCommands.afterApply(command)
    }
    /**
     * min and max are forwarded as given, with no check here that min does not exceed max. Only
     * the newest pair is queued.
     */
    inner class SetIpv6PrefixLengthCommand(
            val min: Int,
            val max: Int
    ) : ViewCommand<L2TPIPSECScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv6PrefixLength(min, max)
        }
    }

    override fun setIpv6PrefixLength(min: Int, max: Int) {
        val command = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv6PrefixLength(min, max)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The inbound TTL row visibility is kept for replay, separately from the outbound one.
     */
    inner class SetIpv4InboundTtlVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4InboundTtlVisibility(visible)
        }
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4InboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    inner class SetIpv4OutboundTtlVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4OutboundTtlVisibility(visible)
        }
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4OutboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Kept for replay, unlike the one-shot IPv4 address and mask values themselves, so the
     * validation mask reaches every view that attaches later.
     */
    inner class SetIpv4ValidAddressMaskParamCommand(
            val mask: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4ValidAddressMaskParam(mask)
        }
    }

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The error text is replayed on attach, while the address it refers to is one-shot, so a new
     * view may show the error without the address.
     */
    inner class SetIpv4IpAddressErrorCommand(
            val errorMsg: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4IpAddressError(errorMsg)
        }
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(command)
    }
    /**
     * index is only a field, so calls for index 0 and then index 2 leave only the index-2 error
     * queued for replay; live views receive both.
     */
    inner class SetIpv4DnsAddressErrorCommand(
            val index: Int,
            val errorMsg: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4DnsAddressError(index, errorMsg)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Unlike the other IPv4 values, the inbound TTL uses AddToEndSingleStrategy, so its latest
     * text is replayed to views that attach later.
     */
    inner class SetIpv4InboundTtlCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4InboundTtl(info)
        }
    }

    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4InboundTtl(info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Replayed like the inbound TTL and queued separately from it, so both values are restored on
     * attach.
     */
    inner class SetIpv4OutboundTtlCommand(
            val info: String
    ) : ViewCommand<L2TPIPSECScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: L2TPIPSECScreen) {
            viewState.setIpv4OutboundTtl(info)
        }
    }

    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.setIpv4OutboundTtl(info)
        }

        viewCommands.afterApply(command)
    }
}
