/*
 * Implements the screen as a Moxy view state that sits between a presenter and the attached views,
 * turning each call into a command object. Every override takes the same path: the command goes to
 * viewCommands.beforeApply so its strategy can queue it or ignore it, then to every attached view,
 * then to afterApply so the strategy can clean up. MvpViewState replays queued commands, in queue
 * order, to a view when it attaches. The strategy named in each command decides whether the
 * command is kept until delivered once, kept as the latest of its class, or never kept.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.content.Intent

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Keeps no state of its own. The attached views and the viewCommands queue both come from
 * MvpViewState and are read by every override below.
 */
class `IPortForwardingScreen$$State`: MvpViewState<IPortForwardingScreen>(), IPortForwardingScreen {

    /**
     * Holds the list reference the presenter passed, so a replay delivers that list as it is at
     * replay time. The tag is the method name; OneExecutionStateStrategy keeps the command only
     * until it has been applied once.
     */
    inner class ShowStaticCommand(val list: ArrayList<IPortForwardingModel>) :
        ViewCommand<IPortForwardingScreen>("showStatic", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showStatic(list)
        }
    }

    override fun showStatic(list: ArrayList<IPortForwardingModel>) {
        val command = ShowStaticCommand(list)
        // This runs before the view check so OneExecutionStateStrategy can append the command to
        // the queue. A call made while no view is attached is therefore kept and replayed on
        // attach, not lost.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued for the next view.
        if (hasNotView()) return

        // Delivers directly to each attached view. With two views attached, both receive the same
        // list instance.
        views.forEach {
            it.showStatic(list)
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so a view that
        // attaches later does not get this list again.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the static-list pattern but uses a separate command class. A UPnP list and a static
     * list issued while detached are both replayed, in call order.
     */
    inner class ShowUpnpCommand(val list: ArrayList<IPortForwardingModel>) :
        ViewCommand<IPortForwardingScreen>("showUpnp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showUpnp(list)
        }
    }

    override fun showUpnp(list: ArrayList<IPortForwardingModel>) {
        val command = ShowUpnpCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUpnp(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each visibility call is queued as its own command. If false and then true are sent while
     * detached, the next view receives both in that order and ends with the section visible.
     */
    inner class SetUpnpVisibilityCommand(val visible: Boolean) :
        ViewCommand<IPortForwardingScreen>("setUpnpVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.setUpnpVisibility(visible)
        }
    }

    override fun setUpnpVisibility(visible: Boolean) {
        val command = SetUpnpVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setUpnpVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments. The command is removed after one delivery, so a view that attaches
     * afterwards does not reopen the alert.
     */
    inner class ShowClearAllRulesAlertCommand :
        ViewCommand<IPortForwardingScreen>("showClearAllRulesAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showClearAllRulesAlert()
        }
    }

    override fun showClearAllRulesAlert() {
        val command = ShowClearAllRulesAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showClearAllRulesAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Bundles the device and its interface list so the view can open rule creation once. It is
     * dropped after delivery.
     */
    inner class CreateCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList) :
        ViewCommand<IPortForwardingScreen>("create", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.create(deviceModel, interfacesList)
        }
    }

    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        val command = CreateCommand(deviceModel, interfacesList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.create(deviceModel, interfacesList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also carries the rule to edit; the command keeps that IpStaticModel reference until the
     * command is applied.
     */
    inner class EditCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList, val rule: IpStaticModel) :
        ViewCommand<IPortForwardingScreen>("edit", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.edit(deviceModel, interfacesList, rule)
        }
    }

    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpStaticModel) {
        val command = EditCommand(deviceModel, interfacesList, rule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.edit(deviceModel, interfacesList, rule)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Closing is queued like the other one-shot commands. A close issued while detached runs on
     * the next view to attach.
     */
    inner class CloseCommand : ViewCommand<IPortForwardingScreen>("close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.close()
        }
    }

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
     * Each of the four showError overloads gets its own numbered command class, ShowError through
     * ShowError3, because the overloads differ only by parameter type. They share the tag
     * showError, but each is queued and removed on its own.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(message)
        }
    }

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
     * Carries a resource id rather than text. Resolving the id is left to the view when the
     * command is applied.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Repeated calls while detached stay as separate queued entries, each
     * replayed once.
     */
    inner class ShowError2Command :
        ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError()
        }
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
     * Keeps the Throwable itself until delivery, so the view receives the original error object.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(error)
        }
    }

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
     * The two showToast overloads follow the same numbering scheme: ShowToast takes a resource id
     * and ShowToast1 takes text.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IPortForwardingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IPortForwardingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showToast(msg)
        }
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

    /**
     * A snackbar issued while detached is shown once on the next attached view, then removed.
     */
    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IPortForwardingScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showSnackBar(msg)
        }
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
     * Unlike showLoading below, this uses OneExecutionStateStrategy. It is delivered once and not
     * restored for a view that attaches afterwards.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<IPortForwardingScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showLoadingAnyway()
        }
    }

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
     * AddToEndSingleStrategy removes any earlier ShowTitleCommand from the queue before appending
     * this one, and afterApply leaves it in place. After showTitle("A") then showTitle("B"), only
     * B stays queued and is reapplied on every attach.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IPortForwardingScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showTitle(title)
        }
    }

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
     * The strategy matches queued commands by class, so showLoading replaces only an earlier
     * ShowLoadingCommand, never a HideLoadingCommand. After showLoading, hideLoading, showLoading
     * the queue holds HideLoading then ShowLoading, and a new view ends up showing loading.
     */
    inner class ShowLoadingCommand :
        ViewCommand<IPortForwardingScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showLoading()
        }
    }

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
     * Continuing that example: after showLoading then hideLoading the queue holds ShowLoading then
     * HideLoading. A new view replays both and ends with loading hidden, so the last call made
     * decides the final state.
     */
    inner class HideLoadingCommand :
        ViewCommand<IPortForwardingScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.hideLoading()
        }
    }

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
     * SkipStrategy never queues the command. An event logged while no view is attached is dropped
     * and never replayed; only views attached at call time log it.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IPortForwardingScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.logEvent(event)
        }
    }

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
     * Uses the same skip behaviour but also passes an integer value, so a detached call loses both
     * the event and its value.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IPortForwardingScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.logEvent(event, value)
        }
    }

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
     * Keeps the title and text until one view has shown the dialog, then drops them. A recreated
     * view does not show the dialog again.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IPortForwardingScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.showInfoDialog(title, info)
        }
    }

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
     * The URL is opened once, by each view attached at call time or by the next view to attach.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IPortForwardingScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads differ only in whether a toast message id is passed, and
     * each gets its own command class.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IPortForwardingScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.copyToClipboard(label, copiedText)
        }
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

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<IPortForwardingScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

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
     * Holds the Intent array itself. A call made while detached starts the activities once, on the
     * next attached view.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IPortForwardingScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.startActivities(intents)
        }
    }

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
     * A single Intent is delivered the same way, once per call.
     */
    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IPortForwardingScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.startActivity(intent)
        }
    }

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
     * AddToEndSingleStrategy keeps only the most recent color command, so every view that attaches
     * has the last requested status bar color reapplied.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IPortForwardingScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IPortForwardingScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
}
