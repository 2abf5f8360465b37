/*
 * Records each call made on the IPoE editor view as a command object and forwards it to every
 * attached view, so a view that is absent or recreated can still receive calls it missed. Each
 * override builds a command, passes it to mViewCommands.beforeApply so the command's strategy can
 * place it in the queue, calls the same method on each view in mViews, and then calls afterApply.
 * When no view is attached, the method returns before afterApply, and the command stays queued for
 * replay to the next view that attaches. Every command here uses OneExecutionStateStrategy except
 * showLoading and hideLoading, which use AddToEndSingleStrategy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch

/**
 * Implements IIpoeEditorScreen, so the presenter can call it as if it were a view. MvpViewState
 * supplies mViews, the set of attached views, and mViewCommands, the queue that is replayed to a
 * view when it attaches.
 */
class `IIpoeEditorScreen$$State` : MvpViewState<IIpoeEditorScreen>(), IIpoeEditorScreen{

    /**
     * If a view is attached, OneExecutionStateStrategy queues the command in beforeApply and
     * removes it in afterApply, so the profile is applied once now. If no view is attached, the
     * early return keeps the command queued. The first view to attach then gets it once, and the
     * command is removed.
     */
    override fun setEthernetData(ipEthernetData: EthernetManagerProfile) {
        val command = SetEthernetDataCommand(ipEthernetData)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue until a view exists
        // to receive it. The null check covers a view set that does not exist yet.
        if (mViews == null || mViews.isEmpty()) return

        // Each attached view gets the same profile reference. Nothing in this loop copies it, so a
        // change one view makes to the object is seen by the other views.
        for (view in mViews) {
            view.setEthernetData(ipEthernetData)
        }
        // afterApply runs only after every view has handled the call. For a one-shot command it
        // removes the command, so a view that attaches later does not get it a second time.
        mViewCommands.afterApply(command)
    }

    inner class SetEthernetDataCommand(val ethernetProfile: EthernetManagerProfile) : ViewCommand<IIpoeEditorScreen>("setEthernetData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.setEthernetData(ethernetProfile) }
    }

