/*
 * Declares the view contract for the content filter editor and how Moxy's view state queues each
 * call for replay. By default the latest call of each kind is kept, so a recreated view gets its
 * list back. The dialog, engine picker and logout alert calls are delivered once and then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IContentFilterEditScreen: IScreen {
    fun showItems(items: List<ContentFilterWrapper>)

    fun notifyItemChanged(position: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startInterfaceProfileSelectDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLogoutAlert()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGetLoginParamsDialog(title: String)
}
