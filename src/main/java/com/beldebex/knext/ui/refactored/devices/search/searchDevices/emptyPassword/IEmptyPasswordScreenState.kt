/*
 * Implements IEmptyPasswordScreen by recording each call as a ViewCommand and forwarding it to
 * every attached view, so a presenter can call the screen whether or not a view is attached. Every
 * override keeps the same order: build the command, let viewCommands.beforeApply store it by its
 * strategy, return if no view is attached, call each view, then run afterApply. The inner command
 * classes hold the call's arguments and replay it through apply when Moxy restores state to a
 * newly attached view. The strategy given to each command decides what survives: one-shot calls
 * wait until delivered once, title, loading and status bar colour keep their latest entry, and
 * analytics events are dropped.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword

import android.content.Intent

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state by the "$$State" suffix on the view interface name.
class `IEmptyPasswordScreen$$State` : MvpViewState<IEmptyPasswordScreen>(), IEmptyPasswordScreen {


    /**
     * One-shot: with no view attached the command waits in the queue and runs once on the next
     * attach.
     */
    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {                   val showRouterWithoutInternetAlertCommand =
            ShowRouterWithoutInternetAlertActivityCommand(deviceModel)
        // beforeApply runs before the early return, so a call made while detached is still stored
        // for replay.
        viewCommands.beforeApply(showRouterWithoutInternetAlertCommand)

        // Returning here skips afterApply, and that is what leaves a one-shot command queued; if
        // afterApply ran first, the command would be removed before any view saw it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call; with two views both show the alert, and the command
        // is then cleared once.
        for (view in views) {
            view.showRouterWithoutInternetAlertActivity(deviceModel)
        }

        // For OneExecution commands afterApply removes the command, so a view that attaches after
        // this point does not open the alert again.
        viewCommands.afterApply(showRouterWithoutInternetAlertCommand)
    }

    /**
     * Same flow with no arguments, so the replayed command carries nothing but the call itself.
     */
    override fun showHaveInternetNoAccAlert() {                   val showHaveInternetNoAccAlertCommand =
            ShowHaveInternetNoAccAlertCommand()
        viewCommands.beforeApply(showHaveInternetNoAccAlertCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHaveInternetNoAccAlert()
        }

        viewCommands.afterApply(showHaveInternetNoAccAlertCommand)
    }

    /**
     * Two calls made while detached queue two commands, and both run on the next attach in call
     * order.
     */
    override fun startLogIn() {                   val startLogInCommand =
            StartLogInCommand()
        viewCommands.beforeApply(startLogInCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLogIn()
        }

        viewCommands.afterApply(startLogInCommand)
    }

    /**
     * The command is removed once delivered, so a detach and reattach, as on rotation, does not
     * navigate back a second time.
     */
    override fun returnToActivityWhatStartsAdding() {                   val returnToActivityWhatStartsAddingCommand =
            ReturnToActivityWhatStartsAddingCommand()
        viewCommands.beforeApply(returnToActivityWhatStartsAddingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.returnToActivityWhatStartsAdding()
        }

        viewCommands.afterApply(returnToActivityWhatStartsAddingCommand)
    }

    /**
     * networkId is captured in OpenDeviceNetworkCommand, so a queued call replays with the id it
     * was made with.
     */
    override fun openDeviceNetwork(networkId: String) {                   val openDeviceNetworkCommand =
            OpenDeviceNetworkCommand(networkId)
        viewCommands.beforeApply(openDeviceNetworkCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openDeviceNetwork(networkId)
        }

        viewCommands.afterApply(openDeviceNetworkCommand)
    }

    /**
     * close belongs to IScreen, and its command is one-shot like the navigation calls above.
     */
    override fun close() {                   val closeCommand =
            CloseCommand()
        viewCommands.beforeApply(closeCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(closeCommand)
    }

    /**
     * Each of the four showError overloads builds its own command class, which holds whichever
     * argument form was passed.
     */
    override fun showError(message: String) {                   val showErrorCommand =
            ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * resourceId is stored as given; turning it into text is left to the view when the call is
     * applied.
     */
    override fun showError(resourceId: Int) {                   val showErrorCommand =
            ShowError1Command(resourceId)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * The no-argument form still goes through the queue, so an error raised while detached is
     * shown after the next attach.
     */
    override fun showError() {                   val showErrorCommand =
            ShowError2Command()
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * The queued command holds the Throwable until delivery, so it stays reachable while no view
     * is attached.
     */
    override fun showError(error: Throwable) {                   val showErrorCommand =
            ShowError3Command(error)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * Toast by resource id and toast by string share this flow but use separate classes,
     * ShowToastCommand and ShowToast1Command.
     */
    override fun showToast(resId: Int) {                   val showToastCommand =
            ShowToastCommand(resId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * The string is kept in the command, so a toast requested while detached appears once a view
     * attaches.
     */
    override fun showToast(msg: String) {                   val showToastCommand =
            ShowToast1Command(msg)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * The snackbar is one-shot, so it is shown once and not shown again on reattach.
     */
    override fun showSnackBar(msg: String) {                   val showSnackBarCommand =
            ShowSnackBarCommand(msg)
        viewCommands.beforeApply(showSnackBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(showSnackBarCommand)
    }

    /**
     * Unlike showLoading, this call is one-shot: it is delivered once and not restored on later
     * attaches.
     */
    override fun showLoadingAnyway() {                   val showLoadingAnywayCommand =
            ShowLoadingAnywayCommand()
        viewCommands.beforeApply(showLoadingAnywayCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(showLoadingAnywayCommand)
    }

    /**
     * AddToEndSingle applies here. showTitle("A") and then showTitle("B") while detached leave
     * only the B command, and because afterApply does not remove it, B is reapplied on every later
     * attach.
     */
    override fun showTitle(title: String) {                   val showTitleCommand =
            ShowTitleCommand(title)
        viewCommands.beforeApply(showTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(showTitleCommand)
    }

    /**
     * The command stays in the state after delivery, so each newly attached view is put back into
     * the loading state.
     */
    override fun showLoading() {                   val showLoadingCommand =
            ShowLoadingCommand()
        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Show and hide are separate classes, so each replaces only its own earlier entry. Show, hide,
     * show gives the queue [Hide, Show] after the third call, and replay therefore ends with
     * loading shown.
     */
    override fun hideLoading() {                   val hideLoadingCommand =
            HideLoadingCommand()
        viewCommands.beforeApply(hideLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(hideLoadingCommand)
    }

    /**
     * logEvent uses SkipStrategy: beforeApply stores nothing, so an event logged while detached is
     * lost, and a delivered one is never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {                   val logEventCommand =
            LogEventCommand(event)
        viewCommands.beforeApply(logEventCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(logEventCommand)
    }

    /**
     * The same skip rule applies, and the event and its value travel together in LogEvent1Command.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {                   val logEventCommand =
            LogEvent1Command(event, value)
        viewCommands.beforeApply(logEventCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(logEventCommand)
    }

    /**
     * The dialog is one-shot, so title and info are shown once and the dialog does not reappear on
     * reattach.
     */
    override fun showInfoDialog(title: String, info: String) {                   val showInfoDialogCommand =
            ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(showInfoDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(showInfoDialogCommand)
    }

    /**
     * The url is kept in the command, so a request made while detached opens after the next
     * attach.
     */
    override fun openUrl(url: String) {                   val openUrlCommand =
            OpenUrlCommand(url)
        viewCommands.beforeApply(openUrlCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(openUrlCommand)
    }

    /**
     * Two copyToClipboard overloads map to CopyToClipboardCommand and CopyToClipboard1Command, and
     * the second also carries the toast message id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {                   val copyToClipboardCommand =
            CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(copyToClipboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * The toastMessageId is passed through unchanged; whether and how it is shown is up to the
     * view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {                   val copyToClipboardCommand =
            CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(copyToClipboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * The command keeps the intents array itself, not a copy, so changes made to the array before
     * delivery show up when a queued call runs.
     */
    override fun startActivities(intents: Array<Intent>) {                   val startActivitiesCommand =
            StartActivitiesCommand(intents)
        viewCommands.beforeApply(startActivitiesCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * The Intent is held until a view runs it once and is then dropped from the queue.
     */
    override fun startActivity(intent: Intent) {                   val startActivityCommand =
            StartActivityCommand(intent)
        viewCommands.beforeApply(startActivityCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(startActivityCommand)
    }

    /**
     * AddToEndSingle keeps only the latest colour, reapplied each time a view attaches: setting
     * colour X and then Y leaves only Y.
     */
    override fun setStatusBarColor(resId: Int) {                   val setStatusBarColorCommand =
            SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(setStatusBarColorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(setStatusBarColorCommand)
    }

    /**
     * Each command is an inner class, so it holds a reference to this state. It passes its method
     * name as the tag and its strategy class to ViewCommand, and apply repeats the call on a
     * single view.
     */
    inner class ShowRouterWithoutInternetAlertActivityCommand(val deviceModel: DeviceModel) : ViewCommand<IEmptyPasswordScreen>("showRouterWithoutInternetAlertActivity", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showRouterWithoutInternetAlertActivity(deviceModel)
        }

    /**
     * Has no fields, so replay only repeats the call.
     */
    inner class ShowHaveInternetNoAccAlertCommand : ViewCommand<IEmptyPasswordScreen>("showHaveInternetNoAccAlert", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showHaveInternetNoAccAlert()
        }

    /**
     * Strategy class matches the interface's OneExecution annotation for startLogIn.
     */
    inner class StartLogInCommand : ViewCommand<IEmptyPasswordScreen>("startLogIn", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.startLogIn()
        }

    inner class ReturnToActivityWhatStartsAddingCommand : ViewCommand<IEmptyPasswordScreen>("returnToActivityWhatStartsAdding", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.returnToActivityWhatStartsAdding()
        }

    /**
     * networkId is a val, fixed when the call is made.
     */
    inner class OpenDeviceNetworkCommand(val networkId: String) : ViewCommand<IEmptyPasswordScreen>("openDeviceNetwork", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.openDeviceNetwork(networkId)
        }

    /**
     * One-shot like the other navigation commands.
     */
    inner class CloseCommand : ViewCommand<IEmptyPasswordScreen>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.close()
        }

    /**
     * The four error commands share the tag "showError", and the numeric suffixes keep the class
     * names distinct.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showError(message)
        }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showError(resourceId)
        }

    inner class ShowError2Command : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showError()
        }

    /**
     * The Throwable stays referenced until this command is removed after delivery.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IEmptyPasswordScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showError(error)
        }

    /**
     * ShowToastCommand and ShowToast1Command differ only in argument type.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IEmptyPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showToast(resId)
        }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IEmptyPasswordScreen>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showToast(msg)
        }

    /**
     * The msg string is held until the snackbar is shown once.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IEmptyPasswordScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showSnackBar(msg)
        }

    inner class ShowLoadingAnywayCommand : ViewCommand<IEmptyPasswordScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showLoadingAnyway()
        }

    /**
     * Uses AddToEndSingle, so one title entry stays in the state and is restored on attach.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IEmptyPasswordScreen>("showTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showTitle(title)
        }

    /**
     * Stays in the state until a newer ShowLoadingCommand replaces it.
     */
    inner class ShowLoadingCommand : ViewCommand<IEmptyPasswordScreen>("showLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showLoading()
        }

    /**
     * Replaces only an earlier HideLoadingCommand and never a ShowLoadingCommand.
     */
    inner class HideLoadingCommand : ViewCommand<IEmptyPasswordScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.hideLoading()
        }

    /**
     * With SkipStrategy this command is never queued, so replay never reaches apply, and delivery
     * happens only through the loop in logEvent.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IEmptyPasswordScreen>("logEvent", SkipStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.logEvent(event)
        }

    /**
     * Same as LogEventCommand but also carries the Int value.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IEmptyPasswordScreen>("logEvent", SkipStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.logEvent(event, value)
        }

    /**
     * Holds both strings for a single delivery.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IEmptyPasswordScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.showInfoDialog(title, info)
        }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IEmptyPasswordScreen>("openUrl", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.openUrl(url)
        }

    /**
     * label and copiedText are passed to the view unchanged.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IEmptyPasswordScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.copyToClipboard(label, copiedText)
        }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IEmptyPasswordScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.copyToClipboard(label, copiedText, toastMessageId)
        }

    /**
     * Holds the array reference given by the caller.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IEmptyPasswordScreen>("startActivities", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.startActivities(intents)
        }

    /**
     * Holds a single Intent for one delivery.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IEmptyPasswordScreen>("startActivity", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.startActivity(intent)
        }

    /**
     * AddToEndSingle keeps this as the only colour entry, reapplied each time a view attaches.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IEmptyPasswordScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IEmptyPasswordScreen) = view.setStatusBarColor(resId)
        }
}
