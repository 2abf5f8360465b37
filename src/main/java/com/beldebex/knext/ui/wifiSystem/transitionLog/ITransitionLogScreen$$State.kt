/*
 * Records each call the presenter makes on the transition-log screen as a Moxy command, so calls
 * made while no view is attached can be replayed later. Every interface method follows the same
 * four steps. It builds the matching inner command, then passes it to mViewCommands.beforeApply so
 * the command's strategy can queue it. It forwards the call to every attached view, and only then
 * calls afterApply. The inner command classes keep the call's arguments and make the same call
 * again in apply when the queue is replayed onto a view. The strategy named in each command
 * decides what afterApply leaves behind: OneExecution commands are removed once applied, and
 * AddToEndSingle commands stay as restorable state.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry

/**
 * The presenter calls this object as if it were the screen itself. mViews and mViewCommands come
 * from MvpViewState and are shared by every method below.
 */
class `ITransitionLogScreen$$State` :
    MvpViewState<ITransitionLogScreen>(),
    ITransitionLogScreen {

    /**
     * Worked case: with no activity attached, beforeApply queues ShowLogsCommand and the early
     * return skips afterApply, so the list is delivered once when a view next attaches. With one
     * activity attached, that activity gets showLogs directly, and afterApply then removes the
     * command under OneExecutionStateStrategy.
     */
    override fun showLogs(logsList: List<TransitionLogEntry>) {
        val command = ShowLogsCommand(logsList)
        mViewCommands.beforeApply(command)

        // Returning here before afterApply is what keeps the command queued. If afterApply ran
        // above this check, OneExecution commands that no view has seen yet would be dropped.
        if (mViews == null || mViews.isEmpty()) return

        // Attached views get the call directly. Whether views that attach later also receive it
        // depends on what afterApply leaves in the queue.
        for (view in mViews) {
            view.showLogs(logsList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Close, the errors, the toasts, the title, showLoadingAnyway, the URL and the activity
     * launches all use OneExecutionStateStrategy. A pending one therefore runs on the next attach
     * and is not replayed after that.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each need their own command class, from ShowErrorCommand to
     * ShowError3Command, because each stores different arguments. They share only the tag string
     * showError.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is OneExecution, so it is not part of the state restored
     * when a view reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are AddToEndSingle, so both stay queued and are replayed in
     * queue order whenever a view attaches.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling showLoading then hideLoading queues [ShowLoading, HideLoading], so a
     * reattached view ends with loading hidden. A further showLoading removes the older
     * ShowLoadingCommand and appends a new one, giving [HideLoading, ShowLoading], so replay ends
     * with loading shown.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Analytics events use AddToEndSingle, so the latest event of each overload stays queued and
     * is sent again to each view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads are AddToEndSingle with different command classes. One of
     * each can therefore sit in the queue at the same time and be replayed on attach.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<out Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Each inner command holds one call's arguments and repeats that exact call in apply. The
     * first constructor argument is the tag, and the second is the strategy class that
     * MvpViewState consults in beforeApply and afterApply.
     */
    inner class StartActivityCommand(val intent: Intent?) : ViewCommand<ITransitionLogScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>?) : ViewCommand<ITransitionLogScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the tag copyToClipboard with CopyToClipboardCommand but is a separate class, so
     * AddToEndSingle replacement treats the two overloads independently.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int) : ViewCommand<ITransitionLogScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?) : ViewCommand<ITransitionLogScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String?) : ViewCommand<ITransitionLogScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.openUrl(url)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?, val value: Int) : ViewCommand<ITransitionLogScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?) : ViewCommand<ITransitionLogScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<ITransitionLogScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ITransitionLogScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String?) : ViewCommand<ITransitionLogScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ITransitionLogScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String?) : ViewCommand<ITransitionLogScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ITransitionLogScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowError3Command(val error: Throwable?) : ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<ITransitionLogScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<ITransitionLogScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.close()
        }
    }

    /**
     * Holds the list reference passed to showLogs, so a replay on a later attach hands that same
     * list object to the view.
     */
    inner class ShowLogsCommand(val logsList: List<TransitionLogEntry>) : ViewCommand<ITransitionLogScreen>("showLogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITransitionLogScreen) {
            view.showLogs(logsList)
        }
    }
}
