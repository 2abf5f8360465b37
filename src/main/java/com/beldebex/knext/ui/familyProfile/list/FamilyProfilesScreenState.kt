/*
 * Moxy view state for FamilyProfilesScreen: every screen call from the presenter is wrapped in a
 * ViewCommand, handed to the shared command queue mViewCommands, then forwarded to each attached
 * view in mViews. Each command carries its method name as a tag and a strategy class.
 * OneExecutionStateStrategy commands are dropped after they run, while AddToEndSingleStrategy
 * commands (loading on and off, and the profile list) stay queued so a view that attaches later
 * can be brought up to date. Every method keeps the same order: beforeApply on the queue, forward
 * to the views, then afterApply. When no view is attached, the method returns before afterApply
 * and the command stays queued.
 */
package com.beldebex.knext.ui.familyProfile.list

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.ui.familyProfile.list.adapter.FamilyProfileWrapper

/**
 * Implements FamilyProfilesScreen itself, so the presenter calls it as if it were the view; the
 * attached views live in mViews, inherited from MvpViewState.
 */
class `FamilyProfilesScreen$$State` : MvpViewState<FamilyProfilesScreen>(), FamilyProfilesScreen {

    override fun close() {
        val command = CloseCommand()
        // beforeApply runs first so the strategy records the command even when no view is attached
        // at this moment.
        mViewCommands.beforeApply(command)
        // Example: if close() is called while the view is detached, mViews is empty, so afterApply
        // is skipped and the close command remains queued until a view attaches and it is applied
        // there.
        if (mViews == null || mViews.isEmpty()) return

        // Every attached view gets the same call; with two views attached, close() runs twice,
        // once on each.
        for (view in mViews) {
            view.close()
        }

        // For a OneExecutionStateStrategy command this removes it from the queue so it is not
        // replayed; an AddToEndSingleStrategy command stays in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag showError but each has its own command class,
     * ShowErrorCommand through ShowError3Command, so each queued error keeps its own argument
     * type.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queued command until it is applied, which matters
     * while no view is attached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading and hideLoading, this command runs once and is not replayed to a view
     * that attaches after it has been applied.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The title command runs once, so it is not reapplied to a view that attaches after it has
     * run.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading keep their commands queued, so a view that attaches later is
     * restored to the current loading state; the order this produces is traced at
     * HideLoadingCommand.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads use OneExecutionStateStrategy, so an event is delivered once and not
     * again to views that attach later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The same array instance reaches the command and every view; it is not copied here.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The command built here uses AddToEndSingleStrategy, so the latest list stays queued and a
     * view attaching later is shown that list again.
     */
    override fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>) {
        val command = ShowFamilyProfilesCommand(familyProfiles)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showFamilyProfiles(familyProfiles)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data; it runs once and is not replayed to views that attach after it has been
     * applied.
     */
    override fun updateList() {
        val command = UpdateListCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateList()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Runs once, so opening a profile is not repeated when a view reattaches after the command has
     * been applied.
     */
    override fun openFamilyProfile(familyProfile: FamilyProfile) {
        val command = OpenFamilyProfileCommand(familyProfile)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openFamilyProfile(familyProfile)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each nested command stores the arguments of one call and replays it through apply(); the
     * first ViewCommand argument is the tag and the second the strategy class that beforeApply and
     * afterApply consult.
     */
    inner class CloseCommand: ViewCommand<FamilyProfilesScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.close()
        }
    }

    /**
     * Commands without arguments pass tag and strategy straight to the ViewCommand constructor;
     * commands with arguments use a secondary constructor that stores them before apply can run.
     */
    inner class ShowErrorCommand: ViewCommand<FamilyProfilesScreen> {
        val message: String

        constructor(message: String) : super("showError", OneExecutionStateStrategy::class.java) {
            this.message = message
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command: ViewCommand<FamilyProfilesScreen> {
        val resourceId: Int

        constructor(resourceId: Int) : super("showError", OneExecutionStateStrategy::class.java) {
            this.resourceId = resourceId
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command: ViewCommand<FamilyProfilesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command: ViewCommand<FamilyProfilesScreen> {
        val error: Throwable

        constructor(error: Throwable) : super("showError", OneExecutionStateStrategy::class.java) {
            this.error = error
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showError(error)
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command are separate classes sharing the tag showToast, so
     * queued toasts of both kinds keep their own arguments.
     */
    inner class ShowToastCommand: ViewCommand<FamilyProfilesScreen> {
        val resId: Int

        constructor(resId: Int) : super("showToast", OneExecutionStateStrategy::class.java) {
            this.resId = resId
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command: ViewCommand<FamilyProfilesScreen> {
        val msg: String

        constructor(msg: String) : super("showToast", OneExecutionStateStrategy::class.java) {
            this.msg = msg
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<FamilyProfilesScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand: ViewCommand<FamilyProfilesScreen> {
        val title: String

        constructor(title: String) : super("showTitle", OneExecutionStateStrategy::class.java) {
            this.title = title
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Under AddToEndSingleStrategy, queuing a new ShowLoadingCommand removes an earlier queued
     * ShowLoadingCommand but leaves any HideLoadingCommand in place.
     */
    inner class ShowLoadingCommand: ViewCommand<FamilyProfilesScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.showLoading()
        }
    }

    /**
     * Example: showLoading(), hideLoading(), then showLoading() leaves the queue as hideLoading
     * followed by showLoading, so a view attaching afterwards replays both in that order and ends
     * with loading shown.
     */
    inner class HideLoadingCommand: ViewCommand<FamilyProfilesScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Carries no state beyond the event. It is dropped after one delivery, so a view that attaches
     * later does not receive the same event again.
     */
    inner class LogEventCommand: ViewCommand<FamilyProfilesScreen> {
        val event: AnalyticsHelper.EVENT

        constructor(event: AnalyticsHelper.EVENT) : super("logEvent", OneExecutionStateStrategy::class.java) {
            this.event = event
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Shares the tag "logEvent" with the single-argument form; the value is delivered once, exactly
     * as passed.
     */
    inner class LogEvent1Command: ViewCommand<FamilyProfilesScreen> {
        val event: AnalyticsHelper.EVENT
        val value: Int

        constructor(event: AnalyticsHelper.EVENT, value: Int) : super("logEvent", OneExecutionStateStrategy::class.java) {
            this.event = event
            this.value = value
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand: ViewCommand<FamilyProfilesScreen> {
        val url: String

        constructor(url: String) : super("openUrl", OneExecutionStateStrategy::class.java) {
            this.url = url
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * Both copyToClipboard overloads run once, so a view attached later does not perform the copy
     * again.
     */
    inner class CopyToClipboardCommand: ViewCommand<FamilyProfilesScreen> {
        val label: String
        val copiedText: String

        constructor(label: String, copiedText: String) : super("copyToClipboard", OneExecutionStateStrategy::class.java) {
            this.label = label
            this.copiedText = copiedText
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The toast message id is delivered with the copy; a later view does not show that message again.
     */
    inner class CopyToClipboard1Command: ViewCommand<FamilyProfilesScreen> {
        val label: String
        val copiedText: String
        val toastMessageId: Int

        constructor(label: String, copiedText: String, toastMessageId: Int) : super("copyToClipboard", OneExecutionStateStrategy::class.java) {
            this.label = label
            this.copiedText = copiedText
            this.toastMessageId = toastMessageId
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the array exactly as passed, so the view receives the caller's array when the command
     * is applied, whether at once or after a view attaches.
     */
    inner class StartActivitiesCommand: ViewCommand<FamilyProfilesScreen> {
        val intents: Array<out Intent>

        constructor(intents: Array<out Intent>) : super("startActivities", OneExecutionStateStrategy::class.java) {
            this.intents = intents
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand: ViewCommand<FamilyProfilesScreen> {
        val intent: Intent

        constructor(intent: Intent) : super("startActivity", OneExecutionStateStrategy::class.java) {
            this.intent = intent
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.startActivity(intent)
        }
    }


    /**
     * The list is held by reference, not copied; a later showFamilyProfiles call removes this
     * command from the queue, so only the newest list is replayed.
     */
    inner class ShowFamilyProfilesCommand: ViewCommand<FamilyProfilesScreen> {
        val familyProfiles: List<FamilyProfileWrapper>

        constructor(familyProfiles: List<FamilyProfileWrapper>) : super("showFamilyProfiles", AddToEndSingleStrategy::class.java) {
            this.familyProfiles = familyProfiles
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.showFamilyProfiles(familyProfiles)
        }
    }

    /**
     * Dropped after it has run once, so it is never part of the state a later view is restored
     * from.
     */
    inner class UpdateListCommand: ViewCommand<FamilyProfilesScreen>("updateList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: FamilyProfilesScreen) {
            screen.updateList()
        }
    }

    /**
     * Keeps the FamilyProfile only until it is applied; it is then removed, so a view that
     * reattaches does not open the profile again.
     */
    inner class OpenFamilyProfileCommand: ViewCommand<FamilyProfilesScreen> {
        val familyProfile: FamilyProfile

        constructor(familyProfile: FamilyProfile) : super("openFamilyProfile", OneExecutionStateStrategy::class.java) {
            this.familyProfile = familyProfile
        }

        override fun apply(screen: FamilyProfilesScreen) {
            screen.openFamilyProfile(familyProfile)
        }
    }
}
