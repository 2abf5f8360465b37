/*
 * Implements IRoutingEditorScreen as a Moxy view state that sits between a presenter and its
 * attached views, so calls made while no view is attached are not lost. Each method wraps its
 * arguments in a ViewCommand, hands it to the shared mViewCommands queue through beforeApply,
 * forwards the call to every view in mViews, and ends with afterApply. The strategy class given to
 * each command decides what the queue keeps. AddToEndSingleStrategy keeps only the newest command
 * of that type for replay, while OneExecutionStateStrategy drops a command once it has been
 * delivered. Commands queued while mViews is empty are replayed to the next view that attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.OneInterface
import java.util.ArrayList

/**
 * Because the class implements IRoutingEditorScreen, every method added to that interface needs an
 * override here. For the methods declared in IRoutingEditorScreen itself, each command's strategy
 * matches the annotation on the interface method, or the AddToEndSingleStrategy default where
 * there is none.
 */
open class `IRoutingEditorScreen$$State`: MvpViewState<IRoutingEditorScreen>(), IRoutingEditorScreen {
    /**
     * Every method in this class records first and then delivers. Here AddToEndSingleStrategy's
     * beforeApply replaces any queued ShowTitleCommand with this one, so a view that attaches
     * later sees only the latest title.
     */
    override fun showTitle(title: String) {
        // The command captures the argument so the same call can be replayed to a view that
        // attaches later.
        val command: ViewCommand<IRoutingEditorScreen> = ShowTitleCommand(title)

        // beforeApply runs before the null and empty check, so the call is queued even when no
        // view is present; placed after the return, calls made while the screen is detached would
        // be lost.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is skipped. For a
        // one-execution command this leaves it in the queue, so it still runs once on the next
        // attach.
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        // Each attached view gets the call directly with the original arguments rather than
        // through command.apply; the command object is only what the queue keeps.
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showTitle(title)
        }

