/*
 * Declares the commands a presenter sends to the segment port editor view: port list and link
 * aggregation display, change status and dialog prompts, list refresh and save alert, on top of
 * the shared IScreen commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentPortsEditorScreen: IScreen {
    fun showSegmentPorts(segmentPortList: List<SegmentPortsModel>, linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>)
    fun showDataChangeDialog()
    fun setDataChangeStatus(isChange: Boolean)
    /**
     * Overrides the interface-wide strategy, so this dialog is delivered once and not replayed
     * when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPortIncludeDialog(segment: OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?, busyVlans:List<String>, vlanEditable: Boolean)
    fun updateList()
    fun showSaveAlert()
    fun showLinkAggregations(linkAggregationForShown: List<SegmentPortsEditorPresenter.LinkAggregationForShown>)
}
