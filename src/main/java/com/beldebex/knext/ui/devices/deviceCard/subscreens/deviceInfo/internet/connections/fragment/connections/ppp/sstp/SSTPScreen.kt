/*
 * Declares the operations a presenter can perform on the SSTP connection screen, together with the
 * Moxy strategy each one uses. Methods without their own annotation use the interface-level
 * OneExecutionStateStrategy, and annotated methods use AddToEndSingleTagStrategy.
 * SSTPScreen$$State implements this interface and builds one command per method with the same tag
 * and strategy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * This default applies to every method that has no annotation of its own.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SSTPScreen : INewBaseFragmentWithSaveButtonScreen {
    fun setActiveState(active: Boolean)
    fun setForInternetState(enabled: Boolean)
    fun setConnectionName(connectionName: String)
    fun setServerAddress(address: String)
    fun setUsername(username: String)
    fun setPassword(password: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setAuthAlgorithm(algorithm: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setConnectVia(via: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpConfigurationType(type: String)
    fun setIpConfigurationAddress(address: String)
    fun setIpConfigurationRemoteAddress(remoteAddress: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpConfigurationAddressVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpConfigurationRemoteAddressVisibility(visible: Boolean)
    /**
     * Defaults let callers leave out DNS values; they are filled in at the call site, so
     * implementations always receive three strings.
     */
    fun setDns(dnsOne :String = "", dnsTwo :String = "", dnsThree: String = "")
    fun setMtu(mtu: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpv6cpStateVisibility(visible: Boolean)
    fun setIpv6cpState(enabled: Boolean)
    fun setTcpMssSate(enabled: Boolean)
    fun showScheduleDialog(schedules: List<String>, selected: Int)
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()
    /**
     * The explicit tag makes this method and hideDeleteInterfaceAlert share one tag, instead of
     * each being tagged by its own name.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()
    /**
     * The empty default body means a view that does not override this method ignores it, while the
     * state class still records and forwards the call.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {}
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)
    fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int)
    fun showConnectViaDialog(viaList: List<String>, selected: Int)
    fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int)
    fun showDataNotSavedAlert()
}
