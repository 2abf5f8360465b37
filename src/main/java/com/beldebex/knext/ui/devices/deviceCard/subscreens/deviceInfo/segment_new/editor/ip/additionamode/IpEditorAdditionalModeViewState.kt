/*
 * Buffers and forwards the IpEditorAdditionalModeView calls a presenter makes, so views that
 * attach late or are recreated still get the right state. Each override builds a ViewCommand
 * holding its arguments and hands it to mViewCommands.beforeApply so the strategy can queue it. It
 * then calls the same method on every attached view and finally calls afterApply.
 * AddToEndSingleStrategy commands drop any queued command with the same tag and go to the end, so
 * only the latest per tag is replayed; OneExecutionStateStrategy commands are removed once they
 * have run.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * mViews (attached views) and mViewCommands (the queue) come from MvpViewState. Every method here
 * must call beforeApply before touching views so that a command is queued even when nothing is
 * attached.
 */
class `IpEditorAdditionalModeView$$State` : MvpViewState<IpEditorAdditionalModeView>(), IpEditorAdditionalModeView {
    /**
     * Holds the flag so a reattached view is told the latest progress state. apply is used only on
     * replay, because live calls below go straight to each view.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<IpEditorAdditionalModeView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showProgress(isNeedShow)
        }
    }
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // Queue first. With AddToEndSingle, an earlier showProgress command is removed, so
        // showProgress(true) followed by showProgress(false) leaves only the false command to
        // replay.
        mViewCommands.beforeApply(command)
        // With no view attached, the call stops here and afterApply never runs. The queued command
        // is then replayed, and its afterApply called, when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Attached views get the direct call rather than command.apply, so each receives it
        // exactly once now.
        for (view in mViews) {
            view.showProgress(isNeedShow)
        }
        // afterApply lets the strategy drop one-shot commands; an AddToEndSingle command like this
        // one stays queued.
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so the queue holds at most one onDataChanged command, and every reattached
     * view receives it again.
     */
    inner class OnDataChangedCommand : ViewCommand<IpEditorAdditionalModeView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.onDataChanged()
        }
    }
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

    /**
     * ipConfiguration may be null. A null call still replaces the earlier mode command, so a new
     * view is given null rather than the older mode.
     */
    inner class ShowIpConfigurationModeCommand(val ipConfiguration: IpEditorAdditionalModeView.IpConfiguration?) : ViewCommand<IpEditorAdditionalModeView>("showIpConfigurationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showIpConfigurationMode(ipConfiguration)
        }
    }
    override fun showIpConfigurationMode(ipConfiguration: IpEditorAdditionalModeView.IpConfiguration?) {
        val command = ShowIpConfigurationModeCommand(ipConfiguration)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showIpConfigurationMode(ipConfiguration)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes this command after it has been applied, so the dialog is
     * not reopened on the next attach.
     */
    inner class ShowChooseIpConfigurationDialogCommand(val preselected: Int) : ViewCommand<IpEditorAdditionalModeView>("showChooseIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showChooseIpConfigurationDialog(preselected)
        }
    }
    override fun showChooseIpConfigurationDialog(preselected: Int) {
        val command = ShowChooseIpConfigurationDialogCommand(preselected)
        mViewCommands.beforeApply(command)
        // If no view is attached, the dialog command waits in the queue and opens once when a view
        // attaches, then is removed by afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showChooseIpConfigurationDialog(preselected)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowIpAddressCommand(val address: String?) : ViewCommand<IpEditorAdditionalModeView>("showIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showIpAddress(address)
        }
    }
    override fun showIpAddress(address: String?) {
        val command = ShowIpAddressCommand(address)
        // showIpAddress("a") then showIpAddress("b"): the tag "showIpAddress" matches, so the
        // first command is dropped and a recreated view is shown only "b".
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showIpAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Errors have their own tag, so the value and the error are kept apart. A later showIpAddress
     * does not remove a queued showIpAddressError, and a null message replaces the earlier error
     * command like any other value.
     */
    inner class ShowIpAddressErrorCommand(val message: String?) : ViewCommand<IpEditorAdditionalModeView>("showIpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showIpAddressError(message)
        }
    }
    override fun showIpAddressError(message: String?) {
        val command = ShowIpAddressErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showIpAddressError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest mask is kept for replay. This is independent of any mask dialog command,
     * which is one-shot.
     */
    inner class ShowMaskCommand(val mask: String?) : ViewCommand<IpEditorAdditionalModeView>("showMask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showMask(mask)
        }
    }
    override fun showMask(mask: String?) {
        val command = ShowMaskCommand(mask)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMask(mask)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * masks may be null and, with preselected, is stored as given and forwarded unchanged when the
     * command is applied.
     */
    inner class ShowChooseMaskDialogCommand(val masks: List<String>?, val preselected: Int) : ViewCommand<IpEditorAdditionalModeView>("showChooseMaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showChooseMaskDialog(masks, preselected)
        }
    }
    override fun showChooseMaskDialog(masks: List<String>?, preselected: Int) {
        val command = ShowChooseMaskDialogCommand(masks, preselected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showChooseMaskDialog(masks, preselected)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Gateway value and gateway error use separate tags, so each keeps its own latest call for
     * replay.
     */
    inner class ShowDefaultGatewayCommand(val address: String?) : ViewCommand<IpEditorAdditionalModeView>("showDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDefaultGateway(address)
        }
    }
    override fun showDefaultGateway(address: String?) {
        val command = ShowDefaultGatewayCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDefaultGateway(address)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDefaultGatewayErrorCommand(val message: String?) : ViewCommand<IpEditorAdditionalModeView>("showDefaultGatewayError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDefaultGatewayError(message)
        }
    }
    override fun showDefaultGatewayError(message: String?) {
        val command = ShowDefaultGatewayErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDefaultGatewayError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The three DNS slots use distinct tags. Each slot therefore keeps its own latest value and
     * its own latest error, and setting DNS 1 never drops a queued DNS 2 or DNS 3 command.
     */
    inner class ShowDns1Command(val address: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns1", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns1(address)
        }
    }
    override fun showDns1(address: String?) {
        val command = ShowDns1Command(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns1(address)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDns1ErrorCommand(val message: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns1Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns1Error(message)
        }
    }
    override fun showDns1Error(message: String?) {
        val command = ShowDns1ErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns1Error(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDns2Command(val address: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns2", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns2(address)
        }
    }
    override fun showDns2(address: String?) {
        val command = ShowDns2Command(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns2(address)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDns2ErrorCommand(val message: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns2Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns2Error(message)
        }
    }
    override fun showDns2Error(message: String?) {
        val command = ShowDns2ErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns2Error(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDns3Command(val address: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns3", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns3(address)
        }
    }
    override fun showDns3(address: String?) {
        val command = ShowDns3Command(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns3(address)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDns3ErrorCommand(val message: String?) : ViewCommand<IpEditorAdditionalModeView>("showDns3Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showDns3Error(message)
        }
    }
    override fun showDns3Error(message: String?) {
        val command = ShowDns3ErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDns3Error(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the dialog commands, this one uses AddToEndSingleStrategy. It stays queued and runs
     * again on each attach until another showSaveAlert replaces it.
     */
    inner class ShowSaveAlertCommand : ViewCommand<IpEditorAdditionalModeView>("showSaveAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showSaveAlert()
        }
    }
    override fun showSaveAlert() {
        val command = ShowSaveAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSaveAlert()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view attached after close has run is not closed again.
     */
    inner class CloseCommand : ViewCommand<IpEditorAdditionalModeView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.close()
        }
    }
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        // close issued while no view is attached is kept and runs on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All four showError overloads share the tag "showError". OneExecutionStateStrategy removes
     * each instance only after it has run, so several errors queued while detached all reach the
     * next view, in call order.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IpEditorAdditionalModeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showError(message)
        }
    }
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

    /**
     * resourceId is stored and forwarded as a plain Int; nothing here resolves it.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IpEditorAdditionalModeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showError(resourceId)
        }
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

    /**
     * Carries no data, yet a queued instance still runs once per attach cycle, alongside any other
     * queued showError commands.
     */
    inner class ShowError2Command : ViewCommand<IpEditorAdditionalModeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showError()
        }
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

    /**
     * The Throwable stays referenced by the queued command until it runs, so while no view is
     * attached the queue keeps it reachable.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IpEditorAdditionalModeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showError(error)
        }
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
     * Both showToast overloads use the "showToast" tag and run once per delivery. A toast queued
     * while detached therefore appears once, on the next attach.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IpEditorAdditionalModeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showToast(resId)
        }
    }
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

    /**
     * The message string is queued unchanged and, like the resource overload, is removed after one
     * delivery.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IpEditorAdditionalModeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showToast(msg)
        }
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

    /**
     * Unlike showLoading, this one is one-shot, so it is not replayed when the view is recreated.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IpEditorAdditionalModeView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showLoadingAnyway()
        }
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

    /**
     * The title is one-shot here: a view recreated after it ran is not given the title again by
     * this state.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IpEditorAdditionalModeView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showTitle(title)
        }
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
     * showLoading and hideLoading have different tags, so both can sit in the queue. After
     * showLoading, hideLoading, showLoading, the first showLoading is dropped and the queue is
     * [hideLoading, showLoading], so replay ends with loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<IpEditorAdditionalModeView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.showLoading()
        }
    }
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

    /**
     * Replaces only an earlier hideLoading, not a queued showLoading; replay order decides which
     * one wins.
     */
    inner class HideLoadingCommand : ViewCommand<IpEditorAdditionalModeView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.hideLoading()
        }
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
     * logEvent runs once per delivery, so a view that attaches afterwards does not log the same
     * event again.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IpEditorAdditionalModeView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.logEvent(event)
        }
    }
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        // An event logged before any view attaches stays queued and is logged once when a view
        // does.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "logEvent" tag with the one-argument overload and, like it, runs once per
     * delivery.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IpEditorAdditionalModeView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.logEvent(event, value)
        }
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
     * One-shot, so the URL is opened once and not again on reattach. With several views attached,
     * each one opens it now.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IpEditorAdditionalModeView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.openUrl(url)
        }
    }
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

    /**
     * copyToClipboard runs once per delivery, so a view that attaches later does not repeat the
     * copy.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IpEditorAdditionalModeView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        // A copy requested while detached is kept and performed by the first view that attaches.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "copyToClipboard" tag with the two-argument overload and, like it, runs once per
     * delivery.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IpEditorAdditionalModeView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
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
     * The array is held by reference in the command until it is applied.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IpEditorAdditionalModeView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            // Each attached view starts the intents, so two attached views would each start them.
            view.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like startActivities: the intent is started once per delivery and is removed from
     * the queue afterwards.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IpEditorAdditionalModeView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorAdditionalModeView) {
            view.startActivity(intent)
        }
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
}
