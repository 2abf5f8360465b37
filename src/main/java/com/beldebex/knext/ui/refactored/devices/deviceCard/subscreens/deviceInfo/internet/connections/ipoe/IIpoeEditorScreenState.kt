/*
 * Records every call the IPoE editor presenter makes on its screen as a Moxy command and forwards
 * it to the views that are attached at that moment. Each overriding method runs the same steps:
 * build a command holding the arguments, let the command's strategy update the shared queue in
 * viewCommands, return early if no view is attached, call every attached view, then let the
 * strategy react through afterApply. The queue is what a newly attached view is rebuilt from,
 * because Moxy replays the stored commands to it in queue order. Three strategies appear.
 * AddToEndSingleStrategy keeps the latest command of each class, OneExecutionStateStrategy keeps a
 * command until it has been delivered once, and SkipStrategy never stores anything.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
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
 * Moxy view state: every call is recorded as a command according to its strategy
 * and forwarded to the currently attached views.
 */
class `IIpoeEditorScreen$$State` : MvpViewState<IIpoeEditorScreen>(), IIpoeEditorScreen {
    /**
     * The warning dialog command is one-shot, so a recreated view does not show the warning
     * again.
     */
    override fun showSaveActiveConnectionWarningDialog() {
        // Every method starts by wrapping its arguments in a fresh command object. The strategy
        // that governs that object is fixed in the command's class declaration further down, not
        // here, so changing how a call survives view recreation means editing that class, not this
        // method.
        val command = ShowSaveActiveConnectionWarningDialogCommand()
        // beforeApply runs before any view is checked, so the command enters the queue even when
        // nothing is attached. For a one-shot command the strategy simply appends it after
        // whatever is already stored, without removing earlier commands of the same class.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. As a result a one-shot command stays in the queue
        // until a view attaches, receives it during replay, and only then drops it. Without this
        // early return, a request made while detached would be removed before any view had seen
        // it.
        if (hasNotView()) return

        // Every attached view is called directly rather than through command.apply. With two views
        // attached, the warning dialog is requested on each of them, once per view.
        for (screen in views) {
            screen.showSaveActiveConnectionWarningDialog()
        }
        // afterApply runs once after the loop, not once per view. For this strategy it removes the
        // command from the queue, so a view attaching later cannot receive it through replay.
        viewCommands.afterApply(command)
    }

