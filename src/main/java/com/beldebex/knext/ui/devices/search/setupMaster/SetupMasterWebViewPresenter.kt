/*
 * Drives a router's web setup wizard and adds the router to the user's account when setup ends.
 * attachView builds the wizard URL from the device's httpIp and opens it. It then arms one of two
 * finish paths. For a device with a password, the internet status is polled every 5 seconds and a
 * confirm alert is shown once the device is online. For a device without one, the flow finishes
 * when the web view reaches the dashboard URL. onFinish adds the device through DevicesManager if
 * the user is logged in; otherwise it starts login.
 */
package com.beldebex.knext.ui.devices.search.setupMaster

import android.content.Intent
import android.net.Uri

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@InjectViewState
class SetupMasterWebViewPresenter (
        private val authenticationManager: AuthenticationManager,
        private val deviceControlManager: DeviceControlManager,
        private val multipleNetworkManager: MultipleNetworkManager,
        private val devicesManager: DevicesManager,
        private val deviceRepository: DeviceRepository) : BasePresenter<ISetupMasterWebViewScreen>() {

    /**
     * Polling timer; it is disposed as soon as the router reports internet.
     */
    private var checkConnectionTimerDisposable: Disposable? = null
    /**
     * In-flight status request; each tick disposes the previous one, so at most one runs at a
     * time.
     */
    private var checkConnectionDisposable: Disposable? = null

    private var deviceModel: DeviceModel? = null
    /**
     * True when the launching intent carried EXTRA_ADD_FROM_NETWORKS_LIST, whatever its value; it
     * chooses the addDevice overload.
     */
    private var addFromNetworksList = false

    fun attachView(view: ISetupMasterWebViewScreen, deviceModel: DeviceModel, intent: Intent?) {
        super.attachView(view)
        this.deviceModel = deviceModel

        val uri = Uri.Builder()
                .scheme("http")
                .encodedAuthority("${deviceModel.httpIp}/wizard/initial-setup")
                .appendQueryParameter("os", "droid")
                .appendQueryParameter("appVersion", DeviceHelper.getCodeVersion(KNextApplication.instance))
                .appendQueryParameter("bundle", DeviceHelper.getAppId())
                .appendQueryParameter("backRedirectUrl", "keenetic://start")
                .appendQueryParameter("lang", DeviceHelper.getLocale().toString())
                .build()

        viewState.openUrl(uri.toString())

        startCheckConnection()
        addFromNetworksList = intent != null && intent.hasExtra("EXTRA_ADD_FROM_NETWORKS_LIST")
    }

    private fun startCheckConnection() {
        LogHelper.d("startCheckConnection")
        // Polling runs only for a non-empty password. The check in onPageFinished is the exact
        // complement, so exactly one finish path is armed.
        if (deviceModel?.password == null || deviceModel?.password?.length == 0){
            return
        }

        // The first tick comes after 5 seconds and then one every 5 seconds, on RxJava's default
        // computation scheduler.
        checkConnectionTimerDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe {
                    checkConnection()
                }
        addDisposable(checkConnectionTimerDisposable!!)
    }

    private fun checkConnection() {
        if (checkConnectionDisposable != null && !checkConnectionDisposable!!.isDisposed){
            checkConnectionDisposable!!.dispose()
        }
        // Errors go to handleThrowable; the timer keeps running, so the next tick tries again.
        checkConnectionDisposable = deviceControlManager.getInternetStatus(deviceModel)
                .subscribe(
                        { connectionStatus(it) },
                        { handleThrowable(it) })
    }

    private fun connectionStatus(internetStatus: InternetStatus) {
        if(!internetStatus.haveInternet()) { return }
        // The !! holds because this is reached only through the timer from startCheckConnection.
        // Disposing both stops polling, so the alert is shown once per run.
        checkConnectionTimerDisposable!!.dispose()
        checkConnectionDisposable!!.dispose()
        viewState.showFinishAlert()
    }

    override fun detachView(view: ISetupMasterWebViewScreen) {
        super.detachView(view)
    }

    fun onPageFinished(url: String?) {
        LogHelper.d("onPageFinished, ${String.format("http://%s/dashboard", deviceModel?.httpIp)} compare to $url")

        // Devices with a password finish through the polled alert instead.
        if (deviceModel?.password != null && deviceModel?.password!!.length > 0) {
            return
        }

        if (String.format("http://%s/dashboard", deviceModel?.httpIp) == url) {
            onFinish()
        }
    }

    fun onFinish() {
        if (authenticationManager.isLoggedIn()) {
            // close is requested right after the add starts, without waiting for its result.
            deviceModel?.let { startAddFoundDevice(it) }
            viewState.close()
        } else {
            // The screen stays open and no device is added.
            viewState.startLogIn()
        }
    }

    fun onResume() {
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
    }

    fun onPause() {
        multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    fun onContinueClick() {
        if (authenticationManager.isLoggedIn()) {
            viewState.startSearchDeviceActivity()
            viewState.close()
        } else {
            viewState.startLogIn()
        }
    }

    /**
     * The device is named by its model, or by its current name when the model is null.
     */
    private fun startAddFoundDevice(deviceMode: DeviceModel) {
        addDisposable(Observable.just(deviceMode.model ?: deviceMode.name)
                .flatMap { addDevice(it, deviceMode) }
                .subscribe(
                        { addingStatus ->
                            viewState.hideLoading()
                            // The device is saved only after a successful add, before routing by
                            // status.
                            deviceRepository.save(deviceMode, true)
                            LogHelper.d("Device added, status: $addingStatus")

                            when (addingStatus) {
                                DevicesManager.DeviceAddingStatus.ADDED_TO_CURRENT_NETWORK -> {
                                    viewState.close()
                                    viewState.returnToActivityWhatStartsAdding()
                                }
                                DevicesManager.DeviceAddingStatus.ADDED_AND_CREATE_NEW_NETWORK -> {
                                    viewState.close()
                                    viewState.returnToActivityWhatStartsAdding()
                                }
                                // Unlike the other two statuses, this one does not close the
                                // screen.
                                DevicesManager.DeviceAddingStatus.ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER -> {
                                    viewState.openDeviceNetwork(deviceMode.network)
                                }
                                else -> {
                                }
                            }
                        },
                        {
                            it.printStackTrace()
                            // A message is shown only when handleThrowable returns false; a null
                            // message shows as empty text.
                            if (!handleThrowable(it)) {
                                viewState.showError(it.message ?: "")
                            }
                            viewState.hideLoading()
                        }
                ))
    }

    private fun addDevice(name: String?, deviceModel: DeviceModel?): Observable<DevicesManager.DeviceAddingStatus> {
        // The chosen name overwrites the device's name, and preAdded is cleared before the request
        // is made.
        deviceModel!!.name = name!!
        deviceModel.preAdded = false
        // When the flag is set, the two-argument overload is called with null.
        return if (addFromNetworksList) {
            devicesManager.addDevice(deviceModel, null)
        } else {
            devicesManager.addDevice(deviceModel)
        }
    }
}
