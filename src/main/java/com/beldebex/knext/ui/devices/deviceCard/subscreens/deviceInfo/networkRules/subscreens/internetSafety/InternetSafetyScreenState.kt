/*
 * Records each screen call as a command and passes it on to every attached view, so a view that
 * attaches later can be brought up to date. Each method builds a command and hands it to
 * mViewCommands.beforeApply. It returns early when mViews is null or empty; otherwise it calls the
 * same method on every view and then calls afterApply. AddToEndSingleStrategy commands stay in the
 * stored state, with the newest of each kind replacing the older one. OneExecutionStateStrategy
 * commands are removed by afterApply once delivered; if no view was attached, they wait and run on
 * the next attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel

import java.util.ArrayList

/**
 * Implements InternetSafetyScreen itself, so a presenter can call it as if it were the view.
 * mViews and mViewCommands come from the MvpViewState base. The IScreen methods further down, such
 * as close, showError and showToast, follow the same record-then-deliver path as the screen's own
 * methods.
 */
class `InternetSafetyScreen$$State`: MvpViewState<InternetSafetyScreen>(), InternetSafetyScreen {

    /**
     * Worked case with no view attached: beforeApply stores a SetServiceNameCommand and the method
     * returns at the view check without calling afterApply. When a view attaches later, the stored
     * command is applied to it, so the view still shows the name.
     */
    override fun setServiceName(serviceName: String) {
        val command =
            SetServiceNameCommand(
                serviceName
            )
        // This must run before the view check so that the command is recorded even when nobody is
        // listening; moving it below the early return would lose calls made while detached.
        mViewCommands.beforeApply(command)

        // mViews is tested for null as well as for empty; in both cases delivery is skipped and
        // the command stays in the stored state under its strategy.
        if (mViews == null || mViews.isEmpty()) {
            return
        }


        // Every attached view receives the call directly; the command object is only used for
        // bookkeeping here, not for delivery.
        for (view in mViews) {
            view.setServiceName(serviceName)
        }

        // Reached only after a delivery. For this kept command type, afterApply leaves the entry
        // in place for views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot path: after the views have shown the selector, afterApply removes the command, so
     * the selector does not reopen on a later attach. If no view was attached, the early return
     * leaves the command queued, and the selector opens on the next attach instead.
     */
    override fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int) {
        // The command holds the same ArrayList reference that was passed in, not a copy. If the
        // command waits in the queue, any change made to serviceNames before it is applied is what
        // the view then receives.
        val command =
            ShowServiceSelectorCommand(
                serviceNames,
                selection
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showServiceSelector(serviceNames, selection)
        }

        // Here afterApply is what drops the one-shot command; the early return above skips it on
        // purpose, so that the command survives until a view exists.
        mViewCommands.afterApply(command)
    }

