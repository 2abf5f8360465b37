/*
 * Defines the device-card screen contract that a presenter drives through Moxy, with each method
 * being one UI instruction. Each method's @StateStrategyType tells the view state how to treat the
 * call. AddToEndSingle keeps only the latest command of that kind and replays it when a view
 * attaches. OneExecution keeps a command until it has run once on some view. Skip drops the
 * command when no view is attached. Display data uses the first, navigation and alerts the second,
 * and the rename popup the third.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.InterfaceRxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level AddToEndSingleStrategy is the default only for a method without its own
 * annotation; every method below sets one explicitly, so the default changes nothing for them.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDeviceCardScreen : IScreen {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfo(deviceInfo: IDeviceHeaderInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDevice(device: DeviceModel)

    /**
     * Under OneExecutionStateStrategy, a call made while no view is attached is still shown once
     * on the next attach and then forgotten, so a recreated view does not reopen the alert.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRebootAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDevicesList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAlert()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFirmwareActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeerMismatchAlert(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongLoginPassword(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyAdminPasswordDialog(msgResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetPasswordDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSystemStatsData(systemInfoData: List<DataServiceManager.InfoForChart>,
                           intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTrafficStatsData(trafficDeviceData: List<InterfaceRxTxData>,
                            intervalOfTrafficUsageData: StatisticManager.Companion.Period,
                            isNeedVisualUpdate: Boolean)

    /**
     * SkipStrategy means a rename popup requested while no view is attached is lost rather than
     * queued.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showChangeNamePopup(currentName: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenuView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startInternetActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startMyNetworkActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startNetworkRulesActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startManagementActivity(deviceModel: DeviceModel,
                                deviceInfoForShown: DeviceInfoForShown)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisibility(internet: Boolean,
                      isInternetAdditionalMode: Boolean,
                      myNetwork: Boolean,
                      netRules: Boolean,
                      management: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdateAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlertUpdateProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeOldVersionAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCmdActivity(deviceModel: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startDesignItemsActivity()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setKeenDnsVisibility(isVisible: Boolean)

    /**
     * No method here reverses this or the other hide calls. As AddToEndSingle commands they are
     * replayed on each reattach, so once hidden the section stays hidden for the life of the view
     * state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideTrafficStats()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideFailSafe()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideTrafficStatsLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSystemStatsLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNetworks()
}
