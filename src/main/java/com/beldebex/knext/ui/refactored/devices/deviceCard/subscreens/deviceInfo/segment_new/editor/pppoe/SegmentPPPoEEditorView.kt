/*
 * Declares the calls made on the PPPoE segment editor screen on top of IScreen. The
 * interface-level annotation makes AddToEndSingleStrategy the default, so a reattached view gets
 * each call's latest arguments back, while methods marked OneExecutionStateStrategy are delivered
 * once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SegmentPPPoEEditorView: IScreen {
    // show/hide visibility of loading
    fun showProgress(isNeedShow: Boolean)

    fun onDataChanged()
    fun resetDataChangedAfterSave()

    fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean)
    fun showPassThroughWillBeDisabledWarningText(text: String?)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setPppoeChecked(isEnabled: Boolean)
    fun setSelectedIface(iFace: String?)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showIfaceListDialog(values: List<String>?, selectedItem: Int)
    /**
     * Repeats the interface default, so removing this annotation alone changes nothing.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setIfaceVisibility(isVisible: Boolean)
}
