/*
 * Buffers and forwards every call on the routing screen so that the presenter can talk to zero,
 * one or several attached views, and a view that attaches later can catch up. Each override wraps
 * its arguments in a matching inner ViewCommand and hands it to the inherited mViewCommands queue
 * through beforeApply. It then calls the same method on every view in mViews and finishes with
 * afterApply. Each command's strategy, one-shot or add-to-end-single, decides what the queue keeps
 * for replay. On replay the queue calls the command's apply, which repeats the original call on
 * the new view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel

import java.util.ArrayList

/**
 * Implements IRoutingScreen itself, so a presenter can hold this object as its view. All of its
 * state lives in the inherited mViews and mViewCommands, and no override touches anything else.
 */
open class `IRoutingScreen$$State`: MvpViewState<IRoutingScreen>(), IRoutingScreen{
    /**
     * Holds the list exactly as passed, not a copy, so a replayed command shows the list's
     * contents at replay time. The tag showStatic and OneExecutionStateStrategy match the
     * annotation on IRoutingScreen.showStatic.
     */
    inner class ShowStaticCommand(val list: ArrayList<IRoutingModel>) : ViewCommand<IRoutingScreen>("showStatic", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showStatic(list)
        }
    }

    override fun showStatic(list: ArrayList<IRoutingModel>) {
        var viewCommand = ShowStaticCommand(list)
        // Must come before the view check, because this is what puts the command into the queue,
        // so a call made while no view is attached is not lost.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, the method returns before afterApply, which leaves the one-shot
        // command waiting in the queue. Example: the presenter calls showStatic(list) during a
        // configuration change while mViews is empty; the command stays queued and is applied once
        // when the recreated view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showStatic(list)
        }

        // For a one-shot command, this removes it from the queue once every attached view has run
        // it, so a later attach does not replay it. Moving it above the early return would drop
        // calls made with no view attached.
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Same one-shot pattern as ShowStaticCommand, for the IPv4 list.
     */
    inner class ShowIpv4Command(val list: ArrayList<IRoutingModel>) : ViewCommand<IRoutingScreen>("showIpv4", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showIpv4(list)
        }
    }

    override fun showIpv4(list: ArrayList<IRoutingModel>) {
        var viewCommand = ShowIpv4Command(list)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showIpv4(list)
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Same one-shot pattern again, for the IPv6 list.
     */
    inner class ShowIpv6Command(val list: ArrayList<IRoutingModel>) : ViewCommand<IRoutingScreen>("showIpv6", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showIpv6(list)
        }
    }

    override fun showIpv6(list: ArrayList<IRoutingModel>) {
        var viewCommand = ShowIpv6Command(list)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showIpv6(list)
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * One-shot, so a view that attaches after the value was delivered does not receive it again.
     */
    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<IRoutingScreen>("setIpv6Visibility", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.setIpv6Visibility(visible)
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        var viewCommand = SetIpv6VisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.setIpv6Visibility(visible)
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Takes no arguments. An alert delivered to an attached view is not shown again after the view
     * is recreated, while one requested with no view attached is shown on the next attach.
     */
    inner class ShowClearAllRulesAlertCommand() : ViewCommand<IRoutingScreen>("showClearAllRulesAlert", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showClearAllRulesAlert()
        }
    }

    override fun showClearAllRulesAlert() {
        var viewCommand = ShowClearAllRulesAlertCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showClearAllRulesAlert()
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Carries the device and its interfaces list to the view's create. Like every command here, it
     * keeps references to its arguments rather than copies.
     */
    inner class CreateCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList) : ViewCommand<IRoutingScreen>("create", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.create(deviceModel, interfacesList)
        }
    }

    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        var viewCommand = CreateCommand(deviceModel, interfacesList)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.create(deviceModel, interfacesList)
        }

        mViewCommands.afterApply(viewCommand)

    }
    /**
     * Adds the rule being edited to the create arguments. The order of constructor arguments
     * matches IRoutingScreen.edit, and apply passes them on unchanged.
     */
    inner class EditCommand(val deviceModel: DeviceModel, val interfacesList: InterfacesList, val rule: IpRouteModel) : ViewCommand<IRoutingScreen>("edit", OneExecutionStateStrategy::class.java) {


        override fun apply(mViewState: IRoutingScreen) {
            mViewState.edit(deviceModel, interfacesList, rule)
        }
    }

    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel) {
        var viewCommand = EditCommand(deviceModel, interfacesList, rule)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.edit(deviceModel, interfacesList, rule)
        }

        mViewCommands.afterApply(viewCommand)

    }


    /**
     * One-shot, so a close requested while no view is attached closes the next view that attaches.
     */
    inner class CloseCommand : ViewCommand<IRoutingScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.close()
        }
    }

    override fun close() {
        var viewCommand = CloseCommand()

        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.close()
        }

        mViewCommands.afterApply(viewCommand)
    }
    /**
     * showError has four overloads, and each gets its own command class, numbered by overload
     * order. All four share the tag showError and the one-shot strategy. This one passes a text
     * message.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showError(message)
        }
    }

    override fun showError(message: String) {
        var viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showError(message)
        }
        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Overload taking an Int resource id. Because resourceId is an Int, apply resolves to the same
     * overload rather than the String one.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        var viewCommand = ShowError1Command(resourceId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showError(resourceId)
        }
        mViewCommands.afterApply(viewCommand)

    }

    /**
     * No-argument showError overload, one-shot like the others.
     */
    inner class ShowError2Command : ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showError()
        }
    }

    override fun showError() {
        var viewCommand = ShowError2Command()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showError()
        }
        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Throwable overload. The command holds the Throwable until delivery, so the error object
     * stays queued while no view is attached.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IRoutingScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        var viewCommand = ShowError3Command(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showError(error)
        }
        mViewCommands.afterApply(viewCommand)

    }
    /**
     * Two showToast overloads follow the same numbering: a resource id here, plain text in
     * ShowToast1Command.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IRoutingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        var viewCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showToast(resId)
        }
        mViewCommands.afterApply(viewCommand)
    }
    inner class ShowToast1Command(val msg: String) : ViewCommand<IRoutingScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        var viewCommand = ShowToast1Command(msg)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showToast(msg)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, unlike ShowLoadingCommand below, so this loading call is never replayed once a
     * view has received it.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IRoutingScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        var viewCommand = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showLoadingAnyway()
        }
        mViewCommands.afterApply(viewCommand)

    }

    /**
     * One-shot title update, so a view attaching after delivery does not get the title again.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IRoutingScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        var viewCommand = ShowTitleCommand(title)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showTitle(title)
        }
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * Add-to-end-single: afterApply leaves the command queued, so every later attach replays it,
     * and a new ShowLoadingCommand replaces the previous one of the same class. Example:
     * showLoading, showLoading, hideLoading leaves [ShowLoading, HideLoading], so a reattaching
     * view ends hidden; a further showLoading moves it to the end, giving [HideLoading,
     * ShowLoading].
     */
    inner class ShowLoadingCommand : ViewCommand<IRoutingScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.showLoading()
        }
    }

    override fun showLoading() {
        var viewCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showLoading()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A separate class from ShowLoadingCommand, so the queue keeps both side by side. Replay order
     * follows the order of the latest call of each.
     */
    inner class HideLoadingCommand : ViewCommand<IRoutingScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.hideLoading()
        }
    }

    override fun hideLoading() {
        var viewCommand = HideLoadingCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.hideLoading()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single, so the most recent LogEventCommand stays queued after delivery, and a
     * view that attaches later also receives logEvent with that event.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT) : ViewCommand<IRoutingScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.logEvent(event)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT) {
        var viewCommand = LogEventCommand(event)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.logEvent(event)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A distinct class from LogEventCommand, so the one- and two-argument calls are each kept
     * once, independently, for replay.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT,val value: Int) : ViewCommand<IRoutingScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.logEvent(event, value)
        }
    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        var viewCommand = LogEvent1Command(event, value)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.logEvent(event,value)
        }
        mViewCommands.afterApply(viewCommand)
    }
    /**
     * One-shot: the URL is opened once by the views attached at call time, or once by the next
     * view to attach.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IRoutingScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        var viewCommand = OpenUrlCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.openUrl(url)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Add-to-end-single like the logging commands, so the latest clipboard request is repeated on
     * each later attach.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IRoutingScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        var viewCommand = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.copyToClipboard(label, copiedText)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Three-argument overload that also passes a message resource id. The queue keeps it apart
     * from CopyToClipboardCommand for replay.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IRoutingScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        var viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.copyToClipboard(label, copiedText,toastMessageId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the Intent array as given. It is one-shot, so the activities are started once.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IRoutingScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        var viewCommand = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.startActivities(intents)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Single-Intent counterpart of StartActivitiesCommand, also one-shot.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IRoutingScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mViewState: IRoutingScreen) {
            mViewState.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        var viewCommand = StartActivityCommand(intent)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.startActivity(intent)
        }
        mViewCommands.afterApply(viewCommand)
    }

}
