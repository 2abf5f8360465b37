/*
 * Declares what a presenter can tell the IKEv2 connection screen to do, on top of the base
 * save-button screen. The strategy annotations decide how the matching queue in
 * IIKEv2Screen$$State keeps each call while views come and go.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets the default for every method here with no annotation of its own. Such calls are queued
 * until delivered to one view, then discarded.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIKEv2Screen : INewBaseFragmentWithSaveButtonScreen {
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setStringStringStat(stat: Map<String, String>)
    fun setActiveState(active: Boolean)
    fun startSelectConfigFile()
    fun startSelectCertFile()
    fun setForInternetState(enabled: Boolean)
    fun setConnectionName(connectionName: String)
    fun setServerAddress(address: String)
    fun setUsername(username: String)
    fun setPassword(password: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setSchedule(schedule: String)
    fun setTcpMssSate(enabled: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setCertificate(cert: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun showCertificateError(msg: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun hideCertificateError()
    fun setMtu(mtu: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setDeleteCertificateFileVisibility(visible: Boolean)
    fun showScheduleDialog(schedules: List<String>, selected: Int)
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun registerDataChangeListeners()

    /**
     * An explicit shared tag makes show and hide fill one tag slot, instead of each using its own
     * method name.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()
    /**
     * Has an empty default body, so implementers may leave it out. The call is still queued and
     * replayed under the shared tag.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {}
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setStatVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class) fun setStat(rx: String, tx: String)
}
