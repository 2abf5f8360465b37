/*
 * Holds the screen's view state: it implements the same interface as the DNS configuration screen
 * and stands between the presenter and any attached views. Each interface call is wrapped in a
 * command object and handed to the Moxy command queue through beforeApply, which applies that
 * command's strategy. If views are attached, the call is forwarded to each one and afterApply is
 * run. Otherwise the queued command waits, and Moxy replays it on a view when one attaches.
 * Strategy alone decides replay: AddToEndSingle keeps only the latest value, OneExecution runs
 * once then leaves the queue, and Skip is dropped when no view is present.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import android.content.Intent

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.model.ProfileModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter calls these methods as if they were the view. The views set and the viewCommands
 * queue come from MvpViewState, which adds and removes the attached views.
 */
class `IDnsConfigurationScreen$$State` : MvpViewState<IDnsConfigurationScreen>(), IDnsConfigurationScreen {
    /**
     * Every method below follows the same order. Build the command, queue it, return early when
     * there are no views, forward the call, then run afterApply.
     */
    override fun setSystemProfile(profile: ProfileModel) {
        val command = SetSystemProfileCommand(profile)
        // beforeApply must run before the view check so that a call made while no view is attached
        // is still recorded for replay.
        viewCommands.beforeApply(command)
        // The early return skips afterApply as well. A one-shot command therefore stays queued
        // until a view shows up.
        if (hasNotView()) return

        // When several views are attached, each one receives the same arguments in the order the
        // views set iterates them.
        for (view in views) {
            view.setSystemProfile(profile)
        }
        // afterApply lets the strategy clean up after delivery. For OneExecution this removes the
        // command, so a view that attaches later does not see it again.
        viewCommands.afterApply(command)
    }

