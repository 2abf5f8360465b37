/*
 * Runs the cid search: it logs the search, shows loading, asks DeviceManager to connect and return
 * the device model, and then routes the outcome to the view. Failures are logged to analytics as
 * not-found or as a general error, passed to handleThrowable, and shown as device-not-found. A
 * result with isPasswordSet false shows the empty-password alert, and any other result opens the
 * login screen.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice

import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable

@InjectViewState
class FindRemoteDevicePresenter(private val manager: DeviceManager): BasePresenter<IFindRemoteDeviceScreen>() {

    private fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        viewState.openConnectDeviceScreen(deviceModel)
    }

    fun onFindClick(cidForFinding: String) {
        viewState.logEvent(AnalyticsHelper.EVENT.addKeeneticCid_search)
        // The subscription is passed to addDisposable.
        addDisposable(Observable.just(cidForFinding)
                .doOnNext { viewState.showLoading() }
                .flatMap { cid -> manager.connectToRemoteDeviceAndGetModel(cid) }
                .doOnError {
                    viewState.logEvent(AnalyticsHelper.EVENT.addKeeneticCid_error)


                    // Only CoapCodeBadRequest counts as not-found, and any other throwable logs
                    // the generic error; the user sees the same dialog in both cases.
                    if (it is CoAPException && it.code == CoAPMessageCode.CoapCodeBadRequest) {
                        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.adddevice_cid_error_notfound)

                    } else {
                        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.adddevice_error)
                    }

                    handleThrowable(it)
                    it.printStackTrace()
                    viewState.hideLoading()
                    // All handling of errors is done here, and the empty error consumer in
                    // subscribe only absorbs the error after this runs.
                    viewState.showDeviceNotFound()
                }
                .subscribe(
                        {
                            viewState.hideLoading()

                            // Only an explicit false shows the alert; a null isPasswordSet, like
                            // true, opens the login screen.
                            if (it.isPasswordSet!=null && !it.isPasswordSet!!)
                                viewState.showAlertEmptyPassword()
                            else
                                openConnectDeviceScreen(it)
                        }, {})
        )
    }
}
