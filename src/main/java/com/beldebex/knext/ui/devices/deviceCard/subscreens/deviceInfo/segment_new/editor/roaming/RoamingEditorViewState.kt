/*
 * Sits between the presenter and every attached RoamingEditorView, recording each call as a
 * ViewCommand in mViewCommands and forwarding it to the views in mViews. Each method builds its
 * command and passes it to beforeApply so the command's strategy updates the stored queue. Then,
 * only when a view is attached, it calls each view directly and finishes with afterApply. A newly
 * attached view is brought up to date from that queue, so the strategy in each inner command class
 * decides what survives: AddToEndSingleStrategy keeps the newest call per tag, and
 * OneExecutionStateStrategy keeps a call only until it has run once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference

/**
 * Implements both MvpViewState and the view contract itself, so the presenter can call this object
 * in place of a real view whether or not one is attached.
 */
class `RoamingEditorView$$State` : MvpViewState<RoamingEditorView>(), RoamingEditorView {
    override fun showProgress(isNeedShow: Boolean) {
        // The same command object is handed to beforeApply and afterApply, so the strategy can
        // later remove exactly this entry from the queue.
        val command = ShowProgressCommand(isNeedShow)
        // beforeApply runs before the check for views so the call is recorded even with nothing
        // attached; under AddToEndSingleStrategy an earlier showProgress entry is dropped and this
        // one appended, so after showProgress(true) then showProgress(false) only false is
        // replayed.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so a one-shot command stays
        // queued and runs once when a view attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly here; the stored command is not applied to them a
        // second time.
        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        // afterApply is where OneExecutionStateStrategy drops the entry after delivery; for
        // AddToEndSingleStrategy the entry stays so a view attaching later still receives it.
        mViewCommands.afterApply(command)
    }

