/*
 * Declares the calls a presenter can make on the modem connection editor view: scan-network setup,
 * country, operator and APN pickers, band lists, PLMN options, modem info fields and live
 * statistics. Every method declared here returns Unit, so data only flows from presenter to view.
 * The StateStrategyType annotations decide how each call is kept for views that attach later. By
 * default only the newest call of each method is kept and replayed, while methods marked
 * one-execution are delivered once and then dropped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IInterfaceScheduledScreen

import java.util.ArrayList

/**
 * Default for every method below that has no annotation of its own: a new call replaces the
 * earlier queued call of the same method, so a view attaching later sees only the latest value,
 * e.g. setBandsDisabled(true) then setBandsDisabled(false) replays just false.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ModemEditorScreen : IInterfaceScheduledScreen {
    /**
     * Uses the default strategy, so a view that attaches later is initialised again with the last
     * device and interface name passed.
     */
    fun initScanNetworkComponent(
        deviceModel: DeviceModel,
        ifaceName: String
    )
    fun setScanNetworkVisibleStatus(isVisible: Boolean)
    fun setScanNetworkEnabledStatus(isEnabled: Boolean)
    /**
     * Marked one-execution: the call is kept only until the attached views have received it, so
     * recreating the view does not apply the same profile, lists and positions a second time.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setModemData(
                     profile: ModemManagerProfile,
                     countryList: ArrayList<String>,
                     operatorList: ArrayList<String>,
                     countryPos: Int,
                     operatorPos: Int)
    fun setPresetApn(isPreset: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setCountryList(countryList: ArrayList<String>)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setOperatorList(operatorList: ArrayList<String>)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setOperatorInfo(operatorInfo: OperatorModel)
    /**
     * Also one-execution, so a save confirmation is not shown again when the view is recreated
     * after it was delivered.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onDataSaved()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorAt(atNumber: Int)
    /**
     * Unlike showErrorAt above, this uses the default strategy, so the error stays queued and is
     * shown again to views that attach later.
     */
    fun showErrorLogin()
    fun showErrorPassword()
    fun setBandsDisabled(isDisabled: Boolean)
    fun setBandsLoadingVisibility(isVisible: Boolean)
    fun setUmtsFddBandsList(list: ArrayList<Band>)
    fun setLteFddBandsList(list: ArrayList<Band>)
    fun setLteTddBandsList(list: ArrayList<Band>)
    fun setUmtsFddBandsListVisibility(isVisible: Boolean)
    fun setLteFddBandsListVisibility(isVisible: Boolean)
    fun setLteTddBandsListVisibility(isVisible: Boolean)
    fun setPlmnVisibility(isVisible: Boolean)
    fun setPlmnCodeVisibility(isVisible: Boolean)
    fun setPlmnChecked(isChecked: Boolean)
    fun setPlmnCode(code: String)
    fun setModemName(value: String)
    fun setFirmwareOsVer(value: String)
    fun setStatus(value: String)
    fun setModemImei(value: String)
    fun setNetworkStatus(value: String)
    fun setModemNameVisibility(isVisible: Boolean)
    fun setFirmwareOsVerVisibility(isVisible: Boolean)
    fun setStatusVisibility(isVisible: Boolean)
    fun setModemImeiVisibility(isVisible: Boolean)
    fun setNetworkStatusVisibility(isVisible: Boolean)
    fun setStatNetworkType(param: String)
    fun setStatApn(param: String)
    fun setStatImsi(param: String)
    fun setStatMaxDlUlSpeed(param: String)
    fun setStatFreqDlUl(param: String)
    fun setStatRsrp(param: String)
    fun setStatRsrq(param: String)
    fun setStatTac(param: String)
    fun setStatChWidth(param: String)
    fun setStatCellId(param: String)
    fun setStatPhysCellId(param: String)
    fun setStatDistanceToBaseStat(param: String)
    fun setStatDns(param: String)
    fun setStatAntennas(antennas: ArrayList<AntennasModel>)
    fun setApnPresetVisibility(isVisible: Boolean)
}
