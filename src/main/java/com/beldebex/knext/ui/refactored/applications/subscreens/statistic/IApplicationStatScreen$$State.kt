/*
 * Keeps the view state of the statistics screen, so a presenter can call screen methods whether or
 * not a view is attached. Each override wraps its arguments in a command object and hands it to
 * the queue inherited from Moxy's MvpViewState. It then forwards the call to every attached view,
 * and afterwards lets the queue react again. The strategy class that each inner command passes to
 * ViewCommand decides which commands stay queued and are replayed to a view that attaches later.
 * Every method keeps the order beforeApply, delivery, afterApply, because strategies add entries
 * in the first step and may drop them in the last.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the screen interface itself, so a presenter holds this object in place of a real
 * view; the views it forwards to are tracked by the attach and detach handling of the MvpViewState
 * base class.
 */
class `IApplicationStatScreen$$State` : MvpViewState<IApplicationStatScreen>(), IApplicationStatScreen {
    /**
     * The title is queued under AddToEndSingleStrategy, so a newer setTitle replaces the older
     * queued one and a view attached later receives only the latest title.
     */
    override fun setTitle(title: String) {
        val currentState = SetTitleCommand(title)
        // The command is queued before the view check, so the call is remembered even when no view
        // is attached right now.
        viewCommands.beforeApply(currentState)
        // With no view attached the method returns after queuing and skips afterApply; a
        // one-execution command therefore waits in the queue until a view attaches and receives
        // it.
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        // Every attached view gets the same call with the same arguments; with exactly one view
        // this loop runs once.
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.setTitle(title)
        }
        // Runs the strategy's second hook after delivery; for one-execution commands this is the
        // step that removes the entry, so it is not replayed on the next attach.
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The command holds the same list object it was given, and under AddToEndSingleStrategy a
     * newer setAdapterItems call drops the earlier queued list, so a re-attached view rebuilds
     * from the latest items only.
     */
    override fun setAdapterItems(items: List<ItemsWrapper>) {
        val currentState = SetAdapterItemsCommand(items)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.setAdapterItems(items)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Closing uses OneExecutionStateStrategy: it is delivered once to the attached views, or held
     * until a view attaches if none is, and it is not replayed after that.
     */
    override fun close() {
        val currentState = CloseCommand()
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.close()
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The four showError overloads build four distinct command classes that share the tag
     * "showError"; separate classes keep each overload's own arguments and let each apply call the
     * matching overload.
     */
    override fun showError(message: String) {
        val currentState = ShowErrorCommand(message)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showError(message)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The resource id travels unchanged to the view; whatever it resolves to is decided there.
     */
    override fun showError(resourceId: Int) {
        val currentState = ShowError1Command(resourceId)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showError(resourceId)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Carries no arguments, so its command only records that the call happened, and it is
     * delivered once like the other error commands.
     */
    override fun showError() {
        val currentState = ShowError2Command()
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showError()
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The Throwable stays referenced by the queued command until a view receives it, which happens
     * only after a view attaches if none is attached now.
     */
    override fun showError(error: Throwable) {
        val currentState = ShowError3Command(error)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showError(error)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The two showToast overloads likewise differ in command class while sharing a tag; both are
     * delivered once and then dropped.
     */
    override fun showToast(resId: Int) {
        val currentState = ShowToastCommand(resId)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showToast(resId)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    override fun showToast(msg: String) {
        val currentState = ShowToast1Command(msg)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showToast(msg)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * A snack bar message is delivered once, so re-attaching a view does not show it again.
     */
    override fun showSnackBar(msg: String) {
        val currentState = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showSnackBar(msg)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Unlike showLoading, this call is one-execution: it reaches the views once and leaves no
     * lasting state for a later attach.
     */
    override fun showLoadingAnyway() {
        val currentState = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showLoadingAnyway()
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Queued with its own command class under AddToEndSingleStrategy, so it replaces earlier
     * showTitle calls but not a queued setTitle.
     */
    override fun showTitle(title: String) {
        val currentState = ShowTitleCommand(title)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showTitle(title)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The latest showLoading stays queued for replay; showLoading and hideLoading use different
     * command classes, so one does not remove the other from the queue.
     */
    override fun showLoading() {
        val currentState = ShowLoadingCommand()
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showLoading()
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The latest hideLoading is likewise kept and replayed to a view that attaches later.
     */
    override fun hideLoading() {
        val currentState = HideLoadingCommand()
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.hideLoading()
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * SkipStrategy stores nothing in either hook, so an event logged while no view is attached is
     * dropped and never delivered later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val currentState = LogEventCommand(event)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.logEvent(event)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Same skip behaviour as the single-argument overload; the event and value go to the views
     * only if some are attached at call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val currentState = LogEvent1Command(event, value)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.logEvent(event, value)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The info dialog is requested once; a view that attaches after delivery does not reopen it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val currentState = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.showInfoDialog(title, info)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * One-execution, so the URL is opened once and not again when a view re-attaches.
     */
    override fun openUrl(url: String) {
        val currentState = OpenUrlCommand(url)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.openUrl(url)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Delivered once; if no view is attached, the label and text stay in the queue until one
     * attaches.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val currentState = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.copyToClipboard(label, copiedText)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The overload with a toast message id has its own command class, so it can be queued
     * alongside the two-argument form.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentState = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The intents array is held by the queued command until delivered; each attached view receives
     * the same array.
     */
    override fun startActivities(intents: Array<Intent>) {
        val currentState = StartActivitiesCommand(intents)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.startActivities(intents)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Starting an activity is one-execution, so replaying state to a re-attached view does not
     * start it twice.
     */
    override fun startActivity(intent: Intent) {
        val currentState = StartActivityCommand(intent)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.startActivity(intent)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * The status bar colour uses AddToEndSingleStrategy, so the most recent colour resource is
     * reapplied to every view that attaches later.
     */
    override fun setStatusBarColor(resId: Int) {
        val currentState = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(currentState)
        if (this@`IApplicationStatScreen$$State`.hasNotView()) {
            return
        }
        for (view in this@`IApplicationStatScreen$$State`.views) {
            view.setStatusBarColor(resId)
        }
        this@`IApplicationStatScreen$$State`.viewCommands.afterApply(currentState)
    }

    /**
     * Each inner command pairs a tag with a strategy class, and its apply repeats the original
     * call when the queue replays it on a view; being inner classes, they also hold a reference to
     * this state object.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<IApplicationStatScreen>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.setTitle(title)
        }
    }

    /**
     * Replays the stored list exactly as it was passed to setAdapterItems.
     */
    inner class SetAdapterItemsCommand(val items: List<ItemsWrapper>) : ViewCommand<IApplicationStatScreen>("setAdapterItems", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.setAdapterItems(items)
        }
    }

    /**
     * Holds no data, so one instance per call is enough to mark that close is pending until a view
     * receives it.
     */
    inner class CloseCommand : ViewCommand<IApplicationStatScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.close()
        }
    }

    /**
     * The four error command classes share one tag but stay separate types, so each apply can call
     * its own overload.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IApplicationStatScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IApplicationStatScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IApplicationStatScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IApplicationStatScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Declared one-execution, while the plain loading commands below are kept and replayed.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IApplicationStatScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * A separate command class from SetTitleCommand, so the queue keeps one of each and a
     * re-attached view receives both calls.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IApplicationStatScreen>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Replayed to a newly attached view, so that view also shows the loading state.
     */
    inner class ShowLoadingCommand : ViewCommand<IApplicationStatScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IApplicationStatScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Skip-strategy commands are never kept in the queue, so apply runs only through the direct
     * forwarding in logEvent.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IApplicationStatScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Carries the extra value so apply can call the two-argument logEvent overload.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IApplicationStatScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IApplicationStatScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * Keeps the URL only until it is delivered once.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IApplicationStatScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IApplicationStatScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The extra toast message id is passed to the three-argument copyToClipboard overload when
     * applied.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IApplicationStatScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IApplicationStatScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Holds the intent until a view starts it once.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IApplicationStatScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Kept queued and reapplied on every later attach until a newer colour command replaces it.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IApplicationStatScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IApplicationStatScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
