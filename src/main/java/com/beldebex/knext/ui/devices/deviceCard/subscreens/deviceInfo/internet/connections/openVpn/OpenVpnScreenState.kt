/*
 * Records each OpenVpnScreen call as a command object and forwards it to the views that are
 * attached, so calls made while no view is present can reach a view that attaches later. Every
 * override follows the same path: it builds the matching inner command, hands it to
 * mViewCommands.beforeApply, stops if mViews is null or empty, and otherwise invokes the same
 * method on each attached view before calling mViewCommands.afterApply. The strategy class given
 * to each command decides what happens to it in the queue. OneExecutionStateStrategy commands are
 * dropped once they have reached the views, while the two loading commands use
 * AddToEndSingleStrategy and stay queued for replay. mViewCommands and mViews come from
 * MvpViewState and are shared by all methods, so the order in which calls arrive is the order in
 * which queued commands replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import java.util.ArrayList

/**
 * Implements OpenVpnScreen itself, so a presenter calls it exactly as it would call a view and
 * never needs to know whether a view is attached.
 */
class `OpenVpnScreen$$State` : MvpViewState<OpenVpnScreen>(), OpenVpnScreen {

    /**
     * The command keeps the same profile instance it was given, so changes made to that object
     * before a queued replay show up in what the view receives.
     */
    override fun setPppoeData(profile: OpenVpnManagerProfile) {
        val command = SetPppoeDataCommand(profile)
        // beforeApply runs before the attached-view check, so the command enters the queue even
        // when no view can receive it yet.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued and is applied once,
        // then removed, when a view next attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // With two attached views, for example, each receives the call once in mViews iteration
        // order, and afterApply then runs a single time for the command.
        mViews.forEach {
            it.setPppoeData(profile)
        }

        // For OneExecutionStateStrategy, afterApply removes the command from the queue, so a view
        // that attaches later does not see it again.
        mViewCommands.afterApply(command)
    }

    /**
     * If this is called while no view is attached, and then showConfigError is called, both
     * commands wait in the queue. A newly attached view gets showDescriptionError first and
     * showConfigError second, and both commands are then removed.
     */
    override fun showDescriptionError(resId: Int) {
        val command = ShowDescriptionErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showDescriptionError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call creates its own queued entry, so two calls made while detached replay twice, in
     * the order they were made.
     */
    override fun showConfigError(resId: Int) {
        val command = ShowConfigErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showConfigError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call does not remove earlier error commands from the queue. Example:
     * showDescriptionError then clearErrors while detached replay in that order, so the attached
     * view ends with its errors cleared.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so a save result reported while no view is attached is delivered once to
     * the next view and then forgotten.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This comes from the inherited contract rather than OpenVpnScreen itself, and the command it
     * builds is one-shot like the rest.
     */
    override fun initViaPart(type: InternetManagerProfile.InterfaceType, profileName: String) {
        val command = InitViaPartCommand(type, profileName)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.initViaPart(type, profileName)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores this list instance rather than a copy, so items added to it before a
     * queued replay are visible to the view.
     */
    override fun setSchedules(schedules: ArrayList<String>, selectedPos: Int) {
        val command = SetSchedulesCommand(schedules, selectedPos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setSchedules(schedules, selectedPos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable timestamp and speeds pass through unchanged. Three calls made while detached
     * produce three queued commands that replay in order, because the one-shot strategy does not
     * collapse them.
     */
    override fun setProfileStatData(
        timestamp: Int?,
        rxSpeed: Long?,
        txSpeed: Long?,
        rx: Long,
        tx: Long
    ) {
        val command = SetProfileStatDataCommand(
            timestamp,
            rxSpeed,
            txSpeed,
            rx,
            tx
        )
        // Queued before the attached-view check, like every other command, so statistics sent
        // while detached still reach the next view.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setProfileStatData(
                timestamp,
                rxSpeed,
                txSpeed,
                rx,
                tx
            )
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every visibility change is a separate one-shot command, so true then false while detached
     * replays both, and the view ends hidden.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val command = SetPriorityVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setPriorityVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same replay rule as setPriorityVisibility. With no view attached, the last value
     * queued is the last one applied.
     */
    override fun setDataVisibility(visible: Boolean) {
        val command = SetDataVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setDataVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This takes no arguments, yet it is still queued when detached, so the next attached view
     * receives it once.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four ping-check error methods share this path. Each queues its own one-shot command
     * carrying the resource id unchanged.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showPingCheckIntervalError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource id is stored in the command as given and is only used when apply reaches a
     * view.
     */
    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showPingCheckMaxFailsError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-forward path, and the command is removed after its first
     * delivery.
     */
    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showPingCheckIpError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this error waits in the queue behind any calls made before it.
     */
    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showPingCheckPortError(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call and replays them through apply. The tag
     * string and strategy class passed to ViewCommand decide how the queue treats the command.
     */
    inner class ShowPingCheckPortErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showPingCheckPortError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showPingCheckPortError(resId)
        }
    }

    /**
     * This has its own tag, so it never shares queue handling with the other ping-check errors.
     */
    inner class ShowPingCheckIpErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showPingCheckIpError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showPingCheckIpError(resId)
        }
    }

    /**
     * apply forwards the stored resource id to whichever view the queue is replaying to.
     */
    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showPingCheckMaxFailsError(resId)
        }
    }

    /**
     * One-shot strategy: after apply has reached the attached views, this entry leaves the queue.
     */
    inner class ShowPingCheckIntervalErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showPingCheckIntervalError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showPingCheckIntervalError(resId)
        }
    }

