/*
 * Forwards each AuthMainView call to every attached view while recording it as a Moxy command, so
 * views that attach later can be brought up to date. Each method builds a command holding its
 * arguments and lets viewCommands.beforeApply file it under the command's strategy. It then
 * returns early when no view is attached; otherwise it calls the method on each view and then
 * calls afterApply. The strategy passed to each command constructor decides what survives:
 * one-execution commands stay queued until delivered once, add-to-end-single commands keep only
 * the newest of their class, and skip commands are never stored. All attached views share the
 * inherited views set and viewCommands queue.
 */
package com.beldebex.knext.ui.authentication.authmain

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the "$$State" class name
class `AuthMainView$$State`: MvpViewState<AuthMainView>(), AuthMainView {

    /**
     * Example: with no view attached, calls with true and then false leave one command holding
     * false, because the second beforeApply removes the earlier command of the same class; the
     * view that attaches later sees only false.
     */
    override fun setNCBannerVisibility(visible: Boolean) {
        val command: ViewCommand<AuthMainView> = SetNCBannerVisibilityCommand(visible)
        // Recording happens before the view check so the command is queued even when nothing is
        // attached to receive it now.
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves a one-execution command waiting in
        // the queue for the next attached view.
        if (this.hasNotView()) {
            return
        }
        // More than one view can be attached to the same state; each receives the call directly
        // rather than through command.apply.
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.setNCBannerVisibility(visible)
        }
        // Runs only after real delivery; for one-execution commands this removes the entry, so a
        // view attaching afterwards does not repeat it.
        this.viewCommands.afterApply(command)
    }

    /**
     * Inner class whose field keeps the argument, so a replay passes the value captured at call
     * time, not a current one.
     */
    inner class SetNCBannerVisibilityCommand(val visible: Boolean) : ViewCommand<AuthMainView>("setNCBannerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.setNCBannerVisibility(visible)
        }
    }

    /**
     * Navigation commands like this one are queued once and dropped after delivery, so reattaching
     * a view does not navigate again.
     */
    override fun navigateToTestPage() {
        val command: ViewCommand<AuthMainView> = NavigateToTestPageCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.navigateToTestPage()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call still adds its own instance: two calls made while detached
     * queue two commands and navigate twice when a view attaches.
     */
    inner class NavigateToTestPageCommand : ViewCommand<AuthMainView>("navigateToTestPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.navigateToTestPage()
        }
    }
    override fun navigateToInternetWithoutLoginChecker() {
        val command: ViewCommand<AuthMainView> = NavigateToInternetWithoutLoginCheckerCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.navigateToInternetWithoutLoginChecker()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Replay through apply calls the same view method that the live path calls in its loop, so
     * attached and late views see the same behaviour.
     */
    inner class NavigateToInternetWithoutLoginCheckerCommand : ViewCommand<AuthMainView>("navigateToInternetWithoutLoginChecker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.navigateToInternetWithoutLoginChecker()
        }
    }

    /**
     * Even a back press requested while no view is attached is held and performed once when a view
     * attaches.
     */
    override fun onBackPress() {
        val command: ViewCommand<AuthMainView> = OnBackPressCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.onBackPress()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Holds nothing, so apply simply repeats the back-press call on the view being restored.
     */
    inner class OnBackPressCommand : ViewCommand<AuthMainView>("onBackPress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.onBackPress()
        }
    }

    /**
     * The same Bundle reference the caller passed is handed to the view, both now and on a later
     * replay from the queue.
     */
    override fun navigateToRegionLegals(data: Bundle) {
        val command: ViewCommand<AuthMainView> = NavigateToRegionLegalsCommand(data)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.navigateToRegionLegals(data)
        }
        this.viewCommands.afterApply(command)
    }

    inner class NavigateToRegionLegalsCommand(val data: Bundle) : ViewCommand<AuthMainView>("navigateToRegionLegals", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.navigateToRegionLegals(data)
        }
    }

    /**
     * Queued like the navigation calls: if no view is attached, the activity start and its
     * requestCode wait for the next view to attach.
     */
    override fun startActivityForResult(authIntent: Intent, requestCode: Int) {
        val command: ViewCommand<AuthMainView> = StartActivityForResultCommand(authIntent, requestCode)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.startActivityForResult(authIntent, requestCode)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Both the Intent and the requestCode are captured, so the replayed start uses the same
     * request code the caller chose.
     */
    inner class StartActivityForResultCommand(val authIntent: Intent, val requestCode: Int) : ViewCommand<AuthMainView>("startActivityForResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.startActivityForResult(authIntent, requestCode)
        }
    }

    /**
     * Title, message and button text travel together in one command, so a queued dialog always
     * appears with all three values from one call.
     */
    override fun showServiceUpdateDialog(title: String, msg: String, btnText: String) {
        val command: ViewCommand<AuthMainView> = ShowServiceUpdateDialogCommand(title, msg, btnText)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showServiceUpdateDialog(title, msg, btnText)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Captures all three strings; a change to the interface signature needs matching changes here,
     * in the field list and in apply.
     */
    inner class ShowServiceUpdateDialogCommand(val title: String, val msg: String, val btnText: String) : ViewCommand<AuthMainView>("showServiceUpdateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showServiceUpdateDialog(title, msg, btnText)
        }
    }

    /**
     * close is declared by IScreen rather than AuthMainView, yet it is proxied the same way as the
     * screen's own methods.
     */
    override fun close() {
        val command: ViewCommand<AuthMainView> = CloseCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.close()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * No data; on replay apply calls close on the view being restored.
     */
    inner class CloseCommand : ViewCommand<AuthMainView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.close()
        }
    }

    /**
     * Four showError overloads exist and each needs its own command class; the later ones are
     * numbered 1 to 3.
     */
    override fun showError(message: String) {
        val command: ViewCommand<AuthMainView> = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showError(message)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * All four showError commands share the tag showError but are distinct classes, so
     * one-execution queueing treats each call separately.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<AuthMainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command: ViewCommand<AuthMainView> = ShowError1Command(resourceId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showError(resourceId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries an Int resource id instead of message text; apply picks the Int overload from the
     * field's type.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<AuthMainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showError(resourceId)
        }
    }

    override fun showError() {
        val command: ViewCommand<AuthMainView> = ShowError2Command()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showError()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Numbered 2 only to differ from the other showError commands; it holds no fields.
     */
    inner class ShowError2Command : ViewCommand<AuthMainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showError()
        }
    }

    /**
     * A Throwable held in a queued command stays referenced by this state until a view attaches
     * and the command is delivered.
     */
    override fun showError(error: Throwable) {
        val command: ViewCommand<AuthMainView> = ShowError3Command(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showError(error)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<AuthMainView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showError(error)
        }
    }

    /**
     * Toasts are one-shot: queued while detached, delivered once, then removed in afterApply.
     */
    override fun showToast(resId: Int) {
        val command: ViewCommand<AuthMainView> = ShowToastCommand(resId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showToast(resId)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<AuthMainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showToast(resId)
        }
    }

    /**
     * String overload of showToast; ShowToastCommand holds the resource id form and
     * ShowToast1Command this text form.
     */
    override fun showToast(msg: String) {
        val command: ViewCommand<AuthMainView> = ShowToast1Command(msg)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showToast(msg)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<AuthMainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command: ViewCommand<AuthMainView> = ShowSnackBarCommand(msg)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showSnackBar(msg)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<AuthMainView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showSnackBar(msg)
        }
    }

    /**
     * showLoadingAnyway is one-execution here, unlike showLoading, so it is not restored again
     * after delivery to a view.
     */
    override fun showLoadingAnyway() {
        val command: ViewCommand<AuthMainView> = ShowLoadingAnywayCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showLoadingAnyway()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * No arguments captured; a queued instance runs once against the next attached view.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<AuthMainView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * Title is latest-wins: after showTitle("A") and showTitle("B") only the B command remains
     * queued, and it stays there after delivery for views attaching later.
     */
    override fun showTitle(title: String) {
        val command: ViewCommand<AuthMainView> = ShowTitleCommand(title)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showTitle(title)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<AuthMainView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate classes, so each keeps its own newest entry; after
     * show, hide, show the queue holds hide then show, and a new view replays both in that order,
     * ending with loading shown.
     */
    override fun showLoading() {
        val command: ViewCommand<AuthMainView> = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showLoading()
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<AuthMainView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showLoading()
        }
    }

    /**
     * Unlike one-execution commands, this entry stays in the queue after afterApply, so every view
     * that attaches later also gets it.
     */
    override fun hideLoading() {
        val command: ViewCommand<AuthMainView> = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.hideLoading()
        }
        this.viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<AuthMainView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.hideLoading()
        }
    }

    /**
     * Analytics events use SkipStrategy: beforeApply stores nothing, so with no view attached the
     * event is dropped, and with several views it is logged once per view.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command: ViewCommand<AuthMainView> = LogEventCommand(event)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.logEvent(event)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Because skip commands are never stored, late-attaching views never receive earlier analytics
     * events.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<AuthMainView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.logEvent(event)
        }
    }

    /**
     * Same skip behaviour as the single-argument logEvent; the Int value is passed through
     * untouched.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command: ViewCommand<AuthMainView> = LogEvent1Command(event, value)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.logEvent(event, value)
        }
        this.viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<AuthMainView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.logEvent(event, value)
        }
    }

    /**
     * An info dialog requested while detached is shown once on attach and not again on later
     * attaches.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command: ViewCommand<AuthMainView> = ShowInfoDialogCommand(title, info)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.showInfoDialog(title, info)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Title and info are both captured, so a queued dialog shows the text from the call that
     * created it.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<AuthMainView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * The url string is passed through unchanged; nothing here checks it before the view receives
     * it.
     */
    override fun openUrl(url: String) {
        val command: ViewCommand<AuthMainView> = OpenUrlCommand(url)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.openUrl(url)
        }
        this.viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<AuthMainView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.openUrl(url)
        }
    }

    /**
     * Two overloads: this one passes only label and text, the next also a toast message id; each
     * has its own command class.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command: ViewCommand<AuthMainView> = CopyToClipboardCommand(label, copiedText)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.copyToClipboard(label, copiedText)
        }
        this.viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<AuthMainView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command: ViewCommand<AuthMainView> = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The toast message id is an extra field; apply picks the three-argument overload from it.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<AuthMainView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The same Intent array reference is handed to each attached view in turn and kept in the
     * command for replay.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command: ViewCommand<AuthMainView> = StartActivitiesCommand(intents)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.startActivities(intents)
        }
        this.viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<AuthMainView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.startActivities(intents)
        }
    }

    /**
     * startActivity is one-execution, so each call reaches every attached view once and is not
     * replayed on later attaches.
     */
    override fun startActivity(intent: Intent) {
        val command: ViewCommand<AuthMainView> = StartActivityCommand(intent)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.startActivity(intent)
        }
        this.viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<AuthMainView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.startActivity(intent)
        }
    }

    /**
     * Status bar colour is latest-wins state like the title, so a recreated view is recoloured
     * with the last resource id requested.
     */
    override fun setStatusBarColor(resId: Int) {
        val command: ViewCommand<AuthMainView> = SetStatusBarColorCommand(resId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        var viewIterator = this.views.iterator()
        while (viewIterator.hasNext()) {
            val view: AuthMainView = viewIterator.next()
            view.setStatusBarColor(resId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Of the command classes here, only those passing AddToEndSingleStrategy (banner, title,
     * showLoading, hideLoading and this one) stay queued after delivery.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<AuthMainView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.setStatusBarColor(resId)
        }
    }
}
