/*
 * Buffers and forwards each call on the management screen interface, so a presenter can talk to
 * its views whether or not one is attached. Each override wraps its arguments in a matching inner
 * command and passes it to the Moxy queue with beforeApply. If at least one view is attached, it
 * then calls the same method on each view, followed by afterApply. The command's strategy class
 * decides whether the queue drops it after delivery or keeps it for views that attach later. A new
 * interface method needs both an override here and a command whose apply calls it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * MvpViewState supplies mViews, the set of attached views, and mViewCommands, the queue that
 * replays stored commands to a view when it attaches.
 */
class `IManagementScreen$$State` : MvpViewState<IManagementScreen>(), IManagementScreen {

    /**
     * Every override below follows this pattern. For example, setModel("X") made while no view is
     * attached is queued, runs on the first view that attaches, and is then dropped because its
     * strategy is one-shot.
     */
    override fun setModel(value: String) {
        val command = SetModelCommand(value)
        // This runs before the null and empty check, so the command is queued even when no view
        // would receive it now.
        mViewCommands.beforeApply(command)

        // A null set and an empty set both skip delivery and afterApply, which leaves the queued
        // command waiting for the next view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            // When several views are attached, each one receives the call, and afterApply runs
            // once after all of them.
            for (viewPart in mViews) {
                viewPart.setModel(value)
            }
            // For a one-shot command, this removes it from the queue. A view that attaches
            // afterwards therefore does not receive this model value again.
            mViewCommands.afterApply(command)
        }
    }
    /**
     * Uses the same queue-then-deliver flow as setModel. The string reaches the view unchanged.
     */
    override fun setManufacturer(value: String) {
        val command = SetManufacturerCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setManufacturer(value)
            }
            mViewCommands.afterApply(command)
        }
    }
    override fun setMode(value: String) {
        val command = SetModeCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setMode(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like the other field setters here, this is one-shot. Once delivered, a view created later,
     * for example after a configuration change, shows none of these values until the presenter
     * sends them again.
     */
    override fun setHwid(value: String) {
        val command = SetHwidCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setHwid(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRegion(value: String) {
        val command = SetRegionCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setRegion(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRelease(value: String) {
        val command = SetReleaseCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setRelease(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setServicetag(value: String) {
        val command = SetServicetagCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setServicetag(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setCid(value: String) {
        val command = SetCidCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setCid(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uptime arrives already as a String, so any formatting happens in the caller. This class only
     * stores and forwards it.
     */
    override fun setUptime(value: String) {
        val command = SetUptimeCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setUptime(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The five flags travel in one command, so a view receives them as a set. For example, (true,
     * false, true, false, false) reaches each attached view in that argument order.
     */
    override fun setVisibility(users: Boolean, keenOs: Boolean, log: Boolean, reboot: Boolean, reset: Boolean) {
        val command = SetVisibilityCommand(users, keenOs, log, reboot, reset)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.setVisibility(users, keenOs, log, reboot, reset)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments. If issued while no view is attached, the alert appears once on the next
     * attach and not on any attach after that.
     */
    override fun showResetAlert() {
        val command = ShowResetAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showResetAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps a reference to deviceModel, not a copy. A delayed delivery therefore
     * passes the object as it is at that later time.
     */
    override fun startUsersListActivity(deviceModel: DeviceModel) {
        val command = StartUsersListActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startUsersListActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same rules as startUsersListActivity: one-shot, and the DeviceModel is held by
     * reference until delivery.
     */
    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        val command = StartFirmwareActivityCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startFirmwareActivity(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startLogs(deviceModel: DeviceModel) {
        val command = StartLogsCommand(deviceModel)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startLogs(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If the presenter calls this twice while no view is attached, both commands are queued, and
     * the next view to attach gets the alert twice.
     */
    override fun showRebootAlert() {
        val command = ShowRebootAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showRebootAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation commands like this one are one-shot, so a recreated view does not navigate a
     * second time.
     */
    override fun startDevicesList() {
        val command = StartDevicesListCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startDevicesList()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDashboard() {
        val command = ShowDashboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showDashboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * close and the methods after it are wrapped the same way as the management methods, so the
     * presenter can call them through this state.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null message is stored and forwarded as null. This class does not substitute any text.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each showError overload has its own command class, so the queue can hold and replay the
     * right overload with its own argument.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is held by reference until delivery and passed on as is, including null.
     */
    override fun showError(error: Throwable?) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The resource id is forwarded unchanged. Resolving it to text happens in the view.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showLoading, this command is one-shot, so it is not kept for views that attach later.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is one-shot. A view recreated after delivery does not get it back from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Its command uses AddToEndSingleStrategy, so it stays queued after delivery and is replayed
     * to any view that attaches later. A new ShowLoadingCommand replaces the previous one, so only
     * the latest is kept.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept and replaced like showLoading, but separately by command class, so both can sit in the
     * queue together. For example, show, hide, show leaves [hide, show], so a newly attached view
     * replays hide and then show and ends up loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The url is queued and forwarded exactly as given. This class does not check it.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
            val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The array is stored by reference. Changes made to it before a delayed delivery appear in
     * what the view receives.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null intent is queued and forwarded as null, like any other value.
     */
    override fun startActivity(intent: Intent?) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (viewPart in mViews) {
                viewPart.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second its strategy. apply is
     * what the queue calls when it delivers or replays the command to a view.
     */
    inner class StartActivityCommand(val intent: Intent?) : ViewCommand<IManagementScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startActivity(intent)
        }
    }

    /**
     * intents is the same array passed to startActivities, not a copy.
     */
    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IManagementScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startActivities(intents)
        }
    }

    /**
     * copyToClipboard commands are one-shot, so the copy and any toast tied to toastMessageId
     * happen once.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IManagementScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IManagementScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.copyToClipboard(label, copiedText)
        }
    }

    /**
     * apply only forwards the stored url, so delivery and replay rules come entirely from the
     * strategy given here.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IManagementScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.openUrl(url)
        }
    }

    /**
     * The overload with a value is one-shot like the plain logEvent command and is not
     * reapplied on attach.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IManagementScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.logEvent(event, value)
        }
    }

    /**
     * One-shot, so an event is logged once and not again when a view attaches later.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IManagementScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.logEvent(event)
        }
    }

    /**
     * One of only two command classes here that use AddToEndSingleStrategy. All the others are
     * one-shot.
     */
    inner class HideLoadingCommand : ViewCommand<IManagementScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.hideLoading()
        }
    }

    /**
     * Because this command stays queued, a view attaching later starts in the loading state unless
     * a later HideLoadingCommand follows it.
     */
    inner class ShowLoadingCommand : ViewCommand<IManagementScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showLoading()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IManagementScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IManagementScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showLoadingAnyway()
        }
    }

    /**
     * The String and Int showToast overloads share the tag "showToast" and differ only by class
     * and stored argument.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IManagementScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IManagementScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showToast(resId)
        }
    }

    /**
     * Four command classes share the tag "showError". They differ by class and by the argument
     * each carries.
     */
    inner class ShowError3Command(val error: Throwable?) : ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showError(error)
        }
    }

    /**
     * Carries no fields, so each instance is only a request to call the argument-free showError.
     */
    inner class ShowError2Command : ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String?) : ViewCommand<IManagementScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showError(message)
        }
    }

    /**
     * One-shot, so once delivered, a view that attaches afterwards is not closed by this command.
     */
    inner class CloseCommand : ViewCommand<IManagementScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.close()
        }
    }

    inner class ShowDashboardCommand : ViewCommand<IManagementScreen>("showDashboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showDashboard()
        }
    }

    inner class StartDevicesListCommand : ViewCommand<IManagementScreen>("startDevicesList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startDevicesList()
        }
    }

    inner class ShowRebootAlertCommand : ViewCommand<IManagementScreen>("showRebootAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showRebootAlert()
        }
    }

    /**
     * Holds the DeviceModel by reference, the same as the other Start commands below.
     */
    inner class StartLogsCommand(val deviceModel: DeviceModel) : ViewCommand<IManagementScreen>("startLogs", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startLogs(deviceModel)
        }
    }

    inner class StartFirmwareActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IManagementScreen>("startFirmwareActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startFirmwareActivity(deviceModel)
        }
    }

    inner class StartUsersListActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IManagementScreen>("startUsersListActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.startUsersListActivity(deviceModel)
        }
    }

    inner class ShowResetAlertCommand : ViewCommand<IManagementScreen>("showResetAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.showResetAlert()
        }
    }

    /**
     * Fields must stay in the same order as the view method's parameters. Swapping two flags would
     * still compile but would show the wrong actions.
     */
    inner class SetVisibilityCommand(val users: Boolean, val keenOs: Boolean, val log: Boolean, val reboot: Boolean, val reset: Boolean) : ViewCommand<IManagementScreen>("setVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setVisibility(users, keenOs, log, reboot, reset)
        }
    }

    /**
     * This and the field setter commands below each hold one String and call the matching setter
     * on the view.
     */
    inner class SetUptimeCommand(val value: String) : ViewCommand<IManagementScreen>("setUptime", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setUptime(value)
        }
    }

    inner class SetCidCommand(val value: String) : ViewCommand<IManagementScreen>("setCid", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setCid(value)
        }
    }

    inner class SetServicetagCommand(val value: String) : ViewCommand<IManagementScreen>("setServicetag", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setServicetag(value)
        }
    }

    inner class SetReleaseCommand(val value: String) : ViewCommand<IManagementScreen>("setRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setRelease(value)
        }
    }

    inner class SetRegionCommand(val value: String) : ViewCommand<IManagementScreen>("setRegion", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setRegion(value)
        }
    }

    inner class SetHwidCommand(val value: String) : ViewCommand<IManagementScreen>("setHwid", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setHwid(value)
        }
    }

    inner class SetModeCommand(val value: String) : ViewCommand<IManagementScreen>("setMode", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setMode(value)
        }
    }

    inner class SetManufacturerCommand(val value: String) : ViewCommand<IManagementScreen>("setManufacturer", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setManufacturer(value)
        }
    }

    /**
     * Like the other setter commands, apply only forwards the stored string. Removing the command
     * from the queue is left to afterApply.
     */
    inner class SetModelCommand(val value: String) : ViewCommand<IManagementScreen>("setModel", OneExecutionStateStrategy::class.java) {
        override fun apply(viewPart: IManagementScreen) {
            viewPart.setModel(value)
        }
    }
}