    /**
     * A second call replaces the first in the stored state. After setProfileName("A") and then
     * setProfileName("B"), a view attaching later receives only B.
     */
    override fun setProfileName(profileName: String) {
        val command =
            SetProfileNameCommand(
                profileName
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setProfileName(profileName)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as the service selector. selection is forwarded as given,
     * with no check against profileNames here.
     */
    override fun showProfileSelector(profileNames: ArrayList<String>, selection: Int) {
        val command =
            ShowProfileSelectorCommand(
                profileNames,
                selection
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showProfileSelector(profileNames, selection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value is replayed: calling with true and then false replays as false alone.
     */
    override fun setAuthDataVisibility(visible: Boolean) {
        val command =
            SetAuthDataVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setAuthDataVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stored independently of setAuthDataVisibility, because a new command replaces only earlier
     * commands of its own kind; a late view receives both flags.
     */
    override fun setProfilesVisibility(visible: Boolean) {
        val command =
            SetProfilesVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setProfilesVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This flag is kept and replayed the same way, one latest value per command type.
     */
    override fun setServiceUrlButtonVisibility(visible: Boolean) {
        val command =
            SetServiceUrlButtonVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setServiceUrlButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The whole list is the unit of state. The latest list replaces any earlier one for replay,
     * and an empty list is stored and replayed like any other.
     */
    override fun setDnsList(dnsList: ArrayList<NameServerModel>) {
        val command =
            SetDnsListCommand(
                dnsList
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDnsList(dnsList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, matching the annotation on the interface. A URL already delivered is not opened
     * again when a view attaches later, but one sent while detached opens on the next attach.
     */
    override fun openUrl(url: String) {
        val command =
            OpenUrlCommand(
                url
            )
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
     * Kept for replay, so the latest login error is shown again to a newly attached view.
     * clearErrors does not delete this stored command: both stay, and replay applies them in the
     * order of their latest calls.
     */
    override fun showLoginError(resId: Int) {
        val command =
            ShowLoginErrorCommand(
                resId
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showLoginError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The password error is kept separately from the login error, and a late view receives the
     * latest of each.
     */
    override fun showPswError(resId: Int) {
        val command =
            ShowPswErrorCommand(
                resId
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showPswError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The profile-load error is kept and replayed the same way as the two field errors above.
     */
    override fun showProfileLoadError(resId: Int) {
        val command =
            ShowProfileLoadErrorCommand(
                resId
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showProfileLoadError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Worked order: showLoginError(x), then clearErrors(), then showLoginError(y) leaves the
     * stored state as clearErrors followed by showLoginError(y), because re-adding a command type
     * moves it to the end. A late view therefore ends with y shown.
     */
    override fun clearErrors() {
        val command =
            ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three values travel in one command, so a replay restores login, psw and tariff together
     * from the latest call and never mixes values from different calls.
     */
    override fun setAccountData(login: String, psw: String, tariff: String) {
        val command =
            SetAccountDataCommand(
                login,
                psw,
                tariff
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setAccountData(login, psw, tariff)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The latest lock state is the only one replayed.
     */
    override fun setAuthorityLockState(isLocked: Boolean) {
        val command =
            SetAuthorityLockStateCommand(
                isLocked
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setAuthorityLockState(isLocked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onDataChanged and setUnchangedDataStatus are separate command types, so both can sit in the
     * stored state at once. Replay applies them in the order of their latest calls, and that order
     * decides which status a new view ends with.
     */
    override fun onDataChanged() {
        val command =
            OnDataChangedCommand()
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
     * Example: onDataChanged and then setUnchangedDataStatus replays as changed, then unchanged.
     * Calling onDataChanged once more moves it to the end, and a new view then ends up changed.
     */
    override fun setUnchangedDataStatus() {
        val command =
            SetUnchangedDataStatusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setUnchangedDataStatus()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideData and showData form another such pair: whichever was called last is also applied last
     * on replay.
     */
    override fun hideData() {
        val command =
            HideDataCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.hideData()
        }

        mViewCommands.afterApply(command)
    }

    override fun showData() {
        val command =
            ShowDataCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showData()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * DoT visibility and the DoT list are separate commands, so each keeps its own latest value
     * and a late view gets both.
     */
    override fun setDotVisibility(visible: Boolean) {
        val command =
            SetDotVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDotVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like the DNS list, the newest DoT list replaces the older one; the reference is kept, not
     * copied.
     */
    override fun setDotList(list: ArrayList<DotModel>) {
        val command =
            SetDotListCommand(
                list
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDotList(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The DoH flag and list behave like the DoT pair, independently of it.
     */
    override fun setDohVisibility(visible: Boolean) {
        val command =
            SetDohVisibilityCommand(
                visible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDohVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDohList(list: ArrayList<DohModel>) {
        val command =
            SetDohListCommand(
                list
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDohList(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * text has no default here because an override takes its defaults from the interface. A call
     * that omits text still reaches this method, with the interface default filled in.
     */
    override fun showAvailabilityError(
        visible: Boolean,
        text: String
    ) {
        // Both arguments are kept in one command, so replay restores the message together with its
        // visibility.
        val command =
            ShowAvailabilityErrorCommand(
                visible,
                text
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showAvailabilityError(visible, text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot editor. param is held by reference in the command, so if the command waits for an
     * attach, any changes made to param in the meantime are what the editor shows.
     */
    override fun showDnsEditor(
        param: NameServerModel,
        iFaceNames: ArrayList<String>,
        selection: Int
    ) {
        val command =
            ShowDnsEditorCommand(
                param,
                iFaceNames,
                selection
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showDnsEditor(param, iFaceNames, selection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot behaviour as the DNS editor, here for a DotModel.
     */
    override fun showDotEditor(
        param: DotModel,
        iFaceNames: ArrayList<String>,
        selection: Int
    ) {
        val command =
            ShowDotEditorCommand(
                param,
                iFaceNames,
                selection
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showDotEditor(param, iFaceNames, selection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Two lists and two selection values travel together and are forwarded exactly as given, with
     * no check here of either selection value against its list.
     */
    override fun showDohEditor(
        param: DohModel,
        iFaceNames: ArrayList<String>,
        iFaceNamesSelection: Int,
        formatNames: ArrayList<String>,
        formatNamesSelection: Int
    ) {
        val command =
            ShowDohEditorCommand(
                param,
                iFaceNames,
                iFaceNamesSelection,
                formatNames,
                formatNamesSelection
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.showDohEditor(param, iFaceNames, iFaceNamesSelection, formatNames, formatNamesSelection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so a recreated view receives the latest Intent again; a later call replaces
     * the earlier one.
     */
    override fun setDataToReturn(extra: Intent) {
        val command =
            SetDataToReturnCommand(
                extra
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.setDataToReturn(extra)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot. If no view is attached when the save completes, the command fires once on the next
     * attach and is then removed.
     */
    override fun onDataSaved() {
        val command =
            OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * close is declared in IScreen; its command here is one-shot, so a view attaching after a
     * delivered close is not closed again.
     */
    override fun close() {
        val command =
            CloseCommand()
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
     * The four showError overloads share the tag showError but use distinct command classes, and
     * each of them is one-shot.
     */
    override fun showError(message: String) {
        val command =
            ShowErrorCommand(
                message
            )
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
        val command =
            ShowError1Command(
                resourceId
            )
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
     * The no-argument form still records a command, so an error raised while detached is shown
     * once on the next attach.
     */
    override fun showError() {
        val command =
            ShowError2Command()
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
     * The Throwable stays referenced by the queued command until it is delivered and removed.
     */
    override fun showError(error: Throwable) {
        val command =
            ShowError3Command(
                error
            )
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
     * Toasts are one-shot: one requested while detached appears once on the next attach and is not
     * repeated afterwards.
     */
    override fun showToast(resId: Int) {
        val command =
            ShowToastCommand(
                resId
            )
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
        val command =
            ShowToast1Command(
                msg
            )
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
     * Unlike showLoading below, which is kept and replayed, this form is delivered once only.
     */
    override fun showLoadingAnyway() {
        val command =
            ShowLoadingAnywayCommand()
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
     * showTitle is one-shot here, so a view attaching after delivery does not get the title from
     * the stored state.
     */
    override fun showTitle(title: String) {
        val command =
            ShowTitleCommand(
                title
            )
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
     * showLoading and hideLoading are kept as separate commands and replayed in the order of their
     * latest calls. showLoading then hideLoading leaves a new view not loading; hideLoading then
     * showLoading leaves it loading.
     */
    override fun showLoading() {
        val command =
            ShowLoadingCommand()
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
     * Re-adding this command moves it to the end of the stored state, after any showLoading
     * recorded earlier.
     */
    override fun hideLoading() {
        val command =
            HideLoadingCommand()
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
        val command =
            LogEventCommand(
                event
            )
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
        val command =
            LogEvent1Command(
                event,
                value
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command =
            CopyToClipboardCommand(
                label,
                copiedText
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(
        label: String,
        copiedText: String,
        toastMessageId: Int
    ) {
        val command =
            CopyToClipboard1Command(
                label,
                copiedText,
                toastMessageId
            )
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
     * The array is held by reference until delivery; as a one-shot command, the activities are
     * started once per queued call.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command =
            StartActivitiesCommand(
                intents
            )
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
     * Also one-shot: an Intent sent while detached is started on the next attach, not on every
     * later one.
     */
    override fun startActivity(intent: Intent) {
        val command =
            StartActivityCommand(
                intent
            )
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
     * Each command passes its method name as the tag and its strategy class to ViewCommand; apply
     * calls that method on the given screen with the stored arguments.
     */
    inner class StartActivityCommand internal constructor(val intent: Intent) :
        ViewCommand<InternetSafetyScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.startActivity(intent) }
    }
    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>) :
        ViewCommand<InternetSafetyScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.startActivities(intents) }
    }
    /**
     * Overloads get numbered class names such as CopyToClipboard1Command, so the classes differ
     * while the tag stays the method name.
     */
    inner class CopyToClipboard1Command internal constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.copyToClipboard(label, copiedText, toastMessageId) }
    }
    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String) :
        ViewCommand<InternetSafetyScreen>(
            "copyToClipboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.copyToClipboard(label, copiedText) }
    }
    inner class LogEvent1Command internal constructor(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<InternetSafetyScreen>(
            "logEvent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.logEvent(event, value) }
    }
    inner class LogEventCommand internal constructor(val event: AnalyticsHelper.EVENT) :
        ViewCommand<InternetSafetyScreen>(
            "logEvent",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.logEvent(event) }
    }
    inner class HideLoadingCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.hideLoading() }
    }
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showLoading() }
    }
    inner class ShowTitleCommand internal constructor(val title: String) :
        ViewCommand<InternetSafetyScreen>(
            "showTitle",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showTitle(title) }
    }
    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showLoadingAnyway() }
    }
    inner class ShowToast1Command internal constructor(val msg: String) :
        ViewCommand<InternetSafetyScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showToast(msg) }
    }
    inner class ShowToastCommand internal constructor(val resId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showToast(resId) }
    }
    inner class ShowError3Command internal constructor(val error: Throwable) :
        ViewCommand<InternetSafetyScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showError(error) }
    }
    inner class ShowError2Command internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showError() }
    }
    inner class ShowError1Command internal constructor(val resourceId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showError(resourceId) }
    }
    inner class ShowErrorCommand internal constructor(val message: String) :
        ViewCommand<InternetSafetyScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showError(message) }
    }
    /**
     * The strategy given here, not anything in the interface shown, decides how close behaves on
     * replay.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.close() }
    }
    inner class OnDataSavedCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "onDataSaved",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.onDataSaved() }
    }
    inner class SetDataToReturnCommand internal constructor(val extra: Intent) :
        ViewCommand<InternetSafetyScreen>(
            "setDataToReturn",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDataToReturn(extra) }
    }
    /**
     * The fields follow the parameter order of showDohEditor, so apply passes the same arguments
     * back in the same positions.
     */
    inner class ShowDohEditorCommand internal constructor(val param: DohModel, val iFaceNames: ArrayList<String>, val iFaceNamesSelection: Int, val formatNames: ArrayList<String>, val formatNamesSelection: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showDohEditor",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showDohEditor(param, iFaceNames, iFaceNamesSelection, formatNames, formatNamesSelection) }
    }
    inner class ShowDotEditorCommand internal constructor(val param: DotModel, val iFaceNames: ArrayList<String>, val selection: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showDotEditor",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showDotEditor(param, iFaceNames, selection) }
    }
    inner class ShowDnsEditorCommand internal constructor(val param: NameServerModel, val iFaceNames: ArrayList<String>, val selection: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showDnsEditor",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showDnsEditor(param, iFaceNames, selection) }
    }
    /**
     * Kept with AddToEndSingleStrategy, so the latest visible and text pair is what a late view
     * receives.
     */
    inner class ShowAvailabilityErrorCommand internal constructor(val visible: Boolean, val text: String) :
        ViewCommand<InternetSafetyScreen>(
            "showAvailabilityError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showAvailabilityError(visible, text) }
    }
    inner class SetDohListCommand internal constructor(val list: ArrayList<DohModel>) :
        ViewCommand<InternetSafetyScreen>(
            "setDohList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDohList(list) }
    }
    inner class SetDohVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setDohVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDohVisibility(visible) }
    }
    inner class SetDotListCommand internal constructor(val list: ArrayList<DotModel>) :
        ViewCommand<InternetSafetyScreen>(
            "setDotList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDotList(list) }
    }
    inner class SetDotVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setDotVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDotVisibility(visible) }
    }
    inner class ShowDataCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showData() }
    }
    inner class HideDataCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "hideData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.hideData() }
    }
    inner class SetUnchangedDataStatusCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "setUnchangedDataStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setUnchangedDataStatus() }
    }
    inner class OnDataChangedCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "onDataChanged",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.onDataChanged() }
    }
    inner class SetAuthorityLockStateCommand internal constructor(val isLocked: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setAuthorityLockState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setAuthorityLockState(isLocked) }
    }
    /**
     * Holds login, psw and tariff until the next setAccountData call replaces this command in the
     * stored state.
     */
    inner class SetAccountDataCommand internal constructor(val login: String, val psw: String, val tariff: String) :
        ViewCommand<InternetSafetyScreen>(
            "setAccountData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setAccountData(login, psw, tariff) }
    }
    inner class ClearErrorsCommand internal constructor() :
        ViewCommand<InternetSafetyScreen>(
            "clearErrors",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.clearErrors() }
    }
    inner class ShowProfileLoadErrorCommand internal constructor(val resId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showProfileLoadError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showProfileLoadError(resId) }
    }
    inner class ShowPswErrorCommand internal constructor(val resId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showPswError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showPswError(resId) }
    }
    inner class ShowLoginErrorCommand internal constructor(val resId: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showLoginError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showLoginError(resId) }
    }
    /**
     * Its strategy matches the interface annotation on openUrl; if one is changed, the other has
     * to change with it so that the two agree.
     */
    inner class OpenUrlCommand internal constructor(val url: String) :
        ViewCommand<InternetSafetyScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.openUrl(url) }
    }
    inner class SetDnsListCommand internal constructor(val dnsList: ArrayList<NameServerModel>) :
        ViewCommand<InternetSafetyScreen>(
            "setDnsList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setDnsList(dnsList) }
    }
    inner class SetServiceUrlButtonVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setServiceUrlButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setServiceUrlButtonVisibility(visible) }
    }
    inner class SetProfilesVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setProfilesVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setProfilesVisibility(visible) }
    }
    inner class SetAuthDataVisibilityCommand internal constructor(val visible: Boolean) :
        ViewCommand<InternetSafetyScreen>(
            "setAuthDataVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setAuthDataVisibility(visible) }
    }
    /**
     * One-shot like the service selector, so profileNames and selection are dropped once
     * delivered.
     */
    inner class ShowProfileSelectorCommand internal constructor(val profileNames: ArrayList<String>, val selection: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showProfileSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showProfileSelector(profileNames, selection) }
    }
    inner class SetProfileNameCommand internal constructor(val profileName: String) :
        ViewCommand<InternetSafetyScreen>(
            "setProfileName",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setProfileName(profileName) }
    }
    inner class ShowServiceSelectorCommand internal constructor(val serviceNames: ArrayList<String>, val selection: Int) :
        ViewCommand<InternetSafetyScreen>(
            "showServiceSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.showServiceSelector(serviceNames, selection) }
    }
    /**
     * Like every command for a method without its own annotation in the interface, this one uses
     * the class-level AddToEndSingleStrategy.
     */
    inner class SetServiceNameCommand internal constructor(val serviceName: String) :
        ViewCommand<InternetSafetyScreen>(
            "setServiceName",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(screen: InternetSafetyScreen) { screen.setServiceName(serviceName) }
    }
}
