/*
 * Buffers the calls a presenter makes on the devices screen so that they work whether or not a
 * screen is currently attached. Each method wraps its arguments in a nested command and hands it
 * to mViewCommands.beforeApply, whose strategy decides what stays queued. It then invokes the same
 * method on each attached view and finally calls afterApply. AddToEndSingleStrategy keeps only the
 * newest command of each class and replays it on every attach, while OneExecutionStateStrategy
 * keeps a command only until a view has run it. The strategy named in each command class matches
 * the annotation on the corresponding interface method, so the two must change together.
 */
package com.beldebex.knext.ui.familyProfile.devices

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.familyProfile.devices.adapter.FamilyProfileDevicesWrapper

// Records each call as a view command and forwards it to every attached screen
class `IFamilyProfileDevicesScreen$$State` : MvpViewState<IFamilyProfileDevicesScreen>(), IFamilyProfileDevicesScreen {
    /**
     * Under AddToEndSingleStrategy a newer list replaces any queued one, so a screen attached
     * later receives only the latest list.
     */
    override fun showDevices(devices: List<FamilyProfileDevicesWrapper>) {
        val command = ShowDevicesCommand(devices)
        // Recording comes before the view check so the command is kept even when nothing is
        // attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued and runs when a
        // view next attaches instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view receives the same list instance.
        for (view in mViews)
            view.showDevices(devices)
        // For this AddToEndSingle command afterApply leaves it queued, which is what lets the list
        // be restored on re-attach.
        mViewCommands.afterApply(command)
    }

    override fun showDeviceDetails(device: ConnectedDevice) {
        val command = ShowDeviceDetailsCommand(device)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showDeviceDetails(device)
        // For a one-execution command afterApply removes it, so a call made while two views are
        // attached runs on both and is then gone.
        mViewCommands.afterApply(command)
    }

    /**
     * The profile is captured in the command, so a view that attaches later still receives it.
     */
    override fun chooseUnassignedDevice(profile: FamilyProfile) {
        val command = ChooseUnassignedDeviceCommand(profile)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.chooseUnassignedDevice(profile)
        mViewCommands.afterApply(command)
    }

    override fun returnToPreviousActivity(profile: FamilyProfile) {
        val command = ReturnToPreviousActivityCommand(profile)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.returnToPreviousActivity(profile)
        mViewCommands.afterApply(command)
    }

    /**
     * A call with no arguments still queues a separate command each time: two calls made while
     * detached both run on the next attach, since this strategy does not merge them.
     */
    override fun showDashboard() {
        val command = ShowDashboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showDashboard()
        mViewCommands.afterApply(command)
    }

    override fun showConnectedDevicesArchive() {
        val command = ShowConnectedDevicesArchiveCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showConnectedDevicesArchive()
        mViewCommands.afterApply(command)
    }

