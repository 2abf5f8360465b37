/*
 * Buffers every ISmsScreen call so that a presenter can call the view whether or not one is
 * attached. Each method wraps its arguments in a matching command, passes it through
 * viewCommands.beforeApply so the command's strategy can update the saved queue, then runs it on
 * every attached view and calls afterApply. Moxy replays the saved queue when a view attaches, so
 * the strategy on each command decides what a new or recreated view receives. AddToEndSingle keeps
 * the newest call of a kind, OneExecutionState delivers a call once, and Skip keeps nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState for the views and the command queue, and implements ISmsScreen so a
 * presenter can hold it in place of a real view.
 */
class `ISmsScreen$$State` : MvpViewState<ISmsScreen>(), ISmsScreen {
    /**
     * Under AddToEndSingleStrategy only the newest list stays queued. For example, two calls made
     * while detached, with lists A and then B, leave only B, and an attaching view draws B once.
     */
    override fun showItems(list: List<SmsListItem>) {
        val command = ShowItemsCommand(list)
        // The queue is updated before the view check, so a call made while no view is attached is
        // still recorded and can be replayed on attach.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-execution command stays queued until a
        // view attaches and consumes it.
        if (hasNotView() == true) {
            return
        }
        // Every attached view gets the call, not just the most recent one.
        views.forEach {
            it.showItems(list)
        }
        // For one-execution commands this removes the command that just ran, so a later attach
        // does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * This stays queued after it runs, so a view that reattaches gets stopRefresh again as part of
     * its restored state.
     */
    override fun stopRefresh() {
        val command = StopRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.stopRefresh()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility is kept: calling with true and then false replays only false to a
     * new view.
     */
    override fun setMenuVisible(isVisible: Boolean) {
        val command = SetMenuVisibleCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.setMenuVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once. If a view is attached it shows now and leaves the queue; otherwise it waits,
     * shows on the next attach, and is then dropped, with position passed through unchanged.
     */
    override fun showDeleteMessageAlert(position: Int) {
        val command = ShowDeleteMessageAlertCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showDeleteMessageAlert(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as the single-message alert, so rotating after the alert shows does
     * not raise it again.
     */
    override fun showDeleteAllMessagesAlert() {
        val command = ShowDeleteAllMessagesAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showDeleteAllMessagesAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If this is issued while detached, the next view to attach runs close as soon as it is
     * restored.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each have their own command class but share the tag showError.
     * As one-execution commands, two errors raised while detached are both queued and shown in
     * order on attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a resource id rather than text; resolving it is up to the view.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The toast and snackbar methods are one-execution, so a message raised while detached is
     * shown after the next attach rather than lost.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this is one-execution, so it is not shown again when a view reattaches.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest title replaces any queued one, so a recreated view shows only the last title set.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command kinds, so both can be queued at once and
     * replay follows queue order. For example, show then hide gives [show, hide] and ends hidden,
     * and a second show moves it to the end, giving [hide, show] and ending with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing in beforeApply or afterApply. An event logged while no view is
     * attached is therefore dropped and never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same skip rule as the single-argument logEvent, with value passed through as
     * given.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so reattaching does not open the URL a second time.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share one tag and are one-execution. The overload with
     * toastMessageId differs only in what it forwards to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same intents array it was given, so any change to that array before
     * replay shows up when the command runs.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution like startActivities, so a pending launch fires once, on the next attached
     * view.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingleStrategy, so the last colour set is applied again each time a view
     * attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView() == true) {
            return
        }
        views.forEach {
            it.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments and a tag plus strategy class; apply replays
     * the call on the view during restore.
     */
    inner class ShowItemsCommand constructor(val list: List<SmsListItem>) :
        ViewCommand<ISmsScreen>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showItems(list)
        }
    }

    inner class StopRefreshCommand constructor() :
        ViewCommand<ISmsScreen>("stopRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.stopRefresh()
        }
    }

    inner class SetMenuVisibleCommand constructor(val isVisible: Boolean) :
        ViewCommand<ISmsScreen>("setMenuVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.setMenuVisible(isVisible)
        }
    }

    /**
     * The strategy class given here must match the interface's annotation for this method, or
     * replay behaviour would differ from what the presenter expects.
     */
    inner class ShowDeleteMessageAlertCommand constructor(val position: Int) :
        ViewCommand<ISmsScreen>(
            "showDeleteMessageAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showDeleteMessageAlert(position)
        }
    }

    inner class ShowDeleteAllMessagesAlertCommand constructor() :
        ViewCommand<ISmsScreen>(
            "showDeleteAllMessagesAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showDeleteAllMessagesAlert()
        }
    }

    inner class CloseCommand constructor() :
        ViewCommand<ISmsScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.close()
        }
    }

    inner class ShowErrorCommand constructor(val message: String) :
        ViewCommand<ISmsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showError(message)
        }
    }

    /**
     * The numeric suffix only keeps overload commands apart; the tag passed to the base class
     * stays showError for all four.
     */
    inner class ShowError1Command constructor(val resourceId: Int) :
        ViewCommand<ISmsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showError(resourceId)
        }
    }

    inner class ShowError2Command constructor() :
        ViewCommand<ISmsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showError()
        }
    }

    inner class ShowError3Command constructor(val error: Throwable) :
        ViewCommand<ISmsScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showError(error)
        }
    }

    inner class ShowToastCommand constructor(val resId: Int) :
        ViewCommand<ISmsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command constructor(val msg: String) :
        ViewCommand<ISmsScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand constructor(val msg: String) :
        ViewCommand<ISmsScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand constructor() :
        ViewCommand<ISmsScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand constructor(val title: String) :
        ViewCommand<ISmsScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowLoadingCommand constructor() :
        ViewCommand<ISmsScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand constructor() :
        ViewCommand<ISmsScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * This command is built and passed to viewCommands even though its strategy never keeps it.
     */
    inner class LogEventCommand constructor(val event: AppAnalytics.EVENT) :
        ViewCommand<ISmsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.logEvent(event)
        }
    }

    /**
     * Holds both event and value, so the two-argument overload is what runs on apply.
     */
    inner class LogEvent1Command constructor(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<ISmsScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand constructor(val title: String, val info: String) :
        ViewCommand<ISmsScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand constructor(val url: String) :
        ViewCommand<ISmsScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand constructor(val label: String, val copiedText: String) :
        ViewCommand<ISmsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }
    }

    /**
     * Carries toastMessageId so the three-argument overload is what runs when the command applies.
     */
    inner class CopyToClipboard1Command constructor(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<ISmsScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand constructor(val intents: Array<Intent>) :
        ViewCommand<ISmsScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.startActivities(intents)
        }
    }

    inner class StartActivityCommand constructor(val intent: Intent) :
        ViewCommand<ISmsScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.startActivity(intent)
        }
    }

    /**
     * The last command kind; its strategy matches the setStatusBarColor method above, so a
     * restored view gets the same colour.
     */
    inner class SetStatusBarColorCommand constructor(val resId: Int) :
        ViewCommand<ISmsScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ISmsScreen) {
            mvpView.setStatusBarColor(resId)
        }
    }

}
