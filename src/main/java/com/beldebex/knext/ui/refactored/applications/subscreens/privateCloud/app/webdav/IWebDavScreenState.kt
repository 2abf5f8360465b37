/*
 * Implements the WebDAV screen interface by turning each call into a command object and handing it
 * to the inherited viewCommands queue. It then forwards the call to every attached view, and
 * finally lets the queue settle the command. Every method follows the same order: build the
 * command, call beforeApply, return early when no view is attached, call each view, then call
 * afterApply. The strategy class named in each command decides what the queue keeps:
 * AddToEndSingle keeps the newest command of its class, OneExecutionState keeps a command only
 * until it has run once, and Skip keeps nothing. Commands left in the queue are replayed through
 * their apply methods when a view attaches.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

import android.content.Intent
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Subclasses MvpViewState to get the views set and the viewCommands queue. It implements the
 * interface itself so a presenter can treat it as the screen.
 */
class `IWebDavScreen$$State`: MvpViewState<IWebDavScreen>(), IWebDavScreen {
    /**
     * Template for every method below; only the command class and its strategy vary.
     */
    override fun setActive(isActive: Boolean) {
        val command = SetActiveCommand(isActive)
        // Under AddToEndSingle this removes any queued SetActiveCommand and appends the new one.
        // For example, setActive(true) then setActive(false) with no view leaves just the false
        // command, which is all a later view receives.
        viewCommands.beforeApply(command)

        // Returning here before afterApply keeps the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        // Several views may be attached, and each receives the same value.
        views.forEach {
            it.setActive(isActive)
        }

        // For AddToEndSingle this leaves the command queued, so it is replayed on every reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern. This flag is queued independently of setActive, because each command replaces
     * only commands of its own class.
     */
    override fun setAllowAccessFromInternet(isActive: Boolean) {
        val command = SetAllowAccessFromInternetCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setAllowAccessFromInternet(isActive)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest URL stays queued; the port, sent through setPort, is kept the same way in
     * its own slot.
     */
    override fun setUrl(url: String) {
        val command = SetUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun setUrlCpyVisible(isVisible: Boolean) {
        val command = SetUrlCpyVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setUrlCpyVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The port arrives as text and is replayed as text, without any parsing here.
     */
    override fun setPort(port: String) {
        val command = SetPortCommand(port)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPort(port)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The chosen home path replaces any earlier queued path, so a new view shows only the last
     * selection.
     */
    override fun setHomeCatalog(path: String) {
        val command = SetHomeCatalogCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setHomeCatalog(path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from setActive and setAllowAccessFromInternet, so all three flags are
     * restored on reattach.
     */
    override fun setIgnoreAccess(isActive: Boolean) {
        val command = SetIgnoreAccessCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIgnoreAccess(isActive)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy queues nothing, so a selector request made while no view is attached is dropped
     * rather than shown later.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        val command = ShowHomeCatalogSelectorCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showHomeCatalogSelector(deviceModel)
        }

        // Under SkipStrategy afterApply also does nothing; the command object here only carries
        // its strategy.
        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as showHomeCatalogSelector, with the user passed unchanged to every
     * view.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        val command = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showHomeCatalogSelectorForUser(deviceModel, user)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest list stays queued, so a reattached view shows the last list set rather than
     * a merge of earlier ones.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setUsers(users)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionState queues the command even with no view, so a view attaching later still
     * starts the users screen once.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startUsersActivity(deviceModel)
        }

        // Here afterApply removes the command, so the users screen is not started again when the
        // view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingle, so during replay every newly attached view has its listeners set
     * up again.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Visibility is queued like the other flags and restored on reattach.
     */
    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        val command = SetIgnoreAccessControlVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIgnoreAccessControlVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the default strategy, so the error stays queued. It is shown again on each reattach
     * until a newer showActiveError replaces it.
     */
    override fun showActiveError(errorResourceToShown: Int) {
        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showActiveError(errorResourceToShown)
        }

        viewCommands.afterApply(command)
    }

    /* IScreen implementations*/

    override fun close() {
        // Close is delivered once: it is queued if no view is attached and removed after it runs.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // The four showError overloads share the tag showError but use separate command classes.
        // Each is delivered once and then dropped.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        // Takes a resource id instead of text; otherwise it behaves like the string overload.
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable is held by the command until it is delivered, so an error raised while
        // detached still reaches the next view.
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // Toasts and snackbars are one-time messages; one sent with no view appears once when a
        // view attaches.
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        // Same one-time delivery as the toasts.
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        // Unlike showLoading, this is queued only until it has run once.
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // Only the latest title is kept for replay.
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // ShowLoading and HideLoading each replace only commands of their own class, so both can
        // be queued at once. The calls showLoading, hideLoading, showLoading leave hide then show
        // in the queue, and replay ends with the loader visible.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // Queued alongside any ShowLoadingCommand; whichever of the two came last is applied last
        // on replay.
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        // Analytics events use SkipStrategy, so events sent while no view is attached are lost and
        // are never logged twice.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        // The same skip behaviour applies to the overload that carries an integer value.
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        // Run once, so a dialog requested while detached opens on the next attach but not on later
        // ones.
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // Opening a URL is a one-time action, so reattaching does not open it again.
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        // Both clipboard overloads run once; the three-argument overload also passes a message
        // resource id through.
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // The intents array is passed as given to each attached view, and is delivered once.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatusBarColor(resId: Int) {
        // Status bar colour is kept as state: the newest resource id is replayed to any view that
        // attaches.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the queue can replay the call. The string is the command's tag, and
     * the class argument selects its strategy.
     */
    inner class SetActiveCommand(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setActive", AddToEndSingleStrategy::class.java) {
        /**
         * Called by the queue on replay, not by the outer method, which calls the views directly.
         */
        override fun apply(screen: IWebDavScreen) {
            screen.setActive(isActive)
        }
    }

    /**
     * Its own class, so it never replaces a queued SetActiveCommand.
     */
    inner class SetAllowAccessFromInternetCommand(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setAllowAccessFromInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setAllowAccessFromInternet(isActive)
        }
    }

    inner class SetUrlCommand(val url: String) :
            ViewCommand<IWebDavScreen>("setUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setUrl(url)
        }
    }

    inner class SetUrlCpyVisibleCommand(val isVisible: Boolean) :
            ViewCommand<IWebDavScreen>("setUrlCpyVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setUrlCpyVisible(isVisible)
        }
    }

    inner class SetPortCommand(val port: String) :
            ViewCommand<IWebDavScreen>("setPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setPort(port)
        }
    }

    inner class SetHomeCatalogCommand(val path: String) :
            ViewCommand<IWebDavScreen>("setHomeCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setHomeCatalog(path)
        }
    }

    inner class SetIgnoreAccessCommand(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setIgnoreAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setIgnoreAccess(isActive)
        }
    }

