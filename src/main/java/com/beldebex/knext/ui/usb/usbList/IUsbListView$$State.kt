/*
 * Queues and forwards calls for IUsbListView screens under the arellomobile MVP view-state model.
 * Each interface method wraps its arguments in an inner ViewCommand whose tag and strategy decide
 * its queue behaviour. It records the command in mViewCommands, calls the method on every attached
 * view in mViews, and then reports the command as applied. Commands left in the queue are replayed
 * through their apply methods to views that attach later. That lets the screen rebuild its state
 * after recreation or pick up calls made while no view was attached.
 */
package com.beldebex.knext.ui.usb.usbList

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem

class `IUsbListView$$State` : MvpViewState<IUsbListView>(), IUsbListView {

    /**
     * Every method below follows the same order. beforeApply adds the command to the queue first,
     * so it is kept even when no view is attached. The call is then forwarded to each attached
     * view, and afterApply runs last so the command's strategy can drop it once it has been
     * delivered.
     */
    override fun hideEjectAlert() {
        val command = HideEjectAlertCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-shot command therefore stays queued and is
        // delivered exactly once to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideEjectAlert()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * With AddToEndSingleStrategy a new setData removes the earlier queued setData. Only the
     * latest list is replayed to a view that attaches later.
     */
    override fun setData(data: List<UsbListItem>) {
        val command = SetDataCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide use different tags, so both can be queued together, and each new call moves
     * its command to the end of the queue. Example: show then hide leaves [show, hide], and a
     * replay ends with the alert hidden. A later show gives [hide, show], and the replay ends with
     * it visible.
     */
    override fun showEjectAlert(usbModel: UsbListItem.UsbModel) {
        val command = ShowEjectAlertCommand(usbModel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEjectAlert(usbModel)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * One-shot command. If no view is attached, it waits in the queue and runs once on the next
     * attach.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the "showError" tag, but they use the one-shot strategy,
     * which removes a command only after it is delivered. Several errors raised while detached are
     * all replayed in order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource id may be null, and it is passed to the view unchanged.
     */
    override fun showError(resourceId: Int?) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this call is one-shot, so it is not repeated to a view that attaches
     * after it was delivered.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have separate tags, so the queue orders them the same way as the
     * eject alert pair. Whichever was called last ends up last and wins on replay.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads share the "logEvent" tag with AddToEndSingleStrategy. Each call
     * removes the queued command of either overload, so at most one logEvent command is kept and
     * later replayed.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: logEvent(a) followed by logEvent(b, 3) leaves only the command holding b and 3 in
     * the queue.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy the command stays queued after delivery, so a view that attaches
     * later also receives the latest openUrl.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share one tag, so the newer call replaces the queued command
     * of either overload.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and passes its tag and strategy class to
     * ViewCommand. apply repeats the same view call during replay.
     */
    inner class CopyToClipboard1Command constructor(
        val label:String,
        val copiedText:String,
        val toastMessageId:Int
    ) : ViewCommand<IUsbListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand constructor(
        val label:String,
        val copiedText:String
    ) : ViewCommand<IUsbListView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand constructor(
        val url:String
    ) : ViewCommand<IUsbListView>("openUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.openUrl(url)
        }
    }


    inner class LogEvent1Command constructor(
        val event: AnalyticsHelper.EVENT,
        val value:Int
    ) : ViewCommand<IUsbListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.logEvent(event, value)
        }
    }

    inner class LogEventCommand constructor(
        val event: AnalyticsHelper.EVENT
    ) : ViewCommand<IUsbListView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.logEvent(event)
        }
    }

    inner class HideLoadingCommand : ViewCommand<IUsbListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IUsbListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showLoading()
        }
    }

    /**
     * One-shot, unlike the interface-wide default, so a title is not re-sent to a view that
     * attaches after it was delivered.
     */
    inner class ShowTitleCommand constructor(
            val title:String
    ) : ViewCommand<IUsbListView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IUsbListView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showLoadingAnyway()
        }
    }

    inner class ShowToastCommand constructor(
            val resId: Int
    ) : ViewCommand<IUsbListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showToast(resId)
        }
    }

    inner class ShowError3Command constructor(
            val error: Throwable
    ) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(error)
        }
    }

    inner class ShowError2Command : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError()
        }
    }

    inner class ShowError1Command constructor(
            val resourceId: Int?
    ) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(resourceId)
        }
    }

    inner class ShowErrorCommand constructor(
            val message: String
    ) : ViewCommand<IUsbListView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IUsbListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.close()
        }
    }


    /**
     * The tag differs from ShowEjectAlertCommand, so this command does not remove a queued show
     * command. Ordering decides which one applies last.
     */
    inner class HideEjectAlertCommand constructor() : ViewCommand<IUsbListView>("hideEjectAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.hideEjectAlert()
        }
    }


    inner class ShowEjectAlertCommand constructor(
            val usbModel: UsbListItem.UsbModel
    ) : ViewCommand<IUsbListView>("showEjectAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.showEjectAlert(usbModel)
        }
    }


    /**
     * Keeps the list exactly as passed to setData, and apply hands it to the view on replay.
     */
    inner class SetDataCommand constructor(
            val data: List<UsbListItem>
    ) : ViewCommand<IUsbListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IUsbListView) {
            view.setData(data)
        }
    }
}
