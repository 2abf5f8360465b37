/*
 * Sits between the routing presenter and whatever screens are attached. Each call becomes a
 * command object, which is handed to viewCommands with beforeApply, forwarded to every view in
 * views, and then passed to afterApply. The command's strategy decides what the queue keeps.
 * AddToEndSingle keeps the newest command of that class for replay, OneExecution keeps a command
 * only until a view has run it, and Skip keeps nothing. With no view attached, a call returns
 * after queuing, and a later attach replays the queue through each command's apply. Calls
 * inherited from IScreen pass through the same path, with strategies fixed in their command
 * classes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.content.Intent
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IRoutingScreen itself, so the presenter calls it exactly as it would a real screen.
 */
class `IRoutingScreen$$State` : MvpViewState<IRoutingScreen>(), IRoutingScreen {

    /**
     * beforeApply runs before the view check, so the list is recorded even while detached. If two
     * calls arrive with no view, the first with 3 rules and the second with 5, only the 5-rule
     * command is left to replay.
     */
    override fun showStatic(list: ArrayList<IRoutingModel>) {
        val command = ShowStaticCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The same list object is passed to every view and held by the command, so changing it
        // after this call also changes what a later replay shows.
        for (screen in views) { screen.showStatic(list) }
        viewCommands.afterApply(command)
    }
    /**
     * The IPv4 list uses its own command class, so it is kept and replaced independently of the
     * static and IPv6 lists.
     */
    override fun showIpv4(list: ArrayList<IRoutingModel>) {
        val command = ShowIpv4Command(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showIpv4(list) }
        viewCommands.afterApply(command)
    }
    override fun showIpv6(list: ArrayList<IRoutingModel>) {
        val command = ShowIpv6Command(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showIpv6(list) }
        viewCommands.afterApply(command)
    }
    /**
     * Only the last flag survives for replay: after setIpv6Visibility(true) then
     * setIpv6Visibility(false), a reattached screen receives false.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.setIpv6Visibility(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * With OneExecution, an alert requested while no view is attached waits in the queue and is
     * shown once on attach. afterApply then removes it, so a recreated screen does not show it
     * again.
     */
    override fun showClearAllRulesAlert() {
        val command = ShowClearAllRulesAlertCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that skip is what leaves a one-shot command queued
        // until a view attaches and runs it.
        if (hasNotView()) return
        for (screen in views) { screen.showClearAllRulesAlert() }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot like the alert, so the create request with this device and interface list reaches a
     * view once, not on every reattach.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        val command = CreateCommand(deviceModel, interfacesList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.create(deviceModel, interfacesList) }
        viewCommands.afterApply(command)
    }
    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel) {
        // The rule is stored in the command along with the device and interfaces, so a delayed
        // replay edits the same rule object.
        val command = EditCommand(deviceModel, interfacesList, rule)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.edit(deviceModel, interfacesList, rule) }
        viewCommands.afterApply(command)
    }
    /**
     * close and the calls below come from IScreen; their strategies are set only by the command
     * classes further down.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.close() }
        viewCommands.afterApply(command)
    }
    /**
     * The four showError overloads each use a distinct command class, and all are one-shot. Two
     * errors raised while detached therefore both stay queued and both are shown once on attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showError(message) }
        viewCommands.afterApply(command)
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showError(resourceId) }
        viewCommands.afterApply(command)
    }
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showError() }
        viewCommands.afterApply(command)
    }
    /**
     * The Throwable is held in the command until a view runs it, so a queued error keeps its
     * exception alive until then.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showError(error) }
        viewCommands.afterApply(command)
    }
    /**
     * Toasts are one-shot, so a toast requested while detached appears once on attach and is not
     * repeated after that.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showToast(resId) }
        viewCommands.afterApply(command)
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showToast(msg) }
        viewCommands.afterApply(command)
    }
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }
    /**
     * Unlike showLoading, this is one-shot, so it is not restored when a view reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }
    /**
     * The newest title replaces any earlier title command and is restored on every reattach.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showTitle(title) }
        viewCommands.afterApply(command)
    }
    /**
     * showLoading and hideLoading use different command classes, so each keeps its own newest
     * entry, and a new call moves that entry to the end of the queue. After show, hide, show, the
     * queue holds hide then show, and a replay ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showLoading() }
        viewCommands.afterApply(command)
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.hideLoading() }
        viewCommands.afterApply(command)
    }
    /**
     * Skip leaves the queue untouched, so an event logged while no view is attached is lost and is
     * never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.logEvent(event) }
        viewCommands.afterApply(command)
    }
    /**
     * Same as the single-argument form; the extra value is forwarded only to views attached at
     * call time.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.logEvent(event, value) }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the dialog opens once even if the screen is recreated before or after it is
     * shown.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }
    /**
     * A URL requested while detached is opened once by the first view to attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.openUrl(url) }
        viewCommands.afterApply(command)
    }
    /**
     * Both clipboard overloads are one-shot; the three-argument form also passes the toast message
     * id through.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }
    /**
     * The Intent array is held in the command until a view runs it, then dropped along with it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.startActivities(intents) }
        viewCommands.afterApply(command)
    }
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.startActivity(intent) }
        viewCommands.afterApply(command)
    }
    /**
     * The newest colour replaces any earlier colour command and is reapplied on each reattach.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) { screen.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag. apply is what the queue calls on replay, handing the stored
     * arguments to a newly attached screen.
     */
    inner class ShowStaticCommand(val list: ArrayList<IRoutingModel>): ViewCommand<IRoutingScreen>("showStatic", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showStatic(list)
        }
    }
    inner class ShowIpv4Command(val list: ArrayList<IRoutingModel>): ViewCommand<IRoutingScreen>("showIpv4", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showIpv4(list)
        }
    }
    inner class ShowIpv6Command(val list: ArrayList<IRoutingModel>): ViewCommand<IRoutingScreen>("showIpv6", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showIpv6(list)
        }
    }
    inner class SetIpv6VisibilityCommand(val visible: Boolean): ViewCommand<IRoutingScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.setIpv6Visibility(visible)
        }
    }
    /**
     * Has no fields because the call takes no arguments; each call still creates a fresh instance.
     */
    inner class ShowClearAllRulesAlertCommand: ViewCommand<IRoutingScreen>("showClearAllRulesAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showClearAllRulesAlert()
        }
    }
    /**
     * Holds both arguments, because OneExecution may keep the command queued until a view
     * attaches.
     */
    inner class CreateCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList): ViewCommand<IRoutingScreen>("create", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.create(deviceModel, interfacesList)
        }
    }
    inner class EditCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList, val rule: IpRouteModel): ViewCommand<IRoutingScreen>("edit", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.edit(deviceModel, interfacesList, rule)
        }
    }
    inner class CloseCommand: ViewCommand<IRoutingScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.close()
        }
    }
    /**
     * The four error commands share the tag showError but differ in class, which matters for
     * AddToEndSingle's class check, though these are one-shot anyway.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showError(message)
        }
    }
    inner class ShowError1Command(val resourceId: Int): ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showError(resourceId)
        }
    }
    inner class ShowError2Command: ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showError()
        }
    }
    inner class ShowError3Command(val error: Throwable): ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showError(error)
        }
    }
    inner class ShowToastCommand(val resId: Int): ViewCommand<IRoutingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showToast(resId)
        }
    }
    inner class ShowToast1Command(val msg: String): ViewCommand<IRoutingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showToast(msg)
        }
    }
    inner class ShowSnackBarCommand(val msg: String): ViewCommand<IRoutingScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showSnackBar(msg)
        }
    }
    inner class ShowLoadingAnywayCommand: ViewCommand<IRoutingScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showLoadingAnyway()
        }
    }
    inner class ShowTitleCommand(val title: String): ViewCommand<IRoutingScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showTitle(title)
        }
    }
    /**
     * Because this class differs from HideLoadingCommand, queuing one never removes the other.
     */
    inner class ShowLoadingCommand: ViewCommand<IRoutingScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showLoading()
        }
    }
    inner class HideLoadingCommand: ViewCommand<IRoutingScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.hideLoading()
        }
    }
    /**
     * Under Skip this command never enters the queue, so apply is not reached by replay. Live
     * delivery goes through logEvent above instead.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT): ViewCommand<IRoutingScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.logEvent(event)
        }
    }
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int): ViewCommand<IRoutingScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.logEvent(event, value)
        }
    }
    inner class ShowInfoDialogCommand(val title: String, val info: String): ViewCommand<IRoutingScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.showInfoDialog(title, info)
        }
    }
    inner class OpenUrlCommand(val url: String): ViewCommand<IRoutingScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.openUrl(url)
        }
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IRoutingScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IRoutingScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IRoutingScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.startActivities(intents)
        }
    }
    /**
     * Holds the Intent so a start requested while detached still runs once on attach.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IRoutingScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.startActivity(intent)
        }
    }
    /**
     * AddToEndSingle, matching showTitle, so only the latest colour is replayed.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IRoutingScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IRoutingScreen) {
            screen.setStatusBarColor(resId)
        }
    }

}
