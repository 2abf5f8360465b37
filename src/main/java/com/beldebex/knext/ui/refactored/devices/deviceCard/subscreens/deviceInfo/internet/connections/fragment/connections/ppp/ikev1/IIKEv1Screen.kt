/*
 * Defines the calls a presenter makes on the IKEv1 connection screen: field setters, a schedule
 * dialog and editor, traffic stats and a delete-interface alert, plus the calls inherited from the
 * save-button base screen. The annotations choose how the view state queues each call for views
 * that attach later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for every method here that has no annotation of its own: the call is queued until it has
 * been delivered to a view once, then dropped.
 */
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

    fun setMtu(mtu: String)
    fun setTcpMssSate(enabled: Boolean)

    fun showScheduleDialog(schedules: List<String>, selected: Int)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStringStringStat(stat: Map<String, String>)

    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun showDeleteInterfaceAlert()

    /**
     * Has an empty default body, so a view need not implement it; it shares the
     * DeleteInterfaceAlert tag with showDeleteInterfaceAlert.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun hideDeleteInterfaceAlert() {}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)
}
