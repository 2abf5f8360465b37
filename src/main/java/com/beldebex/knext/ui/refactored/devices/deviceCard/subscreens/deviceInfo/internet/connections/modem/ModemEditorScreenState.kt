/*
 * Queues every call a presenter makes on ModemEditorScreen and forwards it, so a screen that is
 * detached or recreated still gets the calls it needs. Each overriding method wraps its arguments
 * in a matching inner command and lets that command's strategy update the shared viewCommands
 * queue. It returns early when no view is attached, and otherwise calls the same method directly
 * on each attached view before the strategy's after-step. When a view attaches later, the queue is
 * replayed to it through each command's apply. The strategy chosen for a command therefore decides
 * whether it is kept, runs once, or is dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.content.Intent
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by this generated class name.
class `ModemEditorScreen$$State` : MvpViewState<ModemEditorScreen>(), ModemEditorScreen {
    /**
     * Uses AddToEndSingleStrategy, so only the newest order stays queued and it is replayed to
     * each view that attaches later. For example, setOrder("a") then setOrder("b") leaves one
     * entry holding "b".
     */
    override fun setOrder(order: String) {
        // Captures the argument now so the command can be replayed later without the presenter
        // calling again.
        val command = SetOrderCommand(
            order
        )
        // beforeApply has to run before the attached-view check. It is where the strategy adds the
        // command to the queue or drops an older one of the same class, so a call made while no
        // view is attached is still kept.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and skips afterApply. A one-execution
        // command therefore stays queued and runs once when a view attaches.
        if (hasNotView()) {
            return
        }
        // The loop calls the view method directly rather than command.apply. views can hold more
        // than one attached view, and each gets the same call in turn.
        for (view in views) {
            view.setOrder(order)
        }
        // afterApply lets the strategy react once delivery is done. The one-execution strategy
        // removes the command here, so it is not replayed again.
        viewCommands.afterApply(command)
    }

    /**
     * The command is one-execution. If a view is attached the dialog request is delivered now and
     * then removed; if not, it waits in the queue and is shown once on the next attach. A
     * recreated screen does not reopen it.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        // list and selected are kept together in one command, so a delayed delivery still pairs
        // the index with the list it was chosen from.
        val command = ShowOrderDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its command uses OneExecutionStateStrategy. So, unlike most set-style calls here, values and
     * selectedItem are not handed again to a view that attaches after the first delivery.
     */
    override fun setConnectionTypeSelectDialog(values: List<String>, selectedItem: Int) {
        val command = SetConnectionTypeSelectDialogCommand(
            values, selectedItem
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setConnectionTypeSelectDialog(values, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest StandbyMode in the queue, and a recreated view
     * gets that value on attach.
     */
    override fun setStandbyMode(standbyMode: StandbyMode) {
        val command = SetStandbyModeCommand(
            standbyMode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyMode(standbyMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike setStandbyMode above. Once this timeout text has reached a view, it is
     * not replayed to a view that attaches afterwards.
     */
    override fun setStandbyRetryTimeout(timeoutInSeconds: String) {
        val command = SetStandbyRetryTimeoutCommand(
            timeoutInSeconds
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyRetryTimeout(timeoutInSeconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each standby visibility flag has its own command class. A new call replaces only the queued
     * entry of its own class, so the standby, mode and retry-timeout flags are restored
     * independently.
     */
    override fun setStandbyVisibility(visible: Boolean) {
        val command = SetStandbyVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice with false then true leaves only the true entry queued for replay.
     */
    override fun setStandbyModeVisibility(visible: Boolean) {
        val command = SetStandbyModeVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyModeVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the two visibility setters above, this one keeps its own latest Boolean in the queue
     * under AddToEndSingleStrategy.
     */
    override fun setStandbyRetryTimeoutVisibility(visible: Boolean) {
        val command = SetStandbyRetryTimeoutVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStandbyRetryTimeoutVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments, yet it is still queued. AddToEndSingleStrategy collapses repeated calls into
     * one entry, so a view that attaches later gets a single onDataChanged.
     */
    override fun onDataChanged() {
        val command = OnDataChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDataChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue under AddToEndSingleStrategy, so every newly attached view also receives
     * this call during replay, not just the view present now.
     */
    override fun setDataChangeListeners() {
        val command = SetDataChangeListenersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDataChangeListeners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The status text is replayed on attach, but setSimCardStatusVisibility uses a one-execution
     * command. A recreated view gets the text from the queue but not the visibility flag.
     */
    override fun setSimCardStatus(status: String) {
        val command = SetSimCardStatusCommand(
            status
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSimCardStatus(status)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. deviceModel and iFaceName are held by the command until a view receives them,
     * after which the command leaves the queue.
     */
    override fun showSms(deviceModel: DeviceModel, iFaceName: String) {
        val command = ShowSmsCommand(
            deviceModel, iFaceName
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSms(deviceModel, iFaceName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and enabled state (setSmsButtonEnabled) use separate command classes, so each
     * keeps its own last value for replay.
     */
    override fun setSmsButtonVisibility(isVisible: Boolean) {
        val command = SetSmsButtonVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSmsButtonVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy makes this setup call replay to each view that attaches later. A
     * second call with another ifaceName replaces the queued one rather than adding to it.
     */
    override fun initScanNetworkComponent(deviceModel: DeviceModel, ifaceName: String) {
        val command = InitScanNetworkComponentCommand(
            deviceModel, ifaceName
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initScanNetworkComponent(deviceModel, ifaceName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest visibility stays queued and is restored on attach, separately from the enabled
     * state below.
     */
    override fun setScanNetworkVisibleStatus(isVisible: Boolean) {
        val command = SetScanNetworkVisibleStatusCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setScanNetworkVisibleStatus(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from the visibility command above, so for example visible=true and enabled=false
     * can both be queued and replayed together.
     */
    override fun setScanNetworkEnabledStatus(isEnabled: Boolean) {
        val command = SetScanNetworkEnabledStatusCommand(
            isEnabled
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setScanNetworkEnabledStatus(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The six arguments travel in one command, so the lists and their positions can never be
     * replayed out of step. countryPos and operatorPos are passed on unchanged, with no check here
     * against the list sizes.
     */
    override fun setModemData(
        profile: ModemManagerProfile,
        countryList: ArrayList<String>,
        operatorList: ArrayList<String>,
        countryPos: Int,
        operatorPos: Int,
        isIpv6Available: Boolean
    ) {
        // The command is one-execution, so this full data load reaches one delivery only. A view
        // that attaches after that does not get it from the queue again.
        val command = SetModemDataCommand(
            profile, countryList, operatorList, countryPos, operatorPos, isIpv6Available
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setModemData(profile, countryList, operatorList, countryPos, operatorPos, isIpv6Available)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest preset flag stays queued and is replayed on attach.
     */
    override fun setPresetApn(isPreset: Boolean) {
        val command = SetPresetApnCommand(
            isPreset
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPresetApn(isPreset)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. The OperatorModel is delivered once, or held until the next attach if no view
     * is present.
     */
    override fun setOperatorInfo(operatorInfo: OperatorModel) {
        val command = SetOperatorInfoCommand(
            operatorInfo
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOperatorInfo(operatorInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so a save notification raised while detached is delivered exactly once when a
     * view attaches.
     */
    override fun onDataSaved() {
        val command = OnDataSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDataSaved()
        }
        viewCommands.afterApply(command)
    }

    /**
     * atNumber is forwarded as given. The one-execution command means the error is not shown again
     * after recreation.
     */
    override fun showErrorAt(atNumber: Int) {
        val command = ShowErrorAtCommand(
            atNumber
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorAt(atNumber)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps this error in the queue after delivery. No method in this class
     * removes it except a later call of the same kind, so each view that attaches gets the login
     * error again.
     */
    override fun showErrorLogin() {
        val command = ShowErrorLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorLogin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same replay rule as showErrorLogin, but it is a separate command class, so both errors can
     * be queued at once.
     */
    override fun showErrorPassword() {
        val command = ShowErrorPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorPassword()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest disabled flag stays queued and is restored to each view that attaches.
     */
    override fun setBandsDisabled(isDisabled: Boolean) {
        val command = SetBandsDisabledCommand(
            isDisabled
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBandsDisabled(isDisabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Separate from setBandsDisabled, so the loading indicator and the disabled state are each
     * replayed with their own last value.
     */
    override fun setBandsLoadingVisibility(isVisible: Boolean) {
        val command = SetBandsLoadingVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBandsLoadingVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same ArrayList instance it was given. Changes made to that list after
     * this call are what a later replay shows.
     */
    override fun setUmtsFddBandsList(list: ArrayList<Band>) {
        val command = SetUmtsFddBandsListCommand(
            list
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUmtsFddBandsList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each band list has its own command class, so setting the LTE FDD list leaves the queued UMTS
     * FDD and LTE TDD lists untouched.
     */
    override fun setLteFddBandsList(list: ArrayList<Band>) {
        val command = SetLteFddBandsListCommand(
            list
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLteFddBandsList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other band lists, the newest list replaces only the queued entry of this class.
     */
    override fun setLteTddBandsList(list: ArrayList<Band>) {
        val command = SetLteTddBandsListCommand(
            list
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLteTddBandsList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The visibility of each band list is queued separately from the list contents above.
     */
    override fun setUmtsFddBandsListVisibility(isVisible: Boolean) {
        val command = SetUmtsFddBandsListVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUmtsFddBandsListVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, hiding this list does not drop the queued LTE FDD list, so a recreated view
     * gets both the data and the hidden state.
     */
    override fun setLteFddBandsListVisibility(isVisible: Boolean) {
        val command = SetLteFddBandsListVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLteFddBandsListVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same per-class replacement as the other two band-list visibility setters.
     */
    override fun setLteTddBandsListVisibility(isVisible: Boolean) {
        val command = SetLteTddBandsListVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLteTddBandsListVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest PLMN visibility value is kept for replay, independent of the code field
     * visibility below.
     */
    override fun setPlmnVisibility(isVisible: Boolean) {
        val command = SetPlmnVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlmnVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate class from setPlmnVisibility, so the outer and code-field flags are restored
     * independently.
     */
    override fun setPlmnCodeVisibility(isVisible: Boolean) {
        val command = SetPlmnCodeVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlmnCodeVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The checked state stays queued, so a view that attaches later gets the latest checked value.
     */
    override fun setPlmnChecked(isChecked: Boolean) {
        val command = SetPlmnCheckedCommand(
            isChecked
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlmnChecked(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The code string is replayed as given. An empty string is forwarded like any other value.
     */
    override fun setPlmnCode(code: String) {
        val command = SetPlmnCodeCommand(
            code
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlmnCode(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Latest value kept and replayed under AddToEndSingleStrategy.
     */
    override fun setApnPresetVisibility(isVisible: Boolean) {
        val command = SetApnPresetVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setApnPresetVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The button's visibility is restored on attach, while the showSignalLevels action below runs
     * only once.
     */
    override fun setShowSignalLevelsButtonVisibility(isVisible: Boolean) {
        val command = SetShowSignalLevelsButtonVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setShowSignalLevelsButtonVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the signal levels are opened a single time and not reopened for a
     * recreated view.
     */
    override fun showSignalLevels() {
        val command = ShowSignalLevelsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSignalLevels()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The five ping-check visibility setters each have their own command class and keep their own
     * last Boolean for replay.
     */
    override fun setPingCheckVisibility(visible: Boolean) {
        val command = SetPingCheckVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replacing this flag does not touch the queued flags for the other ping-check fields.
     */
    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        val command = SetPingCheckIntervalVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckIntervalVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like its neighbours, this keeps only its newest value in the queue.
     */
    override fun setPingCheckFailsVisibility(visible: Boolean) {
        val command = SetPingCheckFailsVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckFailsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest address visibility is replayed on attach.
     */
    override fun setPingCheckAddressVisibility(visible: Boolean) {
        val command = SetPingCheckAddressVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckAddressVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest port visibility is replayed on attach.
     */
    override fun setPingCheckPortVisibility(visible: Boolean) {
        val command = SetPingCheckPortVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckPortVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog command runs once. Unlike the ping-check values below it, it is not restored
     * after recreation.
     */
    override fun showPingCheckDialog(items: List<String>, indexOfElementInList: Int) {
        val command = ShowPingCheckDialogCommand(
            items, indexOfElementInList
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPingCheckDialog(items, indexOfElementInList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The five ping-check value setters forward their text unchanged and keep the latest text per
     * field for replay.
     */
    override fun setPingCheck(info: String) {
        val command = SetPingCheckCommand(
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheck(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The interval arrives as a String and is forwarded without parsing.
     */
    override fun setPingCheckInterval(info: String) {
        val command = SetPingCheckIntervalCommand(
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckInterval(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The fails count arrives as a String and is forwarded without parsing.
     */
    override fun setPingCheckFails(info: String) {
        val command = SetPingCheckFailsCommand(
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckFails(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest address text replaces any queued one.
     */
    override fun setPingCheckAddress(info: String) {
        val command = SetPingCheckAddressCommand(
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckAddress(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The port arrives as a String and is forwarded without parsing.
     */
    override fun setPingCheckPort(info: String) {
        val command = SetPingCheckPortCommand(
            info
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPingCheckPort(info)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. list and selected are shown once, and selected is forwarded without a range
     * check.
     */
    override fun showAuthMethodDialog(list: List<String>, selected: Int) {
        val command = ShowAuthMethodDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAuthMethodDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The chosen auth method text is kept for replay, so a recreated view shows it even though the
     * dialog is not reopened.
     */
    override fun setAuthMethod(authMethod: String) {
        val command = SetAuthMethodCommand(
            authMethod
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAuthMethod(authMethod)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest visibility of the auth fields is replayed on attach.
     */
    override fun setAuthParamsVisibility(visible: Boolean) {
        val command = SetAuthParamsVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAuthParamsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A one-execution dialog request, paired with setTtl, which keeps the chosen value.
     */
    override fun showTtlDialog(list: List<String>, selected: Int) {
        val command = ShowTtlDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTtlDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The TTL arrives as a String and is replayed as the latest value.
     */
    override fun setTtl(ttl: String) {
        val command = SetTtlCommand(
            ttl
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTtl(ttl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inbound and outbound TTL visibility use separate classes, so each keeps its own flag.
     */
    override fun setTtlInboundVisibility(visible: Boolean) {
        val command = SetTtlInboundVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTtlInboundVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Restored independently of the inbound flag above.
     */
    override fun setTtlOutboundVisibility(visible: Boolean) {
        val command = SetTtlOutboundVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTtlOutboundVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The country dialog is shown once. Replay after recreation relies on setCountry instead.
     */
    override fun showCountryDialog(list: List<String>, selected: Int) {
        val command = ShowCountryDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountryDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest country text replaces any earlier queued country.
     */
    override fun setCountry(country: String) {
        val command = SetCountryCommand(
            country
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCountry(country)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. selected is forwarded as given.
     */
    override fun showOperatorDialog(list: List<String>, selected: Int) {
        val command = ShowOperatorDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOperatorDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest operator text stays queued for replay.
     */
    override fun setOperator(operator: String) {
        val command = SetOperatorCommand(
            operator
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOperator(operator)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The network-type dialog is shown once per call.
     */
    override fun showNetworkTypeDialog(list: List<String>, selected: Int) {
        val command = ShowNetworkTypeDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNetworkTypeDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The chosen network type is kept for replay.
     */
    override fun setNetworkType(networkType: String) {
        val command = SetNetworkTypeCommand(
            networkType
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNetworkType(networkType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The schedule dialog is shown once per call.
     */
    override fun showScheduleDialog(list: List<String>, selected: Int) {
        val command = ShowScheduleDialogCommand(
            list, selected
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showScheduleDialog(list, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest schedule text is replayed on attach.
     */
    override fun setSchedule(schedule: String) {
        val command = SetScheduleCommand(
            schedule
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSchedule(schedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so this flag is delivered once and not restored to a view that attaches
     * later.
     */
    override fun setSimCardStatusVisibility(isVisible: Boolean) {
        val command = SetSimCardStatusVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSimCardStatusVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The enabled flag stays queued, separate from setSmsButtonVisibility.
     */
    override fun setSmsButtonEnabled(isEnabled: Boolean) {
        val command = SetSmsButtonEnabledCommand(
            isEnabled
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSmsButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation-like call with one-execution. A request made while detached opens the editor once
     * when a view attaches, and not again.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        val command = OpenScheduleEditorCommand(
            deviceModel, currentSchedule
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The newest APN visibility value is kept for replay.
     */
    override fun setApnEnabledVisibility(isVisible: Boolean) {
        val command = SetApnEnabledVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setApnEnabledVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the ignore-DNS control is queued separately from its value below.
     */
    override fun setIgnoreDnsVisibility(isVisible: Boolean) {
        val command = SetIgnoreDnsVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIgnoreDnsVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The checked value is replayed independently of its visibility.
     */
    override fun setIgnoreDns(ignoreDns: Boolean) {
        val command = SetIgnoreDnsCommand(
            ignoreDns
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setIgnoreDns(ignoreDns)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given, and the latest list is replayed to new
     * views.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        val command = SetStatCommand(
            statList
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStat(statList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so unlike most visibility setters here this flag is not restored after
     * recreation.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        val command = SetPriorityVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPriorityVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution. If close is called while no view is attached, the next view to attach
     * receives close once right away.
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
     * There are four showError overloads, each with its own one-execution command class. Several
     * errors raised while detached are therefore all delivered in call order on the next attach.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(
            message
        )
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
     * resourceId is forwarded unchanged to the overload taking an Int.
     */
    override fun showError(resourceId: Int) {
        val command = ShowError1Command(
            resourceId
        )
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
     * The no-argument overload gets its own command class, so it is queued apart from the other
     * showError calls.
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
     * The Throwable is held by the command until delivered, then dropped from the queue.
     */
    override fun showError(error: Throwable) {
        val command = ShowError3Command(
            error
        )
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
     * The two showToast overloads use separate one-execution commands, so each toast shows once.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(
            resId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message text is forwarded as given.
     */
    override fun showToast(msg: String) {
        val command = ShowToast1Command(
            msg
        )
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
     * One-execution, so the snack bar is not shown again after recreation.
     */
    override fun showSnackBar(msg: String) {
        val command = ShowSnackBarCommand(
            msg
        )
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
     * One-execution, unlike showLoading, so this loading call is not replayed after its first
     * delivery.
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
     * The newest title stays queued and is replayed to each view that attaches.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(
            title
        )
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
     * showLoading and hideLoading are separate AddToEndSingleStrategy classes, and each new call
     * moves its class to the queue's end. For example, show, hide, show leaves the queue as hide
     * then show, so replay ends with loading shown.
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
     * After show then hide, the queue order is show then hide, so a recreated view ends with
     * loading hidden.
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
     * SkipStrategy stores nothing, so an event logged while no view is attached is lost rather
     * than sent later.
     */
    override fun logEvent(event: AppAnalytics.EVENT) {
        val command = LogEventCommand(
            event
        )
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
     * Same skip rule as the single-argument logEvent. The Int value is forwarded unchanged.
     */
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        val command = LogEvent1Command(
            event, value
        )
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
     * One-execution, so the info dialog is shown once and not reopened on recreation.
     */
    override fun showInfoDialog(title: String, info: String) {
        val command = ShowInfoDialogCommand(
            title, info
        )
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
     * The URL text is forwarded unchanged and opened once per call.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(
            url
        )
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
     * Both copyToClipboard overloads are one-execution, so a copy requested while detached happens
     * once on attach.
     */
    override fun copyToClipboard(label: String, copiedText: String) {
        val command = CopyToClipboardCommand(
            label, copiedText
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.copyToClipboard(label, copiedText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The overload that also takes toastMessageId has its own command class, so the two overloads
     * are queued independently.
     */
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        val command = CopyToClipboard1Command(
            label, copiedText, toastMessageId
        )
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
     * The intents array reference is kept until delivery, and the activities are started once.
     */
    override fun startActivities(intents: Array<Intent>) {
        val command = StartActivitiesCommand(
            intents
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startActivities(intents)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so an activity start requested while detached happens once on the next
     * attach, not on every recreation.
     */
    override fun startActivity(intent: Intent) {
        val command = StartActivityCommand(
            intent
        )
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
     * The latest colour resource stays queued and is reapplied to each view that attaches.
     */
    override fun setStatusBarColor(resId: Int) {
        val command = SetStatusBarColorCommand(
            resId
        )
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
     * Every inner command passes a tag string and a strategy class to ViewCommand. apply is what
     * queue replay calls on a newly attached view.
     */
    inner class SetOrderCommand(val order: String) :
        ViewCommand<ModemEditorScreen>("setOrder", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setOrder(order)
            }
        }

    /**
     * OneExecutionStateStrategy removes this command after it is applied, whether that happens
     * live or during replay.
     */
    inner class ShowOrderDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showOrderDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showOrderDialog(list, selected)
            }
        }

    /**
     * The tag matches the method name. The one-execution strategy is what stops these values from
     * being restored on recreation.
     */
    inner class SetConnectionTypeSelectDialogCommand(
        val values: List<String>,
        val selectedItem: Int
    ) : ViewCommand<ModemEditorScreen>(
        "setConnectionTypeSelectDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ModemEditorScreen) {
            view.setConnectionTypeSelectDialog(values, selectedItem)
        }
    }

    /**
     * AddToEndSingleStrategy matches earlier commands by class, so only one SetStandbyModeCommand
     * is ever queued.
     */
    inner class SetStandbyModeCommand(val standbyMode: StandbyMode) :
        ViewCommand<ModemEditorScreen>("setStandbyMode", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStandbyMode(standbyMode)
            }
        }

    /**
     * Being one-execution, this is the standby setter that a recreated view does not get back from
     * the queue.
     */
    inner class SetStandbyRetryTimeoutCommand(val timeoutInSeconds: String) :
        ViewCommand<ModemEditorScreen>(
            "setStandbyRetryTimeout",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ModemEditorScreen) {
            view.setStandbyRetryTimeout(timeoutInSeconds)
        }
    }

    inner class SetStandbyVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setStandbyVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStandbyVisibility(visible)
            }
        }

    inner class SetStandbyModeVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setStandbyModeVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStandbyModeVisibility(visible)
            }
        }

    inner class SetStandbyRetryTimeoutVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setStandbyRetryTimeoutVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStandbyRetryTimeoutVisibility(visible)
            }
        }

    /**
     * Has no fields, and apply only forwards the call. Its single queued copy is replayed on each
     * attach.
     */
    inner class OnDataChangedCommand :
        ViewCommand<ModemEditorScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.onDataChanged()
            }
        }

    /**
     * Stays queued after delivery, so apply runs again for every view that attaches later.
     */
    inner class SetDataChangeListenersCommand :
        ViewCommand<ModemEditorScreen>(
            "setDataChangeListeners",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ModemEditorScreen) {
            view.setDataChangeListeners()
        }
    }

    inner class SetSimCardStatusCommand(val status: String) :
        ViewCommand<ModemEditorScreen>("setSimCardStatus", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setSimCardStatus(status)
            }
        }

    /**
     * Holds deviceModel and iFaceName until apply has run once.
     */
    inner class ShowSmsCommand(val deviceModel: DeviceModel, val iFaceName: String) :
        ViewCommand<ModemEditorScreen>("showSms", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showSms(deviceModel, iFaceName)
            }
        }

    inner class SetSmsButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setSmsButtonVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setSmsButtonVisibility((isVisible))
            }
        }

    /**
     * The queued copy keeps deviceModel and ifaceName, so a recreated view is set up with the same
     * values.
     */
    inner class InitScanNetworkComponentCommand(val deviceModel: DeviceModel, val ifaceName: String) :
        ViewCommand<ModemEditorScreen>("initScanNetworkComponent", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.initScanNetworkComponent(deviceModel, ifaceName)
            }
        }

    inner class SetScanNetworkVisibleStatusCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setScanNetworkVisibleStatus", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setScanNetworkVisibleStatus((isVisible))
            }
        }

    inner class SetScanNetworkEnabledStatusCommand(val isEnabled: Boolean) :
        ViewCommand<ModemEditorScreen>("setScanNetworkEnabledStatus", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setScanNetworkEnabledStatus((isEnabled))
            }
        }

    /**
     * The fields mirror setModemData's parameters in the same order, and apply forwards them
     * unchanged.
     */
    inner class SetModemDataCommand(
        val profile: ModemManagerProfile,
        val countryList: ArrayList<String>,
        val operatorList: ArrayList<String>,
        val countryPos: Int,
        val operatorPos: Int,
        val isIpv6Available: Boolean
    ) : ViewCommand<ModemEditorScreen>(
        "setModemData",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ModemEditorScreen) {
            view.setModemData(profile, countryList, operatorList, countryPos, operatorPos, isIpv6Available)
        }
    }

    inner class SetPresetApnCommand(val isPreset: Boolean) :
        ViewCommand<ModemEditorScreen>("setPresetApn", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPresetApn(isPreset)
            }
        }

    inner class SetOperatorInfoCommand(val operatorInfo: OperatorModel) :
        ViewCommand<ModemEditorScreen>("setOperatorInfo", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setOperatorInfo(operatorInfo)
            }
        }

    /**
     * Removed from the queue once applied, so the saved notification never repeats.
     */
    inner class OnDataSavedCommand :
        ViewCommand<ModemEditorScreen>("onDataSaved", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.onDataSaved()
            }
        }

    inner class ShowErrorAtCommand(val atNumber: Int) :
        ViewCommand<ModemEditorScreen>("showErrorAt", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showErrorAt(atNumber)
            }
        }

    /**
     * Stays queued after delivery, so apply shows the login error again on each later attach.
     */
    inner class ShowErrorLoginCommand :
        ViewCommand<ModemEditorScreen>("showErrorLogin", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showErrorLogin()
            }
        }

    /**
     * Like the login error command, this stays in the queue after delivery.
     */
    inner class ShowErrorPasswordCommand :
        ViewCommand<ModemEditorScreen>("showErrorPassword", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showErrorPassword()
            }
        }

    inner class SetBandsDisabledCommand(val isDisabled: Boolean) :
        ViewCommand<ModemEditorScreen>("setBandsDisabled", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setBandsDisabled(isDisabled)
            }
        }

    inner class SetBandsLoadingVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setBandsLoadingVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setBandsLoadingVisibility(isVisible)
            }
        }

    /**
     * list is the caller's ArrayList itself, so replay reflects its contents at replay time.
     */
    inner class SetUmtsFddBandsListCommand(val list: ArrayList<Band>) :
        ViewCommand<ModemEditorScreen>("setUmtsFddBandsList", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setUmtsFddBandsList(list)
            }
        }

    inner class SetLteFddBandsListCommand(val list: ArrayList<Band>) :
        ViewCommand<ModemEditorScreen>("setLteFddBandsList", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setLteFddBandsList(list)
            }
        }

    inner class SetLteTddBandsListCommand(val list: ArrayList<Band>) :
        ViewCommand<ModemEditorScreen>("setLteTddBandsList", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setLteTddBandsList(list)
            }
        }

    inner class SetUmtsFddBandsListVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setUmtsFddBandsListVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setUmtsFddBandsListVisibility(isVisible)
            }
        }

    inner class SetLteFddBandsListVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setLteFddBandsListVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setLteFddBandsListVisibility(isVisible)
            }
        }

    inner class SetLteTddBandsListVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setLteTddBandsListVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setLteTddBandsListVisibility(isVisible)
            }
        }

    /**
     * A separate class per PLMN flag keeps their replayed values independent.
     */
    inner class SetPlmnVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPlmnVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPlmnVisibility(isVisible)
            }
        }

    inner class SetPlmnCodeVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPlmnCodeVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPlmnCodeVisibility(isVisible)
            }
        }

    inner class SetPlmnCheckedCommand(val isChecked: Boolean) :
        ViewCommand<ModemEditorScreen>("setPlmnChecked", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPlmnChecked(isChecked)
            }
        }

    inner class SetPlmnCodeCommand(val code: String) :
        ViewCommand<ModemEditorScreen>("setPlmnCode", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPlmnCode(code)
            }
        }

    inner class SetApnPresetVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setApnPresetVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setApnPresetVisibility(isVisible)
            }
        }

    inner class SetShowSignalLevelsButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setShowSignalLevelsButtonVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setShowSignalLevelsButtonVisibility(isVisible)
            }
        }

    /**
     * Removed after one delivery, so signal levels are not reopened on recreation.
     */
    inner class ShowSignalLevelsCommand :
        ViewCommand<ModemEditorScreen>("showSignalLevels", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showSignalLevels()
            }
        }

    inner class SetPingCheckVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPingCheckVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckVisibility(visible)
            }
        }

    inner class SetPingCheckIntervalVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPingCheckIntervalVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckIntervalVisibility(visible)
            }
        }

    inner class SetPingCheckFailsVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPingCheckFailsVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckFailsVisibility(visible)
            }
        }

    inner class SetPingCheckAddressVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPingCheckAddressVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckAddressVisibility(visible)
            }
        }

    inner class SetPingCheckPortVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPingCheckPortVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckPortVisibility(visible)
            }
        }

    /**
     * One-execution. items is a List of strings and indexOfElementInList is passed through
     * unchanged with it.
     */
    inner class ShowPingCheckDialogCommand(val items: List<String>, val indexOfElementInList: Int) :
        ViewCommand<ModemEditorScreen>("showPingCheckDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showPingCheckDialog(items, indexOfElementInList)
            }
        }

    /**
     * The text field is called info in each ping-check value command and is passed through
     * unchanged.
     */
    inner class SetPingCheckCommand(val info: String) :
        ViewCommand<ModemEditorScreen>("setPingCheck", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheck(info)
            }
        }

    inner class SetPingCheckIntervalCommand(val info: String) :
        ViewCommand<ModemEditorScreen>("setPingCheckInterval", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckInterval(info)
            }
        }

    inner class SetPingCheckFailsCommand(val info: String) :
        ViewCommand<ModemEditorScreen>("setPingCheckFails", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckFails(info)
            }
        }

    inner class SetPingCheckAddressCommand(val info: String) :
        ViewCommand<ModemEditorScreen>("setPingCheckAddress", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckAddress(info)
            }
        }

    inner class SetPingCheckPortCommand(val info: String) :
        ViewCommand<ModemEditorScreen>("setPingCheckPort", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPingCheckPort(info)
            }
        }

    inner class ShowAuthMethodDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showAuthMethodDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showAuthMethodDialog(list, selected)
            }
        }

    /**
     * Stays queued, so apply restores the chosen auth method on each attach.
     */
    inner class SetAuthMethodCommand(val authMethod: String) :
        ViewCommand<ModemEditorScreen>("setAuthMethod", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setAuthMethod(authMethod)
            }
        }

    inner class SetAuthParamsVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setAuthParamsVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setAuthParamsVisibility(visible)
            }
        }

    inner class ShowTtlDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showTtlDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showTtlDialog(list, selected)
            }
        }

    /**
     * Stays queued under AddToEndSingleStrategy, so the TTL value outlives the one-execution
     * dialog that chose it.
     */
    inner class SetTtlCommand(val ttl: String) :
        ViewCommand<ModemEditorScreen>("setTtl", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setTtl(ttl)
            }
        }

    inner class SetTtlInboundVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setTtlInboundVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setTtlInboundVisibility(visible)
            }
        }

    inner class SetTtlOutboundVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setTtlOutboundVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setTtlOutboundVisibility(visible)
            }
        }

    inner class ShowCountryDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showCountryDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showCountryDialog(list, selected)
            }
        }

    inner class SetCountryCommand(val country: String) :
        ViewCommand<ModemEditorScreen>("setCountry", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setCountry(country)
            }
        }

    inner class ShowOperatorDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showOperatorDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showOperatorDialog(list, selected)
            }
        }

    inner class SetOperatorCommand(val operator: String) :
        ViewCommand<ModemEditorScreen>("setOperator", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setOperator(operator)
            }
        }

    inner class ShowNetworkTypeDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showNetworkTypeDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showNetworkTypeDialog(list, selected)
            }
        }

    inner class SetNetworkTypeCommand(val networkType: String) :
        ViewCommand<ModemEditorScreen>("setNetworkType", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setNetworkType(networkType)
            }
        }

    inner class ShowScheduleDialogCommand(val list: List<String>, val selected: Int) :
        ViewCommand<ModemEditorScreen>("showScheduleDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showScheduleDialog(list, selected)
            }
        }

    inner class SetScheduleCommand(val schedule: String) :
        ViewCommand<ModemEditorScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setSchedule(schedule)
            }
        }

    /**
     * One-execution, unlike SetSimCardStatusCommand, so apply runs once at most.
     */
    inner class SetSimCardStatusVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>("setSimCardStatusVisibility", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setSimCardStatusVisibility(isVisible)
            }
        }

    inner class SetSmsButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<ModemEditorScreen>("setSmsButtonEnabled", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setSmsButtonEnabled(isEnabled)
            }
        }

    /**
     * Removed after apply, so the schedule editor opens once per request.
     */
    inner class OpenScheduleEditorCommand(
        val deviceModel: DeviceModel,
        val currentSchedule: String
    ) :
        ViewCommand<ModemEditorScreen>("openScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ModemEditorScreen) {
            view.openScheduleEditor(deviceModel, currentSchedule)
        }
    }

    inner class SetApnEnabledVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>(
            "setApnEnabledVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ModemEditorScreen) {
            view.setApnEnabledVisibility(isVisible)
        }
    }

    inner class SetIgnoreDnsVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ModemEditorScreen>(
            "setIgnoreDnsVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ModemEditorScreen) {
            view.setIgnoreDnsVisibility(isVisible)
        }
    }

    inner class SetIgnoreDnsCommand(val ignoreDns: Boolean) :
        ViewCommand<ModemEditorScreen>("setIgnoreDns", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setIgnoreDns(ignoreDns)
            }
        }

    /**
     * statList is kept by reference and replayed as the latest stats list.
     */
    inner class SetStatCommand(val statList: List<ConnectionParameter>) :
        ViewCommand<ModemEditorScreen>("setStat", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStat(statList)
            }
        }

    /**
     * One-execution, so apply runs once and the flag is not restored later.
     */
    inner class SetPriorityVisibilityCommand(val visible: Boolean) :
        ViewCommand<ModemEditorScreen>("setPriorityVisibility", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setPriorityVisibility(visible)
            }
        }
    /**
     * Removed after apply, so a later attach does not close the screen again.
     */
    inner class CloseCommand : ViewCommand<ModemEditorScreen>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ModemEditorScreen) {
            view.close()
        }
    }

    /**
     * The four showError command classes share the tag "showError". With a one-execution strategy,
     * each instance still stays its own queue entry.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showError(message)
            }
        }

    /**
     * Carries only the resource id, which apply forwards to the Int overload.
     */
    inner class ShowError1Command(val resourceId: Int) :
        ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showError(resourceId)
            }
        }

    /**
     * Has no fields. apply calls the no-argument showError overload.
     */
    inner class ShowError2Command :
        ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showError()
            }
        }

    /**
     * Keeps the Throwable until apply runs once.
     */
    inner class ShowError3Command(val error: Throwable) :
        ViewCommand<ModemEditorScreen>("showError", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showError(error)
            }
        }

    /**
     * The Int and String toast commands share the tag "showToast" but are separate classes.
     */
    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<ModemEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showToast(resId)
            }
        }

    inner class ShowToast1Command(val msg: String) :
        ViewCommand<ModemEditorScreen>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showToast(msg)
            }
        }

    inner class ShowSnackBarCommand(val msg: String) :
        ViewCommand<ModemEditorScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showSnackBar(msg)
            }
        }

    /**
     * One-execution, in contrast to ShowLoadingCommand below, which stays queued.
     */
    inner class ShowLoadingAnywayCommand :
        ViewCommand<ModemEditorScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showLoadingAnyway()
            }
        }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<ModemEditorScreen>("showTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showTitle(title)
            }
        }

    /**
     * Stays queued under AddToEndSingleStrategy, so its order relative to HideLoadingCommand
     * decides the loading state after replay.
     */
    inner class ShowLoadingCommand :
        ViewCommand<ModemEditorScreen>("showLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showLoading()
            }
        }

    /**
     * Pairs with ShowLoadingCommand. Whichever of the two was called last sits at the queue's end
     * and wins on replay.
     */
    inner class HideLoadingCommand :
        ViewCommand<ModemEditorScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.hideLoading()
            }
        }

    /**
     * With SkipStrategy this command is never added to the queue, so apply is not reached through
     * replay.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) :
        ViewCommand<ModemEditorScreen>("logEvent", SkipStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.logEvent(event)
            }
        }

    /**
     * Also under SkipStrategy, so the event and value are delivered only to views attached at call
     * time.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) :
        ViewCommand<ModemEditorScreen>("logEvent", SkipStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.logEvent(event, value)
            }
        }

    inner class ShowInfoDialogCommand(val title: String, val info: String) :
        ViewCommand<ModemEditorScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.showInfoDialog(title, info)
            }
        }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ModemEditorScreen>("openUrl", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.openUrl(url)
            }
        }

    inner class CopyToClipboardCommand(val label: String, val copiedText: String) :
        ViewCommand<ModemEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.copyToClipboard(label, copiedText)
            }
        }

    /**
     * The extra toastMessageId field separates this class from CopyToClipboardCommand, and apply
     * forwards all three values.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) :
        ViewCommand<ModemEditorScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.copyToClipboard(label, copiedText, toastMessageId)
            }
        }

    /**
     * Keeps the intents array until apply runs once.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) :
        ViewCommand<ModemEditorScreen>("startActivities", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.startActivities(intents)
            }
        }

    inner class StartActivityCommand(val intent: Intent) :
        ViewCommand<ModemEditorScreen>("startActivity", OneExecutionStateStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.startActivity(intent)
            }
        }

    /**
     * Stays queued, so apply reapplies the colour resource on every later attach.
     */
    inner class SetStatusBarColorCommand(val resId: Int) :
        ViewCommand<ModemEditorScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ModemEditorScreen) {
                view.setStatusBarColor(resId)
            }
        }
}
