/*
 * Implements the segment restriction screen contract as a command queue that sits between a
 * presenter and any attached views. Each method wraps its arguments in a ViewCommand, lets the
 * command's strategy update the stored queue through beforeApply, forwards the call to every
 * attached view, and then calls afterApply. When no view is attached the method returns after
 * queuing, so delivery waits until a view attaches and the queue is replayed to it. The strategy
 * class on each command decides its lifetime: kept as the latest of its kind and replayed,
 * delivered once and then dropped, or never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import android.content.Intent
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override below keeps the same order: build the command, update the queue, deliver to each
 * entry in views, then let the strategy finish; the views collection, hasNotView and the
 * viewCommands queue all come from MvpViewState.
 */
class `SegmentRestrictionEditorView$$State` : MvpViewState<SegmentRestrictionEditorView>(), SegmentRestrictionEditorView {
    override fun showProgress(isNeedShow: Boolean) {
        // The command captures the argument so the same value can be applied later, for example
        // showProgress(true) stored now and applied to a view that attaches after a restart.
        val command = ShowProgressCommand(isNeedShow)
        // beforeApply runs before the hasNotView check so the call is recorded even when nothing
        // is attached; under AddToEndSingleStrategy an older ShowProgressCommand is dropped and
        // this one appended to the end.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped; the queued
        // command is applied when a view attaches.
        if (hasNotView()) return
        // Every attached view gets the same call, so with two views attached showProgress runs
        // twice with one argument.
        for (view in views) view.showProgress(isNeedShow)

        // afterApply lets the strategy react to delivery; for this kept strategy the command stays
        // queued, while one-shot commands are removed at this step.
        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged has no arguments, so repeated calls collapse to a single stored command that
     * is replayed on reattach.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.onDataChanged()

        viewCommands.afterApply(command)
    }

    /**
     * Also kept as latest of its kind, but it is a different command class from
     * OnDataChangedCommand, so a stored onDataChanged stays in the queue beside it.
     */
    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.resetDataChangedAfterSave()

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: with no view attached it waits in the queue, is delivered to the first view that
     * attaches and is then removed, so a view recreated afterwards does not see it again.
     */
    override fun isShowSpeedLimitActive(isActive: Boolean) {
        val command = IsShowSpeedLimitActiveCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.isShowSpeedLimitActive(isActive)

        viewCommands.afterApply(command)
    }

