/*
 * Records each call made on the air-scan screen as a command and forwards it to the attached
 * views, so that a view attaching later can be brought back to the retained state. Every override
 * follows the same order: build the command, let its strategy update the stored queue in
 * beforeApply, return early when no view is attached, call each attached view directly, then run
 * afterApply. The strategy named in each command decides what happens to the call: it may be kept
 * for replay, replaced by a later call with the same tag, or dropped after one delivery.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IAirScanScreen$$State` : MvpViewState<IAirScanScreen>(), IAirScanScreen {
    /**
     * Under the add-to-end-single strategy with tag "showData", a new list removes any queued
     * earlier list, so only the latest one is replayed to a reattached view. The command stores
     * the list reference it was given.
     */
    inner class ShowDataCommand(val data: List<AirScanListItemWrapper>) : ViewCommand<IAirScanScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showData(data)
        }
    }

    override fun showData(data: List<AirScanListItemWrapper>) {
        val command = ShowDataCommand(data)
        // beforeApply runs before the view check so that the command is queued even when no view
        // is attached. It then waits in the queue until a view attaches and the queue is replayed
        // to it.
        viewCommands.beforeApply(command)
        // This early return also skips afterApply. For one-execution commands, that keeps them
        // queued until they have actually reached a view.
        if (hasNotView()) return
        views.forEach { it.showData(data) }
        // For add-to-end-single commands this leaves the command queued for later replay. For
        // one-execution commands it removes the command once it has been delivered.
        viewCommands.afterApply(command)
    }
    /**
     * This is a one-execution command: a close request is held only until some view receives it,
     * so a view attached afterwards is not closed again.
     */
    inner class CloseCommand : ViewCommand<IAirScanScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }
    /**
     * The four showError overloads share the tag "showError" but each has its own command class,
     * one per parameter list: message, resource id, none, or throwable.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(message)
        }
    }

    /**
     * If showError is called while no view is attached, the message is queued and shown once, on
     * the next attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }
    /**
     * The numbered class name only tells this overload, which takes a resource id, apart from the
     * message overload.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }
    /**
     * Takes no parameters, so every queued instance is identical apart from its position in the
     * queue.
     */
    inner class ShowError2Command : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }
    /**
     * Holds the throwable itself until delivery, so the object stays reachable while the command
     * is queued.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IAirScanScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }
    /**
     * The two showToast overloads share one tag and differ only in taking a resource id or a
     * literal message.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IAirScanScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }
    /**
     * One-execution, like the resource-id overload, so the toast appears at most once per call.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IAirScanScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }
    /**
     * A snackbar message follows the same deliver-once rule as the toasts.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IAirScanScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }
    /**
     * Unlike showLoading, this is one-execution: it is not part of the state replayed to a
     * reattached view.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IAirScanScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }
    /**
     * Add-to-end-single fits the title, the loading indicator and the status bar colour, which a
     * recreated view must show again. Only the latest call per tag is replayed.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IAirScanScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }
    /**
     * showLoading and hideLoading have different tags, so both can sit in the queue, and replay
     * follows queue order. For example, the calls showLoading, hideLoading, showLoading leave the
     * queue as [hideLoading, showLoading], because the second showLoading removes the first.
     * Replay therefore ends with the indicator shown.
     */
    inner class ShowLoadingCommand : ViewCommand<IAirScanScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }
    /**
     * Calling hideLoading again removes any earlier queued hideLoading, but it does not remove a
     * queued showLoading.
     */
    inner class HideLoadingCommand : ViewCommand<IAirScanScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }
    /**
     * With the skip strategy the analytics call never enters the queue. It reaches only the views
     * attached at call time.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IAirScanScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        // With the skip strategy, returning here means the event is dropped for good when no view
        // is attached; it is not delivered later.
        if (hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }
    /**
     * This overload also passes an integer value with the event, under the same tag and the same
     * skip rule.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IAirScanScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }
    /**
     * The dialog is shown once. Rotating or reattaching afterwards does not open it again.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IAirScanScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }
    /**
     * A URL is opened at most once per call, even if several views attach later.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IAirScanScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }
    /**
     * Both copyToClipboard overloads share a tag. This one takes no toast message id.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IAirScanScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }
    /**
     * The extra resource id is passed to the view with the label and text. The delivery rule is
     * the same deliver-once rule.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IAirScanScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }
    /**
     * The intent array is held by reference until a view receives it and then leaves the queue.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IAirScanScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }
    /**
     * A single intent follows the same rule as startActivities: it is queued while no view is
     * attached and launched on the first attach only.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IAirScanScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }
    /**
     * Add-to-end-single, so a recreated view gets back only the most recent status bar colour
     * resource.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IAirScanScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IAirScanScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the colour. The command stays queued afterwards for future
        // attaches.
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }
}
