package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// View state for the DSL screen. It records each call as a command, applies it to the
// attached views and keeps it for later replay.
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    override fun showIptvIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv4ModeDialogCommand(list, selected)
        // This runs before the view check so the command's strategy can queue it even when no view
        // is attached. A view that attaches later gets the queued command replayed.
        viewCommands.beforeApply(command)

        // With no view attached, this returns before afterApply. A OneExecutionStateStrategy
        // command therefore stays queued until a view attaches and actually shows it.
        if (hasNotView()) return

        // More than one view can be attached, and each one receives the same arguments.
        for (screen in views) {
            screen.showIptvIpv4ModeDialog(list, selected)
        }

        // This runs only after every attached view has been called. For OneExecutionStateStrategy
        // it drops the command, so a dialog that was already shown is not shown again when a view
        // re-attaches.
        viewCommands.afterApply(command)
    }

    /**
     * This works like the IPTV mode dialog. It uses a one-shot strategy and is delivered to
     * exactly one attachment.
     */
    override fun showIptvIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showIptvIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Visibility setters use AddToEndStrategy. Every call is queued, and replay applies them in
     * order, so the last value wins. Toggling visible true, false, true leaves three commands
     * queued.
     */
    override fun setVoipParamsVisibility(visible: Boolean) {
        val command = SetVoipParamsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipParamsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipVpiVisibility(visible: Boolean) {
        val command = SetVoipVpiVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVpiVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipVciVisibility(visible: Boolean) {
        val command = SetVoipVciVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVciVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipEncapsulationVisibility(visible: Boolean) {
        val command = SetVoipEncapsulationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipEncapsulationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipAdslVlanVisibility(visible: Boolean) {
        val command = SetVoipAdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipVdslVlanVisibility(visible: Boolean) {
        val command = SetVoipVdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipEncapsulation(info: String) {
        val command = SetVoipEncapsulationCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipEncapsulation(info)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipAdslVlan(info: String) {
        val command = SetVoipAdslVlanCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAdslVlan(info)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpv4Visibility(visible: Boolean) {
        val command = SetVoipIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpv4Mode(mode: String) {
        val command = SetVoipIpv4ModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4Mode(mode)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpAddressVisibility(visible: Boolean) {
        val command = SetVoipIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpSubnetMask(mask: String) {
        val command = SetVoipIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpSubnetMask(mask)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpSubnetMaskVisibility(visible: Boolean) {
        val command = SetVoipIpSubnetMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpSubnetMaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean) {
        val command = SetVoipIpDefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpDefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipAddConnectionVisibility(visible: Boolean) {
        val command = SetVoipAddConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAddConnectionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipIpv4ModeVisibility(visible: Boolean) {
        val command = SetVoipIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipDeleteConnectionVisibility(visible: Boolean) {
        val command = SetVoipDeleteConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipDeleteConnectionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The port list is handed to the views as given.
     */
    override fun setVoipPortData(list: List<SwitchModel>) {
        val command = SetVoipPortDataCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipPortData(list)
        }

        viewCommands.afterApply(command)
    }

    override fun setVoipPortDataVisibility(visible: Boolean) {
        val command = SetVoipPortDataVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipPortDataVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * VoIP dialogs follow the IPTV dialog pattern. The list supplies the choices and selected is
     * an index into it.
     */
    override fun showVoipEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowVoipEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipEncapsulationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showVoipIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipIpv4ModeDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showVoipIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and count travel together in one command, so a replay restores both.
     */
    override fun showTabBadge(show: Boolean, count: Int) {
        val command = ShowTabBadgeCommand(show, count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTabBadge(show, count)
        }

        viewCommands.afterApply(command)
    }

    override fun setBusyAdslVlan(vlanList: List<Int>) {
        val command = SetBusyAdslVlanCommand(vlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setBusyAdslVlan(vlanList)
        }

        viewCommands.afterApply(command)
    }

    override fun setBusyVdslVlan(vlanList: List<Int>) {
        val command = SetBusyVdslVlanCommand(vlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setBusyVdslVlan(vlanList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list may be null, and null reaches the views unchanged. The same holds for showStat.
     */
    override fun showParamList(list: MutableList<out ConnectionParameter>?) {
        val command = ShowParamListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showParamList(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showStat(list: MutableList<out ConnectionParameter>?) {
        val command = ShowStatCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showStat(list)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatDividerVisibility(visible: Boolean) {
        val command = SetStatDividerVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStatDividerVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This carries no arguments. Its command uses AddToEndSingleStrategy, so only one copy stays
     * queued.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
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

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onSaveCancel()
        }

        viewCommands.afterApply(command)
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
     * showError has four overloads, each with its own command class. The numeric suffix only tells
     * them apart, because two inner classes cannot share a name.
     */
    override fun showError(error: String?) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is kept apart from the String? overload. A call with an Int argument
     * resolves here, not to the text version.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The no-argument overload still records a command, so a view that attaches later can receive
     * it, depending on its strategy.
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

    /**
     * The Throwable may be null and is passed on as is.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(res: Int) {
        val command = ShowToastCommand(res)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(res)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int and String? toast overloads use ShowToastCommand and ShowToast1Command so they are
     * queued separately.
     */
    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(message: String?) {
        val command = ShowSnackBarCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showSnackBar(message)
        }

        viewCommands.afterApply(command)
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

    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The command keeps the caller's list reference and does not copy it. If the caller changes
     * that list before a view attaches, the dialog shows the changed contents.
     */
    inner class ShowIptvIpv4ModeDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIptvIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4ModeDialog(list, selected)
        }
    }

    inner class ShowIptvIpv4MaskDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIptvIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4MaskDialog(list, selected)
        }
    }

    inner class SetVoipParamsVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipParamsVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipParamsVisibility(visible)
        }
    }

    inner class SetVoipVpiVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVpiVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVpiVisibility(visible)
        }
    }

    inner class SetVoipVciVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVciVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVciVisibility(visible)
        }
    }

    inner class SetVoipEncapsulationVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipEncapsulationVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulationVisibility(visible)
        }
    }

    inner class SetVoipAdslVlanVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipAdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlanVisibility(visible)
        }
    }

    inner class SetVoipVdslVlanVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVdslVlanVisibility(visible)
        }
    }

    /**
     * Encapsulation text is queued like the visibility flags. Repeated calls pile up, and the
     * newest one is applied last on replay.
     */
    inner class SetVoipEncapsulationCommand(val info: String)
        : ViewCommand<IDslScreen>("setVoipEncapsulation", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulation(info)
        }
    }

    /**
     * The VLAN is passed as a String, not a number, and is handed to the view unchanged.
     */
    inner class SetVoipAdslVlanCommand(val info: String)
        : ViewCommand<IDslScreen>("setVoipAdslVlan", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlan(info)
        }
    }

    inner class SetVoipIpv4VisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipIpv4Visibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4Visibility(visible)
        }
    }

    inner class OnDataChangedCommand
        : ViewCommand<IDslScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.onDataChanged()
        }
    }
}
