/*
 * Moxy view contract for this screen, extending IScreen with three view events;
 * AddToEndSingleStrategy on the interface is the default, and each of the three events overrides
 * it.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IFindRemoteDeviceScreen: IScreen {

    companion object {
        const val RQ_LOGIN = 0
    }

    /**
     * One-shot: the view state drops this call once a view has handled it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceNotFound()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openConnectDeviceScreen(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAlertEmptyPassword()
}
