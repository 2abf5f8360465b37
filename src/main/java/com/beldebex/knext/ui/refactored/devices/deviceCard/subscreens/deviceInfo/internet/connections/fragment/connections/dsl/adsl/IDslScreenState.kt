package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.userAccount.device.DeviceModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/*
 * View state of the DSL screen: every call is recorded as a command and forwarded
 * to the attached views.
 */
class `IDslScreen$$State`: MvpViewState<IDslScreen>(),
    IDslScreen {

    /**
     * Visibility is lasting state. AddToEndSingleStrategy keeps only the newest command of this
     * kind, so a view attached later gets the last value once, not every earlier toggle.
     */
    inner class SetDhcpReloadBtnVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<IDslScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command after it has been applied to attached views. A
     * view re-created afterwards does not show the warning again, but one attaching before
     * delivery still gets it once.
     */
    inner class DhcpReloadConfirmDialogCommand internal constructor(
        val warningText: String
    ) : ViewCommand<IDslScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
    }

    /**
     * selected is an index into list and goes to the view unchanged, with no range check here. It
     * is one-shot for the same reason as the confirm dialog.
     */
    inner class ShowVoipIpv6ConfigurationDialogCommand internal constructor(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.showVoipIpv6ConfigurationDialog(list, selected)
        }
    }

    /**
     * The chosen configuration is kept as state and replayed on reattach. Only the most recent
     * value survives in the queue.
     */
    inner class SetVoipIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Configuration", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Configuration(configuration)
        }
    }

    inner class ShowIptvIpv6ConfigurationDialogCommand internal constructor(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<IDslScreen>("showIptvIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv6ConfigurationDialog(list, selected)
        }
    }

    inner class SetIptvIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Configuration", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Configuration(configuration)
        }
    }

    inner class ShowInetIpv6ConfigurationDialogCommand internal constructor(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<IDslScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }

    inner class SetInetIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setInetIpv6Configuration", AddToEndSingleStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6Configuration(configuration)
        }
    }

    /**
     * Starting an activity is a one-off event. Replaying it on every reattach would open the
     * diagnostics screen again each time.
     */
    inner class StartDiagnosticActivityCommand internal constructor(
        val deviceModel: DeviceModel
    ) : ViewCommand<IDslScreen>("startDiagnosticActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.startDiagnosticActivity(deviceModel)
        }
    }

    /**
     * This command is one-shot, unlike the visibility commands. A view attached after delivery
     * gets no replay of the active state from this queue.
     */
    inner class SetActiveStateCommand internal constructor(
        val active: Boolean
    ) : ViewCommand<IDslScreen>("setActiveState", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setActiveState(active)
        }
    }

    /**
     * This is delivered once, like SetActiveStateCommand. A view attached after delivery does not
     * get the label replayed.
     */
    inner class SetLabelCommand internal constructor(
        val label: String
    ) : ViewCommand<IDslScreen>("setLabel", OneExecutionStateStrategy::class.java) {

        override fun apply(screen: IDslScreen) {
            screen.setLabel(label)
        }
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        val command = SetDhcpReloadBtnVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        // The command is handed to viewCommands before this check. With no view attached it stays
        // queued and is replayed to the next view that attaches, so presenter calls made while the
        // screen is detached are not lost.
        if (hasNotView()) return

        // Every attached view gets the call in turn. If one throws, the loop stops, the remaining
        // views miss the call and afterApply is not reached.
        for (view in views)
            view.setDhcpReloadBtnVisibility(visible)

        // afterApply lets the command's strategy settle the queue once every view has run it. An
        // early return above skips this step, so a one-shot command stays pending until a view
        // attaches.
        viewCommands.afterApply(command)
    }

    override fun dhcpReloadConfirmDialog(warningText: String) {
        val command = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.dhcpReloadConfirmDialog(warningText)

        viewCommands.afterApply(command)
    }

    override fun setVoipIpV6Visibility(
        showVoipIPv6: Boolean,
        showVoipDhcpRsPrefix: Boolean,
        showVoipRaPrefix: Boolean,
        showVoipIa: Boolean,
        showVoipRaRdnss: Boolean,
        showVoipDhcpResolver: Boolean,
        showVoipOnlyLabel: Boolean,
        showVoipOnlyStatus: Boolean
    ) {
        // All eight flags travel in one command, so a replay restores the whole VoIP IPv6 block
        // together. The arguments are positional and must stay in the constructor's order, since
        // swapping two Booleans would still compile.
        val command = SetVoipIpV6VisibilityCommand(
            showVoipIPv6,
            showVoipDhcpRsPrefix,
            showVoipRaPrefix,
            showVoipIa,
            showVoipRaRdnss,
            showVoipDhcpResolver,
            showVoipOnlyLabel,
            showVoipOnlyStatus
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setVoipIpV6Visibility(
                showVoipIPv6,
                showVoipDhcpRsPrefix,
                showVoipRaPrefix,
                showVoipIa,
                showVoipRaRdnss,
                showVoipDhcpResolver,
                showVoipOnlyLabel,
                showVoipOnlyStatus
            )

        viewCommands.afterApply(command)
    }

    override fun showVoipIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showVoipIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun setVoipIpv6Configuration(configuration: String) {
        val command = SetVoipIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setVoipIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }

    override fun setIptvIpV6Visibility(
        showIptvIPv6: Boolean,
        showIptvDhcpRsPrefix: Boolean,
        showIptvRaPrefix: Boolean,
        showIptvIa: Boolean,
        showIptvRaRdnss: Boolean,
        showIptvDhcpResolver: Boolean,
        showIptvOnlyLabel: Boolean,
        showIptvOnlyStatus: Boolean
    ) {
        // Same shape as the VoIP block with eight positional flags. Keep their order identical to
        // the constructor and to the view call below.
        val command = SetIptvIpV6VisibilityCommand(
            showIptvIPv6,
            showIptvDhcpRsPrefix,
            showIptvRaPrefix,
            showIptvIa,
            showIptvRaRdnss,
            showIptvDhcpResolver,
            showIptvOnlyLabel,
            showIptvOnlyStatus
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setIptvIpV6Visibility(
                showIptvIPv6,
                showIptvDhcpRsPrefix,
                showIptvRaPrefix,
                showIptvIa,
                showIptvRaRdnss,
                showIptvDhcpResolver,
                showIptvOnlyLabel,
                showIptvOnlyStatus
            )

        viewCommands.afterApply(command)
    }

    override fun showIptvIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showIptvIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun setIptvIpv6Configuration(configuration: String) {
        val command = SetIptvIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setIptvIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }

    override fun setInetIpV4Visibility(
        showInetIp: Boolean,
        showInetMask: Boolean,
        showInetGateway: Boolean,
        showInetDns1: Boolean,
        showInetDns2: Boolean,
        showInetOnlyStatus: Boolean
    ) {
        // There are six positional flags for the IPv4 block here. A mismatch in order compiles
        // silently and toggles the wrong rows.
        val command = SetInetIpV4VisibilityCommand(
            showInetIp,
            showInetMask,
            showInetGateway,
            showInetDns1,
            showInetDns2,
            showInetOnlyStatus
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpV4Visibility(
                showInetIp,
                showInetMask,
                showInetGateway,
                showInetDns1,
                showInetDns2,
                showInetOnlyStatus
            )

        viewCommands.afterApply(command)
    }

    override fun setInetIpV6Visibility(
        showInetIPv6: Boolean,
        showInetPrefix: Boolean,
        showInetIa: Boolean,
        showInetDns1: Boolean,
        showInetDns2: Boolean,
        showInetDhcpRsPrefix: Boolean,
        showInetRaPrefix: Boolean,
        showInetOnlyStatus: Boolean
    ) {
        // There are eight positional flags for the Internet IPv6 block. Their order differs from
        // the VoIP and IPTV ones, so none of these calls can be copied across.
        val command = SetInetIpV6VisibilityCommand(
            showInetIPv6,
            showInetPrefix,
            showInetIa,
            showInetDns1,
            showInetDns2,
            showInetDhcpRsPrefix,
            showInetRaPrefix,
            showInetOnlyStatus
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpV6Visibility(
                showInetIPv6,
                showInetPrefix,
                showInetIa,
                showInetDns1,
                showInetDns2,
                showInetDhcpRsPrefix,
                showInetRaPrefix,
                showInetOnlyStatus
            )

        viewCommands.afterApply(command)
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showInetIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun setInetIpv6Configuration(configuration: String) {
        val command = SetInetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named model, while the command stores it as deviceModel. The same object
     * goes to every attached view.
     */
    override fun startDiagnosticActivity(model: DeviceModel) {
        val command = StartDiagnosticActivityCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.startDiagnosticActivity(model)

        viewCommands.afterApply(command)
    }

    /**
     * visible is passed through as the command's active flag. Every attached view receives the
     * same value.
     */
    override fun setActiveState(visible: Boolean) {
        val command = SetActiveStateCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setActiveState(visible)

        viewCommands.afterApply(command)
    }

    override fun setLabel(label: String) {
        val command = SetLabelCommand(label)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setLabel(label)

        viewCommands.afterApply(command)
    }

    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setOrder(order)

        viewCommands.afterApply(command)
    }

    /**
     * selected indexes into list and is not checked against its size here. The view receives both
     * values exactly as given.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showOrderDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun setDslMode(mode: String) {
        val command = SetDslModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setDslMode(mode)

        viewCommands.afterApply(command)
    }

    override fun showDslModeDialog(list: List<String>, selected: Int) {
        val command = ShowDslModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showDslModeDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun setOlrVisibility(visible: Boolean) {
        val command = SetOlrVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setOlrVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setSnrMarginAdslVisibility(visible: Boolean) {
        val command = SetSnrMarginAdslVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setSnrMarginAdslVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setSnrMarginVdslVisibility(visible: Boolean) {
        val command = SetSnrMarginVdslVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setSnrMarginVdslVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setGinpVisibility(visible: Boolean) {
        val command = SetGinpVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setGinpVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setAnexVisibility(visible: Boolean) {
        val command = SetAnexVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setAnexVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setAdslModeVisibility(visible: Boolean) {
        val command = SetAdslModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setAdslModeVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setVdslProfilesVisibility(visible: Boolean) {
        val command = SetVdslProfilesVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setVdslProfilesVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setCarrierVisibility(visible: Boolean) {
        val command = SetCarrierVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setCarrierVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setGVectorVisibility(visible: Boolean) {
        val command = SetGVectorVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setGVectorVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setGVectorNonStdVisibility(visible: Boolean) {
        val command = SetGVectorNonStdVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setGVectorNonStdVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setUpboVisibility(visible: Boolean) {
        val command = SetUpboVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setUpboVisibility(visible)

        viewCommands.afterApply(command)
    }

    override fun setUpbo(upbo: Boolean) {
        val command = SetUpboCommand(upbo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setUpbo(upbo)

        viewCommands.afterApply(command)
    }

    /**
     * ADSL and VDSL SNR margins use separate dialogs and commands. A call for one never updates
     * the other.
     */
    override fun showSnrMarginAdslDialog(list: List<String>, selected: Int) {
        val command = ShowSnrMarginAdslDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showSnrMarginAdslDialog(list, selected)

        viewCommands.afterApply(command)
    }

    override fun showSnrMarginVdslDialog(list: List<String>, selected: Int) {
        val command = ShowSnrMarginVdslDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showSnrMarginVdslDialog(list, selected)

        viewCommands.afterApply(command)
    }

    /**
     * This carries the SNR margin as a display string. No parsing or range check happens on this
     * path.
     */
    override fun setSnrMarginAdsl(snrMargin: String) {
        val command = SetSnrMarginAdslCommand(snrMargin)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setSnrMarginAdsl(snrMargin)

        viewCommands.afterApply(command)
    }

    override fun setSnrMarginVdsl(snrMargin: String) {
        val command = SetSnrMarginVdslCommand(snrMargin)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setSnrMarginVdsl(snrMargin)

        viewCommands.afterApply(command)
    }

    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setSchedule(schedule)

        viewCommands.afterApply(command)
    }

    override fun showScheduleDialog(list: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showScheduleDialog(list, selected)

        viewCommands.afterApply(command)
    }

    /**
     * The device and the schedule string travel in one command, so both reach the view together or
     * not at all.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, schedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, schedule)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.openScheduleEditor(deviceModel, schedule)

        viewCommands.afterApply(command)
    }

    /**
     * This takes no arguments, but it still goes through the queue. With no view attached,
     * registration on a view happens only if the command's strategy keeps it for replay.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.registerDataChangeListeners()

        viewCommands.afterApply(command)
    }

    /**
     * This registers the Internet listeners only. registerDataChangeListeners and
     * registerVoipDataChangeListeners are separate commands, and none of them calls another.
     */
    override fun registerInetDataChangeListeners() {
        val command = RegisterInetDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.registerInetDataChangeListeners()

        viewCommands.afterApply(command)
    }

    override fun registerVoipDataChangeListeners() {
        val command = RegisterVoipDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.registerVoipDataChangeListeners()

        viewCommands.afterApply(command)
    }

}
