package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * View state for the DSL screen. Its command classes record each view call so the calls
 * can be replayed on a view later.
 */
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * SkipStrategy keeps no copy of this command. It reaches the view only if one is attached when
     * it is called. An event sent while no view is attached is dropped, and a view that attaches
     * later never logs it again.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * OneExecutionStateStrategy holds the command until a view is attached, runs it once and then
     * removes it. A re-created view therefore does not show the same dialog a second time. A null
     * title is passed to the view unchanged.
     */
    inner class ShowInfoDialogCommand(
        val title: String?,
        val info: String
    ) : ViewCommand<IDslScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * If no view is attached, the URL opens on the next attach, and only once.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IDslScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * This shares the "copyToClipboard" tag with CopyToClipboard1Command. Under the one-execution
     * strategy each call is queued and removed on its own, so calls to both overloads can be
     * pending together. A null copiedText is passed through as is.
     */
    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String?
    ) : ViewCommand<IDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This is the same as CopyToClipboardCommand, but it also carries the toast message id given
     * to the view.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String?,
        val toastMessageId: Int
    ) : ViewCommand<IDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents go to the view in the order the array holds them, once.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<IDslScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IDslScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command with the same tag before appending this
     * one. Only the latest colour is kept and replayed when a view attaches.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<IDslScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * This and the commands below it keep one entry per tag, the latest call. A newly attached
     * view receives these entries ordered by when each tag was last set.
     */
    inner class SetInetIpv4DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setInetIpv4DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4DnsList(dnsList)
        }
    }

    inner class SetInetIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<IDslScreen>("setInetIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4ValidGatewayParam(address, mask)
        }
    }

    /**
     * A null list is stored and replayed as null. It is not turned into an empty list here.
     */
    inner class SetInetIpv4BusyIpAddressListAddressCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListAddress(list)
        }
    }

    inner class SetInetIpv4BusyIpAddressListGatewayCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListGateway(list)
        }
    }

    /**
     * The tag does not include the position. A later call for any position replaces a pending call
     * for another position, so a reattached view receives only the most recent position and its
     * list.
     */
    inner class SetInetIpv4BusyIpAddressListDnsCommand(
        val position: Int,
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListDns(position, list)
        }
    }

    inner class SetInetIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4ValidAddressMaskParam(mask)
        }
    }

    inner class SetInetIpv6AddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setInetIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6Address(address)
        }
    }

    inner class SetInetIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setInetIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6Prefix(prefix)
        }
    }

    inner class SetInetIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setInetIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetInetIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setInetIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6DnsList(dnsList)
        }
    }

    /**
     * Only the last checked state is replayed, so toggling several times while detached gives the
     * view a single call.
     */
    inner class SetInetIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<IDslScreen>(
        "setInetIpv6IgnoreRemoteDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6IgnoreRemoteDns(isChecked)
        }
    }

    inner class SetPingCheckIntervalCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckInterval(info)
        }
    }

    inner class SetPingCheckFailsCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckFails(info)
        }
    }

    inner class SetPingCheckAddressCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckAddress(info)
        }
    }

    inner class SetPingCheckPortCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckPort(info)
        }
    }

    /**
     * This tag differs from setIptvVpiVsiError and setVoipVpiVsiError, so each section's error is
     * kept and replayed separately.
     */
    inner class SetVpiVsiErrorCommand(
        val msg: String
    ) : ViewCommand<IDslScreen>("setVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVpiVsiError(msg)
        }
    }

    /**
     * The IPTV setters use their own tags. A call here never replaces a pending Inet or VoIP value
     * of the same kind.
     */
    inner class SetIptvIpv6AddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Address(address)
        }
    }

    inner class SetIptvIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Prefix(prefix)
        }
    }

    inner class SetIptvIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetIptvIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setIptvIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6DnsList(dnsList)
        }
    }

    inner class SetIptvIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv6IgnoreRemoteDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6IgnoreRemoteDns(isChecked)
        }
    }

    inner class SetIptvIpAddressCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setIptvIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpAddress(info)
        }
    }

    /**
     * As with the DNS busy list, pos is not part of the tag. An error for one pos removes a
     * pending error for another pos from the replayed state.
     */
    inner class SetIptvVpiVsiErrorCommand(
        val pos: Int,
        val msg: String
    ) : ViewCommand<IDslScreen>("setIptvVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVpiVsiError(pos, msg)
        }
    }

    /**
     * The address and mask travel together in one command. They are replaced together by the next
     * call and never replayed as a mixed pair.
     */
    inner class SetIptvIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4ValidGatewayParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetIptvIpv4BusyIpAddressListAddressCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4BusyIpAddressListAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4BusyIpAddressListAddress(list)
        }
    }

    inner class SetIptvIpv4BusyIpAddressListGatewayCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4BusyIpAddressListGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4BusyIpAddressListGateway(list)
        }
    }

    inner class SetIptvIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ValidAddressMaskParam(mask)
        }
    }

    /**
     * The VoIP setters follow the same per-tag rule as the Inet and IPTV ones, with tags of their
     * own.
     */
    inner class SetVoipIpv6AddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Address(address)
        }
    }

    inner class SetVoipIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Prefix(prefix)
        }
    }

    inner class SetVoipIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetVoipIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setVoipIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6DnsList(dnsList)
        }
    }

    inner class SetVoipIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<IDslScreen>(
        "setVoipIpv6IgnoreRemoteDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6IgnoreRemoteDns(isChecked)
        }
    }

    inner class SetVoipVpiCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setVoipVpi", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVpi(info)
        }
    }

    inner class SetVoipVciCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setVoipVci", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVci(info)
        }
    }

    inner class SetVoipVdslVlanCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setVoipVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVdslVlan(info)
        }
    }

    inner class SetVoipIpAddressCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setVoipIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpAddress(info)
        }
    }

    inner class SetVoipIpDefaultGatewayCommand(
        val info: String
    ) : ViewCommand<IDslScreen>("setVoipIpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpDefaultGateway(info)
        }
    }

    inner class SetVoipVpiVsiErrorCommand(
        val msg: String
    ) : ViewCommand<IDslScreen>("setVoipVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVpiVsiError(msg)
        }
    }

    inner class SetVoipIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setVoipIpv4ValidGatewayParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4ValidGatewayParam(address, mask)
        }
    }

    /**
     * A null list here is kept and replayed as null, as in the Inet and IPTV versions.
     */
    inner class SetVoipIpv4BusyIpAddressListAddressCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setVoipIpv4BusyIpAddressListAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4BusyIpAddressListAddress(list)
        }
    }

    inner class SetVoipIpv4BusyIpAddressListGatewayCommand(
        val list: List<String>?
    ) : ViewCommand<IDslScreen>(
        "setVoipIpv4BusyIpAddressListGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4BusyIpAddressListGateway(list)
        }
    }

    inner class SetVoipIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setVoipIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4ValidAddressMaskParam(mask)
        }
    }
}
