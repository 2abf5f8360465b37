/*
 * Declares the calls a presenter makes on the IKEv1 connection screen: field values, switch
 * states, schedule picking and editing, a delete-interface alert, traffic statistics and an
 * unsaved-data alert. The annotation on the interface makes one-execution delivery the default, so
 * methods without their own annotation reach the view once and are not replayed afterwards.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

@StateStrategyType(OneExecutionStateStrategy::class)
interface IIKEv1Screen : INewBaseFragmentWithSaveButtonScreen {

    fun setActiveState(active: Boolean)

    fun setForInternetState(enabled: Boolean)

    fun setConnectionName(connectionName: String)

    fun setServerAddress(address: String)

    fun setUsername(username: String)

    fun setPassword(password: String)

    fun setSecretKey(secretKey: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)

    fun setTcpMssSate(enabled: Boolean)

    fun showScheduleDialog(schedules: List<String>, selected: Int)

    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    /**
     * Shares the tag DeleteInterfaceAlert with hideDeleteInterfaceAlert, so the strategy sees show
     * and hide as one group.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()

    /**
     * The empty default body means a view that does not override it ignores the call.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showDataNotSavedAlert()

}
