/*
 * Drives the wrong-peer-key screen through two flows. Confirming clears the device's stored
 * session, address and peer key, saves it, sends the confirmation and then logs in, closing the
 * screen on success. Deleting removes the device and closes on success. attachView must run first,
 * because both flows read the model it sets.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity

import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class WrongPeerKeyPresenter
constructor(
        private val deviceManager: DeviceManager,
        private val devicesManager: DevicesManager,
        private val deviceRepository: DeviceRepository,
        private val sessionStorage: SessionStorage
    ) : BasePresenter<IWrongPeerKeyScreen>() {

    // Uninitialized until attachView runs; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var deviceModel: DeviceModel

    fun attachView(view: IWrongPeerKeyScreen, deviceModel: DeviceModel) {
        super.attachView(view)
        this.deviceModel = deviceModel
    }

    fun onConfirm() {
        viewState.showLoading()
        sessionStorage.removeStoredSession(deviceModel.cid)
        deviceModel.ipPort = null
        deviceModel.peerPublicKey = null

        val updatedDeviceModel = deviceRepository.save(deviceModel, true, true)
        // The field is replaced by what save returns, so the confirmation and login below work on
        // the saved instance.
        deviceModel = updatedDeviceModel!!

        // Login is subscribed only after the confirmation call emits, and a failure in either step
        // reaches the same error handler.
        addDisposable(devicesManager.sendPeerKeyChangeConfirmed(deviceModel)
                .flatMap {
                    deviceManager.login(deviceModel)
                }
                .subscribe({
                    // Once login succeeds, the last known status is cleared and the model is saved
                    // again before the screen closes.
                    this.deviceModel.lastAvailableDeviceStatus = null
                    deviceRepository.save(this.deviceModel, true, true)
                    viewState.hideLoading()
                    viewState.close()
                }, { error ->
                    LogHelper.e("sendPeerKeyChangeConfirmed error: $error")
                    error.printStackTrace()

                    val isSessionError = error is SessionThrowable

                    // Example: a SessionThrowable whose coapPayloadError is 3000 shows
                    // payload_error_3000 and closes the screen. A CoAPException with code 500, a
                    // null code or any other error type falls through to the generic error below,
                    // and the screen stays open.
                    if (isSessionError || error is CoAPException) {
                        val payloadError = if (isSessionError) {
                            (error as SessionThrowable).coapPayloadError
                        } else {
                            (error as CoAPException).payloadErrorCode
                        }

                        if (payloadError != null && payloadError == 3000) {
                            viewState.hideLoading()
                            viewState.showError(R.string.payload_error_3000)
                            viewState.close()
                            return@subscribe
                        }
                    }

                    viewState.hideLoading()
                    viewState.showError(error)
                }))

    }

    fun onDeleteRouter() {
        viewState.showLoading()
        // Unlike onConfirm, nothing is cleared or saved locally first; on failure the error is
        // shown and the screen stays open.
        addDisposable(devicesManager.deleteDevice(deviceModel)
                .subscribe({
                    viewState.hideLoading()
                    viewState.close()
                }, { error ->
                    LogHelper.e("onDeleteRouter error: $error")

                    viewState.hideLoading()
                    viewState.showError(error)
                }))
    }
}
