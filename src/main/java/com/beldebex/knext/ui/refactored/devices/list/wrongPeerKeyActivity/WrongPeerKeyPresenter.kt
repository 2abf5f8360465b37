/*
 * Handles the two actions on the wrong-peer-key screen for the DeviceModel passed in through
 * attachView. attachView must come first, because both actions force-unwrap that model. Confirming
 * clears the device's stored session, its address and its peer key, saves the device, sends the
 * confirmation and then logs in. The screen closes on success, on a wrapped WrongAuthDataException
 * and on payload error 3000. Deleting removes the device and closes the screen. Both subscriptions
 * are registered for disposal when the presenter is destroyed.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity

import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class WrongPeerKeyPresenter(
    private val deviceManager: DeviceManager,
    private val devicesManager: DevicesManager,
    private val deviceRepository: DeviceRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<IWrongPeerKeyScreen>() {

    private var deviceModel: DeviceModel? = null

    fun attachView(view: IWrongPeerKeyScreen, deviceModel: DeviceModel?) {
        super.attachView(view)
        this.deviceModel = deviceModel
    }

    fun onConfirm() {
        viewState.showLoading()
        sessionStorage.removeStoredSession(deviceModel!!.cid)
        deviceModel!!.ipPort = null
        deviceModel!!.peerPublicKey = null
        // Keeps the instance that the repository returns, so the later steps work on the saved
        // model.
        deviceModel = deviceRepository.save(deviceModel!!, false, skipNullCheck = true)
        val disp = devicesManager.sendPeerKeyChangeConfirmed(deviceModel!!)
            .flatMap {
                // Login starts only after the confirmation succeeds, and a failure in either step
                // goes to the error branch.
                return@flatMap deviceManager.login(deviceModel)
            }
            .subscribe({
                deviceModel!!.lastAvailableDeviceStatus = null
                deviceRepository.save(deviceModel!!, false)
                viewState.hideLoading()
                viewState.close()
            }, { t ->
                LogHelper.e("sendPeerKeyChangeConfirmed error: "+t)
                t.printStackTrace()
                // The two exception types carry the payload error code in different fields, so the
                // code is read from whichever one applies.
                if (t is SessionThrowable || t is CoAPException) {
                    val errorCode = if (t is SessionThrowable) t.coapPayloadError else (t as CoAPException).payloadErrorCode
                    // 3000: the router password is empty
                    if(errorCode != null && errorCode == 3000) {
                        viewState.hideLoading()
                        viewState.showError(R.string.ndm_error_routerPasswordIsEmpty)
                        viewState.close()
                        return@subscribe
                    } else if(t.cause != null && t.cause is WrongAuthDataException) {
                        deviceModel!!.lastAvailableDeviceStatus = null
                        deviceRepository.save(deviceModel!!, false)
                        viewState.hideLoading()
                        viewState.close()
                        return@subscribe
                    }
                }
                // Any other failure goes to the shared handler and leaves the screen open.
                viewState.hideLoading()
                handleThrowable(t)
            })

        addOnDestroyDisposable(disp)
    }

    /**
     * Shows loading until the deletion finishes, closes the screen on success and passes failures
     * to the shared handler.
     */
    fun onDeleteRouter() {
        viewState.showLoading()
        val disp = devicesManager.deleteDevice(deviceModel!!)
            .subscribe({
                viewState.hideLoading()
                viewState.close()
            }, { t ->
                LogHelper.e("onDeleteRouter error: "+t)
                viewState.hideLoading()
                handleThrowable(t)
            })

        addOnDestroyDisposable(disp)
    }

}
