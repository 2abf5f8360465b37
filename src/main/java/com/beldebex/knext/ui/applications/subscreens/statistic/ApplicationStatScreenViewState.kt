/*
 * Queues and forwards every call made on the statistics screen, so that a view attaching later
 * still gets the state it needs. Each override wraps its arguments in a matching inner command and
 * hands it to mViewCommands.beforeApply, which lets the command's strategy update the queue. It
 * then calls the same method on each currently attached view and finally calls afterApply.
 * Commands using AddToEndSingleStrategy keep only their newest instance in the queue. Commands
 * using OneExecutionStateStrategy stay queued until they have been run on a view. Direct calls and
 * replayed commands both end in the same IApplicationStatScreen method.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper

/**
 * Implements the screen interface itself, so a presenter can call it as if it were a view. mViews
 * and mViewCommands are inherited from MvpViewState and are shared by every override and command
 * below.
 */
class `IApplicationStatScreen$$State`: MvpViewState<IApplicationStatScreen>(), IApplicationStatScreen {
    /**
     * With no view attached, only beforeApply runs. For example, setTitle("A") then setTitle("B")
     * before any attach leaves just the "B" command queued, because the strategy drops the older
     * one.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)

        // afterApply is reached only when the call went to at least one view, so with no views the
        // command simply stays in the queue. Every override below repeats this pattern.
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setTitle(title) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The same list object goes to the views and into the command. Any change the caller makes to
     * it later is therefore what a view sees when the queued command is replayed.
     */
    override fun setAdapterItems(items: MutableList<out ItemsWrapper>) {
        val command = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setAdapterItems(items) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A close requested while no view is attached is kept in the queue. It is delivered once to
     * the next view and then removed.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.close() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads each build their own command class, so each keeps its own
     * arguments and replays the matching overload.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showError(message) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showError(resourceId) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showError() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showError(error) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The resource-id variant maps to ShowToastCommand and the string variant to
     * ShowToast1Command. Both are one-execution commands.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showToast(resId) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showToast(msg) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this is queued with the one-execution strategy, so it is not replayed
     * again once a view has run it.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showLoadingAnyway() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showTitle(title) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading use different command classes, so both can sit in the queue. For
     * example, show, hide, then show again removes the first show and re-adds it at the end. The
     * queue becomes hide, show, so a new view ends up showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.showLoading() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Does not replace a queued ShowLoadingCommand; the last call of the pair decides which one a
     * replay applies last.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.hideLoading() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Events logged while no view is attached wait in the queue and reach logEvent on the next
     * view that attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.logEvent(event) }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.logEvent(event, value) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A URL requested with no view attached stays queued and is opened by the next view to attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.openUrl(url) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two-argument overload maps to CopyToClipboardCommand, while the overload that also takes
     * a toast message id maps to CopyToClipboard1Command.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.copyToClipboard(label, copiedText) }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the array reference itself, so a later change to its elements before
     * replay is what the view receives.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startActivities(intents) }
            mViewCommands.afterApply(command)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startActivity(intent) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command's apply forwards its stored arguments to the view it is run on. The string is
     * the command's tag, and the class argument selects how the queue treats it.
     */
    inner class StartActivityCommand internal constructor(val intent: Intent) : ViewCommand<IApplicationStatScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand internal constructor(val intents: Array<out Intent>) : ViewCommand<IApplicationStatScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.startActivities(intents)
        }
    }

    inner class CopyToClipboard1Command internal constructor(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<IApplicationStatScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        /**
         * Runs once, so a reattached view does not receive this copy request again.
         */
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Runs once, like CopyToClipboard1Command.
     */
    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String) : ViewCommand<IApplicationStatScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand internal constructor(val url: String) : ViewCommand<IApplicationStatScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.openUrl(url)
        }
    }

    /**
     * Runs once, like LogEventCommand, so this overload's event and value are not passed again
     * on each attach.
     */
    inner class LogEvent1Command internal constructor(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IApplicationStatScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.logEvent(event, value)
        }
    }

    /**
     * Runs once, so an event of this overload is not passed to logEvent again when a view
     * attaches.
     */
    inner class LogEventCommand internal constructor(val event: AnalyticsHelper.EVENT) : ViewCommand<IApplicationStatScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.logEvent(event)
        }
    }

    /**
     * Stays in the queue after running, so a view that attaches later is also told to hide
     * loading. A newer HideLoadingCommand replaces this one.
     */
    inner class HideLoadingCommand internal constructor() : ViewCommand<IApplicationStatScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor() : ViewCommand<IApplicationStatScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showLoading()
        }
    }

    /**
     * Unlike SetTitleCommand, this runs once, so a reattached view gets the latest setTitle value
     * but not showTitle again.
     */
    inner class ShowTitleCommand internal constructor(val title: String) : ViewCommand<IApplicationStatScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() : ViewCommand<IApplicationStatScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showLoadingAnyway()
        }
    }

    /**
     * Holds the string message until a view runs it, then leaves the queue.
     */
    inner class ShowToast1Command internal constructor(val msg: String) : ViewCommand<IApplicationStatScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showToast(msg)
        }
    }

    inner class ShowToastCommand internal constructor(val resId: Int) : ViewCommand<IApplicationStatScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showToast(resId)
        }
    }

    /**
     * Keeps the Throwable itself, not a message derived from it, until a view runs it.
     */
    inner class ShowError3Command internal constructor(val error: Throwable) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showError(error)
        }
    }

    inner class ShowError2Command internal constructor() : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showError()
        }
    }

    inner class ShowError1Command internal constructor(val resourceId: Int) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand internal constructor(val message: String) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.showError(message)
        }
    }

    inner class CloseCommand internal constructor() : ViewCommand<IApplicationStatScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.close()
        }
    }

    /**
     * Stays queued after running, so each newly attached view is given the latest item list.
     * Queuing a new SetAdapterItemsCommand removes the older one.
     */
    inner class SetAdapterItemsCommand internal constructor(val items: MutableList<out ItemsWrapper>) : ViewCommand<IApplicationStatScreen>("setAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.setAdapterItems(items)
        }
    }

    /**
     * Stays queued like SetAdapterItemsCommand, so every attaching view receives the most recent
     * title.
     */
    inner class SetTitleCommand internal constructor(val title: String) : ViewCommand<IApplicationStatScreen>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(iApplicationStatScreen: IApplicationStatScreen) {
            iApplicationStatScreen.setTitle(title)
        }
    }
}
