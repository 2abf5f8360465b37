/*
 * Implements WiFiEditorView as a Moxy view state that sits between the presenter and the real
 * views. Each call becomes a command object, is recorded in the shared viewCommands queue
 * according to its strategy, and is forwarded to every view in views. beforeApply runs first, so
 * the queue is updated even when no view is attached; the early return then skips both delivery
 * and afterApply. When a view attaches later, MvpViewState replays the queued commands to it, and
 * each command's apply repeats the original call. Inner command classes carry the arguments and
 * the strategy that the queue consults.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.content.Intent
import android.graphics.Bitmap

import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Methods come in two groups: those declared in WiFiEditorView, and those inherited through
 * IScreen from close onward. All follow the same four-step shape, so a new interface method needs
 * both a method here and a matching command class below.
 */
class `WiFiEditorView$$State`: MvpViewState<WiFiEditorView>(), WiFiEditorView {
    /**
     * Worked order for a one-shot call. With no view attached, beforeApply appends
     * SetEnabledCommand(true) and the method returns; on the next attach the command is replayed
     * and then removed, so a second attach sees nothing. With a view attached, the call is
     * delivered at once and afterApply removes the command straight away.
     */
    override fun setEnabled(value: Boolean) {
        val command = SetEnabledCommand(value)
        viewCommands.beforeApply(command)
        // Returning here leaves the command queued. afterApply must not run without delivery, or a
        // one-shot command would be dropped before any view saw it.
        if (hasNotView()) {
            return
        }
        // If several views are attached, each receives the same call; the command is recorded
        // once, not once per view.
        views.forEach { it.setEnabled(value) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot like setEnabled: the text reaches a view once, and a view attached later does not
     * get it from this queue again.
     */
    override fun setSsid(value: String) {
        val command = SetSsidCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setSsid(value) }
        viewCommands.afterApply(command)
    }
    override fun setHideSsid(value: Boolean) {
        val command = SetHideSsidCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setHideSsid(value) }
        viewCommands.afterApply(command)
    }
    /**
     * beforeApply removes the earlier SetEapSecurityVisibleCommand, if any, and appends this one,
     * so the queue holds at most one and a reattached view gets only the latest visibility.
     * Example: calls with true and then false leave only false queued.
     */
    override fun setEapSecurityVisible(isVisible: Boolean) {
        val command = SetEapSecurityVisibleCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setEapSecurityVisible(isVisible) }
        viewCommands.afterApply(command)
    }
    /**
     * The RADIUS server, port and secret values are one-shot, while their error setters are
     * replayed, so after a reattach only the errors come back from the queue.
     */
    override fun setRadiusServer(address: String) {
        val command = SetRadiusServerCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusServer(address) }
        viewCommands.afterApply(command)
    }
    /**
     * A null message is recorded and replayed like any other value, replacing the previous error
     * in the queue.
     */
    override fun setRadiusServerError(message: String?) {
        val command = SetRadiusServerErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusServerError(message) }
        viewCommands.afterApply(command)
    }
    override fun setRadiusPort(port: String) {
        val command = SetRadiusPortCommand(port)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusPort(port) }
        viewCommands.afterApply(command)
    }
    override fun setRadiusPortError(message: String?) {
        val command = SetRadiusPortErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusPortError(message) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so after delivery afterApply drops the command and the view state no longer holds
     * the secret. While no view is attached, the command stays queued until the next attach.
     */
    override fun setRadiusSecret(secret: String) {
        val command = SetRadiusSecretCommand(secret)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusSecret(secret) }
        viewCommands.afterApply(command)
    }
    override fun setRadiusSecretError(message: String?) {
        val command = SetRadiusSecretErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRadiusSecretError(message) }
        viewCommands.afterApply(command)
    }
    override fun setPsw(value: String) {
        val command = SetPswCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setPsw(value) }
        viewCommands.afterApply(command)
    }
    /**
     * Replayed, unlike setPsw: the latest visibility flag is kept in the queue and reapplied on
     * each attach.
     */
    override fun setPswVisibility(value: Boolean) {
        val command = SetPswVisibilityCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setPswVisibility(value) }
        viewCommands.afterApply(command)
    }
    override fun setSecurityTypeName(value: String) {
        val command = SetSecurityTypeNameCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setSecurityTypeName(value) }
        viewCommands.afterApply(command)
    }
    override fun setSchedule(name: String) {
        val command = SetScheduleCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setSchedule(name) }
        viewCommands.afterApply(command)
    }
    /**
     * The command holds the Bitmap itself, so the latest image stays referenced by the queue until
     * a new setQr call replaces it.
     */
    override fun setQr(bitmap: Bitmap) {
        val command = SetQrCommand(bitmap)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setQr(bitmap) }
        viewCommands.afterApply(command)
    }
    override fun setQrVisibility(visible: Boolean) {
        val command = SetQrVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setQrVisibility(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * setAllowWps and setAllowWpsPin are one-shot, while setAllowWpsPinValue and the WPS run, stop
     * and time-left calls below are replayed.
     */
    override fun setAllowWps(value: Boolean) {
        val command = SetAllowWpsCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setAllowWps(value) }
        viewCommands.afterApply(command)
    }
    override fun setAllowWpsPin(value: Boolean) {
        val command = SetAllowWpsPinCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setAllowWpsPin(value) }
        viewCommands.afterApply(command)
    }
    override fun setAllowWpsPinValue(value: String) {
        val command = SetAllowWpsPinValueCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setAllowWpsPinValue(value) }
        viewCommands.afterApply(command)
    }
    /**
     * The run, stop and time-left visibility calls are separate classes, so each keeps its own
     * latest value. For example, true for run and false for stop both stay queued together and are
     * both replayed.
     */
    override fun setWpsRunVisibility(visible: Boolean) {
        val command = SetWpsRunVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setWpsRunVisibility(visible) }
        viewCommands.afterApply(command)
    }
    override fun setWpsStopVisibility(visible: Boolean) {
        val command = SetWpsStopVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setWpsStopVisibility(visible) }
        viewCommands.afterApply(command)
    }
    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        val command = SetWpsTimeLeftVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setWpsTimeLeftVisibility(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * Only the latest triple is kept. Calls ("1:00", 60, 120) and then ("0:59", 59, 120) leave
     * just the second queued, so a reattached view is not fed every earlier tick.
     */
    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        val command = SetWpsTimeLeftValueCommand(time, left, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setWpsTimeLeftValue(time, left, duration) }
        viewCommands.afterApply(command)
    }
    override fun setRemoveButtonVisibility(visible: Boolean) {
        val command = SetRemoveButtonVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setRemoveButtonVisibility(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * setContentVisibility keeps one latest flag, and the remove-button flag above is a separate
     * entry, so the two are replayed independently.
     */
    override fun setContentVisibility(visible: Boolean) {
        val command = SetContentVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setContentVisibility(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * Takes no arguments yet is still queued: the single SetContentChangeListenersCommand stays in
     * the queue and is replayed on each attach, so each newly attached view gets the call once.
     */
    override fun setContentChangeListeners() {
        val command = SetContentChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setContentChangeListeners() }
        viewCommands.afterApply(command)
    }
    /**
     * This overload and the next share the tag setValidator but build different command classes.
     * AddToEndSingleStrategy matches earlier entries by command class, so one overload's call does
     * not remove the other's, and both can be replayed.
     */
    override fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        val command = SetValidatorCommand(apSecurity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setValidator(apSecurity) }
        viewCommands.afterApply(command)
    }
    override fun setValidator(segments: List<OneSegment>, segment: OneSegment) {
        val command = SetValidator1Command(segments, segment)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setValidator(segments, segment) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the dialog is not shown again on a later reattach.
     */
    override fun showDataChangeDialog() {
        val command = ShowDataChangeDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showDataChangeDialog() }
        viewCommands.afterApply(command)
    }
    /**
     * Replayed on attach, so a reattached view regains the latest changed flag even though
     * showDataChangeDialog itself is not replayed.
     */
    override fun setDataChangeStatus(isChange: Boolean) {
        val command = SetDataChangeStatusCommand(isChange)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setDataChangeStatus(isChange) }
        viewCommands.afterApply(command)
    }
    /**
     * showScheduleEditor is AddToEndSingle rather than one-shot, so the latest call stays queued
     * and is reapplied on every attach, not only the next one.
     */
    override fun showScheduleEditor(schedule: String) {
        val command = ShowScheduleEditorCommand(schedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showScheduleEditor(schedule) }
        viewCommands.afterApply(command)
    }
    override fun showDeviceControlledByMWS(isControlled: Boolean) {
        val command = ShowDeviceControlledByMWSCommand(isControlled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showDeviceControlledByMWS(isControlled) }
        viewCommands.afterApply(command)
    }
    /**
     * Delivered once; a second attach after delivery does not receive the list again.
     */
    override fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String) {
        val command = ShowSchedulesListCommand(schedules, selectedSchedule)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSchedulesList(schedules, selectedSchedule) }
        viewCommands.afterApply(command)
    }
    override fun showSecurityList(secList: List<String>, selected: Int) {
        val command = ShowSecurityListCommand(secList, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSecurityList(secList, selected) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot like showDataChangeDialog: a dialog requested while no view is attached reaches the
     * next view to attach, and only that one.
     */
    override fun showRemoveDialog() {
        val command = ShowRemoveDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showRemoveDialog() }
        viewCommands.afterApply(command)
    }
    override fun showUiForEqAp(isEquals: Boolean) {
        val command = ShowUiForEqApCommand(isEquals)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showUiForEqAp(isEquals) }
        viewCommands.afterApply(command)
    }
    override fun showIsWifiDisabled(isHardwareDisabled: Boolean) {
        val command = ShowIsWifiDisabledCommand(isHardwareDisabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showIsWifiDisabled(isHardwareDisabled) }
        viewCommands.afterApply(command)
    }
    /**
     * setMloVisibility and setMLo are separate command classes, so the visibility and the checked
     * state are each kept and replayed independently.
     */
    override fun setMloVisibility(isVisible: Boolean) {
        val command = SetMloVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setMloVisibility(isVisible) }
        viewCommands.afterApply(command)
    }
    override fun setMLo(isChecked: Boolean) {
        val command = SetMLoCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setMLo(isChecked) }
        viewCommands.afterApply(command)
    }
    /**
     * close is one-shot, so if it is called with no view attached, it is delivered to the next
     * view that attaches and then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }
    /**
     * The four showError overloads share the tag showError and are all one-shot. Each call is
     * delivered once, and errors issued while no view is attached are delivered in call order on
     * the next attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }
    /**
     * The no-argument overload still builds its own command, so it can wait in the queue when no
     * view is attached.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }
    /**
     * The two showToast overloads share a tag but are one-shot, so nothing is merged: each call is
     * delivered once.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }
    /**
     * showLoading and hideLoading are distinct classes, each kept once, and calling one again
     * moves it to the end. Example: showLoading then hideLoading leaves [show, hide], and a
     * reattached view ends hidden; a further showLoading removes the old entry and gives [hide,
     * show], so the view ends loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }
    /**
     * Uses SkipStrategy, which leaves the queue untouched. An event logged while no view is
     * attached is lost rather than replayed; with a view attached, it reaches each view once.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot: a URL opened while no view is attached is passed to the next view to attach, once.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot: an Intent sent while no view is attached waits in the queue and is passed to the
     * next view to attach.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }
    /**
     * setStatusBarColor is replayed, so each newly attached view receives the latest colour
     * resource.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }
    /**
     * Each command is an inner class, so it also holds the enclosing view state. The first
     * constructor argument is the tag and the second is the strategy class that viewCommands
     * consults in beforeApply and afterApply. This class, not the interface annotation, decides
     * the queueing, so the two must be changed together.
     */
    inner class SetEnabledCommand(
        val value: Boolean
    ) : ViewCommand<WiFiEditorView>("setEnabled", OneExecutionStateStrategy::class.java) {
        /**
         * apply is what the replay on attach calls; it repeats the original call with the stored
         * arguments.
         */
        override fun apply(view: WiFiEditorView) = view.setEnabled(value)
    }

    inner class SetSsidCommand(
        val value: String
    ) : ViewCommand<WiFiEditorView>("setSsid", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setSsid(value)
    }

    inner class SetHideSsidCommand(
        val value: Boolean
    ) : ViewCommand<WiFiEditorView>("setHideSsid", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setHideSsid(value)
    }

    inner class SetEapSecurityVisibleCommand(
        val isVisible: Boolean
    ) : ViewCommand<WiFiEditorView>("setEapSecurityVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setEapSecurityVisible(isVisible)
    }

    inner class SetRadiusServerCommand(
        val address: String
    ) : ViewCommand<WiFiEditorView>("setRadiusServer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusServer(address)
    }

    inner class SetRadiusServerErrorCommand(
        val message: String?
    ) : ViewCommand<WiFiEditorView>("setRadiusServerError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusServerError(message)
    }

    inner class SetRadiusPortCommand(
        val port: String
    ) : ViewCommand<WiFiEditorView>("setRadiusPort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusPort(port)
    }

    inner class SetRadiusPortErrorCommand(
        val message: String?
    ) : ViewCommand<WiFiEditorView>("setRadiusPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusPortError(message)
    }

    inner class SetRadiusSecretCommand(
        val secret: String
    ) : ViewCommand<WiFiEditorView>("setRadiusSecret", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusSecret(secret)
    }

    inner class SetRadiusSecretErrorCommand(
        val message: String?
    ) : ViewCommand<WiFiEditorView>("setRadiusSecretError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRadiusSecretError(message)
    }

    /**
     * One-shot like the RADIUS secret: the stored value is dropped once afterApply runs after
     * delivery.
     */
    inner class SetPswCommand(
        val value: String
    ) : ViewCommand<WiFiEditorView>("setPsw", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setPsw(value)
    }

    inner class SetPswVisibilityCommand(
        val value: Boolean
    ) : ViewCommand<WiFiEditorView>("setPswVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setPswVisibility(value)
    }

    /**
     * Replayed: keeps the latest security type name for each new attach.
     */
    inner class SetSecurityTypeNameCommand(
        val value: String
    ) : ViewCommand<WiFiEditorView>("setSecurityTypeName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setSecurityTypeName(value)
    }

    inner class SetScheduleCommand(
        val name: String
    ) : ViewCommand<WiFiEditorView>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setSchedule(name)
    }

    inner class SetQrCommand(
        val bitmap: Bitmap
    ) : ViewCommand<WiFiEditorView>("setQr", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setQr(bitmap)
    }

    inner class SetQrVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setQrVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setQrVisibility(visible)
    }

    inner class SetAllowWpsCommand(
        val value: Boolean
    ) : ViewCommand<WiFiEditorView>("setAllowWps", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setAllowWps(value)
    }

    inner class SetAllowWpsPinCommand(
        val value: Boolean
    ) : ViewCommand<WiFiEditorView>("setAllowWpsPin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setAllowWpsPin(value)
    }

    inner class SetAllowWpsPinValueCommand(
        val value: String
    ) : ViewCommand<WiFiEditorView>("setAllowWpsPinValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setAllowWpsPinValue(value)
    }

    inner class SetWpsRunVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setWpsRunVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setWpsRunVisibility(visible)
    }

    inner class SetWpsStopVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setWpsStopVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setWpsStopVisibility(visible)
    }

    inner class SetWpsTimeLeftVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setWpsTimeLeftVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setWpsTimeLeftVisibility(visible)
    }

    /**
     * time, left and duration are stored as given; this command does no arithmetic on them.
     */
    inner class SetWpsTimeLeftValueCommand(
        val time: String,
        val left: Int,
        val duration: Int
    ) : ViewCommand<WiFiEditorView>("setWpsTimeLeftValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setWpsTimeLeftValue(time, left, duration)
    }

    inner class SetRemoveButtonVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setRemoveButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setRemoveButtonVisibility(visible)
    }

    inner class SetContentVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<WiFiEditorView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setContentVisibility(visible)
    }

    /**
     * No fields: the command carries only its type, which is enough for AddToEndSingleStrategy to
     * keep a single copy.
     */
    inner class SetContentChangeListenersCommand(
    ) : ViewCommand<WiFiEditorView>("setContentChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setContentChangeListeners()
    }

    inner class SetValidatorCommand(
        val apSecurity: WifiNetworkInfo.WifiNetworkSecurity
    ) : ViewCommand<WiFiEditorView>("setValidator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setValidator(apSecurity)
    }

    /**
     * Same tag as SetValidatorCommand; the suffix 1 only tells the two overloads' command classes
     * apart.
     */
    inner class SetValidator1Command(
        val segments: List<OneSegment>,
        val segment: OneSegment
    ) : ViewCommand<WiFiEditorView>("setValidator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setValidator(segments, segment)
    }

    inner class ShowDataChangeDialogCommand(
    ) : ViewCommand<WiFiEditorView>("showDataChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showDataChangeDialog()
    }

    inner class SetDataChangeStatusCommand(
        val isChange: Boolean
    ) : ViewCommand<WiFiEditorView>("setDataChangeStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setDataChangeStatus(isChange)
    }

    inner class ShowScheduleEditorCommand(
        val schedule: String
    ) : ViewCommand<WiFiEditorView>("showScheduleEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showScheduleEditor(schedule)
    }

    inner class ShowDeviceControlledByMWSCommand(
        val isControlled: Boolean
    ) : ViewCommand<WiFiEditorView>("showDeviceControlledByMWS", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showDeviceControlledByMWS(isControlled)
    }

    /**
     * Stores the list reference and selected name as passed, without copying, for as long as the
     * command waits in the queue.
     */
    inner class ShowSchedulesListCommand(
        val schedules: List<Schedule>,
        val selectedSchedule: String
    ) : ViewCommand<WiFiEditorView>("showSchedulesList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showSchedulesList(schedules, selectedSchedule)
    }

    inner class ShowSecurityListCommand(
        val secList: List<String>,
        val selected: Int
    ) : ViewCommand<WiFiEditorView>("showSecurityList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showSecurityList(secList, selected)
    }

    inner class ShowRemoveDialogCommand(
    ) : ViewCommand<WiFiEditorView>("showRemoveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showRemoveDialog()
    }

    /**
     * showUiForEqAp and showIsWifiDisabled each keep their latest Boolean and are replayed on
     * attach.
     */
    inner class ShowUiForEqApCommand(
        val isEquals: Boolean
    ) : ViewCommand<WiFiEditorView>("showUiForEqAp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showUiForEqAp(isEquals)
    }

    inner class ShowIsWifiDisabledCommand(
        val isHardwareDisabled: Boolean
    ) : ViewCommand<WiFiEditorView>("showIsWifiDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showIsWifiDisabled(isHardwareDisabled)
    }

    inner class SetMloVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<WiFiEditorView>("setMloVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setMloVisibility(isVisible)
    }

    inner class SetMLoCommand(
        val isChecked: Boolean
    ) : ViewCommand<WiFiEditorView>("setMLo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setMLo(isChecked)
    }

    inner class CloseCommand(
    ) : ViewCommand<WiFiEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.close()
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showError(message)
    }

    /**
     * ShowError1Command through ShowError3Command differ only in which showError overload they
     * repeat; the suffixes follow the order of the overloads above.
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showError(resourceId)
    }

    inner class ShowError2Command(
    ) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showError()
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<WiFiEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showError(error)
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<WiFiEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showToast(resId)
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<WiFiEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showToast(msg)
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<WiFiEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showSnackBar(msg)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading, so it is not among the loading commands
     * replayed on attach.
     */
    inner class ShowLoadingAnywayCommand(
    ) : ViewCommand<WiFiEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showLoadingAnyway()
    }

    /**
     * showTitle is replayed, while the error, toast and snackbar commands above are one-shot, so a
     * reattached view gets the latest title again.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<WiFiEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showTitle(title)
    }

    /**
     * No arguments: AddToEndSingleStrategy keeps one entry per class. The position of this entry
     * relative to HideLoadingCommand decides the final loading state on replay.
     */
    inner class ShowLoadingCommand(
    ) : ViewCommand<WiFiEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showLoading()
    }

    inner class HideLoadingCommand(
    ) : ViewCommand<WiFiEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.hideLoading()
    }

    /**
     * Under SkipStrategy this command never enters the queue, so its apply is not reached by a
     * replay on attach.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<WiFiEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.logEvent(event)
    }

    /**
     * Same tag and SkipStrategy as LogEventCommand; value is passed through unchanged.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<WiFiEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.logEvent(event, value)
    }

    /**
     * One-shot, so the title and info text are delivered once and not shown again on reattach.
     */
    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<WiFiEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.showInfoDialog(title, info)
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<WiFiEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.openUrl(url)
    }

    /**
     * Both copyToClipboard overloads are one-shot under the same tag; only the three-argument form
     * carries toastMessageId.
     */
    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<WiFiEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.copyToClipboard(label, copiedText)
    }

    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<WiFiEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.copyToClipboard(label, copiedText, toastMessageId)
    }

    /**
     * Holds the Intent array reference as passed until a view receives it.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<WiFiEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.startActivities(intents)
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<WiFiEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.startActivity(intent)
    }

    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<WiFiEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WiFiEditorView) = view.setStatusBarColor(resId)
    }


}
