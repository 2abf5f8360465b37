/*
 * Declares the view contract that a Moxy presenter drives for the port-forwarding rule editor:
 * selector lists with a selected index, field visibility, field values, per-field validation
 * errors, change status and the delete confirmation. Calls made through it are recorded by the
 * matching view state class, so a view that attaches later can be brought to the last shown state.
 * Each method's own strategy annotation, or else the interface default, decides whether a call is
 * kept, replaced, delivered once or dropped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

import java.util.ArrayList

/**
 * Methods without their own annotation use this strategy, so a repeated call such as showProtocol
 * replaces its earlier queued call and only the latest one is replayed to a newly attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IPortForwardingEditorScreen: IScreen {

    /**
     * Lists paired with an index are delivered once rather than kept for replay; the index refers
     * to a position in the list passed in the same call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInputValues(values: ArrayList<String>, selection: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOutputValues(values: ArrayList<String>, selection: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToHostTypeValues(values: ArrayList<String>, selection: Int)
    /**
     * Has no annotation, so it falls under the interface default and the last shown name is kept.
     */
    fun showScheduleName(name: String)
    /**
     * Opening the schedule editor is stored nowhere, so a call made while no view is attached is
     * lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showScheduleEditor(currentSchedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProtocols(protocolNames: ArrayList<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSchedules(scheduleNames: ArrayList<String>, selected: Int)

    fun setInputIpVisibility(visible:Boolean)
    fun setInputMaskVisibility(visible:Boolean)
    fun setToHostIpVisibility(visible:Boolean)
    fun setToHostNameVisibility(visible:Boolean)
    fun setRemoveRuleBtnVisibility(visible: Boolean)
    fun setPortVisibility(visible:Boolean)
    fun setPortTypeSelectorVisibility(visible: Boolean)
    fun setPortFromValueVisibility(visible: Boolean)
    fun setPortToValueVisibility(visible: Boolean)
    fun setPortToValue(portNumber: String)
    fun setPortRangeVisibility(visible: Boolean)
    fun setPortRuleType(isSingle: Boolean)

    /**
     * Sets the switch and all text fields in one call, so a replay restores them together from a
     * single call.
     */
    fun showData(swStatus: Boolean, etDesc: String,
                 etInputIp: String, etInputMask: String,
                 etToHostIp: String, etUnregisteredDeviceName: String,
                 etPortFromValue: String, etPortToValue: String,
                 etPortRangeFrom: String, etPortRangeTo: String)
    fun showInputIface(iFace: String)
    fun showOutputHost(host: String)
    fun showToHostTypeHost(type: String)
    fun showProtocol(protocol: String)

    fun showErrorInputIp(resId: Int)
    fun showErrorInputMask(resId: Int)
    fun showErrorToHostIp(resId: Int)
    fun showErrorToHostName(resId: Int)
    fun showErrorPortFrom(resId: Int)
    fun showErrorPortTo(resId: Int)
    fun showErrorPortRangeFrom(resId: Int)
    fun showErrorPortRangeTo(resId: Int)
    fun clearErrors()
    fun showRemoveRuleAlert()
    fun onDataChanged()
    fun setUnchangedDataStatus()
    override fun showTitle(title: String)

    /**
     * Key strings whose values equal their names.
     */
    companion object {
        const val IFACE_LIST = "IFACE_LIST"
        const val RULE_FOR_EDIT = "RULE_FOR_EDIT"
    }
}