    override fun setOrder(order: String?) {
        // AddToEndSingleStrategy removes a stored command of the same class before appending this
        // one. So setOrder("a") followed by setOrder("b") leaves only the "b" command for replay.
        // A null order is stored and replayed as null, like any other value.
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setOrder(order)
        }
        viewCommands.afterApply(command)
    }

    override fun showOrderDialog(list: MutableList<String>, selected: Int) {
        // One-shot: while detached, the picker request waits in the queue and is shown once by the
        // next view to attach. The command holds the same list object the caller passed, so edits
        // made to that list before delivery are what the dialog receives.
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showOrderDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setMacMode(macMode: String) {
        // Only the most recent mac mode survives in the queue. It is replayed to every view that
        // attaches later, including a recreated one, after the commands that were stored before
        // the last setMacMode call.
        val command = SetMacModeCommand(macMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setMacMode(macMode)
        }
        viewCommands.afterApply(command)
    }

    override fun showMacModeDialog(modeList: MutableList<String>, selected: Int) {
        // One-shot. The selected index travels unchanged alongside modeList, with no check here
        // that it lies inside the list's range.
        val command = ShowMacModeDialogCommand(modeList, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showMacModeDialog(modeList, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setMacVisibility(visible: Boolean) {
        // Replayed on attach, and the last call wins. setMacVisibility(true) then
        // setMacVisibility(false) leaves a single stored command holding false, so a recreated
        // view receives false and never sees the earlier true.
        val command = SetMacVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setMacVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setHostName(hostName: String) {
        // The host name is kept and replayed to each later view. The IPv4 address values set
        // further down are one-shot instead and are not replayed after their first delivery.
        val command = SetHostNameCommand(hostName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setHostName(hostName)
        }
        viewCommands.afterApply(command)
    }

    override fun setSchedule(schedule: String) {
        // Replayed on attach. Each call moves its command to the end of the queue, so replay
        // follows the order in which each kind of setter was last called, not first called.
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // One-shot navigation request. Issued while detached, it opens the editor when a view next
        // attaches. Once delivered, a view recreated later does not open it again.
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)
    }

    override fun showScheduleDialog(schedules: MutableList<String>, selected: Int) {
        // The one-shot strategy appends without removing older commands of the same class. Two
        // schedule dialog requests made while detached are therefore both delivered to the next
        // view, in call order.
        val command = ShowScheduleDialogCommand(schedules, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showScheduleDialog(schedules, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setStatDividerVisibility(visible: Boolean) {
        // The last value wins and is replayed, so a recreated view gets the divider visibility
        // back.
        val command = SetStatDividerVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStatDividerVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showIpv4ModeDialog(list: MutableList<String>, selected: Int) {
        // One-shot picker like the other dialog requests in this class. list and selected are
        // stored exactly as received and handed over on delivery.
        val command = ShowIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showIpv4ModeDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun showIpv4MaskDialog(list: MutableList<String>, selected: Int) {
        // Delivered once. If no view is attached, the mask picker is shown by whichever view
        // attaches next and then leaves the queue.
        val command = ShowIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showIpv4MaskDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4Visibility(visible: Boolean) {
        // Each visibility setter keeps one command per class and moves it to the end on every
        // call. For example, setIpv4Visibility(true), setIpv4ModeVisibility(true),
        // setIpv4Visibility(false) leaves [mode visibility true, IPv4 visibility false], and a new
        // view applies them in that order.
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4Visibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4ModeVisibility(visible: Boolean) {
        // Stored under its own class, so this flag and the section flag above are kept
        // independently and neither call replaces the other.
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4ModeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        // Replayed on attach. Only the latest value of this flag is kept, whatever the number of
        // earlier calls.
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        // Same latest-wins replay as the other IPv4 visibility flags. A second call moves the
        // stored flag to the end of the queue.
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4MaskVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        // Kept for replay. A later call with the opposite value replaces the stored command rather
        // than queueing a second one.
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        // The latest value is replayed to each newly attached view.
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        // Replayed. This flag and the DNS list flag below are separate classes, so both are stored
        // side by side.
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        // Latest-wins. Stored independently of the DNS section flag above.
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DnsListVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        // This call only controls whether the ignore option is visible, and it is replayed. The
        // option's value itself is set by setIpv4IgnoreDns, which is one-shot, so after recreation
        // a view can get the visibility back without the value.
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4BusyIpAddressList(list: List<String>) {
        // Stored and replayed. A new call replaces the whole stored list command instead of
        // merging its entries with the earlier list.
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4BusyIpAddressList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        // Uses a separate command class from the string list above, so both busy-address lists
        // stay in the queue together, each holding its own latest value.
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        // The latest list wins and is replayed to every later view.
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        // One command class covers every position, so only the last call survives in the queue.
        // After calls for position 0 and then position 1, a newly attached view receives the busy
        // list for position 1 only. Views attached at the time of the calls received both.
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        // Address and mask travel in one command, so replay always restores the pair from the same
        // call. A later call replaces both at once.
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4Mode(info: String) {
        // The mode is kept and replayed. The address, mask, remote address, gateway and DNS values
        // below are delivered only once each.
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4Mode(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IpAddress(info: String) {
        // One-shot. The address reaches the views attached now, or the first view to attach if
        // none is. It is not replayed to any view that attaches after that delivery.
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpAddress(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IpSubnetMask(info: String) {
        // Delivered once. A second call made before delivery queues a second command, and both are
        // applied in call order, so the later mask is applied last.
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpSubnetMask(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        // One-shot like the address above. It is not part of what a recreated view is rebuilt
        // from.
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4RemoteIpAddress(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        // Delivered once, to the views present at call time or else to the next view that
        // attaches.
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpDefaultGateway(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        // The list object is stored unchanged until delivery, then dropped from the queue.
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DnsList(dnsList)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IgnoreDns(enabled: Boolean) {
        // One-shot value, unlike its visibility flag above, which is replayed on every attach.
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IgnoreDns(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showAuthListDialog(list: MutableList<String>, selected: Int) {
        // One-shot auth picker. selected is stored next to the list without any range check.
        val command = ShowAuthListDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showAuthListDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setAuth(info: String?) {
        // The nullable value is stored as received and replayed, so a null auth is also restored
        // for a new view.
        val command = SetAuthCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setAuth(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        // The latest value is kept and replayed.
        val command = SetAuthEditVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setAuthEditVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        // Replayed. Once set to true, every newly attached view receives true again until a call
        // with false replaces the stored command.
        val command = SetMustSelectAuthErrorVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setMustSelectAuthErrorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showCreateAuthListDialog(list: MutableList<String>) {
        // One-shot. Unlike the other pickers, this request carries no selected index.
        val command = ShowCreateAuthListDialogCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showCreateAuthListDialog(list)
        }
        viewCommands.afterApply(command)
    }

    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        // One-shot navigation. createPppoe, createL2tp and createPptp use separate classes, and
        // any of them queued while detached are all delivered to the next view in call order.
        val command = CreatePppoeCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.createPppoe(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        // Delivered once, with the interface list and device model objects as given.
        val command = CreateL2tpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.createL2tp(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        // Delivered once and not replayed to views that attach after delivery.
        val command = CreatePptpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.createPptp(interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun openEditorPppoe(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        // One-shot. The profile, interface list and device model are held by reference in the
        // command until it is delivered.
        val command = OpenEditorPppoeCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openEditorPppoe(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun openEditorL2tp(
        editIface: String,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        // Here editIface is a String, while the PPPoE and PPTP editor requests take an
        // InternetManagerProfile. The command's field types follow each method's signature.
        val command = OpenEditorL2tpCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openEditorL2tp(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun openEditorPptp(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        // Delivered once, like the other editor-opening requests.
        val command = OpenEditorPptpCommand(editIface, interfacesList, deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openEditorPptp(editIface, interfacesList, deviceModel)
        }
        viewCommands.afterApply(command)
    }

    override fun editPppoe(
        interfacesList: InterfacesList,
        deviceModel: DeviceModel,
        pppoeProfile: PPPoEManagerProfile
    ) {
        // One-shot. The PPPoE profile travels together with the interface list and device model in
        // a single command, so all three reach the view in one call.
        val command = EditPppoeCommand(interfacesList, deviceModel, pppoeProfile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }
        viewCommands.afterApply(command)
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        // The DHCP reload button visibility is kept and replayed, latest value only.
        val command = SetDhcpReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun dhcpReloadConfirmDialog(warningText: String) {
        // The confirmation dialog is one-shot. It is shown once on the current or next view and is
        // not restored after that.
        val command = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
        viewCommands.afterApply(command)
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        // Replayed with the latest value winning, like the DHCP button flag.
        val command = SetTunnelReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setTunnelReloadBtnVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun tunnelReloadConfirmDialog(warningText: String) {
        // One-shot. The warning text is passed on exactly as given.
        val command = TunnelReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.tunnelReloadConfirmDialog(warningText)
        }
        viewCommands.afterApply(command)
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        // One-shot. This picker takes a read-only List, where the other pickers take MutableList.
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6Visibility(visible: Boolean) {
        // Replayed. The IPv6 flags mirror the IPv4 ones: each has its own class, and only its
        // latest value is kept.
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6Visibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        // Latest-wins replay.
        val command = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIPv6ConfigurationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        // Kept and replayed to each later view.
        val command = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6AddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        // Replayed on attach, latest value only.
        val command = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6PrefixVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        // The latest value is retained for replay.
        val command = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        // Replayed. Stored separately from the DNS list flag below.
        val command = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6DnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        // Latest-wins replay.
        val command = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6DnsListVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        // The visibility is replayed. The checkbox value itself comes from setIpv6IgnoreRemoteDns,
        // which is one-shot.
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6Configuration(configuration: String) {
        // The configuration choice is replayed. The address, prefix, gateway, DNS and ignore
        // values below are one-shot.
        val command = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6Configuration(configuration)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6Address(address: String) {
        // Delivered once. After that, a recreated view gets no address from this queue.
        val command = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6Address(address)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6Prefix(prefix: String) {
        // One-shot prefix value.
        val command = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6Prefix(prefix)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        // One-shot gateway value.
        val command = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        // One-shot. The list is held by reference until it is delivered.
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6DnsList(dnsList)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        // One-shot, unlike the matching visibility flag, which is replayed.
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
        viewCommands.afterApply(command)
    }

    override fun setEthernetData(ethernetProfile: EthernetManagerProfile) {
        // One-shot. The whole ethernet profile is handed to the current views, or to the next one,
        // and is then removed from the queue.
        val command = SetEthernetDataCommand(ethernetProfile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setEthernetData(ethernetProfile)
        }
        viewCommands.afterApply(command)
    }

    override fun setPortList(switches: MutableList<SwitchModel>) {
        // Replayed, latest value wins. The stored command keeps the same mutable list of switch
        // models, so changes made to that list afterwards are seen by any later replay.
        val command = SetPortListCommand(switches)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPortList(switches)
        }
        viewCommands.afterApply(command)
    }

    override fun setInetVlan(vlan: String) {
        // VLAN values are one-shot. This one and the VoIP, IPTV and additional IPTV setters below
        // each have their own class, so none replaces another while queued.
        val command = SetInetVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setInetVlan(vlan)
        }
        viewCommands.afterApply(command)
    }

    override fun setVoipVlan(vlan: String) {
        // Delivered once.
        val command = SetVoipVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVlan(vlan)
        }
        viewCommands.afterApply(command)
    }

    override fun setIptvVlan(vlan: String) {
        // Delivered once.
        val command = SetIptvVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIptvVlan(vlan)
        }
        viewCommands.afterApply(command)
    }

    override fun setIptvAdditionalVlan(vlan: String) {
        // Delivered once.
        val command = SetIptvAdditionalVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIptvAdditionalVlan(vlan)
        }
        viewCommands.afterApply(command)
    }

    override fun setInetBusyVlanList(busyVlanList: MutableList<String>) {
        // The busy VLAN lists are one-shot. The list object is kept until delivery.
        val command = SetInetBusyVlanListCommand(busyVlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setInetBusyVlanList(busyVlanList)
        }
        viewCommands.afterApply(command)
    }

    override fun setVoipBusyVlanList(busyVlanList: MutableList<String>) {
        // One-shot list, held by reference until delivered.
        val command = SetVoipBusyVlanListCommand(busyVlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipBusyVlanList(busyVlanList)
        }
        viewCommands.afterApply(command)
    }

    override fun setIptvBusyVlanList(busyVlanList: MutableList<String>) {
        // One-shot list.
        val command = SetIptvBusyVlanListCommand(busyVlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIptvBusyVlanList(busyVlanList)
        }
        viewCommands.afterApply(command)
    }

    override fun setIptvAdditionalBusyVlanList(busyVlanList: MutableList<String>) {
        // One-shot list.
        val command = SetIptvAdditionalBusyVlanListCommand(busyVlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIptvAdditionalBusyVlanList(busyVlanList)
        }
        viewCommands.afterApply(command)
    }

    override fun setVoipVlanRequiredStatus(isRequired: Boolean) {
        // One-shot flag, unlike most flags in this class, which are replayed.
        val command = SetVoipVlanRequiredStatusCommand(isRequired)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVlanRequiredStatus(isRequired)
        }
        viewCommands.afterApply(command)
    }

    override fun showPortTypeChangeDialog(values: MutableList<String>, selected: Int, port: String) {
        // One-shot. The option list, the selected index and the port string travel together in one
        // command.
        val command = ShowPortTypeChangeDialogCommand(values, selected, port)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showPortTypeChangeDialog(values, selected, port)
        }
        viewCommands.afterApply(command)
    }

    override fun setDataChangeListeners() {
        // Kept in the queue with no arguments, and nothing in this class removes it. Every view
        // that attaches later, including a recreated one, therefore sets its listeners again
        // during replay.
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    override fun onDataSaved() {
        // One-shot notification, delivered once to the current or next view.
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onDataSaved()
        }
        viewCommands.afterApply(command)
    }

    override fun showDot1xList(itemList: MutableList<String>, selectedPosition: Int) {
        // One-shot picker. selectedPosition is passed through unchanged.
        val command = ShowDot1xListCommand(itemList, selectedPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showDot1xList(itemList, selectedPosition)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1xVisibility(visible: Boolean) {
        // Replayed, latest value wins.
        val command = SetDot1xVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1xVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1xIdentifyVisibility(visible: Boolean) {
        // Replayed, latest value wins.
        val command = SetDot1xIdentifyVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1xIdentifyVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1xPswVisibility(visible: Boolean) {
        // Replayed, latest value wins.
        val command = SetDot1xPswVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1xPswVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1xIdentify(value: String) {
        // Unlike the IPv4 values, the Dot1x identity value is kept and replayed to each later
        // view.
        val command = SetDot1xIdentifyCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1xIdentify(value)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1xPsw(value: String) {
        // Kept and replayed like the identity. The command holds the value string for as long as
        // it stays in the queue.
        val command = SetDot1xPswCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1xPsw(value)
        }
        viewCommands.afterApply(command)
    }

    override fun setDot1x(mode: String) {
        // The mode string is kept and replayed.
        val command = SetDot1xCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setDot1x(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        // Replayed on attach, so a view that attaches after a data change also receives
        // onDataChanged. A later onDataSaved does not remove it, because the two commands are
        // separate classes.
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        // The ping check flags are replayed with the latest value winning, one class each.
        val command = SetPingCheckVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        // Replayed.
        val command = SetPingCheckIntervalVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckIntervalVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        // Replayed.
        val command = SetPingCheckFailsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckFailsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        // Replayed.
        val command = SetPingCheckAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        // Replayed.
        val command = SetPingCheckPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckPortVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a one-shot picker; the items arrive as a List.
     */
    override fun showPingCheckDialog(list: MutableList<String>, indexOfElementInList: Int) {
        val command = ShowPingCheckDialogCommand(list, indexOfElementInList)
        // Two requests made while detached both stay queued and are shown in call order.
        // indexOfElementInList is passed through unchanged.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showPingCheckDialog(list, indexOfElementInList)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheck(info: String) {
        // The ping check values, unlike the IPv4 address values, are kept and replayed.
        val command = SetPingCheckCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheck(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckInterval(info: String) {
        // Replayed, latest value wins.
        val command = SetPingCheckIntervalCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckInterval(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckFails(info: String) {
        // Replayed, latest value wins.
        val command = SetPingCheckFailsCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckFails(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckAddress(info: String) {
        // Replayed, latest value wins.
        val command = SetPingCheckAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckAddress(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setPingCheckPort(info: String) {
        // Replayed, latest value wins.
        val command = SetPingCheckPortCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPingCheckPort(info)
        }
        viewCommands.afterApply(command)
    }

    override fun showParamList(pList: List<ConnectionParameter>) {
        // Replayed. A new parameter list replaces the stored one.
        val command = ShowParamListCommand(pList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showParamList(pList)
        }
        viewCommands.afterApply(command)
    }

    override fun setStat(statList: List<ConnectionParameter>) {
        // Replayed. Only the latest statistics list is kept.
        val command = SetStatCommand(statList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStat(statList)
        }
        viewCommands.afterApply(command)
    }

    override fun setPriorityVisibility(visible: Boolean) {
        // One-shot, unlike the other visibility setters here. A view that attaches after delivery
        // receives no priority flag from replay.
        val command = SetPriorityVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setPriorityVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        // One-shot. If this is called while detached, the next view to attach is asked to close
        // during replay.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Each showError overload has its own command class, and all are one-shot, so errors
        // queued while detached are all delivered in call order.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        // Resource id variant, one-shot.
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        // No-argument variant, one-shot.
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The command holds the Throwable until it is delivered.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // Toasts are one-shot: shown once and not repeated for a recreated view.
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        // String variant, one-shot.
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        // One-shot.
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        // One-shot, while showLoading and hideLoading below are replayed.
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // The title is replayed, latest value wins.
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // showLoading and hideLoading are different classes, so both can sit in the queue. Show,
        // hide, show yields [hide, show], because the second show removes the first and is
        // appended. A new view therefore ends up showing loading.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // After show then hide, the queue holds [show, hide], so a new view ends with loading
        // hidden. hideLoading never removes the stored show command.
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        // SkipStrategy stores nothing. With no view attached the event is dropped, and with two
        // views attached it is logged twice, once per view.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        // Same skip behaviour. The value reaches only views attached at the time of the call.
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        // One-shot info dialog.
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // One-shot. A URL requested while detached is opened by the next view to attach.
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        // One-shot copy.
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // One-shot. The toast message id travels with the label and text.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // One-shot. The Intent array is held by reference until delivery.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        // One-shot. The Intent is started by the current views, or by the next view to attach.
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    override fun setStatusBarColor(resId: Int) {
        // The status bar color resource is replayed, latest value wins.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6AddressValidationFlag(flags: Int) {
        // The flags value is replayed as received, latest value wins.
        val command = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6AddressValidationFlag(flags)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv6PrefixLength(min: Int, max: Int) {
        // min and max travel together and are replayed as the pair from the last call. No ordering
        // between them is checked here.
        val command = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv6PrefixLength(min, max)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        // Replayed.
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        // Replayed.
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        // The mask parameter is replayed, latest value wins.
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        // Replayed. The latest error message is passed again to each newly attached view until a
        // later call replaces it.
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4IpAddressError(errorMsg)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        // One command class covers every index, so only the last call is replayed. Errors set for
        // index 0 and then index 1 leave only the index-1 error for a new view.
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4InboundTtl(info: String) {
        // The TTL values, unlike the IPv4 address values, are kept and replayed.
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4InboundTtl(info)
        }
        viewCommands.afterApply(command)
    }

    override fun setIpv4OutboundTtl(info: String) {
        // Replayed, latest value wins.
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setIpv4OutboundTtl(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The commands are inner classes, and each method has its own. AddToEndSingleStrategy removes
     * stored entries by comparing runtime classes, so if two methods shared a class, they would
     * replace each other in the queue.
     */
    inner class ShowSaveActiveConnectionWarningDialogCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("showSaveActiveConnectionWarningDialog", OneExecutionStateStrategy::class.java) {
        /**
         * apply is what replay calls on a newly attached view. It must invoke the same screen
         * method with the stored arguments as the live call above, or replayed views would diverge
         * from live ones.
         */
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showSaveActiveConnectionWarningDialog()
        }
    }

    inner class SetOrderCommand internal constructor(@JvmField val order: String?) :
        ViewCommand<IIpoeEditorScreen>("setOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setOrder(order)
        }
    }

    inner class ShowOrderDialogCommand internal constructor(
        @JvmField val list: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showOrderDialog(list, selected)
        }
    }

    inner class SetMacModeCommand internal constructor(@JvmField val macMode: String) :
        ViewCommand<IIpoeEditorScreen>("setMacMode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setMacMode(macMode)
        }
    }

    inner class ShowMacModeDialogCommand internal constructor(
        @JvmField val modeList: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showMacModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showMacModeDialog(modeList, selected)
        }
    }

    inner class SetMacVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setMacVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setMacVisibility(visible)
        }
    }

    inner class SetHostNameCommand internal constructor(@JvmField val hostName: String) :
        ViewCommand<IIpoeEditorScreen>("setHostName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setHostName(hostName)
        }
    }

    inner class SetScheduleCommand internal constructor(@JvmField val schedule: String) :
        ViewCommand<IIpoeEditorScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setSchedule(schedule)
        }
    }

    inner class OpenScheduleEditorCommand internal constructor(
        @JvmField val deviceModel: DeviceModel,
        @JvmField val currentSchedule: String
    ) : ViewCommand<IIpoeEditorScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    inner class ShowScheduleDialogCommand internal constructor(
        @JvmField val schedules: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showScheduleDialog(schedules, selected)
        }
    }

    inner class SetStatDividerVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setStatDividerVisibility(visible)
        }
    }

    inner class ShowIpv4ModeDialogCommand internal constructor(
        @JvmField val list: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showIpv4ModeDialog(list, selected)
        }
    }

    inner class ShowIpv4MaskDialogCommand internal constructor(
        @JvmField val list: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showIpv4MaskDialog(list, selected)
        }
    }

    inner class SetIpv4VisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    inner class SetIpv4ModeVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    inner class SetIpv4IpAddressVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    inner class SetIpv4MaskVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv4DnsVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    inner class SetIpv4DnsListVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv4BusyIpAddressListCommand internal constructor(@JvmField val list: List<String>) :
        ViewCommand<IIpoeEditorScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand internal constructor(
        @JvmField val list: List<OneInterfaceNetworkPart>
    ) : ViewCommand<IIpoeEditorScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand internal constructor(@JvmField val list: List<String>) :
        ViewCommand<IIpoeEditorScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * Holds both position and list, but because there is one class for all positions, a newer
     * command for any position evicts the stored one.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand internal constructor(
        @JvmField val position: Int,
        @JvmField val list: List<String>
    ) : ViewCommand<IIpoeEditorScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    inner class SetIpv4ValidGatewayParamCommand internal constructor(
        @JvmField val address: String,
        @JvmField val mask: String
    ) : ViewCommand<IIpoeEditorScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetIpv4ModeCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4Mode(info)
        }
    }

    /**
     * The strategy named here decides whether a recreated view gets the address back. With
     * OneExecutionStateStrategy it does not, while the visibility commands above it do.
     */
    inner class SetIpv4IpAddressCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    inner class SetIpv4IpSubnetMaskCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IpSubnetMask", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    inner class SetIpv4RemoteIpAddressCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4RemoteIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    inner class SetIpv4IpDefaultGatewayCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    inner class SetIpv4DnsListCommand internal constructor(@JvmField val dnsList: List<String>) :
        ViewCommand<IIpoeEditorScreen>("setIpv4DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    inner class SetIpv4IgnoreDnsCommand internal constructor(@JvmField val enabled: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    inner class ShowAuthListDialogCommand internal constructor(
        @JvmField val list: MutableList<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showAuthListDialog(list, selected)
        }
    }

    inner class SetAuthCommand internal constructor(@JvmField val info: String?) :
        ViewCommand<IIpoeEditorScreen>("setAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setAuth(info)
        }
    }

    inner class SetAuthEditVisibleCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setAuthEditVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setAuthEditVisible(visible)
        }
    }

    inner class SetMustSelectAuthErrorVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setMustSelectAuthErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setMustSelectAuthErrorVisibility(visible)
        }
    }

    inner class ShowCreateAuthListDialogCommand internal constructor(@JvmField val list: MutableList<String>) :
        ViewCommand<IIpoeEditorScreen>("showCreateAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showCreateAuthListDialog(list)
        }
    }

    inner class CreatePppoeCommand internal constructor(
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("createPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.createPppoe(interfacesList, deviceModel)
        }
    }

    inner class CreateL2tpCommand internal constructor(
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("createL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.createL2tp(interfacesList, deviceModel)
        }
    }

    inner class CreatePptpCommand internal constructor(
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("createPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.createPptp(interfacesList, deviceModel)
        }
    }

    inner class OpenEditorPppoeCommand internal constructor(
        @JvmField val editIface: InternetManagerProfile,
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("openEditorPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.openEditorPppoe(editIface, interfacesList, deviceModel)
        }
    }

    inner class OpenEditorL2tpCommand internal constructor(
        @JvmField val editIface: String,
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("openEditorL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.openEditorL2tp(editIface, interfacesList, deviceModel)
        }
    }

    inner class OpenEditorPptpCommand internal constructor(
        @JvmField val editIface: InternetManagerProfile,
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel
    ) : ViewCommand<IIpoeEditorScreen>("openEditorPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.openEditorPptp(editIface, interfacesList, deviceModel)
        }
    }

    inner class EditPppoeCommand internal constructor(
        @JvmField val interfacesList: InterfacesList,
        @JvmField val deviceModel: DeviceModel,
        @JvmField val pppoeProfile: PPPoEManagerProfile
    ) : ViewCommand<IIpoeEditorScreen>("editPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }
    }

    inner class SetDhcpReloadBtnVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
    }

    inner class DhcpReloadConfirmDialogCommand internal constructor(@JvmField val warningText: String) :
        ViewCommand<IIpoeEditorScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
    }

    inner class SetTunnelReloadBtnVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setTunnelReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setTunnelReloadBtnVisibility(visible)
        }
    }

    inner class TunnelReloadConfirmDialogCommand internal constructor(@JvmField val warningText: String) :
        ViewCommand<IIpoeEditorScreen>("tunnelReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.tunnelReloadConfirmDialog(warningText)
        }
    }

    inner class ShowInetIpv6ConfigurationDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IIpoeEditorScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    inner class SetIpv6VisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6Visibility(visible)
        }
    }

    inner class SetIPv6ConfigurationVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIPv6ConfigurationVisibility(visible)
        }
    }

    inner class SetIpv6AddressVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6AddressVisibility(visible)
        }
    }

    inner class SetIpv6PrefixVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6PrefixVisibility(visible)
        }
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv6DnsVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6DnsVisibility(visible)
        }
    }

    inner class SetIpv6DnsListVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6DnsListVisibility(visible)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv6ConfigurationCommand internal constructor(@JvmField val configuration: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6Configuration(configuration)
        }
    }

    /**
     * One-shot, like its IPv4 counterpart. The address is dropped from the queue once delivered.
     */
    inner class SetIpv6AddressCommand internal constructor(@JvmField val address: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6Address(address)
        }
    }

    inner class SetIpv6PrefixCommand internal constructor(@JvmField val prefix: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6Prefix(prefix)
        }
    }

    inner class SetIpv6DefaultGatewayCommand internal constructor(@JvmField val defaultGateway: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv6DefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetIpv6DnsListCommand internal constructor(@JvmField val dnsList: List<String>) :
        ViewCommand<IIpoeEditorScreen>("setIpv6DnsList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6DnsList(dnsList)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsCommand internal constructor(@JvmField val isChecked: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv6IgnoreRemoteDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    inner class SetEthernetDataCommand internal constructor(@JvmField val ethernetProfile: EthernetManagerProfile) :
        ViewCommand<IIpoeEditorScreen>("setEthernetData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setEthernetData(ethernetProfile)
        }
    }

    /**
     * The switches list is stored by reference and stays in the queue for replay until a newer
     * setPortList call replaces it.
     */
    inner class SetPortListCommand internal constructor(@JvmField val switches: MutableList<SwitchModel>) :
        ViewCommand<IIpoeEditorScreen>("setPortList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPortList(switches)
        }
    }

    inner class SetInetVlanCommand internal constructor(@JvmField val vlan: String) :
        ViewCommand<IIpoeEditorScreen>("setInetVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setInetVlan(vlan)
        }
    }

    inner class SetVoipVlanCommand internal constructor(@JvmField val vlan: String) :
        ViewCommand<IIpoeEditorScreen>("setVoipVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setVoipVlan(vlan)
        }
    }

    inner class SetIptvVlanCommand internal constructor(@JvmField val vlan: String) :
        ViewCommand<IIpoeEditorScreen>("setIptvVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIptvVlan(vlan)
        }
    }

    inner class SetIptvAdditionalVlanCommand internal constructor(@JvmField val vlan: String) :
        ViewCommand<IIpoeEditorScreen>("setIptvAdditionalVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIptvAdditionalVlan(vlan)
        }
    }

    inner class SetInetBusyVlanListCommand internal constructor(@JvmField val busyVlanList: MutableList<String>) :
        ViewCommand<IIpoeEditorScreen>("setInetBusyVlanList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setInetBusyVlanList(busyVlanList)
        }
    }

    inner class SetVoipBusyVlanListCommand internal constructor(@JvmField val busyVlanList: MutableList<String>) :
        ViewCommand<IIpoeEditorScreen>("setVoipBusyVlanList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setVoipBusyVlanList(busyVlanList)
        }
    }

    inner class SetIptvBusyVlanListCommand internal constructor(@JvmField val busyVlanList: MutableList<String>) :
        ViewCommand<IIpoeEditorScreen>("setIptvBusyVlanList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIptvBusyVlanList(busyVlanList)
        }
    }

    inner class SetIptvAdditionalBusyVlanListCommand internal constructor(@JvmField val busyVlanList: MutableList<String>) :
        ViewCommand<IIpoeEditorScreen>("setIptvAdditionalBusyVlanList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIptvAdditionalBusyVlanList(busyVlanList)
        }
    }

    inner class SetVoipVlanRequiredStatusCommand internal constructor(@JvmField val isRequired: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setVoipVlanRequiredStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setVoipVlanRequiredStatus(isRequired)
        }
    }

    inner class ShowPortTypeChangeDialogCommand internal constructor(
        @JvmField val values: MutableList<String>,
        @JvmField val selected: Int,
        @JvmField val port: String
    ) : ViewCommand<IIpoeEditorScreen>("showPortTypeChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showPortTypeChangeDialog(values, selected, port)
        }
    }

    /**
     * Has no fields, so every instance behaves the same. Under AddToEndSingleStrategy at most one
     * is ever kept.
     */
    inner class SetDataChangeListenersCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("setDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    /**
     * One-shot, whereas OnDataChangedCommand is kept for replay, so the two differ in what a
     * recreated view receives.
     */
    inner class OnDataSavedCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.onDataSaved()
        }
    }

    inner class ShowDot1xListCommand internal constructor(
        @JvmField val itemList: MutableList<String>,
        @JvmField val selectedPosition: Int
    ) : ViewCommand<IIpoeEditorScreen>("showDot1xList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showDot1xList(itemList, selectedPosition)
        }
    }

    inner class SetDot1xVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setDot1xVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1xVisibility(visible)
        }
    }

    inner class SetDot1xIdentifyVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setDot1xIdentifyVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1xIdentifyVisibility(visible)
        }
    }

    inner class SetDot1xPswVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setDot1xPswVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1xPswVisibility(visible)
        }
    }

    inner class SetDot1xIdentifyCommand internal constructor(@JvmField val value: String) :
        ViewCommand<IIpoeEditorScreen>("setDot1xIdentify", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1xIdentify(value)
        }
    }

    inner class SetDot1xPswCommand internal constructor(@JvmField val value: String) :
        ViewCommand<IIpoeEditorScreen>("setDot1xPsw", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1xPsw(value)
        }
    }

    inner class SetDot1xCommand internal constructor(@JvmField val mode: String) :
        ViewCommand<IIpoeEditorScreen>("setDot1x", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setDot1x(mode)
        }
    }

    /**
     * Replayed to every later view. A newer onDataChanged only moves it to the end of the queue.
     */
    inner class OnDataChangedCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.onDataChanged()
        }
    }

    inner class SetPingCheckVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckVisibility(visible)
        }
    }

    inner class SetPingCheckIntervalVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckIntervalVisibility(visible)
        }
    }

    inner class SetPingCheckFailsVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckFailsVisibility(visible)
        }
    }

    inner class SetPingCheckAddressVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckAddressVisibility(visible)
        }
    }

    inner class SetPingCheckPortVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckPortVisibility(visible)
        }
    }

    inner class ShowPingCheckDialogCommand internal constructor(
        @JvmField val list: MutableList<String>,
        @JvmField val indexOfElementInList: Int
    ) : ViewCommand<IIpoeEditorScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showPingCheckDialog(list, indexOfElementInList)
        }
    }

    inner class SetPingCheckCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setPingCheck", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheck(info)
        }
    }

    inner class SetPingCheckIntervalCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckInterval(info)
        }
    }

    inner class SetPingCheckFailsCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckFails(info)
        }
    }

    inner class SetPingCheckAddressCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckAddress(info)
        }
    }

    inner class SetPingCheckPortCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPingCheckPort(info)
        }
    }

    inner class ShowParamListCommand internal constructor(@JvmField val pList: List<ConnectionParameter>) :
        ViewCommand<IIpoeEditorScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showParamList(pList)
        }
    }

    inner class SetStatCommand internal constructor(@JvmField val statList: List<ConnectionParameter>) :
        ViewCommand<IIpoeEditorScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setStat(statList)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, whereas the other visibility commands in this class use
     * AddToEndSingleStrategy.
     */
    inner class SetPriorityVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setPriorityVisibility(visible)
        }
    }

    /**
     * One-shot. A queued close is applied during replay just like any other one-shot command.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.close()
        }
    }

    /**
     * All four showError command classes share the tag "showError". Since they are one-shot, each
     * queued error is delivered once whatever tag it carries.
     */
    inner class ShowErrorCommand internal constructor(@JvmField val message: String) :
        ViewCommand<IIpoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command internal constructor(@JvmField val resourceId: Int) :
        ViewCommand<IIpoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * There is no argument to store, yet several instances queued while detached still produce
     * several calls, because the one-shot strategy keeps them all.
     */
    inner class ShowError2Command internal constructor() :
        ViewCommand<IIpoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command internal constructor(@JvmField val error: Throwable) :
        ViewCommand<IIpoeEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(@JvmField val resId: Int) :
        ViewCommand<IIpoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(@JvmField val msg: String) :
        ViewCommand<IIpoeEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(@JvmField val msg: String) :
        ViewCommand<IIpoeEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * One-shot, so it never appears in the state replayed to a recreated view.
     */
    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand internal constructor(@JvmField val title: String) :
        ViewCommand<IIpoeEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Stays queued until another showLoading replaces it. hideLoading appends its own command and
     * does not remove this one.
     */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showLoading()
        }
    }

    /**
     * Kept like ShowLoadingCommand. Whichever of the two was called last sits later in the queue
     * and is applied last on replay.
     */
    inner class HideLoadingCommand internal constructor() :
        ViewCommand<IIpoeEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Under SkipStrategy this command never enters the queue, so replay never reaches this apply.
     */
    inner class LogEventCommand internal constructor(@JvmField val event: AppAnalytics.EVENT) :
        ViewCommand<IIpoeEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Also skipped, so the value exists only during the live call.
     */
    inner class LogEvent1Command internal constructor(
        @JvmField val event: AppAnalytics.EVENT,
        @JvmField val value: Int
    ) : ViewCommand<IIpoeEditorScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand internal constructor(
        @JvmField val title: String,
        @JvmField val info: String
    ) : ViewCommand<IIpoeEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand internal constructor(@JvmField val url: String) :
        ViewCommand<IIpoeEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String
    ) : ViewCommand<IIpoeEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String,
        @JvmField val toastMessageId: Int
    ) : ViewCommand<IIpoeEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the same Intent array object the caller passed.
     */
    inner class StartActivitiesCommand internal constructor(@JvmField val intents: Array<Intent>) :
        ViewCommand<IIpoeEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(@JvmField val intent: Intent) :
        ViewCommand<IIpoeEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.startActivity(intent)
        }
    }

    inner class SetStatusBarColorCommand internal constructor(@JvmField val resId: Int) :
        ViewCommand<IIpoeEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    inner class SetIpv6AddressValidationFlagCommand internal constructor(@JvmField val flags: Int) :
        ViewCommand<IIpoeEditorScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6AddressValidationFlag(flags)
        }
    }

    /**
     * Stores min and max exactly as given. No range or ordering is enforced here.
     */
    inner class SetIpv6PrefixLengthCommand internal constructor(
        @JvmField val min: Int,
        @JvmField val max: Int
    ) : ViewCommand<IIpoeEditorScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv6PrefixLength(min, max)
        }
    }

    inner class SetIpv4InboundTtlVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
    }

    inner class SetIpv4OutboundTtlVisibilityCommand internal constructor(@JvmField val visible: Boolean) :
        ViewCommand<IIpoeEditorScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
    }

    inner class SetIpv4ValidAddressMaskParamCommand internal constructor(@JvmField val mask: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
    }

    inner class SetIpv4IpAddressErrorCommand internal constructor(@JvmField val errorMsg: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * Index and message are kept together, but one class serves every index, so only the latest
     * pair is replayed.
     */
    inner class SetIpv4DnsAddressErrorCommand internal constructor(
        @JvmField val index: Int,
        @JvmField val errorMsg: String
    ) : ViewCommand<IIpoeEditorScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    inner class SetIpv4InboundTtlCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4InboundTtl(info)
        }
    }

    inner class SetIpv4OutboundTtlCommand internal constructor(@JvmField val info: String) :
        ViewCommand<IIpoeEditorScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIpoeEditorScreen) {
            screen.setIpv4OutboundTtl(info)
        }
    }
}
