/*
 * Queues and forwards every IStatisticScreen call for Moxy. Each override wraps its arguments in
 * an inner ViewCommand and hands it to viewCommands.beforeApply, so the command's strategy can
 * update the replay queue. It then calls the same method on each attached view and finishes with
 * afterApply. With no view attached the method returns right after beforeApply, and the queued
 * command is applied to the next view that attaches. The strategy named in each command decides
 * its fate: AddToEndSingle keeps only the newest command of its class, OneExecution is removed
 * after one delivery, and Skip is never queued.
 */
package com.beldebex.knext.ui.refactored.stat

import android.content.Intent
import com.github.mikephil.charting.data.PieData
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records every view call as a command and replays it to the attached views
class `IStatisticScreen$$State` : MvpViewState<IStatisticScreen>(), IStatisticScreen {


    /**
     * Every override below follows this same fixed order. beforeApply runs first so the queue
     * already reflects the call before any view sees it. afterApply runs last because, for
     * one-shot strategies, that is where a delivered command leaves the queue.
     */
    override fun showLoading()
    {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. A OneExecution command therefore stays queued and
        // is shown once to the next view, while an AddToEndSingle command stays as the current
        // state to restore.
        if (hasNotView()) { return }

        // Every attached view receives the same call, yet the command is queued only once; with
        // two views attached, both show loading from one queued command.
        for(screen in views)
        {
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The AddToEndSingle strategy evicts any older ShowLoadingCommand, so replay applies at most
     * one. HideLoadingCommand is a different class and is not evicted. For example, calling show,
     * hide, then show again leaves the queue as hide followed by show, so a reattached view ends
     * up loading.
     */
    inner class ShowLoadingCommand : ViewCommand<IStatisticScreen>("showLoading", AddToEndSingleStrategy::class.java)
    {
        /**
         * Replay calls apply on a newly attached view, repeating the original call with the
         * arguments captured in this command.
         */
        override fun apply(screen : IStatisticScreen)
        {
            screen.showLoading()
        }
    }

    override fun openUrl(url : String)
    {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is OneExecution: a URL requested while no view is attached opens once when a
     * view attaches, and a later reattach does not open it again.
     */
    inner class OpenUrlCommand(val url : String) : ViewCommand<IStatisticScreen>("openUrl", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.openUrl(url)
        }
    }

    override fun logEvent(event : AppAnalytics.EVENT)
    {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Skip strategy never queues this command. An event logged while no view is attached is
     * lost, and replay never logs it a second time.
     */
    inner class LogEventCommand(val event : AppAnalytics.EVENT) : ViewCommand<IStatisticScreen>("logEvent", SkipStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event : AppAnalytics.EVENT, value : Int)
    {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command uses the same "logEvent" name as LogEventCommand but is a separate class for
     * the overload carrying value. It is also skipped, so only views attached at call time receive
     * it.
     */
    inner class LogEvent1Command(val event : AppAnalytics.EVENT, val value : Int) : ViewCommand<IStatisticScreen>("logEvent", SkipStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.logEvent(event, value)
        }
    }

    override fun hideLoading()
    {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is AddToEndSingle and is paired with ShowLoadingCommand, as traced above. Only
     * the newest hide is kept, and its position relative to the newest show decides the replayed
     * loading state.
     */
    inner class HideLoadingCommand : ViewCommand<IStatisticScreen>("hideLoading", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.hideLoading()
        }
    }

    override fun showLoadingAnyway()
    {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is OneExecution. After one delivery it is dropped, so a
     * view that reattaches later does not get this loader back from replay.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IStatisticScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showLoadingAnyway()
        }
    }

    override fun showTitle(title : String)
    {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest title replaces any earlier queued ShowTitleCommand, so a reattached view is
     * restored with the last title only.
     */
    inner class ShowTitleCommand(val title : String) : ViewCommand<IStatisticScreen>("showTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showTitle(title)
        }
    }

    override fun showInfoDialog(title : String, info : String)
    {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog is one-shot: if it is requested while detached, it appears once on the next
     * attached view and is not shown again on a later reattach.
     */
    inner class ShowInfoDialogCommand(val title : String, val info : String) : ViewCommand<IStatisticScreen>("showInfoDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showError(message : String)
    {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the "showError" name but are distinct classes, all
     * OneExecution. Two showError(message) calls made while detached are both queued and shown in
     * order on attach, then removed.
     */
    inner class ShowErrorCommand(val message : String) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showError(message)
        }
    }

    override fun showError()
    {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the no-argument overload; its class suffix is 2 although it has no payload, so
     * suffixes do not follow argument count.
     */
    inner class ShowError2Command : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showError()
        }
    }

    override fun showError(resourceId : Int)
    {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the resource id as given; the view resolves it when the command is
     * applied.
     */
    inner class ShowError1Command(val resourceId : Int) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showError(resourceId)
        }
    }

    override fun showError(error : Throwable)
    {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is held by this command until it is delivered and removed, or until the state
     * is discarded.
     */
    inner class ShowError3Command(val error : Throwable) : ViewCommand<IStatisticScreen>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showError(error)
        }
    }

