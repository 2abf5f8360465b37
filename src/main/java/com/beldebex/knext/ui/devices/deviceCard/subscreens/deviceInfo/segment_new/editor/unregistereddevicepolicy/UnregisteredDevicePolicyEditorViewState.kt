/*
 * Turns each UnregisteredDevicePolicyEditorView call into a queued ViewCommand and passes the call
 * on to the attached views, so a view that attaches later can be brought up to date. Each method
 * builds its command and lets mViewCommands.beforeApply place it in the queue according to its
 * strategy. It then returns early when no view is attached; otherwise it calls every view and then
 * afterApply. Because the early return skips afterApply, a one-shot command stays queued until a
 * view attaches and receives it. AddToEndSingleStrategy commands keep only their latest instance,
 * which is applied again on every attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * mViews and mViewCommands are inherited from MvpViewState. Both the editor methods and the
 * IScreen methods follow the same pattern: build the command, queue it, then forward it.
 */
class `UnregisteredDevicePolicyEditorView$$State` : MvpViewState<UnregisteredDevicePolicyEditorView>(), UnregisteredDevicePolicyEditorView {
    /**
     * Example: showProgress(true) then showProgress(false) while detached leaves a single
     * ShowProgressCommand(false) in the queue. The next view to attach therefore hides its
     * progress rather than showing it.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        mViewCommands.beforeApply(command)
        // When no view is attached, beforeApply has already queued the command. Returning here
        // leaves it to be applied when a view attaches, and for a one-shot strategy it also skips
        // the afterApply that would drop it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Attached views get the call directly. The queued command serves only views that attach
        // later.
        for (view in mViews) {
            view.showProgress(isNeedShow)
        }
        // afterApply lets the strategy act once delivery is done; AddToEndSingleStrategy leaves
        // the command in the queue for later attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest policy text and connection list stay queued, so a view recreated after
     * several updates receives just the last pair.
     */
    override fun showCurrentPolicy(
        policy: String,
        policyConnections: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>
    ) {
        val command = ShowCurrentPolicyCommand(policy, policyConnections)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCurrentPolicy(policy, policyConnections)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: after the attached views show the dialog, afterApply removes the command, so
     * recreating the view does not reopen it. If no view is attached, the command waits in the
     * queue and the dialog opens on the next attach.
     */
    override fun showPolicyChooseDialog(items: Array<String>, preselected: Int) {
        val command = ShowPolicyChooseDialogCommand(items, preselected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPolicyChooseDialog(items, preselected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndSingleStrategy, so a view that attaches later also receives
     * onDataChanged when the queue is applied to it.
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
     * One-shot: a close issued while detached reaches the next view that attaches and is then
     * dropped, so it does not repeat on later attaches.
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
     * Each of the four showError overloads has its own command class, and all of them are
     * one-shot, so an error is delivered once and not shown again after the view is recreated.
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
     * Both toast overloads are one-shot, like the error commands.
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
     * Unlike showLoading, this command is one-shot, so it is not applied to views that attach
     * after it has been delivered.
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
     * showTitle is also one-shot: it is removed from the queue once an attached view has received
     * it.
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
     * showLoading and hideLoading are separate AddToEndSingleStrategy commands. Each call drops
     * its own older instance and appends itself, so whichever was called last ends up last.
     * Example: showLoading, hideLoading, showLoading leaves hideLoading then showLoading in the
     * queue, and applying the queue ends with loading shown.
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
     * Kept in the queue with AddToEndSingleStrategy, so the latest command of this type calls
     * logEvent again whenever a view attaches.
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
     * This two-argument overload uses its own command class, LogEvent1Command, so it is queued
     * separately from the one-argument form.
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
     * One-shot: a URL requested while detached opens on the next attach and is then dropped.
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
     * AddToEndSingleStrategy keeps the latest request for each copyToClipboard overload in the
     * queue, and that request is applied again on each attach.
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

    /**
     * Both launch requests are one-shot: a request made while detached launches when a view next
     * attaches, and is removed after that delivery.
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
     * Each command stores the call's arguments, a tag string and a strategy class. Its apply
     * method repeats the call on one view when the queue is applied to a newly attached view.
     */
    inner class ShowProgressCommand(
            val isNeedShow: Boolean
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    inner class ShowCurrentPolicyCommand(
            val policy: String,
            val policyConnections: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showCurrentPolicy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showCurrentPolicy(policy, policyConnections)
        }
    }

    /**
     * OneExecutionStateStrategy here matches the method-level annotation on the interface, which
     * takes precedence over the interface-wide AddToEndSingleStrategy.
     */
    inner class ShowPolicyChooseDialogCommand(
            val items: Array<String>,
            val preselected: Int
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showPolicyChooseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showPolicyChooseDialog(items, preselected)
        }
    }

    inner class OnDataChangedCommand : ViewCommand<UnregisteredDevicePolicyEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.onDataChanged()
        }
    }

    inner class CloseCommand : ViewCommand<UnregisteredDevicePolicyEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.close()
        }
    }

    /**
     * ShowErrorCommand through ShowError3Command share the tag showError and differ only in which
     * overload they call.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError()
        }
    }

    inner class ShowError3Command(
            val error: Throwable
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
            val msg: String
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<UnregisteredDevicePolicyEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<UnregisteredDevicePolicyEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<UnregisteredDevicePolicyEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(
            val event: AnalyticsHelper.EVENT
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(
            val event: AnalyticsHelper.EVENT,
            val value: Int
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Also carries toastMessageId, so applying it passes the same resource id to the
     * three-argument copyToClipboard.
     */
    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the array given to startActivities and passes it on unchanged when applied.
     */
    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
            val intent: Intent
    ) : ViewCommand<UnregisteredDevicePolicyEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.startActivity(intent)
        }
    }
}
