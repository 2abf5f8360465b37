package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every IDslScreen call is sent to each attached view and also recorded in viewCommands. A view
 * that attaches later, for example after recreation, is replayed the recorded state instead of
 * starting blank. Each method follows the same order: record, return if detached, apply to views,
 * then settle the queue. Keep that order when adding a method.
 */
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * AddToEndSingleStrategy keeps at most one queued command per method, and a new call drops the
     * earlier one. For example, setMtuVisibility(true) then setMtuVisibility(false) while detached
     * leaves only false queued. The reattached view gets that single call, never the true.
     */
    inner class SetPingCheckAddressVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setPingCheckAddressVisibility(visible)
        }
    }

    inner class SetPingCheckPortVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setPingCheckPortVisibility(visible)
        }
    }

    inner class SetMaptVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setMaptVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMaptVisibility(visible)
        }
    }

    inner class SetAuthEditVisibleCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setAuthEditVisible", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAuthEditVisible(visible)
        }
    }

    inner class SetHostNameVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setHostNameVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setHostNameVisibility(visible)
        }
    }

    inner class SetMtuVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setMtuVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMtuVisibility(visible)
        }
    }

    inner class SetVlanOverPvcVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setVlanOverPvcVisibility", AddToEndSingleStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVlanOverPvcVisibility(visible)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the dialog request queued only until it has been delivered
     * once, then removes it. A dialog asked for while detached appears when a view attaches. It is
     * not shown again when that view is later recreated.
     */
    inner class ShowAdslEncapsulationDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showAdslEncapsulationDialog", OneExecutionStateStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showAdslEncapsulationDialog(list, selected)
        }
    }

    inner class ShowIpv4ModeDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showIpv4ModeDialog(list, selected)
        }
    }

    inner class ShowIpv4MaskDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showIpv4MaskDialog(list, selected)
        }
    }

    inner class ShowPingCheckDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java){

        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showPingCheckDialog(list, selected)
        }
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(visible)
        // The command is recorded before the view check. Otherwise a call made while no view is
        // attached would be lost, not replayed when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped. Even a
        // one-shot dialog command survives until a view arrives, and is then delivered through the
        // replay path.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the same arguments directly. This live call does not read the
        // queue, so the view sees the call exactly once here and once more only if it reattaches
        // and the command is still queued.
        views.forEach {
            it.setPingCheckAddressVisibility(visible)
        }

        // afterApply lets each command's strategy settle the queue after a live delivery.
        // OneExecutionStateStrategy drops its command here. AddToEndSingleStrategy keeps its
        // command so a future view can be restored to the same state.
        viewCommands.afterApply(command)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPingCheckPortVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setMaptVisibility(visible: Boolean) {
        val command = SetMaptVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMaptVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        val command = SetAuthEditVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setAuthEditVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setHostNameVisibility(visible: Boolean) {
        val command = SetHostNameVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setHostNameVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setMtuVisibility(visible: Boolean) {
        val command = SetMtuVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMtuVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        val command = SetVlanOverPvcVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setVlanOverPvcVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list and selected index pass through untouched, with no check against the list size. The
     * view receives whatever index the caller gave, including one outside an empty or short list.
     * Any bounds rule has to live in the caller or the view.
     */
    override fun showAdslEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowAdslEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAdslEncapsulationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIpv4ModeDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        val command = ShowPingCheckDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPingCheckDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The strategy comes from this command's class, not from this method. It decides whether
     * repeated calls replace one another or pile up in the queue.
     */
    override fun showCreateAuthListDialog(list: List<String>) {
        val command = ShowCreateAuthListDialogCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCreateAuthListDialog(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showAuthListDialog(list: List<String>, selected: Int) {
        val command = ShowAuthListDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAuthListDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Editor and creation requests go through the same queue as visibility changes. A request made
     * while detached is replayed on attach, following the command's strategy, rather than dropped.
     */
    override fun openEditorPppoe(connections: InternetManagerProfile, interfaces: InterfacesList, model: DeviceModel) {
        val command = OpenEditorPppoeCommand(connections, interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openEditorPppoe(connections, interfaces, model)
        }

        viewCommands.afterApply(command)
    }

    override fun openEditorL2tp(id: String, interfaces: InterfacesList, model: DeviceModel) {
        val command = OpenEditorL2tpCommand(id, interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openEditorL2tp(id, interfaces, model)
        }

        viewCommands.afterApply(command)
    }

    override fun openEditorPptp(connections: InternetManagerProfile, interfaces: InterfacesList, model: DeviceModel) {
        val command = OpenEditorPptpCommand(connections, interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openEditorPptp(connections, interfaces, model)
        }

        viewCommands.afterApply(command)
    }

    override fun createPppoe(interfaces: InterfacesList, model: DeviceModel) {
        val command = CreatePppoeCommand(interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.createPppoe(interfaces, model)
        }

        viewCommands.afterApply(command)
    }

    override fun editPppoe(interfaces: InterfacesList, model: DeviceModel, profile: PPPoEManagerProfile) {
        val command = EditPppoeCommand(interfaces, model, profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.editPppoe(interfaces, model, profile)
        }

        viewCommands.afterApply(command)
    }

    override fun createL2tp(interfaces: InterfacesList, model: DeviceModel) {
        val command = CreateL2tpCommand(interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.createL2tp(interfaces, model)
        }

        viewCommands.afterApply(command)
    }

    override fun createPptp(interfaces: InterfacesList, model: DeviceModel) {
        val command = CreatePptpCommand(interfaces, model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.createPptp(interfaces, model)
        }

        viewCommands.afterApply(command)
    }


    // IPTV region

    override fun showIptvEncapsulationDialog(list: List<String>, selected: Int, position: Int) {
        // The position tells the view which IPTV connection the dialog belongs to. It is forwarded
        // with list and selected, with no range check, so it must match an entry the view already
        // holds.
        val command = ShowIptvEncapsulationDialogCommand(list, selected, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIptvEncapsulationDialog(list, selected, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The operation applies to the IPTV connection at position. Both are forwarded unchanged, so a
     * stale position after connections are removed reaches the view as is.
     */
    override fun setIptvConnectionParam(operation: IDslIpTVFragment.ConnectionParams, position: Int) {
        val command = SetIptvConnectionParamCommand(operation, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvConnectionParam(operation, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one of the few visibility calls keyed by position as well as the flag. The position
     * has to match the connection the view is showing.
     */
    override fun setIptvConnectionVisibility(position: Int, visible: Boolean) {
        val command = SetIptvConnectionVisibilityCommand(position, visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvConnectionVisibility(position, visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvVpiVisibility(visible: Boolean) {
        val command = SetIptvVpiVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvVpiVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        val command = SetIptvVciVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvVciVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        val command = SetIptvEncapsulationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvEncapsulationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        val command = SetIptvAdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvAdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        val command = SetIptvVdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvVdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        val command = SetIptvAddConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvAddConnectionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        val command = SetIptvIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        val command = SetIptvIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        val command = SetIptvIpSubnetMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpSubnetMaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        val command = SetIptvIpDefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpDefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpv4Visibility(visible: Boolean) {
        val command = SetIptvIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mode is a plain string passed through without parsing. The view decides how an
     * unexpected value, or an empty one, is shown.
     */
    override fun setIptvIpv4Mode(type: String) {
        val command = SetIptvIpv4ModeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpv4Mode(type)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpSubnetMask(mask: String) {
        val command = SetIptvIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpSubnetMask(mask)
        }

        viewCommands.afterApply(command)
    }

    override fun setIptvIpDefaultGateway(gateway: String) {
        val command = SetIptvIpDefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpDefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name and position are forwarded together. The view matches the encapsulation name to the
     * connection at position.
     */
    override fun setIptvEncapsulation(name: String, position: Int) {
        val command = SetIptvEncapsulationCommand(name, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvEncapsulation(name, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The port list is passed on as given. An empty list also reaches the view and triggers the
     * same call as a populated one.
     */
    override fun setIptvPortData(data: List<SwitchModel>) {
        val command = SetIptvPortDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvPortData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The port data and its visibility are separate calls. Showing the block does not send data,
     * so setIptvPortData has to be called too for the rows to appear.
     */
    override fun setIptvPortDataVisibility(visible: Boolean) {
        val command = SetIptvPortDataVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvPortDataVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
}
