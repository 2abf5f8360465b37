/*
 * Declares the archive screen's view contract: the IScreen calls plus showList, which under the
 * interface-wide AddToEndSingle strategy keeps only the newest list.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConnectedDevicesArchiveScreen: IScreen {
    fun showList(devices: List<ConnectedDeviceArchiveWrapper>)
}
