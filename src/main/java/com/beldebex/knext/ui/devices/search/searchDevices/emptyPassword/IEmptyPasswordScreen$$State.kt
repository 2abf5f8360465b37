/*
 * Records each call a presenter makes on an IEmptyPasswordScreen as a ViewCommand and passes it on
 * to every attached view, so a view that attaches later is replayed what it missed. Each override
 * below builds its command and hands it to mViewCommands.beforeApply, which files it in the queue
 * by the command's strategy. It then calls the same method on each view in mViews and finally
 * calls afterApply. OneExecutionStateStrategy commands leave the queue once delivered, while
 * AddToEndSingleStrategy commands stay queued for replay, with only the latest of each kind kept.
 * With no view attached, delivery and afterApply are skipped and the command stays queued.
 */
package com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

// Moxy locates the view state by this generated class name
open class `IEmptyPasswordScreen$$State` : MvpViewState<IEmptyPasswordScreen>(), IEmptyPasswordScreen {

    /**
     * One-shot command: under OneExecutionStateStrategy it stays queued only until a view has
     * received it, so a view that is attached again later does not see the mismatch message a
     * second time.
     */
    inner class ShowPasswordsMismatchCommand : ViewCommand<IEmptyPasswordScreen>("showPasswordsMismatch", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showPasswordsMismatch()
        }
    }

    /**
     * Every override in this class follows the same three steps in this order: queue the command,
     * deliver it to the live views, then let its strategy settle the queue.
     */
    override fun showPasswordsMismatch() {
        val viewCommand = ShowPasswordsMismatchCommand()
        mViewCommands.beforeApply(viewCommand)
        // When mViews is null or empty this returns before afterApply, so the command is left in
        // the queue and is applied to the first view that attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPasswordsMismatch()
        }
        // For a OneExecutionStateStrategy command this removes the command just delivered; without
        // this step it would stay queued and be applied again to the next view that attaches.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the DeviceModel reference itself, not a copy, so a delayed delivery hands the view the
     * same object, including any changes made to it after this call.
     */
    inner class ShowRouterWithoutInternetAlertActivityCommand constructor(val deviceModel: DeviceModel) : ViewCommand<IEmptyPasswordScreen>("showRouterWithoutInternetAlertActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showRouterWithoutInternetAlertActivity(deviceModel)
        }
    }

    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
        val viewCommand = ShowRouterWithoutInternetAlertActivityCommand(deviceModel)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showRouterWithoutInternetAlertActivity(deviceModel)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Like the other one-shot commands, a call made while no view is attached is delivered to the
     * first view that attaches and then dropped from the queue.
     */
    inner class ShowHaveInternetNoAccAlertCommand : ViewCommand<IEmptyPasswordScreen>("showHaveInternetNoAccAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showHaveInternetNoAccAlert()
        }
    }

    override fun showHaveInternetNoAccAlert() {
        val viewCommand = ShowHaveInternetNoAccAlertCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showHaveInternetNoAccAlert()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so starting log-in runs once on whichever view receives it and is not repeated on
     * later attaches.
     */
    inner class StartLogInCommand : ViewCommand<IEmptyPasswordScreen>("startLogIn", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.startLogIn()
        }
    }

    override fun startLogIn() {
        val viewCommand = StartLogInCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.startLogIn()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot navigation command; queued if no view is attached and applied once on the next
     * attach.
     */
    inner class ReturnToActivityWhatStartsAddingCommand : ViewCommand<IEmptyPasswordScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.returnToActivityWhatStartsAdding()
        }
    }

    override fun returnToActivityWhatStartsAdding() {
        val viewCommand = ReturnToActivityWhatStartsAddingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.returnToActivityWhatStartsAdding()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * networkId is held in the command until delivery, so a view that attaches late still receives
     * the same id given to openDeviceNetwork.
     */
    inner class OpenDeviceNetworkCommand constructor(val networkId: String) : ViewCommand<IEmptyPasswordScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.openDeviceNetwork(networkId)
        }
    }

    override fun openDeviceNetwork(networkId: String) {
        val viewCommand = OpenDeviceNetworkCommand(networkId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.openDeviceNetwork(networkId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * If close is called while no view is attached, the command waits in the queue and the next
     * view that attaches is closed right after it attaches.
     */
    inner class CloseCommand : ViewCommand<IEmptyPasswordScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.close()
        }
    }

    override fun close() {
        val viewCommand = CloseCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The four showError overloads share the tag "showError" but are separate command classes, one
     * per parameter list: String here, Int in ShowError1Command, none in ShowError2Command and
     * Throwable in ShowError3Command. All four are one-shot.
     */
    inner class ShowErrorCommand constructor(val message: String) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The Int is passed to the view unchanged.
     */
    inner class ShowError1Command constructor(val resourceId: Int) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(resourceId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The no-argument overload carries no data, so every queued call of it is identical.
     */
    inner class ShowError2Command : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        val viewCommand = ShowError2Command()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the Throwable object itself until delivery, so the view receives the original error
     * instance.
     */
    inner class ShowError3Command constructor(val error: Throwable) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * ShowToastCommand and ShowToast1Command split the Int and String overloads of showToast; both
     * are one-shot, so a toast is shown once and never replayed.
     */
    inner class ShowToastCommand constructor(val resId: Int) : ViewCommand<IEmptyPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowToast1Command constructor(val msg: String) : ViewCommand<IEmptyPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike showLoading further down, this is one-shot: it reaches the current views or the next
     * one to attach, and it is not shown again after that.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IEmptyPasswordScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The title is one-shot too, so a view that attaches after the title was delivered gets no
     * title from this class.
     */
    inner class ShowTitleCommand constructor(val title: String) : ViewCommand<IEmptyPasswordScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy: a new ShowLoadingCommand replaces any earlier one in the queue, so
     * at most one is held, and it is replayed to every view that attaches.
     */
    inner class ShowLoadingCommand : ViewCommand<IEmptyPasswordScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * HideLoadingCommand is a different kind from ShowLoadingCommand, so both can be in the queue
     * at once in call order. After showLoading, hideLoading, showLoading the queue holds hide then
     * show, and a view that attaches ends up showing loading.
     */
    inner class HideLoadingCommand : ViewCommand<IEmptyPasswordScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Kept in the queue under AddToEndSingleStrategy, so a view that attaches later receives
     * logEvent again for the last event queued here.
     */
    inner class LogEventCommand constructor(val event: AnalyticsHelper.EVENT) : ViewCommand<IEmptyPasswordScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val viewCommand = LogEventCommand(event)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * LogEvent1Command is a separate kind from LogEventCommand, so the queue can hold one of each:
     * the last event logged without a value and the last one logged with a value.
     */
    inner class LogEvent1Command constructor(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IEmptyPasswordScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.logEvent(event, value)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so opening the URL happens once and is not repeated when the view is attached
     * again.
     */
    inner class OpenUrlCommand constructor(val url: String) : ViewCommand<IEmptyPasswordScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Replayed like the other AddToEndSingleStrategy commands, so a view that attaches later
     * receives copyToClipboard again with the last label and text given.
     */
    inner class CopyToClipboardCommand constructor(val label: String, val copiedText: String) : ViewCommand<IEmptyPasswordScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Separate kind from CopyToClipboardCommand, so one of each may be queued at the same time;
     * toastMessageId is passed to the view unchanged.
     */
    inner class CopyToClipboard1Command constructor(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IEmptyPasswordScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the Intent array itself, not a copy, so changes made to the array or its intents
     * before delivery reach the view.
     */
    inner class StartActivitiesCommand constructor(val intents: Array<Intent>) : ViewCommand<IEmptyPasswordScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.startActivities(intents)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot: a single startActivity call launches its intent once, even when it is held in the
     * queue until a view attaches.
     */
    inner class StartActivityCommand constructor(val intent: Intent) : ViewCommand<IEmptyPasswordScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IEmptyPasswordScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(viewCommand)
    }

}
