/*
 * Moxy view state that sits between the presenter and the editor screen: each call is wrapped in a
 * command object, handed to the command queue, forwarded to every attached view, then reported
 * back to the queue. The strategy named in each command class decides what the queue keeps, so
 * calls made with no view attached can be replayed later through the command classes below. Every
 * override calls beforeApply before the no-view check and afterApply only after delivery.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this generated-style class name
class `IContentFilterEditScreen$$State` : MvpViewState<IContentFilterEditScreen>() ,IContentFilterEditScreen{

    /**
     * Stored with AddToEndSingleStrategy, so only the latest list is kept: if the presenter calls
     * showItems twice before a view attaches, that view is given only the second list.
     */
    override fun showItems(items: List<ContentFilterWrapper>) {
        val command = ShowItemsCommand(items)
        // Queued before the view check, so the call is remembered even when nothing is attached
        // and can be replayed when a view attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here; the command stays in the queue and
        // afterApply is not called for it.
        if (hasNotView()) return

        // views may hold more than one attached view; each one gets the same arguments directly,
        // not through the command object.
        for (view in views) {
            view.showItems(items)
        }

        // Lets the strategy react to the finished delivery; for one-shot commands this is where
        // they leave the queue.
        viewCommands.afterApply(command)
    }
    override fun notifyItemChanged(position: Int) {
        // A later call replaces an earlier queued one, so notifyItemChanged(3) then
        // notifyItemChanged(5) before a view attaches replays only position 5.
        val command = NotifyItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyItemChanged(position)
        }

        viewCommands.afterApply(command)
    }
    override fun startInterfaceProfileSelectDialog() {
        // One-shot: with no view attached the command waits in the queue, runs once on the next
        // attach and is then removed, so a recreated view does not open the dialog again.
        val command = StartInterfaceProfileSelectDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startInterfaceProfileSelectDialog()
        }

        viewCommands.afterApply(command)
    }
    override fun showLogoutAlert() {
        val command = ShowLogoutAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLogoutAlert()
        }

        viewCommands.afterApply(command)
    }
    override fun showSelectEngineDialog(engineList: List<String>, selectedItemPos: Int) {
        // Both the engine names and the preselected index travel in the command, so a dialog shown
        // after attach uses the same list and selection the presenter chose.
        val command = ShowSelectEngineDialogCommand(engineList,selectedItemPos)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectEngineDialog(engineList,selectedItemPos)
        }

        viewCommands.afterApply(command)
    }
    override fun showGetLoginParamsDialog(title:String) {
        // The title is the only data carried; a request made while detached opens the dialog once
        // on the next attach.
        val command = ShowGetLoginParamsDialogCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showGetLoginParamsDialog(title)
        }

        viewCommands.afterApply(command)
    }
    /**
     * close and the members below come from IScreen; the strategy for each is fixed by the command
     * class it builds here.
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
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }
    override fun showError(resourceId: Int) {
        // The showError overloads share the tag showError but each gets its own numbered command
        // class, because a command must store the exact argument type to call the right overload
        // when replayed.
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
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
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }
    override fun showToast(resId: Int) {
        // Toast commands are one-shot, so a toast requested while detached still appears once on
        // the next attach and not after later recreations.
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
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
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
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
    override fun showTitle(title: String) {
        // showTitle, showLoading and hideLoading use AddToEndSingleStrategy, so a recreated view
        // is given the last title and loading calls rather than every earlier one.
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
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
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }
    override fun logEvent(event: AppAnalytics.EVENT) {
        // LogEventCommand uses SkipStrategy, so it is never queued: an event logged while no view
        // is attached is lost, not replayed.
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event,value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event,value)
        }

        viewCommands.afterApply(command)
    }
    override fun showInfoDialog(title: String, info: String) {
        // Info dialogs are one-shot, so the title and text are shown once and not restored after
        // the view is recreated.
        val command = ShowInfoDialogCommand(title,info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title,info)
        }

        viewCommands.afterApply(command)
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
    override fun copyToClipboard(label: String, copiedText: String) {
        // The two copyToClipboard overloads differ only by the toast resource id, which is why the
        // second builds its own CopyToClipboard1Command.
        val command = CopyToClipboardCommand(label,copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label,copiedText)
        }

        viewCommands.afterApply(command)
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label,copiedText,toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label,copiedText,toastMessageId)
        }

        viewCommands.afterApply(command)
    }
    override fun startActivities(intents: Array<Intent>) {
        // startActivities and startActivity are one-shot, so navigation requested while detached
        // happens once after attach and is not repeated on later recreations.
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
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
    override fun setStatusBarColor(resId: Int) {
        // Stored with AddToEndSingleStrategy, so a recreated view gets the last status bar color
        // resource that was set.
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Each inner command stores the call's arguments and, in apply, repeats the call on whichever
     * view the queue hands it; the string is the tag and the class is the strategy the queue uses.
     */
    inner class ShowItemsCommand(val items:List<ContentFilterWrapper>) : ViewCommand<IContentFilterEditScreen>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showItems(items)}
    }
    inner class NotifyItemChangedCommand(val position:Int) : ViewCommand<IContentFilterEditScreen>("notifyItemChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.notifyItemChanged(position)}
    }
    inner class StartInterfaceProfileSelectDialogCommand : ViewCommand<IContentFilterEditScreen>("startInterfaceProfileSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.startInterfaceProfileSelectDialog()}
    }
    inner class ShowLogoutAlertCommand : ViewCommand<IContentFilterEditScreen>("showLogoutAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showLogoutAlert()}
    }
    inner class ShowSelectEngineDialogCommand(val engineList:List<String>, val selectedItemPos:Int) : ViewCommand<IContentFilterEditScreen>("showSelectEngineDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showSelectEngineDialog(engineList,selectedItemPos)}
    }
    inner class ShowGetLoginParamsDialogCommand(val title: String) : ViewCommand<IContentFilterEditScreen>("showGetLoginParamsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showGetLoginParamsDialog(title)}
    }
    inner class CloseCommand : ViewCommand<IContentFilterEditScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.close()}
    }
    inner class ShowErrorCommand(val message:String) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showError(message)}
    }
    /**
     * Same tag as ShowErrorCommand; the number suffix only separates the overloads by their
     * argument.
     */
    inner class ShowError1Command(val resourceId:Int) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showError(resourceId)}
    }
    inner class ShowError2Command : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showError()}
    }
    inner class ShowError3Command(val error:Throwable) : ViewCommand<IContentFilterEditScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showError(error)}
    }
    inner class ShowToastCommand(val resId:Int) : ViewCommand<IContentFilterEditScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showToast(resId)}
    }
    inner class ShowToast1Command(val msg:String) : ViewCommand<IContentFilterEditScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showToast(msg)}
    }
    inner class ShowSnackBarCommand(val msg:String) : ViewCommand<IContentFilterEditScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showSnackBar(msg)}
    }
    /**
     * Unlike ShowLoadingCommand this one is one-shot, so it is not replayed to a recreated view.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IContentFilterEditScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showLoadingAnyway()}
    }
    inner class ShowTitleCommand(val title:String) : ViewCommand<IContentFilterEditScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showTitle(title)}
    }
    inner class ShowLoadingCommand : ViewCommand<IContentFilterEditScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showLoading()}
    }
    inner class HideLoadingCommand : ViewCommand<IContentFilterEditScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.hideLoading()}
    }
    /**
     * With SkipStrategy the queue never stores this command, so apply is not reached by a replay;
     * the event gets to the view only through the direct loop in logEvent.
     */
    inner class LogEventCommand(val event:AppAnalytics.EVENT) : ViewCommand<IContentFilterEditScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.logEvent(event)}
    }
    inner class LogEvent1Command(val event:AppAnalytics.EVENT, val value:Int) : ViewCommand<IContentFilterEditScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.logEvent(event,value)}
    }
    inner class ShowInfoDialogCommand(val title:String, val info:String) : ViewCommand<IContentFilterEditScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.showInfoDialog(title,info)}
    }
    inner class OpenUrlCommand(val url:String) : ViewCommand<IContentFilterEditScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.openUrl(url)}
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IContentFilterEditScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.copyToClipboard(label,copiedText)}
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId:Int) : ViewCommand<IContentFilterEditScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.copyToClipboard(label,copiedText,toastMessageId)}
    }
    inner class StartActivitiesCommand(val intents:Array<Intent>) : ViewCommand<IContentFilterEditScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.startActivities(intents)}
    }
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IContentFilterEditScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.startActivity(intent)}
    }
    /**
     * Of the members not declared in IContentFilterEditScreen, only this one, showTitle,
     * showLoading and hideLoading are stored as replayable state; the rest run once or are
     * skipped.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IContentFilterEditScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IContentFilterEditScreen) {screen.setStatusBarColor(resId)}
    }
}
