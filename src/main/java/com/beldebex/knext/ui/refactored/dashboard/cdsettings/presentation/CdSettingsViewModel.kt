/*
 * View model for the connected-device settings screen: it keeps the group, display and sort modes,
 * a speed limit for unregistered hosts, and a switch that auto-registers new clients. Mode choices
 * are written straight to the display settings storage and close the screen. Speed-limit values
 * are loaded from the router when the visibility stream reports the section, rebuilt into display
 * text, and saved to the router through a debounced subject. Every change goes through
 * publishChange to the reducer, and every screen action goes through publishEvent. Declaration
 * order matters: the init block assigns deviceModel before the state initializer calls
 * isDeviceSupportAutoRegisterNewClients, which reads it.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.maxSpeedLimitInMbit
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.helpers.ktExtensions.rx.plusAssign
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.model.TrafficShapeSettings
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class CdSettingsViewModel(
    networksManager: NetworksManager,
    private val connectedDeviceDisplaySettings: ConnectedDeviceDisplaySettingsStorage,
    private val multiModesManager: MultimodesManager,
    private val deviceControlManager: DeviceControlManager,
    private val stringManager: AndroidStringManager,
    deviceRepository: DeviceRepository,
    schedulers: RxSchedulers,
    reducer: CdSettingsReducer,
    modelMapper: CdSettingsStateToModelMapper
): MVIViewModel<CdSettingsAction, CdSettingsChange, CdSettingsState, CdSettingsPresentationModel>(schedulers, reducer, modelMapper) {
    companion object {
        /**
         * Factor between unit steps; rx/tx values are multiplied by it before formatting, and it
         * also sets the delimiter thresholds and the maximum speed.
         */
        private var BITS_MULTIPLIER = 1000
        /**
         * Sent to the speed dialog as the lower bound through minAvailableSpeed.
         */
        private var MIN_SPEED_IN_BITS_PER_SECOND = 64L
    }

    /**
     * Each speed-limit edit emits here; with the one-second debounce below, only the last of
     * several quick edits starts a save.
     */
    private val updateDataSubject = PublishSubject.create<Int>()

    private var network: NetworkModel? = null
    val deviceModel: DeviceModel?

    override fun provideChangesObservable(): Observable<CdSettingsChange> {
        // The auto-register status is fetched only when a router with new enough firmware exists,
        // so later non-null checks on deviceModel in that path hold.
        if (isDeviceSupportAutoRegisterNewClients()) {
            loadAutoRegisterCurrentStatus()
        }

        // Each true emission starts a fresh load of the speed-limit settings as a side effect
        // before being mapped to TrafficShapeAvailable.
        return multiModesManager
            .getUnregCdSettingsPartVisibility(network?.uid)
            .map {

                if (it) {
                    loadTrafficShapeSettings()
                }

                CdSettingsChange.TrafficShapeAvailable(it)
            }
    }

    init {
        // When there is no current network, network stays null and the null uid is passed on to
        // the repository and the visibility query.
        if(networksManager.currentNetwork == null)
            LogHelper.e("CdSettingsViewModel currentNetwork is null, currentNetworkId = ${networksManager.currentNetworkUid}, number of saved networks ${networksManager.getSavedNetworks().size}")
        else
            network = networksManager.currentNetwork!!

        // Saves the speed limit only after changes have settled
        disposables += updateDataSubject
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .subscribe {
                saveTrafficShapeSettings()
            }

        // The first router among the network's devices, or null when there is none; null turns off
        // auto-register support and makes the maximum speed fall back to a fixed value.
        deviceModel = deviceRepository
            .getDevicesForNetwork(network?.uid)
            .firstOrNull { it.isRouter }
    }

    /**
     * Starts from the persisted modes, with saveRequired false so a debounced save does nothing
     * until the user edits the limit.
     */
    override var state: CdSettingsState = CdSettingsState(
        saveRequired = false,
        groupMode = connectedDeviceDisplaySettings.groupMode,
        displayMode = connectedDeviceDisplaySettings.displayMode,
        sortMode = connectedDeviceDisplaySettings.sortMode,
        trafficShapeAvailable = true,
        trafficShapeSettings = null,
        isAutoRegisterNewClients = null,
        isAutoRegisteringAvailable = isDeviceSupportAutoRegisterNewClients()
    )

    /**
     * Returns false when no router was found.
     */
    private fun isDeviceSupportAutoRegisterNewClients(): Boolean = deviceModel?.isHigherOrEr("4.02.A.1.0") ?: false


    override fun handleAction(action: CdSettingsAction) {
        when(action) {
            CdSettingsAction.BackPress ->
                publishEvent(CdSettingsEvent.CloseScreen)
            CdSettingsAction.OnSelectGroupModeClick ->
                publishEvent(CdSettingsEvent.SelectGroupMode(state.groupMode))
            is CdSettingsAction.OnGroupModeSelected ->
                updateGroupMode(action.groupMode)
            CdSettingsAction.OnSelectDisplayModeClick ->
                publishEvent(CdSettingsEvent.SelectDisplayMode(state.displayMode))
            is CdSettingsAction.OnDisplayModeSelected ->
                updateDisplayMode(action.displayMode)
            CdSettingsAction.OnSelectSortModeClick ->
                publishEvent(CdSettingsEvent.SelectSortMode(state.sortMode))
            is CdSettingsAction.OnSortModeSelected ->
                updateSortMode(action.sortMode)
            is CdSettingsAction.OnSpeedLimitClick -> {
                // Falls back to zero speeds while the settings have not been loaded yet.
                val model = TrafficShape(
                    state.trafficShapeSettings?.tx ?: 0,
                    state.trafficShapeSettings?.rx ?: 0,
                    "",
                    "",
                    state.trafficShapeAvailable
                )

                // The minimum is narrowed to Int for the event; both bounds are 0 before loading.
                val minSpeedInBits = state.trafficShapeSettings?.minAvailableSpeed?.toInt() ?: 0
                val maxSpeedInBits = state.trafficShapeSettings?.maxAvailableSpeed ?: 0

                publishEvent(
                    CdSettingsEvent.SelectSpeedLimit(model, minSpeedInBits, maxSpeedInBits)
                )
            }
            is CdSettingsAction.OnSpeedLimitSelected -> {
                // Rebuilds the settings, marks a save as required, then pings the debounced
                // subject; saveTrafficShapeSettings checks that flag and skips the save without
                // it.
                updateTrafficShapeSettings(
                    state,
                    action.speedLimitEnabled,
                    action.asymmetricShapeEnabled,
                    action.txSpeed,
                    action.rxSpeed
                )

                publishChange(
                    CdSettingsChange.TrafficShapeSaveRequiredChanged(true)
                )

                updateDataSubject.onNext(1)
            }
            CdSettingsAction.OnSpeedLimitResetClick -> {
                // With the limit disabled, rx and tx are stored as 0 and the text becomes the
                // no-limit string, so the later save calls the reset method.
                updateTrafficShapeSettings(
                    state,
                    false
                )

                publishChange(
                    CdSettingsChange.TrafficShapeSaveRequiredChanged(true)
                )

                updateDataSubject.onNext(1)
            }
            CdSettingsAction.OnAutoRegisterNewClientsClick -> {
                // Does nothing while the status is unknown; a known status exists only after
                // loadAutoRegisterCurrentStatus, which needs a router, so deviceModel is non-null
                // here.
                state.isAutoRegisterNewClients?.let {
                    val completable = deviceControlManager
                        .saveHotspotAutoRegister(
                            deviceModel!!,
                            !it
                        )

                    // Errors go to onError.
                    completable.subscribe ({}, {
                        onError(it)
                    })

                    // The flipped value is published at once, without waiting for the router to
                    // confirm.
                    publishChange(
                        CdSettingsChange.AutoRegisterNewClientsChanged(!it)
                    )
                }
            }
        }
    }

    /**
     * Stores the choice, updates state and closes the screen; the other two mode handlers follow
     * the same three steps.
     */
    private fun updateGroupMode(groupMode: ConnectedDeviceGroupMode) {
        connectedDeviceDisplaySettings.groupMode = groupMode
        publishChange(CdSettingsChange.GroupModeChanged(groupMode))
        publishEvent(CdSettingsEvent.CloseScreen)
    }

    private fun updateDisplayMode(displayMode: ConnectedDeviceDisplayMode) {
        connectedDeviceDisplaySettings.displayMode = displayMode
        publishChange(CdSettingsChange.DisplayModeChanged(displayMode))
        publishEvent(CdSettingsEvent.CloseScreen)
    }

    private fun updateSortMode(sortMode: ConnectedDeviceSortMode) {
        connectedDeviceDisplaySettings.sortMode = sortMode
        publishChange(CdSettingsChange.SortModeChanged(sortMode))
        publishEvent(CdSettingsEvent.CloseScreen)
    }

    private fun loadTrafficShapeSettings() {

        // The rate turns the limit on, and an upstream rate makes it asymmetric. For example, rate
        // 5000 with no upstream rate gives enabled, symmetric, rx 5000 and tx 5000.
        val observable = deviceControlManager
            .getIpTrafficShapeUnknownHost(deviceModel)
            .retryOnError()
            .doOnNext {
                updateTrafficShapeSettings(
                    state,
                    it.rate != null,
                    it.upstreamRate != null,
                    it.rate ?: 0,
                    it.upstreamRate ?: (it.rate ?: 0)
                )
            }
            .doOnError {
                // Errors are reported through onError.
                onError(it)
            }
            .subscribe()

        disposables += observable
    }

    private fun loadAutoRegisterCurrentStatus() {
        // Reading disable == false means a missing disable value counts as off. The error callback
        // below is empty because doOnError already reports the error.
        val single = deviceControlManager
            .getShowHotspotAutoRegister(deviceModel!!)
            .doOnError{ onError(it) }

        disposables += single.subscribe({
            publishChange(
                CdSettingsChange.AutoRegisterNewClientsChanged(it.disable == false)
            )
        }, {})
    }

    /**
     * Takes the state to update as a parameter. Defaults give a disabled, symmetric, zero-speed
     * call, as used by the reset action.
     */
    private fun updateTrafficShapeSettings(
        state: CdSettingsState,
        speedLimitEnabled: Boolean,
        asymmetric: Boolean = false,
        rx: Long = 0,
        tx: Long = 0
    ) {
        // A symmetric limit uses rx in both directions, so rx 3000 with tx 1000 and asymmetric
        // false gives txOrRx 3000.
        val txOrRx = if (asymmetric) tx else rx

        // Values that are not whole kilo/mega units are formatted with a delimiter
        val rxUseDelimiter = ((rx > BITS_MULTIPLIER) && (rx % BITS_MULTIPLIER != 0L)) ||
                ((rx > (BITS_MULTIPLIER * BITS_MULTIPLIER)) && (rx % (BITS_MULTIPLIER * BITS_MULTIPLIER) != 0L))
        // A delimiter is used only above 1000 when the value is not a multiple of 1000, or above a
        // million when it is not a multiple of a million. So 1500 gets one, 2000 does not, and 500
        // does not because it is not above 1000.
        val txOrRxUseDelimiter = ((txOrRx > BITS_MULTIPLIER) && (txOrRx % BITS_MULTIPLIER != 0L)) ||
                ((txOrRx > (BITS_MULTIPLIER * BITS_MULTIPLIER)) && (txOrRx % (BITS_MULTIPLIER * BITS_MULTIPLIER) != 0L))

        // Values are scaled by 1000 before formatting.
        val rxValueBits = rx * BITS_MULTIPLIER
        val txOrRxValueBits = txOrRx * BITS_MULTIPLIER
        val rxStringValue =
            if (rxUseDelimiter)
                // formatSpeedInBits is used when a delimiter is needed;
                // formatSpeedInBitsWithoutDelimeter is used otherwise.
                TrafficFormatter.formatSpeedInBits(rxValueBits)
            else
                TrafficFormatter.formatSpeedInBitsWithoutDelimeter(rxValueBits)
        val txOrRxStringValue =
            if (txOrRxUseDelimiter)
                TrafficFormatter.formatSpeedInBits(txOrRxValueBits)
            else
                TrafficFormatter.formatSpeedInBitsWithoutDelimeter(txOrRxValueBits)

        // The asymmetric text takes txOrRx first and rx second, and the symmetric text shows rx
        // only.
        val speedLimitStringValue = if (speedLimitEnabled)
            when {
                asymmetric -> stringManager.getString(
                    R.string.activity_connected_device_card_speed_limit_valueRxTxAsymmetric,
                    txOrRxStringValue,
                    rxStringValue
                )
                else -> stringManager.getString(
                    R.string.activity_connected_device_card_speed_limit_valueRxTxSymmetric,
                    rxStringValue
                )
            }
        else
            stringManager.getString(R.string.activity_connected_device_card_speed_limit_noLimit)

        // Int arithmetic: the router's Mbit limit times 1000, or 1000*1000*1000 = 1,000,000,000
        // without a router, which still fits in an Int.
        val maxAvailableSpeed: Int = deviceModel?.let {
            it.maxSpeedLimitInMbit * BITS_MULTIPLIER
        } ?: (BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER)

        // Copying keeps any other fields of existing settings. The speed bounds and limit fields
        // are set to the same values either way, asymmetric needs the limit enabled, and both
        // speeds are zeroed when it is disabled.
        val updatedTrafficShapeSettings =
            (state.trafficShapeSettings?.copy(
                minAvailableSpeed = MIN_SPEED_IN_BITS_PER_SECOND,
                maxAvailableSpeed = maxAvailableSpeed,
                enabled = speedLimitEnabled,
                asymmetric = speedLimitEnabled && asymmetric,
                rx = if (speedLimitEnabled) rx else 0,
                tx = if (speedLimitEnabled) txOrRx else 0,
                speedLimitState = speedLimitStringValue
            ) ?:
            TrafficShapeSettings(
                minAvailableSpeed = MIN_SPEED_IN_BITS_PER_SECOND,
                maxAvailableSpeed = maxAvailableSpeed,
                enabled = speedLimitEnabled,
                asymmetric = speedLimitEnabled && asymmetric,
                rx = if (speedLimitEnabled) rx else 0,
                tx = if (speedLimitEnabled) txOrRx else 0,
                speedLimitState = speedLimitStringValue
            ))

        // The reducer receives the rebuilt settings; nothing is sent to the router here.
        publishChange(
            CdSettingsChange
                .TrafficShapeChanged(updatedTrafficShapeSettings)
        )

    }

    /**
     * Runs from the debounced subject and sends only when an edit marked saveRequired and settings
     * exist.
     */
    private fun saveTrafficShapeSettings() {
        val trafficShapeSetting = state.trafficShapeSettings

        if(state.saveRequired && trafficShapeSetting != null) {
            // Disabled maps to 0/0, asymmetric sends rx and tx, and symmetric sends rx both ways.
            // For example, enabled symmetric rx 2000 sends 2000/2000.
            val (rxSpeed, txSpeed) = if (!trafficShapeSetting.enabled) {
                0L to 0L
            } else if (trafficShapeSetting.asymmetric) {
                trafficShapeSetting.rx to trafficShapeSetting.tx
            } else {
                trafficShapeSetting.rx to trafficShapeSetting.rx
            }

            // Zero in both directions, from a disabled limit or zero values, calls the reset
            // method instead of setting a rate.
            val completable = if(rxSpeed == 0L && txSpeed == 0L) {
                deviceControlManager
                    .setIpTrafficShapeUnknownHostReset(deviceModel)
            } else {
                deviceControlManager
                    .setIpTrafficShapeUnknownHostRxTx(deviceModel, rxSpeed, txSpeed)
            }

            disposables += completable
                .subscribe(
                    {
                        // Clearing the flag on success makes later debounce ticks skip the save
                        // until the next edit.
                        publishChange(CdSettingsChange.TrafficShapeSaveRequiredChanged(false))
                    },
                    {
                        onError(it)
                    }
                )
        }

    }
}
