/*
 * Declares the L2TP connection screen's view methods and, through Moxy StateStrategyType
 * annotations, how each call is kept for views that attach later. The companion state class builds
 * its commands with the strategies and tags given here.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Methods without their own annotation, such as setActiveState, setDns and the dialog methods, use
 * OneExecutionStateStrategy from this interface-level default.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface L2TPScreen : INewBaseFragmentWithSaveButtonScreen {
    /**
     * The explicit annotation repeats the interface default, so removing it would not change the
     * strategy.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setActiveVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDescriptionVisibility(visible: Boolean)

    fun setActiveState(active: Boolean)

    fun setForInternetState(enabled: Boolean)

    fun setConnectionName(connectionName: String)

    fun setServerAddress(address: String)

    fun setUsername(username: String)

    fun setPassword(password: String)

    /**
     * Without a tag argument, the annotation's tag is the method name, here setAuthAlgorithm.
     */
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
     * Callers using this interface may leave out any DNS argument. Each omitted one is passed as
     * an empty string.
     */
    fun setDns(
        dnsOne: String = "",
        dnsTwo: String = "",
        dnsThree: String = ""
    )

    fun setMtu(mtu: String)

    fun setIpv6cpState(enabled: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpv6cpStateVisibility(visible: Boolean)

    fun setTcpMssSate(enabled: Boolean)

    fun showScheduleDialog(schedules: List<String>, selected: Int)

    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    /**
     * Shares the explicit tag DeleteInterfaceAlert with hideDeleteInterfaceAlert.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun showDeleteInterfaceAlert()

    /**
     * Has an empty default body, so implementers do not have to override it. Calls still pass
     * through the state queue.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun hideDeleteInterfaceAlert() {
    }

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    /**
     * Has no annotation, so it uses OneExecutionStateStrategy and is not repeated after it has
     * been applied.
     */
    fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int)
    fun showConnectViaDialog(viaList: List<String>, selected: Int)
    fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showDataNotSavedAlert()
}
