/*
 * Buffers each call made on SegmentPPPoEEditorView so it can also reach views that attach later.
 * Every override wraps its arguments in an inner ViewCommand, passes it to
 * viewCommands.beforeApply so the command's strategy can queue it, forwards the call to each
 * attached view, and then calls afterApply so the strategy can drop it again. With no view
 * attached a method returns before afterApply, so whatever the strategy queued waits to be
 * replayed through the command's apply method. Which calls a fresh view gets back is set by the
 * strategy class each command passes to ViewCommand.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Passing an instance of this class where the view interface is expected means callers never need
 * to know whether a real view is present; views and viewCommands come from MvpViewState.
 */
class `SegmentPPPoEEditorView$$State`: MvpViewState<SegmentPPPoEEditorView>(), SegmentPPPoEEditorView {
    /**
     * Under AddToEndSingleStrategy only the newest call survives, e.g. showProgress(true) then
     * showProgress(false) while detached leaves just false to replay.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // Queuing comes first on purpose: if it ran after the hasNotView check, a call made while
        // detached would be lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued and runs once when a
        // view attaches.
        if (hasNotView()) return
        // views can hold more than one attached view, and each receives the same arguments.
        for (view in views) view.showProgress(isNeedShow)
        // For OneExecutionStateStrategy commands this removes the just-delivered command;
        // AddToEndSingleStrategy leaves it queued for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, replaying this only re-signals that data changed; the queue holds at most
     * one such command.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onDataChanged()
        viewCommands.afterApply(command)
    }

    /**
     * This and onDataChanged are separate commands, so both can sit in the queue; replay order
     * follows whichever was called last, e.g. onDataChanged then reset replays the reset last.
     */
    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.resetDataChangedAfterSave()
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and text of the warning are queued as separate commands, so each is restored
     * independently on reattach.
     */
    override fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean) {
        val command = ShowPassThroughWillBeDisabledWarningVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPassThroughWillBeDisabledWarningVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * A null text is stored and forwarded unchanged.
     */
    override fun showPassThroughWillBeDisabledWarningText(text: String?) {
        val command = ShowPassThroughWillBeDisabledWarningTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPassThroughWillBeDisabledWarningText(text)
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so once delivered the checked state is not pushed again to a
     * view that attaches later.
     */
    override fun setPppoeChecked(isEnabled: Boolean) {
        val command = SetPppoeCheckedCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPppoeChecked(isEnabled)
        viewCommands.afterApply(command)
    }

    /**
     * The interface name may be null and is forwarded as given.
     */
    override fun setSelectedIface(iFace: String?) {
        val command = SetSelectedIfaceCommand(iFace)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSelectedIface(iFace)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a dialog requested while detached appears once on attach, not on every later
     * attach; selectedItem is not range-checked here.
     */
    override fun showIfaceListDialog(values: List<String>?, selectedItem: Int) {
        val command = ShowIfaceListDialogCommand(values, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showIfaceListDialog(values, selectedItem)
        viewCommands.afterApply(command)
    }

    /**
     * Kept and replayed, so the interface row's visibility survives recreation of the view.
     */
    override fun setIfaceVisibility(isVisible: Boolean) {
        val command = SetIfaceVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setIfaceVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the close is held and runs as soon as one attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads use four command classes with the same tag; being one-shot,
     * three calls while detached queue three commands that replay in call order.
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
     * The Throwable is held by the command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(error)
        viewCommands.afterApply(command)
    }

    /**
     * Toasts by resource id and by text are separate one-shot commands and are never replayed
     * after delivery.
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
     * One-shot like the toasts, so a snackbar is not shown again after a view is recreated.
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
     * The latest title is kept and replayed to each newly attached view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTitle(title)
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate kept commands, so replay order decides the final
     * state: showLoading then hideLoading replays as hidden, and calling showLoading once more
     * moves it last, so replay shows it.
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
     * SkipStrategy queues nothing, so an event logged with no view attached is dropped rather than
     * replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.logEvent(event)
        viewCommands.afterApply(command)
    }

    /**
     * Same as the single-argument version: delivered only to views attached right now.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.logEvent(event, value)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the dialog is shown once even if the view is later recreated.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInfoDialog(title, info)
        viewCommands.afterApply(command)
    }

    /**
     * A URL requested while detached is opened once a view attaches.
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
     * Same as the two-argument copy but carries a toast id; both are one-shot commands under the
     * same tag.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.copyToClipboard(label, copiedText, toastMessageId)
        viewCommands.afterApply(command)
    }

    /**
     * The array is held in the command as given until delivery.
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
     * Kept and replayed, so a recreated view gets the last status bar color back.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setStatusBarColor(resId)
        viewCommands.afterApply(command)
    }

    /**
     * Carries the argument so the queue can re-issue the call later; apply is what replay invokes.
     */
    inner class ShowProgressCommand internal constructor(
        @JvmField val isNeedShow: Boolean
    ) : ViewCommand<SegmentPPPoEEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls only this method, reaching one view at a time.
         */
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    inner class OnDataChangedCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.onDataChanged()
        }
    }

    inner class ResetDataChangedAfterSaveCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("resetDataChangedAfterSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.resetDataChangedAfterSave()
        }
    }

    inner class ShowPassThroughWillBeDisabledWarningVisibilityCommand internal constructor(
        @JvmField val isVisible: Boolean
    ) : ViewCommand<SegmentPPPoEEditorView>("showPassThroughWillBeDisabledWarningVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showPassThroughWillBeDisabledWarningVisibility(isVisible)
        }
    }

    inner class ShowPassThroughWillBeDisabledWarningTextCommand internal constructor(
        @JvmField val text: String?
    ) : ViewCommand<SegmentPPPoEEditorView>("showPassThroughWillBeDisabledWarningText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showPassThroughWillBeDisabledWarningText(text)
        }
    }

    /**
     * Strategy here differs from the interface default, matching the annotation on
     * setPppoeChecked.
     */
    inner class SetPppoeCheckedCommand internal constructor(
        @JvmField val isEnabled: Boolean
    ) : ViewCommand<SegmentPPPoEEditorView>("setPppoeChecked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setPppoeChecked(isEnabled)
        }
    }

    inner class SetSelectedIfaceCommand internal constructor(
        @JvmField val iFace: String?
    ) : ViewCommand<SegmentPPPoEEditorView>("setSelectedIface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setSelectedIface(iFace)
        }
    }

    inner class ShowIfaceListDialogCommand internal constructor(
        @JvmField val values: List<String>?,
        @JvmField val selectedItem: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("showIfaceListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showIfaceListDialog(values, selectedItem)
        }
    }

    /**
     * Only the latest visibility is kept and replayed, so a recreated view gets it back.
     */
    inner class SetIfaceVisibilityCommand internal constructor(
        @JvmField val isVisible: Boolean
    ) : ViewCommand<SegmentPPPoEEditorView>("setIfaceVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setIfaceVisibility(isVisible)
        }
    }

    inner class CloseCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.close()
        }
    }

    /**
     * The tag is the first ViewCommand argument and the strategy class the second.
     */
    inner class ShowErrorCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(message)
        }
    }

    /**
     * The numeric suffix only tells the overloads apart; the tag stays the same as for the other
     * showError commands.
     */
    inner class ShowError1Command internal constructor(
        @JvmField val resourceId: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError()
        }
    }

    inner class ShowError3Command internal constructor(
        @JvmField val error: Throwable
    ) : ViewCommand<SegmentPPPoEEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<SegmentPPPoEEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<SegmentPPPoEEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand internal constructor(
        @JvmField val title: String
    ) : ViewCommand<SegmentPPPoEEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * Uses a different tag from HideLoadingCommand, so neither replaces the other in the queue.
     */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<SegmentPPPoEEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.hideLoading()
        }
    }

    /**
     * Both logEvent commands share a tag and SkipStrategy, so neither is ever stored.
     */
    inner class LogEventCommand internal constructor(
        @JvmField val event: AppAnalytics.EVENT
    ) : ViewCommand<SegmentPPPoEEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command internal constructor(
        @JvmField val event: AppAnalytics.EVENT,
        @JvmField val value: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand internal constructor(
        @JvmField val title: String,
        @JvmField val info: String
    ) : ViewCommand<SegmentPPPoEEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand internal constructor(
        @JvmField val url: String
    ) : ViewCommand<SegmentPPPoEEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String
    ) : ViewCommand<SegmentPPPoEEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The extra toast id is the only difference from CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String,
        @JvmField val toastMessageId: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand internal constructor(
        @JvmField val intents: Array<Intent>
    ) : ViewCommand<SegmentPPPoEEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(
        @JvmField val intent: Intent
    ) : ViewCommand<SegmentPPPoEEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.startActivity(intent)
        }
    }

    /**
     * Replayed on attach, unlike the one-shot navigation commands above it.
     */
    inner class SetStatusBarColorCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<SegmentPPPoEEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentPPPoEEditorView) {
            view.setStatusBarColor(resId)
        }
    }
}
