/*
 * Buffers every call made on WiFiEditorView and forwards it to each attached view, so a screen
 * that is detached or recreated can catch up. Each override builds a command object, records it in
 * mViewCommands through beforeApply, calls the same method on every view in mViews, and then calls
 * afterApply. The commands are inner classes that hold the arguments and call the view method
 * again through apply when the framework restores state into a newly attached view. Commands under
 * AddToEndSingleStrategy keep only their latest instance queued, while commands under
 * OneExecutionStateStrategy leave the queue once a view has run them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.content.Intent
import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule

/**
 * The class implements WiFiEditorView, so it can be held wherever the view is expected. For each
 * method declared in WiFiEditorView, the strategy named in its command matches the annotation
 * there, or the interface's AddToEndSingleStrategy default where the method has none. Methods
 * taken from IScreen follow the same record, forward and mark-applied pattern.
 */
class `WiFiEditorView$$State` : MvpViewState<WiFiEditorView>(), WiFiEditorView {
    /**
     * Every override below repeats this sequence step for step: record the command, forward it to
     * the live views, then report it as applied.
     */
    override fun setEnabled(value: Boolean) {
        val command = SetEnabledCommand(value)
        // This must run before the early return below, so the command is recorded even when no
        // view is attached. For a one-shot command such as this one, beforeApply puts it on the
        // queue, and it stays there until afterApply.
        mViewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped, so a one-shot command stays queued and
        // runs once on the next view that attaches. For example, setEnabled(false) called while
        // the screen is detached is kept; the next view to attach is disabled, and then the
        // command is dropped.
        if (mViews == null || mViews.isEmpty()) return

        // The check above has already returned when mViews is null, so the !! is only reached with
        // a non-null set.
        for (view in mViews!!) {
            view.setEnabled(value)
        }

        // This reports that the views received the command. Under OneExecutionStateStrategy the
        // command is removed from the queue here. Under AddToEndSingleStrategy it stays queued and
        // is replayed to views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * The framework calls apply on a view that attaches while this command is still queued. The
     * string passed in is the command's tag, which matches the name of the view method it calls.
     */
    inner class SetEnabledCommand(val value: Boolean) : ViewCommand<WiFiEditorView>("setEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setEnabled(value)
        }
    }

