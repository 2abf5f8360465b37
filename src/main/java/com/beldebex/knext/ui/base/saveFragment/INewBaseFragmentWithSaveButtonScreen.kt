package com.beldebex.knext.ui.base.saveFragment

import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy replays only the latest call of each method when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface INewBaseFragmentWithSaveButtonScreen: IScreen {
    fun showDataNotSavedAlert()

    fun onDataChanged()

    fun resetDataChangeState()

    fun onSaveCancel()
}
