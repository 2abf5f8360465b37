/*
 * Declares the commands a presenter sends to this screen's view: active state, port, busy ports,
 * default port text, timeout, renew interval, the connect-via interface choice and an active-state
 * error, on top of the save-button base contract.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation are one-shot; those marked AddToEndSingle keep only their
 * latest call and replay it to views that attach later.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IUdpProxyScreen : INewBaseFragmentWithSaveButtonScreen {

    fun setActive(enabled: Boolean)

    fun setPort(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyPortList(serviceModelList: List<ServiceModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDefaultPortDesc(port: String)

    fun setTimeout(value: String)

    fun setRenewInterval(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setConnectViaInterface(value: String)

    fun showSelectConnectViaInterfaceDialog(items: List<String>, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()

    fun showActiveError(errorResourceToShown: Int)
}
