/*
 * Records each call that the roaming editor presenter makes on its view, so that views attached
 * later or recreated still receive what they missed. Each interface method wraps its arguments in
 * an inner command object and hands it to the inherited viewCommands queue. It then delivers the
 * call to every attached view and lets the queue finish with the command. How the queue treats a
 * command depends on the strategy class the command names. AddToEndSingleStrategy keeps only the
 * newest command of that kind for replay. OneExecutionStateStrategy keeps a command only until it
 * has run once. SkipStrategy never keeps it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import android.content.Intent

import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState. Several views can be attached
 * at once, and each receives every call in turn, in the set's iteration order.
 */
class `RoamingEditorView$$State` : MvpViewState<RoamingEditorView>(), RoamingEditorView {
    /**
     * beforeApply runs before the view check, so a call made while no view is attached is still
     * queued. For example, showProgress(true) during screen recreation is stored and applied when
     * the new view attaches. A later showProgress(false) replaces it, so only false would be
     * replayed.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply. For one-time commands this
        // leaves the command queued, so the next attached view runs it once.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(isNeedShow)
        }

        // afterApply follows delivery, so a one-time command leaves the queue only after the views
        // have received it. For kept commands the queue stays as beforeApply left it.
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest fast transition mode stays queued, so an attaching view gets the last mode
     * sent, not the history.
     */
    override fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode) {
        val command = ShowFastTransitionPreferenceCommand(ftPreference)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFastTransitionPreference(ftPreference)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest isChangeEnabled flag is the only one kept for replay, so a recreated view gets
     * the same flag.
     */
    override fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean) {
        val command = SetFastTransitionPreferencesChangeEnabledCommand(isChangeEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFastTransitionPreferencesChangeEnabled(isChangeEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. A value sent with no view attached reaches the next view once and is then dropped,
     * so a view attached after that gets no domain id from the queue.
     */
    override fun showFTDomainId(domainId: String) {
        val command = ShowFTDomainIdCommand(domainId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFTDomainId(domainId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the id itself, the error is kept for replay. A null message replaces any earlier one
     * like any other value, so an attaching view gets the latest message, null included.
     */
    override fun showFTDomainIdError(message: String?) {
        val command = ShowFTDomainIdErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFTDomainIdError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time like showFTDomainId. A key sent while no view is attached is delivered once to the
     * next view and not kept afterwards.
     */
    override fun showFTDomainKey(domainKey: String) {
        val command = ShowFTDomainKeyCommand(domainKey)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFTDomainKey(domainKey)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept like showFTDomainIdError: the newest message, possibly null, is replayed on each
     * attach.
     */
    override fun showFTDomainKeyError(message: String?) {
        val command = ShowFTDomainKeyErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFTDomainKeyError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A dialog request made with no view attached is shown once by the next view and never again
     * on later attaches. The command holds the options array and preselected index exactly as
     * passed until then.
     */
    override fun showChooseFastTransitionPreferenceDialog(availableFTOptions: Array<String>, preselected: Int) {
        val command = ShowChooseFastTransitionPreferenceDialogCommand(availableFTOptions, preselected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChooseFastTransitionPreferenceDialog(availableFTOptions, preselected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest isEnabled flag replaces any earlier one in the queue and is replayed on attach.
     */
    override fun showRRMEnabled(isEnabled: Boolean) {
        val command = ShowRRMEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRRMEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay with only the newest isNeedShow value, independent of the showProgress
     * command.
     */
    override fun showBSPreference(isNeedShow: Boolean) {
        val command = ShowBSPreferenceCommand(isNeedShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBSPreference(isNeedShow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest band steering preference object replaces the one queued before it.
     */
    override fun showBSSettings(bandSteeringPreference: BandSteeringPreference) {
        val command = ShowBSSettingsCommand(bandSteeringPreference)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBSSettings(bandSteeringPreference)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time like the fast transition dialog, so a recreated view does not reopen a dialog that
     * was already shown.
     */
    override fun showChooseBandSteeringPreferenceDialog(preselected: Int) {
        val command = ShowChooseBandSteeringPreferenceDialogCommand(preselected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChooseBandSteeringPreferenceDialog(preselected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged and resetDataChangedAfterSave are separate kinds, so both can sit in the
     * queue, and replay follows queue order. Calling onDataChanged, then
     * resetDataChangedAfterSave, then onDataChanged moves the first command to the end. An
     * attaching view therefore gets reset followed by onDataChanged.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onDataChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Re-calling this after onDataChanged moves it behind that command in the queue, so replay
     * ends with the reset.
     */
    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetDataChangedAfterSave()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with only the latest value, so a recreated view gets the last flag that was set.
     */
    override fun setFTEnabled(value: Boolean) {
        val command = SetFTEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFTEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with only the latest value; separate from setFTEnabled, so each flag is replayed on its
     * own.
     */
    override fun setRadioResAndBSSTransEnabled(value: Boolean) {
        val command = SetRadioResAndBSSTransEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRadioResAndBSSTransEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest visible flag is replayed to each attaching view.
     */
    override fun setControlledByMwsVisibility(visible: Boolean) {
        val command = SetControlledByMwsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setControlledByMwsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Returns nothing and is queued like the setters above, keeping only the latest isActive flag.
     */
    override fun isPeerIsolationActive(isActive: Boolean) {
        val command = IsPeerIsolationActiveCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.isPeerIsolationActive(isActive)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept separately from isPeerIsolationActive, so an attaching view receives the latest value
     * of each.
     */
    override fun isPeerIsolationEnabled(isEnabled: Boolean) {
        val command = IsPeerIsolationEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.isPeerIsolationEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. A close requested while no view is attached runs on the next attached view and
     * then leaves the queue, so later attaches are not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads has its own command class, and all use the one-time
     * strategy. Two errors raised while no view is attached are both queued and shown in call
     * order when a view attaches, then dropped.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowError1Command, which shares the showError tag with the other overloads but carries
     * only the resource id.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments, yet each call is queued separately while no view is attached, so three calls
     * give three deliveries on the next attach.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held in the command until a view receives it, then released with the
     * command.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. A toast requested with no view attached is shown once by the next view and not
     * again.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate command class from the resource-id overload; both one-time and delivered in call
     * order.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time, so a snackbar is not shown again when a view re-attaches after it ran.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-time. It is not replayed once it has run, while showLoading
     * stays queued.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest title is kept and replayed to every attaching view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate kept kinds, so both may be queued, and the one
     * called last sits at the end. Calling showLoading, hideLoading, then showLoading again
     * replays as hide followed by show, leaving loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling this after showLoading moves it to the queue's end, so replay finishes with loading
     * hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither queues nor keeps the command. An event logged while no view is attached
     * is dropped. With two views attached the event is logged twice, once by each.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as the one-argument overload: never queued, so with no view attached the event and
     * value are lost.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. A dialog asked for with no view attached is shown once by the next view, then
     * forgotten.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time, so re-attaching a view does not open the same url again.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. The copy happens once, on the current views or on the next attached view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate command class from the two-argument overload, carrying the toast message id too;
     * also one-time.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time. The intents array is held until a view receives it, so activities are started once
     * even if no view was attached at call time.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time like startActivities, so a recreated view does not start the same activity twice.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept with only the newest resource id, so a recreated view gets the last color set.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand tell the queue how to store this
     * command. apply is used only when the queue replays it; live calls go to the views directly
     * from showProgress above.
     */
    inner class ShowProgressCommand(
        @JvmField
        val isNeedShow: Boolean
    ) : ViewCommand<RoamingEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    /**
     * Holds the mode value given to showFastTransitionPreference until it is replaced or replayed.
     */
    inner class ShowFastTransitionPreferenceCommand(
        @JvmField
        val ftPreference: OneSegment.FastTransitionMode
    ) : ViewCommand<RoamingEditorView>("showFastTransitionPreference", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFastTransitionPreference(ftPreference)
        }
    }

    inner class SetFastTransitionPreferencesChangeEnabledCommand(
        @JvmField
        val isChangeEnabled: Boolean
    ) : ViewCommand<RoamingEditorView>("setFastTransitionPreferencesChangeEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setFastTransitionPreferencesChangeEnabled(isChangeEnabled)
        }
    }

    /**
     * The one-time strategy here matches the annotation on showFTDomainId. A kept strategy would
     * replay an older id on each attach, which the interface comment warns against.
     */
    inner class ShowFTDomainIdCommand(
        @JvmField
        val domainId: String
    ) : ViewCommand<RoamingEditorView>("showFTDomainId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainId(domainId)
        }
    }

    /**
     * The message field is nullable, so replaying this command can pass null to the view.
     */
    inner class ShowFTDomainIdErrorCommand(
        @JvmField
        val message: String?
    ) : ViewCommand<RoamingEditorView>("showFTDomainIdError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainIdError(message)
        }
    }

    inner class ShowFTDomainKeyCommand(
        @JvmField
        val domainKey: String
    ) : ViewCommand<RoamingEditorView>("showFTDomainKey", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainKey(domainKey)
        }
    }

    inner class ShowFTDomainKeyErrorCommand(
        @JvmField
        val message: String?
    ) : ViewCommand<RoamingEditorView>("showFTDomainKeyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showFTDomainKeyError(message)
        }
    }

    /**
     * Stores the array reference it was given alongside the preselected index.
     */
    inner class ShowChooseFastTransitionPreferenceDialogCommand(
        @JvmField
        val availableFTOptions: Array<String>,
        @JvmField
        val preselected: Int
    ) : ViewCommand<RoamingEditorView>("showChooseFastTransitionPreferenceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showChooseFastTransitionPreferenceDialog(availableFTOptions, preselected)
        }
    }

    inner class ShowRRMEnabledCommand(
        @JvmField
        val isEnabled: Boolean
    ) : ViewCommand<RoamingEditorView>("showRRMEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showRRMEnabled(isEnabled)
        }
    }

    inner class ShowBSPreferenceCommand(
        @JvmField
        val isNeedShow: Boolean
    ) : ViewCommand<RoamingEditorView>("showBSPreference", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showBSPreference(isNeedShow)
        }
    }

    /**
     * Holds the preference object as given; replay hands that same object to the view.
     */
    inner class ShowBSSettingsCommand(
        @JvmField
        val bandSteeringPreference: BandSteeringPreference
    ) : ViewCommand<RoamingEditorView>("showBSSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showBSSettings(bandSteeringPreference)
        }
    }

    inner class ShowChooseBandSteeringPreferenceDialogCommand(
        @JvmField
        val preselected: Int
    ) : ViewCommand<RoamingEditorView>("showChooseBandSteeringPreferenceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showChooseBandSteeringPreferenceDialog(preselected)
        }
    }

    /**
     * Carries no data, so every instance is interchangeable and the kept strategy leaves at most
     * one queued.
     */
    inner class OnDataChangedCommand : ViewCommand<RoamingEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.onDataChanged()
        }
    }

    inner class ResetDataChangedAfterSaveCommand : ViewCommand<RoamingEditorView>("resetDataChangedAfterSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.resetDataChangedAfterSave()
        }
    }

    inner class SetFTEnabledCommand(
        @JvmField
        val value: Boolean
    ) : ViewCommand<RoamingEditorView>("setFTEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setFTEnabled(value)
        }
    }

    inner class SetRadioResAndBSSTransEnabledCommand(
        @JvmField
        val value: Boolean
    ) : ViewCommand<RoamingEditorView>("setRadioResAndBSSTransEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setRadioResAndBSSTransEnabled(value)
        }
    }

    inner class SetControlledByMwsVisibilityCommand(
        @JvmField
        val visible: Boolean
    ) : ViewCommand<RoamingEditorView>("setControlledByMwsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setControlledByMwsVisibility(visible)
        }
    }

    inner class IsPeerIsolationActiveCommand(
        @JvmField
        val isActive: Boolean
    ) : ViewCommand<RoamingEditorView>("isPeerIsolationActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.isPeerIsolationActive(isActive)
        }
    }

    inner class IsPeerIsolationEnabledCommand(
        @JvmField
        val isEnabled: Boolean
    ) : ViewCommand<RoamingEditorView>("isPeerIsolationEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.isPeerIsolationEnabled(isEnabled)
        }
    }

    /**
     * One-time, so once delivered it is gone and never replayed.
     */
    inner class CloseCommand : ViewCommand<RoamingEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.close()
        }
    }

    /**
     * All four showError commands share this tag. Being one-time, each is queued independently and
     * removed after delivery.
     */
    inner class ShowErrorCommand(
        @JvmField
        val message: String
    ) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(message)
        }
    }

    /**
     * Numbered by overload order. It carries the resource id instead of a message.
     */
    inner class ShowError1Command(
        @JvmField
        val resourceId: Int
    ) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(resourceId)
        }
    }

    /**
     * Argument-free overload; like the others it stays queued only until delivered.
     */
    inner class ShowError2Command : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError()
        }
    }

    /**
     * Keeps a reference to the Throwable until the command is applied and removed.
     */
    inner class ShowError3Command(
        @JvmField
        val error: Throwable
    ) : ViewCommand<RoamingEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showError(error)
        }
    }

    /**
     * One-time toast by resource id; shares the showToast tag with ShowToast1Command.
     */
    inner class ShowToastCommand(
        @JvmField
        val resId: Int
    ) : ViewCommand<RoamingEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        @JvmField
        val msg: String
    ) : ViewCommand<RoamingEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        @JvmField
        val msg: String
    ) : ViewCommand<RoamingEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showSnackBar(msg)
        }
    }

    /**
     * One-time, in contrast with ShowLoadingCommand below, which is kept.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<RoamingEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        @JvmField
        val title: String
    ) : ViewCommand<RoamingEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * Kept so that a recreated view can be put back into the loading state.
     */
    inner class ShowLoadingCommand : ViewCommand<RoamingEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showLoading()
        }
    }

    /**
     * Kept separately from ShowLoadingCommand; queue order decides which one a replay applies
     * last.
     */
    inner class HideLoadingCommand : ViewCommand<RoamingEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.hideLoading()
        }
    }

    /**
     * Under SkipStrategy this command is never stored, so apply is not reached through replay.
     */
    inner class LogEventCommand(
        @JvmField
        val event: AppAnalytics.EVENT
    ) : ViewCommand<RoamingEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * Also skipped. It exists so that the event and value can be wrapped like every other call
     * before the queue ignores it.
     */
    inner class LogEvent1Command(
        @JvmField
        val event: AppAnalytics.EVENT,
        @JvmField
        val value: Int
    ) : ViewCommand<RoamingEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        @JvmField
        val title: String,
        @JvmField
        val info: String
    ) : ViewCommand<RoamingEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(
        @JvmField
        val url: String
    ) : ViewCommand<RoamingEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        @JvmField
        val label: String,
        @JvmField
        val copiedText: String
    ) : ViewCommand<RoamingEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Carries the toast message id in addition to the label and text; one-time like
     * CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command(
        @JvmField
        val label: String,
        @JvmField
        val copiedText: String,
        @JvmField
        val toastMessageId: Int
    ) : ViewCommand<RoamingEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Stores the intents array as given until a view receives it.
     */
    inner class StartActivitiesCommand(
        @JvmField
        val intents: Array<Intent>
    ) : ViewCommand<RoamingEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        @JvmField
        val intent: Intent
    ) : ViewCommand<RoamingEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.startActivity(intent)
        }
    }

    /**
     * Kept with the newest resource id, replayed to each attaching view.
     */
    inner class SetStatusBarColorCommand(
        @JvmField
        val resId: Int
    ) : ViewCommand<RoamingEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoamingEditorView) {
            view.setStatusBarColor(resId)
        }
    }
}
