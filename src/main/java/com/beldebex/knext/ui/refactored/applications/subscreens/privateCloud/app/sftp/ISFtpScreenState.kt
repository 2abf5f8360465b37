/*
 * Records every call a presenter makes on the screen interface and forwards it to the views
 * currently attached, so a view that attaches later, for example after a rotation, can be brought
 * up to date from the queue. Each interface method wraps its arguments in an inner command whose
 * apply repeats the same call on one view. The strategy named in that command decides what Moxy's
 * viewCommands queue keeps. Every override follows the same order: build the command, pass it to
 * beforeApply, stop if no view is attached, call every view, then pass it to afterApply. The
 * strategies are written into each command here, so changing an annotation on the interface also
 * means changing the matching command.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

import android.content.Intent

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the screen the presenter talks to; views holds the attached screens and viewCommands the
 * replay queue, both inherited from MvpViewState.
 */
class `ISFtpScreen$$State` : MvpViewState<ISFtpScreen>(), ISFtpScreen {

    /**
     * Latest-only: with AddToEndSingleStrategy, queuing a new SetActiveCommand drops any earlier
     * one and appends this one, so a re-attached view sees only the last value; calling with true
     * and then false replays just false.
     */
    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<ISFtpScreen>(
            "setActive",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used only when the queue is replayed to a view; the live path in setActive calls the
         * views directly, so both must pass the same arguments.
         */
        override fun apply(screen: ISFtpScreen) {
            screen.setActive(isActive)
        }
    }

