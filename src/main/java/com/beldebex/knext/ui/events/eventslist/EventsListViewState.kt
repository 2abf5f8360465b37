/*
 * Implements EventsListView by turning every call into a command object, recording it in the
 * inherited command queue and then forwarding the call to each attached view. The strategy class
 * each command passes to ViewCommand decides which commands the queue keeps, so a view that
 * attaches later can be brought up to date by replaying what remains. Every method follows the
 * same order: build the command, call beforeApply, deliver it, call afterApply. When no view is
 * attached, the method returns after beforeApply, so the command stays queued and afterApply is
 * skipped.
 */
package com.beldebex.knext.ui.events.eventslist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.events.eventslist.models.EventListItem

/**
 * mViews (the attached views) and mViewCommands (the stored queue) are inherited from
 * MvpViewState; each overload below gets its own command class so the queue can tell them apart.
 */
class `EventsListView$$State` : MvpViewState<EventsListView>(), EventsListView {

    override fun close() {
        var command = CloseCommand()
        // beforeApply runs first so that the command's strategy updates the queue even when no
        // view is there to receive the call.
        mViewCommands.beforeApply(command)

        // With no view attached, returning here leaves the command queued without afterApply, so a
        // close requested while detached is still pending when a view attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
        } else {
            return
        }

        // For a one-execution command such as CloseCommand, afterApply removes it from the queue
        // once it has been delivered, so it is not replayed on the next attach.
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        var command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int?) {
        // Each showError overload builds a different command class even though all four share the
        // tag showError, so the arguments of the overload actually called are the ones replayed.
        var command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        var command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable?) {
        var command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        var command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        var command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowTitleCommand is one-execution, so a title set while a view is attached is not kept for a
     * view that attaches afterwards.
     */
    override fun showTitle(title: String?) {
        var command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        // ShowLoadingCommand and HideLoadingCommand are separate classes, so add-to-end-single
        // keeps one of each: after showLoading then hideLoading, the queue holds both in that
        // order and a replay ends with the loader hidden.
        var command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // Calling showLoading again after this removes the older ShowLoadingCommand and appends
        // the new one, leaving hide then show, so a replay ends with the loader visible.
        var command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        // LogEventCommand uses add-to-end-single, so only the most recent single-argument logEvent
        // stays queued and is applied again to a view that attaches later.
        var command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        // LogEvent1Command is its own class, so it is kept alongside LogEventCommand rather than
        // replacing it.
        var command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OpenUrlCommand is one-execution: if no view is attached, the URL waits in the queue and is
     * delivered once a view attaches instead of being dropped.
     */
    override fun openUrl(url: String?) {
        var command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String?, copiedText: String?) {
        var command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        // The three-argument overload builds CopyToClipboard1Command, a separate class, so both
        // clipboard variants can sit in the add-to-end-single queue at once.
        var command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun isRefreshingItems(isRefreshing: Boolean) {
        // Repeated calls replace one another in the queue: true followed by false leaves only the
        // false command, so a view attaching later is told that refreshing has stopped.
        var command = IsRefreshingItemsCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.isRefreshingItems(isRefreshing)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showEvents(eventListItems: MutableList<out EventListItem>) {
        // The command keeps the same list reference passed in, with no copy made here, so any
        // later change to that list is what a replay shows.
        var command = ShowEventsCommand(eventListItems)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEvents(eventListItems)
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showClearConfirmationDialog() {
        // If this arrives while no view is attached, the dialog request stays queued and is shown
        // once a view attaches instead of being lost.
        var command = ShowClearConfirmationDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showClearConfirmationDialog()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    override fun showNotificationSettings() {
        var command = ShowNotificationSettingsCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNotificationSettings()
            }
        } else {
            return
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments, a tag and a strategy class; apply repeats
     * the original interface call on whichever view the queue is replayed to.
     */
    inner class IsRefreshingItemsCommand(val isRefreshing: Boolean) : ViewCommand<EventsListView>("isRefreshingItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.isRefreshingItems(isRefreshing)
        }
    }

    /**
     * Stored under add-to-end-single, so only the latest list is kept for replay.
     */
    inner class ShowEventsCommand(val eventListItems: MutableList<out EventListItem>) : ViewCommand<EventsListView>("showEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showEvents(eventListItems)
        }
    }

    inner class ShowClearConfirmationDialogCommand : ViewCommand<EventsListView>("showClearConfirmationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showClearConfirmationDialog()
        }
    }

    inner class ShowNotificationSettingsCommand : ViewCommand<EventsListView>("showNotificationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showNotificationSettings()
        }
    }

    inner class CloseCommand : ViewCommand<EventsListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.close()
        }
    }

    /**
     * All four showError commands are one-execution, so an error that has been shown once is not
     * redisplayed when a view attaches again.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int?) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable?) : ViewCommand<EventsListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<EventsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showToast(resId)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<EventsListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String?) : ViewCommand<EventsListView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showTitle(title)
        }
    }

    /**
     * Paired with HideLoadingCommand below; because add-to-end-single compares command classes,
     * not tags, neither one evicts the other.
     */
    inner class ShowLoadingCommand : ViewCommand<EventsListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<EventsListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?) : ViewCommand<EventsListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int) : ViewCommand<EventsListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String?) : ViewCommand<EventsListView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.openUrl(url)
        }
    }

    /**
     * Unlike the other one-shot actions, these clipboard commands use add-to-end-single, so the
     * last copy of each variant stays queued and is applied again to a view that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?) : ViewCommand<EventsListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Also holds toastMessageId, passed straight through to the three-argument copyToClipboard.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int) : ViewCommand<EventsListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsListView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
}
