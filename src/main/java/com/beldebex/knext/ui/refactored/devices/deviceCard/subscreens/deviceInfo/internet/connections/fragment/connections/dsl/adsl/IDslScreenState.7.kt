package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records the DSL screen's view commands and replays them to the attached views.
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {
    /**
     * Uses OneExecutionStateStrategy, so the flag is delivered once. It goes to the views attached
     * now, or, if none is attached, to the next view that attaches. A view recreated after that
     * does not receive it again, so the value is lost unless the view keeps it or the presenter
     * calls this again.
     */
    inner class SetUseSameVlanForAdslPvcCommand(val enabled: Boolean): ViewCommand<IDslScreen>("setUseSameVlanForAdslPvc", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setUseSameVlanForAdslPvc(enabled)
        }
    }

    /**
     * Every override in this class uses the same three steps: record the command, apply it to
     * attached views, then let the strategy settle the queue.
     */
    override fun setUseSameVlanForAdslPvc(enabled: Boolean) {
        val viewCommand = SetUseSameVlanForAdslPvcCommand(enabled)
        // Lets the command's strategy update the recorded queue before any view sees the call. For
        // OneExecutionStateStrategy this adds the command, so that with no view attached it waits
        // in the queue for the next attach.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached this loop does nothing, and the call reaches a view only through
        // the queue replayed on attach.
        mViews.forEach {
            it.setUseSameVlanForAdslPvc(enabled)
        }

        // Runs after delivery so the strategy can drop a command that has already reached a view.
        // OneExecutionStateStrategy removes it here, which is why it is not replayed on a later
        // attach.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once, like setUseSameVlanForAdslPvc. A view that attaches later does not get this
     * enabled state from the queue.
     */
    inner class SetEnabledIpv6Command(val enabled: Boolean): ViewCommand<IDslScreen>("setEnabledIpv6", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setEnabledIpv6(enabled)
        }
    }

    override fun setEnabledIpv6(enabled: Boolean) {
        val viewCommand = SetEnabledIpv6Command(enabled)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setEnabledIpv6(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The checked state is also delivered once and is not replayed when the view is recreated.
     */
    inner class SetIpv6CheckedCommand(val checked: Boolean): ViewCommand<IDslScreen>("setIpv6Checked", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpv6Checked(checked)
        }
    }

    override fun setIpv6Checked(checked: Boolean) {
        val viewCommand = SetIpv6CheckedCommand(checked)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIpv6Checked(checked)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once. Only setMaptVisibility, not this value, is replayed on attach.
     */
    inner class SetMaptCommand(val enabled: Boolean): ViewCommand<IDslScreen>("setMapt", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMapt(enabled)
        }
    }

    override fun setMapt(enabled: Boolean) {
        val viewCommand = SetMaptCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setMapt(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind and replays it on every
     * attach. A recreated view therefore shows the last mode without another call. For example,
     * calls with "A" then "B" leave only "B" queued.
     */
    inner class SetIpv4ModeCommand(val info: String): ViewCommand<IDslScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpv4Mode(info)
        }
    }

    override fun setIpv4Mode(info: String) {
        val viewCommand = SetIpv4ModeCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIpv4Mode(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike setIpv4Mode and setIpSubnetMask, the address is sent once and not replayed. After a
     * view is recreated, this field shows only what the view itself kept.
     */
    inner class SetIpAddressCommand(val info: String): ViewCommand<IDslScreen>("setIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpAddress(info)
        }
    }

    override fun setIpAddress(info: String) {
        val viewCommand = SetIpAddressCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIpAddress(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The mask is replayed on every attach, latest value only. The address and gateway next to it
     * are not replayed.
     */
    inner class SetIpSubnetMaskCommand(val info: String): ViewCommand<IDslScreen>("setIpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpSubnetMask(info)
        }
    }

    override fun setIpSubnetMask(info: String) {
        val viewCommand = SetIpSubnetMaskCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIpSubnetMask(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once, like setIpAddress, and not restored on reattach.
     */
    inner class SetIpDefaultGatewayCommand(val info: String): ViewCommand<IDslScreen>("setIpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpDefaultGateway(info)
        }
    }

    override fun setIpDefaultGateway(info: String) {
        val viewCommand = SetIpDefaultGatewayCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIpDefaultGateway(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The host name value is delivered once. Only setHostNameVisibility is replayed.
     */
    inner class SetHostNameCommand(val info: String): ViewCommand<IDslScreen>("setHostName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setHostName(info)
        }
    }

    override fun setHostName(info: String) {
        val viewCommand = SetHostNameCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setHostName(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The MTU value is delivered once. Only setMtuVisibility is replayed.
     */
    inner class SetMtuCommand(val info: String): ViewCommand<IDslScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMtu(info)
        }
    }

    override fun setMtu(info: String) {
        val viewCommand = SetMtuCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setMtu(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once, so a view that attaches later does not get this flag from the queue.
     */
    inner class SetIgnoreDnsCommand(val enabled: Boolean): ViewCommand<IDslScreen>("setIgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIgnoreDns(enabled)
        }
    }

    override fun setIgnoreDns(enabled: Boolean) {
        val viewCommand = SetIgnoreDnsCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIgnoreDns(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The auth text is kept in the queue, latest value only, and replayed on each attach.
     */
    inner class SetAuthCommand(val info: String): ViewCommand<IDslScreen>("setAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setAuth(info)
        }
    }

    override fun setAuth(info: String) {
        val viewCommand = SetAuthCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setAuth(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The ping-check text and each ping-check visibility flag below are separate command kinds.
     * Each keeps its own latest value, so setting one never evicts another from the queue.
     */
    inner class SetPingCheckCommand(val info: String): ViewCommand<IDslScreen>("setPingCheck", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheck(info)
        }
    }

    override fun setPingCheck(info: String) {
        val viewCommand = SetPingCheckCommand(info)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheck(info)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetPingCheckVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckVisibility(visible)
        }
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheckVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckIntervalVisibility(visible)
        }
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckIntervalVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheckIntervalVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckFailsVisibility(visible)
        }
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckFailsVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheckFailsVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetPingCheckAddressVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckAddressVisibility(visible)
        }
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheckAddressVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetPingCheckPortVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckPortVisibility(visible)
        }
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckPortVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setPingCheckPortVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Visibility is replayed on attach, while the setMapt value itself is not.
     */
    inner class SetMaptVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setMaptVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMaptVisibility(visible)
        }
    }

    override fun setMaptVisibility(visible: Boolean) {
        val viewCommand = SetMaptVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setMaptVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Latest value only, replayed on every attach, so the edit control's visibility survives view
     * recreation.
     */
    inner class SetAuthEditVisibleCommand(val visible: Boolean): ViewCommand<IDslScreen>("setAuthEditVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setAuthEditVisible(visible)
        }
    }

    override fun setAuthEditVisible(visible: Boolean) {
        val viewCommand = SetAuthEditVisibleCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setAuthEditVisible(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetHostNameVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setHostNameVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setHostNameVisibility(visible)
        }
    }

    override fun setHostNameVisibility(visible: Boolean) {
        val viewCommand = SetHostNameVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setHostNameVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetMtuVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setMtuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMtuVisibility(visible)
        }
    }

    override fun setMtuVisibility(visible: Boolean) {
        val viewCommand = SetMtuVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setMtuVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Replayed on attach, latest value only. The setUseSameVlanForAdslPvc value it goes with is
     * delivered only once.
     */
    inner class SetVlanOverPvcVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setVlanOverPvcVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVlanOverPvcVisibility(visible)
        }
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        val viewCommand = SetVlanOverPvcVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setVlanOverPvcVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Dialog commands run once, so a view recreated after delivery does not show the dialog again.
     * If no view is attached when this is called, the dialog appears on the next attach. list and
     * selected are passed through as given.
     */
    inner class ShowAdslEncapsulationDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showAdslEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showAdslEncapsulationDialog(list, selected)
        }
    }

    override fun showAdslEncapsulationDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowAdslEncapsulationDialogCommand(list, selected)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showAdslEncapsulationDialog(list, selected)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time dialog, like showAdslEncapsulationDialog.
     */
    inner class ShowIpv4ModeDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIpv4ModeDialog(list, selected)
        }
    }

    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowIpv4ModeDialogCommand(list, selected)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showIpv4ModeDialog(list, selected)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time dialog. The choice it offers is sent back through setIpSubnetMask, which is
     * replayed.
     */
    inner class ShowIpv4MaskDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIpv4MaskDialog(list, selected)
        }
    }

    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowIpv4MaskDialogCommand(list, selected)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showIpv4MaskDialog(list, selected)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time dialog, like the other list dialogs here.
     */
    inner class ShowPingCheckDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showPingCheckDialog(list, selected)
        }
    }

    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowPingCheckDialogCommand(list, selected)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showPingCheckDialog(list, selected)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike the other list dialogs, this one takes no selected index. It is also delivered once.
     */
    inner class ShowCreateAuthListDialogCommand(val list: List<String>): ViewCommand<IDslScreen>("showCreateAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showCreateAuthListDialog(list)
        }
    }

    override fun showCreateAuthListDialog(list: List<String>) {
        val viewCommand = ShowCreateAuthListDialogCommand(list)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showCreateAuthListDialog(list)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time dialog. The resulting auth text is set through setAuth, which is replayed.
     */
    inner class ShowAuthListDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showAuthListDialog(list, selected)
        }
    }

    override fun showAuthListDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowAuthListDialogCommand(list, selected)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showAuthListDialog(list, selected)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Opening an editor is a one-time action, so a recreated view does not open it again. The
     * profile, interface list and device model are handed to the view as given.
     */
    inner class OpenEditorPppoeCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorPppoe(editIface, interfacesList, deviceModel)
        }
    }

    override fun openEditorPppoe(editIface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorPppoeCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.openEditorPppoe(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike openEditorPppoe and openEditorPptp, editIface here is a String, not an
     * InternetManagerProfile.
     */
    inner class OpenEditorL2tpCommand(val editIface: String, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorL2tp(editIface, interfacesList, deviceModel)
        }
    }

    override fun openEditorL2tp(editIface: String, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorL2tpCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.openEditorL2tp(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Same one-time delivery and parameter order as openEditorPppoe.
     */
    inner class OpenEditorPptpCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorPptp(editIface, interfacesList, deviceModel)
        }
    }

    override fun openEditorPptp(editIface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorPptpCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.openEditorPptp(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time action. If no view is attached, it runs when the next view attaches.
     */
    inner class CreatePppoeCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createPppoe(interfacesList, deviceModel)
        }
    }

    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreatePppoeCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.createPppoe(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The PPPoE profile comes last here, after the interface list and device model, whereas
     * openEditorPppoe takes the profile first.
     */
    inner class EditPppoeCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel, val ethernetProfile: PPPoEManagerProfile): ViewCommand<IDslScreen>("editPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.editPppoe(interfacesList, deviceModel, ethernetProfile)
        }
    }

    override fun editPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel, ethernetProfile: PPPoEManagerProfile) {
        val viewCommand = EditPppoeCommand(interfacesList, deviceModel, ethernetProfile)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.editPppoe(interfacesList, deviceModel, ethernetProfile)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time action, like createPppoe.
     */
    inner class CreateL2tpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createL2tp(interfacesList, deviceModel)
        }
    }

    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreateL2tpCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.createL2tp(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-time action, like createPppoe.
     */
    inner class CreatePptpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createPptp(interfacesList, deviceModel)
        }
    }

    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreatePptpCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.createPptp(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * connectionPos identifies which IPTV connection the dialog belongs to, and it is passed back
     * to the view unchanged. The dialog is shown once.
     */
    inner class ShowIptvEncapsulationDialogCommand(
        val list: List<String>,
        val selected: Int,
        val connectionPos: Int
    ): ViewCommand<IDslScreen>("showIptvEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvEncapsulationDialog(list, selected, connectionPos)
        }
    }

    override fun showIptvEncapsulationDialog(
        list: List<String>,
        selected: Int,
        connectionPos: Int
    ) {
        val viewCommand = ShowIptvEncapsulationDialogCommand(list, selected, connectionPos)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.showIptvEncapsulationDialog(list, selected, connectionPos)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once per call and not replayed. A recreated view does not get these params back
     * from the queue.
     */
    inner class SetIptvConnectionParamCommand(
        val param: IDslIpTVFragment.ConnectionParams,
        val connectionPos: Int
    ): ViewCommand<IDslScreen>("setIptvConnectionParam", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvConnectionParam(param, connectionPos)
        }
    }

    override fun setIptvConnectionParam(
        param: IDslIpTVFragment.ConnectionParams,
        connectionPos: Int
    ) {
        val viewCommand = SetIptvConnectionParamCommand(param, connectionPos)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvConnectionParam(param, connectionPos)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndStrategy keeps every call, not just the latest, so visibility for several connection
     * positions survives reattach. For example, (0, true), (1, true), (0, false) are all replayed
     * in that order, leaving position 0 hidden and position 1 shown.
     */
    inner class SetIptvConnectionVisibilityCommand(
        val connectionPos: Int,
        val visible: Boolean
    ): ViewCommand<IDslScreen>("setIptvConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvConnectionVisibility(connectionPos, visible)
        }
    }

    /**
     * Each call adds one more command to the queue, and the queue is replayed in full on every
     * attach.
     */
    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        val viewCommand = SetIptvConnectionVisibilityCommand(connectionPos, visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvConnectionVisibility(connectionPos, visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One flag for all IPTV connections, with no connectionPos. Only the latest value is kept and
     * replayed.
     */
    inner class SetIptvVpiVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVpiVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVpiVisibility(visible)
        }
    }

    override fun setIptvVpiVisibility(visible: Boolean) {
        val viewCommand = SetIptvVpiVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvVpiVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shared across connections like setIptvVpiVisibility. Latest value only.
     */
    inner class SetIptvVciVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVciVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVciVisibility(visible)
        }
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        val viewCommand = SetIptvVciVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvVciVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shared across connections. Latest value only, replayed on attach.
     */
    inner class SetIptvEncapsulationVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvEncapsulationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvEncapsulationVisibility(visible)
        }
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        val viewCommand = SetIptvEncapsulationVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvEncapsulationVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Separate command kind from setIptvVdslVlanVisibility, so the two flags are kept
     * independently.
     */
    inner class SetIptvAdslVlanVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvAdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvAdslVlanVisibility(visible)
        }
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        val viewCommand = SetIptvAdslVlanVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvAdslVlanVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Kept independently of setIptvAdslVlanVisibility. Latest value only.
     */
    inner class SetIptvVdslVlanVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVdslVlanVisibility(visible)
        }
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        val viewCommand = SetIptvVdslVlanVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvVdslVlanVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Latest value only, replayed on every attach. It has no connectionPos.
     */
    inner class SetIptvAddConnectionVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvAddConnectionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvAddConnectionVisibility(visible)
        }
    }

    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        val viewCommand = SetIptvAddConnectionVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvAddConnectionVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shared across connections. Latest value only.
     */
    inner class SetIptvIpv4ModeVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ModeVisibility(visible)
        }
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpv4ModeVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvIpv4ModeVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shared across connections. Latest value only.
     */
    inner class SetIptvIpAddressVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpAddressVisibility(visible)
        }
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvIpAddressVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shared across connections. Latest value only, replayed on attach.
     */
    inner class SetIptvIpSubnetMaskVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpSubnetMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpSubnetMaskVisibility(visible)
        }
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpSubnetMaskVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        mViews.forEach {
            it.setIptvIpSubnetMaskVisibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }

}
