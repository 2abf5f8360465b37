/*
 * Stands between a presenter and the attached IFtpScreen views. Each call builds a command, hands
 * it to mViewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. The strategy inside each command decides what the queue keeps: AddToEndSingle
 * replaces the earlier command of the same class, OneExecution stays queued until it has been
 * delivered once, and Skip is never stored. When a view attaches, Moxy replays the kept commands
 * to it in queue order, so a new view gets the latest settings without the presenter repeating
 * them.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel

// Moxy finds the view state of IFtpScreen by this class name
class `IFtpScreen$$State` : MvpViewState<IFtpScreen>(), IFtpScreen {
    /**
     * Example: setActive(true) then setActive(false) while no view is attached leaves only
     * SetActiveCommand(false) queued, so the next view that attaches is shown inactive.
     */
    override fun setActive(isActive: Boolean) {
        val command = SetActiveCommand(isActive)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for the next attach, as its strategy allows.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A OneExecution command therefore stays queued until it
        // is delivered, while AddToEndSingle and Skip commands are unaffected, because their
        // afterApply does nothing.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Views in mViews are called directly. The command's apply is used only when the queue is
        // replayed to a newly attached view.
        for (cur in mViews)
        {
            cur.setActive(isActive)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingle, so a reattached view shows only the most recent
     * access-from-internet value.
     */
    override fun setAllowAccessFromInternet(isActive: Boolean) {
        val command = SetAllowAccessFromInternetCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setAllowAccessFromInternet(isActive)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SetPortCommand and SetDefaultPortCommand are separate classes, so AddToEndSingle keeps one
     * of each, and a new view gets both the current port and the default port.
     */
    override fun setPort(port: String) {
        val command = SetPortCommand(port)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setPort(port)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier SetDefaultPortCommand and leaves a queued SetPortCommand in place.
     */
    override fun setDefaultPort(port: String) {
        val command = SetDefaultPortCommand(port)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setDefaultPort(port)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A later call drops the queued SetHomeCatalogCommand, so only the newest path is replayed.
     */
    override fun setHomeCatalog(path: String) {
        val command = SetHomeCatalogCommand(path)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setHomeCatalog(path)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same pattern: only the last value given here is kept for views that attach later.
     */
    override fun setIgnoreAccess(isActive: Boolean) {
        val command = SetIgnoreAccessCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setIgnoreAccess(isActive)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Skip: with no view attached the request is lost, and a view that attaches later never opens
     * the selector.
     */
    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        val command = ShowHomeCatalogSelectorCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showHomeCatalogSelector(deviceModel)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Skip, as above: the user passed here reaches only the views attached at call time.
     */
    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        val command = ShowHomeCatalogSelectorForUserCommand(deviceModel, user)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showHomeCatalogSelectorForUser(deviceModel, user)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The whole list from the last call replaces any earlier one in the queue, and an empty list
     * replaces a non-empty one the same way.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        val command = SetUsersCommand(users)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setUsers(users)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Skip: the dialog opens only on views present now and is not reopened when a view attaches
     * later.
     */
    override fun showPortDialog(port: String) {
        val command = ShowPortDialogCommand(port)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showPortDialog(port)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the start request is delivered once, on the next attach if no view is
     * present now, and then dropped.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.startUsersActivity(deviceModel)
        }
        // With several views attached, each one receives the call before afterApply removes the
        // command.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps this command queued, so replay calls setListeners again on each view
     * that attaches later.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.setListeners()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution: a close requested while no view is attached is carried out by the next view to
     * attach.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads build different command classes, so each keeps its own
     * arguments, although all of them share the tag showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution, like the other showError forms: the command is queued until it is delivered
     * once, then dropped.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument form still builds its own command, so it is queued and delivered like the
     * other forms.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queued command until a view has received it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Resource-id toasts and text toasts use separate command classes, and each toast is shown
     * once.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this call is OneExecution, so it is not replayed to views that attach
     * after it was delivered.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution: a view that attaches after the title was delivered gets no title from this
     * state.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: showLoading, hideLoading, showLoading leaves HideLoading then ShowLoading queued,
     * so a reattached view replays both and ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This does not remove a queued ShowLoadingCommand. The two are different classes, so queue
     * order decides what a new view ends with.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the event reaches a view once, on the next attach if no view is present now,
     * and then is dropped.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This form has its own command class, so an event with a value and an event without one are
     * queued and delivered separately.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution: a URL requested while no view is attached is opened once, by the next view to
     * attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the copy is performed once, on the next attach if no view is present now.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Its own command class, separate from the two-argument form. Both forms are OneExecution.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Intent array is held by the queued command until a view has received it once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same OneExecution handling as startActivities, for a single Intent.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (cur in mViews)
        {
            cur.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments and, when the queue is replayed to a new view, calls the
     * matching method on that view. The first constructor argument is the tag and the second is
     * the strategy.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFtpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IFtpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Shares the tag copyToClipboard with CopyToClipboardCommand, and both are OneExecution.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFtpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFtpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IFtpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.openUrl(url)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFtpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * Shares the tag logEvent with LogEvent1Command but is a separate class with the same
     * OneExecution handling.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IFtpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * AddToEndSingle keeps the last hideLoading queued, so it is replayed on every new view.
     */
    inner class HideLoadingCommand : ViewCommand<IFtpScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IFtpScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showLoading()
        }
    }

    /**
     * Unlike the setters, the title uses OneExecution and is not kept after delivery.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IFtpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * OneExecution, unlike ShowLoadingCommand, which is kept for replay.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IFtpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFtpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError()
        }
    }

    /**
     * The numbered suffix only tells the showError overloads apart, and all four use the same
     * strategy.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IFtpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showError(message)
        }
    }

    /**
     * OneExecution, so a close is not replayed to a view that attaches after it ran.
     */
    inner class CloseCommand : ViewCommand<IFtpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.close()
        }
    }

    /**
     * AddToEndSingle with no arguments: at most one is queued, however often setListeners is
     * called.
     */
    inner class SetListenersCommand : ViewCommand<IFtpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setListeners()
        }
    }

    /**
     * OneExecution, matching the annotation on startUsersActivity in IFtpScreen.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IFtpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * Skip commands are never stored, so this apply is not reached through replay.
     */
    inner class ShowPortDialogCommand(val port: String) : ViewCommand<IFtpScreen>("showPortDialog", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showPortDialog(port)
        }
    }

    /**
     * AddToEndSingle, like the other setters, so at most one SetUsersCommand is queued.
     */
    inner class SetUsersCommand(val users: List<RouterUserInfo>) : ViewCommand<IFtpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setUsers(users)
        }
    }

    inner class ShowHomeCatalogSelectorForUserCommand(val deviceModel: DeviceModel, val user: RouterUserInfo) : ViewCommand<IFtpScreen>("showHomeCatalogSelectorForUser", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showHomeCatalogSelectorForUser(deviceModel, user)
        }
    }

    /**
     * Skip, matching showHomeCatalogSelector in IFtpScreen.
     */
    inner class ShowHomeCatalogSelectorCommand(val deviceModel: DeviceModel) : ViewCommand<IFtpScreen>("showHomeCatalogSelector", SkipStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.showHomeCatalogSelector(deviceModel)
        }
    }

    /**
     * The strategy matches the interface default for unannotated methods.
     */
    inner class SetIgnoreAccessCommand(val isActive: Boolean) : ViewCommand<IFtpScreen>("setIgnoreAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setIgnoreAccess(isActive)
        }
    }

    inner class SetHomeCatalogCommand(val path: String) : ViewCommand<IFtpScreen>("setHomeCatalog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setHomeCatalog(path)
        }
    }

    inner class SetDefaultPortCommand(val port: String) : ViewCommand<IFtpScreen>("setDefaultPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setDefaultPort(port)
        }
    }

    /**
     * AddToEndSingle: the port string is replayed exactly as it was passed, with no parsing here.
     */
    inner class SetPortCommand(val port: String) : ViewCommand<IFtpScreen>("setPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setPort(port)
        }
    }

    inner class SetAllowAccessFromInternetCommand(val isActive: Boolean) : ViewCommand<IFtpScreen>("setAllowAccessFromInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setAllowAccessFromInternet(isActive)
        }
    }

    /**
     * Holds one Boolean, and the queue keeps only the newest instance of this class.
     */
    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<IFtpScreen>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFtpScreen) {
            screen.setActive(isActive)
        }
    }
}
