/*
 * Records every call made to the segment restriction editor screen as a Moxy command and forwards
 * it to the views that are attached. Each method builds a command holding its arguments and passes
 * it to mViewCommands.beforeApply, where the command's strategy files it in the queue. Only if
 * views are attached does the method call the same method on each view and then afterApply. The
 * editor's own calls and showLoading/hideLoading use AddToEndSingleStrategy, so their latest
 * values are replayed to a view that attaches later. Close, errors, toasts, titles, analytics,
 * URLs, clipboard copies and activity launches use OneExecutionStateStrategy and run a single
 * time.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * MvpViewState supplies mViews, the set of attached views, and mViewCommands, the queue it replays
 * to a view on attach. Because it implements the view interface, a presenter calls this object
 * just as it would call a real screen.
 */
class `SegmentRestrictionEditorView$$State`: MvpViewState<SegmentRestrictionEditorView>(), SegmentRestrictionEditorView {


    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // This comes before the view check so the command is queued even with no view attached.
        // When there are no views the early return skips afterApply, and the command waits in the
        // queue for the next attach.
        mViewCommands.beforeApply(command)

        // An empty mViews means the screen is detached. The call then exists only as the queued
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        // AddToEndSingleStrategy leaves the command in the queue after it runs, so
        // showProgress(true) is shown again to a view that reattaches. This lasts until a later
        // showProgress call replaces it.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the flag so that replay can repeat the exact call. A newer ShowProgressCommand
     * replaces the older one in the queue, so they do not pile up.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<SegmentRestrictionEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    /**
     * onDataChanged carries no data, yet it stays queued. A view that attaches later therefore
     * receives one onDataChanged call when the queue is replayed.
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

    inner class OnDataChangedCommand: ViewCommand<SegmentRestrictionEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.onDataChanged()
        }
    }

    /**
     * The active flag, the value text and the error text for the speed limit use three separate
     * command classes. The queue keeps the latest of each independently, and one does not clear
     * another.
     */
    override fun isShowSpeedLimitActive(isActive: Boolean) {

        val command = IsShowSpeedLimitActiveCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.isShowSpeedLimitActive(isActive)
        }

