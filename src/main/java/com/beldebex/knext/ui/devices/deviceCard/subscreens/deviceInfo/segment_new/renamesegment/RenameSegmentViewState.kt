/*
 * Sits between the presenter and any attached views. Each call is wrapped in a command, recorded
 * in the command queue under its strategy and forwarded to every attached view. With no view
 * attached, the command stays queued and is applied once a view attaches. This is how a rename
 * result or error reaches a fragment recreated mid-request. Each inner command class stores the
 * call's arguments and replays them through apply.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `RenameSegmentView$$State` : MvpViewState<RenameSegmentView>(), RenameSegmentView {

    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // beforeApply queues the command first; under the single-add strategy this drops any
        // earlier showProgress, so only the newest value is replayed.
        mViewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showProgress(isNeedShow) }

        // afterApply lets the strategy update the queue once the command has executed.
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<RenameSegmentView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RenameSegmentView) = view.showProgress(isNeedShow)
    }

    override fun setCurrentName(name: String) {
        val command = SetCurrentNameCommand(name)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.setCurrentName(name) }

        // For one-execution commands afterApply removes them, so a name already set is not applied
        // again on reattach.
        mViewCommands.afterApply(command)
    }

    inner class SetCurrentNameCommand(
            val name: String
    ): ViewCommand<RenameSegmentView>("setCurrentName", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RenameSegmentView) = view.setCurrentName(name)
    }

    override fun onSegmentRenamed() {
        val command = OnSegmentRenamedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onSegmentRenamed() }

        mViewCommands.afterApply(command)
    }

    inner class OnSegmentRenamedCommand: ViewCommand<RenameSegmentView>(
        "onSegmentRenamed",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RenameSegmentView) = view.onSegmentRenamed()
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        // Example: a close requested while the fragment is detached is queued, runs when it
        // attaches, then is removed.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.closeDialog() }

        mViewCommands.afterApply(command)
    }

    inner class CloseDialogCommand: ViewCommand<RenameSegmentView>(
        "closeDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RenameSegmentView) = view.closeDialog()
    }

    override fun lockDismissal(locked: Boolean) {
        val command = LockDismissalCommand(locked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.lockDismissal(locked) }

        // This command stays in the queue, so a reattached dialog receives the latest lock value.
        mViewCommands.afterApply(command)
    }

    inner class LockDismissalCommand(val locked: Boolean): ViewCommand<RenameSegmentView>(
        "lockDismissal",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RenameSegmentView) = view.lockDismissal(locked)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String): ViewCommand<RenameSegmentView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RenameSegmentView) = view.showError(message)
    }
}
