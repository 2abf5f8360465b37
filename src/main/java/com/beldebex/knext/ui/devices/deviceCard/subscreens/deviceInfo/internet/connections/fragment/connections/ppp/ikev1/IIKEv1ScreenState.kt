/*
 * Queues IKEv1 screen calls for the Moxy presenter layer and forwards them to views. Each override
 * wraps its arguments in a matching inner ViewCommand and passes it to mViewCommands.beforeApply
 * so the command's strategy can record it. It then calls the same method on every attached view,
 * and only after that calls afterApply. Each command class names its tag and strategy, and its
 * apply repeats the original call on the view it is given, which lets the state replay stored
 * commands on a view that attaches later. The strategies match the interface's annotations, with
 * OneExecutionStateStrategy for the inherited base-screen methods.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Implements IIKEv1Screen so a presenter can call this object in place of a real view; mViews and
 * mViewCommands come from MvpViewState.
 */
class `IIKEv1Screen$$State` : MvpViewState<IIKEv1Screen>(), IIKEv1Screen {

    /**
     * Every forwarding method keeps this order. beforeApply runs first, so the command is recorded
     * even when no view is attached. With no views the method returns before afterApply, so a
     * one-execution command stays queued and is delivered when a view next attaches. With views
     * present each gets the call, and afterApply then lets the strategy drop the delivered
     * command. Example: setActiveState(true) sent while detached is held and reaches the view on
     * reattach, but a further attach after that delivery does not see it again.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Several views may share this state; each receives the same arguments in iteration order.
        for (view in mViews) {
            view.setActiveState(active)
        }
        mViewCommands.afterApply(command)
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setForInternetState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other plain field setters, this uses one-execution delivery, so the value is not
     * replayed to a view that reattaches after receiving it; the view must keep it or the
     * presenter must send it again.
     */
    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setConnectionName(connectionName)
        }
        mViewCommands.afterApply(command)
    }

    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setServerAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setUsername(username)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The password stays inside the queued SetPasswordCommand until a view receives it, so it
     * remains in memory for as long as no view is attached.
     */
    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPassword(password)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The same holding rule as for setPassword applies to the secret key.
     */
    override fun setSecretKey(secretKey: String) {
        val command = SetSecretKeyCommand(secretKey)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSecretKey(secretKey)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the neighbouring setters, the command built here uses AddToEndSingleTagStrategy,
     * matching the interface annotation, so that strategy, not one-time delivery, governs repeats
     * and later-attached views.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSchedule(schedule)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The spelling setTcpMssSate must match the interface exactly, or this stops being an
     * override.
     */
    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTcpMssSate(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both the option list and the selected index are captured and passed on as given; nothing
     * here checks the index against the list size.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showScheduleDialog(schedules, selected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the DeviceModel object it is given, so changes made to that object before
     * delivery are seen by the view.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Goes through AddToEndSingleTagStrategy rather than the one-execution default, matching the
     * interface annotation.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.registerDataChangeListeners()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide build commands that share the tag DeleteInterfaceAlert, so the tag-based
     * strategy can treat them as one slot. The tag is set in the command classes below, not here.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDeleteInterfaceAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Forwards to each view even though the interface gives this method an empty default body, so
     * only views that override it react.
     */
    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideDeleteInterfaceAlert()
        }
        mViewCommands.afterApply(command)
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setStatVisibility and setStat use separate tags, so showing the statistics block and filling
     * in its rx and tx text are tracked as independent commands.
     */
    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStatVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * rx and tx arrive as ready-made strings; no parsing or formatting happens here.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStat(rx, tx)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The unsaved-data alert uses the tag strategy instead of one-time delivery, matching the
     * interface.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDataNotSavedAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * From here on the methods come from INewBaseFragmentWithSaveButtonScreen and its parents; all
     * of their commands use OneExecutionStateStrategy.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onDataChanged()
        }
        mViewCommands.afterApply(command)
    }

    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.resetDataChangeState()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A close sent while no view is attached stays queued and runs as soon as a view attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own command class, ShowErrorCommand through
     * ShowError3Command, but all pass the tag showError, so the tag alone does not tell them
     * apart.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The showToast, logEvent and copyToClipboard overloads follow the same pattern: numbered
     * command classes with one shared tag per method name.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate one-execution commands. If both are queued while
     * detached, both are delivered in call order on attach, so the last call decides the final
     * state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Analytics events go through the state like UI calls, so an event logged while detached is
     * sent once a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A URL sent while no view is attached waits in the queue and opens on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Intent array is stored as the same array object, so edits made to it before delivery
     * reach the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class below holds the arguments of one call. The first constructor argument is
     * the tag and the second is the strategy class that mViewCommands consults.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IIKEv1Screen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IIKEv1Screen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.startActivities(intents)
        }
    }

    /**
     * The numeric suffix separates this three-argument overload from CopyToClipboardCommand; both
     * carry the tag copyToClipboard.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IIKEv1Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IIKEv1Screen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IIKEv1Screen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.openUrl(url)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<IIKEv1Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
        ViewCommand<IIKEv1Screen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<IIKEv1Screen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<IIKEv1Screen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IIKEv1Screen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IIKEv1Screen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IIKEv1Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IIKEv1Screen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showToast(resId)
        }
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command :
        ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IIKEv1Screen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showError(message)
        }
    }

    inner class CloseCommand :
        ViewCommand<IIKEv1Screen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.close()
        }
    }

    inner class ResetDataChangeStateCommand :
        ViewCommand<IIKEv1Screen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand :
        ViewCommand<IIKEv1Screen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.onDataChanged()
        }
    }

    /**
     * From here the command classes match the screen's own methods. The tag and strategy written
     * here are what the state actually uses, so a changed annotation on IIKEv1Screen has to be
     * repeated in the matching class.
     */
    inner class ShowDataNotSavedAlertCommand :
        ViewCommand<IIKEv1Screen>("showDataNotSavedAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showDataNotSavedAlert()
        }
    }

    inner class SetStatCommand(val rx: String, val tx: String) :
        ViewCommand<IIKEv1Screen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setStat(rx, tx)
        }
    }

    inner class SetStatVisibilityCommand(val visible: Boolean) :
        ViewCommand<IIKEv1Screen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setStatVisibility(visible)
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand(val visible: Boolean) :
        ViewCommand<IIKEv1Screen>("setDeleteInterfaceBtnVisibility",
            AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    /**
     * Uses the tag DeleteInterfaceAlert rather than its method name, the same tag as
     * ShowDeleteInterfaceAlertCommand, as the tag attribute on the interface requires.
     */
    inner class HideDeleteInterfaceAlertCommand :
        ViewCommand<IIKEv1Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.hideDeleteInterfaceAlert()
        }
    }

    inner class ShowDeleteInterfaceAlertCommand :
        ViewCommand<IIKEv1Screen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showDeleteInterfaceAlert()
        }
    }

    inner class RegisterDataChangeListenersCommand :
        ViewCommand<IIKEv1Screen>("registerDataChangeListeners",
            AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.registerDataChangeListeners()
        }
    }

    inner class OpenScheduleEditorCommand(
        val deviceModel: DeviceModel,
        val currentSchedule: String
    ) : ViewCommand<IIKEv1Screen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * The list is kept by reference together with the index.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) :
        ViewCommand<IIKEv1Screen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.showScheduleDialog(schedules, selected)
        }
    }

    /**
     * One-execution, unlike SetScheduleCommand below, because setTcpMssSate has no strategy
     * annotation of its own.
     */
    inner class SetTcpMssSateCommand(val enabled: Boolean) :
        ViewCommand<IIKEv1Screen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setTcpMssSate(enabled)
        }
    }

    inner class SetScheduleCommand(val schedule: String) :
        ViewCommand<IIKEv1Screen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setSchedule(schedule)
        }
    }

    /**
     * Holds the secret key as a plain String field for as long as the command sits in the queue.
     */
    inner class SetSecretKeyCommand(val secretKey: String) :
        ViewCommand<IIKEv1Screen>("setSecretKey", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setSecretKey(secretKey)
        }
    }

    inner class SetPasswordCommand(val password: String) :
        ViewCommand<IIKEv1Screen>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setPassword(password)
        }
    }

    inner class SetUsernameCommand(val username: String) :
        ViewCommand<IIKEv1Screen>("setUsername", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setUsername(username)
        }
    }

    inner class SetServerAddressCommand(val address: String) :
        ViewCommand<IIKEv1Screen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setServerAddress(address)
        }
    }

    inner class SetConnectionNameCommand(val connectionName: String) :
        ViewCommand<IIKEv1Screen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setConnectionName(connectionName)
        }
    }

    inner class SetForInternetStateCommand(val enabled: Boolean) :
        ViewCommand<IIKEv1Screen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setForInternetState(enabled)
        }
    }

    /**
     * apply replays a queued setActiveState on a view that attaches after the call, reusing the
     * captured Boolean.
     */
    inner class SetActiveStateCommand(val active: Boolean) :
        ViewCommand<IIKEv1Screen>("setActiveState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIKEv1Screen) {
            view.setActiveState(active)
        }
    }

}
