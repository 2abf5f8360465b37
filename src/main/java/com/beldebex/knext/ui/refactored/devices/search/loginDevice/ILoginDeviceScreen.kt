/*
 * Declares the calls a login-device presenter can make on its screen. The class-level annotation
 * gives every call without its own annotation AddToEndSingleStrategy, so the latest such command
 * is replayed to a view that attaches later. Calls marked OneExecutionStateStrategy run once and
 * are then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ILoginDeviceScreen : IScreen {

    /**
     * Uses the class default strategy, so the last setup screen requested is shown again whenever
     * a view reattaches.
     */
    fun showSetupScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogIn()

    fun showNoLoginButWithInternet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEula(title: String, text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDpn(title: String, text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeerMismatchAlert(deviceModel: DeviceModel, listener: Listener)

    /**
     * Handed to the screen with showPeerMismatchAlert so a confirmation can be reported back
     * through onPositive.
     */
    interface Listener {
        fun onPositive()
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeviceNetwork(networkId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeOldVersionAlert()

    fun openNetworksList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlertUpdateProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOldVersionAlert(updateVersionTitle: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceUnreachableAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHaveInternetNoAccAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToActivityWhatStartsAdding()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNameError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPswError(resId: Int)

    /**
     * Kept in the replay queue, unlike the one-shot name and password errors, so a re-created view
     * gets the hidden-error state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideError()

    fun setError(resId: Int)
}
