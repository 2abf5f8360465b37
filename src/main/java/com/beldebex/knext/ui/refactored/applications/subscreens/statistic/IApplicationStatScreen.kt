/*
 * Declares the statistics screen contract; the interface annotation makes AddToEndSingleStrategy
 * the default, so the latest items and title are replayed to re-attached views.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IApplicationStatScreen: IScreen {
    fun setAdapterItems(items: List<ItemsWrapper>)
    fun setTitle(title: String)
}
