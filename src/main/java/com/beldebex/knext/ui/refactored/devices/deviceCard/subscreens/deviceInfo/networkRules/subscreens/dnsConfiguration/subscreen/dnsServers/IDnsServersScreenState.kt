/*
 * Implements IDnsServersScreen as a Moxy view state that sits between the presenter and the
 * attached screens. Each call from the presenter is wrapped in a command object and recorded in
 * viewCommands under the strategy that the command class names. The command is then forwarded to
 * every attached view and handed back to its strategy for cleanup. Commands stay in viewCommands
 * until their strategy removes them, so a view that attaches later is brought up to date by
 * replaying them. The strategy chosen for each command decides whether it is kept as the latest
 * state, run once, or dropped when no view is present.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers

import android.content.Intent
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this exact name
class `IDnsServersScreen$$State` : MvpViewState<IDnsServersScreen>(), IDnsServersScreen {

    /**
     * Each override follows one sequence: build the command, let beforeApply record it according
     * to its strategy, stop if no view is attached, otherwise call every attached view, and
     * finally run afterApply. Here the strategy is AddToEndSingleStrategy, so the newest enabled
     * value is the one kept for replay.
     */
    override fun setAddServerEnabled(enabled: Boolean) {
        val command = SetAddServerEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        // Returning before afterApply is what keeps a command pending while no view is attached. A
        // one-execution command therefore stays queued and runs when a view next attaches, instead
        // of being discarded unseen.
        if (hasNotView()) {
            return
        }

        // views can hold more than one attached screen, and each receives the same arguments.
        for (screen in views) {
            screen.setAddServerEnabled(enabled)
        }

        // For AddToEndSingleStrategy this leaves the command queued so it can be replayed after a
        // view is recreated, whereas a one-execution command is removed here once delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice, first with "A" and then with "B", leaves only the "B" command queued,
     * because AddToEndSingleStrategy drops the earlier command of the same class before appending
     * the new one.
     */
    override fun setProfileName(name: String) {
        val command = SetProfileNameCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setProfileName(name)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the five lists as passed, without copying them here, so a replay shows
     * whatever those list objects contain at replay time. This command and
     * SetProfileServerListCommand are different classes, so each keeps its own latest entry and
     * both can be replayed to a new view.
     */
    override fun setSystemProfileServerList(goldServers: List<ServerModel>, ipv4Servers: List<ServerModel>, ipv6Servers: List<ServerModel>, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>) {
        val command = SetSystemProfileServerListCommand(goldServers, ipv4Servers, ipv6Servers, tlsServers, httpsServers)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setSystemProfileServerList(goldServers, ipv4Servers, ipv6Servers, tlsServers, httpsServers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If setSystemProfileServerList and then setProfileServerList are called, the queue holds both
     * in that order. A reattached view then receives the system lists first and the profile lists
     * second.
     */
    override fun setProfileServerList(ipv4Servers: List<ServerModel>, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>) {
        val command = SetProfileServerListCommand(ipv4Servers, tlsServers, httpsServers)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setProfileServerList(ipv4Servers, tlsServers, httpsServers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * CreateNewDnsServerCommand uses OneExecutionStateStrategy. If no view is attached, it waits
     * in the queue and is delivered once to the next view. After any delivery, afterApply removes
     * it, so recreating the screen does not repeat the call.
     */
    override fun createNewDnsServer(isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType,
                                    title: String, ifaceList: List<String>, selectedIfacePosition: Int,
                                    ipv4AddressBusyIpList: List<String>) {
        val command = CreateNewDnsServerCommand(isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.createNewDnsServer(isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has the same one-time delivery as createNewDnsServer; the id and the address and domain to
     * prefill ride along in the command until it is applied.
     */
    override fun editIpv4Server(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType,
                                title: String, ifaceList: List<String>, selectedIfacePosition: Int,
                                ipv4AddressBusyIpList: List<String>, ipv4Address: String, ipv4Domain: String) {
        val command = EditIpv4ServerCommand(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv4Address, ipv4Domain)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.editIpv4Server(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv4Address, ipv4Domain)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries ipv4AddressBusyIpList like the other edit calls, even though the values it prefills
     * are the IPv6 address and domain.
     */
    override fun editIpv6Server(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType,
                                title: String, ifaceList: List<String>, selectedIfacePosition: Int,
                                ipv4AddressBusyIpList: List<String>, ipv6Address: String, ipv6Domain: String) {
        val command = EditIpv6ServerCommand(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv6Address, ipv6Domain)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.editIpv6Server(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv6Address, ipv6Domain)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds four TLS-specific strings besides the shared arguments, all passed through unchanged
     * and in the same order.
     */
    override fun editTlsServer(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType,
                               title: String, ifaceList: List<String>, selectedIfacePosition: Int,
                               ipv4AddressBusyIpList: List<String>, tlsAddress: String, tlsDomainName: String,
                               tlsFingerPrint: String, tlsDomain: String) {
        val command = EditTlsServerCommand(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, tlsAddress, tlsDomainName, tlsFingerPrint, tlsDomain)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.editTlsServer(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, tlsAddress, tlsDomainName, tlsFingerPrint, tlsDomain)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once like the other edit calls, with the HTTPS server, fingerprint and domain
     * passed through unchanged.
     */
    override fun editHttpsServer(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType,
                                 title: String, ifaceList: List<String>, selectedIfacePosition: Int,
                                 ipv4AddressBusyIpList: List<String>, httpsServer: String, httpsFingerPrint: String,
                                 httpsDomain: String) {
        val command = EditHttpsServerCommand(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, httpsServer, httpsFingerPrint, httpsDomain)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.editHttpsServer(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, httpsServer, httpsFingerPrint, httpsDomain)
        }

        viewCommands.afterApply(command)
    }

    /**
     * close is one-time: if it is called while no view is attached, it is queued, runs on the next
     * attach and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the tag "showError" but are separate command classes. All
     * of them are one-time, so a pending error is shown once and not again after recreation.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * While no view is attached, the queued command keeps a reference to the Throwable until it is
     * delivered.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads and showSnackBar are one-time, so a message posted with no view
     * attached appears once on the next attach.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this command is one-time and is not kept as state, so it is not replayed
     * after the view is recreated.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title is kept as state, so a recreated view gets the most recent title back.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are different command classes, so each keeps its own latest
     * entry. After showLoading, hideLoading, showLoading, the queue ends as hideLoading then
     * showLoading, and a reattached view replays them in that order and ends up loading. After
     * showLoading then hideLoading, it ends up not loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * LogEventCommand uses SkipStrategy, which neither stores nor removes the command. An event
     * logged while no view is attached is therefore dropped, and events are never replayed.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has the same skip behaviour as the single-argument overload; the extra value is passed
     * through.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time: an info dialog requested with no view attached is shown once on attach and not
     * again after recreation.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openUrl and both copyToClipboard overloads run once per call and are queued only until a
     * view is available.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(command)
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * startActivities and startActivity are one-time. A launch requested while no view is attached
     * happens when one attaches, and it is not repeated after recreation.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(command)
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept as state like the title, so a recreated view reapplies the latest colour resource.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (screen in views) {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command class stores its call arguments and replays them through apply. The
     * string is the command's tag, and the class reference names the strategy that beforeApply and
     * afterApply consult.
     */
    inner class SetAddServerEnabledCommand(val enabled: Boolean) : ViewCommand<IDnsServersScreen>("setAddServerEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.setAddServerEnabled(enabled)
        }
    }

    inner class SetProfileNameCommand(val name: String) : ViewCommand<IDnsServersScreen>("setProfileName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.setProfileName(name)
        }
    }

    /**
     * Changing the strategy here changes replay: with OneExecutionStateStrategy, a recreated view
     * would no longer get these lists back.
     */
    inner class SetSystemProfileServerListCommand(val goldServers: List<ServerModel>, val ipv4Servers: List<ServerModel>, val ipv6Servers: List<ServerModel>, val tlsServers: List<ServerModel>, val httpsServers: List<ServerModel>) : ViewCommand<IDnsServersScreen>("setSystemProfileServerList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.setSystemProfileServerList(goldServers, ipv4Servers, ipv6Servers, tlsServers, httpsServers)
        }
    }

    inner class SetProfileServerListCommand(val ipv4Servers: List<ServerModel>, val tlsServers: List<ServerModel>, val httpsServers: List<ServerModel>) : ViewCommand<IDnsServersScreen>("setProfileServerList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.setProfileServerList(ipv4Servers, tlsServers, httpsServers)
        }
    }

    /**
     * Its OneExecutionStateStrategy matches the annotation on createNewDnsServer in
     * IDnsServersScreen, so the view state and the interface agree on one-time delivery.
     */
    inner class CreateNewDnsServerCommand(val isSystemProfile: Boolean, val serverType: DnsServersPresenter.ServerType, val title: String,
                                          val ifaceList: List<String>, val selectedIfacePosition: Int, val ipv4AddressBusyIpList: List<String>) : ViewCommand<IDnsServersScreen>("createNewDnsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.createNewDnsServer(isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList)
        }
    }

    inner class EditIpv4ServerCommand(val id: String, val isSystemProfile: Boolean, val serverType: DnsServersPresenter.ServerType, val title: String,
                                      val ifaceList: List<String>, val selectedIfacePosition: Int, val ipv4AddressBusyIpList: List<String>,
                                      val ipv4Address: String, val ipv4Domain: String) : ViewCommand<IDnsServersScreen>("editIpv4Server", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.editIpv4Server(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv4Address, ipv4Domain)
        }
    }

    inner class EditIpv6ServerCommand(val id: String, val isSystemProfile: Boolean, val serverType: DnsServersPresenter.ServerType, val title: String,
                                      val ifaceList: List<String>, val selectedIfacePosition: Int, val ipv4AddressBusyIpList: List<String>,
                                      val ipv6Address: String, val ipv6Domain: String) : ViewCommand<IDnsServersScreen>("editIpv6Server", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.editIpv6Server(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, ipv6Address, ipv6Domain)
        }
    }

    inner class EditTlsServerCommand(val id: String, val isSystemProfile: Boolean, val serverType: DnsServersPresenter.ServerType, val title: String,
                                     val ifaceList: List<String>, val selectedIfacePosition: Int, val ipv4AddressBusyIpList: List<String>,
                                     val tlsAddress: String, val tlsDomainName: String, val tlsFingerPrint: String, val tlsDomain: String) : ViewCommand<IDnsServersScreen>("editTlsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.editTlsServer(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, tlsAddress, tlsDomainName, tlsFingerPrint, tlsDomain)
        }
    }

    inner class EditHttpsServerCommand(val id: String, val isSystemProfile: Boolean, val serverType: DnsServersPresenter.ServerType, val title: String,
                                       val ifaceList: List<String>, val selectedIfacePosition: Int, val ipv4AddressBusyIpList: List<String>,
                                       val httpsServer: String, val httpsFingerPrint: String, val httpsDomain: String) : ViewCommand<IDnsServersScreen>("editHttpsServer", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.editHttpsServer(id, isSystemProfile, serverType, title, ifaceList, selectedIfacePosition, ipv4AddressBusyIpList, httpsServer, httpsFingerPrint, httpsDomain)
        }
    }

    inner class CloseCommand : ViewCommand<IDnsServersScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.close()
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<IDnsServersScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showError(message)
        }
    }

    /**
     * The numeric suffixes from ShowError1Command to ShowError3Command tell the overloads apart;
     * each is its own class with its own strategy entry.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IDnsServersScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command : ViewCommand<IDnsServersScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command(val error: Throwable) : ViewCommand<IDnsServersScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<IDnsServersScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command(val msg: String) : ViewCommand<IDnsServersScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IDnsServersScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand : ViewCommand<IDnsServersScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IDnsServersScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * Takes no arguments, since replay needs only the class, and AddToEndSingleStrategy keeps just
     * the newest instance.
     */
    inner class ShowLoadingCommand : ViewCommand<IDnsServersScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<IDnsServersScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.hideLoading()
        }
    }

    /**
     * This command and LogEvent1Command use SkipStrategy, which makes them the only commands here
     * that are never queued.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IDnsServersScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.logEvent(event)
        }
    }

    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IDnsServersScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.logEvent(event, value)
        }
    }

    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDnsServersScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IDnsServersScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.openUrl(url)
        }
    }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IDnsServersScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDnsServersScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    /**
     * Holds the Intent array by reference until apply runs.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IDnsServersScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.startActivities(intents)
        }
    }

    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IDnsServersScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.startActivity(intent)
        }
    }

    /**
     * The last of the commands kept as state. Together with the title, loading, profile name,
     * add-server and list commands, these make up what a recreated view gets back.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IDnsServersScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDnsServersScreen) {
            screen.setStatusBarColor(resId)
        }
    }
}
