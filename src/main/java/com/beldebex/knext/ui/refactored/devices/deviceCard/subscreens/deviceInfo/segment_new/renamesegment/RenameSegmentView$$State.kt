/*
 * Buffers every call made on a RenameSegmentView, so a view that is detached or attaches later
 * still gets the right commands. Each override wraps its arguments in a matching inner command and
 * passes it to the inherited mViewCommands queue with beforeApply. It then forwards the call to
 * each attached view in mViews and finally calls afterApply. The strategy named by each command
 * decides what the queue keeps: one-execution commands are removed after they run, while
 * add-to-end-single commands stay and replace their own earlier entry. Commands still in the queue
 * are replayed by the MvpViewState base class when a view attaches.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics

/**
 * Callers use this object in place of the real view; it records each call and relays it to
 * whichever views are attached at that moment.
 */
class `RenameSegmentView$$State` : MvpViewState<RenameSegmentView>(), RenameSegmentView {
    /**
     * The same three steps repeat in every override below: queue the command, deliver it to
     * attached views, then let the strategy react. Only the command type and its arguments differ.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached; without it, a call made while detached would be lost.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command like this one stays queued.
        // It runs once when a view next attaches and is removed after that run.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeDialog()
        }

        // Under OneExecutionStateStrategy this removes the command just delivered, so the next
        // attach does not replay it.
        mViewCommands.afterApply(command)
    }

    /**
     * lockDismissal is add-to-end-single, so only the latest lock state stays queued and is
     * reapplied to each view that attaches later.
     */
    override fun lockDismissal(locked: Boolean) {
        val command = LockDismissalCommand(locked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.lockDismissal(locked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example of the add-to-end-single rule: showProgress(true) then showProgress(false) while
     * detached leaves one queued command carrying false, so an attaching view receives false once
     * and never sees true.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setCurrentName is one-execution, so the name reaches the view once; a view that attaches
     * after delivery does not get it again.
     */
    override fun setCurrentName(name: String) {
        val command = SetCurrentNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCurrentName(name)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this notice waits in the queue and is delivered on the next attach
     * rather than being dropped.
     */
    override fun onSegmentRenamed() {
        val command = OnSegmentRenamedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onSegmentRenamed()
        }

        mViewCommands.afterApply(command)
    }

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
     * The four showError overloads build four different command types, all tagged showError and
     * all one-execution. Errors raised while detached are therefore all kept and shown once each,
     * in call order, on the next attach.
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
     * Both showToast overloads are one-execution with separate command types, so a queued resource
     * toast and a queued text toast do not replace each other.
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
     * Unlike showLoading, this command is one-execution, so it is not replayed on later attaches.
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
     * showLoading and hideLoading are both add-to-end-single with their own command types and
     * tags, so each replaces only its own earlier entry and the later one stays last. Trace:
     * showLoading, hideLoading, showLoading gives [show], then [show, hide], then [hide, show], so
     * a reattached view replays hide then show and ends up showing the loader.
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
     * If no view is attached, the event is held and logged when one attaches rather than lost;
     * afterwards it is removed so it is not logged twice.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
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

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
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
     * openUrl and the clipboard and activity-start methods below are all one-execution, so each
     * action happens at most once even if views attach and detach repeatedly.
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
     * This overload and the one taking toastMessageId use different command types under the same
     * tag, so queuing both keeps both.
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

    override fun startActivities(intents: Array<Intent>) {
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
     * Each inner command stores the call's arguments together with the tag and strategy class the
     * queue consults. apply replays the stored call on one view, both on live delivery and when
     * queued commands are restored to an attaching view.
     */
    inner class CloseDialogCommand : ViewCommand<RenameSegmentView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.closeDialog()
        }
    }

    /**
     * Add-to-end-single matches the interface-wide default on RenameSegmentView, which
     * lockDismissal and showProgress inherit.
     */
    inner class LockDismissalCommand(val locked: Boolean) : ViewCommand<RenameSegmentView>("lockDismissal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.lockDismissal(locked)
        }
    }

    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<RenameSegmentView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showProgress(isNeedShow)
        }
    }

    /**
     * This follows the one-execution annotation that setCurrentName carries on the interface,
     * overriding the default.
     */
    inner class SetCurrentNameCommand(val name: String) : ViewCommand<RenameSegmentView>("setCurrentName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.setCurrentName(name)
        }
    }

    inner class OnSegmentRenamedCommand : ViewCommand<RenameSegmentView>("onSegmentRenamed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.onSegmentRenamed()
        }
    }

    inner class CloseCommand : ViewCommand<RenameSegmentView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.close()
        }
    }

    /**
     * ShowError1Command through ShowError3Command share the showError tag, but because they are
     * one-execution, none replaces another.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<RenameSegmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<RenameSegmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<RenameSegmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<RenameSegmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<RenameSegmentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<RenameSegmentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<RenameSegmentView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<RenameSegmentView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showTitle(title)
        }
    }

    /**
     * Stays queued after delivery, so a reattached view is told to show loading again unless a
     * later showLoading has replaced this entry.
     */
    inner class ShowLoadingCommand : ViewCommand<RenameSegmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<RenameSegmentView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.hideLoading()
        }
    }

    /**
     * Both logEvent overloads use the "logEvent" tag and run once each, so an event is sent once
     * and is not replayed on later attaches.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<RenameSegmentView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<RenameSegmentView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<RenameSegmentView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<RenameSegmentView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<RenameSegmentView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<RenameSegmentView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<RenameSegmentView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.startActivity(intent)
        }
    }

    /**
     * The snack bar, info dialog and status bar methods follow the same queue-then-deliver steps;
     * of these three, only setStatusBarColor keeps its command after delivery.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSnackBar(msg)
        }
        mViewCommands.afterApply(command)
    }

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
     * Because this is add-to-end-single, the most recently set colour is reapplied to each view
     * that attaches, and earlier colours are discarded from the queue.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStatusBarColor(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<RenameSegmentView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<RenameSegmentView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<RenameSegmentView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RenameSegmentView) {
            view.setStatusBarColor(resId)
        }
    }
}
