/*
 * Implements the Moxy view state for the WISP editor. Each view method wraps its arguments in a
 * ViewCommand and lets that command's strategy update the stored command queue. It then forwards
 * the call to every attached view and tells the strategy that the command was applied.
 * AddToEndSingleStrategy commands stay queued, and each replaces an earlier command of the same
 * class, so the latest WPS, listener, loading, clipboard and analytics calls are replayed when a
 * view attaches. OneExecutionStateStrategy commands are removed in afterApply; with no view
 * attached they wait in the queue and reach the next view that attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile

/**
 * Extends MvpViewState, which owns the attached view set mViews and the command queue
 * mViewCommands. It also implements WispEditorScreen itself, so a presenter calls it as if it were
 * the view while real views attach and detach.
 */
class `WispEditorScreen$$State` : MvpViewState<WispEditorScreen>(), WispEditorScreen{
    /**
     * Sends the profile, the Wi-Fi info and both mode flags to every attached view. The nullable
     * flag is stored and forwarded as it is, including null.
     */
    override fun setWispData(wisp: WispManagerProfile, wifiNetworkInfo: WifiNetworkInfo, isRouterInAdditionalModeWithoutMws: Boolean?, isAdapterMode: Boolean) {
        // The command is built before the view check so that it enters the queue even when no view
        // is attached.
        val command = SetWispDataCommand(wisp, wifiNetworkInfo,isRouterInAdditionalModeWithoutMws ,isAdapterMode)
        // beforeApply must come first: it lets the strategy add the command to the queue, so that
        // afterApply can later find the command and, for one-shot strategies, drop it.
        this.mViewCommands.beforeApply(command)
        // When mViews is null or empty, the loop and afterApply are both skipped and a one-shot
        // command stays queued. For example, a setWispData call made while the screen is being
        // recreated is delivered once the new view attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                // Unchecked cast: each view registered with this state has to implement
                // WispEditorScreen, or a ClassCastException is thrown here.
                val view = iterator.next() as WispEditorScreen
                view.setWispData(wisp, wifiNetworkInfo, isRouterInAdditionalModeWithoutMws, isAdapterMode)
            }
            // afterApply is called once after the loop, not once per view, so a one-shot command
            // leaves the queue only after every attached view has received it.
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The command uses OneExecutionStateStrategy, so once delivered it is not replayed, and a
     * reattached view must get its listeners from another call.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setDataChangeListeners()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: after the attached views have handled the save, views that attach later do not
     * receive it again from the queue.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.onDataSaved()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the resource id is stored in the command. Nothing is resolved to text at this level.
     */
    override fun showSsidError(strResId: Int) {
        val command = ShowSsidErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showSsidError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot pattern as the SSID error. A password error raised while no view is attached
     * is shown to the next view that attaches, and then it is gone.
     */
    override fun showWpaPasswordError(strResId: Int) {
        val command = ShowWpaPasswordErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showWpaPasswordError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Both arguments are Int and are stored in the order keyId, strResId. Swapping them in the
     * constructor call would still compile, so keep the order matched with the apply call.
     */
    override fun showWepKeyError(keyId: Int, strResId: Int) {
        val command = ShowWepKeyErrorCommand(keyId, strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showWepKeyError(keyId, strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The IP address error follows the same path: it is queued, forwarded to each view, then
     * removed in afterApply.
     */
    override fun showIpAddressError(strResId: Int) {
        val command = ShowIpAddressErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showIpAddressError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The gateway error goes through its own command class, so it is queued and removed
     * independently of the IP address error.
     */
    override fun showGatewayError(strResId: Int) {
        val command = ShowGatewayErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showGatewayError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The first argument, called dns here, is stored as dnsPosition in ShowDnsErrorCommand and is
     * forwarded again as the first argument.
     */
    override fun showDnsError(dns: Int, strResId: Int) {
        val command = ShowDnsErrorCommand(dns, strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showDnsError(dns, strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the same list object that was passed in, with selectedIndex next to it.
     * The view receives both unchanged.
     */
    override fun setWifiSecurityList(values: List<String>, selectedIndex: Int) {
        val command = SetWifiSecurityListCommand(values, selectedIndex)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setWifiSecurityList(values, selectedIndex)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so a reattached view is not told about the security change again from the queue.
     */
    override fun onWifiSecurityChanged(selectedSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        val command = OnWifiSecurityChangedCommand(selectedSecurity)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.onWifiSecurityChanged(selectedSecurity)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingle: a newer call removes the queued UpdateListenersCommand and appends its own,
     * so a reattached view receives only the latest WifiNetworkInfo.
     */
    override fun updateListeners(wifiNetworkInfo: WifiNetworkInfo) {
        val command = UpdateListenersCommand(wifiNetworkInfo)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.updateListeners(wifiNetworkInfo)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each WPS visibility setter has its own command class, so the run, stop and time-left states
     * sit side by side in the queue, each at its latest value. For example,
     * setWpsRunVisibility(false) followed by setWpsRunVisibility(true) leaves only the true
     * command.
     */
    override fun setWpsRunVisibility(isVisible: Boolean) {
        val command = SetWpsRunVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setWpsRunVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The stop visibility state is independent of the run visibility state. Replacing one does not
     * touch the other's queued command.
     */
    override fun setWpsStopVisibility(isVisible: Boolean) {
        val command = SetWpsStopVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setWpsStopVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The latest time-left visibility is replayed on reattach, together with the latest time-left
     * value from setWpsTimeLeftValue.
     */
    override fun setWpsTimeLeftVisibility(isVisible: Boolean) {
        val command = SetWpsTimeLeftVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setWpsTimeLeftVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest string, left and duration are kept. A view that attaches later is shown the
     * most recent value and not every earlier update.
     */
    override fun setWpsTimeLeftValue(timeLeftString: String, left: Int, duration: Int) {
        val command = SetWpsTimeLeftValueCommand(timeLeftString, left, duration)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setWpsTimeLeftValue(timeLeftString, left, duration)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The three nullable values are forwarded as nulls when absent, and the two Long totals are
     * always present. This command is one-shot, so the stats are not replayed to a reattached
     * view.
     */
    override fun setProfileStatData(profileOfRouterTimestamp: Int?,profileOfRouterRxDiff: Long?, profileOfRouterTxDiff: Long?, profileOfRouterRx: Long, profileOfRouterTx: Long) {
        val command = SetProfileStatDataCommand(profileOfRouterTimestamp, profileOfRouterRxDiff, profileOfRouterTxDiff, profileOfRouterRx, profileOfRouterTx)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setProfileStatData(profileOfRouterTimestamp, profileOfRouterRxDiff, profileOfRouterTxDiff, profileOfRouterRx, profileOfRouterTx)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike the WPS setters this one is one-shot, so a view that attaches after delivery does not
     * get the value back from the queue.
     */
    override fun setPriorityVisibility(isVisible: Boolean) {
        val command = SetPriorityVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setPriorityVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Also one-shot. If no view is attached, the value waits in the queue and is applied once to
     * the next view.
     */
    override fun setDataVisibility(isVisible: Boolean) {
        val command = SetDataVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.setDataVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The four ping-check error methods that follow share one pattern: each has its own one-shot
     * command carrying only a resource id.
     */
    override fun showPingCheckIntervalError(strResId: Int) {
        val command = ShowPingCheckIntervalErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showPingCheckIntervalError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The max-fails error is queued only until an attached view has received it.
     */
    override fun showPingCheckMaxFailsError(strResId: Int) {
        val command = ShowPingCheckMaxFailsErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showPingCheckMaxFailsError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The ping-check IP error has its own command class and tag, separate from the IP address
     * error of the connection itself.
     */
    override fun showPingCheckIpError(strResId: Int) {
        val command = ShowPingCheckIpErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showPingCheckIpError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The port error is one-shot like the other ping-check errors.
     */
    override fun showPingCheckPortError(strResId: Int) {
        val command = ShowPingCheckPortErrorCommand(strResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showPingCheckPortError(strResId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The queue keeps its order. If an error command and then clearErrors are both queued while no
     * view is attached, the next view receives the error first and the clear after it.
     */
    override fun clearErrors() {
        val command = ClearErrorsCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.clearErrors()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so a view that attaches after close has been delivered is not closed again by
     * replay.
     */
    override fun close() {
        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.close()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The four showError overloads share the tag "showError", but each has its own class, from
     * ShowErrorCommand to ShowError3Command. The class decides which overload apply calls.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showError(message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Overload with a resource id, wrapped in ShowError1Command.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showError(resourceId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Overload without arguments, wrapped in ShowError2Command.
     */
    override fun showError() {
        val command = ShowError2Command()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showError()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is stored in the command, so it stays referenced until the command is
     * delivered and removed.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showError(error)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The two showToast overloads use separate command classes that share the tag "showToast".
     * Both are one-shot.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showToast(resId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The string overload is wrapped in ShowToast1Command.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showToast(msg)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, unlike showLoading, so it is not part of the state replayed after reattach.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showLoadingAnyway()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The title goes through a one-shot command, so a view that attaches after delivery does not
     * receive it from this queue.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showTitle(title)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so each replaces only its
     * own earlier copy and is appended at the end. showLoading, hideLoading, showLoading leaves
     * the queue as hide then show, so a reattached view ends with loading shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.showLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Does not remove a queued ShowLoadingCommand. Replay order alone decides which of the two the
     * view ends with.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.hideLoading()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingle: the latest event of this overload stays queued, so a view that attaches
     * again receives logEvent with that event again.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.logEvent(event)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The amount is stored in the command's field named value and forwarded as the second
     * argument.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, amount: Int) {
        val command = LogEvent1Command(event, amount)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.logEvent(event, amount)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so the URL is opened once per delivery and not again on reattach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.openUrl(url)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingle, so the latest label and text stay queued and the view receives them again
     * after reattaching.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.copyToClipboard(label, copiedText)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload uses CopyToClipboard1Command. It is a different class from the two-argument
     * one, so each can keep its own latest copy in the queue.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the Intent array that was passed in and delivers it once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.startActivities(intents)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot like startActivities. If no view is attached, the intent waits for the next view
     * that attaches.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            var iterator: Iterator<*> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next() as WispEditorScreen
                view.startActivity(intent)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the command's tag. The strategy class decides how the
     * queue treats the command, and here it is dropped after delivery.
     */
    inner class StartActivityCommand(val intent: Intent)
    : ViewCommand<WispEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        /**
         * apply is also what the queue calls when it restores state to a newly attached view, so
         * it must call the same view method with the stored arguments.
         */
        override fun apply(screen: WispEditorScreen) {
            screen.startActivity(this.intent)
        }
    }

    /**
     * Delivers the stored Intent array as it is.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>)
    : ViewCommand<WispEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.startActivities(this.intents)
        }
    }

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand. The numeric suffix only
     * separates the overload classes.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int)
    : ViewCommand<WispEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.copyToClipboard(this.label, this.copiedText, this.toastMessageId)
        }
    }

    /**
     * Queued under AddToEndSingleStrategy, so it survives delivery and is replayed.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String)
    : ViewCommand<WispEditorScreen>("copyToClipboard", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.copyToClipboard(this.label, this.copiedText)
        }
    }

    /**
     * One-shot and carries only the URL string.
     */
    inner class OpenUrlCommand(val url: String)
    : ViewCommand<WispEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.openUrl(this.url)
        }
    }

    /**
     * The field is named value, while the state method's parameter is called amount. Both hold the
     * same Int.
     */
    inner class LogEvent1Command(val event: AnalyticsHelper.EVENT, val value: Int)
    : ViewCommand<WispEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.logEvent(this.event, this.value)
        }
    }

    /**
     * AddToEndSingle: each new call replaces the previous LogEventCommand in the queue.
     */
    inner class LogEventCommand(val event: AnalyticsHelper.EVENT)
    : ViewCommand<WispEditorScreen>("logEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.logEvent(this.event)
        }
    }

    /**
     * Kept in the queue after delivery, so the view's last loading state can be rebuilt on
     * reattach.
     */
    inner class HideLoadingCommand : ViewCommand<WispEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.hideLoading()
        }
    }

    /**
     * Replaced only by a newer ShowLoadingCommand, never by HideLoadingCommand.
     */
    inner class ShowLoadingCommand : ViewCommand<WispEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showLoading()
        }
    }

    /**
     * One-shot and carries the title string.
     */
    inner class ShowTitleCommand(val title: String)
    : ViewCommand<WispEditorScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showTitle(this.title)
        }
    }

    /**
     * Not kept after delivery, in contrast to ShowLoadingCommand.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<WispEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The string toast overload. It shares the tag "showToast" with ShowToastCommand.
     */
    inner class ShowToast1Command(val msg: String)
    : ViewCommand<WispEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showToast(this.msg)
        }
    }

    /**
     * The resource id toast overload.
     */
    inner class ShowToastCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showToast(this.resId)
        }
    }

    /**
     * Throwable overload of showError.
     */
    inner class ShowError3Command(val error: Throwable)
    : ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showError(this.error)
        }
    }

    /**
     * Overload without arguments. It has no fields.
     */
    inner class ShowError2Command : ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showError()
        }
    }

    /**
     * Resource id overload of showError.
     */
    inner class ShowError1Command(val resourceId: Int)
    : ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showError(this.resourceId)
        }
    }

    /**
     * String message overload of showError.
     */
    inner class ShowErrorCommand(val message: String)
    : ViewCommand<WispEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showError(this.message)
        }
    }

    /**
     * One-shot and has no fields.
     */
    inner class CloseCommand : ViewCommand<WispEditorScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.close()
        }
    }

    /**
     * One-shot. It does not itself remove any queued error commands; removal happens only through
     * each command's own afterApply.
     */
    inner class ClearErrorsCommand
    : ViewCommand<WispEditorScreen>("clearErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.clearErrors()
        }
    }

    /**
     * Carries the port error message id for the ping check.
     */
    inner class ShowPingCheckPortErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showPingCheckPortError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showPingCheckPortError(this.resId)
        }
    }

    /**
     * Carries the IP error message id for the ping check.
     */
    inner class ShowPingCheckIpErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showPingCheckIpError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showPingCheckIpError(this.resId)
        }
    }

    /**
     * Carries the max-fails error message id.
     */
    inner class ShowPingCheckMaxFailsErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showPingCheckMaxFailsError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showPingCheckMaxFailsError(this.resId)
        }
    }

    /**
     * Carries the interval error message id.
     */
    inner class ShowPingCheckIntervalErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showPingCheckIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showPingCheckIntervalError(this.resId)
        }
    }

    /**
     * The field is named visible and holds the isVisible argument.
     */
    inner class SetDataVisibilityCommand(val visible: Boolean)
    : ViewCommand<WispEditorScreen>("setDataVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setDataVisibility(this.visible)
        }
    }

    /**
     * Same layout as SetDataVisibilityCommand, but with its own tag and class, so the two never
     * replace each other.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean)
    : ViewCommand<WispEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setPriorityVisibility(this.visible)
        }
    }

    /**
     * The field names differ from the caller's. The two diff values are stored as rxSpeed and
     * txSpeed and the totals as rx and tx, and apply passes them back in the original order.
     */
    inner class SetProfileStatDataCommand(val timestamp: Int?, val rxSpeed: Long?, val txSpeed: Long?, val rx: Long, val tx: Long)
    : ViewCommand<WispEditorScreen>("setProfileStatData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setProfileStatData(this.timestamp, this.rxSpeed, this.txSpeed, this.rx, this.tx)
        }
    }

    /**
     * The fields time, left and duration hold timeLeftString, left and duration, in that order.
     */
    inner class SetWpsTimeLeftValueCommand(val time: String, val left: Int, val duration: Int)
    : ViewCommand<WispEditorScreen>("setWpsTimeLeftValue", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setWpsTimeLeftValue(this.time, this.left, this.duration)
        }
    }

    /**
     * AddToEndSingle, so only the latest visibility stays queued.
     */
    inner class SetWpsTimeLeftVisibilityCommand(val visible: Boolean)
    : ViewCommand<WispEditorScreen>("setWpsTimeLeftVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setWpsTimeLeftVisibility(this.visible)
        }
    }

    /**
     * AddToEndSingle and kept separate from the run visibility command.
     */
    inner class SetWpsStopVisibilityCommand(val visible: Boolean)
    : ViewCommand<WispEditorScreen>("setWpsStopVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setWpsStopVisibility(this.visible)
        }
    }

    /**
     * AddToEndSingle, so the latest run-button visibility is replayed on reattach.
     */
    inner class SetWpsRunVisibilityCommand(val visible: Boolean)
    : ViewCommand<WispEditorScreen>("setWpsRunVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setWpsRunVisibility(this.visible)
        }
    }

    /**
     * Holds the latest WifiNetworkInfo for replay.
     */
    inner class UpdateListenersCommand(val wifiNetworkInfo: WifiNetworkInfo)
    : ViewCommand<WispEditorScreen>("updateListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.updateListeners(this.wifiNetworkInfo)
        }
    }

    /**
     * The field type holds the selected security value.
     */
    inner class OnWifiSecurityChangedCommand(val type: WifiNetworkInfo.WifiNetworkSecurity)
    : ViewCommand<WispEditorScreen>("onWifiSecurityChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.onWifiSecurityChanged(this.type)
        }
    }

    /**
     * The fields securityList and selected hold the values list and the selected index.
     */
    inner class SetWifiSecurityListCommand(val securityList: List<String>, val selected: Int)
    : ViewCommand<WispEditorScreen>("setWifiSecurityList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setWifiSecurityList(this.securityList, this.selected)
        }
    }

    /**
     * dnsPosition holds the dns argument of showDnsError.
     */
    inner class ShowDnsErrorCommand(val dnsPosition: Int, val resId: Int)
    : ViewCommand<WispEditorScreen>("showDnsError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showDnsError(this.dnsPosition, this.resId)
        }
    }

    /**
     * Carries the gateway error message id.
     */
    inner class ShowGatewayErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showGatewayError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showGatewayError(this.resId)
        }
    }

    /**
     * Carries the IP address error message id.
     */
    inner class ShowIpAddressErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showIpAddressError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showIpAddressError(this.resId)
        }
    }

    /**
     * keyId and resId are passed back in the order they were stored.
     */
    inner class ShowWepKeyErrorCommand(val keyId: Int, val resId: Int)
    : ViewCommand<WispEditorScreen>("showWepKeyError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showWepKeyError(this.keyId, this.resId)
        }
    }

    /**
     * Carries the WPA password error message id.
     */
    inner class ShowWpaPasswordErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showWpaPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showWpaPasswordError(this.resId)
        }
    }

    /**
     * apply reads resId without this, which refers to the same property.
     */
    inner class ShowSsidErrorCommand(val resId: Int)
    : ViewCommand<WispEditorScreen>("showSsidError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.showSsidError(resId)
        }
    }

    /**
     * One-shot and has no fields.
     */
    inner class OnDataSavedCommand : ViewCommand<WispEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.onDataSaved()
        }
    }

    /**
     * One-shot, in line with the override annotation on WispEditorScreen.
     */
    inner class SetDataChangeListenersCommand
    : ViewCommand<WispEditorScreen>("setDataChangeListeners", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            screen.setDataChangeListeners()
        }
    }

    /**
     * The property profile holds the wisp argument. The nullable mode flag is kept as Boolean? so
     * that null survives the trip through the queue.
     */
    inner class SetWispDataCommand(val profile: WispManagerProfile, val wifiNetworkInfo: WifiNetworkInfo, val isRouterInAdditionalModeWithoutMws: Boolean?, val isAdapterMode: Boolean)
    : ViewCommand<WispEditorScreen>("setWispData", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: WispEditorScreen) {
            // Replays all four stored values to the view in the order setWispData declares them.
            screen.setWispData(this.profile, this.wifiNetworkInfo, this.isRouterInAdditionalModeWithoutMws, this.isAdapterMode)
        }
    }
}
