/*
 * Implements the screen contract as a Moxy view state that sits between the presenter and its
 * views. Each method wraps its arguments in a matching ViewCommand and lets
 * mViewCommands.beforeApply place it in the queue by the command's strategy. It then calls the
 * same method on every attached view and calls afterApply, which drops one-shot entries. When no
 * view is attached, the command only waits in the queue, and MvpViewState applies it when a view
 * attaches. Commands under AddToEndSingleStrategy stay queued after delivery and run again on each
 * later attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Intent
import android.widget.Switch

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

/**
 * Implements the ten methods declared in IInternetScreen and those it inherits through IScreen.
 * The inherited ones (close, showError, showToast, loading, clipboard, logEvent, openUrl, activity
 * starts) use the tags and strategies given in their command classes.
 */
class `IInternetScreen$$State` : MvpViewState<IInternetScreen>(), IInternetScreen {
    /**
     * Each inner command stores the call's arguments and, in apply, repeats the identical call on
     * one view. The string given to ViewCommand is the tag that strategies compare, and the class
     * object selects the strategy.
     */
    inner class ShowConfirmDisableMainConnectionDialogCommand(val interfaceName: String, val toggleSwitch: Switch) : ViewCommand<IInternetScreen>("showConfirmDisableMainConnectionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showConfirmDisableMainConnectionDialog(interfaceName, toggleSwitch)
        }
    }
    /**
     * Holds the RouterInfoContainer until a view receives it. Being one-shot, openAddWireguard is
     * not repeated on later attaches.
     */
    inner class OpenAddWireguardCommand(val routerInfoContainer: RouterInfoContainer) : ViewCommand<IInternetScreen>("openAddWireguard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.openAddWireguard(routerInfoContainer)
        }
    }

    inner class OpenAddEthernetCommand(val routerInfoContainer: RouterInfoContainer) : ViewCommand<IInternetScreen>("openAddEthernet", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.openAddEthernet(routerInfoContainer)
        }
    }

    /**
     * Takes no arguments, so queued duplicates look alike. OneExecutionStateStrategy still keeps
     * each call as its own entry until it is delivered.
     */
    inner class HideAddMenuCommand : ViewCommand<IInternetScreen>("hideAddMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.hideAddMenu()
        }
    }

    inner class OnAddEthernetClickedCommand(val createVariants: List<String>) : ViewCommand<IInternetScreen>("onAddEthernetClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.onAddEthernetClicked(createVariants)
        }
    }
    inner class EditUsbDslInterfaceCommand(val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editUsbDslInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.editUsbDslInterface(deviceModel)
        }
    }

    inner class EditDslInterfaceCommand(val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editDslInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.editDslInterface(deviceModel)
        }
    }

    /**
     * Identifies the interface by type and ifaceName alone, whereas EditInterfaceCommand carries a
     * full InternetManagerProfile plus the InterfacesList.
     */
    inner class EditInterfaceByNameCommand(val type: InternetManagerProfile.InterfaceType, val ifaceName: String, val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editInterfaceByName", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.editInterfaceByName(type, ifaceName, deviceModel)
        }
    }

    inner class EditInterfaceCommand(val profileFromInterface: InternetManagerProfile, val interfacesList: InterfacesList, val deviceModel: DeviceModel) : ViewCommand<IInternetScreen>("editInterface", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.editInterface(profileFromInterface, interfacesList, deviceModel)
        }
    }

    /**
     * The four arguments travel together, so a delayed delivery shows the interfaces, schedule map
     * and items exactly as passed in one call. Once delivered, the command is not re-sent on
     * reattach.
     */
    inner class ShowListCommand(val interfacesList: InterfacesList, val routerInAdditionalModeWithoutMws: Boolean, val showScheduleMap: Map<String, ShowScheduleModel>, val itemsForShown: List<InternetItem>) : ViewCommand<IInternetScreen>("showList", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showList(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
        }
    }

    /**
     * One-shot: an Intent queued while no view is attached is launched once on the next attach and
     * never again.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IInternetScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IInternetScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.startActivities(intents)
        }
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand under AddToEndSingleStrategy,
     * so a call to either overload removes the other's queued entry. For example,
     * copyToClipboard(a, x) followed by copyToClipboard(b, y, id) leaves only the second in the
     * queue, and it is applied again on each later attach.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IInternetScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The two-argument form. Because AddToEndSingle keeps it after delivery, the copy repeats for
     * each view that attaches later until another copyToClipboard call replaces it.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IInternetScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    /**
     * One-shot, so the URL is opened once, either at once or on the next attach.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IInternetScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.openUrl(url)
        }
    }

    /**
     * Both logEvent overloads share the tag "logEvent". Each queued event is applied once rather
     * than merged.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IInternetScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        /**
         * Calls the two-argument logEvent overload, keeping event and value paired as they were
         * passed.
         */
        override fun apply(viewState: IInternetScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IInternetScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * showLoading and hideLoading have different tags, so AddToEndSingle lets one of each sit in
     * the queue, and the one called last is last in the queue and decides the state after replay.
     * For example, showLoading, hideLoading, showLoading leaves [hideLoading, showLoading], so a
     * reattached view ends up showing loading.
     */
    inner class HideLoadingCommand : ViewCommand<IInternetScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IInternetScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showLoading()
        }
    }

    /**
     * Unlike the loading commands, the title is one-shot, so a view that attaches after delivery
     * does not get it replayed.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IInternetScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showTitle(title)
        }
    }

    /**
     * One-shot and tagged apart from showLoading, so it neither replaces nor is replaced by a
     * queued showLoading entry.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IInternetScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showLoadingAnyway()
        }
    }

    /**
     * Both showToast overloads share one tag, but OneExecutionStateStrategy does not merge by tag.
     * Two toasts queued while detached are therefore both shown on attach, in call order.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IInternetScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IInternetScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showToast(resId)
        }
    }

    /**
     * ShowErrorCommand, ShowError1Command, ShowError2Command and ShowError3Command wrap the
     * String, Int, no-argument and Throwable overloads. All carry the tag "showError" and are
     * one-shot, so each queued error is shown once, in call order.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showError()
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IInternetScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.showError(message)
        }
    }

    /**
     * A close issued while no view is attached waits in the queue and runs on the next attach.
     */
    inner class CloseCommand : ViewCommand<IInternetScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: IInternetScreen) {
            viewState.close()
        }
    }

    /**
     * Queue first, deliver second: beforeApply records the command before any view is touched, so
     * a call made while detached is not lost.
     */
    override fun showList(interfacesList: InterfacesList, routerInAdditionalModeWithoutMws: Boolean, showScheduleMap: Map<String, ShowScheduleModel>, itemsForShown: List<InternetItem>) {
        val command = ShowListCommand(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
        mViewCommands.beforeApply(command)
        // With no attached view the method ends here, and the command stays queued for the next
        // attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showList(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap, itemsForShown)
            }
            // Runs once after the loop, not once per view, so with two attached views the single
            // command is still removed only once.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same queue-then-deliver sequence as showList. The views and the queued command get the same
     * profile, list and device model objects.
     */
    override fun editInterface(profileFromInterface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val command = EditInterfaceCommand(profileFromInterface, interfacesList, deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.editInterface(profileFromInterface, interfacesList, deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun editInterfaceByName(type: InternetManagerProfile.InterfaceType, ifaceName: String, deviceModel: DeviceModel) {
        val command = EditInterfaceByNameCommand(type, ifaceName, deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.editInterfaceByName(type, ifaceName, deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun editDslInterface(deviceModel: DeviceModel) {
        val command = EditDslInterfaceCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.editDslInterface(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun editUsbDslInterface(deviceModel: DeviceModel) {
        val command = EditUsbDslInterfaceCommand(deviceModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.editUsbDslInterface(deviceModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onAddEthernetClicked(createVariants: List<String>) {
        val command = OnAddEthernetClickedCommand(createVariants)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.onAddEthernetClicked(createVariants)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideAddMenu() {
        val command = HideAddMenuCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideAddMenu()
            }
            mViewCommands.afterApply(command)
        }
    }
    override fun openAddEthernet(routerInfoContainer: RouterInfoContainer) {
        val command = OpenAddEthernetCommand(routerInfoContainer)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openAddEthernet(routerInfoContainer)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openAddWireguard(routerInfoContainer: RouterInfoContainer) {
        val command = OpenAddWireguardCommand(routerInfoContainer)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openAddWireguard(routerInfoContainer)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If no view is attached, the queued command keeps the Switch reference until a view attaches
     * and receives it.
     */
    override fun showConfirmDisableMainConnectionDialog(interfaceName: String, toggleSwitch: Switch) {
        val command = ShowConfirmDisableMainConnectionDialogCommand(interfaceName, toggleSwitch)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showConfirmDisableMainConnectionDialog(interfaceName, toggleSwitch)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Here afterApply leaves the command queued because of AddToEndSingleStrategy, so later
     * attaches show loading again. beforeApply has already dropped any earlier showLoading entry.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command is removed after delivery, so the event is applied once and not on later
     * attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The whole array goes to each attached view in one call, so with several views attached each
     * starts the same Intents.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every attached view receives the same Intent, so with two views attached startActivity is
     * invoked twice.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }
}
