/*
 * Records each call on the technical support screen and forwards it to the views attached to the
 * Moxy view state, so a view that attaches later can be brought up to date. Each screen method
 * wraps its arguments in an inner ViewCommand and passes it to viewCommands.beforeApply, where the
 * command's strategy decides whether it is queued. It then calls the same method on every attached
 * view and finally calls afterApply. The strategy class given to each command constructor sets
 * what gets replayed: all configs, the latest title, loading state and status-bar colour, and
 * one-shot actions once. Log events are not replayed at all.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this generated class name
class `ITechnicalSupportScreen$$State` : MvpViewState<ITechnicalSupportScreen>(), ITechnicalSupportScreen {
    /**
     * AddToEndStrategy keeps every config applied since the state was created. A view that
     * attaches later receives all of them in order, so configs A then B are replayed as A, then B,
     * and the view ends on B.
     */
    inner class ApplySupportConfigCommand(val config: TechnicalSupportConfig) : ViewCommand<ITechnicalSupportScreen>(
        "applySupportConfig", AddToEndStrategy::class.java
    ) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.applySupportConfig(config)
    }

    override fun applySupportConfig(config: TechnicalSupportConfig) {
        val command = ApplySupportConfigCommand(config)
        // beforeApply queues the command before any view sees it, so when no view is attached the
        // queued copy is the only record and is replayed on attach.
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        // views holds the currently attached views, and each one gets the call directly; the queue
        // only serves views that attach later.
        for (view in views) {
            view.applySupportConfig(config)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * close reaches the views attached now, or else the first view to attach later.
     */
    inner class CloseCommand : ViewCommand<ITechnicalSupportScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.close()
    }

    override fun close() {
        val command = CloseCommand()
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the one-shot close stays queued until a view
        // attaches instead of being dropped.
        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes.
     * Under OneExecutionStateStrategy each call is its own queued entry, so two errors raised
     * while detached are both shown on attach, in call order.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ITechnicalSupportScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showError(message)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ITechnicalSupportScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showError(resourceId)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so a replay calls the parameterless showError on the view.
     */
    inner class ShowError2Command() : ViewCommand<ITechnicalSupportScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showError()
    }

    override fun showError() {
        val command = ShowError2Command()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Keeps the Throwable itself until a view runs it, rather than a message derived from it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<ITechnicalSupportScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showError(error)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot: a toast requested while detached is shown once on the next attach and
     * is not repeated on any later attach.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<ITechnicalSupportScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showToast(resId)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }

        this.viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ITechnicalSupportScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showToast(msg)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Same one-shot rule as the toasts, applied to snackbar messages.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<ITechnicalSupportScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showSnackBar(msg)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Unlike ShowLoadingCommand below, this one is one-shot, so it is not part of the state a
     * re-attached view rebuilds.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ITechnicalSupportScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showLoadingAnyway()
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingAnyway()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any queued ShowTitleCommand before adding this one, so titles X
     * then Y are replayed as Y alone.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ITechnicalSupportScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showTitle(title)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command classes with separate tags, so neither
     * removes the other, and each call moves its own kind to the end. For example, showLoading,
     * hideLoading, showLoading leaves the queue as [hide, show], and replay ends with loading
     * shown.
     */
    inner class ShowLoadingCommand : ViewCommand<ITechnicalSupportScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showLoading()
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The order of this command and ShowLoadingCommand in the queue, not a flag, decides whether a
     * re-attached view shows loading.
     */
    inner class HideLoadingCommand : ViewCommand<ITechnicalSupportScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.hideLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues the command, so the event reaches only views attached at call
     * time. With no view, hasNotView() ends the call and the event is not logged.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ITechnicalSupportScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.logEvent(event)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Same skip rule as LogEventCommand, with an extra integer value passed along with the event.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<ITechnicalSupportScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.logEvent(event, value)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a dialog requested while detached opens on the next attach and is then removed
     * from the queue; it does not reopen on later attaches.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<ITechnicalSupportScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.showInfoDialog(title, info)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued once like the other actions, so a URL requested with no view attached is opened when
     * a view next attaches.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<ITechnicalSupportScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.openUrl(url)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads share a tag. This one passes only the label and the text,
     * and the three-argument form below also forwards toastMessageId.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ITechnicalSupportScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.copyToClipboard(label, copiedText)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        this.viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ITechnicalSupportScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.copyToClipboard(label, copiedText, toastMessageId)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * startActivities and startActivity are separate one-shot commands in one queue, so a delayed
     * replay runs them in the order they were called.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ITechnicalSupportScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.startActivities(intents)
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }

        this.viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ITechnicalSupportScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.startActivity(intent)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startActivity(intent)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Only the latest SetStatusBarColorCommand stays queued, so a re-attached view is coloured
     * once with the last resId instead of stepping through each earlier one.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<ITechnicalSupportScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ITechnicalSupportScreen) = screen.setStatusBarColor(resId)
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        this.viewCommands.afterApply(command)
    }

}
