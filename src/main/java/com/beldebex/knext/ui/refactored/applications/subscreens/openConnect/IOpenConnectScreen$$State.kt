/*
 * Implements the OpenConnect screen contract as a Moxy view state that stands between a presenter
 * and its views. Every method follows the same path: it wraps its arguments in an inner command
 * object and passes that to viewCommands.beforeApply, so the command's strategy can queue it. If
 * no view is attached it stops there; otherwise it calls the same method on every attached view
 * and then calls viewCommands.afterApply. The strategy class named in each command decides what is
 * replayed later. AddToEndSingle keeps only the newest command of that class, OneExecution
 * delivers the command once and then drops it, and Skip never stores it. The queue, the attached
 * views and the strategies are held by MvpViewState, and each method here only feeds them.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

import android.content.Intent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies views, viewCommands and hasNotView; the strategy classes named below must
 * match the annotations on the interface, because this class fixes them per command and does not
 * read the annotations at run time.
 */
class `IOpenConnectScreen$$State` : MvpViewState<IOpenConnectScreen>(), IOpenConnectScreen {

    override fun setListeners() {
        val command = SetListenersCommand()
        // The command must go through beforeApply before the no-view check. Without that, a call
        // made while the view is detached would never be queued and would be lost for every
        // strategy except Skip.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecution command stays in the queue and is
        // delivered once when a view next attaches; after delivery it is removed.
        if (hasNotView()) return

        // Every attached view receives the call, in the order the views collection iterates.
        for (currentView in views) {
            currentView.setListeners()
        }

        // afterApply lets the strategy clean up after delivery; OneExecution removes the command
        // here, while AddToEndSingle leaves it queued so a later attach replays it.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle compares by command class, so a new SetListenersCommand removes the older one
     * and is appended at the end; a view that attaches again gets setListeners replayed exactly
     * once.
     */
    inner class SetListenersCommand :
            ViewCommand<IOpenConnectScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setListeners()
        }
    }

    /**
     * OneExecution example: two calls with "a" then "b" while no view is attached leave both
     * commands queued, so the next view gets both in that order and then neither again; a view
     * recreated after that gets no server address from the queue.
     */
    override fun setServerAddress(serverAddress: String) {
        val command = SetServerAddressCommand(serverAddress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setServerAddress(serverAddress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The argument is kept as a field so the command can be replayed on a view that attaches after
     * the call.
     */
    inner class SetServerAddressCommand(val serverAddress: String) :
            ViewCommand<IOpenConnectScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setServerAddress(serverAddress)
        }
    }

    override fun setServerAddressVisibility(visible: Boolean) {
        val command = SetServerAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setServerAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetServerAddressVisibilityCommand(val visible: Boolean) :
            ViewCommand<IOpenConnectScreen>("setServerAddressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setServerAddressVisibility(visible)
        }
    }

    override fun setSegmentAccess(segment: String) {
        val command = SetSegmentAccessCommand(segment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setSegmentAccess(segment)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSegmentAccessCommand(val segment: String) :
            ViewCommand<IOpenConnectScreen>("setSegmentAccess", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setSegmentAccess(segment)
        }
    }

    /**
     * The items list and the selected index are passed on unchanged, with no check that selected
     * lies inside items; the command holds the same list reference, not a copy.
     */
    override fun showSegmentAccessDialog(items: List<String>, selected: Int) {
        val command = ShowSegmentAccessDialogCommand(items, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showSegmentAccessDialog(items, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSegmentAccessDialogCommand(val items: List<String>, val selected: Int) :
            ViewCommand<IOpenConnectScreen>("showSegmentAccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showSegmentAccessDialog(items, selected)
        }
    }

    /**
     * The pool start value travels as a String and is not parsed or checked on this path.
     */
    override fun setPoolStart(poolStart: String) {
        val command = SetPoolStartCommand(poolStart)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setPoolStart(poolStart)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPoolStartCommand(val poolStart: String) :
            ViewCommand<IOpenConnectScreen>("setPoolStart", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setPoolStart(poolStart)
        }
    }

    /**
     * Like the pool start, the size stays a String here; the view receives exactly what the
     * presenter passed.
     */
    override fun setPoolSize(poolSize: String) {
        val command = SetPoolSizeCommand(poolSize)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setPoolSize(poolSize)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPoolSizeCommand(val poolSize: String) :
            ViewCommand<IOpenConnectScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setPoolSize(poolSize)
        }
    }

    override fun setMultiLogin(enabled: Boolean) {
        val command = SetMultiLoginCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setMultiLogin(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class SetMultiLoginCommand(val enabled: Boolean) :
            ViewCommand<IOpenConnectScreen>("setMultiLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setMultiLogin(enabled)
        }
    }

    override fun setNat(enabled: Boolean) {
        val command = SetNatCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setNat(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNatCommand(val enabled: Boolean) :
            ViewCommand<IOpenConnectScreen>("setNat", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setNat(enabled)
        }
    }

    override fun setCamouflageMode(enabled: Boolean) {
        val command = SetCamouflageModeCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setCamouflageMode(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class SetCamouflageModeCommand(val enabled: Boolean) :
            ViewCommand<IOpenConnectScreen>("setCamouflageMode", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setCamouflageMode(enabled)
        }
    }

    /**
     * Delivered once only, so recreating the view does not start the users screen a second time
     * from the queue.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val command = StartUsersActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.startUsersActivity(deviceModel)
        }

        viewCommands.afterApply(command)
    }

    inner class StartUsersActivityCommand(val deviceModel: DeviceModel) :
            ViewCommand<IOpenConnectScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    /**
     * The command stores the caller's list reference, so changes made to that list before a later
     * replay change what the replayed view shows.
     */
    override fun setUsers(users: List<OCUser>, showStaticIpField: Boolean) {
        val command = SetUsersCommand(users, showStaticIpField)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setUsers(users, showStaticIpField)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A second setUsers call replaces the first in the queue. SetUsersVisibilityCommand and
     * SetManageUsersVisibilityCommand are different classes, so none of these three replaces
     * another.
     */
    inner class SetUsersCommand(val users: List<OCUser>, val showStaticIpField: Boolean) :
            ViewCommand<IOpenConnectScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setUsers(users, showStaticIpField)
        }
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        val command = SetUsersVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setUsersVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetUsersVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<IOpenConnectScreen>("setUsersVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setUsersVisibility(isVisible)
        }
    }

    /**
     * Four values reach the dialog together in one command, so a replay after a detached call
     * shows them as one consistent set.
     */
    override fun showUserEditDialog(userName: String, access: Boolean, ipAddress: String, busyIpList: List<String>) {
        val command = ShowUserEditDialogCommand(userName, access, ipAddress, busyIpList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showUserEditDialog(userName, access, ipAddress, busyIpList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecution means the dialog is opened once for this call and is not reopened when the view
     * is recreated later.
     */
    inner class ShowUserEditDialogCommand(val userName: String, val access: Boolean, val ipAddress: String, val busyIpList: List<String>) :
            ViewCommand<IOpenConnectScreen>("showUserEditDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showUserEditDialog(userName, access, ipAddress, busyIpList)
        }
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        val command = SetManageUsersVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setManageUsersVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetManageUsersVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<IOpenConnectScreen>("setManageUsersVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setManageUsersVisibility(isVisible)
        }
    }

    /**
     * Each of onDataChanged, showDataNotSavedAlert, onSaveCancel and resetDataChangeState has its
     * own class, so all four can sit in the queue together. Their relative order follows the most
     * recent call of each, because a repeat call moves that class to the end.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    inner class OnDataChangedCommand :
            ViewCommand<IOpenConnectScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * Under AddToEndSingle this alert command stays queued after delivery, so a view that attaches
     * later is sent showDataNotSavedAlert again during replay.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataNotSavedAlertCommand :
            ViewCommand<IOpenConnectScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    inner class OnSaveCancelCommand :
            ViewCommand<IOpenConnectScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.onSaveCancel()
        }
    }

    /**
     * Example: onDataChanged followed by resetDataChangeState replays in that order and ends in
     * the reset state; calling onDataChanged again moves it behind the reset command.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    inner class ResetDataChangeStateCommand :
            ViewCommand<IOpenConnectScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * Closing is delivered once; if no view is attached, it waits in the queue and closes the next
     * view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
            ViewCommand<IOpenConnectScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.close()
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showError(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
            ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showError(message)
        }
    }

    /**
     * The showError overloads each get their own command class but share the tag "showError";
     * under OneExecution the tag does not merge them, so every call is delivered.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
            ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command :
            ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable is kept in the command until a view receives it, so it stays referenced while
     * the view is detached.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) :
            ViewCommand<IOpenConnectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showError(error)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) :
            ViewCommand<IOpenConnectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
            ViewCommand<IOpenConnectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
            ViewCommand<IOpenConnectScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading, this variant runs once and is not replayed, so a recreated view does not
     * show the loading state again because of it.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand :
            ViewCommand<IOpenConnectScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
            ViewCommand<IOpenConnectScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate AddToEndSingle classes and both stay queued.
     * Example: show, hide, then show again leaves the queue as hide, show, so a reattached view
     * ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
            ViewCommand<IOpenConnectScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showLoading()
        }
    }

    /**
     * A matching showLoading stays queued alongside this command; the later of the two in the
     * queue decides the replayed state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
            ViewCommand<IOpenConnectScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy never stores the command. When no view is attached the event is dropped, and it
     * is never replayed to a view that attaches later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
            ViewCommand<IOpenConnectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * The value is passed with the event unchanged; like the single-argument overload it is lost
     * when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
            ViewCommand<IOpenConnectScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
            ViewCommand<IOpenConnectScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * The URL string goes to the view unchecked. OneExecution opens it once, at the next attach if
     * the view is detached.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
            ViewCommand<IOpenConnectScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
            ViewCommand<IOpenConnectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This overload also carries a toast message resource id; it shares the "copyToClipboard" tag
     * with the two-argument form but is delivered separately.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
            ViewCommand<IOpenConnectScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command holds the same Intent array, not a copy, until delivery; changing its elements
     * before a pending replay changes what is started.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
            ViewCommand<IOpenConnectScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
            ViewCommand<IOpenConnectScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (currentView in views) {
            currentView.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest colour, so a view that attaches or reattaches gets the
     * last value set.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
            ViewCommand<IOpenConnectScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IOpenConnectScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
