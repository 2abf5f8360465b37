/*
 * Implements IFamilyProfileScreen as a Moxy view state that sits between the presenter and any
 * attached views. Each override wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply, where the command's strategy may queue it. The override then forwards
 * the call to every attached view and finally calls afterApply, where the strategy may remove the
 * command again. When no view is attached, the method returns before afterApply, so a queued
 * command stays in the queue. When a view later attaches, the queue replays the command through
 * its apply method. Besides the screen's own calls, the class overrides the inherited error,
 * toast, loading, logging, clipboard and navigation calls, and each has a matching inner command
 * class.
 */
package com.beldebex.knext.ui.familyProfile.card

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import java.io.File

/**
 * Every public method keeps the same order: build the command, call beforeApply, return early if
 * there are no views, call each view, then call afterApply. Moving afterApply before the early
 * return would drop OneExecution commands that no view has received yet.
 */
class `IFamilyProfileScreen$$State` : MvpViewState<IFamilyProfileScreen>(), IFamilyProfileScreen {
    /**
     * Worked case: show is called while no view is attached. beforeApply queues a ShowCommand and
     * the method returns. On the next attach the queue calls ShowCommand.apply once, and
     * OneExecutionStateStrategy then removes the command, so a second attach does not repeat it.
     */
    override fun show(familyProfile: FamilyProfile, internetSafetyInstalled: Boolean) {
        val command = ShowCommand(familyProfile, internetSafetyInstalled)
        this.mViewCommands.beforeApply(command)
        // mViews is checked for null as well as for emptiness. Returning here skips afterApply,
        // which is what keeps a command queued for a later view.
        if (mViews == null || mViews.isEmpty()) return

        // With several views attached, each view receives the same arguments, in the iteration
        // order of mViews.
        for (view: IFamilyProfileScreen in mViews) {
            view.show(familyProfile, internetSafetyInstalled)
        }

        // afterApply lets the strategy prune the queue. OneExecutionStateStrategy removes the
        // command here because the views have already received it. AddToEndSingleStrategy leaves
        // the command in the queue.
        this.mViewCommands.afterApply(command)
    }

