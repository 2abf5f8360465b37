/*
 * Records each call the presenter makes on the DSL screen as a Moxy ViewCommand and passes it to
 * every attached IDslScreen view. Each override builds its command, lets viewCommands.beforeApply
 * queue it according to the command's strategy, calls the same method on each view in views, and
 * then calls afterApply so the strategy can settle the queue. Most overrides return right after
 * beforeApply when hasNotView() is true, which leaves the command for the replay Moxy runs through
 * apply when a view attaches. The strategy named in each inner class decides what a later view
 * sees: the latest value, every value, one delivery, or nothing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import kotlin.Unit
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/*
 * View state of the DSL screen: every call is recorded as a command and forwarded
 * to the attached views.
 */
class `IDslScreen$$State`: MvpViewState<IDslScreen>(),
    IDslScreen {


    /**
     * Holds the flag for the DHCP reload button. Under AddToEndSingleStrategy, a new command of
     * this type drops the older queued one. For example, setDhcpReloadBtnVisibility(true) followed
     * by (false) with no view attached leaves only false for the view that attaches next.
     */
    inner class SetDhcpReloadBtnVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<IDslScreen>("setDhcpReloadBtnVisibility", AddToEndSingleStrategy::class.java) {


        /**
         * Moxy calls apply while replaying the queue into a newly attached view. It repeats the
         * live call with the stored flag, so live and replayed delivery end in the same view
         * method with the same value.
         */
        override fun apply(screen: IDslScreen) {
            screen.setDhcpReloadBtnVisibility(visible)
        }
    }

    /**
     * The confirmation request uses OneExecutionStateStrategy: beforeApply queues it and
     * afterApply removes it once it has been delivered. The dialog therefore reaches a view once,
     * either now or at the next attach, and a later re-attach does not reopen it.
     */
    inner class DhcpReloadConfirmDialogCommand internal constructor(
        val warningText: String
    ) : ViewCommand<IDslScreen>("dhcpReloadConfirmDialog", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.dhcpReloadConfirmDialog(warningText)
        }
    }

    /**
     * Stores the option list and the selected index together. Neither value is checked here, so a
     * selected index outside the list reaches the view unchanged. One-shot delivery keeps the
     * chooser from reappearing when the view re-attaches.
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
     * Replaceable command for the VoIP IPv6 configuration text. A newer string pushes the queued
     * one out, so at most one such value waits for an attaching view.
     */
    inner class SetVoipIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Configuration", AddToEndSingleStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Configuration(configuration)
        }
    }
    /**
     * IPTV counterpart of the VoIP configuration chooser, with its own tag
     * showIptvIpv6ConfigurationDialog. It is delivered once and then removed from the queue.
     */
    inner class ShowIptvIpv6ConfigurationDialogCommand internal constructor(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<IDslScreen>("showIptvIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv6ConfigurationDialog(list, selected)
        }
    }
    /**
     * Holds the IPTV IPv6 configuration string. Each section has its own command class, so
     * replacing a queued IPTV value leaves any queued VoIP or Internet values where they are.
     */
    inner class SetIptvIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Configuration", AddToEndSingleStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Configuration(configuration)
        }
    }
    /**
     * Internet counterpart of the IPv6 configuration chooser. list and selected are passed to the
     * view exactly as the presenter gave them.
     */
    inner class ShowInetIpv6ConfigurationDialogCommand internal constructor(
        val list: List<String>,
        val selected: Int
    ) : ViewCommand<IDslScreen>("showInetIpv6ConfigurationDialog", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.showInetIpv6ConfigurationDialog(list, selected)
        }
    }
    /**
     * Only the newest Internet IPv6 configuration string stays queued. For example, two calls with
     * different strings while no view is attached leave just the second one for replay.
     */
    inner class SetInetIpv6ConfigurationCommand internal constructor(
        val configuration: String
    ) : ViewCommand<IDslScreen>("setInetIpv6Configuration", AddToEndSingleStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6Configuration(configuration)
        }
    }

    /**
     * Launching the diagnostic screen is one-shot. Once afterApply has removed the command,
     * re-attaching the same view does not start the activity a second time.
     */
    inner class StartDiagnosticActivityCommand internal constructor(
        val deviceModel: DeviceModel
    ) : ViewCommand<IDslScreen>("startDiagnosticActivity", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.startDiagnosticActivity(deviceModel)
        }
    }

    /**
     * The active flag uses OneExecutionStateStrategy rather than the replaceable strategy most
     * setters here use. A view that attaches after the flag has been delivered does not get it
     * from this queue.
     */
    inner class SetActiveStateCommand internal constructor(
        val active: Boolean
    ) : ViewCommand<IDslScreen>("setActiveState", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.setActiveState(active)
        }
    }

    /**
     * The label is also one-shot: it is removed from the queue after delivery, so views that
     * re-attach get no label from replay.
     */
    inner class SetLabelCommand internal constructor(
        val label: String
    ) : ViewCommand<IDslScreen>("setLabel", OneExecutionStateStrategy::class.java) {


        override fun apply(screen: IDslScreen) {
            screen.setLabel(label)
        }
    }
    /**
     * The overrides below all follow this sequence: build the command, queue it, stop if no view
     * is attached, call each view, then settle the queue. Dropping or reordering any of these
     * steps changes what a later view receives.
     */
    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        val command = SetDhcpReloadBtnVisibilityCommand(visible)
        // beforeApply has to run before the view check. If the check came first, a call made while
        // no view is attached would be dropped instead of queued for replay.
        viewCommands.beforeApply(command)

        // An early return skips afterApply. For this replaceable command, afterApply would not
        // change the queue anyway, so the command is left exactly as beforeApply queued it.
        if (hasNotView()) return

        // views holds every attached view, and each one receives the same flag in turn.
        for (view in views)
            view.setDhcpReloadBtnVisibility(visible)

        // For AddToEndSingleStrategy, afterApply leaves the delivered command in the queue, so the
        // next view that attaches gets the flag again.
        viewCommands.afterApply(command)
    }
    /**
     * Passes the warning text to the confirmation dialog. If no view is attached, the request
     * waits in the queue and the first view that attaches shows it.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        val command = DhcpReloadConfirmDialogCommand(warningText)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the one-shot command is not removed and survives
        // until the replay.
        if (hasNotView()) return

        for (view in views)
            view.dhcpReloadConfirmDialog(warningText)

        // Removes the one-shot command after the views have shown the dialog, so a view attaching
        // later does not show it again.
        viewCommands.afterApply(command)
    }
    /**
     * Sends eight visibility flags for the VoIP IPv6 block in one command, so a replay restores
     * them as a set rather than field by field.
     */
    override fun setVoipIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        // The constructor takes eight Booleans in the same order as this method. A swapped pair
        // would still compile but would toggle the wrong fields at replay, so the order must stay
        // aligned with SetVoipIpV6VisibilityCommand.
        val command = SetVoipIpV6VisibilityCommand(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
        // The command is replaceable, so two calls, the first with visibilityIpV6 true and the
        // second with false, leave only the second set of eight flags queued.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            // Live delivery passes the arguments in the same order as the stored command's apply,
            // so a live call and a replay give the view identical input.
            view.setVoipIpV6Visibility(
                visibilityIpV6,
                visibilityIpV6Configuration,
                visibilityIpV6Address,
                visibilityIpV6Prefix,
                visibilityIpV6Defg,
                visibilityIpV6Dns,
                visibilityIpV6DnsList,
                visibilityIpV6IgnoreRemoteDns
            )

        viewCommands.afterApply(command)
    }
    /**
     * Chooser for the VoIP IPv6 configuration. It is delivered once, either live or at the next
     * attach, and selected is not checked against the list size.
     */
    override fun showVoipIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showVoipIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }
    /**
     * Sets the VoIP IPv6 configuration text. The replaceable command keeps only the newest text
     * for views that attach later.
     */
    override fun setVoipIpv6Configuration(configuration: String) {
        val command = SetVoipIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setVoipIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }
    /**
     * IPTV version of the eight-flag IPv6 visibility call. It uses its own command class, so it
     * does not replace a queued VoIP or Internet visibility set.
     */
    override fun setIptvIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        // All eight arguments are positional Booleans and must stay in the parameter order of
        // SetIptvIpV6VisibilityCommand.
        val command = SetIptvIpV6VisibilityCommand(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setIptvIpV6Visibility(
                visibilityIpV6,
                visibilityIpV6Configuration,
                visibilityIpV6Address,
                visibilityIpV6Prefix,
                visibilityIpV6Defg,
                visibilityIpV6Dns,
                visibilityIpV6DnsList,
                visibilityIpV6IgnoreRemoteDns
            )

        // afterApply leaves the IPTV visibility set queued, so every later attach restores all
        // eight flags at once.
        viewCommands.afterApply(command)
    }
    /**
     * Opens the IPTV IPv6 configuration chooser with the given options and preselected index. It
     * is removed from the queue once it has been shown.
     */
    override fun showIptvIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showIptvIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }
    /**
     * Replaces any queued IPTV IPv6 configuration text with this one.
     */
    override fun setIptvIpv6Configuration(configuration: String) {
        val command = SetIptvIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setIptvIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }
    /**
     * The Internet IPv4 visibility call takes six flags instead of eight. The address, mask,
     * gateway, DNS, DNS list and remote-DNS flags travel together in SetInetIpV4VisibilityCommand.
     */
    override fun setInetIpV4Visibility(
        visibilityIpV4Address: Boolean,
        visibilityIpV4Mask: Boolean,
        visibilityIpV4Defg: Boolean,
        visibilityIpV4Dns: Boolean,
        visibilityIpV4DnsList: Boolean,
        visibilityIpV4IgnoreRemoteDns: Boolean
    ) {
        // Six positional Booleans, address first and remote-DNS last. The order must match the
        // command's constructor.
        val command = SetInetIpV4VisibilityCommand(
            visibilityIpV4Address,
            visibilityIpV4Mask,
            visibilityIpV4Defg,
            visibilityIpV4Dns,
            visibilityIpV4DnsList,
            visibilityIpV4IgnoreRemoteDns
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpV4Visibility(
                visibilityIpV4Address,
                visibilityIpV4Mask,
                visibilityIpV4Defg,
                visibilityIpV4Dns,
                visibilityIpV4DnsList,
                visibilityIpV4IgnoreRemoteDns
            )

        viewCommands.afterApply(command)
    }
    /**
     * Eight-flag IPv6 visibility for the Internet section. A new call replaces the whole queued
     * set, not individual flags.
     */
    override fun setInetIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        // Same positional order as setVoipIpV6Visibility and setIptvIpV6Visibility, so the three
        // sections can be driven by the same flag values.
        val command = SetInetIpV6VisibilityCommand(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpV6Visibility(
                visibilityIpV6,
                visibilityIpV6Configuration,
                visibilityIpV6Address,
                visibilityIpV6Prefix,
                visibilityIpV6Defg,
                visibilityIpV6Dns,
                visibilityIpV6DnsList,
                visibilityIpV6IgnoreRemoteDns
            )

        viewCommands.afterApply(command)
    }
    /**
     * Chooser for the Internet IPv6 configuration. It is removed from the queue once a view has
     * shown it.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        val command = ShowInetIpv6ConfigurationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showInetIpv6ConfigurationDialog(list, selected)

        viewCommands.afterApply(command)
    }
    /**
     * Keeps the newest Internet IPv6 configuration text queued for views that re-attach.
     */
    override fun setInetIpv6Configuration(configuration: String) {
        val command = SetInetIpv6ConfigurationCommand(configuration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setInetIpv6Configuration(configuration)

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is called model here and stored as deviceModel in the command. The same
     * DeviceModel object reaches the view, whether live or at replay.
     */
    override fun startDiagnosticActivity(model: DeviceModel) {
        val command = StartDiagnosticActivityCommand(model)
        viewCommands.beforeApply(command)

        // With no view attached, the activity request stays queued and is started by the first
        // view that attaches, and only by that one.
        if (hasNotView()) return

        for (view in views)
            view.startDiagnosticActivity(model)

        viewCommands.afterApply(command)
    }

    /**
     * isActive is passed through as the command's active flag. Every attached view receives the
     * same value.
     */
    override fun setActiveState(isActive: Boolean) {
        val command = SetActiveStateCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setActiveState(isActive)

        viewCommands.afterApply(command)
    }
    /**
     * The label text is delivered once. If no view is attached it waits, and the first view that
     * attaches receives it.
     */
    override fun setLabel(label: String) {
        val command = SetLabelCommand(label)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setLabel(label)

        viewCommands.afterApply(command)
    }
    /**
     * The order text uses the replaceable strategy, so unlike setLabel it is replayed to every
     * view that attaches while it is queued.
     */
    override fun setOrder(order: String) {
        val command = SetOrderCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setOrder(order)

        viewCommands.afterApply(command)
    }

    /**
     * Shows the order chooser once. list and selected are not validated here.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        val command = ShowOrderDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showOrderDialog(list, selected)

        viewCommands.afterApply(command)
    }
    /**
     * Sets the DSL mode text, and only the latest mode stays queued.
     */
    override fun setDslMode(mode: String) {
        val command = SetDslModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setDslMode(mode)

        viewCommands.afterApply(command)
    }

    /**
     * The dialog command is built and queued before any view check, so the request survives while
     * no view is attached and is shown when one attaches.
     */
    override fun showDslModeDialog(list: List<String>, selected: Int) {
        val command = ShowDslModeDialogCommand(list, selected)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showDslModeDialog(list, selected)
        }
        // This runs only after the attached views received the call, so the strategy settles the
        // queue after a real delivery.
        viewCommands.afterApply(command)
    }
    /**
     * There is no hasNotView() check here. With no view attached, forEach runs zero times and
     * afterApply still runs, which for this replaceable command leaves the queue as beforeApply
     * set it. The outcome is the same as in the guarded methods.
     */
    override fun setOlrVisibility(visible: Boolean) {
        val command = SetOlrVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setOlrVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Same unguarded shape as setOlrVisibility. With an empty views set the call is only queued,
     * and the latest ADSL SNR margin visibility is replayed on attach.
     */
    override fun setSnrMarginAdslVisibility(visible: Boolean) {
        val command = SetSnrMarginAdslVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginAdslVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VDSL SNR margin visibility has its own command class, separate from the ADSL one, so both
     * flags can sit in the queue at once.
     */
    override fun setSnrMarginVdslVisibility(visible: Boolean) {
        val command = SetSnrMarginVdslVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginVdslVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Unguarded like the other visibility setters in this group. Only the newest Ginp visibility
     * flag is kept.
     */
    override fun setGinpVisibility(visible: Boolean) {
        val command = SetGinpVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGinpVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Anex visibility is queued by beforeApply and replayed to later views. afterApply has no
     * effect for this strategy.
     */
    override fun setAnexVisibility(visible: Boolean) {
        val command = SetAnexVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAnexVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Replaceable flag for the ADSL mode row. Calling it with true and then false while no view is
     * attached leaves false for the replay.
     */
    override fun setAdslModeVisibility(visible: Boolean) {
        val command = SetAdslModeVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslModeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VDSL profiles visibility follows the same unguarded, replaceable pattern as the rows above.
     */
    override fun setVdslProfilesVisibility(visible: Boolean) {
        val command = SetVdslProfilesVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslProfilesVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carrier visibility flag. When no view is attached the loop simply does nothing, and the
     * queued command waits for replay.
     */
    override fun setCarrierVisibility(visible: Boolean) {
        val command = SetCarrierVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setCarrierVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * GVector visibility uses a different command class from setGVector, so the visibility flag
     * and the checked state are queued independently.
     */
    override fun setGVectorVisibility(visible: Boolean) {
        val command = SetGVectorVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVectorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Non-standard GVector visibility, queued independently of the GVector visibility flag.
     */
    override fun setGVectorNonStdVisibility(visible: Boolean) {
        val command = SetGVectorNonStdVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setGVectorNonStdVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Upbo visibility is replayable, while the Upbo checked state set by setUpbo is one-shot.
     */
    override fun setUpboVisibility(visible: Boolean) {
        val command = SetUpboVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setUpboVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The checked state uses OneExecutionStateStrategy and returns early when no view is attached.
     * The value waits for the first view and is then dropped, so a view attaching after that gets
     * nothing from replay.
     */
    override fun setUpbo(checked: Boolean) {
        val command = SetUpboCommand(checked)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setUpbo(checked)
        }
        viewCommands.afterApply(command)
    }
    /**
     * ADSL SNR margin chooser, delivered once. values and selected reach the view unchecked.
     */
    override fun showSnrMarginAdslDialog(values: List<String>, selected: Int) {
        val command = ShowSnrMarginAdslDialogCommand(values, selected)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnrMarginAdslDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VDSL SNR margin chooser, a separate one-shot command from the ADSL chooser.
     */
    override fun showSnrMarginVdslDialog(values: List<String>, selected: Int) {
        val command = ShowSnrMarginVdslDialogCommand(values, selected)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnrMarginVdslDialog(values, selected)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Unlike the choosers around it, this setter has no view check. The replaceable command still
     * ends up queued, so later views see the latest ADSL SNR margin text.
     */
    override fun setSnrMarginAdsl(value: String) {
        val command = SetSnrMarginAdslCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginAdsl(value)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Latest VDSL SNR margin text, replayed to views that attach.
     */
    override fun setSnrMarginVdsl(value: String) {
        val command = SetSnrMarginVdslCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSnrMarginVdsl(value)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Schedule text under the replaceable strategy. When no view is attached the loop is empty and
     * the queued value waits for replay.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Schedule chooser, one-shot. schedules and selected go to the view as given.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showScheduleDialog(schedules, selected)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Opening the schedule editor is one-shot, so re-attaching the view does not open the editor a
     * second time. The DeviceModel and the current schedule travel with the command.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Listener registration is queued with the replaceable strategy and is not removed after
     * delivery. Every view that attaches while it is queued is told to register its listeners
     * again during replay.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Internet listener registration. Like the general registration, it stays queued and is
     * repeated on each later attach.
     */
    override fun registerInetDataChangeListeners() {
        val command = RegisterInetDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerInetDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }
    /**
     * VoIP listener registration, with the same replay behaviour as the Internet registration.
     */
    override fun registerVoipDataChangeListeners() {
        val command = RegisterVoipDataChangeListenersCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.registerVoipDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }


    /**
     * This IPTV registration command is declared next to its method, and unlike its three siblings
     * it sits behind a hasNotView() check. In both cases it stays queued for replay.
     */
    inner class RegisterIptvDataChangeListenersCommand : ViewCommand<IDslScreen>("registerIptvDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.registerIptvDataChangeListeners()
        }
    }

    override fun registerIptvDataChangeListeners() {
        val command = RegisterIptvDataChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.registerIptvDataChangeListeners()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Statistics block visibility, kept as the latest value for replay.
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
     * rx and tx are stored together, so a replay cannot pair the rx of one call with the tx of
     * another. Only the latest pair is kept.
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
     * The Ginp value uses OneExecutionStateStrategy, so it reaches a view once, while its
     * visibility counterpart is replayable.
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
     * Latest ADSL mode text, replayed to views that attach later.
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
     * ADSL mode chooser, delivered once. modes and selected are passed through unchanged.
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

    /**
     * Replaceable annex text: a newer call drops the queued one.
     */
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
    /**
     * Anex chooser with a list and a selected index, delivered once.
     */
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
     * The Bitswap checked state is one-shot: once a view has received it, the queue forgets it.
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
     * The Sra checked state is delivered once, like Bitswap.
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
     * VDSL profiles are sent as a single String rather than a list, and only the latest string
     * stays queued.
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
     * This chooser takes a list of selected indexes instead of one index, so several profiles can
     * be preselected. The list is passed through unchanged.
     */
    inner class ShowVdslProfilesDialogCommand(val list: List<String>, val selections: List<Int>):ViewCommand<IDslScreen>("showVdslProfilesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showVdslProfilesDialog(list, selections)
        }
    }
    override fun showVdslProfilesDialog(list: List<String>, selections: List<Int>) {
        val command = ShowVdslProfilesDialogCommand(list, selections)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { view ->
            view.showVdslProfilesDialog(list, selections)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Latest VDSL carrier text, replayed on attach.
     */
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
    /**
     * VDSL carrier chooser, one-shot and guarded.
     */
    override fun showVdslCarrierDialog(list: List<String>, selected: Int) {
        val command = ShowVdslCarrierDialogCommand(list, selected)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showVdslCarrierDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The GVector checked state is one-shot and guarded. A view attaching after delivery does not
     * receive it from the queue.
     */
    override fun setGVector(checked: Boolean) {
        val command = SetGVectorCommand(checked)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setGVector(checked)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The non-standard GVector checked state has the same one-shot handling.
     */
    override fun setGVectorNonStd(checked: Boolean) {
        val command = SetGVectorNonStdCommand(checked)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setGVectorNonStd(checked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three listener lambdas are stored in the command along with the pager list. They stay
     * reachable from the queue and are handed to every view that attaches while the command is
     * queued.
     */
    override fun setFragments(pagerList: List<DslBaseFragment.Companion.DslFragment>,
                              inetFragmentCreateListener: () -> Unit,
                              iptvFragmentCreateListener: () -> Unit,
                              voipFragmentCreateListener: () -> Unit) {
        val command = SetFragmentsCommand(pagerList, inetFragmentCreateListener, iptvFragmentCreateListener, voipFragmentCreateListener)

        // There is no view check here. With no views the loop is empty, and the replaceable
        // command stays queued for replay.
        viewCommands.beforeApply(command)
        views.forEach {
            it.setFragments(pagerList, inetFragmentCreateListener, iptvFragmentCreateListener, voipFragmentCreateListener)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries no data: the command only tells each view to fill its Internet fragment, and it is
     * replayed on each later attach.
     */
    override fun setInternetFragmentData() {
        val command = SetInternetFragmentDataCommand()

        viewCommands.beforeApply(command)
        views.forEach {
            it.setInternetFragmentData()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Visibility of the must-select auth error, replaceable and unguarded.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        val command = SetMustSelectAuthErrorVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setMustSelectAuthErrorVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VPI row visibility; the latest flag is kept.
     */
    override fun setVpiVisibility(visible: Boolean) {
        val command = SetVpiVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVpiVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VCI row visibility, queued separately from the VPI flag.
     */
    override fun setVciVisibility(visible: Boolean) {
        val command = SetVciVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVciVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Encapsulation row visibility, replaceable.
     */
    override fun setEncapsulationVisibility(visible: Boolean) {
        val command = SetEncapsulationVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setEncapsulationVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * ADSL VLAN row visibility, independent of the editable flag set below.
     */
    override fun setAdslVlanVisibility(visible: Boolean) {
        val command = SetAdslVlanVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslVlanVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Editable state of the ADSL VLAN field, replayed to later views as the latest value.
     */
    override fun setAdslVlanEditable(editable: Boolean) {
        val command = SetAdslVlanEditableCommand(editable)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setAdslVlanEditable(editable)
        }
        viewCommands.afterApply(command)
    }
    /**
     * VDSL VLAN row visibility, replaceable.
     */
    override fun setVdslVlanVisibility(visible: Boolean) {
        val command = SetVdslVlanVisibilityCommand(visible)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setVdslVlanVisibility(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The VPI text is one-shot and guarded: it waits for the first view, is dropped after
     * delivery, and is not restored on re-attach, while its visibility flag is.
     */
    override fun setVpi(vpi: String) {
        val command = SetVpiCommand(vpi)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setVpi(vpi)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The VCI text is one-shot, like the VPI text.
     */
    override fun setVci(vci: String) {
        val command = SetVciCommand(vci)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setVci(vci)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The encapsulation text uses the replaceable strategy and has no view check, unlike VPI and
     * VCI, so it is restored on every attach while queued.
     */
    override fun setEncapsulation(value: String) {
        val command = SetEncapsulationCommand(value)

        viewCommands.beforeApply(command)
        views.forEach {
            it.setEncapsulation(value)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The ADSL VLAN text is one-shot, whereas the busy VLAN lists set later are replayable.
     */
    override fun setAdslVlan(vlan: String) {
        val command = SetAdslVlanCommand(vlan)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setAdslVlan(vlan)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The VDSL VLAN text is delivered once.
     */
    override fun setVdslVlan(vlan: String) {
        val command = SetVdslVlanCommand(vlan)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setVdslVlan(vlan)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The shared-VLAN flag uses OneExecutionStateStrategy, so after one delivery a re-attached
     * view gets no value for it from the queue.
     */
    override fun setUseSameVlanForAdslPvc(isUseSameVlan: Boolean) {
        val viewCommand = SetUseSameVlanForAdslPvcCommand(isUseSameVlan)
        viewCommands.beforeApply(viewCommand)

        // With no view attached this returns early, and the call reaches a view only through
        // the queue replayed on attach.
        if (hasNotView()) return

        views.forEach {
            it.setUseSameVlanForAdslPvc(isUseSameVlan)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Enabled state of the IPv6 control, one-shot.
     */
    override fun setEnabledIpv6(enabled: Boolean) {
        val viewCommand = SetEnabledIpv6Command(enabled)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setEnabledIpv6(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPv6 checked state, kept apart from the enabled state and also one-shot.
     */
    override fun setIpv6Checked(checked: Boolean) {
        val viewCommand = SetIpv6CheckedCommand(checked)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setIpv6Checked(checked)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The Mapt checked state is one-shot, while its visibility goes through setMaptVisibility with
     * a replayable command.
     */
    override fun setMapt(checked: Boolean) {
        val viewCommand = SetMaptCommand(checked)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setMapt(checked)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The IPv4 mode text is replaceable and has no view check, so it is restored on attach, while
     * the IP address set next is one-shot.
     */
    override fun setIpv4Mode(mode: String) {
        val viewCommand = SetIpv4ModeCommand(mode)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIpv4Mode(mode)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IP address text, guarded and delivered once.
     */
    override fun setIpAddress(ip: String) {
        val viewCommand = SetIpAddressCommand(ip)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.setIpAddress(ip)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The subnet mask is replaceable and unguarded, so the latest mask is replayed even though the
     * address and gateway beside it are one-shot.
     */
    override fun setIpSubnetMask(mask: String) {
        val viewCommand = SetIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIpSubnetMask(mask)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Default gateway text, one-shot.
     */
    override fun setIpDefaultGateway(address: String) {
        val viewCommand = SetIpDefaultGatewayCommand(address)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setIpDefaultGateway(address)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Host name text, one-shot.
     */
    override fun setHostName(hostName: String) {
        val viewCommand = SetHostNameCommand(hostName)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setHostName(hostName)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The MTU is passed as a String and, like the host name, is one-shot.
     */
    override fun setMtu(mtu: String) {
        val viewCommand = SetMtuCommand(mtu)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setMtu(mtu)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Ignore-DNS checked state, one-shot.
     */
    override fun setIgnoreDns(checked: Boolean) {
        val viewCommand = SetIgnoreDnsCommand(checked)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setIgnoreDns(checked)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Auth text, replaceable and unguarded, so the latest value reaches each view that attaches
     * later.
     */
    override fun setAuth(auth: String) {
        val viewCommand = SetAuthCommand(auth)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setAuth(auth)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Ping check text, replaceable. The visibility of its related fields is set by the methods
     * that follow.
     */
    override fun setPingCheck(pingCheck: String) {
        val viewCommand = SetPingCheckCommand(pingCheck)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setPingCheck(pingCheck)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Ping check row visibility, replayable.
     */
    override fun setPingCheckVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setPingCheckVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Ping check interval visibility, kept as the latest flag.
     */
    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckIntervalVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setPingCheckIntervalVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Ping check fails visibility, kept as the latest flag.
     */
    override fun setPingCheckFailsVisibility(visible: Boolean) {
        val viewCommand = SetPingCheckFailsVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setPingCheckFailsVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Ping check address visibility. In this command and several after it, the apply parameter is
     * named viewCommand, but it receives the IDslScreen view.
     */
    inner class SetPingCheckAddressVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setPingCheckAddressVisibility(visible)
        }
    }
    /**
     * Ping check port visibility, replaceable.
     */
    inner class SetPingCheckPortVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setPingCheckPortVisibility(visible)
        }
    }

    /**
     * Mapt visibility is replaceable, in contrast to the one-shot Mapt checked state.
     */
    inner class SetMaptVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setMaptVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMaptVisibility(visible)
        }
    }

    /**
     * Auth edit visibility, replaceable.
     */
    inner class SetAuthEditVisibleCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setAuthEditVisible", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAuthEditVisible(visible)
        }
    }
    /**
     * Host name row visibility is replayed, while the host name text itself is not.
     */
    inner class SetHostNameVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setHostNameVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setHostNameVisibility(visible)
        }
    }
    /**
     * MTU row visibility, replaceable.
     */
    inner class SetMtuVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setMtuVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMtuVisibility(visible)
        }
    }

    /**
     * VLAN-over-PVC visibility, replaceable.
     */
    inner class SetVlanOverPvcVisibilityCommand(val visible:Boolean)
        : ViewCommand<IDslScreen>("setVlanOverPvcVisibility", AddToEndSingleStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVlanOverPvcVisibility(visible)
        }
    }

    /**
     * ADSL encapsulation chooser, one-shot.
     */
    inner class ShowAdslEncapsulationDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showAdslEncapsulationDialog", OneExecutionStateStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showAdslEncapsulationDialog(list, selected)
        }
    }

    /**
     * IPv4 mode chooser for the Internet section, one-shot. The IPTV and VoIP sections have their
     * own chooser commands.
     */
    inner class ShowIpv4ModeDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIpv4ModeDialog", OneExecutionStateStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showIpv4ModeDialog(list, selected)
        }
    }

    /**
     * IPv4 mask chooser, delivered once.
     */
    inner class ShowIpv4MaskDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIpv4MaskDialog", OneExecutionStateStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showIpv4MaskDialog(list, selected)
        }
    }

    /**
     * Ping check chooser, delivered once.
     */
    inner class ShowPingCheckDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java){


        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showPingCheckDialog(list, selected)
        }
    }
    /**
     * Uses a braced early return but otherwise the usual flow. The replaceable command stays
     * queued in both branches.
     */
    override fun setPingCheckAddressVisibility(visible: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPingCheckAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Ping check port visibility; the latest value is replayed on attach.
     */
    override fun setPingCheckPortVisibility(visible: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPingCheckPortVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Mapt visibility; a later call replaces the queued one.
     */
    override fun setMaptVisibility(visible: Boolean) {
        val command = SetMaptVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMaptVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Auth edit visibility, guarded and replaceable.
     */
    override fun setAuthEditVisible(visible: Boolean) {
        val command = SetAuthEditVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setAuthEditVisible(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Host name row visibility, guarded and replaceable.
     */
    override fun setHostNameVisibility(visible: Boolean) {
        val command = SetHostNameVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setHostNameVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * MTU row visibility, guarded and replaceable.
     */
    override fun setMtuVisibility(visible: Boolean) {
        val command = SetMtuVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setMtuVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VLAN-over-PVC row visibility, guarded and replaceable.
     */
    override fun setVlanOverPvcVisibility(visible: Boolean) {
        val command = SetVlanOverPvcVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setVlanOverPvcVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * When no view is attached, the early return keeps the one-shot encapsulation chooser queued
     * until a view attaches.
     */
    override fun showAdslEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowAdslEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAdslEncapsulationDialog(list, selected)
        }

        // Here afterApply removes the chooser after it has been shown, so a re-attached view does
        // not open it again.
        viewCommands.afterApply(command)
    }
    /**
     * Internet IPv4 mode chooser, shown once.
     */
    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIpv4ModeDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Internet IPv4 mask chooser, shown once.
     */
    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Ping check chooser, shown once.
     */
    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        val command = ShowPingCheckDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPingCheckDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Takes only a list, with no selected index. Delivered once.
     */
    override fun showCreateAuthListDialog(list: List<String>) {
        val viewCommand = ShowCreateAuthListDialogCommand(list)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showCreateAuthListDialog(list)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Auth list chooser with a preselected index, delivered once.
     */
    override fun showAuthListDialog(list: List<String>, selected: Int) {
        val viewCommand = ShowAuthListDialogCommand(list, selected)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showAuthListDialog(list, selected)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * profile may be null. The command stores it as given, so the view receives the same null or
     * profile, live or at the first attach.
     */
    override fun openEditorPppoe(profile: InternetManagerProfile?, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorPppoeCommand(profile, interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.openEditorPppoe(profile, interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Same flow as openEditorPppoe, but the connection is identified by a nullable interface name.
     */
    override fun openEditorL2tp(interfaceName: String?, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorL2tpCommand(interfaceName, interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.openEditorL2tp(interfaceName, interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The PPTP editor request mirrors the PPPoE one, with a nullable profile.
     */
    override fun openEditorPptp(profile: InternetManagerProfile?, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = OpenEditorPptpCommand(profile, interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.openEditorPptp(profile, interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Create requests carry no profile. The view gets the interface list and the device model,
     * once.
     */
    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreatePppoeCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.createPppoe(interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * The edit request needs a non-null PPPoE profile, along with the interface list and the
     * device model.
     */
    override fun editPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel, pppoeProfile: PPPoEManagerProfile) {
        val viewCommand = EditPppoeCommand(interfacesList, deviceModel, pppoeProfile)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * L2TP creation request, one-shot.
     */
    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreateL2tpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.createL2tp(interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * PPTP creation request, one-shot.
     */
    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        val viewCommand = CreatePptpCommand(interfacesList, deviceModel)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.createPptp(interfacesList, deviceModel)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * connectionPos travels with the chooser so the choice can be applied to one IPTV connection.
     * Nothing here checks it against the number of connections.
     */
    override fun showIptvEncapsulationDialog(
        list: List<String>,
        selected: Int,
        connectionPos: Int
    ) {
        val viewCommand = ShowIptvEncapsulationDialogCommand(list, selected, connectionPos)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showIptvEncapsulationDialog(list, selected, connectionPos)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Connection parameters for one IPTV connection, delivered once. The position is passed
     * through unchanged.
     */
    override fun setIptvConnectionParam(
        param: IDslIpTVFragment.ConnectionParams,
        connectionPos: Int
    ) {
        val viewCommand = SetIptvConnectionParamCommand(param, connectionPos)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setIptvConnectionParam(param, connectionPos)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses AddToEndStrategy and has no view check, so each call is appended. For example, (0,
     * true), (1, true) and (0, false) made with no view attached are all replayed in that order,
     * so the last call for position 0 arrives last.
     */
    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        val viewCommand = SetIptvConnectionVisibilityCommand(connectionPos, visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvConnectionVisibility(connectionPos, visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV VPI visibility, replaceable and unguarded.
     */
    override fun setIptvVpiVisibility(visible: Boolean) {
        val viewCommand = SetIptvVpiVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvVpiVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV VCI visibility, replaceable and unguarded.
     */
    override fun setIptvVciVisibility(visible: Boolean) {
        val viewCommand = SetIptvVciVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvVciVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV encapsulation visibility, replaceable.
     */
    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        val viewCommand = SetIptvEncapsulationVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvEncapsulationVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV ADSL VLAN visibility, replaceable.
     */
    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        val viewCommand = SetIptvAdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvAdslVlanVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV VDSL VLAN visibility, replaceable.
     */
    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        val viewCommand = SetIptvVdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvVdslVlanVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * Visibility of the control for adding an IPTV connection; the latest flag is replayed.
     */
    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        val viewCommand = SetIptvAddConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvAddConnectionVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV IPv4 mode visibility, replaceable.
     */
    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV IP address visibility, replaceable.
     */
    override fun setIptvIpAddressVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvIpAddressVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV subnet mask visibility, replaceable.
     */
    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        val viewCommand = SetIptvIpSubnetMaskVisibilityCommand(visible)
        viewCommands.beforeApply(viewCommand)

        views.forEach {
            it.setIptvIpSubnetMaskVisibility(visible)
        }

        viewCommands.afterApply(viewCommand)
    }
    /**
     * IPTV default gateway visibility. Unlike the IPTV visibility setters just above, this one is
     * guarded; the queue ends up the same either way.
     */
    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        val command = SetIptvIpDefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpDefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv4 block visibility, guarded and replaceable.
     */
    override fun setIptvIpv4Visibility(visible: Boolean) {
        val command = SetIptvIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * IPTV IPv4 mode text; only the newest is kept.
     */
    override fun setIptvIpv4Mode(ipv4Mode: String) {
        val command = SetIptvIpv4ModeCommand(ipv4Mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpv4Mode(ipv4Mode)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV subnet mask text, replaceable.
     */
    override fun setIptvIpSubnetMask(mask: String) {
        val command = SetIptvIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpSubnetMask(mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV default gateway text, replaceable.
     */
    override fun setIptvIpDefaultGateway(gateway: String) {
        val command = SetIptvIpDefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvIpDefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The encapsulation and position are forwarded together. The view matches the encapsulation
     * name to the connection at position.
     */
    override fun setIptvEncapsulation(encapsulation: String, position: Int) {
        val command = SetIptvEncapsulationCommand(encapsulation, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvEncapsulation(encapsulation, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The port list uses AddToEndStrategy, so every list passed in stays queued and is replayed in
     * order, oldest first.
     */
    override fun setIptvPortData(data: List<SwitchModel>) {
        val command = SetIptvPortDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvPortData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Port data visibility also appends each call instead of replacing the previous one.
     */
    override fun setIptvPortDataVisibility(visible: Boolean) {
        val command = SetIptvPortDataVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIptvPortDataVisibility(visible)
        }

        viewCommands.afterApply(command)
    }


    /**
     * IPTV IPv4 mode chooser, delivered once.
     */
    override fun showIptvIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showIptvIpv4ModeDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * IPTV IPv4 mask chooser, delivered once.
     */
    override fun showIptvIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowIptvIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showIptvIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * VoIP parameters visibility uses AddToEndStrategy, like most VoIP commands, so repeated calls
     * pile up in the queue rather than replacing each other.
     */
    override fun setVoipParamsVisibility(visible: Boolean) {
        val command = SetVoipParamsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipParamsVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP VPI visibility; each call is appended and replayed in order.
     */
    override fun setVoipVpiVisibility(visible: Boolean) {
        val command = SetVoipVpiVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVpiVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP VCI visibility, appended on each call.
     */
    override fun setVoipVciVisibility(visible: Boolean) {
        val command = SetVoipVciVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVciVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP encapsulation visibility, appended on each call.
     */
    override fun setVoipEncapsulationVisibility(visible: Boolean) {
        val command = SetVoipEncapsulationVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipEncapsulationVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP ADSL VLAN visibility, appended.
     */
    override fun setVoipAdslVlanVisibility(visible: Boolean) {
        val command = SetVoipAdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP VDSL VLAN visibility, appended.
     */
    override fun setVoipVdslVlanVisibility(visible: Boolean) {
        val command = SetVoipVdslVlanVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipVdslVlanVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP encapsulation text. Every value passed is kept, and a replay delivers them oldest
     * first.
     */
    override fun setVoipEncapsulation(encapsulation: String) {
        val command = SetVoipEncapsulationCommand(encapsulation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipEncapsulation(encapsulation)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP ADSL VLAN text, appended rather than replaced. The VDSL VLAN text, by contrast, uses a
     * replaceable command.
     */
    override fun setVoipAdslVlan(value: String) {
        val command = SetVoipAdslVlanCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAdslVlan(value)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv4 block visibility, appended.
     */
    override fun setVoipIpv4Visibility(visible: Boolean) {
        val command = SetVoipIpv4VisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4Visibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv4 mode text, appended on each call.
     */
    override fun setVoipIpv4Mode(mode: String) {
        val command = SetVoipIpv4ModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4Mode(mode)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IP address visibility, appended.
     */
    override fun setVoipIpAddressVisibility(visible: Boolean) {
        val command = SetVoipIpAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpAddressVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP subnet mask text, appended.
     */
    override fun setVoipIpSubnetMask(mask: String) {
        val command = SetVoipIpSubnetMaskCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpSubnetMask(mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP subnet mask visibility, appended.
     */
    override fun setVoipIpSubnetMaskVisibility(visible: Boolean) {
        val command = SetVoipIpSubnetMaskVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpSubnetMaskVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP default gateway visibility, appended.
     */
    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean) {
        val command = SetVoipIpDefaultGatewayVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpDefaultGatewayVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Visibility of the control for adding a VoIP connection, appended.
     */
    override fun setVoipAddConnectionVisibility(visible: Boolean) {
        val command = SetVoipAddConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipAddConnectionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv4 mode visibility, appended.
     */
    override fun setVoipIpv4ModeVisibility(visible: Boolean) {
        val command = SetVoipIpv4ModeVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipIpv4ModeVisibility(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Visibility of the control for deleting a VoIP connection, appended.
     */
    override fun setVoipDeleteConnectionVisibility(visible: Boolean) {
        val command = SetVoipDeleteConnectionVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipDeleteConnectionVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Port list for VoIP, appended on each call just like the IPTV port list.
     */
    override fun setVoipPortData(list: List<SwitchModel>) {
        val command = SetVoipPortDataCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipPortData(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP port data visibility, appended.
     */
    override fun setVoipPortDataVisibility(visible: Boolean) {
        val command = SetVoipPortDataVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setVoipPortDataVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * VoIP encapsulation chooser, delivered once.
     */
    override fun showVoipEncapsulationDialog(list: List<String>, selected: Int) {
        val command = ShowVoipEncapsulationDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipEncapsulationDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv4 mode chooser, delivered once.
     */
    override fun showVoipIpv4ModeDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv4ModeDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipIpv4ModeDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv4 mask chooser, delivered once.
     */
    override fun showVoipIpv4MaskDialog(list: List<String>, selected: Int) {
        val command = ShowVoipIpv4MaskDialogCommand(list, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showVoipIpv4MaskDialog(list, selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and position travel together in one command, so a replay restores both.
     */
    override fun showTabBadge(show: Boolean, position: Int) {
        // AddToEndStrategy keeps every badge call, so (true, 1), (true, 2) and (false, 1) made
        // with no view attached are all replayed in that order.
        val command = ShowTabBadgeCommand(show, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTabBadge(show, position)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Busy ADSL VLAN numbers as a list of Int; the newest list replaces the queued one.
     */
    override fun setBusyAdslVlan(vlanList: List<Int>) {
        val command = SetBusyAdslVlanCommand(vlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setBusyAdslVlan(vlanList)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Busy VDSL VLAN numbers, replaceable and held separately from the ADSL list.
     */
    override fun setBusyVdslVlan(vlanList: List<Int>) {
        val command = SetBusyVdslVlanCommand(vlanList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setBusyVdslVlan(vlanList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Parameter list, replaceable.
     */
    override fun showParamList(list: List<ConnectionParameter>) {
        val command = ShowParamListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showParamList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Statistics list. It has a different command class from showParamList, so both lists can be
     * queued at once.
     */
    override fun showStat(list: List<ConnectionParameter>) {
        val command = ShowStatCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showStat(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Statistics divider visibility, replaceable.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        val command = SetStatDividerVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.setStatDividerVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * onDataChanged is replayable: the last call stays queued and is repeated for each view that
     * attaches later.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onDataChanged()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The unsaved-data alert uses the replaceable strategy, not the one-shot strategy of the other
     * dialogs here. It stays queued, and a view that attaches again receives the alert call again.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showDataNotSavedAlert()
        }

        viewCommands.afterApply(command)
    }
    /**
     * onSaveCancel is replaceable as well. It has a separate class from the alert command, so both
     * can be queued and are replayed in queue order.
     */
    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.onSaveCancel()
        }

        viewCommands.afterApply(command)
    }
    /**
     * resetDataChangeState stays queued after delivery, so each later attach repeats the reset.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.resetDataChangeState()
        }

        viewCommands.afterApply(command)
    }
    /**
     * close is one-shot, so a view re-attaching after delivery is not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads each have their own command class but share the tag showError.
     * All four are one-shot, so each error is delivered once.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is stored in the command as resourceId.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overload without arguments uses ShowError2Command, delivered once.
     */
    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept in the command until delivery, then dropped with it.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showError(error)
        }

        viewCommands.afterApply(command)
    }
    /**
     * showToast(Int) and showToast(String) go through ShowToastCommand and ShowToast1Command, both
     * one-shot.
     */
    override fun showToast(res: Int) {
        val command = ShowToastCommand(res)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(res)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String toast is stored as msg and delivered once.
     */
    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showToast(message)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Snackbar message, delivered once.
     */
    override fun showSnackBar(message: String) {
        val command = ShowSnackBarCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showSnackBar(message)
        }

        viewCommands.afterApply(command)
    }
    /**
     * showLoadingAnyway is one-shot, unlike showLoading, which is replaceable.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showLoadingAnyway()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The title is replaceable, so each view that attaches later receives the latest title.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (screen in views) {
            screen.showTitle(title)
        }

        viewCommands.afterApply(command)
    }


    /**
     * IPTV IPv4 mode chooser command, removed after delivery.
     */
    inner class ShowIptvIpv4ModeDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIptvIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4ModeDialog(list, selected)
        }
    }
    /**
     * IPTV IPv4 mask chooser command, removed after delivery.
     */
    inner class ShowIptvIpv4MaskDialogCommand(val list: List<String>, val selected: Int)
        : ViewCommand<IDslScreen>("showIptvIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4MaskDialog(list, selected)
        }
    }

    /**
     * From here the VoIP visibility and value commands use AddToEndStrategy: beforeApply appends
     * each call and afterApply removes nothing, so the queue grows by one command per call.
     */
    inner class SetVoipParamsVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipParamsVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipParamsVisibility(visible)
        }
    }
    inner class SetVoipVpiVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVpiVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVpiVisibility(visible)
        }
    }
    inner class SetVoipVciVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVciVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVciVisibility(visible)
        }
    }
    inner class SetVoipEncapsulationVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipEncapsulationVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulationVisibility(visible)
        }
    }
    inner class SetVoipAdslVlanVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipAdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlanVisibility(visible)
        }
    }
    inner class SetVoipVdslVlanVisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipVdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVdslVlanVisibility(visible)
        }
    }

    /**
     * Each encapsulation value passed is kept as its own queued command.
     */
    inner class SetVoipEncapsulationCommand(val encapsulation: String)
        : ViewCommand<IDslScreen>("setVoipEncapsulation", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulation(encapsulation)
        }
    }

    /**
     * The VoIP ADSL VLAN value is appended rather than replaced.
     */
    inner class SetVoipAdslVlanCommand(val value: String)
        : ViewCommand<IDslScreen>("setVoipAdslVlan", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlan(value)
        }
    }
    inner class SetVoipIpv4VisibilityCommand(val visible: Boolean)
        : ViewCommand<IDslScreen>("setVoipIpv4Visibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4Visibility(visible)
        }
    }

    /**
     * Tagged onDataChanged and replaceable.
     */
    inner class OnDataChangedCommand
        : ViewCommand<IDslScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.onDataChanged()
        }
    }
    /**
     * showLoading and hideLoading are separate replaceable classes, so both can be queued. Calling
     * showLoading, hideLoading, showLoading with no view attached drops the first showLoading and
     * appends the new one, so the replay runs hideLoading and then showLoading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand : ViewCommand<IDslScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showLoading()
        }
    }
    /**
     * hideLoading stays queued after delivery, so a later view receives it too, in its queue
     * position relative to showLoading.
     */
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
     * SkipStrategy queues nothing. With no view attached the method returns early and the event is
     * lost; only attached views log it.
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
     * With SkipStrategy, apply is never reached through a replay, because the command is never
     * queued.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event)
        }
    }
    /**
     * The overload with an Int value also uses SkipStrategy, so it is not queued either.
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
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.logEvent(event, value)
        }
    }
    /**
     * The info dialog with title and text is delivered once.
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
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IDslScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.showInfoDialog(title, info)
        }
    }
    /**
     * The URL is opened once; re-attaching does not open it again.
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
     * The clipboard copy is one-shot and carries a label and text.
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
     * Same as copyToClipboard, plus a toast resource id. It uses a separate class with the same
     * tag.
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
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IDslScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }
    /**
     * The whole Intent array is handed to the view in one call, once.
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
     * A single Intent, started once.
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
     * The status bar colour resource id is replaceable and replayed on attach.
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
    inner class SetStatusBarColorCommand(val resId: Int): ViewCommand<IDslScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setStatusBarColor(resId)
        }
    }
    /**
     * The DNS list is stored as dnsList and is replaceable.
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
    inner class SetInetIpv4DnsListCommand(val dnsList: List<String>) : ViewCommand<IDslScreen>("setInetIpv4DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setInetIpv4DnsList(dnsList)
        }
    }
    /**
     * gateway is stored in the command field named address, with mask beside it, and the two are
     * replayed as a pair.
     */
    override fun setInetIpv4ValidGatewayParam(gateway: String, mask: String) {
        val command = SetInetIpv4ValidGatewayParamCommand(gateway, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4ValidGatewayParam(gateway, mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Busy address list for the Internet IPv4 address field, replaceable.
     */
    override fun setInetIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetInetIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4BusyIpAddressListAddress(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Busy address list for the gateway field, held in its own class, separate from the address
     * list.
     */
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
     * index and list share one replaceable command class, so a call for index 1 replaces a queued
     * call for index 0, and only the last index is replayed.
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
    /**
     * Mask for address validation, replaceable.
     */
    override fun setInetIpv4ValidAddressMaskParam(mask: String) {
        val command = SetInetIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Internet IPv6 address, replaceable.
     */
    override fun setInetIpv6Address(address: String) {
        val command = SetInetIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    inner class SetInetIpv6AddressCommand(val address: String) : ViewCommand<IDslScreen>("setInetIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDslScreen) {
            view.setInetIpv6Address(address)
        }
    }
    /**
     * Internet IPv6 prefix, replaceable.
     */
    override fun setInetIpv6Prefix(prefix: String) {
        val command = SetInetIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The Internet IPv6 gateway is stored as defaultGateway.
     */
    override fun setInetIpv6DefaultGateway(gateway: String) {
        val command = SetInetIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInetIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Internet IPv6 DNS list, replaceable.
     */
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
     * The flag is stored as isChecked, and the latest value is replayed.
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
    /**
     * Ping check interval text, replaceable.
     */
    override fun setPingCheckInterval(interval: String) {
        val command = SetPingCheckIntervalCommand(interval)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckInterval(interval)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Ping check fails text, replaceable.
     */
    override fun setPingCheckFails(fails: String) {
        val command = SetPingCheckFailsCommand(fails)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckFails(fails)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Ping check address text, replaceable.
     */
    override fun setPingCheckAddress(address: String) {
        val command = SetPingCheckAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckAddress(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Ping check port text, replaceable.
     */
    override fun setPingCheckPort(port: String) {
        val command = SetPingCheckPortCommand(port)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPingCheckPort(port)
        }

        viewCommands.afterApply(command)
    }
    /**
     * setVpiVsiError message, stored as msg. The latest message is replayed.
     */
    override fun setVpiVsiError(error: String) {
        val command = SetVpiVsiErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setVpiVsiError(error)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv6 address, replaceable.
     */
    override fun setIptvIpv6Address(address: String) {
        val command = SetIptvIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv6 prefix, replaceable.
     */
    override fun setIptvIpv6Prefix(prefix: String) {
        val command = SetIptvIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv6 gateway, stored as defaultGateway.
     */
    override fun setIptvIpv6DefaultGateway(gateway: String) {
        val command = SetIptvIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv6 DNS list, replaceable.
     */
    override fun setIptvIpv6DnsList(list: List<String>) {
        val command = SetIptvIpv6DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6DnsList(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IPv6 remote-DNS flag, replaceable.
     */
    override fun setIptvIpv6IgnoreRemoteDns(flag: Boolean) {
        val command = SetIptvIpv6IgnoreRemoteDnsCommand(flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv6IgnoreRemoteDns(flag)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV IP address text. It is replaceable, whereas the Internet IP address is one-shot.
     */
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
     * index and error share one replaceable class. Calls for positions 0 and 1 made with no view
     * attached leave only position 1 queued.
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
    /**
     * The IPTV gateway and mask are replayed as a pair, as in the Internet section.
     */
    override fun setIptvIpv4ValidGatewayParam(gateway: String, mask: String) {
        val command = SetIptvIpv4ValidGatewayParamCommand(gateway, mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4ValidGatewayParam(gateway, mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV busy address list, replaceable.
     */
    override fun setIptvIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetIptvIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4BusyIpAddressListAddress(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV busy gateway list, replaceable.
     */
    override fun setIptvIpv4BusyIpAddressListGateway(list: List<String>) {
        val command = SetIptvIpv4BusyIpAddressListGatewayCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4BusyIpAddressListGateway(list)
        }

        viewCommands.afterApply(command)
    }
    /**
     * IPTV mask for address validation, replaceable.
     */
    override fun setIptvIpv4ValidAddressMaskParam(mask: String) {
        val command = SetIptvIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setIptvIpv4ValidAddressMaskParam(mask)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv6 address, replaceable, unlike the appended VoIP IPv4 values.
     */
    override fun setVoipIpv6Address(address: String) {
        val command = SetVoipIpv6AddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6Address(address)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv6 prefix, replaceable.
     */
    override fun setVoipIpv6Prefix(prefix: String) {
        val command = SetVoipIpv6PrefixCommand(prefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6Prefix(prefix)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv6 gateway, replaceable.
     */
    override fun setVoipIpv6DefaultGateway(gateway: String) {
        val command = SetVoipIpv6DefaultGatewayCommand(gateway)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {view ->
            view.setVoipIpv6DefaultGateway(gateway)
        }

        viewCommands.afterApply(command)
    }
    /**
     * VoIP IPv6 DNS list, replaceable.
     */
    override fun setVoipIpv6DnsList(list: List<String>) {
        val command = SetVoipIpv6DnsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setVoipIpv6DnsList(list)
        }

        viewCommands.afterApply(command)
    }


    /**
     * DSL mode chooser, removed from the queue once shown.
     */
    inner class ShowDslModeDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showDslModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showDslModeDialog(list, selected)
        }
    }

    /**
     * The OLR visibility command; its apply parameter is named viewCommand but is the view.
     */
    inner class SetOlrVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setOlrVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setOlrVisibility(visible)
        }
    }

    inner class SetSnrMarginAdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setSnrMarginAdslVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginAdslVisibility(visible)
        }
    }
    inner class SetSnrMarginVdslVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setSnrMarginVdslVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginVdslVisibility(visible)
        }
    }
    inner class SetGinpVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGinpVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGinpVisibility(visible)
        }
    }
    inner class SetAnexVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAnexVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAnexVisibility(visible)
        }
    }
    inner class SetAdslModeVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAdslModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslModeVisibility(visible)
        }
    }
    inner class SetVdslProfilesVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVdslProfilesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslProfilesVisibility(visible)
        }
    }
    inner class SetCarrierVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setCarrierVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setCarrierVisibility(visible)
        }
    }

    inner class SetGVectorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGVectorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorVisibility(visible)
        }
    }
    inner class SetGVectorNonStdVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setGVectorNonStdVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorNonStdVisibility(visible)
        }
    }
    inner class SetUpboVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setUpboVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setUpboVisibility(visible)
        }
    }

    /**
     * The Upbo checked command uses OneExecutionStateStrategy, while the Upbo visibility command
     * above it is replaceable.
     */
    inner class SetUpboCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setUpbo", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setUpbo(checked)
        }
    }

    inner class ShowSnrMarginAdslDialogCommand(val values: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showSnrMarginAdslDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showSnrMarginAdslDialog(values, selected)
        }
    }
    inner class ShowSnrMarginVdslDialogCommand(val values: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showSnrMarginVdslDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showSnrMarginVdslDialog(values, selected)
        }
    }

    inner class SetSnrMarginAdslCommand(val value: String) : ViewCommand<IDslScreen>("setSnrMarginAdsl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginAdsl(value)
        }
    }
    inner class SetSnrMarginVdslCommand(val value: String) : ViewCommand<IDslScreen>("setSnrMarginVdsl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSnrMarginVdsl(value)
        }
    }

    /**
     * The latest schedule text stays queued.
     */
    inner class SetScheduleCommand(val schedule: String) : ViewCommand<IDslScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setSchedule(schedule)
        }
    }

    inner class ShowScheduleDialogCommand(val schedules: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showScheduleDialog(schedules, selected)
        }
    }

    /**
     * Holds the DeviceModel and schedule text until the single delivery.
     */
    inner class OpenScheduleEditorCommand(val deviceModel: DeviceModel, val currentSchedule: String) : ViewCommand<IDslScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    /**
     * Stays queued after delivery, so registration repeats on each attach.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<IDslScreen>("registerDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerDataChangeListeners()
        }
    }

    inner class RegisterInetDataChangeListenersCommand : ViewCommand<IDslScreen>("registerInetDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerInetDataChangeListeners()
        }
    }
    inner class RegisterVoipDataChangeListenersCommand : ViewCommand<IDslScreen>("registerVoipDataChangeListeners", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.registerVoipDataChangeListeners()
        }
    }
    inner class ShowVdslCarrierDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showVdslCarrierDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.showVdslCarrierDialog(list, selected)
        }
    }

    inner class SetGVectorCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setGVector", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVector(checked)
        }
    }

    inner class SetGVectorNonStdCommand(val checked: Boolean) : ViewCommand<IDslScreen>("setGVectorNonStd", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setGVectorNonStd(checked)
        }
    }

    /**
     * Holds the pager list and three listener lambdas. The command keeps them for as long as it is
     * queued.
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
     * Carries no fields; only the call itself is replayed.
     */
    inner class SetInternetFragmentDataCommand : ViewCommand<IDslScreen>("setInternetFragmentData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setInternetFragmentData()
        }
    }

    inner class SetMustSelectAuthErrorVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setMustSelectAuthErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setMustSelectAuthErrorVisibility(visible)
        }
    }

    inner class SetVpiVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVpiVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVpiVisibility(visible)
        }
    }
    inner class SetVciVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVciVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVciVisibility(visible)
        }
    }
    inner class SetEncapsulationVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setEncapsulationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setEncapsulationVisibility(visible)
        }
    }
    inner class SetAdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setAdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlanVisibility(visible)
        }
    }

    /**
     * The editable flag has its own class, so it does not replace the ADSL VLAN visibility flag.
     */
    inner class SetAdslVlanEditableCommand(val editable: Boolean) : ViewCommand<IDslScreen>("setAdslVlanEditable", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlanEditable(editable)
        }
    }
    inner class SetVdslVlanVisibilityCommand(val visible: Boolean) : ViewCommand<IDslScreen>("setVdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslVlanVisibility(visible)
        }
    }

    /**
     * The VPI text is one-shot, unlike the replaceable VPI visibility.
     */
    inner class SetVpiCommand(val vpi: String) : ViewCommand<IDslScreen>("setVpi", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVpi(vpi)
        }
    }

    inner class SetVciCommand(val vci: String) : ViewCommand<IDslScreen>("setVci", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVci(vci)
        }
    }

    inner class SetEncapsulationCommand(val value: String) : ViewCommand<IDslScreen>("setEncapsulation", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setEncapsulation(value)
        }
    }

    /**
     * The ADSL VLAN text is one-shot.
     */
    inner class SetAdslVlanCommand(val vlan: String) : ViewCommand<IDslScreen>("setAdslVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setAdslVlan(vlan)
        }
    }

    inner class SetVdslVlanCommand(val vlan: String) : ViewCommand<IDslScreen>("setVdslVlan", OneExecutionStateStrategy::class.java) {
        override fun apply(viewCommand: IDslScreen) {
            viewCommand.setVdslVlan(vlan)
        }
    }

    /**
     * The shared-VLAN flag is one-shot.
     */
    inner class SetUseSameVlanForAdslPvcCommand(val isUseSameVlan: Boolean): ViewCommand<IDslScreen>("setUseSameVlanForAdslPvc", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setUseSameVlanForAdslPvc(isUseSameVlan)
        }
    }

    inner class SetEnabledIpv6Command(val enabled: Boolean): ViewCommand<IDslScreen>("setEnabledIpv6", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setEnabledIpv6(enabled)
        }
    }

    inner class SetIpv6CheckedCommand(val checked: Boolean): ViewCommand<IDslScreen>("setIpv6Checked", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpv6Checked(checked)
        }
    }

    inner class SetMaptCommand(val checked: Boolean): ViewCommand<IDslScreen>("setMapt", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMapt(checked)
        }
    }

    /**
     * The IPv4 mode is replaceable.
     */
    inner class SetIpv4ModeCommand(val mode: String): ViewCommand<IDslScreen>("setIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpv4Mode(mode)
        }
    }

    /**
     * The IP address is one-shot.
     */
    inner class SetIpAddressCommand(val ip: String): ViewCommand<IDslScreen>("setIpAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpAddress(ip)
        }
    }

    /**
     * The subnet mask is replaceable.
     */
    inner class SetIpSubnetMaskCommand(val mask: String): ViewCommand<IDslScreen>("setIpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpSubnetMask(mask)
        }
    }

    inner class SetIpDefaultGatewayCommand(val address: String): ViewCommand<IDslScreen>("setIpDefaultGateway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIpDefaultGateway(address)
        }
    }

    inner class SetHostNameCommand(val hostName: String): ViewCommand<IDslScreen>("setHostName", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setHostName(hostName)
        }
    }

    inner class SetMtuCommand(val mtu: String): ViewCommand<IDslScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setMtu(mtu)
        }
    }

    inner class SetIgnoreDnsCommand(val checked: Boolean): ViewCommand<IDslScreen>("setIgnoreDns", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIgnoreDns(checked)
        }
    }

    /**
     * The auth text is replaceable.
     */
    inner class SetAuthCommand(val auth: String): ViewCommand<IDslScreen>("setAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setAuth(auth)
        }
    }

    inner class SetPingCheckCommand(val pingCheck: String): ViewCommand<IDslScreen>("setPingCheck", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheck(pingCheck)
        }
    }
    inner class SetPingCheckVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckVisibility(visible)
        }
    }
    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckIntervalVisibility(visible)
        }
    }
    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckFailsVisibility(visible)
        }
    }

    /**
     * Holds only a list and is delivered once.
     */
    inner class ShowCreateAuthListDialogCommand(val list: List<String>): ViewCommand<IDslScreen>("showCreateAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showCreateAuthListDialog(list)
        }
    }

    inner class ShowAuthListDialogCommand(val list: List<String>, val selected: Int): ViewCommand<IDslScreen>("showAuthListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showAuthListDialog(list, selected)
        }
    }

    /**
     * Holds the nullable profile, the interface list and the DeviceModel.
     */
    inner class OpenEditorPppoeCommand(val profile: InternetManagerProfile?, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorPppoe(profile, interfacesList, deviceModel)
        }
    }

    /**
     * Unlike openEditorPppoe and openEditorPptp, interfaceName here is a String, not an
     * InternetManagerProfile.
     */
    inner class OpenEditorL2tpCommand(val interfaceName: String?, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorL2tp(interfaceName, interfacesList, deviceModel)
        }
    }

    inner class OpenEditorPptpCommand(val profile: InternetManagerProfile?, val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("openEditorPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.openEditorPptp(profile, interfacesList, deviceModel)
        }
    }

    inner class CreatePppoeCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createPppoe(interfacesList, deviceModel)
        }
    }

    /**
     * Holds the non-null PPPoE profile for editing.
     */
    inner class EditPppoeCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel, val pppoeProfile: PPPoEManagerProfile): ViewCommand<IDslScreen>("editPppoe", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.editPppoe(interfacesList, deviceModel, pppoeProfile)
        }
    }

    inner class CreateL2tpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createL2tp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createL2tp(interfacesList, deviceModel)
        }
    }

    inner class CreatePptpCommand(val interfacesList: InterfacesList, val deviceModel: DeviceModel): ViewCommand<IDslScreen>("createPptp", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.createPptp(interfacesList, deviceModel)
        }
    }

    /**
     * Holds list, selected and connectionPos for one delivery.
     */
    inner class ShowIptvEncapsulationDialogCommand(
        val list: List<String>,
        val selected: Int,
        val connectionPos: Int
    ): ViewCommand<IDslScreen>("showIptvEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvEncapsulationDialog(list, selected, connectionPos)
        }
    }

    /**
     * Holds ConnectionParams and position for one delivery.
     */
    inner class SetIptvConnectionParamCommand(
        val param: IDslIpTVFragment.ConnectionParams,
        val connectionPos: Int
    ): ViewCommand<IDslScreen>("setIptvConnectionParam", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvConnectionParam(param, connectionPos)
        }
    }

    /**
     * AddToEndStrategy: each connection position and flag is appended.
     */
    inner class SetIptvConnectionVisibilityCommand(
        val connectionPos: Int,
        val visible: Boolean
    ): ViewCommand<IDslScreen>("setIptvConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvConnectionVisibility(connectionPos, visible)
        }
    }

    inner class SetIptvVpiVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVpiVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVpiVisibility(visible)
        }
    }

    inner class SetIptvVciVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVciVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVciVisibility(visible)
        }
    }

    inner class SetIptvEncapsulationVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvEncapsulationVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvEncapsulationVisibility(visible)
        }
    }

    inner class SetIptvAdslVlanVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvAdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvAdslVlanVisibility(visible)
        }
    }

    inner class SetIptvVdslVlanVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvVdslVlanVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVdslVlanVisibility(visible)
        }
    }

    inner class SetIptvAddConnectionVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvAddConnectionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvAddConnectionVisibility(visible)
        }
    }

    inner class SetIptvIpv4ModeVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpv4ModeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ModeVisibility(visible)
        }
    }

    inner class SetIptvIpAddressVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpAddressVisibility(visible)
        }
    }

    inner class SetIptvIpSubnetMaskVisibilityCommand(val visible: Boolean): ViewCommand<IDslScreen>("setIptvIpSubnetMaskVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpSubnetMaskVisibility(visible)
        }
    }


    inner class SetIptvIpDefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvIpDefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpDefaultGatewayVisibility(visible)
        }
    }
    inner class SetIptvIpv4VisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4Visibility(visible)
        }
    }
    inner class SetIptvIpv4ModeCommand internal constructor(
        @JvmField val ipv4Mode: String
    ) : ViewCommand<IDslScreen>("setIptvIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4Mode(ipv4Mode)
        }
    }
    inner class SetIptvIpSubnetMaskCommand internal constructor(
        @JvmField val mask: String
    ) : ViewCommand<IDslScreen>("setIptvIpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpSubnetMask(mask)
        }
    }
    inner class SetIptvIpDefaultGatewayCommand internal constructor(
        @JvmField val gateway: String
    ) : ViewCommand<IDslScreen>("setIptvIpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpDefaultGateway(gateway)
        }
    }

    /**
     * AddToEndStrategy keeps each encapsulation and position pair.
     */
    inner class SetIptvEncapsulationCommand internal constructor(
        @JvmField val encapsulation: String,
        @JvmField val connectionPos: Int
    ) : ViewCommand<IDslScreen>("setIptvEncapsulation", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvEncapsulation(encapsulation, connectionPos)
        }
    }

    /**
     * Each port list is kept in order.
     */
    inner class SetIptvPortDataCommand internal constructor(
        @JvmField val list: List<SwitchModel>
    ) : ViewCommand<IDslScreen>("setIptvPortData", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvPortData(list)
        }
    }
    inner class SetIptvPortDataVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvPortDataVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvPortDataVisibility(visible)
        }
    }
    /**
     * The VoIP IPv4 mode is appended on every call.
     */
    inner class SetVoipIpv4ModeCommand internal constructor(
        @JvmField val mode: String
    ) : ViewCommand<IDslScreen>("setVoipIpv4Mode", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4Mode(mode)
        }
    }
    inner class SetVoipIpAddressVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpAddressVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpAddressVisibility(visible)
        }
    }
    inner class SetVoipIpSubnetMaskCommand internal constructor(
        @JvmField val mask: String
    ) : ViewCommand<IDslScreen>("setVoipIpSubnetMask", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpSubnetMask(mask)
        }
    }
    inner class SetVoipIpSubnetMaskVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpSubnetMaskVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpSubnetMaskVisibility(visible)
        }
    }
    inner class SetVoipIpDefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpDefaultGatewayVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpDefaultGatewayVisibility(visible)
        }
    }
    inner class SetVoipAddConnectionVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipAddConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAddConnectionVisibility(visible)
        }
    }
    inner class SetVoipIpv4ModeVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpv4ModeVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4ModeVisibility(visible)
        }
    }
    inner class SetVoipDeleteConnectionVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipDeleteConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipDeleteConnectionVisibility(visible)
        }
    }
    /**
     * Each VoIP port list is appended.
     */
    inner class SetVoipPortDataCommand internal constructor(
        @JvmField val list: List<SwitchModel>
    ) : ViewCommand<IDslScreen>("setVoipPortData", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipPortData(list)
        }
    }
    inner class SetVoipPortDataVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipPortDataVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipPortDataVisibility(visible)
        }
    }

    inner class ShowVoipEncapsulationDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipEncapsulationDialog(list, selected)
        }
    }
    inner class ShowVoipIpv4ModeDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipIpv4ModeDialog(list, selected)
        }
    }
    inner class ShowVoipIpv4MaskDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipIpv4MaskDialog(list, selected)
        }
    }

    /**
     * Holds the show flag and the position, stored as pos.
     */
    inner class ShowTabBadgeCommand internal constructor(
        @JvmField val show: Boolean,
        @JvmField val pos: Int
    ) : ViewCommand<IDslScreen>("showTabBadge", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showTabBadge(show, pos)
        }
    }

    /**
     * Holds the busy VLAN list; the latest is kept.
     */
    inner class SetBusyAdslVlanCommand internal constructor(
        @JvmField val list: List<Int>
    ) : ViewCommand<IDslScreen>("setBusyAdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setBusyAdslVlan(list)
        }
    }
    inner class SetBusyVdslVlanCommand internal constructor(
        @JvmField val list: List<Int>
    ) : ViewCommand<IDslScreen>("setBusyVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setBusyVdslVlan(list)
        }
    }
    inner class ShowParamListCommand internal constructor(
        @JvmField val list: List<ConnectionParameter>
    ) : ViewCommand<IDslScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showParamList(list)
        }
    }
    inner class ShowStatCommand internal constructor(
        @JvmField val list: List<ConnectionParameter>
    ) : ViewCommand<IDslScreen>("showStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showStat(list)
        }
    }
    inner class SetStatDividerVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setStatDividerVisibility(visible)
        }
    }

    /**
     * The replaceable alert stays queued after delivery.
     */
    inner class ShowDataNotSavedAlertCommand internal constructor() :
        ViewCommand<IDslScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showDataNotSavedAlert()
        }
    }
    inner class OnSaveCancelCommand internal constructor() :
        ViewCommand<IDslScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.onSaveCancel()
        }
    }
    inner class ResetDataChangeStateCommand internal constructor() :
        ViewCommand<IDslScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * One-shot close.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<IDslScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.close()
        }
    }

    /**
     * Shares the tag showError with three other classes.
     */
    inner class ShowErrorCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(message)
        }
    }

    inner class ShowError1Command internal constructor(
        @JvmField val resourceId: Int
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(resourceId)
        }
    }
    inner class ShowError2Command internal constructor() :
        ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError()
        }
    }

    inner class ShowError3Command internal constructor(
        @JvmField val error: Throwable
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(error)
        }
    }

    inner class ShowToastCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<IDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showToast(resId)
        }
    }
    inner class ShowToast1Command internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showToast(msg)
        }
    }
    inner class ShowSnackBarCommand internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IDslScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showSnackBar(msg)
        }
    }

    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<IDslScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showLoadingAnyway()
        }
    }
    /**
     * The title is replaceable.
     */
    inner class ShowTitleCommand internal constructor(
        @JvmField val title: String
    ) : ViewCommand<IDslScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showTitle(title)
        }
    }
    /**
     * Holds address and mask as a pair.
     */
    inner class SetInetIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<IDslScreen>("setInetIpv4ValidGatewayParam", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4ValidGatewayParam(address, mask)
        }
    }

    inner class SetInetIpv4BusyIpAddressListAddressCommand(
        val list: List<String>
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListAddress(list)
        }
    }
    inner class SetInetIpv4BusyIpAddressListGatewayCommand(
        val list: List<String>
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListGateway(list)
        }
    }

    /**
     * One position and list pair; a newer call replaces it whatever the position.
     */
    inner class SetInetIpv4BusyIpAddressListDnsCommand(
        val position: Int,
        val list: List<String>
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4BusyIpAddressListDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4BusyIpAddressListDns(position, list)
        }
    }
    inner class SetInetIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setInetIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv4ValidAddressMaskParam(mask)
        }
    }
    inner class SetInetIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setInetIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6Prefix(prefix)
        }
    }
    inner class SetInetIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setInetIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6DefaultGateway(defaultGateway)
        }
    }
    inner class SetInetIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setInetIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6DnsList(dnsList)
        }
    }

    inner class SetInetIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<IDslScreen>(
        "setInetIpv6IgnoreRemoteDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setInetIpv6IgnoreRemoteDns(isChecked)
        }
    }
    inner class SetPingCheckIntervalCommand(
        val interval: String
    ) : ViewCommand<IDslScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckInterval(interval)
        }
    }
    inner class SetPingCheckFailsCommand(
        val fails: String
    ) : ViewCommand<IDslScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckFails(fails)
        }
    }
    inner class SetPingCheckAddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckAddress(address)
        }
    }
    inner class SetPingCheckPortCommand(
        val port: String
    ) : ViewCommand<IDslScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setPingCheckPort(port)
        }
    }

    /**
     * Holds the message; the latest is kept.
     */
    inner class SetVpiVsiErrorCommand(
        val msg: String
    ) : ViewCommand<IDslScreen>("setVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVpiVsiError(msg)
        }
    }

    inner class SetIptvIpv6AddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Address(address)
        }
    }
    inner class SetIptvIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6Prefix(prefix)
        }
    }
    inner class SetIptvIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setIptvIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6DefaultGateway(defaultGateway)
        }
    }
    inner class SetIptvIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setIptvIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6DnsList(dnsList)
        }
    }
    inner class SetIptvIpv6IgnoreRemoteDnsCommand(
        val isChecked: Boolean
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv6IgnoreRemoteDns",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv6IgnoreRemoteDns(isChecked)
        }
    }
    inner class SetIptvIpAddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setIptvIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpAddress(address)
        }
    }

    /**
     * Holds one position and message; a newer call replaces it whatever the position.
     */
    inner class SetIptvVpiVsiErrorCommand(
        val pos: Int,
        val msg: String
    ) : ViewCommand<IDslScreen>("setIptvVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvVpiVsiError(pos, msg)
        }
    }

    inner class SetIptvIpv4ValidGatewayParamCommand(
        val address: String,
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4ValidGatewayParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ValidGatewayParam(address, mask)
        }
    }
    inner class SetIptvIpv4BusyIpAddressListAddressCommand(
        val list: List<String>
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4BusyIpAddressListAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4BusyIpAddressListAddress(list)
        }
    }
    inner class SetIptvIpv4BusyIpAddressListGatewayCommand(
        val list: List<String>
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4BusyIpAddressListGateway",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4BusyIpAddressListGateway(list)
        }
    }
    inner class SetIptvIpv4ValidAddressMaskParamCommand(
        val mask: String
    ) : ViewCommand<IDslScreen>(
        "setIptvIpv4ValidAddressMaskParam",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4ValidAddressMaskParam(mask)
        }
    }

    inner class SetVoipIpv6AddressCommand(
        val address: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Address", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Address(address)
        }
    }
    inner class SetVoipIpv6PrefixCommand(
        val prefix: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6Prefix", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6Prefix(prefix)
        }
    }
    inner class SetVoipIpv6DefaultGatewayCommand(
        val defaultGateway: String
    ) : ViewCommand<IDslScreen>("setVoipIpv6DefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6DefaultGateway(defaultGateway)
        }
    }
    inner class SetVoipIpv6DnsListCommand(
        val dnsList: List<String>
    ) : ViewCommand<IDslScreen>("setVoipIpv6DnsList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv6DnsList(dnsList)
        }
    }


    /**
     * The VoIP commands from here use AddToEndSingleStrategy, unlike the earlier VoIP commands, so
     * these values are replaced rather than accumulated. apply is written as an expression body.
     */
    inner class SetVoipIpv6IgnoreRemoteDnsCommand(val isChecked: Boolean) : ViewCommand<IDslScreen>("setVoipIpv6IgnoreRemoteDns", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv6IgnoreRemoteDns(isChecked)
    }
    /**
     * The VoIP VPI text is replaceable, so the latest value is replayed.
     */
    inner class SetVoipVpiCommand(val vpi: String) : ViewCommand<IDslScreen>("setVoipVpi", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVpi(vpi)
    }
    inner class SetVoipVciCommand(val vci: String) : ViewCommand<IDslScreen>("setVoipVci", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVci(vci)
    }
    /**
     * The VoIP VDSL VLAN text is replaceable, while the VoIP ADSL VLAN text is appended.
     */
    inner class SetVoipVdslVlanCommand(val vlan: String) : ViewCommand<IDslScreen>("setVoipVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVdslVlan(vlan)
    }
    /**
     * The VoIP IP address is replaceable.
     */
    inner class SetVoipIpAddressCommand(val address: String) : ViewCommand<IDslScreen>("setVoipIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpAddress(address)
    }
    inner class SetVoipIpDefaultGatewayCommand(val defGateway: String) : ViewCommand<IDslScreen>("setVoipIpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpDefaultGateway(defGateway)
    }

    /**
     * Holds the VoIP error message; the latest is kept.
     */
    inner class SetVoipVpiVsiErrorCommand(val msg: String) : ViewCommand<IDslScreen>("setVoipVpiVsiError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipVpiVsiError(msg)
    }

    /**
     * Holds the VoIP gateway and mask as a pair.
     */
    inner class SetVoipIpv4ValidGatewayParamCommand(
            val address: String,
            val mask: String
    ) : ViewCommand<IDslScreen>(
            "setVoipIpv4ValidGatewayParam",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IDslScreen) =
                mvpView.setVoipIpv4ValidGatewayParam(address, mask)
    }

    inner class SetVoipIpv4BusyIpAddressListAddressCommand(val list: List<String>) : ViewCommand<IDslScreen>("setVoipIpv4BusyIpAddressListAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv4BusyIpAddressListAddress(list)
    }
    inner class SetVoipIpv4BusyIpAddressListGatewayCommand(val list: List<String>) : ViewCommand<IDslScreen>("setVoipIpv4BusyIpAddressListGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpv4BusyIpAddressListGateway(list)
    }
    inner class SetVoipIpv4ValidAddressMaskParamCommand(
            val mask: String
    ) : ViewCommand<IDslScreen>(
            "setVoipIpv4ValidAddressMaskParam",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IDslScreen) =
                mvpView.setVoipIpv4ValidAddressMaskParam(mask)
    }
    /**
     * A compact form of the usual flow: queue, return if no view is attached, deliver, then
     * settle.
     */
    override fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean) {
        val command = SetVoipIpv6IgnoreRemoteDnsCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv6IgnoreRemoteDns(isChecked) }
        viewCommands.afterApply(command)
    }
    /**
     * The latest VoIP VPI text waits for replay when no view is attached.
     */
    override fun setVoipVpi(vpi: String) {
        val command = SetVoipVpiCommand(vpi)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVpi(vpi) }
        viewCommands.afterApply(command)
    }
    override fun setVoipVci(vci: String) {
        val command = SetVoipVciCommand(vci)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVci(vci) }
        viewCommands.afterApply(command)
    }
    override fun setVoipVdslVlan(vlan: String) {
        val command = SetVoipVdslVlanCommand(vlan)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVdslVlan(vlan) }
        viewCommands.afterApply(command)
    }
    override fun setVoipIpAddress(address: String) {
        val command = SetVoipIpAddressCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpAddress(address) }
        viewCommands.afterApply(command)
    }
    override fun setVoipIpDefaultGateway(defGateway: String) {
        val command = SetVoipIpDefaultGatewayCommand(defGateway)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpDefaultGateway(defGateway) }
        viewCommands.afterApply(command)
    }
    /**
     * The VoIP error message is replaced by each new call.
     */
    override fun setVoipVpiVsiError(msg: String) {
        val command = SetVoipVpiVsiErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipVpiVsiError(msg) }
        viewCommands.afterApply(command)
    }
    /**
     * Address and mask are queued together and replaced together.
     */
    override fun setVoipIpv4ValidGatewayParam(address: String, mask: String) {
        val command = SetVoipIpv4ValidGatewayParamCommand(address, mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4ValidGatewayParam(address, mask) }
        viewCommands.afterApply(command)
    }
    override fun setVoipIpv4BusyIpAddressListAddress(list: List<String>) {
        val command = SetVoipIpv4BusyIpAddressListAddressCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4BusyIpAddressListAddress(list) }
        viewCommands.afterApply(command)
    }
    override fun setVoipIpv4BusyIpAddressListGateway(list: List<String>) {
        val command = SetVoipIpv4BusyIpAddressListGatewayCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4BusyIpAddressListGateway(list) }
        viewCommands.afterApply(command)
    }
    override fun setVoipIpv4ValidAddressMaskParam(mask: String) {
        val command = SetVoipIpv4ValidAddressMaskParamCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setVoipIpv4ValidAddressMaskParam(mask) }
        viewCommands.afterApply(command)
    }

    /**
     * Eight flags in a fixed order; the latest set replaces the queued set.
     */
    inner class SetVoipIpV6VisibilityCommand(
            val visibilityIpV6: Boolean,
            val visibilityIpV6Configuration: Boolean,
            val visibilityIpV6Address: Boolean,
            val visibilityIpV6Prefix: Boolean,
            val visibilityIpV6Defg: Boolean,
            val visibilityIpV6Dns: Boolean,
            val visibilityIpV6DnsList: Boolean,
            val visibilityIpV6IgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setVoipIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setVoipIpV6Visibility(visibilityIpV6, visibilityIpV6Configuration, visibilityIpV6Address, visibilityIpV6Prefix, visibilityIpV6Defg, visibilityIpV6Dns, visibilityIpV6DnsList, visibilityIpV6IgnoreRemoteDns)
    }

    inner class SetIptvIpV6VisibilityCommand(
            val visibilityIpV6: Boolean,
            val visibilityIpV6Configuration: Boolean,
            val visibilityIpV6Address: Boolean,
            val visibilityIpV6Prefix: Boolean,
            val visibilityIpV6Defg: Boolean,
            val visibilityIpV6Dns: Boolean,
            val visibilityIpV6DnsList: Boolean,
            val visibilityIpV6IgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setIptvIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setIptvIpV6Visibility(visibilityIpV6, visibilityIpV6Configuration, visibilityIpV6Address, visibilityIpV6Prefix, visibilityIpV6Defg, visibilityIpV6Dns, visibilityIpV6DnsList, visibilityIpV6IgnoreRemoteDns)
    }

    /**
     * Six Internet IPv4 flags in a fixed order.
     */
    inner class SetInetIpV4VisibilityCommand(
            val visibilityIpV4Address: Boolean,
            val visibilityIpV4Mask: Boolean,
            val visibilityIpV4Defg: Boolean,
            val visibilityIpV4Dns: Boolean,
            val visibilityIpV4DnsList: Boolean,
            val visibilityIpV4IgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setInetIpV4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setInetIpV4Visibility(visibilityIpV4Address, visibilityIpV4Mask, visibilityIpV4Defg, visibilityIpV4Dns, visibilityIpV4DnsList, visibilityIpV4IgnoreRemoteDns)
    }
    inner class SetInetIpV6VisibilityCommand(
            val visibilityIpV6: Boolean,
            val visibilityIpV6Configuration: Boolean,
            val visibilityIpV6Address: Boolean,
            val visibilityIpV6Prefix: Boolean,
            val visibilityIpV6Defg: Boolean,
            val visibilityIpV6Dns: Boolean,
            val visibilityIpV6DnsList: Boolean,
            val visibilityIpV6IgnoreRemoteDns: Boolean) : ViewCommand<IDslScreen>("setInetIpV6Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setInetIpV6Visibility(visibilityIpV6, visibilityIpV6Configuration, visibilityIpV6Address, visibilityIpV6Prefix, visibilityIpV6Defg, visibilityIpV6Dns, visibilityIpV6DnsList, visibilityIpV6IgnoreRemoteDns)
    }

    /**
     * Holds the order text; the latest is kept.
     */
    inner class SetOrderCommand(val order: String) : ViewCommand<IDslScreen>("setOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setOrder(order)
    }
    /**
     * Order chooser, delivered once.
     */
    inner class ShowOrderDialogCommand(val list: List<String>, val selected: Int) : ViewCommand<IDslScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.showOrderDialog(list, selected)
    }

    /**
     * Holds the DSL mode text; the latest is kept.
     */
    inner class SetDslModeCommand(val mode: String) : ViewCommand<IDslScreen>("setDslMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDslScreen) = mvpView.setDslMode(mode)
    }
}
