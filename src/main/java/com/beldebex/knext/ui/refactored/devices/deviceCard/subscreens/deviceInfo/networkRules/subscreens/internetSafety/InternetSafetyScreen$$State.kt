/*
 * Records every call a presenter makes on InternetSafetyScreen and forwards each one to the views
 * that are attached at that moment. Each override wraps its arguments in a matching inner
 * ViewCommand and queues it through beforeApply. If a view is attached, it then calls the same
 * method on each view and finishes with afterApply. The strategy a command names decides what
 * stays queued: AddToEndSingle keeps the newest command per tag, OneExecutionState keeps a command
 * until it has run once, and Skip never stores it. A view that attaches later receives the queued
 * commands in queue order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Each override follows the same steps, and a method's replay behaviour is set by its command's
 * strategy class, not by the method body. The presenter sees only the InternetSafetyScreen
 * interface and cannot tell whether a view is attached.
 */
class `InternetSafetyScreen$$State`: MvpViewState<InternetSafetyScreen>(), InternetSafetyScreen {
    /**
     * Example with no view attached: setServiceName("A") then setServiceName("B") leaves only the
     * "B" command in the queue. Both carry the tag "setServiceName", so AddToEndSingle drops the
     * older one, and a view that attaches afterwards is shown "B" only.
     */
    override fun setServiceName(serviceName: String) {
        val command = SetServiceNameCommand(serviceName)
        // The command is queued before the view check, so calls made while the screen is detached
        // are not lost. Moving this below the early return would leave a reattached view without
        // the state that was set in the meantime.
        viewCommands.beforeApply(command)
        // With no view, the method returns before afterApply. A one-shot command is therefore not
        // removed yet and runs on the next view to attach.
        if (hasNotView()) return

        // Every attached view gets the direct call with the same argument objects.
        views.forEach { it.setServiceName(serviceName) }
        // afterApply lets the strategy act once the call has reached the views; under
        // AddToEndSingle the command stays queued for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * Selector dialogs use OneExecutionState, so the command leaves the queue after it has reached
     * a view once and reattaching does not open the selector again. The name list and selection
     * index are passed through untouched.
     */
    override fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int) {
        val command = ShowServiceSelectorCommand(serviceNames, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showServiceSelector(serviceNames, selection) }
        viewCommands.afterApply(command)
    }

    override fun setProfileName(profileName: String) {
        val command = SetProfileNameCommand(profileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setProfileName(profileName) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot rule as the service selector, while setProfileName above is lasting
     * state that is replayed on every attach.
     */
    override fun showProfileSelector(profileNames: ArrayList<String>, selection: Int) {
        val command = ShowProfileSelectorCommand(profileNames, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProfileSelector(profileNames, selection) }
        viewCommands.afterApply(command)
    }

    /**
     * Each visibility flag has its own tag, so the queue holds at most one command per flag and a
     * replay restores the last value given. For example, true then false for auth data replays
     * only false.
     */
    override fun setAuthDataVisibility(visible: Boolean) {
        val command = SetAuthDataVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setAuthDataVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setProfilesVisibility(visible: Boolean) {
        val command = SetProfilesVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setProfilesVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setServiceUrlButtonVisibility(visible: Boolean) {
        val command = SetServiceUrlButtonVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setServiceUrlButtonVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the very list instance passed in, not a copy. Changes made to that list
     * after this call are what a later replay shows.
     */
    override fun setDnsList(dnsList: ArrayList<NameServerModel>) {
        val command = SetDnsListCommand(dnsList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDnsList(dnsList) }
        viewCommands.afterApply(command)
    }

    /**
     * Opening a URL runs once. With no view attached, it waits in the queue, opens on the next
     * attach, and is then removed.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Field errors are lasting state: the newest login error resource id is kept and replayed,
     * replacing any earlier login error.
     */
    override fun showLoginError(resId: Int) {
        val command = ShowLoginErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoginError(resId) }
        viewCommands.afterApply(command)
    }

    override fun showPswError(resId: Int) {
        val command = ShowPswErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPswError(resId) }
        viewCommands.afterApply(command)
    }

    override fun showProfileLoadError(resId: Int) {
        val command = ShowProfileLoadErrorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProfileLoadError(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * clearErrors has its own tag, so it does not remove queued error commands, and replay runs
     * them in queue order. After showLoginError(x) then clearErrors(), the queue is x then clear.
     * A later showLoginError(y) drops x and appends y, so the replay clears first and y stays
     * visible.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.clearErrors() }
        viewCommands.afterApply(command)
    }

    /**
     * Login, password and tariff travel together in one command, so a replay restores all three
     * from the latest call.
     */
    override fun setAccountData(login: String, psw: String, tariff: String) {
        val command = SetAccountDataCommand(login, psw, tariff)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setAccountData(login, psw, tariff) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last lock state survives in the queue.
     */
    override fun setAuthorityLockState(isLocked: Boolean) {
        val command = SetAuthorityLockStateCommand(isLocked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setAuthorityLockState(isLocked) }
        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and setUnchangedDataStatus have different tags, so both can sit in the queue.
     * Whichever was called last sits at the end and is applied last on replay.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.onDataChanged() }
        viewCommands.afterApply(command)
    }

    override fun setUnchangedDataStatus() {
        val command = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setUnchangedDataStatus() }
        viewCommands.afterApply(command)
    }

    /**
     * hideData and showData work the same way as a pair. Calling hideData, showData, hideData
     * leaves the queue as showData then hideData, so a reattached view ends hidden.
     */
    override fun hideData() {
        val command = HideDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideData() }
        viewCommands.afterApply(command)
    }

    override fun showData() {
        val command = ShowDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showData() }
        viewCommands.afterApply(command)
    }

