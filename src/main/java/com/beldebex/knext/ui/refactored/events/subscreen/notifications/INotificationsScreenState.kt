/*
 * Queues the screen calls made on this state so that views attaching later still receive the right
 * state, and passes each call straight to any views attached now. Every public method builds a
 * command object and lets the queue's strategy file it through beforeApply. It then returns early
 * if no view is attached; otherwise it calls each attached view and then afterApply. The strategy
 * class given to each command sets how long it lives: AddToEndSingleStrategy keeps only the newest
 * command of that kind for replay, OneExecutionStateStrategy keeps a command until a view has run
 * it once, and SkipStrategy never keeps it. The nested command classes capture the call's
 * arguments so the queue can repeat the call later through apply.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy view state: records each call as a command and forwards it to the attached views.
class `INotificationsScreen$$State` : MvpViewState<INotificationsScreen>(), INotificationsScreen {

    /**
     * Holds the list a view should show. Because AddToEndSingleStrategy drops the earlier queued
     * list, three calls made while detached deliver only the third list.
     */
    inner class ShowEventListCommand(
        val events: List<NotificationsEventModel>
    ) : ViewCommand<INotificationsScreen>("showEventList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showEventList(events)
        }
    }

    /**
     * One-shot navigation: it stays queued only until a view has run it, so a view that
     * re-attaches later does not open the fragment again.
     */
    inner class ShowTgFragmentCommand : ViewCommand<INotificationsScreen>("showTgFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showTgFragment()
        }
    }

    /**
     * Holds the event to open in the editor. OneExecutionStateStrategy lets a pending open survive
     * a detach but run only once.
     */
    inner class ShowEventEditorCommand(
        val event: NotificationsEventModel
    ) : ViewCommand<INotificationsScreen>("showEventEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showEventEditor(event)
        }
    }

    /**
     * Closing is one-shot, so a close issued while no view is attached runs when the next view
     * attaches instead of being lost.
     */
    inner class CloseCommand : ViewCommand<INotificationsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.close()
        }
    }

    /**
     * The four showError command classes share the tag showError but are separate classes, one per
     * overload, and each carries only its own argument.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps a reference to the Throwable while the command waits in the queue, until a view has
     * run it.
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<INotificationsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showError(error)
        }
    }

    /**
     * Toasts are one-shot, so a toast requested while detached appears once on the next attach and
     * is not repeated on later re-attaches.
     */
    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<INotificationsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<INotificationsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is not kept for replay once a
     * view has run it.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<INotificationsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Titles use AddToEndSingleStrategy, so only the most recent title stays queued and is applied
     * to every view that attaches.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<INotificationsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are distinct command classes, so both can sit in the queue, and
     * replay follows queue order. For the calls show, hide, show, the second show removes the
     * first and is appended, which leaves hide then show. A re-attached view therefore ends up
     * showing the loader.
     */
    inner class ShowLoadingCommand : ViewCommand<INotificationsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<INotificationsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so an analytics event logged while no view is
     * attached is dropped and never replayed.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<INotificationsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Same skip behaviour as LogEventCommand, with the extra Int passed through unchanged.
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<INotificationsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Runs once, so a view that re-attaches after the dialog was shown does not get the dialog
     * again.
     */
    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<INotificationsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * The URL is opened once; a view attaching later does not reopen it.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<INotificationsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Three-argument overload, kept as its own class so that its toastMessageId travels with the
     * queued command.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<INotificationsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Stores the caller's array reference, not a copy, so later changes to that array show up when
     * a queued command is replayed.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<INotificationsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<INotificationsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * The status bar colour is treated as state, not an event: AddToEndSingleStrategy keeps the
     * latest colour for every view that attaches.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<INotificationsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: INotificationsScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * beforeApply must run before the no-view check so the command is queued even when nothing is
     * attached; here it replaces the earlier queued list.
     */
    override fun showEventList(events: List<NotificationsEventModel>) {
        val command = ShowEventListCommand(events)
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply and leaves the queued
        // command to be replayed on attach.
        if (hasNotView()) return

        // Each attached view gets the call directly; the queued command is used only for views
        // that attach later.
        views.forEach {
            it.showEventList(events)
        }

        viewCommands.afterApply(command)
    }

    override fun showTgFragment() {
        val command = ShowTgFragmentCommand()
        viewCommands.beforeApply(command)
        // For this one-shot command, returning early skips afterApply, so the command stays queued
        // and runs when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showTgFragment()
        }

        // OneExecutionStateStrategy removes the command here, so it is not replayed to views that
        // attach later.
        viewCommands.afterApply(command)
    }

    override fun showEventEditor(event: NotificationsEventModel) {
        val command = ShowEventEditorCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEventEditor(event)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        // Skipping afterApply while detached is what keeps a pending close alive until a view
        // attaches.
        if (hasNotView()) return

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        // The command carries no data, so replay simply calls showError() with no arguments on the
        // newly attached view.
        if (hasNotView()) return

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // Whether or not a view is attached, this command stays queued until the next showLoading
        // call replaces it.
        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        // SkipStrategy's beforeApply stores nothing, so this early return simply loses the event.
        if (hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Each attached view logs the event separately, so with two views attached the event is
        // reported twice.
        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }

        // Removes the intents from the queue once delivered, so re-attached views do not launch
        // them again.
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        // Nothing is removed here; the colour stays queued for the next view that attaches.
        viewCommands.afterApply(command)
    }
}