    override fun showToast(resId : Int)
    {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot: a toast for resId requested while detached is shown once on attach and
     * never replayed after that.
     */
    inner class ShowToastCommand(val resId : Int) : ViewCommand<IStatisticScreen>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showToast(resId)
        }
    }

    override fun showToast(msg : String)
    {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload is a separate class under the same "showToast" name, so toasts queued
     * with an id and with text do not evict each other.
     */
    inner class ShowToast1Command(val msg : String) : ViewCommand<IStatisticScreen>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showToast(msg)
        }
    }

    override fun showSnackBar(msg : String)
    {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is OneExecution, so a snack bar requested while no view is attached is shown
     * once when a view attaches.
     */
    inner class ShowSnackBarCommand(val msg : String) : ViewCommand<IStatisticScreen>("showSnackBar", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showSnackBar(msg)
        }
    }

    override fun copyToClipboard(label : String, copiedText : String)
    {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A copy requested while detached is performed once, by the first view to attach.
     */
    inner class CopyToClipboardCommand(val label : String, val copiedText : String) : ViewCommand<IStatisticScreen>("copyToClipboard", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label : String, copiedText : String, toastMessageId : Int)
    {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload also passes a toast message id for the view's confirmation. It is a distinct
     * class from CopyToClipboardCommand, so both overloads can wait in the queue at once.
     */
    inner class CopyToClipboard1Command(val label : String, val copiedText : String, val toastMessageId : Int) : ViewCommand<IStatisticScreen>("copyToClipboard", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun close()
    {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Being OneExecution, a close requested while detached closes the next attached view once and
     * is then gone, so it does not close every later view.
     */
    inner class CloseCommand : ViewCommand<IStatisticScreen>("close", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.close()
        }
    }

    override fun startActivities(intents : Array<Intent>)
    {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The intents are kept until delivery and then launched once by the receiving view; they are
     * never relaunched on reattach.
     */
    inner class StartActivitiesCommand(val intents : Array<Intent>) : ViewCommand<IStatisticScreen>("startActivities", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.startActivities(intents)
        }
    }

    override fun startActivity(intent : Intent)
    {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command follows the same one-shot rule as StartActivitiesCommand, but as its own class,
     * so the two can both be queued.
     */
    inner class StartActivityCommand(val intent : Intent) : ViewCommand<IStatisticScreen>("startActivity", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.startActivity(intent)
        }
    }

    override fun setStatusBarColor(resId : Int)
    {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest status bar colour is kept, and a reattached view is recoloured with it.
     */
    inner class SetStatusBarColorCommand(val resId : Int) : ViewCommand<IStatisticScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setStatusBarColor(resId)
        }
    }

    /**
     * Each call replaces the queued month-start text, so a reattached view shows the last value
     * passed here.
     */
    override fun setMonthBeginning(str: String) {
        val command = SetMonthBeginningCommand(str)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setMonthBeginning(str)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest SetMonthBeginningCommand is kept, because a new one evicts the older one
     * under AddToEndSingle.
     */
    inner class SetMonthBeginningCommand(val str: String) : ViewCommand<IStatisticScreen>("setMonthBeginning", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setMonthBeginning(str)
        }
    }

    /**
     * Calling this twice while detached, first with a list for one period and then with another,
     * leaves only the second pair queued. Replay then draws the charts once with that newest pair.
     */
    override fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period) {
        val command = SetTrafficChartsDataCommand(data, period)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setTrafficChartsData(data, period)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list and the period together, so replay cannot pair data with a
     * different period.
     */
    inner class SetTrafficChartsDataCommand(val data: List<RxTxData>, val period: StatisticManager.Companion.Period) : ViewCommand<IStatisticScreen>("setTrafficChartsData", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setTrafficChartsData(data, period)
        }
    }

    /**
     * The providers are forwarded unevaluated along with the pie data and the rotateCoeff value.
     */
    override fun setRxTopTenDevicesData(rxData: PieData, percentProv: (devicePosition: Int) -> String, trafficProv: (devicePosition: Int) -> String, nameProv: (devicePosition: Int) -> String, rotateCoeff: Int) {
        val command = SetRxTopTenDevicesDataCommand(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setRxTopTenDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command stores the PieData and the three provider lambdas as passed, and replay hands
     * these same instances to the new view. nameProv is declared as (kotlin.Int) -> String, which
     * is the same function type as the interface's named-parameter form.
     */
    inner class SetRxTopTenDevicesDataCommand(val rxData: PieData, val percentProv: (devicePosition: Int) -> String, val trafficProv: (devicePosition: Int) -> String, val nameProv: (kotlin.Int) -> String, val rotateCoeff: Int) : ViewCommand<IStatisticScreen>("setRxTopTenDevicesData", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setRxTopTenDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }
    }

    override fun setRxTopTenFpDevicesData(rxData: PieData, percentProv: (devicePosition: Int) -> String, trafficProv: (devicePosition: Int) -> String, nameProv: (devicePosition: Int) -> String, rotateCoeff: Int) {
        val command = SetRxTopTenFpDevicesDataCommand(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setRxTopTenFpDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a separate class from SetRxTopTenDevicesDataCommand, so under AddToEndSingle the two
     * pie datasets each keep their own newest entry instead of evicting each other.
     */
    inner class SetRxTopTenFpDevicesDataCommand(val rxData: PieData, val percentProv: (devicePosition: Int) -> String, val trafficProv: (devicePosition: Int) -> String, val nameProv: (kotlin.Int) -> String, val rotateCoeff: Int) : ViewCommand<IStatisticScreen>("setRxTopTenFpDevicesData", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setRxTopTenFpDevicesData(rxData, percentProv, trafficProv, nameProv, rotateCoeff)
        }
    }

    override fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        val command = SetRxTopTenFpDevicesDataVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setRxTopTenFpDevicesDataVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest visibility flag for this section is restored on reattach. It does not evict the
     * Cd toggle, because that is a different class.
     */
    inner class SetRxTopTenFpDevicesDataVisibilityCommand(val isVisible: Boolean) : ViewCommand<IStatisticScreen>("setRxTopTenFpDevicesDataVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setRxTopTenFpDevicesDataVisibility(isVisible)
        }
    }

    override fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        val command = SetCdTopTenFpDevicesDataVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.setCdTopTenFpDevicesDataVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command holds its own newest flag, independent of
     * SetRxTopTenFpDevicesDataVisibilityCommand, and both are replayed to a new view.
     */
    inner class SetCdTopTenFpDevicesDataVisibilityCommand(val isVisible: Boolean) : ViewCommand<IStatisticScreen>("setCdTopTenFpDevicesDataVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.setCdTopTenFpDevicesDataVisibility(isVisible)
        }
    }

    override fun showSelectMonthBeginningDialog(items: List<String>, selected: Int) {
        val command = ShowSelectMonthBeginningDialogCommand(items, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showSelectMonthBeginningDialog(items, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The picker is one-shot: the items and the selected index are delivered once and not reopened
     * on reattach.
     */
    inner class ShowSelectMonthBeginningDialogCommand(val items: List<String>, val selected: Int) : ViewCommand<IStatisticScreen>("showSelectMonthBeginningDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showSelectMonthBeginningDialog(items, selected)
        }
    }

    override fun hideCdTopLoader() {
        val command = HideCdTopLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.hideCdTopLoader()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The hide*Loader commands and ShowDataLoadersCommand are all OneExecution and are queued in
     * call order. If showDataLoaders and then hideCdTopLoader are called while detached, an
     * attaching view receives them in that order, then both are removed.
     */
    inner class HideCdTopLoaderCommand : ViewCommand<IStatisticScreen>("hideCdTopLoader", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.hideCdTopLoader()
        }
    }

    override fun hideFpTopLoader() {
        val command = HideFpTopLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.hideFpTopLoader()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is removed after its first delivery, so a view attaching afterwards does not
     * receive it from replay.
     */
    inner class HideFpTopLoaderCommand : ViewCommand<IStatisticScreen>("hideFpTopLoader", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.hideFpTopLoader()
        }
    }

    override fun hideTrafficLoader() {
        val command = HideTrafficLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.hideTrafficLoader()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Once applied, this command is removed, so it does not reach a view that attaches later.
     */
    inner class HideTrafficLoaderCommand : ViewCommand<IStatisticScreen>("hideTrafficLoader", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.hideTrafficLoader()
        }
    }

    /**
     * Other one-shot loader commands queued while detached are not evicted by this call; all of
     * them replay in the order they were called.
     */
    override fun showDataLoaders() {
        val command = ShowDataLoadersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for(screen in views)
        {
            screen.showDataLoaders()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is dropped after one delivery, so which loaders a reattached view shows depends
     * on what replay applies, not on this command.
     */
    inner class ShowDataLoadersCommand : ViewCommand<IStatisticScreen>("showDataLoaders", OneExecutionStateStrategy::class.java)
    {
        override fun apply(screen : IStatisticScreen)
        {
            screen.showDataLoaders()
        }
    }
}
