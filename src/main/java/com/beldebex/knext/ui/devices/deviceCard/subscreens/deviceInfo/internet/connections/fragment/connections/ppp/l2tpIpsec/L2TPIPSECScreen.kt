/*
 * Declares the calls a presenter can make on the L2TPIPSECScreen on top of
 * INewBaseFragmentWithSaveButtonScreen, and tells Moxy how each call is kept for views that attach
 * later. Methods without their own annotation use the interface-level OneExecutionStateStrategy.
 * Annotated methods use AddToEndSingleTagStrategy, tagged by the method name unless a tag is
 * given.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface L2TPIPSECScreen: INewBaseFragmentWithSaveButtonScreen {

    fun setActiveState(active : Boolean)

    fun setForInternetState(enabled: Boolean)

    fun setConnectionName(connectionName: String)

    fun setServerAddress(address: String)

    fun setUsername(username: String)

    fun setPassword(password: String)

    fun setSecretKey(secretKey: String)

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
     * The empty-string defaults let callers pass one or two servers; setDns("x") means "x", "",
     * "".
     */
    fun setDns(dnsOne: String = "", dnsTwo: String = "", dnsThree: String = "")

    fun setMtu(mtu: String)

    fun setIpv6cpState(enabled: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setIpv6cpStateVisibility(visible: Boolean)

    fun setTcpMssSate(enabled: Boolean)

    fun showScheduleDialog(schedules : List<String>,selected : Int)

    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule : String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    /**
     * The explicit tag is shared with hideDeleteInterfaceAlert, so the two methods are keyed
     * together instead of by their own names.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert",value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()

    /**
     * Has an empty default body, so a view that does not override it ignores the call, while the
     * command still takes the shared tag slot.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert",value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert(){}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx : String)

    fun showAuthAlgorithmDialog(algorithmList:List<String>,selected:Int)

    fun showConnectViaDialog(viaList:List<String>,selected:Int)

    fun showIpConfigurationDialog(ipConfigurations:List<String>,selected:Int)

    fun showDataNotSavedAlert()
}
