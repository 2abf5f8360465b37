/*
 * Implements the OpenVpnScreen calls as a Moxy view state that records commands and passes them on
 * to the attached views. Each override wraps its arguments in the matching inner ViewCommand and
 * hands it to viewCommands.beforeApply, so the command's strategy can queue it or drop it. If no
 * view is attached, the override returns early. Otherwise it calls the same method on every view
 * in views and then passes the command to afterApply. The strategy named in each command's
 * constructor decides whether a call is replayed on reattach, run only once, or skipped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.content.Intent

import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * This class is both the OpenVpnScreen that callers talk to and a MvpViewState. views holds the
 * attached views, and viewCommands is the queue that Moxy replays to a view when it attaches.
 */
class `OpenVpnScreen$$State`() : MvpViewState<OpenVpnScreen>(), OpenVpnScreen {

    /**
     * close uses the one-execution strategy. A close issued while no view is attached waits in the
     * queue and runs once a view attaches.
     */
    override fun close() {
        val viewCommand = CloseCommand()
        // beforeApply runs first so that the strategy can record the command even when no view is
        // there to receive it.
        viewCommands.beforeApply(viewCommand)
        // With no view attached, the method stops here and afterApply is skipped, so the command
        // stays wherever beforeApply put it.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call directly. The command object is used only for queue
        // bookkeeping.
        for (viewState in views) {
            viewState.close()
        }
        // afterApply runs only after every view has been called. For one-execution commands, this
        // is the step that removes the entry from the queue.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single strategy: a second call with a different colour id replaces the first in
     * the queue, so a reattached view gets only the latest colour.
     */
    override fun setStatusBarColor(resId: Int) {
        val viewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setStatusBarColor(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The four showError overloads each have their own command class but share the tag showError.
     * All four are one-execution, so an error raised while detached appears once when a view
     * attaches.
     */
    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showError(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * In the resource-id variant, ShowError1Command keeps the raw id, and the view resolves it
     * when the command is applied.
     */
    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showError(resourceId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This variant takes no arguments, so every queued instance of ShowError2Command replays in
     * exactly the same way.
     */
    override fun showError() {
        val viewCommand = ShowError2Command()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showError()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * ShowError3Command holds the Throwable until a view applies it, so the error object stays
     * referenced for as long as the screen is detached.
     */
    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showError(error)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Toasts are one-execution. Two toasts sent while detached both stay queued and are both
     * shown, in call order, when a view attaches.
     */
    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showToast(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The string toast uses ShowToast1Command, which is separate from the resource-id form but
     * shares the showToast tag.
     */
    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showToast(msg)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Like the toasts, this is one-execution: the snackbar shows once and is not repeated on later
     * reattaches.
     */
    override fun showSnackBar(msg: String) {
        val viewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showSnackBar(msg)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike showLoading, this variant is one-execution, so after it has been shown it is not kept
     * for replay.
     */
    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showLoadingAnyway()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single keeps only the newest title. Setting title A and then title B while
     * detached replays just B.
     */
    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showTitle(title)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * showLoading and hideLoading both use add-to-end-single but have different tags, so both can
     * be in the queue at once. On replay, whichever was called last is applied last.
     */
    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Example: showLoading, then hideLoading, then showLoading leaves the queue as [hideLoading,
     * showLoading], because the third call removes the first and appends itself. A reattached view
     * therefore ends up showing loading.
     */
    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.hideLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Analytics calls use SkipStrategy, and its beforeApply does not store the command. An event
     * logged while no view is attached is therefore lost and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val viewCommand = LogEventCommand(event)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.logEvent(event)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The overload that takes a value skips in the same way and carries the Int alongside the
     * event.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.logEvent(event, value)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution: the dialog opens once, and a later reattach does not reopen it.
     */
    override fun showInfoDialog(title: String, info: String) {
        val viewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showInfoDialog(title, info)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The view opens the url once. If the screen is detached, the request waits in the queue until
     * a view attaches.
     */
    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.openUrl(url)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Both clipboard overloads are one-execution. This one carries only the label and the copied
     * text.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This overload also carries a toast message id, which CopyToClipboard1Command stores and
     * passes on with the label and text.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command keeps a reference to the same Intent array the caller passed in until a view
     * applies it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.startActivities(intents)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution prevents a reattached view from starting the same activity a second time.
     */
    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.startActivity(intent)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Its command is one-execution, so unlike setDeleteBtnVisibility, this flag is not reapplied
     * to a view that attaches after the call has run.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val viewCommand = SetPriorityVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setPriorityVisibility(visible)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution: the call reaches the views attached at that moment, or the first view to
     * attach. It is not replayed to views that attach later.
     */
    override fun setDataChangeListeners() {
        val viewCommand = SetDataChangeListenersCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setDataChangeListeners()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single: each new stat list replaces the previously queued list, so a reattached
     * view shows only the latest statistics.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        val viewCommand = SetStatCommand(statList)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setStat(statList)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the OpenVpnManagerProfile. Because it is one-execution, the profile is pushed to the
     * view once and not again on each reattach.
     */
    override fun setPppoeData(profile: OpenVpnManagerProfile) {
        val viewCommand = SetPppoeDataCommand(profile)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setPppoeData(profile)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Error for the description field. It runs once, so it is not shown again after a reattach.
     */
    override fun showDescriptionError(resId: Int) {
        val viewCommand = ShowDescriptionErrorCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showDescriptionError(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Handles the config field error the same one-shot way, under its own tag.
     */
    override fun showConfigError(resId: Int) {
        val viewCommand = ShowConfigErrorCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showConfigError(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution: a save result that arrives while detached reaches the view when it next
     * attaches, and then leaves the queue.
     */
    override fun onDataSaved() {
        val viewCommand = OnDataSavedCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.onDataSaved()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single: for example, calling with true and then false while detached replays only
     * false.
     */
    override fun setDeleteBtnVisibility(visible: Boolean) {
        val viewCommand = SetDeleteBtnVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setDeleteBtnVisibility(visible)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * list and selected are passed on unchanged. The command keeps both until a view shows the
     * dialog, which happens once.
     */
    override fun showViaSelectDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowViaSelectDialogCommand(list, selected)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showViaSelectDialog(list, selected)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The latest via value replaces any earlier one in the queue and is reapplied on every
     * reattach.
     */
    override fun setVia(via: String) {
        val viewCommand = SetViaCommand(via)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setVia(via)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Replayed like setVia, under its own setSchedule tag, so the via and schedule values never
     * replace each other.
     */
    override fun setSchedule(scheduleName: String) {
        val viewCommand = SetScheduleCommand(scheduleName)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setSchedule(scheduleName)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot picker for schedules, handled the same way as showViaSelectDialog with its own tag.
     */
    override fun showScheduleSelectDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowScheduleSelectDialogCommand(list, selected)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.showScheduleSelectDialog(list, selected)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single with no arguments: any number of calls collapse into one queued entry,
     * which is replayed on reattach.
     */
    override fun onDataChanged() {
        val viewCommand = OnDataChangedCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.onDataChanged()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * A null mtu is queued and passed on unchanged. The latest value, null included, replaces any
     * earlier one.
     */
    override fun setMtu(mtu: String?) {
        val viewCommand = SetMtuCommand(mtu)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setMtu(mtu)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Replayable visibility flag; only the most recent value is kept for reattached views.
     */
    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        val viewCommand = SetDhcpReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.setDhcpReloadBtnVisibility(visible)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The confirmation dialog is one-shot, so a reattach does not ask the user again.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        val viewCommand = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (viewState in views) {
            viewState.dhcpReloadConfirmDialog(warningText)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each inner command stores its arguments, names a tag and a strategy, and in apply calls the
     * matching view method. Add-to-end-single uses the tag to find which earlier entry to replace.
     */
    inner class SetDhcpReloadBtnVisibilityCommand(val visible: Boolean) : ViewCommand<OpenVpnScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setDhcpReloadBtnVisibility(visible)
        }
    }

    /**
     * The warning text stays in this command until the dialog is shown once.
     */
    inner class DhcpReloadConfirmDialogCommand(val warningText: String) : ViewCommand<OpenVpnScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.dhcpReloadConfirmDialog(warningText)
        }
    }

    inner class SetPppoeDataCommand(val profile: OpenVpnManagerProfile) : ViewCommand<OpenVpnScreen>("setPppoeData", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setPppoeData(profile)
        }
    }

    inner class ShowDescriptionErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>("showDescriptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showDescriptionError(resId)
        }
    }

    inner class ShowConfigErrorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>("showConfigError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showConfigError(resId)
        }
    }

    /**
     * Has no fields because onDataSaved takes no arguments; replaying the command just calls the
     * method again.
     */
    inner class OnDataSavedCommand : ViewCommand<OpenVpnScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.onDataSaved()
        }
    }

    inner class SetDeleteBtnVisibilityCommand(val visible: Boolean) : ViewCommand<OpenVpnScreen>("setDeleteBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setDeleteBtnVisibility(visible)
        }
    }

    inner class ShowViaSelectDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<OpenVpnScreen>("showViaSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showViaSelectDialog(list, selected)
        }
    }

    inner class SetViaCommand(val via: String) : ViewCommand<OpenVpnScreen>("setVia", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setVia(via)
        }
    }

    inner class SetScheduleCommand(val scheduleName: String) : ViewCommand<OpenVpnScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setSchedule(scheduleName)
        }
    }

    inner class ShowScheduleSelectDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<OpenVpnScreen>("showScheduleSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showScheduleSelectDialog(list, selected)
        }
    }

    /**
     * Unlike OnDataSavedCommand, this no-argument command is add-to-end-single, so it remains in
     * the queue after being applied.
     */
    inner class OnDataChangedCommand : ViewCommand<OpenVpnScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.onDataChanged()
        }
    }

    /**
     * mtu is nullable here to match setMtu, so a queued null reaches the view as null.
     */
    inner class SetMtuCommand(val mtu: String?) : ViewCommand<OpenVpnScreen>("setMtu", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setMtu(mtu)
        }
    }

    inner class SetStatCommand(val statList: List<ConnectionParameter>) : ViewCommand<OpenVpnScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setStat(statList)
        }
    }

    /**
     * Strategy here is one-execution, which is what gives setPriorityVisibility its run-once
     * behaviour.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<OpenVpnScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setPriorityVisibility(visible)
        }
    }

    inner class SetDataChangeListenersCommand : ViewCommand<OpenVpnScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setDataChangeListeners()
        }
    }

    inner class CloseCommand : ViewCommand<OpenVpnScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showError(message)
        }
    }

    /**
     * Shares the showError tag with three other classes. This causes no clash, because
     * one-execution appends without replacing entries by tag.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<OpenVpnScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<OpenVpnScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<OpenVpnScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<OpenVpnScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<OpenVpnScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showLoadingAnyway()
        }
    }

    /**
     * Add-to-end-single, so showTitle is replayed on every reattach.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<OpenVpnScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showTitle(title)
        }
    }

    /**
     * Kept for replay under the showLoading tag, which is separate from the hideLoading tag used
     * below.
     */
    inner class ShowLoadingCommand : ViewCommand<OpenVpnScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<OpenVpnScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.hideLoading()
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so apply is never reached through replay.
     * Only the direct loop in logEvent calls the view.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<OpenVpnScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.logEvent(event)
        }
    }

    /**
     * Shares the logEvent tag with LogEventCommand; both are skipped rather than queued.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<OpenVpnScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<OpenVpnScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<OpenVpnScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<OpenVpnScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<OpenVpnScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The Intent array passed into this command is the one handed to each view's startActivities.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<OpenVpnScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<OpenVpnScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.startActivity(intent)
        }
    }

    /**
     * Add-to-end-single, so the latest status bar colour id is reapplied to any view that attaches
     * later.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<OpenVpnScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: OpenVpnScreen) {
            viewState.setStatusBarColor(resId)
        }
    }
}
