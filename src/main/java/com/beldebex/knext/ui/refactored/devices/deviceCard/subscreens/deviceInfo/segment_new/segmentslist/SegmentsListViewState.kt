/*
 * Records and forwards each SegmentsListView call for Moxy. Each method wraps its arguments in a
 * command object and passes it to the command queue's strategy. It then calls the same method on
 * every attached view and lets the strategy clean up. With no view attached, the call is only
 * recorded, and the queue later replays whatever its strategy kept. Each command fixes its
 * strategy class in its constructor, and this class reads no annotation. AddToEndSingle keeps only
 * the newest command of that class, OneExecution keeps a command until it has been applied once,
 * and Skip keeps nothing. The overrides after createSegmentDialogFragment implement members
 * inherited through IScreen.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts both as the queue owner and as a SegmentsListView, so a presenter can call view methods on
 * it whether or not a screen currently exists.
 */
class `SegmentsListView$$State`: MvpViewState<SegmentsListView>(), SegmentsListView  {

    /**
     * The first constructor argument is the command's tag, which is the method name; the second
     * picks the strategy that decides whether the command stays queued.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<SegmentsListView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue restores state to a newly attached view, repeating the stored
         * argument.
         */
        override fun apply(view: SegmentsListView) {
            view.showProgress(isNeedShow)
        }
    }

    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // This must come before the view check because it is how the strategy records the call, so
        // a call made while detached is still replayed later. For AddToEndSingle it first removes
        // any queued ShowProgressCommand, so showProgress(true) followed by showProgress(false)
        // leaves only false.
        viewCommands.beforeApply(command)
        // With no attached view, the call ends here and exists only in the queue.
        if(hasNotView()) return
        // Attached views get the call directly, not through the queue.
        views.forEach { it.showProgress(isNeedShow) }
        // For AddToEndSingle this leaves the command queued, so a view that attaches later still
        // receives the last value.
        viewCommands.afterApply(command)
    }

    inner class ShowItemsCommand(val items: List<SegmentItemWrapper>): ViewCommand<SegmentsListView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showItems(items)
        }
    }

    override fun showItems(items: List<SegmentItemWrapper>) {
        // The command stores the list reference it was given, not a copy. After two calls while
        // detached, only the second list is shown on attach.
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showItems(items) }
        viewCommands.afterApply(command)
    }

    inner class EnableAddMenuButtonCommand(val isEnabled: Boolean): ViewCommand<SegmentsListView>("enableAddMenuButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.enableAddMenuButton(isEnabled)
        }
    }

    override fun enableAddMenuButton(isEnabled: Boolean) {
        // This is a separate command class from setAddMenuButtonVisibility, so the latest enabled
        // flag and the latest visibility flag are each kept and replayed independently.
        val command = EnableAddMenuButtonCommand(isEnabled)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.enableAddMenuButton(isEnabled) }
        viewCommands.afterApply(command)
    }

    inner class SetAddMenuButtonVisibilityCommand(val isVisible: Boolean): ViewCommand<SegmentsListView>("setAddMenuButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.setAddMenuButtonVisibility(isVisible)
        }
    }

    override fun setAddMenuButtonVisibility(isVisible: Boolean) {
        val command = SetAddMenuButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setAddMenuButtonVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecution keeps this command only until it has been applied, so a view that reattaches
     * after the editor opened does not open it again.
     */
    inner class OpenSegmentEditorCommand(
        val segmentInnerName: String,
        val isRunBandSteeringAtStart: Boolean
    ): ViewCommand<SegmentsListView>("openSegmentEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openSegmentEditor(segmentInnerName, isRunBandSteeringAtStart)
        }
    }

    override fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean) {
        val command = OpenSegmentEditorCommand(segmentInnerName, isRunBandSteeringAtStart)
        // If no view is attached, the command waits in the queue, opens the editor once on the
        // next attach, and is then removed.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        // The override has no default for the flag; it inherits false from the interface
        // declaration.
        views.forEach { it.openSegmentEditor(segmentInnerName, isRunBandSteeringAtStart) }
        viewCommands.afterApply(command)
    }

    inner class OpenGeneralWifiSettingsCommand(
        val wifiType: WifiType
    ): ViewCommand<SegmentsListView>("openGeneralWifiSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openGeneralWifiSettings(wifiType)
        }
    }

    override fun openGeneralWifiSettings(wifiType: WifiType) {
        // Like the editor command, this is delivered once, either now or on the next attach, and
        // is never repeated by later reattachments.
        val command = OpenGeneralWifiSettingsCommand(wifiType)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openGeneralWifiSettings(wifiType) }
        viewCommands.afterApply(command)
    }

    inner class CreateSegmentDialogFragmentCommand(
        val busyNameList: List<String>
    ): ViewCommand<SegmentsListView>("createSegmentDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.createSegmentDialogFragment(busyNameList)
        }
    }

    override fun createSegmentDialogFragment(busyNameList: List<String>) {
        // OneExecution does not replace earlier commands, so several calls made while detached are
        // all queued, and each opens its own dialog on attach.
        val command = CreateSegmentDialogFragmentCommand(busyNameList)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.createSegmentDialogFragment(busyNameList) }
        viewCommands.afterApply(command)
    }

    /**
     * Closing is one-shot; a close requested with no view attached runs when a view next attaches.
     */
    inner class CloseCommand : ViewCommand<SegmentsListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(message)
        }
    }
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The numbered names only keep the showError overloads apart as classes. All four share the
     * showError tag, and because each is a separate OneExecution class, a queued text error and a
     * queued resource error are both replayed in call order.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(resourceId)
        }
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no argument, so the view decides what generic error to show.
     */
    inner class ShowError2Command : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError()
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable itself is queued, so it stays referenced until the command has been applied
     * once.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(error)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * These are two separate toast command classes. A resource toast and a text toast queued while
     * detached are both shown on attach.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<SegmentsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<SegmentsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot like the toasts, so a snackbar is never shown again after reattachment.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<SegmentsListView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-shot and is not replayed when a view reattaches.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<SegmentsListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps the latest title, so a view that attaches later shows the title from
     * the most recent call.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<SegmentsListView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so both can be queued, and
     * their order decides the replayed state. Calls of hide, show, hide give the queue [Hide],
     * then [Hide, Show], then [Show, Hide], because the newer Hide replaces the older one at the
     * end. Replay therefore ends hidden.
     */
    inner class ShowLoadingCommand : ViewCommand<SegmentsListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Because this command is retained, a hide issued while detached still reaches the next view
     * after any queued showLoading.
     */
    inner class HideLoadingCommand : ViewCommand<SegmentsListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing in beforeApply. An event logged while no view is attached is
     * lost and is never replayed.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<SegmentsListView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }

    /**
     * The overload that carries a value follows the same skip rule, so only attached views ever
     * log it.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<SegmentsListView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event,value)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.logEvent(event,value) }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so the dialog appears once and does not return when a view reattaches.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<SegmentsListView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title,info)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showInfoDialog(title,info) }
        viewCommands.afterApply(command)
    }

    /**
     * The URL is opened once, either immediately or on the next attach.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<SegmentsListView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Clipboard writes are one-shot; a copy requested while detached happens when a view attaches.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<SegmentsListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label,copiedText)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.copyToClipboard(label,copiedText) }
        viewCommands.afterApply(command)
    }

    /**
     * This separate class carries the toast message id, so it never replaces a queued copy made
     * without a toast.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<SegmentsListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label,copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.copyToClipboard(label,copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the array it was given, not a copy.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<SegmentsListView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    /**
     * A single activity start is queued once and dropped after it has been applied.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<SegmentsListView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest color. If several colors are set while detached, a view
     * that attaches later receives just the last one.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<SegmentsListView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }
}
