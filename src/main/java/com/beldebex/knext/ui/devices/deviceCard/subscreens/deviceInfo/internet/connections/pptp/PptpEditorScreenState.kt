/*
 * Implements PptpEditorScreen by turning each call into a Moxy ViewCommand, recording it in the
 * command queue and forwarding it to every attached view. Every override follows the same order:
 * build the command, let its strategy place it in mViewCommands with beforeApply, return if no
 * view is attached, and otherwise call each view and then let afterApply trim the queue. The
 * nested command classes hold the arguments and a tag, and they replay the call through apply when
 * a view attaches later. Which calls survive view re-creation depends on the strategy class passed
 * to each command constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import java.util.ArrayList

/**
 * Sits between the presenter and the real views. It inherits mViews, which holds the attached
 * views, and mViewCommands, which holds the commands kept for replay, from MvpViewState.
 */
class `PptpEditorScreen$$State` : MvpViewState<PptpEditorScreen>(), PptpEditorScreen {
    override fun setPptpData(profile: PPTPManagerProfile) {
        val command = SetPptpDataCommand(profile)
        // beforeApply runs first so that the command is recorded even when no view is attached,
        // and can still reach a view that attaches later.
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply. A one-execution command
        // therefore stays queued until a view arrives instead of being lost.
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view receives the same profile object. With two views attached,
        // setPptpData runs twice, once on each view.
        for (view in mViews) {
            view.setPptpData(profile)
        }

        // For this OneExecutionStateStrategy command, afterApply removes it from the queue. A view
        // that attaches later therefore does not receive the profile a second time.
        mViewCommands.afterApply(command)
    }

    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }

    override fun setActiveVisibility(visible: Boolean) {
        val command = SetActiveVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setActiveVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same order as setPptpData. With no view attached, the pending visibility change
     * waits in the queue and is applied once to the first view that attaches.
     */
    override fun setDescriptionVisibility(visible: Boolean) {
        val command = SetDescriptionVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDescriptionVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments are captured in the command when it is created. A delayed replay therefore
     * uses exactly the type and profileId passed here, even if the presenter's own values have
     * changed since.
     */
    override fun initViaPart(type: InternetManagerProfile.InterfaceType, profileId: String) {
        val command = InitViaPartCommand(type, profileId)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initViaPart(type, profileId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference, not a copy. Any change made to that ArrayList before
     * a delayed replay is what the view will see.
     */
    override fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int) {
        val command = SetSchedulesCommand(schedules, selectedPosition)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSchedules(schedules, selectedPosition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * createdTimeStamp, rxSpeed and txSpeed may be null, while the byte counters never are. All
     * five values go unchanged into the command and on to each view, so null handling is left to
     * the view.
     */
    override fun setProfileStatData(
        createdTimeStamp: Int?,
        rxSpeed: Long?,
        txSpeed: Long?,
        rxBytes: Long,
        txBytes: Long
    ) {
        val command = SetProfileStatDataCommand(createdTimeStamp, rxSpeed, txSpeed, rxBytes, txBytes)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProfileStatData(createdTimeStamp, rxSpeed, txSpeed, rxBytes, txBytes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPriorityVisibility(needToShow: Boolean) {
        val command = SetPriorityVisibilityCommand(needToShow)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPriorityVisibility(needToShow)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDataVisibility(isVisible: Boolean) {
        val command = SetDataVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: listeners are attached by the call that reaches a view. If no view is present, the
     * command waits and then runs once on the next view to attach.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four ping-check error methods wraps its Int in a command class of its own. Which
     * field the error belongs to is therefore decided by the method called, not by the value
     * passed.
     */
    override fun showPingCheckIntervalError(errorRes: Int) {
        val command = ShowPingCheckIntervalErrorCommand(errorRes)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPingCheckIntervalError(errorRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPingCheckMaxFailsError(errorRes: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(errorRes)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPingCheckMaxFailsError(errorRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPingCheckIpError(errorRes: Int) {
        val command = ShowPingCheckIpErrorCommand(errorRes)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPingCheckIpError(errorRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPingCheckPortError(errorRes: Int) {
        val command = ShowPingCheckPortErrorCommand(errorRes)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPingCheckPortError(errorRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearErrors is one-shot like the error methods. If errors and a clear are both queued while
     * detached, they replay in call order: show, then clear.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes.
     * Each one replays through its own overload with its own argument type.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowError3Command(e)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(e)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads are one-shot. A toast requested while detached is shown once on
     * the next attached view and then dropped from the queue.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this uses one-execution, so it is not re-applied when views are
     * re-created.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand use AddToEndSingleStrategy, which removes an
     * earlier queued command of the same class and appends the new one. afterApply keeps it.
     * Example: showLoading, then hideLoading leaves the queue as [ShowLoading, HideLoading]. A
     * further showLoading moves its command to the end, giving [HideLoading, ShowLoading], so a
     * re-attached view ends up showing the loader.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads use AddToEndSingleStrategy, so their latest command stays queued and
     * is applied again to each newly attached view. LogEventCommand and LogEvent1Command are
     * separate classes and do not replace each other.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, valFromPrefs: Int) {
        val command = LogEvent1Command(event, valFromPrefs)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, valFromPrefs)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: a URL requested while no view is attached is opened by the next view that
     * attaches, and only once.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like logEvent, the two copyToClipboard overloads use AddToEndSingleStrategy. The most recent
     * command of each class stays in the queue and is applied again on re-attachment.
     */
    override fun copyToClipboard(copiedName: String, copiedText: String) {
        val command = CopyToClipboardCommand(copiedName, copiedText)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(copiedName, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(copiedName: String, copiedText: String, textResId: Int) {
        val command = CopyToClipboard1Command(copiedName, copiedText, textResId)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(copiedName, copiedText, textResId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the Intent array reference. startActivities and startActivity are
     * one-shot, so a pending launch fires on the next attaching view and is then removed from the
     * queue.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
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
        if(mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every command class here is inner, so each holds a reference to this state object. The first
     * constructor argument is the tag, and the second is the strategy class that decides where the
     * command is placed in the queue and when it leaves.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<PptpEditorScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply is the replay path. The queue calls it on a view that attaches after the original
         * call, passing the values stored when the command was built.
         */
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<PptpEditorScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.startActivities(intents)
        }
    }

    /**
     * The fields label and toastMessageId take the method's copiedName and textResId in the same
     * position. The argument order to copyToClipboard must stay label, copiedText, toastMessageId.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<PptpEditorScreen>(
        "copyToClipboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<PptpEditorScreen>(
        "copyToClipboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<PptpEditorScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.openUrl(url)
        }
    }

    /**
     * value carries the valFromPrefs argument of the two-argument logEvent overload.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<PptpEditorScreen>(
        "logEvent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<PptpEditorScreen>(
        "logEvent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.logEvent(event)
        }
    }

    inner class HideLoadingCommand: ViewCommand<PptpEditorScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.hideLoading()
        }
    }

    /**
     * Replacement under AddToEndSingleStrategy matches commands by class, so at most one
     * ShowLoadingCommand is ever in the queue.
     */
    inner class ShowLoadingCommand: ViewCommand<PptpEditorScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<PptpEditorScreen>(
        "showTitle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<PptpEditorScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<PptpEditorScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<PptpEditorScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showToast(resId)
        }
    }

    /**
     * The Throwable is kept in the command until a view receives it. The command is then removed,
     * because the strategy is OneExecutionStateStrategy.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<PptpEditorScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(error)
        }
    }

    inner class ShowError2Command: ViewCommand<PptpEditorScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<PptpEditorScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<PptpEditorScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showError(message)
        }
    }

    inner class CloseCommand: ViewCommand<PptpEditorScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.close()
        }
    }

    inner class ClearErrorsCommand: ViewCommand<PptpEditorScreen>(
        "clearErrors",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.clearErrors()
        }
    }

    inner class ShowPingCheckPortErrorCommand(val resId: Int): ViewCommand<PptpEditorScreen>(
        "showPingCheckPortError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showPingCheckPortError(resId)
        }
    }

    inner class ShowPingCheckIpErrorCommand(val resId: Int): ViewCommand<PptpEditorScreen>(
        "showPingCheckIpError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showPingCheckIpError(resId)
        }
    }

    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int): ViewCommand<PptpEditorScreen>(
        "showPingCheckMaxFailsError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showPingCheckMaxFailsError(resId)
        }
    }

    inner class ShowPingCheckIntervalErrorCommand(val resId: Int): ViewCommand<PptpEditorScreen>(
        "showPingCheckIntervalError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.showPingCheckIntervalError(resId)
        }
    }

    inner class SetDataChangeListenersCommand: ViewCommand<PptpEditorScreen>(
        "setDataChangeListeners",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDataChangeListeners()
        }
    }

    inner class SetDataVisibilityCommand(val visible: Boolean): ViewCommand<PptpEditorScreen>(
        "setDataVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDataVisibility(visible)
        }
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean): ViewCommand<PptpEditorScreen>(
        "setPriorityVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setPriorityVisibility(visible)
        }
    }

    /**
     * The fields follow the parameter order timestamp, rxSpeed, txSpeed, rx, tx. rx and tx are
     * both Long, so swapping them here would still compile but would cross the received and sent
     * counters in the view.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long): ViewCommand<PptpEditorScreen>(
        "setProfileStatData",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
    }

    /**
     * selectedPosition is stored beside the list it indexes. A replay passes both together, so the
     * view receives the list and the position from the same call.
     */
    inner class SetSchedulesCommand(val schedules: ArrayList<String>, val selectedPosition: Int): ViewCommand<PptpEditorScreen>(
        "setSchedules",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setSchedules(schedules, selectedPosition)
        }
    }

    /**
     * profileName holds the value passed as profileId to initViaPart. The name differs, but the
     * value is forwarded unchanged.
     */
    inner class InitViaPartCommand(val type: InternetManagerProfile.InterfaceType, val profileName: String): ViewCommand<PptpEditorScreen>(
        "initViaPart",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.initViaPart(type, profileName)
        }
    }

    inner class SetDescriptionVisibilityCommand(val visible: Boolean): ViewCommand<PptpEditorScreen>(
        "setDescriptionVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setDescriptionVisibility(visible)
        }
    }

    inner class SetActiveVisibilityCommand(val visible: Boolean): ViewCommand<PptpEditorScreen>(
        "setActiveVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setActiveVisibility(visible)
        }
    }

    inner class OnDataSavedCommand: ViewCommand<PptpEditorScreen>(
        "onDataSaved",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.onDataSaved()
        }
    }

    /**
     * Holds the profile reference until apply delivers it to a view. Under
     * OneExecutionStateStrategy it is delivered once and then removed from the queue.
     */
    inner class SetPptpDataCommand(val profile: PPTPManagerProfile): ViewCommand<PptpEditorScreen>(
        "setPptpData",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: PptpEditorScreen) {
            viewImpl.setPptpData(profile)
        }
    }
}
