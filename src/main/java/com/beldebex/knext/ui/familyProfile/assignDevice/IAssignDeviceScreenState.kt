/*
 * Records each call a presenter makes on the assign-device screen as a command and forwards it to
 * whichever views are attached, so a view that attaches later can be replayed what it missed. Each
 * interface method builds its matching inner command and passes it to the shared mViewCommands
 * queue through beforeApply. It then calls the same method on every view in mViews and finally
 * calls afterApply. The strategy class given to each command decides whether it stays queued.
 * showDevices, showLoading, hideLoading, logEvent and copyToClipboard use AddToEndSingleStrategy,
 * while errors, toasts, titles, showLoadingAnyway, URLs, close and activity launches use
 * OneExecutionStateStrategy.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.UnassignedDevice

// Moxy locates the view state by the "$$State" suffix, so the class name must keep it
class `IAssignDeviceScreen$$State` : MvpViewState<IAssignDeviceScreen>(), IAssignDeviceScreen {
    /**
     * Every method below follows the same four steps: queue, return if nothing is attached,
     * deliver, then finish. With devices = [a, b] and two attached views, each view gets
     * showDevices([a, b]) exactly once.
     */
    override fun showDevices(devices: List<UnassignedDevice>) {
        val showDevicesCommand = ShowDevicesCommand(devices)
        // beforeApply runs first so the call is queued even when no view can receive it yet, and
        // the strategy may drop an older showDevices command here.
        mViewCommands.beforeApply(showDevicesCommand)

        // Returning here skips afterApply, so with zero views the command stays in the queue and
        // is replayed when a view attaches.
        if (mViews == null || mViews!!.isEmpty()) return

        // Elements are dereferenced with !!, so a null entry in mViews throws before afterApply
        // runs.
        for (view in mViews!!) {
            view!!.showDevices(devices)
        }

        // afterApply lets the strategy act after delivery; under AddToEndSingleStrategy the
        // command remains queued, so the newest list reaches views that attach later.
        mViewCommands.afterApply(showDevicesCommand)
    }

    /**
     * Holds the list given to showDevices so it can be sent again to a later view; only the newest
     * such command survives in the queue.
     */
    inner class ShowDevicesCommand constructor(val devices:  List<UnassignedDevice>) :
        ViewCommand<IAssignDeviceScreen>(
            "showDevices",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Invoked when the queue is replayed to a newly attached view.
         */
        override fun apply(view: IAssignDeviceScreen) {
            view.showDevices(devices)
        }
    }
    /**
     * close is one-shot: it is removed after reaching a view, so a re-attached view is not closed
     * again, but with no view attached it waits in the queue.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        mViewCommands.beforeApply(closeCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.close()
        }

        mViewCommands.afterApply(closeCommand)
    }

    /**
     * Carries no data; OneExecutionStateStrategy drops it from the queue once it has been applied.
     */
    inner class CloseCommand constructor() :
        ViewCommand<IAssignDeviceScreen>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.close()
        }
    }
    /**
     * This is the text variant of four showError overloads, and each overload gets its own command
     * class so its argument type survives replay.
     */
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showError(message)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Its siblings carry suffixes 1, 2 and 3 to keep the overloads apart, while all four share the
     * tag showError.
     */
    inner class ShowErrorCommand constructor(val message: String) :
        ViewCommand<IAssignDeviceScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showError(message)
        }
    }
    /**
     * Resource-id variant; resourceId is passed through unchanged, with no check that it names a
     * real resource.
     */
    override fun showError(resourceId: Int) {
        val showErrorCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showError(resourceId)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Shares the showError tag with ShowErrorCommand but is a separate class holding an Int.
     */
    inner class ShowError1Command constructor(val resourceId: Int) :
        ViewCommand<IAssignDeviceScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showError(resourceId)
        }
    }
    /**
     * No-argument variant, so replay just repeats the bare call.
     */
    override fun showError() {
        val showErrorCommand = ShowError2Command()
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showError()
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Stateless one-shot command for the argument-free showError.
     */
    inner class ShowError2Command constructor() :
        ViewCommand<IAssignDeviceScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showError()
        }
    }
    /**
     * Throwable variant; the command keeps the error until some view has received it.
     */
    override fun showError(error: Throwable) {
        val showErrorCommand = ShowError3Command(error)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showError(error)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Holds the Throwable so a view attaching after the failure still gets it once, after which
     * the command is discarded.
     */
    inner class ShowError3Command constructor(val error: Throwable) :
        ViewCommand<IAssignDeviceScreen>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showError(error)
        }
    }
    /**
     * Toast by resource id; because it is one-shot, a toast already shown is not repeated when the
     * view comes back.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * One-shot carrier for the resource-id toast.
     */
    inner class ShowToastCommand constructor(val resId: Int) :
        ViewCommand<IAssignDeviceScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showToast(resId)
        }
    }
    /**
     * String toast, delivered the same way as the resource-id overload.
     */
    override fun showToast(msg: String) {
        val showToastCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(showToastCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showToast(msg)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * Same showToast tag as ShowToastCommand, but it holds the message text.
     */
    inner class ShowToast1Command constructor(val msg: String) :
        ViewCommand<IAssignDeviceScreen>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showToast(msg)
        }
    }
    /**
     * Unlike showLoading, this call is one-shot, so it is not replayed to a view that re-attaches.
     */
    override fun showLoadingAnyway() {
        val showLoadingAnywayCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(showLoadingAnywayCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showLoadingAnyway()
        }

        mViewCommands.afterApply(showLoadingAnywayCommand)
    }

    /**
     * Stateless and dropped after its first delivery.
     */
    inner class ShowLoadingAnywayCommand constructor() :
        ViewCommand<IAssignDeviceScreen>(
            "showLoadingAnyway",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showLoadingAnyway()
        }
    }
    /**
     * Titles are one-shot here, so a view that re-attaches after delivery does not receive the
     * title again from this queue.
     */
    override fun showTitle(title: String) {
        val showTitleCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(showTitleCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showTitle(title)
        }

        mViewCommands.afterApply(showTitleCommand)
    }

    /**
     * Holds the title text until it has reached a view.
     */
    inner class ShowTitleCommand constructor(val title: String) :
        ViewCommand<IAssignDeviceScreen>(
            "showTitle",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showTitle(title)
        }
    }
    /**
     * Kept in the queue so a re-attached view is restored to the loading state. For example, show,
     * hide, show leaves hide then show queued, so the replay ends with loading visible.
     */
    override fun showLoading() {
        val showLoadingCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(showLoadingCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.showLoading()
        }

        mViewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Kept under AddToEndSingleStrategy, which separates it from the one-shot
     * ShowLoadingAnywayCommand.
     */
    inner class ShowLoadingCommand constructor() :
        ViewCommand<IAssignDeviceScreen>(
            "showLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.showLoading()
        }
    }
    /**
     * Queued as a different command from showLoading, so both can sit in the queue and replay in
     * the order they were issued.
     */
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        mViewCommands.beforeApply(hideLoadingCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.hideLoading()
        }

        mViewCommands.afterApply(hideLoadingCommand)
    }

    /**
     * Kept for replay so a re-attached view also ends up with loading hidden.
     */
    inner class HideLoadingCommand constructor() :
        ViewCommand<IAssignDeviceScreen>(
            "hideLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.hideLoading()
        }
    }
    /**
     * Analytics calls stay in the queue, so a view that re-attaches receives the latest logEvent
     * call again.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val logEventCommand = LogEventCommand(event)
        mViewCommands.beforeApply(logEventCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.logEvent(event)
        }

        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * Holds only the event; the overload with a value uses LogEvent1Command.
     */
    inner class LogEventCommand constructor(val event: AnalyticsHelper.EVENT) :
        ViewCommand<IAssignDeviceScreen>(
            "logEvent",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.logEvent(event)
        }
    }
    /**
     * Event-with-value overload, queued and replayed just like the single-argument form.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val logEventCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(logEventCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.logEvent(event, value)
        }

        mViewCommands.afterApply(logEventCommand)
    }

    /**
     * Holds both event and value so a replayed call reports the same number, for example value 3
     * is sent as 3 again.
     */
    inner class LogEvent1Command constructor(
        val event: AnalyticsHelper.EVENT,
        val value: Int
    ) :
        ViewCommand<IAssignDeviceScreen>(
            "logEvent",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.logEvent(event, value)
        }
    }
    /**
     * Opening a URL is one-shot, so it happens at most once per queued call, even if views
     * re-attach after delivery.
     */
    override fun openUrl(url: String) {
        val openUrlCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(openUrlCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.openUrl(url)
        }

        mViewCommands.afterApply(openUrlCommand)
    }

    /**
     * Holds the URL string until one delivery has happened.
     */
    inner class OpenUrlCommand constructor(val url: String) :
        ViewCommand<IAssignDeviceScreen>(
            "openUrl",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.openUrl(url)
        }
    }
    /**
     * Clipboard copies are kept under AddToEndSingleStrategy, so a re-attached view repeats the
     * latest copy.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val copyToClipboardCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * Stores the label and the text to copy for replay.
     */
    inner class CopyToClipboardCommand constructor(
        val label: String,
        val copiedText: String
    ) :
        ViewCommand<IAssignDeviceScreen>(
            "copyToClipboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }
    /**
     * Same as the two-argument copy, with a toast message id passed along to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val copyToClipboardCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(copyToClipboardCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(copyToClipboardCommand)
    }

    /**
     * Holds all three arguments; it shares the copyToClipboard tag with CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command constructor(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) :
        ViewCommand<IAssignDeviceScreen>(
            "copyToClipboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * Launching activities is one-shot, so a re-attached view does not start them a second time.
     */
    override fun startActivities(intents: Array<Intent>) {
        val startActivitiesCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(startActivitiesCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.startActivities(intents)
        }

        mViewCommands.afterApply(startActivitiesCommand)
    }

    /**
     * Keeps the intents array until it has been delivered once.
     */
    inner class StartActivitiesCommand constructor(val intents: Array<Intent>) :
        ViewCommand<IAssignDeviceScreen>(
            "startActivities",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.startActivities(intents)
        }
    }
    /**
     * Single-intent launch, also one-shot and held in the queue while no view is attached.
     */
    override fun startActivity(intent: Intent) {
        val startActivityCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(startActivityCommand)

        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews!!) {
            view!!.startActivity(intent)
        }

        mViewCommands.afterApply(startActivityCommand)
    }

    /**
     * Carries the intent to the first view that receives it and is then dropped.
     */
    inner class StartActivityCommand constructor(val intent: Intent) :
        ViewCommand<IAssignDeviceScreen>(
            "startActivity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IAssignDeviceScreen) {
            view.startActivity(intent)
        }
    }
}
