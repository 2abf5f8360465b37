/*
 * Buffers calls made on an InternetWithoutLoginCheckerView so that views which attach later still
 * see the right screen state, and forwards each call to every view that is attached now. Each
 * interface method wraps its arguments in a matching ViewCommand, passes it to the inherited
 * viewCommands queue before and after delivery, and calls the same method on each attached view.
 * Each command's strategy decides what the queue keeps: AddToEndSingleStrategy keeps the latest
 * command of that kind, OneExecutionStateStrategy keeps it only until a view has run it, and
 * SkipStrategy keeps nothing. When a view attaches, queued commands are replayed through their
 * apply methods.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the view the presenter talks to while real views come and go; views holds whatever views
 * are attached at the moment.
 */
class `InternetWithoutLoginCheckerView$$State` : MvpViewState<InternetWithoutLoginCheckerView>(), InternetWithoutLoginCheckerView {
    override fun navigateToConnectionSetupWizard() {
        val command = NavigateToConnectionSetupWizardCommand()
        // Queues the command before any view sees it, so a view that attaches later can replay it
        // even if nothing is attached now.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. Under
        // OneExecutionStateStrategy the command then stays queued and runs once on the next view
        // that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not just the first one.
        for (view in views) {
            view.navigateToConnectionSetupWizard()
        }

        // Runs only after live delivery; here OneExecutionStateStrategy drops the command, so a
        // later reattach does not repeat the navigation.
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndSingleStrategy. A newer showNoInternet replaces the old one, and a
     * reattaching view replays the latest one.
     */
    override fun showNoInternet() {
        val command = ShowNoInternetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternet()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command type from ShowNoInternetCommand, so queuing one does not remove
     * the other. Both can stay queued and replay in the order they were added.
     */
    override fun showWithInternet() {
        val command = ShowWithInternetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWithInternet()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so afterApply leaves it queued. A view that attaches later, for
     * example after recreation, runs navigateToSignIn again on replay.
     */
    override fun navigateToSignIn() {
        val command = NavigateToSignInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateToSignIn()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stays queued under AddToEndSingleStrategy, so a newly attached view also starts with its
     * content hidden.
     */
    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideContent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached, the close waits in the queue and runs once on the next
     * attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * There are four showError overloads. Each has its own command class (ShowErrorCommand through
     * ShowError3Command) that holds its own argument, and all four share the tag "showError" and
     * use OneExecutionStateStrategy.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is stored unchanged in ShowError1Command and is resolved by the view, not
     * here.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no argument, so ShowError2Command stores nothing but the call itself.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by ShowError3Command until a view runs it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot, so a queued toast is shown once and not again after a later reattach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the string overload; it goes through ShowToast1Command with the same strategy as the
     * resource-id overload.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike showLoading, which is kept for replay.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, calling showTitle("A") and then showTitle("B") leaves only "B"
     * queued for replay.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate kinds. After showLoading followed by
     * hideLoading, both stay queued and replay in that order, which ends with loading hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, which stores nothing. When no view is attached, the event is dropped
     * rather than logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two-argument overload goes through LogEvent1Command and is likewise lost if no view is
     * attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the dialog is shown once and is not rebuilt on a later reattach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three-argument overload is held in CopyToClipboard1Command together with toastMessageId.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the intents array until the command is delivered or dropped.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so only the latest colour resource is applied when a view
     * is restored.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for method navigateToConnectionSetupWizard in [InternetWithoutLoginCheckerView]
     */
    inner class NavigateToConnectionSetupWizardCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("navigateToConnectionSetupWizard", OneExecutionStateStrategy::class.java) {
        // Expects the attaching view to be non-null; the !! throws a NullPointerException if null
        // is passed.
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.navigateToConnectionSetupWizard()
        }
    }

    /**
     * ViewCommand for method showNoInternet in [InternetWithoutLoginCheckerView]
     */
    inner class ShowNoInternetCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("showNoInternet", AddToEndSingleStrategy::class.java) {
        // Replay entry point: the queue calls apply with the view being restored.
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showNoInternet()
        }
    }

    /**
     * ViewCommand for method showWithInternet in [InternetWithoutLoginCheckerView]
     */
    inner class ShowWithInternetCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("showWithInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showWithInternet()
        }
    }

    /**
     * ViewCommand for method navigateToSignIn in [InternetWithoutLoginCheckerView]
     */
    inner class NavigateToSignInCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("navigateToSignIn", AddToEndSingleStrategy::class.java) {
        // Runs on every replay while the command stays queued, which repeats the navigation.
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.navigateToSignIn()
        }
    }

