/*
 * Declares what a firewall rule editor view must handle: option lists sent with a chosen index,
 * single selected values, field visibility flags, the text of all fields at once, per-field
 * errors, and tracking of unsaved edits. The class-level annotation makes the library queue every
 * call with AddToEndSingleStrategy, so the latest call of each method is replayed to a view that
 * attaches later. Methods marked OneExecutionStateStrategy are delivered once. showScheduleEditor
 * uses SkipStrategy, so it is dropped if no view is attached.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IFireWallEditorScreen : IScreen {
    /**
     * Each key's value is the same text as the key's name.
     */
    companion object {
        const val TOTAL_RULES_COUNT = "TOTAL_RULES_COUNT"
        const val RULE_POSITION = "RULE_POSITION"
        const val IFACE_LIST = "IFACE_LIST"
        const val ACCESS_LIST_ITEM = "ACCESS_LIST_ITEM"
    }

    /**
     * Declared again here so that this interface's strategy annotation applies to it. The state
     * class queues it with AddToEndSingleStrategy, so a later view gets the latest title.
     */
    override fun showTitle(title: String)
    fun setDescription(description: String)
    fun setDescriptionVisibility(isVisible: Boolean)
    /**
     * List setters are delivered once. After a view has received a list, a later attach does not
     * get it again, but the matching single-value setter below is replayed.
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
    fun setSelectedDstPortNumber(dst: String)

    /**
     * With SkipStrategy the request is never queued. If no view is attached at the moment of the
     * call, it is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showScheduleEditor(currentSchedule: String)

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
     * All eleven values arrive in one call. A replay restores the switch and every text field
     * together from the latest call.
     */
    fun showData(
        swStatus: Boolean,
        etSourceAddressIp: String, etSourceAddressMask: String,
        etDestinationAddressIp: String, etDestinationAddressMask: String,
        etSourcePortValue: String, etSourcePortRangeFrom: String, etSourcePortRangeTo: String,
        etDestinationPortValue: String, etDestinationPortRangeFrom: String, etDestinationPortRangeTo: String
    )

    /**
     * clearErrors and each show...Error method are queued as separate commands. On replay they run
     * in the order of their latest calls, so an error shown after clearErrors is still shown.
     */
    fun clearErrors()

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

    fun setRemoveRuleBtnVisibility(visible: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRemoveRuleAlert()
    fun setDataChangeListeners()
    fun onDataChanged()
    fun setUnchangedDataStatus()
}
