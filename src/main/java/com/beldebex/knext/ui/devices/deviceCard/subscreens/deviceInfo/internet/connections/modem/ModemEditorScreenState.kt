/*
 * Stands between a presenter and the modem editor views: every screen call is first recorded as a
 * command object in a queue, then forwarded to each currently attached view, so a view that
 * attaches later can be brought up to date by replaying the queue. Each method follows the same
 * three steps, beforeApply, a loop over mViews, then afterApply, and differs only in the command
 * class it builds and the strategy that class names. Add-to-end-single commands keep just the
 * newest call per command class and are replayed on every attach. One-execution commands stay
 * queued only until they have been delivered once, and are then removed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import java.util.ArrayList

/**
 * Presenters call these overrides in place of a view. mViewCommands, from MvpViewState, is the
 * queue shared by all methods, and mViews is the set of views attached right now; the base class
 * replays the queue to a view when it attaches, so this class only appends to the queue and
 * forwards calls.
 */
class `ModemEditorScreen$$State` : MvpViewState<ModemEditorScreen>(), ModemEditorScreen {
    override fun initScanNetworkComponent(
        deviceModel: DeviceModel,
        ifaceName: String
    ) {
        // Captures the arguments so the call can be repeated later against a view that is not
        // attached yet.
        val command = InitScanNetworkComponentCommand(deviceModel, ifaceName)
        // Runs the strategy's queueing rule before any view sees the call: under
        // add-to-end-single, an older InitScanNetworkComponentCommand already in the queue is
        // removed and this one is appended, so the queue holds at most one command of this class.
        mViewCommands.beforeApply(command)

        // With no view attached the call ends here, after it was queued, and the attach replay
        // delivers it later. Returning early also skips afterApply, which matters for
        // one-execution commands: they must stay queued until some view has actually received
        // them.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same call; with two views attached, both are initialised
        // with the same deviceModel and ifaceName.
        for (screen in mViews) {
            screen.initScanNetworkComponent(deviceModel, ifaceName)
        }

        // Reached only after every view returned normally; if a view method throws, this step is
        // skipped and the command stays in the queue. Under add-to-end-single, afterApply leaves
        // the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the device and interface name for replay, under the tag initScanNetworkComponent, so a
     * reattached view is initialised again with the last pair passed in.
     */
    inner class InitScanNetworkComponentCommand(val deviceModel: DeviceModel,
                                                        val ifaceName: String)
        : ViewCommand<ModemEditorScreen>("initScanNetworkComponent", AddToEndSingleStrategy::class.java) {

        /**
         * Called by the base class during replay for one view at a time, unlike the loop above,
         * which covers all views attached at call time.
         */
        override fun apply(screen: ModemEditorScreen) {
            screen.initScanNetworkComponent(deviceModel, ifaceName)
        }
    }

    /**
     * Only the latest visibility survives in the queue: calling with true and then false leaves
     * just the false command, so a view attaching afterwards starts hidden.
     */
    override fun setScanNetworkVisibleStatus(isVisible: Boolean) {
        val command = SetScanNetworkVisibleStatusCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setScanNetworkVisibleStatus(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A separate command class from SetScanNetworkEnabledStatusCommand, so the visibility and
     * enabled states are kept side by side and neither replaces the other.
     */
    inner class SetScanNetworkVisibleStatusCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setScanNetworkVisibleStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setScanNetworkVisibleStatus(isVisible)
        }
    }

    /**
     * Same flow as visibility. For example, enabled false, then visible true, then enabled true
     * leaves the queue as [visible true, enabled true], because the older enabled entry is removed
     * and the new one is appended.
     */
    override fun setScanNetworkEnabledStatus(isEnabled: Boolean) {
        val command = SetScanNetworkEnabledStatusCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setScanNetworkEnabledStatus(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed on each attach with the last isEnabled passed in.
     */
    inner class SetScanNetworkEnabledStatusCommand(val isEnabled: Boolean)
        : ViewCommand<ModemEditorScreen>("setScanNetworkEnabledStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setScanNetworkEnabledStatus(isEnabled)
        }
    }

    /**
     * One-execution: the full profile, the country and operator lists and their selected positions
     * go out as a single event. If no view is attached, the event waits in the queue, is handed to
     * the first view that attaches, and is then removed.
     */
    override fun setModemData(
        profile: ModemManagerProfile,
        countryList: ArrayList<String>,
        operatorList: ArrayList<String>,
        countryPos: Int,
        operatorPos: Int
    ) {
        // All five arguments are kept together in one command, so a replay applies the same
        // profile, lists and positions in one call rather than mixing values from different calls.
        val command = SetModemDataCommand(
            profile,
            countryList,
            operatorList,
            countryPos,
            operatorPos
        )
        // The one-execution beforeApply appends without removing anything, so two calls made while
        // no view is attached are both delivered, in call order, on the next attach.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            // The named arguments follow the interface parameter order, so this call matches a
            // positional one.
            screen.setModemData(profile = profile, countryList = countryList, operatorList = operatorList, countryPos = countryPos, operatorPos = operatorPos)
        }

        // Removes this command from the queue now that the attached views have it, so a recreated
        // view does not receive the same profile a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the references that were passed in and takes no copy, so whatever countryList and
     * operatorList hold at delivery time is what the view receives.
     */
    inner class SetModemDataCommand(val profile: ModemManagerProfile,
                                        val countryList: ArrayList<String>,
                                        val operatorList: ArrayList<String>,
                                        val countryPos: Int,
                                        val operatorPos: Int)
        : ViewCommand<ModemEditorScreen>("setModemData", OneExecutionStateStrategy::class.java) {

        /**
         * Positional call in the order profile, countryList, operatorList, countryPos,
         * operatorPos, the same order as the constructor.
         */
        override fun apply(screen: ModemEditorScreen) {
            screen.setModemData(
                profile,
                countryList,
                operatorList,
                countryPos,
                operatorPos
            )
        }
    }

    /**
     * Add-to-end-single, so the last preset flag is restored to a view that attaches later.
     */
    override fun setPresetApn(isPreset: Boolean) {
        val command = SetPresetApnCommand(isPreset)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPresetApn(isPreset)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Independent of SetApnPresetVisibilityCommand: whether the APN preset is chosen and whether
     * the preset control is shown are queued as two separate entries.
     */
    inner class SetPresetApnCommand(val isPreset: Boolean)
        : ViewCommand<ModemEditorScreen>("setPresetApn", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPresetApn(isPreset)
        }
    }

    /**
     * One-execution, unlike most setters here: the country list is delivered once and is not
     * replayed on later attaches.
     */
    override fun setCountryList(countryList: ArrayList<String>) {
        val command = SetCountryListCommand(countryList)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setCountryList(countryList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the list reference and is removed from the queue after its first delivery.
     */
    inner class SetCountryListCommand(val countryList: ArrayList<String>)
        : ViewCommand<ModemEditorScreen>("setCountryList", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setCountryList(countryList)
        }
    }

    /**
     * Also one-execution. If both the country and operator lists are sent while no view is
     * attached, the attach replay delivers them in call order.
     */
    override fun setOperatorList(operatorList: ArrayList<String>) {
        val command = SetOperatorListCommand(operatorList)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setOperatorList(operatorList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries only the operator list; in this interface, the operator position is passed only by
     * setModemData.
     */
    inner class SetOperatorListCommand(val operatorList: ArrayList<String>)
        : ViewCommand<ModemEditorScreen>("setOperatorList", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setOperatorList(operatorList)
        }
    }

    /**
     * One-execution: operator details are pushed as an event and are not restored when the view is
     * recreated after delivery.
     */
    override fun setOperatorInfo(operatorInfo: OperatorModel) {
        val command = SetOperatorInfoCommand(operatorInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setOperatorInfo(operatorInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the OperatorModel as given, without reading any of its fields.
     */
    inner class SetOperatorInfoCommand(val operatorInfo: OperatorModel)
        : ViewCommand<ModemEditorScreen>("setOperatorInfo", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setOperatorInfo(operatorInfo)
        }
    }

    /**
     * The save confirmation is one-execution, so it fires at most once per attached view for each
     * call. A call made while no view is attached is held and reaches the next view that attaches.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments: the command class alone identifies the event.
     */
    inner class OnDataSavedCommand
        : ViewCommand<ModemEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.onDataSaved()
        }
    }

    /**
     * The error position goes out once. An error raised while no view is attached is shown when a
     * view attaches and is then removed from the queue.
     */
    override fun showErrorAt(atNumber: Int) {
        val command = ShowErrorAtCommand(atNumber)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showErrorAt(atNumber)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores atNumber unchanged; this class does no range check on it.
     */
    inner class ShowErrorAtCommand(val atNumber: Int)
        : ViewCommand<ModemEditorScreen>("showErrorAt", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showErrorAt(atNumber)
        }
    }

    /**
     * This error is add-to-end-single: it stays queued after being shown and is shown again to
     * each view that attaches later. Only another showErrorLogin call replaces it in the queue.
     */
    override fun showErrorLogin() {
        val command = ShowErrorLoginCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showErrorLogin()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Argument-free and keyed by class, so repeated calls keep exactly one entry in the queue.
     */
    inner class ShowErrorLoginCommand
        : ViewCommand<ModemEditorScreen>("showErrorLogin", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showErrorLogin()
        }
    }

    /**
     * Same rule as showErrorLogin, but in a separate queue entry, so both errors can be replayed
     * together.
     */
    override fun showErrorPassword() {
        val command = ShowErrorPasswordCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showErrorPassword()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * On replay it sits at the position of its latest call relative to the other queued commands.
     */
    inner class ShowErrorPasswordCommand
        : ViewCommand<ModemEditorScreen>("showErrorPassword", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showErrorPassword()
        }
    }

    /**
     * The latest disabled flag is kept and replayed; true then false leaves a single false entry.
     */
    override fun setBandsDisabled(isDisabled: Boolean) {
        val command = SetBandsDisabledCommand(isDisabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setBandsDisabled(isDisabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetBandsDisabledCommand(val isDisabled: Boolean)
        : ViewCommand<ModemEditorScreen>("setBandsDisabled", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setBandsDisabled(isDisabled)
        }
    }

    /**
     * The band loading indicator is restored on attach, so a view recreated while the last call
     * passed true still shows the indicator.
     */
    override fun setBandsLoadingVisibility(isVisible: Boolean) {
        val command = SetBandsLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setBandsLoadingVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetBandsLoadingVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setBandsLoadingVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setBandsLoadingVisibility(isVisible)
        }
    }

    /**
     * The UMTS FDD list kept is the latest one passed. Each of the three band lists has its own
     * command class, so one list never replaces another.
     */
    override fun setUmtsFddBandsList(list: ArrayList<Band>) {
        val command = SetUmtsFddBandsListCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setUmtsFddBandsList(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the list by reference; the view receives this same ArrayList on every replay.
     */
    inner class SetUmtsFddBandsListCommand(val list: ArrayList<Band>)
        : ViewCommand<ModemEditorScreen>("setUmtsFddBandsList", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setUmtsFddBandsList(list)
        }
    }

    /**
     * Same pattern for the LTE FDD list.
     */
    override fun setLteFddBandsList(list: ArrayList<Band>) {
        val command = SetLteFddBandsListCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setLteFddBandsList(list)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLteFddBandsListCommand(val list: ArrayList<Band>)
        : ViewCommand<ModemEditorScreen>("setLteFddBandsList", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setLteFddBandsList(list)
        }
    }

    /**
     * Same pattern for the LTE TDD list; sending it twice keeps only the second list.
     */
    override fun setLteTddBandsList(list: ArrayList<Band>) {
        val command = SetLteTddBandsListCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setLteTddBandsList(list)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLteTddBandsListCommand(val list: ArrayList<Band>)
        : ViewCommand<ModemEditorScreen>("setLteTddBandsList", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setLteTddBandsList(list)
        }
    }

    /**
     * The visibility of each band list is queued separately from its contents, so hiding a list
     * does not drop the list itself from the queue.
     */
    override fun setUmtsFddBandsListVisibility(isVisible: Boolean) {
        val command = SetUmtsFddBandsListVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setUmtsFddBandsListVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetUmtsFddBandsListVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setUmtsFddBandsListVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setUmtsFddBandsListVisibility(isVisible)
        }
    }

    /**
     * A later call with the opposite flag replaces this entry rather than adding to it.
     */
    override fun setLteFddBandsListVisibility(isVisible: Boolean) {
        val command = SetLteFddBandsListVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setLteFddBandsListVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLteFddBandsListVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setLteFddBandsListVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setLteFddBandsListVisibility(isVisible)
        }
    }

    /**
     * Replayed with the last flag; the three list visibilities are replayed in the order of their
     * latest calls.
     */
    override fun setLteTddBandsListVisibility(isVisible: Boolean) {
        val command = SetLteTddBandsListVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setLteTddBandsListVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLteTddBandsListVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setLteTddBandsListVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setLteTddBandsListVisibility(isVisible)
        }
    }

    /**
     * PLMN section visibility, PLMN code field visibility, the checked flag and the code are four
     * separate commands, each replayed with its last value.
     */
    override fun setPlmnVisibility(isVisible: Boolean) {
        val command = SetPlmnVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPlmnVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlmnVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setPlmnVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPlmnVisibility(isVisible)
        }
    }

    /**
     * Kept apart from setPlmnVisibility, so a view can be told to show the section while the code
     * field stays hidden.
     */
    override fun setPlmnCodeVisibility(isVisible: Boolean) {
        val command = SetPlmnCodeVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPlmnCodeVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlmnCodeVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setPlmnCodeVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPlmnCodeVisibility(isVisible)
        }
    }

    /**
     * The checked state is replayed on attach; this class does not link it to the code visibility,
     * so the presenter must send both.
     */
    override fun setPlmnChecked(isChecked: Boolean) {
        val command = SetPlmnCheckedCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPlmnChecked(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlmnCheckedCommand(val isChecked: Boolean)
        : ViewCommand<ModemEditorScreen>("setPlmnChecked", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPlmnChecked(isChecked)
        }
    }

    /**
     * The code string is passed through unchanged, including an empty string.
     */
    override fun setPlmnCode(code: String) {
        val command = SetPlmnCodeCommand(code)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPlmnCode(code)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlmnCodeCommand(val code: String)
        : ViewCommand<ModemEditorScreen>("setPlmnCode", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPlmnCode(code)
        }
    }

    /**
     * Each of the five modem info values, name, firmware, status, IMEI and network status, keeps
     * only its newest text in the queue.
     */
    override fun setModemName(value: String) {
        val command = SetModemNameCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setModemName(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetModemNameCommand(val value: String)
        : ViewCommand<ModemEditorScreen>("setModemName", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setModemName(value)
        }
    }

    /**
     * Replaces any earlier queued firmware value.
     */
    override fun setFirmwareOsVer(value: String) {
        val command = SetFirmwareOsVerCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setFirmwareOsVer(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetFirmwareOsVerCommand(val value: String)
        : ViewCommand<ModemEditorScreen>("setFirmwareOsVer", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setFirmwareOsVer(value)
        }
    }

    /**
     * Replaces any earlier queued status text.
     */
    override fun setStatus(value: String) {
        val command = SetStatusCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatus(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatusCommand(val value: String)
        : ViewCommand<ModemEditorScreen>("setStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatus(value)
        }
    }

    /**
     * Replaces any earlier queued IMEI text.
     */
    override fun setModemImei(value: String) {
        val command = SetModemImeiCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setModemImei(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetModemImeiCommand(val value: String)
        : ViewCommand<ModemEditorScreen>("setModemImei", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setModemImei(value)
        }
    }

    /**
     * Replaces any earlier queued network status text.
     */
    override fun setNetworkStatus(value: String) {
        val command = SetNetworkStatusCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setNetworkStatus(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetNetworkStatusCommand(val value: String)
        : ViewCommand<ModemEditorScreen>("setNetworkStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setNetworkStatus(value)
        }
    }

    /**
     * Each info field's visibility uses a command class separate from its value, so whichever
     * order the two calls came in, replay applies both.
     */
    override fun setModemNameVisibility(isVisible: Boolean) {
        val command = SetModemNameVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setModemNameVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetModemNameVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setModemNameVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setModemNameVisibility(isVisible)
        }
    }

    /**
     * Keeps only the last visibility flag for the firmware field.
     */
    override fun setFirmwareOsVerVisibility(isVisible: Boolean) {
        val command = SetFirmwareOsVerVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setFirmwareOsVerVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetFirmwareOsVerVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setFirmwareOsVerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setFirmwareOsVerVisibility(isVisible)
        }
    }

    /**
     * Keeps only the last visibility flag for the status field.
     */
    override fun setStatusVisibility(isVisible: Boolean) {
        val command = SetStatusVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatusVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatusVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setStatusVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatusVisibility(isVisible)
        }
    }

    /**
     * Keeps only the last visibility flag for the IMEI field.
     */
    override fun setModemImeiVisibility(isVisible: Boolean) {
        val command = SetModemImeiVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setModemImeiVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetModemImeiVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setModemImeiVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setModemImeiVisibility(isVisible)
        }
    }

    /**
     * Keeps only the last visibility flag for the network status field.
     */
    override fun setNetworkStatusVisibility(isVisible: Boolean) {
        val command = SetNetworkStatusVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setNetworkStatusVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetNetworkStatusVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setNetworkStatusVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setNetworkStatusVisibility(isVisible)
        }
    }

    /**
     * All statistic setters follow the add-to-end-single rule: a stream of updates keeps one entry
     * per statistic, so the queue does not grow however often the values refresh.
     */
    override fun setStatNetworkType(param: String) {
        val command = SetStatNetworkTypeCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatNetworkType(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatNetworkTypeCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatNetworkType", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatNetworkType(param)
        }
    }

    /**
     * The APN statistic is separate from the APN preset commands and does not replace them.
     */
    override fun setStatApn(param: String) {
        val command = SetStatApnCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatApn(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatApnCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatApn", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatApn(param)
        }
    }

    /**
     * The text is forwarded and stored as given.
     */
    override fun setStatImsi(param: String) {
        val command = SetStatImsiCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatImsi(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatImsiCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatImsi", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatImsi(param)
        }
    }

    /**
     * The speed arrives as a ready-made String; this class does no unit conversion.
     */
    override fun setStatMaxDlUlSpeed(param: String) {
        val command = SetStatMaxDlUlSpeedCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatMaxDlUlSpeed(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatMaxDlUlSpeedCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatMaxDlUlSpeed", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatMaxDlUlSpeed(param)
        }
    }

    /**
     * The frequency text is likewise forwarded as given.
     */
    override fun setStatFreqDlUl(param: String) {
        val command = SetStatFreqDlUlCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatFreqDlUl(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatFreqDlUlCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatFreqDlUl", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatFreqDlUl(param)
        }
    }

    /**
     * A statistic updated recently moves to the end of the queue. For example, updating RSRP after
     * RSRQ makes replay apply RSRQ first, then RSRP.
     */
    override fun setStatRsrp(param: String) {
        val command = SetStatRsrpCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatRsrp(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatRsrpCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatRsrp", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatRsrp(param)
        }
    }

    /**
     * Replaces any earlier queued RSRQ value.
     */
    override fun setStatRsrq(param: String) {
        val command = SetStatRsrqCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatRsrq(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatRsrqCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatRsrq", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatRsrq(param)
        }
    }

    /**
     * Replaces any earlier queued TAC value.
     */
    override fun setStatTac(param: String) {
        val command = SetStatTacCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatTac(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatTacCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatTac", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatTac(param)
        }
    }

    /**
     * Replaces any earlier queued channel width value.
     */
    override fun setStatChWidth(param: String) {
        val command = SetStatChWidthCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatChWidth(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatChWidthCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatChWidth", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatChWidth(param)
        }
    }

    /**
     * Replaces any earlier queued cell id value.
     */
    override fun setStatCellId(param: String) {
        val command = SetStatCellIdCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatCellId(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatCellIdCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatCellId", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatCellId(param)
        }
    }

    /**
     * Kept separately from setStatCellId, so the two ids never replace each other.
     */
    override fun setStatPhysCellId(param: String) {
        val command = SetStatPhysCellIdCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatPhysCellId(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatPhysCellIdCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatPhysCellId", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatPhysCellId(param)
        }
    }

    /**
     * Replaces any earlier queued distance text.
     */
    override fun setStatDistanceToBaseStat(param: String) {
        val command = SetStatDistanceToBaseStatCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatDistanceToBaseStat(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatDistanceToBaseStatCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatDistanceToBaseStat", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatDistanceToBaseStat(param)
        }
    }

    /**
     * Replaces any earlier queued DNS text.
     */
    override fun setStatDns(param: String) {
        val command = SetStatDnsCommand(param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatDns(param)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatDnsCommand(val param: String)
        : ViewCommand<ModemEditorScreen>("setStatDns", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatDns(param)
        }
    }

    /**
     * The antenna list is stored by reference, like the band lists, and replayed whole.
     */
    override fun setStatAntennas(antennas: ArrayList<AntennasModel>) {
        val command = SetStatAntennasCommand(antennas)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setStatAntennas(antennas)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatAntennasCommand(val antennas: ArrayList<AntennasModel>)
        : ViewCommand<ModemEditorScreen>("setStatAntennas", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setStatAntennas(antennas)
        }
    }

    /**
     * The last APN preset visibility is replayed on attach.
     */
    override fun setApnPresetVisibility(isVisible: Boolean) {
        val command = SetApnPresetVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setApnPresetVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetApnPresetVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<ModemEditorScreen>("setApnPresetVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setApnPresetVisibility(isVisible)
        }
    }

    /**
     * Inherited through IInterfaceScheduledScreen and one-execution here: the schedule names and
     * selected index are delivered once and then dropped from the queue.
     */
    override fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int) {
        val command = SetSchedulesCommand(schedules, selectedPosition)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setSchedules(schedules, selectedPosition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both values travel together, so replay hands the view this exact list and position in one
     * call.
     */
    inner class SetSchedulesCommand(val schedules: ArrayList<String>, val selectedPosition: Int)
        : ViewCommand<ModemEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setSchedules(schedules, selectedPosition)
        }
    }

    /**
     * A null timestamp or speed is passed through as null, while rx and tx are non-null Long
     * values. Being one-execution, each stats sample reaches a view once, and a later attach
     * replays only samples sent while no view was attached.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The constructor types mirror the method's nullability exactly.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long)
        : ViewCommand<ModemEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
    }

    /**
     * One-execution here, so priority visibility is not restored to a view recreated after
     * delivery.
     */
    override fun setPriorityVisibility(isVisible: Boolean) {
        val command = SetPriorityVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPriorityVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the flag as visible; the method parameter isVisible maps to it unchanged.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean)
        : ViewCommand<ModemEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setPriorityVisibility(visible)
        }
    }

