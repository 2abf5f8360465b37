/*
 * Buffers calls aimed at the FTP screen so a presenter can make them whether or not a view is
 * attached, and replays them when one attaches. Each method wraps its arguments in an inner
 * ViewCommand and passes it to viewCommands.beforeApply, so the command's strategy can update the
 * replay queue. It then forwards the call to every attached view and finally calls afterApply. The
 * strategy class given to each command's constructor decides what survives in the queue:
 * AddToEndSingle keeps only the newest command of that class, Skip keeps nothing, and OneExecution
 * keeps a command only until it has run once.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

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
 * The class declares no fields of its own. Its only state is the command queue and the set of
 * attached views, both inherited from MvpViewState, and every method touches them in the same
 * three-step order.
 */
class `IFtpScreen$$State` : MvpViewState<IFtpScreen>(), IFtpScreen {

    /**
     * beforeApply has to run before the early return, so that the command is recorded even with no
     * view attached. Example: calling setActive(true) and then setActive(false) while detached
     * leaves only the false command, because AddToEndSingle drops the earlier SetActiveCommand.
     */
    override fun setActive(isActive: Boolean) {

        val command = SetActiveCommand(isActive)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. For OneExecution commands, this is what keeps them
        // queued until some view exists to run them.
        if (hasNotView()) return

        // views can hold more than one screen, and each one receives the same argument.
        for (item in views) item.setActive(isActive)

        // Under AddToEndSingle this step leaves the queue as it is, so the command stays there for
        // every later attachment.
        viewCommands.afterApply(command)
    }

