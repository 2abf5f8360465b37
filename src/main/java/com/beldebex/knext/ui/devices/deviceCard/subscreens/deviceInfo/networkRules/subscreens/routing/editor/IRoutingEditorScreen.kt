/*
 * Declares the editor screen's view contract, which its view state class implements by queueing
 * and forwarding each call. The interface-level annotation makes AddToEndSingleStrategy the
 * default, so most calls are kept for replay. Four methods override it with
 * OneExecutionStateStrategy and run only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.base.IScreen
import java.util.ArrayList

/**
 * Applies to every method here without its own annotation, so each such call keeps its newest
 * value for replay to a view attaching later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IRoutingEditorScreen: IScreen {

    override fun showTitle(title: String)

    fun setVisibilityHost(visible: Boolean)
    fun setVisibilityGateway(visible: Boolean)
    fun setVisibilityNetwork(visible: Boolean)
    fun setVisibilityMask(visible: Boolean)
    fun setVisibilityAuto(visible: Boolean)

    /**
     * One-execution here: list setters, the remove alert and listener setup are not replayed once
     * delivered.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIFaceListNames(iFaceNames: ArrayList<String>, selected: Int)
    fun showSelectedIFace(name: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSourceAddressNames(names: ArrayList<String>, selected: Int)
    fun showSelectedSourceAddressName(name: String)

    fun showData(etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean)

    fun showErrorHost(resId: Int)
    fun showErrorNetwork(resId: Int)
    fun showErrorMask(resId: Int)
    fun showErrorGateway(resId: Int)
    fun clearErrors()

    fun setGatewayValidation(rules: Int)
    fun setGatewayIpInNetValidation(address: String, mask: String)
    fun setGatewayIpInNetsValidation(list: ArrayList<OneInterface>)

    fun setRemoveRuleBtnVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRemoveRuleAlert()

    fun onDataChanged()
    fun setUnchangedDataStatus()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataChangeListeners()

    /**
     * String constants whose values equal their own names, reachable without an instance of the
     * screen.
     */
    companion object {
        const val ROUTING_MODEL = "ROUTING_MODEL"
        const val IFACE_LIST = "IFACE_LIST"
    }
}
