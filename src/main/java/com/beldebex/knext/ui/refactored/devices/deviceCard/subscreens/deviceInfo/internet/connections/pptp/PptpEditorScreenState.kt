/*
 * Queues and forwards every call made on the PPTP editor screen through Moxy's view-state
 * mechanism, so an attached view is updated at once and a view that attaches later can be brought
 * up to date from the queue. Each override wraps its arguments in an inner ViewCommand and passes
 * it to viewCommands.beforeApply, where the command's strategy decides how it is stored. When no
 * view is attached, the override returns early. Otherwise it calls the same method on every
 * attached view and then calls afterApply. All overrides share the one viewCommands queue, so the
 * strategy chosen for a command decides whether a reattached view gets it again, gets it once, or
 * never gets it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState typed to PptpEditorScreen and also implements that interface, so an
 * instance can be handed to any code expecting the screen while it records and relays each call.
 */
class `PptpEditorScreen$$State`: MvpViewState<PptpEditorScreen>(),
    PptpEditorScreen {

    /**
     * Every override below follows these same steps. beforeApply comes first so the command is
     * recorded even with no view attached. Under AddToEndSingleStrategy it removes any earlier
     * SetMtuCommand and appends this one, so a view attaching later gets only the latest MTU. A
     * null MTU is queued and forwarded like any other value.
     */
    override fun setMtu(info: String?) {
        val command = SetMtuCommand(info)
        viewCommands.beforeApply(command)

        // Returning here skips both delivery and afterApply. The queue is left exactly as
        // beforeApply arranged it, and it is replayed in order when a view attaches.
        if (hasNotView()) return
        val views = this.views
        // Each attached view receives the call. With two views attached, setMtu runs twice, once
        // on each view with the same argument.
        views.forEach { it.setMtu(info) }

        // AddToEndSingleStrategy does nothing after delivery, so this command stays queued and is
        // replayed to any view that reattaches until a newer SetMtuCommand replaces it.
        viewCommands.afterApply(command)
    }

    /**
     * A new instance is made on every call. AddToEndSingleStrategy matches earlier entries by
     * command class, not by the "setMtu" tag. So setMtu("1400") followed by setMtu("1460") leaves
     * only the "1460" command to replay.
     */
    inner class SetMtuCommand(val mtu: String?) : ViewCommand<PptpEditorScreen>("setMtu", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setMtu(mtu)
        }
    }

    /**
     * The divider flag is replaced like the MTU. Calls of true and then false leave one queued
     * command carrying false.
     */
    override fun setStatDividerVisibility(isVisible: Boolean) {
        val command = SetStatDividerVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setStatDividerVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetStatDividerVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setStatDividerVisibility(visible)
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * An attached view therefore opens the dialog once and is not shown it again on reattach. With
     * no view attached, the early return keeps the command queued, so the dialog opens when the
     * next view attaches.
     */
    override fun showIpv4ModeDialog(itemList: List<String>, currentItem: Int) {
        val command = ShowIpv4ModeDialogCommand(itemList, currentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showIpv4ModeDialog(itemList, currentItem) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds both the option labels and the selected index, so a delayed replay opens the dialog
     * with the same preselection the caller asked for.
     */
    inner class ShowIpv4ModeDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PptpEditorScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showIpv4ModeDialog(list, selected)
        }
    }

    /**
     * Each visibility setter has its own command class, so toggling one section never displaces
     * another section's flag in the queue. Both stay queued side by side.
     */
    override fun setIpv4Visibility(isVisible: Boolean) {
        val command = SetIpv4VisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4Visibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4Visibility(visible)
        }
    }

    /**
     * Replay order follows the most recent call time, not the first call. For example,
     * setIpv4Visibility(false), then setIpv4ModeVisibility(true), then setIpv4Visibility(true)
     * leaves the queue as mode followed by the IPv4 section flag.
     */
    override fun setIpv4ModeVisibility(isVisible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4ModeVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4ModeVisibility(visible)
        }
    }

    /**
     * A reattached view receives only the last value passed here. For example, hiding and then
     * showing the address field replays a single true.
     */
    override fun setIpv4IpAddressVisibility(isVisible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IpAddressVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IpAddressVisibility(visible)
        }
    }

    /**
     * The remote-address field visibility is kept apart from the local-address flag, because each
     * has its own command class.
     */
    override fun setIpv4RemoteIpAddressVisibility(isVisible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4RemoteIpAddressVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    /**
     * The gateway row's visibility survives view recreation because it remains queued after
     * delivery.
     */
    override fun setIpv4DefaultGatewayVisibility(isVisible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4DefaultGatewayVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    /**
     * The DNS block flag and the DNS list flag below are separate entries. A replay can therefore
     * restore the block as visible while the list inside it stays hidden, if those were the last
     * calls.
     */
    override fun setIpv4DnsVisibility(isVisible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4DnsVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4DnsVisibility(visible)
        }
    }

    override fun setIpv4DnsListVisibility(isVisible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4DnsListVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4DnsListVisibility(visible)
        }
    }

    /**
     * Like the other flags, the ignore-remote-DNS row's visibility is replayed to each newly
     * attached view until a later call replaces it.
     */
    override fun setIpv4IgnoreRemoteDnsVisibility(isVisible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IgnoreRemoteDnsVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * The command holds the list object it was passed, and this class makes no copy of it. An
     * empty list is queued and forwarded like any other.
     */
    override fun setIpv4BusyIpAddressList(busyIpaddressList: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(busyIpaddressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4BusyIpAddressList(busyIpaddressList) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) : ViewCommand<PptpEditorScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4BusyIpAddressList(list)
        }
    }

    /**
     * The list elements are OneInterfaceNetworkPart values rather than strings. They are queued
     * and replaced the same way as the string list above, but by a separate command class, so the
     * two lists do not displace each other.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(busyIpaddressList: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(busyIpaddressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4BusyIpAddressOneInterfaceList(busyIpaddressList) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) : ViewCommand<PptpEditorScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    /**
     * The busy gateway addresses have their own command class, so they do not replace the busy
     * host-address list in the queue.
     */
    override fun setIpv4BusyGatewayIpAddressList(busyIpaddressList: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(busyIpaddressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4BusyGatewayIpAddressList(busyIpaddressList) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) : ViewCommand<PptpEditorScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * Replacement is by command class, so the index does not matter to it. Calls for index 0 and
     * then index 1 leave only the index-1 command in the queue, and a reattached view receives
     * just that one list.
     */
    override fun setIpv4BusyDnsIpAddressList(index: Int, busyIpaddressList: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(index, busyIpaddressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4BusyDnsIpAddressList(index, busyIpaddressList) }

        viewCommands.afterApply(command)
    }

    /**
     * The index and the list travel together, so a replay delivers the list for the same position
     * it was sent for.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) : ViewCommand<PptpEditorScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    /**
     * The address and the mask are packed into one command, so they are always replayed as a
     * matching pair and never as an address from one call with a mask from another.
     */
    override fun setIpv4ValidGatewayParam(ipAddress: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(ipAddress, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4ValidGatewayParam(ipAddress, mask) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) : ViewCommand<PptpEditorScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4ValidGatewayParam(address, mask)
        }
    }

    /**
     * The mode text uses AddToEndSingleStrategy, so a recreated view gets the mode label back from
     * the queue.
     */
    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4Mode(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<PptpEditorScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4Mode(info)
        }
    }

    /**
     * Unlike the mode, the address uses OneExecutionStateStrategy. It reaches a view once and is
     * then dropped, so a view attached after delivery does not receive this address from the
     * queue. If no view is attached, it waits in the queue for the first one.
     */
    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IpAddress(info) }

        viewCommands.afterApply(command)
    }

    /**
     * Because afterApply removes this command, repeated calls made while a view is attached never
     * pile up in the queue.
     */
    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<PptpEditorScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IpAddress(info)
        }
    }

    /**
     * The remote address follows the same one-shot rule as the local address: it is delivered
     * once, or held until the first view attaches.
     */
    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4RemoteIpAddress(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<PptpEditorScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4RemoteIpAddress(info)
        }
    }

    /**
     * The default gateway value is one-shot as well. Any later visibility changes for its row are
     * replayed independently of this value.
     */
    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IpDefaultGateway(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<PptpEditorScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IpDefaultGateway(info)
        }
    }

    /**
     * The whole DNS list is delivered once as a single command. Calls made with no view attached
     * are each kept, in call order, and all of them run when a view attaches.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4DnsList(dnsList) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<PptpEditorScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4DnsList(dnsList)
        }
    }

    /**
     * The checkbox state is delivered once. Two calls made while detached, true and then false,
     * both replay in that order, leaving the view with false.
     */
    override fun setIpv4IgnoreDns(isChecked: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IgnoreDns(isChecked) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) : ViewCommand<PptpEditorScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IgnoreDns(enabled)
        }
    }

    /**
     * The IPv6 configuration picker follows the same one-shot dialog rule as the IPv4 mode dialog.
     */
    override fun showInetIpv6ConfigurationDialog(itemList: List<String>, currentItem: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(itemList, currentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showInetIpv6ConfigurationDialog(itemList, currentItem) }

        viewCommands.afterApply(command)
    }

    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PptpEditorScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    /**
     * The IPv6 section flag is kept and replayed independently of every IPv4 flag.
     */
    override fun setIpv6Visibility(isVisible: Boolean) {
        val command = SetIpv6VisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6Visibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6Visibility(visible)
        }
    }

    /**
     * The configuration row visibility is replaced on each call and persists for reattached views.
     */
    override fun setIPv6ConfigurationVisibility(isVisible: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIPv6ConfigurationVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIPv6ConfigurationVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIPv6ConfigurationVisibility(visible)
        }
    }

    /**
     * Only the latest address-row visibility is replayed. For example, three calls of true, false,
     * true leave one command carrying true.
     */
    override fun setIpv6AddressVisibility(isVisible: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6AddressVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6AddressVisibility(visible)
        }
    }

    /**
     * The prefix-row visibility is persisted under its own class, separate from the prefix value,
     * which is sent one-shot.
     */
    override fun setIpv6PrefixVisibility(isVisible: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6PrefixVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6PrefixVisibility(visible)
        }
    }

    /**
     * The IPv6 gateway row flag is distinct from the IPv4 gateway row flag, so the two never
     * replace each other.
     */
    override fun setIpv6DefaultGatewayVisibility(isVisible: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6DefaultGatewayVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    /**
     * The IPv6 DNS block flag is replayed on every attach, like its IPv4 counterpart.
     */
    override fun setIpv6DnsVisibility(isVisible: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6DnsVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6DnsVisibility(visible)
        }
    }

    /**
     * The IPv6 DNS list row flag is kept in the queue until the next call replaces it.
     */
    override fun setIpv6DnsListVisibility(isVisible: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6DnsListVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6DnsListVisibility(visible)
        }
    }

    /**
     * The IPv6 ignore-remote-DNS row visibility persists across view reattachment.
     */
    override fun setIpv6IgnoreRemoteDnsVisibility(isVisible: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6IgnoreRemoteDnsVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * The configuration label is replayed on reattach, whereas the IPv6 values below are delivered
     * only once.
     */
    override fun setIpv6Configuration(info: String) {
        val command = SetIpv6ConfigurationCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6Configuration(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6ConfigurationCommand(val configuration: String) : ViewCommand<PptpEditorScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6Configuration(configuration)
        }
    }

    /**
     * The IPv6 address is one-shot: it runs on the view present now, or on the first one to
     * attach.
     */
    override fun setIpv6Address(info: String) {
        val command = SetIpv6AddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6Address(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressCommand(val address: String) : ViewCommand<PptpEditorScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6Address(address)
        }
    }

    /**
     * The prefix text follows the same one-shot delivery as the IPv6 address.
     */
    override fun setIpv6Prefix(info: String) {
        val command = SetIpv6PrefixCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6Prefix(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixCommand(val prefix: String) : ViewCommand<PptpEditorScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6Prefix(prefix)
        }
    }

    /**
     * The IPv6 gateway value is dropped from the queue once a view has received it.
     */
    override fun setIpv6DefaultGateway(info: String) {
        val command = SetIpv6DefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6DefaultGateway(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayCommand(val defaultGateway: String) : ViewCommand<PptpEditorScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6DefaultGateway(defaultGateway)
        }
    }

    /**
     * Each call queues a separate command while detached, so two lists sent before attach are
     * applied in order and the second one ends up on screen.
     */
    override fun setIpv6DnsList(dnsList: List<String>) {
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6DnsList(dnsList) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListCommand(val dnsList: List<String>) : ViewCommand<PptpEditorScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6DnsList(dnsList)
        }
    }

    /**
     * The IPv6 checkbox state is delivered once, mirroring the IPv4 ignore-DNS call.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6IgnoreRemoteDns(isChecked) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<PptpEditorScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    /**
     * The reload button visibility is replayed to reattached views.
     */
    override fun setTunnelReloadBtnVisibility(isVisible: Boolean) {
        val command = SetTunnelReloadBtnVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setTunnelReloadBtnVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetTunnelReloadBtnVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setTunnelReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setTunnelReloadBtnVisibility(visible)
        }
    }

    /**
     * A null warning text is forwarded unchanged. The confirmation dialog opens once, or on the
     * next attach if no view is present.
     */
    override fun tunnelReloadConfirmDialog(warningText: String?) {
        val command = TunnelReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.tunnelReloadConfirmDialog(warningText) }

        viewCommands.afterApply(command)
    }

    inner class TunnelReloadConfirmDialogCommand(val warningText: String?) : ViewCommand<PptpEditorScreen>("tunnelReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.tunnelReloadConfirmDialog(warningText)
        }
    }

    /**
     * The profile reaches a view once. A view recreated after delivery does not get this profile
     * from the queue, so its fields depend on later calls.
     */
    override fun setPptpData(tunnel: PPTPManagerProfile) {
        val command = SetPptpDataCommand(tunnel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setPptpData(tunnel) }

        viewCommands.afterApply(command)
    }

    inner class SetPptpDataCommand(val profile: PPTPManagerProfile) : ViewCommand<PptpEditorScreen>("setPptpData", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setPptpData(profile)
        }
    }

    /**
     * The saved notice is one-shot. If it is issued while detached, it fires as soon as a view
     * attaches.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.onDataSaved() }

        viewCommands.afterApply(command)
    }

    inner class OnDataSavedCommand : ViewCommand<PptpEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.onDataSaved()
        }
    }

    /**
     * Unlike most visibility setters here, this one is one-shot, so a view attached after delivery
     * does not get the active toggle's visibility from the queue.
     */
    override fun setActiveVisibility(isVisible: Boolean) {
        val command = SetActiveVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setActiveVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetActiveVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setActiveVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setActiveVisibility(visible)
        }
    }

    /**
     * The description visibility is also one-shot, unlike the replayed visibility flags above.
     */
    override fun setDescriptionVisibility(isVisible: Boolean) {
        val command = SetDescriptionVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setDescriptionVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetDescriptionVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setDescriptionVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDescriptionVisibility(visible)
        }
    }

    /**
     * This no-argument notice uses AddToEndSingleStrategy, so at most one copy is queued, and it
     * is replayed to every view that attaches afterwards.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.onDataChanged() }

        viewCommands.afterApply(command)
    }

    inner class OnDataChangedCommand : ViewCommand<PptpEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.onDataChanged()
        }
    }

    /**
     * The delete button flag is replaced on each call and replayed on reattach.
     */
    override fun setDeleteBtnVisibility(isVisible: Boolean) {
        val command = SetDeleteBtnVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setDeleteBtnVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetDeleteBtnVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setDeleteBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDeleteBtnVisibility(visible)
        }
    }

    /**
     * The auth method label, null included, stays queued so a recreated view shows the latest
     * value.
     */
    override fun setAuthMethod(method: String?) {
        val command = SetAuthMethodCommand(method)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setAuthMethod(method) }

        viewCommands.afterApply(command)
    }

    inner class SetAuthMethodCommand(val method: String?) : ViewCommand<PptpEditorScreen>("setAuthMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setAuthMethod(method)
        }
    }

    /**
     * The options and the current index are delivered once, following the same one-shot dialog
     * rule used for the other pickers.
     */
    override fun showAuthMethodDialog(itemList: List<String>, currentItem: Int) {
        val command = ShowAuthMethodDialogCommand(itemList, currentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showAuthMethodDialog(itemList, currentItem) }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthMethodDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PptpEditorScreen>("showAuthMethodDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showAuthMethodDialog(list, selected)
        }
    }

    /**
     * The "via" picker dialog opens once, or on the next attach when no view is present.
     */
    override fun showViaSelectDialog(itemList: List<String>, currentItem: Int) {
        val command = ShowViaSelectDialogCommand(itemList, currentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showViaSelectDialog(itemList, currentItem) }

        viewCommands.afterApply(command)
    }

    inner class ShowViaSelectDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PptpEditorScreen>("showViaSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showViaSelectDialog(list, selected)
        }
    }

    /**
     * The latest "via" value, which may be null, is the one a reattached view receives.
     */
    override fun setVia(via: String?) {
        val command = SetViaCommand(via)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setVia(via) }

        viewCommands.afterApply(command)
    }

    inner class SetViaCommand(val via: String?) : ViewCommand<PptpEditorScreen>("setVia", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setVia(via)
        }
    }

    /**
     * The "via" row visibility is replayed independently of its value.
     */
    override fun setViaVisibility(isVisible: Boolean) {
        val command = SetViaVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setViaVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetViaVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setViaVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setViaVisibility(visible)
        }
    }

    /**
     * The schedule name may be null. Only the most recent call is kept for replay.
     */
    override fun setSchedule(scheduleName: String?) {
        val command = SetScheduleCommand(scheduleName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setSchedule(scheduleName) }

        viewCommands.afterApply(command)
    }

    inner class SetScheduleCommand(val scheduleName: String?) : ViewCommand<PptpEditorScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setSchedule(scheduleName)
        }
    }

    /**
     * The schedule picker follows the same one-shot rule as the other select dialogs.
     */
    override fun showScheduleSelectDialog(itemList: List<String>, currentItem: Int) {
        val command = ShowScheduleSelectDialogCommand(itemList, currentItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showScheduleSelectDialog(itemList, currentItem) }

        viewCommands.afterApply(command)
    }

    inner class ShowScheduleSelectDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PptpEditorScreen>("showScheduleSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showScheduleSelectDialog(list, selected)
        }
    }

    /**
     * The last parameter list sent replaces any earlier one, so a reattached view redraws only the
     * newest list.
     */
    override fun showParamList(params: List<ConnectionParameter>) {
        val command = ShowParamListCommand(params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showParamList(params) }

        viewCommands.afterApply(command)
    }

    inner class ShowParamListCommand(val pList: List<ConnectionParameter>) : ViewCommand<PptpEditorScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showParamList(pList)
        }
    }

    /**
     * The statistics list is kept apart from the parameter list, because each has its own command
     * class, so neither overwrites the other in the queue.
     */
    override fun setStat(stats: List<ConnectionParameter>) {
        val command = SetStatCommand(stats)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setStat(stats) }

        viewCommands.afterApply(command)
    }

    inner class SetStatCommand(val statList: List<ConnectionParameter>) : ViewCommand<PptpEditorScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setStat(statList)
        }
    }

    /**
     * The priority visibility is one-shot, so it is not restored on a later reattach from this
     * queue.
     */
    override fun setPriorityVisibility(isVisible: Boolean) {
        val command = SetPriorityVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setPriorityVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<PptpEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setPriorityVisibility(visible)
        }
    }

    /**
     * The listeners are installed on whichever view receives this command first. The command is
     * then removed, so a view attached later does not receive it from this queue.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setDataChangeListeners() }

        viewCommands.afterApply(command)
    }

    inner class SetDataChangeListenersCommand : ViewCommand<PptpEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDataChangeListeners()
        }
    }

    /**
     * If close is called with no view attached, the command waits, and the next view to attach
     * closes right after restoring the earlier queued commands that precede it.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<PptpEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.close()
        }
    }

    /**
     * All four showError overloads share the "showError" tag but use different classes. Each one
     * is one-shot, and calls made while detached are all replayed in call order.
     */
    override fun showError(s: String) {
        val command = ShowErrorCommand(s)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showError(s) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<PptpEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(message)
        }
    }

    /**
     * A resource id error is queued separately from a text error, so showError("x") followed by
     * showError(id) while detached shows both, text first.
     */
    override fun showError(resId: Int) {
        val command = ShowError1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showError(resId) }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<PptpEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(resourceId)
        }
    }

    /**
     * The no-argument variant carries nothing, so several calls made while detached replay as the
     * same number of separate showError() calls.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command() :
        ViewCommand<PptpEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError()
        }
    }

    /**
     * The throwable is held by the command until it is delivered and then released along with it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<PptpEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(error)
        }
    }


    /**
     * Toasts are one-shot, so a toast requested while no view is attached appears once the next
     * view attaches.
     */
    override fun showToast(resId: Int){
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<PptpEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showToast(resId)
        }
    }

    /**
     * The text toast is queued apart from the resource toast, and both replay in the order they
     * were called.
     */
    override fun showToast(msg: String){
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<PptpEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showToast(msg)
        }
    }

    /**
     * The snackbar message is shown once, on the current views or on the first view that attaches.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<PptpEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showSnackBar(msg)
        }
    }

    /**
     * One-shot, unlike showLoading below, so this loading request is not restored when a view
     * reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand() :
        ViewCommand<PptpEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showLoadingAnyway()
        }
    }

    /**
     * Only the newest title is kept and replayed to reattached views.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<PptpEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading use different classes, so both can be queued at once. Calls of
     * show, hide and then show leave the queue as hide followed by show, and a replay ends with
     * loading visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() :
        ViewCommand<PptpEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showLoading()
        }
    }

    /**
     * Because a hide moves to the end of the queue each time it is called, a replay after show
     * followed by hide ends with loading hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<PptpEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.hideLoading()
        }
    }

    /**
     * SkipStrategy neither stores nor removes the command. With no view attached, the event is
     * dropped and never delivered, even after a view attaches.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<PptpEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.logEvent(event)
        }
    }

    /**
     * The valued variant is also skipped when detached. When views are attached, it is passed to
     * each of them with the same event and value.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<PptpEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.logEvent(event, value)
        }
    }

    /**
     * The title and body are delivered together in one command, so a dialog queued while detached
     * opens with both intact.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<PptpEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showInfoDialog(title, info)
        }
    }

    /**
     * One-shot: the URL is opened once, on the present view or on the next one to attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<PptpEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.openUrl(url)
        }
    }

    /**
     * The two copyToClipboard overloads are separate command classes. Each copy runs once, and
     * calls made while detached are replayed in order.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label,copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.copyToClipboard(label,copiedText) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<PptpEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.copyToClipboard(label,copiedText)
        }
    }

    /**
     * This overload also carries a toast message id and is replayed separately from the
     * two-argument copy.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label,copiedText,toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.copyToClipboard(label,copiedText,toastMessageId) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<PptpEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.copyToClipboard(label,copiedText,toastMessageId)
        }
    }

    /**
     * The command holds the intents array it was given, with no copy made here, and launches the
     * intents once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<PptpEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.startActivities(intents)
        }
    }

    /**
     * A single intent is launched once, either now or when the next view attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<PptpEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.startActivity(intent)
        }
    }

    /**
     * The status bar colour is replayed on reattach. Only the last colour id is kept.
     */
    override fun setStatusBarColor(colorId: Int) {
        val command = SetStatusBarColorCommand(colorId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setStatusBarColor(colorId) }

        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<PptpEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setStatusBarColor(resId)
        }
    }

    /**
     * The flag value is passed through unchanged, and the latest one persists for reattached
     * views.
     */
    override fun setIpv6AddressValidationFlag(flag: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6AddressValidationFlag(flag) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressValidationFlagCommand(val flags: Int) :
        ViewCommand<PptpEditorScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6AddressValidationFlag(flags)
        }
    }

    /**
     * The minimum and maximum travel in one command, so a replay never combines bounds taken from
     * different calls.
     */
    override fun setIpv6PrefixLength(min: Int, max: Int) {
        val command = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv6PrefixLength(min, max) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixLengthCommand(val min: Int, val max: Int) :
        ViewCommand<PptpEditorScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv6PrefixLength(min, max)
        }
    }

    /**
     * The mask row visibility is persisted like the other section flags.
     */
    override fun setIpv4MaskVisibility(isVisible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4MaskVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) :
        ViewCommand<PptpEditorScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4MaskVisibility(visible)
        }
    }

    /**
     * The inbound TTL row flag is separate from the outbound one, so the two replay independently.
     */
    override fun setIpv4InboundTtlVisibility(isVisible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4InboundTtlVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) :
        ViewCommand<PptpEditorScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4InboundTtlVisibility(visible)
        }
    }

    /**
     * The outbound TTL row visibility is replaced on each call and kept for reattachment.
     */
    override fun setIpv4OutboundTtlVisibility(isVisible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4OutboundTtlVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) :
        ViewCommand<PptpEditorScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4OutboundTtlVisibility(visible)
        }
    }

    /**
     * Only the newest mask parameter stays queued and is replayed to views that attach later.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4ValidAddressMaskParam(mask) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ValidAddressMaskParamCommand(val mask: String) :
        ViewCommand<PptpEditorScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4ValidAddressMaskParam(mask)
        }
    }

    /**
     * The error text stays queued after delivery, so a recreated view shows it again until another
     * call to this method replaces it.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IpAddressError(errorMsg) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) :
        ViewCommand<PptpEditorScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * As with the busy DNS lists, replacement ignores the index. Errors sent for index 0 and then
     * index 2 leave only the index-2 error to replay.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index,errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4DnsAddressError(index,errorMsg) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsAddressErrorCommand(val index: Int, val errorMsg: String) :
        ViewCommand<PptpEditorScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4DnsAddressError(index,errorMsg)
        }
    }

    /**
     * The subnet mask is replayed on reattach, unlike the one-shot IPv4 address.
     */
    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4IpSubnetMask(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpSubnetMaskCommand(val info: String) :
        ViewCommand<PptpEditorScreen>("setIpv4IpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4IpSubnetMask(info)
        }
    }

    /**
     * The inbound TTL text persists in the queue, so recreated views get it back.
     */
    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4InboundTtl(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4InboundTtlCommand(val info: String) :
        ViewCommand<PptpEditorScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4InboundTtl(info)
        }
    }

    /**
     * The outbound TTL value is replaced by each newer call and replayed on every attach.
     */
    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        val views = this.views
        views.forEach { it.setIpv4OutboundTtl(info) }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4OutboundTtlCommand(val info: String) :
        ViewCommand<PptpEditorScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setIpv4OutboundTtl(info)
        }
    }
}