    /**
     * ViewCommand for method hideContent in [InternetWithoutLoginCheckerView]
     */
    inner class HideContentCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.hideContent()
        }
    }

    /**
     * ViewCommand for method close in [InternetWithoutLoginCheckerView]
     */
    inner class CloseCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("close", OneExecutionStateStrategy::class.java) {
        // Runs at most once, because OneExecutionStateStrategy removes the command after it is
        // applied.
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.close()
        }
    }

    /**
     * ViewCommand for method showError in [InternetWithoutLoginCheckerView]
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showError", OneExecutionStateStrategy::class.java) {
        /**
         * Holds the message for the whole time the command is queued.
         */
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showError(message)
        }
    }

    /**
     * ViewCommand for method showError in [InternetWithoutLoginCheckerView]
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showError(resourceId)
        }
    }

    /**
     * ViewCommand for method showError in [InternetWithoutLoginCheckerView]
     */
    inner class ShowError2Command
         : ViewCommand<InternetWithoutLoginCheckerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showError()
        }
    }

    /**
     * ViewCommand for method showError in [InternetWithoutLoginCheckerView]
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showError(error)
        }
    }

    /**
     * ViewCommand for method showToast in [InternetWithoutLoginCheckerView]
     */
    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showToast(resId)
        }
    }

    /**
     * ViewCommand for method showToast in [InternetWithoutLoginCheckerView]
     */
    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showToast(msg)
        }
    }

    /**
     * ViewCommand for method showSnackBar in [InternetWithoutLoginCheckerView]
     */
    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showSnackBar(msg)
        }
    }

    /**
     * ViewCommand for method showLoadingAnyway in [InternetWithoutLoginCheckerView]
     */
    inner class ShowLoadingAnywayCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        // Calls the same view method as the live path through showLoadingAnyway.
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showLoadingAnyway()
        }
    }

    /**
     * ViewCommand for method showTitle in [InternetWithoutLoginCheckerView]
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showTitle(title)
        }
    }

    /**
     * ViewCommand for method showLoading in [InternetWithoutLoginCheckerView]
     */
    inner class ShowLoadingCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showLoading()
        }
    }

    /**
     * ViewCommand for method hideLoading in [InternetWithoutLoginCheckerView]
     */
    inner class HideLoadingCommand
         : ViewCommand<InternetWithoutLoginCheckerView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.hideLoading()
        }
    }

    /**
     * ViewCommand for method logEvent in [InternetWithoutLoginCheckerView]
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<InternetWithoutLoginCheckerView>("logEvent", SkipStrategy::class.java) {
        /**
         * Only runs during live delivery, because SkipStrategy never keeps this command for
         * replay.
         */
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.logEvent(event)
        }
    }

    /**
     * ViewCommand for method logEvent in [InternetWithoutLoginCheckerView]
     */
    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<InternetWithoutLoginCheckerView>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.logEvent(event, value)
        }
    }

    /**
     * ViewCommand for method showInfoDialog in [InternetWithoutLoginCheckerView]
     */
    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Both strings are held until the one-shot command runs.
         */
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.showInfoDialog(title, info)
        }
    }

    /**
     * ViewCommand for method openUrl in [InternetWithoutLoginCheckerView]
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.openUrl(url)
        }
    }

    /**
     * ViewCommand for method copyToClipboard in [InternetWithoutLoginCheckerView]
     */
    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<InternetWithoutLoginCheckerView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.copyToClipboard(label, copiedText)
        }
    }

    /**
     * ViewCommand for method copyToClipboard in [InternetWithoutLoginCheckerView]
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<InternetWithoutLoginCheckerView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * ViewCommand for method startActivities in [InternetWithoutLoginCheckerView]
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<InternetWithoutLoginCheckerView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.startActivities(intents)
        }
    }

    /**
     * ViewCommand for method startActivity in [InternetWithoutLoginCheckerView]
     */
    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<InternetWithoutLoginCheckerView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            mvpView!!.startActivity(intent)
        }
    }

    /**
     * ViewCommand for method setStatusBarColor in [InternetWithoutLoginCheckerView]
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<InternetWithoutLoginCheckerView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InternetWithoutLoginCheckerView?) {
            // The latest queued resource id is applied to the view.
            mvpView!!.setStatusBarColor(resId)
        }
    }
}
