package com.beldebex.knext.ui.base.saveFragment

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy replays only the latest call of each state method when a view reattaches; the alert runs once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface INewBaseFragmentWithSaveButtonScreen: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataNotSavedAlert()

    fun onDataChanged()

    fun resetDataChangeState()

    fun onSaveCancel()
}
