/*
 * Sits between a presenter and its IWrongPeerKeyScreen views. Every screen call is wrapped in a
 * command, passed through the command queue's strategy, forwarded to each attached view, then
 * reported back to the queue. A call made while no view is attached returns before afterApply, so
 * its command stays queued and is applied to the next view that attaches. Commands built with
 * OneExecutionStateStrategy are kept only until a view has run them. Those built with
 * AddToEndSingleStrategy keep only the latest call of their command class for replay.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

class `IWrongPeerKeyScreen$$State` : MvpViewState<IWrongPeerKeyScreen>(), IWrongPeerKeyScreen {

    /**
     * Closes each attached view. With no view attached, the command waits in the queue and closes
     * the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        // The strategy sees the command before any view does, so a view attached later can still
        // receive it even when the loop below never runs.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. For a one-execution command, that is what keeps it
        // queued instead of dropping it unseen.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        // Lets the strategy drop or keep the command now that every attached view has run it.
        mViewCommands.afterApply(command)
    }

    /**
     * Applies close to a view that attaches later. The "close" string is the tag the queue stores
     * with the command.
     */
    inner class CloseCommand : ViewCommand<IWrongPeerKeyScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.close()
        }
    }

    /**
     * All four showError overloads share the tag "showError" but use separate command classes, so
     * each overload is queued on its own.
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

    inner class ShowErrorCommand(val message: String) : ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showError(message)
        }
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

    /**
     * The numbered suffixes only keep the overload classes apart: ShowError1Command carries the
     * resource id, ShowError2Command carries nothing and ShowError3Command carries the Throwable.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showError(resourceId)
        }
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

    inner class ShowError2Command : ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showError()
        }
    }

    /**
     * Forwards the Throwable itself, leaving the message text to each view.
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

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IWrongPeerKeyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showError(error)
        }
    }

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

    /**
     * Toasts are one-execution. A toast requested with no view attached appears once, on the next
     * view, and is not shown again after that.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IWrongPeerKeyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showToast(resId)
        }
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

    inner class ShowToast1Command(val msg: String) : ViewCommand<IWrongPeerKeyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showToast(msg)
        }
    }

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
     * Unlike showLoading, this uses the one-execution strategy, so it is not kept for replay once
     * a view has run it.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IWrongPeerKeyScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showLoadingAnyway()
        }
    }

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
     * The interface default is add-to-end-single, but this command is one-execution, so a view
     * attached later does not get the title again from the queue.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IWrongPeerKeyScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showTitle(title)
        }
    }

    /**
     * Follows the same pattern as close, but the command is queued under add-to-end-single, so the
     * loading state survives for views attached later.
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

    /**
     * Add-to-end-single keeps only the newest ShowLoadingCommand. For example, showLoading,
     * hideLoading, showLoading leaves HideLoadingCommand then ShowLoadingCommand queued, so a new
     * view ends up showing the indicator.
     */
    inner class ShowLoadingCommand : ViewCommand<IWrongPeerKeyScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.showLoading()
        }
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
     * This is a separate class from ShowLoadingCommand. After showLoading then hideLoading, both
     * stay queued in that order, and a replay ends with the indicator hidden.
     */
    inner class HideLoadingCommand : ViewCommand<IWrongPeerKeyScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.hideLoading()
        }
    }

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
     * Add-to-end-single, so the most recent one-argument logEvent stays queued and is applied
     * again to each view that attaches.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IWrongPeerKeyScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.logEvent(event)
        }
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
     * A separate class from LogEventCommand, so the two-argument and one-argument logEvent calls
     * each keep their own latest entry.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IWrongPeerKeyScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.logEvent(event, value)
        }
    }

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
     * One-execution: the URL opens once, on the views attached now or on the first view to attach.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IWrongPeerKeyScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.openUrl(url)
        }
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
     * Add-to-end-single keeps the latest two-argument copy, which is applied again to any view
     * that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IWrongPeerKeyScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.copyToClipboard(label, copiedText)
        }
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
     * Its own class, so it is queued apart from the two-argument copy. Calling this overload twice
     * with different text leaves only the second call queued.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IWrongPeerKeyScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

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

    /**
     * One-execution like startActivity, so navigation requested with no view attached happens
     * once, on the next view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IWrongPeerKeyScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Runs the intent once per attached view, so with two views attached the activity is
        // started twice.
        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IWrongPeerKeyScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IWrongPeerKeyScreen) {
            viewImpl.startActivity(intent)
        }
    }
}