    /**
     * DoT visibility and the DoT list use separate tags, so each is replayed from its own last
     * call.
     */
    override fun setDotVisibility(visible: Boolean) {
        val command = SetDotVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDotVisibility(visible) }
        viewCommands.afterApply(command)

    }

    /**
     * As with the DNS list, the stored command refers to the caller's list instance.
     */
    override fun setDotList(list: ArrayList<DotModel>) {
        val command = SetDotListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDotList(list) }
        viewCommands.afterApply(command)
    }

    /**
     * DoH visibility and list mirror the DoT pair, each with its own tag.
     */
    override fun setDohVisibility(visible: Boolean) {
        val command = SetDohVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDohVisibility(visible) }
        viewCommands.afterApply(command)
    }

    override fun setDohList(list: ArrayList<DohModel>) {
        val command = SetDohListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDohList(list) }
        viewCommands.afterApply(command)
    }

    /**
     * The visible flag and text are stored together. A call with visible false replaces an earlier
     * error message in the queue, so the hidden state is what replays.
     */
    override fun showAvailabilityError(visible: Boolean, text: String) {
        val command = ShowAvailabilityErrorCommand(visible, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showAvailabilityError(visible, text) }
        viewCommands.afterApply(command)
    }

    /**
     * Editors are one-shot dialogs. The param may be null and is passed on as is, together with
     * the interface names and selection index.
     */
    override fun showDnsEditor(param: NameServerModel?, iFaceNames: ArrayList<String>, selection: Int) {
        val command = ShowDnsEditorCommand(param, iFaceNames, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDnsEditor(param, iFaceNames, selection) }
        viewCommands.afterApply(command)
    }

    override fun showDotEditor(param: DotModel?, iFaceNames: ArrayList<String>, selection: Int) {
        val command = ShowDotEditorCommand(param, iFaceNames, selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDotEditor(param, iFaceNames, selection) }
        viewCommands.afterApply(command)
    }

    /**
     * The DoH editor carries two choice lists, each with its own selection index, all packed into
     * one command.
     */
    override fun showDohEditor(param: DohModel?,
                               iFaceNames: ArrayList<String>, iFaceNamesSelection: Int,
                               formatNames: ArrayList<String>, formatNamesSelection: Int) {
        val command = ShowDohEditorCommand(param, iFaceNames, iFaceNamesSelection, formatNames, formatNamesSelection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDohEditor(param, iFaceNames, iFaceNamesSelection, formatNames, formatNamesSelection) }
        viewCommands.afterApply(command)
    }

    /**
     * The result intent is lasting state: each newly attached view receives it again, and the
     * latest intent wins.
     */
    override fun setDataToReturn(extra: Intent) {
        val command = SetDataToReturnCommand(extra)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setDataToReturn(extra) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike onDataChanged, onDataSaved is one-shot, so the saved notice is not repeated on
     * reattach.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.onDataSaved() }
        viewCommands.afterApply(command)
    }

    /**
     * close runs once. If no view is attached, it is held and closes the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each build their own command class but share the tag
     * "showError". Because they are one-shot, the shared tag causes no removal, but switching them
     * to AddToEndSingle would let one overload drop another's queued command.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Toast and snackbar messages are one-shot, so they show once and are not repeated after a
     * reattach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, while showLoading below is lasting state, and the two do not
     * share a tag.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    /**
     * The title is lasting state; only the latest one is replayed.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use separate tags, so both may stay queued and their order
     * decides the replayed result. The calls showLoading, hideLoading, showLoading leave
     * hideLoading then showLoading, so the replay ends with the loader shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Analytics events use SkipStrategy, so the queue never holds them. An event logged with no
     * view attached is dropped and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }

    /**
     * Works the same as the overload above with an extra int value; both overloads share the tag
     * "logEvent".
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    /**
     * Clipboard copies run once; the second overload also passes a toast message id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Starting activities is one-shot, and each attached view is handed the same array object.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * The status bar colour is lasting state and is reapplied on every attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command binds a method's arguments to a tag and a strategy class. AddToEndSingle
     * compares the tag string, so renaming a tag changes which earlier commands get replaced.
     * apply calls the same method on the view it receives.
     */
    inner class SetServiceNameCommand(val serviceName: String): ViewCommand<InternetSafetyScreen>("setServiceName", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setServiceName(serviceName) }
    }

    /**
     * OneExecutionState here matches the annotation on showServiceSelector in the interface.
     */
    inner class ShowServiceSelectorCommand(val serviceNames: ArrayList<String>, val selection: Int): ViewCommand<InternetSafetyScreen>("showServiceSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showServiceSelector(serviceNames, selection) }
    }

    inner class SetProfileNameCommand(val profileName: String): ViewCommand<InternetSafetyScreen>("setProfileName", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setProfileName(profileName) }
    }

    inner class ShowProfileSelectorCommand(val profileNames: ArrayList<String>, val selection: Int): ViewCommand<InternetSafetyScreen>("showProfileSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showProfileSelector(profileNames, selection) }
    }

    inner class SetAuthDataVisibilityCommand(val visible: Boolean): ViewCommand<InternetSafetyScreen>("setAuthDataVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setAuthDataVisibility(visible) }
    }

    inner class SetProfilesVisibilityCommand(val visible: Boolean): ViewCommand<InternetSafetyScreen>("setProfilesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setProfilesVisibility(visible) }
    }

    inner class SetServiceUrlButtonVisibilityCommand(val visible: Boolean): ViewCommand<InternetSafetyScreen>("setServiceUrlButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setServiceUrlButtonVisibility(visible) }
    }

    inner class SetDnsListCommand(val dnsList: ArrayList<NameServerModel>): ViewCommand<InternetSafetyScreen>("setDnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDnsList(dnsList) }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<InternetSafetyScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.openUrl(url) }
    }

    inner class ShowLoginErrorCommand(val resId: Int): ViewCommand<InternetSafetyScreen>("showLoginError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showLoginError(resId) }
    }

    inner class ShowPswErrorCommand(val resId: Int): ViewCommand<InternetSafetyScreen>("showPswError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showPswError(resId) }
    }

    inner class ShowProfileLoadErrorCommand(val resId: Int): ViewCommand<InternetSafetyScreen>("showProfileLoadError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showProfileLoadError(resId) }
    }

    /**
     * Commands without arguments still carry a tag, so AddToEndSingle keeps at most one queued
     * copy.
     */
    inner class ClearErrorsCommand: ViewCommand<InternetSafetyScreen>("clearErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.clearErrors() }
    }

    /**
     * The three values are held as plain fields until a newer setAccountData call replaces this
     * command in the queue.
     */
    inner class SetAccountDataCommand(val login: String, val psw: String, val tariff: String): ViewCommand<InternetSafetyScreen>("setAccountData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setAccountData(login, psw, tariff) }
    }

    inner class SetAuthorityLockStateCommand(val isLocked: Boolean): ViewCommand<InternetSafetyScreen>("setAuthorityLockState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setAuthorityLockState(isLocked) }
    }

    inner class OnDataChangedCommand: ViewCommand<InternetSafetyScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.onDataChanged() }
    }

    inner class SetUnchangedDataStatusCommand: ViewCommand<InternetSafetyScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setUnchangedDataStatus() }
    }

    inner class HideDataCommand: ViewCommand<InternetSafetyScreen>("hideData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.hideData() }
    }

    inner class ShowDataCommand: ViewCommand<InternetSafetyScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showData() }
    }

    inner class SetDotVisibilityCommand(val visible: Boolean): ViewCommand<InternetSafetyScreen>("setDotVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDotVisibility(visible) }
    }

    inner class SetDotListCommand(val list: ArrayList<DotModel>): ViewCommand<InternetSafetyScreen>("setDotList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDotList(list) }
    }

    inner class SetDohVisibilityCommand(val visible: Boolean): ViewCommand<InternetSafetyScreen>("setDohVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDohVisibility(visible) }
    }

    inner class SetDohListCommand(val list: ArrayList<DohModel>): ViewCommand<InternetSafetyScreen>("setDohList", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDohList(list) }
    }

    inner class ShowAvailabilityErrorCommand(val visible: Boolean, val text: String): ViewCommand<InternetSafetyScreen>("showAvailabilityError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showAvailabilityError(visible, text) }
    }

    /**
     * The nullable param is stored as is and reaches the view unchanged, null included.
     */
    inner class ShowDnsEditorCommand(val param: NameServerModel?, val iFaceNames: ArrayList<String>, val selection: Int): ViewCommand<InternetSafetyScreen>("showDnsEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showDnsEditor(param, iFaceNames, selection) }
    }

    inner class ShowDotEditorCommand(val param: DotModel?, val iFaceNames: ArrayList<String>, val selection: Int): ViewCommand<InternetSafetyScreen>("showDotEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showDotEditor(param, iFaceNames, selection) }
    }

    inner class ShowDohEditorCommand(val param: DohModel?,
                                     val iFaceNames: ArrayList<String>, val iFaceNamesSelection: Int,
                                     val formatNames: ArrayList<String>, val formatNamesSelection: Int
    ): ViewCommand<InternetSafetyScreen>("showDohEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showDohEditor(param, iFaceNames, iFaceNamesSelection, formatNames, formatNamesSelection) }
    }

    /**
     * Holds the Intent object itself until a newer setDataToReturn replaces this command.
     */
    inner class SetDataToReturnCommand(val extra: Intent): ViewCommand<InternetSafetyScreen>("setDataToReturn", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setDataToReturn(extra) }
    }

    inner class OnDataSavedCommand: ViewCommand<InternetSafetyScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.onDataSaved() }
    }

    inner class CloseCommand: ViewCommand<InternetSafetyScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.close() }
    }

    /**
     * Shares its tag with the three showError commands below.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<InternetSafetyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showError(message) }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<InternetSafetyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showError(resourceId) }
    }

    inner class ShowError2Command: ViewCommand<InternetSafetyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showError() }
    }

    inner class ShowError3Command(val error: Throwable): ViewCommand<InternetSafetyScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showError(error) }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<InternetSafetyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showToast(resId) }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<InternetSafetyScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showToast(msg) }
    }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<InternetSafetyScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showSnackBar(msg) }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<InternetSafetyScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showLoadingAnyway() }
    }

    /**
     * The title and loading commands are AddToEndSingle, while showLoadingAnyway above is
     * one-shot.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<InternetSafetyScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showTitle(title) }
    }

    inner class ShowLoadingCommand: ViewCommand<InternetSafetyScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showLoading() }
    }

    inner class HideLoadingCommand: ViewCommand<InternetSafetyScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.hideLoading() }
    }

    /**
     * Under SkipStrategy, beforeApply and afterApply leave the queue untouched, so this apply is
     * never reached through a replay. The event reaches views only through the direct call in
     * logEvent.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<InternetSafetyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.logEvent(event) }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<InternetSafetyScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.logEvent(event, value) }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<InternetSafetyScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.showInfoDialog(title, info) }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<InternetSafetyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.copyToClipboard(label, copiedText) }
    }

    /**
     * Carries the toast message id alongside the label and the copied text.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<InternetSafetyScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.copyToClipboard(label, copiedText, toastMessageId) }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<InternetSafetyScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.startActivities(intents) }
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<InternetSafetyScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.startActivity(intent) }
    }

    /**
     * The status bar colour stays queued, so every newly attached view sets it.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<InternetSafetyScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStack: InternetSafetyScreen) { viewStack.setStatusBarColor(resId) }
    }
}
