/*
 * Passes each SegmentIgmpEditorView call on to every attached view and also records it in the Moxy
 * command queue, so that views attaching later can be brought up to date. Each override builds a
 * command object and hands it to mViewCommands.beforeApply. It then forwards the call to each view
 * in mViews and finally calls afterApply. The strategy class given to each inner command's
 * constructor sets how long the command lives. AddToEndSingleStrategy keeps only the latest
 * command of that kind for replay, while OneExecutionStateStrategy keeps a command only until it
 * has been delivered. The queue and the view set are state inherited from MvpViewState.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * Implements the view interface itself, so a presenter can call it as if it were the screen. The
 * IScreen methods from showError onward follow the same record-then-forward pattern as the
 * IGMP-specific ones.
 */
class `SegmentIgmpEditorView$$State`: MvpViewState<SegmentIgmpEditorView>(), SegmentIgmpEditorView {
    /**
     * Queued with OneExecutionStateStrategy, so a close issued while no view is attached waits in
     * the queue, is delivered once to the next view that attaches, and is then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        // beforeApply runs before the empty-views check, so the command is recorded even when no
        // view receives it now.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply. For a one-shot command this
        // leaves it queued, so it is not lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        // afterApply is reached only after at least one view got the call. For
        // OneExecutionStateStrategy it removes the command, while an AddToEndSingleStrategy
        // command stays queued for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so calling showProgress(true) and then showProgress(false)
     * leaves only the false command, and a view attaching afterwards is told progress is off.
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Also kept with AddToEndSingleStrategy, so the last onDataChanged is replayed to each newly
     * attached view rather than firing only once.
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
     * Only the latest enabled flag stays in the queue: true followed by false replays just false.
     */
    override fun showIgmpIsEnabled(isEnabled: Boolean) {
        val command = ShowIgmpIsEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showIgmpIsEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null connection is stored and forwarded as is, since the interface allows it, so views
     * receive null on replay too.
     */
    override fun showCurrentConnection(connection: String?) {
        val command = ShowCurrentConnectionCommand(connection)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCurrentConnection(connection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same replace-latest behaviour as showCurrentConnection, including for null values.
     */
    override fun showCurrentIgmpProtocol(igmpProtocol: String?) {
        val command = ShowCurrentIgmpProtocolCommand(igmpProtocol)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCurrentIgmpProtocol(igmpProtocol)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: two calls made with no view attached are both queued and both delivered, in order,
     * to the next view, then removed. The command holds the items array by reference, so changes
     * to the array before delivery show up in what the view gets.
     */
    override fun showAvailableConnections(items: Array<String>, preselected: Int) {
        val command = ShowAvailableConnectionsCommand(items, preselected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAvailableConnections(items, preselected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * preselected is forwarded without any range check against items.
     */
    override fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int) {
        val command = ShowAvailableIgmpProtocolsCommand(items, preselected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAvailableIgmpProtocols(items, preselected)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Each inner command stores the call's arguments so the same call can be replayed on a view
     * later. The queue works from the tag string and strategy class passed to ViewCommand.
     */
    inner class CloseCommand : ViewCommand<SegmentIgmpEditorView>(
            "close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.close()
        }
    }

    /**
     * Uses the same strategy as the interface default, so each new progress state replaces the
     * queued one rather than piling up.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<SegmentIgmpEditorView>(
            "showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    inner class OnDataChangedCommand : ViewCommand<SegmentIgmpEditorView>(
            "onDataChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.onDataChanged()
        }
    }

    inner class ShowIgmpIsEnabledCommand(val isEnabled: Boolean): ViewCommand<SegmentIgmpEditorView>(
            "showIgmpIsEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showIgmpIsEnabled(isEnabled)
        }
    }

    inner class ShowCurrentConnectionCommand(val connection: String?): ViewCommand<SegmentIgmpEditorView>(
            "showCurrentConnection", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showCurrentConnection(connection)
        }
    }

    inner class ShowCurrentIgmpProtocolCommand(val igmpProtocol: String?): ViewCommand<SegmentIgmpEditorView>(
            "showCurrentIgmpProtocol", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showCurrentIgmpProtocol(igmpProtocol)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, matching the interface annotation, so the list is shown once
     * rather than on every attach.
     */
    inner class ShowAvailableConnectionsCommand(val items: Array<String>, val preselected: Int): ViewCommand<SegmentIgmpEditorView>(
            "showAvailableConnections", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showAvailableConnections(items, preselected)
        }
    }

    inner class ShowAvailableIgmpProtocolsCommand(val items: Array<String>, val preselected: Int): ViewCommand<SegmentIgmpEditorView>(
            "showAvailableIgmpProtocols", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SegmentIgmpEditorView) {
            view.showAvailableIgmpProtocols(items, preselected)
        }
    }

    /**
     * The four showError overloads each have their own command class but share the tag
     * "showError". All are one-shot, so an error raised while detached is shown once when a view
     * attaches.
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

    /**
     * The numbers in ShowError1Command and similar names only tell the overloads apart.
     */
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

    /**
     * The Throwable stays referenced by the queued command until a view receives it.
     */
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
     * Toasts are one-shot, so two raised while detached are both shown, in order, on the next
     * attach.
     */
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
     * Unlike showLoading, this command is one-shot, so it is not replayed on later attaches.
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
     * showLoading and hideLoading are separate AddToEndSingleStrategy commands, and each replaces
     * only its own kind and appends itself at the end. The calls show, hide, show therefore leave
     * the queue as hide followed by show, and a newly attached view ends up loading.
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

    /**
     * A hideLoading after showLoading leaves both queued in that order, so replay ends with
     * loading hidden.
     */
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
     * Analytics events are kept with AddToEndSingleStrategy. Only the latest single-argument event
     * is queued, and it is replayed, and so logged again, whenever a view attaches.
     */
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

    /**
     * The two-argument overload has its own command class, so it is replaced independently of the
     * single-argument one.
     */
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
     * One-shot, so a URL requested while detached is opened once, on the next attach.
     */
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
     * Kept with AddToEndSingleStrategy, so the last copy request is replayed to each new view. The
     * toast-id overload uses a separate command.
     */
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
     * The Intent array is held by reference until it is delivered once.
     */
    override fun startActivities(intents: Array<Intent>) {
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
     * One-shot like startActivities, so a detached request starts the activity once, when the next
     * view attaches.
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

    inner class StartActivityCommand constructor(val intent: Intent) : ViewCommand<SegmentIgmpEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand constructor(val intents: Array<Intent>) : ViewCommand<SegmentIgmpEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.startActivities(intents)
        }
    }

    /**
     * Shares the "copyToClipboard" tag with CopyToClipboardCommand but is a distinct class
     * carrying the extra toast message id.
     */
    inner class CopyToClipboard1Command constructor(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<SegmentIgmpEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand constructor(val label: String, val copiedText: String) : ViewCommand<SegmentIgmpEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand constructor(val url: String) : ViewCommand<SegmentIgmpEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.openUrl(url)
        }
    }

    inner class LogEvent1Command constructor(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<SegmentIgmpEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand constructor(val event: AnalyticsHelper.EVENT) : ViewCommand<SegmentIgmpEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * Replay order against ShowLoadingCommand follows the order in which the two were last queued.
     */
    inner class HideLoadingCommand : ViewCommand<SegmentIgmpEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<SegmentIgmpEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showLoading()
        }
    }

    /**
     * Title is one-shot here, so a view attaching after delivery does not get the title from this
     * queue.
     */
    inner class ShowTitleCommand constructor(val title: String) : ViewCommand<SegmentIgmpEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showTitle(title)
        }
    }

    /**
     * Its strategy differs from ShowLoadingCommand's, which is why the two behave differently on
     * reattach.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<SegmentIgmpEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command constructor(val msg: String) : ViewCommand<SegmentIgmpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showToast(msg)
        }
    }

    inner class ShowToastCommand constructor(val resId: Int) : ViewCommand<SegmentIgmpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showToast(resId)
        }
    }

    /**
     * ShowError3Command, ShowError2Command, ShowError1Command and ShowErrorCommand serve the
     * Throwable, no-argument, resource-id and message overloads respectively.
     */
    inner class ShowError3Command constructor(val error: Throwable) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError()
        }
    }

    inner class ShowError1Command constructor(val resourceId: Int) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand constructor(val message: String) : ViewCommand<SegmentIgmpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SegmentIgmpEditorView) {
            view.showError(message)
        }
    }
}