    /**
     * This call uses AddToEndSingle. A new list replaces any queued earlier list, so a recreated
     * view gets only the most recent profiles.
     */
    override fun setCustomProfiles(profiles: List<ProfileModel>) {
        val command = SetCustomProfilesCommand(profiles)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setCustomProfiles(profiles)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with true and then false while detached leave one queued command with false,
     * so the view that attaches later receives false once.
     */
    override fun setLoadingVisibility(visible: Boolean) {
        val command = SetLoadingVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setLoadingVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This call uses OneExecution. A navigation request made while detached is held and performed
     * a single time on the next attached view.
     */
    override fun startCreateProfileScreen(title: String, name: String, transitReq: Boolean, busyNameList: List<String>) {
        val command = StartCreateProfileScreenCommand(title, name, transitReq, busyNameList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startCreateProfileScreen(title, name, transitReq, busyNameList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the create call, this call is one-shot. The editable flag and the busy-name list travel
     * unchanged to the view.
     */
    override fun editProfileScreen(id: String, title: String, name: String, transitReq: Boolean, nameIsEditable: Boolean, busyNameList: List<String>) {
        val command = EditProfileScreenCommand(id, title, name, transitReq, nameIsEditable, busyNameList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.editProfileScreen(id, title, name, transitReq, nameIsEditable, busyNameList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Here too the command is one-shot, so the device model and id are kept in the command until a
     * view handles it.
     */
    override fun startEditProfileServers(deviceModel: DeviceModel, id: String) {
        val command = StartEditProfileServersCommand(deviceModel, id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startEditProfileServers(deviceModel, id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Closing is one-shot. If it is requested while no view is attached, the close happens as soon
     * as a view attaches and is not repeated afterwards.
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
     * The four showError overloads map to four distinct command classes that share the tag
     * showError. All of them run once.
     */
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
     * This overload passes a resource id instead of text. Its command is kept separate from the
     * string variant.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, the view decides what error to show. The command still waits in the queue
     * if no view is attached.
     */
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
     * A Throwable passed here is held by the command until a view is attached to take it.
     */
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
     * Toasts are one-shot, so a toast requested while detached appears once on attach rather than
     * on every reattach.
     */
    override fun showToast(resId: Int) {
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

    /**
     * This one-shot call differs from showLoading, whose command stays queued under
     * AddToEndSingle.
     */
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
     * The title uses AddToEndSingle, so a recreated view is given the last title that was set.
     */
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
     * showLoading and hideLoading are separate classes, and AddToEndSingle only replaces a command
     * of the same class. Example: show, hide, show queues [hide, show], and replaying that ends
     * with loading visible.
     */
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
     * Example: show then hide queues [show, hide], so replay leaves loading hidden.
     */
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
     * This call uses SkipStrategy, so it is neither queued nor replayed. Events logged while no
     * view is attached are lost.
     */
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
     * The valued overload follows the same skip behaviour as the plain logEvent above.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening a URL is one-shot, so it fires once even if the view is recreated later.
     */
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
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The array reference is held by the command until delivery.
     */
    override fun startActivities(intents: Array<Intent>) {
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

    /**
     * The status bar colour uses AddToEndSingle, so only the latest resource id is reapplied on
     * attach.
     */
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
     * Each inner command stores its arguments and replays them through apply. The string is the
     * command tag, and the class is the strategy Moxy applies in beforeApply and afterApply.
     */
    inner class SetSystemProfileCommand(val profile: ProfileModel) : ViewCommand<IDnsConfigurationScreen>("setSystemProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.setSystemProfile(profile)
        }
    }

    inner class SetCustomProfilesCommand(val profiles: List<ProfileModel>) : ViewCommand<IDnsConfigurationScreen>("setCustomProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.setCustomProfiles(profiles)
        }
    }

    inner class SetLoadingVisibilityCommand(val visible: Boolean) : ViewCommand<IDnsConfigurationScreen>("setLoadingVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.setLoadingVisibility(visible)
        }
    }

    /**
     * OneExecution makes navigation happen once. A view rebuilt later does not reopen the create
     * screen.
     */
    inner class StartCreateProfileScreenCommand(val title: String, val name: String, val transitReq: Boolean, val busyNameList: List<String>) : ViewCommand<IDnsConfigurationScreen>("startCreateProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.startCreateProfileScreen(title, name, transitReq, busyNameList)
        }
    }

    inner class EditProfileScreenCommand(val id: String, val title: String, val name: String, val transitReq: Boolean, val nameIsEditable: Boolean, val busyNameList: List<String>) : ViewCommand<IDnsConfigurationScreen>("editProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.editProfileScreen(id, title, name, transitReq, nameIsEditable, busyNameList)
        }
    }

    inner class StartEditProfileServersCommand(val deviceModel: DeviceModel, val id: String) : ViewCommand<IDnsConfigurationScreen>("startEditProfileServers", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.startEditProfileServers(deviceModel, id)
        }
    }

    /**
     * Close carries no data, and its command is kept only until one view has run it.
     */
    inner class CloseCommand : ViewCommand<IDnsConfigurationScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.close()
        }
    }

    /**
     * The four error commands share a tag but are distinct classes with different payloads:
     * message, resource id, none, and Throwable.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IDnsConfigurationScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IDnsConfigurationScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showError(resourceId)
        }
    }

    inner class ShowError2Command() : ViewCommand<IDnsConfigurationScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IDnsConfigurationScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IDnsConfigurationScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IDnsConfigurationScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IDnsConfigurationScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() : ViewCommand<IDnsConfigurationScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showLoadingAnyway()
        }
    }

    /**
     * Only the newest title command is held for views that attach later.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IDnsConfigurationScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingCommand() : ViewCommand<IDnsConfigurationScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() : ViewCommand<IDnsConfigurationScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.hideLoading()
        }
    }

    /**
     * Under SkipStrategy, apply is only reached through the direct forwarding path, because Skip
     * never queues the command.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IDnsConfigurationScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IDnsConfigurationScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.logEvent(event, value)
        }
    }

    /**
     * The dialog is shown once, so recreating the view does not show it again.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDnsConfigurationScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IDnsConfigurationScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDnsConfigurationScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }

    /**
     * The three-argument variant also carries a toast message resource id.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDnsConfigurationScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IDnsConfigurationScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IDnsConfigurationScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.startActivity(intent)
        }
    }

    /**
     * The status bar colour is replayed like the title: the newest value replaces older ones in
     * the queue.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IDnsConfigurationScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDnsConfigurationScreen) {
            view.setStatusBarColor(resId)
        }
    }

}
