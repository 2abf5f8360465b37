/*
 * Records and forwards every call the presenter makes on the WebDAV screen. Each method wraps its
 * arguments in a command object and lets that command's strategy update the saved queue in
 * mViewCommands through beforeApply. It then passes the call to each view in mViews and calls
 * afterApply. The inner command classes keep the arguments so that apply can replay the call into
 * a view that attaches later. AddToEndSingle commands stay queued as the latest value of their
 * kind, OneExecution commands leave the queue once applied, and Skip commands are never queued.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * mViews and mViewCommands come from MvpViewState and are shared by every method here; the queue
 * is what a newly attached view is brought up to date from.
 */
class `IWebDavScreen$$State` : MvpViewState<IWebDavScreen>(), IWebDavScreen {
    override fun setActive(isActive: Boolean) {
        val currentViewCommand = SetActiveCommand(isActive)
        // beforeApply runs before the check for views, so a call is recorded even while nothing is
        // attached. For this AddToEndSingle command it first drops any earlier SetActiveCommand.
        // For example, setActive(true) then setActive(false) while detached leaves only false to
        // replay.
        mViewCommands.beforeApply(currentViewCommand)

        // With no view attached, the loop and afterApply are both skipped, so the queue keeps
        // whatever beforeApply put there until the next attach.
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setActive(isActive)
            }

