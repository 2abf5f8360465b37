/*
 * Records each call a presenter makes on the PPPoE editor screen as a Moxy command and passes the
 * call on to every attached screen, so a screen that attaches later, or is re-created, gets
 * whatever commands are still queued. Each override builds its command and hands it to
 * viewCommands.beforeApply so the command's strategy can queue it. It returns early when no screen
 * is attached; otherwise it calls the same screen method on every attached screen and then calls
 * afterApply. The queue inside viewCommands is the only shared state. AddToEndSingleStrategy keeps
 * the latest command of each class, OneExecutionStateStrategy keeps a command only until it has
 * reached a screen once, and SkipStrategy never keeps it. Each command's apply repeats the call
 * during replay, so it has to match the live call made in the loop.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.content.Intent

import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this generated class name.
class `PppoeEditorScreen$$State` : MvpViewState<PppoeEditorScreen>(), PppoeEditorScreen {

    /**
     * Every override in this class follows the same three steps as this one: queue the command
     * through its strategy, deliver the call to each attached screen, then let the strategy settle
     * the queue. Here the strategy is AddToEndSingleStrategy, so the command stays queued after
     * delivery, and a screen that attaches later receives the latest divider visibility from the
     * queue.
     */
    override fun setStatDividerVisibility(visibility: Boolean) {
        // The command captures the argument at call time, because replay can happen long after
        // this method returns, when only the stored value is left.
        val command = SetStatDividerVisibilityCommand(visibility)
        // beforeApply runs before the view check so that the command enters the queue even when no
        // screen is attached. Moving it below the early return would lose every call made while
        // the screen is detached.
        viewCommands.beforeApply(command)

        // With no attached screen the method stops here, and afterApply is never reached. For the
        // one-shot commands in this class, skipping afterApply is what keeps them queued until a
        // screen attaches.
        if (hasNotView())
            return

        // Each attached screen gets the call directly rather than through the command's apply.
        // With two screens attached, both receive the same visibility value in the order the view
        // set yields them.
        for (screen in views) {
            screen.setStatDividerVisibility(visibility)
        }

        // For AddToEndSingleStrategy this step leaves the queue unchanged, so the command is still
        // there for any screen that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any queued command of this same class before appending the
     * new one. For example, calling with true and then with false leaves one command holding
     * false, so a re-attached screen sees only false.
     */
    inner class SetStatDividerVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * The queue runs apply when it replays this command on a newly attached screen. It must
         * call the same screen method with the same value as the live loop above, or a replayed
         * screen would differ from a live one.
         */
        override fun apply(screen: PppoeEditorScreen) {
            screen.setStatDividerVisibility(visible)
        }
    }

    /**
     * The item list and the preselected index travel together in one command, so a dialog replayed
     * on attach opens with the same pairing the presenter sent.
     */
    override fun showIpConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowIpConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.showIpConfigurationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command and then removes it in afterApply once it has
     * been delivered. If no screen is attached when this is called, the command waits, and the
     * dialog opens on the next attach. A screen re-created after that does not open it again.
     */
    inner class ShowIpConfigurationDialogCommand(val ipConfigurations: List<String>, val selected: Int) : ViewCommand<PppoeEditorScreen>("showIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showIpConfigurationDialog(ipConfigurations, selected)
        }
    }

    /**
     * This starts the group of IPv4 visibility setters. Each has its own command class, so each
     * keeps its own latest value in the queue, independent of the others.
     */
    override fun setIpv4Visibility(visibility: Boolean) {
        val command = SetIpv4VisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4Visibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    /**
     * For example, setIpv4Visibility(true) followed by setIpv4ModeVisibility(false) leaves both
     * commands queued, because AddToEndSingleStrategy only replaces a queued command of the same
     * class.
     */
    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    override fun setIpv4ModeVisibility(visibility: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4ModeVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    /**
     * The visibility of the IPv4 address field is kept and replayed. The address text itself, sent
     * through setIpv4IpAddress, is a one-shot command, so a re-created screen gets the field's
     * visibility back but not its content from this queue.
     */
    override fun setIpv4IpAddressVisibility(visibility: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IpAddressVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    /**
     * The mask field's visibility is kept, like the address field's. The mask value from
     * setIpv4IpSubnetMask is delivered once and then leaves the queue.
     */
    override fun setIpv4MaskVisibility(visibility: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4MaskVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    /**
     * The remote address field's visibility is kept and replayed. Its value, sent by
     * setIpv4RemoteIpAddress, is one-shot.
     */
    override fun setIpv4RemoteIpAddressVisibility(visibility: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4RemoteIpAddressVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    /**
     * The default gateway field's visibility persists across re-attach. setIpv4IpDefaultGateway,
     * which carries the value, does not.
     */
    override fun setIpv4DefaultGatewayVisibility(visibility: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4DefaultGatewayVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    /**
     * The DNS toggle and the DNS list visibility below use separate command classes. Hiding one
     * queues nothing that affects the other's stored value.
     */
    override fun setIpv4DnsVisibility(visibility: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4DnsVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    override fun setIpv4DnsListVisibility(visibility: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4DnsListVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    /**
     * This controls only whether the ignore-remote-DNS option is shown, and it is kept for replay.
     * Whether the option is checked comes from setIpv4IgnoreDns, which is one-shot.
     */
    override fun setIpv4IgnoreRemoteDnsVisibility(visibility: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * A second call replaces the first queued list entirely rather than adding to it. Callers must
     * therefore send the full busy-address list each time for a re-attached screen to get all of
     * it.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list object it was given and hands that same object to the screen on
     * replay.
     */
    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>) : ViewCommand<PppoeEditorScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    /**
     * This is a separate command class from the string list above, so sending this list does not
     * remove the queued string list, and both are replayed.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) : ViewCommand<PppoeEditorScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    /**
     * Only the most recent gateway busy list is kept, so a re-attached screen gets the last one
     * sent.
     */
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>) : ViewCommand<PppoeEditorScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * Only one command of this class is kept, whatever the position. For example, a call for
     * position 0 followed by a call for position 1 leaves only the position 1 list in the queue,
     * so a re-attached screen gets no replayed list for position 0.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply passes the position first and the list second, in the same order as the live call, so
     * replayed lists land on the same slot index.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>) : ViewCommand<PppoeEditorScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    /**
     * The two arguments are stored positionally: the first constructor argument gets address and
     * the second gets mask. They go back to the view in the same order.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest address and mask pair, so a re-attached screen
     * receives the pair from the most recent call and none of the earlier ones.
     */
    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask: String) : ViewCommand<PppoeEditorScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    /**
     * The mode text is kept with AddToEndSingleStrategy. The address, mask, remote address,
     * gateway, DNS list and ignore-DNS values after it are one-shot, so a re-created screen gets
     * the mode label back but not those field values from this queue.
     */
    override fun setIpv4Mode(ipModeString: String) {
        val command = SetIpv4ModeCommand(ipModeString)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4Mode(ipModeString)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The field named info holds the mode string passed to setIpv4Mode, unchanged.
     */
    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4Mode(info)
        }
    }

    /**
     * With OneExecutionStateStrategy the address leaves the queue once delivered. If no screen is
     * attached at the time, the address is delivered on the next attach and then dropped.
     */
    override fun setIpv4IpAddress(ipAddress: String) {
        val command = SetIpv4IpAddressCommand(ipAddress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IpAddress(ipAddress)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    /**
     * One-shot commands are not collapsed. For example, if the mask is set to one value and then
     * another while no screen is attached, both commands stay queued and are applied in that order
     * on attach, so the second value is what the field ends up showing.
     */
    override fun setIpv4IpSubnetMask(subnetMask: String) {
        val command = SetIpv4IpSubnetMaskCommand(subnetMask)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IpSubnetMask(subnetMask)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpSubnetMaskCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4IpSubnetMask", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    /**
     * The remote address is a one-shot value. It reaches the screen attached at call time, or the
     * next one to attach, and is not replayed after that.
     */
    override fun setIpv4RemoteIpAddress(remoteIpAddress: String) {
        val command = SetIpv4RemoteIpAddressCommand(remoteIpAddress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4RemoteIpAddress(remoteIpAddress)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    /**
     * The gateway value is one-shot, like the other IPv4 values in this stretch of the class.
     */
    override fun setIpv4IpDefaultGateway(ipDefaultGateway: String) {
        val command = SetIpv4IpDefaultGatewayCommand(ipDefaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IpDefaultGateway(ipDefaultGateway)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    /**
     * The whole DNS list is delivered once. Calls made while detached queue up in order, and each
     * list is applied in turn on attach.
     */
    override fun setIpv4DnsList(ipDnsList: List<String>) {
        val command = SetIpv4DnsListCommand(ipDnsList)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4DnsList(ipDnsList)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<PppoeEditorScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    /**
     * The checked state is one-shot, while its visibility (setIpv4IgnoreRemoteDnsVisibility) is
     * kept. A re-created screen therefore shows the option but gets no checked state from the
     * queue.
     */
    override fun setIpv4IgnoreDns(ignoreDnsServersFromIsp: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(ignoreDnsServersFromIsp)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv4IgnoreDns(ignoreDnsServersFromIsp)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    /**
     * This opens the IPv6 configuration picker with a preselected index. It is one-shot, so it
     * opens at most once per call, on the current screen or the next one to attach.
     */
    override fun showInetIpv6ConfigurationDialog(items: List<String>, selectedItemPosition: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(items, selectedItemPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showInetIpv6ConfigurationDialog(items, selectedItemPosition)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PppoeEditorScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    /**
     * This starts the group of IPv6 visibility setters. Like the IPv4 group, each keeps only its
     * own latest value for replay.
     */
    override fun setIpv6Visibility(visibility: Boolean) {
        val command = SetIpv6VisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6Visibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6Visibility(visible)
        }
    }

    /**
     * This is a separate command class from setIpv6Visibility above, so the two visibilities are
     * stored independently and both replayed.
     */
    override fun setIPv6ConfigurationVisibility(visibility: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIPv6ConfigurationVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIPv6ConfigurationVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIPv6ConfigurationVisibility(visible)
        }
    }

    /**
     * The IPv6 address field's visibility is kept. The address value from setIpv6Address is
     * one-shot.
     */
    override fun setIpv6AddressVisibility(visibility: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6AddressVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6AddressVisibility(visible)
        }
    }

    /**
     * The prefix field's visibility is kept for replay, unlike the prefix text.
     */
    override fun setIpv6PrefixVisibility(visibility: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6PrefixVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6PrefixVisibility(visible)
        }
    }

    override fun setIpv6DefaultGatewayVisibility(visibility: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6DefaultGatewayVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    /**
     * The DNS toggle and the DNS list visibility for IPv6 are two command classes, each with its
     * own replayed value.
     */
    override fun setIpv6DnsVisibility(visibility: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6DnsVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6DnsVisibility(visible)
        }
    }

    override fun setIpv6DnsListVisibility(visibility: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6DnsListVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6DnsListVisibility(visible)
        }
    }

    /**
     * This controls whether the IPv6 ignore-remote-DNS option is shown. Its checked state comes
     * from the one-shot setIpv6IgnoreRemoteDns.
     */
    override fun setIpv6IgnoreRemoteDnsVisibility(visibility: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * The chosen IPv6 configuration text is kept and replayed, as the IPv4 mode is. The IPv6
     * address, prefix, gateway, DNS list and ignore flag below are one-shot.
     */
    override fun setIpv6Configuration(ipv6Configuration: String) {
        val command = SetIpv6ConfigurationCommand(ipv6Configuration)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6Configuration(ipv6Configuration)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6ConfigurationCommand(val configuration: String) : ViewCommand<PppoeEditorScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6Configuration(configuration)
        }
    }

    /**
     * The IPv6 address is delivered once, to the attached screen or the next one to attach, and
     * then leaves the queue.
     */
    override fun setIpv6Address(ipv6Address: String) {
        val command = SetIpv6AddressCommand(ipv6Address)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6Address(ipv6Address)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressCommand(val address: String) : ViewCommand<PppoeEditorScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6Address(address)
        }
    }

    /**
     * The prefix text is one-shot. The prefix length limits from setIpv6PrefixLength, by contrast,
     * are kept and replayed.
     */
    override fun setIpv6Prefix(ipv6Prefix: String) {
        val command = SetIpv6PrefixCommand(ipv6Prefix)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6Prefix(ipv6Prefix)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixCommand(val prefix: String) : ViewCommand<PppoeEditorScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6Prefix(prefix)
        }
    }

    override fun setIpv6DefaultGateway(ipv6DefaultGateway: String) {
        val command = SetIpv6DefaultGatewayCommand(ipv6DefaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6DefaultGateway(ipv6DefaultGateway)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DefaultGatewayCommand(val defaultGateway: String) : ViewCommand<PppoeEditorScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
    }

    /**
     * The IPv6 DNS list is delivered once. Several calls made while detached are all applied on
     * attach, in call order.
     */
    override fun setIpv6DnsList(ipv6DnsList: List<String>) {
        val command = SetIpv6DnsListCommand(ipv6DnsList)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6DnsList(ipv6DnsList)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6DnsListCommand(val dnsList: List<String>) : ViewCommand<PppoeEditorScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6DnsList(dnsList)
        }
    }

    override fun setIpv6IgnoreRemoteDns(ignore: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(ignore)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setIpv6IgnoreRemoteDns(ignore)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The value is stored as isChecked and passed back unchanged when the command runs.
     */
    inner class SetIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    /**
     * The tunnel reload button's visibility is kept, so a re-created screen shows or hides the
     * button according to the last call.
     */
    override fun setTunnelReloadBtnVisibility(visibility: Boolean) {
        val command = SetTunnelReloadBtnVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setTunnelReloadBtnVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTunnelReloadBtnVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setTunnelReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setTunnelReloadBtnVisibility(visible)
        }
    }

    /**
     * The confirm dialog carries its warning text. Being one-shot, it appears once, on the current
     * screen or the next one to attach.
     */
    override fun tunnelReloadConfirmDialog(warningText: String) {
        val command = TunnelReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.tunnelReloadConfirmDialog(warningText)
        }

        viewCommands.afterApply(command)
    }

    inner class TunnelReloadConfirmDialogCommand(val warningText: String) : ViewCommand<PppoeEditorScreen>("tunnelReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.tunnelReloadConfirmDialog(warningText)
        }
    }

    /**
     * The command has no fields. It is one-shot, so a call made while detached is carried out on
     * the next attach and then removed.
     */
    override fun returnClearPppoeData() {
        val command = ReturnClearPppoeDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.returnClearPppoeData()
        }

        viewCommands.afterApply(command)
    }

    inner class ReturnClearPppoeDataCommand : ViewCommand<PppoeEditorScreen>("returnClearPppoeData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.returnClearPppoeData()
        }
    }

    /**
     * The profile is passed to the screen once. If no screen is attached, the command holds the
     * profile until one attaches.
     */
    override fun returnPppoeData(pppoeProfile: PPPoEManagerProfile) {
        val command = ReturnPppoeDataCommand(pppoeProfile)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.returnPppoeData(pppoeProfile)
        }

        viewCommands.afterApply(command)
    }

    inner class ReturnPppoeDataCommand(val pppoeProfile: PPPoEManagerProfile) : ViewCommand<PppoeEditorScreen>("returnPppoeData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.returnPppoeData(pppoeProfile)
        }
    }

    /**
     * Filling the form with a profile is one-shot, so a screen re-created after delivery gets no
     * profile from this queue.
     */
    override fun setPppoeData(pppoeProfile: PPPoEManagerProfile) {
        val command = SetPppoeDataCommand(pppoeProfile)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setPppoeData(pppoeProfile)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPppoeDataCommand(val pppoeProfile: PPPoEManagerProfile) : ViewCommand<PppoeEditorScreen>("setPppoeData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setPppoeData(pppoeProfile)
        }
    }

    /**
     * The saved notification reaches a screen once. A call made while detached is delivered on the
     * next attach.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.onDataSaved()
        }

        viewCommands.afterApply(command)
    }

    inner class OnDataSavedCommand : ViewCommand<PppoeEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.onDataSaved()
        }
    }

    /**
     * Like the other visibility setters here, this one uses AddToEndSingleStrategy, so a
     * re-created view gets the latest visibility again.
     */
    override fun setActiveVisibility(visibility: Boolean) {
        val command = SetActiveVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setActiveVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetActiveVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setActiveVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setActiveVisibility(visible)
        }
    }

    /**
     * This is also AddToEndSingle, like the other visibility setters, so it is restored on
     * re-attach.
     */
    override fun setDescriptionVisibility(visibility: Boolean) {
        val command = SetDescriptionVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setDescriptionVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDescriptionVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setDescriptionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDescriptionVisibility(visible)
        }
    }

    /**
     * With no arguments and AddToEndSingleStrategy, repeated calls collapse into a single queued
     * command. For example, five calls leave one command, and each later attach runs onDataChanged
     * once.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    inner class OnDataChangedCommand : ViewCommand<PppoeEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * The delete button's visibility is kept for replay.
     */
    override fun setDeleteBtnVisibility(visibility: Boolean) {
        val command = SetDeleteBtnVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setDeleteBtnVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDeleteBtnVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setDeleteBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDeleteBtnVisibility(visible)
        }
    }

    /**
     * The auth method text is kept, so a re-attached screen shows the last method sent.
     */
    override fun setAuthMethod(authMethod: String) {
        val command = SetAuthMethodCommand(authMethod)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (screen in views) {
            screen.setAuthMethod(authMethod)
        }

        viewCommands.afterApply(command)
    }

    inner class SetAuthMethodCommand(val method: String) : ViewCommand<PppoeEditorScreen>("setAuthMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setAuthMethod(method)
        }
    }

    /**
     * The auth method picker is one-shot. The list and the preselected index are delivered
     * together.
     */
    override fun showAuthMethodDialog(items: List<String>, selectedItemPosition: Int) {
        val command = ShowAuthMethodDialogCommand(items, selectedItemPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showAuthMethodDialog(items, selectedItemPosition)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthMethodDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PppoeEditorScreen>("showAuthMethodDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showAuthMethodDialog(list, selected)
        }
    }

    /**
     * The via picker opens once per call. The value that is finally chosen reaches the screen
     * through setVia, which is kept.
     */
    override fun showViaSelectDialog(items: List<String>, selectedItemPosition: Int) {
        val command = ShowViaSelectDialogCommand(items, selectedItemPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showViaSelectDialog(items, selectedItemPosition)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowViaSelectDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<PppoeEditorScreen>("showViaSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showViaSelectDialog(list, selected)
        }
    }

    /**
     * The via text and its visibility below are separate commands, each replayed with its own
     * latest value.
     */
    override fun setVia(text: String) {
        val command = SetViaCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVia(text)
        }

        viewCommands.afterApply(command)
    }

    inner class SetViaCommand(val via: String) : ViewCommand<PppoeEditorScreen>("setVia", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setVia(via)
        }
    }

    override fun setViaVisibility(visibility: Boolean) {
        val command = SetViaVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setViaVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetViaVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setViaVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setViaVisibility(visible)
        }
    }

    /**
     * Each call replaces the queued parameter list as a whole, so a re-attached screen gets
     * exactly the last list sent.
     */
    override fun showParamList(paramList: List<ConnectionParameter>) {
        val command = ShowParamListCommand(paramList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showParamList(paramList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowParamListCommand(val pList: List<ConnectionParameter>) : ViewCommand<PppoeEditorScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showParamList(pList)
        }
    }

    /**
     * The stat list is kept separately from the stat divider visibility set at the top of the
     * class. Both are replayed on attach.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        val command = SetStatCommand(statList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStat(statList)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatCommand(val statList: List<ConnectionParameter>) : ViewCommand<PppoeEditorScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setStat(statList)
        }
    }

    /**
     * Unlike most visibility setters in this class, this command uses OneExecutionStateStrategy.
     * Once delivered, the priority visibility is not replayed to a re-created screen.
     */
    override fun setPriorityVisibility(visibility: Boolean) {
        val command = SetPriorityVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPriorityVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setPriorityVisibility(visible)
        }
    }

    /**
     * Queued commands replay in the order they were added. If the screen is detached, a
     * setPppoeData call made before this one is therefore applied to the attaching screen before
     * this command runs.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }

    inner class SetDataChangeListenersCommand : ViewCommand<PppoeEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    /**
     * Closing is one-shot. If it is called while no screen is attached, the next screen to attach
     * closes as soon as the queue is replayed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<PppoeEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.close()
        }
    }

    /**
     * There are four showError overloads, each with its own command class but the same tag string.
     * All of them are one-shot, so every call is delivered once and none replaces another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(message)
        }
    }

    /**
     * Only the resource id is stored, so the message is looked up by the screen when the command
     * runs.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * The no-argument error command has no fields. Like the other overloads, it is removed once
     * delivered.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable is held in the command until delivery when no screen is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<PppoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showError(error)
        }
    }

    /**
     * Toasts are one-shot. A toast requested while detached appears on the next attach and not on
     * later ones.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<PppoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showToast(resId)
        }
    }

    /**
     * The string overload has its own command class, ShowToast1Command, and the same one-shot
     * behaviour.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<PppoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * The snack bar message is delivered once, to the attached screen or the next one to attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<PppoeEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * This is one-shot, unlike showLoading, so it is never replayed on a later re-attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<PppoeEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The title is kept, so a re-created screen shows the last title sent.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<PppoeEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate classes, and both can sit in the queue. Each call
     * moves its own command to the end. For example, after showLoading then hideLoading the queue
     * is [show, hide] and a re-attached screen ends hidden; a further showLoading makes it [hide,
     * show], and the screen ends up loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<PppoeEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showLoading()
        }
    }

    /**
     * Because the queue keeps one hideLoading command even after loading is shown again, replay
     * order, not presence, decides the final state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<PppoeEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy neither queues nor removes anything. If no screen is attached, the event is
     * dropped and is never logged for a screen that attaches later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<PppoeEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * The overload with a value uses LogEvent1Command, also with SkipStrategy, so it reaches only
     * the screens attached at call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<PppoeEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * The info dialog is one-shot and carries its title and text together.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<PppoeEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * The URL is opened once. A call made while detached opens it when the next screen attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<PppoeEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * The clipboard copy is one-shot. The label and the copied text are stored until delivery if
     * no screen is attached.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<PppoeEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The overload with a toast message id has its own command class and is likewise delivered
     * only once.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<PppoeEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intent array is held by the command until delivered, then removed, so activities are not
     * started again on a later re-attach.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<PppoeEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * A single intent is one-shot in the same way as the array form above.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<PppoeEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * The status bar color resource is kept, so a re-created screen gets the last color sent.
     */
    override fun setStatusBarColor(colorResId: Int) {
        val command = SetStatusBarColorCommand(colorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStatusBarColor(colorResId)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<PppoeEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * The flag value is kept (the command stores it as flags), so a re-attached screen validates
     * IPv6 addresses with the last flag sent.
     */
    override fun setIpv6AddressValidationFlag(flag: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6AddressValidationFlag(flag)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6AddressValidationFlagCommand(val flags: Int) : ViewCommand<PppoeEditorScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6AddressValidationFlag(flags)
        }
    }

    /**
     * Only the latest pair of limits is kept. For example, calls with (48, 64) and then (56, 64)
     * leave just (56, 64), and that pair is replayed as min then max.
     */
    override fun setIpv6PrefixLength(minLength: Int, maxLength: Int) {
        val command = SetIpv6PrefixLengthCommand(minLength, maxLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6PrefixLength(minLength, maxLength)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv6PrefixLengthCommand(val min: Int, val max: Int) : ViewCommand<PppoeEditorScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv6PrefixLength(min, max)
        }
    }

    /**
     * The TTL visibilities for inbound and outbound are separate commands, each replayed with its
     * own last value.
     */
    override fun setIpv4InboundTtlVisibility(visibility: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4InboundTtlVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
    }

    override fun setIpv4OutboundTtlVisibility(visibility: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visibility)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4OutboundTtlVisibility(visibility)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<PppoeEditorScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
    }

    /**
     * The mask used for address validation is kept, so it is restored before any later input on a
     * re-attached screen.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4ValidAddressMaskParamCommand(val mask: String) : ViewCommand<PppoeEditorScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
    }

    /**
     * The address error is kept, while the address value itself is one-shot. A re-created screen
     * therefore shows the last error message, but gets no address text from this queue.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) : ViewCommand<PppoeEditorScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * Only one command of this class is kept, whatever the index. For example, an error for index
     * 0 followed by one for index 2 leaves only the index 2 error to replay.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4DnsAddressErrorCommand(val index: Int, val errorMsg: String) : ViewCommand<PppoeEditorScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    /**
     * The inbound TTL text is kept with AddToEndSingleStrategy, unlike the one-shot IPv4 address
     * values, so it is restored on re-attach.
     */
    override fun setIpv4InboundTtl(ipv4InboundTtl: String) {
        val command = SetIpv4InboundTtlCommand(ipv4InboundTtl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4InboundTtl(ipv4InboundTtl)
        }

        viewCommands.afterApply(command)
    }

    inner class SetIpv4InboundTtlCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4InboundTtl(info)
        }
    }

    /**
     * The argument is forwarded unchanged to setIpv4OutboundTtl.
     */
    override fun setIpv4OutboundTtl(ipv4OutboundTtl: String) {
        val command = SetIpv4OutboundTtlCommand(ipv4OutboundTtl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4OutboundTtl(ipv4OutboundTtl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the inbound TTL, this command is replayed on re-attach with the last text sent.
     */
    inner class SetIpv4OutboundTtlCommand(val info: String) : ViewCommand<PppoeEditorScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: PppoeEditorScreen) {
            screen.setIpv4OutboundTtl(info)
        }
    }
}
