/*
 * Records every call the presenter makes on IPortForwardingScreen as a Moxy ViewCommand, so that a
 * view attaching later can be brought up to date. Each override wraps its arguments in an inner
 * command class and hands it to mViewCommands.beforeApply, where the command's strategy queues it.
 * It then calls the same method directly on every attached view and finally calls afterApply, so
 * the strategy can drop or keep the command. A command's apply is what runs when queued commands
 * are replayed to a newly attached view. All but three commands are one-shot; showLoading,
 * hideLoading and the two-argument copyToClipboard use AddToEndSingleStrategy and stay queued.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel

import java.util.ArrayList

// Moxy locates the view state by this exact class name
class `IPortForwardingScreen$$State`: MvpViewState<IPortForwardingScreen>(), IPortForwardingScreen {
    /**
     * Holds the list reference passed to showStatic rather than a copy, so any change made to that
     * list after the call is what a later replay shows.
     */
    inner class ShowStaticCommand(val list: ArrayList<IPortForwardingModel>): ViewCommand<IPortForwardingScreen>("showStatic", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showStatic(list)
        }
    }
    /**
     * Here is the shared pattern traced. With no view attached, beforeApply queues the command,
     * the early return skips afterApply, and the list is shown once when a view attaches. With a
     * view attached, the list is shown at once and afterApply removes the command from the queue.
     */
    override fun showStatic(list: ArrayList<IPortForwardingModel>){
        val command = ShowStaticCommand(list)
        // This has to run before the attached-view check, so the command is recorded even when no
        // view can receive it now.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. That is what leaves a one-shot command in the queue
        // until the next view attaches.
        if (mViews == null || mViews.isEmpty()){return}
        // Views are called directly instead of through command.apply; both routes reach the same
        // screen method with the same arguments.
        for (screen in mViews) {screen.showStatic(list)}
        // For OneExecutionStateStrategy this removes the command, so the view that just received
        // it does not get it again when it reattaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as showStatic but for the UPnP list, with its own command class and
     * the "showUpnp" tag.
     */
    inner class ShowUpnpCommand(val list: ArrayList<IPortForwardingModel>): ViewCommand<IPortForwardingScreen>("showUpnp", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showUpnp(list)
        }
    }
    override fun showUpnp(list: ArrayList<IPortForwardingModel>){
        val command = ShowUpnpCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showUpnp(list)}
        mViewCommands.afterApply(command)
    }

    inner class SetUpnpVisibilityCommand(val visible: Boolean): ViewCommand<IPortForwardingScreen>("setUpnpVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.setUpnpVisibility(visible)
        }
    }
    /**
     * Several calls made while no view is attached are all queued and replayed in order. For
     * example, false then true leads the view to get false and then true, so the last value wins.
     */
    override fun setUpnpVisibility(visible: Boolean){
        val command = SetUpnpVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.setUpnpVisibility(visible)}
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but a fresh instance is made on every call, so two calls while detached
     * lead to two showClearAllRulesAlert calls on attach.
     */
    inner class ShowClearAllRulesAlertCommand: ViewCommand<IPortForwardingScreen>("showClearAllRulesAlert", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showClearAllRulesAlert()
        }
    }
    override fun showClearAllRulesAlert(){
        val command = ShowClearAllRulesAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showClearAllRulesAlert()}
        mViewCommands.afterApply(command)
    }

    inner class CreateCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList): ViewCommand<IPortForwardingScreen>("create", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.create(deviceModel, interfacesList)
        }
    }
    /**
     * Passes the device and interface list straight through; the command holds those same
     * references for a later replay.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList){
        val command = CreateCommand(deviceModel, interfacesList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.create(deviceModel, interfacesList)}
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the rule to edit along with the device and interfaces, and all three are passed to
     * the view unchanged.
     */
    inner class EditCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList, val rule: IpStaticModel): ViewCommand<IPortForwardingScreen>("edit", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.edit(deviceModel, interfacesList, rule)
        }
    }
    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpStaticModel){
        val command = EditCommand(deviceModel, interfacesList, rule)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.edit(deviceModel, interfacesList, rule)}
        mViewCommands.afterApply(command)
    }

    inner class CloseCommand: ViewCommand<IPortForwardingScreen>( "close", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.close()
        }
    }
    /**
     * close and the members after it are not declared in IPortForwardingScreen's own body but come
     * from IScreen above it; they are forwarded the same way.
     */
    override fun close(){
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.close()}
        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads gets its own command class, ShowError to ShowError3,
     * all tagged "showError"; the numeric suffix only keeps the class names apart.
     */
    inner class ShowErrorCommand(val message: String): ViewCommand<IPortForwardingScreen>( "showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(message)
        }
    }
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showError(message)}
        mViewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int): ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(resourceId)
        }
    }
    /**
     * Takes a resource id instead of text, and the Int is stored and passed on unchanged.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews){screen.showError(resourceId)}
        mViewCommands.afterApply(command)
    }

    inner class ShowError2Command: ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError()
        }
    }
    /**
     * This no-argument overload is one-shot, like the other showError variants.
     */
    override fun showError(){
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showError()}
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Throwable object itself, so a replay hands the view the same exception instance.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<IPortForwardingScreen>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showError(error)
        }
    }
    override fun showError(error: Throwable){
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showError(error)}
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int): ViewCommand<IPortForwardingScreen>( "showToast", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showToast(resId)
        }
    }
    /**
     * showToast has a resource-id overload and a string overload, split into ShowToastCommand and
     * ShowToast1Command under the one "showToast" tag.
     */
    override fun showToast(resId: Int){
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showToast(resId)}
        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String): ViewCommand<IPortForwardingScreen>( "showToast", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showToast(msg)}
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand: ViewCommand<IPortForwardingScreen>( "showLoadingAnyway", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showLoadingAnyway()
        }
    }
    /**
     * Unlike showLoading below, this is one-shot, so it is not kept for views that attach after it
     * has been delivered.
     */
    override fun showLoadingAnyway(){
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showLoadingAnyway()}
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String): ViewCommand<IPortForwardingScreen>("showTitle", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showTitle(title)
        }
    }
    /**
     * A title delivered to an attached view is not queued for later views, because the command is
     * one-shot.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showTitle(title)}
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest ShowLoadingCommand in the queue and leaves it
     * there after delivery, so a reattached view sees the loading state again.
     */
    inner class ShowLoadingCommand: ViewCommand<IPortForwardingScreen>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.showLoading()
        }
    }
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.showLoading()}
        mViewCommands.afterApply(command)
    }

    /**
     * Its command class differs from ShowLoadingCommand, so both can sit in the queue. After
     * showLoading then hideLoading, the replay shows and then hides. A further showLoading drops
     * the old ShowLoadingCommand and appends the new one after HideLoadingCommand, so the replay
     * ends with loading shown.
     */
    inner class HideLoadingCommand: ViewCommand<IPortForwardingScreen>( "hideLoading", AddToEndSingleStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.hideLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.hideLoading()}
        mViewCommands.afterApply(command)
    }

    /**
     * Logging is one-shot, so a view that attaches later does not run that logEvent again.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<IPortForwardingScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.logEvent(event)
        }
    }
    /**
     * Logs at once through each attached view; if none is attached, the event is queued and logged
     * on the next attach.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT){
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews){screen.logEvent(event)}
        mViewCommands.afterApply(command)
    }

    /**
     * The two logEvent overloads are separate command classes; both are one-shot.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<IPortForwardingScreen>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.logEvent(event, value)
        }
    }
    /**
     * The extra Int value travels with the event to each view unchanged.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int){
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.logEvent(event, value)}
        mViewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<IPortForwardingScreen>("openUrl", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.openUrl(url)
        }
    }
    /**
     * One-shot, so the URL is opened once, either now by the attached views or on the next attach
     * if none is present.
     */
    override fun openUrl(url: String){
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.openUrl(url)}
        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so every view that attaches later runs this copy again. A newer
     * call replaces the older one because both use the same command class.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IPortForwardingScreen>("copyToClipboard", AddToEndSingleStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String){
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.copyToClipboard(label, copiedText)}
        mViewCommands.afterApply(command)
    }

    /**
     * The overload with a toast message is kept apart from the plain copy, so each follows its own
     * strategy.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IPortForwardingScreen>("copyToClipboard", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int){
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.copyToClipboard(label, copiedText, toastMessageId)}
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Intent array as given rather than a copy, so later changes to that array reach a
     * replay.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IPortForwardingScreen>("startActivities", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.startActivities(intents)
        }
    }
    override fun startActivities(intents: Array<Intent>){
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.startActivities(intents)}
        mViewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent): ViewCommand<IPortForwardingScreen>("startActivity", OneExecutionStateStrategy::class.java){
        override fun apply(screen: IPortForwardingScreen) {
            screen.startActivity(intent)
        }
    }
    /**
     * Works like startActivities but for a single Intent, delivered to each attached view or, if
     * none is attached, to the next one to attach.
     */
    override fun startActivity(intent: Intent){
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()){return}
        for (screen in mViews) {screen.startActivity(intent)}
        mViewCommands.afterApply(command)
    }
}
