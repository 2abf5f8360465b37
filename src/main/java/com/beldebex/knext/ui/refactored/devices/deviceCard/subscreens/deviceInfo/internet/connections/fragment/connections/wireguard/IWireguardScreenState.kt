/*
 * Records each call a presenter makes on IWireguardScreen as a Moxy ViewCommand and forwards it to
 * the attached views, so a view that attaches later can be brought back to the current screen
 * state. Each screen method builds its command and hands it to viewCommands.beforeApply, which
 * lets the command's strategy update the saved queue. Then, only if at least one view is attached,
 * it calls the same method on every view and finishes with afterApply. The strategy decides how
 * long a command stays queued: AddToEndSingleStrategy keeps the newest command of that class,
 * OneExecutionStateStrategy keeps a command until it has run once, and SkipStrategy never stores
 * it. When a view attaches, Moxy replays the queued commands in queue order through their apply
 * methods.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.content.Intent
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.designItems.IKNTextStyle
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override follows one pattern: build the command, beforeApply, return early when detached,
 * call each view directly, then afterApply. The direct loop calls the view method itself rather
 * than the command's apply, so apply runs only when the queue is replayed into a newly attached
 * view. When a method gains or changes a parameter, the command's constructor, its apply call and
 * the direct loop must all pass it the same way, or live and replayed screens will differ.
 */