    /**
     * The newest mode replaces any earlier one in the queue, since its command is tagged
     * showFastTransitionPreference under AddToEndSingleStrategy.
     */
    override fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode) {
        val command = ShowFastTransitionPreferenceCommand(ftPreference)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFastTransitionPreference(ftPreference)
        }

        mViewCommands.afterApply(command)
    }

    override fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean) {
        val command = SetFastTransitionPreferencesChangeEnabledCommand(isChangeEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setFastTransitionPreferencesChangeEnabled(isChangeEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null domainId is stored and forwarded unchanged; how null is shown is left to the view.
     */
    override fun showFTDomainId(domainId: String?) {
        val command = ShowFTDomainIdCommand(domainId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFTDomainId(domainId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error has its own tag, separate from showFTDomainId, so a reattached view gets both the
     * newest value and the newest error; a new domain id does not remove the queued error.
     */
    override fun showFTDomainIdError(message: String) {
        val command = ShowFTDomainIdErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFTDomainIdError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFTDomainKey(domainKey: String?) {
        val command = ShowFTDomainKeyCommand(domainKey)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFTDomainKey(domainKey)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFTDomainKeyError(message: String) {
        val command = ShowFTDomainKeyErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFTDomainKeyError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If called while detached, the dialog is queued and opened on the next attach, then dropped
     * once it has run so a later attach does not open it again.
     */
    override fun showChooseFastTransitionPreferenceDialog(availableFTOptions: Array<String>, preselected: Int) {
        val command = ShowChooseFastTransitionPreferenceDialogCommand(availableFTOptions, preselected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChooseFastTransitionPreferenceDialog(availableFTOptions, preselected)
        }

        mViewCommands.afterApply(command)
    }

    override fun showRRMEnabled(isEnabled: Boolean) {
        val command = ShowRRMEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRRMEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showBSPreference and showBSSettings use separate tags, so whether the preference is shown
     * and which settings it holds are restored independently.
     */
    override fun showBSPreference(isNeedShow: Boolean) {
        val command = ShowBSPreferenceCommand(isNeedShow)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBSPreference(isNeedShow)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queue holds this same BandSteeringPreference reference; nothing here copies it.
     */
    override fun showBSSettings(bandSteeringPreference: BandSteeringPreference) {
        val command = ShowBSSettingsCommand(bandSteeringPreference)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBSSettings(bandSteeringPreference)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the preselected index is carried; no list of choices is passed to the view for this
     * dialog.
     */
    override fun showChooseBandSteeringPreferenceDialog(preselected: Int) {
        val command = ShowChooseBandSteeringPreferenceDialogCommand(preselected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChooseBandSteeringPreferenceDialog(preselected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onDataChanged carries no arguments, so under AddToEndSingleStrategy repeated calls collapse
     * to a single queued entry.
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

    /**
     * setFTEnabled and setFastTransitionPreferencesChangeEnabled have different tags, so each
     * keeps its own newest value in the queue.
     */
    override fun setFTEnabled(value: Boolean) {
        val command = SetFTEnabledCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setFTEnabled(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRadioResAndBSSTransEnabled(value: Boolean) {
        val command = SetRadioResAndBSSTransEnabledCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setRadioResAndBSSTransEnabled(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun setControlledByMwsVisibility(visible: Boolean) {
        val command = SetControlledByMwsVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setControlledByMwsVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close and the methods after it come from IScreen; their strategies are set only by the
     * command classes below, all one-shot except showLoading and hideLoading.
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
     * The four showError overloads each use their own command class but share the showError tag;
     * being one-shot, every queued call is kept and run in call order rather than replacing
     * another.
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

    override fun showError(error: Throwable?) {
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

    /**
     * Unlike showLoading, this is one-shot, so a view attaching after delivery is not put back
     * into the loading state by it.
     */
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
     * showTitle is one-shot, so a view that attaches after the title was delivered does not
     * receive it again.
     */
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
     * showLoading and hideLoading have different tags, so both can sit in the queue and replay
     * keeps call order: show, hide, show leaves hideLoading then showLoading queued, and the
     * restored view ends up loading.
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
     * Array<out Intent> accepts arrays of any Intent subtype; the same array reference is both
     * queued and forwarded.
     */
    override fun startActivities(intents: Array<out Intent>) {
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

    /**
     * A startActivity queued while detached launches once on the next attach and is then dropped,
     * so later attaches do not relaunch it.
     */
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
     * Each inner command pairs a tag string with a strategy class; apply replays the stored
     * arguments on one view and is what restoring the queue on attach calls.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<RoamingEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<RoamingEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the "copyToClipboard" tag with CopyToClipboardCommand. This form is one-shot, so it
     * runs once and is not applied again on later attaches.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<RoamingEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Same tag as CopyToClipboard1Command, but under OneExecutionStateStrategy a shared tag does
     * not make one entry replace the other.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<RoamingEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<RoamingEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the "logEvent" tag with LogEventCommand. This form is one-shot, so each call is
     * logged once and not applied again on later attaches.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<RoamingEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<RoamingEditorView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<RoamingEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<RoamingEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<RoamingEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<RoamingEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * ShowToast1Command and ShowToastCommand share the showToast tag; both are one-shot, so a
     * string toast and a resource toast queued while detached are each shown once, in call order.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<RoamingEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<RoamingEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showToast(resId)
        }
    }

    inner class ShowError3Command(val error: Throwable?) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(message)
        }
    }

    /**
     * A queued close is applied once on the next attach and then dropped, so a later reattach does
     * not close the screen again.
     */
    inner class CloseCommand : ViewCommand<RoamingEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.close()
        }
    }

    /**
     * Visibility is restored on each attach from the newest value only.
     */
    inner class SetControlledByMwsVisibilityCommand(val visible: Boolean) : ViewCommand<RoamingEditorView>("setControlledByMwsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setControlledByMwsVisibility(visible)
        }
    }

    inner class SetRadioResAndBSSTransEnabledCommand(val value: Boolean) : ViewCommand<RoamingEditorView>("setRadioResAndBSSTransEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setRadioResAndBSSTransEnabled(value)
        }
    }

    inner class SetFTEnabledCommand(val value: Boolean) : ViewCommand<RoamingEditorView>("setFTEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setFTEnabled(value)
        }
    }

    inner class OnDataChangedCommand : ViewCommand<RoamingEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.onDataChanged()
        }
    }

    inner class ShowChooseBandSteeringPreferenceDialogCommand(val preselected: Int) : ViewCommand<RoamingEditorView>("showChooseBandSteeringPreferenceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showChooseBandSteeringPreferenceDialog(preselected)
        }
    }

    inner class ShowBSSettingsCommand(val bandSteeringPreference: BandSteeringPreference) : ViewCommand<RoamingEditorView>("showBSSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showBSSettings(bandSteeringPreference)
        }
    }

    inner class ShowBSPreferenceCommand(val isNeedShow: Boolean) : ViewCommand<RoamingEditorView>("showBSPreference", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showBSPreference(isNeedShow)
        }
    }

    inner class ShowRRMEnabledCommand(val isEnabled: Boolean) : ViewCommand<RoamingEditorView>("showRRMEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showRRMEnabled(isEnabled)
        }
    }

    /**
     * Options and preselected index travel together in one command, so a queued dialog always
     * pairs the index with the array it was given with.
     */
    inner class ShowChooseFastTransitionPreferenceDialogCommand(val availableFTOptions: Array<String>, val preselected: Int) : ViewCommand<RoamingEditorView>("showChooseFastTransitionPreferenceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showChooseFastTransitionPreferenceDialog(availableFTOptions, preselected)
        }
    }

    /**
     * Only a later showFTDomainKeyError replaces this entry; showing a new key leaves the last
     * error queued for replay.
     */
    inner class ShowFTDomainKeyErrorCommand(val message: String) : ViewCommand<RoamingEditorView>("showFTDomainKeyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainKeyError(message)
        }
    }

    inner class ShowFTDomainKeyCommand(val domainKey: String?) : ViewCommand<RoamingEditorView>("showFTDomainKey", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainKey(domainKey)
        }
    }

    inner class ShowFTDomainIdErrorCommand(val message: String) : ViewCommand<RoamingEditorView>("showFTDomainIdError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainIdError(message)
        }
    }

    inner class ShowFTDomainIdCommand(val domainId: String?) : ViewCommand<RoamingEditorView>("showFTDomainId", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainId(domainId)
        }
    }

    inner class SetFastTransitionPreferencesChangeEnabledCommand(val isChangeEnabled: Boolean) : ViewCommand<RoamingEditorView>("setFastTransitionPreferencesChangeEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setFastTransitionPreferencesChangeEnabled(isChangeEnabled)
        }
    }

    /**
     * Stores the FastTransitionMode so a reattached view shows the last mode sent.
     */
    inner class ShowFastTransitionPreferenceCommand(val ftPreference: OneSegment.FastTransitionMode) : ViewCommand<RoamingEditorView>("showFastTransitionPreference", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFastTransitionPreference(ftPreference)
        }
    }

    /**
     * Tagged showProgress, distinct from showLoading, so progress and loading states are queued
     * and restored independently.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<RoamingEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showProgress(isNeedShow)
        }
    }
}
