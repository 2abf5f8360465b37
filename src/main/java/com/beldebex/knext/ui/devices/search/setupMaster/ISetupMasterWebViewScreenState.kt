/*
 * Records every call made on the setup-master web view screen and forwards it to the attached
 * views. Each overridden method wraps its arguments in a command, lets that command's strategy
 * update the shared mViewCommands queue, calls the same method on each attached view, and then
 * lets the strategy react to the delivery. OneExecutionStateStrategy commands stay queued only
 * until some view has received them. AddToEndSingleStrategy commands stay queued, one per command
 * class, and are replayed to every view attached later. Queued commands keep the order of their
 * calls, except that a replaced AddToEndSingle command moves to the end.
 */
package com.beldebex.knext.ui.devices.search.setupMaster

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper.EVENT

/**
 * Implements the screen interface itself, so a caller holding this object never needs to know
 * whether a view exists. MvpViewState replays the queue to each newly attached view, applying
 * every command and then running its strategy's afterApply.
 */
class `ISetupMasterWebViewScreen$$State` : MvpViewState<ISetupMasterWebViewScreen>(), ISetupMasterWebViewScreen {
    /**
     * Every method below follows the same pattern. For example, openUrl(u) with no view attached
     * queues OpenUrlCommand(u) and stops; when a view attaches, the command is applied once and
     * then removed, so a second attach does not open u again.
     */
    override fun openUrl(url: String) {
        val command = this.OpenUrlCommand(url)
        // Queues the command before any delivery, even with no views attached; that queued copy is
        // the only way the call reaches a view attached later.
        this.mViewCommands.beforeApply(command)
        // With null or empty mViews, nothing is delivered now and afterApply is skipped, which
        // leaves the command queued.
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                // Views get the direct call, not command.apply; with two views attached both open
                // url, yet afterApply below runs only once.
                view!!.openUrl(url)
            }
            // Under OneExecutionStateStrategy this removes the command just queued, so a call
            // already delivered is not replayed.
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued until delivered, so an alert asked for while no view is attached appears once on the
     * next attached view.
     */
    override fun showFinishAlert() {
        val command = this.ShowFinishAlertCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showFinishAlert()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * A log-in start requested while detached is kept until a view attaches, then dropped after
     * that one delivery.
     */
    override fun startLogIn() {
        val command = this.StartLogInCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.startLogIn()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun startSearchDeviceActivity() {
        val command = this.StartSearchDeviceActivityCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.startSearchDeviceActivity()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * If requested while no view is attached, the return happens when the next view attaches, not
     * at call time.
     */
    override fun returnToActivityWhatStartsAdding() {
        val command = this.ReturnToActivityWhatStartsAddingCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.returnToActivityWhatStartsAdding()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * networkId is stored in the command, so a view attached later still receives the same id.
     */
    override fun openDeviceNetwork(networkId: String) {
        val command = this.OpenDeviceNetworkCommand(networkId)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.openDeviceNetwork(networkId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * As with the other one-shot calls, a close issued while detached is carried out by the next
     * view that attaches.
     */
    override fun close() {
        val command = this.CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.close()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each showError overload has its own command class, though all share the tag "showError".
     * Under OneExecutionStateStrategy every queued error is kept, so three errors raised while
     * detached are shown one after another on the next view.
     */
    override fun showError(message: String) {
        val command = this.ShowErrorCommand(message)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showError(message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showError(resourceId: Int) {
        val command = this.ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showError(resourceId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = this.ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showError()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = this.ShowError3Command(error)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showError(error)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Toasts, like errors, are queued while detached and shown once; two showToast calls before an
     * attach yield two toasts in call order.
     */
    override fun showToast(resId: Int) {
        val command = this.ShowToastCommand(resId)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showToast(resId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = this.ShowToast1Command(msg)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showToast(msg)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowLoadingAnywayCommand uses OneExecutionStateStrategy, unlike showLoading, so once
     * delivered it is not restored on a later attach.
     */
    override fun showLoadingAnyway() {
        val command = this.ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showLoadingAnyway()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * A title that has been shown once is not kept in the queue, so a view attached after delivery
     * does not receive it again.
     */
    override fun showTitle(title: String) {
        val command = this.ShowTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showTitle(title)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Under AddToEndSingleStrategy, beforeApply first removes any queued ShowLoadingCommand and
     * then appends this one, and afterApply does nothing, so the command stays queued. For
     * example, showLoading, hideLoading, showLoading leaves [HideLoadingCommand,
     * ShowLoadingCommand], and a newly attached view ends up showing loading.
     */
    override fun showLoading() {
        val command = this.ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.showLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept queued like showLoading; whichever of the two was called last sits later in the queue
     * and therefore wins on replay.
     */
    override fun hideLoading() {
        val command = this.HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.hideLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept queued under AddToEndSingleStrategy, so only the latest LogEventCommand remains, and
     * each view that attaches later receives logEvent with that event again.
     */
    override fun logEvent(event: EVENT) {
        val command = this.LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.logEvent(event)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * LogEvent1Command is a separate class from LogEventCommand, so one of each can be queued at
     * the same time.
     */
    override fun logEvent(event: EVENT, value: Int) {
        val command = this.LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.logEvent(event, value)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The two copyToClipboard overloads likewise keep one queued command each; a newer call of the
     * same overload replaces the older one.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = this.CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.copyToClipboard(label, copiedText)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = this.CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.copyToClipboard(label, copiedText, toastMessageId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The intents array is held by the command until it is delivered; the call is one-shot, so the
     * activities are started once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = this.StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.startActivities(intents)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot handling as startActivities, for a single intent.
     */
    override fun startActivity(intent: Intent) {
        val command = this.StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (null != this.mViews && !mViews.isEmpty()) {
            for (view in mViews) {
                view!!.startActivity(intent)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores the call's arguments and, in apply, repeats the call on the view
     * given during replay; the strategy class passed to ViewCommand decides how the command is
     * queued.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ISetupMasterWebViewScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.startActivity(this.intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ISetupMasterWebViewScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.startActivities(this.intents)
        }
    }

    /**
     * Strategy matching compares command classes, not the "copyToClipboard" tag, so this class and
     * CopyToClipboardCommand never replace each other.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ISetupMasterWebViewScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ISetupMasterWebViewScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.copyToClipboard(this.label, this.copiedText)
        }
    }

    inner class LogEvent1Command(val event: EVENT, val value: Int) : ViewCommand<ISetupMasterWebViewScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.logEvent(this.event, this.value)
        }
    }

    inner class LogEventCommand(val event: EVENT) : ViewCommand<ISetupMasterWebViewScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.logEvent(this.event)
        }
    }

    /**
     * Paired with ShowLoadingCommand: both persist, and their relative order in the queue decides
     * the loading state that a replayed view ends in.
     */
    inner class HideLoadingCommand : ViewCommand<ISetupMasterWebViewScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ISetupMasterWebViewScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<ISetupMasterWebViewScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showTitle(this.title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<ISetupMasterWebViewScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<ISetupMasterWebViewScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showToast(this.msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<ISetupMasterWebViewScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showToast(this.resId)
        }
    }

    /**
     * Holds the Throwable itself until delivery, so the queued error keeps its reference until a
     * view has received it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showError(this.error)
        }
    }

    inner class ShowError2Command : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showError(this.resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<ISetupMasterWebViewScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showError(this.message)
        }
    }

    /**
     * Applied at most once per queued call, because after replay OneExecutionStateStrategy removes
     * it.
     */
    inner class CloseCommand : ViewCommand<ISetupMasterWebViewScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.close()
        }
    }

    /**
     * networkId travels with the command, so a deferred delivery opens the same network that was
     * asked for.
     */
    inner class OpenDeviceNetworkCommand(val networkId: String) : ViewCommand<ISetupMasterWebViewScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.openDeviceNetwork(this.networkId)
        }
    }

    inner class ReturnToActivityWhatStartsAddingCommand : ViewCommand<ISetupMasterWebViewScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.returnToActivityWhatStartsAdding()
        }
    }

    inner class StartSearchDeviceActivityCommand : ViewCommand<ISetupMasterWebViewScreen>("startSearchDeviceActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.startSearchDeviceActivity()
        }
    }

    inner class StartLogInCommand : ViewCommand<ISetupMasterWebViewScreen>("startLogIn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.startLogIn()
        }
    }

    inner class ShowFinishAlertCommand : ViewCommand<ISetupMasterWebViewScreen>("showFinishAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.showFinishAlert()
        }
    }

    /**
     * apply is the deferred counterpart of the direct openUrl call made in the loop above.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<ISetupMasterWebViewScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ISetupMasterWebViewScreen) {
            view.openUrl(this.url)
        }
    }
}
