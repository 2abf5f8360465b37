/*
 * Records calls made on the wifi system list screen so they reach views that are attached now or
 * attach later. Each interface method wraps its arguments in a ViewCommand and passes it to
 * mViewCommands.beforeApply. It then calls the same method directly on every view in mViews, and
 * only when at least one view was there does it call afterApply. OneExecutionStateStrategy
 * commands stay queued until one delivery and are then dropped. AddToEndSingleStrategy commands
 * replace the queued command of the same class and stay queued for views that attach later. The
 * queue and the view set are inherited from MvpViewState and shared by every method.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry

/**
 * Implements IWifiSystemScreen itself, so callers use it exactly like a view while real views get
 * the calls either live through mViews or by replay of the queue.
 */
class `IWifiSystemScreen$$State` : MvpViewState<IWifiSystemScreen>(), IWifiSystemScreen {
    inner class ShowTransitionLogCommand(val knownHosts: ArrayList<KnownHostInfo>) : ViewCommand<IWifiSystemScreen>("showTransitionLog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showTransitionLog(knownHosts)
        }
    }
    override fun showTransitionLog(data: ArrayList<KnownHostInfo>) {
        val command = ShowTransitionLogCommand(data)
        // Queueing before delivery is what lets a call made with no view attached survive, since
        // the command waits in mViewCommands and is applied when a view attaches.
        mViewCommands.beforeApply(command)
        // With mViews null or empty nothing is delivered and afterApply is skipped, so the command
        // stays queued for the next attach.
        if (mViews != null && !mViews!!.isEmpty()){
            // Every attached view receives the call, so with two views attached a one-time action
            // runs once in each of them.
            for (mView in mViews!!) {
                mView.showTransitionLog(data)
            }
            // afterApply runs only after live delivery; for OneExecutionStateStrategy it removes
            // the command, so a view attaching afterwards does not see it again.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-time command carrying both device lists together, so the view always gets the controller
     * group and the candidates from the same call.
     */
    inner class ShowDevicesCommand(val controllerWithMembers: List<WifiSystemDeviceEntry>, val candidates: List<WifiSystemDeviceEntry>) : ViewCommand<IWifiSystemScreen>("showDevices", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showDevices(controllerWithMembers, candidates)
        }
    }
    override fun showDevices(controllerWithMembers: List<WifiSystemDeviceEntry>, candidates: List<WifiSystemDeviceEntry>) {
        val command = ShowDevicesCommand(controllerWithMembers, candidates)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showDevices(controllerWithMembers, candidates)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowEulaCommand(val wifiSystemDeviceEntry: WifiSystemDeviceEntry) : ViewCommand<IWifiSystemScreen>("showEula", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showEula(wifiSystemDeviceEntry)
        }
    }
    override fun showEula(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        val command = ShowEulaCommand(wifiSystemDeviceEntry)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showEula(wifiSystemDeviceEntry)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A hideEula issued with no view attached is queued after any still-pending showEula, and both
     * run in call order on the next attach.
     */
    inner class HideEulaCommand : ViewCommand<IWifiSystemScreen>("hideEula", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.hideEula()
        }
    }
    override fun hideEula() {
        val command = HideEulaCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.hideEula()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class UpdateDevicesListCommand : ViewCommand<IWifiSystemScreen>("updateDevicesList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.updateDevicesList()
        }
    }
    override fun updateDevicesList() {
        val command = UpdateDevicesListCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.updateDevicesList()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A close issued while no view is attached is held and applied once to the next view that
     * attaches, then dropped.
     */
    inner class CloseCommand : ViewCommand<IWifiSystemScreen>("close", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.close()
        }
    }
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads share the tag "showError" but each has its own command class,
     * and all four are one-time.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showError(message)
        }
    }
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        // Example: showError("x") with no view attached is queued, shown once when a view
        // attaches, and not shown again on a later attach.
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Wraps the resource-id overload; it is queued separately from the text, no-argument and
     * Throwable variants.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showError(resourceId)
        }
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowError2Command : ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showError()
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the Throwable itself, so a queued error keeps its object alive until it is delivered.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IWifiSystemScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showError(error)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both showToast overloads are one-time, so a toast is never repeated when a view is
     * recreated.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IWifiSystemScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showToast(resId)
        }
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IWifiSystemScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this command is one-time and is not replayed to views that attach after
     * delivery.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IWifiSystemScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showLoadingAnyway()
        }
    }
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IWifiSystemScreen>("showTitle", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showTitle(title)
        }
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept after delivery, and a newer ShowLoadingCommand removes the older one before joining the
     * end of the queue.
     */
    inner class ShowLoadingCommand : ViewCommand<IWifiSystemScreen>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.showLoading()
        }
    }
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Trace: showLoading, hideLoading, showLoading leaves the queue as hide then show, so a newly
     * attached view ends up showing loading.
     */
    inner class HideLoadingCommand : ViewCommand<IWifiSystemScreen>("hideLoading", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.hideLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command is delivered once, like the other one-time commands, so an event is not applied
     * again to a newly attached view.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IWifiSystemScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.logEvent(event)
        }
    }
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike the one-argument logEvent, this command is kept after delivery, and a newer call
     * removes the older one whatever its event. Each attach therefore applies the latest event and
     * value pair again.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IWifiSystemScreen>("logEvent", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.logEvent(event, value)
        }
    }
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-time, so a URL is opened once and not reopened when a view attaches again.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IWifiSystemScreen>("openUrl", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.openUrl(url)
        }
    }
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept after delivery, so each newly attached view copies the latest label and text again, and
     * a later call replaces the earlier queued one.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IWifiSystemScreen>("copyToClipboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is a separate kind from CopyToClipboardCommand, and it is delivered once rather than
     * kept after delivery.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IWifiSystemScreen>("copyToClipboard", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The same Intent array is handed to each attached view, and it is applied once.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IWifiSystemScreen>("startActivities", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IWifiSystemScreen) {
            mvpView.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()){
            for (mView in mViews!!) {
                mView.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-time pattern as StartActivitiesCommand, but for a single Intent.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IWifiSystemScreen>("startActivity", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IWifiSystemScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (mView in mViews!!) {
                mView.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }
}
