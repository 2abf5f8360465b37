/*
 * Records every call the presenter makes on the WireGuard connection screen as a Moxy command and
 * forwards it to each attached view, so that a view which attaches later, or is recreated, still
 * receives the calls. Each proxy method follows the same sequence: build a command object, pass it
 * to mViewCommands.beforeApply so the queue can apply that command's strategy, return early if no
 * view is attached, otherwise call the same method on every view, and only then call afterApply.
 * The inner command classes store the arguments and repeat the call through apply when the queue
 * replays them. The strategy class named by each command decides whether it stays queued for
 * replay or is dropped after one run.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel

/**
 * Implements the screen interface itself, so the presenter calls this object instead of a
 * fragment. mViews (the attached views) and mViewCommands (the replay queue) come from
 * MvpViewState and are shared by every method below.
 */
class `IWireguardScreen$$State` : MvpViewState<IWireguardScreen>(), IWireguardScreen {

    /**
     * The description uses the add-to-end-single strategy. A second call removes the earlier
     * queued command of this kind and appends the new one, so a view that attaches later sees only
     * the latest text, not every value passed before.
     */
    override fun showDescription(value: String) {
        val command = ShowDescriptionCommand(value)
        // beforeApply runs before the view check because it is the step that puts the command into
        // the replay queue. Without it, a call made while no view is attached would be lost.
        mViewCommands.beforeApply(command)
        // When no view is attached, the method returns without calling afterApply, and the command
        // stays queued until a view attaches. For example, a call made while the fragment is being
        // recreated reaches the new fragment on attach.
        if (mViews == null || mViews.isEmpty()) return

        // Attached views get the call directly here. The command object is used only when the
        // queue later replays it.
        for (view in mViews) {
            view.showDescription(value)
        }

        // afterApply lets the strategy drop the command once it has run. Under add-to-end-single
        // the command stays, so the latest description survives for the next view.
        mViewCommands.afterApply(command)
    }

