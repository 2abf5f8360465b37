/*
 * Records every call on the screen interface as a Moxy command and forwards it to whatever views
 * are attached, so a presenter can call the screen before a view exists or while one is being
 * recreated. Each method builds a command, lets the command queue apply that command's strategy,
 * returns early when no view is attached, and otherwise calls the same method on each attached
 * view before notifying the queue again. When a view reattaches, Moxy replays the queued commands
 * through their apply methods. The strategy on each command therefore decides what a new view
 * sees: restored state, a single delivery, or nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the "<View>$$State" class name
class `IIntelliQoSScreen$$State` : MvpViewState<IIntelliQoSScreen>(), IIntelliQoSScreen {

    /**
     * The string passed to ViewCommand is the command's tag; AddToEndSingleStrategy drops any
     * earlier queued command with the same tag before appending this one, so only the most recent
     * item list is kept for replay to a reattached view.
     */
    inner class SetListItemsCommand(val items: List<IntelliQoSWrapper>) :
            ViewCommand<IIntelliQoSScreen>("setListItems", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.setListItems(items)
        }
    }

    /**
     * beforeApply runs before the view check so the command is queued even when no view is
     * attached; a list set by the presenter before the view exists is still shown once a view
     * attaches.
     */
    override fun setListItems(items: List<IntelliQoSWrapper>) {
        val command = SetListItemsCommand(items)
        viewCommands.beforeApply(command)
        // With no attached view the method stops here, leaving the queued command to be delivered
        // by replay instead of now.
        if (hasNotView()) return

        // Attached views are called directly here; the command's apply method is used only when
        // queued commands are replayed to a view that attaches later.
        views.forEach { v ->
            v.setListItems(items)
        }

        // afterApply lets the strategy update the queue after delivery: an AddToEndSingleStrategy
        // command stays queued for future views, while a OneExecutionStateStrategy command is
        // removed here once it has run.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the alert queued only until it has been shown once, so a
     * view recreated afterwards does not show it again; if no view is attached at call time it
     * waits in the queue and is shown on the next attach.
     */
    inner class ShowResetAlertCommand :
            ViewCommand<IIntelliQoSScreen>("showResetAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showResetAlert()
        }
    }

    override fun showResetAlert() {
        val command = ShowResetAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showResetAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
            ViewCommand<IIntelliQoSScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and the three numbered variants below all use the tag "showError"; the suffix
     * only separates the overloads, and because their strategy removes a command after it runs
     * rather than by tag, one overload never displaces another.
     */
    inner class ShowErrorCommand(val message: String) :
            ViewCommand<IIntelliQoSScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<IIntelliQoSScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command :
            ViewCommand<IIntelliQoSScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the queued command until a view consumes it, so an error raised
     * while no view is attached is still reported once when one attaches.
     */
    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<IIntelliQoSScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both toast overloads share the "showToast" tag and are queued independently, so two toasts
     * requested while detached are both shown on reattach, in call order.
     */
    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<IIntelliQoSScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<IIntelliQoSScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
            ViewCommand<IIntelliQoSScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading below, this loading call is one-shot: it is not restored when a new view
     * attaches after it has already run.
     */
    inner class ShowLoadingAnywayCommand :
            ViewCommand<IIntelliQoSScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A new title replaces any queued earlier one, so a recreated view gets only the latest title.
     */
    inner class ShowTitleCommand(val title: String) :
            ViewCommand<IIntelliQoSScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have different tags, so both can sit in the queue; each call
     * moves its command to the end and replay runs in queue order, so the last one called wins.
     * Example: showLoading, hideLoading, showLoading leaves [hideLoading, showLoading], and a
     * reattached view ends up showing the loader.
     */
    inner class ShowLoadingCommand :
            ViewCommand<IIntelliQoSScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
            ViewCommand<IIntelliQoSScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues the command, so an event logged while no view is attached is
     * dropped rather than sent later, and a reattached view never logs it a second time.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
            ViewCommand<IIntelliQoSScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument logEvent; the extra value reaches attached views
     * only.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
            ViewCommand<IIntelliQoSScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
            ViewCommand<IIntelliQoSScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opened at most once per call: a url requested while detached opens when a view attaches, and
     * not again on later recreation.
     */
    inner class OpenUrlCommand(val url: String) :
            ViewCommand<IIntelliQoSScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<IIntelliQoSScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<IIntelliQoSScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Intent array is held in the queue until a view takes it; if no view ever attaches, the
     * activities are never started.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<IIntelliQoSScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
            ViewCommand<IIntelliQoSScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with showTitle, only the last requested status bar color stays queued, and it is
     * reapplied to each recreated view.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
            ViewCommand<IIntelliQoSScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIntelliQoSScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { v ->
            v.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
}
