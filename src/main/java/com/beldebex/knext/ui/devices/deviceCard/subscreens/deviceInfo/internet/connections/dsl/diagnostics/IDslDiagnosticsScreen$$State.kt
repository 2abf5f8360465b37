/*
 * Keeps a replayable queue of calls for IDslDiagnosticsScreen views and passes each call on to
 * whatever views are attached. Every interface method wraps its arguments in an inner command
 * class and hands it to mViewCommands.beforeApply so the command's strategy can queue it. It then
 * calls the same method on each view in mViews and finally calls afterApply.
 * AddToEndSingleStrategy commands keep only the newest instance of their class and stay queued,
 * while OneExecutionStateStrategy commands are removed once delivered. Each command's apply
 * repeats the original call, which is how queued state reaches a view attached later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * View state that records each screen command and forwards it to the attached views.
 */
class `IDslDiagnosticsScreen$$State` : MvpViewState<IDslDiagnosticsScreen>(), IDslDiagnosticsScreen {
    /**
     * Every forwarding method below follows these same four steps: wrap the arguments in a
     * command, let its strategy queue it, call the view method on each attached view, then let the
     * strategy finish. Only the command class and its strategy differ.
     */
    override fun showHw(value: String) {
        // The command holds the value so the same call can be replayed later through its apply
        // method, after the caller is gone.
        val command = ShowHwCommand(value)
        // beforeApply must run first. With AddToEndSingleStrategy it removes any queued
        // ShowHwCommand and appends this one, so after showHw("A") then showHw("B") the queue
        // holds only the command carrying "B".
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply. The command already
        // sits in the queue, so a view that attaches later still receives it on restore. Moving
        // this check above beforeApply would lose calls made while detached.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Live views are called directly rather than through command.apply; the queued command is
        // used only for replay.
        for (screen in mViews) {
            screen.showHw(value)
        }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the latest hardware
        // value is also shown again to any view that attaches afterwards.
        mViewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier ShowFwCommand in the queue. The strategy matches queued commands by
     * class, so a queued ShowHwCommand is untouched and both values survive together.
     */
    override fun showFw(value: String) {
        val command = ShowFwCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showFw(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like every single-text show call here, only the newest driver value is kept for replay.
     */
    override fun showDriver(value: String) {
        val command = ShowDriverCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showDriver(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same last-value queuing as showHw, with ShowStandartCommand as the key.
     */
    override fun showStandart(value: String) {
        val command = ShowStandartCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showStandart(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLine(value: String) {
        val command = ShowLineCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showLine(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each text field has its own command class, so queuing ShowOpmodeCommand never evicts
     * ShowLineCommand or ShowProfileCommand. A reattached view gets one latest value per field, in
     * the order those values were last set.
     */
    override fun showOpmode(value: String) {
        val command = ShowOpmodeCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showOpmode(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showProfile(value: String) {
        val command = ShowProfileCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showProfile(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAnnex(value: String) {
        val command = ShowAnnexCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showAnnex(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showConnSpeed and showAttSpeed use separate command classes, so both speeds are kept
     * independently for replay.
     */
    override fun showConnSpeed(value: String) {
        val command = ShowConnSpeedCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showConnSpeed(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAttSpeed(value: String) {
        val command = ShowAttSpeedCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showAttSpeed(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showNoise(value: String) {
        val command = ShowNoiseCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showNoise(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * An attached view gets the power value at once, and the queued command also stays for later
     * attaches, because afterApply removes nothing under this strategy.
     */
    override fun showPower(value: String) {
        val command = ShowPowerCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showPower(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAtten(value: String) {
        val command = ShowAttenCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showAtten(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The map goes into ShowTrafficCommand as the same reference, without copying, and replay
     * hands that reference to later views. A later showTraffic call replaces the queued map as a
     * whole rather than merging keys.
     */
    override fun showTraffic(value: Map<String, String>) {
        val command = ShowTrafficCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showTraffic(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Button text works as state: only the newest text stays queued, so "Start" followed by "Stop"
     * leaves a single command carrying "Stop".
     */
    override fun setLineDiagnosticsButtonText(value: String) {
        val command = SetLineDiagnosticsButtonTextCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDiagnosticsButtonText(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Boolean toggles follow the same last-value rule: true then false leaves only a false
     * command, so a view attaching later gets false.
     */
    override fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean) {
        val command = SetLineDiagnosticsDeleteButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDiagnosticsDeleteButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Report visibility and delete button visibility use separate classes, so each keeps its own
     * latest flag.
     */
    override fun setLineDiagnosticsReportVisibility(isVisible: Boolean) {
        val command = SetLineDiagnosticsReportVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDiagnosticsReportVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The diagnostics and disconnect report file names go through different command classes, so
     * setting one never drops the other from the queue.
     */
    override fun setLineDiagnosticsReportFileName(value: String) {
        val command = SetLineDiagnosticsReportFileNameCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDiagnosticsReportFileName(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The enabled state survives a detach: false sent while no view is attached still reaches the
     * next view that attaches.
     */
    override fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean) {
        val command = SetLineDiagnosticsStartBtnEnabledCommand(isEnable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDiagnosticsStartBtnEnabled(isEnable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The switch's enabled and checked states are separate commands, so a replay restores both, in
     * the order they were last queued.
     */
    override fun setLineDisconnectSwitchEnabled(isEnable: Boolean) {
        val command = SetLineDisconnectSwitchEnabledCommand(isEnable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDisconnectSwitchEnabled(isEnable)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLineDisconnectSwitchChecked(isChecked: Boolean) {
        val command = SetLineDisconnectSwitchCheckedCommand(isChecked)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDisconnectSwitchChecked(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLineDisconnectReportFileName(value: String) {
        val command = SetLineDisconnectReportFileNameCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.setLineDisconnectReportFileName(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showCreateFile uses OneExecutionStateStrategy: beforeApply appends the command and
     * afterApply removes it once the views have it. With no view attached the early return keeps
     * it queued, so the next view to attach receives it once, and then it is removed.
     */
    override fun showCreateFile(fileName: String) {
        val command = ShowCreateFileCommand(fileName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showCreateFile(fileName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * close is one-shot. Once delivered it leaves the queue, so a view attached later is not
     * closed again; if nothing was attached, the first view to attach gets it.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own command class, ShowErrorCommand to
     * ShowError3Command, and all of them are one-shot. The numeric suffix only separates overloads
     * that share a name.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The no-argument showError still builds a new command on each call, so it goes through the
     * same queue and one-shot removal.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept by reference in ShowError3Command until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The showToast overloads are one-shot too: a toast requested while no view is attached is
     * queued, shown to the next view, then dropped.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading below, which stays queued and is applied
     * again on every attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so neither evicts the
     * other, and replay runs them in queue order. After showLoading then hideLoading the queue is
     * [show, hide] and a new view ends hidden. A further showLoading moves show to the end, [hide,
     * show], and that view ends loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads use AddToEndSingleStrategy. The newest event for each overload stays
     * in the queue and is applied again to each view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * LogEvent1Command is a different class from LogEventCommand, so queuing it does not drop a
     * queued one-argument event.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * openUrl is one-shot: the URL goes to the attached views, or to the first view that attaches,
     * and is then removed.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads share the tag "copyToClipboard" but not a class, so each
     * keeps its own latest queued command.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * startActivities and startActivity are one-shot, so their intents are not launched again when
     * a view reattaches after delivery.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * An intent queued while no view is attached is started by the first view that attaches, then
     * removed.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (screen in mViews) {
            screen.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command below pairs a tag string and a strategy class with the arguments of one
     * interface call; apply replays that call on a given view.
     */
    inner class StartActivityCommand(value: Intent) :
        ViewCommand<IDslDiagnosticsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        /**
         * Held so apply can pass the same Intent to a view restored later.
         */
        val intent: Intent

        init {
            intent = value
        }

        /**
         * Called when queued commands are restored to a view; the live path in startActivity calls
         * views directly instead.
         */
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(value: Array<Intent>) :
        ViewCommand<IDslDiagnosticsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        val intents: Array<Intent>

        init {
            intents = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * The suffix 1 marks the three-argument copyToClipboard overload, which adds toastMessageId.
     */
    inner class CopyToClipboard1Command(value: String, value2: String, value3: Int) :
        ViewCommand<IDslDiagnosticsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        val label: String
        val copiedText: String
        val toastMessageId: Int

        init {
            label = value
            copiedText = value2
            toastMessageId = value3
        }

        /**
         * Replays with all three stored arguments, so the restored view gets the same
         * toastMessageId.
         */
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(value: String, value2: String) :
        ViewCommand<IDslDiagnosticsScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        val label: String
        val copiedText: String

        init {
            label = value
            copiedText = value2
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        val url: String

        init {
            url = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.openUrl(url)
        }
    }

    inner class LogEvent1Command(value: AnalyticsHelper.EVENT, value2: Int) :
        ViewCommand<IDslDiagnosticsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        val event: AnalyticsHelper.EVENT
        val value: Int

        /**
         * Inside init the constructor parameter value shadows the property value. So event
         * receives the parameter, and the property has to be written through this.
         */
        init {
            event = value
            this.value = value2
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class LogEventCommand(value: AnalyticsHelper.EVENT) :
        ViewCommand<IDslDiagnosticsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        val event: AnalyticsHelper.EVENT

        init {
            event = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Commands without arguments carry no fields; the class alone identifies them to the strategy.
     */
    inner class HideLoadingCommand : ViewCommand<IDslDiagnosticsScreen>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IDslDiagnosticsScreen>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showLoading()
        }
    }

    /**
     * ShowTitleCommand is one-shot, so a title already delivered to a view is not replayed to a
     * view attached afterwards.
     */
    inner class ShowTitleCommand(value: String) : ViewCommand<IDslDiagnosticsScreen>(
        "showTitle", OneExecutionStateStrategy::class.java
    ) {
        val title: String

        init {
            title = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IDslDiagnosticsScreen>(
        "showLoadingAnyway", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val msg: String

        init {
            msg = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * Holds the Int overload of showToast; ShowToast1Command holds the String one.
     */
    inner class ShowToastCommand(value: Int) :
        ViewCommand<IDslDiagnosticsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val resId: Int

        init {
            resId = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowError3Command(value: Throwable) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        val error: Throwable

        init {
            error = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IDslDiagnosticsScreen>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showError()
        }
    }

    inner class ShowError1Command(value: Int) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        val resourceId: Int

        init {
            resourceId = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showError", OneExecutionStateStrategy::class.java) {
        val message: String

        init {
            message = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IDslDiagnosticsScreen>(
        "close", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.close()
        }
    }

    /**
     * Queued with OneExecutionStateStrategy, matching the strategy that showCreateFile declares in
     * the interface.
     */
    inner class ShowCreateFileCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showCreateFile", OneExecutionStateStrategy::class.java) {
        val fileName: String

        init {
            fileName = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showCreateFile(fileName)
        }
    }

    /**
     * Report file name commands store the text in a property named value, the same name as the
     * constructor parameter.
     */
    inner class SetLineDisconnectReportFileNameCommand(value: String) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDisconnectReportFileName", AddToEndSingleStrategy::class.java
    ) {
        val value: String

        init {
            // this is required because the bare name value inside init refers to the parameter,
            // which cannot be assigned.
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDisconnectReportFileName(value)
        }
    }

    inner class SetLineDisconnectSwitchCheckedCommand(value: Boolean) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDisconnectSwitchChecked", AddToEndSingleStrategy::class.java
    ) {
        val isChecked: Boolean

        init {
            isChecked = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDisconnectSwitchChecked(isChecked)
        }
    }

    inner class SetLineDisconnectSwitchEnabledCommand(value: Boolean) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDisconnectSwitchEnabled", AddToEndSingleStrategy::class.java
    ) {
        val isEnable: Boolean

        init {
            isEnable = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDisconnectSwitchEnabled(isEnable)
        }
    }

    inner class SetLineDiagnosticsStartBtnEnabledCommand(value: Boolean) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDiagnosticsStartBtnEnabled", AddToEndSingleStrategy::class.java
    ) {
        val isEnable: Boolean

        init {
            isEnable = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDiagnosticsStartBtnEnabled(isEnable)
        }
    }

    inner class SetLineDiagnosticsReportFileNameCommand(value: String) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDiagnosticsReportFileName", AddToEndSingleStrategy::class.java
    ) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDiagnosticsReportFileName(value)
        }
    }

    inner class SetLineDiagnosticsReportVisibilityCommand(value: Boolean) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDiagnosticsReportVisibility", AddToEndSingleStrategy::class.java
    ) {
        val isVisible: Boolean

        init {
            isVisible = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDiagnosticsReportVisibility(isVisible)
        }
    }

    inner class SetLineDiagnosticsDeleteButtonVisibilityCommand(value: Boolean) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDiagnosticsDeleteButtonVisibility", AddToEndSingleStrategy::class.java
    ) {
        val isVisible: Boolean

        init {
            isVisible = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDiagnosticsDeleteButtonVisibility(isVisible)
        }
    }

    inner class SetLineDiagnosticsButtonTextCommand(value: String) : ViewCommand<IDslDiagnosticsScreen>(
        "setLineDiagnosticsButtonText", AddToEndSingleStrategy::class.java
    ) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.setLineDiagnosticsButtonText(value)
        }
    }

    /**
     * Replay passes the stored map to each restored view.
     */
    inner class ShowTrafficCommand(value: Map<String, String>) :
        ViewCommand<IDslDiagnosticsScreen>("showTraffic", AddToEndSingleStrategy::class.java) {
        val value: Map<String, String>

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showTraffic(value)
        }
    }

    /**
     * The single-text show commands from here to ShowHwCommand each store one String and keep only
     * their latest instance through AddToEndSingleStrategy.
     */
    inner class ShowAttenCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAtten", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showAtten(value)
        }
    }

    inner class ShowPowerCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showPower", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showPower(value)
        }
    }

    inner class ShowNoiseCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showNoise", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showNoise(value)
        }
    }

    inner class ShowAttSpeedCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAttSpeed", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showAttSpeed(value)
        }
    }

    inner class ShowConnSpeedCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showConnSpeed", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showConnSpeed(value)
        }
    }

    inner class ShowAnnexCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showAnnex", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showAnnex(value)
        }
    }

    inner class ShowProfileCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showProfile", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showProfile(value)
        }
    }

    inner class ShowOpmodeCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showOpmode", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showOpmode(value)
        }
    }

    inner class ShowLineCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showLine", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showLine(value)
        }
    }

    inner class ShowStandartCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showStandart", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showStandart(value)
        }
    }

    inner class ShowDriverCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showDriver", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showDriver(value)
        }
    }

    inner class ShowFwCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showFw", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showFw(value)
        }
    }

    /**
     * ShowHwCommand is the command showHw queues, and its class is the key AddToEndSingleStrategy
     * uses to drop an older hardware value.
     */
    inner class ShowHwCommand(value: String) :
        ViewCommand<IDslDiagnosticsScreen>("showHw", AddToEndSingleStrategy::class.java) {
        val value: String

        init {
            this.value = value
        }

        /**
         * Replays the stored hardware value on a view that attached after showHw ran, and again on
         * each later attach.
         */
        override fun apply(screen: IDslDiagnosticsScreen) {
            screen.showHw(value)
        }
    }
}