    override fun showForInternet(isGlobal: Boolean) {
        val command = ShowForInternetCommand(isGlobal)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showForInternet(isGlobal)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEnabled(isEnabled: Boolean) {
        val command = ShowEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivateKeyInfo(value: String) {
        val command = ShowPrivateKeyInfoCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPrivateKeyInfo(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivateKeyInfoVisibility(isVisible: Boolean) {
        val command = ShowPrivateKeyInfoVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPrivateKeyInfoVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivateKeySaveVisibility(isVisible: Boolean) {
        val command = ShowPrivateKeySaveVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPrivateKeySaveVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivateKeyError(value: String) {
        val command = ShowPrivateKeyErrorCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPrivateKeyError(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivateKey(value: String) {
        val command = ShowPrivateKeyCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPrivateKey(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPublicKey(value: String) {
        val command = ShowPublicKeyCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPublicKey(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPublicKeyInfo(value: String) {
        val command = ShowPublicKeyInfoCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPublicKeyInfo(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPublicKeyCopyVisible(isVisible: Boolean) {
        val command = ShowPublicKeyCopyVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPublicKeyCopyVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAddress(value: String) {
        val command = ShowAddressCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showAddress(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPort(value: String) {
        val command = ShowPortCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPort(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list passed in and hands it to views on replay. An empty list is
     * stored and replayed like any other value.
     */
    override fun showDnsList(values: List<String>) {
        val command = ShowDnsListCommand(values)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showDnsList(values)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMtu(value: String) {
        val command = ShowMtuCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMtu(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAdjustTcpMss(isActive: Boolean) {
        val command = ShowAdjustTcpMssCommand(isActive)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showAdjustTcpMss(isActive)
        }

        mViewCommands.afterApply(command)
    }

    override fun showRemoveButton(isVisible: Boolean) {
        val command = ShowRemoveButtonCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showRemoveButton(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This dialog uses the one-execution strategy. If views are attached, it opens on them and
     * afterApply removes it from the queue, so recreating the view does not reopen it. If no view
     * is attached, it waits in the queue and opens on the next attach.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        val command = ShowChooseMaskDialogCommand(masks, preselected)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showChooseMaskDialog(masks, preselected)
        }

        // For this one-execution command, afterApply is what removes it from the queue. The early
        // return above skips this step, which is why a dialog requested with no view attached
        // stays pending.
        mViewCommands.afterApply(command)
    }

    override fun showMask(value: String) {
        val command = ShowMaskCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMask(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call carries no arguments and is add-to-end-single. Repeated calls therefore collapse
     * into one queued command, and a view that attaches later runs the check once from the queue.
     */
    override fun checkForValidIpAddress() {
        val command = CheckForValidIpAddressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.checkForValidIpAddress()
        }

        mViewCommands.afterApply(command)
    }

    override fun setIfaceListToTil(list: List<OneInterface>) {
        val command = SetIfaceListToTilCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setIfaceListToTil(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The peer list replaces any earlier queued list, so a view attaching later is given only the
     * most recent list of peer strings.
     */
    override fun showPeerList(peers: List<String>) {
        val command = ShowPeerListCommand(peers)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPeerList(peers)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With no arguments and the add-to-end-single strategy, several calls made while no view is
     * attached leave a single command in the queue.
     */
    override fun addPeer() {
        val command = AddPeerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.addPeer()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * peerPosition is passed through unchanged. The one-execution command holds it only until some
     * view has shown the dialog once.
     */
    override fun showPeerRemoveConfirmDialog(peerPosition: Int) {
        val command = ShowPeerRemoveConfirmDialogCommand(peerPosition)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPeerRemoveConfirmDialog(peerPosition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All seven peer values are captured in one command, so an edit request made while no view is
     * attached reaches the next view with the same values. Because the command is one-execution,
     * it is removed after it has run and is not replayed.
     */
    override fun editPeer(position: Int, name: String, publicKm: String, separateK: String, addressPort: String, addressList: List<String>, keepAlive: Int) {
        val command = EditPeerCommand(position, name, publicKm, separateK, addressPort, addressList, keepAlive)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.editPeer(position, name, publicKm, separateK, addressPort, addressList, keepAlive)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the one-execution strategy like the other confirmation dialogs, so the confirmation
     * appears once per request.
     */
    override fun showGenerateKeyPairConfirmDialog() {
        val command = ShowGenerateKeyPairConfirmDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showGenerateKeyPairConfirmDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showImportConfigButton(isVisible: Boolean) {
        val command = ShowImportConfigButtonCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showImportConfigButton(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A notification with no payload. Under add-to-end-single, one queued instance is enough for a
     * later view, however many times it was called.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.onDataChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * uptime and the per-peer statistics travel together in one command, so a replayed view always
     * gets a matching pair. A newer call replaces the queued older pair.
     */
    override fun showStat(uptime: String, peersStat: List<PeerStatModel>) {
        val command = ShowStatCommand(uptime, peersStat)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showStat(uptime, peersStat)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after it runs, so each view that attaches afterwards, such as a recreated
     * fragment, also receives the call.
     */
    override fun setListeners() {
        val command = SetListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setListeners()
        }

        mViewCommands.afterApply(command)
    }

    override fun validFields() {
        val command = ValidFieldsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.validFields()
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each have their own command class, told apart by numeric
     * suffixes. All of them are one-execution, so an error is shown once and not replayed on the
     * next attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(resourceId)
        }

        mViewCommands.afterApply(command)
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

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads are one-execution. A toast requested with no view attached appears
     * on the next attach, then leaves the queue.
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

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showToast(msg)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this variant is one-execution, so it is not part of the state restored
     * to a later view.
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

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command kinds, so both can sit in the queue. Each
     * call removes its own older copy and appends itself at the end, which keeps the last one
     * called last on replay. Example: showLoading, then hideLoading, leaves Show then Hide, and
     * replay ends hidden. Calling showLoading again moves Show behind Hide, and replay ends
     * showing.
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
     * Both logEvent overloads use add-to-end-single, so a newer call of an overload replaces its
     * own older queued command.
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

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.logEvent(event, value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * openUrl, startActivity and startActivities are one-execution. The navigation happens once,
     * either now or on the next attach, and is then removed from the queue.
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

    /**
     * The clipboard commands are add-to-end-single, unlike the one-execution navigation calls
     * above.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The intents array is stored by reference in the command, and that same array reaches the
     * views on replay.
     */
    override fun startActivities(intents: Array<out Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.startActivities(intents)
        }

        mViewCommands.afterApply(command)
    }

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
     * The first constructor argument is the command's tag and the second selects its strategy
     * class. These two values decide how the queue treats every instance.
     */
    inner class StartActivityCommand(
        val intent: Intent
    ) : ViewCommand<IWireguardScreen>("startActivity", OneExecutionStateStrategy::class.java) {

        /**
         * The queue calls apply when replaying to a newly attached view. It repeats the original
         * call with the stored arguments.
         */
        override fun apply(screen: IWireguardScreen) {
            screen.startActivity(intent)
        }

    }

    inner class StartActivitiesCommand(
        val intents: Array<out Intent>
    ) : ViewCommand<IWireguardScreen>("startActivities", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.startActivities(intents)
        }

    }

    /**
     * The 1 suffix separates the three-argument overload's command class from
     * CopyToClipboardCommand.
     */
    inner class CopyToClipboard1Command(
        val label: String,
        val copiedText: String,
        val toastMessageId: Int
    ) : ViewCommand<IWireguardScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

    }

    inner class CopyToClipboardCommand(
        val label: String,
        val copiedText: String
    ) : ViewCommand<IWireguardScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.copyToClipboard(label, copiedText)
        }

    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IWireguardScreen>("openUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.openUrl(url)
        }

    }

    /**
     * The 1 suffix separates the two-argument logEvent overload's command from LogEventCommand.
     */
    inner class LogEvent1Command(
        val event: AnalyticsHelper.EVENT,
        val value: Int
    ) : ViewCommand<IWireguardScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.logEvent(event, value)
        }

    }

    inner class LogEventCommand(
        val event: AnalyticsHelper.EVENT
    ) : ViewCommand<IWireguardScreen>("logEvent", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.logEvent(event)
        }

    }

    /**
     * Carries no fields, so every instance is alike, and replacement under add-to-end-single only
     * changes where it sits in the queue.
     */
    inner class HideLoadingCommand : ViewCommand<IWireguardScreen>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.hideLoading()
        }

    }

    inner class ShowLoadingCommand : ViewCommand<IWireguardScreen>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showLoading()
        }

    }

    /**
     * The title uses the one-execution strategy, unlike the field values below, so it is applied
     * once rather than restored on each attach.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<IWireguardScreen>("showTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showTitle(title)
        }

    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IWireguardScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showLoadingAnyway()
        }

    }

    inner class ShowToast1Command(
        val msg: String
    ) : ViewCommand<IWireguardScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showToast(msg)
        }

    }

    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<IWireguardScreen>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showToast(resId)
        }

    }

    /**
     * The Throwable itself is kept in the command until it runs, so the view receives the original
     * error object.
     */
    inner class ShowError3Command(
        val error: Throwable
    ) : ViewCommand<IWireguardScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showError(error)
        }

    }

    inner class ShowError2Command : ViewCommand<IWireguardScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showError()
        }

    }

    inner class ShowError1Command(
        val resourceId: Int
    ) : ViewCommand<IWireguardScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showError(resourceId)
        }

    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IWireguardScreen>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showError(message)
        }

    }

    /**
     * close is one-execution, so a later attach does not close the new view again.
     */
    inner class CloseCommand : ViewCommand<IWireguardScreen>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.close()
        }

    }

    /**
     * Add-to-end-single, so the validation call stays queued and is run by each later attached
     * view.
     */
    inner class ValidFieldsCommand : ViewCommand<IWireguardScreen>("validFields", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.validFields()
        }

    }

    inner class SetListenersCommand : ViewCommand<IWireguardScreen>("setListeners", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.setListeners()
        }

    }

    /**
     * Holds both values passed to showStat so replay passes them back as they arrived.
     */
    inner class ShowStatCommand(
        val uptime: String,
        val peersStat: List<PeerStatModel>
    ) : ViewCommand<IWireguardScreen>("showStat", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showStat(uptime, peersStat)
        }

    }

    inner class OnDataChangedCommand : ViewCommand<IWireguardScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.onDataChanged()
        }

    }

    inner class ShowImportConfigButtonCommand(
        val isVisible: Boolean
    ) : ViewCommand<IWireguardScreen>("showImportConfigButton", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showImportConfigButton(isVisible)
        }

    }

    inner class ShowGenerateKeyPairConfirmDialogCommand : ViewCommand<IWireguardScreen>("showGenerateKeyPairConfirmDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showGenerateKeyPairConfirmDialog()
        }

    }

    /**
     * The fields mirror the editPeer parameters in order, and apply passes them back in that same
     * order. Adding a parameter therefore needs the proxy method, this constructor and apply
     * changed together.
     */
    inner class EditPeerCommand(
        val position: Int,
        val name: String,
        val publicKm: String,
        val separateK: String,
        val addressPort: String,
        val addressList: List<String>,
        val keepAlive: Int
    ) : ViewCommand<IWireguardScreen>("editPeer", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.editPeer(position, name, publicKm, separateK, addressPort, addressList, keepAlive)
        }

    }

    /**
     * One-execution, so this command exists only between the request and its first delivery to a
     * view.
     */
    inner class ShowPeerRemoveConfirmDialogCommand(
        val peerPosition: Int
    ) : ViewCommand<IWireguardScreen>("showPeerRemoveConfirmDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPeerRemoveConfirmDialog(peerPosition)
        }

    }

    inner class AddPeerCommand : ViewCommand<IWireguardScreen>("addPeer", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.addPeer()
        }

    }

    inner class ShowPeerListCommand(
        val peers: List<String>
    ) : ViewCommand<IWireguardScreen>("showPeerList", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPeerList(peers)
        }

    }

    /**
     * The interface list is kept as given and replaces any earlier queued list.
     */
    inner class SetIfaceListToTilCommand(
        val list: List<OneInterface>
    ) : ViewCommand<IWireguardScreen>("setIfaceListToTil", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.setIfaceListToTil(list)
        }

    }

