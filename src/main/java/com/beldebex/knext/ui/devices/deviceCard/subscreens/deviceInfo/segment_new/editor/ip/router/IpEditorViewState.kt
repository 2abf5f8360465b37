/*
 * Implements IpEditorView by turning each call into a command object, handing it to the shared
 * mViewCommands queue and forwarding it to every attached view in mViews. Every method keeps the
 * same order: beforeApply records the command under its strategy, the call goes to each attached
 * view, and afterApply runs only if at least one view was attached. The inner command classes hold
 * the call's arguments, and their apply method replays them on a view that attaches later.
 * AddToEndSingleStrategy commands keep only the newest command of their class in the queue.
 * OneExecutionStateStrategy commands are removed once they have been delivered.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.OneSegment

/**
 * MvpViewState owns mViews, the currently attached views, and mViewCommands, the queue replayed to
 * each newly attached view; this class only feeds that queue and forwards live calls.
 */
class `IpEditorView$$State`: MvpViewState<IpEditorView>(), IpEditorView {
    /**
     * Example: showProgress(true) followed by showProgress(false) with no view attached leaves
     * only the false command queued, so a view attaching afterwards receives a single
     * showProgress(false).
     */
    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        // beforeApply must come before forwarding so the command is queued even when no view is
        // attached; without it the call would be lost for views that attach later.
        mViewCommands.beforeApply(command)

