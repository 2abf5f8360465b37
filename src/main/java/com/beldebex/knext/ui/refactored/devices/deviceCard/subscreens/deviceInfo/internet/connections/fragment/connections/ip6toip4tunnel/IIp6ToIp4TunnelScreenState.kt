/*
 * Records and relays every call a presenter makes on IIp6ToIp4TunnelScreen, so that the tunnel
 * screen's IPv4 and IPv6 fields, visibility flags, statistics, dialogs and analytics reach any
 * attached views, both now and later. Each overriding method wraps its arguments in a matching
 * inner command. It lets viewCommands place that command in the replay queue through beforeApply,
 * forwards the call to each view in views, then calls afterApply. When no view is attached, the
 * method stops after beforeApply: the queued command waits for the next view that attaches, and
 * the direct call is dropped. The strategy class named on each command therefore decides what a
 * newly attached view receives: the latest value, a pending one-time action, or nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import android.content.Intent

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Inherits views, viewCommands and hasNotView from MvpViewState and implements the screen
 * interface itself, so a presenter can call this object in place of a real view. Every override
 * below takes the same four steps: build the command, queue it, deliver it, finish it. The
 * overrides differ only in the command class and the arguments it carries.
 */
class `IIp6ToIp4TunnelScreen$$State`(): MvpViewState<IIp6ToIp4TunnelScreen>(), IIp6ToIp4TunnelScreen {
    /**
     * onDataChanged, onSaveCancel and resetDataChangeState use AddToEndSingleStrategy, so the
     * queue holds at most one of each, moved to the end on every call. After onDataChanged,
     * resetDataChangeState, onDataChanged, the queue keeps resetDataChangeState followed by
     * onDataChanged. A view attaching later replays them in that order and ends in the changed
     * state.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        // beforeApply runs first and unconditionally, because queueing must not depend on a view
        // being present. Otherwise a state change made while the screen is detached would be lost
        // to the view that attaches next.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. Returning here also skips afterApply, which
        // is what keeps one-execution commands queued until some view receives them.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, in the iteration order of views. If one view throws,
        // the loop ends there and afterApply is not reached.
        for (view in views) {
            view.onDataChanged()
        }

        // afterApply lets the strategy finish its bookkeeping after delivery. For an
        // AddToEndSingle command like this one the queued entry stays, so it can be replayed when
        // a view attaches again.
        viewCommands.afterApply(command)
    }

    /**
     * If the alert is raised while no view is attached, the one-execution command stays queued
     * from beforeApply, and the next view that attaches shows it once. When a view is attached,
     * afterApply drops it right after delivery.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued under its own class, so repeated cancels collapse into a single entry at the end of
     * the queue rather than piling up for replay.
     */
    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from onDataChanged in the queue because each command class is its own key for
     * AddToEndSingleStrategy. After replay, the view's final state follows whichever of the two
     * was called last.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * close is one-execution. With a view attached, it is delivered and then removed by
     * afterApply, so a view created afterwards is not closed on attach. Without a view, it waits
     * in the queue and closes the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each get their own command class, from ShowErrorCommand to
     * ShowError3Command, because each apply must call a different overload. All four still carry
     * the tag showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed through unchanged; nothing in this class resolves it to text.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends without removing earlier entries. Two argument-free calls
     * made while detached therefore queue two entries, and the next attaching view shows the error
     * twice, once for each.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the Throwable until delivery, so an error queued while detached reaches
     * the next view as the same exception object.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toast calls are one-execution, like the error calls. On attach, a backlog of them is
     * delivered in the order the calls were made, and each is removed after it runs.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A snackbar requested while no view is attached is not lost; it is queued and shown once when
     * a view attaches.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this call uses OneExecutionStateStrategy. It is therefore not replayed
     * after delivery, and it neither removes nor is removed by the queued showLoading and
     * hideLoading entries.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title is kept as the latest value. After showTitle("A") and then showTitle("B"), only
     * the command holding "B" remains queued, so a new view gets "B" alone.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate AddToEndSingle commands, so both can sit in the
     * queue, and their order decides the replayed result. Show, hide leaves show then hide, so a
     * new view ends with loading hidden. Show, hide, show drops the first show and leaves hide
     * then show, so loading ends up shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling hideLoading twice in a row leaves a single hideLoading entry, moved behind any
     * showLoading already queued.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Analytics events use SkipStrategy: beforeApply does not queue them. An event logged while no
     * view is attached is dropped outright, and an attaching view never replays past events.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the single-argument overload; value is forwarded untouched together
     * with the event.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Title and info travel inside one command. If a dialog is requested twice while detached,
     * both are queued and open in call order on attach.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The url string is forwarded as given. If queued while detached, it opens on the next view
     * that attaches and is then discarded.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads are distinct command classes sharing the tag
     * copyToClipboard. The three-argument overload also carries toastMessageId to the view.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Intent array is held by the command until delivery. A launch requested while detached
     * happens only when the next view attaches, which may be well after the call.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last color resource id is kept for replay, so a reattached view is recoloured once,
     * with the most recent value.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each IPv6 visibility setter has its own command class, so replay restores every flag
     * independently with its latest value. For example, setIpv6DnsVisibility(true) followed by
     * setIpv6DnsListVisibility(false) keeps both entries.
     */
    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val command = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIPv6ConfigurationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        val command = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val command = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The IPv6 configuration, gateway, DNS list and ignore-remote-DNS values are all
     * AddToEndSingle. Unlike setIpv6Address and setIpv6Prefix, they are therefore restored to a
     * view that attaches after delivery.
     */
    override fun setIpv6Configuration(configuration: String) {
        val command = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Configuration(configuration)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val command = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DefaultGateway(defaultGateway)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole list counts as one value. Calling with [a, b] and then with [c] leaves only the
     * command holding [c], so a replay sets the list once rather than merging.
     */
    override fun setIpv6DnsList(dnsList: List<String>) {
        val command = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The checked state is replayed as the last Boolean set. After setIpv6IgnoreRemoteDns(true)
     * and then setIpv6IgnoreRemoteDns(false), a restored view receives only false.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6IgnoreRemoteDns(isChecked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The IPv4 field visibilities follow the IPv6 ones: one queued entry per setter class, each
     * holding the latest flag.
     */
    override fun setIpv4ModeVisibility(visible: Boolean) {
        val command = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        val command = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4MaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val command = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4RemoteIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val command = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        val command = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val command = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsListVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val command = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4InboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val command = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4OutboundTtlVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each busy-list type replaces only its own earlier entry. The string list, the
     * OneInterfaceNetworkPart list, the gateway list and the DNS list are therefore kept side by
     * side in the queue.
     */
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val command = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries OneInterfaceNetworkPart items rather than strings. The list is forwarded as
     * received, without inspection here.
     */
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val command = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val command = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on command class, not on position. Calling with (0, l0) and
     * then (1, l1) keeps only the position 1 entry, so a view attaching later receives l1 for
     * position 1 and nothing for position 0.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val command = SetIpv4BusyDnsIpAddressListCommand(position, list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4BusyDnsIpAddressList(position, list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Address and mask are stored together in one command, so replay always delivers a pair taken
     * from the same call.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ValidGatewayParam(address, mask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mask string is forwarded unchanged, and a later call replaces the queued one.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mode arrives as a string and is passed straight through; only the latest mode is
     * replayed.
     */
    override fun setIpv4Mode(info: String) {
        val command = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4Mode(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error text is queued like a value, so a view attaching later shows the last message set.
     * That entry is replaced only by another call to this method.
     */
    override fun setIpv4IpAddressError(errorMsg: String) {
        val command = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with the busy DNS lists, the queue key is the class. Errors for index 0 and then index 2
     * leave only the index 2 error queued, so replay shows at most one DNS error.
     */
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val command = SetIpv4DnsAddressErrorCommand(index, errorMsg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsAddressError(index, errorMsg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the neighbouring IPv4 value setters, this one is one-execution, so the address leaves
     * the queue after delivery. A view attaching later gets the mask, remote address, gateway and
     * TTLs replayed, but not the IPv4 address.
     */
    override fun setIpv4IpAddress(info: String) {
        val command = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddress(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The subnet mask is replayed with its latest value, independently of
     * setIpv4ValidAddressMaskParam.
     */
    override fun setIpv4IpSubnetMask(info: String) {
        val command = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpSubnetMask(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The remote address stays queued after delivery, so it is restored to a reattached view.
     */
    override fun setIpv4RemoteIpAddress(info: String) {
        val command = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4RemoteIpAddress(info)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        val command = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpDefaultGateway(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A new list replaces the queued one as a whole, exactly as with the IPv6 DNS list.
     */
    override fun setIpv4DnsList(dnsList: List<String>) {
        val command = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4DnsList(dnsList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest Boolean is kept, so the replayed switch state matches the last call.
     */
    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val command = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IgnoreDns(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The TTL values arrive as strings and are not parsed or range-checked here.
     */
    override fun setIpv4InboundTtl(info: String) {
        val command = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4InboundTtl(info)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4OutboundTtl(info: String) {
        val command = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4OutboundTtl(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The connection name and setForInternetState are one-execution. Like the IPv4 address, they
     * reach only the views attached at the time of the call, or the first view to attach
     * afterwards.
     */
    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setConnectionName(connectionName)
        }

        viewCommands.afterApply(command)
    }

    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setForInternetState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * min and max travel as one command. After (48, 64) and then (56, 64), only (56, 64) is
     * queued, so replay applies the newer bounds.
     */
    override fun setIpv6PrefixLength(min: Int, max: Int) {
        val command = SetIpv6PrefixLengthCommand(min, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6PrefixLength(min, max)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val command = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6PrefixVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6Visibility(visible: Boolean) {
        val command = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        val command = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6AddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution, like setIpv6Prefix below, so neither value is in the queue once delivered.
     * The visibility and prefix-length settings around them stay queued.
     */
    override fun setIpv6Address(address: String) {
        val command = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6Prefix(prefix: String) {
        val command = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4Visibility(visible: Boolean) {
        val command = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val command = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv4IpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The flags value is forwarded unchanged, and only the latest value is kept for replay.
     */
    override fun setIpv6AddressValidationFlag(flags: Int) {
        val command = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIpv6AddressValidationFlag(flags)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued through the project's AddToEndSingleTagStrategy with the tag
     * registerDataChangeListeners, as are the delete-button and statistics commands. How often a
     * reattached view re-registers depends on that strategy rather than on Moxy's own.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.registerDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag-based strategy as registerDataChangeListeners, keyed by the tag
     * setDeleteInterfaceBtnVisibility.
     */
    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDeleteInterfaceBtnVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * rx and tx are forwarded as strings already formatted by the caller; this class does not
     * compute them.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The map is passed on as a whole, and the tag strategy queues it under the tag
     * setStringStringStat.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        val command = SetStringStringStatCommand(stat)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStringStringStat(stat)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a delete confirmation requested while detached appears once, on the next view
     * that attaches.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteInterfaceAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and, in apply, repeats the same call on the
     * screen it is given. The string passed to ViewCommand is its tag, and the class literal picks
     * the queue strategy.
     */
    inner class SetConnectionNameCommand internal constructor(
        @JvmField val connectionName: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        /**
         * The direct path above calls the views itself, so apply runs only when queued commands
         * are replayed to an attaching view.
         */
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setConnectionName(connectionName)
        }
    }

    inner class SetForInternetStateCommand internal constructor(
        @JvmField val enabled: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setForInternetState(enabled)
        }
    }

    /**
     * AddToEndSingleStrategy: beforeApply removes any queued command of this same class and
     * appends the new one, so only the latest visibility survives.
     */
    inner class SetIpv4VisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4Visibility(visible)
        }
    }

    inner class SetIpv4IpAddressVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IpAddressVisibility(visible)
        }
    }

    /**
     * OneExecutionStateStrategy: beforeApply appends the command, and afterApply removes this
     * exact instance once the call has reached a view.
     */
    inner class SetIpv4IpAddressCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IpAddress(info)
        }
    }

    inner class SetIpv6VisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6Visibility(visible)
        }
    }

    inner class SetIpv6AddressVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6AddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6AddressVisibility(visible)
        }
    }

    inner class SetIpv6PrefixVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6PrefixVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6PrefixVisibility(visible)
        }
    }

    /**
     * Holds the address only until delivery or replay, after which the strategy removes it.
     */
    inner class SetIpv6AddressCommand internal constructor(
        @JvmField val address: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6Address", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6Address(address)
        }
    }

    /**
     * Keeps the flags Int unchanged between the call and any replay.
     */
    inner class SetIpv6AddressValidationFlagCommand internal constructor(
        @JvmField val flags: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6AddressValidationFlag", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6AddressValidationFlag(flags)
        }
    }

    /**
     * Both bounds are fields of one command, so they cannot be replayed out of step with each
     * other.
     */
    inner class SetIpv6PrefixLengthCommand internal constructor(
        @JvmField val min: Int,
        @JvmField val max: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6PrefixLength", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6PrefixLength(min, max)
        }
    }

    inner class SetIpv6PrefixCommand internal constructor(
        @JvmField val prefix: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6Prefix", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6Prefix(prefix)
        }
    }

    /**
     * Uses the project-level AddToEndSingleTagStrategy, which receives the tag string given here.
     */
    inner class RegisterDataChangeListenersCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.registerDataChangeListeners()
        }
    }

    inner class SetDeleteInterfaceBtnVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setDeleteInterfaceBtnVisibility(visible)
        }
    }

    inner class SetStatVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setStatVisibility(visible)
        }
    }

    /**
     * rx and tx are kept as a pair in one command, so a replay never mixes values from different
     * calls.
     */
    inner class SetStatCommand internal constructor(
        @JvmField val rx: String,
        @JvmField val tx: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setStat(rx, tx)
        }
    }

    inner class SetStringStringStatCommand internal constructor(
        @JvmField val stat: Map<String, String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setStringStringStat", AddToEndSingleTagStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setStringStringStat(stat)
        }
    }

    /**
     * Takes no arguments; each call creates a separate instance, which OneExecutionStateStrategy
     * tracks and removes on its own.
     */
    inner class ShowDeleteInterfaceAlertCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showDeleteInterfaceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showDeleteInterfaceAlert()
        }
    }

    /**
     * Has no fields, so the queued entry only records that onDataChanged happened and where it
     * stands relative to resetDataChangeState and onSaveCancel.
     */
    inner class OnDataChangedCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * One-execution, so the not-saved alert is not shown again to a view that attaches later.
     */
    inner class ShowDataNotSavedAlertCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showDataNotSavedAlert", OneExecutionStateStrategy::class.java) {
        /**
         * During replay this shows the alert on the attaching view, and the queue then discards
         * the command.
         */
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.resetDataChangeState()
        }
    }

    inner class CloseCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.close()
        }
    }

    /**
     * The tag showError is shared with the three overload commands below.
     * OneExecutionStateStrategy removes entries by instance, so the shared tag does not make them
     * replace one another.
     */
    inner class ShowErrorCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command internal constructor(
        @JvmField val resourceId: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command internal constructor(
        @JvmField val error: Throwable
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * The title is held as a queued value, so each new view gets the most recent one.
     */
    inner class ShowTitleCommand internal constructor(
        @JvmField val title: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Kept separate from HideLoadingCommand, so AddToEndSingleStrategy never lets one of them
     * remove the other.
     */
    inner class ShowLoadingCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor(
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy: beforeApply leaves the queue untouched and afterApply has nothing to remove,
     * so the instance is created but never stored.
     */
    inner class LogEventCommand internal constructor(
        @JvmField val event: AppAnalytics.EVENT
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.logEvent(event)
        }
    }

    /**
     * Two-argument form with the same tag, logEvent, and the same skipping.
     */
    inner class LogEvent1Command internal constructor(
        @JvmField val event: AppAnalytics.EVENT,
        @JvmField val value: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand internal constructor(
        @JvmField val title: String,
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand internal constructor(
        @JvmField val url: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command internal constructor(
        @JvmField val label: String,
        @JvmField val copiedText: String,
        @JvmField val toastMessageId: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * The array reference held here is what apply later passes to the screen.
     */
    inner class StartActivitiesCommand internal constructor(
        @JvmField val intents: Array<Intent>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand internal constructor(
        @JvmField val intent: Intent
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * Replays only the latest color resource id, because earlier commands of this class are
     * removed on each call.
     */
    inner class SetStatusBarColorCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    inner class SetIPv6ConfigurationVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIPv6ConfigurationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIPv6ConfigurationVisibility(visible)
        }
    }

    inner class SetIpv6DefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv6DnsVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6DnsVisibility(visible)
        }
    }

    inner class SetIpv6DnsListVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6DnsListVisibility(visible)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    /**
     * AddToEndSingle, so the configuration string is restored on attach, unlike
     * SetIpv6AddressCommand.
     */
    inner class SetIpv6ConfigurationCommand internal constructor(
        @JvmField val configuration: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6Configuration", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6Configuration(configuration)
        }
    }

    inner class SetIpv6DefaultGatewayCommand internal constructor(
        @JvmField val defaultGateway: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }
    }

    inner class SetIpv6DnsListCommand internal constructor(
        @JvmField val dnsList: List<String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6DnsList(dnsList)
        }
    }

    inner class SetIpv6IgnoreRemoteDnsCommand internal constructor(
        @JvmField val isChecked: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv6IgnoreRemoteDns", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    inner class SetIpv4ModeVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4ModeVisibility(visible)
        }
    }

    inner class SetIpv4MaskVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4MaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4MaskVisibility(visible)
        }
    }

    inner class SetIpv4RemoteIpAddressVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4RemoteIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    inner class SetIpv4DefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4DefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    inner class SetIpv4DnsVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4DnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4DnsVisibility(visible)
        }
    }

    inner class SetIpv4DnsListVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4DnsListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4DnsListVisibility(visible)
        }
    }

    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IgnoreRemoteDnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    inner class SetIpv4InboundTtlVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4InboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4InboundTtlVisibility(visible)
        }
    }

    inner class SetIpv4OutboundTtlVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4OutboundTtlVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }
    }

    /**
     * A new list replaces the queued one for this class only; the other busy lists are untouched.
     */
    inner class SetIpv4BusyIpAddressListCommand internal constructor(
        @JvmField val list: List<String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4BusyIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4BusyIpAddressList(list)
        }
    }

    inner class SetIpv4BusyIpAddressOneInterfaceListCommand internal constructor(
        @JvmField val list: List<OneInterfaceNetworkPart>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4BusyIpAddressOneInterfaceList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    inner class SetIpv4BusyGatewayIpAddressListCommand internal constructor(
        @JvmField val list: List<String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4BusyGatewayIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    /**
     * position is a plain field and plays no part in deciding which queued entry is replaced.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand internal constructor(
        @JvmField val position: Int,
        @JvmField val list: List<String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4BusyDnsIpAddressList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4BusyDnsIpAddressList(position, list)
        }
    }

    inner class SetIpv4ValidGatewayParamCommand internal constructor(
        @JvmField val address: String,
        @JvmField val mask: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetIpv4ValidAddressMaskParamCommand internal constructor(
        @JvmField val mask: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4ValidAddressMaskParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }
    }

    inner class SetIpv4ModeCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4Mode(info)
        }
    }

    inner class SetIpv4IpAddressErrorCommand internal constructor(
        @JvmField val errorMsg: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IpAddressError(errorMsg)
        }
    }

    /**
     * index is likewise a plain field, so it does not keep errors for different indices apart in
     * the queue.
     */
    inner class SetIpv4DnsAddressErrorCommand internal constructor(
        @JvmField val index: Int,
        @JvmField val errorMsg: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4DnsAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4DnsAddressError(index, errorMsg)
        }
    }

    inner class SetIpv4IpSubnetMaskCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IpSubnetMask(info)
        }
    }

    inner class SetIpv4RemoteIpAddressCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4RemoteIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4RemoteIpAddress(info)
        }
    }

    inner class SetIpv4IpDefaultGatewayCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IpDefaultGateway(info)
        }
    }

    inner class SetIpv4DnsListCommand internal constructor(
        @JvmField val dnsList: List<String>
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4DnsList(dnsList)
        }
    }

    inner class SetIpv4IgnoreDnsCommand internal constructor(
        @JvmField val enabled: Boolean
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4IgnoreDns", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4IgnoreDns(enabled)
        }
    }

    inner class SetIpv4InboundTtlCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4InboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4InboundTtl(info)
        }
    }

    /**
     * Like the other IPv4 value commands, it keeps the latest outbound TTL string for replay.
     */
    inner class SetIpv4OutboundTtlCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IIp6ToIp4TunnelScreen>("setIpv4OutboundTtl", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IIp6ToIp4TunnelScreen) {
            screen.setIpv4OutboundTtl(info)
        }
    }
}
