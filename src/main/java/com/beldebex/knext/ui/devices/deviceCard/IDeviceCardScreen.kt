/*
 * Declares the device card screen's commands for Moxy's MVP view state, and gives each method a
 * state strategy that decides whether a call is kept for views that attach later. A presenter
 * calls these methods on the view state, which forwards them to the attached views and then keeps
 * or drops each call according to its strategy. Almost every method here uses OneExecution. A call
 * made while no view is attached waits in the queue, runs once on the next attach, and is then
 * removed.
 */
package com.beldebex.knext.ui.devices.deviceCard

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * Every method declared below names its own strategy, so this interface-level default is
 * overridden for each of them.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDeviceCardScreen: IScreen {
    /**
     * Under OneExecution a recreated view does not receive these flags again after their first
     * delivery, so the new view gets them only if this method is called again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVisibility(internet: Boolean, myNetwork: Boolean, netRules: Boolean, management: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startInternetActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startMyNetworkActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startManagementActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startNetworkRulesActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFirmwareActivity(deviceModel: DeviceModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInfo(deviceInfo: IDeviceHeaderInfo)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDevice(device: DeviceModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDevicesList()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRebootAlert()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAlert()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSystemStatsData(systemInfoData: List<DataServiceManager.InfoForChart>, intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData)

    /**
     * Each call made while no view is attached is queued separately, so all of them are replayed
     * in order on attach, not just the latest one.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfTrafficUsageData: StatisticManager.Companion.Period, isNeedVisualUpdate: Boolean)

    /**
     * SkipStrategy keeps no record of the call: it reaches only the views attached at that moment
     * and is lost otherwise.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showChangeNamePopup(currentName : String)
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long)
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenuView()
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateAlert()
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlertUpdateProgress()
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeOldVersionAlert()
    
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCmdActivity(deviceModel: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetPasswordDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyAdminPasswordDialog(msgResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongLoginPasswordAlert()

    /**
     * Both callbacks are held inside the queued command until a view receives it, so they stay
     * referenced while no view is attached.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeerMismatchAlert(
        currentLoginDevice: DeviceModel,
        onPositiveClickListener: () -> Unit,
        onNegativeClickListener: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setKeenDnsVisibility(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideTrafficStats()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideFailSafe()
}
