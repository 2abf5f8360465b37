/*
 * Declares the air-scan screen: a list of AirScanListItemWrapper rows on top of the IScreen calls,
 * with AddToEndSingleStrategy as the default replay rule for its commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

@StateStrategyType(AddToEndSingleStrategy::class)
interface IAirScanScreen: IScreen {
    fun showData(data: List<AirScanListItemWrapper>)
}
