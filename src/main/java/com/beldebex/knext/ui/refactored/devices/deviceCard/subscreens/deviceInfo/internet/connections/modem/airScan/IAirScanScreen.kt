/*
 * Declares the air-scan screen contract, adding a list-display call to the shared screen methods;
 * the add-to-end-single strategy keeps only each method's latest call for replay.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IAirScanScreen: IScreen {
    fun showData(data: List<AirScanListItemWrapper>)
}
