/*
 * Drives the local device search screen. While resumed, a timer ticks every 1.5 s and starts a
 * router discovery unless one, or its follow-up status lookup, is still running. Found devices get
 * their availability from networksManager, are deduplicated by cid and passed to the view. A
 * device tap is routed by login state, the password flag and the device type to login, initial
 * setup, or an empty-password attempt followed by an internet check. onResume and onPause must
 * pair: the first switches network mode and starts polling, the second reverses both and cancels
 * in-flight work.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import android.net.wifi.WifiManager

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class SearchDevicePresenter(
        private val manager: DeviceManager,
        private val wifiManager: WifiManager,
        private val authenticationManager: AuthenticationManager,
        private val oldRoutersManager: OldRoutersManager,
        private val multipleNetworkManager: MultipleNetworkManager,
        private val networksManager: NetworksManager
) : BasePresenter<ISearchDevicesScreen>() {

    /**
     * Non-null exactly while polling is active, so a second onResume cannot start a second
     * interval.
     */
    private var timer: Disposable? = null
    /**
     * True once the last discovery found something; later ticks then skip showLoading so the list
     * is not covered again.
     */
    private var hasDevices = false

    /**
     * Cancels discovery and lookup and resets hasDevices, so the first tick after a new attach
     * shows loading again.
     */
    override fun detachView(view: ISearchDevicesScreen) {
        super.detachView(view)

        if (discover != null && !discover!!.isDisposed) {
            discover!!.dispose()
        }
        statusLookup?.dispose()
        hasDevices = false
    }

    /**
     * Stops polling and any running discovery, also cancels the status lookup, and switches back
     * to all-networks mode.
     */
    fun onPause() {
        multipleNetworkManager.setModeAllNetworksIfNeeded()
        stopObservingLocalDevices()
        statusLookup?.dispose()
    }

    /**
     * The interval has zero initial delay, so the first discovery starts right away.
     */
    fun onResume() {
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
        startObservingLocalDevices()
        if (!authenticationManager.isLoggedIn)
            viewState.hideRemoteAdd()
    }

    // Repeats local discovery every 1.5 seconds while resumed
    private fun startObservingLocalDevices() {
        // Results are observed on the main thread because observeLocalDevices calls the view.
        if (timer == null) {
            timer = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { observeLocalDevices() }
        }
    }


    /**
     * Nulling timer lets the next startObservingLocalDevices build a fresh interval.
     */
    private fun stopObservingLocalDevices() {
        discover?.dispose()
        if (timer != null) {
            timer!!.dispose()
            timer = null
        }
    }

    /**
     * Handles of the current discovery and status lookup; observeLocalDevices treats an undisposed
     * handle as work still running.
     */
    private var discover: Disposable? = null
    private var statusLookup: Disposable? = null

    private fun observeLocalDevices() {
        if (wifiManager.isWifiEnabled) {
            viewState.hideNoWifiConnect()
            if (!hasDevices)
                viewState.showLoading()
            // A discovery (2 s) outlasts the 1.5 s tick: a run still going is left to finish.
            if (discover?.isDisposed == false || statusLookup?.isDisposed == false) return
            discover = manager.discoverRoutersWithAddedStatus()
                    .subscribe({
                        LogHelper.d("Hosts discovered: " + it.size)
                        if (viewState == null) return@subscribe
                        if (wifiManager.isWifiEnabled) {
                            // The flag is set before the status lookup finishes.
                            hasDevices = !it.isEmpty()

                            if (hasDevices) {
                                // A single call fetches the status of every found cid. On error,
                                // every device is marked unavailable (false) and the list is still
                                // shown.
                                statusLookup = networksManager.retrieveDeviceActiveStatus(it.map { it.deviceModel.cid })
                                        .subscribe({ result ->
                                            it.forEach { foundDeviceModel ->
                                                foundDeviceModel.isAvailableOnGum = result[foundDeviceModel.deviceModel.cid]
                                            }
                                            showDevices(it)
                                        }, { _ ->
                                            it.forEach { foundDeviceModel ->
                                                foundDeviceModel.isAvailableOnGum = false
                                            }
                                            showDevices(it)
                                        })
                            } else {
                                // An empty list goes straight to the view. Unlike showDevices, no
                                // analytics event is logged and hideLoading is not called.
                                viewState.showDevices(it.distinctBy { it.deviceModel.cid })
                            }
                        } else {
                            // Wi-Fi was switched off while discovery ran.
                            viewState.showNoWifiConnect()
                        }

                    }, {
                        // Errors that arrive after the view has gone are dropped.
                        if (viewState == null) return@subscribe
                        handleThrowable(it)
                    })
        } else {
            viewState.showNoWifiConnect()
        }
    }

    /**
     * The event logs the count before deduplication. Two entries sharing one cid report 2, while
     * the view gets only the first of them.
     */
    private fun showDevices(devices: List<DeviceManager.FoundDeviceModel>) {
        viewState.logEvent(AppAnalytics.EVENT.addKeentic_foundDevices, devices.size)
        viewState.hideLoading()
        viewState.showDevices(devices.distinctBy { it.deviceModel.cid })
    }

    fun onRemoteDeviceClicked() {
        viewState.goFindDevice()
    }


    fun onDeviceClick(foundDeviceModel: DeviceManager.FoundDeviceModel) {
        // `&&` binds tighter than `||`. Already-added devices are ignored, and so are
        // cloud-enabled devices the lookup marked unavailable. A null availability does not block
        // the tap.
        if (foundDeviceModel.alreadyAdded || foundDeviceModel.isAvailableOnGum == false && foundDeviceModel.deviceModel.isCloudEnabled == true) return

        val deviceModel = foundDeviceModel.deviceModel
        // Set before branching, so every screen opened below receives the model marked as
        // pre-added.
        deviceModel.isPreAdded = true

        if (authenticationManager.isLoggedIn && deviceModel.isPasswordSet != null && deviceModel.isPasswordSet!!) {
            viewState.goLoginToDevice(deviceModel)
        } else if (deviceModel.isPasswordSet == null) {
            viewState.showLoading()
            // These subscriptions are not held in discover or statusLookup, so onPause and
            // detachView do not cancel them.
            addOnDestroyDisposable(oldRoutersManager.tryToLoginWithEmptyPassword(deviceModel).subscribe({
                LogHelper.d("Router with empty password, Yupyy!")
                addOnDestroyDisposable(oldRoutersManager.getInternetStatus(deviceModel)
                        .subscribe({
                            if (it.haveInternet()) {
                                LogHelper.d("Internet ok!")
                                viewState.startEmptyPassword(deviceModel)
                            } else {
                                LogHelper.d("No internet :-(")
                                // Without internet, a router goes to initial setup. Other device
                                // types go to login or to an auth prompt, depending on account
                                // login.
                                if (deviceModel.deviceType == DeviceType.ROUTER) {
                                    viewState.goInitialSetup(deviceModel)
                                } else {
                                    if (authenticationManager.isLoggedIn) {
                                        showLoginDevice(deviceModel)
                                    } else {
                                        viewState.showAllIsOkAuthPlease()
                                    }
                                }
                            }
                        }, {
                            LogHelper.e("Can't check internet status: ${it.localizedMessage}")
                            // A failed internet check is handled as if internet were available.
                            viewState.startEmptyPassword(deviceModel)
                        }))
            }, { error ->
                if (error is OldRoutersManager.CantGetDataException) {
                    viewState.hideLoading()
                    viewState.showError(R.string.cant_get_data_from_router_network_error)
                    AppAnalytics.logEvent(AppAnalytics.EVENT.adddevice_error)
                } else
                    showLoginDevice(deviceModel)
            }))
        } else if (deviceModel.isPasswordSet == false && deviceModel.deviceType == DeviceType.ROUTER) {
            viewState.goInitialSetup(deviceModel)
        } else {
            // Reached when the user is not logged in and the password flag is true, or when the
            // flag is false and the device is not a router.
            LogHelper.i("Not logged in, password: ${deviceModel.isPasswordSet}")
            showLoginDevice(deviceModel)
        }
    }


    /**
     * hideLoading clears the indicator that the empty-password path showed.
     */
    private fun showLoginDevice(device: DeviceModel) {
        viewState.hideLoading()
        viewState.goLoginToDevice(device)
    }

    fun returnToAccLogin() {
        viewState.goStartScreen()
    }
}
