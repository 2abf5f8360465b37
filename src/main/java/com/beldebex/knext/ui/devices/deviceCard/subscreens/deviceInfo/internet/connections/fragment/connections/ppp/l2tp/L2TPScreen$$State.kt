/*
 * Records each L2TPScreen call as a Moxy ViewCommand in a queue and also forwards it to the views
 * attached right now, so a view that attaches later can be brought up to date. Each override
 * builds a command and hands it to mViewCommands.beforeApply, which places it in the queue
 * according to the command's strategy. Only when at least one view is attached does it call the
 * same method on every view and then report afterApply. The inner command classes hold the
 * arguments, a tag and a strategy class, and repeat the call in apply when the queue is replayed
 * onto a view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Extends MvpViewState to inherit mViews and mViewCommands, and implements L2TPScreen so a
 * presenter can call it in place of a real view.
 */
class `L2TPScreen$$State` : MvpViewState<L2TPScreen>(), L2TPScreen {
    /**
     * Sets three DNS values under OneExecutionStateStrategy. If no view is attached, the values
     * stay queued until a view attaches. Once applied, they are not replayed when a view
     * reattaches.
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        val command = SetDnsCommand(dnsOne, dnsTwo, dnsThree)
        // beforeApply runs before the attached check, so the command enters the queue even with no
        // view. OneExecutionStateStrategy appends it to the end.
        mViewCommands.beforeApply(command)
        // With no attached view, the loop and afterApply are both skipped. The queued command then
        // waits for the next attach, which replays it and passes it through its strategy's
        // afterApply.
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setDns(dnsOne, dnsTwo, dnsThree)
            }
            // afterApply is called once after every view has received the call, not once per view.
            // For OneExecutionStateStrategy it removes the command, so it is not replayed again.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same flow as setDns. The interface marks this method OneExecutionStateStrategy
     * explicitly, which matches SetActiveVisibilityCommand.
     */
    override fun setActiveVisibility(visible: Boolean) {
        val command = SetActiveVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setActiveVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The flag is delivered once per call. A view that attaches after afterApply has run will not
     * receive it, so the caller must send it again for that view.
     */
    override fun setDescriptionVisibility(visible: Boolean) {
        val command = SetDescriptionVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setDescriptionVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * While detached, every SetActiveStateCommand is appended rather than replaced. All of them
     * replay in call order on attach, and the last call is applied last.
     */
    override fun setActiveState(active: Boolean) {
        val command = SetActiveStateCommand(active)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setActiveState(active)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Calls each view in mViews in turn, and reports the command to the queue only after the loop
     * finishes.
     */
    override fun setForInternetState(enabled: Boolean) {
        val command = SetForInternetStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setForInternetState(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The connection name is held in SetConnectionNameCommand only until afterApply removes it
     * from the queue.
     */
    override fun setConnectionName(connectionName: String) {
        val command = SetConnectionNameCommand(connectionName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setConnectionName(connectionName)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Delivered under OneExecutionStateStrategy, so the queue keeps the address only while no view
     * is attached.
     */
    override fun setServerAddress(address: String) {
        val command = SetServerAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setServerAddress(address)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued the same way as setServerAddress. The username is replayed only if it was set while
     * no view was attached.
     */
    override fun setUsername(username: String) {
        val command = SetUsernameCommand(username)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setUsername(username)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The password string stays in the queued command while no view is attached, and is removed
     * from the queue once it has been applied.
     */
    override fun setPassword(password: String) {
        val command = SetPasswordCommand(password)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setPassword(password)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command uses AddToEndSingleTagStrategy with the tag setAuthAlgorithm. That strategy, not
     * this method, decides what stays queued after beforeApply and afterApply.
     */
    override fun setAuthAlgorithm(algorithm: String) {
        val command = SetAuthAlgorithmCommand(algorithm)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setAuthAlgorithm(algorithm)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes the AddToEndSingleTagStrategy path with the tag setSchedule, like setAuthAlgorithm.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(schedule)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setSchedule(schedule)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag setConnectVia under AddToEndSingleTagStrategy. Its queue handling is separate
     * from showConnectViaDialog, which uses OneExecutionStateStrategy.
     */
    override fun setConnectVia(via: String) {
        val command = SetConnectViaCommand(via)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setConnectVia(via)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The type uses AddToEndSingleTagStrategy with the tag setIpConfigurationType. The address and
     * remote address below use OneExecutionStateStrategy, so the queue treats them differently
     * from the type.
     */
    override fun setIpConfigurationType(type: String) {
        val command = SetIpConfigurationTypeCommand(type)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpConfigurationType(type)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy: once applied, the local address is not replayed. This differs
     * from the type and the address visibility.
     */
    override fun setIpConfigurationAddress(address: String) {
        val command = SetIpConfigurationAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpConfigurationAddress(address)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued like setIpConfigurationAddress. The remote address reaches a later view only if it
     * was set while no view was attached.
     */
    override fun setIpConfigurationRemoteAddress(remoteAddress: String) {
        val command = SetIpConfigurationRemoteAddressCommand(remoteAddress)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpConfigurationRemoteAddress(remoteAddress)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The visibility flag uses AddToEndSingleTagStrategy with its own tag. That tag differs from
     * the one used for the remote address visibility.
     */
    override fun setIpConfigurationAddressVisibility(visible: Boolean) {
        val command = SetIpConfigurationAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpConfigurationAddressVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag setIpConfigurationRemoteAddressVisibility, so it does not share a tag with the
     * local address visibility.
     */
    override fun setIpConfigurationRemoteAddressVisibility(visible: Boolean) {
        val command = SetIpConfigurationRemoteAddressVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpConfigurationRemoteAddressVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The MTU is passed as a String and forwarded unchanged. No parsing or range check happens
     * here.
     */
    override fun setMtu(mtu: String) {
        val command = SetMtuCommand(mtu)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setMtu(mtu)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, while its counterpart setIpv6cpStateVisibility uses
     * AddToEndSingleTagStrategy.
     */
    override fun setIpv6cpState(enabled: Boolean) {
        val command = SetIpv6cpStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpv6cpState(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleTagStrategy with the tag setIpv6cpStateVisibility, like the other
     * visibility setters that use that strategy.
     */
    override fun setIpv6cpStateVisibility(visible: Boolean) {
        val command = SetIpv6cpStateVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setIpv6cpStateVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name setTcpMssSate matches the interface method exactly. Renaming it here alone would
     * break the override.
     */
    override fun setTcpMssSate(enabled: Boolean) {
        val command = SetTcpMssSateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setTcpMssSate(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The list and the selected value travel in one command, so a replay makes the identical call.
     * With OneExecutionStateStrategy, a view that reattaches after it was applied does not get the
     * dialog again.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(schedules, selected)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showScheduleDialog(schedules, selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries the DeviceModel and the current schedule in one command. The editor is requested
     * once per call.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(deviceModel, currentSchedule)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openScheduleEditor(deviceModel, currentSchedule)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleTagStrategy with the tag registerDataChangeListeners. Each call still
     * reaches every attached view immediately.
     */
    override fun registerDataChangeListeners() {
        val command = RegisterDataChangeListenersCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.registerDataChangeListeners()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag DeleteInterfaceAlert, the same tag as hideDeleteInterfaceAlert. The tag
     * strategy therefore receives show and hide under one tag instead of two method-named tags.
     */
    override fun showDeleteInterfaceAlert() {
        val command = ShowDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showDeleteInterfaceAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Forwards to every view even though the interface gives this method an empty default body. A
     * view that does not override it does nothing.
     */
    override fun hideDeleteInterfaceAlert() {
        val command = HideDeleteInterfaceAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideDeleteInterfaceAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleTagStrategy with the tag setDeleteInterfaceBtnVisibility.
     */
    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        val command = SetDeleteInterfaceBtnVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setDeleteInterfaceBtnVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag setStatVisibility, which is kept apart from setStat, the call that carries the
     * values.
     */
    override fun setStatVisibility(visible: Boolean) {
        val command = SetStatVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setStatVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The received and sent strings go in one command under the tag setStat, so they always replay
     * as a pair.
     */
    override fun setStat(rx: String, tx: String) {
        val command = SetStatCommand(rx, tx)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.setStat(rx, tx)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same dialog pattern as showScheduleDialog: the list and the selected value go together under
     * OneExecutionStateStrategy.
     */
    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        val command = ShowAuthAlgorithmDialogCommand(algorithmList, selected)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showAuthAlgorithmDialog(algorithmList, selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag showConnectViaDialog with OneExecutionStateStrategy. It is handled
     * independently of setConnectVia.
     */
    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        val command = ShowConnectViaDialogCommand(viaList, selected)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showConnectViaDialog(viaList, selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike setIpConfigurationType, whose command is tag based.
     */
    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        val command = ShowIpConfigurationDialogCommand(ipConfigurations, selected)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showIpConfigurationDialog(ipConfigurations, selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleTagStrategy with the tag showDataNotSavedAlert.
     */
    override fun showDataNotSavedAlert() {
        val command = ShowDataNotSavedAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showDataNotSavedAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy. While detached, onDataChanged and resetDataChangeState commands
     * stay queued and replay in the order they were called.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.onDataChanged()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If this is called after onDataChanged while detached, it replays after onDataChanged,
     * because both are appended in call order.
     */
    override fun resetDataChangeState() {
        val command = ResetDataChangeStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.resetDataChangeState()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Requested once. If no view is attached, it waits in the queue and runs on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * First of four showError overloads. Each maps to its own command class because Kotlin
     * overloads cannot share one class name. All of them pass the tag showError.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses ShowError1Command, which carries an Int resource id under the same showError tag.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(resourceId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(resourceId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowError2Command takes no arguments. OneExecutionStateStrategy does not group commands by
     * tag, so the shared tag does not merge it with the other showError overloads.
     */
    override fun showError() {
        val command = ShowError2Command()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowError3Command stores the Throwable and replays it unchanged.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two showToast overloads map to ShowToastCommand and ShowToast1Command, and both use the
     * tag showToast.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(resId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued like the resource-id overload, but holds the message string.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(msg)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showToast(msg)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, separate from showLoading.
     */
    override fun showLoadingAnyway() {
        val command = ShowLoadingAnywayCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoadingAnyway()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The title is queued only while no view is attached, then removed once applied.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showLoading and hideLoading are separate OneExecutionStateStrategy commands. While detached,
     * both stay queued and replay in the order they were called.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * When both are queued, the view receives this after any earlier showLoading, matching the
     * order of the original calls.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.hideLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Analytics events also pass through the queue. An event sent while detached is logged when
     * the next view attaches.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT) {
        val command = LogEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries an Int value alongside the event, under the same logEvent tag as the one-argument
     * overload.
     */
    override fun logEvent(event: AnalyticsHelper.EVENT, value: Int) {
        val command = LogEvent1Command(event, value)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.logEvent(event, value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A URL requested while detached is opened once, on the next attach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.openUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two copyToClipboard overloads map to CopyToClipboardCommand and CopyToClipboard1Command
     * under one tag.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(label, copiedText)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Adds a toast message id to the label and text, all in one command.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.copyToClipboard(label, copiedText, toastMessageId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Intent array is held in the command until it has been applied.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(intents)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivities(intents)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each call starts the activity once in every attached view. If no view is attached, it waits
     * for the next attach.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(intent)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (screen in mViews) {
                screen.startActivity(intent)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the tag setDns with OneExecutionStateStrategy, and holds the three DNS strings for
     * replay.
     */
    inner class SetDnsCommand(dnsOne: String, dnsTwo: String, dnsThree: String) : ViewCommand<L2TPScreen>("setDns", OneExecutionStateStrategy::class.java) {
        val dnsOne: String
        val dnsTwo: String
        val dnsThree: String
        /**
         * The queue calls apply when it replays onto an attached view. The override above calls
         * the views directly instead.
         */
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setDns(dnsOne, dnsTwo, dnsThree)
        }

        /**
         * Copies the constructor arguments into the vals so that apply can use them after the
         * original call has returned.
         */
        init {
            this.dnsOne = dnsOne
            this.dnsTwo = dnsTwo
            this.dnsThree = dnsThree
        }
    }

    /**
     * Uses the tag setActiveVisibility with OneExecutionStateStrategy, and stores the flag that
     * apply passes on.
     */
    inner class SetActiveVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setActiveVisibility", OneExecutionStateStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setActiveVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setDescriptionVisibility with OneExecutionStateStrategy.
     */
    inner class SetDescriptionVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setDescriptionVisibility", OneExecutionStateStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setDescriptionVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setActiveState with OneExecutionStateStrategy.
     */
    inner class SetActiveStateCommand(active: Boolean) : ViewCommand<L2TPScreen>("setActiveState", OneExecutionStateStrategy::class.java) {
        val active: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setActiveState(active)
        }

        init {
            this.active = active
        }
    }

    /**
     * Uses the tag setForInternetState with OneExecutionStateStrategy.
     */
    inner class SetForInternetStateCommand(enabled: Boolean) : ViewCommand<L2TPScreen>("setForInternetState", OneExecutionStateStrategy::class.java) {
        val enabled: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setForInternetState(enabled)
        }

        init {
            this.enabled = enabled
        }
    }

    /**
     * Uses the tag setConnectionName with OneExecutionStateStrategy.
     */
    inner class SetConnectionNameCommand(connectionName: String) : ViewCommand<L2TPScreen>("setConnectionName", OneExecutionStateStrategy::class.java) {
        val connectionName: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setConnectionName(connectionName)
        }

        init {
            this.connectionName = connectionName
        }
    }

    /**
     * Uses the tag setServerAddress. It keeps a field named address, as does
     * SetIpConfigurationAddressCommand, but the two tags differ.
     */
    inner class SetServerAddressCommand(address: String) : ViewCommand<L2TPScreen>("setServerAddress", OneExecutionStateStrategy::class.java) {
        val address: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setServerAddress(address)
        }

        init {
            this.address = address
        }
    }

    /**
     * Uses the tag setUsername with OneExecutionStateStrategy.
     */
    inner class SetUsernameCommand(username: String) : ViewCommand<L2TPScreen>("setUsername", OneExecutionStateStrategy::class.java) {
        val username: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setUsername(username)
        }

        init {
            this.username = username
        }
    }

    /**
     * Uses the tag setPassword with OneExecutionStateStrategy.
     */
    inner class SetPasswordCommand(password: String) : ViewCommand<L2TPScreen>("setPassword", OneExecutionStateStrategy::class.java) {
        val password: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setPassword(password)
        }

        init {
            this.password = password
        }
    }

    /**
     * Passes AddToEndSingleTagStrategy, so the queue placement for tag setAuthAlgorithm comes from
     * that class.
     */
    inner class SetAuthAlgorithmCommand(algorithm: String) : ViewCommand<L2TPScreen>("setAuthAlgorithm", AddToEndSingleTagStrategy::class.java) {
        val algorithm: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setAuthAlgorithm(algorithm)
        }

        init {
            this.algorithm = algorithm
        }
    }

    /**
     * Uses the tag setSchedule with AddToEndSingleTagStrategy.
     */
    inner class SetScheduleCommand(schedule: String) : ViewCommand<L2TPScreen>("setSchedule", AddToEndSingleTagStrategy::class.java) {
        val schedule: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setSchedule(schedule)
        }

        init {
            this.schedule = schedule
        }
    }

    /**
     * Uses the tag setConnectVia with AddToEndSingleTagStrategy.
     */
    inner class SetConnectViaCommand(via: String) : ViewCommand<L2TPScreen>("setConnectVia", AddToEndSingleTagStrategy::class.java) {
        val via: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setConnectVia(via)
        }

        init {
            this.via = via
        }
    }

    /**
     * Uses the tag setIpConfigurationType with AddToEndSingleTagStrategy.
     */
    inner class SetIpConfigurationTypeCommand(type: String) : ViewCommand<L2TPScreen>("setIpConfigurationType", AddToEndSingleTagStrategy::class.java) {
        val type: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpConfigurationType(type)
        }

        init {
            this.type = type
        }
    }

    /**
     * Uses the tag setIpConfigurationAddress with OneExecutionStateStrategy.
     */
    inner class SetIpConfigurationAddressCommand(address: String) : ViewCommand<L2TPScreen>("setIpConfigurationAddress", OneExecutionStateStrategy::class.java) {
        val address: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpConfigurationAddress(address)
        }

        init {
            this.address = address
        }
    }

    /**
     * Uses the tag setIpConfigurationRemoteAddress with OneExecutionStateStrategy.
     */
    inner class SetIpConfigurationRemoteAddressCommand(remoteAddress: String) : ViewCommand<L2TPScreen>("setIpConfigurationRemoteAddress", OneExecutionStateStrategy::class.java) {
        val remoteAddress: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpConfigurationRemoteAddress(remoteAddress)
        }

        init {
            this.remoteAddress = remoteAddress
        }
    }

    /**
     * Uses the tag setIpConfigurationAddressVisibility with AddToEndSingleTagStrategy.
     */
    inner class SetIpConfigurationAddressVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setIpConfigurationAddressVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpConfigurationAddressVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setIpConfigurationRemoteAddressVisibility with AddToEndSingleTagStrategy.
     */
    inner class SetIpConfigurationRemoteAddressVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setIpConfigurationRemoteAddressVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpConfigurationRemoteAddressVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setMtu and keeps the MTU as text.
     */
    inner class SetMtuCommand(mtu: String) : ViewCommand<L2TPScreen>("setMtu", OneExecutionStateStrategy::class.java) {
        val mtu: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setMtu(mtu)
        }

        init {
            this.mtu = mtu
        }
    }

    /**
     * Uses the tag setIpv6cpState with OneExecutionStateStrategy.
     */
    inner class SetIpv6cpStateCommand(enabled: Boolean) : ViewCommand<L2TPScreen>("setIpv6cpState", OneExecutionStateStrategy::class.java) {
        val enabled: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpv6cpState(enabled)
        }

        init {
            this.enabled = enabled
        }
    }

    /**
     * Uses the tag setIpv6cpStateVisibility with AddToEndSingleTagStrategy.
     */
    inner class SetIpv6cpStateVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setIpv6cpStateVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setIpv6cpStateVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setTcpMssSate with OneExecutionStateStrategy.
     */
    inner class SetTcpMssSateCommand(enabled: Boolean) : ViewCommand<L2TPScreen>("setTcpMssSate", OneExecutionStateStrategy::class.java) {
        val enabled: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setTcpMssSate(enabled)
        }

        init {
            this.enabled = enabled
        }
    }

    /**
     * Stores the schedule list and the selected value so that apply repeats the exact dialog call.
     */
    inner class ShowScheduleDialogCommand(schedules: List<String>, selected: Int) : ViewCommand<L2TPScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
        val schedules: List<String>
        val selected: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showScheduleDialog(schedules, selected)
        }

        init {
            this.schedules = schedules
            this.selected = selected
        }
    }

    /**
     * Stores the DeviceModel and the current schedule under the tag openScheduleEditor.
     */
    inner class OpenScheduleEditorCommand(deviceModel: DeviceModel, currentSchedule: String) : ViewCommand<L2TPScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        val deviceModel: DeviceModel
        val currentSchedule: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.openScheduleEditor(deviceModel, currentSchedule)
        }

        init {
            this.deviceModel = deviceModel
            this.currentSchedule = currentSchedule
        }
    }

    /**
     * Has no fields. Only the tag registerDataChangeListeners and the strategy distinguish it.
     */
    inner class RegisterDataChangeListenersCommand : ViewCommand<L2TPScreen>("registerDataChangeListeners", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.registerDataChangeListeners()
        }
    }

    /**
     * Uses the tag DeleteInterfaceAlert rather than the method name, matching the tag in the
     * interface annotation.
     */
    inner class ShowDeleteInterfaceAlertCommand : ViewCommand<L2TPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showDeleteInterfaceAlert()
        }
    }

    /**
     * Has the same tag and strategy as ShowDeleteInterfaceAlertCommand. Only apply differs.
     */
    inner class HideDeleteInterfaceAlertCommand : ViewCommand<L2TPScreen>("DeleteInterfaceAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.hideDeleteInterfaceAlert()
        }
    }

    /**
     * Uses the tag setDeleteInterfaceBtnVisibility with AddToEndSingleTagStrategy.
     */
    inner class SetDeleteInterfaceBtnVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setDeleteInterfaceBtnVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setDeleteInterfaceBtnVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Uses the tag setStatVisibility with AddToEndSingleTagStrategy.
     */
    inner class SetStatVisibilityCommand(visible: Boolean) : ViewCommand<L2TPScreen>("setStatVisibility", AddToEndSingleTagStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setStatVisibility(visible)
        }

        init {
            this.visible = visible
        }
    }

    /**
     * Stores received and sent together under the tag setStat.
     */
    inner class SetStatCommand(rx: String, tx: String) : ViewCommand<L2TPScreen>("setStat", AddToEndSingleTagStrategy::class.java) {
        val rx: String
        val tx: String
        override fun apply(mvpView: L2TPScreen) {
            mvpView.setStat(rx, tx)
        }

        init {
            this.rx = rx
            this.tx = tx
        }
    }

    /**
     * Uses the tag showAuthAlgorithmDialog with OneExecutionStateStrategy.
     */
    inner class ShowAuthAlgorithmDialogCommand(algorithmList: List<String>, selected: Int) : ViewCommand<L2TPScreen>("showAuthAlgorithmDialog", OneExecutionStateStrategy::class.java) {
        val algorithmList: List<String>
        val selected: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showAuthAlgorithmDialog(algorithmList, selected)
        }

        init {
            this.algorithmList = algorithmList
            this.selected = selected
        }
    }

    /**
     * Uses the tag showConnectViaDialog with OneExecutionStateStrategy.
     */
    inner class ShowConnectViaDialogCommand(viaList: List<String>, selected: Int) : ViewCommand<L2TPScreen>("showConnectViaDialog", OneExecutionStateStrategy::class.java) {
        val viaList: List<String>
        val selected: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showConnectViaDialog(viaList, selected)
        }

        init {
            this.viaList = viaList
            this.selected = selected
        }
    }

    /**
     * Uses the tag showIpConfigurationDialog with OneExecutionStateStrategy.
     */
    inner class ShowIpConfigurationDialogCommand(ipConfigurations: List<String>, selected: Int) : ViewCommand<L2TPScreen>("showIpConfigurationDialog", OneExecutionStateStrategy::class.java) {
        val ipConfigurations: List<String>
        val selected: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showIpConfigurationDialog(ipConfigurations, selected)
        }

        init {
            this.ipConfigurations = ipConfigurations
            this.selected = selected
        }
    }

    /**
     * Uses the tag showDataNotSavedAlert with AddToEndSingleTagStrategy, and has no arguments.
     */
    inner class ShowDataNotSavedAlertCommand : ViewCommand<L2TPScreen>("showDataNotSavedAlert", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showDataNotSavedAlert()
        }
    }

    /**
     * Uses the tag onDataChanged with OneExecutionStateStrategy, and has no arguments.
     */
    inner class OnDataChangedCommand : ViewCommand<L2TPScreen>("onDataChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.onDataChanged()
        }
    }

    /**
     * Uses the tag resetDataChangeState with OneExecutionStateStrategy.
     */
    inner class ResetDataChangeStateCommand : ViewCommand<L2TPScreen>("resetDataChangeState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.resetDataChangeState()
        }
    }

    /**
     * Uses the tag close with OneExecutionStateStrategy.
     */
    inner class CloseCommand : ViewCommand<L2TPScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.close()
        }
    }

    /**
     * The message field is declared nullable, and apply passes it to the view as it is.
     */
    inner class ShowErrorCommand(message: String?) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        val message: String?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showError(message)
        }

        init {
            this.message = message
        }
    }

    /**
     * Holds the Int resource id for the second showError overload.
     */
    inner class ShowError1Command(resourceId: Int) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        val resourceId: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showError(resourceId)
        }

        init {
            this.resourceId = resourceId
        }
    }

    /**
     * The showError overload with no arguments, so the command has no fields.
     */
    inner class ShowError2Command : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showError()
        }
    }

    /**
     * The Throwable field is nullable and is handed to the view unchanged.
     */
    inner class ShowError3Command(error: Throwable?) : ViewCommand<L2TPScreen>("showError", OneExecutionStateStrategy::class.java) {
        val error: Throwable?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showError(error)
        }

        init {
            this.error = error
        }
    }

    /**
     * Holds the resource id for the Int overload of showToast.
     */
    inner class ShowToastCommand(resId: Int) : ViewCommand<L2TPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val resId: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showToast(resId)
        }

        init {
            this.resId = resId
        }
    }

    /**
     * Holds the message for the String overload of showToast, typed as nullable.
     */
    inner class ShowToast1Command(msg: String?) : ViewCommand<L2TPScreen>("showToast", OneExecutionStateStrategy::class.java) {
        val msg: String?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showToast(msg)
        }

        init {
            this.msg = msg
        }
    }

