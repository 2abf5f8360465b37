/*
 * Loads and saves the traffic speed limit for unknown hosts on the router device of one network,
 * and drives the settings view. On first attach it finds the router, sets the speed range from its
 * WAN speed and reads the current shaping, then pushes it to the view without saving. The user's
 * edits update the shared enabled flags and the rx/tx values, then queue a debounced write to
 * DeviceControlManager. Only the latest write in any 500 ms window is sent.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class UnregDevicesSettingsPresenter @Inject constructor(
    private val networkUid: String,
    private val deviceRepository: DeviceRepository,
    private val stringManager: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager
): NewBasePresenter<IUnregDevicesSettingsView>() {

    /**
     * Set in onFirstViewAttach, and every save call needs it, so a save before first attach would
     * throw.
     */
    private lateinit var deviceModel: DeviceModel

    private var updateSpeedLimitDisposable: Disposable? = null

    /**
     * These flags mirror the switches, and the enable methods compare against them to ignore calls
     * that change nothing.
     */
    private var isSpeedLimitEnabled = false
    private var isAsymmetricShapeEnabled = false

    /**
     * These are the last limits shown, reused when a switch is toggled so the saved request
     * carries the current values.
     */
    private var rxBps = 0L
    private var txBps = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Throws if the network has no router-type device, and a null wanSpeed gives a maximum of
        // 0.
        deviceModel = deviceRepository.getDevicesForNetwork(networkUid).firstOrNull { it.isRouterType }!!
        // This writes a companion property, so the value is shared by every instance of this
        // presenter.
        MAX_SPEED_BITS_PER_SECOND = (deviceModel.wanSpeed ?: 0) * BITS_MULTIPLIER
        viewState.setMaxAndMinSpeed(MIN_SPEED_IN_BITS_PER_SECOND, MAX_SPEED_BITS_PER_SECOND)

        addDisposable(deviceControlManager
            .getIpTrafficShapeUnknownHost(deviceModel)
            .doOnSubscribe { viewState.showLoading() }
            .doOnError {
                viewState.hideLoading()
                handleThrowable(it)
            }
            .doOnNext {
                // Loaded values use forSave = false so they are not written back. Asymmetric mode
                // is set before the limits so that onSpeedLimitChanged keeps the loaded upstream
                // rate instead of copying rx.
                viewState.hideLoading()
                enableSpeedLimit(it.rate != null, false)
                enableAsymmetricShape(it.upstreamRate != null, false)
                // A null rate means that direction is unlimited, so the bar is placed at the
                // maximum.
                onSpeedLimitChanged(it.rate ?: MAX_SPEED_BITS_PER_SECOND, it.upstreamRate ?: MAX_SPEED_BITS_PER_SECOND, false)
            }
            .subscribe({}, {}))
    }

    fun onSpeedLimitChanged(rxBps: Long, txBps: Long, forSave: Boolean = true) {
        this.rxBps = rxBps
        // In symmetric mode the upload limit follows the download limit.
        this.txBps = if (isAsymmetricShapeEnabled) txBps else this.rxBps
        viewState.showSpeedLimit(this.rxBps, this.txBps)

        if (forSave) {
            updateSpeedLimitAfterDelay(
                if (isAsymmetricShapeEnabled) deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps)
                else deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps)
            )
        }
    }

    fun enableSpeedLimit(enable: Boolean, forSave: Boolean = true) {
        // The early return also stops the switch listener from firing again when the view sets
        // isChecked to match this state.
        if (enable == isSpeedLimitEnabled)
            return

        isSpeedLimitEnabled = enable
        viewState.setTrafficLimitVisibility(isSpeedLimitEnabled)

        // Turning the limit off also hides the asymmetric block; turning it on restores it if asymmetric mode is on.
        viewState.setTrafficShapeVisibility(isSpeedLimitEnabled && isAsymmetricShapeEnabled)

        if (forSave) {
            updateSpeedLimitAfterDelay(
                if (enable) {
                    if (isAsymmetricShapeEnabled) deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps)
                    else deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps)
                } else {
                    // Turning the limit off clears shaping for unknown hosts instead of sending
                    // rates.
                    deviceControlManager.setIpTrafficShapeUnknownHostReset(deviceModel)
                }
            )
        }
    }

    fun enableAsymmetricShape(enable: Boolean, forSave: Boolean = true) {
        if (enable == isAsymmetricShapeEnabled)
            return

        isAsymmetricShapeEnabled = enable
        viewState.setTrafficShapeVisibility(isAsymmetricShapeEnabled)
        viewState.setRxText(
            stringManager.getString(
                if (enable) R.string.fragment_unreg_devices_settings_speed_limit_donwload
                else R.string.fragment_unreg_devices_settings_speed_limit_symmetric
            )
        )

        if (forSave) {
            updateSpeedLimitAfterDelay(
                if (enable) deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps)
                else deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps)
            )
        }
    }

    private fun updateSpeedLimitAfterDelay(speedLimitOperation: Completable) {
        // Disposing the previous pending write gives a debounce: while a bar is dragged, only the
        // write requested after 500 ms without changes runs.
        updateSpeedLimitDisposable?.dispose()
        updateSpeedLimitDisposable = Completable
            .complete()
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(speedLimitOperation)
            .subscribe({}, { handleThrowable(it) })
    }

    companion object {
        /**
         * These are mutable and shared, and the maximum is overwritten in onFirstViewAttach from
         * the router's WAN speed times 1000.
         */
        private var BITS_MULTIPLIER = 1000L
        private var MIN_SPEED_IN_BITS_PER_SECOND = 64L
        private var MAX_SPEED_BITS_PER_SECOND = (100 * BITS_MULTIPLIER).toLong()
    }
}
