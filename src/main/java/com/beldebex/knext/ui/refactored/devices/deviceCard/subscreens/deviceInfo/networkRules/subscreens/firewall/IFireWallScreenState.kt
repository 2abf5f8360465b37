/*
 * Implements the firewall screen's view by routing every call through Moxy's command queue. Each
 * method wraps its arguments in a command, lets the queue record that command according to the
 * command's strategy, forwards the call to every attached view, and then lets the queue react to
 * the delivery. A view that attaches later receives whatever commands are still queued, replayed
 * in order. One-execution commands stay queued only until they are delivered once.
 * Add-to-end-single commands keep only the newest instance of their class, and skip commands are
 * never stored. Each inner command class holds its arguments so that apply can repeat the call on
 * a view that attaches later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state by the view interface name plus "$$State".
class `IFireWallScreen$$State` : MvpViewState<IFireWallScreen>(), IFireWallScreen {
    /**
     * The command is built first so that beforeApply can queue it even when no view is attached.
     * The early return then skips afterApply, which leaves a one-execution command waiting for the
     * next view, where it runs once.
     */
    override fun showList(list: ArrayList<IIFaceModel>) {
        val command = ShowListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view gets the same list reference; nothing here copies it.
        for (screen in views) {
            screen.showList(list)
        }
        // For a one-execution command, afterApply removes it from the queue, so a view that
        // attaches later does not get this list again.
        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name, and the strategy matches the one the interface declares for
     * showList.
     */
    inner class ShowListCommand(val list: ArrayList<IIFaceModel>) : ViewCommand<IFireWallScreen>("showList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showList(list)
        }
    }

    /**
     * Follows the same queue-then-forward order; a null item is passed through unchanged, together
     * with the rule count and position.
     */
    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList,item: AccessListItem?, totalRulesCount: Int, rulePosition: Int) {
        val command = EditCommand(deviceModel, interfacesList,item, totalRulesCount, rulePosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.edit(deviceModel, interfacesList,item, totalRulesCount, rulePosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Captures every edit argument, a null item included, so a delayed delivery repeats the
     * original call exactly.
     */
    inner class EditCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList,val item: AccessListItem?, val totalRulesCount: Int, val rulePosition: Int) : ViewCommand<IFireWallScreen>("edit", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.edit(deviceModel, interfacesList,item, totalRulesCount, rulePosition)
        }
    }

    /**
     * A create call made while no view is attached waits in the queue and opens the creator once,
     * on the next attach.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        val command = CreateCommand(deviceModel, interfacesList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.create(deviceModel, interfacesList)
        }
        viewCommands.afterApply(command)
    }

    inner class CreateCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList) : ViewCommand<IFireWallScreen>("create", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.create(deviceModel, interfacesList)
        }
    }

    /**
     * close is one-execution too, so a close requested with no view attached is delivered to the
     * next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<IFireWallScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.close()
        }
    }

    /**
     * All four showError overloads share the tag "showError" but use distinct command classes, so
     * each queued error is kept and delivered once, in call order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showError(message)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The numbered suffixes keep the overload command classes apart, because two inner classes in
     * one class cannot share a name.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so each queued call replays the same argument-less error.
     */
    inner class ShowError2Command() : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showError()
        }
    }

    /**
     * The queued command keeps the Throwable reachable until a view receives it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showError(error)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFireWallScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showError(error)
        }
    }

    /**
     * Both showToast overloads are one-execution: toasts requested while no view is attached are
     * shown once on the next attach, each in turn.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFireWallScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFireWallScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showToast(msg)
        }
    }

    /**
     * The snackbar message follows the same one-shot queueing as the toasts.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IFireWallScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading below, this command is one-execution, so it is not replayed on later
     * attaches once a view has received it.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IFireWallScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Add-to-end-single: beforeApply removes any earlier ShowTitleCommand before queueing this
     * one, and afterApply leaves it in place, so every view that attaches later is shown only the
     * latest title.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IFireWallScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading are separate classes, so each keeps its newest instance and both
     * can sit in the queue in call order. For example, show, hide, show leaves hide then show, and
     * a newly attached view ends with loading visible. The sequence show, hide leaves show then
     * hide, so the view ends hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<IFireWallScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showLoading()
        }
    }

    /**
     * The queued hide stays after delivery, so it is replayed to every later view in its queue
     * position relative to the latest showLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<IFireWallScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.hideLoading()
        }
    }

    /**
     * With SkipStrategy the queue stores nothing, so an event logged while no view is attached is
     * dropped and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IFireWallScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Behaves like the single-argument form: value is passed through, and the event is dropped
     * when no view is attached.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IFireWallScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.logEvent(event, value)
        }
    }

    /**
     * The dialog is one-execution: if requested while no view is attached, it appears once on the
     * next attach and is not shown again after that.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IFireWallScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    /**
     * A URL opened while no view is attached is opened once by the next view that attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IFireWallScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.openUrl(url)
        }
    }

    /**
     * This two-argument form and the overload below take separate command classes under the same
     * "copyToClipboard" tag, and each is delivered once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFireWallScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * toastMessageId is forwarded as given together with the label and text.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFireWallScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The command keeps the caller's array by reference, so changes made to it before a delayed
     * delivery are seen by the view.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IFireWallScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * Like startActivities, a start requested with no view attached runs once, on the next attach.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFireWallScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Add-to-end-single: only the newest colour resId stays queued, and it is re-applied to every
     * view that attaches later.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (screen in views) {
            screen.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IFireWallScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IFireWallScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
