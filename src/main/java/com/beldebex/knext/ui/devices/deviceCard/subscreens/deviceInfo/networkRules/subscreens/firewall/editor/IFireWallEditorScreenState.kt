/*
 * Implements the firewall editor screen by turning each call into a command object, recording it
 * in the library's command queue and passing it to every attached view. Every method follows the
 * same three steps: beforeApply lets the command's strategy put it in the queue, the call goes
 * straight to each view, and afterApply lets the strategy take it out again. When no view is
 * attached, the method returns before afterApply, so queued commands wait and run when a view
 * attaches. The strategy named in each command class decides what a newly attached view receives
 * again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * mViews and mViewCommands come from MvpViewState. Each inner command class names a tag and a
 * strategy. AddToEndSingleStrategy matches earlier entries by command class, not by tag, so each
 * such class has at most one entry in the queue.
 */
class `IFireWallEditorScreen$$State`: MvpViewState<IFireWallEditorScreen>(), IFireWallEditorScreen {
    /**
     * HideLoadingCommand and ShowLoadingCommand are different classes, so both can be queued, and
     * their order decides the replayed state. Example: showLoading, then hideLoading, then
     * showLoading leaves the queue as Hide followed by Show, so a reattached view ends up showing
     * loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        // This runs before the view check. When no view is attached it is the only step that runs,
        // and the strategy has already put the command in the queue for replay.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view attaches; the library then applies it and removes it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Views are called directly rather than through command.apply. The effect is the same,
        // because apply only forwards the stored arguments.
        for (view in mViews) {
            view.hideLoading()
        }

        // Runs only after every view has handled the call. AddToEndSingleStrategy keeps the
        // command for later attaches; OneExecutionStateStrategy removes it here.
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data. A later hideLoading removes the queued one of this class and adds itself at
     * the end.
     */
    inner class HideLoadingCommand : ViewCommand<IFireWallEditorScreen>("hideLoading",
            AddToEndSingleStrategy::class.java) {

        /**
         * The library calls apply when it replays the queue to a view that has just attached. The
         * outer method does not use apply for live calls.
         */
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.hideLoading()
        }

    }

    /**
     * The event is queued only until some view receives it. If no view is attached, it waits and
     * goes to the next view that attaches.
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
     * LogEventCommand and LogEvent1Command are different classes, so one does not replace the
     * other in the queue. LogEventCommand runs once and is not replayed to a newly attached view.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IFireWallEditorScreen>("logEvent",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.logEvent(event)
        }

    }

    /**
     * Unlike the one-argument overload, this one uses AddToEndSingleStrategy. The latest call
     * stays queued after delivery and is sent again to each view that attaches later, and any
     * newer call of this overload replaces it, whatever its event.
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

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFireWallEditorScreen>("logEvent",
            AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.logEvent(event, value)
        }

    }

    /**
     * Delivered once. With no view attached, the URL waits in the queue; once a view has handled
     * it, no later attach opens it again.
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
     * Holds the URL until the strategy removes the command after delivery.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IFireWallEditorScreen>("openUrl",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.openUrl(url)
        }

    }

    /**
     * Delivered once, unlike showLoading. A recreated view does not see it again, while the queued
     * showLoading and hideLoading commands are replayed to it in the order of their latest calls.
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

    inner class ShowLoadingAnywayCommand: ViewCommand<IFireWallEditorScreen>("showLoadingAnyway",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * The command keeps a reference to the caller's array until delivery. With no view attached,
     * the intents are started by the first view that attaches and never again.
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

    inner class StartActivitiesCommand(val intents: Array<out Intent>)
        : ViewCommand<IFireWallEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * Replaced in the queue only by the next showLoading, never by hideLoading. The relative order
     * of the two decides what a reattached view shows.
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

    inner class ShowLoadingCommand: ViewCommand<IFireWallEditorScreen>("showLoading",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Follows the same once-only delivery as startActivities, but with a single Intent.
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
     * Holds one Intent. Being a different class from StartActivitiesCommand, it never replaces a
     * pending one, so both pending commands are delivered in call order.
     */
    inner class StartActivityCommand(val intent: Intent)
        : ViewCommand<IFireWallEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * This overload takes a toast message id. As a one-execution command, it is applied once and
     * is not repeated on reattach.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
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
     * CopyToClipboard1Command and CopyToClipboardCommand are different classes, so one does not
     * replace the other in the queue.
     */
    inner class CopyToClipboard1Command(val label: String?, val copiedText: String?, val toastMessageId: Int)
        : ViewCommand<IFireWallEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * This overload uses AddToEndSingleStrategy. The latest label and text stay queued, so the
     * copy is repeated for every view that attaches afterwards, and calls to the three-argument
     * overload do not remove it.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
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

    /**
     * Both nullable fields are stored as passed, and null values reach the view unchanged on every
     * replay.
     */
    inner class CopyToClipboardCommand(val label: String?, val copiedText: String?)
        : ViewCommand<IFireWallEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * ShowToast1Command and ShowToastCommand both run once and do not replace each other. If a
     * text toast and a resource toast are queued while no view is attached, the next attach shows
     * both in call order.
     */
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

    inner class ShowToast1Command(val msg: String): ViewCommand<IFireWallEditorScreen>("showToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showToast(msg)
        }
    }

    /**
     * resId is passed to each view unchanged; resolving it is left to the view.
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

    inner class ShowToastCommand(val resId: Int):
            ViewCommand<IFireWallEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showToast(resId)
        }
    }

    /**
     * Four showError overloads map to four command classes, ShowErrorCommand through
     * ShowError3Command. All run once, so an error queued with no view attached is shown once on
     * the next attach and never again.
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

    inner class ShowError3Command(val error: Throwable):
            ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showError(error)
        }
    }

    /**
     * Takes no arguments, so the command carries nothing but its tag and strategy.
     */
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
     * Shares the showError tag with the other three error command classes. Because they are
     * one-execution commands, none replaces another, so every pending error is shown.
     */
    inner class ShowError2Command : ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showError()
        }
    }

    /**
     * resourceId goes to each view as is; nothing here checks its value.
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

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showError(resourceId)
        }
    }

    /**
     * Delivered once, like the other showError overloads, and carries only the message text.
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

    inner class ShowErrorCommand(val message: String) : ViewCommand<IFireWallEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Delivered once. A close requested with no view attached is applied to the first view that
     * attaches, and views that attach after that are not closed by it.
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

    inner class CloseCommand : ViewCommand<IFireWallEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.close()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest title, so a recreated view gets the most recent
     * one.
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

    inner class ShowTitleCommand(val title: String) : ViewCommand<IFireWallEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Queued separately from setDescription. Replay restores both the latest text and the latest
     * visibility, in the order they were last called.
     */
    override fun setDescriptionVisibility(isVisible: Boolean) {
        val command = SetDescriptionVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDescriptionVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDescriptionVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDescriptionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDescriptionVisibility(isVisible)
        }
    }
    /**
     * Each call removes the queued description before adding the new one, so at most one
     * SetDescriptionCommand is queued at a time.
     */
    override fun setDescription(description: String) {
        val command = SetDescriptionCommand(description)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDescription(description)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDescriptionCommand(val description: String)
        : ViewCommand<IFireWallEditorScreen>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDescription(description)
        }
    }

    /**
     * This command and OnDataChangedCommand are different classes, so both stay queued and a
     * reattached view runs them in the order of their latest calls. Example: onDataChanged then
     * setUnchangedDataStatus replays as changed and then unchanged, ending unchanged; the reverse
     * order ends changed.
     */
    override fun setUnchangedDataStatus() {
        val command = SetUnchangedDataStatusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUnchangedDataStatus()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetUnchangedDataStatusCommand
        : ViewCommand<IFireWallEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setUnchangedDataStatus()
        }
    }

    /**
     * A newer call moves this command to the end of the queue, after any setUnchangedDataStatus
     * that was called before it.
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

    inner class OnDataChangedCommand
        : ViewCommand<IFireWallEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.onDataChanged()
        }
    }

    /**
     * The command stays queued after delivery, so each newly attached view runs it again on
     * replay, at its place among the other queued commands. If showData was last called before
     * this, replay sets the field texts first and this runs after them.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDataChangeListenersCommand
        : ViewCommand<IFireWallEditorScreen>("setDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDataChangeListeners()
        }
    }

    /**
     * The alert request is removed after it is shown. A view that attaches later is not asked to
     * show it again.
     */
    override fun showRemoveRuleAlert() {
        // With no view attached, this command stays queued and the first view to attach shows the
        // alert.
        val command = ShowRemoveRuleAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRemoveRuleAlert()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRemoveRuleAlertCommand
        : ViewCommand<IFireWallEditorScreen>("showRemoveRuleAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showRemoveRuleAlert()
        }
    }

    /**
     * Only the latest visibility is kept, so a recreated view gets the button state from the last
     * value sent.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        val command = SetRemoveRuleBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setRemoveRuleBtnVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRemoveRuleBtnVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setRemoveRuleBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setRemoveRuleBtnVisibility(visible)
        }
    }

    /**
     * Each field error has its own command class, so errors on different fields are all kept and
     * replayed. A second error on the same field replaces the first in the queue.
     */
    override fun showDstPortToError(resId: Int) {
        val command = ShowDstPortToErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDstPortToError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDstPortToErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showDstPortToError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showDstPortToError(resId)
        }
    }

    /**
     * The From and To errors of one port range are separate classes, so both can be queued and
     * replayed together.
     */
    override fun showDstPortFromError(resId: Int) {
        val command = ShowDstPortFromErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDstPortFromError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDstPortFromErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showDstPortFromError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showDstPortFromError(resId)
        }
    }

    /**
     * resId is stored unchanged. A newer destination port error replaces the queued one, and
     * errors of other classes are left alone.
     */
    override fun showDstPortError(resId: Int) {
        val command = ShowDstPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDstPortError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDstPortErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showDstPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showDstPortError(resId)
        }
    }

    override fun showSrcPortToError(resId: Int) {
        val command = ShowSrcPortToErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSrcPortToError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSrcPortToErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showSrcPortToError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showSrcPortToError(resId)
        }
    }

    override fun showSrcPortFromError(resId: Int) {
        val command = ShowSrcPortFromErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSrcPortFromError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSrcPortFromErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showSrcPortFromError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showSrcPortFromError(resId)
        }
    }

    /**
     * An error queued here stays until another showSrcPortError replaces it. clearErrors does not
     * remove it from the queue; if clearErrors was called later, it simply runs after it on
     * replay.
     */
    override fun showSrcPortError(resId: Int) {
        val command = ShowSrcPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSrcPortError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSrcPortErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showSrcPortError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showSrcPortError(resId)
        }
    }

    /**
     * Source and destination address errors are separate classes, so an IP error and a mask error
     * on the same side are both kept and replayed.
     */
    override fun showDstAddressMaskError(resId: Int) {
        val command = ShowDstAddressMaskErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDstAddressMaskError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDstAddressMaskErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showDstAddressMaskError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showDstAddressMaskError(resId)
        }
    }

    override fun showDstAddressIpError(resId: Int) {
        val command = ShowDstAddressIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDstAddressIpError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDstAddressIpErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showDstAddressIpError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showDstAddressIpError(resId)
        }
    }

    override fun showSrcAddressMaskError(resId: Int) {
        val command = ShowSrcAddressMaskErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSrcAddressMaskError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSrcAddressMaskErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showSrcAddressMaskError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showSrcAddressMaskError(resId)
        }
    }

    override fun showSrcAddressIpError(resId: Int) {
        val command = ShowSrcAddressIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSrcAddressIpError(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSrcAddressIpErrorCommand(val resId: Int)
        : ViewCommand<IFireWallEditorScreen>("showSrcAddressIpError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showSrcAddressIpError(resId)
        }
    }

    /**
     * Removes no queued field-error commands; on replay each runs at the position of its latest
     * call. Example: showSrcPortError(a), clearErrors, showDstPortError(b) replays as a, then
     * clear, then b, so the view ends with only b applied after the clear.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearErrorsCommand
        : ViewCommand<IFireWallEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.clearErrors()
        }
    }

    /**
     * The whole form is one command. A replay restores the switch and all ten text values from the
     * latest call together, and any earlier showData is dropped from the queue.
     */
    override fun showData(swStatus: Boolean, etSourceAddressIp: String, etSourceAddressMask: String, etDestinationAddressIp: String, etDestinationAddressMask: String, etSourcePortValue: String, etSourcePortRangeFrom: String, etSourcePortRangeTo: String, etDestinationPortValue: String, etDestinationPortRangeFrom: String, etDestinationPortRangeTo: String) {
        val command = ShowDataCommand(swStatus, etSourceAddressIp, etSourceAddressMask, etDestinationAddressIp, etDestinationAddressMask, etSourcePortValue, etSourcePortRangeFrom, etSourcePortRangeTo, etDestinationPortValue, etDestinationPortRangeFrom, etDestinationPortRangeTo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(swStatus, etSourceAddressIp, etSourceAddressMask, etDestinationAddressIp, etDestinationAddressMask, etSourcePortValue, etSourcePortRangeFrom, etSourcePortRangeTo, etDestinationPortValue, etDestinationPortRangeFrom, etDestinationPortRangeTo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The fields copy the arguments one to one in parameter order, and apply must pass them back
     * in that order. All but the first are Strings, so two swapped fields would still compile.
     */
    inner class ShowDataCommand(val swStatus: Boolean,
                                val etSourceAddressIp: String,
                                val etSourceAddressMask: String,
                                val etDestinationAddressIp: String,
                                val etDestinationAddressMask: String,
                                val etSourcePortValue: String,
                                val etSourcePortRangeFrom: String,
                                val etSourcePortRangeTo: String,
                                val etDestinationPortValue: String,
                                val etDestinationPortRangeFrom: String,
                                val etDestinationPortRangeTo: String)
        : ViewCommand<IFireWallEditorScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showData(swStatus,
                    etSourceAddressIp,
                    etSourceAddressMask,
                    etDestinationAddressIp,
                    etDestinationAddressMask,
                    etSourcePortValue,
                    etSourcePortRangeFrom,
                    etSourcePortRangeTo,
                    etDestinationPortValue,
                    etDestinationPortRangeFrom,
                    etDestinationPortRangeTo)
        }
    }

    /**
     * Range visibility and single-value visibility of a port are separate classes. A replay
     * applies the latest value of each, in the order they were last called.
     */
    override fun setDstPortRangeVisibility(visible: Boolean) {
        val command = SetDstPortRangeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstPortRangeVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDstPortRangeVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDstPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstPortRangeVisibility(visible)
        }
    }

    override fun setDstPortValueVisibility(visible: Boolean) {
        val command = SetDstPortValueVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstPortValueVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDstPortValueVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDstPortValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstPortValueVisibility(visible)
        }
    }

    /**
     * Paired with setSrcPortValueVisibility. Each keeps only its own latest flag.
     */
    override fun setSrcPortRangeVisibility(visible: Boolean) {
        val command = SetSrcPortRangeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcPortRangeVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcPortRangeVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setSrcPortRangeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcPortRangeVisibility(visible)
        }
    }

    override fun setSrcPortValueVisibility(visible: Boolean) {
        val command = SetSrcPortValueVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcPortValueVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcPortValueVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setSrcPortValueVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcPortValueVisibility(visible)
        }
    }

    /**
     * Queued apart from the port value and range flags. On replay, the outer and inner visibility
     * calls run in the order of their latest calls.
     */
    override fun setDstPortVisibility(visible: Boolean) {
        val command = SetDstPortVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstPortVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDstPortVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDstPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstPortVisibility(visible)
        }
    }

    /**
     * The source-side counterpart of setDstPortVisibility, with its own queued command.
     */
    override fun setSrcPortVisibility(visible: Boolean) {
        val command = SetSrcPortVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcPortVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcPortVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setSrcPortVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcPortVisibility(visible)
        }
    }

    /**
     * IP and mask visibility are separate commands for each side, and each keeps only its latest
     * value.
     */
    override fun setDstMaskVisibility(visible: Boolean) {
        val command = SetDstMaskVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstMaskVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDstMaskVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDstMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstMaskVisibility(visible)
        }
    }

    override fun setDstIpVisibility(visible: Boolean) {
        val command = SetDstIpVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstIpVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDstIpVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setDstIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstIpVisibility(visible)
        }
    }

    override fun setSrcMaskVisibility(visible: Boolean) {
        val command = SetSrcMaskVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcMaskVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcMaskVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setSrcMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcMaskVisibility(visible)
        }
    }

    override fun setSrcIpVisibility(visible: Boolean) {
        val command = SetSrcIpVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcIpVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcIpVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setSrcIpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcIpVisibility(visible)
        }
    }

    /**
     * Restored on replay, even though the positions list sent by setPositions is delivered only
     * once.
     */
    override fun setPositionsVisibility(visible: Boolean) {
        val command = SetPositionsVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPositionsVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPositionsVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setPositionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setPositionsVisibility(visible)
        }
    }

    /**
     * Replayed on attach. The interface list from setIFaceList is not replayed once it has been
     * delivered.
     */
    override fun setIFaceListVisibility(visible: Boolean) {
        val command = SetIFaceListVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIFaceListVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetIFaceListVisibilityCommand(val visible: Boolean)
        : ViewCommand<IFireWallEditorScreen>("setIFaceListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setIFaceListVisibility(visible)
        }
    }

    /**
     * The selected value is replayed to later views, unlike the list from setDstPortNumberList.
     */
    override fun setSelectedDstPortNumber(dst: String) {
        val command = SetSelectedDstPortNumberCommand(dst)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedDstPortNumber(dst)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedDstPortNumberCommand(val dst: String) : ViewCommand<IFireWallEditorScreen>("setSelectedDstPortNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedDstPortNumber(dst)
        }
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. With no view
     * attached the call is lost, and a later attach does not open the editor.
     */
    override fun showScheduleEditor(currentSchedule: String) {
        val command = ShowScheduleEditorCommand(currentSchedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleEditor(currentSchedule)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowScheduleEditorCommand(val currentSchedule: String)
        : ViewCommand<IFireWallEditorScreen>("showScheduleEditor", SkipStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.showScheduleEditor(currentSchedule)
        }
    }

    /**
     * Delivered once. If no view is attached, the list and index wait in the queue; several calls
     * made in the meantime are all kept and delivered in call order, because this strategy never
     * replaces earlier entries.
     */
    override fun setDstPortNumberList(list: ArrayList<String>, selected: Int) {
        val command = SetDstPortNumberListCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDstPortNumberList(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * list is a reference to the caller's ArrayList. Changes the caller makes to it before
     * delivery reach the view.
     */
    inner class SetDstPortNumberListCommand(val list: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setDstPortNumberList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setDstPortNumberList(list, selected)
        }
    }

    /**
     * Replayed to every view that attaches later, and a newer call replaces the queued value.
     */
    override fun setSelectedSrcPortNumber(src: String) {
        val command = SetSelectedSrcPortNumberCommand(src)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedSrcPortNumber(src)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedSrcPortNumberCommand(val src: String) : ViewCommand<IFireWallEditorScreen>("setSelectedSrcPortNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedSrcPortNumber(src)
        }
    }

    /**
     * The source port list and index follow the same once-only rule as setDstPortNumberList.
     */
    override fun setSrcPortNumberList(list: ArrayList<String>, selected: Int) {
        val command = SetSrcPortNumberListCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSrcPortNumberList(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSrcPortNumberListCommand(val list: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setSrcPortNumberList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSrcPortNumberList(list, selected)
        }
    }

    override fun setSelectedDstAddress(dstAddress: String) {
        val command = SetSelectedDstAddressCommand(dstAddress)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedDstAddress(dstAddress)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedDstAddressCommand(val dstAddress: String) : ViewCommand<IFireWallEditorScreen>("setSelectedDstAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedDstAddress(dstAddress)
        }
    }

    /**
     * Sends a list with an index and is delivered once. setSelectedDstAddress sends the single
     * value that is replayed on attach.
     */
    override fun setSelectedDstAddressList(list: ArrayList<String>, selected: Int) {
        val command = SetSelectedDstAddressListCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedDstAddressList(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedDstAddressListCommand(val list: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setSelectedDstAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedDstAddressList(list, selected)
        }
    }

    /**
     * Keeps only the latest source address text for replay.
     */
    override fun setSelectedSourceAddress(sourceAddress: String) {
        val command = SetSelectedSourceAddressCommand(sourceAddress)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedSourceAddress(sourceAddress)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedSourceAddressCommand(val sourceAddress: String) : ViewCommand<IFireWallEditorScreen>("setSelectedSourceAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedSourceAddress(sourceAddress)
        }
    }

    /**
     * The source list is sent once. After that, only setSelectedSourceAddress restores the choice
     * in a recreated view.
     */
    override fun setSelectedSourceAddressList(list: ArrayList<String>, selected: Int) {
        val command = SetSelectedSourceAddressListCommand(list, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedSourceAddressList(list, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedSourceAddressListCommand(val list: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setSelectedSourceAddressList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedSourceAddressList(list, selected)
        }
    }

    override fun setSelectedAction(action: String) {
        val command = SetSelectedActionCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedAction(action)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedActionCommand(val action: String) : ViewCommand<IFireWallEditorScreen>("setSelectedAction", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedAction(action)
        }
    }

    /**
     * Like every list setter here, it is delivered once. A view recreated after delivery gets only
     * the value from setSelectedAction.
     */
    override fun setActionList(actions: ArrayList<String>, selected: Int) {
        val command = SetActionListCommand(actions, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setActionList(actions, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetActionListCommand(val actions: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setActionList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setActionList(actions, selected)
        }
    }

    /**
     * The latest interface value is kept for replay after the one-time setIFaceList.
     */
    override fun setSelectedIFace(iFace: String) {
        val command = SetSelectedIFaceCommand(iFace)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedIFace(iFace)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedIFaceCommand(val iFace: String) : ViewCommand<IFireWallEditorScreen>("setSelectedIFace", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedIFace(iFace)
        }
    }

    /**
     * Several pending calls are all queued and delivered in order on the next attach, so the last
     * one is applied last.
     */
    override fun setIFaceList(iFaces: ArrayList<String>, selected: Int) {
        val command = SetIFaceListCommand(iFaces, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIFaceList(iFaces, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetIFaceListCommand(val iFaces: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setIFaceList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setIFaceList(iFaces, selected)
        }
    }

    /**
     * The latest position value is replayed; the list from setPositions is not.
     */
    override fun setSelectedPosition(pos: String) {
        val command = SetSelectedPositionCommand(pos)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedPosition(pos)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedPositionCommand(val pos: String) : ViewCommand<IFireWallEditorScreen>("setSelectedPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedPosition(pos)
        }
    }

    override fun setPositions(positions: ArrayList<String>, selected: Int) {
        val command = SetPositionsCommand(positions, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPositions(positions, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPositionsCommand(val positions: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setPositions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setPositions(positions, selected)
        }
    }

    /**
     * The latest schedule value is kept and replayed. It is separate from showScheduleEditor,
     * which is never queued.
     */
    override fun setSelectedSchedule(schedule: String) {
        val command = SetSelectedScheduleCommand(schedule)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedSchedule(schedule)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedScheduleCommand(val schedule: String) : ViewCommand<IFireWallEditorScreen>("setSelectedSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedSchedule(schedule)
        }
    }

    /**
     * The schedule list and index are delivered once. setSelectedSchedule carries the value that
     * survives a reattach.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        val command = SetSchedulesCommand(scheduleNames, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSchedules(scheduleNames, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSchedulesCommand(val scheduleNames: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setSchedules", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSchedules(scheduleNames, selected)
        }
    }

    /**
     * The protocol value is kept and replayed in call order alongside any pending protocol list.
     */
    override fun setSelectedProtocol(protocol: String) {
        val command = SetSelectedProtocolCommand(protocol)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedProtocol(protocol)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedProtocolCommand(val protocol: String) : ViewCommand<IFireWallEditorScreen>("setSelectedProtocol", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setSelectedProtocol(protocol)
        }
    }

    /**
     * The protocol list and index are delivered once. If a call is pending and setSelectedProtocol
     * is called after it, both are queued and replay runs them in call order.
     */
    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        val command = SetProtocolsCommand(protocolNames, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProtocols(protocolNames, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProtocolsCommand(val protocolNames: ArrayList<String>, val selected: Int) : ViewCommand<IFireWallEditorScreen>("setProtocols", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IFireWallEditorScreen) {
            mvpView.setProtocols(protocolNames, selected)
        }
    }
}
