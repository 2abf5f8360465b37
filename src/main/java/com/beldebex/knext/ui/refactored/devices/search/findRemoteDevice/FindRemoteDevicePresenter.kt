/*
 * Looks up a remote device by its CID and sends the outcome to the screen. onFindClick logs an
 * analytics event and shows loading. It then asks DeviceManager for the device model, and on
 * success either opens the login screen or warns that no password is set. A CoAP bad request is
 * shown as device not found, and every other error goes to handleThrowable. The subscription is
 * disposed when the presenter is destroyed.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class FindRemoteDevicePresenter @Inject constructor(
    private val manager: DeviceManager
) : BasePresenter<IFindRemoteDeviceScreen>() {

    private fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        viewState.openConnectDeviceScreen(deviceModel)
    }

    fun onFindClick(cidForFinding: String) {
        viewState.logEvent(AppAnalytics.EVENT.addKeeneticCid_search)
        // just emits the CID once, so each click shows loading once and sends one request;
        // repeated clicks each start their own chain.
        Observable.just(cidForFinding)
            .doOnNext { viewState.showLoading() }
            .flatMap { manager.connectToRemoteDeviceAndGetModel(it) }
            .doOnError {
                viewState.logEvent(AppAnalytics.EVENT.addKeeneticCid_error)
                LogHelper.e("onFindClick Error then try to connect $it ${it.message}")
                viewState.hideLoading()
                // Only CoapCodeBadRequest counts as not found; other CoAP codes and all other
                // errors go to handleThrowable. The empty error consumer in subscribe only keeps
                // RxJava from raising an unhandled error.
                if (it is CoAPException && it.code == CoAPMessageCode.CoapCodeBadRequest) {
                    AppAnalytics.logEvent(AppAnalytics.EVENT.adddevice_cid_error_notfound)
                    viewState.showDeviceNotFound()
                } else {
                    AppAnalytics.logEvent(AppAnalytics.EVENT.adddevice_error)
                    handleThrowable(it)
                }
            }
            .subscribe({
                viewState.hideLoading()
                // isPasswordSet false shows the alert and does not navigate; true or null both
                // open the login screen.
                it.isPasswordSet?.let { passwordSet ->
                    if (!passwordSet) {
                        viewState.showAlertEmptyPassword()
                    } else {
                        openConnectDeviceScreen(it)
                    }
                } ?: run {
                    openConnectDeviceScreen(it)
                }
            }, {})
            .let { addOnDestroyDisposable(it) }
    }
}