        mViewCommands.afterApply(command)
    }
    inner class IsShowSpeedLimitActiveCommand(val isActive: Boolean): ViewCommand<SegmentRestrictionEditorView>("isShowSpeedLimitActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isShowSpeedLimitActive(isActive)
        }
    }

    /**
     * A null speedLimit is queued and forwarded unchanged. As the newest
     * ShowSpeedLimitValueCommand, it replaces any earlier value that would otherwise be replayed.
     */
    override fun showSpeedLimitValue(speedLimit: String?) {

        val command = ShowSpeedLimitValueCommand(speedLimit)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSpeedLimitValue(speedLimit)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSpeedLimitValueCommand(val speedLimit: String?): ViewCommand<SegmentRestrictionEditorView>("showSpeedLimitValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showSpeedLimitValue(speedLimit)
        }
    }

    /**
     * The last error command stays queued and replays on attach. An error disappears from a
     * reattached view only after a newer call, for example one with null, replaces it.
     */
    override fun showSpeedLimitValueError(speedLimitError: String?) {

        val command = ShowSpeedLimitValueErrorCommand(speedLimitError)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSpeedLimitValueError(speedLimitError)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSpeedLimitValueErrorCommand(val speedLimitError: String?): ViewCommand<SegmentRestrictionEditorView>("showSpeedLimitValueError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
                view.showSpeedLimitValueError(speedLimitError)
            }
    }

    override fun isPeerIsolationActive(isActive: Boolean) {
        val command = IsPeerIsolationActiveCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.isPeerIsolationActive(isActive)
        }

        mViewCommands.afterApply(command)
    }

    inner class IsPeerIsolationActiveCommand(val isActive: Boolean): ViewCommand<SegmentRestrictionEditorView>("isPeerIsolationActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isPeerIsolationActive(isActive)
        }
    }


    /**
     * Each switch has separate active and enabled commands. After isPeerIsolationActive(true) and
     * then isPeerIsolationEnabled(false), both stay queued and replay in the order they were last
     * issued.
     */
    override fun isPeerIsolationEnabled(isEnabled: Boolean) {
        val command = IsPeerIsolationEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.isPeerIsolationEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class IsPeerIsolationEnabledCommand(val isEnabled: Boolean): ViewCommand<SegmentRestrictionEditorView>("isPeerIsolationEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isPeerIsolationEnabled(isEnabled)
        }
    }

    /**
     * Home-app access is paired in the same way as peer isolation: the active and enabled states
     * are queued independently, each keeping its most recent value.
     */
    override fun isAccessToHomeAppsActive(isActive: Boolean) {
        val command = IsAccessToHomeAppsActiveCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.isAccessToHomeAppsActive(isActive)
        }

        mViewCommands.afterApply(command)
    }

    inner class IsAccessToHomeAppsActiveCommand(val isActive: Boolean): ViewCommand<SegmentRestrictionEditorView>("isAccessToHomeAppsActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isAccessToHomeAppsActive(isActive)
        }
    }

    override fun isAccessToHomeAppsEnabled(isEnabled: Boolean) {
        val command = IsAccessToHomeAppsEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.isAccessToHomeAppsEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class IsAccessToHomeAppsEnabledCommand(val isEnabled: Boolean): ViewCommand<SegmentRestrictionEditorView>("isAccessToHomeAppsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.isAccessToHomeAppsEnabled(isEnabled)
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once attached views have run
     * it. With no view attached the early return keeps it queued, so the next view to attach
     * closes itself.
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

    inner class CloseCommand: ViewCommand<SegmentRestrictionEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.close()
        }
    }

    /**
     * The four showError overloads use different command classes that share the tag "showError".
     * The class, not the tag, decides which overload apply calls on replay.
     */
    override fun showError(message: String?) {

        val command =
            ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String?): ViewCommand<SegmentRestrictionEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(message)
        }
    }

    override fun showError(resourceId: Int) {

        val command =
            ShowError1Command(
                resourceId
            )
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
     * The numeric suffix only keeps this Int overload's command apart from the other showError
     * commands. apply passes the stored resourceId back unchanged.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<SegmentRestrictionEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(resourceId)
        }
    }

    override fun showError() {

        val command =
            ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command: ViewCommand<SegmentRestrictionEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError()
        }
    }

    /**
     * A null Throwable is stored and forwarded as is. Turning it into visible text is left to the
     * view.
     */
    override fun showError(error: Throwable?) {

        val command =
            ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable?): ViewCommand<SegmentRestrictionEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showError(error)
        }
    }

    /**
     * Toasts run once. Two calls made while detached leave two commands queued, and both run in
     * order on the next attach, after which afterApply drops each one.
     */
    override fun showToast(resId: Int) {

        val command =
            ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<SegmentRestrictionEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String?) {

        val command =
            ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String?): ViewCommand<SegmentRestrictionEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, showLoadingAnyway is one-shot. Once it reaches a view, it is not
     * replayed to views that attach later.
     */
    override fun showLoadingAnyway() {

        val command =
            ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<SegmentRestrictionEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The title is one-shot. A view recreated after the title was delivered does not get it back
     * from this queue.
     */
    override fun showTitle(title: String?) {

        val command =
            ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String?): ViewCommand<SegmentRestrictionEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different command classes, so both can be queued. For show,
     * hide, show, the queue ends up as hide then show, and replay leaves loading visible.
     */
    override fun showLoading() {

        val command =
            ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand: ViewCommand<SegmentRestrictionEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {

        val command =
            HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand: ViewCommand<SegmentRestrictionEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.hideLoading()
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT?) {

        val command =
            LogEventCommand(event)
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
     * Like the other one-shot calls in this class, logEvent runs once. A view that attaches later
     * does not receive the event again.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?): ViewCommand<SegmentRestrictionEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * The Int value is stored with the event, so a deferred call delivers the same pair.
     */
    override fun logEvent(
        event: AnalyticsHelper.EVENT?,
        value: Int
    ) {

        val command =
            LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int): ViewCommand<SegmentRestrictionEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.logEvent(event, value)
        }
    }

    /**
     * If no view is attached, the URL request stays queued. The next view to attach opens it, and
     * the request is then removed.
     */
    override fun openUrl(url: String?) {

        val command =
            OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String?): ViewCommand<SegmentRestrictionEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String?, copiedText: String?) {

        val command =
            CopyToClipboardCommand(label, copiedText)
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
     * Runs once, so a copy request is not repeated on a view that attaches
     * later.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?): ViewCommand<SegmentRestrictionEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This three-argument overload queues its own command class, so toastMessageId travels with
     * the label and the text.
     */
    override fun copyToClipboard(
        label: String?,
        copiedText: String?,
        toastMessageId: Int
    ) {

        val command =
            CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int): ViewCommand<SegmentRestrictionEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Activity launches are one-shot. A launch requested while detached happens once, when the
     * next view attaches.
     */
    override fun startActivities(intents: Array<out Intent>?) {

        val command =
            StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>?): ViewCommand<SegmentRestrictionEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent?) {

        val command =
            StartActivityCommand(intent)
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
     * A null intent is queued and handed to the view unchanged.
     */
    inner class StartActivityCommand(val intent: Intent?): ViewCommand<SegmentRestrictionEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentRestrictionEditorView) {
            view.startActivity(intent)
        }
    }
}
