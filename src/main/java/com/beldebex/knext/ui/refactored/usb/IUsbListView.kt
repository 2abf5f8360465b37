/*
 * Declares the USB list screen's view contract. Moxy queues its two own calls with AddToEndSingle,
 * keeping the latest of each for replay.
 */
package com.beldebex.knext.ui.refactored.usb

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IUsbListView : IScreen{
    fun setData(data: List<UsbListItem>)
    fun showEjectAlert(usbModel: UsbListItem.UsbModel)
}