        // With mViews null or empty, both the loop and afterApply are skipped, and the command
        // waits in the queue for the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(isNeedShow)
            }
            // afterApply lets the strategy trim the queue after delivery; for one-shot commands
            // this removes the command so it is not replayed.
            mViewCommands.afterApply(command)
        }    }

    /**
     * Takes no arguments, so the queue holds at most one OnDataChangedCommand, which is applied
     * again to each newly attached view.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataChanged()
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * One-shot command: if a view is attached, it is delivered and then dropped by afterApply; if
     * none is attached, it waits and is delivered once on the next attach.
     */
    override fun showChooseDhcpStatusDialog(presected: Int) {
        val command = ShowChooseDhcpStatusDialogCommand(presected)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChooseDhcpStatusDialog(presected)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The interfaces list is stored in the command as passed, so a delayed delivery shows the
     * list's contents at delivery time.
     */
    override fun showChooseRelayInterfaceDialog(interfaces: List<String>, presected: Int) {
        val command = ShowChooseRelayInterfaceDialogCommand(interfaces, presected)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChooseRelayInterfaceDialog(interfaces, presected)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Example: two showIpAddress calls with different strings before any view attaches leave only
     * the second command queued, so the attaching view shows the second string.
     */
    override fun showIpAddress(ipAddress: String) {
        val command = ShowIpAddressCommand(ipAddress)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showIpAddress(ipAddress)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Mask value is kept like the IP address: the newest call wins, and it is replayed on every
     * re-attach.
     */
    override fun showMask(mask: String) {
        val command = ShowMaskCommand(mask)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMask(mask)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Unlike showMask, this dialog command is one-shot, so re-attaching after the dialog was shown
     * does not open it again.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        val command = ShowChooseMaskDialogCommand(masks, preselected)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChooseMaskDialog(masks, preselected)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The DhcpStatus value is held by the command and passed unchanged to each view it is applied
     * to.
     */
    override fun showDHCPStatus(dhcpStatus: OneSegment.DhcpStatus) {
        val command = ShowDHCPStatusCommand(dhcpStatus)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDHCPStatus(dhcpStatus)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The start address, pool size, lease time, gateway, DNS and relay setters from here on use
     * separate command classes, so each field restores its own latest value independently of the
     * others.
     */
    override fun showStartAddress(startAddress: String) {
        val command = ShowStartAddressCommand(startAddress)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showStartAddress(startAddress)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * size is forwarded and stored as given; no range check is made here, so zero or negative
     * values reach the view unchanged.
     */
    override fun showPoolSize(size: Int) {
        val command = ShowPoolSizeCommand(size)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPoolSize(size)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * leaseTime is an Int passed through unchanged; any unit or limit is left to the view.
     */
    override fun showLeaseTime(leaseTime: Int) {
        val command = ShowLeaseTimeCommand(leaseTime)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLeaseTime(leaseTime)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Gateway and both DNS addresses each have their own command class, so setting one never
     * removes the queued value of another.
     */
    override fun showGatewayAddress(gatewayAddress: String) {
        val command = ShowGatewayAddressCommand(gatewayAddress)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGatewayAddress(gatewayAddress)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showDns1Address(dns1Address: String) {
        val command = ShowDns1AddressCommand(dns1Address)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDns1Address(dns1Address)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showDns2Address(dns2Address: String) {
        val command = ShowDns2AddressCommand(dns2Address)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDns2Address(dns2Address)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Relay interface and relay address are queued separately; replay applies them in queue order,
     * which follows when each was last set.
     */
    override fun showRelayInterface(relayInterface: String) {
        val command = ShowRelayInterfaceCommand(relayInterface)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRelayInterface(relayInterface)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showRelayAddress(relayAddress: String) {
        val command = ShowRelayAddressCommand(relayAddress)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRelayAddress(relayAddress)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Error setters are kept like values: the newest message for each field stays queued and is
     * shown again on every re-attach until another call to the same method replaces it.
     */
    override fun showIpAddressError(message: String) {
        val command = ShowIpAddressErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showIpAddressError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showStartAddressError(message: String) {
        val command = ShowStartAddressErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showStartAddressError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Pool size and lease errors use separate command classes from showPoolSize and showLeaseTime,
     * so a queued error and a queued value for the same field are both replayed.
     */
    override fun showPoolSizeError(message: String) {
        val command = ShowPoolSizeErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPoolSizeError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showLeaseError(message: String) {
        val command = ShowLeaseErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLeaseError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showGatewayError(message: String) {
        val command = ShowGatewayErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGatewayError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showDns1Error(message: String) {
        val command = ShowDns1ErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDns1Error(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showDns2Error(message: String) {
        val command = ShowDns2ErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDns2Error(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showRelayAddressError(message: String) {
        val command = ShowRelayAddressErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRelayAddressError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * NAT state uses AddToEndSingleStrategy, so only the newest isEnabled value is restored to a
     * newly attached view.
     */
    override fun setNatEnabled(isEnabled: Boolean) {
        val command = SetNatEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setNatEnabled(isEnabled)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Methods from here to the end of the forwarding section implement IScreen; their strategies
     * are fixed by each command class below rather than by the interface default.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Each showError overload has its own command class, although all of them share the tag
     * "showError". Because they are one-shot, several errors queued while no view is attached are
     * each delivered once, in call order.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The no-argument overload still creates a fresh command on each call, so two calls while
     * detached deliver two showError() calls on the next attach.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError()
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Toasts are one-shot: a toast requested while no view is attached appears once when one
     * attaches, and is not repeated after that.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * showLoadingAnyway is one-shot, while showLoading below uses AddToEndSingleStrategy and is
     * restored on every re-attach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * showLoading and hideLoading are different command classes, so the queue can hold one of
     * each. Example: showLoading, hideLoading, showLoading leaves the queue as hide then show, so
     * replay ends with loading visible.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * Calling hideLoading moves its command to the end of the queue, so after showLoading then
     * hideLoading, replay hides last and the view ends without loading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideLoading()
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The two logEvent overloads use separate command classes, so the queue can hold the newest
     * command of each at the same time.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * One-shot: the URL is opened by the first view that receives the command and is not opened
     * again on later re-attaches.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The two copyToClipboard overloads share the "copyToClipboard" tag but not a class, so a
     * queued call of one overload does not replace a queued call of the other.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * The intents array is stored as passed, and a delayed delivery starts the array's contents as
     * they are at delivery time.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }    }

    /**
     * One-shot: an activity requested while detached is started once by the next attached view.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }    }
    /**
     * Each inner command gives ViewCommand its tag and strategy class; apply replays the stored
     * arguments on one view and is used both for restoring the queue and, through the strategy,
     * for delayed delivery.
     */
    inner class StartActivityCommand(val intent: Intent): ViewCommand<IpEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.startActivity(intent)
        }
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>): ViewCommand<IpEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.startActivities(intents)
        }
    }
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int): ViewCommand<IpEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String): ViewCommand<IpEditorView>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }
    inner class OpenUrlCommand(val url: String): ViewCommand<IpEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.openUrl(url)
        }
    }
    /**
     * Stores both event and value, so a replay repeats the exact logEvent call that was made.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int): ViewCommand<IpEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.logEvent(event, value)
        }
    }
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT): ViewCommand<IpEditorView>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.logEvent(event)
        }
    }
    inner class HideLoadingCommand: ViewCommand<IpEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.hideLoading()
        }
    }
    /**
     * AddToEndSingle here means a view attaching after showLoading, with no later hideLoading,
     * starts in the loading state.
     */
    inner class ShowLoadingCommand: ViewCommand<IpEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLoading()
        }
    }
    /**
     * Title is one-shot, unlike the field values, so it is delivered once and is not part of the
     * state restored on later re-attaches.
     */
    inner class ShowTitleCommand(val title: String): ViewCommand<IpEditorView>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showTitle(title)
        }
    }
    inner class ShowLoadingAnywayCommand: ViewCommand<IpEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLoadingAnyway()
        }
    }
    inner class ShowToast1Command(val msg: String): ViewCommand<IpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showToast(msg)
        }
    }
    inner class ShowToastCommand(val resId: Int): ViewCommand<IpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showToast(resId)
        }
    }
    /**
     * Holds the Throwable itself, so the view receives the same error object that was passed to
     * showError.
     */
    inner class ShowError3Command(val error: Throwable): ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(error)
        }
    }
    inner class ShowError2Command: ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError()
        }
    }
    inner class ShowError1Command(val resourceId: Int): ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(resourceId)
        }
    }
    inner class ShowErrorCommand(val message: String): ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(message)
        }
    }
    /**
     * Close is one-shot: a close requested while no view is attached takes effect on the next
     * attach and is not replayed after that.
     */
    inner class CloseCommand: ViewCommand<IpEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.close()
        }
    }
    /**
     * Replays the last NAT flag; a newer SetNatEnabledCommand removes this one from the queue in
     * beforeApply.
     */
    inner class SetNatEnabledCommand(val isEnabled: Boolean): ViewCommand<IpEditorView>("setNatEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setNatEnabled(isEnabled)
        }
    }
    /**
     * Each per-field error command follows the same pattern: one class per field,
     * AddToEndSingleStrategy, and the message is passed through unchanged.
     */
    inner class ShowRelayAddressErrorCommand(val message: String): ViewCommand<IpEditorView>("showRelayAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayAddressError(message)
        }
    }
    inner class ShowDns2ErrorCommand(val message: String): ViewCommand<IpEditorView>("showDns2Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns2Error(message)
        }
    }
    inner class ShowDns1ErrorCommand(val message: String): ViewCommand<IpEditorView>("showDns1Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns1Error(message)
        }
    }
    inner class ShowGatewayErrorCommand(val message: String): ViewCommand<IpEditorView>("showGatewayError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showGatewayError(message)
        }
    }
    inner class ShowLeaseErrorCommand(val message: String): ViewCommand<IpEditorView>("showLeaseError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLeaseError(message)
        }
    }
    inner class ShowPoolSizeErrorCommand(val message: String): ViewCommand<IpEditorView>("showPoolSizeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showPoolSizeError(message)
        }
    }
    inner class ShowStartAddressErrorCommand(val message: String): ViewCommand<IpEditorView>("showStartAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showStartAddressError(message)
        }
    }
    /**
     * IP address error and IP address value are separate classes, so both stay queued and are
     * applied in the order they were last set.
     */
    inner class ShowIpAddressErrorCommand(val message: String): ViewCommand<IpEditorView>("showIpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showIpAddressError(message)
        }
    }
    inner class ShowRelayAddressCommand(val relayAddress: String): ViewCommand<IpEditorView>("showRelayAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayAddress(relayAddress)
        }
    }
    inner class ShowRelayInterfaceCommand(val relayInterface: String): ViewCommand<IpEditorView>("showRelayInterface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayInterface(relayInterface)
        }
    }
    inner class ShowDns2AddressCommand(val dns2Address: String): ViewCommand<IpEditorView>("showDns2Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns2Address(dns2Address)
        }
    }
    inner class ShowDns1AddressCommand(val dns1Address: String): ViewCommand<IpEditorView>("showDns1Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns1Address(dns1Address)
        }
    }
    inner class ShowGatewayAddressCommand(val gatewayAddress: String): ViewCommand<IpEditorView>("showGatewayAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showGatewayAddress(gatewayAddress)
        }
    }
    /**
     * Stores leaseTime as an Int and replays it without conversion.
     */
    inner class ShowLeaseTimeCommand(val leaseTime: Int): ViewCommand<IpEditorView>("showLeaseTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLeaseTime(leaseTime)
        }
    }
    inner class ShowPoolSizeCommand(val size: Int): ViewCommand<IpEditorView>("showPoolSize", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showPoolSize(size)
        }
    }
    inner class ShowStartAddressCommand(val startAddress: String): ViewCommand<IpEditorView>("showStartAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showStartAddress(startAddress)
        }
    }
    /**
     * Holds the DhcpStatus until replay; a newer showDHCPStatus call replaces it in the queue.
     */
    inner class ShowDHCPStatusCommand(val dhcpStatus: OneSegment.DhcpStatus): ViewCommand<IpEditorView>("showDHCPStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDHCPStatus(dhcpStatus)
        }
    }
    /**
     * Both the masks list and the preselected index are kept only until the first delivery, after
     * which afterApply drops the command.
     */
    inner class ShowChooseMaskDialogCommand(val masks: List<String>, val preselected: Int): ViewCommand<IpEditorView>("showChooseMaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseMaskDialog(masks, preselected)
        }
    }
    inner class ShowMaskCommand(val mask: String): ViewCommand<IpEditorView>("showMask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showMask(mask)
        }
    }
    inner class ShowIpAddressCommand(val ipAddress: String): ViewCommand<IpEditorView>("showIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showIpAddress(ipAddress)
        }
    }
    /**
     * Stores the relay interface list and presected value for a single delivery, matching the
     * other dialog commands.
     */
    inner class ShowChooseRelayInterfaceDialogCommand(val interfaces: List<String>, val presected: Int): ViewCommand<IpEditorView>("showChooseRelayInterfaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseRelayInterfaceDialog(interfaces, presected)
        }
    }
    inner class ShowChooseDhcpStatusDialogCommand(val presected: Int): ViewCommand<IpEditorView>("showChooseDhcpStatusDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseDhcpStatusDialog(presected)
        }
    }
    /**
     * Has no fields, so every OnDataChangedCommand replays identically; only the newest one
     * remains queued.
     */
    inner class OnDataChangedCommand: ViewCommand<IpEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.onDataChanged()
        }
    }
    /**
     * Replays the newest isNeedShow flag, which decides whether an attaching view starts with
     * progress shown.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean): ViewCommand<IpEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showProgress(isNeedShow)
        }
    }
}
