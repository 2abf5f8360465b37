/*
 * Declares the statistics screen's own title and list-item calls on top of the shared IScreen
 * contract.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper
import com.beldebex.knext.ui.base.IScreen

/**
 * Gives these two methods AddToEndSingleStrategy, matching their commands in the view state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IApplicationStatScreen: IScreen{
    fun setTitle(title: String)
    fun setAdapterItems(items: MutableList<out ItemsWrapper>)
}
