/*
 * Declares what the PPPoE segment editor screen can be told to show. By default the view state
 * stores each call and keeps only the latest per command, but setPppoeEnabled and
 * showIfaceListDialog are delivered only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SegmentPPPoEEditorView : IScreen{

    fun onDataChanged()

    fun showProgress(isNeedShow: Boolean)

    fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean)

    fun showPassThroughWillBeDisabledWarningText(text: String)

    /**
     * Runs once, so a view that attaches later does not get this value replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setPppoeEnabled(isEnabled: Boolean)

    fun setSelectedIface(iFace: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showIfaceListDialog(values: List<String>, selectedItem: Int)

}
