/*
 * Turns every call on the DLNA screen into a command, so a presenter can drive the screen whether
 * or not a view is attached. Each override builds a command holding its arguments and passes it to
 * viewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls each
 * attached view directly and finally calls viewCommands.afterApply. The strategy class given to
 * each command decides what stays queued. AddToEndSingle keeps the newest command of that class
 * for replay on attach, OneExecution waits until delivered once, and Skip keeps nothing. Each
 * command's apply method is what the queue uses to replay it onto a view.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import android.content.Intent
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands in for IDlnaScreen, so callers hold this object rather than a real view. The attached
 * views are in views and the pending command queue is in viewCommands, both inherited from
 * MvpViewState. The commands are inner classes, so each holds a reference to this state object.
 */
class `IDlnaScreen$$State` : MvpViewState<IDlnaScreen>(), IDlnaScreen {
    /**
     * Example: two calls while detached leave a single OnDataChangedCommand queued, because the
     * second replaces the first. A view attaching afterwards receives onDataChanged once.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        // beforeApply runs before the view check so the command enters the queue even with no view
        // attached. Moving it below the early return would lose every call made while detached.
        viewCommands.beforeApply(command)
        // With no view the method stops here; the command stays queued and afterApply is not
        // reached.
        if (hasNotView())
            return

        // Every attached view receives the call, not only the first.
        for (viewState in views) {
            viewState.onDataChanged()
        }

        // afterApply comes last so the strategy can update the queue only after the views have
        // handled the call.
        viewCommands.afterApply(command)
    }
    /**
     * apply is what the queue calls when replaying this command onto a newly attached view. It
     * carries no arguments.
     */
    inner class OnDataChangedCommand : ViewCommand<IDlnaScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.onDataChanged()
        }
    }
    /**
     * A reindex notification requested while detached is shown when the view attaches. Several
     * requests before then replay as one, since each replaces the previous queued one.
     */
    override fun showReindexStartedNotification() {
        val command = ShowReindexStartedNotificationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showReindexStartedNotification()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowReindexStartedNotificationCommand : ViewCommand<IDlnaScreen>("showReindexStartedNotification", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showReindexStartedNotification()
        }
    }
    /**
     * Queued like the reindex notification but under its own command class, so the two
     * notifications do not replace each other.
     */
    override fun showSearchNewFilesStartedNotification() {
        val command = ShowSearchNewFilesStartedNotificationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showSearchNewFilesStartedNotification()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowSearchNewFilesStartedNotificationCommand : ViewCommand<IDlnaScreen>("showSearchNewFilesStartedNotification", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showSearchNewFilesStartedNotification()
        }
    }
    /**
     * Uses its own command class, so a queued onDataSaved and a queued onDataChanged are both kept
     * and replay in the order they were queued.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.onDataSaved()
        }

        viewCommands.afterApply(command)
    }
    inner class OnDataSavedCommand : ViewCommand<IDlnaScreen>("onDataSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.onDataSaved()
        }
    }
    /**
     * The command keeps the same list reference it was given, not a copy, so changes made to
     * dataList after this call are seen on replay. Example: lists A then B sent while detached
     * leave only B queued.
     */
    override fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>) {
        val command = ShowDlnaDirInfoCommand(dataList)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showDlnaDirInfo(dataList)
        }

        viewCommands.afterApply(command)
    }
    /**
     * dataList is stored as a property so apply can pass it again on replay.
     */
    inner class ShowDlnaDirInfoCommand(val dataList: java.util.ArrayList<com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem>) : ViewCommand<IDlnaScreen>("showDlnaDirInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showDlnaDirInfo(dataList)
        }
    }
    /**
     * If no view is attached the command waits in the queue. Once the loop has delivered it,
     * afterApply takes it out, so the dialog is not shown again on a later attach.
     */
    override fun showStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        val command = ShowStorageDialogCommand(torrentManager, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showStorageDialog(torrentManager, deviceModel)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Holds the manager and device model until the dialog has been delivered once.
     */
    inner class ShowStorageDialogCommand(val torrentManager: com.beldebex.knext.managers.TorrentManager, val deviceModel: com.beldebex.knext.models.userAccount.device.DeviceModel) : ViewCommand<IDlnaScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showStorageDialog(torrentManager, deviceModel)
        }
    }
    /**
     * The anchor View is stored in the queued command. A view that attaches later receives that
     * same View object as the popup anchor.
     */
    override fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: android.view.View) {
        val command = ShowMediatekaPopupCommand(dirInfo, v)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showMediatekaPopup(dirInfo, v)
        }

        viewCommands.afterApply(command)
    }
    /**
     * dirInfo and v are kept together so the popup is replayed with the directory it was opened
     * for.
     */
    inner class ShowMediatekaPopupCommand(val dirInfo: com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo, val v: android.view.View) : ViewCommand<IDlnaScreen>("showMediatekaPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showMediatekaPopup(dirInfo, v)
        }
    }
    /**
     * items and selected are forwarded exactly as given; nothing here checks that selected is a
     * valid index into items.
     */
    override fun showMediatekaDirContentTypeChangeDialog(items: ArrayList<String>, selected: Int) {
        val command = ShowMediatekaDirContentTypeChangeDialogCommand(items, selected)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showMediatekaDirContentTypeChangeDialog(items, selected)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowMediatekaDirContentTypeChangeDialogCommand(val items: java.util.ArrayList<kotlin.String>, val selected: Int) : ViewCommand<IDlnaScreen>("showMediatekaDirContentTypeChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showMediatekaDirContentTypeChangeDialog(items, selected)
        }
    }
    /**
     * Delivered the same way as showStorageDialog but under its own command class, so both dialogs
     * can be pending at once without one replacing the other.
     */
    override fun showDbChangeStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        val command = ShowDbChangeStorageDialogCommand(torrentManager, deviceModel)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showDbChangeStorageDialog(torrentManager, deviceModel)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowDbChangeStorageDialogCommand(val torrentManager: com.beldebex.knext.managers.TorrentManager, val deviceModel: com.beldebex.knext.models.userAccount.device.DeviceModel) : ViewCommand<IDlnaScreen>("showDbChangeStorageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showDbChangeStorageDialog(torrentManager, deviceModel)
        }
    }
    /**
     * A close requested while detached is applied once to the next view that attaches, then
     * removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.close()
        }

        viewCommands.afterApply(command)
    }
    inner class CloseCommand : ViewCommand<IDlnaScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.close()
        }
    }
    /**
     * The four showError overloads share the name "showError" but each has its own command class
     * (ShowErrorCommand, ShowError1Command, ShowError2Command, ShowError3Command), one per
     * parameter list. This one carries message text.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showError(message)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowErrorCommand(val message: String) : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showError(message)
        }
    }
    /**
     * Carries a resource id instead of text; delivered once, like the other error overloads.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showError(resourceId)
        }
    }
    /**
     * Takes no arguments; the view decides what to show.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showError()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowError2Command : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showError()
        }
    }
    /**
     * The Throwable is held as given until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showError(error)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showError(error)
        }
    }
    /**
     * The two showToast overloads, by resource id and by text, use separate command classes. A
     * toast requested while detached is shown once when a view attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showToast(resId)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IDlnaScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showToast(resId)
        }
    }
    /**
     * Text variant of showToast, delivered once.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showToast(msg)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowToast1Command(val msg: String) : ViewCommand<IDlnaScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showToast(msg)
        }
    }
    /**
     * Queued until delivered once, so a snackbar requested while detached appears on the next
     * attach.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IDlnaScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showSnackBar(msg)
        }
    }
    /**
     * Unlike showLoading, this is OneExecution. It is dropped after its first delivery and is not
     * replayed to a view that attaches later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowLoadingAnywayCommand : ViewCommand<IDlnaScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showLoadingAnyway()
        }
    }
    /**
     * Only the newest title is kept for replay. Example: titles "A" then "B" set while detached
     * give the next view just "B".
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showTitle(title)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowTitleCommand(val title: String) : ViewCommand<IDlnaScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showTitle(title)
        }
    }
    /**
     * showLoading and hideLoading are separate command classes, so each keeps its own latest
     * entry. After showLoading then hideLoading while detached, both are queued and replay in that
     * order. A further showLoading moves to the end, giving hide then show.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showLoading()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand : ViewCommand<IDlnaScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showLoading()
        }
    }
    /**
     * Queued independently of showLoading. The order of the two in the queue decides which state
     * the view ends up in after replay.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.hideLoading()
        }

        viewCommands.afterApply(command)
    }
    inner class HideLoadingCommand : ViewCommand<IDlnaScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.hideLoading()
        }
    }
    /**
     * With SkipStrategy nothing is kept in the queue. An event logged while no view is attached is
     * dropped; with views attached, each one logs it directly.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.logEvent(event)
        }

        viewCommands.afterApply(command)
    }
    inner class LogEventCommand(val event: com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT) : ViewCommand<IDlnaScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.logEvent(event)
        }
    }
    /**
     * Same as logEvent above but with an extra Int value; also not kept for replay.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }
    inner class LogEvent1Command(val event: com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT, val value: Int) : ViewCommand<IDlnaScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.logEvent(event, value)
        }
    }
    /**
     * Title and info are kept until the dialog has been shown once.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDlnaScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.showInfoDialog(title, info)
        }
    }
    /**
     * The URL is opened once by the first view that receives the command, whether that happens now
     * or on a later attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.openUrl(url)
        }

        viewCommands.afterApply(command)
    }
    inner class OpenUrlCommand(val url: String) : ViewCommand<IDlnaScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.openUrl(url)
        }
    }
    /**
     * The two copyToClipboard overloads have separate command classes. The second also carries a
     * toast message resource id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDlnaScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.copyToClipboard(label, copiedText)
        }
    }
    /**
     * Delivered once, like the plain copyToClipboard variant.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDlnaScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * The intents array is kept by reference until it has been delivered once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IDlnaScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.startActivities(intents)
        }
    }
    /**
     * A single Intent is queued until the next view receives it once.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }
    inner class StartActivityCommand(val intent: android.content.Intent) : ViewCommand<IDlnaScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.startActivity(intent)
        }
    }
    /**
     * Kept as the latest colour request, so a view that attaches later has the newest colour
     * replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return

        for (viewState in views) {
            viewState.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IDlnaScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(commandTarget: IDlnaScreen) {
            commandTarget.setStatusBarColor(resId)
        }
    }
}
