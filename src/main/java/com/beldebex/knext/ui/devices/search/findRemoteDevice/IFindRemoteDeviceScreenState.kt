/*
 * Records every call on IFindRemoteDeviceScreen as a ViewCommand, so that calls made while no view
 * is attached are not lost. Each override runs the same sequence: build the command, let
 * mViewCommands.beforeApply place it in the queue under its strategy, return early if mViews is
 * null or empty, forward the call, then call mViewCommands.afterApply so the strategy can drop it
 * again. Commands still in the queue are replayed through their apply() when a view attaches. Both
 * mViewCommands and mViews come from MvpViewState and are shared by every override, so the order
 * of calls here is the order a reattached view replays.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

class `IFindRemoteDeviceScreen$$State`: MvpViewState<IFindRemoteDeviceScreen>(), IFindRemoteDeviceScreen {

    /**
     * For this one-shot command, beforeApply appends it to the queue and afterApply removes it.
     * The alert reaches the views attached now, or, if there are none, waits for the first view to
     * attach.
     */
    override fun showDeviceNotFound() {
        ShowDeviceNotFoundCommand().apply {
            // beforeApply has to come before the views check: if it moved below the early return,
            // a call made while detached would never enter the queue and would be lost.
            mViewCommands.beforeApply(this)
            // The return in this block leaves showDeviceNotFound itself, because with is an inline
            // function, so both the forwarding and afterApply are skipped when there are no views.
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showDeviceNotFound() }
            // Skipped on the early return, which is what keeps an undelivered one-shot command
            // queued until a view attaches.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The DeviceModel reference is held in the command, so a view attaching later receives the
     * same object this call was given.
     */
    override fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        OpenConnectDeviceScreenCommand(deviceModel).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.openConnectDeviceScreen(deviceModel) }
            mViewCommands.afterApply(this)
        }
    }


    /**
     * An empty-password alert requested while detached is shown once by the next attached view and
     * not again after that.
     */
    override fun showAlertEmptyPassword() {
        ShowAlertEmptyPasswordCommand().apply {
            mViewCommands.beforeApply(this)

            // Do nothing if there are no views
            with(mViews)
            { if (this == null || isEmpty()) return }

            forEach { it.showAlertEmptyPassword() }

            mViewCommands.afterApply(this)
        }

    }


    /**
     * Since close is one-shot, a close requested while no view is attached still reaches the next
     * view once instead of being dropped.
     */
    override fun close() {
        CloseCommand().apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.close() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads each need their own command class because their arguments
     * differ; the classes share the tag "showError", and the class alone decides which overload
     * apply() calls on replay.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showError(message) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showError(resourceId) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showError() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The Throwable is kept in ShowError3Command until it is delivered, so a queued error keeps
     * its exception object alive until a view attaches.
     */
    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showError(error) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The resource id and string overloads map to ShowToastCommand and ShowToast1Command; nothing
     * here checks resId, so any Int, including 0, is passed on as given.
     */
    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showToast(resId) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showToast(msg) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading, this goes through the one-shot strategy, so after delivery it is not
     * part of what a reattached view replays.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showLoadingAnyway() }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showTitle is one-shot as well, so a view that attaches after delivery does not get the title
     * back from this state.
     */
    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.showTitle(title) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The loading pair is the only one kept as state: AddToEndSingleStrategy removes any earlier
     * ShowLoadingCommand from the queue and appends this one, and afterApply leaves it there, so
     * each later attaching view replays it.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            // Do nothing if there are no views
            with(mViews)
            { if (this == null || isEmpty()) return }

            forEach { it.showLoading() }

            mViewCommands.afterApply(this)
        }

    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so the queue can hold one
     * of each and the later one wins on replay. Example: showLoading, hideLoading, showLoading
     * leaves hideLoading then showLoading queued, so a reattached view ends with loading shown.
     */
    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)

            // Do nothing if there are no views
            with(mViews)
            { if (this == null || isEmpty()) return }

            forEach { it.hideLoading() }

            mViewCommands.afterApply(this)
        }

    }

    /**
     * This command is executed once, so a view that attaches after the call receives the event
     * only if no view took it.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        LogEventCommand(event).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.logEvent(event) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The value rides along in LogEvent1Command with the event and gets the same once-only
     * handling as the single-argument overload.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        LogEvent1Command(event,value).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.logEvent(event, value) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The URL is stored unchanged; nothing here validates it, so an empty or malformed string
     * reaches the view as given.
     */
    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.openUrl(url) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This command is executed once, unlike the loading commands. A view that attaches later
     * receives the copy request only if no view took it.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.copyToClipboard(label, copiedText) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Like the two-argument overload, a copy requested while detached is performed once by the
     * next attaching view, with toastMessageId as well.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The intents array is stored by reference in the command, not copied, so a queued command
     * hands the view whatever the array holds at replay.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.startActivities(intents) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A single Intent follows the same once-only path; startActivity and startActivities use
     * separate commands with separate tags.
     */
    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            mViewCommands.beforeApply(this)
            with(mViews)
            { if (this == null || isEmpty()) return } // Do nothing if there is no views.
            forEach { it.startActivity(intent) }
            mViewCommands.afterApply(this)
        }
    }


    /**
     * The string given to ViewCommand is the command's tag, and the class argument selects the
     * strategy the queue applies; apply() is what replays the call on a view that attaches later.
     */
    inner class ShowDeviceNotFoundCommand : ViewCommand<IFindRemoteDeviceScreen>("showDeviceNotFound", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showDeviceNotFound()
        }
    }

    /**
     * deviceModel is a val, so the replayed call uses exactly the argument the command was built
     * with.
     */
    inner class OpenConnectDeviceScreenCommand(val deviceModel: DeviceModel) : ViewCommand<IFindRemoteDeviceScreen>("openConnectDeviceScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.openConnectDeviceScreen(deviceModel)
        }
    }


    inner class ShowAlertEmptyPasswordCommand : ViewCommand<IFindRemoteDeviceScreen>("showAlertEmptyPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showAlertEmptyPassword()
        }
    }


    /**
     * Carries no data; replaying it on a newly attached view simply calls close().
     */
    inner class CloseCommand : ViewCommand<IFindRemoteDeviceScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showError(message)
        }
    }

    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showError(resourceId)
        }
    }

    inner class ShowError2Command() : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IFindRemoteDeviceScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IFindRemoteDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IFindRemoteDeviceScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showToast(msg)
        }
    }

    inner class ShowLoadingAnywayCommand() : ViewCommand<IFindRemoteDeviceScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IFindRemoteDeviceScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showTitle(title)
        }
    }

    /**
     * Of all the commands here, only this one and HideLoadingCommand use AddToEndSingleStrategy;
     * every other command is one-shot.
     */
    inner class ShowLoadingCommand : ViewCommand<IFindRemoteDeviceScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.showLoading()
        }
    }

    /**
     * The queue removes an earlier HideLoadingCommand when a new one arrives, but leaves any
     * ShowLoadingCommand in place.
     */
    inner class HideLoadingCommand : ViewCommand<IFindRemoteDeviceScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.hideLoading()
        }
    }

    /**
     * Analytics events are queued like any other one-shot command, so an event logged while
     * detached is sent once, by the next view.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IFindRemoteDeviceScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFindRemoteDeviceScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.logEvent(event, value)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IFindRemoteDeviceScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.openUrl(url)
        }
    }

    /**
     * label and copiedText are kept as given, so an empty string is replayed as empty.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IFindRemoteDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.copyToClipboard(label, copiedText)
        }
    }

    /**
     * This shares the tag "copyToClipboard" with CopyToClipboardCommand. The class is what carries
     * toastMessageId through to the view.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFindRemoteDeviceScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IFindRemoteDeviceScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.startActivities(intents)
        }
    }

    /**
     * Carries one Intent and replays it with startActivity on the attaching view.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IFindRemoteDeviceScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(viewSwitcher: IFindRemoteDeviceScreen) {
            viewSwitcher.startActivity(intent)
        }
    }
}
