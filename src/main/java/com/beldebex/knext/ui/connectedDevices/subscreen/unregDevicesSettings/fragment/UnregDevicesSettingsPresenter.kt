/*
 * Presenter for a screen that edits the speed limit applied to unknown hosts through the network's
 * router device. On first attach it finds the router, sets the slider range from the router's WAN
 * speed, and loads the current shape, filling in state with saving turned off. The view then calls
 * onSpeedLimitChanged, enableSpeedLimit and enableAsymmetricShape. Each updates the shared rate
 * and mode fields and the view, then queues the matching DeviceControlManager call. Every save
 * goes through updateSpeedLimitAfterDelay, so only the last change within half a second reaches
 * the device.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class UnregDevicesSettingsPresenter @Inject constructor(
        private val networkUid: String,
        private val deviceRepository: DeviceRepository,
        private val stringManager: AndroidStringManager,
        private val deviceControlManager: DeviceControlManager
) : NewBasePresenter<IUnregDevicesSettingsView>() {
    /**
     * Set in onFirstViewAttach; every public method reads it, so none of them may be called before
     * the first attach.
     */
    private lateinit var deviceModel: DeviceModel
    private var isAsymmetricShapeEnabled = false
    private var isSpeedLimitEnabled = false
    private var rxBps: Long = 0
    private var txBps: Long = 0
    private var updateSpeedLimitDisposable: Disposable? = null
    private var BITS_MULTIPLIER = 1000L
    private var MIN_SPEED_IN_BITS_PER_SECOND = 64L
    private var MAX_SPEED_BITS_PER_SECOND = 100L * BITS_MULTIPLIER

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Requires a router-type device for networkUid; if none exists, !! throws and the screen
        // cannot start.
        deviceModel = deviceRepository.getDevicesForNetwork(networkUid).firstOrNull { it.isRouterType }!!
        // A null WAN speed gives a maximum of 0; for example, wanSpeed 100 gives 100 × 1000 =
        // 100000.
        MAX_SPEED_BITS_PER_SECOND = (deviceModel.wanSpeed ?: 0) * BITS_MULTIPLIER
        viewState.setMaxAndMinSpeed(MIN_SPEED_IN_BITS_PER_SECOND, MAX_SPEED_BITS_PER_SECOND)

        addDisposable(
                deviceControlManager
                        .getIpTrafficShapeUnknownHost(deviceModel)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError {
                            viewState.hideLoading()
                            viewState.showError(it)
                        }
                        .doOnNext { shape ->
                            viewState.hideLoading()
                            // forSave is false, so loading the device's current shape does not
                            // send it straight back to the device.
                            enableSpeedLimit(shape.rate != null, false)
                            enableAsymmetricShape(shape.upstreamRate != null, false)
                            // A missing rate falls back to the maximum; for example, with no
                            // upstreamRate and a max of 100000, tx is shown as 100000.
                            onSpeedLimitChanged(shape.rate ?: MAX_SPEED_BITS_PER_SECOND,
                                    shape.upstreamRate ?: MAX_SPEED_BITS_PER_SECOND,
                                    false)
                        }
                        .subscribe({ }, { })
        )
    }

    fun onSpeedLimitChanged(rxBps: Long, txBps: Long, forSave: Boolean = true) {
        this.rxBps = rxBps
        // In symmetric mode tx mirrors rx: calling with rx 2000 and tx 5000 stores and shows 2000
        // for both.
        this.txBps = if (isAsymmetricShapeEnabled) txBps else rxBps
        viewState.showSpeedLimit(this.rxBps, this.txBps)
        if (forSave)
            updateSpeedLimitAfterDelay(if (isAsymmetricShapeEnabled) deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps) else deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps))
    }

    fun enableSpeedLimit(enable: Boolean, forSave: Boolean = true) {
        // Repeating the current state does nothing: there is no view change and no save.
        if (enable == isSpeedLimitEnabled) return
        isSpeedLimitEnabled = enable

        viewState.setTrafficLimitVisibility(isSpeedLimitEnabled)
        // Turning the limit off also hides the asymmetric section, but isAsymmetricShapeEnabled
        // keeps its value for the next time the limit is turned on.
        if (!isSpeedLimitEnabled)
            viewState.setTrafficShapeVisibility(false)

        if (forSave)
            updateSpeedLimitAfterDelay(if (enable) {
                if (isAsymmetricShapeEnabled) {
                    deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps)
                } else {
                    deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps)
                }
            } else {
                deviceControlManager.setIpTrafficShapeUnknownHostReset(deviceModel)
            })
    }

    fun enableAsymmetricShape(enable: Boolean, forSave: Boolean = true) {
        if (enable == isAsymmetricShapeEnabled) return
        isAsymmetricShapeEnabled = enable

        viewState.setTrafficShapeVisibility(isAsymmetricShapeEnabled)
        viewState.setRxText(stringManager.getString(if (enable) R.string.fragment_unreg_devices_settings_speed_limit_donwload else R.string.fragment_unreg_devices_settings_speed_limit_symmetric))

        if (forSave)
            updateSpeedLimitAfterDelay(if (enable) {
                deviceControlManager.setIpTrafficShapeUnknownHostRxTx(deviceModel, rxBps, txBps)
            } else {
                deviceControlManager.setIpTrafficShapeUnknownHostRx(deviceModel, rxBps)
            })
    }

    // Debounces speed limit updates: only the latest operation runs after the delay
    private fun updateSpeedLimitAfterDelay(speedLimitOperation: Completable) {
        // Disposing also cancels an operation that has already started after the delay; the empty
        // error handler drops failures without telling the view.
        updateSpeedLimitDisposable?.dispose()
        updateSpeedLimitDisposable =
                Completable.complete().delay(500, TimeUnit.MILLISECONDS)
                        .andThen(speedLimitOperation)
                        .subscribe({ }, { })
    }
}
