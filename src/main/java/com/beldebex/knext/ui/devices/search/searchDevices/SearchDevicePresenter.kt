/*
 * Polls the local network for routers while the screen is in the foreground, and sends a tapped
 * device to login, initial setup or the empty-password flow. onResume switches the network mode
 * and starts a 1.5 s interval on the main thread. Each tick checks Wi-Fi and starts a discovery
 * unless one is still running, and results are reduced to one device per cid before reaching the
 * view. onPause restores the network mode and disposes both the timer and the running discovery.
 * The fields timer, discover and hasDevices carry polling state between ticks.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import android.net.wifi.WifiManager

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.DeviceManager.FoundDeviceModel
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@InjectViewState
class SearchDevicePresenter(
        private val manager: DeviceManager,
        private val wifiManager: WifiManager,
        private val authenticationManager: AuthenticationManager,
        private val oldRoutersManager: OldRoutersManager,
        private val multipleNetworkManager: MultipleNetworkManager
) : BasePresenter<ISearchDevicesScreen>() {

    /**
     * The current discovery subscription; while it is not disposed, a run is in progress and later
     * ticks skip starting another.
     */
    private var discover: Disposable? = null
    /**
     * Null means polling is stopped, so repeated onResume calls never stack a second interval.
     */
    private var timer: Disposable? = null
    /**
     * Whether the last discovery on Wi-Fi returned anything; while false, every tick shows the
     * spinner again.
     */
    private var hasDevices = false

    /**
     * Only the discovery is disposed here; the interval is stopped by onPause.
     */
    override fun detachView(view: ISearchDevicesScreen) {
        super.detachView(view)
        if (discover != null && !discover!!.isDisposed)
            discover?.dispose()
    }

    fun onPause() {
        multipleNetworkManager.setModeAllNetworksIfNeeded()
        stopObservingLocalDevices()
    }

    fun onResume() {
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
        startObservingLocalDevices()
        if (!authenticationManager.isLoggedIn()) viewState.hideRemoteAdd()
    }

    private fun startObservingLocalDevices() {
        if (timer == null) {
            // The initial delay of 0 runs the first discovery at once, then ticks follow at 1.5 s,
            // 3 s and so on.
            timer = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        observeLocalDevices()
                    }
        }
    }

    private fun stopObservingLocalDevices() {
        discover?.dispose()
        timer?.also {
            it.dispose()
            // Reset to null so the next startObservingLocalDevices creates a fresh interval.
            timer = null
        }
    }

    private fun observeLocalDevices() {
        if (wifiManager.isWifiEnabled!!) {
            viewState.hideNoWifiConnect()
            // The spinner shows only until some discovery has found a device.
            if (!hasDevices) viewState.showLoading()
            // A discovery (2 s) outlasts the 1.5 s tick: a run still going is left to finish.
            if (discover?.isDisposed == false) return
            discover = manager.discoverRoutersWithAddedStatus()
                    .subscribe({
                        LogHelper.d("Hosts discovered: ${it.size}")
                        if (viewState == null) return@subscribe
                        // Wi-Fi is checked again because it may have been switched off while the
                        // discovery ran.
                        if (wifiManager.isWifiEnabled) {
                            // An empty result sets this back to false, so the spinner returns on
                            // the next tick; loading is not hidden for an empty list.
                            hasDevices = !it.isEmpty()
                            if (hasDevices) {
                                viewState.logEvent(AnalyticsHelper.EVENT.addKeentic_foundDevices, it.size)
                                viewState.hideLoading()
                            }
                            // keep only the first device for each cid
                            val set = HashSet<String?>()
                            val iterator = it.iterator()
                            val result = mutableListOf<FoundDeviceModel>()
                            while (iterator.hasNext()) {
                                val device = iterator.next()
                                // add returns false for a cid already seen, so [A(cid 1), B(cid
                                // 1), C(cid 2)] yields [A, C]; all null cids share one slot.
                                if (set.add(device.deviceModel.cid))
                                    result.add(device)
                            }
                            viewState.showDevices(result)
                        } else viewState.showNoWifiConnect()

                    }, {
                        if (viewState == null) return@subscribe
                        handleThrowable(it)
                    })
        } else viewState.showNoWifiConnect()
    }

    fun onRemoteDeviceClicked() {
        viewState.goFindDevice()
    }

    /**
     * Ignores devices already added, then routes by login state and isPasswordSet: logged in with
     * a password goes to login, an unknown password tries an empty one, no password on a router
     * goes to initial setup, and everything else goes to login.
     */
    fun onDeviceClick(foundDeviceModel: FoundDeviceModel) {
        if (foundDeviceModel.alreadyAdded) {
            return
        }

        val deviceModel = foundDeviceModel.deviceModel
        // Marked before any branch, so whichever screen receives the model sees preAdded set.
        deviceModel.preAdded = true

        if (authenticationManager.isLoggedIn() &&
                deviceModel.isPasswordSet != null && deviceModel.isPasswordSet!!) {
            //  логинимся, если залогинены и на устройстве задан пароль
            viewState.goLoginToDevice(deviceModel)
        } else if (deviceModel.isPasswordSet == null) {
            // если пусто, то пробуем по-простому зайти
            viewState.showLoading()
            addDisposable(oldRoutersManager.tryToLoginWithEmptyPassword(deviceModel)
                    .subscribe({
                        LogHelper.d("Router with empty password, Yupyy!")
                        addDisposable(oldRoutersManager.getInternetStatus(deviceModel)
                                .subscribe({
                                    // Internet present leads to the empty-password screen; without
                                    // it, routers go to initial setup, and other types go to login
                                    // if logged in or to a dialog otherwise.
                                    if (it.haveInternet()) {
                                        LogHelper.d("Internet ok!")

                                        viewState.startEmptyPassword(deviceModel)
                                    } else {
                                        LogHelper.d("No internet :-(")

                                        if (deviceModel.deviceType == DeviceType.ROUTER)
                                            viewState.goInitialSetup(deviceModel)
                                        else if(authenticationManager.isLoggedIn())
                                            showLoginDevice(deviceModel)
                                        else viewState.showAllIsOkAuthPlease()
                                    }
                                }, {
                                    LogHelper.e("Can't check internet status: ${it.localizedMessage}")
                                    // A failed internet check is treated like having internet and
                                    // still opens the empty-password screen.
                                    viewState.startEmptyPassword(deviceModel)
                                }))

                    }, {
                        // Only CantGetDataException shows the network error and logs it; any other
                        // failure falls back to the login screen.
                        if (it is OldRoutersManager.CantGetDataException) {
                            viewState.hideLoading()
                            viewState.showError(R.string.cant_get_data_from_router_network_error)
                            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.adddevice_error)
                        } else showLoginDevice(deviceModel)
                    }))
        } else if (deviceModel.isPasswordSet == false &&
                deviceModel.deviceType == DeviceType.ROUTER) {
            viewState.goInitialSetup(deviceModel)
        } else {
            // Reached when a password is set but the user is not logged in, or when there is no
            // password on a non-router.
            LogHelper.i("Not logged in, password: ${deviceModel.isPasswordSet}")
            showLoginDevice(deviceModel)
        }
    }

    private fun showLoginDevice(device: DeviceModel) {
        // Clears the spinner that the empty-password attempt may have shown.
        viewState.hideLoading()

        viewState.goLoginToDevice(device)
    }

    fun returnToAccLogin() {
        viewState.goStartScreen()
    }
}