            // afterApply runs once after all views have been called, not once per view; for
            // AddToEndSingle it leaves the queue as it is, so the value stays for later views.
            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Kept under its own command class, so this flag and the active flag each keep their own
     * latest value.
     */
    override fun setAllowAccessFromInternet(isActive: Boolean) {
        val currentViewCommand = SetAllowAccessFromInternetCommand(isActive)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setAllowAccessFromInternet(isActive)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Only the newest URL survives: setUrl(a) then setUrl(b) leaves a single SetUrlCommand holding
     * b in the queue.
     */
    override fun setUrl(url: String) {
        val currentViewCommand = SetUrlCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setUrl(url)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Stored separately from the URL, so a new view gets both latest values, replayed in the order
     * their commands were last issued.
     */
    override fun setUrlCpyVisible(isVisible: Boolean) {
        val currentViewCommand = SetUrlCpyVisibleCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setUrlCpyVisible(isVisible)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * The port travels as a String, so this class does no parsing or range check; the exact text
     * passed in is what views receive and replay.
     */
    override fun setPort(port: String) {
        val currentViewCommand = SetPortCommand(port)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setPort(port)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Any path string, including an empty one, is recorded and replayed as given.
     */
    override fun setHomeCatalog(path: String) {
        val currentViewCommand = SetHomeCatalogCommand(path)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setHomeCatalog(path)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Replaces only an earlier setIgnoreAccess call; setIgnoreAccessControlVisibility has its own
     * command class and its own queue entry.
     */
    override fun setIgnoreAccess(isActive: Boolean) {
        val currentViewCommand = SetIgnoreAccessCommand(isActive)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setIgnoreAccess(isActive)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Skip never queues the command, so the forwarding loop below is the only way this request
     * reaches a view.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        val currentViewCommand = ShowHomeCatalogSelectorCommand(deviceModel)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showHomeCatalogSelector(deviceModel)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Same Skip handling as the plain selector; the deviceModel and user pair is passed straight
     * to each attached view.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        val currentViewCommand = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showHomeCatalogSelectorForUser(deviceModel, user)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * SetUsersCommand keeps the list reference it is given and this class makes no copy, so a
     * replay shows whatever that list object holds at replay time.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        val currentViewCommand = SetUsersCommand(users)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setUsers(users)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * A port dialog requested while detached is not shown later, and a recreated view does not
     * reopen it.
     */
    override fun showPortDialog(port: String) {
        val currentViewCommand = ShowPortDialogCommand(port)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showPortDialog(port)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * With several views attached, each one receives the start request before afterApply removes
     * the command, so the start runs once per attached view.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val currentViewCommand = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.startUsersActivity(deviceModel)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * SetListenersCommand has no arguments, so every instance is interchangeable, and
     * AddToEndSingle keeps exactly one queued however often this is called.
     */
    override fun setListeners() {
        val currentViewCommand = SetListenersCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setListeners()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Only the latest visibility is kept: true then false while detached means a new view only
     * receives false.
     */
    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        val currentViewCommand = SetIgnoreAccessControlVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setIgnoreAccessControlVisibility(isVisible)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * close is OneExecution (see CloseCommand): if issued while detached, it runs on the next
     * attach and then leaves the queue.
     */
    override fun close() {
        val currentViewCommand = CloseCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.close()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Each of the four showError overloads has its own command class, numbered by overload, and
     * all of them are created with the tag showError.
     */
    override fun showError(message: String) {
        val currentViewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * The resource id is forwarded as an Int; turning it into text is left to the view.
     */
    override fun showError(resourceId: Int) {
        val currentViewCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * This overload has no arguments, so all ShowError2Command instances behave the same, and each
     * is applied once and then removed.
     */
    override fun showError() {
        val currentViewCommand = ShowError2Command()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * The command holds the Throwable until it is applied, so an error reported while detached
     * stays referenced until the next attach.
     */
    override fun showError(error: Throwable) {
        val currentViewCommand = ShowError3Command(error)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    override fun showToast(resId: Int) {
        val currentViewCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Text toasts use ShowToast1Command and resource toasts use ShowToastCommand. Both are
     * OneExecution, so a replay never shows the same toast twice to an attached view.
     */
    override fun showToast(msg: String) {
        val currentViewCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Unlike showLoading, this one is OneExecution, so it is not restored on each later attach.
     */
    override fun showLoadingAnyway() {
        val currentViewCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * showTitle is OneExecution, so a view that attaches after the title has been applied does not
     * get the title from this queue.
     */
    override fun showTitle(title: String) {
        val currentViewCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so neither removes the
     * other, and the one issued later sits at the end of the queue. Example: showLoading,
     * hideLoading, showLoading leaves [HideLoading, ShowLoading], so a new view ends up loading.
     */
    override fun showLoading() {
        val currentViewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * After showLoading then hideLoading, the queue holds [ShowLoading, HideLoading], so a new
     * view briefly gets showLoading before hideLoading.
     */
    override fun hideLoading() {
        val currentViewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * OneExecution: an event logged through this overload is logged once and not again when a
     * view attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val currentViewCommand = LogEventCommand(event)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val currentViewCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * If called while detached, the URL is opened on the next attach rather than dropped.
     */
    override fun openUrl(url: String) {
        val currentViewCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * Both copyToClipboard overloads pass the label and text straight through; the three-argument
     * form adds a message id for the view to use.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val currentViewCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val currentViewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * The Intent array object itself is stored in the command and is handed unchanged to every
     * attached view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val currentViewCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * If started while detached, the intent waits in the queue, is started by the first views to
     * attach, and is then removed.
     */
    override fun startActivity(intent: Intent) {
        val currentViewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }

            mViewCommands.afterApply(currentViewCommand)
        }
    }

    /**
     * apply is what the queue calls when it replays a saved command into a newly attached view; it
     * repeats the original call with the stored arguments.
     */
    inner class StartActivityCommand internal constructor(val intent: Intent) : ViewCommand<IWebDavScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>) :
            ViewCommand<IWebDavScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * This shares the "copyToClipboard" tag with the two-argument form but is a separate class.
     * It is OneExecution, so each request runs once and is not replayed on a later attach.
     */
    inner class CopyToClipboard1Command internal constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<IWebDavScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * OneExecution: a copy request runs once and is not run again on a later attach.
     */
    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String) :
            ViewCommand<IWebDavScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Holds the URL string as passed; it is not checked or changed before reaching the view.
     */
    inner class OpenUrlCommand internal constructor(val url: String) : ViewCommand<IWebDavScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.openUrl(url)
        }
    }

    /**
     * OneExecution, like the other one-off calls. Each (event, value) pair is logged once and is
     * not sent again to a newly attached view.
     */
    inner class LogEvent1Command internal constructor(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IWebDavScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand internal constructor(val event: AnalyticsHelper.EVENT) : ViewCommand<IWebDavScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand internal constructor() : ViewCommand<IWebDavScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor() : ViewCommand<IWebDavScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand internal constructor(val title: String) : ViewCommand<IWebDavScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() : ViewCommand<IWebDavScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command internal constructor(val msg: String) : ViewCommand<IWebDavScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showToast(msg)
        }
    }

    /**
     * This is the resource-id toast; like every toast command here, it is OneExecution.
     */
    inner class ShowToastCommand internal constructor(val resId: Int) : ViewCommand<IWebDavScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowError3Command internal constructor(val error: Throwable) : ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command internal constructor() : ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command internal constructor(val resourceId: Int) : ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand internal constructor(val message: String) : ViewCommand<IWebDavScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showError(message)
        }
    }

    /**
     * close takes no arguments; a close queued while detached reaches only the views present at
     * the next attach.
     */
    inner class CloseCommand internal constructor() : ViewCommand<IWebDavScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.close()
        }
    }

    /**
     * Separate from SetIgnoreAccessCommand, so hiding the control does not clear the saved
     * ignore-access value, and changing that value does not clear the saved visibility.
     */
    inner class SetIgnoreAccessControlVisibilityCommand internal constructor(val isVisible: Boolean) :
            ViewCommand<IWebDavScreen>("setIgnoreAccessControlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setIgnoreAccessControlVisibility(isVisible)
        }
    }

    /**
     * Kept in the queue after it is applied, so each newly attached view has setListeners called
     * on it.
     */
    inner class SetListenersCommand internal constructor() : ViewCommand<IWebDavScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setListeners()
        }
    }

    /**
     * The command holds the DeviceModel it was created with. A start queued while detached uses
     * that model on the next attach, not a newer one.
     */
    inner class StartUsersActivityCommand internal constructor(val deviceModel: DeviceModel) :
            ViewCommand<IWebDavScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.startUsersActivity(deviceModel)
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so this object lives only for the length of the
     * showPortDialog call.
     */
    inner class ShowPortDialogCommand internal constructor(val port: String) :
            ViewCommand<IWebDavScreen>("showPortDialog", SkipStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showPortDialog(port)
        }
    }

    /**
     * users may be empty; an empty list is stored and replayed the same way as a full one.
     */
    inner class SetUsersCommand internal constructor(val users: List<RouterUserInfo>) :
            ViewCommand<IWebDavScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setUsers(users)
        }
    }

    inner class ShowHomeCatalogSelectorForUserCommand internal constructor(val deviceModel: DeviceModel, val user: RouterUserInfo) :
            ViewCommand<IWebDavScreen>("showHomeCatalogSelectorForUser", SkipStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showHomeCatalogSelectorForUser(deviceModel, user)
        }
    }

    /**
     * deviceModel reaches the view only at the moment of the call, since this command is never
     * queued.
     */
    inner class ShowHomeCatalogSelectorCommand internal constructor(val deviceModel: DeviceModel) :
            ViewCommand<IWebDavScreen>("showHomeCatalogSelector", SkipStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.showHomeCatalogSelector(deviceModel)
        }
    }

    inner class SetIgnoreAccessCommand internal constructor(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setIgnoreAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setIgnoreAccess(isActive)
        }
    }

