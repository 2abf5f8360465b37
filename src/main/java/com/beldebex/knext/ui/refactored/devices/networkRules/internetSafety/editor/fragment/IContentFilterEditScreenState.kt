/*
 * Records each call on the content filter editor view as a Moxy command, forwards it to every
 * attached view, and keeps it in a queue so that views attaching later can catch up. Each method
 * builds a command, lets the queue's strategy file it through beforeApply, and returns early when
 * no view is attached. Otherwise it applies the call and then calls afterApply. The inner command
 * classes hold the call arguments and repeat the call in apply, which is what Moxy runs when it
 * replays the queue. The strategy class given to each command decides whether the command stays
 * queued after delivery or is removed.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper

/**
 * The $$State suffix follows Moxy's naming for the view state of IContentFilterEditScreen. The
 * class implements the screen interface itself, so every call is recorded before any view sees it.
 * Besides the methods declared in the screen interface, it overrides those inherited through
 * IScreen, such as close, showError and showToast.
 */
class `IContentFilterEditScreen$$State` : MvpViewState<IContentFilterEditScreen>(), IContentFilterEditScreen {
    override fun showItems(items: List<com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper>) {
        val command = ShowItemsCommand(items)
        // beforeApply lets the command's strategy update the queue first. Under
        // AddToEndSingleStrategy an earlier queued command of the same type is removed and this
        // one is appended. For example, showItems(A), notifyItemChanged(2), showItems(B) leave the
        // queue as notifyItemChanged(2), showItems(B), and a reattached view replays them in that
        // order.
        mViewCommands.beforeApply(command)
        // With no attached view the call is only queued. Skipping afterApply here matters for
        // one-shot commands, which then stay in the queue until a view attaches and receives them.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the same call with the same arguments, in the iteration order
        // of mViews.
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showItems(items)
        }
        // afterApply runs only after delivery to at least one view. For AddToEndSingleStrategy it
        // leaves the queue unchanged, so this list is replayed to any view that attaches later.
        mViewCommands.afterApply(command)
    }

    override fun notifyItemChanged(position: Int) {
        // Only the latest position stays queued. notifyItemChanged(3) followed by
        // notifyItemChanged(5) while detached leaves only position 5 for the next view, because
        // both are NotifyItemChangedCommand under AddToEndSingleStrategy.
        val command = NotifyItemChangedCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.notifyItemChanged(position)
        }
        mViewCommands.afterApply(command)
    }

    override fun startInterfaceProfileSelectDialog() {
        // The dialog and alert commands use OneExecutionStateStrategy. The afterApply call at the
        // end removes them once they are shown, so a view recreated later does not open the dialog
        // again.
        val command = StartInterfaceProfileSelectDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.startInterfaceProfileSelectDialog()
        }
        mViewCommands.afterApply(command)
    }

    override fun showLogoutAlert() {
        val command = ShowLogoutAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showLogoutAlert()
        }
        mViewCommands.afterApply(command)
    }

    override fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int) {
        // The engine names and the selected index both travel inside the command. A picker
        // requested while detached therefore opens with the same preselected position, for example
        // index 1 of a three-name list, once a view attaches.
        val command = ShowSelectEngineDialogCommand(engineList, selectedItemPos)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showSelectEngineDialog(engineList, selectedItemPos)
        }
        mViewCommands.afterApply(command)
    }

    override fun showGetLoginParamsDialog(title: String) {
        val command = ShowGetLoginParamsDialogCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showGetLoginParamsDialog(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * close and the overrides below come from IScreen. Each repeats the same queue, deliver and
     * afterApply sequence, with the strategy set by its command class.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.close()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // The four showError overloads build four distinct command classes that share the tag
        // showError. All of them use OneExecutionStateStrategy, so each error is shown once and is
        // not replayed after a view is recreated.
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showError(resourceId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        // Unlike showLoading, which is kept for replay, this command is one-shot and is not
        // repeated when a view is recreated.
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // The title command is one-shot, so after delivery it is not part of the replayed state.
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        // showLoading and hideLoading are separate command classes under AddToEndSingleStrategy,
        // so each keeps its own latest entry. Queue order decides which one a reattached view
        // applies last. For example, showLoading, hideLoading, showLoading leaves hideLoading then
        // showLoading, so the view ends up loading.
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        // Both logEvent overloads use AddToEndSingleStrategy. The latest event of each overload
        // therefore stays queued after delivery and is applied again to each view that attaches
        // later.
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.logEvent(event, value)
        }
        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        // CopyToClipboard1Command carries an extra toast resource id. Like the two-argument form,
        // it stays queued after delivery under AddToEndSingleStrategy.
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivities(intents: Array<Intent>) {
        // Activity launches are one-shot. After reaching an attached view they are removed; if no
        // view is attached, they wait in the queue and are started once by the next view.
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.startActivities(intents)
        }
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (iContentFilterEditScreen: IContentFilterEditScreen in mViews) {
            iContentFilterEditScreen.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command holds a call's arguments so Moxy can rerun the call through apply during
     * replay. The string is the command tag and the class sets the queue strategy. For methods of
     * IContentFilterEditScreen this strategy agrees with the interface annotation: OneExecution
     * for the four dialog and alert calls, AddToEndSingle for the rest.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IContentFilterEditScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IContentFilterEditScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.startActivities(intents)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IContentFilterEditScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IContentFilterEditScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IContentFilterEditScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.openUrl(url)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IContentFilterEditScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IContentFilterEditScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<IContentFilterEditScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IContentFilterEditScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IContentFilterEditScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IContentFilterEditScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IContentFilterEditScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IContentFilterEditScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showToast(resId)
        }
    }

    inner class ShowError3Command(val error: Throwable?) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showError(message)
        }
    }

    /**
     * close is one-shot, so a view attached after delivery is not closed again.
     */
    inner class CloseCommand : ViewCommand<IContentFilterEditScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.close()
        }
    }

    inner class ShowGetLoginParamsDialogCommand(val title: String) : ViewCommand<IContentFilterEditScreen>("showGetLoginParamsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showGetLoginParamsDialog(title)
        }
    }

    inner class ShowSelectEngineDialogCommand(val engineList: List<String>, val selectedItemPos: Int) : ViewCommand<IContentFilterEditScreen>("showSelectEngineDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showSelectEngineDialog(engineList, selectedItemPos)
        }
    }

    inner class ShowLogoutAlertCommand : ViewCommand<IContentFilterEditScreen>("showLogoutAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showLogoutAlert()
        }
    }

    inner class StartInterfaceProfileSelectDialogCommand : ViewCommand<IContentFilterEditScreen>("startInterfaceProfileSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.startInterfaceProfileSelectDialog()
        }
    }

    inner class NotifyItemChangedCommand(val position: Int) : ViewCommand<IContentFilterEditScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.notifyItemChanged(position)
        }
    }

    /**
     * Under AddToEndSingle, the latest of these commands stays queued after delivery. It is what a
     * newly attached view receives for showItems.
     */
    inner class ShowItemsCommand(val items: List<com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper>) : ViewCommand<IContentFilterEditScreen>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(iContentFilterEditScreen: IContentFilterEditScreen) {
            iContentFilterEditScreen.showItems(items)
        }
    }
}