    /**
     * The value arrives as a String and is handed on unchanged; no parsing or formatting happens
     * here.
     */
    override fun showSpeedLimitValue(speedLimit: String) {
        val command = ShowSpeedLimitValueCommand(speedLimit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSpeedLimitValue(speedLimit)

        viewCommands.afterApply(command)
    }

    override fun showSpeedLimitUpstreamValue(speedLimit: String) {
        val command = ShowSpeedLimitUpstreamValueCommand(speedLimit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSpeedLimitUpstreamValue(speedLimit)

        viewCommands.afterApply(command)
    }

    /**
     * measureList and selectedItem are forwarded as they are, with no range check of selectedItem
     * against measureList.
     */
    override fun showSpeedLimitMeasures(
        title: String,
        measureList: List<String>,
        selectedItem: Int
    ) {
        val command =
            ShowSpeedLimitMeasuresCommand(title, measureList, selectedItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSpeedLimitMeasures(title, measureList, selectedItem)

        viewCommands.afterApply(command)
    }

    override fun setSpeedLimitMeasure(speedLimitMeasure: String) {
        val command = SetSpeedLimitMeasureCommand(speedLimitMeasure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setSpeedLimitMeasure(speedLimitMeasure)

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the speed limit calls around it, this one keeps its latest value in the queue, so a
     * view attached later still learns whether async mode is on.
     */
    override fun showSpeedLimitInAsyncMode(isAsync: Boolean) {
        val command = ShowSpeedLimitInAsyncModeCommand(isAsync)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSpeedLimitInAsyncMode(isAsync)

        viewCommands.afterApply(command)
    }

    /**
     * The range and its unit label travel in one command, so a view receives startSpeed, maxSpeed
     * and speedDimenString together in a single call.
     */
    override fun setMaxAndMinSpeedLimitValues(startSpeed: Int, maxSpeed: Int, speedDimenString: String) {
        val command =
            SetMaxAndMinSpeedLimitValuesCommand(startSpeed, maxSpeed, speedDimenString)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setMaxAndMinSpeedLimitValues(startSpeed, maxSpeed, speedDimenString)

        viewCommands.afterApply(command)
    }

    /**
     * schedule may be null and is passed on as null; the list and the name are delivered once.
     */
    override fun showSchedules(schedulesList: List<Schedule>, schedule: String?) {
        val command = ShowSchedulesCommand(schedulesList, schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSchedules(schedulesList, schedule)

        viewCommands.afterApply(command)
    }

    /**
     * positionSelected is forwarded unchanged as an index into scheduleNames.
     */
    override fun showScheduleDialog(scheduleNames: List<String>, positionSelected: Int) {
        val command = ShowScheduleDialogCommand(scheduleNames, positionSelected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showScheduleDialog(scheduleNames, positionSelected)

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the DeviceModel reference until delivery, so an editor requested while no
     * view is attached opens once a view attaches, and only that once.
     */
    override fun openScheduleEditor(device: DeviceModel, selectedSchedule: String?) {
        val command =
            OpenScheduleEditorCommand(device, selectedSchedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openScheduleEditor(device, selectedSchedule)

        viewCommands.afterApply(command)
    }

    /**
     * Closing is one-shot, so a screen recreated after close was delivered is not closed again by
     * a replay.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.close()

        viewCommands.afterApply(command)
    }

    /**
     * Each showError overload builds its own command class, named with a numeric suffix, whose
     * fields match that overload's arguments.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError(resourceId)

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError()

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the queued command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError(error)

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot, so a message shown before a view is recreated is not repeated.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showToast(resId)

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showToast(msg)

        viewCommands.afterApply(command)
    }

    /**
     * Like the toasts, a snackbar is delivered once and then dropped from the queue.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showSnackBar(msg)

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showLoadingAnyway()

        viewCommands.afterApply(command)
    }

    /**
     * The title is kept as latest of its kind, so a recreated view gets the most recent title
     * again.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showTitle(title)

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command classes, each kept as latest, so both can
     * sit in the queue and a reattached view gets them in queue order: show then hide leaves the
     * indicator hidden, hide then show leaves it shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showLoading()

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideLoading()

        viewCommands.afterApply(command)
    }

    /**
     * Logging uses SkipStrategy, which stores nothing, so an event sent while no view is attached
     * is lost rather than replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.logEvent(event)

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument overload, with value carried alongside the event.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.logEvent(event, value)

        viewCommands.afterApply(command)
    }

    /**
     * Info dialogs are one-shot, so a dialog already shown is not shown again on reattach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showInfoDialog(title, info)

        viewCommands.afterApply(command)
    }

    /**
     * Opening a URL is one-shot, so reattaching never reopens the same link.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openUrl(url)

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.copyToClipboard(label, copiedText)

        viewCommands.afterApply(command)
    }

    /**
     * This overload carries a toast message id on top of label and text; both clipboard overloads
     * are one-shot.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command =
            CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.copyToClipboard(label, copiedText, toastMessageId)

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the Intent array reference until a view receives it once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.startActivities(intents)

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.startActivity(intent)

        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour is kept as latest of its kind and replayed to a recreated view.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setStatusBarColor(resId)

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments as vals and reapplies them in apply; the
     * first constructor argument is the tag and the second the strategy class that beforeApply and
     * afterApply consult.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) :
        ViewCommand<SegmentRestrictionEditorView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * apply is what the queue uses when replaying to a newly attached view; the live path in
         * showProgress calls the view directly instead.
         */
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    inner class OnDataChangedCommand :
        ViewCommand<SegmentRestrictionEditorView>(
            "onDataChanged",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.onDataChanged()
        }
    }

    inner class ResetDataChangedAfterSaveCommand :
        ViewCommand<SegmentRestrictionEditorView>(
            "resetDataChangedAfterSave",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.resetDataChangedAfterSave()
        }
    }

    /**
     * The strategy given here, not the interface annotation, is what the queue uses at run time;
     * both say one-shot for this method.
     */
    inner class IsShowSpeedLimitActiveCommand(val isActive: Boolean) :
        ViewCommand<SegmentRestrictionEditorView>(
            "isShowSpeedLimitActive",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isShowSpeedLimitActive(isActive)
        }
    }

    inner class ShowSpeedLimitValueCommand(val speedLimit: String) :
        ViewCommand<SegmentRestrictionEditorView>(
            "showSpeedLimitValue",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSpeedLimitValue(speedLimit)
        }
    }

    inner class ShowSpeedLimitUpstreamValueCommand(val speedLimit: String) :
        ViewCommand<SegmentRestrictionEditorView>(
            "showSpeedLimitUpstreamValue",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSpeedLimitUpstreamValue(speedLimit)
        }
    }

    /**
     * All three arguments are replayed together, so the title, options and selection cannot reach
     * a view separately.
     */
    inner class ShowSpeedLimitMeasuresCommand(
        val title: String,
        val measureList: List<String>, val selectedItem: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showSpeedLimitMeasures",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSpeedLimitMeasures(
                title,
                measureList,
                selectedItem
            )
        }
    }

    inner class SetSpeedLimitMeasureCommand(
        val speedLimitMeasure: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "setSpeedLimitMeasure",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.setSpeedLimitMeasure(speedLimitMeasure)
        }
    }

    /**
     * Kept strategy, matching the explicit annotation on the interface method.
     */
    inner class ShowSpeedLimitInAsyncModeCommand(val isAsync: Boolean) :
        ViewCommand<SegmentRestrictionEditorView>(
            "showSpeedLimitInAsyncMode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSpeedLimitInAsyncMode(isAsync)
        }
    }

