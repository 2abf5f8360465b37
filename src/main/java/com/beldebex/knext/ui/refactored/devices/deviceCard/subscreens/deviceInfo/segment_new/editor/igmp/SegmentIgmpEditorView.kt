/*
 * Declares the calls a presenter makes on the IGMP segment editor screen, on top of IScreen. The
 * type-level AddToEndSingleStrategy keeps the latest of each call for a view that attaches later.
 * The two list-offering calls are delivered once instead.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SegmentIgmpEditorView : IScreen {

    fun showProgress(isNeedShow: Boolean)

    fun onDataChanged()

    fun resetDataChangedAfterSave()

    fun showIgmpIsEnabled(isEnabled: Boolean)

    fun showCurrentConnection(connection: String)

    fun showCurrentIgmpProtocol(igmpProtocol: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAvailableConnections(items: Array<String>, preselected: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int)
}
