/*
 * Queues and forwards every call on the start screen's view interface, so the presenter can issue
 * commands whether or not a view is attached. Each override wraps its arguments in a ViewCommand
 * and has mViewCommands record it according to the command's strategy. It then calls the same
 * method on every attached view and reports delivery with afterApply. With no view attached, the
 * command stays in mViewCommands, and its apply method replays it on the next view that attaches.
 * One-shot commands leave the queue after delivery, while the loading commands stay queued.
 */
package com.beldebex.knext.ui.startScreen

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

// Moxy locates the view state by the "$$State" class name suffix
class `IStartScreenScreen$$State` : MvpViewState<IStartScreenScreen>(), IStartScreenScreen {
    /**
     * Example: if the presenter calls this while no view is attached, mViews is empty and
     * afterApply is skipped. The queued StartCloudEnterCommand then runs once when a view attaches
     * and leaves the queue.
     */
    override fun startCloudEnter() {
        // The command is built even when views are attached, because beforeApply records it before
        // delivery and afterApply must act on that same instance afterward.
        val command = StartCloudEnterCommand()
        mViewCommands.beforeApply(command)

        // A null view set and an empty one are handled alike: there is no direct delivery and no
        // afterApply, so a one-shot command is kept for replay instead of being lost.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached view receives the call, so with two views attached the navigation
            // runs once on each.
            for (view in mViews) {
                view.startCloudEnter()
            }
            // afterApply runs once after the loop, not once per view. For
            // OneExecutionStateStrategy it removes the command, so views that attach later do not
            // receive it.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command carries no arguments, so a replay just calls startNetworksList again on the
     * newly attached view.
     */
    override fun startNetworksList() {
        val command = StartNetworksListCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startNetworksList()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startDashboard() {
        val command = StartDashboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startDashboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startOnboarding() {
        val command = StartOnboardingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startOnboarding()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * close comes from IScreen and is one-shot here too. A close issued while detached is replayed
     * once when a view attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads are told apart by command class (ShowErrorCommand through
     * ShowError3Command), and each holds only its own argument. All of them pass the same name,
     * "showError", to ViewCommand.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(resourceId: Int) {
        // The resource id is stored as given and is only resolved by the view's showError(Int), on
        // delivery or on replay.
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        // The Throwable stays referenced by the queued command until it is delivered to a view.
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both showToast overloads are one-shot. A toast requested while detached appears once after a
     * view attaches, not on every later attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this goes through OneExecutionStateStrategy. It is dropped from the
     * queue after delivery and is not restored when a view attaches later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is one-shot as well, so a view attaching after delivery does not get it again from
     * this state.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowLoadingCommand uses AddToEndSingleStrategy. Its beforeApply removes any earlier queued
     * command of the same class and appends this one, so repeated calls leave a single queued
     * showLoading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // afterApply does not remove an AddToEndSingleStrategy command, so it stays queued and is
        // replayed on each view that attaches later.
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * HideLoadingCommand is a separate class, so it does not replace a queued ShowLoadingCommand.
     * Example: showLoading, hideLoading, showLoading leaves hide first and show last, so a newly
     * attached view ends up showing the loader.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both logEvent overloads use OneExecutionStateStrategy, so an event is delivered once and is
     * not recorded again when a view attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The url is only carried through to the view; this class neither checks nor parses it.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both copyToClipboard overloads are one-shot, so a view attaching after delivery does not
     * receive that copy again.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // The three-argument form also carries toastMessageId, which is passed unchanged to the
        // view's copyToClipboard.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Starting activities is one-shot, so a start queued while detached is launched once on attach
     * and never again after that.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * With several views attached, each one starts the same Intent.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command's apply repeats its call with the arguments captured when the command was
     * created. mViewCommands invokes it for a view that attaches while the command is still
     * queued.
     */
    inner class StartActivityCommand internal constructor(@JvmField val intent: Intent) : ViewCommand<IStartScreenScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand internal constructor(@JvmField val intents: Array<Intent>) : ViewCommand<IStartScreenScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class CopyToClipboard1Command internal constructor(@JvmField val label: String, @JvmField val copiedText: String,
    @JvmField val toastMessageId: Int) : ViewCommand<IStartScreenScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand internal constructor(@JvmField val label: String, @JvmField val copiedText: String) : ViewCommand<IStartScreenScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand internal constructor(@JvmField val url: String) : ViewCommand<IStartScreenScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.openUrl(url)
        }
    }

    inner class LogEvent1Command internal constructor(@JvmField val event: AnalyticsHelper.EVENT, @JvmField val value: Int) : ViewCommand<IStartScreenScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class LogEventCommand internal constructor(@JvmField val event: AnalyticsHelper.EVENT) : ViewCommand<IStartScreenScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * This is one of the only two commands that use AddToEndSingleStrategy; all others in this
     * class use OneExecutionStateStrategy.
     */
    inner class HideLoadingCommand internal constructor() : ViewCommand<IStartScreenScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor() : ViewCommand<IStartScreenScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showLoading()
        }
    }

    inner class ShowTitleCommand internal constructor(@JvmField val title: String) : ViewCommand<IStartScreenScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * This strategy is one-shot, unlike ShowLoadingCommand's, even though both commands drive the
     * loading display.
     */
    inner class ShowLoadingAnywayCommand internal constructor() : ViewCommand<IStartScreenScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command internal constructor(@JvmField val msg: String) : ViewCommand<IStartScreenScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowToastCommand internal constructor(
    @JvmField val resId: Int) : ViewCommand<IStartScreenScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowError3Command internal constructor(@JvmField val error: Throwable) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowError2Command internal constructor() : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError()
        }
    }

    /**
     * The class name carries a numeric suffix so it can differ from ShowErrorCommand while sharing
     * the "showError" name.
     */
    inner class ShowError1Command internal constructor(@JvmField val resourceId: Int) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowErrorCommand internal constructor(@JvmField val message: String) : ViewCommand<IStartScreenScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.showError(message)
        }
    }

    inner class CloseCommand internal constructor() : ViewCommand<IStartScreenScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.close()
        }
    }

    inner class StartOnboardingCommand internal constructor() : ViewCommand<IStartScreenScreen>("startOnboarding", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startOnboarding()
        }
    }

    inner class StartDashboardCommand internal constructor() : ViewCommand<IStartScreenScreen>("startDashboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startDashboard()
        }
    }

    inner class StartNetworksListCommand internal constructor() : ViewCommand<IStartScreenScreen>("startNetworksList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startNetworksList()
        }
    }

    /**
     * The strategy passed here decides what beforeApply and afterApply do with the command.
     * Changing it changes whether startCloudEnter is replayed after delivery.
     */
    inner class StartCloudEnterCommand internal constructor() : ViewCommand<IStartScreenScreen>("startCloudEnter", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IStartScreenScreen) {
            mvpView.startCloudEnter()
        }
    }
}
