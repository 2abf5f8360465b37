/*
 * Declares the view contract for the UDP proxy settings screen, with setters for the port,
 * timeout, renew interval, interface and busy-port fields, plus a picker dialog.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Methods without their own annotation are delivered once and then dropped. Those marked
 * AddToEndSingle keep only their latest call, which is replayed to a re-attached view.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IUdpProxyScreen : INewBaseFragmentWithSaveButtonScreen{

    fun setActive(enabled: Boolean)

    fun setPort(value: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyPortList(serviceModelList: List<ServiceModel>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDefaultPortDesc(port: String?)

    fun setTimeout(value: String?)

    fun setRenewInterval(value: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setConnectViaInterface(value: String?)

    fun showSelectConnectViaInterfaceDialog(items: List<String>?, selectedItem: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListeners()


}