    /**
     * This carries no state, so every replay is identical to the original call.
     */
    inner class SetDataChangeListenersCommand : ViewCommand<OpenVpnScreen>(
        "setDataChangeListeners", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setDataChangeListeners()
        }
    }

    /**
     * The stored flag is replayed as captured, not read again at replay time.
     */
    inner class SetDataVisibilityCommand(val visible: Boolean) : ViewCommand<OpenVpnScreen>(
        "setDataVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setDataVisibility(visible)
        }
    }

    /**
     * The priority flag is captured at call time and replayed unchanged to a view that attaches
     * later.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<OpenVpnScreen>(
        "setPriorityVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setPriorityVisibility(visible)
        }
    }

    /**
     * Holds all five statistics values. The nullable ones stay null on replay if they were null
     * when the call was made.
     */
    inner class SetProfileStatDataCommand(
        val timestamp: Int?,
        val rxSpeed: Long?,
        val txSpeed: Long?,
        val rx: Long,
        val tx: Long,
    ) : ViewCommand<OpenVpnScreen>(
        "setProfileStatData", OneExecutionStateStrategy::class.java
    ) {
        /**
         * The values go to the view in the same positional order as setProfileStatData's
         * parameters.
         */
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setProfileStatData(
                timestamp,
                rxSpeed,
                txSpeed,
                rx,
                tx
            )
        }
    }

    /**
     * The property is named selectedPosition while the method parameter is selectedPos. Both carry
     * the same index.
     */
    inner class SetSchedulesCommand(val schedules: ArrayList<String>, val selectedPosition: Int) :
        ViewCommand<OpenVpnScreen>(
            "setSchedules", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setSchedules(schedules, selectedPosition)
        }
    }

    /**
     * Holds the interface type and profile name for one initViaPart call until a view receives it.
     */
    inner class InitViaPartCommand(
        val type: InternetManagerProfile.InterfaceType,
        val profileName: String
    ) :
        ViewCommand<OpenVpnScreen>(
            "initViaPart", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.initViaPart(type, profileName)
        }
    }

    /**
     * This is one-shot, so the saved notice is never shown twice to the same re-attached view.
     */
    inner class OnDataSavedCommand : ViewCommand<OpenVpnScreen>(
        "onDataSaved", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.onDataSaved()
        }
    }

    /**
     * Replaying this clears errors only at its own point in the queue. Error commands queued after
     * it still show.
     */
    inner class ClearErrorsCommand : ViewCommand<OpenVpnScreen>(
        "clearErrors", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.clearErrors()
        }
    }

    /**
     * The tag is unique to showConfigError, and the strategy is one-shot.
     */
    inner class ShowConfigErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showConfigError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showConfigError(resId)
        }
    }

    /**
     * The tag is unique to showDescriptionError, and the strategy is one-shot.
     */
    inner class ShowDescriptionErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>(
        "showDescriptionError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showDescriptionError(resId)
        }
    }

    /**
     * Holds a reference to the profile passed to setPppoeData.
     */
    inner class SetPppoeDataCommand(val profile: OpenVpnManagerProfile) :
        ViewCommand<OpenVpnScreen>(
            "setPppoeData", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.setPppoeData(profile)
        }
    }

    /**
     * close follows the same path as every other call, so if it is called while detached, the next
     * view to attach is told to close once.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches after the close has been delivered does not receive it
     * again.
     */
    inner class CloseCommand :
        ViewCommand<OpenVpnScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.close()
        }
    }

    /**
     * Four showError overloads each build a distinct command class, so each argument type is
     * stored and replayed through its matching overload.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id overload is queued as ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument overload is queued as ShowError2Command.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept by reference inside ShowError3Command until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All four showError commands use the tag "showError". Because they are one-shot, none removes
     * a pending entry of another.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showError(message)
        }
    }

    /**
     * apply calls the Int overload, so the resource id is not confused with the String message
     * variant.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showError(resourceId)
        }
    }

    /**
     * This stores nothing and replays the no-argument showError.
     */
    inner class ShowError2Command :
        ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showError()
        }
    }

    /**
     * This replays the Throwable overload with the exact error object it captured.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showError(error)
        }
    }

    /**
     * The two showToast overloads queue separate commands, so a resource-id toast and a text toast
     * sent while detached both appear on attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The text toast is queued as ShowToast1Command.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This shares the tag "showToast" with ShowToast1Command, and both are one-shot, so neither
     * displaces the other.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<OpenVpnScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showToast(resId)
        }
    }

    /**
     * apply calls the String overload with the stored message.
     */
    inner class ShowToast1Command(val msg: String) :
        ViewCommand<OpenVpnScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showToast(msg)
        }
    }

    /**
     * Unlike showLoading, this is one-shot: it reaches the views once and is not kept for later
     * re-attaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The title is queued one-shot, so a view that re-attaches after delivery does not get it
     * again from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The one-shot strategy here contrasts with the AddToEndSingleStrategy used by
     * ShowLoadingCommand.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<OpenVpnScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showLoadingAnyway()
        }
    }

    /**
     * This stores the title string as passed, with no formatting.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<OpenVpnScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showTitle(title)
        }
    }

    /**
     * AddToEndSingleStrategy replaces any earlier "showLoading" entry and moves it to the end of
     * the queue, and afterApply keeps it for replay.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The "hideLoading" tag differs from "showLoading", so neither removes the other. Example:
     * showLoading, hideLoading, showLoading leaves hideLoading followed by showLoading in the
     * queue, and a re-attached view ends up showing loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This stays in the queue after delivery, so each newly attached view is put back into the
     * loading state until a later hideLoading follows it.
     */
    inner class ShowLoadingCommand :
        ViewCommand<OpenVpnScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.showLoading()
        }
    }

    /**
     * This is also kept for replay. Only a newer hideLoading replaces it, and a showLoading queued
     * after it overrides it on replay.
     */
    inner class HideLoadingCommand :
        ViewCommand<OpenVpnScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.hideLoading()
        }
    }

    /**
     * Analytics events are routed through the view. With no view attached, the event waits in the
     * queue and is logged once when a view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The value is stored with the event in LogEvent1Command and passed along unchanged.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads share the tag "logEvent" but are one-shot, so each pending logEvent
     * call is delivered once and not reapplied when a view re-attaches.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) :
        ViewCommand<OpenVpnScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.logEvent(event)
        }
    }

    /**
     * Shares its tag with LogEventCommand. Both are one-shot, so neither removes a pending entry
     * of the other.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) :
        ViewCommand<OpenVpnScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.logEvent(event, value)
        }
    }

    /**
     * A URL requested while detached is opened once by the next attached view, and it is not
     * opened again by later re-attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<OpenVpnScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.openUrl(url)
        }
    }

    /**
     * Text copied while no view is attached is held until a view attaches, and is then copied
     * once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * toastMessageId travels with the label and text so the view receives all three together.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share the tag "copyToClipboard" but are one-shot, so each
     * pending call is delivered once and not reapplied when a view re-attaches.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<OpenVpnScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Shares its tag with CopyToClipboardCommand. Both are one-shot, so neither removes a pending
     * entry of the other.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<OpenVpnScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is stored by reference, so edits made to its elements before a queued
     * replay reach the view.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This has a tag separate from startActivities, so the two never affect each other's queue
     * entries.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This replays startActivities with the exact array captured at call time.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>) :
        ViewCommand<OpenVpnScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.startActivities(intents)
        }
    }

    /**
     * One-shot: the intent is started once per delivery and then leaves the queue.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<OpenVpnScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: OpenVpnScreen) {
            viewImpl.startActivity(intent)
        }
    }
}