    /**
     * Same one-execution delivery as priority visibility.
     */
    override fun setDataVisibility(isVisible: Boolean) {
        val command = SetDataVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setDataVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Listener setup is a one-time command: it is sent to the views attached at call time and is
     * not reinstalled by a later attach, unless the call happened while no view was attached.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Declared after the listener method, but its order in the class does not affect queueing.
     */
    inner class SetDataVisibilityCommand(val visible: Boolean)
        : ViewCommand<ModemEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setDataVisibility(visible)
        }
    }

    /**
     * Empty constructor; the parentheses make no difference to how the command queues.
     */
    inner class SetDataChangeListenersCommand()
        : ViewCommand<ModemEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    /**
     * Each ping check error carries a resource id and is its own one-execution command, so several
     * errors raised while no view is attached are all shown, in call order, on attach.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showPingCheckIntervalError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckIntervalErrorCommand(val resId: Int)
        : ViewCommand<ModemEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showPingCheckIntervalError(resId)
        }
    }

    /**
     * Same delivery as the interval error, under its own command class.
     */
    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showPingCheckMaxFailsError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int)
        : ViewCommand<ModemEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showPingCheckMaxFailsError(resId)
        }
    }

    /**
     * Same delivery, for the address error.
     */
    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showPingCheckIpError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckIpErrorCommand(val resId: Int)
        : ViewCommand<ModemEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showPingCheckIpError(resId)
        }
    }

    /**
     * Same delivery, for the port error.
     */
    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showPingCheckPortError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckPortErrorCommand(val resId: Int)
        : ViewCommand<ModemEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showPingCheckPortError(resId)
        }
    }

    /**
     * Clearing is itself one-execution and removes no queued error commands. For example,
     * showPingCheckIpError then clearErrors while no view is attached leaves both queued, and the
     * attach replay shows the error and then clears it.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearErrorsCommand : ViewCommand<ModemEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.clearErrors()
        }
    }

    /**
     * Close is delivered once; if it is issued while no view is attached, the next view to attach
     * receives it.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.close()
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<ModemEditorScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.close()
        }
    }

    /**
     * The four showError overloads each build their own command class while sharing the tag
     * showError, and all four are one-execution.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showError(message)
        }
    }

    /**
     * Resource-id variant, queued as ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * No-argument variant, queued as ShowError2Command.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps the Throwable object itself until delivery.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showError(error)
        }
    }

    /**
     * The toast overloads take a resource id or a text, and both are one-execution, so a toast is
     * not repeated on reattach once delivered.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ModemEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showToast(resId)
        }
    }

    /**
     * Text variant, with its own command class.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ModemEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * One-execution, unlike showLoading below: it goes to the views attached at the time and is
     * not part of the state restored on each attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ModemEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The title is one-execution here, so a view recreated after delivery does not get the title
     * from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<ModemEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading use different classes under add-to-end-single, so both stay
     * queued and replay order decides the result. showLoading then hideLoading gives [Show, Hide]
     * and ends hidden; calling showLoading again makes [Hide, Show] and ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * At most one ShowLoadingCommand is in the queue at any time.
     */
    inner class ShowLoadingCommand : ViewCommand<ModemEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.showLoading()
        }
    }

    /**
     * Moves the hide entry to the end of the queue, after any show entry, so the replayed state
     * ends hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<ModemEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * One call goes out per attached view, so two attached views mean two logEvent calls for one
     * presenter call.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once: each logEvent overload's event reaches a view a single time and is not
     * passed again to views that attach later.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<ModemEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Overload with an Int value; its command class differs from the plain one, so the two do not
     * affect each other in the queue.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the event and value without checking the value.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<ModemEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * A link request is one-execution; if no view is attached, it is delivered on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<ModemEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * The label and text are forwarded unchanged to each attached view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once like logEvent: a view attaching later does not receive a copy request again.
     * The two overloads are separate classes, so both can be queued at once.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
        : ViewCommand<ModemEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Overload that also carries a toast message resource id.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps toastMessageId with the text, so a replayed call matches the original.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<ModemEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is held as given until delivery.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Array<out Intent> accepts arrays of any Intent subtype.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>)
        : ViewCommand<ModemEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * The start request is delivered once to the views attached at the time, or to the next one to
     * attach, and is not repeated afterwards.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Intent reference until it is delivered.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<ModemEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: ModemEditorScreen) {
            screen.startActivity(intent)
        }
    }
}