class `IWireguardScreen$$State` : MvpViewState<IWireguardScreen>(), IWireguardScreen {
    /**
     * Kept with AddToEndSingleStrategy, which removes any queued command of the same class and
     * appends the new one. If showPort("a") and then showPort("b") are called while no view is
     * attached, the queue holds only the "b" command, and a view attaching later shows just "b".
     */
    inner class ShowPortCommand(val value: String) : ViewCommand<IWireguardScreen>(
        "showPort",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPort(value)
        }
    }

    override fun showPort(value: String) {
        val viewCommand = ShowPortCommand(value)
        // The queue is updated before the attached-view check so that a call made while no view is
        // attached is still recorded. If this call moved below the early return, every command
        // issued while the screen is detached would be lost and never replayed.
        viewCommands.beforeApply(viewCommand)

        // hasNotView() is true when the views set is empty. The early return also skips
        // afterApply, which matters for one-shot commands: they stay queued and run on the next
        // attach instead of being discarded unseen.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call directly, so with two views attached both show the
        // same port text.
        for (screen in this.views) {
            screen.showPort(value)
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue as it is, so the port command is
        // replayed again on every later attach until a newer showPort replaces it.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses OneExecutionStateStrategy: beforeApply appends the command without replacing earlier
     * ones, and afterApply removes it once a view has run it. Two calls while detached therefore
     * leave two dialog commands queued; both open, in call order, when a view attaches, and
     * neither is replayed after that. preselected is passed through as given, with no check
     * against the size of masks.
     */
    inner class ShowChooseMaskDialogCommand(val masks: List<String> , val preselected: Int) : ViewCommand<IWireguardScreen>(
        "showChooseMaskDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showChooseMaskDialog(masks,preselected)
        }
    }

    /**
     * When a view is attached, the dialog command is queued and removed again within this one
     * call. A view re-created afterwards therefore does not reopen the dialog from this state.
     */
    override fun showChooseMaskDialog(masks: List<String> , preselected: Int) {
        val viewCommand = ShowChooseMaskDialogCommand(masks,preselected)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showChooseMaskDialog(masks,preselected)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Visibility flags keep only the newest value. setIpv4Visibility(true) followed by
     * setIpv4Visibility(false) while detached replays just false. Each visibility setter has its
     * own command class, so changing one section's flag never evicts another section's flag from
     * the queue.
     */
    inner class SetIpv4VisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4Visibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4Visibility(visible)
        }
    }

    override fun setIpv4Visibility(visible: Boolean) {
        val viewCommand = SetIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4Visibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Same newest-value rule as the section flag. The address row's visibility is queued
     * separately from SetIpv4VisibilityCommand, so on replay both are applied in the order they
     * were last set.
     */
    inner class SetIpv4IpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4IpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IpAddressVisibility(visible)
        }
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        val viewCommand = SetIpv4IpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IpAddressVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Keeps only the latest DNS row visibility. A view that attaches later receives it again as
     * long as the presenter exists.
     */
    inner class SetIpv4DnsVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4DnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4DnsVisibility(visible)
        }
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        val viewCommand = SetIpv4DnsVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4DnsVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Queued by class like the other visibility flags. The DNS list visibility is restored on each
     * attach independently of the DNS row flag above.
     */
    inner class SetIpv4DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4DnsListVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4DnsListVisibility(visible)
        }
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        val viewCommand = SetIpv4DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4DnsListVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Mask row visibility follows the same replace-and-append rule. The last value set before a
     * view attaches is the one it sees.
     */
    inner class SetIpv4MaskVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4MaskVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4MaskVisibility(visible)
        }
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        val viewCommand = SetIpv4MaskVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4MaskVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The command stores the list reference it was given and passes that same reference to views
     * on replay. A later call replaces the whole queued list, not individual entries.
     */
    inner class SetIpv4BusyIpAddressOneInterfaceListCommand(val list: List<OneInterfaceNetworkPart>) : ViewCommand<IWireguardScreen>(
        "setIpv4BusyIpAddressOneInterfaceList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4BusyIpAddressOneInterfaceList(list)
        }
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        val viewCommand = SetIpv4BusyIpAddressOneInterfaceListCommand(list)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4BusyIpAddressOneInterfaceList(list)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike the visibility setters, the IPv4 address text is one-shot: once a view has received
     * it, afterApply drops it from the queue, and a view attached later does not get the address
     * back from this state. Calls made while detached are all queued. Setting "a" then "b" replays
     * both in order, leaving "b" in place.
     */
    inner class SetIpv4IpAddressCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4IpAddress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IpAddress(info)
        }
    }

    override fun setIpv4IpAddress(info: String) {
        val viewCommand = SetIpv4IpAddressCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IpAddress(info)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * One-shot like the address text. A subnet mask sent while detached waits in the queue, is
     * applied on the next attach and is then removed.
     */
    inner class SetIpv4IpSubnetMaskCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4IpSubnetMask",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IpSubnetMask(info)
        }
    }

    override fun setIpv4IpSubnetMask(info: String) {
        val viewCommand = SetIpv4IpSubnetMaskCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IpSubnetMask(info)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The DNS list is delivered once per call. Several calls while detached replay in sequence, so
     * the view ends with the list from the last call.
     */
    inner class SetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<IWireguardScreen>(
        "setIpv4DnsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4DnsList(dnsList)
        }
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        val viewCommand = SetIpv4DnsListCommand(dnsList)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4DnsList(dnsList)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Opens the IPv6 configuration chooser once. The list and selected index are forwarded
     * untouched, and a dialog requested while no view is attached opens when one attaches.
     */
    inner class ShowInetIpv6ConfigurationDialogCommand(val list: List<String>,val selected: Int) : ViewCommand<IWireguardScreen>(
        "showInetIpv6ConfigurationDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showInetIpv6ConfigurationDialog(list,selected)
        }
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowInetIpv6ConfigurationDialogCommand(list,selected)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showInetIpv6ConfigurationDialog(list,selected)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Newest IPv6 section visibility only; it is replayed on every attach.
     */
    inner class SetIpv6VisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6Visibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6Visibility(visible)
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        val viewCommand = SetIpv6VisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6Visibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same replace-and-append rule, so only the last configuration-row visibility is restored.
     */
    inner class SetIPv6ConfigurationVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIPv6ConfigurationVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIPv6ConfigurationVisibility(visible)
        }
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        val viewCommand = SetIPv6ConfigurationVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIPv6ConfigurationVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Keeps the newest IPv6 address row visibility. It is independent of the IPv6 address text,
     * which is one-shot.
     */
    inner class SetIpv6AddressVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6AddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6AddressVisibility(visible)
        }
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        val viewCommand = SetIpv6AddressVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6AddressVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Prefix row visibility; the latest value replaces any queued one of this class.
     */
    inner class SetIpv6PrefixVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6PrefixVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6PrefixVisibility(visible)
        }
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        val viewCommand = SetIpv6PrefixVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6PrefixVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Default gateway row visibility, restored on each attach from the most recent call.
     */
    inner class SetIpv6DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6DefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        val viewCommand = SetIpv6DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * IPv6 DNS row visibility; only the last call survives in the queue.
     */
    inner class SetIpv6DnsVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6DnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6DnsVisibility(visible)
        }
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        val viewCommand = SetIpv6DnsVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6DnsVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * IPv6 DNS list visibility, kept separately from the DNS row flag above.
     */
    inner class SetIpv6DnsListVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6DnsListVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6DnsListVisibility(visible)
        }
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        val viewCommand = SetIpv6DnsListVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6DnsListVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Visibility of the IPv6 ignore-remote-DNS control. The checked state itself is sent by the
     * one-shot SetIpv6IgnoreRemoteDnsCommand further down.
     */
    inner class SetIpv6IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6IgnoreRemoteDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        val viewCommand = SetIpv6IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The configuration text is persistent (AddToEndSingleStrategy), while the address, prefix,
     * gateway and DNS values below are one-shot. After a view is re-created, this state replays
     * the chosen configuration but not those field values.
     */
    inner class SetIpv6ConfigurationCommand(val configuration: String) : ViewCommand<IWireguardScreen>(
        "setIpv6Configuration",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6Configuration(configuration)
        }
    }

    override fun setIpv6Configuration(configuration: String) {
        val viewCommand = SetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6Configuration(configuration)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot: the address reaches the attached views, or the next view to attach, once, and is
     * then removed from the queue.
     */
    inner class SetIpv6AddressCommand(val address: String) : ViewCommand<IWireguardScreen>(
        "setIpv6Address",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6Address(address)
        }
    }

    override fun setIpv6Address(address: String) {
        val viewCommand = SetIpv6AddressCommand(address)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6Address(address)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Prefix text is delivered once. Repeated calls while detached replay in order, so the last
     * prefix ends up shown.
     */
    inner class SetIpv6PrefixCommand(val prefix: String) : ViewCommand<IWireguardScreen>(
        "setIpv6Prefix",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6Prefix(prefix)
        }
    }

    override fun setIpv6Prefix(prefix: String) {
        val viewCommand = SetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6Prefix(prefix)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Default gateway text, one-shot like the other IPv6 field values.
     */
    inner class SetIpv6DefaultGatewayCommand(val defaultGateway: String) : ViewCommand<IWireguardScreen>(
        "setIpv6DefaultGateway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6DefaultGateway(defaultGateway)
        }
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        val viewCommand = SetIpv6DefaultGatewayCommand(defaultGateway)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6DefaultGateway(defaultGateway)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The IPv6 DNS list is sent once per call and removed after a view has handled it.
     */
    inner class SetIpv6DnsListCommand(val dnsList: List<String>) : ViewCommand<IWireguardScreen>(
        "setIpv6DnsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6DnsList(dnsList)
        }
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        val viewCommand = SetIpv6DnsListCommand(dnsList)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6DnsList(dnsList)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The checked state is one-shot. If the flag is set to true and then false while detached,
     * both commands replay in order and the view ends unchecked.
     */
    inner class SetIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv6IgnoreRemoteDns",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6IgnoreRemoteDns(isChecked)
        }
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val viewCommand = SetIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6IgnoreRemoteDns(isChecked)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Shows the schedule chooser once. selected is forwarded as given and is not compared with the
     * size of schedules.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String> , val selected: Int) : ViewCommand<IWireguardScreen>(
        "showScheduleDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showScheduleDialog(schedules , selected)
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val viewCommand = ShowScheduleDialogCommand(schedules,selected)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showScheduleDialog(schedules,selected)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the DeviceModel and the current schedule to the view once. If no view is attached,
     * the editor opens as soon as one attaches, and afterwards the command is gone from the queue.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel,val currentSchedule: String) : ViewCommand<IWireguardScreen>(
        "openScheduleEditor",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.openScheduleEditor(deviceModel , currentSchedule)
        }
    }

    override fun openScheduleEditor(deviceModel: DeviceModel , currentSchedule: String) {
        val viewCommand = OpenScheduleEditorCommand(deviceModel,currentSchedule)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openScheduleEditor(deviceModel,currentSchedule)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The selected schedule is persistent, so a re-created view shows the latest schedule chosen.
     */
    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IWireguardScreen>(
        "setSchedule",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setSchedule(schedule)
        }
    }

    override fun setSchedule(schedule: String) {
        val viewCommand = SetScheduleCommand(schedule)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setSchedule(schedule)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Description text; the newest value replaces the queued one and is replayed on each attach.
     */
    inner class ShowDescriptionCommand(val value: String) : ViewCommand<IWireguardScreen>(
        "showDescription",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showDescription(value)
        }
    }

    override fun showDescription(value: String) {
        val viewCommand = ShowDescriptionCommand(value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showDescription(value)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the latest isGlobal flag for the internet-use control.
     */
    inner class ShowForInternetCommand(val isGlobal: Boolean) : ViewCommand<IWireguardScreen>(
        "showForInternet",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showForInternet(isGlobal)
        }
    }

    override fun showForInternet(isGlobal: Boolean) {
        val viewCommand = ShowForInternetCommand(isGlobal)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showForInternet(isGlobal)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The enabled switch state persists in the queue. setEnabled(true) then setEnabled(false)
     * while detached replays only false.
     */
    inner class SetEnabledCommand(val isEnabled: Boolean) : ViewCommand<IWireguardScreen>(
        "setEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setEnabled(isEnabled)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        val viewCommand = SetEnabledCommand(isEnabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setEnabled(isEnabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Both the message and its style are stored in one command. A newer call replaces the queued
     * one even if only the style differs, so message and style are always restored together.
     */
    inner class SetEnabledInfoCommand(val msg: String,val style: IKNTextStyle.InfoTextStyle) : ViewCommand<IWireguardScreen>(
        "setEnabledInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setEnabledInfo(msg,style)
        }
    }

    override fun setEnabledInfo(msg: String , style: IKNTextStyle.InfoTextStyle) {
        val viewCommand = SetEnabledInfoCommand(msg,style)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setEnabledInfo(msg,style)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The private-key info text persists; only the last message is replayed.
     */
    inner class ShowPrivateKeyInfoCommand(val message: String) : ViewCommand<IWireguardScreen>(
        "showPrivateKeyInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPrivateKeyInfo(message)
        }
    }

    override fun showPrivateKeyInfo(message: String) {
        val viewCommand = ShowPrivateKeyInfoCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPrivateKeyInfo(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Visibility of the private-key info line, kept independently of the info text itself.
     */
    inner class ShowPrivateKeyInfoVisibilityCommand(val isVisible: Boolean) : ViewCommand<IWireguardScreen>(
        "showPrivateKeyInfoVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPrivateKeyInfoVisibility(isVisible)
        }
    }

    override fun showPrivateKeyInfoVisibility(isVisible: Boolean) {
        val viewCommand = ShowPrivateKeyInfoVisibilityCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPrivateKeyInfoVisibility(isVisible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Save control visibility for the private key; newest value only.
     */
    inner class ShowPrivateKeySaveVisibilityCommand(val isVisible: Boolean) : ViewCommand<IWireguardScreen>(
        "showPrivateKeySaveVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPrivateKeySaveVisibility(isVisible)
        }
    }

    override fun showPrivateKeySaveVisibility(isVisible: Boolean) {
        val viewCommand = ShowPrivateKeySaveVisibilityCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPrivateKeySaveVisibility(isVisible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The error text is stored with AddToEndSingleStrategy, so a shown error stays queued and is
     * shown again on re-attach until a newer showPrivateKeyError call replaces it.
     */
    inner class ShowPrivateKeyErrorCommand(val privateKeyErrorMessage: String) : ViewCommand<IWireguardScreen>(
        "showPrivateKeyError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPrivateKeyError(privateKeyErrorMessage)
        }
    }

    override fun showPrivateKeyError(privateKeyErrorMessage: String) {
        val viewCommand = ShowPrivateKeyErrorCommand(privateKeyErrorMessage)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPrivateKeyError(privateKeyErrorMessage)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the key text that was passed in, and a newer call replaces it. The last value shown
     * is replayed whenever a view attaches.
     */
    inner class ShowPrivateKeyCommand(val value: String) : ViewCommand<IWireguardScreen>(
        "showPrivateKey",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPrivateKey(value)
        }
    }

    override fun showPrivateKey(value: String) {
        val viewCommand = ShowPrivateKeyCommand(value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPrivateKey(value)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Set and clear are different command classes, so each keeps its own newest entry and their
     * queue order decides the outcome on replay. Example: set(3), clear(), set(5) while detached
     * leaves the queue as clear then set(5), so the replayed view ends with flags 5.
     */
    inner class SetPrivateKeyValidationFlagsCommand(val flags: Int) : ViewCommand<IWireguardScreen>(
        "setPrivateKeyValidationFlags",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setPrivateKeyValidationFlags(flags)
        }
    }

    override fun setPrivateKeyValidationFlags(flags: Int) {
        val viewCommand = SetPrivateKeyValidationFlagsCommand(flags)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setPrivateKeyValidationFlags(flags)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds no data; at most one clear command is queued. After set(3) then clear(), the queue is
     * set(3) then clear, so replay ends cleared. A later set call moves its command behind the
     * clear again.
     */
    inner class ClearPrivateKeyValidationFlagsCommand : ViewCommand<IWireguardScreen>(
        "clearPrivateKeyValidationFlags",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.clearPrivateKeyValidationFlags()
        }
    }

    override fun clearPrivateKeyValidationFlags() {
        val viewCommand = ClearPrivateKeyValidationFlagsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.clearPrivateKeyValidationFlags()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Public key text; the newest value is kept and replayed on each attach.
     */
    inner class ShowPublicKeyCommand(val value: String) : ViewCommand<IWireguardScreen>(
        "showPublicKey",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPublicKey(value)
        }
    }

    override fun showPublicKey(value: String) {
        val viewCommand = ShowPublicKeyCommand(value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPublicKey(value)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Info text under the public key, replaced by each newer call.
     */
    inner class ShowPublicKeyInfoCommand(val publicKeyInfo: String) : ViewCommand<IWireguardScreen>(
        "showPublicKeyInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPublicKeyInfo(publicKeyInfo)
        }
    }

    override fun showPublicKeyInfo(publicKeyInfo: String) {
        val viewCommand = ShowPublicKeyInfoCommand(publicKeyInfo)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPublicKeyInfo(publicKeyInfo)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Visibility of the copy action for the public key; only the last flag is restored.
     */
    inner class ShowPublicKeyCopyVisibleCommand(val isVisible: Boolean) : ViewCommand<IWireguardScreen>(
        "showPublicKeyCopyVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPublicKeyCopyVisible(isVisible)
        }
    }

    override fun showPublicKeyCopyVisible(isVisible: Boolean) {
        val viewCommand = ShowPublicKeyCopyVisibleCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPublicKeyCopyVisible(isVisible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * MTU text is persistent; the last value set is shown again after a view is re-created.
     */
    inner class ShowMtuCommand(val value: String) : ViewCommand<IWireguardScreen>(
        "showMtu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showMtu(value)
        }
    }

    override fun showMtu(value: String) {
        val viewCommand = ShowMtuCommand(value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showMtu(value)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Latest state of the TCP MSS option, replayed on every attach.
     */
    inner class ShowAdjustTcpMssCommand(val isActive: Boolean) : ViewCommand<IWireguardScreen>(
        "showAdjustTcpMss",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showAdjustTcpMss(isActive)
        }
    }

    override fun showAdjustTcpMss(isActive: Boolean) {
        val viewCommand = ShowAdjustTcpMssCommand(isActive)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showAdjustTcpMss(isActive)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Remove button visibility; a newer call replaces the queued flag.
     */
    inner class ShowRemoveButtonCommand(val isVisible: Boolean) : ViewCommand<IWireguardScreen>(
        "showRemoveButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showRemoveButton(isVisible)
        }
    }

    override fun showRemoveButton(isVisible: Boolean) {
        val viewCommand = ShowRemoveButtonCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showRemoveButton(isVisible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The peer list is kept as one unit. Each call replaces the whole queued list, and the view
     * receives the last full list on attach.
     */
    inner class ShowPeerListCommand(val peers: List<String>) : ViewCommand<IWireguardScreen>(
        "showPeerList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPeerList(peers)
        }
    }

    override fun showPeerList(peers: List<String>) {
        val viewCommand = ShowPeerListCommand(peers)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPeerList(peers)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so the add-peer action happens once per call. If it is requested while detached,
     * it runs when a view attaches; isIpv6SetupSupport travels with the existing key list.
     */
    inner class AddPeerCommand(val peerPublicKeyList: List<String>,val isIpv6SetupSupport: Boolean) : ViewCommand<IWireguardScreen>(
        "addPeer",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.addPeer(peerPublicKeyList,isIpv6SetupSupport)
        }
    }

    override fun addPeer(peerPublicKeyList: List<String>,isIpv6SetupSupport: Boolean) {
        val viewCommand = AddPeerCommand(peerPublicKeyList,isIpv6SetupSupport)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.addPeer(peerPublicKeyList,isIpv6SetupSupport)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Confirmation for removing the peer at peerPosition. The index is forwarded without a range
     * check here, and the dialog opens once.
     */
    inner class ShowPeerRemoveConfirmDialogCommand(val peerPosition: Int) : ViewCommand<IWireguardScreen>(
        "showPeerRemoveConfirmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showPeerRemoveConfirmDialog(peerPosition)
        }
    }

    override fun showPeerRemoveConfirmDialog(peerPosition: Int) {
        val viewCommand = ShowPeerRemoveConfirmDialogCommand(peerPosition)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showPeerRemoveConfirmDialog(peerPosition)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Captures all ten peer values, including the nullable keepAlive, so that a replay hands the
     * view exactly what the presenter passed. publicKm and separateK are stored as they stand.
     */
    inner class EditPeerCommand(
        val position: Int,
        val name: String,
        val publicKm: String,
        val separateK: String,
        val addressPort: String,
        val ipv4AddressList: List<String>,
        val ipv6AddressList: List<String>,
        val keepAlive: Int?,
            val peerPublicKeyList: List<String>,val isIpv6SetupSupport: Boolean
    ) : ViewCommand<IWireguardScreen>(
        "editPeer",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.editPeer(
                position,
                name,
                publicKm,
                separateK,
                addressPort,
                ipv4AddressList,
                ipv6AddressList,
                keepAlive,
                peerPublicKeyList,
                isIpv6SetupSupport)
        }
    }

    /**
     * Arguments go to the command and to the direct loop in the same order. When the parameter
     * list changes, the EditPeerCommand constructor, its apply call and the loop below must be
     * changed together so that live and replayed edits match.
     */
    override fun editPeer(
        position: Int,
        name: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        ipv4AddressList: List<String>,
        ipv6AddressList: List<String>,
        keepAlive: Int?,
            peerPublicKeyList: List<String>,
            isIpv6SetupSupport: Boolean
    ) {
        val viewCommand = EditPeerCommand(
            position,
            name,
            publicKm,
            separateK,
            addressPort,
            ipv4AddressList,
            ipv6AddressList,
            keepAlive,
            peerPublicKeyList,
            isIpv6SetupSupport)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.editPeer(
                position,
                name,
                publicKm,
                separateK,
                addressPort,
                ipv4AddressList,
                ipv6AddressList,
                keepAlive,
                peerPublicKeyList,
                isIpv6SetupSupport
            )
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Parameterless one-shot dialog. Each call queues a fresh instance, so two calls while
     * detached open the confirmation twice on attach.
     */
    inner class ShowGenerateKeyPairConfirmDialogCommand : ViewCommand<IWireguardScreen>(
        "showGenerateKeyPairConfirmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showGenerateKeyPairConfirmDialog()
        }
    }

    override fun showGenerateKeyPairConfirmDialog() {
        val viewCommand = ShowGenerateKeyPairConfirmDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showGenerateKeyPairConfirmDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Import button visibility; newest flag only.
     */
    inner class ShowImportConfigButtonCommand(val isVisible: Boolean) : ViewCommand<IWireguardScreen>(
        "showImportConfigButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showImportConfigButton(isVisible)
        }
    }

    override fun showImportConfigButton(isVisible: Boolean) {
        val viewCommand = ShowImportConfigButtonCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showImportConfigButton(isVisible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * No arguments, so the queue holds at most one instance. It is never removed by afterApply, so
     * every newly attached view receives onDataChanged once during replay.
     */
    inner class OnDataChangedCommand : ViewCommand<IWireguardScreen>(
        "onDataChanged",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val viewCommand = OnDataChangedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uptime and per-peer statistics are stored together. Each refresh replaces the queued
     * snapshot, so a view attaching mid-session sees only the latest statistics.
     */
    inner class ShowStatCommand(val uptime: String,val peersStat: List<PeerStatModel>) : ViewCommand<IWireguardScreen>(
        "showStat",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showStat(uptime, peersStat)
        }
    }

    override fun showStat(uptime: String, peersStat: List<PeerStatModel>) {
        val viewCommand = ShowStatCommand(uptime, peersStat)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showStat(uptime, peersStat)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued at most once and never removed, so any view attaching later receives setListeners
     * during replay, as the current view did.
     */
    inner class SetListenersCommand : ViewCommand<IWireguardScreen>(
        "setListeners",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setListeners()
        }
    }

    override fun setListeners() {
        val viewCommand = SetListenersCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setListeners()
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * One-shot. If close is requested while no view is attached, it stays queued and runs when a
     * view next attaches, then leaves the queue.
     */
    inner class CloseCommand : ViewCommand<IWireguardScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.close()
        }
    }

    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.close()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The four showError overloads share the tag "showError" but are separate classes. Under
     * OneExecutionStateStrategy each call is queued on its own and shown once.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IWireguardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Error by resource id, one-shot like the message variant.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IWireguardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        val viewCommand = ShowError1Command(resourceId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(resourceId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Argument-free error, shown once per call.
     */
    inner class ShowError2Command : ViewCommand<IWireguardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showError()
        }
    }

    override fun showError() {
        val viewCommand = ShowError2Command()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the Throwable to the view once. The command holds that object until a view has
     * handled it.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IWireguardScreen>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowError3Command(error)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showError(error)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Toasts are one-shot. A toast requested while detached is shown when a view attaches, not
     * dropped.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IWireguardScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val viewCommand = ShowToastCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showToast(resId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * String variant of the toast; a separate class from ShowToastCommand, so both kinds can wait
     * in the queue at once.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IWireguardScreen>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        val viewCommand = ShowToast1Command(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showToast(msg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Snackbar message delivered once per call, and it is queued while detached.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IWireguardScreen>(
        "showSnackBar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val viewCommand = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showSnackBar(msg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike showLoading, this one is one-shot. It shows the loader for the call itself, but a
     * view attached later is not told to show it again.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IWireguardScreen>(
        "showLoadingAnyway",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val viewCommand = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The title persists, so a re-created view shows the latest title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IWireguardScreen>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val viewCommand = ShowTitleCommand(title)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * showLoading and hideLoading are separate classes, so each keeps one queued entry and queue
     * order decides the result. showLoading, hideLoading, then showLoading again leaves the queue
     * as hide then show, so the replayed view ends with the loader visible.
     */
    inner class ShowLoadingCommand : ViewCommand<IWireguardScreen>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showLoading()
        }
    }

    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Pairs with ShowLoadingCommand above. Whichever of the two was called last sits later in the
     * queue and wins on replay.
     */
    inner class HideLoadingCommand : ViewCommand<IWireguardScreen>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.hideLoading()
        }
    }

    override fun hideLoading() {
        val viewCommand = HideLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.hideLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy leaves the queue untouched, so an event logged while no view is attached is
     * dropped, and attached views receive it only at the moment of the call.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IWireguardScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        val viewCommand = LogEventCommand(event)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.logEvent(event)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same skip rule for the variant with a value: it is delivered only to views attached at call
     * time and never replayed.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IWireguardScreen>(
        "logEvent",
        SkipStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val viewCommand = LogEvent1Command(event, value)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.logEvent(event, value)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The info dialog opens once per call with its title and text. A request made while detached
     * opens it on the next attach.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IWireguardScreen>(
        "showInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val viewCommand = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.showInfoDialog(title, info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Opens the URL once. The command stays queued until a view has handled it.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IWireguardScreen>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val viewCommand = OpenUrlCommand(url)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.openUrl(url)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Two clipboard overloads share the tag but are separate one-shot classes. Each call copies
     * once on the attached views, or on the next view to attach.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IWireguardScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val viewCommand = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.copyToClipboard(label, copiedText)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Variant that also passes a toast resource id for the view to use after copying. Like the
     * other variant, it runs once.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IWireguardScreen>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val viewCommand = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The Intent array is delivered once. Activities requested while detached start when a view
     * attaches.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IWireguardScreen>(
        "startActivities",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val viewCommand = StartActivitiesCommand(intents)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.startActivities(intents)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Single-intent variant; one-shot, so returning to a re-created view does not start the
     * activity again.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IWireguardScreen>(
        "startActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val viewCommand = StartActivityCommand(intent)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.startActivity(intent)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Status bar colour persists and is reapplied from the newest resource id on every attach.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IWireguardScreen>(
        "setStatusBarColor",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val viewCommand = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setStatusBarColor(resId)
        }

        viewCommands.afterApply(viewCommand)
    }



    /**
     * The IPv6 address validation flags keep the newest value only. It is replayed on each attach
     * until a later call replaces it.
     */
    inner class SetIpv6AddressValidationFlagCommand(val flags: Int) : ViewCommand<IWireguardScreen>(
        "setIpv6AddressValidationFlag",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6AddressValidationFlag(flags)
        }
    }

    override fun setIpv6AddressValidationFlag(flags: Int) {
        val viewCommand = SetIpv6AddressValidationFlagCommand(flags)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6AddressValidationFlag(flags)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * min and max are stored and forwarded as given, without being compared. Only the last pair
     * set is replayed.
     */
    inner class SetIpv6PrefixLengthCommand(val min: Int , val max : Int) : ViewCommand<IWireguardScreen>(
        "setIpv6PrefixLength",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv6PrefixLength(min,max)
        }
    }

    override fun setIpv6PrefixLength(min: Int , max : Int) {
        val viewCommand = SetIpv6PrefixLengthCommand(min,max)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv6PrefixLength(min,max)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * IPv4 mode row visibility, newest value only.
     */
    inner class SetIpv4ModeVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4ModeVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4ModeVisibility(visible)
        }
    }

    override fun setIpv4ModeVisibility(visible: Boolean) {
        val viewCommand = SetIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Remote IP row visibility, replaced by each newer call.
     */
    inner class SetIpv4RemoteIpAddressVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4RemoteIpAddressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4RemoteIpAddressVisibility(visible)
        }
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        val viewCommand = SetIpv4RemoteIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4RemoteIpAddressVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * IPv4 default gateway row visibility, restored on every attach.
     */
    inner class SetIpv4DefaultGatewayVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4DefaultGatewayVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4DefaultGatewayVisibility(visible)
        }
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        val viewCommand = SetIpv4DefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4DefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * IPv4 ignore-remote-DNS row visibility, kept apart from the checked state sent by
     * setIpv4IgnoreDns.
     */
    inner class SetIpv4IgnoreRemoteDnsVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4IgnoreRemoteDnsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IgnoreRemoteDnsVisibility(visible)
        }
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        val viewCommand = SetIpv4IgnoreRemoteDnsVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IgnoreRemoteDnsVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Inbound TTL row visibility; latest flag only.
     */
    inner class SetIpv4InboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4InboundTtlVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4InboundTtlVisibility(visible)
        }
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        val viewCommand = SetIpv4InboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4InboundTtlVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Outbound TTL row visibility; latest flag only.
     */
    inner class SetIpv4OutboundTtlVisibilityCommand(val visible: Boolean) : ViewCommand<IWireguardScreen>(
        "setIpv4OutboundTtlVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4OutboundTtlVisibility(visible)
        }
    }

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        val viewCommand = SetIpv4OutboundTtlVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4OutboundTtlVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The whole busy-address list is replaced by each call and replayed as one list.
     */
    inner class SetIpv4BusyIpAddressListCommand(val list: List<String>): ViewCommand<IWireguardScreen>(
        "setIpv4BusyIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4BusyIpAddressList(list)
        }
    }

    override fun setIpv4BusyIpAddressList(list: List<String>) {
        val viewCommand = SetIpv4BusyIpAddressListCommand(list)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4BusyIpAddressList(list)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Busy gateway addresses, kept in its own command class so it does not evict the busy-address
     * list above.
     */
    inner class SetIpv4BusyGatewayIpAddressListCommand(val list: List<String>): ViewCommand<IWireguardScreen>(
        "setIpv4BusyGatewayIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4BusyGatewayIpAddressList(list)
        }
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        val viewCommand = SetIpv4BusyGatewayIpAddressListCommand(list)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4BusyGatewayIpAddressList(list)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Matching is by class, not by position. Calling this for position 0 and then for position 1
     * leaves only the position 1 list queued, so a replay restores just that entry.
     */
    inner class SetIpv4BusyDnsIpAddressListCommand(val position: Int, val list: List<String>): ViewCommand<IWireguardScreen>(
        "setIpv4BusyDnsIpAddressList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4BusyDnsIpAddressList(position,list)
        }
    }

    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        val viewCommand = SetIpv4BusyDnsIpAddressListCommand(position,list)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4BusyDnsIpAddressList(position,list)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Address and mask are stored together; a newer call replaces both at once.
     */
    inner class SetIpv4ValidGatewayParamCommand(val address: String, val mask : String): ViewCommand<IWireguardScreen>(
        "setIpv4ValidGatewayParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4ValidGatewayParam(address,mask)
        }
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        val viewCommand = SetIpv4ValidGatewayParamCommand(address,mask)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4ValidGatewayParam(address,mask)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Only the mask is stored; the newest value is replayed on attach.
     */
    inner class SetIpv4ValidAddressMaskParamCommand(val mask : String): ViewCommand<IWireguardScreen>(
        "setIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4ValidAddressMaskParam(mask)
        }
    }

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        val viewCommand = SetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Mode text persists, unlike the one-shot IPv4 address and mask text, so a re-created view
     * gets the mode back.
     */
    inner class SetIpv4ModeCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4Mode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4Mode(info)
        }
    }

    override fun setIpv4Mode(info: String) {
        val viewCommand = SetIpv4ModeCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4Mode(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The error text stays queued and is shown again on re-attach until a newer
     * setIpv4IpAddressError call replaces it.
     */
    inner class SetIpv4IpAddressErrorCommand(val errorMsg: String) : ViewCommand<IWireguardScreen>(
        "setIpv4IpAddressError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IpAddressError(errorMsg)
        }
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        val viewCommand = SetIpv4IpAddressErrorCommand(errorMsg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IpAddressError(errorMsg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * As with the busy DNS lists, replacement is by class. An error set for index 0 and then one
     * for index 1 leaves only the index 1 error queued for replay.
     */
    inner class SetIpv4DnsAddressErrorCommand(val index: Int, val errorMsg: String) : ViewCommand<IWireguardScreen>(
        "setIpv4DnsAddressError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4DnsAddressError(index,errorMsg)
        }
    }

    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        val viewCommand = SetIpv4DnsAddressErrorCommand(index,errorMsg)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4DnsAddressError(index,errorMsg)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The remote IP text is persistent, whereas the local IPv4 address text is one-shot. A
     * re-created view therefore gets this value back.
     */
    inner class SetIpv4RemoteIpAddressCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4RemoteIpAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4RemoteIpAddress(info)
        }
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        val viewCommand = SetIpv4RemoteIpAddressCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4RemoteIpAddress(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Default gateway text, kept as the newest value and replayed on each attach.
     */
    inner class SetIpv4IpDefaultGatewayCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4IpDefaultGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IpDefaultGateway(info)
        }
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        val viewCommand = SetIpv4IpDefaultGatewayCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IpDefaultGateway(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The ignore-DNS state for IPv4 persists: setIpv4IgnoreDns(true) then setIpv4IgnoreDns(false)
     * while detached replays just false. This differs from the one-shot IPv6 counterpart.
     */
    inner class SetIpv4IgnoreDnsCommand(val enabled: Boolean): ViewCommand<IWireguardScreen>(
        "setIpv4IgnoreDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4IgnoreDns(enabled)
        }
    }

    override fun setIpv4IgnoreDns(enabled: Boolean) {
        val viewCommand = SetIpv4IgnoreDnsCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4IgnoreDns(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Inbound TTL text; the last value set is restored on attach.
     */
    inner class SetIpv4InboundTtlCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4InboundTtl",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4InboundTtl(info)
        }
    }

    override fun setIpv4InboundTtl(info: String) {
        val viewCommand = SetIpv4InboundTtlCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4InboundTtl(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Outbound TTL text, the last command in the class. It follows the same replace-and-append
     * rule as the inbound value.
     */
    inner class SetIpv4OutboundTtlCommand(val info: String) : ViewCommand<IWireguardScreen>(
        "setIpv4OutboundTtl",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewCommand: IWireguardScreen) {
            viewCommand.setIpv4OutboundTtl(info)
        }
    }

    override fun setIpv4OutboundTtl(info: String) {
        val viewCommand = SetIpv4OutboundTtlCommand(info)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (screen in this.views) {
            screen.setIpv4OutboundTtl(info)
        }

        viewCommands.afterApply(viewCommand)
    }
}