    inner class SetHomeCatalogCommand internal constructor(val path: String) :
            ViewCommand<IWebDavScreen>("setHomeCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setHomeCatalog(path)
        }
    }

    /**
     * Holds the port text as a String; recording it removes any earlier SetPortCommand, so ports
     * 8080 then 8443 leave only 8443 to replay.
     */
    inner class SetPortCommand internal constructor(val port: String) :
            ViewCommand<IWebDavScreen>("setPort", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setPort(port)
        }
    }

    /**
     * isVisible is replayed as stored, so a new view gets the last visibility the presenter set.
     */
    inner class SetUrlCpyVisibleCommand internal constructor(val isVisible: Boolean) :
            ViewCommand<IWebDavScreen>("setUrlCpyVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setUrlCpyVisible(isVisible)
        }
    }

    inner class SetUrlCommand internal constructor(val url: String) :
            ViewCommand<IWebDavScreen>("setUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setUrl(url)
        }
    }

    inner class SetAllowAccessFromInternetCommand internal constructor(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setAllowAccessFromInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setAllowAccessFromInternet(isActive)
        }
    }

    /**
     * AddToEndSingle removes any earlier instance of the same class, so the queue never holds more
     * than one SetActiveCommand.
     */
    inner class SetActiveCommand internal constructor(val isActive: Boolean) :
            ViewCommand<IWebDavScreen>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWebDavScreen) {
            view.setActive(isActive)
        }
    }

}
