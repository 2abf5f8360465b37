/*
 * Implements the Moxy view state for AdslEditorScreen: the presenter calls these methods instead
 * of the real view, and each call is wrapped in a command object that holds its arguments. Every
 * method follows the same path: beforeApply lets the command's strategy place it in the shared
 * mViewCommands queue, the call is forwarded to each view in mViews, and afterApply runs only if
 * at least one view is attached. With OneExecutionStateStrategy, afterApply removes the command,
 * so a call made while no view is attached stays queued and MvpViewState replays it when a view
 * attaches. ShowLoadingCommand and HideLoadingCommand use AddToEndSingleStrategy instead, which
 * keeps only the newest command of each of those classes in the queue.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile

/**
 * Extending MvpViewState supplies mViews and mViewCommands, and implementing AdslEditorScreen
 * means the methods inherited through InterfaceStatEditorScreen must be forwarded as well; they
 * follow clearErrors.
 */
class `AdslEditorScreen$$State` : MvpViewState<AdslEditorScreen>(), AdslEditorScreen {
    override fun setProfileData(profile: AdslManagerProfile) {
        // The command is built before any view is touched, so the same instance can be queued,
        // applied and later removed by identity.
        val command = SetProfileDataCommand(profile)
        // For a one-shot command this only appends to the queue; it is not deduplicated, so
        // nothing earlier is dropped.
        mViewCommands.beforeApply(command)

        // With no view attached the loop and afterApply are both skipped, which is what leaves a
        // one-shot command waiting in the queue; for example, a profile set while the screen is
        // detached reaches the first view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setProfileData(profile)
            }
            // Runs after every attached view has received the call, so with two views both get the
            // profile before the command is removed.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each call creates a new command, so two calls made while detached queue two commands and an
     * attaching view receives onDataSaved twice.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataSaved()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued one-shot commands replay in call order; for example, showDescriptionError followed by
     * clearErrors while detached reaches a new view as the error and then the clear.
     */
    override fun showDescriptionError(resId: Int) {
        val command = ShowDescriptionErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDescriptionError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like the other field errors, the resource id is forwarded unchanged; this class does not
     * check it.
     */
    override fun showVpiError(resId: Int) {
        val command = ShowVpiErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showVpiError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showVciError(resId: Int) {
        val command = ShowVciErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showVciError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showIpAddressError(resId: Int) {
        val command = ShowIpAddressErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showIpAddressError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showGatewayError(resId: Int) {
        val command = ShowGatewayErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGatewayError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both arguments are stored in the command, so a detached call with position 1 replays to the
     * attaching view with position 1 and the same resource id.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        val command = ShowDnsErrorCommand(dnsPosition, resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDnsError(dnsPosition, resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The ping check error methods come from the shared contract but follow the same queue path as
     * the ADSL field errors.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPingCheckIntervalError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPingCheckMaxFailsError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPingCheckIpError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPingCheckPortError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMtuError(resId: Int) {
        val command = ShowMtuErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMtuError(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Repeated calls are all kept while detached; for example, true then false are replayed in
     * that order, so the view ends up showing false.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        val command = ShowPluggedStatusCommand(isPlugged)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPluggedStatus(isPlugged)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This does not remove error commands already in mViewCommands; it is queued after them and
     * undoes them only because it is applied later.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.clearErrors()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The nullable timestamp and speeds are forwarded as given, including null, while rx and tx
     * are always present.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued visibility calls replay in order, so the last value set while detached is the one the
     * view keeps.
     */
    override fun setPriorityVisibility(isVisible: Boolean) {
        val command = SetPriorityVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPriorityVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setDataVisibility(isVisible: Boolean) {
        val command = SetDataVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDataVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Replayed in the same order as it was called relative to setProfileData, so the presenter's
     * call order decides which happens first on a newly attached view.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDataChangeListeners()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If called while detached, the close request waits in the queue and is carried out by the
     * next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads each need their own command class, because the class is what
     * the strategies use to identify a command.
     */
    override fun showError(error: String?) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(errorRes: Int) {
        val command = ShowError1Command(errorRes)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(errorRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * As with showError, the two toast overloads map to separate command classes, with the same
     * tag for both.
     */
    override fun showToast(stringRes: Int) {
        val command = ShowToastCommand(stringRes)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(stringRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String?) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this is one-shot: it is delivered once and is not kept to restore the
     * loading state later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy has no removal in afterApply, so this command stays queued and is
     * replayed to every view that attaches later.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept in the queue alongside ShowLoadingCommand; for example, showLoading, hideLoading,
     * showLoading leaves the queue as hide then show, so a new view ends up showing loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A call made while detached is held until a view attaches, so the event is logged at that
     * point rather than when it was called.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The url is stored in the command, so a delayed delivery opens the same address that was
     * passed here.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The overload with toastMessageId goes through CopyToClipboard1Command, so the two forms are
     * queued and replayed independently.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null array is stored and forwarded as is; handling it is left to the view.
     */
    override fun startActivities(intents: Array<Intent>?) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued like startActivities, so an intent passed while detached is started by the next view
     * that attaches.
     */
    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second is the strategy class
     * that mViewCommands asks to place and remove the command.
     */
    inner class SetProfileDataCommand(val profile: AdslManagerProfile) : ViewCommand<AdslEditorScreen>("setProfileData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.setProfileData(profile)
        }
    }

    inner class OnDataSavedCommand : ViewCommand<AdslEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.onDataSaved()
        }
    }

    inner class ShowDescriptionErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showDescriptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showDescriptionError(resId)
        }
    }

    inner class ShowVpiErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showVpiError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showVpiError(resId)
        }
    }

    inner class ShowVciErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showVciError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showVciError(resId)
        }
    }

    inner class ShowIpAddressErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showIpAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showIpAddressError(resId)
        }
    }

    inner class ShowGatewayErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showGatewayError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showGatewayError(resId)
        }
    }

    /**
     * Holds both DNS arguments so apply can repeat the call exactly.
     */
    inner class ShowDnsErrorCommand(val dnsPosition: Int, val resId: Int) : ViewCommand<AdslEditorScreen>("showDnsError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showDnsError(dnsPosition, resId)
        }
    }

    inner class ShowPingCheckIntervalErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showPingCheckIntervalError(resId)
        }
    }

    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showPingCheckMaxFailsError(resId)
        }
    }

    inner class ShowPingCheckIpErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showPingCheckIpError(resId)
        }
    }

    inner class ShowPingCheckPortErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showPingCheckPortError(resId)
        }
    }

    inner class ShowMtuErrorCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showMtuError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showMtuError(resId)
        }
    }

    inner class ShowPluggedStatusCommand(val isPlugged: Boolean) : ViewCommand<AdslEditorScreen>("showPluggedStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showPluggedStatus(isPlugged)
        }
    }

    inner class ClearErrorsCommand : ViewCommand<AdslEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.clearErrors()
        }
    }

    /**
     * Stores all five statistics values so a replay shows the numbers from the original call, not
     * newer ones.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long) : ViewCommand<AdslEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
    }

    /**
     * Stores the visibility flag from setPriorityVisibility and passes it back unchanged in apply.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<AdslEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.setPriorityVisibility(visible)
        }
    }

    inner class SetDataVisibilityCommand(val visible: Boolean) : ViewCommand<AdslEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.setDataVisibility(visible)
        }
    }

    inner class SetDataChangeListenersCommand : ViewCommand<AdslEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.setDataChangeListeners()
        }
    }

    inner class CloseCommand : ViewCommand<AdslEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.close()
        }
    }

    /**
     * This command and the next three share the tag showError, but none of the strategies used
     * here looks at tags, so they are told apart by class.
     */
    inner class ShowErrorCommand(val message: String?) : ViewCommand<AdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<AdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showError(resourceId)
        }
    }

    /**
     * Has no fields, so every queued instance replays the same parameterless call.
     */
    inner class ShowError2Command : ViewCommand<AdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable?) : ViewCommand<AdslEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<AdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String?) : ViewCommand<AdslEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<AdslEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<AdslEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Class identity decides replacement: a new ShowLoadingCommand drops the previous
     * ShowLoadingCommand but leaves any HideLoadingCommand in place.
     */
    inner class ShowLoadingCommand : ViewCommand<AdslEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Uses the same single-entry strategy, so at most one of these stays queued at a time.
     */
    inner class HideLoadingCommand : ViewCommand<AdslEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * One-shot and removed after delivery, so each event is delivered once and is not delivered
     * again to a view that attaches later.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<AdslEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * A separate class from LogEventCommand, so queued events with and without a value are kept
     * and replayed independently.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<AdslEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<AdslEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * One-shot: each label and text pair is delivered once and is not delivered again to a view
     * that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<AdslEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Also carries the toast message id, so a replay shows the same confirmation message.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<AdslEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The array reference is kept in the command until apply passes it to the view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>?) : ViewCommand<AdslEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * Like the other one-shot commands, it is removed once a view has received it and so does not
     * run again on a later attach.
     */
    inner class StartActivityCommand(val intent: Intent?) : ViewCommand<AdslEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AdslEditorScreen) {
            mvpView.startActivity(intent)
        }
    }
}
