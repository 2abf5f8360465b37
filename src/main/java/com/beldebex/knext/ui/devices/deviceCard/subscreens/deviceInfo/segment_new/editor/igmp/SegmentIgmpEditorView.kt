/*
 * Declares what the IGMP editor screen can be told to show: protocol and connection lists with a
 * preselected index, the current protocol and connection, the enabled flag, progress and a
 * data-changed signal. Method-level strategies decide which calls are replayed to a reattached
 * view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentIgmpEditorView : IScreen {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAvailableConnections(items: Array<String>, preselected: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCurrentIgmpProtocol(igmpProtocol: String?)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCurrentConnection(connection: String?)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showIgmpIsEnabled(isEnabled: Boolean)

    /**
     * Has no method annotation, so it takes the interface-level AddToEndSingleStrategy and the
     * latest call is kept for replay.
     */
    fun onDataChanged()
    fun showProgress(isNeedShow: Boolean)
}
