/*
 * Stands between the presenter and any attached IFindRemoteDeviceScreen views. Each method wraps
 * its call in a command object, records it through viewCommands, forwards it to every attached
 * view, and then lets the command's strategy finish with it. The strategy decides what a view that
 * attaches later receives: one-shot commands wait only until they are delivered, AddToEndSingle
 * commands keep their newest instance for replay, and SkipStrategy commands are never kept. Every
 * method follows the same beforeApply, hasNotView, forEach, afterApply order, and the behaviour
 * depends on that order, so a new method must copy it. The class covers the three screen-specific
 * methods and those inherited from IScreen.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import android.content.Intent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IFindRemoteDeviceScreen$$State` : MvpViewState<IFindRemoteDeviceScreen>(), IFindRemoteDeviceScreen {
    inner class ShowDeviceNotFoundCommand : ViewCommand<IFindRemoteDeviceScreen>("showDeviceNotFound", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showDeviceNotFound()
        }
    }
    override fun showDeviceNotFound() {
        val command = ShowDeviceNotFoundCommand()
        // beforeApply runs first so the command is queued under its strategy even when no view is
        // attached yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued, then is delivered
        // and removed when a view next attaches.
        if (hasNotView()) return
        // Every attached view receives the call; with two views attached, both show the message.
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showDeviceNotFound() }

        // For one-shot commands afterApply removes the entry just queued, so a view that
        // reattaches later does not see the not-found message again.
        viewCommands.afterApply(command)
    }

    /**
     * Commands hold nothing beyond their arguments, so a replay to a later view calls the method
     * with exactly the values first passed.
     */
    inner class OpenConnectDeviceScreenCommand(val deviceModel: DeviceModel) : ViewCommand<IFindRemoteDeviceScreen>("openConnectDeviceScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.openConnectDeviceScreen(deviceModel)
        }
    }
    /**
     * Called with a device while no view is attached, the command is queued, survives the early
     * return, and opens the connect screen once the next view attaches.
     */
    override fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        val command = OpenConnectDeviceScreenCommand(deviceModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.openConnectDeviceScreen(deviceModel) }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot lifecycle as the not-found command: an alert raised while detached is shown
     * once on reattachment, not at every recreation.
     */
    inner class ShowAlertEmptyPasswordCommand : ViewCommand<IFindRemoteDeviceScreen>("showAlertEmptyPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showAlertEmptyPassword()
        }
    }
    override fun showAlertEmptyPassword() {
        val command = ShowAlertEmptyPasswordCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showAlertEmptyPassword() }

        viewCommands.afterApply(command)
    }

    /**
     * close is one-shot as well, so a close requested while detached is delivered to the next
     * attached view.
     */
    inner class CloseCommand : ViewCommand<IFindRemoteDeviceScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.close()
        }
    }
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.close() }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the name showError but use separate command classes,
     * ShowErrorCommand through ShowError3Command, so each keeps its own argument type.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showError(message)
        }
    }
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showError(resourceId)
        }
    }
    /**
     * Kotlin picks this overload for an Int argument, so showError(5) builds a ShowError1Command
     * and not a ShowErrorCommand.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showError(resourceId) }

        viewCommands.afterApply(command)
    }

    /**
     * Queuing this twice while detached gives two entries, because one-shot queuing does not merge
     * duplicates.
     */
    inner class ShowError2Command : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showError()
        }
    }
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showError() }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself, so a queued error keeps a reference to it until it is delivered.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showError(error)
        }
    }
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showError(error) }

        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads mirror the error ones: ShowToastCommand takes an Int and
     * ShowToast1Command a String, both one-shot under the name showToast.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFindRemoteDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showToast(resId)
        }
    }
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showToast(resId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFindRemoteDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showToast(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a recreated screen does not show the same snack bar message a second time once
     * it has been delivered.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IFindRemoteDeviceScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showSnackBar(msg)
        }
    }
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showSnackBar(msg) }

        viewCommands.afterApply(command)
    }

    /**
     * showLoadingAnyway is one-shot, unlike showLoading below, so once delivered it is not part of
     * the state restored to a recreated view.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IFindRemoteDeviceScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showLoadingAnyway()
        }
    }
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showLoadingAnyway() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: a new title removes the earlier queued title command and is appended, so
     * after titles A then B a new view receives only B.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IFindRemoteDeviceScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showTitle(title)
        }
    }
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showTitle(title) }

        // afterApply does nothing for this strategy, so the title stays queued for every later
        // view.
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are different command classes, so AddToEndSingle never lets one
     * replace the other, and replay order decides the result.
     */
    inner class ShowLoadingCommand : ViewCommand<IFindRemoteDeviceScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showLoading()
        }
    }
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showLoading then hideLoading queues [show, hide], and a new view ends hidden; a
     * further showLoading moves show to the end, [hide, show], so the view ends shown.
     */
    inner class HideLoadingCommand : ViewCommand<IFindRemoteDeviceScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.hideLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.hideLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so an event logged while no view is attached is dropped rather
     * than sent later.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IFindRemoteDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.logEvent(event)
        }
    }
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        // With views attached, each one logs the event, so two attached views record it twice.
        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.logEvent(event) }

        viewCommands.afterApply(command)
    }

    /**
     * The two-argument variant with an Int value has the same skip behaviour but a separate class
     * from LogEventCommand.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IFindRemoteDeviceScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.logEvent(event, value)
        }
    }
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.logEvent(event, value) }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings are stored in the command, so a dialog requested while detached shows the same
     * title and text when delivered.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IFindRemoteDeviceScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.showInfoDialog(title, info)
        }
    }
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.showInfoDialog(title, info) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a delivered URL is opened once and not reopened when a view is recreated.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IFindRemoteDeviceScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.openUrl(url)
        }
    }
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * The two clipboard overloads share the name copyToClipboard; the three-argument one adds an
     * Int message id that is passed through untouched.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFindRemoteDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.copyToClipboard(label, copiedText) }

        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFindRemoteDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.copyToClipboard(label, copiedText, toastMessageId) }

        viewCommands.afterApply(command)
    }

    /**
     * A startActivities request made while detached waits with its Intent array until a view
     * attaches, then runs once.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IFindRemoteDeviceScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.startActivities(intents) }

        viewCommands.afterApply(command)
    }

    /**
     * Single-Intent counterpart with the same one-shot handling.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFindRemoteDeviceScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.startActivity(intent)
        }
    }
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.startActivity(intent) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle like the title: only the latest status bar color id is replayed, so ids 3
     * then 7 leave a new view with 7.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IFindRemoteDeviceScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewImpl: IFindRemoteDeviceScreen) {
            viewImpl.setStatusBarColor(resId)
        }
    }
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        // hasNotView only skips immediate delivery here; beforeApply has already stored the color
        // command, and it is still applied on attach.
        if (hasNotView()) return
        views.forEach { iFindRemoteDeviceScreen -> iFindRemoteDeviceScreen.setStatusBarColor(resId) }

        viewCommands.afterApply(command)
    }


}
