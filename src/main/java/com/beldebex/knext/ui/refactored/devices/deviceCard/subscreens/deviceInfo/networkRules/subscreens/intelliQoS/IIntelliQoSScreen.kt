/*
 * Declares the IntelliQoS screen contract on top of IScreen, adding a list update and a reset
 * confirmation alert.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IIntelliQoSScreen: IScreen {
    fun setListItems(items: List<IntelliQoSWrapper>)

    /**
     * Shown once per call and not again when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showResetAlert()
}
