/*
 * Sits between the presenter and any attached CreateSegmentView. Each call wraps its arguments in
 * a command and records it in the command queue according to its strategy. It then forwards the
 * call to every attached view and lets the strategy finish. When no view is attached, the call
 * stops after recording, so the queued command is applied to the next view that attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `CreateSegmentView$$State` : MvpViewState<CreateSegmentView>(), CreateSegmentView {

    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)

        // beforeApply runs first so that the command is queued even when no view is attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress(isNeedShow)
        }

        // afterApply lets the strategy act now that the views have the command; one-shot commands
        // are dropped here.
        mViewCommands.afterApply(command)
    }

    override fun onSegmentCreated() {
        val command = OnSegmentCreatedCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onSegmentCreated()
        }

        mViewCommands.afterApply(command)
    }

    override fun lockDismissal(locked: Boolean) {
        val command = LockDismissalCommand(locked)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.lockDismissal(locked)
        }

        mViewCommands.afterApply(command)
    }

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
     * Tagged "showProgress" with AddToEndSingleStrategy, so a new call replaces the queued one.
     * Example: true then false leaves only false to replay.
     */
    inner class ShowProgressCommand(
        @JvmField val isNeedShow: Boolean
    ) : ViewCommand<CreateSegmentView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showProgress(isNeedShow)
        }
    }

    /**
     * Run once, so a recreated view does not navigate up a second time.
     */
    inner class OnSegmentCreatedCommand : ViewCommand<CreateSegmentView>(
        "onSegmentCreated",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.onSegmentCreated()
        }
    }

    /**
     * Replaces any earlier lockDismissal command, so a reattached view gets only the latest locked
     * value.
     */
    inner class LockDismissalCommand(
        @JvmField val locked: Boolean
    ) : ViewCommand<CreateSegmentView>(
        "lockDismissal",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.lockDismissal(locked)
        }
    }

    /**
     * Holds the message so it can still be shown if no view was attached when the error was
     * raised.
     */
    inner class ShowErrorCommand(
        @JvmField val message: String
    ) : ViewCommand<CreateSegmentView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreateSegmentView) {
            view.showError(message)
        }
    }
}
