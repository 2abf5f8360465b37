/*
 * Records each IWarrantyScreen call as a Moxy ViewCommand, so presenter output reaches the
 * attached views and can be replayed to views that attach later. Every override takes the same
 * path: it builds a command, lets viewCommands.beforeApply queue it by its strategy, returns early
 * if no view is attached, otherwise calls each attached view, and then calls
 * viewCommands.afterApply. The strategy named in each command decides what stays queued.
 * AddToEndSingleStrategy keeps only the newest command of each class, OneExecutionStateStrategy
 * keeps a command only until it is delivered, and SkipStrategy never queues anything.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty

import android.content.Intent

import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.model.WarrantyModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as both the view-state and an IWarrantyScreen, so a presenter calls it as if it were the
 * view; views holds the screens attached right now, and the loops below work for zero, one or
 * several of them.
 */
class `IWarrantyScreen$$State`: MvpViewState<IWarrantyScreen>(), IWarrantyScreen {
    /**
     * IWarrantyScreen
     */

    override fun showWarrantyList(list: List<WarrantyModel>) {
        val command = ShowWarrantyListCommand(list)
        // beforeApply runs before the view check so the command is queued even with no view
        // attached; under AddToEndSingleStrategy it first drops any earlier
        // ShowWarrantyListCommand, so only the newest list is kept.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and that is what leaves a one-shot command in the
        // queue; it is delivered through apply when a view attaches and only then removed.
        if (hasNotView()) return

        // Attached views are called directly with the same arguments, which has the same effect as
        // command.apply.
        for (view in views) {
            view.showWarrantyList(list)
        }

        // afterApply lets the strategy trim the queue once delivery is done; under
        // AddToEndSingleStrategy the command stays, so a view that attaches later still receives
        // the list.
        viewCommands.afterApply(command)
    }
    /**
     * Replayed through apply whenever a view attaches; list is the reference last passed to
     * showWarrantyList.
     */
    inner class ShowWarrantyListCommand(val list: List<WarrantyModel>): ViewCommand<IWarrantyScreen>("showWarrantyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showWarrantyList(list)
        }
    }

    /**
     * One-shot, matching the interface annotation: if no view is attached, the dialog request
     * waits and is shown once on the next attach, and afterward afterApply removes it so later
     * re-attaches do not reopen the dialog.
     */
    override fun showAddWarrantyDialog(title: String, hint: String, posBtnText: String, busyServiceTagList: List<String>, busyServiceTagErrorTextResId: Int, helpText: String) {
        val command = ShowAddWarrantyDialogCommand(title, hint, posBtnText, busyServiceTagList, busyServiceTagErrorTextResId, helpText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddWarrantyDialog(title, hint, posBtnText, busyServiceTagList, busyServiceTagErrorTextResId, helpText)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Stores every dialog argument unchanged, including busyServiceTagList and
     * busyServiceTagErrorTextResId, because a delayed replay needs them all.
     */
    inner class ShowAddWarrantyDialogCommand(val title: String, val hint: String, val posBtnText: String,
                                             val busyServiceTagList: List<String>, val busyServiceTagErrorTextResId: Int,
                                             val helpText: String): ViewCommand<IWarrantyScreen>("showAddWarrantyDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showAddWarrantyDialog(title, hint, posBtnText, busyServiceTagList, busyServiceTagErrorTextResId, helpText)
        }
    }

    /**
     * The onConfirmListener lambda is stored in the command, so while the command waits in the
     * queue it keeps whatever the lambda captures alive until delivery removes it.
     */
    override fun confirmDeleteWarranty(title: String, text: String, posBtnText: String, negBtnText: String, onConfirmListener: () -> Unit) {
        val command = ConfirmDeleteWarrantyCommand(title, text, posBtnText, negBtnText, onConfirmListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmDeleteWarranty(title, text, posBtnText, negBtnText, onConfirmListener)
        }

        viewCommands.afterApply(command)
    }
    inner class ConfirmDeleteWarrantyCommand(val title: String, val text: String, val posBtnText: String, val negBtnText: String, val onConfirmListener: () -> Unit)
        : ViewCommand<IWarrantyScreen>("confirmDeleteWarranty",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.confirmDeleteWarranty(title, text, posBtnText, negBtnText, onConfirmListener)
        }
    }
    /**
     * IScreen
     */

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Carries no data; because it is one-shot, a close requested while no view is attached runs
     * once on the next attach and is not repeated.
     */
    inner class CloseCommand: ViewCommand<IWarrantyScreen>("close",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.close()
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }
    /**
     * All four showError overloads share the tag "showError", but each has its own numbered
     * command class, so each one replays with the right argument type.
     */
    inner class ShowErrorCommand(val message: String):
        ViewCommand<IWarrantyScreen>("showError",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowError1Command(val resourceId: Int ):
        ViewCommand<IWarrantyScreen>("showError",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The empty constructor is needed because the no-argument showError still has to be queued as
     * an object for a possible delayed delivery.
     */
    inner class ShowError2Command(  ):
        ViewCommand<IWarrantyScreen>("showError",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showError()
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Keeps the Throwable itself, so a view that attaches later gets the same error object.
     */
    inner class ShowError3Command(val error: Throwable):
        ViewCommand<IWarrantyScreen>("showError",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showError(error)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowToastCommand(val resId: Int): ViewCommand<IWarrantyScreen>("showToast",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The second toast overload, numbered like the showError ones, so the String and resource-id
     * versions stay separate commands.
     */
    inner class ShowToast1Command(val msg: String): ViewCommand<IWarrantyScreen>("showToast",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showToast(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IWarrantyScreen>("showSnackBar",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showSnackBar(msg)
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Unlike ShowLoadingCommand this is one-shot, so after one delivery it drops out of the state
     * that is replayed on each attach.
     */
    inner class ShowLoadingAnywayCommand: ViewCommand<IWarrantyScreen>("showLoadingAnyway",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showLoadingAnyway()
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Only the latest title survives: showTitle("A") then showTitle("B") with no view attached
     * leaves just the "B" command, which each attaching view receives.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<IWarrantyScreen>("showTitle",AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showTitle(title)
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Show and hide are separate classes, so each keeps its own newest entry and the order of
     * calls decides the result: showLoading, hideLoading, showLoading leaves the queue as [hide,
     * show], and replay ends with loading visible.
     */
    inner class ShowLoadingCommand: ViewCommand<IWarrantyScreen>("showLoading",AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }
    /**
     * With hideLoading last, for example show then hide, the queue is [show, hide], and a view
     * that attaches later ends with loading hidden.
     */
    inner class HideLoadingCommand: ViewCommand<IWarrantyScreen>("hideLoading",AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.hideLoading()
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Under SkipStrategy, beforeApply and afterApply leave the queue unchanged, so an event logged
     * with no view attached is dropped, not delivered later, and no event is replayed on
     * re-attach.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IWarrantyScreen>("logEvent",SkipStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event,value)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The Int value travels with the event under the same skip rule.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IWarrantyScreen>("logEvent",SkipStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.logEvent(event,value)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title,info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the info dialog appears once, either now or on the next attach, and never again
     * on later re-attaches.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<IWarrantyScreen>("showInfoDialog",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.showInfoDialog(title,info)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the URL opens a single time and is not opened again on each re-attach.
     */
    inner class OpenUrlCommand(val url: String): ViewCommand<IWarrantyScreen>("openUrl",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.openUrl(url)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label,copiedText)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Both copy overloads are one-shot; this one has no toast message id.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IWarrantyScreen>("copyToClipboard",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.copyToClipboard(label,copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label,copiedText,toastMessageId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The overload that also carries toastMessageId is a separate class, so a queued call replays
     * with its own three arguments.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IWarrantyScreen>("copyToClipboard",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.copyToClipboard(label,copiedText,toastMessageId)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the intents array it was given and passes it to the view when it is delivered.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IWarrantyScreen>("startActivities",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.startActivities(intents)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot like startActivities, so a launch requested while no view is attached happens once
     * on the next attach.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IWarrantyScreen>("startActivity",OneExecutionStateStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The status bar color is kept as state: only the latest resId stays queued, and it is applied
     * again to each view that attaches.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IWarrantyScreen>("setStatusBarColor",AddToEndSingleStrategy::class.java) {
        override fun apply(view: IWarrantyScreen) {
            view.setStatusBarColor(resId)
        }
    }

}
