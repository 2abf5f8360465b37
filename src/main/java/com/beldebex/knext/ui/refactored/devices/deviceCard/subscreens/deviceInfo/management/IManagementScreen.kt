/*
 * Declares what the management screen's view can be told: device detail text, visibility flags,
 * alerts, and navigation to users, firmware, logs, the device list and the dashboard. The
 * interface-level annotation makes every method without its own annotation keep only its latest
 * call for replay, while the annotated ones are delivered once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IManagementScreen: IScreen {
    companion object {
        const val DEVICE_INFO = "DEVICE_INFO"
    }

    /**
     * This overrides the interface default, so a file-creation request is not repeated when a view
     * re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateFile(fileName: String)

    /**
     * These setters carry no annotation, so they take AddToEndSingleStrategy from the interface,
     * and each one's latest value is restored on re-attach.
     */
    fun setModel(value: String)
    fun setManufacturer(value: String)
    fun setMode(value: String)
    fun setHwid(value: String)
    fun setRegion(value: String)
    fun setRelease(value: String)
    fun setServicetag(value: String)
    fun setCid(value: String)
    fun setUptime(value: String)
    fun setVisibility(users: Boolean, keenOs: Boolean, log: Boolean, reboot: Boolean, reset: Boolean)
    fun setDownloadSelfTestVisibility(visible: Boolean)
    fun setButtonsDividersVisibility(visible: Boolean)

    //navigation commands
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
}
