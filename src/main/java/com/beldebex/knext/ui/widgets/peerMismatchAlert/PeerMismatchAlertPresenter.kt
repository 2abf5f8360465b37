/*
 * Handles the confirm choice from PeerMismatchAlertDialog. attachView must run first and stores
 * the device and the positive callback. onPeerMismatchConfirmed then clears the device's peer
 * public key and saves the device through the repository. It keeps the model the repository
 * returns and finally runs the callback.
 */
package com.beldebex.knext.ui.widgets.peerMismatchAlert

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository

@InjectViewState
class PeerMismatchAlertPresenter(
        private val deviceRepository: DeviceRepository
) : MvpPresenter<IPeerMismatchAlert>() {

    private var deviceModel: DeviceModel? = null
    private var onPositiveCLickListener: (() -> Unit)? = null

    /**
     * Throws if attachView was given a null device or a null listener.
     */
    fun onPeerMismatchConfirmed() {
        deviceModel!!.peerPublicKey = null
        deviceModel = deviceRepository.save(deviceModel!!, true)

        onPositiveCLickListener!!.invoke()
    }

    fun attachView(view: PeerMismatchAlertDialog, deviceModel: DeviceModel?, listener: (() -> Unit)?) {
        super.attachView(view)
        LogHelper.d("attachView, isVisible: ${view.isVisible}")

        this.deviceModel = deviceModel
        this.onPositiveCLickListener = listener
    }
}
