/*
 * Sits between the icons presenter and any attached icons screen. Each screen call becomes a
 * command object, is passed through the view command queue under its strategy, and is then applied
 * to every attached view. When no view is attached, both the loop and afterApply are skipped, so
 * the command stays in the queue and Moxy applies it when a view attaches. Most commands use a
 * one-execution strategy and run once. showLoading, hideLoading, both logEvent forms and
 * setStatusBarColor use add-to-end-single and stay queued after they run.
 */
package com.beldebex.knext.ui.connectedDevices.icons

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.helpers.deviceicon.Icon

/**
 * Every method builds its command before touching any view, so beforeApply sees it even when
 * mViews, the set of attached views, is empty.
 */
open class `IconsScreen$$State` : MvpViewState<IconsScreen>(), IconsScreen {


    /**
     * Example: the activity pauses and detaches, then a click reaches the presenter. mViews is
     * empty, so the command waits in the queue. When onResume attaches the activity, returnIcon
     * runs on it, and the one-execution strategy then drops the command.
     */
    override fun returnIcon(icon: Icon) {
        val command = ReturnIconCommand(icon)
        // beforeApply queues the command under its strategy. afterApply undoes that for
        // one-execution commands only after a view has run it, so the two calls must stay paired
        // and in this order.
        mViewCommands.beforeApply(command)

        // isNullOrEmpty rules out a null set, so the !! below cannot fail on null.
        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.returnIcon(icon)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Close is one-execution too. A close issued while detached runs once on the next attached
     * view instead of being lost.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each of the four showError overloads has its own command class, but all of them share the
     * showError tag and run once.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same flow as the message overload, carrying the Int resource id in
     * ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload has no arguments, so ShowError2Command carries no payload.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowError3Command holds the Throwable until a view runs it, so while no view is attached the
     * error object stays referenced from the queue.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Toasts are one-execution. A toast issued while detached appears once after reattach, not on
     * every later attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this command is one-execution, so it is not replayed after it has run.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is applied once, and a view attaching after that does not receive it again.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Add-to-end-single: beforeApply removes an earlier queued ShowLoadingCommand and appends this
     * one, and afterApply leaves it queued. A view attaching later is therefore shown loading
     * again.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * HideLoadingCommand is a different class from ShowLoadingCommand, so queuing one never
     * removes the other. For example, showLoading, hideLoading, showLoading leaves the queue as
     * hide then show, so a replay ends in the loading state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The event command stays queued after it runs, keeping one per form for views that attach
     * later. A newer event of the same form replaces the older one.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This form uses a separate class from the one-argument form, so the two forms never replace
     * each other in the queue.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution: the URL is opened by a single run and not reopened on reattach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The toast message id travels in the same command as the copied text, so both are applied
     * together on the same view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the intents array reference it was given and passes that same array to the
     * view, either now or after reattach.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Starting an activity runs once. If it is issued while detached, it runs when the next view
     * attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Snackbar messages run once, in the same way as toasts.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showSnackBar(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A dialog request runs once, so a view attaching after the dialog has been shown does not
     * open it again.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.showInfoDialog(title, info)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Add-to-end-single: the latest colour resource stays queued so a view attaching later also
     * gets it, and an older queued colour is dropped when a new one is set.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (viewState in mViews!!) {
                viewState.setStatusBarColor(resId)
            }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * Holds the icon until the queue applies the command, and apply forwards it to whichever view
     * that is.
     */
    inner class ReturnIconCommand(val icon: Icon) : ViewCommand<IconsScreen>("returnIcon", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.returnIcon(icon)
        }
    }


    /**
     * The string passed to ViewCommand is the command's tag, and the class is the strategy the
     * queue applies to it.
     */
    inner class CloseCommand : ViewCommand<IconsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.close()
        }
    }


    /**
     * ShowErrorCommand and its numbered variants differ only in payload, and each apply calls the
     * matching overload.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showError(message)
        }
    }


    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showError(resourceId)
        }
    }


    inner class ShowError2Command : ViewCommand<IconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showError()
        }
    }


    /**
     * Keeps the Throwable itself so that apply can pass it on unchanged.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IconsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showError(error)
        }
    }


    inner class ShowToastCommand(val resId: Int) : ViewCommand<IconsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showToast(resId)
        }
    }


    /**
     * ShowToast1Command carries a String, while ShowToastCommand carries a resource id. They share
     * the showToast tag.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IconsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showToast(msg)
        }
    }


    inner class ShowLoadingAnywayCommand : ViewCommand<IconsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showLoadingAnyway()
        }
    }


    inner class ShowTitleCommand(val title: String) : ViewCommand<IconsScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showTitle(title)
        }
    }


    /**
     * This command and HideLoadingCommand stay queued after running, as AddToEndSingleStrategy
     * leaves them in place.
     */
    inner class ShowLoadingCommand : ViewCommand<IconsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showLoading()
        }
    }


    inner class HideLoadingCommand : ViewCommand<IconsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.hideLoading()
        }
    }


    /**
     * apply logs the event again on each view the queue later applies it to.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IconsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.logEvent(event)
        }
    }


    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IconsScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.logEvent(event, value)
        }
    }


    /**
     * The URL is stored as passed and handed over unchanged when applied.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IconsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.openUrl(url)
        }
    }


    /**
     * One-execution: the text is copied to the clipboard once and is not copied again when the view
     * reattaches. The overload with a toast message behaves the same way.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IconsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }


    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IconsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }


    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IconsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.startActivities(intents)
        }
    }


    /**
     * Holds the Intent it was given until a view runs the command.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IconsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.startActivity(intent)
        }
    }


    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IconsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showSnackBar(msg)
        }
    }


    /**
     * Title and info travel together, so a queued dialog is shown with both values from the same
     * call.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IconsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.showInfoDialog(title, info)
        }
    }


    /**
     * This is the only add-to-end-single command that carries an argument besides the two logEvent
     * forms, so the queue keeps the last colour id passed.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IconsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IconsScreen) {
            viewState.setStatusBarColor(resId)
        }
    }

}
