/*
 * Defines the screen contract a presenter drives while a port forwarding rule is edited: pickers
 * with their lists, field visibility, field texts, per-field errors, change status and a
 * remove-rule alert. The strategy on the interface applies to every method without its own
 * annotation, so only the newest call of each is kept and replayed to a view that attaches later.
 * The list setters run once, and the schedule editor request is skipped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import com.beldebex.knext.ui.base.IScreen
import java.util.ArrayList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation inherit this strategy, and that includes the showTitle
 * override at the end.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IPortForwardingEditorScreen : IScreen {

    companion object {
        /**
         * Each key string equals its constant name; both are shared string keys and hold no data
         * themselves.
         */
        const val RULE_FOR_EDIT = "RULE_FOR_EDIT"
        const val IFACE_LIST = "IFACE_LIST"
    }

    /**
     * One-shot: the list and the selected index reach the next attached view once and are then
     * dropped. A view created later gets them only if the presenter calls again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProtocols(protocolNames: ArrayList<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSchedules(scheduleNames: ArrayList<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInputValues(values: ArrayList<String>, selection: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOutputValues(values: ArrayList<String>, selection: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToHostTypeValues(values: ArrayList<String>, selection: Int)

    fun showScheduleName(name: String)

    /**
     * Under skip, a call made while no view is attached is lost rather than queued, so the editor
     * never opens late.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showScheduleEditor(currentSchedule: String?)

    fun setInputIpVisibility(visible: Boolean)
    fun setInputMaskVisibility(visible: Boolean)

    fun setToHostIpVisibility(visible: Boolean)
    fun setToHostNameVisibility(visible: Boolean)

    fun setRemoveRuleBtnVisibility(visible: Boolean)

    fun setPortVisibility(visible: Boolean)
    fun setPortTypeSelectorVisibility(visible: Boolean)
    fun setPortFromValueVisibility(visible: Boolean)
    fun setPortToValueVisibility(visible: Boolean)
    fun setPortToValue(portNumber: String)
    fun setPortRangeVisibility(visible: Boolean)
    fun showData(
        swStatus: Boolean, etDesc: String, etInputIp: String, etInputMask: String,
        etToHostIp: String, etUnregisteredDeviceName: String,
        etPortFromValue: String, etPortToValue: String,
        etPortRangeFrom: String, etPortRangeTo: String
    )

    fun showInputIface(iFace: String)
    fun showOutputHost(host: String)
    fun showToHostTypeHost(type: String?)
    fun showProtocol(protocol: String)

    fun setPortRuleType(isSingle: Boolean)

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
}
