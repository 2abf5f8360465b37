/*
 * Declares the commands sent to the segment port editor view, on top of those inherited from
 * IScreen. The interface-level strategy makes each unannotated command keep only its latest copy
 * and replay it when a view attaches again. The three dialog commands are marked one-shot instead.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentPortsEditorScreen : IScreen {
    fun showSegmentPorts(listItems: List<PortsListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataChangeDialog()

    /**
     * Only the latest value is replayed on reattach. Example: true then false while detached gives
     * the view false alone.
     */
    fun setDataChangeStatus(isChange: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPortIncludeDialog(
        segment: OneSegment,
        portName: String,
        type: Switch.INCLUDE_TYPE,
        vlanId: Int?,
        busyVlans: List<String>,
        vlanEditable: Boolean
    )

    /**
     * Has no arguments, so only the request to refresh is kept for replay.
     */
    fun updateList()

    fun showSaveAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVlanChangeDialog(vlan: String, busyVlanList: List<String>)
}
