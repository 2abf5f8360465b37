/*
 * Declares the firmware screen's view methods on top of IScreen. Each method carries a Moxy
 * strategy, and the command classes in IFirmwareScreen$$State are built with the same strategies.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem

/**
 * The interface-level annotation gives AddToEndSingleStrategy to every method below without its
 * own annotation, so setData through updateStatusShowUpdateComplete keep their latest call for
 * replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFirmwareScreen : IScreen {

    fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>)

    fun updateAdapterData(position: Int)

    fun showChangeLog(version: String?, changeLog : String)

    fun closeUpdateProgress()

    fun updateStatusShowInstallingProgress(progress: Int)

    fun updateStatusShowInstallingInfo(info: String)

    fun updateStatusShowInstallingIndeterminateProgress()

    fun updateStatusShowInstallingProgressTitle(text: String)

    fun updateStatusShowUpdateComplete()

    /**
     * SkipStrategy methods reach only views attached at call time. OneExecutionStateStrategy
     * methods wait for a view and run once.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showUpdateAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSandboxAlarm(sandboxType: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSandboxList(sandboxes: ArrayList<String>, selectedsandBoxType: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAutoUpdateScheduleList(schedules: ArrayList<String>, selectedPos: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComponentsActivity(deviceModel: DeviceModel, currentSandbox: String)

    @StateStrategyType(SkipStrategy::class)
    fun openDashboard()

}
