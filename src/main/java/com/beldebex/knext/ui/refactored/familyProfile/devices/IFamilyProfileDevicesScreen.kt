/*
 * Declares the calls a presenter can make on the family profile devices screen. Each call also
 * gets a queueing strategy, which decides what a view that attaches again is replayed.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices

import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for the whole type, so a method without its own annotation, such as
 * showDevices, keeps only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFamilyProfileDevicesScreen : IScreen {

    fun showDevices(devices: List<FamilyProfileDevicesWrapper>)
    /**
     * These calls move to another screen or open details, so they run once and are not repeated
     * when the view is recreated later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceDetails(device: ConnectedDevice)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun chooseUnassignedDevice(familyProfile: FamilyProfile)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToPreviousActivity(familyProfile: FamilyProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConnectedDevicesArchive()
}
