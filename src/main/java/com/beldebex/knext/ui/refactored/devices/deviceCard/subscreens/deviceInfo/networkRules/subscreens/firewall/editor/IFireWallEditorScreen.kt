/*
 * Declares the view side of a firewall rule editor for the Moxy MVP library, so a presenter drives
 * the screen only through these calls and a view state can queue them while no view is attached.
 * The annotation on the interface gives every method without its own annotation
 * AddToEndSingleStrategy: the latest call of each kind is kept and replayed to a newly attached
 * view. Each list setter takes the full list and a selected index, runs once, and is paired with a
 * single-value setter that is kept for replay. The visibility and error setters each address one
 * field, and showData carries all text fields at once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import com.beldebex.knext.ui.base.IScreen

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFireWallEditorScreen : IScreen {
    override fun showTitle(title: String)
    /**
     * One-execution: the protocol list is delivered once and then dropped from the queue, so a
     * view attached afterwards gets only the last setSelectedProtocol value, not the list.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setProtocols(protocolNames: ArrayList<String>, selected: Int)
    fun setSelectedProtocol(protocol: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setSchedules(scheduleNames: ArrayList<String>, selected: Int)
    fun setSelectedSchedule(schedule: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setPositions(positions: ArrayList<String>, selected: Int)
    fun setSelectedPosition(pos: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setIFaceList(iFaces: ArrayList<String>, selected: Int)
    fun setSelectedIFace(iFace: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setActionList(actions: ArrayList<String>, selected: Int)
    fun setSelectedAction(action: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setSelectedSourceAddressList(list: ArrayList<String>, selected: Int)
    fun setSelectedSourceAddress(sourceAddress: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setSelectedDstAddressList(list: ArrayList<String>, selected: Int)
    fun setSelectedDstAddress(dstAddress: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setSrcPortNumberList(list: ArrayList<String>, selected: Int)
    fun setSelectedSrcPortNumber(src: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setDstPortNumberList(list: ArrayList<String>, selected: Int)

    /**
     * Skip strategy: the call is not queued, so if no view is attached at that moment the schedule
     * editor is not opened and is not replayed later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showScheduleEditor(currentSchedule: String)

    fun setSelectedDstPortNumber(dst: String)

    /**
     * Each visibility setter is its own queued entry, so on reattach every field's last visibility
     * is restored independently of the others.
     */
    fun setIFaceListVisibility(visible: Boolean)
    fun setPositionsVisibility(visible: Boolean)
    fun setSrcIpVisibility(visible: Boolean)
    fun setSrcMaskVisibility(visible: Boolean)
    fun setDstIpVisibility(visible: Boolean)
    fun setDstMaskVisibility(visible: Boolean)
    fun setSrcPortVisibility(visible: Boolean)
    fun setDstPortVisibility(visible: Boolean)
    fun setSrcPortValueVisibility(visible: Boolean)
    fun setSrcPortRangeVisibility(visible: Boolean)
    fun setDstPortValueVisibility(visible: Boolean)
    fun setDstPortRangeVisibility(visible: Boolean)

    /**
     * One call carries the switch state and all ten text values, eleven in all; a later call
     * replaces the earlier one in the queue, so every value must be passed each time, not only the
     * changed ones.
     */
    fun showData(swStatus: Boolean,
                 etSourceAddressIp: String,
                 etSourceAddressMask: String,
                 etDestinationAddressIp: String,
                 etDestinationAddressMask: String,
                 etSourcePortValue: String,
                 etSourcePortRangeFrom: String,
                 etSourcePortRangeTo: String,
                 etDestinationPortValue: String,
                 etDestinationPortRangeFrom: String,
                 etDestinationPortRangeTo: String)

    fun clearErrors()

    /**
     * Each error setter takes a resource id and is queued apart from clearErrors, so after
     * reattach errors and the clear replay in the order they were last called.
     */
    fun showSrcAddressIpError(resId: Int)
    fun showSrcAddressMaskError(resId: Int)
    fun showDstAddressIpError(resId: Int)
    fun showDstAddressMaskError(resId: Int)
    fun showSrcPortError(resId: Int)
    fun showSrcPortFromError(resId: Int)
    fun showSrcPortToError(resId: Int)
    fun showDstPortError(resId: Int)
    fun showDstPortFromError(resId: Int)
    fun showDstPortToError(resId: Int)

    /**
     * Kept for replay, so a recreated view shows or hides the remove button as last set, while the
     * alert below is shown at most once per call.
     */
    fun setRemoveRuleBtnVisibility(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRemoveRuleAlert()

    /**
     * These three are queued like plain setters, so a newly attached view receives the listener
     * setup and the last change status again.
     */
    fun setDataChangeListeners()
    fun onDataChanged()
    fun setUnchangedDataStatus()

    fun setDescription(description: String)
    fun setDescriptionVisibility(isVisible: Boolean)

    /**
     * Each constant's value is the same string as its own name.
     */
    companion object {
        const val ACCESS_LIST_ITEM = "ACCESS_LIST_ITEM"
        const val RULE_POSITION = "RULE_POSITION"
        const val TOTAL_RULES_COUNT = "TOTAL_RULES_COUNT"
        const val IFACE_LIST = "IFACE_LIST"
    }
}