    override fun showAvatar(avatarFile: File) {
        val command = ShowAvatarCommand(avatarFile)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showAvatar(avatarFile)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * SetBlockedCommand uses SkipStrategy, so beforeApply stores nothing. A call made while no
     * view is attached is lost, not replayed, and only views attached at the time of the call see
     * it.
     */
    override fun setBlocked(blocked: Boolean) {
        val command = SetBlockedCommand(blocked)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.setBlocked(blocked)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The list and the period are kept in one command, so a replayed call pairs the data with the
     * same period it was sent with.
     */
    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period) {
        val command = SetTrafficStatsDataCommand(trafficDeviceData, intervalOfData)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.setTrafficStatsData(trafficDeviceData, intervalOfData)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * selectedId is captured together with the list, so a replay shows the same list with the same
     * selection.
     */
    override fun showSchedulesList(schedules: List<Schedule>, selectedId: String) {
        val command = ShowSchedulesListCommand(schedules, selectedId)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showSchedulesList(schedules, selectedId)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String) {
        val command = ShowScheduleEditorCommand(schedules, schedule)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showScheduleEditor(schedules, schedule)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, so any two queued instances are identical. Each instance is
     * still delivered separately, because OneExecutionStateStrategy does not merge commands.
     */
    override fun showRouterUnavailable() {
        val command = ShowRouterUnavailableCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showRouterUnavailable()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showTryLater() {
        val command = ShowTryLaterCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showTryLater()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showChangeNamePopup(currentName: String) {
        val command = ShowChangeNamePopupCommand(currentName)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showChangeNamePopup(currentName)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel) {
        val command = ShowInternetSafetyProfileSelectorCommand(service)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showInternetSafetyProfileSelector(service)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel) {
        val command = ShowInternetSafetyProfileActivityCommand(deviceModel)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showInternetSafetyProfileActivity(deviceModel)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun setInternetSafetyProfileName(profileName: String) {
        val command = SetInternetSafetyProfileNameCommand(profileName)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.setInternetSafetyProfileName(profileName)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * All four string and model arguments go into a single command, so they cannot be replayed out
     * of step with each other.
     */
    override fun initContentFilterComponent(deviceModel: DeviceModel, fpUid: String, engine: String, profileOrPreset: String) {
        val command = InitContentFilterComponentCommand(deviceModel, fpUid, engine, profileOrPreset)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.initContentFilterComponent(deviceModel, fpUid, engine, profileOrPreset)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showSelectContentFilterDialog() {
        val command = ShowSelectContentFilterDialogCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showSelectContentFilterDialog()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * close is inherited, not declared in IFamilyProfileScreen. It is queued under
     * OneExecutionStateStrategy, so a close requested while detached runs once, on the next view
     * that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.close()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads map to ShowErrorCommand, ShowError1Command, ShowError2Command
     * and ShowError3Command. The numeric suffixes only keep the overloads apart, and all four
     * commands share the tag showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showError(message)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showError(resourceId)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showError()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The Throwable itself is held by ShowError3Command until it is applied or removed.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showError(error)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads use OneExecutionStateStrategy. A toast requested while detached
     * therefore appears once after reattaching, and no later attach shows it again.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showToast(resId)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showToast(msg)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showLoadingAnyway()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showTitle(title)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy, so their commands survive afterApply
     * and are replayed to every view that attaches later.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.showLoading()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Worked case for the two loading commands: the calls showLoading, hideLoading, showLoading
     * leave the queue as [HideLoading, ShowLoading], because the second ShowLoadingCommand evicts
     * the first. A newly attached view therefore ends in the loading state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.hideLoading()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * LogEventCommand and LogEvent1Command are different classes under AddToEndSingleStrategy. The
     * latest call of each overload therefore stays queued and is sent again to every view that
     * attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.logEvent(event)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.logEvent(event, value)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * openUrl uses OneExecutionStateStrategy, so a URL requested while detached is opened by
     * exactly one later view.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.openUrl(url)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads use AddToEndSingleStrategy. The latest call of each stays
     * queued and is repeated on each later attach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The same array reference is given to every attached view and kept in StartActivitiesCommand.
     * No copy is taken in this class.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.startActivities(intents)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy an intent requested while detached is started by the next
     * view that attaches and is then discarded.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view: IFamilyProfileScreen in mViews) {
            view.startActivity(intent)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments as vals and repeats that call in apply. The
     * string passed to ViewCommand is the command tag, and the class literal selects the strategy
     * that mViewCommands uses for this command.
     */
    inner class ShowCommand(val familyProfile: FamilyProfile, val internetSafetyInstalled: Boolean) : ViewCommand<IFamilyProfileScreen>("show", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.show(familyProfile, internetSafetyInstalled)
        }
    }

    /**
     * The File reference is held as given. Whatever the file contains when apply runs is what the
     * view receives.
     */
    inner class ShowAvatarCommand(val avatarFile: File) : ViewCommand<IFamilyProfileScreen>("showAvatar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showAvatar(avatarFile)
        }
    }

    /**
     * In this class the views are called directly, not through apply. Because SkipStrategy never
     * queues this command, replay never reaches its apply.
     */
    inner class SetBlockedCommand (val blocked: Boolean): ViewCommand<IFamilyProfileScreen>("setBlocked", SkipStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.setBlocked(blocked)
        }
    }

    /**
     * Holds the traffic list and its period so that a replay passes both to the view in one call.
     */
    inner class SetTrafficStatsDataCommand(val trafficDeviceData: List<RxTxData>, val intervalOfData: StatisticManager.Companion.Period) : ViewCommand<IFamilyProfileScreen>("setTrafficStatsData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.setTrafficStatsData(trafficDeviceData, intervalOfData)
        }
    }

    inner class ShowSchedulesListCommand(val schedules: List<Schedule>, val selectedId: String) : ViewCommand<IFamilyProfileScreen>("showSchedulesList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showSchedulesList(schedules, selectedId)
        }
    }

    /**
     * The schedule argument here is a String, not a Schedule. It is kept exactly as passed to
     * showScheduleEditor.
     */
    inner class ShowScheduleEditorCommand(val schedules: List<Schedule>, val schedule: String) : ViewCommand<IFamilyProfileScreen>("showScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showScheduleEditor(schedules, schedule)
        }
    }

    inner class ShowRouterUnavailableCommand : ViewCommand<IFamilyProfileScreen>("showRouterUnavailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showRouterUnavailable()
        }
    }

    inner class ShowTryLaterCommand : ViewCommand<IFamilyProfileScreen>("showTryLater", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showTryLater()
        }
    }


    inner class ShowChangeNamePopupCommand(val currentName: String) : ViewCommand<IFamilyProfileScreen>("showChangeNamePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showChangeNamePopup(currentName)
        }
    }