    /**
     * Each attached view opens the dialog once per call. If the view is detached, for example
     * while it is being recreated, the dialog opens on the next view to attach and is then dropped
     * from the queue.
     */
    override fun showSelectSwitchesDialog(switchesData: List<CheckableSwitch>) {
        val command = ShowSelectSwitchesDialogCommand(switchesData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSelectSwitchesDialog(switchesData)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSelectSwitchesDialogCommand(val switches: List<CheckableSwitch>) : ViewCommand<IIpoeEditorScreen>("showSelectSwitchesDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showSelectSwitchesDialog(switches) }
    }

    /**
     * This command carries no data. If it is called while no view is attached, the listeners are
     * set on the first view that attaches but not on views that attach after it.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setDataChangeListeners()
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDataChangeListenersCommand : ViewCommand<IIpoeEditorScreen>("setDataChangeListeners", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.setDataChangeListeners() }
    }

    /**
     * This follows the same one-shot flow as setEthernetData. A port update made while the view is
     * detached is applied once, when the next view attaches.
     */
    override fun updatePortInfo(ethernetManagerProfile: EthernetManagerProfile) {
        val command = UpdatePortInfoCommand(ethernetManagerProfile)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updatePortInfo(ethernetManagerProfile)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdatePortInfoCommand(val ethernetProfile: EthernetManagerProfile) : ViewCommand<IIpoeEditorScreen>("updatePortInfo", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.updatePortInfo(ethernetProfile) }
    }

    /**
     * If no view is attached, the save notice waits in the queue and reaches the next view to
     * attach, not the view that was present when saving started.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.onDataSaved()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnDataSavedCommand : ViewCommand<IIpoeEditorScreen>("onDataSaved", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.onDataSaved() }
    }

    /**
     * timestamp, rxSpeed and txSpeed may be null, while rx and tx may not. All five values go
     * unchanged both into the command and to each view.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the five values in call order, and apply passes them back in that same
     * order. A change to the view signature therefore has to be made in both argument lists.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long) : ViewCommand<IIpoeEditorScreen>("setProfileStatData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx) }
    }

    /**
     * Visibility is one-shot here as well. A view that attaches after this call has already been
     * applied does not receive it, so that view keeps whatever priority visibility it starts with.
     */
    override fun setPriorityVisibility(isVisible: Boolean) {
        val command = SetPriorityVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setPriorityVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetPriorityVisibilityCommand(val visible: Boolean) : ViewCommand<IIpoeEditorScreen>("setPriorityVisibility", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.setPriorityVisibility(visible) }
    }

    /**
     * This works the same way as setPriorityVisibility. Only the view that was attached, or the
     * first view to attach, learns the data visibility from this call.
     */
    override fun setDataVisibility(isVisible: Boolean) {
        val command = SetDataVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setDataVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDataVisibilityCommand(val visible: Boolean) : ViewCommand<IIpoeEditorScreen>("setDataVisibility", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.setDataVisibility(visible) }
    }

    /**
     * The resource id goes unchanged to each view. This code does not check it, and it never
     * merges it with the other ping-check errors, which are separate one-shot commands.
     */
    override fun showPingCheckIntervalError(resId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPingCheckIntervalError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckIntervalErrorCommand(val resId: Int) : ViewCommand<IIpoeEditorScreen>("showPingCheckIntervalError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showPingCheckIntervalError(resId) }
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPingCheckMaxFailsError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int) : ViewCommand<IIpoeEditorScreen>("showPingCheckMaxFailsError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showPingCheckMaxFailsError(resId) }
    }

    override fun showPingCheckIpError(resId: Int) {
        val command = ShowPingCheckIpErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPingCheckIpError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckIpErrorCommand(val resId: Int) : ViewCommand<IIpoeEditorScreen>("showPingCheckIpError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showPingCheckIpError(resId) }
    }

    override fun showPingCheckPortError(resId: Int) {
        val command = ShowPingCheckPortErrorCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPingCheckPortError(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPingCheckPortErrorCommand(val resId: Int) : ViewCommand<IIpoeEditorScreen>("showPingCheckPortError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showPingCheckPortError(resId) }
    }

    /**
     * Errors and clearErrors are separate one-shot commands. A view that attaches later receives
     * only the commands still queued, in the order they were called, so a queued error followed by
     * a queued clear replays as shown and then cleared.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.clearErrors()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearErrorsCommand : ViewCommand<IIpoeEditorScreen>("clearErrors", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.clearErrors() }
    }

    /**
     * If close is called while no view is attached, the command waits in the queue. The next view
     * to attach is closed as soon as it arrives.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<IIpoeEditorScreen>("close", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.close() }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IIpoeEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showError(message) }
    }

    /**
     * Each showError overload has its own command class, chosen by argument type. The String, Int,
     * no-argument and Throwable versions are therefore queued and replayed separately, even though
     * all four use the tag showError.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the Int that was passed to the Int overload, so apply calls showError(Int)
     * and not the String version.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IIpoeEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showError(resourceId) }
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command : ViewCommand<IIpoeEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showError() }
    }

    override fun showError(th: Throwable) {
        val command = ShowError3Command(th)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(th)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * While no view is attached, the queued command keeps this Throwable reachable until replay
     * removes it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IIpoeEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showError(error) }
    }

    /**
     * Toasts built from a resource id and toasts built from text use different command classes,
     * chosen by argument type (Int or String). Each is one-shot.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IIpoeEditorScreen>("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showToast(resId) }
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(msg)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IIpoeEditorScreen>("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showToast(msg) }
    }

    /**
     * Unlike showLoading, this call is one-shot. A view that attaches after it has already run
     * gets no loading state from it.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoadingAnyway()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IIpoeEditorScreen>("showLoadingAnyway", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showLoadingAnyway() }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IIpoeEditorScreen>("showTitle", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showTitle(title) }
    }

    /**
     * AddToEndSingleStrategy does nothing in afterApply, so the command stays in the queue. Every
     * view that attaches later is shown loading again, until a newer showLoading takes its place.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier ShowLoadingCommand before appending this one, so
     * at most one stays queued. HideLoadingCommand is a different class and is not removed. For
     * example, after showLoading, hideLoading, showLoading the queue holds hideLoading and then
     * showLoading, so a view that attaches ends up showing the loader.
     */
    inner class ShowLoadingCommand : ViewCommand<IIpoeEditorScreen>("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.showLoading() }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * In the same way, at most one HideLoadingCommand stays queued. Its position relative to
     * ShowLoadingCommand decides the state a new view ends in. For example, showLoading followed
     * by hideLoading replays as loader shown and then hidden.
     */
    inner class HideLoadingCommand : ViewCommand<IIpoeEditorScreen>("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.hideLoading() }
    }

    /**
     * The loop logs the event once per attached view, so with two attached views one call logs it
     * twice.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both logEvent overloads share the tag "logEvent" under OneExecutionStateStrategy. Each
     * event is logged once per call and not again when a view attaches.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IIpoeEditorScreen>("logEvent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.logEvent(event) }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, param: Int) {
        val command = LogEvent1Command(event, param)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event, param)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same tag as LogEventCommand. Each is one-shot, so none replaces another in the queue. The Int
     * travels as value.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IIpoeEditorScreen>("logEvent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.logEvent(event, value) }
    }

    /**
     * A URL requested while no view is attached is opened by the first view to attach, which may
     * be well after the call was made.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.openUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IIpoeEditorScreen>("openUrl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.openUrl(url) }
    }

    override fun copyToClipboard(label: String, data: String) {
        val command = CopyToClipboardCommand(label, data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both copyToClipboard overloads share the tag "copyToClipboard" under OneExecutionStateStrategy.
     * Each copy runs once per call and is not applied again to a view that attaches later.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IIpoeEditorScreen>("copyToClipboard", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.copyToClipboard(label, copiedText) }
    }

    /**
     * The Int named showToast is stored as toastMessageId. apply passes it as the third argument,
     * which selects the three-argument overload.
     */
    override fun copyToClipboard(label: String, data: String, showToast: Int) {
        val command = CopyToClipboard1Command(label, data, showToast)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, data, showToast)
        }
        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IIpoeEditorScreen>("copyToClipboard", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.copyToClipboard(label, copiedText, toastMessageId) }
    }

    /**
     * The vararg arrives as an array. The command keeps that array, and apply spreads it back, so
     * each view receives the intents in the order they were given.
     */
    override fun startActivities(vararg intent: Intent) {
        val command = StartActivitiesCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            // The spread operator is required because startActivities takes a vararg. Passing the
            // array without it would not compile.
            view.startActivities(*intent)
        }
        mViewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<out Intent>) : ViewCommand<IIpoeEditorScreen>("startActivities", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.startActivities(*intents) }
    }

    /**
     * startActivity and startActivities use different command classes and tags. A single launch
     * and a multiple launch are kept apart in the queue and replay in call order.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivity(intent)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the Intent until apply runs. If no view is attached, it waits for the next
     * view to attach and then runs once.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IIpoeEditorScreen>("startActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: IIpoeEditorScreen) { view.startActivity(intent) }
    }

}
