/*
 * Sits between a presenter and its screens. Each interface call becomes a command object, is
 * recorded in the Moxy command queue according to its strategy, and is then passed to every
 * attached view. When no view is attached, the method stops after recording: queued commands reach
 * the next view that attaches, and SkipStrategy ones are dropped. The inner command classes hold
 * the call arguments and replay them through apply. The methods from IScreen, close down to
 * setStatusBarColor, follow the same path, each with its own command class and strategy.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import android.content.Intent
import android.net.Uri
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.io.File

/**
 * Inherits views and viewCommands from MvpViewState, and every method below writes to that one
 * queue, so the order of calls is the order of replay for commands that stay queued.
 */
class `IFamilyProfileScreen$$State` : MvpViewState<IFamilyProfileScreen>(), IFamilyProfileScreen {

    /**
     * Pattern shared by every method in this class: build the command, record it, deliver it live,
     * then let the strategy finish with it.
     */
    override fun show(familyProfile: FamilyProfile, internetSafetyInstalled: Boolean) {
        val command = ShowCommand(familyProfile, internetSafetyInstalled)
        // Under AddToEndSingleStrategy this removes any earlier queued command tagged "show" and
        // appends this one, so calling show twice leaves one entry holding the second profile.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the recorded command waits in the queue for the next
        // attached view instead of being lost.
        if (hasNotView()) return

        // Each attached view is called directly with the arguments; the command object is not used
        // for this live delivery.
        views.forEach {
            it.show(familyProfile, internetSafetyInstalled)
        }
        // Runs only after live delivery; for this strategy it leaves the command queued, so it is
        // replayed whenever a view attaches again.
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest avatar file is kept, so a view recreated after two calls shows just the
     * second file.
     */
    override fun showAvatar(avatarFile: File) {
        val command = ShowAvatarCommand(avatarFile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAvatar(avatarFile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy records nothing in beforeApply, so with no view attached this call has no
     * effect at all.
     */
    override fun setBlocked(blocked: Boolean) {
        val command = SetBlockedCommand(blocked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setBlocked(blocked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The data list and the period travel in one command, and a new call replaces both: a first
     * list followed by a second leaves only the second pair for replay.
     */
    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period) {
        val command = SetTrafficStatsDataCommand(trafficDeviceData, intervalOfData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setTrafficStatsData(trafficDeviceData, intervalOfData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: with no view attached the command stays queued and opens the list once a view
     * attaches; after that delivery afterApply removes it.
     */
    override fun showSchedulesList(schedules: List<Schedule>, selectedId: String) {
        val command = ShowSchedulesListCommand(schedules, selectedId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSchedulesList(schedules, selectedId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Two editor calls made while detached are both kept and applied in order on attach, since
     * one-shot commands are added without removing earlier ones of the same tag.
     */
    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String) {
        val command = ShowScheduleEditorCommand(schedules, schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showScheduleEditor(schedules, schedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but a new command object is made on each call, so repeated calls while
     * detached queue separate entries.
     */
    override fun showRouterUnavailable() {
        val command = ShowRouterUnavailableCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRouterUnavailable()
        }
        viewCommands.afterApply(command)
    }

    override fun showTryLater() {
        val command = ShowTryLaterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTryLater()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name is captured when this is called; if delivery waits for a view to attach, the popup
     * shows that captured name, not a later one.
     */
    override fun showChangeNamePopup(currentName: String) {
        val command = ShowChangeNamePopupCommand(currentName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showChangeNamePopup(currentName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same service object, not a copy, so changes made to it before a
     * delayed delivery are seen by the view.
     */
    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel) {
        val command = ShowInternetSafetyProfileSelectorCommand(service)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInternetSafetyProfileSelector(service)
        }
        viewCommands.afterApply(command)
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel) {
        val command = ShowInternetSafetyProfileActivityCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInternetSafetyProfileActivity(deviceModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayable: a recreated view gets the last profile name set here, even if show was replayed
     * earlier with a profile holding another name.
     */
    override fun setInternetSafetyProfileName(profileName: String) {
        val command = SetInternetSafetyProfileNameCommand(profileName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setInternetSafetyProfileName(profileName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four values go into one command; a delayed delivery uses the values from this call.
     */
    override fun initContentFilterComponent(deviceModel: DeviceModel, fpUid: String, engine: String, profileOrPreset: String) {
        val command = InitContentFilterComponentCommand(deviceModel, fpUid, engine, profileOrPreset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initContentFilterComponent(deviceModel, fpUid, engine, profileOrPreset)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectContentFilterDialog() {
        val command = ShowSelectContentFilterDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSelectContentFilterDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached, so a picker requested with no view attached is launched as soon as
     * one attaches.
     */
    override fun startSelectAvatarImageFile() {
        val command = StartSelectAvatarImageFileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startSelectAvatarImageFile()
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteConfirmDialog() {
        val command = ShowDeleteConfirmDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDeleteConfirmDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Uri is stored in the command and passed unchanged to showCropActivity, live or on
     * replay.
     */
    override fun showCropActivity(uri: Uri) {
        val command = ShowCropActivityCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCropActivity(uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a close requested with no view attached is carried out when the next view
     * attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but each has its own command class;
     * under one-shot delivery they do not replace one another.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed through as is; this class does not resolve it to text.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Throwable stays referenced by the queue until it is delivered to a view.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads share the tag "showToast" and, like the error overloads, are
     * queued separately while detached.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this one is one-shot and is not replayed to a recreated view.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The last title set is replayed to each newly attached view.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use different tags, so both can sit in the queue. After show
     * then hide the queue replays [show, hide] and ends hidden; a further show moves its entry to
     * the end, giving [hide, show], which ends showing.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replacing only the earlier "hideLoading" entry means the loading state a recreated view ends
     * in follows whichever of the pair was called last.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: an event logged with no view attached is neither forwarded nor kept for later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same path as the single-argument overload, with the value passed along unchanged.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Title and text are captured together; a dialog requested while detached opens once on
     * attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A URL requested with no view attached is opened when a view attaches, then removed from the
     * queue.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "copyToClipboard" tag with the two-argument overload; each call still queues its
     * own command.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The array is stored by reference, so changes to it before a delayed delivery reach the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Intent is held in the queue until delivery and then dropped by afterApply.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed on attach, so a recreated view gets the last status bar colour resource set here.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Holds the arguments of show; its tag "show" and AddToEndSingleStrategy are what beforeApply
     * uses to find an older show command to replace.
     */
    inner class ShowCommand(
        val familyProfile: FamilyProfile,
        val internetSafetyInstalled: Boolean
    ) : ViewCommand<IFamilyProfileScreen?>("show", AddToEndSingleStrategy::class.java) {

        /**
         * Used when the queue is replayed to a view; screen!! throws NullPointerException if null
         * is passed.
         */
        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.show(familyProfile, internetSafetyInstalled)
        }
    }

    inner class ShowAvatarCommand(
        val avatarFile: File
    ) : ViewCommand<IFamilyProfileScreen?>("showAvatar", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showAvatar(avatarFile)
        }
    }

    inner class SetBlockedCommand(
        val blocked: Boolean
    ) : ViewCommand<IFamilyProfileScreen?>("setBlocked", SkipStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.setBlocked(blocked)
        }
    }

    /**
     * Keeps the list and period as given; the list is the caller's object, not a copy.
     */
    inner class SetTrafficStatsDataCommand(
        val trafficDeviceData: List<RxTxData>,
        val intervalOfData: StatisticManager.Companion.Period
    ) : ViewCommand<IFamilyProfileScreen?>("setTrafficStatsData", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.setTrafficStatsData(trafficDeviceData, intervalOfData)
        }
    }

    /**
     * Both fields are read only in apply, on replay to a view that attached after the call.
     */
    inner class ShowSchedulesListCommand(
        val schedules: List<Schedule>,
        val selectedId: String
    ) : ViewCommand<IFamilyProfileScreen?>("showSchedulesList", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showSchedulesList(schedules, selectedId)
        }
    }

    inner class ShowScheduleEditorCommand(
        val schedules: List<Schedule>,
        val schedule: String
    ) : ViewCommand<IFamilyProfileScreen?>("showScheduleEditor", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showScheduleEditor(schedules, schedule)
        }
    }

    /**
     * No fields, so instances differ only by identity; afterApply removes this exact instance,
     * leaving other queued ones in place.
     */
    inner class ShowRouterUnavailableCommand : ViewCommand<IFamilyProfileScreen?>("showRouterUnavailable", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showRouterUnavailable()
        }
    }

    inner class ShowTryLaterCommand : ViewCommand<IFamilyProfileScreen?>("showTryLater", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showTryLater()
        }
    }

    inner class ShowChangeNamePopupCommand(
        val currentName: String
    ) : ViewCommand<IFamilyProfileScreen?>("showChangeNamePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showChangeNamePopup(currentName)
        }
    }

    inner class ShowInternetSafetyProfileSelectorCommand(
        val service: BaseInternetSafetyModel
    ) : ViewCommand<IFamilyProfileScreen?>("showInternetSafetyProfileSelector", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showInternetSafetyProfileSelector(service)
        }
    }

    inner class ShowInternetSafetyProfileActivityCommand(
        val deviceModel: DeviceModel
    ) : ViewCommand<IFamilyProfileScreen?>("showInternetSafetyProfileActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showInternetSafetyProfileActivity(deviceModel)
        }
    }

    inner class SetInternetSafetyProfileNameCommand(
        val profileName: String
    ) : ViewCommand<IFamilyProfileScreen?>("setInternetSafetyProfileName", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.setInternetSafetyProfileName(profileName)
        }
    }

    /**
     * Four values kept together so that a replay calls initContentFilterComponent with the same
     * combination that was requested.
     */
    inner class InitContentFilterComponentCommand(
        val deviceModel: DeviceModel,
        val fpUid: String,
        val engine: String,
        val profileOrPreset: String
    ) : ViewCommand<IFamilyProfileScreen?>("initContentFilterComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.initContentFilterComponent(deviceModel, fpUid, engine, profileOrPreset)
        }
    }

    inner class ShowSelectContentFilterDialogCommand : ViewCommand<IFamilyProfileScreen?>("showSelectContentFilterDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showSelectContentFilterDialog()
        }
    }

    inner class StartSelectAvatarImageFileCommand : ViewCommand<IFamilyProfileScreen?>("startSelectAvatarImageFile", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.startSelectAvatarImageFile()
        }
    }

    inner class ShowDeleteConfirmDialogCommand : ViewCommand<IFamilyProfileScreen?>("showDeleteConfirmDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showDeleteConfirmDialog()
        }
    }

    inner class ShowCropActivityCommand(
        val uri: Uri
    ) : ViewCommand<IFamilyProfileScreen?>("showCropActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showCropActivity(uri)
        }
    }

    /**
     * The tag "close" has no effect on removal here, since one-shot commands are removed by
     * instance after delivery.
     */
    inner class CloseCommand : ViewCommand<IFamilyProfileScreen?>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.close()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IFamilyProfileScreen?>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showError(message)
        }
    }

    /**
     * Named with a numeric suffix to keep it apart from ShowErrorCommand while using the same
     * "showError" tag.
     */
    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IFamilyProfileScreen?>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IFamilyProfileScreen?>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showError()
        }
    }

    /**
     * Carries the Throwable to apply, which calls the Throwable overload of showError.
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IFamilyProfileScreen?>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showError(error)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IFamilyProfileScreen?>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showToast(resId)
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IFamilyProfileScreen?>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(
        val msg: String
    ) : ViewCommand<IFamilyProfileScreen?>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IFamilyProfileScreen?>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IFamilyProfileScreen?>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showTitle(title)
        }
    }

    /**
     * Tag "showLoading" differs from HideLoadingCommand's, so AddToEndSingleStrategy replaces only
     * earlier show entries with this one.
     */
    inner class ShowLoadingCommand : ViewCommand<IFamilyProfileScreen?>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showLoading()
        }
    }

    /**
     * Removes only older "hideLoading" entries when queued, never "showLoading" ones.
     */
    inner class HideLoadingCommand : ViewCommand<IFamilyProfileScreen?>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.hideLoading()
        }
    }

    /**
     * Tag "logEvent" with SkipStrategy; beforeApply leaves this command out of the queue.
     */
    inner class LogEventCommand(
        val event: AppAnalytics.EVENT
    ) : ViewCommand<IFamilyProfileScreen?>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.logEvent(event)
        }
    }

    inner class LogEvent1Command(
        val event: AppAnalytics.EVENT,
        val value: Int
    ) : ViewCommand<IFamilyProfileScreen?>("logEvent", SkipStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(
        val title: String,
        val info: String
    ) : ViewCommand<IFamilyProfileScreen?>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IFamilyProfileScreen?>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IFamilyProfileScreen?>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The third field selects the copyToClipboard overload that also takes a toast message id.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IFamilyProfileScreen?>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The intents array is kept as given and passed unchanged to startActivities.
     */
    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<IFamilyProfileScreen?>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.startActivities(intents)
        }
    }

    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IFamilyProfileScreen?>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.startActivity(intent)
        }
    }

    /**
     * Under AddToEndSingleStrategy this is the only queued status bar colour after each call,
     * replacing the previous one.
     */
    inner class SetStatusBarColorCommand(
        val resId: Int
    ) : ViewCommand<IFamilyProfileScreen?>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IFamilyProfileScreen?) {
            screen!!.setStatusBarColor(resId)
        }
    }
}