    /**
     * Built only to be passed to the queue. With SkipStrategy it is never stored, so its apply is
     * not reached through replay.
     */
    inner class ShowHomeCatalogSelectorCommand(val deviceModel: DeviceModel) :
            ViewCommand<IWebDavScreen>("showHomeCatalogSelector", SkipStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showHomeCatalogSelector(deviceModel)
        }
    }

    /**
     * Carries both the device and the user, so a replay would pass the same pair; under
     * SkipStrategy no replay happens.
     */
    inner class ShowHomeCatalogSelectorForUserCommand(val deviceModel: DeviceModel,
                                                      val user: RouterUserInfo) :
            ViewCommand<IWebDavScreen>("showHomeCatalogSelectorForUser", SkipStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showHomeCatalogSelectorForUser(deviceModel, user)
        }
    }

    inner class SetUsersCommand(val users: List<RouterUserInfo>) :
            ViewCommand<IWebDavScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setUsers(users)
        }
    }

    /**
     * Removed from the queue after it runs, so a reattaching view does not see it again.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) :
            ViewCommand<IWebDavScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * Takes no arguments; with AddToEndSingle at most one instance is queued at a time.
     */
    inner class SetListenersCommand() :
            ViewCommand<IWebDavScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setListeners()
        }
    }

    inner class SetIgnoreAccessControlVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<IWebDavScreen>("setIgnoreAccessControlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setIgnoreAccessControlVisibility(isVisible)
        }
    }

    /**
     * Stays queued after it runs because of AddToEndSingle.
     */
    inner class ShowActiveErrorCommand(val errorResourceToShown: Int) :
            ViewCommand<IWebDavScreen>("showActiveError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showActiveError(errorResourceToShown)
        }
    }

    /* IScreen implementations*/

    inner class CloseCommand() :
            ViewCommand<IWebDavScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) :
            ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showError(message)
        }
    }

    /**
     * Shares the tag showError with ShowErrorCommand. Under OneExecutionState neither removes the
     * other, so every queued error is shown.
     */
    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command() :
            ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps the Throwable itself, so a view receives the same error object that was passed in.
     */
    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<IWebDavScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<IWebDavScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) :
            ViewCommand<IWebDavScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() :
            ViewCommand<IWebDavScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) :
            ViewCommand<IWebDavScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Same strategy as ShowTitleCommand, unlike the one-time ShowLoadingAnywayCommand.
     */
    inner class ShowLoadingCommand() :
            ViewCommand<IWebDavScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand() :
            ViewCommand<IWebDavScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Never queued, so its apply is not reached through replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
            ViewCommand<IWebDavScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
            ViewCommand<IWebDavScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Holds both title and text until the dialog has been shown once.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
            ViewCommand<IWebDavScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) :
            ViewCommand<IWebDavScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<IWebDavScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * A separate class from CopyToClipboardCommand, so both may wait in the queue at once.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String,
                                        val toastMessageId: Int) :
            ViewCommand<IWebDavScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<IWebDavScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Holds the Intent until one view has received it, then the queue drops it.
     */
    inner class StartActivityCommand(val intent: Intent) :
            ViewCommand<IWebDavScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Its AddToEndSingle strategy keeps one queued colour at a time.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
            ViewCommand<IWebDavScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IWebDavScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
