/*
 * Drives the screen that gives a password to a device whose password is empty, then adds that
 * device to the user's account. onConfirm accepts the EULA and sets the password, then
 * loadInternetStatus reads the device model and its internet status. Depending on the result, it
 * shows an alert or calls startAddFoundDevice, which registers the device through devicesManager
 * and saves it to the repository. attachView must run before onConfirm, because it stores the
 * deviceModel and the networks-list flag that every later step reads. The device stays in
 * Wi-Fi-only network mode from attachView until detachView.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword

import android.content.Intent

import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class EmptyPasswordPresenter(
        private val oldRoutersManager: OldRoutersManager,
        private val authenticationManager: AuthenticationManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceManager: DeviceManager,
        private val sessionStorage: SessionStorage,
        private val multipleNetworkManager: MultipleNetworkManager,
        private val devicesManager: DevicesManager,
        private val deviceRepository: DeviceRepository
) : BasePresenter<IEmptyPasswordScreen>() {
    /**
     * Read with !! throughout the onConfirm chain, so onConfirm throws if attachView received
     * null.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Chooses which devicesManager.addDevice form addDevice calls; only the presence of the intent
     * extra matters, not its value.
     */
    private var addFromNetworksList = false

    fun attachView(view: IEmptyPasswordScreen, deviceModel: DeviceModel?, intent: Intent?) {
        super.attachView(view)
        this.deviceModel = deviceModel
        // Undone by setModeAllNetworksIfNeeded in detachView, so the two calls must stay paired.
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
        addFromNetworksList = intent != null && intent.hasExtra("EXTRA_ADD_FROM_NETWORKS_LIST")
    }

    override fun detachView(view: IEmptyPasswordScreen) {
        super.detachView(view)
        multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    fun onConfirm(password: String) {
        viewState.showLoading()
        // The fixed login and empty password are the credentials the EULA and password calls use;
        // the new password enters the model only on success.
        deviceModel!!.login = "admin"
        deviceModel!!.password = ""
        // flatMap makes setUserPassword wait for acceptEula to emit; the work runs on the io
        // scheduler and results arrive on the main thread.
        addOnDestroyDisposable(oldRoutersManager.acceptEula(deviceModel!!)
                .flatMap { oldRoutersManager.setUserPassword(deviceModel!!, password) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updated before loadInternetStatus so later device calls use the new
                    // password; on failure the model keeps the empty password.
                    deviceModel!!.password = password
                    loadInternetStatus(deviceModel)
                }, { t ->
                    if (t is OldRoutersManager.CantGetDataException) {
                        // This exception gets a fixed network-error message instead of the generic
                        // handleThrowable path.
                        viewState.hideLoading()
                        viewState.showError(R.string.cant_get_data_from_router_network_error)
                    } else {
                        LogHelper.e("Error then set user password: ${t.localizedMessage}")
                        viewState.hideLoading()
                        handleThrowable(t)
                    }
                }))
    }

    fun startLogIn() {
        viewState.startLogIn()
    }

    /**
     * Emits in order: device info, which writes the model name, then internet status; there is no
     * subscribeOn, so upstream threading depends on the managers.
     */
    private fun loadInternetStatus(deviceModel: DeviceModel?) {
        addOnDestroyDisposable(getDeviceInfoAndSaveToModel(deviceModel)
                .flatMap { deviceControlManager.getInternetStatus(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a router without internet stops here; other device types go on to the
                    // login check.
                    if (!it.haveInternet()) {
                        if (deviceModel!!.deviceType == DeviceType.ROUTER) {
                            viewState.hideLoading()
                            viewState.showRouterWithoutInternetAlertActivity(deviceModel)
                            return@subscribe
                        }
                    }
                    if (authenticationManager.isLoggedIn) {
                        startAddFoundDevice(deviceModel)
                    } else {
                        viewState.hideLoading()
                        viewState.showHaveInternetNoAccAlert()
                    }
                }, { err ->
                    LogHelper.e("Check connection error: ${err.localizedMessage}")
                    // The retry restarts the whole status check with the model that login emits,
                    // so another mismatch repeats this cycle.
                    if (err is PeerPublicKeyMismatchException) {
                        // Drop the stored session and key, log in again and retry
                        sessionStorage.removeStoredSession(deviceModel!!.cid)
                        deviceModel.peerPublicKey = null
                        addOnDestroyDisposable(deviceManager.login(deviceModel).subscribe({
                            loadInternetStatus(it)
                        }, {
                            it.printStackTrace()
                            viewState.hideLoading()
                            handleThrowable(it)
                        }))
                    } else {
                        viewState.hideLoading()
                        handleThrowable(err)
                    }
                }))
    }

    private fun getDeviceInfoAndSaveToModel(deviceModel: DeviceModel?): Observable<DeviceModel> {
        LogHelper.d("getDeviceInfoAndSaveToModel")
        return deviceControlManager
                .getDeviceInfo(deviceModel)
                .map {
                    LogHelper.d("getDeviceInfoAndSaveToModel ${it.model}")
                    // Mutates the caller's model and emits that same instance, so downstream steps
                    // and startAddFoundDevice see the stored model name.
                    deviceModel!!.model = it.model
                    deviceModel
                }
    }

    private fun startAddFoundDevice(deviceMode: DeviceModel?) {
        // addDevice dereferences this name with !!, so it depends on getDeviceInfo having supplied
        // a non-null model.
        addOnDestroyDisposable(Observable.just(deviceMode!!.model)
                .flatMap { modelName -> addDevice(modelName, deviceMode) }
                .subscribe({
                    viewState.hideLoading()
                    // Saved before the status branch, so the device is stored whichever status
                    // comes back.
                    deviceRepository.save(deviceMode, true)
                    LogHelper.d("Device added, status: $it")
                    when (it) {
                        DevicesManager.DeviceAddingStatus.ADDED_AND_CREATE_NEW_NETWORK -> {
                            viewState.close()
                            viewState.returnToActivityWhatStartsAdding()
                        }
                        DevicesManager.DeviceAddingStatus.ADDED_TO_CURRENT_NETWORK -> {
                            viewState.close()
                            viewState.returnToActivityWhatStartsAdding()
                        }
                        // Unlike the other two statuses, this opens the device's network and
                        // leaves the screen open.
                        DevicesManager.DeviceAddingStatus.ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER -> {
                            viewState.openDeviceNetwork(deviceMode.network)
                        }
                    }
                }, { t ->
                    t.printStackTrace()
                    // handleThrowable returns false when it did not deal with the error; the raw
                    // message is then shown, or an empty string if there is none.
                    if (!handleThrowable(t)) {
                        viewState.showError(t.message ?: "")
                    }
                    viewState.hideLoading()
                }))
    }

    private fun addDevice(name: String?, deviceModel: DeviceModel?): Observable<DevicesManager.DeviceAddingStatus> {
        deviceModel!!.name = name!!
        // Clearing isPreAdded marks the device as fully added before it is sent to devicesManager.
        deviceModel.isPreAdded = false
        // The networks-list case passes an explicit null as the second argument; the other case
        // leaves the remaining parameters at their defaults.
        return when (addFromNetworksList) {
            true -> devicesManager.addDevice(deviceModel, null)
            false -> devicesManager.addDevice(device = deviceModel)
        }
    }
}