    /**
     * Uses the tag showLoadingAnyway with OneExecutionStateStrategy.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<L2TPScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showLoadingAnyway()
        }
    }

    /**
     * Stores the title as a nullable string under the tag showTitle.
     */
    inner class ShowTitleCommand(title: String?) : ViewCommand<L2TPScreen>("showTitle", OneExecutionStateStrategy::class.java) {
        val title: String?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showTitle(title)
        }

        init {
            this.title = title
        }
    }

    /**
     * Uses the tag showLoading with OneExecutionStateStrategy.
     */
    inner class ShowLoadingCommand : ViewCommand<L2TPScreen>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.showLoading()
        }
    }

    /**
     * Uses the tag hideLoading, which is kept apart from showLoading.
     */
    inner class HideLoadingCommand : ViewCommand<L2TPScreen>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: L2TPScreen) {
            mvpView.hideLoading()
        }
    }

    /**
     * Holds the analytics event for the one-argument logEvent.
     */
    inner class LogEventCommand(event: AnalyticsHelper.EVENT?) : ViewCommand<L2TPScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        val event: AnalyticsHelper.EVENT?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.logEvent(event)
        }

        init {
            this.event = event
        }
    }

    /**
     * Holds the event plus the Int value for the two-argument logEvent.
     */
    inner class LogEvent1Command(event: AnalyticsHelper.EVENT?, value: Int) : ViewCommand<L2TPScreen>("logEvent", OneExecutionStateStrategy::class.java) {
        val event: AnalyticsHelper.EVENT?
        val value: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.logEvent(event, value)
        }

        init {
            this.event = event
            this.value = value
        }
    }

    /**
     * Stores the URL for replay under the tag openUrl.
     */
    inner class OpenUrlCommand(url: String?) : ViewCommand<L2TPScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        val url: String?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.openUrl(url)
        }

        init {
            this.url = url
        }
    }

    /**
     * Holds the label and the text for the two-argument copyToClipboard.
     */
    inner class CopyToClipboardCommand(label: String?, copiedText: String?) : ViewCommand<L2TPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        val label: String?
        val copiedText: String?
        override fun apply(mvpView: L2TPScreen) {
            mvpView.copyToClipboard(label, copiedText)
        }

        init {
            this.label = label
            this.copiedText = copiedText
        }
    }

    /**
     * Adds toastMessageId to the label and text for the three-argument overload.
     */
    inner class CopyToClipboard1Command(label: String?, copiedText: String?, toastMessageId: Int) : ViewCommand<L2TPScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        val label: String?
        val copiedText: String?
        val toastMessageId: Int
        override fun apply(mvpView: L2TPScreen) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId)
        }

        init {
            this.label = label
            this.copiedText = copiedText
            this.toastMessageId = toastMessageId
        }
    }

    /**
     * Holds the Intent array under the tag startActivities.
     */
    inner class StartActivitiesCommand(intents: Array<Intent>) : ViewCommand<L2TPScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        val intents: Array<Intent>
        override fun apply(mvpView: L2TPScreen) {
            mvpView.startActivities(intents)
        }

        init {
            this.intents = intents
        }
    }

    /**
     * Holds a single Intent under the tag startActivity.
     */
    inner class StartActivityCommand(intent: Intent) : ViewCommand<L2TPScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        val intent: Intent
        override fun apply(mvpView: L2TPScreen) {
            mvpView.startActivity(intent)
        }

        init {
            this.intent = intent
        }
    }
}
