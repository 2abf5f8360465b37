/*
 * Records every call on the segment-creation screen as a Moxy view command and forwards it to
 * whichever views are attached. Each override builds a command object and passes it to
 * mViewCommands.beforeApply so its strategy can update the stored queue. It then calls the same
 * method on every attached view and finishes with afterApply. The inner command classes hold the
 * call's arguments and replay them through apply when Moxy restores state to a view that attaches
 * later. Commands under AddToEndSingleStrategy persist as the latest state of their kind, while
 * OneExecutionStateStrategy ones are meant to run once and then be dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.beldebex.knext.multipleFlavor.AppAnalytics

/**
 * Implements CreateSegmentView itself, so the presenter talks to this object instead of a real
 * view; mViews and mViewCommands are inherited from MvpViewState and are shared by every override
 * below.
 */
class `CreateSegmentView$$State` :
    MvpViewState<CreateSegmentView>(),
    CreateSegmentView {

    /**
     * Progress visibility is state, so its command stays queued after delivery. For example,
     * showProgress(true) followed by showProgress(false) leaves only the false command to replay
     * to a view that attaches later.
     */
    override fun showProgress(isNeedShow: Boolean) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowProgressCommand(isNeedShow)

        // beforeApply must run before the early return below; otherwise a call made while no view
        // is attached would be lost instead of waiting in the queue for the next attach.
        mViewCommands.beforeApply(queueEventCommand)

        // With no attached view, afterApply is skipped. For one-shot strategies afterApply is the
        // step that removes the command, so the command stays pending and is replayed when a view
        // attaches.
        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showProgress(isNeedShow)

        // afterApply lets the strategy finish the cycle once every view has received the call:
        // AddToEndSingleStrategy leaves the queue as it is, whereas OneExecutionStateStrategy
        // removes the command here.
        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * Creation is an event, not state: the command is queued under OneExecutionStateStrategy, so
     * it reaches views once and is not redelivered after it has been applied, for example on a
     * later reattach.
     */
    override fun onSegmentCreated() {

        val queueEventCommand : ViewCommand<CreateSegmentView> = OnSegmentCreatedCommand()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.onSegmentCreated()

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * The tag and strategy passed to the ViewCommand constructor decide how this command is
     * stored; OneExecutionStateStrategy here matches the annotation on
     * CreateSegmentView.onSegmentCreated.
     */
    inner class OnSegmentCreatedCommand : ViewCommand<CreateSegmentView>(
        "onSegmentCreated",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.onSegmentCreated()
        }
    }

    /**
     * The dismissal lock is kept as state like progress, so a view recreated during an operation
     * gets the last queued locked value on attach.
     */
    override fun lockDismissal(locked: Boolean) {
        val queueEventCommand : ViewCommand<CreateSegmentView> = LockDismissalCommand(locked)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.lockDismissal(locked)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * Stores the flag as a val, so the same value reaches both the live views and any view that
     * attaches later through apply.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<CreateSegmentView>(
        "showProgress",
        com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showProgress(isNeedShow)
        }
    }

    /**
     * Carries the locked flag for replay and shares the AddToEndSingleStrategy handling of
     * ShowProgressCommand.
     */
    inner class LockDismissalCommand(val locked: Boolean) : ViewCommand<CreateSegmentView>(
        "lockDismissal",
        com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.lockDismissal(locked)
        }
    }

    /**
     * The overrides from here on implement methods inherited from IScreen, following the same
     * beforeApply, deliver, afterApply sequence.
     */
    override fun close() {

        val queueEventCommand : ViewCommand<CreateSegmentView> = CloseCommand()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.close()

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * showError has four overloads. Each gets its own command class because a command holds one
     * argument shape, while all four share the tag showError.
     */
    override fun showError(message: String) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowErrorCommand(message)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showError(message)

        mViewCommands.afterApply(queueEventCommand)

    }

    /**
     * Uses ShowError1Command to keep the Int resource id apart from the String message overload
     * above.
     */
    override fun showError(resourceId: Int) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowError1Command(resourceId)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showError(resourceId)

        mViewCommands.afterApply(queueEventCommand)
    }

    override fun showError() {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowError2Command()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showError()

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * The Throwable is held by reference in the queued command until it is applied.
     */
    override fun showError(error: Throwable) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowError3Command(error)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showError(error)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * The toast overloads follow the same numbering scheme: ShowToastCommand for a resource id and
     * ShowToast1Command for a String.
     */
    override fun showToast(resId: Int) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowToastCommand(resId)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showToast(resId)

        mViewCommands.afterApply(queueEventCommand)

    }

    override fun showToast(msg: String) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowToast1Command(msg)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showToast(msg)

        mViewCommands.afterApply(queueEventCommand)

    }

    override fun showLoadingAnyway() {


        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowLoadingAnywayCommand()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showLoadingAnyway()

        mViewCommands.afterApply(queueEventCommand)

    }

    override fun showTitle(title: String) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowTitleCommand(title)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showTitle(title)

        mViewCommands.afterApply(queueEventCommand)

    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy, unlike showLoadingAnyway above,
     * which runs once.
     */
    override fun showLoading() {
        val queueEventCommand : ViewCommand<CreateSegmentView> = ShowLoadingCommand()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.showLoading()

        mViewCommands.afterApply(queueEventCommand)
    }

    override fun hideLoading() {
        val queueEventCommand : ViewCommand<CreateSegmentView> = HideLoadingCommand()

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.hideLoading()

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * Analytics events are one-shot commands, so an event logged while no view is attached stays
     * queued and is delivered once on the next attach.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = LogEventCommand(event)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.logEvent(event)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * LogEvent1Command pairs the event with its Int value under the same logEvent tag.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = LogEvent1Command(event, value)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.logEvent(event, value)

        mViewCommands.afterApply(queueEventCommand)
    }

    override fun openUrl(url: String) {


        val queueEventCommand : ViewCommand<CreateSegmentView> = OpenUrlCommand(url)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.openUrl(url)

        mViewCommands.afterApply(queueEventCommand)
    }

    override fun copyToClipboard(label: String, copiedText: String) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = CopyToClipboardCommand(label, copiedText)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.copyToClipboard(label, copiedText)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * The three-argument form gets CopyToClipboard1Command, so the toast resource id travels with
     * the label and the text.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = CopyToClipboard1Command(label, copiedText, toastMessageId)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.copyToClipboard(label, copiedText, toastMessageId)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * The intents array is stored by reference in the command, so whatever the array holds at
     * apply time is what a late-attaching view receives.
     */
    override fun startActivities(intents: Array<Intent>) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = StartActivitiesCommand(intents)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.startActivities(intents)

        mViewCommands.afterApply(queueEventCommand)
    }

    override fun startActivity(intent: Intent) {

        val queueEventCommand : ViewCommand<CreateSegmentView> = StartActivityCommand(intent)

        mViewCommands.beforeApply(queueEventCommand)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.startActivity(intent)

        mViewCommands.afterApply(queueEventCommand)
    }

    /**
     * CloseCommand is one-shot, so a close requested while detached runs once on the next attach
     * and not again after that.
     */
    inner class CloseCommand : ViewCommand<CreateSegmentView>(
        "close",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<CreateSegmentView>(
        "showError",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<CreateSegmentView>(
        "showError",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<CreateSegmentView>(
        "showError",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<CreateSegmentView>(
        "showError",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<CreateSegmentView>(
        "showToast",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<CreateSegmentView>(
        "showToast",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<CreateSegmentView>(
        "showLoadingAnyway",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * showTitle is queued as one-shot, so a view that reattaches after the title was delivered
     * does not get it again from this state.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<CreateSegmentView>(
        "showTitle",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showTitle(title)
        }
    }

    /**
     * The command holds no arguments; replaying it just repeats the call.
     */
    inner class ShowLoadingCommand : ViewCommand<CreateSegmentView>(
        "showLoading",
        com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<CreateSegmentView>(
        "hideLoading",
        com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.hideLoading()
        }
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<CreateSegmentView>(
        "logEvent",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<CreateSegmentView>(
        "logEvent",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url:String) : ViewCommand<CreateSegmentView>(
        "openUrl",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<CreateSegmentView>(
        "copyToClipboard",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<CreateSegmentView>(
        "copyToClipboard",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<CreateSegmentView>(
        "startActivities",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<CreateSegmentView>(
        "startActivity",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.startActivity(intent)
        }
    }

    /**
     * Uses an explicit null and empty check instead of isNullOrEmpty, but keeps the same before,
     * deliver, after order as the other overrides.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSnackBar(msg)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both title and info are stored, so the dialog is rebuilt with the same text when the queued
     * command is replayed.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(title, info)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Status bar colour is state under AddToEndSingleStrategy, so only the latest resource id
     * remains for views that attach later.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setStatusBarColor(resId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Snack bars are one-shot, matching the other message commands such as showToast and
     * showError.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<CreateSegmentView>("showSnackBar", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSegmentView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<CreateSegmentView>("showInfoDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateSegmentView) {
            view.showInfoDialog(title, info)
        }
    }

    /**
     * Apart from showLoading and hideLoading, this is the only IScreen command here that uses
     * AddToEndSingleStrategy.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<CreateSegmentView>("setStatusBarColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateSegmentView) {
            view.setStatusBarColor(resId)
        }
    }
}