    inner class CheckForValidIpAddressCommand : ViewCommand<IWireguardScreen>("checkForValidIpAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.checkForValidIpAddress()
        }

    }

    inner class ShowMaskCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showMask", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showMask(value)
        }

    }

    /**
     * masks and preselected are stored as given, with no range check on preselected here.
     */
    inner class ShowChooseMaskDialogCommand(
        val masks: List<String>,
        val preselected: Int
    ) : ViewCommand<IWireguardScreen>("showChooseMaskDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showChooseMaskDialog(masks, preselected)
        }

    }

    /**
     * The visibility flags from here down are add-to-end-single state, so the last value set for
     * each is what a recreated view receives.
     */
    inner class ShowRemoveButtonCommand(
        val isVisible: Boolean
    ) : ViewCommand<IWireguardScreen>("showRemoveButton", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showRemoveButton(isVisible)
        }

    }

    inner class ShowAdjustTcpMssCommand(
        val isActive: Boolean
    ) : ViewCommand<IWireguardScreen>("showAdjustTcpMss", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showAdjustTcpMss(isActive)
        }

    }

    inner class ShowMtuCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showMtu", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showMtu(value)
        }

    }

    inner class ShowDnsListCommand(
        val values: List<String>
    ) : ViewCommand<IWireguardScreen>("showDnsList", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showDnsList(values)
        }

    }

    inner class ShowPortCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPort", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPort(value)
        }

    }

    inner class ShowAddressCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showAddress(value)
        }

    }

    inner class ShowPublicKeyCopyVisibleCommand(
        val isVisible: Boolean
    ) : ViewCommand<IWireguardScreen>("showPublicKeyCopyVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPublicKeyCopyVisible(isVisible)
        }

    }

    inner class ShowPublicKeyInfoCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPublicKeyInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPublicKeyInfo(value)
        }

    }

    inner class ShowPublicKeyCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPublicKey", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPublicKey(value)
        }

    }

    /**
     * The proxy method has no default argument of its own, so callers always pass a value through
     * this command.
     */
    inner class ShowPrivateKeyCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPrivateKey", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPrivateKey(value)
        }

    }

    inner class ShowPrivateKeyErrorCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPrivateKeyError", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPrivateKeyError(value)
        }

    }

    inner class ShowPrivateKeySaveVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<IWireguardScreen>("showPrivateKeySaveVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPrivateKeySaveVisibility(isVisible)
        }

    }

    inner class ShowPrivateKeyInfoVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<IWireguardScreen>("showPrivateKeyInfoVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPrivateKeyInfoVisibility(isVisible)
        }

    }

    inner class ShowPrivateKeyInfoCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showPrivateKeyInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showPrivateKeyInfo(value)
        }

    }

    /**
     * The enabled flag is restored on attach like the other screen fields.
     */
    inner class ShowEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<IWireguardScreen>("showEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showEnabled(isEnabled)
        }

    }

    inner class ShowForInternetCommand(
        val isGlobal: Boolean
    ) : ViewCommand<IWireguardScreen>("showForInternet", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showForInternet(isGlobal)
        }

    }

    /**
     * Last of the field-state commands. Each one only replays its single stored value on the view.
     */
    inner class ShowDescriptionCommand(
        val value: String
    ) : ViewCommand<IWireguardScreen>("showDescription", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IWireguardScreen) {
            screen.showDescription(value)
        }

    }

}
