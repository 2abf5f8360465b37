/*
 * Records each call made on the events-list screen as a Moxy command and passes it to every
 * attached view, so that a view attaching later is brought up to date. Each interface method
 * builds a matching inner command and lets the queue's strategy react in beforeApply. It returns
 * early when no view is attached; otherwise it calls the same method on every view and then runs
 * afterApply. The inner commands hold the call's arguments and replay them through apply when the
 * queue is restored onto a view. The strategy named by each command decides what survives:
 * AddToEndSingle keeps only the newest call of that kind, OneExecutionState keeps one-shot calls
 * until a view has run them, and Skip keeps nothing.
 */
package com.beldebex.knext.ui.refactored.events

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.events.models.EventListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `EventsListView$$State` : MvpViewState<EventsListView>(), EventsListView {

    /**
     * Every method below follows the same four steps: build the command, let its strategy update
     * the queue, stop if no view is attached, and otherwise call every view and let the strategy
     * finish. The early return skips afterApply, and that is what lets a queued command wait for a
     * view.
     */
    override fun isRefreshingItems(isRefreshing: Boolean) {
        val currentCommand = IsRefreshingItemsCommand(isRefreshing)

        // beforeApply gives the command to its strategy before any view sees it; for
        // AddToEndSingle it drops an earlier isRefreshingItems command and appends this one.
        viewCommands.beforeApply(currentCommand)
        // Nothing is applied now; whatever the strategy kept in the queue is replayed when a view
        // attaches.
        if (hasNotView()) return

        for (view in this.views) {
            view.isRefreshingItems(isRefreshing)
        }

        // afterApply runs only after every view has been called; for OneExecutionState commands it
        // removes the command from the queue.
        viewCommands.afterApply(currentCommand)
    }

    /**
     * Holds the flag so a replay can restore it; calling isRefreshingItems(true) and then
     * isRefreshingItems(false) with no view leaves only the false command, so a newly attached
     * view never shows a stale refresh state.
     */
    inner class IsRefreshingItemsCommand(val isRefreshing: Boolean) : ViewCommand<EventsListView>("isRefreshingItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.isRefreshingItems(isRefreshing)
        }
    }

    override fun showEvents(eventListItems: List<EventListItem>) {
        val currentCommand = ShowEventsCommand(eventListItems)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showEvents(eventListItems)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Keeps the passed list for replay; after several showEvents calls only the last list is
     * queued, and that list is what a newly attached view shows.
     */
    inner class ShowEventsCommand(val eventListItems: List<EventListItem>) : ViewCommand<EventsListView>("showEvents", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showEvents(eventListItems)
        }
    }

    override fun showClearConfirmationDialog() {
        val currentCommand = ShowClearConfirmationDialogCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showClearConfirmationDialog()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * With OneExecutionState and no view attached, the dialog request waits in the queue and opens
     * on the next attach. It is removed after that run, so it does not reopen on a later attach.
     */
    inner class ShowClearConfirmationDialogCommand : ViewCommand<EventsListView>("showClearConfirmationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showClearConfirmationDialog()
        }
    }

    override fun showNotificationSettings() {
        val currentCommand = ShowNotificationSettingsCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showNotificationSettings()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowNotificationSettingsCommand : ViewCommand<EventsListView>("showNotificationSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showNotificationSettings()
        }
    }

    override fun close() {
        val currentCommand = CloseCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.close()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * close is one-shot as well, so a view that attaches after the close has already run is not
     * closed again.
     */
    inner class CloseCommand : ViewCommand<EventsListView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.close()
        }
    }

    override fun showError(message: String) {
        val currentCommand = ShowErrorCommand(message)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showError(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val currentCommand = ShowError1Command(resourceId)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The four showError overloads share the tag showError but are separate command classes, each
     * carrying its own argument. All of them are one-shot and are appended without dropping
     * earlier ones, so each queued error is shown once.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showError(resourceId)
        }
    }

    override fun showError() {
        val currentCommand = ShowError2Command()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showError()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowError2Command : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showError()
        }
    }

    override fun showError(error: Throwable) {
        val currentCommand = ShowError3Command(error)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showError(error)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showError(error)
        }
    }

    override fun showToast(resId: Int) {
        val currentCommand = ShowToastCommand(resId)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The resource-id and text toasts share the showToast tag; both are one-shot, so a toast
     * queued while no view is attached appears once on the next attach.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<EventsListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val currentCommand = ShowToast1Command(msg)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<EventsListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val currentCommand = ShowSnackBarCommand(msg)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<EventsListView>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showSnackBar(msg)
        }
    }

    override fun showLoadingAnyway() {
        val currentCommand = ShowLoadingAnywayCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<EventsListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val currentCommand = ShowTitleCommand(title)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * With AddToEndSingle only the most recent title is queued, so a view that attaches later gets
     * the current title and none of the earlier ones.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<EventsListView>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showTitle(title)
        }
    }

    override fun showLoading() {
        val currentCommand = ShowLoadingCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * showLoading and hideLoading are different commands, so both can sit in the queue. For
     * example, calling showLoading, then hideLoading, then showLoading with no view gives the
     * queue [hideLoading, showLoading], because the second showLoading drops the first one. Replay
     * therefore ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<EventsListView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val currentCommand = HideLoadingCommand()

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.hideLoading()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Only the latest hideLoading is kept, and its position relative to a queued showLoading
     * decides the loading state after replay.
     */
    inner class HideLoadingCommand : ViewCommand<EventsListView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.hideLoading()
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val currentCommand = LogEventCommand(event)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * SkipStrategy stores nothing, so a logEvent made while no view is attached is lost rather
     * than logged later; when views are attached, each one receives it once.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<EventsListView>("logEvent", SkipStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val currentCommand = LogEvent1Command(event, value)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Same Skip behaviour as the single-argument form; the value travels with the event only when
     * a view is attached at call time.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<EventsListView>("logEvent", SkipStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.logEvent(event, value)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val currentCommand = ShowInfoDialogCommand(title, info)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The title and text are held together so the one-shot replay shows the dialog exactly as it
     * was requested.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<EventsListView>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.showInfoDialog(title, info)
        }
    }

    override fun openUrl(url: String) {
        val currentCommand = OpenUrlCommand(url)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * A URL opened while no view is attached is opened once on the next attach and is then removed
     * from the queue.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<EventsListView>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val currentCommand = CopyToClipboardCommand(label, copiedText)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<EventsListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Adds the toast message resource to the two-argument form; both forms share the
     * copyToClipboard tag and are one-shot.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<EventsListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val currentCommand = StartActivitiesCommand(intents)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Holds the array passed in, and replay passes that same array to the view. Being one-shot,
     * the activities are started once, either now or on the next attach.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<EventsListView>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val currentCommand = StartActivityCommand(intent)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(currentCommand)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<EventsListView>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val currentCommand = SetStatusBarColorCommand(resId)

        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) return

        for (view in this.views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * AddToEndSingle keeps only the latest colour resource, so a reattached view gets the colour
     * that was set last.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<EventsListView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EventsListView) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
