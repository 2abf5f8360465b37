/*
 * Implements VdslEditorScreen as an MvpViewState that records each view call as a ViewCommand and
 * forwards it to the attached views. Every override follows the same sequence: build a command
 * holding the call's arguments, pass it to mViewCommands.beforeApply so its strategy can queue it,
 * and return early if no view is attached. If views are attached, it calls the same method on each
 * one in mViews and then calls afterApply. Because the early return skips afterApply, a call made
 * while no view is attached stays queued and is applied when a view attaches. The inner command
 * classes carry the arguments and a tag, and the strategy class given to each decides whether it
 * is dropped after one delivery or kept for later re-attachments.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment

/**
 * For methods declared in VdslEditorScreen, each command here uses OneExecutionStateStrategy to
 * match the annotations there, so changing an annotation on the interface means changing the
 * strategy in the matching command class too.
 */
class `VdslEditorScreen$$State`: MvpViewState<VdslEditorScreen>(), VdslEditorScreen {
    /**
     * ClearErrorsCommand is one-execution: afterApply removes it once it has reached the attached
     * views, so a view that attaches later does not get errors cleared again from this queue.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        // beforeApply runs before the view check so the call is recorded even when nothing is
        // attached, and moving it below the return would lose calls made while the screen is
        // detached.
        mViewCommands.beforeApply(command)
        // Both null and empty mViews end here, leaving the command in mViewCommands without
        // afterApply, so it is still delivered to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Attached views get the call directly with the original arguments, not through
        // command.apply.
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.clearErrors()
        }
        // afterApply runs only after every view has been called, and for a one-execution command
        // this is the step that takes it out of the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * timestamp, rxSpeed and txSpeed may be null while rx and tx may not, and all five are stored
     * in the command unchanged for a delayed delivery.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Being one-execution, this is not replayed to a view created after delivery, so only another
     * call sets the listeners on such a view.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setDataChangeListeners()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each ping-check error carries only a string resource id, and an error shown once is not
     * shown again when the view is re-created.
     */
    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showPingCheckIpError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as the other ping-check errors, and the field is told apart only by which method
     * is called.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showPingCheckIntervalError(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showPingCheckPortError(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showPingCheckMaxFailsError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Visibility flags are one-execution too, so a re-attached view does not get the last flag
     * replayed from this queue.
     */
    override fun setDataVisibility(visible: Boolean) {
        val command = SetDataVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setDataVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * visible is captured in SetPriorityVisibilityCommand, so a call made while detached still
     * reaches the next attached view once.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val command = SetPriorityVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setPriorityVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * isVisible is forwarded unchanged, and a second call made while detached queues a second
     * command rather than replacing the first, because one-execution commands are added to the end
     * each time.
     */
    override fun setDslDiagnosticsVisibility(isVisible: Boolean) {
        val command = SetDslDiagnosticsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setDslDiagnosticsVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSegmentError(resId: Int) {
        val command = ShowSegmentErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showSegmentError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The plugged flag reaches attached views at once, or the first view to attach if none is
     * attached.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        val command = ShowPluggedStatusCommand(isPlugged)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showPluggedStatus(isPlugged)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMtuError(resId: Int) {
        val command = ShowMtuErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showMtuError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * dnsPosition and resId are stored together in the command, so a delayed delivery still marks
     * the same DNS entry.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        val command = ShowDnsErrorCommand(dnsPosition, resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showDnsError(dnsPosition, resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showGatewayError(resId: Int) {
        val command = ShowGatewayErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showGatewayError(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showIpAddressError(resId: Int) {
        val command = ShowIpAddressErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showIpAddressError(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDescriptionError(resId: Int) {
        val command = ShowDescriptionErrorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showDescriptionError(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * operatingMode is non-null, and both values are passed through without any choice made here.
     */
    override fun setBlockVisibility(operatingMode: OperatingMode, isDslDevice: Boolean) {
        val command = SetBlockVisibilityCommand(operatingMode, isDslDevice)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setBlockVisibility(operatingMode, isDslDevice)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * url may be null and is forwarded unchanged.
     */
    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * If saving finishes while no view is attached, the queued command still gives the next
     * attached view one onDataSaved call.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.onDataSaved()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference itself, so changes made to that list before a delayed
     * delivery are seen by the view that finally receives it.
     */
    override fun setSegmentData(segmentArrayList: ArrayList<OneSegment>?) {
        val command = SetSegmentDataCommand(segmentArrayList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setSegmentData(segmentArrayList)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The parameter holds strings despite its name, and like setSegmentData the list reference is
     * stored, not copied.
     */
    override fun setPsdMaskData(segmentArrayList: ArrayList<String>?) {
        val command = SetPsdMaskDataCommand(segmentArrayList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setPsdMaskData(segmentArrayList)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * profile may be null, and psdMaskPosition and segmentPosition pass through without range
     * checks here.
     */
    override fun setProfileData(profile: VdslManagerProfile?, psdMaskPosition: Int, segmentPosition: Int, isDslDevice: Boolean) {
        val command = SetProfileDataCommand(profile, psdMaskPosition, segmentPosition, isDslDevice)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.setProfileData(profile, psdMaskPosition, segmentPosition, isDslDevice)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * close is one-execution, so a view attached after delivery is not closed again by a replay.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload uses CopyToClipboard1Command with AddToEndSingleStrategy, so after delivery
     * the command stays in mViewCommands and is applied again to a view that attaches later.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * There are four showError overloads, and each has its own command class (ShowError1Command,
     * ShowError2Command, ShowErrorCommand and ShowError3Command) sharing the tag showError, with
     * the digit only telling the classes apart.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * intents may be null and is passed on as the same array reference.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two-argument copyToClipboard has its own command class, so its arguments are kept apart
     * from the overload that also takes a toast id.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The id and text forms of showToast use different command classes, both one-execution.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument showError still goes through a command, so it is queued like the others when
     * no view is attached.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * message may be null and is stored as is.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is held in the command until delivery, which keeps it reachable while no view
     * is attached.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * logEvent uses AddToEndSingleStrategy, so the latest call stays in mViewCommands after
     * delivery and is applied again to a view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The event and its int value travel together in LogEvent1Command.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideLoading and showLoading are separate add-to-end-single commands that both stay queued.
     * For example, with ShowLoading then HideLoading queued, a new showLoading call drops the old
     * ShowLoading and appends itself, so the queue becomes HideLoading then ShowLoading and a
     * re-attached view ends up showing loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stays in the queue after delivery, so the loading state is applied again on
     * re-attach until a hideLoading call is queued after it.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * intent may be null and is forwarded unchanged.
     */
    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-execution, so it reaches a view once and is not
     * replayed on re-attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (vVdslEditorScreen in mViews) {
            vVdslEditorScreen.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The first ViewCommand argument is the tag, equal to the interface method name. The second is
     * the strategy class that beforeApply and afterApply consult for this command.
     */
    inner class StartActivityCommand(val intent: Intent?): ViewCommand<VdslEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.startActivity(intent)
        }
    }
    /**
     * apply replays the stored call on one view and is used when queued commands are restored onto
     * an attaching view.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>?): ViewCommand<VdslEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.startActivities(intents)
        }
    }
    /**
     * Both clipboard command classes share the tag copyToClipboard but are separate classes with
     * different fields.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int): ViewCommand<VdslEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?): ViewCommand<VdslEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.copyToClipboard(label, copiedText)
        }
    }
    inner class OpenUrlCommand(val url: String?): ViewCommand<VdslEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.openUrl(url)
        }
    }
    /**
     * The two logEvent command classes share one tag and differ only in whether an int value is
     * stored.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int): ViewCommand<VdslEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.logEvent(event, value)
        }
    }
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?): ViewCommand<VdslEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.logEvent(event)
        }
    }
    /**
     * Kept after delivery, so its position relative to ShowLoadingCommand in the queue decides the
     * loading state a re-attached view ends with.
     */
    inner class HideLoadingCommand(): ViewCommand<VdslEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.hideLoading()
        }
    }
    inner class ShowLoadingCommand(): ViewCommand<VdslEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showLoading()
        }
    }
    /**
     * showTitle is one-execution, so a title set once is not re-sent by this queue to a new view.
     */
    inner class ShowTitleCommand(val title: String?): ViewCommand<VdslEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showTitle(title)
        }
    }
    inner class ShowToast1Command(val msg: String?): ViewCommand<VdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showToast(msg)
        }
    }
    /**
     * This class has no fields because the matching call takes no arguments.
     */
    inner class ShowError2Command(): ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showError()
        }
    }
    inner class ShowErrorCommand(val message: String?): ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showError(message)
        }
    }
    /**
     * apply calls showLoadingAnyway, not showLoading, and the two are queued under different
     * strategies.
     */
    inner class ShowLoadingAnywayCommand(): ViewCommand<VdslEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showLoadingAnyway()
        }
    }
    /**
     * resourceId is the only stored value, and apply passes it to the Int overload of showError.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showError(resourceId)
        }
    }
    inner class ShowToastCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showToast(resId)
        }
    }
    /**
     * apply picks the Throwable overload of showError through the type of the stored field.
     */
    inner class ShowError3Command(val error: Throwable?): ViewCommand<VdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showError(error)
        }
    }
    inner class CloseCommand(): ViewCommand<VdslEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.close()
        }
    }
    /**
     * Tagged clearErrors and dropped after one delivery.
     */
    inner class ClearErrorsCommand(): ViewCommand<VdslEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.clearErrors()
        }
    }
    /**
     * The four captured values are replayed in the same order as in the interface call.
     */
    inner class SetProfileDataCommand(val profile: VdslManagerProfile?, val psdMaskPosition: Int, val segmentPosition:
    Int, val isDslDevice: Boolean): ViewCommand<VdslEditorScreen>("setProfileData", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setProfileData(profile, psdMaskPosition, segmentPosition, isDslDevice)
        }
    }
    /**
     * Holds the same list instance that was passed to setSegmentData.
     */
    inner class SetSegmentDataCommand(val segmentArrayList: ArrayList<OneSegment>?): ViewCommand<VdslEditorScreen>("setSegmentData", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setSegmentData(segmentArrayList)
        }
    }
    /**
     * Holds the string list passed to setPsdMaskData under the field name used there.
     */
    inner class SetPsdMaskDataCommand(val segmentArrayList: ArrayList<String>?): ViewCommand<VdslEditorScreen>("setPsdMaskData", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setPsdMaskData(segmentArrayList)
        }
    }
    inner class OnDataSavedCommand(): ViewCommand<VdslEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.onDataSaved()
        }
    }
    /**
     * Stores a non-null OperatingMode with the device flag for a later apply.
     */
    inner class SetBlockVisibilityCommand(val operatingMode: OperatingMode, val isDslDevice: Boolean): ViewCommand<VdslEditorScreen>("setBlockVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setBlockVisibility(operatingMode, isDslDevice)
        }
    }
    inner class ShowDescriptionErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showDescriptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showDescriptionError(resId)
        }
    }
    inner class ShowIpAddressErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showIpAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showIpAddressError(resId)
        }
    }
    inner class ShowGatewayErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showGatewayError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showGatewayError(resId)
        }
    }
    /**
     * Both ints are stored, and apply passes dnsPosition first, matching the interface order.
     */
    inner class ShowDnsErrorCommand(val dnsPosition: Int, val resId: Int): ViewCommand<VdslEditorScreen>("showDnsError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showDnsError(dnsPosition, resId)
        }
    }
    inner class ShowMtuErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showMtuError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showMtuError(resId)
        }
    }
    inner class ShowPluggedStatusCommand(val isPlugged: Boolean): ViewCommand<VdslEditorScreen>("showPluggedStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showPluggedStatus(isPlugged)
        }
    }
    /**
     * Delivered once like every error command declared in VdslEditorScreen.
     */
    inner class ShowSegmentErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showSegmentError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showSegmentError(resId)
        }
    }
    /**
     * apply forwards the stored flag to setDslDiagnosticsVisibility on the one view it receives.
     */
    inner class SetDslDiagnosticsVisibilityCommand(val isVisible: Boolean): ViewCommand<VdslEditorScreen>("setDslDiagnosticsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setDslDiagnosticsVisibility(isVisible)
        }
    }
    /**
     * The nullable speed and timestamp fields stay nullable here, so a null reaches the view
     * unchanged.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long): ViewCommand<VdslEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
    }
    inner class SetPriorityVisibilityCommand(val visible: Boolean): ViewCommand<VdslEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setPriorityVisibility(visible)
        }
    }
    inner class SetDataVisibilityCommand(val visible: Boolean): ViewCommand<VdslEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setDataVisibility(visible)
        }
    }
    /**
     * This class has no fields, and replaying it only repeats the listener setup call.
     */
    inner class SetDataChangeListenersCommand(): ViewCommand<VdslEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.setDataChangeListeners()
        }
    }
    inner class ShowPingCheckIntervalErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showPingCheckIntervalError(resId)
        }
    }
    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showPingCheckMaxFailsError(resId)
        }
    }
    inner class ShowPingCheckIpErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showPingCheckIpError(resId)
        }
    }
    /**
     * The last ping-check error command follows the same one-execution pattern as the other three.
     */
    inner class ShowPingCheckPortErrorCommand(val resId: Int): ViewCommand<VdslEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java) {
        override fun apply(vVdslEditorScreen: VdslEditorScreen) {
            vVdslEditorScreen.showPingCheckPortError(resId)
        }
    }
}
