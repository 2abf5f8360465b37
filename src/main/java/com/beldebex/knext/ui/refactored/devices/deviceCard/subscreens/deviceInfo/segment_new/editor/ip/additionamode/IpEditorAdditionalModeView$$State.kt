/*
 * Records each call on IpEditorAdditionalModeView as a Moxy ViewCommand and forwards it to the
 * attached views, so a view that attaches later is brought up to date from the stored queue. Every
 * method runs the same steps: build the command, let viewCommands.beforeApply place it by its
 * strategy, return if no view is attached, call the same method on each attached view, then let
 * afterApply drop one-shot commands. Field values, errors, progress and title keep only their
 * newest command per tag; dialogs, alerts, navigation and messages run once; analytics calls are
 * never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState for the attached-view set and command queue, and implements the view
 * interface itself, so a presenter can call it as its view whether or not a real screen is
 * attached.
 */
class `IpEditorAdditionalModeView$$State`: MvpViewState<IpEditorAdditionalModeView>(), IpEditorAdditionalModeView {

    /**
     * beforeApply runs before the attachment check, so the command is queued even with no view;
     * under AddToEndSingleStrategy the earlier showProgress command is removed first, so after
     * showProgress(true) then showProgress(false) only false is replayed to a view that attaches.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        viewCommands.beforeApply(command)
        // Returning here skips the dispatch and afterApply, leaving the queue exactly as
        // beforeApply arranged it.
        if (hasNotView()) return
        for (view in views) { view.showProgress(isNeedShow) }
        // For AddToEndSingleStrategy afterApply leaves the command queued, which is what lets a
        // re-created view be restored to the current progress state.
        viewCommands.afterApply(command)
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.onDataChanged() }
        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and resetDataChangedAfterSave use different tags, so both can stay queued and
     * their order sets the replayed state: change then reset replays reset last, while a later
     * change moves its command behind the reset.
     */
    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.resetDataChangedAfterSave() }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the IpConfiguration reference, so every view that replays it, now or
     * after attaching later, receives that same object.
     */
    override fun showIpConfigurationMode(ipConfiguration: IpConfiguration) {
        val command = ShowIpConfigurationModeCommand(ipConfiguration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showIpConfigurationMode(ipConfiguration) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if called while detached the dialog waits and opens on the next attach, and once
     * delivered it is removed, so a later re-attach does not reopen it.
     */
    override fun showChooseIpConfigurationDialog(options: List<String>, preselected: Int) {
        val command = ShowChooseIpConfigurationDialogCommand(options, preselected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showChooseIpConfigurationDialog(options, preselected) }
        viewCommands.afterApply(command)
    }

    /**
     * The address value and its error have separate tags, so the newest of each is restored
     * independently; the gateway and DNS fields follow the same pairing.
     */
    override fun showIpAddress(address: String) {
        val command = ShowIpAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showIpAddress(address) }
        viewCommands.afterApply(command)
    }

    /**
     * A null message is queued like any other, so a later null call replaces an earlier error text
     * in the queue instead of being ignored.
     */
    override fun showIpAddressError(message: String?) {
        val command = ShowIpAddressErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showIpAddressError(message) }
        viewCommands.afterApply(command)
    }

    override fun showMask(mask: String) {
        val command = ShowMaskCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showMask(mask) }
        viewCommands.afterApply(command)
    }

    /**
     * The mask list and preselected index are delivered once with the dialog and then dropped from
     * the queue, as for the configuration dialog.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        val command = ShowChooseMaskDialogCommand(masks, preselected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showChooseMaskDialog(masks, preselected) }
        viewCommands.afterApply(command)
    }

    override fun showDefaultGateway(address: String) {
        val command = ShowDefaultGatewayCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDefaultGateway(address) }
        viewCommands.afterApply(command)
    }

    override fun showDefaultGatewayError(message: String?) {
        val command = ShowDefaultGatewayErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDefaultGatewayError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Each DNS slot, 1 to 3, has its own value tag and error tag, giving six independent stored
     * entries that replay side by side.
     */
    override fun showDns1(address: String) {
        val command = ShowDns1Command(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns1(address) }
        viewCommands.afterApply(command)
    }

    override fun showDns1Error(message: String?) {
        val command = ShowDns1ErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns1Error(message) }
        viewCommands.afterApply(command)
    }

    override fun showDns2(address: String) {
        val command = ShowDns2Command(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns2(address) }
        viewCommands.afterApply(command)
    }

    override fun showDns2Error(message: String?) {
        val command = ShowDns2ErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns2Error(message) }
        viewCommands.afterApply(command)
    }

    override fun showDns3(address: String) {
        val command = ShowDns3Command(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns3(address) }
        viewCommands.afterApply(command)
    }

    override fun showDns3Error(message: String?) {
        val command = ShowDns3ErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showDns3Error(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The save alert is one-shot. If no view is attached it waits in the queue and is delivered
     * once to the next view that attaches.
     */
    override fun showSaveAlert() {
        val command = ShowSaveAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showSaveAlert() }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        // With no view attached the close command stays queued because afterApply is never
        // reached, so the next view to attach is closed as soon as it replays the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.close() }
        viewCommands.afterApply(command)
    }

    /**
     * All four showError overloads share the tag showError, but one-shot commands are appended
     * without replacing by tag, so every error raised while detached is delivered once, in call
     * order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    /**
     * The argument-free overload passes no detail to the view; like its siblings it is delivered
     * once.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError() }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by the queued command until a view receives it, since one-shot
     * commands are removed only after delivery.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads share a tag and are one-shot, so toasts raised while detached all
     * appear on the next attach, in the order they were called.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showToast(resId) }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showToast(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * A snackbar queued while detached shows once on attach, placed among queued toasts and errors
     * by call order.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot and tagged apart from showLoading, so it is not kept after
     * delivery and never replaces a stored showLoading or hideLoading.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    /**
     * Title is stored state: the newest title replaces the previous command and is reapplied to
     * every view that attaches.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have separate tags, so both can be queued and the one moved to
     * the end last wins: show, hide, show leaves hide then show and the spinner returns; show then
     * hide leaves it hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so an event logged while no view is attached is lost, and a
     * re-attaching view never logs it a second time.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.logEvent(event) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag logEvent and is likewise not stored; event and value reach only the views
     * attached at call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the other navigation calls, so a queued URL is opened once by the next
     * attaching view and not again on later re-attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share a tag and are one-shot; the three-argument form also
     * passes toastMessageId through unchanged to each view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    /**
     * StartActivitiesCommand keeps a reference to the intents array until delivery, so changing
     * the array after this call can change what a late-attaching view starts.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    /**
     * The newest status bar colour resource id replaces the previous stored command and is
     * reapplied on each attach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * The first ViewCommand argument is the tag that AddToEndSingleStrategy uses to find and
     * remove the earlier command of the same kind; the second selects the strategy.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<IpEditorAdditionalModeView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showProgress(isNeedShow) } }

    /**
     * An argument-free command still replaces its predecessor by tag, so any number of
     * onDataChanged calls leaves one queued entry.
     */
    inner class OnDataChangedCommand: ViewCommand<IpEditorAdditionalModeView>(
        "onDataChanged", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.onDataChanged() } }

    inner class ResetDataChangedAfterSaveCommand: ViewCommand<IpEditorAdditionalModeView>(
        "resetDataChangedAfterSave", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.resetDataChangedAfterSave() } }

    /**
     * apply calls the target view directly rather than this state object, so replaying a command
     * does not queue it again.
     */
    inner class ShowIpConfigurationModeCommand(val ipConfiguration: IpConfiguration): ViewCommand<IpEditorAdditionalModeView>(
        "showIpConfigurationMode", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showIpConfigurationMode(ipConfiguration) } }

    /**
     * The options list is held by reference in the command until delivery; preselected is passed
     * through unchanged.
     */
    inner class ShowChooseIpConfigurationDialogCommand(val options: List<String>, val preselected: Int): ViewCommand<IpEditorAdditionalModeView>(
        "showChooseIpConfigurationDialog", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showChooseIpConfigurationDialog(options, preselected) } }

    inner class ShowIpAddressCommand(val address: String): ViewCommand<IpEditorAdditionalModeView>(
        "showIpAddress", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showIpAddress(address) } }

    /**
     * The message stays nullable in the stored command, so a replayed error command can hand null
     * to the view.
     */
    inner class ShowIpAddressErrorCommand(val message: String?): ViewCommand<IpEditorAdditionalModeView>(
        "showIpAddressError", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showIpAddressError(message) } }

    inner class ShowMaskCommand(val mask: String): ViewCommand<IpEditorAdditionalModeView>(
        "showMask", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showMask(mask) } }

    inner class ShowChooseMaskDialogCommand(val masks: List<String>, val preselected: Int): ViewCommand<IpEditorAdditionalModeView>(
        "showChooseMaskDialog", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showChooseMaskDialog(masks, preselected) } }

    inner class ShowDefaultGatewayCommand(val address: String): ViewCommand<IpEditorAdditionalModeView>(
        "showDefaultGateway", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDefaultGateway(address) } }

    inner class ShowDefaultGatewayErrorCommand(val message: String?): ViewCommand<IpEditorAdditionalModeView>(
        "showDefaultGatewayError", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDefaultGatewayError(message) } }

    inner class ShowDns1Command(val address: String): ViewCommand<IpEditorAdditionalModeView>(
        "showDns1", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns1(address) } }

    inner class ShowDns1ErrorCommand(val message: String?): ViewCommand<IpEditorAdditionalModeView>(
        "showDns1Error", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns1Error(message) } }

    inner class ShowDns2Command(val address: String): ViewCommand<IpEditorAdditionalModeView>(
        "showDns2", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns2(address) } }

    inner class ShowDns2ErrorCommand(val message: String?): ViewCommand<IpEditorAdditionalModeView>(
        "showDns2Error", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns2Error(message) } }

    inner class ShowDns3Command(val address: String): ViewCommand<IpEditorAdditionalModeView>(
        "showDns3", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns3(address) } }

    inner class ShowDns3ErrorCommand(val message: String?): ViewCommand<IpEditorAdditionalModeView>(
        "showDns3Error", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showDns3Error(message) } }

    inner class ShowSaveAlertCommand: ViewCommand<IpEditorAdditionalModeView>(
        "showSaveAlert", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showSaveAlert() } }

    /**
     * Once delivered, close is removed from the queue, so a view attached afterward for the same
     * state is not closed again.
     */
    inner class CloseCommand: ViewCommand<IpEditorAdditionalModeView>(
        "close", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.close() } }

    inner class ShowErrorCommand(val message: String): ViewCommand<IpEditorAdditionalModeView>(
        "showError", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showError(message) } }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IpEditorAdditionalModeView>(
        "showError", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showError(resourceId) } }

    inner class ShowError2Command: ViewCommand<IpEditorAdditionalModeView>(
        "showError", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showError() } }

    inner class ShowError3Command(val error: Throwable): ViewCommand<IpEditorAdditionalModeView>(
        "showError", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showError(error) } }

    inner class ShowToastCommand(val resId: Int): ViewCommand<IpEditorAdditionalModeView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showToast(resId) } }

    inner class ShowToast1Command(val msg: String): ViewCommand<IpEditorAdditionalModeView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showToast(msg) } }

    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IpEditorAdditionalModeView>(
        "showSnackBar", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showSnackBar(msg) } }

    inner class ShowLoadingAnywayCommand: ViewCommand<IpEditorAdditionalModeView>(
        "showLoadingAnyway", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showLoadingAnyway() } }

    inner class ShowTitleCommand(val title: String): ViewCommand<IpEditorAdditionalModeView>(
        "showTitle", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showTitle(title) } }

    inner class ShowLoadingCommand: ViewCommand<IpEditorAdditionalModeView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showLoading() } }

    inner class HideLoadingCommand: ViewCommand<IpEditorAdditionalModeView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.hideLoading() } }

    /**
     * Under SkipStrategy the queue never holds this command, so its apply is not reached through
     * replay; views get logEvent only from the direct dispatch in logEvent.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IpEditorAdditionalModeView>(
        "logEvent", SkipStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.logEvent(event) } }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IpEditorAdditionalModeView>(
        "logEvent", SkipStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.logEvent(event, value) } }

    /**
     * The info dialog is one-shot, so a title and text queued while detached are shown once and
     * then discarded.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<IpEditorAdditionalModeView>(
        "showInfoDialog", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.showInfoDialog(title, info) } }

    inner class OpenUrlCommand(val url: String): ViewCommand<IpEditorAdditionalModeView>(
        "openUrl", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.openUrl(url) } }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IpEditorAdditionalModeView>(
        "copyToClipboard", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.copyToClipboard(label, copiedText) } }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IpEditorAdditionalModeView>(
        "copyToClipboard", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.copyToClipboard(label, copiedText, toastMessageId) } }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IpEditorAdditionalModeView>(
        "startActivities", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.startActivities(intents) } }

    /**
     * The Intent reference is kept until delivery; after one delivery the command leaves the
     * queue, so a re-attach does not start the activity again.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IpEditorAdditionalModeView>(
        "startActivity", OneExecutionStateStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.startActivity(intent) } }

    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IpEditorAdditionalModeView>(
        "setStatusBarColor", AddToEndSingleStrategy::class.java
    ) { override fun apply(view: IpEditorAdditionalModeView) { view.setStatusBarColor(resId) } }
}
