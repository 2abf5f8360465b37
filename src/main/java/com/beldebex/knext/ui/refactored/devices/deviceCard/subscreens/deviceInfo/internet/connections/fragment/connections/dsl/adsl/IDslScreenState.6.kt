package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import kotlin.Unit
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// View-state holder for the IDslScreen: its command classes replay screen updates for DSL settings,
// such as visibility toggles, dialogs, statistics, VPI/VCI and VLAN fields.
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * Dialog commands use OneExecutionStateStrategy, so a view that attaches later does not
     * receive the dialog again. A recreated screen does not reopen a dialog that was already
     * shown.
     */
    inner class ShowDslModeDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showDslModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showDslModeDialog(list, selected)
        }
    }

    /**
     * Each override follows the same three steps. It records the command in viewCommands, calls
     * every currently attached view directly, and then lets the strategy finish with afterApply.
     */
    override fun showDslModeDialog(list: List<String>, selected: Int) {
        val command = ShowDslModeDialogCommand(list, selected)

        // The command is recorded before delivery so the strategy can decide whether it stays
        // queued for views that attach later.
        viewCommands.beforeApply(command)
        views.forEach {
            it.showDslModeDialog(list, selected)
        }
        // This runs even when views is empty, so whatever the strategy does after delivery happens
        // whether or not a view received the call.
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, a new SetOlrVisibilityCommand replaces the queued one of the
     * same type, and the latest value is replayed to every view that attaches.
     */
    inner class SetOlrVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setOlrVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setOlrVisibility(visible)
        }
    }

    override fun setOlrVisibility(visible: Boolean) {
        val command = SetOlrVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setOlrVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ADSL and VDSL SNR margin visibility are separate command types, so each keeps its own latest
     * value in the queue.
     */
    inner class SetSnrMarginAdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setSnrMarginAdslVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginAdslVisibility(visible)
        }
    }

    override fun setSnrMarginAdslVisibility(visible: Boolean) {
        val command = SetSnrMarginAdslVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginAdslVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSnrMarginVdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setSnrMarginVdslVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginVdslVisibility(visible)
        }
    }

    override fun setSnrMarginVdslVisibility(visible: Boolean) {
        val command = SetSnrMarginVdslVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginVdslVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetGinpVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGinpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGinpVisibility(visible)
        }
    }

    override fun setGinpVisibility(visible: Boolean) {
        val command = SetGinpVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGinpVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAnexVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAnexVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAnexVisibility(visible)
        }
    }

    override fun setAnexVisibility(visible: Boolean) {
        val command = SetAnexVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAnexVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAdslModeVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAdslModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslModeVisibility(visible)
        }
    }

    override fun setAdslModeVisibility(visible: Boolean) {
        val command = SetAdslModeVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslModeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVdslProfilesVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVdslProfilesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslProfilesVisibility(visible)
        }
    }

    override fun setVdslProfilesVisibility(visible: Boolean) {
        val command = SetVdslProfilesVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslProfilesVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCarrierVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setCarrierVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setCarrierVisibility(visible)
        }
    }

    override fun setCarrierVisibility(visible: Boolean) {
        val command = SetCarrierVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setCarrierVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * GVector and GVectorNonStd visibility are queued independently of each other and of their
     * checked states.
     */
    inner class SetGVectorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGVectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorVisibility(visible)
        }
    }

    override fun setGVectorVisibility(visible: Boolean) {
        val command = SetGVectorVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVectorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetGVectorNonStdVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGVectorNonStdVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorNonStdVisibility(visible)
        }
    }

    override fun setGVectorNonStdVisibility(visible: Boolean) {
        val command = SetGVectorNonStdVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVectorNonStdVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetUpboVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setUpboVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setUpboVisibility(visible)
        }
    }

    override fun setUpboVisibility(visible: Boolean) {
        val command = SetUpboVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setUpboVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The visibility command for this switch is replayed, but this checked value is executed once.
     * A view that attaches later shows the switch in its default state until setUpbo is called
     * again.
     */
    inner class SetUpboCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setUpbo", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setUpbo(checked)
        }
    }

    override fun setUpbo(checked: Boolean) {
        val command = SetUpboCommand(checked)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setUpbo(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The ADSL and VDSL margin dialogs are separate one-shot commands, and neither one cancels the
     * other.
     */
    inner class ShowSnrMarginAdslDialogCommand(val values: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showSnrMarginAdslDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showSnrMarginAdslDialog(values, selected)
        }
    }

    override fun showSnrMarginAdslDialog(values: List<String>, selected: Int) {
        val command = ShowSnrMarginAdslDialogCommand(values, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showSnrMarginAdslDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnrMarginVdslDialogCommand(val values: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showSnrMarginVdslDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showSnrMarginVdslDialog(values, selected)
        }
    }

    override fun showSnrMarginVdslDialog(values: List<String>, selected: Int) {
        val command = ShowSnrMarginVdslDialogCommand(values, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showSnrMarginVdslDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The chosen margin text is kept and replayed, unlike the dialog that offered the choice.
     */
    inner class SetSnrMarginAdslCommand(val value: String) : ViewCommand<IDslScreen>("setSnrMarginAdsl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginAdsl(value)
        }
    }

    override fun setSnrMarginAdsl(value: String) {
        val command = SetSnrMarginAdslCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginAdsl(value)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSnrMarginVdslCommand(val value: String) : ViewCommand<IDslScreen>("setSnrMarginVdsl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginVdsl(value)
        }
    }

    override fun setSnrMarginVdsl(value: String) {
        val command = SetSnrMarginVdslCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginVdsl(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest schedule text stays queued, so repeated calls leave a single command.
     */
    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IDslScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSchedule(schedule)
        }
    }

    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot like the other dialogs. The schedule list is not replayed to a view that
     * attaches later.
     */
    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showScheduleDialog(schedules, selected)
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showScheduleDialog(schedules, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening the editor is one-shot, so reattaching a view does not open the editor a second
     * time. The DeviceModel and schedule text are held only until the command executes.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) : ViewCommand<IDslScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)

        viewCommands.beforeApply(command)
        views.forEach {
            it.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is kept with AddToEndSingleStrategy, so every view instance that attaches later also
     * gets registerDataChangeListeners called on it once.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<IDslScreen>("registerDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerDataChangeListeners()
        }
    }

    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Inet, Voip and Iptv listener registrations are separate command types. Each is replayed
     * to a view that attaches later, independently of the others.
     */
    inner class RegisterInetDataChangeListenersCommand : ViewCommand<IDslScreen>("registerInetDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerInetDataChangeListeners()
        }
    }

    override fun registerInetDataChangeListeners() {
        val command = RegisterInetDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerInetDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    inner class RegisterVoipDataChangeListenersCommand : ViewCommand<IDslScreen>("registerVoipDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerVoipDataChangeListeners()
        }
    }

    override fun registerVoipDataChangeListeners() {
        val command = RegisterVoipDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerVoipDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    inner class RegisterIptvDataChangeListenersCommand : ViewCommand<IDslScreen>("registerIptvDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerIptvDataChangeListeners()
        }
    }

    override fun registerIptvDataChangeListeners() {
        val command = RegisterIptvDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerIptvDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Statistics visibility is queued separately from the statistic values set by setStat.
     */
    inner class SetStatVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setStatVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setStatVisibility(visible)
        }
    }

    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setStatVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * rx and tx travel in one command, so they are always replaced and replayed together and never
     * from different calls.
     */
    inner class SetStatCommand(val rx: String, val tx: String) : ViewCommand<IDslScreen>("setStat", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setStat(rx, tx)
        }
    }

    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setStat(rx, tx)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the visibility of this switch is replayed. Its value reaches views attached at call
     * time only.
     */
    inner class SetGinpCommand(val value: Boolean) : ViewCommand<IDslScreen>("setGinp", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGinp(value)
        }
    }

    override fun setGinp(value: Boolean) {
        val command = SetGinpCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGinp(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The selected ADSL mode text is kept and replayed, while showAdslModeDialog is one-shot.
     */
    inner class SetAdslModeCommand(val mode: String) : ViewCommand<IDslScreen>("setAdslMode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslMode(mode)
        }
    }

    override fun setAdslMode(mode: String) {
        val command = SetAdslModeCommand(mode)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslMode(mode)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAdslModeDialogCommand(val modes: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showAdslModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showAdslModeDialog(modes, selected)
        }
    }

    override fun showAdslModeDialog(modes: List<String>, selected: Int) {
        val command = ShowAdslModeDialogCommand(modes, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showAdslModeDialog(modes, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The annex text is kept with AddToEndSingleStrategy, unlike its dialog and unlike the Anex
     * visibility value, which is queued separately under its own command type.
     */
    inner class SetAnnexCommand(val annex: String) : ViewCommand<IDslScreen>("setAnnex", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAnnex(annex)
        }
    }

    override fun setAnnex(annex: String) {
        val command = SetAnnexCommand(annex)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAnnex(annex)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAnexDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showAnexDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showAnexDialog(list, selected)
        }
    }

    override fun showAnexDialog(list: List<String>, selected: Int) {
        val command = ShowAnexDialogCommand(list, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showAnexDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Bitswap state is one-shot. A view that attaches after this call does not receive it.
     */
    inner class SetBitswapCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setBitswap", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setBitswap(checked)
        }
    }

    override fun setBitswap(checked: Boolean) {
        val command = SetBitswapCommand(checked)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setBitswap(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sra state is one-shot in the same way as setBitswap.
     */
    inner class SetSraCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setSra", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSra(checked)
        }
    }

    override fun setSra(checked: Boolean) {
        val command = SetSraCommand(checked)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSra(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The profiles summary is a single String that is replayed, while the dialog below takes the
     * list form.
     */
    inner class SetVdslProfilesCommand(val profiles: String) : ViewCommand<IDslScreen>("setVdslProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslProfiles(profiles)
        }
    }

    override fun setVdslProfiles(profiles: String) {
        val command = SetVdslProfilesCommand(profiles)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslProfiles(profiles)
        }
        viewCommands.afterApply(command)
    }

    /**
     * selected is a List<Int>, unlike the other dialogs, so this dialog can receive several
     * selected entries at once.
     */
    inner class ShowVdslProfilesDialogCommand(val list: List<String>, val selected: List<Int>) : ViewCommand<IDslScreen>("showVdslProfilesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showVdslProfilesDialog(list, selected)
        }
    }

    override fun showVdslProfilesDialog(list: List<String>, selected: List<Int>) {
        val command = ShowVdslProfilesDialogCommand(list, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showVdslProfilesDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The carrier text is kept and replayed, while showVdslCarrierDialog is one-shot.
     */
    inner class SetVdslCarrierCommand(val carrier: String) : ViewCommand<IDslScreen>("setVdslCarrier", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslCarrier(carrier)
        }
    }

    override fun setVdslCarrier(carrier: String) {
        val command = SetVdslCarrierCommand(carrier)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslCarrier(carrier)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowVdslCarrierDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showVdslCarrierDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showVdslCarrierDialog(list, selected)
        }
    }

    override fun showVdslCarrierDialog(list: List<String>, selected: Int) {
        val command = ShowVdslCarrierDialogCommand(list, selected)

        viewCommands.beforeApply(command)
        views.forEach {
            it.showVdslCarrierDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The GVector checked state is one-shot, while SetGVectorVisibilityCommand is replayed.
     */
    inner class SetGVectorCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setGVector", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVector(checked)
        }
    }

    override fun setGVector(checked: Boolean) {
        val command = SetGVectorCommand(checked)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVector(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The GVectorNonStd checked state is one-shot, while its visibility command is replayed.
     */
    inner class SetGVectorNonStdCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setGVectorNonStd", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorNonStd(checked)
        }
    }

    override fun setGVectorNonStd(checked: Boolean) {
        val command = SetGVectorNonStdCommand(checked)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVectorNonStd(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the pager list and the three listener lambdas for as long as it stays
     * queued. Because it is AddToEndSingleStrategy, a view that attaches later receives the same
     * lambda instances. Only the newest setFragments call is kept.
     */
    inner class SetFragmentsCommand(val pagerList: List<DslBaseFragment.Companion.DslFragment>,
                                    val inetFragmentCreateListener: () -> Unit,
                                    val iptvFragmentCreateListener: () -> Unit,
                                    val voipFragmentCreateListener: () -> Unit) : ViewCommand<IDslScreen>("setFragments", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setFragments(pagerList, inetFragmentCreateListener, iptvFragmentCreateListener, voipFragmentCreateListener)
        }
    }

    /**
     * All four arguments are forwarded unchanged, both to the views attached now and to the queued
     * command.
     */
    override fun setFragments(pagerList: List<DslBaseFragment.Companion.DslFragment>,
                              inetFragmentCreateListener: () -> Unit,
                              iptvFragmentCreateListener: () -> Unit,
                              voipFragmentCreateListener: () -> Unit) {
        val command = SetFragmentsCommand(pagerList, inetFragmentCreateListener, iptvFragmentCreateListener, voipFragmentCreateListener)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setFragments(pagerList, inetFragmentCreateListener, iptvFragmentCreateListener, voipFragmentCreateListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This has no arguments but is still replayed to views that attach later, so the view side
     * runs setInternetFragmentData again on each such view.
     */
    inner class SetInternetFragmentDataCommand : ViewCommand<IDslScreen>("setInternetFragmentData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setInternetFragmentData()
        }
    }

    override fun setInternetFragmentData() {
        val command = SetInternetFragmentDataCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.setInternetFragmentData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error visibility is kept, so a view that attaches later shows or hides the error
     * according to the last call.
     */
    inner class SetMustSelectAuthErrorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setMustSelectAuthErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMustSelectAuthErrorVisibility(visible)
        }
    }

    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        val command = SetMustSelectAuthErrorVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setMustSelectAuthErrorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * VPI and VCI visibility are separate commands. One can be shown while the other is hidden,
     * and each keeps its own latest value.
     */
    inner class SetVpiVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVpiVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVpiVisibility(visible)
        }
    }

    override fun setVpiVisibility(visible: Boolean) {
        val command = SetVpiVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVpiVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVciVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVciVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVciVisibility(visible)
        }
    }

    override fun setVciVisibility(visible: Boolean) {
        val command = SetVciVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVciVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEncapsulationVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setEncapsulationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setEncapsulationVisibility(visible)
        }
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        val command = SetEncapsulationVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setEncapsulationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlanVisibility(visible)
        }
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        val command = SetAdslVlanVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslVlanVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The editable flag is queued separately from setAdslVlanVisibility, so either can change
     * without resending the other.
     */
    inner class SetAdslVlanEditableCommand(val editable: Boolean) : ViewCommand<IDslScreen>("setAdslVlanEditable", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlanEditable(editable)
        }
    }

    override fun setAdslVlanEditable(editable: Boolean) {
        val command = SetAdslVlanEditableCommand(editable)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslVlanEditable(editable)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslVlanVisibility(visible)
        }
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        val command = SetVdslVlanVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslVlanVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The VPI text is one-shot, while SetVpiVisibilityCommand is replayed. A view that attaches
     * later gets the field visibility back without this text.
     */
    inner class SetVpiCommand(val info: String) : ViewCommand<IDslScreen>("setVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVpi(info)
        }
    }

    override fun setVpi(info: String) {
        val command = SetVpiCommand(info)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVpi(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The VCI text is one-shot in the same way as setVpi.
     */
    inner class SetVciCommand(val info: String) : ViewCommand<IDslScreen>("setVci", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVci(info)
        }
    }

    override fun setVci(info: String) {
        val command = SetVciCommand(info)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVci(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Encapsulation text uses AddToEndSingleStrategy, unlike the VPI, VCI and VLAN texts, so it is
     * the one connection value here that a view attaching later receives again.
     */
    inner class SetEncapsulationCommand(val info: String) : ViewCommand<IDslScreen>("setEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setEncapsulation(info)
        }
    }

    override fun setEncapsulation(info: String) {
        val command = SetEncapsulationCommand(info)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setEncapsulation(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The ADSL VLAN text is one-shot, while its visibility and editable commands are replayed.
     */
    inner class SetAdslVlanCommand(val info: String) : ViewCommand<IDslScreen>("setAdslVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlan(info)
        }
    }

    override fun setAdslVlan(info: String) {
        val command = SetAdslVlanCommand(info)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslVlan(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The VDSL VLAN text is one-shot and separate from the ADSL VLAN text, so setting one never
     * replaces the other.
     */
    inner class SetVdslVlanCommand(val info: String) : ViewCommand<IDslScreen>("setVdslVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslVlan(info)
        }
    }

    override fun setVdslVlan(info: String) {
        val command = SetVdslVlanCommand(info)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslVlan(info)
        }
        viewCommands.afterApply(command)
    }

}
