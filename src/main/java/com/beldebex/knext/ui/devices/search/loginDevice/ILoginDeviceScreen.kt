package com.beldebex.knext.ui.devices.search.loginDevice

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods without their own annotation use this default. Only the latest call of each such method
 * is kept, and it is replayed whenever a view attaches. So showNoLoginButWithInternet reaches
 * every newly attached view again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ILoginDeviceScreen : IScreen {
    companion object {
        const val DEVICE_CID = "deviceCid"
    }

    /**
     * One-shot: if no view is attached the call waits in the queue, is delivered once, then
     * dropped, so an alert does not come back on a later attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeerMismatchAlert(deviceModel: DeviceModel, listener: Listener)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHaveInternetNoAccAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogIn()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNameError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPswError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToActivityWhatStartsAdding()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeviceNetwork(networkId : String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlert(updateVersionTitle: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceUnreachableAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlertUpdateProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeOldVersionAlert()

    /**
     * One-shot navigation: delivered once, not replayed to a later attaching view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNetworksList()

    /**
     * deviceModel may be null, and the null is delivered as passed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetupScreen(deviceModel: DeviceModel?)

    fun showNoLoginButWithInternet()

    /**
     * The queued alert command holds this listener until the alert has been delivered.
     */
    interface Listener {
        fun onPositive()
    }
}