    inner class SetAllowAccessFromInternetCommand(val isActive: Boolean) : ViewCommand<ISFtpScreen>(
            "setAllowAccessFromInternet",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setAllowAccessFromInternet(isActive)
        }
    }

    /**
     * Kept and replayed like the setters, so the alert is shown again on each view that attaches
     * while this command is still queued.
     */
    inner class ShowAllowAccessFromInternetAlertCommand(val msg: String) : ViewCommand<ISFtpScreen>(
            "showAllowAccessFromInternetAlert",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showAllowAccessFromInternetAlert(msg)
        }
    }

    inner class SetPortCommand(val port: String) : ViewCommand<ISFtpScreen>(
            "setPort",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setPort(port)
        }
    }

    /**
     * SetPortCommand and SetDefaultPortCommand are different classes, so the latest of each is
     * kept side by side and both are replayed.
     */
    inner class SetDefaultPortCommand(val port: String) : ViewCommand<ISFtpScreen>(
            "setDefaultPort",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setDefaultPort(port)
        }
    }

    inner class SetHomeCatalogCommand(val path: String) : ViewCommand<ISFtpScreen>(
            "setHomeCatalog",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setHomeCatalog(path)
        }
    }

    inner class SetIgnoreAccessCommand(val isActive: Boolean) : ViewCommand<ISFtpScreen>(
            "setIgnoreAccess",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setIgnoreAccess(isActive)
        }
    }

    /**
     * Skip: nothing is queued, so the selector opens only on views attached at call time and never
     * again on re-attach.
     */
    inner class ShowHomeCatalogSelectorCommand(val deviceModel: DeviceModel) : ViewCommand<ISFtpScreen>(
            "showHomeCatalogSelector",
            SkipStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showHomeCatalogSelector(deviceModel)
        }
    }

    inner class ShowHomeCatalogSelectorForUserCommand(val deviceModel: DeviceModel, val user: RouterUserInfo) : ViewCommand<ISFtpScreen>(
            "showHomeCatalogSelectorForUser",
            SkipStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showHomeCatalogSelectorForUser(deviceModel, user)
        }
    }

    /**
     * Holds the very list object passed in, not a snapshot, so changes the caller later makes to
     * that list appear when the command is replayed.
     */
    inner class SetUsersCommand(val users: MutableList<RouterUserInfo>) : ViewCommand<ISFtpScreen>(
            "setUsers",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setUsers(users)
        }
    }

    /**
     * Skip like the selector: the dialog with the current port and service list is not restored
     * after a view re-attaches.
     */
    inner class ShowPortDialogCommand(val port: String, val serviceModelList: MutableList<ServiceModel>) : ViewCommand<ISFtpScreen>(
            "showPortDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showPortDialog(port, serviceModelList)
        }
    }

    /**
     * One execution: queued until it has run on an attached view, then removed, so the users
     * screen opens once even if the call came while no view was attached.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<ISFtpScreen>(
            "startUsersActivity",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * Latest-only, so every newly attached view gets setListeners replayed and binds its own
     * listeners, and the queue never holds two of these at once.
     */
    inner class SetListenersCommand : ViewCommand<ISFtpScreen>(
            "setListeners",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setListeners()
        }
    }

    inner class SetIgnoreAccessControlVisibilityCommand(val isVisible: Boolean) : ViewCommand<ISFtpScreen>(
            "setIgnoreAccessControlVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setIgnoreAccessControlVisibility(isVisible)
        }
    }

    /**
     * Kept like a setter, so the last error resource given is shown again on each attach until
     * another showActiveError call replaces it.
     */
    inner class ShowActiveErrorCommand(val errorResourceToShown: Int) : ViewCommand<ISFtpScreen>(
            "showActiveError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showActiveError(errorResourceToShown)
        }
    }

    // IScreen
    inner class CloseCommand : ViewCommand<ISFtpScreen>(
            "close",
            OneExecutionStateStrategy::class.java
    ) {
        /**
         * Close is one-shot: if it arrives while no view is attached, it waits in the queue,
         * closes the next view that attaches, and is then removed.
         */
        override fun apply(screen: ISFtpScreen) {
            screen.close()
        }
    }

    /**
     * All four showError commands share the tag showError, but under OneExecutionStateStrategy the
     * tag does not merge them: each call queues its own command and each runs once.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ISFtpScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ISFtpScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<ISFtpScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps the Throwable itself, so it stays reachable from the queue until the error has been
     * shown on a view.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<ISFtpScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showError(error)
        }
    }

    /**
     * Toasts, like snackbars, are one-shot: queued while no view is attached and shown once.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<ISFtpScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ISFtpScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<ISFtpScreen>(
            "showSnackBar",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading below, this one-shot command is dropped after it runs, so a later attach
     * does not show loading again.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ISFtpScreen>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Latest-only: the last title set is reapplied to each attaching view.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ISFtpScreen>(
            "showTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are different classes, so both can sit in the queue, and each
     * call moves its own command to the end. Replay order decides the result: show then hide ends
     * hidden, and show, hide, show leaves the queue as hide then show and ends with loading
     * visible.
     */
    inner class ShowLoadingCommand : ViewCommand<ISFtpScreen>(
            "showLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ISFtpScreen>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Skip: analytics events sent while no view is attached are neither queued nor logged, and
     * each attached view logs the event once, with no replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ISFtpScreen>(
            "logEvent",
            SkipStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<ISFtpScreen>(
            "logEvent",
            SkipStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * The dialog, URL, clipboard and activity-launch commands from here on are all one-shot, so
     * each runs once and is not repeated by later replays.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<ISFtpScreen>(
            "showInfoDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ISFtpScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ISFtpScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ISFtpScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array reference until the launch has run once on a view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ISFtpScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ISFtpScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Latest-only: the last status bar color resource is reapplied to each attaching view.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<ISFtpScreen>(
            "setStatusBarColor",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: ISFtpScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * Order matters: beforeApply queues the command first, so even when no view is attached the
     * latest value is kept for replay when one attaches.
     */
    override fun setActive(isActive: Boolean) {
        val command = SetActiveCommand(isActive)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so the command stays as beforeApply left
        // it; for one-shot commands that means it is still pending.
        if (hasNotView()) return

        // Every attached view gets the call directly, with the same argument the command captured.
        views.forEach {
            it.setActive(isActive)
        }

        // Lets the strategy finish: this does nothing for latest-only commands, while one-shot
        // commands are removed here so no later attach repeats them.
        viewCommands.afterApply(command)
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        val command = SetAllowAccessFromInternetCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setAllowAccessFromInternet(isActive)
        }

        viewCommands.afterApply(command)
    }

    override fun showAllowAccessFromInternetAlert(msg: String) {
        val command = ShowAllowAccessFromInternetAlertCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAllowAccessFromInternetAlert(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun setPort(port: String) {
        val command = SetPortCommand(port)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPort(port)
        }

        viewCommands.afterApply(command)
    }

    override fun setDefaultPort(port: String) {
        val command = SetDefaultPortCommand(port)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setDefaultPort(port)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The home catalog path is kept latest-only, so it is reapplied after a re-attach even though
     * the selector dialog is not.
     */
    override fun setHomeCatalog(path: String) {
        val command = SetHomeCatalogCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setHomeCatalog(path)
        }

        viewCommands.afterApply(command)
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        val command = SetIgnoreAccessCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setIgnoreAccess(isActive)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip means beforeApply stores nothing, so when hasNotView is true below, the request is
     * simply dropped.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        val command = ShowHomeCatalogSelectorCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showHomeCatalogSelector(deviceModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as showHomeCatalogSelector but also passes the user, and it is likewise not kept for
     * replay.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        val command = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showHomeCatalogSelectorForUser(deviceModel, user)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command and the attached views receive the same list object.
     */
    override fun setUsers(users: MutableList<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setUsers(users)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dropped when no view is attached, as with the other Skip commands.
     */
    override fun showPortDialog(port: String, serviceModelList: MutableList<ServiceModel>) {
        val command = ShowPortDialogCommand(port, serviceModelList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPortDialog(port, serviceModelList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the command stays queued and opens the users screen on the next
     * attach; the replay then removes it through afterApply.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startUsersActivity(deviceModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded before any view check, so a view attaching later still gets its listeners set
     * during replay.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setListeners()
        }

        viewCommands.afterApply(command)
    }

    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        val command = SetIgnoreAccessControlVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setIgnoreAccessControlVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun showActiveError(errorResourceToShown: Int) {
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showActiveError(errorResourceToShown)
        }

        viewCommands.afterApply(command)
    }

    // IScreen
    override fun close() {
        // A close sent while no view is attached is not lost; it closes the next view to attach.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showError; it is queued separately from the String and Throwable overloads
     * even though the tag is the same.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so once it has run it does not linger in the queue alongside ShowLoadingCommand.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Moves ShowLoadingCommand to the end of the queue, after any HideLoadingCommand queued
     * earlier.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with showLoading: whichever of the two was called last is replayed last and sets the
     * final state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the event is not logged and not queued, since SkipStrategy keeps
     * nothing.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as logEvent with an extra value, and likewise lost when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Launches queued while no view is attached run once, on the next attach.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Latest-only: kept and reapplied, unlike the one-shot launches above.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
}
