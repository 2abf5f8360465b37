/*
 * Records each call made on the SSTP screen as a command object and forwards it to every attached
 * view, so a presenter can drive the screen whether or not a view is attached. Each method follows
 * the same steps. It builds its matching inner command and passes it to mViewCommands.beforeApply
 * so the queue's strategy can store it. It then calls the same method on each view in mViews and
 * finally calls afterApply. With no view attached the method returns before afterApply, so the
 * command stays queued and its apply replays it when a view attaches. The strategy class given to
 * each command mirrors the annotation on the matching ISstpScreen method.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel

/**
 * Implements ISstpScreen itself, so a presenter holding this object calls screen methods directly.
 * mViewCommands and mViews come from MvpViewState.
 */
class `ISstpScreen$$State`: MvpViewState<ISstpScreen>(), ISstpScreen {
    /**
     * setListeners, setUsers, setSelectIFace and setUrl use AddToEndSingleStrategy. The queue
     * keeps only the latest command of each of these classes, so a newly attached view receives
     * each of these four calls once, with its latest values.
     */
    inner class SetListenersCommand: ViewCommand<ISstpScreen>("setListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setListeners()
        }
    }

    /**
     * Every method below has the same four steps: create the command, let the strategy queue it,
     * deliver it to live views, then let the strategy finish with it.
     */
    override fun setListeners() {
        val command: ViewCommand<ISstpScreen> = SetListenersCommand()
        // beforeApply runs before the view check, so the command is recorded even while nothing is
        // attached. Calling it after the early return would lose every call made while the screen
        // is detached.
        mViewCommands.beforeApply(command)

        // With no views, the method returns without calling afterApply, so the command remains in
        // the queue for replay instead of being finalised now.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views are called directly here. The command's apply method is what the queue
        // uses when it replays the call to a view that attaches later.
        for (screen in mViews) {
            screen.setListeners()
        }

        // For AddToEndSingleStrategy, afterApply leaves the command queued, so a later attach
        // still restores it. A second setListeners call replaces the first instead of adding
        // another entry.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference it was given, not a copy, together with the flag. A replay
     * therefore passes the same list object to the view.
     */
    inner class SetUsersCommand(val users: List<UserModel>?, val addressVisible: Boolean): ViewCommand<ISstpScreen>("setUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setUsers(users, addressVisible)
        }
    }

    /**
     * Example: setUsers(a, true) followed by setUsers(b, false) while detached leaves only the
     * second command queued. The view attaches with list b and the flag false.
     */
    override fun setUsers(users: List<UserModel>?, addressVisible: Boolean) {
        val command: ViewCommand<ISstpScreen> = SetUsersCommand(users, addressVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setUsers(users, addressVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * value may be null and is passed through unchanged. The command does not read or check it.
     */
    inner class SetSelectIFaceCommand(val value: String?): ViewCommand<ISstpScreen>("setSelectIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setSelectIFace(value)
        }
    }

    /**
     * As with setUrl, only the last selected value survives in the queue, because the strategy
     * removes older SetSelectIFaceCommand entries when a new one arrives.
     */
    override fun setSelectIFace(value: String?) {
        val command: ViewCommand<ISstpScreen> = SetSelectIFaceCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setSelectIFace(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * address is nullable and is forwarded as given, both on direct delivery and on replay.
     */
    inner class SetUrlCommand(val address: String?): ViewCommand<ISstpScreen>("setUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setUrl(address)
        }
    }

    override fun setUrl(address: String?) {
        val command: ViewCommand<ISstpScreen> = SetUrlCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setUrl(address)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * From here on every command uses OneExecutionStateStrategy. The command stays queued until it
     * has been delivered, and afterApply then removes it, so a dialog or navigation is not
     * repeated each time a view reattaches.
     */
    inner class ShowSelectIFaceDialogCommand(val items: List<String>?, val selectedItem: Int): ViewCommand<ISstpScreen>("showSelectIFaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showSelectIFaceDialog(items, selectedItem)
        }
    }

    /**
     * If called while detached, the dialog is shown once when a view attaches. selectedItem is
     * passed as given, with no check against the size of items.
     */
    override fun showSelectIFaceDialog(items: List<String>?, selectedItem: Int) {
        val command: ViewCommand<ISstpScreen> = ShowSelectIFaceDialogCommand(items, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showSelectIFaceDialog(items, selectedItem)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This strategy never drops earlier entries, so two editUserAddress calls made while detached
     * are both replayed, in call order.
     */
    inner class EditUserAddressCommand(val user: UserModel?): ViewCommand<ISstpScreen>("editUserAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.editUserAddress(user)
        }
    }

    override fun editUserAddress(user: UserModel?) {
        val command: ViewCommand<ISstpScreen> = EditUserAddressCommand(user)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.editUserAddress(user)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike setUrl, setPoolSize leaves the queue once a view has received it. A view that
     * attaches afterwards does not get the pool size back from this state.
     */
    inner class SetPoolSizeCommand(val size: String?): ViewCommand<ISstpScreen>("setPoolSize", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setPoolSize(size)
        }
    }

    override fun setPoolSize(size: String?) {
        val command: ViewCommand<ISstpScreen> = SetPoolSizeCommand(size)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPoolSize(size)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setPoolStartIp behaves the same way as setPoolSize: it is delivered once and then removed
     * from the queue, not kept as lasting state.
     */
    inner class SetPoolStartIpCommand(val address: String?): ViewCommand<ISstpScreen>("setPoolStartIp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setPoolStartIp(address)
        }
    }

    override fun setPoolStartIp(address: String?) {
        val command: ViewCommand<ISstpScreen> = SetPoolStartIpCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setPoolStartIp(address)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The flag is captured at call time. setClientNatEnabled(true) then setClientNatEnabled(false)
     * while detached replays both in order, ending with false.
     */
    inner class SetClientNatEnabledCommand(val enabled: Boolean): ViewCommand<ISstpScreen>("setClientNatEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setClientNatEnabled(enabled)
        }
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        val command: ViewCommand<ISstpScreen> = SetClientNatEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setClientNatEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setMultiLoginEnabled queues one entry per call, like setClientNatEnabled; repeated calls are
     * not merged.
     */
    inner class SetMultiLoginEnabledCommand(val enabled: Boolean): ViewCommand<ISstpScreen>("setMultiLoginEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setMultiLoginEnabled(enabled)
        }
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        val command: ViewCommand<ISstpScreen> = SetMultiLoginEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setMultiLoginEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * deviceModel may be null and is forwarded as is. The activity launch runs once per call,
     * including a call replayed after attach.
     */
    inner class StartUsersActivityCommand(val deviceModel: DeviceModel?): ViewCommand<ISstpScreen>("startUsersActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.startUsersActivity(deviceModel)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel?) {
        val command: ViewCommand<ISstpScreen> = StartUsersActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.startUsersActivity(deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setActiveEnabled and setActive are separate commands with separate flags. Queueing one never
     * removes or replaces the other.
     */
    inner class SetActiveEnabledCommand(val enabled: Boolean): ViewCommand<ISstpScreen>("setActiveEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setActiveEnabled(enabled)
        }
    }

    override fun setActiveEnabled(enabled: Boolean) {
        val command: ViewCommand<ISstpScreen> = SetActiveEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setActiveEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetActiveCommand(val enabled: Boolean): ViewCommand<ISstpScreen>("setActive", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.setActive(enabled)
        }
    }

    override fun setActive(enabled: Boolean) {
        val command: ViewCommand<ISstpScreen> = SetActiveCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.setActive(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onDataChanged and resetDataChangeState carry no data. If both are called while detached,
     * both replay in call order rather than cancelling each other.
     */
    inner class OnDataChangedCommand: ViewCommand<ISstpScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command: ViewCommand<ISstpScreen> = OnDataChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.onDataChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * resetDataChangeState follows the same one-shot rule. It is kept only until some view has
     * received it.
     */
    inner class ResetDataChangeStateCommand: ViewCommand<ISstpScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.resetDataChangeState()
        }
    }

    override fun resetDataChangeState() {
        val command: ViewCommand<ISstpScreen> = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.resetDataChangeState()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close is one-shot. If it is called while detached, the view receives it once when it next
     * attaches.
     */
    inner class CloseCommand: ViewCommand<ISstpScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.close()
        }
    }

    override fun close() {
        val command: ViewCommand<ISstpScreen> = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The showError overloads are inherited from the base screen interface and share the tag
     * "showError". They are separate command classes, and under this strategy the tag plays no
     * part in queueing.
     */
    inner class ShowErrorCommand(val message: String?): ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command: ViewCommand<ISstpScreen> = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * resourceId is sent as a plain Int. Nothing here checks that it refers to an existing
     * resource.
     */
    inner class ShowError1Command(val resourceId: Int): ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command: ViewCommand<ISstpScreen> = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument showError still goes through the queue like the other overloads, so it is
     * not lost while detached.
     */
    inner class ShowError2Command: ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val command: ViewCommand<ISstpScreen> = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Throwable reference, so the same error object reaches the view even when replay is
     * delayed.
     */
    inner class ShowError3Command(val error: Throwable?): ViewCommand<ISstpScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable?) {
        val command: ViewCommand<ISstpScreen> = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads also share one tag, "showToast". ShowToastCommand carries a
     * resource id, and ShowToast1Command carries a nullable string.
     */
    inner class ShowToastCommand(val resId: Int): ViewCommand<ISstpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command: ViewCommand<ISstpScreen> = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String?): ViewCommand<ISstpScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String?) {
        val command: ViewCommand<ISstpScreen> = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway, showLoading and hideLoading are all one-shot. If showLoading and
     * hideLoading both happen while detached, both replay in that order.
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<ISstpScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command: ViewCommand<ISstpScreen> = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * title may be null and is forwarded unchanged.
     */
    inner class ShowTitleCommand(val title: String?): ViewCommand<ISstpScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String?) {
        val command: ViewCommand<ISstpScreen> = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each showLoading call adds its own queue entry, so several calls made while detached replay
     * as several calls.
     */
    inner class ShowLoadingCommand: ViewCommand<ISstpScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val command: ViewCommand<ISstpScreen> = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideLoading does not remove a pending ShowLoadingCommand from the queue. Both stay until
     * they have been delivered.
     */
    inner class HideLoadingCommand: ViewCommand<ISstpScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val command: ViewCommand<ISstpScreen> = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * event is non-null, unlike most parameters here, so a null is rejected at the call in Kotlin
     * before anything is queued.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<ISstpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command: ViewCommand<ISstpScreen> = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * LogEvent1Command pairs the event with an Int value. It shares the "logEvent" tag with
     * LogEventCommand but is a distinct class.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<ISstpScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command: ViewCommand<ISstpScreen> = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * url may be null and is forwarded unchanged to each view.
     */
    inner class OpenUrlCommand(val url: String?): ViewCommand<ISstpScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String?) {
        val command: ViewCommand<ISstpScreen> = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Two copyToClipboard overloads exist. This one passes only the label and text.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?): ViewCommand<ISstpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command: ViewCommand<ISstpScreen> = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload adds toastMessageId. All three values are captured at call time and replayed
     * together.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int): ViewCommand<ISstpScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command: ViewCommand<ISstpScreen> = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Intent array reference it was given. A null array is passed through as is.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>?): ViewCommand<ISstpScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>?) {
        val command: ViewCommand<ISstpScreen> = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * startActivity runs once per call, even when it is replayed to a view that attaches later.
     */
    inner class StartActivityCommand(val intent: Intent?): ViewCommand<ISstpScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ISstpScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent?) {
        val command: ViewCommand<ISstpScreen> = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (screen in mViews) {
            screen.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

}
