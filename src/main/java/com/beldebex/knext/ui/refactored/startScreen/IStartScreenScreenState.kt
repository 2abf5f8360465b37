/*
 * Records each call made on the start screen's view state and forwards it to every attached view,
 * using the Moxy view-state pattern. Each overridden method wraps its arguments in an inner
 * command object and passes it to the command queue's beforeApply. It returns early when no view
 * is attached; otherwise it calls the same method on each view and finishes with afterApply. The
 * queued commands are what Moxy replays when a view attaches or is recreated. The strategy chosen
 * for each command decides what survives while a view is absent.
 */
package com.beldebex.knext.ui.refactored.startScreen

import android.content.Intent

import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Sits between the presenter and its views: the presenter calls these methods as if on the view,
 * while the inherited views set holds the attached views and viewCommands holds the pending
 * commands.
 */
class `IStartScreenScreen$$State` : MvpViewState<IStartScreenScreen>(), IStartScreenScreen {
    /**
     * The steps in this method are shared by every override below, so they are explained once
     * here.
     */
    override fun startCloudEnter() {
        val viewCommand = StartCloudEnterCommand()
        // The strategy's beforeApply runs first, even with no view attached; for
        // OneExecutionStateStrategy it appends the command to the queue, so a view that attaches
        // later still receives it once.
        viewCommands.beforeApply(viewCommand)

        // With no view attached, returning here skips afterApply, which leaves the command queued
        // according to its strategy until restore replays it.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; the command object is not applied on this
        // path.
        for (screen in views) {
            screen.startCloudEnter()
        }

        // Runs only after delivery; for a one-execution command it removes the command from the
        // queue, so the command is not replayed a second time on reattach.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * A navigation request issued while the screen is detached waits in the queue and fires once
     * the view attaches.
     */
    override fun startNetworksList() {
        val viewCommand = StartNetworksListCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startNetworksList()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot like the other start methods, so a recreated view does not navigate to the
     * dashboard a second time.
     */
    override fun startDashboard() {
        val viewCommand = StartDashboardCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startDashboard()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startOnboarding() {
        val viewCommand = StartOnboardingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startOnboarding()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The manager instance is captured in the command, so if no view is attached it stays
     * referenced by the queue until a view receives it.
     */
    override fun startAppUpdateImmediate(inAppUpdateManager: InAppUpdateManager) {
        val viewCommand = StartAppUpdateImmediateCommand(inAppUpdateManager)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startAppUpdateImmediate(inAppUpdateManager)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Its command uses AddToEndSingleStrategy, so a newer call replaces any earlier queued command
     * of the same class; for example, calls with true and then false leave only the false command
     * to replay on reattach.
     */
    override fun setNeedUpdateAppInfoVisibility(visible: Boolean) {
        val viewCommand = SetNeedUpdateAppInfoVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setNeedUpdateAppInfoVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Follows the same latest-value-wins rule, and is independent of
     * setNeedUpdateAppInfoVisibility because the two use different command classes.
     */
    override fun setProgressVisibility(visible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setProgressVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A one-execution message: it reaches the views attached now, or the first view to attach, and
     * is never replayed after delivery.
     */
    override fun showHmsNotHuaweiMessage() {
        val viewCommand = ShowHmsNotHuaweiMessageCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showHmsNotHuaweiMessage()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued like the other one-execution commands, so a close requested while detached still
     * reaches the view when it attaches.
     */
    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The four showError overloads map to four command classes that share the tag showError; the
     * numeric suffixes only keep the class names distinct.
     */
    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError() {
        val viewCommand = ShowError2Command()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The two showToast overloads likewise use separate classes under one tag.
     */
    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSnackBar(msg: String) {
        val viewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike showLoading below, this is one-execution, so it is not restored to a recreated view
     * after delivery.
     */
    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The title uses AddToEndSingleStrategy, so a recreated view gets the last title that was set.
     */
    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * showLoading and hideLoading are separate AddToEndSingle classes, so each keeps its own
     * latest entry and replay follows queue order. The sequence show, hide, show leaves the queue
     * as hide then show, and a reattached view ends with loading visible.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Analytics calls use SkipStrategy, which stores nothing, so an event logged while no view is
     * attached is dropped rather than replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val viewCommand = LogEventCommand(event)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The same dropping rule applies to this overload with a value.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showInfoDialog(title: String, info: String) {
        val viewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Opening a URL, showing a dialog and copying to the clipboard are all one-shot, so none of
     * them repeats when a view is recreated.
     */
    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The array reference is stored unchanged in the command, so any change the caller makes to it
     * before delivery is what the view sees.
     */
    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The status bar colour is stored with AddToEndSingleStrategy, so the last value set is
     * reapplied to a recreated view.
     */
    override fun setStatusBarColor(resId: Int) {
        val viewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Commands are inner classes that carry the call's arguments; apply replays the call on a view
     * when the queue restores state, and the first constructor argument is the command's tag.
     */
    inner class StartCloudEnterCommand : ViewCommand<IStartScreenScreen>("startCloudEnter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startCloudEnter()
        }
    }

    inner class StartNetworksListCommand : ViewCommand<IStartScreenScreen>("startNetworksList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startNetworksList()
        }
    }

    inner class StartDashboardCommand : ViewCommand<IStartScreenScreen>("startDashboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startDashboard()
        }
    }

    inner class StartOnboardingCommand : ViewCommand<IStartScreenScreen>("startOnboarding", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startOnboarding()
        }
    }

    inner class StartAppUpdateImmediateCommand(val inAppUpdateManager: InAppUpdateManager) : ViewCommand<IStartScreenScreen>("startAppUpdateImmediate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startAppUpdateImmediate(inAppUpdateManager)
        }
    }

    /**
     * An earlier command of this class is replaced in the strategy's beforeApply, which runs
     * before the view check in setNeedUpdateAppInfoVisibility.
     */
    inner class SetNeedUpdateAppInfoVisibilityCommand(val visible: Boolean) : ViewCommand<IStartScreenScreen>("setNeedUpdateAppInfoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.setNeedUpdateAppInfoVisibility(visible)
        }
    }

    inner class SetProgressVisibilityCommand(val visible: Boolean) : ViewCommand<IStartScreenScreen>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.setProgressVisibility(visible)
        }
    }

    inner class ShowHmsNotHuaweiMessageCommand : ViewCommand<IStartScreenScreen>("showHmsNotHuaweiMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showHmsNotHuaweiMessage()
        }
    }

    inner class CloseCommand : ViewCommand<IStartScreenScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.close()
        }
    }

    /**
     * Shares the tag showError with the next three classes; under OneExecutionStateStrategy the
     * shared tag does not merge them, and each is queued separately.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IStartScreenScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IStartScreenScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IStartScreenScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IStartScreenScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IStartScreenScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IStartScreenScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Being a separate class from ShowLoadingCommand is why a hide does not evict a queued show.
     */
    inner class HideLoadingCommand : ViewCommand<IStartScreenScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * SkipStrategy never adds this command to the queue, so its apply is not used for replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IStartScreenScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IStartScreenScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IStartScreenScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IStartScreenScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IStartScreenScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Carries the toast message id as a third field, which distinguishes it from
     * CopyToClipboardCommand under the shared copyToClipboard tag.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IStartScreenScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IStartScreenScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IStartScreenScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * Like ShowTitleCommand, this command is restored on reattach, because its strategy keeps the
     * latest instance of the class.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IStartScreenScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }
}