    inner class SetMaxAndMinSpeedLimitValuesCommand(
        val startSpeed: Int,
        val maxSpeed: Int,
        val speedDimenString: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "setMaxAndMinSpeedLimitValues",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.setMaxAndMinSpeedLimitValues(startSpeed, maxSpeed, speedDimenString)
        }
    }

    /**
     * Holds a nullable schedule name; a null here reaches the view as null.
     */
    inner class ShowSchedulesCommand(
        val schedulesList: List<Schedule>,
        val schedule: String?
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showSchedules",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSchedules(
                schedulesList,
                schedule
            )
        }
    }

    /**
     * Kept strategy, so this is the only schedule command that survives delivery in the queue.
     */
    inner class ShowScheduleDialogCommand(
        val scheduleNames: List<String>, val positionSelected: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showScheduleDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showScheduleDialog(
                scheduleNames,
                positionSelected
            )
        }
    }

    inner class OpenScheduleEditorCommand(
        val device: DeviceModel,
        val selectedSchedule: String?
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "openScheduleEditor",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.openScheduleEditor(device, selectedSchedule)
        }
    }

    /**
     * One-shot close, removed from the queue once any view receives it.
     */
    inner class CloseCommand :
        ViewCommand<SegmentRestrictionEditorView>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.close()
        }
    }

    /**
     * The four showError command classes share the tag showError and the one-shot strategy; each
     * forwards to its own overload.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command :
        ViewCommand<SegmentRestrictionEditorView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError()
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<SegmentRestrictionEditorView>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * Kept separately from HideLoadingCommand, so a later hideLoading does not remove a stored
     * showLoading.
     */
    inner class ShowLoadingCommand :
        ViewCommand<SegmentRestrictionEditorView>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<SegmentRestrictionEditorView>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.hideLoading()
        }
    }

    /**
     * SkipStrategy never stores this command, so apply is never reached by a replay and delivery
     * happens only through the direct loop in logEvent.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * Same skip rule as LogEventCommand, with an extra Int carried into the two-argument logEvent.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT, val value: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String, val info: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String, val copiedText: String
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Carries the toast message id, so the view gets the copy and the message id in one call.
     */
    inner class CopyToClipboard1Command(
        val label: String, val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.copyToClipboard(
                label,
                copiedText,
                toastMessageId
            )
        }
    }

    /**
     * Holds the array reference; the intents are started once by the first view that receives the
     * command.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.startActivity(intent)
        }
    }

    /**
     * Kept strategy, so a view recreated after this call receives the latest colour resource
     * again.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<SegmentRestrictionEditorView>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.setStatusBarColor(resId)
        }
    }

}
