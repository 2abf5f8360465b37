/*
 * Records and forwards every call on the archive screen's view interface as a Moxy command, so a
 * presenter can call it whether or not a view is attached. Each interface method builds a matching
 * inner ViewCommand and hands it to viewCommands.beforeApply, where the command's strategy decides
 * whether to add it to the saved queue. The method then runs the command on every attached view
 * and finally calls afterApply. Moxy replays the saved queue to any view that attaches later. The
 * strategy class passed to each command constructor decides how long the command is kept:
 * AddToEndSingle keeps the newest call of that kind as lasting state, OneExecutionState keeps it
 * only until it has run once, and Skip never keeps it.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveWrapper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by this exact name
class `ConnectedDevicesArchiveScreen$$State` : MvpViewState<ConnectedDevicesArchiveScreen>(), ConnectedDevicesArchiveScreen {
    /**
     * Storing the list under AddToEndSingle means a view recreated later, for example after a
     * rotation, gets only the newest list. Older showList calls are dropped from the queue rather
     * than replayed in turn.
     */
    override fun showList(devices: List<ConnectedDeviceArchiveWrapper>) {
        ShowListCommand(devices).apply {
            // This runs before the view check on purpose: the command is queued first, so even
            // when no view is attached it waits in the state and runs once a view attaches.
            viewCommands.beforeApply(this)

            // The return leaves showList itself, because apply is inline, so afterApply is skipped
            // too. A one-shot command therefore stays queued until a view receives it.
            if (hasNotView())
                return

            // Every attached view gets the same call, so with two views attached both render the
            // same list.
            for (view in views) {
                view.showList(devices)
            }

            // afterApply lets the strategy clean up once the views have run the command. Here the
            // list stays queued, while one-shot commands are removed at this step.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Close is one-shot. If no view is attached, it waits in the queue and closes the first view
     * that attaches, then is dropped so a recreated screen is not closed again.
     */
    override fun close() {
        CloseCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.close()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads are distinct command classes, and each is one-shot. An error
     * raised while no view is attached is shown once, on the next attach.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showError(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showError(resourceId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showError(error)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showToast(resId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showToast(msg)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showSnackBar(msg)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading, this call is one-shot and is not restored on a later reattach.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showLoadingAnyway()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The title is kept as state, so a recreated view gets back only the newest title.
     */
    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showTitle(title)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replay order decides the final loading state. For example, after showLoading then
     * hideLoading, the queue holds show then hide, so a new view ends up hidden.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Removing the older hideLoading and appending this one puts it after any queued showLoading,
     * so replay ends with loading hidden.
     */
    override fun hideLoading() {
        HideLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Logging uses SkipStrategy, so beforeApply stores nothing. An event sent while no view is
     * attached is lost and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.logEvent(event)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The same skip rule applies as for the single-argument logEvent: the value reaches only the
     * views attached at this moment.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.logEvent(event, value)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A dialog requested while no view is attached appears once on the next attach, not again
     * after later recreations.
     */
    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.showInfoDialog(title, info)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.openUrl(url)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.copyToClipboard(label, copiedText)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Like the two-argument copy, this is one-shot, but it is a separate command class so the
     * toast message id travels with the replay.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Both activity launches are one-shot, so a launch requested while no view is attached fires
     * once on attach and never again on recreation.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.startActivities(intents)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.startActivity(intent)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The colour is kept as state, so a recreated view is recoloured with the newest resource id.
     */
    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            for (view in views) {
                view.setStatusBarColor(resId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the list in the property it and re-invokes showList when Moxy replays the queue to a
     * newly attached view.
     */
    inner class ShowListCommand(
            val it: List<ConnectedDeviceArchiveWrapper>
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showList(it)
        }
    }

    /**
     * Carries no data, and as a one-shot command it is removed after it runs.
     */
    inner class CloseCommand : ViewCommand<ConnectedDevicesArchiveScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.close()
        }
    }

    /**
     * The tag showError is shared with three other commands. The one-shot strategy adds and
     * removes commands by instance, so the shared tag does not merge them.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
            val resourceId: Int
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<ConnectedDevicesArchiveScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(
            val error: Throwable
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(
            val msg: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
            val msg: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showSnackBar(msg)
        }
    }

    /**
     * One-shot, unlike ShowLoadingCommand, so it never becomes part of the saved state.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ConnectedDevicesArchiveScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
            val title: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showTitle(title)
        }
    }

    /**
     * AddToEndSingle matches earlier entries by command class. This entry is replaced only by a
     * newer showLoading, never by HideLoadingCommand, and both can sit in the queue together.
     */
    inner class ShowLoadingCommand : ViewCommand<ConnectedDevicesArchiveScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ConnectedDevicesArchiveScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.hideLoading()
        }
    }

    /**
     * With SkipStrategy the command object is built but never queued. It only passes through
     * beforeApply and afterApply.
     */
    inner class LogEventCommand(
            val event: AppAnalytics.EVENT
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.logEvent(event)
        }
    }

    /**
     * The integer value travels with the event, and the same skip rule applies, so nothing is kept
     * for later views.
     */
    inner class LogEvent1Command(
            val event: AppAnalytics.EVENT,
            val value: Int
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
            val title: String,
            val info: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(
            val url: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
            val label: String,
            val copiedText: String
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Keeping all three arguments lets a replay repeat the exact three-argument call instead of
     * falling back to the two-argument overload.
     */
    inner class CopyToClipboard1Command(
            val label: String,
            val copiedText: String,
            val toastMessageId: Int
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(
            val intents: Array<Intent>
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
            val intent: Intent
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * This is one of five kinds kept as lasting state, along with the list, title, showLoading and
     * hideLoading commands.
     */
    inner class SetStatusBarColorCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDevicesArchiveScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConnectedDevicesArchiveScreen) {
            view.setStatusBarColor(resId)
        }
    }
}
