/*
 * Keeps a replayable log of the calls a presenter makes on the routing-rule editor screen and
 * forwards each call to every attached view. Each interface method wraps its arguments in a
 * matching inner command, passes it to viewCommands.beforeApply so the command's strategy can
 * update the stored list, and returns early when no view is attached. When views are attached, it
 * calls each one directly and then runs afterApply. A view that attaches later gets the stored
 * commands through each command's apply, in list order. The strategy set on each command therefore
 * decides whether a call survives view recreation, is shown only once, or is dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.content.Intent

import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.multipleFlavor.AppAnalytics

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Records each view call as a command and forwards it to the attached views.
class `IRoutingEditorScreen$$State` : MvpViewState<IRoutingEditorScreen>(), IRoutingEditorScreen {

    /**
     * With AddToEndSingleStrategy, beforeApply removes any earlier ShowTitleCommand from the
     * stored list and appends this one. If no view is attached, the method returns and the title
     * waits in the list. It is applied when a view attaches, and again after each reattach.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // This must run before the hasNotView check. Otherwise a call made while no view is
        // attached would never be recorded and would be lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view is called directly rather than through the command's apply. The
        // command only matters for later replay.
        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the title so apply can repeat the call on a view that attaches later. The tag string
     * is the method name.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<IRoutingEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showTitle(title)
    }

    /**
     * Each visibility setter has its own command class, and AddToEndSingleStrategy matches by
     * class, so the host, gateway, network, mask, auto and exclusive flags are kept independently.
     * For example, setVisibilityHost(true), then setVisibilityHost(false), then
     * setVisibilityGateway(true), all with no view, leaves only host=false and gateway=true to
     * replay.
     */
    override fun setVisibilityHost(visible: Boolean) {
        val command = SetVisibilityHostCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityHost(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityHostCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityHost", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityHost(visible)
    }

    override fun setVisibilityGateway(visible: Boolean) {
        val command = SetVisibilityGatewayCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityGateway(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityGatewayCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityGateway", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityGateway(visible)
    }

    override fun setVisibilityNetwork(visible: Boolean) {
        val command = SetVisibilityNetworkCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityNetwork(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityNetworkCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityNetwork", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityNetwork(visible)
    }

    override fun setVisibilityMask(visible: Boolean) {
        val command = SetVisibilityMaskCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityMask(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityMaskCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityMask", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityMask(visible)
    }

    override fun setVisibilityAuto(visible: Boolean) {
        val command = SetVisibilityAutoCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityAuto(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityAutoCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityAuto", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityAuto(visible)
    }

    override fun setVisibilityExclusive(visible: Boolean) {
        val command = SetVisibilityExclusiveCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVisibilityExclusive(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetVisibilityExclusiveCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setVisibilityExclusive", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setVisibilityExclusive(visible)
    }

    /**
     * This command stores the checked state, which is separate from setVisibilityExclusive. Both
     * are kept and replayed, each as its latest value.
     */
    override fun setExclusive(checked: Boolean) {
        val command = SetExclusiveCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setExclusive(checked) }
        viewCommands.afterApply(command)
    }

    inner class SetExclusiveCommand(val checked: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setExclusive", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setExclusive(checked)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * If a view is attached, the list reaches it once and is not stored. If none is attached, it
     * stays queued until the next attach, is applied once, and is then discarded. A recreated view
     * does not get it again.
     */
    override fun setIFaceListNames(iFaceNames: ArrayList<String>, selected: Int) {
        val command = SetIFaceListNamesCommand(iFaceNames, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setIFaceListNames(iFaceNames, selected) }
        // For this one-execution command, this step removes it from the stored list. That is why
        // it is not replayed on a later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the caller's ArrayList reference itself. Changes made to that list before a queued
     * command runs are visible when it is applied.
     */
    inner class SetIFaceListNamesCommand(val iFaceNames: ArrayList<String>, val selected: Int) :
        ViewCommand<IRoutingEditorScreen>("setIFaceListNames", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setIFaceListNames(iFaceNames, selected)
    }

    /**
     * Unlike the interface list, the selected name uses AddToEndSingleStrategy. It is replayed on
     * every reattach, keeping only the latest name.
     */
    override fun showSelectedIFace(name: String) {
        val command = ShowSelectedIFaceCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSelectedIFace(name) }
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedIFaceCommand(val name: String) :
        ViewCommand<IRoutingEditorScreen>("showSelectedIFace", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showSelectedIFace(name)
    }

    /**
     * Same one-execution behaviour as setIFaceListNames: the source-address list is delivered once
     * and is not replayed on reattach.
     */
    override fun setSourceAddressNames(names: ArrayList<String>, selected: Int) {
        val command = SetSourceAddressNamesCommand(names, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setSourceAddressNames(names, selected) }
        viewCommands.afterApply(command)
    }

    inner class SetSourceAddressNamesCommand(val names: ArrayList<String>, val selected: Int) :
        ViewCommand<IRoutingEditorScreen>("setSourceAddressNames", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setSourceAddressNames(names, selected)
    }

    /**
     * The latest selected source-address name is kept and replayed on each attach.
     */
    override fun showSelectedSourceAddressName(name: String) {
        val command = ShowSelectedSourceAddressNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSelectedSourceAddressName(name) }
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedSourceAddressNameCommand(val name: String) :
        ViewCommand<IRoutingEditorScreen>("showSelectedSourceAddressName", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showSelectedSourceAddressName(name)
    }

    /**
     * All six field values travel in one command. A second call replaces the whole stored set, not
     * single fields.
     */
    override fun showData(etDescription: String, etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean) {
        val command = ShowDataCommand(etDescription, etHost, etNetwork, etGateway, etMask, swStatus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(etDescription, etHost, etNetwork, etGateway, etMask, swStatus) }
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val etDescription: String, val etHost: String, val etNetwork: String, val etGateway: String, val etMask: String, val swStatus: Boolean) :
        ViewCommand<IRoutingEditorScreen>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showData(etDescription, etHost, etNetwork, etGateway, etMask, swStatus)
    }

    /**
     * The four field errors each have their own command class, so each keeps its latest resource
     * id. clearErrors is another class, so it does not remove them from the stored list. The view
     * receives them in call order: showErrorHost then clearErrors replays as error-then-clear,
     * while clearErrors then showErrorHost replays as clear-then-error.
     */
    override fun showErrorHost(resId: Int) {
        val command = ShowErrorHostCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorHost(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorHostCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("showErrorHost", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showErrorHost(resId)
    }

    override fun showErrorNetwork(resId: Int) {
        val command = ShowErrorNetworkCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorNetwork(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorNetworkCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("showErrorNetwork", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showErrorNetwork(resId)
    }

    override fun showErrorMask(resId: Int) {
        val command = ShowErrorMaskCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorMask(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMaskCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("showErrorMask", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showErrorMask(resId)
    }

    override fun showErrorGateway(resId: Int) {
        val command = ShowErrorGatewayCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorGateway(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorGatewayCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("showErrorGateway", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showErrorGateway(resId)
    }

    /**
     * Removes only an earlier ClearErrorsCommand from the stored list. Any ShowError*Command
     * entries already stored stay and replay before or after it, depending on call order.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearErrors() }
        viewCommands.afterApply(command)
    }

    inner class ClearErrorsCommand :
        ViewCommand<IRoutingEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.clearErrors()
    }

    /**
     * The rules value is kept as the latest stored setting and reapplied to each view that
     * attaches.
     */
    override fun setGatewayValidation(rules: Int) {
        val command = SetGatewayValidationCommand(rules)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setGatewayValidation(rules) }
        viewCommands.afterApply(command)
    }

    inner class SetGatewayValidationCommand(val rules: Int) :
        ViewCommand<IRoutingEditorScreen>("setGatewayValidation", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setGatewayValidation(rules)
    }

    /**
     * Address and mask are stored together. A new call replaces both values at once.
     */
    override fun setGatewayIpInNetValidation(address: String, mask: String) {
        val command = SetGatewayIpInNetValidationCommand(address, mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setGatewayIpInNetValidation(address, mask) }
        viewCommands.afterApply(command)
    }

    inner class SetGatewayIpInNetValidationCommand(val address: String, val mask: String) :
        ViewCommand<IRoutingEditorScreen>("setGatewayIpInNetValidation", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setGatewayIpInNetValidation(address, mask)
    }

    /**
     * Stores the caller's list reference, and that reference is what is replayed on reattach.
     * Changes made to the list after this call are seen by a view that attaches later.
     */
    override fun setGatewayIpInNetsValidation(list: ArrayList<OneInterfaceNetworkPart>) {
        val command = SetGatewayIpInNetsValidationCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setGatewayIpInNetsValidation(list) }
        viewCommands.afterApply(command)
    }

    inner class SetGatewayIpInNetsValidationCommand(val list: ArrayList<OneInterfaceNetworkPart>) :
        ViewCommand<IRoutingEditorScreen>("setGatewayIpInNetsValidation", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setGatewayIpInNetsValidation(list)
    }

    /**
     * Kept and replayed like the visibility setters, so the remove button's visibility survives
     * view recreation.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        val command = SetRemoveRuleBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setRemoveRuleBtnVisibility(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetRemoveRuleBtnVisibilityCommand(val visible: Boolean) :
        ViewCommand<IRoutingEditorScreen>("setRemoveRuleBtnVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setRemoveRuleBtnVisibility(visible)
    }

    /**
     * One-execution: the alert reaches one view once. If no view is attached, it waits for the
     * next attach and is then discarded, so a recreated view does not show it again.
     */
    override fun showRemoveRuleAlert() {
        val command = ShowRemoveRuleAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRemoveRuleAlert() }
        viewCommands.afterApply(command)
    }

    inner class ShowRemoveRuleAlertCommand :
        ViewCommand<IRoutingEditorScreen>("showRemoveRuleAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showRemoveRuleAlert()
    }

    /**
     * onDataChanged and setUnchangedDataStatus are different command classes, so both can sit in
     * the stored list. For example, calling onDataChanged, setUnchangedDataStatus, then
     * onDataChanged again leaves [setUnchangedDataStatus, onDataChanged], in that replay order.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onDataChanged() }
        viewCommands.afterApply(command)
    }

    inner class OnDataChangedCommand :
        ViewCommand<IRoutingEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.onDataChanged()
    }

    /**
     * Replaces only an earlier SetUnchangedDataStatusCommand. An earlier OnDataChangedCommand
     * stays stored, and the relative order decides which call the view gets last.
     */
    override fun setUnchangedDataStatus() {
        val command = SetUnchangedDataStatusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setUnchangedDataStatus() }
        viewCommands.afterApply(command)
    }

    inner class SetUnchangedDataStatusCommand :
        ViewCommand<IRoutingEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setUnchangedDataStatus()
    }

    /**
     * One-execution: listeners are set up on the view that first receives this call. A view that
     * attaches later does not get the call replayed.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setDataChangeListeners() }
        viewCommands.afterApply(command)
    }

    inner class SetDataChangeListenersCommand :
        ViewCommand<IRoutingEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setDataChangeListeners()
    }

    /**
     * One-execution: a close request made with no view attached runs once on the next attached
     * view and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<IRoutingEditorScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.close()
    }

    /**
     * The four showError overloads share the tag "showError" but need distinct class names, so
     * they are numbered. All are one-execution and are delivered once.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showError(message)
    }

    /**
     * Takes a resource id instead of a message. Otherwise it is queued and delivered once, like
     * the String overload.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(resourceId) }
        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showError(resourceId)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }

    inner class ShowError2Command :
        ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showError()
    }

    /**
     * Stores the Throwable reference as passed and delivers it once.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showError(error)
    }

    /**
     * Both showToast overloads and showSnackBar are one-execution, so a message is never shown
     * again after a reattach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showToast(resId)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<IRoutingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showToast(msg)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackBar(msg) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<IRoutingEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showSnackBar(msg)
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is delivered once and is not
     * replayed after recreation.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingAnyway() }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingAnywayCommand :
        ViewCommand<IRoutingEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showLoadingAnyway()
    }

    /**
     * showLoading and hideLoading are separate classes, so both stay stored and replay in call
     * order. For example, showLoading then hideLoading replays as show then hide, ending hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<IRoutingEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
        ViewCommand<IRoutingEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.hideLoading()
    }

    /**
     * SkipStrategy neither stores nor removes the command. With no view attached, the event is
     * dropped; otherwise each attached view gets it once.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(event) }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<IRoutingEditorScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.logEvent(event)
    }

    /**
     * Same skip behaviour as the one-argument logEvent: it is never queued for a later view.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(event, value) }
        viewCommands.afterApply(command)
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<IRoutingEditorScreen>("logEvent", SkipStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.logEvent(event, value)
    }

    /**
     * One-execution: the dialog appears once and is not shown again when a view is recreated.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInfoDialog(title, info) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<IRoutingEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.showInfoDialog(title, info)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IRoutingEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.openUrl(url)
    }

    /**
     * The two copyToClipboard overloads are separate one-execution commands that share a tag. The
     * three-argument form also carries a toast message resource id.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText) }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<IRoutingEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.copyToClipboard(label, copiedText)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<IRoutingEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.copyToClipboard(label, copiedText, toastMessageId)
    }

    /**
     * Stores the caller's Intent array reference and delivers it once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivities(intents) }
        viewCommands.afterApply(command)
    }

    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<IRoutingEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.startActivities(intents)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startActivity(intent) }
        viewCommands.afterApply(command)
    }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<IRoutingEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.startActivity(intent)
    }

    /**
     * The status bar colour is kept as the latest value and reapplied to each view that attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setStatusBarColor(resId) }
        viewCommands.afterApply(command)
    }

    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<IRoutingEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {

        override fun apply(viewInstance: IRoutingEditorScreen) = viewInstance.setStatusBarColor(resId)
    }
}
