/*
 * Declares the view contract for the signal information bottom sheet on top of IScreen. setItems
 * delivers a list of SignalInformationWrapper rows, and overrides the interface's AddToEndSingle
 * default so each call runs only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ISignalInformationBottomSheetScreen : IScreen {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setItems(items: List<SignalInformationWrapper>)
}