    inner class ShowInternetSafetyProfileSelectorCommand(val service: BaseInternetSafetyModel) : ViewCommand<IFamilyProfileScreen>("showInternetSafetyProfileSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showInternetSafetyProfileSelector(service)
        }
    }

    inner class ShowInternetSafetyProfileActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IFamilyProfileScreen>("showInternetSafetyProfileActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showInternetSafetyProfileActivity(deviceModel)
        }
    }

    inner class SetInternetSafetyProfileNameCommand(val profileName: String) : ViewCommand<IFamilyProfileScreen>("setInternetSafetyProfileName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.setInternetSafetyProfileName(profileName)
        }
    }

    /**
     * The constructor parameter order matches initContentFilterComponent, so apply forwards the
     * values positionally without reordering.
     */
    inner class InitContentFilterComponentCommand(val deviceModel: DeviceModel, val fpUid: String, val engine: String, val profileOrPreset: String) : ViewCommand<IFamilyProfileScreen>("initContentFilterComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.initContentFilterComponent(deviceModel, fpUid, engine, profileOrPreset)
        }
    }

    inner class ShowSelectContentFilterDialogCommand : ViewCommand<IFamilyProfileScreen>("showSelectContentFilterDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showSelectContentFilterDialog()
        }
    }

    inner class CloseCommand : ViewCommand<IFamilyProfileScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.close()
        }
    }

    /**
     * ShowErrorCommand carries the String overload. Its tag is shared with the other three
     * showError commands, but its class is distinct.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IFamilyProfileScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showError(message)
        }
    }

    /**
     * ShowError1Command carries the Int resourceId overload and is queued under
     * OneExecutionStateStrategy like the other error commands.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFamilyProfileScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showError(resourceId)
        }
    }

    /**
     * ShowError2Command has no arguments and calls the parameterless showError.
     */
    inner class ShowError2Command : ViewCommand<IFamilyProfileScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFamilyProfileScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showError(error)
        }
    }

    /**
     * ShowToastCommand carries the Int overload, and ShowToast1Command carries the String one.
     * Both use the tag showToast.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFamilyProfileScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFamilyProfileScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IFamilyProfileScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IFamilyProfileScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showTitle(title)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes. Each can therefore hold its
     * own single slot in the queue, and their relative order decides the state a newly attached
     * view ends in.
     */
    inner class ShowLoadingCommand : ViewCommand<IFamilyProfileScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IFamilyProfileScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.hideLoading()
        }
    }

    /**
     * With a queued LogEventCommand in place, only the most recent event passed to this overload
     * is kept for replay.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IFamilyProfileScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFamilyProfileScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IFamilyProfileScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.openUrl(url)
        }
    }

    /**
     * CopyToClipboardCommand and CopyToClipboard1Command share the tag copyToClipboard. They are
     * still separate classes, so each keeps its own latest entry.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFamilyProfileScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFamilyProfileScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the intents array as given and replays it to one view at most, because the strategy is
     * OneExecutionStateStrategy.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IFamilyProfileScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.startActivities(intents)
        }
    }

    /**
     * StartActivityCommand is the last inner command. Like the others, it only re-invokes its
     * method on a view in apply and holds no state beyond the captured intent.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFamilyProfileScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileScreen) {
            view.startActivity(intent)
        }
    }
}