    /**
     * This is one-shot like setEnabled. Once a view has received the value, it is not pushed again
     * to a view that attaches later, so a recreated screen does not get its Ssid field refilled
     * from this state.
     */
    override fun setSsid(value: String) {
        val command = SetSsidCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setSsid(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSsidCommand(val value: String) : ViewCommand<WiFiEditorView>("setSsid", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setSsid(value)
        }
    }

    override fun setHideSsid(value: Boolean) {
        val command = SetHideSsidCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setHideSsid(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetHideSsidCommand(val value: Boolean) : ViewCommand<WiFiEditorView>("setHideSsid", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setHideSsid(value)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the newest call survives, so a view that attaches later
     * still gets the section shown or hidden as last set.
     */
    override fun setEapSecurityVisible(isVisible: Boolean) {
        val command = SetEapSecurityVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setEapSecurityVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetEapSecurityVisibleCommand(val isVisible: Boolean) : ViewCommand<WiFiEditorView>("setEapSecurityVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setEapSecurityVisible(isVisible)
        }
    }

    /**
     * The radius field values (server, port and secret) are one-shot, while their matching error
     * commands are AddToEndSingle. A view that attaches later therefore gets the last error text
     * again, but not the field text.
     */
    override fun setRadiusServer(address: String) {
        val command = SetRadiusServerCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusServer(address)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusServerCommand(val address: String) : ViewCommand<WiFiEditorView>("setRadiusServer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusServer(address)
        }
    }

    /**
     * Each call replaces the earlier queued error of this kind. For example,
     * setRadiusServerError("a") followed by setRadiusServerError("b") with no view attached leaves
     * only "b" queued.
     */
    override fun setRadiusServerError(message: String) {
        val command = SetRadiusServerErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusServerError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusServerErrorCommand(val message: String) : ViewCommand<WiFiEditorView>("setRadiusServerError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusServerError(message)
        }
    }

    /**
     * The port arrives as a String and is forwarded as given; nothing in this class parses it or
     * checks its range.
     */
    override fun setRadiusPort(port: String) {
        val command = SetRadiusPortCommand(port)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusPort(port)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusPortCommand(val port: String) : ViewCommand<WiFiEditorView>("setRadiusPort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusPort(port)
        }
    }

    override fun setRadiusPortError(message: String) {
        val command = SetRadiusPortErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusPortError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusPortErrorCommand(val message: String) : ViewCommand<WiFiEditorView>("setRadiusPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusPortError(message)
        }
    }

    /**
     * The command keeps the secret string for as long as it sits in the queue. It stays there
     * while no view is attached and is removed by afterApply once a view has run it.
     */
    override fun setRadiusSecret(secret: String) {
        val command = SetRadiusSecretCommand(secret)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusSecret(secret)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusSecretCommand(val secret: String) : ViewCommand<WiFiEditorView>("setRadiusSecret", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusSecret(secret)
        }
    }

    override fun setRadiusSecretError(message: String) {
        val command = SetRadiusSecretErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRadiusSecretError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRadiusSecretErrorCommand(val message: String) : ViewCommand<WiFiEditorView>("setRadiusSecretError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRadiusSecretError(message)
        }
    }

    /**
     * This is one-shot like the radius fields, so the field value is delivered once per call and
     * is not replayed.
     */
    override fun setPsw(value: String) {
        val command = SetPswCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setPsw(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPswCommand(val value: String) : ViewCommand<WiFiEditorView>("setPsw", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setPsw(value)
        }
    }

    /**
     * Unlike setPsw, this visibility toggle is AddToEndSingle, so the last state is applied again
     * to each view that attaches.
     */
    override fun setPswVisibility(value: Boolean) {
        val command = SetPswVisibilityCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setPswVisibility(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPswVisibilityCommand(val value: Boolean) : ViewCommand<WiFiEditorView>("setPswVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setPswVisibility(value)
        }
    }

    override fun setSecurityTypeName(value: String) {
        val command = SetSecurityTypeNameCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setSecurityTypeName(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSecurityTypeNameCommand(val value: String) : ViewCommand<WiFiEditorView>("setSecurityTypeName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setSecurityTypeName(value)
        }
    }

    override fun setSchedule(name: String) {
        val command = SetScheduleCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setSchedule(name)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetScheduleCommand(val name: String) : ViewCommand<WiFiEditorView>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setSchedule(name)
        }
    }

    /**
     * The command holds the same Bitmap reference that was passed in. While it is the latest setQr
     * call it stays queued for replay, so the image stays referenced by the view state.
     */
    override fun setQr(bitmap: Bitmap) {
        val command = SetQrCommand(bitmap)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setQr(bitmap)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetQrCommand(val bitmap: Bitmap) : ViewCommand<WiFiEditorView>("setQr", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setQr(bitmap)
        }
    }

    /**
     * setQr and setQrVisibility are different command kinds, so both stay queued. On replay they
     * run in the order of their latest calls.
     */
    override fun setQrVisibility(visible: Boolean) {
        val command = SetQrVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setQrVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetQrVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setQrVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setQrVisibility(visible)
        }
    }

    /**
     * The two WPS switches are one-shot, while setAllowWpsPinValue below is AddToEndSingle. A view
     * that attaches later therefore gets the last pin text, but not the switch states.
     */
    override fun setAllowWps(value: Boolean) {
        val command = SetAllowWpsCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setAllowWps(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetAllowWpsCommand(val value: Boolean) : ViewCommand<WiFiEditorView>("setAllowWps", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setAllowWps(value)
        }
    }

    override fun setAllowWpsPin(value: Boolean) {
        val command = SetAllowWpsPinCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setAllowWpsPin(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetAllowWpsPinCommand(val value: Boolean) : ViewCommand<WiFiEditorView>("setAllowWpsPin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setAllowWpsPin(value)
        }
    }

    override fun setAllowWpsPinValue(value: String) {
        val command = SetAllowWpsPinValueCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setAllowWpsPinValue(value)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetAllowWpsPinValueCommand(val value: String) : ViewCommand<WiFiEditorView>("setAllowWpsPinValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setAllowWpsPinValue(value)
        }
    }

    /**
     * The run, stop and time-left visibility commands are separate kinds, so each keeps its own
     * latest value in the queue independently of the others.
     */
    override fun setWpsRunVisibility(visible: Boolean) {
        val command = SetWpsRunVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setWpsRunVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetWpsRunVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setWpsRunVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setWpsRunVisibility(visible)
        }
    }

    override fun setWpsStopVisibility(visible: Boolean) {
        val command = SetWpsStopVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setWpsStopVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetWpsStopVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setWpsStopVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setWpsStopVisibility(visible)
        }
    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        val command = SetWpsTimeLeftVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setWpsTimeLeftVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetWpsTimeLeftVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setWpsTimeLeftVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setWpsTimeLeftVisibility(visible)
        }
    }

    /**
     * Repeated calls replace one another in the queue. For example, calls with left 30 and then
     * left 29, both made while detached, leave only the call with 29 for the next attaching view.
     */
    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        val command = SetWpsTimeLeftValueCommand(time, left, duration)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setWpsTimeLeftValue(time, left, duration)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetWpsTimeLeftValueCommand(val time: String, val left: Int, val duration: Int) : ViewCommand<WiFiEditorView>("setWpsTimeLeftValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setWpsTimeLeftValue(time, left, duration)
        }
    }

    override fun setRemoveButtonVisibility(visible: Boolean) {
        val command = SetRemoveButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setRemoveButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRemoveButtonVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setRemoveButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setRemoveButtonVisibility(visible)
        }
    }

    override fun setContentVisibility(visible: Boolean) {
        val command = SetContentVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setContentVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetContentVisibilityCommand(val visible: Boolean) : ViewCommand<WiFiEditorView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setContentVisibility(visible)
        }
    }

    /**
     * This command has no arguments but is still queued under AddToEndSingleStrategy, so
     * setContentChangeListeners runs again on every view that attaches. Repeated calls still leave
     * just one queued instance.
     */
    override fun setContentChangeListeners() {
        val command = SetContentChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setContentChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetContentChangeListenersCommand : ViewCommand<WiFiEditorView>("setContentChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setContentChangeListeners()
        }
    }

    /**
     * The two setValidator overloads use separate command classes that share the tag
     * "setValidator". Calling one overload does not drop the queued command of the other.
     */
    override fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        val command = SetValidatorCommand(apSecurity)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setValidator(apSecurity)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetValidatorCommand(val apSecurity: WifiNetworkInfo.WifiNetworkSecurity) : ViewCommand<WiFiEditorView>("setValidator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setValidator(apSecurity)
        }
    }

