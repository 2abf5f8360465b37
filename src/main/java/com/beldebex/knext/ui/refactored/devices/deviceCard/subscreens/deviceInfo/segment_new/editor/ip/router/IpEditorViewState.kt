/*
 * Implements IpEditorView, together with the members it inherits from IScreen, as a Moxy view
 * state that stands between the presenter and any attached views. Each interface method wraps its
 * arguments in a ViewCommand, and the command's strategy class decides its fate. The strategy
 * either keeps only the latest command of that kind for replay, keeps the command until it has run
 * once, or drops it without queueing. The method then forwards the call to every attached view and
 * lets the strategy update the queue afterwards. When a view attaches later, Moxy replays the
 * queue to it, so a view that appears late or is recreated gets the presenter's latest state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import android.content.Intent

import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.multipleFlavor.AppAnalytics

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy looks this class up by the "$$State" naming convention
class `IpEditorView$$State` : MvpViewState<IpEditorView>(), IpEditorView {
    /**
     * Each command class captures one call's arguments so the call can be replayed later through
     * apply. The first constructor argument is the command's tag, and the strategy class fixes how
     * the command sits in the queue. With AddToEndSingleStrategy, an earlier queued command of the
     * same kind is removed and this one is appended at the end.
     */
    inner class SetSubtitleCommand(val subtitle: String) : ViewCommand<IpEditorView>("setSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setSubtitle(subtitle)
        }
    }

    /**
     * Every override below follows this same four-step order: build the command, let the strategy
     * queue it, return early if no view is attached, otherwise call each view and then run the
     * strategy's post-apply step.
     */
    override fun setSubtitle(subtitle: String) {
        val command = SetSubtitleCommand(subtitle)
        // The command is queued before the view check so it is kept even while no view is
        // attached. If these two steps were swapped, any call made during a detach gap would be
        // lost and the next view would never see it.
        viewCommands.beforeApply(command)
        // The early return also skips afterApply, which leaves the command pending in the queue.
        // Moxy applies it when a view next attaches.
        if (hasNotView()) return
        // Each attached view receives the call directly with the same arguments. The command
        // object is used only for queue bookkeeping here.
        for (view in views) {
            view.setSubtitle(subtitle)
        }
        // Under AddToEndSingleStrategy this step leaves the command queued, so it is replayed to
        // any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and the switch value are separate commands, so each keeps its own latest value in
     * the queue. Replay order follows the order of their last calls: visibility(false),
     * setSystemAccess(true), visibility(true) leaves setSystemAccess(true) followed by
     * visibility(true).
     */
    inner class SetSystemAccessVisibilityCommand(val isVisible: Boolean) : ViewCommand<IpEditorView>("setSystemAccessVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setSystemAccessVisibility(isVisible)
        }
    }

    override fun setSystemAccessVisibility(isVisible: Boolean) {
        val command = SetSystemAccessVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSystemAccessVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the switch state separately from visibility, so setting the value does not change or
     * replace the last visibility command.
     */
    inner class SetSystemAccessCommand(val isEnabled: Boolean) : ViewCommand<IpEditorView>("setSystemAccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setSystemAccess(isEnabled)
        }
    }

    override fun setSystemAccess(isEnabled: Boolean) {
        val command = SetSystemAccessCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSystemAccess(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Works as the same pair as the system-access commands: the mDNS row's visibility and its
     * switch value are each replaced only by a later call of their own kind.
     */
    inner class SetMdnsVisibilityCommand(val isVisible: Boolean) : ViewCommand<IpEditorView>("setMdnsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setMdnsVisibility(isVisible)
        }
    }

    override fun setMdnsVisibility(isVisible: Boolean) {
        val command = SetMdnsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMdnsVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest mDNS switch value survives in the queue. Calling setMdns(true) and then
     * setMdns(false) replays just false.
     */
    inner class SetMdnsCommand(val isEnabled: Boolean) : ViewCommand<IpEditorView>("setMdns", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setMdns(isEnabled)
        }
    }

    override fun setMdns(isEnabled: Boolean) {
        val command = SetMdnsCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setMdns(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest flag is kept. Calling showProgress(true) and then showProgress(false) leaves
     * just the false command, so a view that attaches later does not see a progress indicator that
     * was already hidden.
     */
    inner class ShowProgressCommand(val isNeedShow: Boolean) : ViewCommand<IpEditorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showProgress(isNeedShow)
        }
    }

    override fun showProgress(isNeedShow: Boolean) {
        val command = ShowProgressCommand(isNeedShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(isNeedShow)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so repeated calls collapse into a single queued command. The command is
     * re-appended at the end each time it is called.
     */
    inner class OnDataChangedCommand : ViewCommand<IpEditorView>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.onDataChanged()
        }
    }

    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a different command kind from OnDataChangedCommand, so both can be queued at once,
     * and replay ends with whichever was called last. For example, onDataChanged, then reset, then
     * onDataChanged again leaves reset followed by onDataChanged.
     */
    inner class ResetDataChangedAfterSaveCommand : ViewCommand<IpEditorView>("resetDataChangedAfterSave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.resetDataChangedAfterSave()
        }
    }

    override fun resetDataChangedAfterSave() {
        val command = ResetDataChangedAfterSaveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.resetDataChangedAfterSave()
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps this dialog command only until it has been applied once.
     * After that it is removed, so a view that attaches afterwards does not reopen the dialog.
     */
    inner class ShowChooseDhcpStatusDialogCommand(val presected: Int) : ViewCommand<IpEditorView>("showChooseDhcpStatusDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseDhcpStatusDialog(presected)
        }
    }

    /**
     * If no view is attached, the dialog request stays queued and is shown by the next view to
     * attach. It is then removed after that single run.
     */
    override fun showChooseDhcpStatusDialog(presected: Int) {
        val command = ShowChooseDhcpStatusDialogCommand(presected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showChooseDhcpStatusDialog(presected)
        }
        // For this one-execution strategy, afterApply removes the command that was just shown from
        // the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Stores both the choices and the preselected index, so a dialog that was deferred opens with
     * the same list and selection that the presenter passed in.
     */
    inner class ShowChooseRelayInterfaceDialogCommand(val interfaces: List<String>, val presected: Int) : ViewCommand<IpEditorView>("showChooseRelayInterfaceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseRelayInterfaceDialog(interfaces, presected)
        }
    }

    override fun showChooseRelayInterfaceDialog(interfaces: List<String>, presected: Int) {
        val command = ShowChooseRelayInterfaceDialogCommand(interfaces, presected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showChooseRelayInterfaceDialog(interfaces, presected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The address text and its error are separate commands. Setting a new address does not clear a
     * queued showIpAddressError, and the reverse also holds.
     */
    inner class ShowIpAddressCommand(val ipAddress: String) : ViewCommand<IpEditorView>("showIpAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showIpAddress(ipAddress)
        }
    }

    override fun showIpAddress(ipAddress: String) {
        val command = ShowIpAddressCommand(ipAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showIpAddress(ipAddress)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMaskCommand(val mask: String) : ViewCommand<IpEditorView>("showMask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showMask(mask)
        }
    }

    override fun showMask(mask: String) {
        val command = ShowMaskCommand(mask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMask(mask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Runs once, like the other chooser dialogs. The masks list and the preselected index reach
     * the view unchanged.
     */
    inner class ShowChooseMaskDialogCommand(val masks: List<String>, val preselected: Int) : ViewCommand<IpEditorView>("showChooseMaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showChooseMaskDialog(masks, preselected)
        }
    }

    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        val command = ShowChooseMaskDialogCommand(masks, preselected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showChooseMaskDialog(masks, preselected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest DHCP status is queued, and it is replaced as a whole by the next call.
     */
    inner class ShowDHCPStatusCommand(val dhcpStatus: OneSegment.DhcpStatus) : ViewCommand<IpEditorView>("showDHCPStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDHCPStatus(dhcpStatus)
        }
    }

    override fun showDHCPStatus(dhcpStatus: OneSegment.DhcpStatus) {
        val command = ShowDHCPStatusCommand(dhcpStatus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDHCPStatus(dhcpStatus)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStartAddressCommand(val startAddress: String) : ViewCommand<IpEditorView>("showStartAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showStartAddress(startAddress)
        }
    }

    override fun showStartAddress(startAddress: String) {
        val command = ShowStartAddressCommand(startAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStartAddress(startAddress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The pool size is passed to the view as a raw Int. Any range check happens elsewhere, and
     * showPoolSizeError is the route for reporting problems.
     */
    inner class ShowPoolSizeCommand(val size: Int) : ViewCommand<IpEditorView>("showPoolSize", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showPoolSize(size)
        }
    }

    override fun showPoolSize(size: Int) {
        val command = ShowPoolSizeCommand(size)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPoolSize(size)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the lease time as an Int unchanged. As with the other fields, only the latest value
     * is replayed.
     */
    inner class ShowLeaseTimeCommand(val leaseTime: Int) : ViewCommand<IpEditorView>("showLeaseTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLeaseTime(leaseTime)
        }
    }

    override fun showLeaseTime(leaseTime: Int) {
        val command = ShowLeaseTimeCommand(leaseTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLeaseTime(leaseTime)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The gateway, the two DNS entries and the relay fields below each have their own command
     * kind, so updating one field never removes another field's queued value.
     */
    inner class ShowGatewayAddressCommand(val gatewayAddress: String) : ViewCommand<IpEditorView>("showGatewayAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showGatewayAddress(gatewayAddress)
        }
    }

    override fun showGatewayAddress(gatewayAddress: String) {
        val command = ShowGatewayAddressCommand(gatewayAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showGatewayAddress(gatewayAddress)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDns1AddressCommand(val dns1Address: String) : ViewCommand<IpEditorView>("showDns1Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns1Address(dns1Address)
        }
    }

    override fun showDns1Address(dns1Address: String) {
        val command = ShowDns1AddressCommand(dns1Address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDns1Address(dns1Address)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDns2AddressCommand(val dns2Address: String) : ViewCommand<IpEditorView>("showDns2Address", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns2Address(dns2Address)
        }
    }

    override fun showDns2Address(dns2Address: String) {
        val command = ShowDns2AddressCommand(dns2Address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDns2Address(dns2Address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the relay interface as a plain string, separate from the dialog command that offers
     * the interface choices.
     */
    inner class ShowRelayInterfaceCommand(val relayInterface: String) : ViewCommand<IpEditorView>("showRelayInterface", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayInterface(relayInterface)
        }
    }

    override fun showRelayInterface(relayInterface: String) {
        val command = ShowRelayInterfaceCommand(relayInterface)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRelayInterface(relayInterface)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRelayAddressCommand(val relayAddress: String) : ViewCommand<IpEditorView>("showRelayAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayAddress(relayAddress)
        }
    }

    override fun showRelayAddress(relayAddress: String) {
        val command = ShowRelayAddressCommand(relayAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRelayAddress(relayAddress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error commands use AddToEndSingleStrategy, so a field's error is replayed to a view that
     * attaches later until a newer call for the same field replaces it. The nullable message is
     * passed to the view exactly as given, including null.
     */
    inner class ShowIpAddressErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showIpAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showIpAddressError(message)
        }
    }

    override fun showIpAddressError(message: String?) {
        val command = ShowIpAddressErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showIpAddressError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The start-address error is queued independently of the start-address value and of the other
     * fields' errors.
     */
    inner class ShowStartAddressErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showStartAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showStartAddressError(message)
        }
    }

    override fun showStartAddressError(message: String?) {
        val command = ShowStartAddressErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStartAddressError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPoolSizeErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showPoolSizeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showPoolSizeError(message)
        }
    }

    override fun showPoolSizeError(message: String?) {
        val command = ShowPoolSizeErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPoolSizeError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the lease-time error. Its command name differs from the value command, showLeaseTime,
     * so the two are separate kinds in the queue.
     */
    inner class ShowLeaseErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showLeaseError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLeaseError(message)
        }
    }

    override fun showLeaseError(message: String?) {
        val command = ShowLeaseErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLeaseError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowGatewayErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showGatewayError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showGatewayError(message)
        }
    }

    override fun showGatewayError(message: String?) {
        val command = ShowGatewayErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showGatewayError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDns1ErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showDns1Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns1Error(message)
        }
    }

    override fun showDns1Error(message: String?) {
        val command = ShowDns1ErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDns1Error(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDns2ErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showDns2Error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showDns2Error(message)
        }
    }

    override fun showDns2Error(message: String?) {
        val command = ShowDns2ErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDns2Error(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the last of the per-field error commands. Like the others, its message may be null
     * and is passed through unchanged.
     */
    inner class ShowRelayAddressErrorCommand(val message: String?) : ViewCommand<IpEditorView>("showRelayAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showRelayAddressError(message)
        }
    }

    override fun showRelayAddressError(message: String?) {
        val command = ShowRelayAddressErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRelayAddressError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest NAT switch state is queued and replayed.
     */
    inner class SetNatEnabledCommand(val isEnabled: Boolean) : ViewCommand<IpEditorView>("setNatEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setNatEnabled(isEnabled)
        }
    }

    override fun setNatEnabled(isEnabled: Boolean) {
        val command = SetNatEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setNatEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here on, the commands implement the members IpEditorView inherits from IScreen. Close
     * runs only once, so a view that attaches after the close has already been applied does not
     * receive it again.
     */
    inner class CloseCommand : ViewCommand<IpEditorView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showError overloads share the same tag string. They are told apart by numbered
     * class names: no suffix for a String, 1 for a resource id, 2 for no arguments, and 3 for a
     * Throwable.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries an Int resource id rather than text. Like the other error overloads, it is one-shot
     * and is dropped from the queue once a view has shown it.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(resourceId)
        }
    }
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(resourceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments. If it is called twice while no view is attached, both commands remain
     * queued and both run when a view attaches, because one-execution commands do not replace each
     * other.
     */
    inner class ShowError2Command : ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError()
        }
    }

    override fun showError() {
        val command = ShowError2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable itself in the command until it is applied, and then passes it to the
     * view as given.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<IpEditorView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads share the showToast tag. This one takes a resource id, and
     * ShowToast1Command takes text. Both run once.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<IpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the toast text. It is queued while no view exists and shown once by the next view to
     * attach.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<IpEditorView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showToast(msg)
        }
    }
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The snackbar message is one-shot, so it is not shown again to a view that attaches after the
     * snackbar was applied.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<IpEditorView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackBar(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showLoading, this runs once and is not replayed. It therefore does not take part in
     * the replace-latest behaviour of the showLoading and hideLoading pair.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<IpEditorView>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLoadingAnyway()
        }
    }

    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingAnyway()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title is replayed to a view that attaches later. A new call replaces the queued title.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<IpEditorView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate kinds, so each call moves its own kind to the end
     * of the queue. The calls show, hide, show leave hide followed by show, so replay ends with
     * loading visible.
     */
    inner class ShowLoadingCommand : ViewCommand<IpEditorView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * After the calls show and then hide, the queue holds show followed by hide, so a view that
     * attaches later ends up with loading hidden.
     */
    inner class HideLoadingCommand : ViewCommand<IpEditorView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never puts the command in the queue. An event logged while no view is attached
     * is dropped, and an event is not replayed to views that attach later.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<IpEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.logEvent(event)
        }
    }

    /**
     * With SkipStrategy, beforeApply and afterApply leave the queue unchanged. Only views attached
     * at the moment of the call receive the event.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload adds an Int value to the event. It shares the logEvent tag and has the same
     * drop-if-no-view behaviour.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<IpEditorView>("logEvent", SkipStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(event, value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The title and info text are kept together, and the dialog is opened once by the first view
     * that receives the command.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<IpEditorView>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(title, info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInfoDialog(title, info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Runs once, so the URL is not opened again by a view that attaches after it has been handled.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IpEditorView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two copyToClipboard overloads share a tag. The one that takes toastMessageId,
     * CopyToClipboard1Command, also passes that resource id to the view. Each runs once.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<IpEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<IpEditorView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.copyToClipboard(label, copiedText, toastMessageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the Intent array until a view applies it. Any Intents called while no view is attached
     * are started by the next view to attach.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<IpEditorView>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The single-Intent variant is one-shot, so a recreated view does not start the same activity
     * again.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<IpEditorView>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startActivity(intent)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other IScreen members above, apart from the title and loading pair, the status
     * bar color is replayed to views that attach later. Only its latest resource id is kept.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<IpEditorView>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IpEditorView) {
            view.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setStatusBarColor(resId)
        }
        viewCommands.afterApply(command)
    }
}
