/*
 * Implements IDlnaScreen as a Moxy view state that sits between the presenter and any attached
 * screens. Each override wraps its arguments in a matching inner ViewCommand and hands it to
 * mViewCommands.beforeApply, so the command's strategy can update the replay queue. It then
 * forwards the call to every attached view and finishes with afterApply. Each inner command class
 * holds the call's arguments, a tag and a strategy, and its apply repeats the original call on one
 * screen when queued commands are replayed. The class declares no fields and relies on the
 * inherited mViews and mViewCommands.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import android.content.Intent
import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem

/**
 * Every member of IDlnaScreen, including those inherited from IScreen, has an override below with
 * the same body. A method added to either interface needs both an override here and its own
 * command class.
 */
class `IDlnaScreen$$State` : MvpViewState<IDlnaScreen>(), IDlnaScreen {
    /**
     * This is the template for every override. The command is built and passed to beforeApply
     * before the view check, so the call is queued even when no view is attached. Under
     * AddToEndSingleStrategy, as here, any queued command tagged addOnChangeListeners is removed
     * and this one is appended. A view that attaches later therefore receives one call, not one
     * per earlier request.
     */
    override fun addOnChangeListeners() {
        val command = AddOnChangeListenersCommand()
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, and the command stays in
        // the queue until a view attaches and it is replayed. For one-shot commands, skipping
        // afterApply is what keeps them pending.
        if (mViews == null || mViews.isEmpty()) return

        // Live views get the call directly here rather than through the command's apply. The
        // queued copy serves views that attach afterwards.
        for (screen in mViews) {
            screen.addOnChangeListeners()
        }

        // afterApply lets the strategy act on a command that has just been delivered.
        // AddToEndSingleStrategy leaves it queued for later views, while OneExecutionStateStrategy
        // removes it.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag is the same whatever the value. Calling with true and then false leaves only the
     * false command to replay to a view that attaches later.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        val command = SetActiveEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.setActiveEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowDlnaInfoCommand is one-shot. With a view attached, it is applied and then removed by
     * afterApply. With none attached, it waits in the queue and is applied once, to the next view
     * that attaches.
     */
    override fun showDlnaInfo(dlnaInfo: DlnaInfo) {
        val command = ShowDlnaInfoCommand(dlnaInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showDlnaInfo(dlnaInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This notification and the search notification below use AddToEndSingleStrategy, so the
     * latest of each is shown again to every view that attaches.
     */
    override fun showReindexStartedNotification() {
        val command = ShowReindexStartedNotificationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showReindexStartedNotification()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSearchNewFilesStartedNotification() {
        val command = ShowSearchNewFilesStartedNotificationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showSearchNewFilesStartedNotification()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearErrors and showPortError use separate tags, so neither removes the other from the
     * queue. For example, showPortError, clearErrors, showPortError leaves [clearErrors,
     * showPortError], and a new view replays them in that order.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPortError(resId: Int) {
        val command = ShowPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showPortError(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.onDataSaved()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queued command holds this same ArrayList. A view attaching later receives that instance,
     * including any changes made to it after this call.
     */
    override fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>) {
        val command = ShowDlnaDirInfoCommand(dataList)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showDlnaDirInfo(dataList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: the manager and device model stay referenced by the queued command until a view
     * receives them.
     */
    override fun showStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        val command = ShowStorageDialogCommand(torrentManager, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showStorageDialog(torrentManager, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: View) {
        val command = ShowMediatekaPopupCommand(dirInfo, v)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showMediatekaPopup(dirInfo, v)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMediatekaDirContentTypeChangeDialog(items: ArrayList<String>, selected: Int) {
        val command = ShowMediatekaDirContentTypeChangeDialogCommand(items, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showMediatekaDirContentTypeChangeDialog(items, selected)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDbChangeStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        val command = ShowDbChangeStorageDialogCommand(torrentManager, deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showDbChangeStorageDialog(torrentManager, deviceModel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The remaining overrides implement IScreen's methods. Their replay behaviour comes from the
     * strategy passed in each command constructor below; close, for example, is one-shot.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All four showError overloads build one-shot commands tagged showError. Each call is
     * delivered once, and no overload displaces a queued call of another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads are one-shot. A toast requested while no view is attached is passed
     * once to the next view that attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-shot, so views that attach later do not replay it.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: a view attaching after the title was delivered does not receive it again.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have different tags, so each keeps its own latest entry. The
     * sequence showLoading, hideLoading, showLoading leaves [hideLoading, showLoading] queued, and
     * a later view replays them in that order, ending with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads tag their command logEvent under AddToEndSingleStrategy, so each
     * call removes any queued logEvent command of either overload. Logging A and then B with a
     * value leaves only the B command, which is replayed to every newly attached view.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a URL requested with no view attached is passed once to the first view that
     * attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share the tag copyToClipboard with AddToEndSingleStrategy.
     * The newest call of either overload replaces any queued one and is reapplied whenever a view
     * attaches.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * startActivities and startActivity are one-shot with separate tags. Each queued intent, or
     * array of intents, is passed once to the first view that attaches.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (screen in mViews) {
            screen.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command classes follow. The string is the tag that strategies compare, and the class
     * argument is the strategy that beforeApply and afterApply consult. apply runs when a queued
     * command is replayed to a newly attached screen.
     */
    inner class StartActivityCommand internal constructor(val intent: Intent)
        : ViewCommand<IDlnaScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.startActivity(this.intent)
        }
    }

    inner class StartActivitiesCommand internal constructor(val intents: Array<Intent>)
        : ViewCommand<IDlnaScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.startActivities(this.intents)
        }
    }

    /**
     * Its tag matches CopyToClipboardCommand below, so the two overloads replace each other in the
     * queue.
     */
    inner class CopyToClipboard1Command internal constructor(val label: String, val copiedText: String, val toastMessageId: Int)
        : ViewCommand<IDlnaScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }

    inner class CopyToClipboardCommand internal constructor(val label: String, val copiedText: String)
        : ViewCommand<IDlnaScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.copyToClipboard(this.label, this.copiedText)
        }
    }

    inner class OpenUrlCommand internal constructor(val url: String)
        : ViewCommand<IDlnaScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.openUrl(this.url)
        }
    }

    /**
     * Its tag matches LogEventCommand, so a queued command from either logEvent overload is
     * dropped when the other is called.
     */
    inner class LogEvent1Command internal constructor(val event: AnalyticsHelper.EVENT, val value: Int)
        : ViewCommand<IDlnaScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.logEvent(this.event, this.value)
        }
    }

    inner class LogEventCommand internal constructor(val event: AnalyticsHelper.EVENT)
        : ViewCommand<IDlnaScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.logEvent(this.event)
        }
    }

    /**
     * Its tag differs from ShowLoadingCommand's, so queuing one leaves the other in place.
     */
    inner class HideLoadingCommand internal constructor()
        : ViewCommand<IDlnaScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.hideLoading()
        }
    }

    inner class ShowLoadingCommand internal constructor()
        : ViewCommand<IDlnaScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showLoading()
        }
    }

    inner class ShowTitleCommand internal constructor(val title: String)
        : ViewCommand<IDlnaScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showTitle(this.title)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor()
        : ViewCommand<IDlnaScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command internal constructor(val msg: String)
        : ViewCommand<IDlnaScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showToast(this.msg)
        }
    }

    inner class ShowToastCommand internal constructor(val resId: Int)
        : ViewCommand<IDlnaScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showToast(this.resId)
        }
    }

    /**
     * One-shot commands keep their arguments, here the Throwable, until afterApply or a replay
     * removes them.
     */
    inner class ShowError3Command internal constructor(val error: Throwable)
        : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showError(this.error)
        }
    }

    inner class ShowError2Command internal constructor()
        : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showError()
        }
    }

    inner class ShowError1Command internal constructor(val resourceId: Int)
        : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showError(this.resourceId)
        }
    }

    inner class ShowErrorCommand internal constructor(val message: String)
        : ViewCommand<IDlnaScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showError(this.message)
        }
    }

    inner class CloseCommand internal constructor()
        : ViewCommand<IDlnaScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.close()
        }
    }

    /**
     * One-shot, so the dialog is not reopened when a view attaches again after delivery.
     */
    inner class ShowDbChangeStorageDialogCommand internal constructor(val torrentManager: TorrentManager, val deviceModel: DeviceModel)
        : ViewCommand<IDlnaScreen>("showDbChangeStorageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showDbChangeStorageDialog(this.torrentManager, this.deviceModel)
        }
    }

    inner class ShowMediatekaDirContentTypeChangeDialogCommand internal constructor(val items: ArrayList<String>, val selected: Int)
        : ViewCommand<IDlnaScreen>("showMediatekaDirContentTypeChangeDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showMediatekaDirContentTypeChangeDialog(this.items, this.selected)
        }
    }

    inner class ShowMediatekaPopupCommand internal constructor(val dirInfo: DlnaDirInfo, val v: View)
        : ViewCommand<IDlnaScreen>("showMediatekaPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showMediatekaPopup(this.dirInfo, this.v)
        }
    }

    inner class ShowStorageDialogCommand internal constructor(val torrentManager: TorrentManager, val deviceModel: DeviceModel)
        : ViewCommand<IDlnaScreen>("showStorageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showStorageDialog(this.torrentManager, this.deviceModel)
        }
    }

    /**
     * Each new list replaces the queued one, and the latest list is reapplied to every view that
     * attaches.
     */
    inner class ShowDlnaDirInfoCommand internal constructor(val dataList: ArrayList<DlnaListItem>)
        : ViewCommand<IDlnaScreen>("showDlnaDirInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showDlnaDirInfo(this.dataList)
        }
    }

    inner class OnDataSavedCommand internal constructor()
        : ViewCommand<IDlnaScreen>("onDataSaved", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.onDataSaved()
        }
    }

    /**
     * Not displaced by ClearErrorsCommand, because the two use different tags.
     */
    inner class ShowPortErrorCommand internal constructor(val resId: Int)
        : ViewCommand<IDlnaScreen>("showPortError", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showPortError(this.resId)
        }
    }

    inner class ClearErrorsCommand internal constructor()
        : ViewCommand<IDlnaScreen>("clearErrors", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.clearErrors()
        }
    }

    inner class ShowSearchNewFilesStartedNotificationCommand internal constructor()
        : ViewCommand<IDlnaScreen>("showSearchNewFilesStartedNotification", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showSearchNewFilesStartedNotification()
        }
    }

    inner class ShowReindexStartedNotificationCommand internal constructor()
        : ViewCommand<IDlnaScreen>("showReindexStartedNotification", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showReindexStartedNotification()
        }
    }

    /**
     * This one-shot strategy matches the annotation on IDlnaScreen.showDlnaInfo. Runtime behaviour
     * follows this constructor argument.
     */
    inner class ShowDlnaInfoCommand internal constructor(val dlnaInfo: DlnaInfo)
        : ViewCommand<IDlnaScreen>("showDlnaInfo", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.showDlnaInfo(this.dlnaInfo)
        }
    }

    /**
     * Only the latest value stays queued, because every instance carries the same tag.
     */
    inner class SetActiveEnabledCommand internal constructor(val enabled: Boolean)
        : ViewCommand<IDlnaScreen>("setActiveEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.setActiveEnabled(this.enabled)
        }
    }

    /**
     * Replayed on each attach, so a recreated view registers its listeners again without the
     * presenter repeating the call.
     */
    inner class AddOnChangeListenersCommand internal constructor()
        : ViewCommand<IDlnaScreen>("addOnChangeListeners", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDlnaScreen) {
            screen.addOnChangeListeners()
        }
    }
}
