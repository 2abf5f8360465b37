/*
 * Declares the Moxy view contract for the connected-device card: setters for the header, name, IP
 * and MAC, traffic statistics, speed and priority limits, Wi-Fi restrictions, schedules and
 * Internet access, plus commands that open dialogs, pickers and other screens. The interface-level
 * AddToEndSingleStrategy keeps the latest call of each command in the view state and replays it
 * when a view attaches, so visibility and text setters are restored after the view is recreated.
 * Methods tagged OneExecutionStateStrategy are delivered once and then dropped, so dialogs and
 * navigation do not reopen on a later attach.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.designItems.KNCdInternetButtonLikeView
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WirelessAccessControl

import java.io.File

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This applies to each method without its own annotation; a new call of a command removes its
 * earlier queued call before being appended.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ConnectedDeviceCardScreen : IScreen {
    /**
     * The scroll commands use the default strategy, so the most recent scroll is repeated when a
     * view reattaches.
     */
    fun scrollAtRegistrationButton()
    fun scrollAtStatisticView()
    fun scrollAtTrackView()
    fun setAdvancedDividerVisibility(visibility: Boolean)
    fun setCDIconCircleDrawable(id: Int)
    fun setCDIp(ip: String)
    fun setCDMac(mac: String)
    fun setCDNameClickable(clickable: Boolean)
    fun setCDName(name: String)
    fun setInternetDividerVisibility(visibility: Boolean)
    fun setInternetSafetyProfileAvailabilityError(text: String)
    fun setInternetSafetyProfileName(name: String)
    fun setInternetSafetyVisibility(visibility: Boolean)
    fun setIpFixedVisibility(visibility: Boolean)
    fun setMoveToStatisticIconVisibility(visibility: Boolean)
    /**
     * The animated setters are separate commands from the plain ones, so each keeps its own last
     * call and both may be replayed, in the order of those last calls.
     */
    fun setMoveToStatisticIconVisibilityWithScaleAnimation(visibility: Boolean)
    fun setMoveToTrackIconVisibility(visibility: Boolean)
    fun setMoveToTrackIconVisibilityWithScaleAnimation(visibility: Boolean)
    fun updateIconInDetailsDialog(iconModel: IconModel, isAutoIcon: Boolean)
    fun setNewDeviceIconStatusColor(color: Int)
    fun setParametersDividerVisibility(visibility: Boolean)
    fun setRandomMacWarningVisibility(visibility: Boolean)
    fun setEditable(enabled: Boolean)
    fun setRegisterDeviceButtonVisibility(visibility: Boolean)
    fun setRegisteredDeviceFeaturesVisibility(visibility: Boolean)
    fun setRestrictionsDividerVisibility(visibility: Boolean)
    fun setSpeedLimit(value: String)
    fun setSpeedLimitVisibility(visibility: Boolean)

    /**
     * setTracked is not kept in the view state, so a view that attaches later does not receive
     * this value from it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setTracked(isTracked: Boolean)

    fun setTrackedVisibility(visibility: Boolean)
    fun setTrafficVisibility(visibility: Boolean)
    fun setTrafficPriority(value: String)
    fun setTrafficPriorityVisibility(visibility: Boolean)
    fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period)
    fun setUnregisterDeviceButtonVisibility(visibility: Boolean)
    fun setVendor(vendor: String)
    fun setWifiBandsVisibility(visibility: Boolean)
    fun setWifiZoneRestrictionsVisibility(visibility: Boolean)
    fun setWirelessAccessListVisibility(visibility: Boolean)
    fun setWolIconVisibility(visibility: Boolean)
    fun setWolIconVisibilityWithScaleAnimation(visibility: Boolean)
    fun showAccessPolicy(value: String)
    fun showAccessPolicyVisibility(visibility: Boolean)

    /**
     * If no view is attached, the command waits for the next attach, runs once and is dropped.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showClientDetailsDialog(currentName: String, iconModel: IconModel, isAutoIcon: Boolean)
    fun showDeviceIcon(iconUrl: String, contentDescription: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showIconListScreen(oldIcon: String, mac: String, onIconSelect: (IconModel) -> Unit, iconViewModel: IconModel, isAutoIcon: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel, position: Int)
    fun showParameters(parameters: List<Parameter>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPolicyChooseDialog(policies: List<String>, current: Int)

    /**
     * currentSchedule may be null, so the editor must handle having no current schedule.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showScheduleEditor(currentSchedule: String?)
    fun showScheduleUnavailable()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSchedulesList(schedules: List<Schedule>, currentSchedule: String?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectContentFilterDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSetIpDialog(isFix: Boolean, ip: String, networkData: ArrayList<OneInterfaceNetworkPart>, knownHostInfoList: ArrayList<KnownHostInfo>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSpeedLimitDialog(trafficShape: TrafficShape, schedule: List<Schedule>, minSpeed: Int, maxSpeed: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTrafficPrioritySelector(listItems: List<String>, current: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWAClDialog(items: List<WirelessAccessControl>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWifiBandDialog(bands: List<WifiBandRestriction>, isVht40Enabled: Boolean?)
    fun showWifiBandRestrictions(isWifiBandRestrictionsNotSet: Boolean)
    /**
     * Unlike showWifiNodeRestrictionsDialog, this setter accepts a null list, while the dialog
     * always receives a non-null one.
     */
    fun showWifiNodeRestrictions(data: List<WifiNodeRestrictions>?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWifiNodeRestrictionsDialog(data: List<WifiNodeRestrictions>)
    fun setHeaderBg(bg: Int, contentScrimColor: Int)
    fun setHeaderIconsTintStateList(stateList: Int)
    fun setHeaderMacAndIpTintStateList(stateList: Int)
    fun setHeaderNameColorStateList(stateList: Int)
    /**
     * Each reset and setInternetAccessAvailabilitySelected are separate commands, so every one
     * keeps its own latest call and all may be replayed on reattach.
     */
    fun setInternetAccessAvailabilityOffReset()
    fun setInternetAccessAvailabilityOnReset()
    fun setInternetAccessAvailabilityScheduleReset()
    fun setInternetAccessAvailabilitySelected(style: KNCdInternetButtonLikeView.Style)
    fun setInternetAccessAvailabilityVisibility(visibility: Boolean)
    fun setIpFixedStatus(value: String)
    fun setFamilyProfileVisibility(visibility: Boolean)
    fun setFamilyProfileName(profileName: String, profileAvatar: File)

    /**
     * Opening the family profile runs once, so a view that reattaches does not start it again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startFamilyProfile(profile: FamilyProfile)
    fun setSchedule(value: String)
    fun setScheduleVisibility(visibility: Boolean)

}
