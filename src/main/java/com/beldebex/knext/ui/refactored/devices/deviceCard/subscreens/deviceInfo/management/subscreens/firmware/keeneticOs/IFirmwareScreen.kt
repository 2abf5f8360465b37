/*
 * Declares the view contract a Moxy presenter drives for the firmware screen: firmware list data,
 * install progress and status, changelogs, sandbox and schedule pickers, and navigation to other
 * screens. When a view is recreated, Moxy replays stored commands to it according to each method's
 * strategy.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default, each call is queued and replayed when the view reattaches, keeping only the latest
 * call per method, so list data and progress state survive view recreation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFirmwareScreen: IScreen {
    fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>)
    fun updateAdapterData(position: Int)
    fun showChangeLog(version: String, changeLog: String)
    fun closeUpdateProgress()
    fun updateStatusShowInstallingProgress(progress: Int)
    fun updateStatusShowInstallingInfo(info: String)
    fun updateStatusShowInstallingIndeterminateProgress()
    fun updateStatusShowInstallingProgressTitle(text: String)
    fun updateStatusShowUpdateComplete()

    /**
     * Skipped commands run only if a view is attached at call time and are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showUpdateAlert()

    /**
     * The command runs exactly once, waiting for a view to attach if none is present.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSandboxAlarm(sandboxType: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSandboxList(sandboxes: ArrayList<String>, selectedsandBoxType: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAutoUpdateScheduleList(schedules: ArrayList<String>, selectedPos: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showScheduleEditor(deviceModel: DeviceModel, currentSchedule: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComponentsActivity(deviceModel: DeviceModel, currentSandbox: String?, isInternetAvailable: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openDashboard()
}
