/*
 * Records and forwards every view call of the unregistered-devices settings screen through Moxy.
 * Each override wraps its arguments in a command object and registers it in the inherited command
 * queue. Then it calls the same method on every attached view, or stops if none is attached. The
 * strategy each command names decides what the queue keeps for replay when a view attaches later.
 * Screen-specific setters and the loading and status-bar calls keep only their latest value.
 * Dialogs, toasts, navigation and errors are replayed once. Analytics events are never stored.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Holds two pieces of shared state inherited from MvpViewState: viewCommands, the replay queue,
 * and views, the currently attached views. Every override below touches both in the same order, so
 * a new method added to the view interface needs a matching command class and override that follow
 * the same pattern.
 */
class `IUnregDevicesSettingsView$$State`: MvpViewState<IUnregDevicesSettingsView>(), IUnregDevicesSettingsView {
    /**
     * Under AddToEndSingleStrategy, adding this command first removes any earlier command of the
     * same class from the queue. For example, calls with (1000, 5000) and then (2000, 8000) while
     * detached leave only (2000, 8000) to replay.
     */
    class SetMaxAndMinSpeedCommand(val minInBitsPerSecond: Long, val maxInBitsPerSecond: Long) : ViewCommand<IUnregDevicesSettingsView>("setMaxAndMinSpeed", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.setMaxAndMinSpeed(minInBitsPerSecond, maxInBitsPerSecond)
        }

    }

    /**
     * The order is fixed: register, return if detached, deliver, then finish. Registering before
     * the early return is what lets a call made while no view is attached still reach the next
     * view that attaches.
     */
    override fun setMaxAndMinSpeed(minInBitsPerSecond: Long, maxInBitsPerSecond: Long) {
        val command = SetMaxAndMinSpeedCommand(minInBitsPerSecond, maxInBitsPerSecond)
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here, and the queued command is the only trace of
        // it until a view attaches and the queue is replayed.
        if(hasNotView())
            return

        // Views holds every attached view, so each of them receives the call, not just one.
        views.forEach {
            it.setMaxAndMinSpeed(minInBitsPerSecond, maxInBitsPerSecond)
        }

        // For AddToEndSingleStrategy the finishing step leaves the command in place, so a
        // recreated view still gets the last speed bounds.
        viewCommands.afterApply(command)
    }
    /**
     * Only the most recent receive text survives in the queue. For example, setRxText("a") then
     * setRxText("b") while detached replays just "b".
     */
    class SetRxTextCommand(val text: String) : ViewCommand<IUnregDevicesSettingsView>("setRxText", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.setRxText(text)
        }

    }

    override fun setRxText(text: String) {
        val command = SetRxTextCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setRxText(text)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Rx and tx travel in one command, so the replayed limit always pairs the two values from the
     * same call rather than mixing calls.
     */
    class ShowSpeedLimitCommand(val rxBps: Long, val txBps: Long) : ViewCommand<IUnregDevicesSettingsView>("showSpeedLimit", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showSpeedLimit(rxBps, txBps)
        }

    }

    override fun showSpeedLimit(rxBps: Long, txBps: Long) {
        val command = ShowSpeedLimitCommand(rxBps, txBps)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showSpeedLimit(rxBps, txBps)
        }

        viewCommands.afterApply(command)
    }
    /**
     * This class differs from the traffic-limit one, so the two visibility flags are deduplicated
     * independently. Hiding the shape does not evict a queued limit-visibility command.
     */
    class SetTrafficShapeVisibilityCommand(val visible: Boolean) : ViewCommand<IUnregDevicesSettingsView>("setTrafficShapeVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.setTrafficShapeVisibility(visible)
        }

    }

    override fun setTrafficShapeVisibility(visible: Boolean) {
        val command = SetTrafficShapeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setTrafficShapeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Each true/false toggle replaces the previous queued one. For example, false then true while
     * detached replays only true.
     */
    class SetTrafficLimitVisibilityCommand(val visible: Boolean) : ViewCommand<IUnregDevicesSettingsView>("setTrafficLimitVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.setTrafficLimitVisibility(visible)
        }

    }

    override fun setTrafficLimitVisibility(visible: Boolean) {
        val command = SetTrafficLimitVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setTrafficLimitVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the command until it has been applied once, then removes it.
     * A close issued while detached therefore runs once on the next attached view and is not
     * repeated on later ones.
     */
    class CloseCommand : ViewCommand<IUnregDevicesSettingsView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.close()
        }

    }

    /**
     * When a view is attached, the finishing step below removes this command right after delivery,
     * so a recreated view is not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four error command classes share the tag "showError" but are different classes, each
     * carrying the argument of its own overload.
     */
    class ShowErrorCommand(val message: String) : ViewCommand<IUnregDevicesSettingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showError(message)
        }

    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries a resource id rather than text; under this strategy it is delivered once and then
     * dropped.
     */
    class ShowError1Command(val resourceId: Int) : ViewCommand<IUnregDevicesSettingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showError(resourceId)
        }

    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no argument, so the view decides what the error looks like; each call queues a separate
     * one-shot command.
     */
    class ShowError2Command : ViewCommand<IUnregDevicesSettingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showError()
        }

    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the throwable itself until delivery, so an error raised while detached is still shown
     * once when a view attaches.
     */
    class ShowError3Command(val error: Throwable) : ViewCommand<IUnregDevicesSettingsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showError(error)
        }

    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts do not replace each other: two calls while detached queue two commands, and both are
     * shown once on attach.
     */
    class ShowToastCommand(val resId: Int) : ViewCommand<IUnregDevicesSettingsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showToast(resId)
        }

    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text variant of the toast follows the same one-shot rule as the resource-id variant.
     */
    class ShowToast1Command(val msg: String) : ViewCommand<IUnregDevicesSettingsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showToast(msg)
        }

    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like toasts, each snackbar call is queued separately and applied once.
     */
    class ShowSnackBarCommand(val msg: String) : ViewCommand<IUnregDevicesSettingsView>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showSnackBar(msg)
        }

    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is one-shot, unlike showLoading further down. A view that attaches later
     * replays it once, and a recreation after that does not bring it back.
     */
    class ShowLoadingAnywayCommand : ViewCommand<IUnregDevicesSettingsView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showLoadingAnyway()
        }

    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest title is kept, so a recreated view shows the title from the last call.
     */
    class ShowTitleCommand(val title: String) : ViewCommand<IUnregDevicesSettingsView>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showTitle(title)
        }

    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate classes, and each replaces only its own earlier copy. Hide, show,
     * hide while detached leaves the queue as show then hide, so replay ends with loading hidden.
     */
    class ShowLoadingCommand : ViewCommand<IUnregDevicesSettingsView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showLoading()
        }

    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stays in the queue after delivery, so the loading state is restored on every reattach,
     * together with any queued showLoading in queue order.
     */
    class HideLoadingCommand : ViewCommand<IUnregDevicesSettingsView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.hideLoading()
        }

    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor removes the command, so an event logged while no view is
     * attached is lost rather than replayed.
     */
    class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IUnregDevicesSettingsView>("logEvent", SkipStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.logEvent(event)
        }

    }

    /**
     * The command object is still built and passed to the queue, but with this strategy the only
     * effect is the direct call on attached views.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overload with a value is also skipped when detached; both logEvent overloads share the
     * tag "logEvent" but are separate classes.
     */
    class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IUnregDevicesSettingsView>("logEvent", SkipStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.logEvent(event, value)
        }

    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title and info text are kept together until the dialog has been shown once.
     */
    class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IUnregDevicesSettingsView>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.showInfoDialog(title, info)
        }

    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A URL requested while detached is opened once on the next attach, not on each recreation.
     */
    class OpenUrlCommand(val url: String) : ViewCommand<IUnregDevicesSettingsView>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.openUrl(url)
        }

    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overload without a toast id and the one with it are distinct one-shot commands, so each
     * call copies exactly once.
     */
    class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IUnregDevicesSettingsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.copyToClipboard(label, copiedText)
        }

    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Adds the toast message id to the same label and text pair and follows the same deliver-once
     * rule.
     */
    class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IUnregDevicesSettingsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the intents array it was given until it is applied, then drops it.
     */
    class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IUnregDevicesSettingsView>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.startActivities(intents)
        }

    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Starting an activity is one-shot, so a recreated view does not launch it again.
     */
    class StartActivityCommand(val intent: Intent) : ViewCommand<IUnregDevicesSettingsView>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.startActivity(intent)
        }

    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest color resource is kept, so each reattach reapplies the color from the last
     * call.
     */
    class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IUnregDevicesSettingsView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(viewImpl: IUnregDevicesSettingsView) {
            viewImpl.setStatusBarColor(resId)
        }

    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if(hasNotView())
            return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
}
