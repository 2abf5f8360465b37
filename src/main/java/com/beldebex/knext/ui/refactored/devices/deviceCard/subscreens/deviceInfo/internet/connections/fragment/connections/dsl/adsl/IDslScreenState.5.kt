package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state for IDslScreen. Each method queues a command, delivers it to every attached
 * view, and the queue later replays to views that attach afterwards, so calls made while no view
 * is attached still reach the screen.
 */
class `IDslScreen$$State`: MvpViewState<IDslScreen>(), IDslScreen {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is queued before checking for views. A presenter call made while the screen
        // is detached is then kept according to its strategy and replayed on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays in the queue as its strategy left it, and
        // afterApply is skipped. A one-execution command stays pending until a view receives it.
        if (hasNotView()) return

        // More than one view can be attached at once, and each one receives the call.
        views.forEach { view ->
            view.showLoading()
        }

        // afterApply runs only after delivery. For OneExecutionStateStrategy this is where the
        // command leaves the queue, so it never replays.
        viewCommands.afterApply(command)
    }
    /**
     * AddToEndSingleStrategy drops an earlier queued command of the same kind, so only the latest
     * showLoading is replayed. hideLoading is a separate command, so both can remain queued and
     * replay in the order they were added.
     */
    inner class ShowLoadingCommand : ViewCommand<IDslScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showLoading()
        }
    }
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }
    inner class HideLoadingCommand : ViewCommand<IDslScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.hideLoading()
        }
    }
    /**
     * SkipStrategy never stores the command, so an event logged while no view is attached is lost.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.logEvent(event)
        }

        viewCommands.afterApply(command)
    }
    /**
     * This command is not kept in the queue, so re-attaching a view never logs the same event
     * twice.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event)
        }
    }
    /**
     * This overload carries an extra Int and follows the same skip rule as the single-argument
     * form.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }
    /**
     * This shares the "logEvent" tag with LogEventCommand, and the "1" suffix only separates the
     * two overloads as classes. The tag does not tell them apart.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event, value)
        }
    }
    /**
     * A dialog requested while detached is shown once on the next attach. It is not shown again on
     * later attaches.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }
    /**
     * OneExecutionStateStrategy keeps the command only until one delivery. A configuration change
     * after the dialog appears therefore does not reopen it.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDslScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showInfoDialog(title, info)
        }
    }
    /**
     * The URL is opened at most once, even if views attach and detach repeatedly before or after
     * delivery.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }
    inner class OpenUrlCommand(val url: String) : ViewCommand<IDslScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.openUrl(url)
        }
    }
    /**
     * The two-argument and three-argument forms share the "copyToClipboard" tag. Each is still a
     * one-shot command delivered once.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.copyToClipboard(label, copiedText)
        }
    }
    /**
     * toastMessageId is passed through unchanged; this class does not check it.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * This is the same tag as CopyToClipboardCommand, and the "1" suffix only separates the
     * overload classes.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * The intents array is held by reference in the queued command until a view receives it.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IDslScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.startActivities(intents)
        }
    }
    /**
     * The Intent is held by reference in the queued command until a view receives it, then
     * dropped.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IDslScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.startActivity(intent)
        }
    }
    /**
     * The latest color is kept and replayed on every attach, so a recreated screen gets the status
     * bar color back.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }
    /**
     * resId is queued and replayed as given. This class does not resolve it.
     */
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IDslScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setStatusBarColor(resId)
        }
    }
    /**
     * Only the latest DNS list is kept for replay. An empty list is queued and delivered like any
     * other.
     */
    override fun setInetIpv4DnsList(list: List<String>) {
        val command = SetInetIpv4DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4DnsList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The property is named dnsList, but it holds the same list passed to setInetIpv4DnsList.
     */
    inner class SetInetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<IDslScreen>("setInetIpv4DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setInetIpv4DnsList(dnsList)
        }
    }
    override fun setInetIpv4ValidGatewayParam(gateway: String, param: String) {
        val command = SetInetIpv4ValidGatewayParamCommand(gateway, param)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4ValidGatewayParam(gateway, param)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetInetIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4BusyIpAddressListAddress(list)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv4BusyIpAddressListGateway(list: List<String>) {
        val command = SetInetIpv4BusyIpAddressListGatewayCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4BusyIpAddressListGateway(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * index and list travel together in one command, so a view always receives them as a pair.
     */
    override fun setInetIpv4BusyIpAddressListDns(index: Int, list: List<String>) {
        val command = SetInetIpv4BusyIpAddressListDnsCommand(index, list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4BusyIpAddressListDns(index, list)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv4ValidAddressMaskParam(param: String) {
        val command = SetInetIpv4ValidAddressMaskParamCommand(param)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4ValidAddressMaskParam(param)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv6Address(address: String) {
        val command = SetInetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Only the latest IPv6 address is replayed to a newly attached view.
     */
    inner class SetInetIpv6AddressCommand(val address: String) : ViewCommand<IDslScreen>("setInetIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setInetIpv6Address(address)
        }
    }
    override fun setInetIpv6Prefix(prefix: String) {
        val command = SetInetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv6DefaultGateway(gateway: String) {
        val command = SetInetIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    override fun setInetIpv6DnsList(list: List<String>) {
        val command = SetInetIpv6DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6DnsList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The flag is delivered as given; false is queued like true.
     */
    override fun setInetIpv6IgnoreRemoteDns(flag: Boolean) {
        val command = SetInetIpv6IgnoreRemoteDnsCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6IgnoreRemoteDns(flag)
        }

        viewCommands.afterApply(command)
    }
    override fun setPingCheckInterval(interval: String) {
        val command = SetPingCheckIntervalCommand(interval)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckInterval(interval)
        }

        viewCommands.afterApply(command)
    }
    override fun setPingCheckFails(fails: String) {
        val command = SetPingCheckFailsCommand(fails)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckFails(fails)
        }

        viewCommands.afterApply(command)
    }
    override fun setPingCheckAddress(address: String) {
        val command = SetPingCheckAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckAddress(address)
        }

        viewCommands.afterApply(command)
    }
    override fun setPingCheckPort(port: String) {
        val command = SetPingCheckPortCommand(port)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckPort(port)
        }

        viewCommands.afterApply(command)
    }
    override fun setVpiVsiError(error: String) {
        val command = SetVpiVsiErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setVpiVsiError(error)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv6Address(address: String) {
        val command = SetIptvIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv6Prefix(prefix: String) {
        val command = SetIptvIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv6DefaultGateway(gateway: String) {
        val command = SetIptvIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv6DnsList(list: List<String>) {
        val command = SetIptvIpv6DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6DnsList(list)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv6IgnoreRemoteDns(flag: Boolean) {
        val command = SetIptvIpv6IgnoreRemoteDnsCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6IgnoreRemoteDns(flag)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpAddress(address: String) {
        val command = SetIptvIpAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpAddress(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * index and error travel together in one command, so a view always receives them as a pair.
     */
    override fun setIptvVpiVsiError(index: Int, error: String) {
        val command = SetIptvVpiVsiErrorCommand(index, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvVpiVsiError(index, error)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv4ValidGatewayParam(gateway: String, param: String) {
        val command = SetIptvIpv4ValidGatewayParamCommand(gateway, param)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4ValidGatewayParam(gateway, param)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetIptvIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4BusyIpAddressListAddress(list)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv4BusyIpAddressListGateway(list: List<String>) {
        val command = SetIptvIpv4BusyIpAddressListGatewayCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4BusyIpAddressListGateway(list)
        }

        viewCommands.afterApply(command)
    }
    override fun setIptvIpv4ValidAddressMaskParam(param: String) {
        val command = SetIptvIpv4ValidAddressMaskParamCommand(param)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4ValidAddressMaskParam(param)
        }

        viewCommands.afterApply(command)
    }
    override fun setVoipIpv6Address(address: String) {
        val command = SetVoipIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    override fun setVoipIpv6Prefix(prefix: String) {
        val command = SetVoipIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    override fun setVoipIpv6DefaultGateway(gateway: String) {
        val command = SetVoipIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    override fun setVoipIpv6DnsList(list: List<String>) {
        val command = SetVoipIpv6DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setVoipIpv6DnsList(list)
        }

        viewCommands.afterApply(command)
    }
}
