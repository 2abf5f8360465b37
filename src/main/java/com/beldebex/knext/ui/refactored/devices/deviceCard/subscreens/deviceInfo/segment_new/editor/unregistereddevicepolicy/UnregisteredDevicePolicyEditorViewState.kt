/*
 * Stands between a presenter and any attached editor views, so calls made while no view is
 * attached are not lost. Each view method builds a small command object that carries its
 * arguments. That command's strategy updates the stored queue, the call goes straight to every
 * attached view, and then the strategy updates the queue again. Stored commands are later replayed
 * through their apply methods when a view attaches. The strategy on each command decides what
 * survives: only the latest of that command class, a single delivery, or nothing at all.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements both the editor's own methods and those inherited from IScreen. Every override
 * follows the same four-step order, and all of them share the queue held in the inherited
 * viewCommands field.
 */
class `UnregisteredDevicePolicyEditorView$$State` : MvpViewState<UnregisteredDevicePolicyEditorView>(), UnregisteredDevicePolicyEditorView {
    /**
     * Carries the flag so a view attached later can receive the last progress state. Under
     * AddToEndSingleStrategy, a newer ShowProgressCommand replaces any older one of this class in
     * the queue.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<UnregisteredDevicePolicyEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    override fun showProgress(isNeedShow: Boolean) {
        // Example: showProgress(true) then showProgress(false) with no view attached leaves only
        // the false command queued, so a view attaching afterwards hides progress without ever
        // seeing it shown.
        ShowProgressCommand(isNeedShow).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            // Returning here after beforeApply keeps the command queued for replay but skips
            // afterApply. One-shot commands therefore stay in the queue until a view takes them.
            if (hasNotView()) return

            // Calls the view method directly rather than through apply; apply is used when the
            // stored command is replayed to a view that attaches later.
            views.forEach { it.showProgress(isNeedShow) }

            // Runs after delivery, so strategies that drop a command once it is delivered do so
            // only after every attached view has received it.
            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Stores the list reference as passed, so replay hands a reattached view the same list
     * instance. Changing that list later alters what gets replayed.
     */
    inner class ShowCurrentPolicyCommand(val policy: String, val policyConnections: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>) : ViewCommand<UnregisteredDevicePolicyEditorView>("showCurrentPolicy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showCurrentPolicy(policy, policyConnections)
        }
    }

    /**
     * Each new call replaces the previously queued ShowCurrentPolicyCommand, so a view attaching
     * later sees only the newest policy and connection rows, not their history.
     */
    override fun showCurrentPolicy(policy: String, policyConnections: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>) {
        ShowCurrentPolicyCommand(policy, policyConnections).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showCurrentPolicy(policy, policyConnections) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, matching the override on the interface method. The dialog
     * stays queued until one delivery and is then removed from the queue rather than reopened on
     * every reattach.
     */
    inner class ShowPolicyChooseDialogCommand(val items: Array<String>, val preselected: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("showPolicyChooseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showPolicyChooseDialog(items, preselected)
        }
    }

    /**
     * If this is called twice with no view attached, both commands stay queued, because this
     * strategy does not collapse duplicates, and the view receives both on attach.
     */
    override fun showPolicyChooseDialog(items: Array<String>, preselected: Int) {
        ShowPolicyChooseDialogCommand(items, preselected).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showPolicyChooseDialog(items, preselected) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Has no arguments, so any queued OnDataChangedCommand is equivalent; keeping only the latest
     * one just moves it to the end of the queue.
     */
    inner class OnDataChangedCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.onDataChanged()
        }
    }

    override fun onDataChanged() {
        OnDataChangedCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.onDataChanged() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * OnDataChangedCommand and this command are separate classes, so the queue can hold one of
     * each. Replay follows their queue order, which reflects which one was called last.
     */
    inner class ResetDataChangedAfterSaveCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("resetDataChangedAfterSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.resetDataChangedAfterSave()
        }
    }

    override fun resetDataChangedAfterSave() {
        ResetDataChangedAfterSaveCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.resetDataChangedAfterSave() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Starts the overrides that come from IScreen. close is one-shot, so a screen closed while
     * detached is closed once on attach and not on later reattachments.
     */
    inner class CloseCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.close()
        }
    }

    override fun close() {
        CloseCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.close() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * The four showError overloads share the tag showError, but each gets its own command class,
     * numbered to keep the class names distinct.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(message).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showError(message) }

            viewCommands.afterApply(viewCommand)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showError(resourceId) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Even with no arguments, each call queues its own ShowError2Command under the one-shot
     * strategy, so repeated calls while detached lead to repeated deliveries.
     */
    inner class ShowError2Command() : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError()
        }
    }

    override fun showError() {
        ShowError2Command().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showError() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Keeps the Throwable object itself in the queue until it is delivered, so it stays reachable
     * while no view is attached.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<UnregisteredDevicePolicyEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showError(error) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * The toast overloads are split by argument type like showError: ShowToastCommand takes a
     * resource id and ShowToast1Command takes a message string.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showToast(resId) }

            viewCommands.afterApply(viewCommand)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showToast(msg) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * One-shot like the toasts, so a snack bar requested while detached appears once when a view
     * attaches.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showSnackBar(msg) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Unlike ShowLoadingCommand below, this is one-shot, so it is not shown again on each
     * reattach.
     */
    inner class ShowLoadingAnywayCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showLoadingAnyway() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * The title persists in the queue: only the latest ShowTitleCommand is kept, and every newly
     * attached view receives it.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showTitle(title) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are distinct classes, so the queue may hold both.
     * Example: hide, show, hide leaves the queue as show then hide, so replay ends with loading
     * hidden.
     */
    inner class ShowLoadingCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showLoading() }

            viewCommands.afterApply(viewCommand)
        }
    }

    inner class HideLoadingCommand() : ViewCommand<UnregisteredDevicePolicyEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.hideLoading() }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * SkipStrategy stores nothing, so analytics events raised while no view is attached are
     * dropped and never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<UnregisteredDevicePolicyEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            // Under SkipStrategy this early return discards the event entirely, unlike the other
            // commands, which remain queued.
            if (hasNotView()) return

            views.forEach { it.logEvent(event) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Behaves like LogEventCommand and is dropped when no view is attached; it also passes an Int
     * value through unchanged.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.logEvent(event, value) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Title and info travel together in one command, so the dialog is delivered once with both
     * values.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.showInfoDialog(title, info) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * One-shot, so the URL is opened once even if the view is recreated after delivery.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.openUrl(url) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * There are two copyToClipboard overloads: this one with label and text, and
     * CopyToClipboard1Command, which adds a toast message id. Both are one-shot.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<UnregisteredDevicePolicyEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.copyToClipboard(label, copiedText) }

            viewCommands.afterApply(viewCommand)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Holds the Intent array reference until delivery. startActivities and startActivity are
     * separate one-shot commands, queued in the order they are called.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<UnregisteredDevicePolicyEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.startActivities(intents) }

            viewCommands.afterApply(viewCommand)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<UnregisteredDevicePolicyEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.startActivity(intent) }

            viewCommands.afterApply(viewCommand)
        }
    }

    /**
     * Kept with AddToEndSingleStrategy like the title, so the latest colour resource id is applied
     * again to each view that attaches.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<UnregisteredDevicePolicyEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UnregisteredDevicePolicyEditorView) {
            view.setStatusBarColor(resId)
        }
    }

    /**
     * Example: setStatusBarColor(a) then setStatusBarColor(b) leaves a single queued command
     * holding b.
     */
    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).also { viewCommand ->
            viewCommands.beforeApply(viewCommand)

            if (hasNotView()) return

            views.forEach { it.setStatusBarColor(resId) }

            viewCommands.afterApply(viewCommand)
        }
    }

}
