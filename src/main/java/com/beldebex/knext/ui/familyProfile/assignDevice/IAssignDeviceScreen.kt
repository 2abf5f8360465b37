/*
 * Declares the assign-device screen view, which adds a device-list call to IScreen; by default its
 * commands keep only the latest queued call.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IAssignDeviceScreen : IScreen {
    fun showDevices(devices: List<UnassignedDevice>)
}