        // afterApply lets the strategy clean up after delivery. AddToEndSingleStrategy leaves the
        // command queued, so a reattached view is given the title again.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent value is kept. For example, setVisibilityHost(true) then
     * setVisibilityHost(false) while detached leaves one command, and the view that attaches
     * receives false.
     */
    override fun setVisibilityHost(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetVisibilityHostCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setVisibilityHost(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SetVisibilityGatewayCommand is its own command type, so it does not replace a queued host
     * command; each of the five visibility setters keeps its own latest value side by side.
     */
    override fun setVisibilityGateway(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetVisibilityGatewayCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setVisibilityGateway(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same replayable record-then-deliver steps as the host and gateway setters; only the newest
     * network visibility survives in the queue.
     */
    override fun setVisibilityNetwork(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetVisibilityNetworkCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setVisibilityNetwork(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The mask visibility is replayed independently of the network visibility, even when both are
     * set together.
     */
    override fun setVisibilityMask(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetVisibilityMaskCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setVisibilityMask(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The newest auto visibility value is the one a recreated view receives.
     */
    override fun setVisibilityAuto(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetVisibilityAutoCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setVisibilityAuto(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so the list and selected index are delivered once and then
     * dropped; a view recreated after delivery does not receive the list again from this queue.
     * selected is passed through with no bounds check against iFaceNames.
     */
    override fun setIFaceListNames(iFaceNames: ArrayList<String>, selected: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = SetIFaceListNamesCommand(iFaceNames, selected)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setIFaceListNames(iFaceNames, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the list setter above, the selected name is kept for replay, so a recreated view can
     * still show the most recent choice without the list being resent.
     */
    override fun showSelectedIFace(name: String) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowSelectedIFaceCommand(name)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showSelectedIFace(name)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as setIFaceListNames. Two calls while detached queue two commands
     * rather than one, because one-execution commands are appended without replacing earlier ones,
     * and both run in call order on attach.
     */
    override fun setSourceAddressNames(names: ArrayList<String>, selected: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = SetSourceAddressNamesCommand(names, selected)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setSourceAddressNames(names, selected)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayable counterpart to setSourceAddressNames; only the latest name stays queued.
     */
    override fun showSelectedSourceAddressName(name: String) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowSelectedSourceAddressNameCommand(name)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showSelectedSourceAddressName(name)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All five values travel in one command, so a later showData replaces the whole queued set
     * rather than a single field.
     */
    override fun showData(etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowDataCommand(etHost, etNetwork, etGateway, etMask, swStatus)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showData(etHost, etNetwork, etGateway, etMask, swStatus)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Field error commands are replayable, so a queued host error is shown again to a reattached
     * view until a newer ShowErrorHostCommand replaces it.
     */
    override fun showErrorHost(resId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowErrorHostCommand(resId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showErrorHost(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept per field: a queued network error does not displace a queued host, mask or gateway
     * error.
     */
    override fun showErrorNetwork(resId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowErrorNetworkCommand(resId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showErrorNetwork(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * resId is passed through unchanged; no lookup or check of the id happens here.
     */
    override fun showErrorMask(resId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowErrorMaskCommand(resId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showErrorMask(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Newest gateway error wins; earlier gateway errors are removed from the queue by beforeApply.
     */
    override fun showErrorGateway(resId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowErrorGatewayCommand(resId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showErrorGateway(resId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Its position in the queue fixes the replay order. For example, showErrorHost(a),
     * clearErrors(), showErrorHost(b) leaves clearErrors then showErrorHost(b) queued, so a new
     * view clears first and then shows b.
     */
    override fun clearErrors() {
        val command: ViewCommand<IRoutingEditorScreen> = ClearErrorsCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.clearErrors()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * rules is an Int passed through as is; the view receives only the latest value on replay.
     */
    override fun setGatewayValidation(rules: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = SetGatewayValidationCommand(rules)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setGatewayValidation(rules)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * address and mask travel as plain strings with no parsing or validation in this class.
     */
    override fun setGatewayIpInNetValidation(address: String, mask: String) {
        val command: ViewCommand<IRoutingEditorScreen> = SetGatewayIpInNetValidationCommand(address, mask)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setGatewayIpInNetValidation(address, mask)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the same list object the caller passed, so a replay delivers whatever the
     * list contains at that moment, including changes made after this call.
     */
    override fun setGatewayIpInNetsValidation(list: ArrayList<OneInterface>) {
        val command: ViewCommand<IRoutingEditorScreen> = SetGatewayIpInNetsValidationCommand(list)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setGatewayIpInNetsValidation(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayable, so the remove button's visibility survives a view being recreated.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        val command: ViewCommand<IRoutingEditorScreen> = SetRemoveRuleBtnVisibilityCommand(visible)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setRemoveRuleBtnVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a delivered alert is not shown again to a recreated view. If it is called
     * while detached, it is shown once on the next attach.
     */
    override fun showRemoveRuleAlert() {
        val command: ViewCommand<IRoutingEditorScreen> = ShowRemoveRuleAlertCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showRemoveRuleAlert()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * onDataChanged and setUnchangedDataStatus are separate command types, so both can be queued
     * at once, and replay follows the order of the latest call of each. For example,
     * onDataChanged, setUnchangedDataStatus, onDataChanged leaves setUnchangedDataStatus then
     * onDataChanged.
     */
    override fun onDataChanged() {
        val command: ViewCommand<IRoutingEditorScreen> = OnDataChangedCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.onDataChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaces only a queued SetUnchangedDataStatusCommand, not a queued OnDataChangedCommand; see
     * the ordering note on onDataChanged.
     */
    override fun setUnchangedDataStatus() {
        val command: ViewCommand<IRoutingEditorScreen> = SetUnchangedDataStatusCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setUnchangedDataStatus()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so repeated calls while detached each queue a command and the view receives
     * setDataChangeListeners once per call on attach.
     */
    override fun setDataChangeListeners() {
        val command: ViewCommand<IRoutingEditorScreen> = SetDataChangeListenersCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.setDataChangeListeners()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: when no view is attached, close waits in the queue and is applied to the next
     * view that attaches, then dropped.
     */
    override fun close() {
        val command: ViewCommand<IRoutingEditorScreen> = CloseCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four showError overloads has its own command class, all tagged "showError" and
     * all one-execution. A null message is passed through unchanged.
     */
    override fun showError(message: String?) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowErrorCommand(message)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource id overload runs once per delivery, like the other showError variants.
     */
    override fun showError(resourceId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowError1Command(resourceId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; each call while detached still queues its own command.
     */
    override fun showError() {
        val command: ViewCommand<IRoutingEditorScreen> = ShowError2Command()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is held in the command until delivery and passed through even when null.
     */
    override fun showError(error: Throwable?) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowError3Command(error)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads both run once and are not replayed.
     */
    override fun showToast(resId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowToastCommand(resId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String?) {
        val command: ViewCommand<IRoutingEditorScreen> = ShowToast1Command(msg)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this runs once and is not kept for a recreated view.
     */
    override fun showLoadingAnyway() {
        val command: ViewCommand<IRoutingEditorScreen> = ShowLoadingAnywayCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showLoadingAnyway()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate types. showLoading then hideLoading leaves both
     * queued and replay ends hidden; a further showLoading moves its command after hideLoading, so
     * replay ends showing.
     */
    override fun showLoading() {
        val command: ViewCommand<IRoutingEditorScreen> = ShowLoadingCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayable, so a recreated view receives hideLoading if it was the most recent of the pair.
     */
    override fun hideLoading() {
        val command: ViewCommand<IRoutingEditorScreen> = HideLoadingCommand()

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the two-argument overload, this one keeps its newest command for replay, so a view
     * attaching later gets logEvent called with the latest event.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?) {
        val command: ViewCommand<IRoutingEditorScreen> = LogEventCommand(event)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.logEvent(event)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The event and value are delivered once and then dropped.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT?, value: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = LogEvent1Command(event, value)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a recreated view does not reopen the url; a null url is passed through.
     */
    override fun openUrl(url: String?) {
        val command: ViewCommand<IRoutingEditorScreen> = OpenUrlCommand(url)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two-argument form is replayable, so its latest label and text reach a view attaching
     * later.
     */
    override fun copyToClipboard(label: String?, copiedText: String?) {
        val command: ViewCommand<IRoutingEditorScreen> = CopyToClipboardCommand(label, copiedText)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The three-argument form shares the copyToClipboard tag with the two-argument one but runs
     * only once.
     */
    override fun copyToClipboard(label: String?, copiedText: String?, toastMessageId: Int) {
        val command: ViewCommand<IRoutingEditorScreen> = CopyToClipboard1Command(label, copiedText, toastMessageId)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution; the array, which may be null, is handed to each attached view as is.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        val command: ViewCommand<IRoutingEditorScreen> = StartActivitiesCommand(intents)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so an intent is started once per delivery and not again on reattach.
     */
    override fun startActivity(intent: Intent?) {
        val command: ViewCommand<IRoutingEditorScreen> = StartActivityCommand(intent)

        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        val iterator = mViews.iterator()

        while(iterator.hasNext()) {
            val view = iterator.next()
            view.startActivity(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each nested command stores its arguments in read-only fields set in init and repeats the
     * call in apply. The first constructor argument is its tag and the second its strategy class,
     * which the queue reads in beforeApply and afterApply.
     */
    class StartActivityCommand(intent: Intent?): ViewCommand<IRoutingEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        val intent: Intent?

        init{
            this.intent = intent
        }

        /**
         * apply is what the queue calls when replaying to a newly attached view; live calls above
         * bypass it.
         */
        override fun apply(screen: IRoutingEditorScreen) {
            screen.startActivity(this.intent)
        }
    }

    /**
     * The stored array is the caller's own reference; it is not copied.
     */
    class StartActivitiesCommand(intents: Array<out Intent>?): ViewCommand<IRoutingEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        val intents: Array<out Intent>?

        init{
            this.intents = intents
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.startActivities(this.intents)
        }
    }

    /**
     * Shares the copyToClipboard tag with CopyToClipboardCommand but is one-execution, while that
     * one is kept for replay.
     */
    class CopyToClipboard1Command(label: String?, copiedText: String?, toastMessageId: Int): ViewCommand<IRoutingEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        val label: String?
        val copiedText: String?
        val toastMessageId: Int

        init{
            this.label = label
            this.copiedText = copiedText
            this.toastMessageId = toastMessageId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }

    /**
     * The only copyToClipboard command that can be replayed to a later view.
     */
    class CopyToClipboardCommand(label: String?, copiedText: String?): ViewCommand<IRoutingEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        val label: String?
        val copiedText: String?

        init{
            this.label = label
            this.copiedText = copiedText
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.copyToClipboard(this.label, this.copiedText)
        }
    }

    class OpenUrlCommand(url: String?): ViewCommand<IRoutingEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        val url: String?

        init{
            this.url = url
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.openUrl(this.url)
        }
    }

    /**
     * Shares the logEvent tag with LogEventCommand but uses the one-execution strategy.
     */
    class LogEvent1Command(event: AnalyticsHelper.EVENT?, value: Int): ViewCommand<IRoutingEditorScreen>("logEvent", OneExecutionStateStrategy::class.java) {

        val event: AnalyticsHelper.EVENT?
        val value: Int

        init{
            this.event = event
            this.value = value
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.logEvent(this.event, this.value)
        }
    }

    /**
     * Kept for replay, so the event is passed to logEvent again whenever the queue is replayed to
     * a newly attached view.
     */
    class LogEventCommand(event: AnalyticsHelper.EVENT?): ViewCommand<IRoutingEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        val event: AnalyticsHelper.EVENT?

        init{
            this.event = event
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.logEvent(this.event)
        }
    }

    /**
     * Carries no state; its presence and position in the queue are what matter on replay.
     */
    class HideLoadingCommand: ViewCommand<IRoutingEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.hideLoading()
        }
    }

    class ShowLoadingCommand: ViewCommand<IRoutingEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showLoading()
        }
    }

    /**
     * Stateless and one-execution, in contrast to ShowLoadingCommand.
     */
    class ShowLoadingAnywayCommand: ViewCommand<IRoutingEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Each of ShowToast1Command and ShowToastCommand keeps one argument and uses the showToast
     * tag.
     */
    class ShowToast1Command(msg: String?): ViewCommand<IRoutingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        val msg: String?

        init{
            this.msg = msg
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showToast(this.msg)
        }
    }

    class ShowToastCommand(resId: Int): ViewCommand<IRoutingEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {

        val resId: Int

        init{
            this.resId = resId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showToast(this.resId)
        }
    }

    /**
     * The four showError command classes differ only in the overload they call from apply.
     */
    class ShowError3Command(error: Throwable?): ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        val error: Throwable?

        init{
            this.error = error
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showError(this.error)
        }
    }

    class ShowError2Command: ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showError()
        }
    }

    class ShowError1Command(resourceId: Int): ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        val resourceId: Int

        init{
            this.resourceId = resourceId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showError(this.resourceId)
        }
    }

    class ShowErrorCommand(message: String?): ViewCommand<IRoutingEditorScreen>("showError", OneExecutionStateStrategy::class.java) {

        val message: String?

        init{
            this.message = message
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showError(this.message)
        }
    }

    /**
     * Stateless; dropped once delivered.
     */
    class CloseCommand: ViewCommand<IRoutingEditorScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.close()
        }
    }

    class SetDataChangeListenersCommand: ViewCommand<IRoutingEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    /**
     * Stateless; a newer instance replaces a queued one.
     */
    class SetUnchangedDataStatusCommand: ViewCommand<IRoutingEditorScreen>("setUnchangedDataStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setUnchangedDataStatus()
        }
    }

    class OnDataChangedCommand: ViewCommand<IRoutingEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.onDataChanged()
        }
    }

    class ShowRemoveRuleAlertCommand: ViewCommand<IRoutingEditorScreen>("showRemoveRuleAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showRemoveRuleAlert()
        }
    }

    class SetRemoveRuleBtnVisibilityCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setRemoveRuleBtnVisibility", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setRemoveRuleBtnVisibility(this.visible)
        }
    }

    /**
     * Holds the caller's list by reference, so apply passes the list as it is at replay time.
     */
    class SetGatewayIpInNetsValidationCommand(list: ArrayList<OneInterface>): ViewCommand<IRoutingEditorScreen>("setGatewayIpInNetsValidation", AddToEndSingleStrategy::class.java) {

        val list: ArrayList<OneInterface>

        init{
            this.list = list
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setGatewayIpInNetsValidation(this.list)
        }
    }

    /**
     * Both strings are required and non-null.
     */
    class SetGatewayIpInNetValidationCommand(address: String, mask: String): ViewCommand<IRoutingEditorScreen>("setGatewayIpInNetValidation", AddToEndSingleStrategy::class.java) {

        val address: String
        val mask: String

        init{
            this.address = address
            this.mask = mask
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setGatewayIpInNetValidation(this.address, this.mask)
        }
    }

    /**
     * The rules value is replayed unchanged.
     */
    class SetGatewayValidationCommand(rules: Int): ViewCommand<IRoutingEditorScreen>("setGatewayValidation", AddToEndSingleStrategy::class.java) {

        val rules: Int

        init{
            this.rules = rules
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setGatewayValidation(this.rules)
        }
    }

    /**
     * Stateless; its replay position relative to the field error commands decides which errors
     * survive.
     */
    class ClearErrorsCommand: ViewCommand<IRoutingEditorScreen>("clearErrors", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IRoutingEditorScreen) {
            screen.clearErrors()
        }
    }

    /**
     * Each field error command stores only a resource id; the four are separate types so each
     * field keeps its own latest error.
     */
    class ShowErrorGatewayCommand(resId: Int): ViewCommand<IRoutingEditorScreen>("showErrorGateway", AddToEndSingleStrategy::class.java) {

        val resId: Int

        init{
            this.resId = resId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showErrorGateway(this.resId)
        }
    }

    class ShowErrorMaskCommand(resId: Int): ViewCommand<IRoutingEditorScreen>("showErrorMask", AddToEndSingleStrategy::class.java) {

        val resId: Int

        init{
            this.resId = resId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showErrorMask(this.resId)
        }
    }

    class ShowErrorNetworkCommand(resId: Int): ViewCommand<IRoutingEditorScreen>("showErrorNetwork", AddToEndSingleStrategy::class.java) {

        val resId: Int

        init{
            this.resId = resId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showErrorNetwork(this.resId)
        }
    }

    class ShowErrorHostCommand(resId: Int): ViewCommand<IRoutingEditorScreen>("showErrorHost", AddToEndSingleStrategy::class.java) {

        val resId: Int

        init{
            this.resId = resId
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showErrorHost(this.resId)
        }
    }

    /**
     * The five fields are replayed together in one showData call.
     */
    class ShowDataCommand(etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean): ViewCommand<IRoutingEditorScreen>("showData", AddToEndSingleStrategy::class.java) {

        val etHost: String
        val etNetwork: String
        val etGateway: String
        val etMask: String
        val swStatus: Boolean

        init{
            this.etHost = etHost
            this.etNetwork = etNetwork
            this.etGateway = etGateway
            this.etMask = etMask
            this.swStatus = swStatus
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showData(this.etHost, this.etNetwork, this.etGateway, this.etMask, this.swStatus)
        }
    }

    class ShowSelectedSourceAddressNameCommand(name: String): ViewCommand<IRoutingEditorScreen>("showSelectedSourceAddressName", AddToEndSingleStrategy::class.java) {

        val name: String

        init{
            this.name = name
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showSelectedSourceAddressName(this.name)
        }
    }

    /**
     * Holds the names list by reference along with the selected index; delivered once.
     */
    class SetSourceAddressNamesCommand(names: ArrayList<String>, selected: Int): ViewCommand<IRoutingEditorScreen>("setSourceAddressNames", OneExecutionStateStrategy::class.java) {

        val names: ArrayList<String>
        val selected: Int

        init{
            this.names = names
            this.selected = selected
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setSourceAddressNames(this.names, this.selected)
        }
    }

    /**
     * Keeps only the name, not the list it was chosen from.
     */
    class ShowSelectedIFaceCommand(name: String): ViewCommand<IRoutingEditorScreen>("showSelectedIFace", AddToEndSingleStrategy::class.java) {

        val name: String

        init{
            this.name = name
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showSelectedIFace(this.name)
        }
    }

    /**
     * Holds the iFaceNames list by reference; delivered once and dropped.
     */
    class SetIFaceListNamesCommand(iFaceNames: ArrayList<String>, selected: Int): ViewCommand<IRoutingEditorScreen>("setIFaceListNames", OneExecutionStateStrategy::class.java) {

        val iFaceNames: ArrayList<String>
        val selected: Int

        init{
            this.iFaceNames = iFaceNames
            this.selected = selected
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setIFaceListNames(this.iFaceNames, this.selected)
        }
    }

    /**
     * The visibility commands each store one Boolean and are replayable per type.
     */
    class SetVisibilityAutoCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setVisibilityAuto", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setVisibilityAuto(this.visible)
        }
    }

    class SetVisibilityMaskCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setVisibilityMask", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setVisibilityMask(this.visible)
        }
    }

    class SetVisibilityNetworkCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setVisibilityNetwork", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setVisibilityNetwork(this.visible)
        }
    }

    class SetVisibilityGatewayCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setVisibilityGateway", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setVisibilityGateway(this.visible)
        }
    }

    class SetVisibilityHostCommand(visible: Boolean): ViewCommand<IRoutingEditorScreen>("setVisibilityHost", AddToEndSingleStrategy::class.java) {

        val visible: Boolean

        init{
            this.visible = visible
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.setVisibilityHost(this.visible)
        }
    }

    /**
     * The title is the one argument replayed to a view attaching later.
     */
    class ShowTitleCommand(title: String): ViewCommand<IRoutingEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {

        val title: String

        init{
            this.title = title
        }

        override fun apply(screen: IRoutingEditorScreen) {
            screen.showTitle(this.title)
        }
    }
}