    /**
     * close and the methods after it come from IScreen; their strategies are fixed by the command
     * classes below.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.close()
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showError(message)
        mViewCommands.afterApply(command)
    }

    /**
     * Each showError overload needs its own fields, so its commands are numbered classes,
     * ShowError1Command onward.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showError(resourceId)
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showError()
        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowError3Command(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showError(e)
        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads are one-execution, so a toast raised while detached appears once on the
     * next attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showToast(resId)
        mViewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showToast(msg)
        mViewCommands.afterApply(command)
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showLoadingAnyway()
        mViewCommands.afterApply(command)
    }

    /**
     * showTitle is one-execution, so a title already delivered is not set again when a screen
     * re-attaches.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showTitle(title)
        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes under AddToEndSingleStrategy, so the queue
     * holds at most one of each, newest last. For example, show, hide, show leaves hide then show,
     * and a re-attached view ends up loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.showLoading()
        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.hideLoading()
        mViewCommands.afterApply(command)
    }

    /**
     * logEvent is queued under AddToEndSingleStrategy, so the latest event for this overload stays
     * queued and is passed again to each view that attaches later.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.logEvent(event)
        mViewCommands.afterApply(command)
    }

    /**
     * This overload has its own command class, so its latest event and value are kept
     * independently of the single-argument logEvent.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.logEvent(event, value)
        mViewCommands.afterApply(command)
    }

    /**
     * The URL opens once; a call made while detached waits for the next attached view.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.openUrl(url)
        mViewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads are distinct classes, so each keeps its own latest call in
     * the queue and repeats it on re-attach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.copyToClipboard(label, copiedText)
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.copyToClipboard(label, copiedText, toastMessageId)
        mViewCommands.afterApply(command)
    }

    /**
     * The intent array is queued once and started by the next attached view if none is attached
     * now.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.startActivities(intents)
        mViewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews)
            view.startActivity(intent)
        mViewCommands.afterApply(command)
    }
    /**
     * Commands are inner classes, so each holds a reference to this state object as well as the
     * arguments it captured.
     */
    inner class ShowDevicesCommand (val devices: List<FamilyProfileDevicesWrapper>) : ViewCommand<IFamilyProfileDevicesScreen>("showDevices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showDevices(devices)
        }
    }
    /**
     * apply passes the captured device to whichever view the queue is being replayed on.
     */
    inner class ShowDeviceDetailsCommand (val device: ConnectedDevice) : ViewCommand<IFamilyProfileDevicesScreen>("showDeviceDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showDeviceDetails(device)
        }
    }
    inner class ChooseUnassignedDeviceCommand (val familyProfile: FamilyProfile) : ViewCommand<IFamilyProfileDevicesScreen>("chooseUnassignedDevice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.chooseUnassignedDevice(familyProfile)
        }
    }
    inner class ReturnToPreviousActivityCommand (val familyProfile: FamilyProfile) : ViewCommand<IFamilyProfileDevicesScreen>("returnToPreviousActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.returnToPreviousActivity(familyProfile)
        }
    }
    inner class ShowDashboardCommand () : ViewCommand<IFamilyProfileDevicesScreen>("showDashboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showDashboard()
        }
    }
    inner class ShowConnectedDevicesArchiveCommand () : ViewCommand<IFamilyProfileDevicesScreen>("showConnectedDevicesArchive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showConnectedDevicesArchive()
        }
    }
    inner class CloseCommand () : ViewCommand<IFamilyProfileDevicesScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.close()
        }
    }
    /**
     * ShowErrorCommand through ShowError3Command share the tag showError but are separate classes.
     * They match the overloads by argument: message, resource id, none, throwable.
     */
    inner class ShowErrorCommand (val message: String) : ViewCommand<IFamilyProfileDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showError(message)
        }
    }
    inner class ShowError1Command (val resourceId: Int) : ViewCommand<IFamilyProfileDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showError(resourceId)
        }
    }
    /**
     * It carries no fields; its class alone tells replay to call the argument-less showError.
     */
    inner class ShowError2Command () : ViewCommand<IFamilyProfileDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showError()
        }
    }
    inner class ShowError3Command (val error: Throwable) : ViewCommand<IFamilyProfileDevicesScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showError(error)
        }
    }
    inner class ShowToastCommand (val resId: Int) : ViewCommand<IFamilyProfileDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showToast(resId)
        }
    }
    inner class ShowToast1Command (val msg: String) : ViewCommand<IFamilyProfileDevicesScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showToast(msg)
        }
    }
    inner class ShowLoadingAnywayCommand () : ViewCommand<IFamilyProfileDevicesScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showLoadingAnyway()
        }
    }
    /**
     * The title string is kept only until a view runs the command once.
     */
    inner class ShowTitleCommand (val title: String) : ViewCommand<IFamilyProfileDevicesScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showTitle(title)
        }
    }
    /**
     * The strategy here must stay AddToEndSingle for the show/hide pair to settle on the latest
     * state during replay.
     */
    inner class ShowLoadingCommand () : ViewCommand<IFamilyProfileDevicesScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.showLoading()
        }
    }
    inner class HideLoadingCommand () : ViewCommand<IFamilyProfileDevicesScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.hideLoading()
        }
    }
    /**
     * The event value stays referenced in the queue until a later single-argument logEvent call
     * replaces it.
     */
    inner class LogEventCommand (val event: AnalyticsHelper.EVENT) : ViewCommand<IFamilyProfileDevicesScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.logEvent(event)
        }
    }
    inner class LogEvent1Command (val event: AnalyticsHelper.EVENT, val value: Int) : ViewCommand<IFamilyProfileDevicesScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.logEvent(event, value)
        }
    }
    inner class OpenUrlCommand (val url: String) : ViewCommand<IFamilyProfileDevicesScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.openUrl(url)
        }
    }
    /**
     * label and copiedText are replayed together, so a re-attached view copies the same pair
     * again.
     */
    inner class CopyToClipboardCommand (val label: String, val copiedText: String) : ViewCommand<IFamilyProfileDevicesScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.copyToClipboard(label, copiedText)
        }
    }
    /**
     * toastMessageId travels with the text, so a replay of this overload passes the same resource
     * id to the view.
     */
    inner class CopyToClipboard1Command (val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IFamilyProfileDevicesScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * The array is stored exactly as passed and the same instance is given to each view.
     */
    inner class StartActivitiesCommand (val intents: Array<Intent>) : ViewCommand<IFamilyProfileDevicesScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.startActivities(intents)
        }
    }
    /**
     * A single intent is launched once, by the views attached at the time of the call or by the
     * next one to attach.
     */
    inner class StartActivityCommand (val intent: Intent) : ViewCommand<IFamilyProfileDevicesScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IFamilyProfileDevicesScreen){
            view.startActivity(intent)
        }
    }
}
