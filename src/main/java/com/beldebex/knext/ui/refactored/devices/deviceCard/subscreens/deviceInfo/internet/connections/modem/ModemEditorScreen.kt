/*
 * Declares the commands a modem connection editor presenter sends to its view: profile, country,
 * operator and band lists, SIM and network status, PLMN, TTL, ping check, APN, authentication,
 * schedule and standby settings, and picker dialogs. Under Moxy each call passes through the
 * generated view state, and its strategy decides replay. The interface-wide AddToEndSingleStrategy
 * keeps only the latest call of each such method and replays it to a re-attached view. Methods
 * marked OneExecutionStateStrategy run once and are dropped, so dialogs and navigation do not
 * reappear after recreation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.IKNFStandbyView
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for every method below that has no annotation of its own, so plain setters
 * such as setCountry or setPingCheck keep their last value when the view is recreated.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ModemEditorScreen : InterfaceStatEditorScreen, IKNFStandbyView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrder(order: String)

    fun setCountry(country: String)

    fun setOperator(operator: String)

    /**
     * This call is one-shot: the full payload of profile, lists and positions is not replayed, so
     * a recreated view gets it only if the presenter sends it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setModemData(
        profile: ModemManagerProfile,
        countryList: ArrayList<String>,
        operatorList: ArrayList<String>,
        countryPos: Int,
        operatorPos: Int,
        isIpv6Available: Boolean,
    )

    /**
     * Each dialog command runs once; the list and selected index are not kept for a recreated
     * view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountryDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOperatorDialog(list: List<String>, selected: Int)

    /**
     * Only the last call is kept and replayed, so a re-attached view sets up its listeners again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setDataChangeListeners()

    /**
     * It has no annotation of its own, so it falls under the interface default and its last call
     * is replayed.
     */
    fun onDataChanged()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setConnectionTypeSelectDialog(values: List<String>, selectedItem: Int)

    fun setSimCardStatus(status: String)

    fun setNetworkType(networkType: String)

    fun setPlmnVisibility(isVisible: Boolean)

    fun setPlmnChecked(isChecked: Boolean)

    fun setPlmnCodeVisibility(isVisible: Boolean)

    fun setPlmnCode(code: String)

    fun setSmsButtonVisibility(isVisible: Boolean)

    fun setSmsButtonEnabled(isEnabled: Boolean)

    fun setShowSignalLevelsButtonVisibility(isVisible: Boolean)

    fun setLteFddBandsListVisibility(isVisible: Boolean)

    fun setLteFddBandsList(list: ArrayList<Band>)

    fun setLteTddBandsListVisibility(isVisible: Boolean)

    fun setLteTddBandsList(list: ArrayList<Band>)

    fun setUmtsFddBandsListVisibility(isVisible: Boolean)

    fun setUmtsFddBandsList(list: ArrayList<Band>)

    fun initScanNetworkComponent(deviceModel: DeviceModel, ifaceName: String)

    fun setScanNetworkVisibleStatus(isVisible: Boolean)

    fun setScanNetworkEnabledStatus(isEnabled: Boolean)

    fun setTtlInboundVisibility(visible: Boolean)

    fun setTtl(ttl: String)

    fun setTtlOutboundVisibility(visible: Boolean)

    fun setPingCheckAddressVisibility(visible: Boolean)

    fun setPingCheckAddress(info: String)

    fun setPingCheckVisibility(visible: Boolean)

    fun setPingCheck(info: String)

    fun setPingCheckIntervalVisibility(visible: Boolean)

    fun setPingCheckInterval(info: String)

    fun setPingCheckFailsVisibility(visible: Boolean)

    fun setPingCheckFails(info: String)

    fun setPingCheckPortVisibility(visible: Boolean)

    fun setPingCheckPort(info: String)

    fun setApnEnabledVisibility(isVisible: Boolean)

    fun setAuthParamsVisibility(visible: Boolean)

    fun setAuthMethod(authMethod: String)

    fun setIgnoreDnsVisibility(isVisible: Boolean)

    fun setIgnoreDns(ignoreDns: Boolean)

    fun setSchedule(schedule: String)

    fun setBandsLoadingVisibility(isVisible: Boolean)

    fun setBandsDisabled(isDisabled: Boolean)

    fun setApnPresetVisibility(isVisible: Boolean)

    fun setPresetApn(isPreset: Boolean)

    /**
     * This call is one-shot, so a save result is not delivered again when the view is re-attached.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    /**
     * Opening the SMS screen and the other navigation commands below run once, so returning to the
     * editor does not open them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSms(deviceModel: DeviceModel, iFaceName: String)

    fun showErrorLogin()

    fun showErrorPassword()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorAt(atNumber: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckDialog(items: List<String>, indexOfElementInList: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignalLevels()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOperatorInfo(operatorInfo: OperatorModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTtlDialog(list: List<String>, selected: Int)

    /**
     * Unlike most visibility setters here, this one is one-shot and is not replayed to a recreated
     * view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSimCardStatusVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNetworkTypeDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthMethodDialog(list: List<String>, selected: Int)

    /**
     * Standby mode keeps its latest value on re-attach, while the retry timeout below is delivered
     * only once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setStandbyMode(standbyMode: StandbyMode)

    override fun setStandbyModeVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setStandbyRetryTimeout(timeoutInSeconds: String)

    override fun setStandbyRetryTimeoutVisibility(visible: Boolean)

    override fun setStandbyVisibility(visible: Boolean)

    // Re-declared only to apply a one-shot state strategy to the inherited behaviour
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setPriorityVisibility(isVisible: Boolean) {
        super.setPriorityVisibility(isVisible)
    }
}
