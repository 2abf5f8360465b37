/*
 * Passes each presenter call to every attached view and also records it as a command, so a view
 * that attaches later can receive the current screen state. Each interface method builds its own
 * inner command, hands it to mViewCommands.beforeApply, calls the same method on each view in
 * mViews, and then calls afterApply. The command's strategy decides what stays queued. An
 * AddToEndSingle command replaces any earlier command of the same class and stays in the queue, so
 * a reattached view gets only the latest value. A OneExecution command stays queued only until it
 * has been applied once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * Holds no state beyond the command queue and view set it inherits. Every public method follows
 * the same four steps in a fixed order. beforeApply must run before the early return, so that a
 * call made while no view is attached is still queued and not lost.
 */
class `SegmentPPPoEEditorView$$State` : MvpViewState<SegmentPPPoEEditorView>(), SegmentPPPoEEditorView {


    /**
     * This command is AddToEndSingle, so a later showProgress(false) replaces a queued
     * showProgress(true). A view that attaches after both calls sees only false.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // Queuing first keeps the call even when mViews is empty. The return below then skips
        // afterApply, which has no effect for this strategy because AddToEndSingle does nothing
        // after applying.
        mViewCommands.beforeApply(command)

        // With no attached view, the command just waits in the queue and is applied when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        // For AddToEndSingle commands this step changes nothing, and the command stays queued for
        // future views.
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the flag so the same call can be replayed later to a view that attaches after it
     * was issued.
     */
    inner class ShowProgressCommand constructor(val isNeedShow: Boolean) :
            ViewCommand<SegmentPPPoEEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showProgress(isNeedShow)
        }
    }


    /**
     * Takes no arguments, so calling it again only moves the single stored command to the end of
     * the queue. That changes where it falls in the replay order.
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

    inner class OnDataChangedCommand constructor() :
            ViewCommand<SegmentPPPoEEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.onDataChanged()
        }
    }


    /**
     * Visibility and text use separate command classes, so both stay in the queue. On replay they
     * are applied in the order of their latest calls: if visibility was set last, the text is
     * applied first and then the visibility.
     */
    override fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean) {
        val command = ShowPassThroughWillBeDisabledWarningVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPassThroughWillBeDisabledWarningVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPassThroughWillBeDisabledWarningVisibilityCommand constructor(val isVisible: Boolean) :
            ViewCommand<SegmentPPPoEEditorView>("showPassThroughWillBeDisabledWarningVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showPassThroughWillBeDisabledWarningVisibility(isVisible)
        }
    }

    /**
     * Only the newest text is kept. Calling it with "a" and then "b" leaves only "b" for a view
     * that attaches later.
     */
    override fun showPassThroughWillBeDisabledWarningText(text: String) {
        val command = ShowPassThroughWillBeDisabledWarningTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPassThroughWillBeDisabledWarningText(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPassThroughWillBeDisabledWarningTextCommand constructor(val text: String) :
            ViewCommand<SegmentPPPoEEditorView>("showPassThroughWillBeDisabledWarningText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showPassThroughWillBeDisabledWarningText(text)
        }
    }


    /**
     * Unlike most setters here, this command runs once. If a view is attached, it is applied and
     * then removed by afterApply, so a view attaching afterwards does not get it. If no view is
     * attached, it waits and is removed after its first replay.
     */
    override fun setPppoeEnabled(isEnabled: Boolean) {
        val command = SetPppoeEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPppoeEnabled(isEnabled)
        }

        // For a OneExecution command, this is the step that removes it from the queue after every
        // attached view has received it.
        mViewCommands.afterApply(command)
    }

    inner class SetPppoeEnabledCommand constructor(val isEnabled: Boolean) :
            ViewCommand<SegmentPPPoEEditorView>("setPppoeEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setPppoeEnabled(isEnabled)
        }
    }


    /**
     * Only the latest interface name stays queued. Two calls in turn leave just the second name
     * for a reattached view.
     */
    override fun setSelectedIface(iFace: String) {
        val command = SetSelectedIfaceCommand(iFace)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedIface(iFace)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedIfaceCommand constructor(val iFace: String) :
            ViewCommand<SegmentPPPoEEditorView>("setSelectedIface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setSelectedIface(iFace)
        }
    }


    /**
     * Runs once, so a view that attaches after the dialog was delivered does not receive it again.
     * values and selectedItem are passed through unchanged.
     */
    override fun showIfaceListDialog(values: List<String>, selectedItem: Int) {
        val command = ShowIfaceListDialogCommand(values, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIfaceListDialog(values, selectedItem)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list it was given, not a copy, so a queued replay shows the list's contents as
     * they are at replay time.
     */
    inner class ShowIfaceListDialogCommand constructor(val values: List<String>, val selectedItem: Int) :
            ViewCommand<SegmentPPPoEEditorView>("showIfaceListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showIfaceListDialog(values, selectedItem)
        }
    }


    /**
     * Queued as a one-shot. A close requested while no view is attached is delivered to the next
     * view that attaches, and not to any view after that.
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

    inner class CloseCommand constructor() :
            ViewCommand<SegmentPPPoEEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.close()
        }
    }

    /**
     * Each of the four showError overloads has its own command class, and all share the tag
     * showError. Because these commands run once and are never replaced, several errors raised
     * while detached are all replayed in order rather than merged.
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

    inner class ShowErrorCommand constructor(val message: String) :
            ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(message)
        }
    }


    /**
     * Same flow with a resource id instead of text. ShowError1Command keeps it apart from the
     * String overload.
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

    inner class ShowError1Command constructor(val resourceId: Int) :
            ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(resourceId)
        }
    }

    /**
     * The argument-free form still gets its own one-shot entry in the queue for each call.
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

    inner class ShowError2Command constructor() :
            ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError()
        }
    }

    /**
     * The Throwable is held by the command until it runs on a view. When no view is attached, that
     * means until the next view attaches.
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

    inner class ShowError3Command constructor(val error: Throwable) :
            ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(error)
        }
    }

    /**
     * Both showToast overloads run once. A toast queued while detached appears on the next
     * attached view and is not repeated after that.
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

    inner class ShowToastCommand constructor(val resId: Int) :
            ViewCommand<SegmentPPPoEEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showToast(resId)
        }
    }

    /**
     * Works like the resource-id overload but carries the message text itself.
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

    inner class ShowToast1Command constructor(val msg: String) :
            ViewCommand<SegmentPPPoEEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showToast(msg)
        }
    }

    /**
     * Unlike showLoading below, this loading call is one-shot. It is not kept as part of the state
     * replayed to later views.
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

    inner class ShowLoadingAnywayCommand constructor() :
            ViewCommand<SegmentPPPoEEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The title is one-shot as well. A view that attaches after it was delivered does not receive
     * it from this queue.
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

    inner class ShowTitleCommand constructor(val title: String) :
            ViewCommand<SegmentPPPoEEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different command classes, so neither replaces the other.
     * Both can sit in the queue, and replay follows the order of their latest calls. For example,
     * show, hide, show leaves hide then show, so replay ends with loading shown.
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

    inner class ShowLoadingCommand constructor() :
            ViewCommand<SegmentPPPoEEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showLoading()
        }
    }

    /**
     * Calling this moves the stored hide command behind any stored show command, so replay ends
     * with loading hidden.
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

    inner class HideLoadingCommand constructor() :
            ViewCommand<SegmentPPPoEEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.hideLoading()
        }
    }

    /**
     * The one-argument and two-argument forms are separate command classes, and each keeps only
     * its most recent call in the queue. Logging A and then B leaves only B.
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

    inner class LogEventCommand constructor(val event: AnalyticsHelper.EVENT) :
            ViewCommand<SegmentPPPoEEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * Replacement goes by command class, not by event. logEvent(A, 1) followed by logEvent(B, 2)
     * keeps only B with 2.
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

    inner class LogEvent1Command constructor(val event: AnalyticsHelper.EVENT, val value: Int) :
            ViewCommand<SegmentPPPoEEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.logEvent(event, value)
        }
    }

    /**
     * One-shot: a URL requested while detached is opened by the next view that attaches, and only
     * once.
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

    inner class OpenUrlCommand constructor(val url: String) :
            ViewCommand<SegmentPPPoEEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.openUrl(url)
        }
    }

    /**
     * Kept as state, so the most recent two-argument copy is applied again to a view that attaches
     * later.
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

    inner class CopyToClipboardCommand constructor(val label: String, val copiedText: String) :
            ViewCommand<SegmentPPPoEEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * A separate class from the two-argument form, so each overload keeps its own latest call in
     * the queue.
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

    inner class CopyToClipboard1Command constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<SegmentPPPoEEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array is held as given until the command runs. Being one-shot, it is started by
     * each attached view, or else by the first view to attach.
     */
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

    inner class StartActivitiesCommand constructor(val intents: Array<Intent>) :
            ViewCommand<SegmentPPPoEEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.startActivities(intents)
        }
    }

    /**
     * Same one-shot handling as startActivities, for a single Intent.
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

    inner class StartActivityCommand constructor(val intent: Intent) :
            ViewCommand<SegmentPPPoEEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.startActivity(intent)
        }
    }
}
