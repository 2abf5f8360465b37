/*
 * Builds the Wi-Fi system transition log screen. It resolves the main device of the current
 * network and gets its known hosts, either from the caller or through one fetch. It then combines
 * that device's transition log with its interface list. Entries are sorted newest first, get an
 * access point name from their segment, and get readable device names by matching MACs against the
 * cached hosts before being shown.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Locale
import moxy.InjectViewState

@InjectViewState
class TransitionLogPresenter(
        private val networksManager: NetworksManager,
        private val wifiSystemManager: MwsManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceManager: DeviceManager
) : BasePresenter<ITransitionLogScreen>() {

    /**
     * Stays null when the current network has no main device or cid, in which case updateLogsList
     * never requests anything.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Cache scanned by getHostByMac for every name lookup; it is set in attachView and reused by
     * every refresh.
     */
    private var knownHosts: ArrayList<KnownHostInfo> = ArrayList()
    /**
     * Timestamps carry no year, e.g. "Mar 05 14:02:11"; the English locale lets month
     * abbreviations parse whatever the device language is.
     */
    private val dateFormat = SimpleDateFormat("MMM dd HH:mm:ss", Locale.ENGLISH)

    /**
     * Passing knownHosts skips the host request; null triggers a fetch, and logs load only after
     * hosts arrive so names can be resolved.
     */
    fun attachView(view: ITransitionLogScreen, knownHosts: ArrayList<KnownHostInfo>?) {
        super.attachView(view)

        // Requires a current network; the non-null assertion throws if none is set.
        networksManager.currentNetwork!!.getShortModelOfMainDevice()?.cid?.let {
            deviceModel = deviceManager.getDeviceModelByCid(it)
        }

        if (knownHosts == null) {
            viewState?.showLoading()
            deviceControlManager.getAllHosts(deviceModel)
                    .subscribe({
                        this.knownHosts = it
                        updateLogsList()
                    }, {
                        // When the host fetch fails, it ends here and the logs are never loaded.
                        viewState.hideLoading()
                        LogHelper.e(it.message ?: "")
                        it.printStackTrace()
                        viewState.showError(it.message ?: "")
                    })
                    .also { addDisposable(it) }
        } else {
            this.knownHosts = knownHosts
            updateLogsList()
        }
    }

    /**
     * Reloads logs and interfaces but keeps the hosts cached by attachView.
     */
    fun refreshLogs() {
        updateLogsList()
    }

    private fun updateLogsList() {
        // Zip pairs one log emission with one interfaces emission, so the mapping runs only after
        // both requests have emitted.
        deviceModel?.let { deviceModel ->
            Observable.zip(wifiSystemManager.getTransitionLogs(deviceModel), deviceControlManager.getInterfaces(deviceModel), BiFunction<ArrayList<TransitionLogEntry>, InterfacesList, ArrayList<TransitionLogEntry>> { transitionLogEntries, interfaces ->

                runCatching {
                    // Sorts newest first. If any timestamp fails to parse, runCatching swallows
                    // the exception, and because clear runs only after sorting succeeds, the list
                    // keeps its received order.
                    if (transitionLogEntries.size > 1) {
                        val sortedEntries = transitionLogEntries.sortedByDescending { dateFormat.parse(it.timestamp ?: "") }
                        transitionLogEntries.clear()
                        transitionLogEntries.addAll(sortedEntries)
                    }
                }

                // Keeps the first segment seen per index: segments 0 "Home" then 0 "Guest" give
                // {0: Home}.
                val interfacesSelectNoDuplicates = hashMapOf<Any?, OneSegment>()
                interfaces.segments.forEach {
                    if (interfacesSelectNoDuplicates.containsKey(it.index)) {

                    }
                    if (!interfacesSelectNoDuplicates.containsKey(it.index)) {
                        interfacesSelectNoDuplicates[it.index] = it
                    }

                }

                transitionLogEntries.forEach {
                    // Entries with no segment or an unmatched one keep their existing apName.
                    if (it.segment != null && interfacesSelectNoDuplicates.containsKey(it.segment)) {
                        it.apName = interfacesSelectNoDuplicates[it.segment]!!.description
                    }
                }

                transitionLogEntries.forEach {
                    // Name preference is name, then hostname; when both are blank the entry keeps
                    // its current device name.
                    getHostByMac(it.mac)?.also { device ->
                        if (device.name.isNotBlank()) {
                            it.setDeviceName(device.name)
                        } else if (device.hostname.isNotBlank()) {
                            it.setDeviceName(device.hostname)
                        }
                    }
                    // A null ap MAC or a MAC with no known host falls back to the main device's
                    // name.
                    it.ap?.let { apMac -> getHostByMac(apMac) }?.also { device ->
                        if (device.name.isNotBlank()) {
                            it.destDeviceName = device.name
                        } else if (device.hostname.isNotBlank()) {
                            it.destDeviceName = device.hostname
                        }
                    } ?: run {
                        it.destDeviceName = this@TransitionLogPresenter.deviceModel!!.name
                    }
                    // The left record takes its source name from its own ap MAC with the same
                    // preference and the same fallback to the main device's name.
                    if (it.left != null) {
                        getHostByMac(it.left!!.ap)?.also { device ->
                            if (device.name.isNotEmpty()) {
                                it.left!!.srcDeviceName = device.name
                            } else if (device.hostname.isNotEmpty()) {
                                it.left!!.srcDeviceName = device.hostname
                            }
                        } ?: run {
                            it.left!!.srcDeviceName = this@TransitionLogPresenter.deviceModel!!.name
                        }
                    }
                }

                transitionLogEntries

            })
                    .doOnSubscribe {
                        // Loading is shown for each request and hidden by doFinally after both
                        // success and error.
                        viewState?.showLoading()
                    }
                    .doFinally {
                        viewState?.hideLoading()
                    }
                    .subscribe({
                        viewState?.showLogs(it)
                    }, {
                        it.printStackTrace()
                        viewState?.showError(it.message ?: "")
                    })
                    .also { addDisposable(it) }
        }
    }

    /**
     * Linear scan that returns the first host whose mac equals the given string, or null when none
     * matches.
     */
    private fun getHostByMac(deviceMac: String?): KnownHostInfo? {
        knownHosts.forEach {
            if (it.mac == deviceMac) {
                return it
            }
        }
        return null
    }

}
