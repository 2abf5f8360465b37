/*
 * Records each call made on IContentFilterSelectScreen as a Moxy view command and forwards it to
 * every view currently attached, so that a view attaching later can be brought up to date by
 * replaying the kept commands. Each interface method builds a matching inner command object and
 * hands it to mViewCommands.beforeApply, where the command's strategy changes the queue. It then
 * invokes the same method on each attached view and finally calls afterApply. The command classes
 * at the bottom carry the arguments and name the strategy. AddToEndSingleStrategy keeps only the
 * latest command of a class, while OneExecutionStateStrategy keeps a command only until it has
 * been delivered.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper

/**
 * Both mViews and mViewCommands come from MvpViewState. The command queue outlives any single
 * view, which is what lets commands issued while no view is attached reach the next view that
 * attaches.
 */
class `IContentFilterSelectScreen$$State` : MvpViewState<IContentFilterSelectScreen>(), IContentFilterSelectScreen {
    /**
     * Queued under AddToEndSingleStrategy, so the list replayed to a newly attached view is the
     * one from the latest call, and earlier ShowDataCommand instances are removed from the queue.
     */
    override fun showData(data: List<ContentFilterSelectListItemWrapper>) {
        val command = ShowDataCommand(data)
        // This runs before the attached-views check, so the command is queued even when no view is
        // attached and can still be delivered when one attaches.
        this.mViewCommands.beforeApply(command)
        // The null check and !! are needed because mViews is an inherited mutable property that
        // Kotlin will not smart-cast. With no views, nothing is invoked and afterApply is skipped.
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showData(data)
            }

            // Called only after a real delivery. For a one-execution command, this is the step
            // that takes it out of the queue, so skipping it when no view is attached leaves such
            // commands pending.
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Only the most recent loading text survives in the queue, so a re-attached view gets the last
     * message rather than every intermediate one.
     */
    override fun setLoadingText(msg: String) {
        val command = SetLoadingTextCommand(msg)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.setLoadingText(msg)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * With AddToEndSingleStrategy only one NotifyItemChangedCommand survives. Calling with
     * position 2 and then 5 while no view is attached leaves just position 5 to replay, so the
     * change at 2 is not signalled to that view.
     */
    override fun notifyItemChanged(position: Int) {
        val command = NotifyItemChangedCommand(position)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.notifyItemChanged(position)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Kept for replay, unlike showTitle, whose command is dropped once it has been delivered.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.setTitle(title)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Its command uses OneExecutionStateStrategy, matching the interface annotation. A view
     * attaching after delivery does not open the content filter a second time, and if no view is
     * attached the command waits in the queue until one is.
     */
    override fun openContentFilter(deviceModel: DeviceModel) {
        val command = OpenContentFilterCommand(deviceModel)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.openContentFilter(deviceModel)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * One-shot like openContentFilter: once an attached view has received it, a later view is not
     * closed again on attach.
     */
    override fun close() {
        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.close()
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Each of the four showError overloads has its own command class, so each carries only its own
     * kind of argument, and all of them are one-shot.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showError(message)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showError(resourceId)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun showError() {
        val command = ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showError()
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showError(error)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Both showToast overloads are one-shot, so a toast is not shown again when a view
     * re-attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showToast(resId)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showToast(msg)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Unlike showLoading, this command is removed from the queue after delivery and is not
     * replayed.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showLoadingAnyway()
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showTitle(title)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, so each keeps its own latest
     * instance at the end of the queue. After showLoading, hideLoading and showLoading again, the
     * queue holds Hide then Show, so a re-attached view ends up in the loading state.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.showLoading()
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.hideLoading()
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Kept under AddToEndSingleStrategy, so the latest event of this form is delivered again to
     * each view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.logEvent(event)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * LogEvent1Command is a different class from LogEventCommand, so queuing one never removes the
     * other even though both use the tag "logEvent".
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.logEvent(event, value)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * One-shot, so the URL is opened once and not again when a view re-attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.openUrl(url)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The latest two-argument copy is kept and replayed to views that attach later.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.copyToClipboard(label, copiedText)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Uses CopyToClipboard1Command, which is replaced independently of the two-argument form
     * despite the shared tag.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.copyToClipboard(label, copiedText, toastMessageId)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Both activity-starting commands are one-shot, so re-attaching a view does not start the
     * activities again.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.startActivities(intents)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews!!.isEmpty()) {
            val iterator = this.mViews!!.iterator()

            while(iterator.hasNext()) {
                val view = iterator.next()
                view.startActivity(intent)
            }

            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The tag string and strategy class go to the ViewCommand constructor. The queue calls apply
     * both for live delivery of this command and when replaying it to a newly attached view.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IContentFilterSelectScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * Holds the array as passed, so the view receives the same array instance that the caller
     * supplied.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IContentFilterSelectScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.startActivities(intents)
        }
    }

    /**
     * This carries the extra toastMessageId, which is why it needs a class separate from
     * CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int):
            ViewCommand<IContentFilterSelectScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IContentFilterSelectScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Stores only the URL string, which apply passes unchanged to the view's openUrl.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IContentFilterSelectScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.openUrl(url)
        }
    }

    /**
     * Captures both the event and its int value, so a replay reproduces the exact pair from the
     * latest call.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IContentFilterSelectScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IContentFilterSelectScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * It has no arguments, because only its position in the queue relative to ShowLoadingCommand
     * matters on replay.
     */
    inner class HideLoadingCommand : ViewCommand<IContentFilterSelectScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IContentFilterSelectScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * One-execution, in contrast to SetTitleCommand, which carries a title but stays queued.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IContentFilterSelectScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showTitle(title)
        }
    }

    /**
     * Removed from the queue after its first delivery, unlike ShowLoadingCommand.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IContentFilterSelectScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * ShowToast1Command and ShowToastCommand differ only in carrying a string message or a
     * resource id.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IContentFilterSelectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IContentFilterSelectScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showToast(resId)
        }
    }

    /**
     * Keeps the Throwable itself, so the view decides how to present it.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showError(error)
        }
    }

    /**
     * It has no arguments, so apply calls the parameterless showError overload.
     */
    inner class ShowError2Command : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showError()
        }
    }

    /**
     * The int is passed on as a resource id, and the view resolves it.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IContentFilterSelectScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * Its apply calls close on whichever view the command is currently being delivered to.
     */
    inner class CloseCommand : ViewCommand<IContentFilterSelectScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.close()
        }
    }

    /**
     * Holds the DeviceModel reference until the command is delivered and removed.
     */
    inner class OpenContentFilterCommand(val deviceModel: DeviceModel) : ViewCommand<IContentFilterSelectScreen>("openContentFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.openContentFilter(deviceModel)
        }
    }

    /**
     * Stays queued after delivery, so each newly attached view receives the latest title.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<IContentFilterSelectScreen>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the most recent position is held, as traced at notifyItemChanged above.
     */
    inner class NotifyItemChangedCommand(val position: Int) : ViewCommand<IContentFilterSelectScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.notifyItemChanged(position)
        }
    }

    /**
     * Replaced on each setLoadingText call, so at most one of these is ever queued.
     */
    inner class SetLoadingTextCommand(val msg: String) : ViewCommand<IContentFilterSelectScreen>("setLoadingText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.setLoadingText(msg)
        }
    }

    /**
     * Stores the list as passed, and apply hands that same reference to the view on each replay.
     */
    inner class ShowDataCommand(val data: List<ContentFilterSelectListItemWrapper>) : ViewCommand<IContentFilterSelectScreen>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IContentFilterSelectScreen) {
            mvpView.showData(data)
        }
    }
}
