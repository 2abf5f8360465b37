/*
 * Declares the warranty screen's view contract on top of IScreen, and uses Moxy StateStrategyType
 * annotations to mark which calls are one-shot rather than replayed state.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.model.WarrantyModel

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IWarrantyScreen : IScreen {

    /**
     * Has no annotation here; its view-state command uses AddToEndSingleStrategy, so the newest
     * list is redelivered to each attaching view.
     */
    fun showWarrantyList(list: List<WarrantyModel>)

    /**
     * One-shot, so a reattached view does not show the add dialog a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddWarrantyDialog(title: String, hint: String, posBtnText: String, busyServiceTagList: List<String>,
                              busyServiceTagErrorTextResId: Int, helpText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun confirmDeleteWarranty(title: String, text: String, posBtnText: String, negBtnText: String, onConfirmListener: () -> Unit)

}