    /**
     * The command stores the same list reference it was given, so a replay passes whatever that
     * list holds at replay time.
     */
    override fun setValidator(segments: List<OneSegment>, segment: OneSegment) {
        val command = SetValidator1Command(segments, segment)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setValidator(segments, segment)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetValidator1Command(val segments: List<OneSegment>, val segment: OneSegment) : ViewCommand<WiFiEditorView>("setValidator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setValidator(segments, segment)
        }
    }

    override fun showDataChangeDialog() {
        val command = ShowDataChangeDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showDataChangeDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches later does not show the dialog again.
     */
    inner class ShowDataChangeDialogCommand : ViewCommand<WiFiEditorView>("showDataChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showDataChangeDialog()
        }
    }

    /**
     * The latest changed flag stays queued, so every view that attaches gets it again.
     */
    override fun setDataChangeStatus(isChange: Boolean) {
        val command = SetDataChangeStatusCommand(isChange)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.setDataChangeStatus(isChange)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDataChangeStatusCommand(val isChange: Boolean) : ViewCommand<WiFiEditorView>("setDataChangeStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.setDataChangeStatus(isChange)
        }
    }

    /**
     * Under AddToEndSingleStrategy the editor call is made again on each view that attaches.
     * showSchedulesList below is one-shot and runs on just one view per call.
     */
    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String) {
        val command = ShowScheduleEditorCommand(schedules, schedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showScheduleEditor(schedules, schedule)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScheduleEditorCommand(val schedules: List<Schedule>, val schedule: String) : ViewCommand<WiFiEditorView>("showScheduleEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showScheduleEditor(schedules, schedule)
        }
    }

    override fun showDeviceControlledByMWS(isControlled: Boolean) {
        val command = ShowDeviceControlledByMWSCommand(isControlled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showDeviceControlledByMWS(isControlled)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDeviceControlledByMWSCommand(val isControlled: Boolean) : ViewCommand<WiFiEditorView>("showDeviceControlledByMWS", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showDeviceControlledByMWS(isControlled)
        }
    }

    override fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String) {
        val command = ShowSchedulesListCommand(schedules, selectedSchedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showSchedulesList(schedules, selectedSchedule)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSchedulesListCommand(val schedules: List<Schedule>, val selectedSchedule: String) : ViewCommand<WiFiEditorView>("showSchedulesList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showSchedulesList(schedules, selectedSchedule)
        }
    }

    /**
     * The command keeps the MutableList reference and the selected index exactly as passed; this
     * class neither copies the list nor checks the index against its size.
     */
    override fun showSecurityList(secList: MutableList<String>, selected: Int) {
        val command = ShowSecurityListCommand(secList, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showSecurityList(secList, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSecurityListCommand(val secList: MutableList<String>, val selected: Int) : ViewCommand<WiFiEditorView>("showSecurityList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showSecurityList(secList, selected)
        }
    }

    /**
     * This is one-shot: a call made while detached is kept and shown on the next view that
     * attaches, and is not shown again after that.
     */
    override fun showRemoveDialog() {
        val command = ShowRemoveDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showRemoveDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRemoveDialogCommand : ViewCommand<WiFiEditorView>("showRemoveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showRemoveDialog()
        }
    }

    /**
     * The latest flag is kept and applied to each view that attaches.
     */
    override fun showUiForEqAp(isEquals: Boolean) {
        val command = ShowUiForEqApCommand(isEquals)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showUiForEqAp(isEquals)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowUiForEqApCommand(val isEquals: Boolean) : ViewCommand<WiFiEditorView>("showUiForEqAp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showUiForEqAp(isEquals)
        }
    }

    /**
     * If no view is attached, the close is kept and carried out by the next view that attaches,
     * then removed from the queue.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<WiFiEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.close()
        }
    }

    /**
     * The four showError overloads each have their own command class (ShowErrorCommand, then
     * ShowError1Command to ShowError3Command), all tagged "showError" and all one-shot.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showError(message)
        }
    }

    /**
     * The resource id is forwarded untouched; resolving it is left to the view.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showError()
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showError(error)
        }
    }

    /**
     * The two toast overloads are one-shot, with separate classes: ShowToastCommand for a resource
     * id and ShowToast1Command for a text.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<WiFiEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<WiFiEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showToast(msg)
        }
    }

    /**
     * Unlike showLoading below, this variant is one-shot and is not replayed to a view attached
     * later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<WiFiEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<WiFiEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different classes, and each call moves its own kind to the
     * end of the queue. After showLoading, hideLoading, showLoading, the queue holds hideLoading
     * and then showLoading, so a newly attached view ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<WiFiEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<WiFiEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.hideLoading()
        }
    }

    /**
     * Under AddToEndSingleStrategy the latest logEvent command stays queued and is applied again
     * to each view that attaches. The two-argument overload below is a separate kind with its own
     * queued entry.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<WiFiEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<WiFiEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.logEvent(event, value)
        }
    }

    /**
     * This is one-shot, so a URL requested while detached is opened once by the next view that
     * attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<WiFiEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.openUrl(url)
        }
    }

    /**
     * Both copyToClipboard overloads are AddToEndSingle and use separate classes, so each keeps
     * its latest call and passes it to every view that attaches.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<WiFiEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<WiFiEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command holds the same Intent array reference and is delivered once, to the attached
     * views or to the next view that attaches.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<WiFiEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.startActivities(intents)
        }
    }

    /**
     * This is one-shot, like startActivities: the intent is delivered on one attach and then
     * dropped.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews!!) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<WiFiEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) {
            view.startActivity(intent)
        }
    }
}
