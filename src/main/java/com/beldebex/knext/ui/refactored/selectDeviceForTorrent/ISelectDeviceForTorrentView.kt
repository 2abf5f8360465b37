/*
 * Screen contract that adds setData to IScreen. The annotation makes AddToEndSingleStrategy the
 * queue strategy for methods that declare none.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ISelectDeviceForTorrentView: IScreen {

    fun setData(data: List<SelectDeviceForTorrentItem>)

}
