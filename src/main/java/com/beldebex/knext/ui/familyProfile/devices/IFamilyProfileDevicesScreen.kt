/*
 * Declares what the presenter can ask of the devices screen: render a list of device wrappers, or
 * make one-off jumps to a device's details, to choosing an unassigned device for a profile, back
 * to the previous activity with a profile, to the dashboard, or to the connected-devices archive.
 */
package com.beldebex.knext.ui.familyProfile.devices

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.familyProfile.devices.adapter.FamilyProfileDevicesWrapper

/**
 * The default for any method without its own annotation, here only showDevices, keeps just the
 * latest call and replays it to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFamilyProfileDevicesScreen : IScreen {
    fun showDevices(devices : List<FamilyProfileDevicesWrapper>)
    /**
     * Each method marked like this runs once on a view and is then dropped, so the same navigation
     * is not repeated when a screen re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceDetails(device : ConnectedDevice)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun chooseUnassignedDevice(familyProfile: FamilyProfile)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToPreviousActivity(familyProfile: FamilyProfile)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDashboard()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConnectedDevicesArchive()
}
