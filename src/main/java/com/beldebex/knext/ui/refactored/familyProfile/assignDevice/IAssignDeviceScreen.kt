/*
 * Declares the screen contract, adding showDevices to IScreen's calls; the annotation sets
 * AddToEndSingleStrategy as Moxy's default command strategy for this view.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model.ListModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IAssignDeviceScreen: IScreen {
    fun showDevices(devices: List<ListModel>)
}
