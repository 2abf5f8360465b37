/*
 * Routes every screen call from a presenter to the attached NatConnectionsScreen views while
 * recording it in a command queue, so a view that attaches later can be brought up to date. Each
 * method wraps its arguments in an inner ViewCommand and hands it to viewCommands.beforeApply so
 * its strategy can queue it. It then either stops when no view is attached, or calls the same
 * method on every view and finishes with afterApply. The strategy named in each command decides
 * what survives: one-shot commands leave the queue once delivered, single-latest commands replace
 * their earlier copy, and skipped ones are never queued.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.content.Intent

import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends Moxy's MvpViewState, which owns the views set and the viewCommands queue that every
 * override below shares; it also implements the screen itself so a presenter can call it as the
 * view.
 */
class `NatConnectionsScreen$$State`: MvpViewState<NatConnectionsScreen>(), NatConnectionsScreen {
    override fun showConnections(connections: List<NatConnection>) {

        // The command is built before the view check so the call is not lost when nothing is
        // attached.
        val command = ShowConnectionsCommand(connections)
        // Under OneExecutionStateStrategy this appends the command to the queue; it stays there
        // until delivered.
        viewCommands.beforeApply(command)

        // With no view attached the queued command waits and is applied once when a view attaches,
        // after which afterApply removes it.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly rather than through command.apply; both give the same
        // call.
        views.forEach { it.showConnections(connections) }

        // Lets the strategy drop the delivered one-shot command, so a view attached later does not
        // receive the same list again.
        viewCommands.afterApply(command)
    }


    /**
     * Keeps the list as given, without copying, for a deferred apply.
     */
    inner class ShowConnectionsCommand constructor(val connections: List<NatConnection>): ViewCommand<NatConnectionsScreen>("showConnections", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showConnections(connections)
        }
    }

    /**
     * Same flow as showConnections; selectedFieldIndex may be null, and that null is passed
     * through unchanged to every view.
     */
    override fun showSelectSortDialog(sortFields: List<String>, selectedFieldIndex: Int?) {

        val command = ShowSelectSortDialogCommand(sortFields, selectedFieldIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSelectSortDialog(sortFields, selectedFieldIndex) }

        viewCommands.afterApply(command)
    }


    /**
     * Stores both arguments so a dialog requested while no view is attached opens once the view
     * appears.
     */
    inner class ShowSelectSortDialogCommand constructor(val sortFields: List<String>, val selectedFieldIndex: Int?): ViewCommand<NatConnectionsScreen>("showSelectSortDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showSelectSortDialog(sortFields, selectedFieldIndex)
        }
    }

    /**
     * Close request, one-shot: queued if no view is attached, delivered once, then removed.
     */
    override fun close() {

        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<NatConnectionsScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.close()
        }
    }

    /**
     * The four showError overloads share the tag showError but are separate command classes,
     * numbered 1 to 3 after the first, so each overload replays with its own arguments.
     */
    override fun showError(message: String) {

        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showError(message)
        }
    }

    /**
     * Error given as an Android resource id; the Int is forwarded unchanged, never resolved here.
     */
    override fun showError(resourceId: Int) {

        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showError(resourceId)
        }
    }

    /**
     * No-argument overload; ShowError2Command carries no data, so a replay repeats only the call.
     */
    override fun showError() {

        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable object itself is kept in the queued command until delivered.
     */
    override fun showError(error: Throwable) {

        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<NatConnectionsScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showError(error)
        }
    }

    /**
     * The showToast overloads follow the error pattern: ShowToastCommand for a resource id,
     * ShowToast1Command for a text.
     */
    override fun showToast(resId: Int) {

        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(resId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<NatConnectionsScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {

        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(msg) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<NatConnectionsScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * Snack bar text, one-shot like the toasts.
     */
    override fun showSnackBar(msg: String) {

        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<NatConnectionsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading this variant is one-shot, so it is not reshown to a view that attaches
     * after delivery.
     */
    override fun showLoadingAnyway() {

        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<NatConnectionsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {

        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * The title uses AddToEndSingleStrategy: a newer title replaces the queued one and it stays
     * queued after delivery, so each view that attaches later gets the latest title.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<NatConnectionsScreen>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showTitle(title)
        }
    }

    override fun showLoading() {

        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Each new showLoading removes the earlier queued one and goes to the end, so with hideLoading
     * the last call wins on replay: showLoading, hideLoading, showLoading leaves the queue as
     * hideLoading then showLoading, and a new view ends up showing loading.
     */
    inner class ShowLoadingCommand : ViewCommand<NatConnectionsScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showLoading()
        }
    }

    /**
     * Stays queued after delivery, like showLoading, so its order against showLoading decides what
     * a replay shows.
     */
    override fun hideLoading() {

        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoading() }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<NatConnectionsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Analytics events use SkipStrategy: nothing is queued, so an event logged while no view is
     * attached is dropped, and it is sent only to views attached now.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {

        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.logEvent(event) }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<NatConnectionsScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Same as logEvent, adding an Int value that is passed through unchanged.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {

        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<NatConnectionsScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * One-shot dialog; title and info are kept until one delivery.
     */
    override fun showInfoDialog(title: String, info: String) {

        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<NatConnectionsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * The url string is forwarded as is; no parsing or checks happen here.
     */
    override fun openUrl(url: String) {

        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<NatConnectionsScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * Clipboard copy is one-shot; label and copiedText go to each view unchanged.
     */
    override fun copyToClipboard(label: String, copiedText: String) {

        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<NatConnectionsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Overload adding toastMessageId; it has its own command class, so both variants can sit in
     * the queue at once.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {

        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<NatConnectionsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is held by reference in the command, not copied, until the one delivery.
     */
    override fun startActivities(intents: Array<Intent>) {

        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<NatConnectionsScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Single-intent counterpart of startActivities, also one-shot.
     */
    override fun startActivity(intent: Intent) {

        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<NatConnectionsScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {

        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Status bar colour uses AddToEndSingleStrategy, so only the latest resource id stays queued
     * and is reapplied to each newly attached view.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<NatConnectionsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: NatConnectionsScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
