/*
 * Declares the calls a presenter makes on the routing-rule editor screen, and through annotations
 * decides how the view state keeps each call. The interface-level strategy keeps the latest call
 * of each method for replay. The four methods marked one-execution are delivered once and then
 * dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.base.IScreen

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default applies to every method here without its own annotation. A newer call of the same
 * method replaces the older one and is replayed to each view that attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IRoutingEditorScreen : IScreen {
    fun setVisibilityHost(visible: Boolean)
    fun setVisibilityGateway(visible: Boolean)
    fun setVisibilityNetwork(visible: Boolean)
    fun setVisibilityMask(visible: Boolean)
    fun setVisibilityAuto(visible: Boolean)
    fun setVisibilityExclusive(visible: Boolean)
    fun setExclusive(checked: Boolean)
    /**
     * Overrides the default so the list is delivered once rather than replayed on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIFaceListNames(iFaceNames: java.util.ArrayList<String>, selected: Int)
    fun showSelectedIFace(name: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSourceAddressNames(names: java.util.ArrayList<String>, selected: Int)
    fun showSelectedSourceAddressName(name: String)
    fun showData(etDescription: String, etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean)
    fun showErrorHost(resId: Int)
    fun showErrorNetwork(resId: Int)
    fun showErrorMask(resId: Int)
    fun showErrorGateway(resId: Int)
    fun clearErrors()
    fun setGatewayValidation(rules: Int)
    fun setGatewayIpInNetValidation(address: String, mask: String)
    fun setGatewayIpInNetsValidation(list: ArrayList<OneInterfaceNetworkPart>)
    fun setRemoveRuleBtnVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRemoveRuleAlert()
    fun onDataChanged()
    fun setUnchangedDataStatus()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDataChangeListeners()
    /**
     * ShowTitleCommand uses AddToEndSingleStrategy, the same as this interface's default.
     */
    override fun showTitle(title: String)

    companion object {
        const val ROUTING_MODEL = "ROUTING_MODEL"
        const val IFACE_LIST = "IFACE_LIST"
    }
}
