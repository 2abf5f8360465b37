/*
 * Records each call the presenter makes on the internet screen and forwards it to whichever views
 * are attached, so calls made with no view attached are not lost. Each method wraps its arguments
 * in a command, lets the command queue apply that command's strategy, returns early if no view is
 * attached, and otherwise calls the same method on every attached view before applying the
 * strategy's after-rule. When a view attaches later, the queued commands are replayed in order:
 * one-shot commands drop out after delivery, latest-per-tag commands stay, and skipped commands
 * were never stored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Intent

import androidx.appcompat.widget.SwitchCompat

import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the screen interface itself, so the presenter can call it as if it were the view. The
 * views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below.
 */
class `IInternetScreen$$State` : MvpViewState<IInternetScreen>(), IInternetScreen {
    /**
     * All methods in this class follow the same four steps as this one, differing only in the
     * command class and its strategy.
     */
    override fun showList(interfacesList: InterfacesList, routerInAdditionalModeWithoutMws: Boolean, showScheduleMap: Map<String, ShowScheduleModel>, itemsForShown: List<InternetItem>) {
        val command = ShowListCommand(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
        // Runs the command's strategy before the view check. For this one-shot command that
        // appends it to the queue, so a call made while no view is attached is kept rather than
        // lost.
        this.viewCommands.beforeApply(command)
        // With no view attached, the method stops before afterApply. The queued command then waits
        // and is delivered, then removed, when a view attaches.
        if (this.hasNotView()) {
            return
        }

        // Every attached view receives the call with the same argument instances, not copies made
        // here.
        for (screen in this.views) {
            screen.showList(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
        }
        // For one-shot commands this removes the command that was just delivered, so a
        // re-attaching view does not receive it a second time. For latest-per-tag commands it
        // leaves the queue as it is.
        this.viewCommands.afterApply(command)
    }

    /**
     * Follows the same steps as showList. The command holds the profile, the interface list and
     * the device model until they are delivered.
     */
    override fun editInterface(profileFromInterface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val command = EditInterfaceCommand(profileFromInterface, interfacesList, deviceModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.editInterface(profileFromInterface, interfacesList, deviceModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Delivered exactly like editInterface, but it carries a type and name instead of a profile
     * and list.
     */
    override fun editInterfaceByName(type: InternetManagerProfile.InterfaceType, ifaceName: String, deviceModel: DeviceModel) {
        val command = EditInterfaceByNameCommand(type, ifaceName, deviceModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.editInterfaceByName(type, ifaceName, deviceModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Only the device model travels. It is one-shot, so it waits in the queue only until it is
     * delivered.
     */
    override fun editDslInterface(deviceModel: DeviceModel) {
        val command = EditDslInterfaceCommand(deviceModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.editDslInterface(deviceModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Same handling as editDslInterface, with its own command class and tag.
     */
    override fun editUsbDslInterface(deviceModel: DeviceModel) {
        val command = EditUsbDslInterfaceCommand(deviceModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.editUsbDslInterface(deviceModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The command holds the list of creation choices as passed, and views receive that same list.
     */
    override fun onAddEthernetClicked(createVariants: List<String>) {
        val command = OnAddEthernetClickedCommand(createVariants)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.onAddEthernetClicked(createVariants)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no data. If it is called with no view attached, it is still queued and reaches the
     * view when the view attaches.
     */
    override fun hideAddMenu() {
        val command = HideAddMenuCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.hideAddMenu()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot and delivered with the router info container it was given.
     */
    override fun openAddEthernet(routerInfoContainer: RouterInfoContainer) {
        val command = OpenAddEthernetCommand(routerInfoContainer)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openAddEthernet(routerInfoContainer)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Same steps and argument type as openAddEthernet, with its own tag.
     */
    override fun openAddWireguard(routerInfoContainer: RouterInfoContainer) {
        val command = OpenAddWireguardCommand(routerInfoContainer)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openAddWireguard(routerInfoContainer)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Takes only the device model and is delivered once, like the other open calls.
     */
    override fun openAddProxy(deviceModel: DeviceModel) {
        val command = OpenAddProxyCommand(deviceModel)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openAddProxy(deviceModel)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The switch widget is stored in the command. While no view is attached, the queue keeps that
     * reference until the command is replayed.
     */
    override fun showConfirmDisableMainConnectionDialog(interfaceName: String, switchView: SwitchCompat) {
        val command = ShowConfirmDisableMainConnectionDialogCommand(interfaceName, switchView)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showConfirmDisableMainConnectionDialog(interfaceName, switchView)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * close and all methods after it implement members inherited through the screen interface.
     * Their strategies are fixed by the command classes further down.
     */
    override fun close() {
        val command = CloseCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.close()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each build a different command class, but all four share the
     * tag showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(message)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Same steps as showError(message), carrying a resource id instead of text.
     */
    override fun showError(resourceId: Int) {
        val command = ShowErrorResCommand(resourceId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(resourceId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no argument. The queue tells it apart from the other showError calls by its command
     * instance, not by its tag.
     */
    override fun showError() {
        val command = ShowErrorDefaultCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The Throwable instance is held by the command until it is delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorThrowableCommand(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(error)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads share the showToast tag. This one carries a resource id.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showToast(resId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries the message text. It is one-shot like the resource-id variant.
     */
    override fun showToast(msg: String) {
        val command = ShowToastMessageCommand(msg)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showToast(msg)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a snackbar queued while detached is shown once when a view attaches.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showSnackBar(msg)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-shot. It is not kept for replay after it has been
     * delivered.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showLoadingAnyway()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Latest-per-tag: beforeApply removes any earlier showTitle command and appends this one.
     * Example: showTitle("A") then showTitle("B") leaves only "B" queued, so a re-attaching view
     * sees "B".
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showTitle(title)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have separate tags, so both can sit in the queue. Example: after
     * showLoading, hideLoading, showLoading the queue holds hideLoading then showLoading, and
     * replay ends with the loader shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showLoading()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Latest-per-tag like showLoading. A later hideLoading replaces only an earlier hideLoading,
     * never a queued showLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.hideLoading()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: beforeApply does not store this command. An event logged while no view is
     * attached is dropped rather than replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.logEvent(event)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument logEvent, with an extra integer value. Both share
     * the logEvent tag.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEventValueCommand(event, value)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.logEvent(event, value)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot: the dialog's title and text are delivered once, including after a later attach if
     * no view was present.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showInfoDialog(title, info)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the URL is opened once and never again on re-attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openUrl(url)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share one tag. This one carries only a label and text.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.copyToClipboard(label, copiedText)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Adds a toast message resource id to the label and text. It is otherwise handled like the
     * two-argument overload.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboardWithToastCommand(label, copiedText, toastMessageId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The intents array is stored as passed. If no view is attached, the start waits until one
     * attaches.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.startActivities(intents)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot single-intent variant of startActivities.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.startActivity(intent)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Latest-per-tag like showTitle, so only the last colour resource is kept and replayed.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setStatusBarColor(resId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The command classes are inner, so each instance also holds this state object. The tag string
     * and strategy class passed to ViewCommand decide how the queue stores and removes it.
     */
    inner class ShowListCommand(val interfacesList: InterfacesList, val routerInAdditionalModeWithoutMws: Boolean, val showScheduleMap: Map<String, ShowScheduleModel>, val itemsForShown: List<InternetItem>) : ViewCommand<IInternetScreen>("showList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showList(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
        }
    }

    inner class EditInterfaceCommand(val profileFromInterface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.editInterface(profileFromInterface, interfacesList, deviceModel)
        }
    }

    /**
     * Stores the interface type, name and device model so that apply can repeat the call on a view
     * attached later.
     */
    inner class EditInterfaceByNameCommand(val type: InternetManagerProfile.InterfaceType, val ifaceName: String, val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editInterfaceByName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.editInterfaceByName(type, ifaceName, deviceModel)
        }
    }

    inner class EditDslInterfaceCommand(val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editDslInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.editDslInterface(deviceModel)
        }
    }

    inner class EditUsbDslInterfaceCommand(val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editUsbDslInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.editUsbDslInterface(deviceModel)
        }
    }

    inner class OnAddEthernetClickedCommand(val createVariants: List<String>) : ViewCommand<IInternetScreen>("onAddEthernetClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.onAddEthernetClicked(createVariants)
        }
    }

    /**
     * Carries no fields. apply only repeats the call.
     */
    inner class HideAddMenuCommand : ViewCommand<IInternetScreen>("hideAddMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.hideAddMenu()
        }
    }

    inner class OpenAddEthernetCommand(val routerInfoContainer: RouterInfoContainer) : ViewCommand<IInternetScreen>("openAddEthernet", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.openAddEthernet(routerInfoContainer)
        }
    }

    inner class OpenAddWireguardCommand(val routerInfoContainer: RouterInfoContainer) : ViewCommand<IInternetScreen>("openAddWireguard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.openAddWireguard(routerInfoContainer)
        }
    }

    inner class OpenAddProxyCommand(val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("openAddProxy", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.openAddProxy(deviceModel)
        }
    }

    /**
     * Holds the SwitchCompat reference for as long as the command stays queued.
     */
    inner class ShowConfirmDisableMainConnectionDialogCommand(val interfaceName: String, val switchView: SwitchCompat) : ViewCommand<IInternetScreen>("showConfirmDisableMainConnectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showConfirmDisableMainConnectionDialog(interfaceName, switchView)
        }
    }

    /**
     * One-shot, with the tag close.
     */
    inner class CloseCommand : ViewCommand<IInternetScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.close()
        }
    }

    /**
     * Shares the showError tag with the next three classes. Under the one-shot strategy each call
     * is still queued as its own entry.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showError(message)
        }
    }

    inner class ShowErrorResCommand(val resourceId: Int) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowErrorDefaultCommand : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showError()
        }
    }

    /**
     * Keeps the Throwable so that a view attaching later receives the same error object.
     */
    inner class ShowErrorThrowableCommand(val error: Throwable) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IInternetScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToastMessageCommand(val msg: String) : ViewCommand<IInternetScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IInternetScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Its tag differs from showLoading, and it uses a one-shot strategy rather than
     * latest-per-tag.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IInternetScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Uses AddToEndSingle, unlike the one-shot classes above. The tag showTitle is what the
     * strategy matches when it removes the older entry.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IInternetScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Latest-per-tag with the showLoading tag. Only a later showLoading replaces it.
     */
    inner class ShowLoadingCommand : ViewCommand<IInternetScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IInternetScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy: never queued, so it is applied only to views attached at the moment of the
     * call.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IInternetScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Same skip behaviour and the same logEvent tag as LogEventCommand.
     */
    inner class LogEventValueCommand(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IInternetScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IInternetScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IInternetScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IInternetScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Shares the copyToClipboard tag with the two-argument command. Both are one-shot.
     */
    inner class CopyToClipboardWithToastCommand(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IInternetScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IInternetScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IInternetScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Latest-per-tag with the setStatusBarColor tag, so a newer colour request replaces the queued
     * one.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IInternetScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IInternetScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