    /**
     * The command captures the argument at call time, and apply replays that value onto any view
     * that attaches later. The constructor's first argument is the command's tag, and the second
     * is the strategy class the queue applies to it.
     */
    inner class SetActiveCommand(
            val isActive: Boolean
    ) : ViewCommand<IFtpScreen>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setActive(isActive)
        }

    }

    /**
     * Follows the same AddToEndSingle pattern, so the last flag passed is what a newly attached
     * view shows.
     */
    override fun setAllowAccessFromInternet(isActive: Boolean) {

        val command = SetAllowAccessFromInternetCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setAllowAccessFromInternet(isActive)

        viewCommands.afterApply(command)
    }

    inner class SetAllowAccessFromInternetCommand(
            val isActive: Boolean
    ) : ViewCommand<IFtpScreen>("setAllowAccessFromInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setAllowAccessFromInternet(isActive)
        }

    }

    /**
     * setPort and setDefaultPort use separate command classes, so the queue keeps one of each, and
     * a replay restores both the current port and the default port.
     */
    override fun setPort(port: String) {

        val command = SetPortCommand(port)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setPort(port)

        viewCommands.afterApply(command)
    }

    inner class SetPortCommand(
            val port: String
    ) : ViewCommand<IFtpScreen>("setPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setPort(port)
        }

    }

    /**
     * The default port is replayed on its own, and a later setPort call does not remove it.
     */
    override fun setDefaultPort(port: String) {

        val command = SetDefaultPortCommand(port)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setDefaultPort(port)

        viewCommands.afterApply(command)
    }

    inner class SetDefaultPortCommand(
            val port: String
    ) : ViewCommand<IFtpScreen>("setDefaultPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setDefaultPort(port)
        }

    }

    /**
     * path is nullable and is stored as given, so a null home catalog replaces an earlier path and
     * is replayed like any other value.
     */
    override fun setHomeCatalog(path: String?) {

        val command = SetHomeCatalogCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setHomeCatalog(path)

        viewCommands.afterApply(command)
    }

    inner class SetHomeCatalogCommand(
            val path: String?
    ) : ViewCommand<IFtpScreen>("setHomeCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setHomeCatalog(path)
        }

    }

    /**
     * The last ignore-access flag is kept and reapplied to every view that attaches.
     */
    override fun setIgnoreAccess(isActive: Boolean) {

        val command = SetIgnoreAccessCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setIgnoreAccess(isActive)

        viewCommands.afterApply(command)
    }

    inner class SetIgnoreAccessCommand(
            val isActive: Boolean
    ) : ViewCommand<IFtpScreen>("setIgnoreAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setIgnoreAccess(isActive)
        }

    }

    /**
     * With SkipStrategy, beforeApply queues nothing. If no view is attached the selector request
     * is lost rather than shown later, and a view that attaches again will not reopen it.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {

        val command = ShowHomeCatalogSelectorCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showHomeCatalogSelector(deviceModel)

        viewCommands.afterApply(command)
    }

    inner class ShowHomeCatalogSelectorCommand(
            val deviceModel: DeviceModel
    ) : ViewCommand<IFtpScreen>("showHomeCatalogSelector", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showHomeCatalogSelector(deviceModel)
        }

    }

    /**
     * Both the device and the user are captured, but as with the other Skip commands, the call
     * reaches only the views attached at this moment.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {

        val command = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showHomeCatalogSelectorForUser(deviceModel, user)

        viewCommands.afterApply(command)
    }

    inner class ShowHomeCatalogSelectorForUserCommand(
            val deviceModel: DeviceModel,
            val user: RouterUserInfo
    ) : ViewCommand<IFtpScreen>("showHomeCatalogSelectorForUser", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showHomeCatalogSelectorForUser(deviceModel, user)
        }

    }

    /**
     * Only the last list passed survives in the queue. An empty list replaces an earlier non-empty
     * one in the same way.
     */
    override fun setUsers(users: List<RouterUserInfo>) {

        val command = SetUsersCommand(users)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setUsers(users)

        viewCommands.afterApply(command)
    }

    inner class SetUsersCommand(
            val users: List<RouterUserInfo>
    ) : ViewCommand<IFtpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setUsers(users)
        }

    }

    /**
     * The port dialog is Skip as well, so it is never shown twice, and a request made while
     * detached is dropped.
     */
    override fun showPortDialog(port: String, serviceModelList: List<ServiceModel>) {

        val command = ShowPortDialogCommand(port, serviceModelList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showPortDialog(port, serviceModelList)

        viewCommands.afterApply(command)
    }

    inner class ShowPortDialogCommand(
            val port: String,
            val serviceModelList: List<ServiceModel>
    ) : ViewCommand<IFtpScreen>("showPortDialog", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showPortDialog(port, serviceModelList)
        }

    }

    /**
     * Under OneExecution, the command is queued in beforeApply and removed in afterApply once the
     * attached views have run it. With no view attached, the early return leaves it queued, so the
     * first view to attach starts the users screen exactly once.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {

        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.startUsersActivity(deviceModel)

        viewCommands.afterApply(command)
    }

    inner class StartUsersActivityCommand(
            val deviceModel: DeviceModel
    ) : ViewCommand<IFtpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startUsersActivity(deviceModel)
        }

    }

    /**
     * setListeners takes no arguments, but because it is AddToEndSingle it stays queued and runs
     * again on each attachment, so a newly created view gets its listeners set.
     */
    override fun setListeners() {

        val command = SetListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setListeners()

        viewCommands.afterApply(command)
    }

    /**
     * A command with no fields still needs its own class, because AddToEndSingle recognizes
     * repeats by class.
     */
    inner class SetListenersCommand : ViewCommand<IFtpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setListeners()
        }

    }

    /**
     * This uses AddToEndSingle rather than OneExecution, so the last error resource stays queued
     * and is shown again each time a view attaches.
     */
    override fun showActiveError(errorResourceToShown: Int) {

        val command = ShowActiveErrorCommand(errorResourceToShown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showActiveError(errorResourceToShown)

        viewCommands.afterApply(command)
    }

    inner class ShowActiveErrorCommand(
            val errorResourceToShown: Int
    ) : ViewCommand<IFtpScreen>("showActiveError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showActiveError(errorResourceToShown)
        }

    }

    /**
     * From here on the methods come from the base screen interface, and each one takes its
     * strategy from the command class defined here.
     */
    override fun close() {

        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.close()

        viewCommands.afterApply(command)
    }

    /**
     * close is OneExecution, so a close requested while detached takes effect on the next
     * attachment and is not repeated after that.
     */
    inner class CloseCommand : ViewCommand<IFtpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.close()
        }

    }

    override fun showError(message: String) {

        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showError(message)

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(message)
        }

    }

    /**
     * Each showError overload has its own command class, even though all of them share the
     * showError tag. All are OneExecution, so two errors raised while detached are both replayed,
     * in the order they were called.
     */
    override fun showError(resourceId: Int) {

        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showError(resourceId)

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(resourceId)
        }

    }

    /**
     * The argument-less overload queues a command with nothing captured, and a replay calls
     * showError() on the view.
     */
    override fun showError() {

        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showError()

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError()
        }

    }

    /**
     * The Throwable is held by the queued command until a view consumes it.
     */
    override fun showError(error: Throwable) {

        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showError(error)

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(
            val error: Throwable
    ) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(error)
        }

    }

    /**
     * The resource-id and String overloads of showToast use different classes, and both are
     * one-shot.
     */
    override fun showToast(resId: Int) {

        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showToast(resId)

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<IFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showToast(resId)
        }

    }

    override fun showToast(msg: String) {

        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showToast(msg)

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(
            val msg: String
    ) : ViewCommand<IFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showToast(msg)
        }

    }

    /**
     * A snack bar requested while detached appears once, on the next attached view.
     */
    override fun showSnackBar(msg: String) {

        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showSnackBar(msg)

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(
            val msg: String
    ) : ViewCommand<IFtpScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showSnackBar(msg)
        }

    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading, which stays queued.
     */
    override fun showLoadingAnyway() {

        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showLoadingAnyway()

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IFtpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showLoadingAnyway()
        }

    }

    override fun showTitle(title: String) {

        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showTitle(title)

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<IFtpScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showTitle(title)
        }

    }

    /**
     * showLoading and hideLoading have separate classes, so the queue can hold one of each, in the
     * order they were last called. Example: showLoading, hideLoading, showLoading leaves the queue
     * as [hide, show], so a replay ends with loading visible.
     */
    override fun showLoading() {

        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showLoading()

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<IFtpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showLoading()
        }

    }

    /**
     * Calling hideLoading moves its command to the end of the queue, which makes "hidden" the
     * state a new view ends in.
     */
    override fun hideLoading() {

        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.hideLoading()

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<IFtpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.hideLoading()
        }

    }

    /**
     * logEvent uses SkipStrategy, so events raised while no view is attached are not logged later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {

        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.logEvent(event)

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ) : ViewCommand<IFtpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.logEvent(event)
        }

    }

    /**
     * The overload that takes a value is also Skip, with the event and the value captured
     * together.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {

        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.logEvent(event, value)

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ) : ViewCommand<IFtpScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.logEvent(event, value)
        }

    }

    /**
     * An info dialog requested while detached opens once, on the next view to attach.
     */
    override fun showInfoDialog(title: String, info: String) {

        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.showInfoDialog(title, info)

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(
            val title: String,
            val info: String
    ) : ViewCommand<IFtpScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showInfoDialog(title, info)
        }

    }

    /**
     * OneExecution keeps the URL queued until a view opens it once, so a view that attaches again
     * does not reopen it.
     */
    override fun openUrl(url: String) {

        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.openUrl(url)

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<IFtpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.openUrl(url)
        }

    }

    /**
     * Both clipboard overloads are one-shot and have separate classes, so each call is replayed at
     * most once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {

        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.copyToClipboard(label, copiedText)

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<IFtpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.copyToClipboard(label, copiedText)
        }

    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {

        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.copyToClipboard(label, copiedText, toastMessageId)

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<IFtpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    /**
     * The intents array is held by reference in the command until a view starts the activities.
     */
    override fun startActivities(intents: Array<Intent>) {

        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.startActivities(intents)

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ) : ViewCommand<IFtpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startActivities(intents)
        }

    }

    /**
     * A single intent follows the same one-shot rule as startActivities.
     */
    override fun startActivity(intent: Intent) {

        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.startActivity(intent)

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(
            val intent: Intent
    ) : ViewCommand<IFtpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startActivity(intent)
        }

    }

    /**
     * The status bar color resource is AddToEndSingle, so only the last color is kept and
     * reapplied to each attaching view.
     */
    override fun setStatusBarColor(resId: Int) {

        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (item in views) item.setStatusBarColor(resId)

        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(
            val resId: Int
    ) : ViewCommand<IFtpScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setStatusBarColor(resId)
        }

    }

}
