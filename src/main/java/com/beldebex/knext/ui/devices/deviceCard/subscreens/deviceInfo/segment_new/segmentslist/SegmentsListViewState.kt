/*
 * Sits between a presenter and any attached SegmentsListView screens. Each interface call is
 * wrapped in a command object, recorded in the view-command queue, and forwarded to every attached
 * view. The command's strategy decides what the queue keeps. AddToEndSingle commands stay queued,
 * so a screen that attaches later gets the latest state. OneExecution commands are removed once
 * they have been delivered. When no view is attached, each method returns before afterApply, which
 * leaves a one-time command queued until a view attaches and the queue is replayed through the
 * inner command classes' apply methods.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

/**
 * Implements both the screen interface, so a presenter calls it like a screen, and MvpViewState,
 * whose mViews holds the attached screens and whose mViewCommands holds the recorded commands.
 */
class `SegmentsListView$$State` : MvpViewState<SegmentsListView>(), SegmentsListView {
    /**
     * The command is recorded before the attached-view check, so a progress flag set while no
     * screen is attached still reaches the next screen that attaches.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // beforeApply must run before the views are called. For this strategy it drops the earlier
        // progress command and appends this one. Example: showProgress(true) followed by
        // showProgress(false) leaves only false queued.
        mViewCommands.beforeApply(command)

        // mViews may be null before any screen has attached. Returning here skips afterApply,
        // which makes no difference for this strategy because its command stays queued either way.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached screen gets the same call, so several screens sharing this state stay in
        // step.
        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        // For the keep-latest strategy, afterApply leaves the command in the queue so it can be
        // replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent list stays queued, so a screen that attaches again draws the latest
     * segments and not each list that came before.
     */
    override fun showItems(items: List<SegmentItemWrapper>) {
        val command = ShowItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showItems(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The add button's enabled state and its visibility are separate commands, so each keeps its
     * own latest value. For example, enableAddMenuButton(false) followed by
     * setAddMenuButtonVisibility(true) leaves both queued.
     */
    override fun enableAddMenuButton(isEnabled: Boolean) {
        val command = EnableAddMenuButtonCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableAddMenuButton(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAddMenuButtonVisibility(isVisible: Boolean) {
        val command = SetAddMenuButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAddMenuButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments arrive explicitly here. The false default for isRunBandSteeringAtStart is
     * declared on the interface and fills in for callers that leave it out.
     */
    override fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean) {
        val command = OpenSegmentEditorCommand(segmentInnerName, isRunBandSteeringAtStart)
        // With the one-time strategy the command is appended here and removed again by afterApply
        // after delivery. Because of this, reattaching a screen does not reopen the editor.
        mViewCommands.beforeApply(command)

        // With no screen attached, returning before afterApply keeps the command queued. The
        // editor then opens when a screen next attaches, and that replay removes the command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openSegmentEditor(segmentInnerName, isRunBandSteeringAtStart)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The WifiType value is held in the command, so a delayed delivery opens the settings for the
     * type that was asked for.
     */
    override fun openGeneralWifiSettings(wifiType: WifiType) {
        val command = OpenGeneralWifiSettingsCommand(wifiType)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openGeneralWifiSettings(wifiType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call queues a fresh command. Two calls made while no screen is attached both stay
     * queued and are both delivered on the next attach.
     */
    override fun createSegmentDialogFragment() {
        val command = CreateSegmentDialogFragmentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.createSegmentDialogFragment()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close comes from the inherited screen contract. It is delivered once, and if no screen is
     * attached it waits in the queue.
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
     * The four showError overloads each use their own command class, so a replay calls the
     * overload that matches the stored argument, even though all four share the showError tag.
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

    /**
     * The Throwable itself is stored in the command and kept there until a screen receives it.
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

    /**
     * Both toast overloads are one-time, so a pending toast appears once after a screen attaches
     * and is not shown again.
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
     * Unlike showLoading below, this runs once and is not replayed to a screen that attaches after
     * delivery.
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
     * The title is a one-time command, so a screen that attaches after delivery does not receive
     * it from this state.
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
     * showLoading and hideLoading are separate command classes, and each keeps its own latest
     * entry. Their order in the queue decides what a screen that attaches again ends up showing.
     * For example, showLoading, hideLoading, showLoading leaves hide and then show queued, so the
     * replay ends with the loader visible.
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
     * This overload queues only the event. The overload below also carries an Int value.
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
     * The url string is passed on unchanged, and each attached screen handles opening it.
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

    /**
     * Adds a message resource id to the two-argument form and uses its own command class, so a
     * replay calls the matching overload.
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

    /**
     * The Intent array is held by reference in the command, so a replay uses the same Intent
     * objects.
     */
    override fun startActivities(intents: Array<out Intent>) {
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
     * The constructor's first argument is the command's tag and its second is the strategy class.
     * apply is what the replay calls on a newly attached screen.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<SegmentsListView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<SegmentsListView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.startActivities(intents)
        }
    }

    /**
     * The numbered suffix separates this overload's class from CopyToClipboardCommand below. Both
     * use the same copyToClipboard tag.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<SegmentsListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<SegmentsListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<SegmentsListView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openUrl(url)
        }
    }

    /**
     * Holds both the event and its Int value so the replay repeats the call with two arguments.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<SegmentsListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<SegmentsListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.logEvent(event)
        }
    }

    /**
     * Takes no arguments. It is kept only to mark that hideLoading was the last such call in its
     * own class.
     */
    inner class HideLoadingCommand : ViewCommand<SegmentsListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<SegmentsListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showLoading()
        }
    }

    /**
     * The title text is captured when the command is created, so later changes to the caller's
     * value do not affect it.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<SegmentsListView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<SegmentsListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<SegmentsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<SegmentsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showToast(resId)
        }
    }

    /**
     * Stores the Throwable overload. Error2, Error1 and the plain ShowErrorCommand below handle
     * the no-argument, resource-id and message forms.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<SegmentsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showError(message)
        }
    }

    /**
     * After delivery, the one-time strategy removes this command, so close reaches a given screen
     * only once.
     */
    inner class CloseCommand : ViewCommand<SegmentsListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.close()
        }
    }

    /**
     * This command has no fields. Each instance stands for one request to open the create-segment
     * dialog.
     */
    inner class CreateSegmentDialogFragmentCommand : ViewCommand<SegmentsListView>("createSegmentDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.createSegmentDialogFragment()
        }
    }

    /**
     * Holds the WifiType so a queued request opens the same settings when it is finally applied.
     */
    inner class OpenGeneralWifiSettingsCommand(val wifiType: WifiType) : ViewCommand<SegmentsListView>("openGeneralWifiSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openGeneralWifiSettings(wifiType)
        }
    }

    /**
     * Stores both editor arguments, including the band-steering flag, so a delayed open keeps the
     * caller's choice.
     */
    inner class OpenSegmentEditorCommand(val segmentInnerName: String, val isRunBandSteeringAtStart: Boolean) : ViewCommand<SegmentsListView>("openSegmentEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.openSegmentEditor(segmentInnerName, isRunBandSteeringAtStart)
        }
    }

    /**
     * The visibility flag is fixed when the command is created. A replay shows the value from the
     * latest call, not a value worked out at attach time.
     */
    inner class SetAddMenuButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<SegmentsListView>("setAddMenuButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.setAddMenuButtonVisibility(isVisible)
        }
    }

    /**
     * Kept apart from the visibility command so that enabling and showing the button replay on
     * their own.
     */
    inner class EnableAddMenuButtonCommand(val isEnabled: Boolean) : ViewCommand<SegmentsListView>("enableAddMenuButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.enableAddMenuButton(isEnabled)
        }
    }

    /**
     * Holds the same list reference that was given to showItems, so a replay draws that list
     * object.
     */
    inner class ShowItemsCommand(val items: List<SegmentItemWrapper>) : ViewCommand<SegmentsListView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showItems(items)
        }
    }

    /**
     * Holds the flag from the latest showProgress call. That is what a screen attaching later
     * receives through apply.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<SegmentsListView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentsListView) {
            view.showProgress(isNeedShow)
        }
    }
}
