/*
 * Drives the router setup wizard. It builds the wizard URL from the device's HTTP address, has the
 * view load it, and then detects completion in one of two ways. For a device with a password, it
 * polls the router's internet status every five seconds and asks the view to confirm finishing
 * once internet is up. For a device without a password, it waits for the web view to reach the
 * router's dashboard page. Finishing either sends the user to log in or registers the device
 * through DevicesManager and navigates by the returned status, with subscriptions disposed when
 * the presenter is destroyed.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster

import android.content.Intent
import android.net.Uri

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class SetupMasterWebViewPresenter(
    private val authenticationManager: AuthenticationManager,
    private val deviceControlManager: DeviceControlManager,
    private val multipleNetworkManager: MultipleNetworkManager,
    private val devicesManager: DevicesManager,
    private val deviceRepository: DeviceRepository,
) : BasePresenter<ISetupMasterWebViewScreen>() {

    private var deviceModel: DeviceModel? = null
    private var addFromNetworksList = false
    private var checkConnectionDisposable: Disposable? = null
    private var checkConnectionTimerDisposable: Disposable? = null

    fun attachView(view: ISetupMasterWebViewScreen, deviceModel: DeviceModel, intent: Intent?) {
        super.attachView(view)
        this.deviceModel = deviceModel
        val uri: Uri = Uri.Builder()
            .scheme("http")
            .encodedAuthority(deviceModel.httpIp + "/wizard/initial-setup")
            .appendQueryParameter("os", if (MultipleFlavorHelper.isGmsVersion()) "droid" else "Huawei")
            .appendQueryParameter("appVersion", DeviceHelper.getCodeVersion(KNextApplication.instance))
            .appendQueryParameter("bundle", DeviceHelper.getAppId())
            .appendQueryParameter("backRedirectUrl", "keenetic://start")
            .appendQueryParameter("lang", DeviceHelper.getLocale().toString())
            .build()
        viewState.openUrl(uri.toString())

        startCheckConnection()

        // This is read only later, in addDevice, so setting it after the page starts loading still
        // takes effect.
        addFromNetworksList = intent != null && intent.hasExtra("EXTRA_ADD_FROM_NETWORKS_LIST")
    }

    private fun startCheckConnection() {
        LogHelper.d("startCheckConnection, password set: " + !deviceModel?.password.isNullOrEmpty())
        // Devices without a password are never polled; only onPageFinished can complete their
        // setup.
        if (deviceModel!!.password == null || deviceModel!!.password!!.isEmpty()) return
        // The first check runs five seconds after attach, then every five seconds until
        // connectionStatus sees internet or the presenter is destroyed.
        checkConnectionTimerDisposable =
            Observable.interval(5, 5, TimeUnit.SECONDS).subscribe { checkConnection() }

        addOnDestroyDisposable(checkConnectionTimerDisposable!!)
    }

    private fun checkConnection() {
        // Cancels any request still in flight, so a slow router never has more than one status
        // request pending.
        if (checkConnectionDisposable != null && !checkConnectionDisposable!!.isDisposed) checkConnectionDisposable!!.dispose()
        checkConnectionDisposable = deviceControlManager.getInternetStatus(deviceModel).subscribe(
            { connectionStatus(it) }
        ) { handleThrowable(it) }
    }

    private fun connectionStatus(internetStatus: InternetStatus) {
        if (!internetStatus.haveInternet()) return

        // Stops both the timer and the current request before showing the alert, so the finish
        // dialog is shown at most once per successful check.
        checkConnectionTimerDisposable!!.dispose()
        checkConnectionDisposable!!.dispose()
        viewState.showFinishAlert()
    }

    fun onPageFinished(url: String) {
        LogHelper.d(
            "onPageFinished password set: " + !deviceModel?.password.isNullOrEmpty() + ", " + String.format(
                "http://%s/dashboard",
                deviceModel?.httpIp
            ) + " compare to " + url
        )
        // Password-protected devices finish through polling instead, so page navigation is ignored
        // for them.
        if (deviceModel!!.password != null && deviceModel!!.password!!.isNotEmpty()) {
            return
        }

        if (String.format("http://%s/dashboard", deviceModel?.httpIp) == url) {
            onFinish()
        }
    }

    fun onFinish() {
        if (authenticationManager.isLoggedIn) {
            // close is issued right after the add request starts, without waiting for its result,
            // which arrives later through startAddFoundDevice.
            if (deviceModel != null) startAddFoundDevice(deviceModel!!)
            viewState.close()
        } else {
            viewState.startLogIn()
        }
    }

    fun onResume() {
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
    }

    fun onPause() {
        multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    private fun startAddFoundDevice(deviceMode: DeviceModel) {
        // Uses the model as the device name and falls back to the existing name only when the
        // model is null.
        Observable.just(deviceMode.model ?: deviceMode.name)
            .flatMap { addDevice(it, deviceMode) }
            .subscribe({
                viewState.hideLoading()
                // The device is saved locally only after the server reports a status.
                deviceRepository.save(deviceMode, true)
                LogHelper.d("Device added, status: $it")
                when (it) {
                    DevicesManager.DeviceAddingStatus.ADDED_TO_CURRENT_NETWORK -> {
                        viewState.close()
                        viewState.returnToActivityWhatStartsAdding()
                    }

                    DevicesManager.DeviceAddingStatus.ADDED_AND_CREATE_NEW_NETWORK -> {
                        viewState.close()
                        viewState.returnToActivityWhatStartsAdding()
                    }

                    // Only this status keeps the screen open and moves to the networks screen
                    // instead of returning to search.
                    DevicesManager.DeviceAddingStatus.ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER -> viewState.openDeviceNetwork(
                        deviceMode.network
                    )
                }

            }) { throwable: Throwable ->
                throwable.printStackTrace()
                // handleThrowable gets the first chance at the error; a generic message is shown
                // only when it returns false, and an empty string is used if the throwable has no
                // message.
                if (!handleThrowable(throwable)) {
                    viewState.showError(throwable.message ?: "")
                }
                viewState.hideLoading()
            }
            .also(this::addOnDestroyDisposable)
    }

    private fun addDevice(name: String?, deviceModel: DeviceModel?): Observable<DevicesManager.DeviceAddingStatus> {
        // Overwrites the device's name and clears its pre-added mark before it is sent to
        // DevicesManager.
        deviceModel!!.name = name!!
        deviceModel.isPreAdded = false
        // Devices added from the networks list use the two-argument overload with null; all others
        // use the single-argument call.
        return if (addFromNetworksList) devicesManager.addDevice(deviceModel, null)
            else devicesManager.addDevice(
            deviceModel
        )
    }
}
