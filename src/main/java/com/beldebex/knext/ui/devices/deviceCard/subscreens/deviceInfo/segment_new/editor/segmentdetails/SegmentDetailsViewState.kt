/*
 * Implements SegmentDetailsView as a Moxy view state that stands between the presenter and the
 * attached views. Each call wraps its arguments in a ViewCommand, records it in mViewCommands,
 * forwards it to every attached view, and then lets the strategy prune the queue.
 * AddToEndSingleStrategy commands replace a queued command with the same tag and survive for later
 * attaches. OneExecutionStateStrategy commands are removed once delivered. With no view attached,
 * the method returns before afterApply, so even a one-shot command waits in the queue until a view
 * attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

/**
 * mViews and mViewCommands are inherited from MvpViewState. Every method below repeats one
 * pattern, and only the tag, the strategy and the stored arguments differ.
 */
class `SegmentDetailsView$$State` : MvpViewState<SegmentDetailsView>(),
    SegmentDetailsView {
    /**
     * The progress flag uses the interface-level AddToEndSingleStrategy, so only the most recent
     * flag survives in the queue.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val showProgressCommand: ViewCommand<SegmentDetailsView> =
            ShowProgressCommand(isNeedShow)
        // The strategy runs before any view sees the call, so the queue already holds this command
        // and has dropped any older showProgress.
        mViewCommands.beforeApply(showProgressCommand)
        // When no view is attached, afterApply is skipped and the command stays queued. The view
        // state applies it when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress(isNeedShow)
        }
        // Delivery comes first and cleanup second. For AddToEndSingleStrategy the command stays
        // queued so that a reattached view gets the same state.
        mViewCommands.afterApply(showProgressCommand)
    }

    /**
     * Keeps the flag so that a replay reproduces the last state. After showProgress(false) and
     * then showProgress(true), a new view receives true.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) :
        ViewCommand<SegmentDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showProgress(isNeedShow)
        }
    }


    /**
     * Only the latest list is kept. A view attached after two showItems calls receives just the
     * second list.
     */
    override fun showItems(items: List<SegmentItemWrapper>) {
        val showItemsCommand: ViewCommand<SegmentDetailsView> =
            ShowItemsCommand(items)
        mViewCommands.beforeApply(showItemsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showItems(items)
        }
        mViewCommands.afterApply(showItemsCommand)
    }

    /**
     * Holds the list reference it was given, and apply hands that same reference to the view on
     * replay.
     */
    inner class ShowItemsCommand(val items: List<SegmentItemWrapper>) :
        ViewCommand<SegmentDetailsView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showItems(items)
        }
    }


    /**
     * One-shot. With a view attached, the dialog opens now and afterApply removes the command, so
     * a view attached afterwards does not reopen it.
     */
    override fun openRenameDialog() {
        val openRenameDialogCommand: ViewCommand<SegmentDetailsView> =
            OpenRenameDialogCommand()
        mViewCommands.beforeApply(openRenameDialogCommand)
        // With no view attached, the command stays in the queue and the dialog opens when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openRenameDialog()
        }
        mViewCommands.afterApply(openRenameDialogCommand)
    }

    inner class OpenRenameDialogCommand :
        ViewCommand<SegmentDetailsView>("openRenameDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRenameDialog()
        }
    }


    /**
     * wifiType travels inside the command, so a delayed delivery still opens the settings for the
     * type requested at call time.
     */
    override fun openWifiSettings(wifiType: WifiType) {
        val openWifiSettingsCommand: ViewCommand<SegmentDetailsView> =
            OpenWifiSettingsCommand(wifiType)
        mViewCommands.beforeApply(openWifiSettingsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openWifiSettings(wifiType)
        }
        mViewCommands.afterApply(openWifiSettingsCommand)
    }

    inner class OpenWifiSettingsCommand(val wifiType: WifiType) :
        ViewCommand<SegmentDetailsView>("openWifiSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openWifiSettings(wifiType)
        }
    }


    /**
     * One-shot. If this is called twice while detached, both queued commands are applied in order
     * on attach, because this strategy does not merge by tag.
     */
    override fun openDeleteSegmentDialog() {
        val openDeleteSegmentDialogCommand: ViewCommand<SegmentDetailsView> =
            OpenDeleteSegmentDialogCommand()
        mViewCommands.beforeApply(openDeleteSegmentDialogCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openDeleteSegmentDialog()
        }
        mViewCommands.afterApply(openDeleteSegmentDialogCommand)
    }

    inner class OpenDeleteSegmentDialogCommand :
        ViewCommand<SegmentDetailsView>("openDeleteSegmentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openDeleteSegmentDialog()
        }
    }


    /**
     * One-shot, and separate from openIpSettingsAdditionalMode. If both are called while detached,
     * both are applied on attach in call order.
     */
    override fun openIpSettings() {
        val openIpSettingsCommand: ViewCommand<SegmentDetailsView> =
            OpenIpSettingsCommand()
        mViewCommands.beforeApply(openIpSettingsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openIpSettings()
        }
        mViewCommands.afterApply(openIpSettingsCommand)
    }

    inner class OpenIpSettingsCommand :
        ViewCommand<SegmentDetailsView>("openIpSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIpSettings()
        }
    }


    /**
     * Same pattern as openIpSettings, but with its own tag and command class, so the two never
     * replace each other.
     */
    override fun openIpSettingsAdditionalMode() {
        val openIpSettingsAdditionalModeCommand: ViewCommand<SegmentDetailsView> =
            OpenIpSettingsAdditionalModeCommand()
        mViewCommands.beforeApply(openIpSettingsAdditionalModeCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openIpSettingsAdditionalMode()
        }
        mViewCommands.afterApply(openIpSettingsAdditionalModeCommand)
    }

    inner class OpenIpSettingsAdditionalModeCommand :
        ViewCommand<SegmentDetailsView>("openIpSettingsAdditionalMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIpSettingsAdditionalMode()
        }
    }


    /**
     * One-shot navigation. After delivery the command is removed, so recreating the view does not
     * reopen the policy screen.
     */
    override fun openUnregDevicesConnectionPolicy() {
        val openUnregDevicesConnectionPolicyCommand: ViewCommand<SegmentDetailsView> =
            OpenUnregDevicesConnectionPolicyCommand()
        mViewCommands.beforeApply(openUnregDevicesConnectionPolicyCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openUnregDevicesConnectionPolicy()
        }
        mViewCommands.afterApply(openUnregDevicesConnectionPolicyCommand)
    }

    inner class OpenUnregDevicesConnectionPolicyCommand :
        ViewCommand<SegmentDetailsView>("openUnregDevicesConnectionPolicy", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openUnregDevicesConnectionPolicy()
        }
    }


    /**
     * One-shot. If no view is attached, the editor opens as soon as one is.
     */
    override fun openPPPoEConfigEditor() {
        val openPPPoEConfigEditorCommand: ViewCommand<SegmentDetailsView> =
            OpenPPPoEConfigEditorCommand()
        mViewCommands.beforeApply(openPPPoEConfigEditorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openPPPoEConfigEditor()
        }
        mViewCommands.afterApply(openPPPoEConfigEditorCommand)
    }

    inner class OpenPPPoEConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openPPPoEConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openPPPoEConfigEditor()
        }
    }


    /**
     * One-shot. Each call made while detached yields one openPortsEditor on the next attach.
     */
    override fun openPortsEditor() {
        val openPortsEditorCommand: ViewCommand<SegmentDetailsView> =
            OpenPortsEditorCommand()
        mViewCommands.beforeApply(openPortsEditorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openPortsEditor()
        }
        mViewCommands.afterApply(openPortsEditorCommand)
    }

    inner class OpenPortsEditorCommand :
        ViewCommand<SegmentDetailsView>("openPortsEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openPortsEditor()
        }
    }


    /**
     * One-shot, delivered once to the views attached at call time or, if there are none, to the
     * first view that attaches.
     */
    override fun openRoamingConfigEditor() {
        val openRoamingConfigEditorCommand: ViewCommand<SegmentDetailsView> =
            OpenRoamingConfigEditorCommand()
        mViewCommands.beforeApply(openRoamingConfigEditorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openRoamingConfigEditor()
        }
        mViewCommands.afterApply(openRoamingConfigEditorCommand)
    }

    inner class OpenRoamingConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openRoamingConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRoamingConfigEditor()
        }
    }


    /**
     * One-shot, like the other editor openers. The call takes no arguments, so the command carries
     * no state.
     */
    override fun openIgmpConfigEditor() {
        val openIgmpConfigEditorCommand: ViewCommand<SegmentDetailsView> =
            OpenIgmpConfigEditorCommand()
        mViewCommands.beforeApply(openIgmpConfigEditorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openIgmpConfigEditor()
        }
        mViewCommands.afterApply(openIgmpConfigEditorCommand)
    }

    inner class OpenIgmpConfigEditorCommand :
        ViewCommand<SegmentDetailsView>("openIgmpConfigEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openIgmpConfigEditor()
        }
    }


    /**
     * Unlike the navigation commands, this uses AddToEndSingleStrategy. After delivery it remains
     * queued and is applied again to any view that attaches later, for instance after recreation.
     */
    override fun onSegmentDeleted() {
        val onSegmentDeletedCommand: ViewCommand<SegmentDetailsView> =
            OnSegmentDeletedCommand()
        mViewCommands.beforeApply(onSegmentDeletedCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onSegmentDeleted()
        }
        mViewCommands.afterApply(onSegmentDeletedCommand)
    }

    /**
     * Because of the tag and strategy, a repeated call replaces the queued one, so at most one
     * onSegmentDeleted is ever kept.
     */
    inner class OnSegmentDeletedCommand :
        ViewCommand<SegmentDetailsView>("onSegmentDeleted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.onSegmentDeleted()
        }
    }


    /**
     * One-shot. A view attached after delivery does not receive it again.
     */
    override fun hideSrlLoading() {
        val hideSrlLoadingCommand: ViewCommand<SegmentDetailsView> =
            HideSrlLoadingCommand()
        mViewCommands.beforeApply(hideSrlLoadingCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideSrlLoading()
        }
        mViewCommands.afterApply(hideSrlLoadingCommand)
    }

    inner class HideSrlLoadingCommand :
        ViewCommand<SegmentDetailsView>("hideSrlLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.hideSrlLoading()
        }
    }


    /**
     * One-shot. With no view attached, it waits in the queue like the other openers.
     */
    override fun openRestrictionsEditor() {
        val openRestrictionsEditorCommand: ViewCommand<SegmentDetailsView> =
            OpenRestrictionsEditorCommand()
        mViewCommands.beforeApply(openRestrictionsEditorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openRestrictionsEditor()
        }
        mViewCommands.afterApply(openRestrictionsEditorCommand)
    }

    inner class OpenRestrictionsEditorCommand :
        ViewCommand<SegmentDetailsView>("openRestrictionsEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openRestrictionsEditor()
        }
    }


    /**
     * close and the methods after it come from IScreen. close is one-shot, so a view attached
     * after delivery is not closed again.
     */
    override fun close() {
        val closeCommand: ViewCommand<SegmentDetailsView> =
            CloseCommand()
        mViewCommands.beforeApply(closeCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(closeCommand)
    }

    inner class CloseCommand :
        ViewCommand<SegmentDetailsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.close()
        }
    }


    /**
     * All four showError overloads share the tag showError and differ only by command class. Being
     * one-shot, every queued error is shown once, in call order.
     */
    override fun showError(message: String) {
        val showErrorCommand: ViewCommand<SegmentDetailsView> =
            ShowErrorCommand(message)
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Holds the message text until the command is applied.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(message)
        }
    }


    /**
     * Wraps the call in ShowError1Command, which stores resourceId and passes it to the view
     * unchanged.
     */
    override fun showError(resourceId: Int) {
        val showErrorCommand: ViewCommand<SegmentDetailsView> =
            ShowError1Command(resourceId)
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(resourceId)
        }
    }


    /**
     * The overload without arguments uses ShowError2Command, whose apply calls showError with no
     * arguments.
     */
    override fun showError() {
        val showErrorCommand: ViewCommand<SegmentDetailsView> =
            ShowError2Command()
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    inner class ShowError2Command :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError()
        }
    }


    /**
     * Stored in ShowError3Command. While no view is attached, the queue keeps a reference to the
     * Throwable until delivery.
     */
    override fun showError(error: Throwable) {
        val showErrorCommand: ViewCommand<SegmentDetailsView> =
            ShowError3Command(error)
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<SegmentDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showError(error)
        }
    }


    /**
     * Both showToast overloads use the tag showToast with one-shot delivery. ShowToastCommand
     * carries a resource id and ShowToast1Command carries a string.
     */
    override fun showToast(resId: Int) {
        val showToastCommand: ViewCommand<SegmentDetailsView> =
            ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(showToastCommand)
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<SegmentDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showToast(resId)
        }
    }


    /**
     * The string form goes through ShowToast1Command, so a toast requested while detached appears
     * once on the next attach.
     */
    override fun showToast(msg: String) {
        val showToastCommand: ViewCommand<SegmentDetailsView> =
            ShowToast1Command(msg)
        mViewCommands.beforeApply(showToastCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(showToastCommand)
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<SegmentDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showToast(msg)
        }
    }


    /**
     * One-shot, unlike showLoading, which stays queued. A reattached view does not get this call
     * again.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand: ViewCommand<SegmentDetailsView> =
            ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(showLoadingAnywayCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(showLoadingAnywayCommand)
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<SegmentDetailsView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showLoadingAnyway()
        }
    }


    /**
     * One-shot, so the title is not replayed to a view that attaches after delivery.
     */
    override fun showTitle(title: String) {
        val showTitleCommand: ViewCommand<SegmentDetailsView> =
            ShowTitleCommand(title)
        mViewCommands.beforeApply(showTitleCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(showTitleCommand)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<SegmentDetailsView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showTitle(title)
        }
    }


    /**
     * AddToEndSingleStrategy with the tag showLoading, kept apart from hideLoading. The calls
     * show, hide, show leave the queue as [hideLoading, showLoading], so a replay ends in the
     * loading state.
     */
    override fun showLoading() {
        val showLoadingCommand: ViewCommand<SegmentDetailsView> =
            ShowLoadingCommand()
        mViewCommands.beforeApply(showLoadingCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(showLoadingCommand)
    }

    inner class ShowLoadingCommand :
        ViewCommand<SegmentDetailsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.showLoading()
        }
    }


    /**
     * The tag is hideLoading, so this never removes a queued showLoading. The calls show, hide
     * leave [showLoading, hideLoading], and a replay ends hidden.
     */
    override fun hideLoading() {
        val hideLoadingCommand: ViewCommand<SegmentDetailsView> =
            HideLoadingCommand()
        mViewCommands.beforeApply(hideLoadingCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(hideLoadingCommand)
    }

    inner class HideLoadingCommand :
        ViewCommand<SegmentDetailsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.hideLoading()
        }
    }


    /**
     * Called while attached, the event goes to the view at once and is then removed. Called while
     * detached, it waits in the queue.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val logEventCommand: ViewCommand<SegmentDetailsView> =
            LogEventCommand(event)
        mViewCommands.beforeApply(logEventCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * One-shot. The event is logged once, on the first view that takes the command.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
        ViewCommand<SegmentDetailsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.logEvent(event)
        }
    }


    /**
     * The numeric value is stored next to the event in LogEvent1Command and passed on unchanged.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEventCommand: ViewCommand<SegmentDetailsView> =
            LogEvent1Command(event, value)
        mViewCommands.beforeApply(logEventCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * Shares the tag "logEvent" with LogEventCommand. Both are one-shot, so queued events of either
     * kind are all logged once, in call order.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<SegmentDetailsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.logEvent(event, value)
        }
    }


    /**
     * One-shot, so a view attached after delivery does not open the url again.
     */
    override fun openUrl(url: String) {
        val openUrlCommand: ViewCommand<SegmentDetailsView> =
            OpenUrlCommand(url)
        mViewCommands.beforeApply(openUrlCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(openUrlCommand)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<SegmentDetailsView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.openUrl(url)
        }
    }


    /**
     * The overload without a toast id uses CopyToClipboardCommand and forwards label and
     * copiedText to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand: ViewCommand<SegmentDetailsView> =
            CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(copyToClipboardCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * One-shot. The text is copied once, by the first view that takes the command.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<SegmentDetailsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.copyToClipboard(label, copiedText)
        }
    }


    /**
     * toastMessageId is held alongside the text and passed through untouched. A call made while
     * detached is delivered on attach.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboardCommand: ViewCommand<SegmentDetailsView> =
            CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(copyToClipboardCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * Same tag "copyToClipboard" as CopyToClipboardCommand. Both are one-shot, so queued calls of
     * either overload are all delivered once, in call order.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<SegmentDetailsView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }


    /**
     * intents may be null, and the command stores and forwards whatever was given, including null.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        val startActivitiesCommand: ViewCommand<SegmentDetailsView> =
            StartActivitiesCommand(intents)
        mViewCommands.beforeApply(startActivitiesCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * Keeps the array reference given to startActivities, and replay passes that same reference to
     * the view.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>?) :
        ViewCommand<SegmentDetailsView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.startActivities(intents)
        }
    }


    /**
     * One-shot. The Intent stays referenced from the queue until a view attaches and it is
     * applied.
     */
    override fun startActivity(intent: Intent) {
        val startActivityCommand: ViewCommand<SegmentDetailsView> =
            StartActivityCommand(intent)
        mViewCommands.beforeApply(startActivityCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(startActivityCommand)
    }

    /**
     * Its tag startActivity differs from startActivities, but both are one-shot, so neither
     * replaces the other in the queue.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<SegmentDetailsView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentDetailsView) {
            view.startActivity(intent)
        }
    }

}
