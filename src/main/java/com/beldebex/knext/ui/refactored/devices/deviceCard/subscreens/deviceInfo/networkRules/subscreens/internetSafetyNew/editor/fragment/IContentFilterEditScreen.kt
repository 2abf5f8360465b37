/*
 * Declares what the content filter editor screen can be told to do, on top of IScreen; by default
 * each call is kept and replayed to a newly attached view, while dialog and alert requests are
 * delivered once and then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IContentFilterEditScreen : IScreen {

    fun showItems(items: List<ContentFilterWrapper>)
    fun notifyItemChanged(position: Int)
    /**
     * Marked one-shot so the dialog is not opened again each time a recreated view receives the
     * stored calls.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startInterfaceProfileSelectDialog()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLogoutAlert()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGetLoginParamsDialog(title:String)
}
