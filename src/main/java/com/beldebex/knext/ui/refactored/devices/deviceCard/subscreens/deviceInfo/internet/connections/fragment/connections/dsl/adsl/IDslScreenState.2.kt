package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// View state that records each command for the DSL screen and forwards it to every
// attached view. Command classes used here but not declared in this file belong to
// other parts of the class.
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * Tagged with the method name under AddToEndSingleStrategy, so a new call removes any earlier
     * queued command with the same tag. A view that attaches later gets only the latest call. This
     * command takes no arguments, so each newly attached view has registerIptvDataChangeListeners
     * called on it again.
     */
    inner class RegisterIptvDataChangeListenersCommand : ViewCommand<IDslScreen>("registerIptvDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.registerIptvDataChangeListeners()
        }
    }

    /**
     * Every method below repeats these same four steps, and their order matters.
     */
    override fun registerIptvDataChangeListeners() {
        val command = RegisterIptvDataChangeListenersCommand()
        // The command is recorded before the view check so that a call made while no view is
        // attached still reaches the next view to attach. Moving this after the early return would
        // drop such calls.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued as its strategy left it, and afterApply
        // is skipped.
        if (hasNotView())
            return

        // Views attached right now get the call directly, not through command.apply.
        views.forEach { view ->
            view.registerIptvDataChangeListeners()
        }

        // This runs only after every attached view has the call. For OneExecutionStateStrategy it
        // removes the command so it is not replayed on re-attach. AddToEndSingle commands stay
        // queued for the next view.
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and the stat values have separate tags, so each keeps only its own latest call
     * and neither replaces the other.
     */
    inner class SetStatVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setStatVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setStatVisibility(visible)
        }
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setStatVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * rx and tx travel in one command, so a replay never pairs the rx from one call with the tx
     * from another.
     */
    inner class SetStatCommand(val rx:String, val tx: String): ViewCommand<IDslScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setStat(rx, tx)
        }
    }

    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setStat(rx, tx)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With the one-execution strategy the value reaches the views once, now or on the next attach
     * if none is attached, and is not replayed after that. A view recreated later does not get the
     * GINP value from this state again.
     */
    inner class SetGinpCommand(val value: Boolean): ViewCommand<IDslScreen>("setGinp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setGinp(value)
        }
    }

    override fun setGinp(value: Boolean) {
        val command = SetGinpCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setGinp(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike its dialog, the chosen mode uses AddToEndSingleStrategy, so the latest mode is shown
     * again each time a view re-attaches.
     */
    inner class SetAdslModeCommand(val mode: String) : ViewCommand<IDslScreen>("setAdslMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setAdslMode(mode)
        }
    }

    override fun setAdslMode(mode: String) {
        val command = SetAdslModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAdslMode(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dialogs use the one-execution strategy, so an already shown dialog does not reopen when the
     * view re-attaches. If no view is attached at call time, the dialog opens once on the next
     * attach. The selected index is passed through as given, with no range check here.
     */
    inner class ShowAdslModeDialogCommand(val modes: List<String>, val selected: Int): ViewCommand<IDslScreen>("showAdslModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showAdslModeDialog(modes, selected)
        }
    }

    override fun showAdslModeDialog(modes: List<String>, selected: Int) {
        val command = ShowAdslModeDialogCommand(modes, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.showAdslModeDialog(modes, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class SetAnnexCommand(val annex: String) : ViewCommand<IDslScreen>("setAnnex", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setAnnex(annex)
        }
    }

    override fun setAnnex(annex: String) {
        val command = SetAnnexCommand(annex)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAnnex(annex)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAnexDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showAnexDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showAnexDialog(list, selected)
        }
    }

    override fun showAnexDialog(list: List<String>, selected: Int) {
        val command = ShowAnexDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.showAnexDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like setGinp, the bitswap value is delivered once and not replayed on re-attach.
     */
    inner class SetBitswapCommand(val checked: Boolean): ViewCommand<IDslScreen>("setBitswap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setBitswap(checked)
        }
    }

    override fun setBitswap(checked: Boolean) {
        val command = SetBitswapCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setBitswap(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The SRA value is also delivered once and not replayed on re-attach.
     */
    inner class SetSraCommand(val checked: Boolean): ViewCommand<IDslScreen>("setSra", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setSra(checked)
        }
    }

    override fun setSra(checked: Boolean) {
        val command = SetSraCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setSra(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Profiles arrive here as one String, while the dialog below takes a list. The text is
     * replayed as given.
     */
    inner class SetVdslProfilesCommand(val profiles: String): ViewCommand<IDslScreen>("setVdslProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setVdslProfiles(profiles)
        }
    }

    override fun setVdslProfiles(profiles: String) {
        val command = SetVdslProfilesCommand(profiles)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVdslProfiles(profiles)
        }

        viewCommands.afterApply(command)
    }

    /**
     * selected carries several indexes, unlike the single Int of the other dialogs, and is passed
     * through unchanged.
     */
    inner class ShowVdslProfilesDialogCommand(val list: List<String>, val selected: List<Int>):ViewCommand<IDslScreen>("showVdslProfilesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showVdslProfilesDialog(list, selected)
        }
    }

    override fun showVdslProfilesDialog(list: List<String>, selected: List<Int>) {
        val command = ShowVdslProfilesDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.showVdslProfilesDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    inner class SetVdslCarrierCommand(val carrier: String): ViewCommand<IDslScreen>("setVdslCarrier", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setVdslCarrier(carrier)
        }
    }

    override fun setVdslCarrier(carrier: String) {
        val command = SetVdslCarrierCommand(carrier)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVdslCarrier(carrier)
        }

        viewCommands.afterApply(command)
    }

    override fun showVdslCarrierDialog(list: List<String>, selected: Int) {
        val command = ShowVdslCarrierDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.showVdslCarrierDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    override fun setGVector(visible: Boolean) {
        val command = SetGVectorCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setGVector(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setGVectorNonStd(visible: Boolean) {
        val command = SetGVectorNonStdCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setGVectorNonStd(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every attached view gets the same list and the same three callbacks.
     */
    override fun setFragments(
        values: List<DslBaseFragment.Companion.DslFragment>,
        fragmentItemSelectedFirst: () -> Unit,
        fragmentItemSelectedSecond: () -> Unit,
        fragmentItemSelectedThird: () -> Unit
    ) {
        val command = SetFragmentsCommand(values, fragmentItemSelectedFirst, fragmentItemSelectedSecond, fragmentItemSelectedThird)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setFragments(values, fragmentItemSelectedFirst, fragmentItemSelectedSecond, fragmentItemSelectedThird)
        }

        viewCommands.afterApply(command)
    }

    override fun setInternetFragmentData() {
        val command = SetInternetFragmentDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setInternetFragmentData()
        }

        viewCommands.afterApply(command)
    }

    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        val command = SetMustSelectAuthErrorVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setMustSelectAuthErrorVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVpiVisibility(visible: Boolean) {
        val command = SetVpiVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVpiVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVciVisibility(visible: Boolean) {
        val command = SetVciVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVciVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        val command = SetEncapsulationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setEncapsulationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        val command = SetAdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setAdslVlanEditable(visible: Boolean) {
        val command = SetAdslVlanEditableCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAdslVlanEditable(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        val command = SetVdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setVpi(vpi: String) {
        val command = SetVpiCommand(vpi)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVpi(vpi)
        }

        viewCommands.afterApply(command)
    }

    override fun setVci(vci: String) {
        val command = SetVciCommand(vci)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVci(vci)
        }

        viewCommands.afterApply(command)
    }

    override fun setEncapsulation(encapsulation: String) {
        val command = SetEncapsulationCommand(encapsulation)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setEncapsulation(encapsulation)
        }

        viewCommands.afterApply(command)
    }

    override fun setAdslVlan(vlan: String) {
        val command = SetAdslVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAdslVlan(vlan)
        }

        viewCommands.afterApply(command)
    }

    override fun setVdslVlan(vlan: String) {
        val command = SetVdslVlanCommand(vlan)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setVdslVlan(vlan)
        }

        viewCommands.afterApply(command)
    }

    override fun setUseSameVlanForAdslPvc(useSame: Boolean) {
        val command = SetUseSameVlanForAdslPvcCommand(useSame)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setUseSameVlanForAdslPvc(useSame)
        }

        viewCommands.afterApply(command)
    }

    override fun setEnabledIpv6(enabled: Boolean) {
        val command = SetEnabledIpv6Command(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setEnabledIpv6(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv6Checked(checked: Boolean) {
        val command = SetIpv6CheckedCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIpv6Checked(checked)
        }

        viewCommands.afterApply(command)
    }

    override fun setMapt(enabled: Boolean) {
        val command = SetMaptCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setMapt(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpv4Mode(mode: String) {
        val command = SetIpv4ModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIpv4Mode(mode)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpAddress(address: String) {
        val command = SetIpAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIpAddress(address)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpSubnetMask(mask: String) {
        val command = SetIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIpSubnetMask(mask)
        }

        viewCommands.afterApply(command)
    }

    override fun setIpDefaultGateway(gateway: String) {
        val command = SetIpDefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIpDefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }

    override fun setHostName(hostName: String) {
        val command = SetHostNameCommand(hostName)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setHostName(hostName)
        }

        viewCommands.afterApply(command)
    }

    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setMtu(mtu)
        }

        viewCommands.afterApply(command)
    }

    override fun setIgnoreDns(ignore: Boolean) {
        val command = SetIgnoreDnsCommand(ignore)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setIgnoreDns(ignore)
        }

        viewCommands.afterApply(command)
    }

    override fun setAuth(auth: String) {
        val command = SetAuthCommand(auth)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setAuth(auth)
        }

        viewCommands.afterApply(command)
    }

    override fun setPingCheck(pingCheck: String) {
        val command = SetPingCheckCommand(pingCheck)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setPingCheck(pingCheck)
        }

        viewCommands.afterApply(command)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        val command = SetPingCheckVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setPingCheckVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        val command = SetPingCheckIntervalVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setPingCheckIntervalVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        val command = SetPingCheckFailsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.setPingCheckFailsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

}
