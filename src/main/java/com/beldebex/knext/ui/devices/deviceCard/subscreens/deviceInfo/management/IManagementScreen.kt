/*
 * Declares what the device management screen can be told to do: fill in device detail text fields,
 * choose which actions are visible, show reset and reboot alerts, and open related screens for a
 * DeviceModel. A presenter makes these calls through the generated state class, which queues each
 * call and replays it according to the strategy annotations below.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * This interface-wide AddToEndSingleStrategy applies only to methods that lack their own
 * annotation. Every method declared here overrides it with OneExecutionStateStrategy, so each call
 * reaches the view once and is not replayed later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IManagementScreen: IScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setModel(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setManufacturer(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMode(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setHwid(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRegion(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRelease(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setServicetag(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCid(value: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUptime(value: String)

    /**
     * All five flags arrive in one call, so the view receives the whole set of visible actions
     * together rather than one at a time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVisibility(
            users: Boolean,
            keenOs: Boolean,
            log: Boolean,
            reboot: Boolean,
            reset: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResetAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startUsersListActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFirmwareActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogs(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRebootAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDevicesList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDashboard()

    companion object {
        const val DEVICE_INFO = "DEVICE_INFO"
    }
}
