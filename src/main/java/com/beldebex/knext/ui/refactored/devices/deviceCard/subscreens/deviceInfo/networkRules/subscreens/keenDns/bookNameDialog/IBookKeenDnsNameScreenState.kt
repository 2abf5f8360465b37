/*
 * Buffers each call a presenter makes on the screen contract and forwards it to the attached
 * views, so that a view attaching later, for example after recreation, is brought up to date.
 * Every method follows the same order: wrap the arguments in a command object, let the command's
 * strategy update the queue through beforeApply, return early if no view is attached, otherwise
 * call the same method on every attached view, then call afterApply. Three strategies appear:
 * AddToEndSingle keeps the latest command of a kind for replay, OneExecutionState keeps a command
 * only until it has run once, and Skip never queues it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" suffix of the view interface name
class `IBookKeenDnsNameScreen$$State` : MvpViewState<IBookKeenDnsNameScreen>(), IBookKeenDnsNameScreen {
    /**
     * beforeApply must stay above the hasNotView check so the command is queued even while no view
     * is attached; moved below the early return, a call made while detached would be lost. Queued
     * commands are replayed to a newly attached view in queue order.
     */
    override fun showList(list: List<BookKeenDnsNameItem>) {
        val command = ShowListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showList(list) }
        viewCommands.afterApply(command)
    }
    /**
     * With AddToEndSingleStrategy a new showList removes any earlier queued ShowListCommand and
     * appends itself at the end, so a reattaching view receives only the latest list.
     */
    inner class ShowListCommand(val list: List<BookKeenDnsNameItem>) : ViewCommand<IBookKeenDnsNameScreen>(
        "showList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue is replayed to a newly attached view; it calls the view directly
         * without going through the queue again.
         */
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showList(list)
        }
    }

    /**
     * Because only one command of this kind is kept, with no view attached updateItem(3) followed
     * by updateItem(5) leaves just UpdateItemCommand(5) queued, so row 3 is not refreshed on
     * reattach unless a later full update covers it.
     */
    override fun updateItem(position: Int) {
        val command = UpdateItemCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.updateItem(position) }
        viewCommands.afterApply(command)
    }
    /**
     * Same replace-and-append strategy as the list command, so only the most recent position
     * survives in the queue.
     */
    inner class UpdateItemCommand(val position: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "updateItem",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.updateItem(position)
        }
    }

    /**
     * Button text is treated as state: the latest value replaces any earlier queued text and is
     * replayed on each attach.
     */
    override fun setPositiveButtonText(text: String) {
        val command = SetPositiveButtonTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.setPositiveButtonText(text) }
        viewCommands.afterApply(command)
    }
    inner class SetPositiveButtonTextCommand(val text: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "setPositiveButtonText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.setPositiveButtonText(text)
        }
    }

    /**
     * Order against showList follows arrival: showList, notifyDataSetChanged, then showList again
     * leaves the queue as notifyDataSetChanged followed by showList, because the second showList
     * removes the first and goes to the end.
     */
    override fun notifyDataSetChanged() {
        val command = NotifyDataSetChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.notifyDataSetChanged() }
        viewCommands.afterApply(command)
    }
    inner class NotifyDataSetChangedCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "notifyDataSetChanged",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.notifyDataSetChanged()
        }
    }

    /**
     * Example: setPositiveButtonEnabled(false) then setPositiveButtonEnabled(true) while detached
     * replays only true.
     */
    override fun setPositiveButtonEnabled(enabled: Boolean) {
        val command = SetPositiveButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.setPositiveButtonEnabled(enabled) }
        viewCommands.afterApply(command)
    }
    inner class SetPositiveButtonEnabledCommand(val enabled: Boolean) : ViewCommand<IBookKeenDnsNameScreen>(
        "setPositiveButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.setPositiveButtonEnabled(enabled)
        }
    }

    /**
     * Kept in the queue like the other AddToEndSingle commands, so every later attach replays it
     * again, not only the first one after it was issued.
     */
    override fun updateKeenDnsFragmentData() {
        val command = UpdateKeenDnsFragmentDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.updateKeenDnsFragmentData() }
        viewCommands.afterApply(command)
    }
    inner class UpdateKeenDnsFragmentDataCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "updateKeenDnsFragmentData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.updateKeenDnsFragmentData()
        }
    }

    /**
     * Uses the one-shot strategy: afterApply removes the command once the attached views have run
     * it, so a later reattach does not close again; issued while detached, it stays queued, runs
     * on the next attach, and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.close() }
        viewCommands.afterApply(command)
    }
    inner class CloseCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.close()
        }
    }

    /**
     * The four showError overloads each have their own command class but share the "showError" tag
     * and the one-shot strategy, so nothing is merged: several errors issued while detached are
     * all queued and shown in order on the next attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showError(message) }
        viewCommands.afterApply(command)
    }
    inner class ShowErrorCommand(val message: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showError(message)
        }
    }

    /**
     * Same flow as the message variant; the separate ShowError1Command class carries the int
     * argument for replay.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showError(resourceId) }
        viewCommands.afterApply(command)
    }
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showError(resourceId)
        }
    }

    /**
     * No-argument variant; it is queued and dropped after one run, like the other error commands.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showError() }
        viewCommands.afterApply(command)
    }
    inner class ShowError2Command : ViewCommand<IBookKeenDnsNameScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showError()
        }
    }

    /**
     * The command holds the Throwable reference while it waits in the queue for a view.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showError(error) }
        viewCommands.afterApply(command)
    }
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IBookKeenDnsNameScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showError(error)
        }
    }

    /**
     * Toasts are one-shot: each call is shown once and not again after reattach, and a call made
     * while detached is delivered on the next attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showToast(resId) }
        viewCommands.afterApply(command)
    }
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showToast(resId)
        }
    }

    /**
     * String variant of the toast, with its own command class and the same one-shot handling.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showToast(msg) }
        viewCommands.afterApply(command)
    }
    inner class ShowToast1Command(val msg: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showToast(msg)
        }
    }

    /**
     * Snackbars follow the same one-shot rule as toasts, so they are not repeated on recreation.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading and hideLoading, this uses the one-shot strategy, so it is not part of
     * the loading state replayed on reattach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }
    inner class ShowLoadingAnywayCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showLoadingAnyway()
        }
    }

    /**
     * The title is state: the latest value replaces any earlier queued title and is replayed on
     * each attach.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showTitle(title) }
        viewCommands.afterApply(command)
    }
    inner class ShowTitleCommand(val title: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate command classes, so both can be queued at once;
     * showLoading then hideLoading replays in that order and ends hidden, while showLoading,
     * hideLoading, showLoading leaves hideLoading then showLoading and ends visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showLoading() }
        viewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showLoading()
        }
    }

    /**
     * Like showLoading, this command replaces only an earlier hideLoading, not a pending
     * showLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.hideLoading() }
        viewCommands.afterApply(command)
    }
    inner class HideLoadingCommand : ViewCommand<IBookKeenDnsNameScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.hideLoading()
        }
    }

    /**
     * With SkipStrategy, beforeApply does not queue the command, so an event logged while no view
     * is attached is dropped and never replayed; with views attached, each view receives it once.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.logEvent(event) }
        viewCommands.afterApply(command)
    }
    /**
     * Holds no replay state; apply is reached only through a direct call, never through a queue
     * replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IBookKeenDnsNameScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.logEvent(event)
        }
    }

    /**
     * Same skip rule as the single-argument variant: the event and its value are lost if no view
     * is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.logEvent(event, value) }
        viewCommands.afterApply(command)
    }
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.logEvent(event, value)
        }
    }

    /**
     * One-shot, so an info dialog appears once per call and is not reopened when a view
     * reattaches.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.showInfoDialog(title, info)
        }
    }

    /**
     * One-shot, so the URL is opened once and not again on recreation; a call made while detached
     * opens it on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.openUrl(url) }
        viewCommands.afterApply(command)
    }
    inner class OpenUrlCommand(val url: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.openUrl(url)
        }
    }

    /**
     * Copying is an action, not state, so it uses the one-shot strategy and runs once per call.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IBookKeenDnsNameScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Separate command class for the overload with a toast message id; it is queued and removed
     * independently of the two-argument copy.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command holds the intent array reference while queued; the activities are started once,
     * on the current or next attached view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.startActivities(intents) }
        viewCommands.afterApply(command)
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IBookKeenDnsNameScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.startActivities(intents)
        }
    }

    /**
     * Same one-shot handling as startActivities, for a single intent.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.startActivity(intent) }
        viewCommands.afterApply(command)
    }
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IBookKeenDnsNameScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.startActivity(intent)
        }
    }

    /**
     * The status bar colour is state: the latest resId replaces any earlier queued colour and is
     * replayed on every attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IBookKeenDnsNameScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(v: IBookKeenDnsNameScreen) {
            v.setStatusBarColor(resId)
        }
    }
}
