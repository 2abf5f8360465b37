/*
 * Contract for the USB list screen on top of the shared IScreen calls. It adds the list data and
 * the eject alert.
 */
package com.beldebex.knext.ui.usb.usbList

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem

/**
 * Methods without their own annotation default to AddToEndSingleStrategy, so their latest call is
 * replayed to views that attach later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IUsbListView: IScreen{

    fun setData(data: List<UsbListItem>)
    fun showEjectAlert(usbModel: UsbListItem.UsbModel)
    fun hideEjectAlert()

}
