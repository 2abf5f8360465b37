/*
 * Implements IStatisticScreen as a Moxy view state that sits between the presenter and the
 * attached views. Every method builds a command that holds its arguments and passes it to
 * mViewCommands.beforeApply so that the command's strategy can update the queue. It then calls the
 * same method on each attached view and finally calls afterApply. Each inner command class pairs
 * one method with a tag and a strategy, and its apply replays the call on one view. The strategies
 * decide what a newly attached view receives: AddToEndSingle commands describe lasting screen
 * content, and OneExecution commands are single actions.
 */
package com.beldebex.knext.ui.stat

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.github.mikephil.charting.data.PieData
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData

/**
 * View state that forwards each call to the attached views and keeps it as a command
 * so it can be replayed to views attached later.
 */
class `IStatisticScreen$$State` : MvpViewState<IStatisticScreen>(), IStatisticScreen {
    /**
     * Every method below follows this pattern. beforeApply runs first, so the queue records the
     * call even when no view is attached. The return inside apply leaves the whole method, so
     * afterApply is skipped when there are no views. A OneExecution command then stays queued and
     * is delivered when a view attaches instead of being lost. When views are present, afterApply
     * lets OneExecution drop the command once it is delivered, while AddToEndSingle keeps it for
     * later replays.
     */
    override fun setMonthBeginning(monthBeginning: String) {
        SetMonthBeginningCommand(monthBeginning).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setMonthBeginning(monthBeginning)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command keeps the list reference it was given and makes no copy. Changes made to that
     * list after this call therefore also reach any later replay.
     */
    override fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period) {
        SetTrafficChartsDataCommand(data, period).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setTrafficChartsData(data, period)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The three provider lambdas are stored in the queued command and live as long as it does,
     * together with anything they capture. A newer call of the same kind replaces this one in the
     * queue.
     */
    override fun setRxDevicesPieData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int) {
        SetRxDevicesPieDataCommand(rxData, percentProv, trafficProv, nameProv, rotateCoeff).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setRxDevicesPieData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This follows the same flow as setRxDevicesPieData. Its command type is separate, so it
     * replaces only an earlier top-ten call and leaves the other pie commands queued.
     */
    override fun setRxTopTenDevicesData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int) {
        SetRxTopTenDevicesDataCommand(rxData, percentProv, trafficProv, nameProv, rotateCoeff).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setRxTopTenDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun setRxTopTenFpDevicesData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int) {
        SetRxTopTenFpDevicesDataCommand(rxData, percentProv, trafficProv, nameProv, rotateCoeff).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setRxTopTenFpDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Visibility is queued apart from the data it shows or hides, so a replay restores both. For
     * example, setRxTopTenFpDevicesData followed by setRxTopTenFpDevicesDataVisibility(false)
     * reattaches with the data set and the section hidden.
     */
    override fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        SetRxTopTenFpDevicesDataVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setRxTopTenFpDevicesDataVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The Cd flag is held in its own command, so it is kept independently of the Rx flag above.
     */
    override fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        SetCdTopTenFpDevicesDataVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.setCdTopTenFpDevicesDataVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command is OneExecution, so once it reaches the attached views it is removed and a
     * recreated view does not show the dialog again. With no view attached, it waits in the queue
     * until one attaches.
     */
    override fun showSelectMonthBeginningDialog(items: List<String>, selected: Int) {
        ShowSelectMonthBeginningDialogCommand(items, selected).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showSelectMonthBeginningDialog(items, selected)
            }
            mViewCommands.afterApply(this)
        }
    }
    /**
     * close and every error, toast, title, analytics, URL, clipboard and activity method below are
     * one-shot. Each runs once on the views present, or once on the next view to attach if none is
     * present.
     */
    override fun close() {
        CloseCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.close()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads use separate command classes that share the "showError" tag.
     * Each queued error is delivered on its own.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showError(message)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showError(resourceId)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showError()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showToast(resId)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The String toast and the resource-id toast are separate commands under one "showToast" tag.
     */
    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showToast(msg)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showLoading, this is one-shot, so it is not replayed to a view that attaches after it
     * has been delivered.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showLoadingAnyway()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showTitle(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading are both AddToEndSingle, so only the latest of each stays
     * queued, in call order. For example, showLoading, hideLoading, showLoading leaves hideLoading
     * then showLoading in the queue, so a reattached view ends in the loading state.
     */
    override fun showLoading() {
        ShowLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.showLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.hideLoading()
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The overload with a value uses LogEvent1Command. Both are one-shot, so a logged event is not
     * sent again when a view reattaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        LogEventCommand(event).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.logEvent(event)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.logEvent(event, value)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.openUrl(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command holds the intents array by reference until the array is delivered.
     */
    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.startActivities(intents)
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach {
                it.startActivity(intent)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Each command below is a replay unit. The string is the tag passed to ViewCommand, and the
     * class is the strategy that beforeApply and afterApply consult. apply repeats the original
     * call on one view.
     */
    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IStatisticScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.startActivity(intent)
        }
    }

    inner class StartActivitiesCommand(
        val intents: Array<Intent>
    ) : ViewCommand<IStatisticScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.startActivities(intents)
        }
    }

    /**
     * This command shares the "copyToClipboard" tag with CopyToClipboardCommand. The class, not
     * the tag, decides which overload apply calls.
     */
    inner class CopyToClipboard1Command(
        val label: String, val copiedText: String, val toastMessageId: Int
    ) : ViewCommand<IStatisticScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    inner class CopyToClipboardCommand(
        val label: String, val copiedText: String
    ) : ViewCommand<IStatisticScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IStatisticScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.openUrl(url)
        }
    }

    inner class LogEvent1Command(
        val event: AnalyticsHelper.EVENT, val value: Int
    ) : ViewCommand<IStatisticScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class LogEventCommand(
        val event: AnalyticsHelper.EVENT
    ) : ViewCommand<IStatisticScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * This must stay AddToEndSingle alongside ShowLoadingCommand. If hideLoading were
     * OneExecution, it would be dropped after delivery, and a queued showLoading would then leave
     * a reattached view in the loading state.
     */
    inner class HideLoadingCommand : ViewCommand<IStatisticScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<IStatisticScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showLoading()
        }
    }

    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IStatisticScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showTitle(title)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IStatisticScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IStatisticScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IStatisticScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showError(error)
        }
    }

    /**
     * This is the no-argument error command. Like the other showError variants, it is dropped
     * after delivery.
     */
    inner class ShowError2Command : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showError()
        }
    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showError(message)
        }
    }

    inner class CloseCommand : ViewCommand<IStatisticScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.close()
        }
    }
    /**
     * Its strategy matches the OneExecution annotation on the interface method. If one is changed
     * and the other is not, replay no longer follows what the interface declares.
     */
    inner class ShowSelectMonthBeginningDialogCommand(
        val items: List<String>,
        val selected: Int
    ) : ViewCommand<IStatisticScreen>("showSelectMonthBeginningDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.showSelectMonthBeginningDialog(items, selected)
        }
    }
    /**
     * Only the newest flag per section is kept. For example,
     * setCdTopTenFpDevicesDataVisibility(true) followed by (false) leaves only false queued.
     */
    inner class SetCdTopTenFpDevicesDataVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<IStatisticScreen>("setCdTopTenFpDevicesDataVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setCdTopTenFpDevicesDataVisibility(isVisible)
        }
    }
    inner class SetRxTopTenFpDevicesDataVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<IStatisticScreen>("setRxTopTenFpDevicesDataVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setRxTopTenFpDevicesDataVisibility(isVisible)
        }
    }
    /**
     * The three pie-data commands have the same constructor shape but different classes and tags.
     * Each chart section therefore keeps its own latest data in the queue.
     */
    inner class SetRxTopTenFpDevicesDataCommand(
        val rxData: PieData,
        val percentProv: (Int) -> String,
        val trafficProv: (Int) -> String,
        val nameProv: (Int) -> String,
        val rotateCoeff: Int
    ) : ViewCommand<IStatisticScreen>("setRxTopTenFpDevicesData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setRxTopTenFpDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }
    }
    inner class SetRxTopTenDevicesDataCommand(
            val rxData: PieData,
            val percentProv: (Int) -> String,
            val trafficProv: (Int) -> String,
            val nameProv: (Int) -> String,
            val rotateCoeff: Int
            ) : ViewCommand<IStatisticScreen>("setRxTopTenDevicesData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setRxTopTenDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }
    }
    inner class SetRxDevicesPieDataCommand(
        val rxData: PieData,
        val percentProv: (Int) -> String,
        val trafficProv: (Int) -> String,
        val nameProv: (Int) -> String,
        val rotateCoeff: Int
    ) : ViewCommand<IStatisticScreen>("setRxDevicesPieData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setRxDevicesPieData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }
    }
    /**
     * The command holds period alongside data, so a replay redraws with the same period as the
     * original call.
     */
    inner class SetTrafficChartsDataCommand(
            val data: List<RxTxData>,
            val period: StatisticManager.Companion.Period
    ) : ViewCommand<IStatisticScreen>("setTrafficChartsData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setTrafficChartsData(data, period)
        }
    }
    /**
     * A reattached view receives the latest month-beginning text. Earlier values are discarded
     * from the queue.
     */
    inner class SetMonthBeginningCommand(
            val monthBeginning: String
    ) : ViewCommand<IStatisticScreen>("setMonthBeginning", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IStatisticScreen) {
            screen.setMonthBeginning(monthBeginning)
        }
    }
}
