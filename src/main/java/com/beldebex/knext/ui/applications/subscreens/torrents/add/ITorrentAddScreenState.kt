/*
 * Stands between callers and the torrent-add screen, turning each call into a command and sending
 * it to whichever views are attached, so the screen can be called while no view exists. Each
 * override builds a command, lets mViewCommands apply the command's strategy, calls the same
 * method on every attached view, and then lets the strategy act again after delivery. Commands
 * with OneExecutionStateStrategy are dropped once delivered. Commands with AddToEndSingleStrategy
 * stay queued, replacing an older command of the same class, so a view that attaches later is
 * replayed into the same state. The inner command classes carry the arguments and reapply them to
 * a view.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.add

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * mViews holds the currently attached screens and mViewCommands holds the queued commands, both
 * inherited from MvpViewState. When a view attaches, the queued commands are replayed to it in
 * order, which is why every method here queues its command before touching any view.
 */
open class `ITorrentAddScreen$$State` : MvpViewState<ITorrentAddScreen>(), ITorrentAddScreen {
    /**
     * Sets the pattern every override below repeats: queue the command, stop if no view is
     * attached, deliver the call to each view, and then report the delivery. The order matters,
     * because queuing after delivery would lose calls made while no view was attached.
     */
    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        this.ShowSelectDirectoryCommand(torrentManager, deviceModel).apply {
            // Runs the strategy on the queue first. A one-execution command is appended here, and
            // an add-to-end-single command first removes an older command of its own class.
            mViewCommands.beforeApply(this)
            // Returning here skips afterApply, so a one-execution command stays queued and is
            // delivered once, when the next view attaches. For example, showSelectDirectory called
            // during a configuration change still opens the picker on the new view.
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            // Each attached view gets a direct call with the same arguments the command stores, so
            // the views that are live now and the views replayed later see identical data.
            for (view in mViews) {
                view.showSelectDirectory(torrentManager, deviceModel)
            }
            // For one-execution commands this removes the command from the queue now that it has
            // been delivered, so a view attaching later does not open the picker a second time.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Has no arguments to carry; otherwise it follows the same queue-then-deliver order as above.
     */
    override fun showInvalidTorrentMessage() {
        this.ShowInvalidTorrentMessageCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showInvalidTorrentMessage()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command keeps both the add state and the device model, so a view attaching late shows
     * the result for the right device.
     */
    override fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel) {
        this.ShowTorrentAddResultCommand(state, deviceModel).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showTorrentAddResult(state, deviceModel)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The Throwable is held in the queue until a view receives it. After that, afterApply lets it
     * go.
     */
    override fun showTorrentAddError(error: Throwable) {
        this.ShowTorrentAddErrorCommand(error).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showTorrentAddError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The path is delivered once. A view recreated after delivery does not get it back from this
     * queue.
     */
    override fun setDownloadFolderPath(path: String) {
        this.SetDownloadFolderPathCommand(path).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.setDownloadFolderPath(path)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * kb is passed on unchanged. No unit conversion or range check happens on this side.
     */
    override fun showTorrentFileSizeAlert(kb: Int) {
        this.ShowTorrentFileSizeAlertCommand(kb).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showTorrentFileSizeAlert(kb)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * close is not declared in ITorrentAddScreen, so it comes from IScreen. Like the rest, it
     * waits in the queue if no view is attached.
     */
    override fun close() {
        this.CloseCommand().apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads each use their own command class (ShowErrorCommand,
     * ShowError1Command, ShowError2Command, ShowError3Command), so each replay calls the matching
     * overload even though all four share the tag "showError".
     */
    override fun showError(message: String) {
        this.ShowErrorCommand(message).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError(resourceId: Int) {
        this.ShowError1Command(resourceId).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError() {
        this.ShowError2Command().apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError(error: Throwable) {
        this.ShowError3Command(error).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The resource-id and string overloads of showToast use separate command classes, so each
     * replays with its own argument type.
     */
    override fun showToast(resId: Int) {
        this.ShowToastCommand(resId).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        this.ShowToast1Command(msg).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A one-execution command, so it is consumed by the first view that receives it.
     */
    override fun showLoadingAnyway() {
        this.ShowLoadingAnywayCommand().apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so a view created after the title was delivered gets no
     * title from this queue.
     */
    override fun showTitle(title: String) {
        this.ShowTitleCommand(title).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued after delivery. ShowLoadingCommand
     * and HideLoadingCommand are different classes and do not replace each other. Calling
     * showLoading, then hideLoading, then showLoading leaves the queue as [HideLoading,
     * ShowLoading], so a newly attached view ends up showing loading.
     */
    override fun showLoading() {
        this.ShowLoadingCommand().apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Stays queued after delivery, so a view that attaches after loading ended is replayed into
     * the hidden state.
     */
    override fun hideLoading() {
        this.HideLoadingCommand().apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Kept in the queue by AddToEndSingleStrategy. LogEventCommand and LogEvent1Command are
     * separate classes, so a call to one overload never replaces a queued call to the other.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        this.LogEventCommand(event).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        this.LogEvent1Command(event, value).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once. The url string passes through unchanged.
     */
    override fun openUrl(url: String) {
        this.OpenUrlCommand(url).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The two-argument and three-argument overloads queue as different classes, so each keeps only
     * its own latest call.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        this.CopyToClipboardCommand(label, copiedText).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        this.CopyToClipboard1Command(label, copiedText, toastMessageId).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A null array is passed through to the views as it is. This method performs no null check of
     * its own.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        this.StartActivitiesCommand(intents).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The intent may be null and is forwarded as given.
     */
    override fun startActivity(intent: Intent?) {
        this.StartActivityCommand(intent).apply{
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Every command class stores its arguments in fields and supplies a tag and a strategy class.
     * The strategy class decides what mViewCommands does with the command, and apply replays the
     * stored call on a view that attaches later.
     */
    inner class StartActivityCommand(val intent: Intent?) : ViewCommand<ITorrentAddScreen>("startActivity", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.startActivity(intent)
        }
    }
    inner class StartActivitiesCommand(val intents: Array<out Intent>?) : ViewCommand<ITorrentAddScreen>("startActivities", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.startActivities(intents)
        }
    }
    /**
     * AddToEndSingleStrategy compares command classes, not tags, so this class and
     * CopyToClipboardCommand are kept apart even though they share the tag "copyToClipboard".
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ITorrentAddScreen>("copyToClipboard", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ITorrentAddScreen>("copyToClipboard", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.copyToClipboard(label, copiedText)
        }
    }
    inner class OpenUrlCommand(val url: String) : ViewCommand<ITorrentAddScreen>("openUrl", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.openUrl(url)
        }
    }
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<ITorrentAddScreen>("logEvent", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.logEvent(event, value)
        }
    }
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<ITorrentAddScreen>("logEvent", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.logEvent(event)
        }
    }
    /**
     * Has no fields, so replaying it depends only on where it sits in the queue relative to
     * ShowLoadingCommand.
     */
    inner class HideLoadingCommand : ViewCommand<ITorrentAddScreen>("hideLoading", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.hideLoading()
        }
    }
    inner class ShowLoadingCommand : ViewCommand<ITorrentAddScreen>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showLoading()
        }
    }
    inner class ShowTitleCommand(val title: String) : ViewCommand<ITorrentAddScreen>("showTitle", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showTitle(title)
        }
    }
    inner class ShowLoadingAnywayCommand : ViewCommand<ITorrentAddScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showLoadingAnyway()
        }
    }
    inner class ShowToast1Command(val msg: String) : ViewCommand<ITorrentAddScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showToast(msg)
        }
    }
    inner class ShowToastCommand(val resId: Int) : ViewCommand<ITorrentAddScreen>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showToast(resId)
        }
    }
    /**
     * Holds the Throwable until delivery, which is what lets the error reach a view that was
     * absent when it was raised.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showError(error)
        }
    }
    inner class ShowError2Command() : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showError()
        }
    }
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showError(resourceId)
        }
    }
    inner class ShowErrorCommand(val message: String) : ViewCommand<ITorrentAddScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showError(message)
        }
    }
    inner class CloseCommand() : ViewCommand<ITorrentAddScreen>("close", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.close()
        }
    }
    inner class ShowTorrentFileSizeAlertCommand(val kb: Int) : ViewCommand<ITorrentAddScreen>("showTorrentFileSizeAlert", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showTorrentFileSizeAlert(kb)
        }
    }
    inner class SetDownloadFolderPathCommand(val path: String) : ViewCommand<ITorrentAddScreen>("setDownloadFolderPath", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.setDownloadFolderPath(path)
        }
    }
    inner class ShowTorrentAddErrorCommand(val error: Throwable) : ViewCommand<ITorrentAddScreen>("showTorrentAddError", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showTorrentAddError(error)
        }
    }
    inner class ShowTorrentAddResultCommand(val state: TorrentAddTask.State, val deviceModel: DeviceModel) : ViewCommand<ITorrentAddScreen>("showTorrentAddResult", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showTorrentAddResult(state, deviceModel)
        }
    }
    inner class ShowInvalidTorrentMessageCommand() : ViewCommand<ITorrentAddScreen>("showInvalidTorrentMessage", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showInvalidTorrentMessage()
        }
    }
    /**
     * Keeps references to the manager and the device model for as long as the command is queued,
     * which is until a view receives it.
     */
    inner class ShowSelectDirectoryCommand(val torrentManager: TorrentManager, val deviceModel: DeviceModel) : ViewCommand<ITorrentAddScreen>("showSelectDirectory", OneExecutionStateStrategy::class.java){
        override fun apply(viewCommand: ITorrentAddScreen) {
            viewCommand.showSelectDirectory(torrentManager, deviceModel)
        }
    }
}
