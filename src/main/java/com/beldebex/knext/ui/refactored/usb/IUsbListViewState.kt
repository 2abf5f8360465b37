/*
 * Records every IUsbListView call as a Moxy ViewCommand, so presenter calls still take effect
 * while no view is attached. Each override builds a command and lets ViewCommands apply that
 * command's strategy to the queue. It then forwards the call to every attached view and lets the
 * strategy react to the delivery. The inner command classes carry the arguments and the strategy,
 * and they replay the call on views that attach later. AddToEndSingle commands keep only the
 * latest of their kind, OneExecutionState commands are dropped once delivered, and Skip commands
 * reach only views attached at call time.
 */
package com.beldebex.knext.ui.refactored.usb

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this exact name
class `IUsbListView$$State` : MvpViewState<IUsbListView>(), IUsbListView {
    /**
     * beforeApply runs AddToEndSingleStrategy. It drops any earlier queued setData command and
     * appends this one, so a view attaching later receives only the newest list.
     */
    override fun setData(data: List<UsbListItem>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)
        // With no view attached, the method stops here with the command already queued, and the
        // list reaches the next view that attaches.
        if (hasNotView()) return
        views.forEach {
            it.setData(data)
        }
        // AddToEndSingle leaves the command queued after delivery, so the same list is applied
        // again when a view re-attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Like setData, this stays queued after being shown, so a re-attached view gets the alert
     * again. A newer usbModel replaces an older one in the queue.
     */
    override fun showEjectAlert(usbModel: UsbListItem.UsbModel) {
        val command = ShowEjectAlertCommand(usbModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showEjectAlert(usbModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply
     * once the attached views have run it, so close happens once. With no view attached, the early
     * return skips afterApply and the command waits for the next view.
     */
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
     * The four showError overloads share the tag "showError", but each queues its own one-shot
     * command. Several errors raised while detached are therefore each delivered once, in call
     * order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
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

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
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
     * Both showToast overloads are one-shot. A toast requested while detached appears once on the
     * next attach and is not repeated on later attaches.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(resId)
        }
        viewCommands.afterApply(command)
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
     * One-shot, with the same delivery rules as showToast.
     */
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
     * Unlike showLoading, this command is one-shot. It is not replayed on a later attach and stays
     * apart from the queued showLoading and hideLoading commands.
     */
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
     * AddToEndSingle keeps only the most recent title, which is re-applied to each view that
     * attaches.
     */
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
     * showLoading and hideLoading are separate AddToEndSingle commands, so both can be queued, and
     * replay follows queue order. Example: showLoading, hideLoading, showLoading gives
     * [showLoading], then [showLoading, hideLoading], then [hideLoading, showLoading]. A view
     * attaching afterwards ends with the loader visible.
     */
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
     * Example: showLoading followed by hideLoading leaves [showLoading, hideLoading], so a
     * re-attached view shows the loader and then hides it.
     */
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
     * SkipStrategy never keeps the command in the queue. An event logged while no view is attached
     * is dropped rather than replayed.
     */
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
     * Same rule as the one-argument logEvent: the event and value reach only views attached at
     * call time.
     */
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
     * One-shot: the dialog is delivered once and is not shown again when a view is recreated and
     * re-attached.
     */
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
     * One-shot: the URL opens once. If called while detached, it opens on the next attach.
     */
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
     * Both copyToClipboard overloads are one-shot, so a replay never copies the text a second
     * time.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The toastMessageId variant travels in its own command class, which carries the extra
     * resource id.
     */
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
     * One-shot like startActivity, so a replay never repeats this navigation.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.startActivities(intents)
        }
        viewCommands.afterApply(command)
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
     * AddToEndSingle keeps only the last colour resource, which is re-applied to each view that
     * attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }



    /**
     * The string is the command's tag and the class is its strategy. The list held here is the
     * same object handed to every view the command is applied to, now or on replay.
     */
    inner class SetDataCommand(val data: List<UsbListItem>) : ViewCommand<IUsbListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.setData(data)
        }
    }

    /**
     * Stays queued under AddToEndSingle, so apply can run again for each view that attaches.
     */
    inner class ShowEjectAlertCommand(val usbModel: UsbListItem.UsbModel) : ViewCommand<IUsbListView>("showEjectAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showEjectAlert(usbModel)
        }
    }

    /**
     * Carries no arguments. OneExecutionStateStrategy removes it after its first delivery.
     */
    inner class CloseCommand : ViewCommand<IUsbListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(message)
        }
    }

    /**
     * Holds the resource id for the showError(Int) overload and shares the "showError" tag.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(resourceId)
        }
    }

    /**
     * Argument-free showError variant, delivered once like the other error commands.
     */
    inner class ShowError2Command : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError()
        }
    }

    /**
     * Keeps the Throwable until the command is delivered, because with no view attached it stays
     * queued.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(error)
        }
    }

    /**
     * Resource-id toast, removed from the queue after delivery.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IUsbListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IUsbListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IUsbListView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IUsbListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showLoadingAnyway()
        }
    }

    /**
     * The title waits here and is re-applied to each view that attaches.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IUsbListView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showTitle(title)
        }
    }

    /**
     * Has no arguments. Its place in the queue relative to HideLoadingCommand decides the final
     * loader state on replay.
     */
    inner class ShowLoadingCommand : ViewCommand<IUsbListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IUsbListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.hideLoading()
        }
    }

    /**
     * Built only to pass through beforeApply and afterApply. SkipStrategy does not keep it, so
     * apply runs only through the direct forwarding.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IUsbListView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IUsbListView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.logEvent(event, value)
        }
    }

    /**
     * Holds both strings until the dialog is delivered once.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IUsbListView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IUsbListView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IUsbListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IUsbListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array until it is delivered once, then the strategy drops it.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IUsbListView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IUsbListView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.startActivity(intent)
        }
    }

    /**
     * The colour resource is re-applied on each attach until a newer setStatusBarColor replaces
     * it.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IUsbListView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.setStatusBarColor(resId)
        }
    }
}
