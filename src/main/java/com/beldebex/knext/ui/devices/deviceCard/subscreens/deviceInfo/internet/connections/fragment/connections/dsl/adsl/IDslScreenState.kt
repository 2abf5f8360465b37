/*
 * Records and forwards every call made on IDslScreen through this object, so views that attach
 * later can be brought up to date. Each override wraps its arguments in an inner ViewCommand, lets
 * mViewCommands record it under that command's strategy, calls the same method on each view in
 * mViews, and then lets mViewCommands finish the command. When no view is attached, the method
 * returns before the loop and before afterApply, so the recorded command stays queued and is
 * replayed when a view attaches. The strategy chosen by each command class decides what the queue
 * keeps: only the newest value, every value in call order, or nothing once the command has been
 * delivered.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

/**
 * Acts as the screen for its callers: it implements IDslScreen itself, while mViews and
 * mViewCommands come from MvpViewState. Every command is an inner class, so each instance also
 * holds a reference to this state. Each command passes its method name as the tag, plus a strategy
 * class. Overloads such as the four showError variants share one tag but remain distinct classes,
 * so replay calls the right overload.
 */
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * Navigation request under OneExecutionStateStrategy. If no view is attached when this runs,
     * the command stays queued and the diagnostic screen opens once, as soon as a view attaches,
     * instead of being lost.
     */
    override fun startDiagnosticActivity(deviceModel: DeviceModel) {
        // The command is built before any check for views, so the queue can record the call even
        // when nobody is listening.
        val command = StartDiagnosticActivityCommand(deviceModel)
        // beforeApply hands the command to its strategy, which edits the queued history. For
        // OneExecutionStateStrategy it appends the command so that it can be replayed later.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply on purpose: the command stays in the queue as
        // beforeApply left it, and attaching a view replays it. The test covers a null mViews as
        // well as an empty one. For the strategies that keep commands, afterApply has no further
        // work, so only one-shot commands depend on this return.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view receives the same arguments, in the collection's iteration order.
        // With two views attached, both start the diagnostic activity.
        for (view in mViews) {
            view.startDiagnosticActivity(deviceModel)
        }

        // afterApply runs only after all attached views have received the call. Under
        // OneExecutionStateStrategy it removes the command, so a later attach does not start the
        // activity a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * The value is sent once. If it changes while no view is attached, it reaches the next view
     * that attaches and is then dropped, so a view attaching after that gets no active state from
     * this queue.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setActiveState(active)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The label also travels under OneExecutionStateStrategy. With setLabel("A") then
     * setLabel("B") while detached, both commands stay queued; the attaching view receives "A"
     * then "B" and ends on "B", after which both are dropped.
     */
    override fun setLabel(label: String) {
        val command = SetLabelCommand(label)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLabel(label)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the label, the order value is kept under AddToEndSingleStrategy. Calling
     * setOrder("1") then setOrder("2") leaves only the second command queued, and every later
     * attach is replayed "2".
     */
    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setOrder(order)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The list and selected index pass through unchecked; nothing here bounds selected against
     * list.size. Because the command is one-shot, a dialog requested while detached opens once on
     * the next attach.
     */
    override fun showOrderDialog(list: MutableList<String>, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showOrderDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest mode stays in the queue, so a view that attaches later is shown the last
     * mode set, not the sequence of modes.
     */
    override fun setDslMode(mode: String) {
        val command = SetDslModeCommand(mode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDslMode(mode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The dialog request is one-shot, while setDslMode's value persists. If this command kept a
     * persistent strategy, the dialog would reopen on every attach.
     */
    override fun showDslModeDialog(list: MutableList<String>, selected: Int) {
        val command = ShowDslModeDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDslModeDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every visibility flag from here through setUpboVisibility uses AddToEndSingleStrategy. Each
     * flag has its own command class and so its own slot: hiding this row does not drop a queued
     * SNR-margin visibility command.
     */
    override fun setOlrVisibility(visibility: Boolean) {
        val command = SetOlrVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setOlrVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A false sent while detached replaces an earlier queued true, so the attaching view sees only
     * false.
     */
    override fun setSnrMarginAdslVisibility(visibility: Boolean) {
        val command = SetSnrMarginAdslVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSnrMarginAdslVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept apart from the ADSL margin visibility. Both may be queued at once, each holding its
     * latest value, and they replay in the order their latest calls arrived.
     */
    override fun setSnrMarginVdslVisibility(visibility: Boolean) {
        val command = SetSnrMarginVdslVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSnrMarginVdslVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only visibility is kept here. The switch value goes through setGinp, which is one-shot, so
     * once that value has been delivered a new view gets the row's visibility but no checked state
     * from this queue.
     */
    override fun setGinpVisibility(visibility: Boolean) {
        val command = SetGinpVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGinpVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept as the latest flag only. The row's text comes from setAnnex, which also keeps only its
     * latest value, so a later view gets both replayed.
     */
    override fun setAnexVisibility(visibility: Boolean) {
        val command = SetAnexVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAnexVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only. The mode text is replayed separately by setAdslMode, so both are restored
     * on attach, in the order their latest calls came in rather than a fixed one.
     */
    override fun setAdslModeVisibility(visibility: Boolean) {
        val command = SetAdslModeVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdslModeVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only. The profiles text is kept separately through setVdslProfiles.
     */
    override fun setVdslProfilesVisibility(visibility: Boolean) {
        val command =SetVdslProfilesVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVdslProfilesVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single slot, like the carrier text sent by setVdslCarrier, so a later view ends with one
     * carrier value and one flag.
     */
    override fun setCarrierVisibility(visibility: Boolean) {
        val command = SetCarrierVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCarrierVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Visibility persists, but the switch value sent through setGVector is one-shot. A view
     * attaching after that value was delivered gets the row replayed with no checked state.
     */
    override fun setGVectorVisibility(visibility: Boolean) {
        val command = SetGVectorVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGVectorVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same split as setGVectorVisibility, with its own queue slot, so toggling one does not
     * displace the other.
     */
    override fun setGVectorNonStdVisibility(visibility: Boolean) {
        val command = SetGVectorNonStdVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGVectorNonStdVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Last persisted visibility flag in this block. The matching checked state goes through the
     * one-shot setUpbo.
     */
    override fun setUpboVisibility(visibility: Boolean) {
        val command = SetUpboVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUpboVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calling setUpbo(true) then setUpbo(false) with no view attached queues both. The next view
     * is set to true, then false, and both commands are then dropped.
     */
    override fun setUpbo(checked: Boolean) {
        val command = SetUpboCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUpbo(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Title and text travel in one command, so they are never replayed apart. The dialog opens
     * once: now on each attached view, or on the next attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(title, info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores values by reference. If the caller mutates the list before a detached
     * replay, the view receives the mutated list.
     */
    override fun showSnrMarginAdslDialog(values: MutableList<String>, selected: Int) {
        val command = ShowSnrMarginAdslDialogCommand(values, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSnrMarginAdslDialog(values, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A separate command class from the ADSL dialog, so requesting both while detached opens both
     * on the next attach, in request order.
     */
    override fun showSnrMarginVdslDialog(values: MutableList<String>, selected: Int) {
        val command = ShowSnrMarginVdslDialogCommand(values, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSnrMarginVdslDialog(values, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The chosen margin text is kept as the latest value only, unlike the one-shot dialog that
     * offers the choices.
     */
    override fun setSnrMarginAdsl(value: String) {
        val command = SetSnrMarginAdslCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSnrMarginAdsl(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Independent of the ADSL margin slot. Setting both leaves two queued commands, one of each
     * kind.
     */
    override fun setSnrMarginVdsl(value: String) {
        val command = SetSnrMarginVdslCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSnrMarginVdsl(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Schedule text persists in a single slot: three calls made while detached leave only the
     * third to be replayed.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSchedule(schedule)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot list dialog. selected is forwarded as given, with no check against the size of
     * schedules.
     */
    override fun showScheduleDialog(schedules: MutableList<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleDialog(schedules, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation carrying both the device and the chosen schedule. Because it is stored as a
     * one-shot command, a call made while detached still opens the editor once, on the next
     * attach.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, selectedSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, selectedSchedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openScheduleEditor(deviceModel, selectedSchedule)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingleStrategy, so it is replayed to every view that attaches later and
     * registers listeners on that view too. Repeated calls made while detached still leave a
     * single queued command.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.registerDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only, replayed to each later view. setStat keeps its own separate slot.
     */
    override fun setStatVisibility(visibility: Boolean) {
        val command = SetStatVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStatVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * rx and tx always travel together in SetStatCommand, so a replay restores a matching pair.
     * With calls ("1","2") then ("3","4") while detached, only ("3","4") is replayed.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setStat(rx, tx)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot alert. Raised while no view is attached, it shows once on the next attach and not
     * again after that.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDataNotSavedAlert()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The switch value is one-shot, unlike its visibility. A view attaching after the value was
     * delivered gets no checked state for it from this queue.
     */
    override fun setGinp(value: Boolean) {
        val command = SetGinpCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGinp(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Mode text kept as the latest value and replayed to every later attach.
     */
    override fun setAdslMode(mode: String) {
        val command = SetAdslModeCommand(mode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdslMode(mode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. modes and selected reach the view exactly as given, with no check that selected
     * falls inside modes.
     */
    override fun showAdslModeDialog(modes: MutableList<String>, selected: Int) {
        val command = ShowAdslModeDialogCommand(modes, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAdslModeDialog(modes, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot text: a later call replaces an earlier one that is still waiting in the queue.
     */
    override fun setAnnex(annex: String) {
        val command = SetAnnexCommand(annex)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAnnex(annex)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. If it is requested twice while detached, two dialogs open in sequence on the next
     * attach, because this strategy never merges duplicates.
     */
    override fun showAnexDialog(list: MutableList<String>, selected: Int) {
        val command = ShowAnexDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAnexDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot switch value, delivered to the views attached now or to the first attach after the
     * call.
     */
    override fun setBitswap(checked: Boolean) {
        val command = SetBitswapCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBitswap(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as setBitswap. The two use different command classes, so their queued
     * entries never replace each other.
     */
    override fun setSra(checked: Boolean) {
        val command = SetSraCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSra(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept summary string for the profiles row. The multi-select dialog below passes indices
     * instead of text.
     */
    override fun setVdslProfiles(profiles: String) {
        val command = SetVdslProfilesCommand(profiles)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVdslProfiles(profiles)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The only dialog here whose selection is a list of indices. An empty selected list is passed
     * on as it is, and the command stores both lists by reference.
     */
    override fun showVdslProfilesDialog(list: MutableList<String>, selected: MutableList<Int>) {
        val command = ShowVdslProfilesDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showVdslProfilesDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot carrier text, replayed to every later view.
     */
    override fun setVdslCarrier(carrier: String) {
        val command = SetVdslCarrierCommand(carrier)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVdslCarrier(carrier)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot choice dialog. selected is forwarded unchecked.
     */
    override fun showVdslCarrierDialog(list: MutableList<String>, selected: Int) {
        val command = ShowVdslCarrierDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showVdslCarrierDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot checked state: a queued value is applied once and then dropped.
     */
    override fun setGVector(checked: Boolean) {
        val command = SetGVectorCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGVector(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like setGVector, but with its own command class, so the two never displace each
     * other in the queue.
     */
    override fun setGVectorNonStd(checked: Boolean) {
        val command = SetGVectorNonStdCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGVectorNonStd(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Sets up the pager from a list of pages and three callbacks. Under AddToEndSingleStrategy the
     * last call is replayed to every later view, so each new view builds its pages from the same
     * list and receives the same callback objects.
     */
    override fun setFragments(
        pagerList: List<DslBaseFragment.Companion.DslFragment>,
        inetFragmentCreateListener: () -> Unit,
        iptvFragmentCreateListener: () -> Unit,
        voipFragmentCreateListener: () -> Unit
    ) {
        // The command keeps the lambdas themselves, so anything they capture stays reachable for
        // as long as this command remains in the queue.
        val command = SetFragmentsCommand(
            pagerList,
            inetFragmentCreateListener,
            iptvFragmentCreateListener,
            voipFragmentCreateListener
        )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setFragments(
                pagerList,
                inetFragmentCreateListener,
                iptvFragmentCreateListener,
                voipFragmentCreateListener
            )
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a replay only repeats the trigger. Kept in a single slot, so each
     * later view receives one such call however many were made.
     */
    override fun setInternetFragmentData() {
        val command = SetInternetFragmentDataCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInternetFragmentData()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error flag persists: a true left in the queue keeps showing the error to every later
     * view until a false replaces it.
     */
    override fun setMustSelectAuthErrorVisibility(visibility: Boolean) {
        val command = SetMustSelectAuthErrorVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMustSelectAuthErrorVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Start of the main connection's field-visibility group. These flags are single-slot, while
     * the VPI and VCI values further down are one-shot.
     */
    override fun setVpiVisibility(visibility: Boolean) {
        val command = SetVpiVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVpiVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only, in a slot separate from the VPI flag.
     */
    override fun setVciVisibility(visibility: Boolean) {
        val command = SetVciVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVciVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag. The encapsulation text also persists, through setEncapsulation.
     */
    override fun setEncapsulationVisibility(visibility: Boolean) {
        val command = SetEncapsulationVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEncapsulationVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag for the ADSL VLAN field, kept apart from the editable flag that
     * setAdslVlanEditable sets.
     */
    override fun setAdslVlanVisibility(visibility: Boolean) {
        val command = SetAdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Editability persists like visibility. A false replaces an earlier queued true, so a later
     * view gets the field locked.
     */
    override fun setAdslVlanEditable(editable: Boolean) {
        val command = SetAdslVlanEditableCommand(editable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdslVlanEditable(editable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single slot for the VDSL VLAN field's visibility flag.
     */
    override fun setVdslVlanVisibility(visibility: Boolean) {
        val command = SetVdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The value is one-shot while its visibility flag persists. Once the value has been delivered,
     * a newly attached view gets the field's visibility but no VPI text from this queue.
     */
    override fun setVpi(info: String) {
        val command = SetVpiCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVpi(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as setVpi. Every call made while detached is kept and replayed in
     * order, ending on the last value.
     */
    override fun setVci(info: String) {
        val command = SetVciCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVci(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike setVpi and setVci, the encapsulation text is single-slot and replayed on every
     * attach.
     */
    override fun setEncapsulation(info: String) {
        val command = SetEncapsulationCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEncapsulation(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot VLAN text. The ids already in use arrive separately through setBusyAdslVlan, which
     * persists.
     */
    override fun setAdslVlan(info: String) {
        val command = SetAdslVlanCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdslVlan(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, built the same way as setAdslVlan. setBusyVdslVlan supplies the ids already in use
     * for this field.
     */
    override fun setVdslVlan(info: String) {
        val command = SetVdslVlanCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVdslVlan(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot switch value. A view attached after it was delivered gets none from this queue.
     */
    override fun setUseSameVlanForAdslPvc(enabled: Boolean) {
        val command = SetUseSameVlanForAdslPvcCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUseSameVlanForAdslPvc(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. setIpv6Checked uses a separate command class, so both can be queued at once and
     * both replay in call order.
     */
    override fun setEnabledIpv6(enabled: Boolean) {
        val command = SetEnabledIpv6Command(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEnabledIpv6(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot commands replay in call order, so this runs after setEnabledIpv6 only if it was
     * called after it.
     */
    override fun setIpv6Checked(checked: Boolean) {
        val command = SetIpv6CheckedCommand(checked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpv6Checked(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value. Its visibility goes through setMaptVisibility, which persists.
     */
    override fun setMapt(enabled: Boolean) {
        val command = SetMaptCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMapt(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot mode text, replayed on every attach, while setIpAddress next to it is one-shot.
     */
    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpv4Mode(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. Among the main IP fields only the IPv4 mode and the subnet mask are single-slot,
     * so a later view gets those two replayed but not this address or the gateway.
     */
    override fun setIpAddress(info: String) {
        val command = SetIpAddressCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpAddress(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot mask text, replayed to each later view.
     */
    override fun setIpSubnetMask(info: String) {
        val command = SetIpSubnetMaskCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpSubnetMask(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot gateway text.
     */
    override fun setIpDefaultGateway(info: String) {
        val command = SetIpDefaultGatewayCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpDefaultGateway(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three addresses travel in one command, so a replay sets them together. It is one-shot,
     * so they reach the next attach once and are then dropped.
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        val command = SetDnsCommand(dnsOne, dnsTwo, dnsThree)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDns(dnsOne, dnsTwo, dnsThree)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot host name text.
     */
    override fun setHostName(info: String) {
        val command = SetHostNameCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setHostName(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The text is passed through with no numeric check here, so any string reaches the view.
     */
    override fun setMtu(info: String) {
        val command = SetMtuCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMtu(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value, while setIgnoreDnsVisibility persists.
     */
    override fun setIgnoreDns(enabled: Boolean) {
        val command = SetIgnoreDnsCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIgnoreDns(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot text for the authentication field, replayed to every later view.
     */
    override fun setAuth(info: String) {
        val command = SetAuthCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAuth(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot, whereas the interval, fails, address and port values set further down are
     * one-shot.
     */
    override fun setPingCheck(info: String) {
        val command = SetPingCheckCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheck(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every ping-check visibility flag from here through setPingCheckPortVisibility is
     * single-slot, each in its own slot.
     */
    override fun setPingCheckVisibility(visibility: Boolean) {
        val command = SetPingCheckVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only for the interval field.
     */
    override fun setPingCheckIntervalVisibility(visibility: Boolean) {
        val command = SetPingCheckIntervalVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckIntervalVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only for the fails field.
     */
    override fun setPingCheckFailsVisibility(visibility: Boolean) {
        val command = SetPingCheckFailsVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckFailsVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only for the address field.
     */
    override fun setPingCheckAddressVisibility(visibility: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckAddressVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only for the port field. Its value comes through the one-shot setPingCheckPort.
     */
    override fun setPingCheckPortVisibility(visibility: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckPortVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag, while the value sent by setMapt is one-shot.
     */
    override fun setMaptVisibility(visibility: Boolean) {
        val command = SetMaptVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMaptVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The visibility persists even though setIpAddress's value is one-shot.
     */
    override fun setIpAddressVisibility(visibility: Boolean) {
        val command = SetIpAddressVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpAddressVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag, matching the single-slot mask value.
     */
    override fun setIpSubnetMaskVisibility(visibility: Boolean) {
        val command = SetIpSubnetMaskVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpSubnetMaskVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag, although setIpDefaultGateway's value is one-shot.
     */
    override fun setIpDefaultGatewayVisibility(visibility: Boolean) {
        val command = SetIpDefaultGatewayVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIpDefaultGatewayVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag for the authentication edit control. A false replaces a queued true.
     */
    override fun setAuthEditVisible(visibility: Boolean) {
        val command = SetAuthEditVisibleCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAuthEditVisible(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag covering the three values that setDns sends.
     */
    override fun setDnsVisibility(visibility: Boolean) {
        val command = SetDnsVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDnsVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setHostNameVisibility(visibility: Boolean) {
        val command = SetHostNameVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setHostNameVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setMtuVisibility(visibility: Boolean) {
        val command = SetMtuVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMtuVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only. The checked value goes through the one-shot setIgnoreDns.
     */
    override fun setIgnoreDnsVisibility(visibility: Boolean) {
        val command = SetIgnoreDnsVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIgnoreDnsVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Last of the main connection's persisted visibility flags.
     */
    override fun setVlanOverPvcVisibility(visibility: Boolean) {
        val command = SetVlanOverPvcVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVlanOverPvcVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot choice dialog. list and selected are stored by reference and forwarded unchanged.
     */
    override fun showAdslEncapsulationDialog(list: MutableList<String>, selected: Int) {
        val command = ShowAdslEncapsulationDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAdslEncapsulationDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog for the main connection's IPv4 mode. The chosen text is kept through
     * setIpv4Mode.
     */
    override fun showIpv4ModeDialog(list: MutableList<String>, selected: Int) {
        val command = ShowIpv4ModeDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIpv4ModeDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot mask dialog. selected is not checked against list.
     */
    override fun showIpv4MaskDialog(list: MutableList<String>, selected: Int) {
        val command = ShowIpv4MaskDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIpv4MaskDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog for the ping-check choice.
     */
    override fun showPingCheckDialog(list: MutableList<String>, selected: Int) {
        val command = ShowPingCheckDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPingCheckDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The only list dialog here called without a selected index. It is one-shot.
     */
    override fun showCreateAuthListDialog(list: MutableList<String>) {
        val command = ShowCreateAuthListDialogCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCreateAuthListDialog(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot list dialog with a selected index that is forwarded unchecked.
     */
    override fun showAuthListDialog(list: MutableList<String>, selected: Int) {
        val command = ShowAuthListDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAuthListDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Passes the profile to edit together with the interface list and the device. It is one-shot,
     * so it opens once even if requested while detached.
     */
    override fun openEditorPppoe(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        val command = OpenEditorPppoeCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openEditorPppoe(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the PPPoE and PPTP editors, this one takes editIface as a String. The command stores
     * it the same way.
     */
    override fun openEditorL2tp(
        editIface: String,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        val command = OpenEditorL2tpCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openEditorL2tp(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same argument shape and one-shot delivery as openEditorPppoe.
     */
    override fun openEditorPptp(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        val command = OpenEditorPptpCommand(editIface, interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openEditorPptp(editIface, interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Passes no profile, only the interface list and the device. It is one-shot.
     */
    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val command = CreatePppoeCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.createPppoe(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same shape and one-shot delivery as createPppoe.
     */
    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val command = CreateL2tpCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.createL2tp(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same shape and one-shot delivery as createPppoe.
     */
    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val command = CreatePptpCommand(interfacesList, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.createPptp(interfacesList, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * connectionPos is stored alongside the list and index and forwarded unchanged; nothing here
     * checks it against any range.
     */
    override fun showIptvEncapsulationDialog(
        list: MutableList<String>,
        selected: Int,
        connectionPos: Int
    ) {
        val command = ShowIptvEncapsulationDialogCommand(list, selected, connectionPos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIptvEncapsulationDialog(list, selected, connectionPos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot parameter bundle for the connection at connectionPos. The command stores the params
     * reference, so changes made to it before a detached replay appear in the view.
     */
    override fun setIptvConnectionParam(params: IDslIpTVFragment.ConnectionParams, connectionPos: Int) {
        val command = SetIptvConnectionParamCommand(params, connectionPos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvConnectionParam(params, connectionPos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, which keeps every call. Calls for positions 0 and 1 therefore
     * both survive, whereas a single-slot strategy would keep only the last position's call.
     */
    override fun setIptvConnectionVisibility(connectionPos: Int, visibility: Boolean) {
        val command = SetIptvConnectionVisibilityCommand(connectionPos, visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvConnectionVisibility(connectionPos, visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * IPTV field visibility flags from here to setIptvIpDefaultGatewayVisibility are single-slot.
     * They take no position, so only the latest call per field is replayed.
     */
    override fun setIptvVpiVisibility(visibility: Boolean) {
        val command = SetIptvVpiVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvVpiVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setIptvVciVisibility(visibility: Boolean) {
        val command = SetIptvVciVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvVciVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only, while setIptvEncapsulation keeps every call.
     */
    override fun setIptvEncapsulationVisibility(visibility: Boolean) {
        val command = SetIptvEncapsulationVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvEncapsulationVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setIptvAdslVlanVisibility(visibility: Boolean) {
        val command = SetIptvAdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvAdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setIptvVdslVlanVisibility(visibility: Boolean) {
        val command = SetIptvVdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvVdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only. A false replaces a queued true.
     */
    override fun setIptvAddConnectionVisibility(visibility: Boolean) {
        val command = SetIptvAddConnectionVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvAddConnectionVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only, matching the single-slot mode text.
     */
    override fun setIptvIpv4ModeVisibility(visibility: Boolean) {
        val command = SetIptvIpv4ModeVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpv4ModeVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Persisted flag, although setIptvIpAddress's value is one-shot.
     */
    override fun setIptvIpAddressVisibility(visibility: Boolean) {
        val command = SetIptvIpAddressVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpAddressVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only.
     */
    override fun setIptvIpSubnetMaskVisibility(visibility: Boolean) {
        val command = SetIptvIpSubnetMaskVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpSubnetMaskVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest flag only. Last of the single-slot IPTV visibility flags.
     */
    override fun setIptvIpDefaultGatewayVisibility(visibility: Boolean) {
        val command = SetIptvIpDefaultGatewayVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpDefaultGatewayVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot, like the IPTV mask and gateway, but unlike setIptvIpAddress.
     */
    override fun setIptvIpv4Mode(info: String) {
        val command = SetIptvIpv4ModeCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpv4Mode(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot mask text.
     */
    override fun setIptvIpSubnetMask(info: String) {
        val command = SetIptvIpSubnetMaskCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpSubnetMask(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot gateway text.
     */
    override fun setIptvIpDefaultGateway(info: String) {
        val command = SetIptvIpDefaultGatewayCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpDefaultGateway(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy with its position. Values for different connections all survive
     * and replay in call order, and the last value for each position wins.
     */
    override fun setIptvEncapsulation(info: String, connectionPos: Int) {
        val command = SetIptvEncapsulationCommand(info, connectionPos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvEncapsulation(info, connectionPos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call adds a queued entry that holds its list reference. Three calls made while detached
     * replay three lists in order, ending on the last.
     */
    override fun setIptvPortData(list: MutableList<SwitchModel>) {
        val command = SetIptvPortDataCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvPortData(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept, so replay ends on the most recent flag.
     */
    override fun setIptvPortDataVisibility(visibility: Boolean) {
        val command = SetIptvPortDataVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvPortDataVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog.
     */
    override fun showIptvIpv4ModeDialog(list: MutableList<String>, selected: Int) {
        val command = ShowIptvIpv4ModeDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIptvIpv4ModeDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog.
     */
    override fun showIptvIpv4MaskDialog(list: MutableList<String>, selected: Int) {
        val command = ShowIptvIpv4MaskDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIptvIpv4MaskDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The VoIP flags from here down use AddToEndStrategy, not the single-slot strategy of the IPTV
     * flags. With no view attached, true then false leaves two commands, replayed in order so the
     * view ends hidden. The queue grows by one entry per call.
     */
    override fun setVoipParamsVisibility(visibility: Boolean) {
        val command = SetVoipParamsVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipParamsVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipVpiVisibility(visibility: Boolean) {
        val command = SetVoipVpiVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVpiVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipVciVisibility(visibility: Boolean) {
        val command = SetVoipVciVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVciVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipEncapsulationVisibility(visibility: Boolean) {
        val command = SetVoipEncapsulationVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipEncapsulationVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipAdslVlanVisibility(visibility: Boolean) {
        val command = SetVoipAdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipAdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipVdslVlanVisibility(visibility: Boolean) {
        val command = SetVoipVdslVlanVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVdslVlanVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, like the VoIP flags, so every encapsulation value sent is
     * replayed in order.
     */
    override fun setVoipEncapsulation(info: String) {
        val command = SetVoipEncapsulationCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipEncapsulation(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every value is kept, whereas setVoipVdslVlan below is one-shot.
     */
    override fun setVoipAdslVlan(info: String) {
        val command = SetVoipAdslVlanCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipAdslVlan(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every mode value is kept and replayed, so the last one sent is the one a new view ends on.
     */
    override fun setVoipIpv4Mode(info: String) {
        val command = SetVoipIpv4ModeCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpv4Mode(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, although setVoipIpAddress's value is one-shot.
     */
    override fun setVoipIpAddressVisibility(visibility: Boolean) {
        val command = SetVoipIpAddressVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpAddressVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, unlike the one-shot VoIP address and gateway values.
     */
    override fun setVoipIpSubnetMask(info: String) {
        val command = SetVoipIpSubnetMaskCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpSubnetMask(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipIpSubnetMaskVisibility(visibility: Boolean) {
        val command = SetVoipIpSubnetMaskVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpSubnetMaskVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipIpDefaultGatewayVisibility(visibility: Boolean) {
        val command = SetVoipIpDefaultGatewayVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpDefaultGatewayVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipAddConnectionVisibility(visibility: Boolean) {
        val command = SetVoipAddConnectionVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipAddConnectionVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipIpv4ModeVisibility(visibility: Boolean) {
        val command = SetVoipIpv4ModeVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpv4ModeVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipDeleteConnectionVisibility(visibility: Boolean) {
        val command = SetVoipDeleteConnectionVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipDeleteConnectionVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call queues its own list reference, and all of them replay in order.
     */
    override fun setVoipPortData(list: MutableList<SwitchModel>) {
        val command = SetVoipPortDataCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipPortData(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is kept and replayed in order.
     */
    override fun setVoipPortDataVisibility(visibility: Boolean) {
        val command = SetVoipPortDataVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipPortDataVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog.
     */
    override fun showVoipEncapsulationDialog(list: MutableList<String>, selected: Int) {
        val command = ShowVoipEncapsulationDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showVoipEncapsulationDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog.
     */
    override fun showVoipIpv4ModeDialog(list: MutableList<String>, selected: Int) {
        val command = ShowVoipIpv4ModeDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showVoipIpv4ModeDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot dialog.
     */
    override fun showVoipIpv4MaskDialog(list: MutableList<String>, selected: Int) {
        val command = ShowVoipIpv4MaskDialogCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showVoipIpv4MaskDialog(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy. After calls (true,0), (true,1) and (false,0), a new view
     * replays all three and ends with a badge on position 1 only.
     */
    override fun showTabBadge(showTabBadge: Boolean, fragmentPos: Int) {
        val command = ShowTabBadgeCommand(showTabBadge, fragmentPos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTabBadge(showTabBadge, fragmentPos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-slot list of VLAN ids already in use, stored by reference. A later call replaces the
     * queued list instead of merging with it.
     */
    override fun setBusyAdslVlan(busyVlanIds: MutableList<Int>) {
        val command = SetBusyAdslVlanCommand(busyVlanIds)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBusyAdslVlan(busyVlanIds)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same single-slot handling as setBusyAdslVlan, in a separate slot.
     */
    override fun setBusyVdslVlan(busyVlanIds: MutableList<Int>) {
        val command = SetBusyVdslVlanCommand(busyVlanIds)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBusyVdslVlan(busyVlanIds)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot notification. If raised while detached, it reaches the next attach once.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onDataChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. If onDataChanged and this were both called while detached, they replay in call
     * order, so the later call decides the final state.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.resetDataChangeState()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. A close requested with no view attached closes the next view that attaches, once.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error message. All four showError overloads share one tag but keep separate command
     * classes.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error given as a resource id.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error with no arguments.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error. The command keeps the Throwable reference until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot toast given as a resource id.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot toast given as text.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like showLoading.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the title is not replayed to views that attach after it was delivered.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. With no view attached, showLoading then hideLoading queue two commands. The next
     * view replays them in that order and ends with loading hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. Its effect depends on coming after showLoading in the queue.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Events are one-shot too, so an event sent while detached is delivered once on the next
     * attach instead of being dropped.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Overload with a value. It shares the logEvent tag through LogEvent1Command.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the URL opens once, even if requested while detached.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot copy, with no toast id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot copy that also carries a toast message id.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the array reference as it was given; it is not copied.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. The command keeps the Intent reference until it is delivered.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value, while its visibility flag persists.
     */
    override fun setPingCheckInterval(info: String) {
        val command = SetPingCheckIntervalCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckInterval(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value, while its visibility flag persists.
     */
    override fun setPingCheckFails(info: String) {
        val command = SetPingCheckFailsCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckFails(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value, while its visibility flag persists.
     */
    override fun setPingCheckAddress(info: String) {
        val command = SetPingCheckAddressCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckAddress(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot value, while its visibility flag persists.
     */
    override fun setPingCheckPort(info: String) {
        val command = SetPingCheckPortCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPingCheckPort(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error text for the main VPI and VCI fields.
     */
    override fun setVpiVsiError(msg: String) {
        val command = SetVpiVsiErrorCommand(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVpiVsiError(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, while the IPTV mask, gateway and mode beside it are single-slot.
     */
    override fun setIptvIpAddress(info: String) {
        val command = SetIptvIpAddressCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvIpAddress(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error for the item at itemPosition. The position is forwarded unchanged.
     */
    override fun setIptvVpiVsiError(itemPosition: Int, msg: String) {
        val command = SetIptvVpiVsiErrorCommand(itemPosition, msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIptvVpiVsiError(itemPosition, msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike setVoipAdslVlan and setVoipIpv4Mode, which keep every call, this VoIP value and the
     * others below are delivered once.
     */
    override fun setVoipVpi(info: String) {
        val command = SetVoipVpiCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVpi(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot VoIP value.
     */
    override fun setVoipVci(info: String) {
        val command = SetVoipVciCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVci(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike setVoipAdslVlan.
     */
    override fun setVoipVdslVlan(info: String) {
        val command = SetVoipVdslVlanCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVdslVlan(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike setVoipIpSubnetMask.
     */
    override fun setVoipIpAddress(info: String) {
        val command = SetVoipIpAddressCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpAddress(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot VoIP gateway value.
     */
    override fun setVoipIpDefaultGateway(info: String) {
        val command = SetVoipIpDefaultGatewayCommand(info)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipIpDefaultGateway(info)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot error text for the VoIP connection.
     */
    override fun setVoipVpiVsiError(msg: String) {
        val command = SetVoipVpiVsiErrorCommand(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVoipVpiVsiError(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Command classes start here. Each stores its method's arguments as vals, and apply calls that
     * same method on whichever view the queue passes.
     */
    inner class SetVoipVpiVsiErrorCommand(val msg: String) : ViewCommand<IDslScreen> (
        "setVoipVpiVsiError",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply is not used by the live path above, which calls views directly. It runs when
         * mViewCommands replays queued commands, so any change to how arguments are passed must be
         * made in both places.
         */
        override fun apply(view: IDslScreen) {
            view.setVoipVpiVsiError(msg)
        }
    }

    inner class SetVoipIpDefaultGatewayCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipIpDefaultGateway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVoipIpDefaultGateway(info)
        }
    }

    inner class SetVoipIpAddressCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipIpAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVoipIpAddress(info)
        }
    }

    inner class SetVoipVdslVlanCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipVdslVlan",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVoipVdslVlan(info)
        }
    }

    inner class SetVoipVciCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipVci",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVoipVci(info)
        }
    }

    inner class SetVoipVpiCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipVpi",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVoipVpi(info)
        }
    }

    /**
     * The fields are named pos and msg; apply passes pos back as the itemPosition argument.
     */
    inner class SetIptvVpiVsiErrorCommand(val pos: Int, val msg: String) : ViewCommand<IDslScreen> (
        "setIptvVpiVsiError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setIptvVpiVsiError(pos, msg)
        }
    }

    inner class SetIptvIpAddressCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIptvIpAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setIptvIpAddress(info)
        }
    }

    inner class SetVpiVsiErrorCommand(val msg: String) : ViewCommand<IDslScreen> (
        "setVpiVsiError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setVpiVsiError(msg)
        }
    }

    inner class SetPingCheckPortCommand(val info: String) : ViewCommand<IDslScreen> (
        "setPingCheckPort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setPingCheckPort(info)
        }
    }

    inner class SetPingCheckAddressCommand(val info: String) : ViewCommand<IDslScreen> (
        "setPingCheckAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setPingCheckAddress(info)
        }
    }

    inner class SetPingCheckFailsCommand(val info: String) : ViewCommand<IDslScreen> (
        "setPingCheckFails",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setPingCheckFails(info)
        }
    }

    inner class SetPingCheckIntervalCommand(val info: String) : ViewCommand<IDslScreen> (
        "setPingCheckInterval",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.setPingCheckInterval(info)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IDslScreen> (
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * Holds the caller's array itself for as long as the command stays queued.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IDslScreen> (
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the copyToClipboard tag with CopyToClipboardCommand. The digit in the class name only
     * separates the overloads, and apply calls the three-argument one.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDslScreen> (
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDslScreen> (
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IDslScreen> (
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the logEvent tag with LogEventCommand, and apply calls the overload that takes a
     * value.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IDslScreen> (
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IDslScreen> (
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event)
        }
    }

    /**
     * Has no fields, so two queued instances differ only in their position in the queue.
     */
    inner class HideLoadingCommand : ViewCommand<IDslScreen> (
        "hideLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IDslScreen> (
        "showLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IDslScreen> (
        "showTitle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IDslScreen> (
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand and carries text instead of a resource id.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IDslScreen> (
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IDslScreen> (
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showToast(resId)
        }
    }

    /**
     * Holds the Throwable until replay; apply calls the Throwable overload of showError.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IDslScreen> (
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showError(error)
        }
    }

    /**
     * Has no fields; apply calls the no-argument showError.
     */
    inner class ShowError2Command : ViewCommand<IDslScreen> (
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showError()
        }
    }

    /**
     * Holds a resource id; apply calls the Int overload.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IDslScreen> (
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IDslScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * Holds a message string; apply calls the String overload.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IDslScreen> (
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showError(message)
        }

    }

    /**
     * One-shot close with no fields.
     */
    inner class CloseCommand : ViewCommand<IDslScreen> (
        "close",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.close()
        }

    }

    inner class ResetDataChangeStateCommand : ViewCommand<IDslScreen> (
        "resetDataChangeState",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.resetDataChangeState()
        }

    }

    inner class OnDataChangedCommand : ViewCommand<IDslScreen> (
        "onDataChanged",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.onDataChanged()
        }

    }

    /**
     * Stores the list reference; changes made to that list before a replay are seen by the view.
     */
    inner class SetBusyVdslVlanCommand(val list: MutableList<Int>) : ViewCommand<IDslScreen> (
        "setBusyVdslVlan",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setBusyVdslVlan(list)
        }

    }

    inner class SetBusyAdslVlanCommand(val list: MutableList<Int>) : ViewCommand<IDslScreen> (
        "setBusyAdslVlan",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setBusyAdslVlan(list)
        }

    }

    /**
     * The fields show and pos carry the showTabBadge and fragmentPos arguments, in that order.
     */
    inner class ShowTabBadgeCommand(val show: Boolean, val pos: Int) : ViewCommand<IDslScreen> (
        "showTabBadge",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showTabBadge(show, pos)
        }

    }

    inner class ShowVoipIpv4MaskDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showVoipIpv4MaskDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showVoipIpv4MaskDialog(list, selected)
        }

    }

    inner class ShowVoipIpv4ModeDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showVoipIpv4ModeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showVoipIpv4ModeDialog(list, selected)
        }

    }

    inner class ShowVoipEncapsulationDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showVoipEncapsulationDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showVoipEncapsulationDialog(list, selected)
        }

    }

    inner class SetVoipPortDataVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipPortDataVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipPortDataVisibility(visible)
        }

    }

    /**
     * Each instance holds its own list reference, and AddToEndStrategy keeps every instance.
     */
    inner class SetVoipPortDataCommand(val list: MutableList<SwitchModel>) : ViewCommand<IDslScreen> (
        "setVoipPortData",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipPortData(list)
        }

    }

    inner class SetVoipDeleteConnectionVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipDeleteConnectionVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipDeleteConnectionVisibility(visible)
        }

    }

    inner class SetVoipIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipIpv4ModeVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpv4ModeVisibility(visible)
        }

    }

    inner class SetVoipAddConnectionVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipAddConnectionVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipAddConnectionVisibility(visible)
        }

    }

    inner class SetVoipIpDefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipIpDefaultGatewayVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpDefaultGatewayVisibility(visible)
        }

    }

    inner class SetVoipIpSubnetMaskVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipIpSubnetMaskVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpSubnetMaskVisibility(visible)
        }

    }

    inner class SetVoipIpSubnetMaskCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipIpSubnetMask",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpSubnetMask(info)
        }

    }

    inner class SetVoipIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipIpAddressVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpAddressVisibility(visible)
        }

    }

    inner class SetVoipIpv4ModeCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipIpv4Mode",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipIpv4Mode(info)
        }

    }

    inner class SetVoipAdslVlanCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipAdslVlan",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipAdslVlan(info)
        }

    }

    inner class SetVoipEncapsulationCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVoipEncapsulation",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipEncapsulation(info)
        }

    }

    inner class SetVoipVdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipVdslVlanVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipVdslVlanVisibility(visible)
        }

    }

    inner class SetVoipAdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipAdslVlanVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipAdslVlanVisibility(visible)
        }

    }

    inner class SetVoipEncapsulationVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipEncapsulationVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipEncapsulationVisibility(visible)
        }

    }

    inner class SetVoipVciVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipVciVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipVciVisibility(visible)
        }

    }

    inner class SetVoipVpiVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipVpiVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipVpiVisibility(visible)
        }

    }

    inner class SetVoipParamsVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVoipParamsVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVoipParamsVisibility(visible)
        }

    }

    inner class ShowIptvIpv4MaskDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showIptvIpv4MaskDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showIptvIpv4MaskDialog(list, selected)
        }

    }

    inner class ShowIptvIpv4ModeDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showIptvIpv4ModeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showIptvIpv4ModeDialog(list, selected)
        }

    }

    inner class SetIptvPortDataVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvPortDataVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvPortDataVisibility(visible)
        }

    }

    /**
     * Each instance holds its own list reference, and AddToEndStrategy keeps every instance.
     */
    inner class SetIptvPortDataCommand(val list: MutableList<SwitchModel>) : ViewCommand<IDslScreen> (
        "setIptvPortData",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvPortData(list)
        }

    }

    inner class SetIptvEncapsulationCommand(val info: String, val connectionPos: Int) : ViewCommand<IDslScreen> (
        "setIptvEncapsulation",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvEncapsulation(info, connectionPos)
        }

    }

    inner class SetIptvIpDefaultGatewayCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIptvIpDefaultGateway",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpDefaultGateway(info)
        }

    }

    inner class SetIptvIpSubnetMaskCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIptvIpSubnetMask",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpSubnetMask(info)
        }

    }

    inner class SetIptvIpv4ModeCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIptvIpv4Mode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpv4Mode(info)
        }

    }

    inner class SetIptvIpDefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvIpDefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpDefaultGatewayVisibility(visible)
        }

    }

    inner class SetIptvIpSubnetMaskVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvIpSubnetMaskVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpSubnetMaskVisibility(visible)
        }

    }

    inner class SetIptvIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvIpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpAddressVisibility(visible)
        }

    }

    inner class SetIptvIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvIpv4ModeVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvIpv4ModeVisibility(visible)
        }

    }

    inner class SetIptvAddConnectionVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvAddConnectionVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvAddConnectionVisibility(visible)
        }

    }

    inner class SetIptvVdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvVdslVlanVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvVdslVlanVisibility(visible)
        }

    }

    inner class SetIptvAdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvAdslVlanVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvAdslVlanVisibility(visible)
        }

    }

    inner class SetIptvEncapsulationVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvEncapsulationVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvEncapsulationVisibility(visible)
        }

    }

    inner class SetIptvVciVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvVciVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvVciVisibility(visible)
        }

    }

    inner class SetIptvVpiVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvVpiVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvVpiVisibility(visible)
        }

    }

    /**
     * The position comes first and the flag second, the same order as the interface method.
     */
    inner class SetIptvConnectionVisibilityCommand(val connectionPos: Int, val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIptvConnectionVisibility",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvConnectionVisibility(connectionPos, visible)
        }

    }

    /**
     * Holds the params object and its position; apply passes them in the same order.
     */
    inner class SetIptvConnectionParamCommand(val param: IDslIpTVFragment.ConnectionParams, val connectionPos: Int) : ViewCommand<IDslScreen> (
        "setIptvConnectionParam",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIptvConnectionParam(param, connectionPos)
        }

    }

    inner class ShowIptvEncapsulationDialogCommand(val list: MutableList<String>, val selected: Int, val connectionPos: Int) : ViewCommand<IDslScreen> (
        "showIptvEncapsulationDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showIptvEncapsulationDialog(list, selected, connectionPos)
        }

    }

    inner class CreatePptpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "createPptp",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.createPptp(interfacesList, deviceModel)
        }

    }

    inner class CreateL2tpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "createL2tp",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.createL2tp(interfacesList, deviceModel)
        }

    }

    inner class CreatePppoeCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "createPppoe",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.createPppoe(interfacesList, deviceModel)
        }

    }

    inner class OpenEditorPptpCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "openEditorPptp",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.openEditorPptp(editIface, interfacesList, deviceModel)
        }

    }

    /**
     * editIface is stored as a String here, unlike the two other editor commands, which store an
     * InternetManagerProfile.
     */
    inner class OpenEditorL2tpCommand(val editIface: String, val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "openEditorL2tp",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.openEditorL2tp(editIface, interfacesList, deviceModel)
        }

    }

    inner class OpenEditorPppoeCommand(val editIface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "openEditorPppoe",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.openEditorPppoe(editIface, interfacesList, deviceModel)
        }

    }

    inner class ShowAuthListDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showAuthListDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showAuthListDialog(list, selected)
        }

    }

    inner class ShowCreateAuthListDialogCommand(val list: MutableList<String>) : ViewCommand<IDslScreen> (
        "showCreateAuthListDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showCreateAuthListDialog(list)
        }

    }

    inner class ShowPingCheckDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showPingCheckDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showPingCheckDialog(list, selected)
        }

    }

    inner class ShowIpv4MaskDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showIpv4MaskDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showIpv4MaskDialog(list, selected)
        }

    }

    inner class ShowIpv4ModeDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showIpv4ModeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showIpv4ModeDialog(list, selected)
        }

    }

    inner class ShowAdslEncapsulationDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showAdslEncapsulationDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showAdslEncapsulationDialog(list, selected)
        }

    }

    inner class SetVlanOverPvcVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVlanOverPvcVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVlanOverPvcVisibility(visible)
        }

    }

    inner class SetIgnoreDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIgnoreDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIgnoreDnsVisibility(visible)
        }

    }

    inner class SetMtuVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setMtuVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setMtuVisibility(visible)
        }

    }

    inner class SetHostNameVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setHostNameVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setHostNameVisibility(visible)
        }

    }

    inner class SetDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setDnsVisibility(visible)
        }

    }

    inner class SetAuthEditVisibleCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setAuthEditVisible",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAuthEditVisible(visible)
        }

    }

    inner class SetIpDefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIpDefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpDefaultGatewayVisibility(visible)
        }

    }

    inner class SetIpSubnetMaskVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIpSubnetMaskVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpSubnetMaskVisibility(visible)
        }

    }

    inner class SetIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setIpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpAddressVisibility(visible)
        }

    }

    inner class SetMaptVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setMaptVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setMaptVisibility(visible)
        }

    }

    inner class SetPingCheckPortVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setPingCheckPortVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheckPortVisibility(visible)
        }

    }

    inner class SetPingCheckAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setPingCheckAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheckAddressVisibility(visible)
        }

    }

    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setPingCheckFailsVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheckFailsVisibility(visible)
        }

    }

    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setPingCheckIntervalVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheckIntervalVisibility(visible)
        }

    }

    inner class SetPingCheckVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setPingCheckVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheckVisibility(visible)
        }

    }

    inner class SetPingCheckCommand(val info: String) : ViewCommand<IDslScreen> (
        "setPingCheck",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setPingCheck(info)
        }

    }

    inner class SetAuthCommand(val info: String) : ViewCommand<IDslScreen> (
        "setAuth",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAuth(info)
        }

    }

    inner class SetIgnoreDnsCommand(val enabled: Boolean) : ViewCommand<IDslScreen> (
        "setIgnoreDns",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIgnoreDns(enabled)
        }

    }

    inner class SetMtuCommand(val info: String) : ViewCommand<IDslScreen> (
        "setMtu",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setMtu(info)
        }

    }

    inner class SetHostNameCommand(val info: String) : ViewCommand<IDslScreen> (
        "setHostName",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setHostName(info)
        }

    }

    /**
     * Keeps the three addresses in argument order, and apply passes them back in that order.
     */
    inner class SetDnsCommand(val dnsOne: String, val dnsTwo: String, val dnsThree: String) : ViewCommand<IDslScreen> (
        "setDns",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setDns(dnsOne, dnsTwo, dnsThree)
        }

    }

    inner class SetIpDefaultGatewayCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIpDefaultGateway",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpDefaultGateway(info)
        }

    }

    inner class SetIpSubnetMaskCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIpSubnetMask",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpSubnetMask(info)
        }

    }

    inner class SetIpAddressCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIpAddress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpAddress(info)
        }

    }

    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<IDslScreen> (
        "setIpv4Mode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpv4Mode(info)
        }

    }

    inner class SetMaptCommand(val enabled: Boolean) : ViewCommand<IDslScreen> (
        "setMapt",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setMapt(enabled)
        }

    }

    inner class SetIpv6CheckedCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setIpv6Checked",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setIpv6Checked(checked)
        }

    }

    inner class SetEnabledIpv6Command(val enabled: Boolean) : ViewCommand<IDslScreen> (
        "setEnabledIpv6",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setEnabledIpv6(enabled)
        }

    }

    inner class SetUseSameVlanForAdslPvcCommand(val enabled: Boolean) : ViewCommand<IDslScreen> (
        "setUseSameVlanForAdslPvc",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setUseSameVlanForAdslPvc(enabled)
        }

    }

    inner class SetVdslVlanCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVdslVlan",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVdslVlan(info)
        }

    }

    inner class SetAdslVlanCommand(val info: String) : ViewCommand<IDslScreen> (
        "setAdslVlan",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAdslVlan(info)
        }

    }

    inner class SetEncapsulationCommand(val info: String) : ViewCommand<IDslScreen> (
        "setEncapsulation",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setEncapsulation(info)
        }

    }

    inner class SetVciCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVci",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVci(info)
        }

    }

    inner class SetVpiCommand(val info: String) : ViewCommand<IDslScreen> (
        "setVpi",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVpi(info)
        }

    }

    inner class SetVdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVdslVlanVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVdslVlanVisibility(visible)
        }

    }

    inner class SetAdslVlanEditableCommand(val editable: Boolean) : ViewCommand<IDslScreen> (
        "setAdslVlanEditable",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAdslVlanEditable(editable)
        }

    }

    inner class SetAdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setAdslVlanVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAdslVlanVisibility(visible)
        }

    }

    inner class SetEncapsulationVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setEncapsulationVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setEncapsulationVisibility(visible)
        }

    }

    inner class SetVciVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVciVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVciVisibility(visible)
        }

    }

    inner class SetVpiVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVpiVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVpiVisibility(visible)
        }

    }

    inner class SetMustSelectAuthErrorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setMustSelectAuthErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setMustSelectAuthErrorVisibility(visible)
        }

    }

    inner class SetInternetFragmentDataCommand : ViewCommand<IDslScreen> (
        "setInternetFragmentData",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setInternetFragmentData()
        }

    }

    /**
     * Holds the page list and three callbacks; apply passes them to setFragments in declaration
     * order.
     */
    inner class SetFragmentsCommand(
        val pagerList: List<DslBaseFragment.Companion.DslFragment>,
        val inetFragmentCreateListener: () -> Unit,
        val iptvFragmentCreateListener: () -> Unit,
        val voipFragmentCreateListener: () -> Unit
    ) : ViewCommand<IDslScreen> (
        "setFragments",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setFragments(
                pagerList,
                inetFragmentCreateListener,
                iptvFragmentCreateListener,
                voipFragmentCreateListener
            )
        }

    }

    inner class SetGVectorNonStdCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setGVectorNonStd",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGVectorNonStd(checked)
        }

    }

    inner class SetGVectorCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setGVector",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGVector(checked)
        }

    }

    inner class ShowVdslCarrierDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showVdslCarrierDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showVdslCarrierDialog(list, selected)
        }

    }

    inner class SetVdslCarrierCommand(val carrier: String) : ViewCommand<IDslScreen> (
        "setVdslCarrier",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVdslCarrier(carrier)
        }

    }

    /**
     * Both the labels and the selected indices are held by reference.
     */
    inner class ShowVdslProfilesDialogCommand(val list: MutableList<String>, val selected: MutableList<Int>) : ViewCommand<IDslScreen> (
        "showVdslProfilesDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showVdslProfilesDialog(list, selected)
        }

    }

    inner class SetVdslProfilesCommand(val profiles: String) : ViewCommand<IDslScreen> (
        "setVdslProfiles",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVdslProfiles(profiles)
        }

    }

    inner class SetSraCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setSra",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSra(checked)
        }

    }

    inner class SetBitswapCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setBitswap",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setBitswap(checked)
        }

    }

    inner class ShowAnexDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showAnexDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showAnexDialog(list, selected)
        }

    }

    inner class SetAnnexCommand(val annex: String) : ViewCommand<IDslScreen> (
        "setAnnex",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAnnex(annex)
        }

    }

    inner class ShowAdslModeDialogCommand(val modes: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showAdslModeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showAdslModeDialog(modes, selected)
        }

    }

    inner class SetAdslModeCommand(val mode: String) : ViewCommand<IDslScreen> (
        "setAdslMode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAdslMode(mode)
        }

    }

    inner class SetGinpCommand(val value: Boolean) : ViewCommand<IDslScreen> (
        "setGinp",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGinp(value)
        }

    }

    inner class ShowDataNotSavedAlertCommand : ViewCommand<IDslScreen> (
        "showDataNotSavedAlert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showDataNotSavedAlert()
        }

    }

    /**
     * Holds rx and tx as one pair, so replay never splits them.
     */
    inner class SetStatCommand(val rx: String, val tx: String) : ViewCommand<IDslScreen> (
        "setStat",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setStat(rx, tx)
        }

    }

    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setStatVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setStatVisibility(visible)
        }

    }

    inner class RegisterDataChangeListenersCommand : ViewCommand<IDslScreen> (
        "registerDataChangeListeners",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.registerDataChangeListeners()
        }

    }

    /**
     * currentSchedule carries the selectedSchedule argument, and apply passes it back unchanged.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) : ViewCommand<IDslScreen> (
        "openScheduleEditor",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }

    }

    inner class ShowScheduleDialogCommand(val schedules: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showScheduleDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showScheduleDialog(schedules, selected)
        }

    }

    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IDslScreen> (
        "setSchedule",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSchedule(schedule)
        }

    }

    inner class SetSnrMarginVdslCommand(val value: String) : ViewCommand<IDslScreen> (
        "setSnrMarginVdsl",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSnrMarginVdsl(value)
        }

    }

    inner class SetSnrMarginAdslCommand(val value: String) : ViewCommand<IDslScreen> (
        "setSnrMarginAdsl",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSnrMarginAdsl(value)
        }

    }

    inner class ShowSnrMarginVdslDialogCommand(val values: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showSnrMarginVdslDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showSnrMarginVdslDialog(values, selected)
        }

    }

    inner class ShowSnrMarginAdslDialogCommand(val values: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showSnrMarginAdslDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showSnrMarginAdslDialog(values, selected)
        }

    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDslScreen> (
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showInfoDialog(title, info)
        }

    }

    inner class SetUpboCommand(val checked: Boolean) : ViewCommand<IDslScreen> (
        "setUpbo",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setUpbo(checked)
        }

    }

    inner class SetUpboVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setUpboVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setUpboVisibility(visible)
        }

    }

    inner class SetGVectorNonStdVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setGVectorNonStdVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGVectorNonStdVisibility(visible)
        }

    }

    inner class SetGVectorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setGVectorVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGVectorVisibility(visible)
        }

    }

    inner class SetCarrierVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setCarrierVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setCarrierVisibility(visible)
        }

    }

    inner class SetVdslProfilesVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setVdslProfilesVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setVdslProfilesVisibility(visible)
        }

    }

    inner class SetAdslModeVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setAdslModeVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAdslModeVisibility(visible)
        }

    }

    inner class SetAnexVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setAnexVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setAnexVisibility(visible)
        }

    }

    inner class SetGinpVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setGinpVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setGinpVisibility(visible)
        }

    }

    inner class SetSnrMarginVdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setSnrMarginVdslVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSnrMarginVdslVisibility(visible)
        }

    }

    inner class SetSnrMarginAdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setSnrMarginAdslVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setSnrMarginAdslVisibility(visible)
        }

    }

    inner class SetOlrVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen> (
        "setOlrVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setOlrVisibility(visible)
        }

    }

    inner class ShowDslModeDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showDslModeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showDslModeDialog(list, selected)
        }

    }

    inner class SetDslModeCommand(val mode: String) : ViewCommand<IDslScreen> (
        "setDslMode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setDslMode(mode)
        }

    }

    inner class ShowOrderDialogCommand(val list: MutableList<String>, val selected: Int) : ViewCommand<IDslScreen> (
        "showOrderDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.showOrderDialog(list, selected)
        }

    }

    inner class SetOrderCommand(val order: String) : ViewCommand<IDslScreen> (
        "setOrder",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setOrder(order)
        }

    }

    inner class SetLabelCommand(val label: String) : ViewCommand<IDslScreen> (
        "setLabel",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setLabel(label)
        }

    }

    inner class SetActiveStateCommand(val active: Boolean) : ViewCommand<IDslScreen> (
        "setActiveState",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.setActiveState(active)
        }

    }

    /**
     * Last command class. It keeps the device model until the one-shot navigation is delivered.
     */
    inner class StartDiagnosticActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IDslScreen> (
        "startDiagnosticActivity",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: IDslScreen) {
            view.startDiagnosticActivity(deviceModel)
        }

    }
}
