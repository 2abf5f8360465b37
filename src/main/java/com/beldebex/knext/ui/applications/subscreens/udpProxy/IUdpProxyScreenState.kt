package com.beldebex.knext.ui.applications.subscreens.udpProxy

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.show.ip.ServiceModel

/**
 * Queues IUdpProxyScreen commands and replays them to views that attach later. Each command's
 * strategy decides whether it stays queued after delivery. Every method follows the same pattern:
 * build the command, queue it, forward it to the attached views, then let the strategy drop or
 * keep it.
 */
class `IUdpProxyScreen$$State`: MvpViewState<IUdpProxyScreen>(), IUdpProxyScreen {
    override fun setListeners() {
       val command = SetListenersCommand()
        // The command must be queued before the view check. Otherwise a call made while no view is
        // attached would be lost.
        mViewCommands.beforeApply(command)

        // With no attached view this returns before afterApply. A one-execution command then stays
        // queued and is delivered when a view attaches. An AddToEndSingle command stays queued
        // either way.
        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setListeners()
        }

        // An AddToEndSingle command stays queued after delivery. So every new view instance gets
        // setListeners once on attach, after any earlier queued commands.
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: a view recreated after delivery does not get this flag again.
     */
    override fun setActive(enabled: Boolean) {
        val command = SetActiveCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setActive(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The dialog is shown once. A view recreated later does not reopen it. selectedItem is passed
     * through unchecked against items.
     */
    override fun showSelectConnectViaInterfaceDialog(items: List<String>?, selectedItem: Int) {
        val command = ShowSelectConnectViaInterfaceDialogCommand(items,selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showSelectConnectViaInterfaceDialog(items,selectedItem)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: a newer value replaces the queued one, and a recreated view gets only the
     * latest.
     */
    override fun setConnectViaInterface(value: String?) {
        val command = SetConnectViaInterfaceCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setConnectViaInterface(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike setConnectViaInterface. A recreated view does not get this value back
     * from here.
     */
    override fun setRenewInterval(value: String?) {
        val command = SetRenewIntervalCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setRenewInterval(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTimeout(value: String?) {
        val command = SetTimeoutCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setTimeout(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed on every attach, while setPort is not. A recreated view can show this description
     * without the port value.
     */
    override fun setDefaultPortDesc(port: String?) {
        val command = SetDefaultPortDescCommand(port)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setDefaultPortDesc(port)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: an earlier queued list is replaced, so only the last one is replayed. Null
     * is queued and forwarded like any other value.
     */
    override fun setBusyPortList(serviceModelList: List<ServiceModel>?) {
        val command = SetBusyPortListCommand(serviceModelList)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setBusyPortList(serviceModelList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: a view attached after delivery does not get this port again.
     */
    override fun setPort(value: String?) {
        val command = SetPortCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.setPort(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All commands inherited from the base screen use OneExecutionStateStrategy. None are replayed
     * to a view that attaches after delivery.
     */
    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<out Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload gets its own command class, CopyToClipboard1Command, so a queued call replays
     * with the toast id. The tag "copyToClipboard" is shared with the other overload.
     */
    override fun copyToClipboard(label: String?,copiedText: String?, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String?,copiedText: String?) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * LogEvent1Command carries the extra value. A call queued with no view attached is logged when
     * a view attaches, not at call time.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String?) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoadingAnywayCommand is separate from ShowLoadingCommand, so a queued call replays the
     * same variant that was called.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads map to ShowError3, ShowError2, ShowError1 and ShowErrorCommand.
     * Each replays the overload that was called, with its own argument.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued like the others. If no view is attached, the reset reaches the next view to attach,
     * in call order relative to onDataChanged.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.resetDataChangeState()
        }

        mViewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews==null || mViews.isEmpty())return

        mViews.forEach {
            it.onDataChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments from call time. A replay passes those same values, not
     * values read at replay time.
     */
    inner class StartActivityCommand(val intent: Intent?):ViewCommand<IUdpProxyScreen>("startActivity",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>?):ViewCommand<IUdpProxyScreen>("startActivities",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * The tag matches CopyToClipboardCommand's tag. The class, not the tag, decides which overload
     * apply calls.
     */
    inner class CopyToClipboard1Command(val label: String?,val copiedText: String?,val toastMessageId: Int):ViewCommand<IUdpProxyScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String?,val copiedText: String?):ViewCommand<IUdpProxyScreen>("copyToClipboard",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String?):ViewCommand<IUdpProxyScreen>("openUrl",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.openUrl(url)
        }
    }

    /**
     * The tag is shared with LogEventCommand. apply calls the two-argument logEvent.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT?,val value: Int):ViewCommand<IUdpProxyScreen>("logEvent",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT?):ViewCommand<IUdpProxyScreen>("logEvent",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand:ViewCommand<IUdpProxyScreen>("hideLoading",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand:ViewCommand<IUdpProxyScreen>("showLoading",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String?):ViewCommand<IUdpProxyScreen>("showTitle",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand:ViewCommand<IUdpProxyScreen>("showLoadingAnyway",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String?):ViewCommand<IUdpProxyScreen>("showToast",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int):ViewCommand<IUdpProxyScreen>("showToast",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showToast(resId)
        }
    }

    /**
     * All four showError command classes share the "showError" tag and OneExecutionStateStrategy.
     * Only the class picks the overload.
     */
    inner class ShowError3Command(val error: Throwable?):ViewCommand<IUdpProxyScreen>("showError",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showError(error)
        }
    }

    inner class ShowError2Command:ViewCommand<IUdpProxyScreen>("showError",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int):ViewCommand<IUdpProxyScreen>("showError",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String?):ViewCommand<IUdpProxyScreen>("showError",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showError(message)
        }
    }

    inner class CloseCommand:ViewCommand<IUdpProxyScreen>("close",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.close()
        }
    }

    inner class ResetDataChangeStateCommand:ViewCommand<IUdpProxyScreen>("resetDataChangeState",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.resetDataChangeState()
        }
    }

    inner class OnDataChangedCommand:ViewCommand<IUdpProxyScreen>("onDataChanged",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.onDataChanged()
        }
    }

    /**
     * AddToEndSingle keeps one queued instance. Repeated setListeners calls never pile up, yet
     * each new view still receives it once.
     */
    inner class SetListenersCommand:ViewCommand<IUdpProxyScreen>("setListeners",
            AddToEndSingleStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setListeners()
        }
    }

    /**
     * The strategy matches the interface's default, so the dialog command is removed after it
     * reaches a view.
     */
    inner class ShowSelectConnectViaInterfaceDialogCommand(val items: List<String>?,val selectedItem: Int):ViewCommand<IUdpProxyScreen>("showSelectConnectViaInterfaceDialog",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.showSelectConnectViaInterfaceDialog(items, selectedItem)
        }
    }

    /**
     * This strategy must stay in step with the annotation on
     * IUdpProxyScreen.setConnectViaInterface. This class, not the annotation, is what runs.
     */
    inner class SetConnectViaInterfaceCommand(val value: String?):ViewCommand<IUdpProxyScreen>("setConnectViaInterface",
            AddToEndSingleStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setConnectViaInterface(value)
        }
    }

    /**
     * OneExecutionStateStrategy comes from the interface-level default, since setRenewInterval has
     * no annotation of its own.
     */
    inner class SetRenewIntervalCommand(val value: String?):ViewCommand<IUdpProxyScreen>("setRenewInterval",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setRenewInterval(value)
        }
    }

    inner class SetTimeoutCommand(val value: String?):ViewCommand<IUdpProxyScreen>("setTimeout",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setTimeout(value)
        }
    }

    /**
     * AddToEndSingle here must match the annotation on setDefaultPortDesc in IUdpProxyScreen.
     */
    inner class SetDefaultPortDescCommand(val port: String?):ViewCommand<IUdpProxyScreen>("setDefaultPortDesc",
            AddToEndSingleStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setDefaultPortDesc(port)
        }
    }

    /**
     * Holds the list reference given at call time. Whatever that list holds at replay is what the
     * view receives.
     */
    inner class SetBusyPortListCommand(val serviceModelList: List<ServiceModel>?):ViewCommand<IUdpProxyScreen>("setBusyPortList",
            AddToEndSingleStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setBusyPortList(serviceModelList)
        }
    }

    /**
     * One-execution, matching the interface default for setPort.
     */
    inner class SetPortCommand(val value: String?):ViewCommand<IUdpProxyScreen>("setPort",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setPort(value)
        }
    }

    /**
     * The Boolean is captured by value, so a queued command replays the flag as it was at call
     * time.
     */
    inner class SetActiveCommand(val enabled: Boolean):ViewCommand<IUdpProxyScreen>("setActive",
            OneExecutionStateStrategy::class.java){
        override fun apply(view: IUdpProxyScreen) {
            view.setActive(enabled)
        }
    }

}
