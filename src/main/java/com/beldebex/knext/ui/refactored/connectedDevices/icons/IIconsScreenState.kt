/*
 * Records and forwards every call made on the icons screen so that a view attaching later can be
 * brought up to date. Each override wraps its arguments in a matching inner command object and
 * hands it to the inherited viewCommands queue through beforeApply. It then delivers the call to
 * every currently attached view and finally calls afterApply. The strategy class passed to each
 * command's constructor decides what stays in the queue: OneExecutionStateStrategy commands are
 * removed once delivered, AddToEndSingleStrategy keeps only the newest command per tag, and
 * SkipStrategy commands are never stored. The queue and the views set come from MvpViewState,
 * which replays queued commands to a view as it attaches.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state of a view interface by the "$$State" suffix
open class `IIconsScreen$$State` : MvpViewState<IIconsScreen>(), IIconsScreen {
    /**
     * Template for every override below: queue the command first, deliver it only if a view is
     * attached, and let the strategy tidy the queue afterwards.
     */
    override fun showError(message: String) {
        // The command keeps the message so the same call can be replayed on a view that attaches
        // later.
        val command = ShowErrorCommand(message)
        // Runs before the view check so a call made while no view is attached is still stored;
        // with OneExecutionStateStrategy it waits in the queue for the next attach.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped as well, so the queued command is not yet treated as
        // delivered.
        if (hasNotView()) return

        // views holds the attached views; each one gets the call directly here rather than through
        // a replay of the queue.
        views.forEach { it.showError(message) }

        // For OneExecutionStateStrategy this drops the command again, so an attaching view does
        // not see the same error a second time.
        viewCommands.afterApply(command)
    }

    /**
     * All showError overloads share the tag showError but use separate command classes, each
     * storing only its own argument.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable itself is held by the command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, while showLoading and hideLoading below are kept in the queue
     * by tag.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy a second showTitle call removes the earlier title command, so an
     * attaching view receives only the newest title.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have different tags, so both can sit in the queue and replay in
     * queue order: showLoading then hideLoading leaves the view not loading; a further showLoading
     * moves that command to the end, so the replay ends in the loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue, so an event logged while no view is attached is
     * lost and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * Same delivery as the single-argument overload; the value is only passed through.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a URL requested while detached opens once on the next attach and is then removed
     * from the queue.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share one tag and one-shot delivery; the other one also
     * carries a toast message id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same array reference, so a replayed call receives that array object.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    /**
     * Kept by tag, so the last requested status bar colour is reapplied to an attaching view.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest list survives in the queue: calls with a 3-item list and then a 5-item list
     * leave one command, and a view that attaches afterwards receives just the 5-item list.
     */
    override fun setListItems(list: List<IconsListItem>) {
        val command = SetListItemsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setListItems(list) }

        viewCommands.afterApply(command)
    }

    /**
     * close is one-shot: if issued while detached, it reaches the next attached view once and is
     * then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call, and apply repeats that call on
     * whichever screen the queue replays it to; the first constructor argument is the tag, the
     * second the strategy class.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IIconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showError(message)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showError(resourceId)
    }

    inner class ShowError2Command() : ViewCommand<IIconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showError()
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showError(error)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIconsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showToast(resId)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIconsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showToast(msg)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IIconsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showSnackBar(msg)
    }

    /**
     * No arguments to store, so the command only records that the call happened.
     */
    inner class ShowLoadingAnywayCommand() : ViewCommand<IIconsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showLoadingAnyway()
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIconsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showTitle(title)
    }

    inner class ShowLoadingCommand() : ViewCommand<IIconsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showLoading()
    }

    inner class HideLoadingCommand() : ViewCommand<IIconsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.hideLoading()
    }

    /**
     * Built even under SkipStrategy because beforeApply and afterApply take a command object.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IIconsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.logEvent(event)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IIconsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.logEvent(event, value)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IIconsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.showInfoDialog(title, info)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIconsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.openUrl(url)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIconsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.copyToClipboard(label, copiedText)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIconsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.copyToClipboard(label, copiedText, toastMessageId)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IIconsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.startActivities(intents)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIconsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.startActivity(intent)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IIconsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.setStatusBarColor(resId)
    }

    /**
     * Holds the caller's list reference rather than a snapshot, so the replayed call passes that
     * same list object.
     */
    inner class SetListItemsCommand(val list: List<IconsListItem>) : ViewCommand<IIconsScreen>("setListItems", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.setListItems(list)
    }

    /**
     * Like the other argument-free commands, it only marks that close must reach the view.
     */
    inner class CloseCommand() : ViewCommand<IIconsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIconsScreen) = screen.close()
    }
}
