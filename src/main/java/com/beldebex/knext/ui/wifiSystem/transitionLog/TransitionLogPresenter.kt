/*
 * Loads the transition log of the current network's main device and fills in readable names before
 * it reaches the screen. On attach, the presenter first resolves the device model. It then either
 * uses the host list it was given or fetches all hosts. updateLogsList pairs the log with the
 * interface list and sorts entries newest first. It copies segment descriptions into apName and
 * sets device, destination and source names by matching MAC addresses against knownHosts. Every
 * subscription goes through addDisposable, and loading, errors and results go through viewState.
 * If no device model was found, updateLogsList and refreshLogs do nothing.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.WifiSystemManager
import com.beldebex.knext.managers.account.NetworksManager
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

@InjectViewState
class TransitionLogPresenter(
    private val networksManager: NetworksManager,
    private val wifiSystemManager: WifiSystemManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceManager: DeviceManager
)
    : BasePresenter<ITransitionLogScreen>() {

    /**
     * Remains null when the network has no main device or the device has no cid. In that case
     * updateLogsList loads nothing.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Backs getHostByMac. It is replaced as a whole, either by the caller's list or by the result
     * of getAllHosts.
     */
    private var knownHosts = ArrayList<KnownHostInfo>()
    /**
     * The pattern expects timestamps such as "Mar 05 14:02:11". Locale.ENGLISH keeps month names
     * parseable whatever the device language is.
     */
    private val dateFormat = SimpleDateFormat("MMM dd HH:mm:ss", Locale.ENGLISH)

    fun attachView(view: ITransitionLogScreen, knownHosts: ArrayList<KnownHostInfo>?) {
        super.attachView(view)
        // Throws if there is no current network. A missing main device or cid leaves deviceModel
        // at its previous value.
        networksManager.getCurrentNetwork()!!.let { network ->
            network.getShortModelOfMainDevice()?.let { device ->
                device.cid?.let { cid ->
                    this.deviceModel = deviceManager.getDeviceModelByCid(cid)
                }
            }
        }

        // Any non-null list, even an empty one, skips the host request.
        if (knownHosts != null) {
            this.knownHosts = knownHosts
            updateLogsList()
        } else {
            viewState?.showLoading()
            // Hosts are fetched before the logs, so name matching has data to work with. The logs
            // load only after this request succeeds.
            addDisposable(deviceControlManager.getAllHosts(deviceModel)
                .subscribe(
                    {
                        this.knownHosts = it
                        updateLogsList()
                    },
                    {
                        // On this failure the logs are never requested, so the screen shows only
                        // the error.
                        viewState.hideLoading()
                        LogHelper.e(it.message)
                        it.printStackTrace()
                        viewState.showError(it.message ?: "")
                    }
                ))
        }
    }

    /**
     * Reuses the knownHosts from attach and does not fetch hosts again.
     */
    fun refreshLogs() {
        updateLogsList()
    }

    private fun updateLogsList() {
        deviceModel?.let {
            // zip pairs one emission from each source. An error from either source goes straight
            // to the error handler below.
            addDisposable(
                Observable.zip(
                    wifiSystemManager.getTransitionLogs(deviceModel = it),
                    deviceControlManager.getInterfaces(deviceModel = it),
                    BiFunction { transitionLogs: ArrayList<TransitionLogEntry>, interfaceList: InterfacesList ->

                        // Newest entries first; unparsable timestamps leave the order as is
                        runCatching {
                            if (transitionLogs.size > 1) {
                                val sortedLogs = transitionLogs.sortedByDescending {
                                    dateFormat.parse(it.timestamp)
                                }
                                // The list is cleared only after the sort has finished, so a parse
                                // failure leaves it whole rather than half emptied.
                                transitionLogs.clear()
                                transitionLogs.addAll(sortedLogs)
                            }
                        }

                        // Keyed by segment index. The first segment with a given index wins, and
                        // later duplicates are ignored.
                        val segmentsMap = HashMap<String?, OneSegment>()

                        interfaceList.segments.forEach { segment ->
                            if (segmentsMap.containsKey(segment.index)) {

                            } else {
                                segmentsMap[segment.index] = segment
                            }
                        }

                        transitionLogs.forEach { log ->
                            log.segment?.let {
                                // An entry whose segment has no matching index keeps its existing
                                // apName.
                                if (segmentsMap.containsKey(log.segment)) {
                                    segmentsMap[log.segment]?.let { segment ->
                                        log.apName = segment.description
                                    }
                                }
                            }
                        }

                        // host.name is preferred over host.hostname. If both are blank or the MAC
                        // is unknown, deviceName stays unchanged.
                        transitionLogs.forEach { log ->
                            getHostByMac(log.mac)?.let { host ->
                                if (host.name.isNotBlank()) {
                                    log.deviceName = host.name
                                } else if (host.hostname.isNotBlank()) {
                                    log.deviceName = host.hostname
                                }
                            }
                            // If ap is null or matches no host, the destination falls back to the
                            // main device's name. For example, an ap missing from knownHosts
                            // yields deviceModel's name. A matched host whose names are both blank
                            // leaves destDeviceName unchanged.
                            log.ap?.let { getHostByMac(it) }
                                .let { host ->
                                    host?.let {
                                        if (!host.name.isNullOrBlank()) {
                                            log.destDeviceName = host.name
                                        } else {
                                            if (!host.hostname.isNullOrBlank()) {
                                                log.destDeviceName = host.hostname
                                            }
                                        }
                                    } ?: kotlin.run {
                                        log.destDeviceName = deviceModel!!.name
                                    }
                                }
                            // Same rule as the destination, applied to left.ap. Here, though, a
                            // whitespace-only name counts as present, because isNotEmpty is used
                            // rather than isNotBlank.
                            log.left?.let { logLeft ->
                                getHostByMac(logLeft.ap).let { host ->
                                    host?.let {
                                        if (host.name.isNotEmpty()) {
                                            log.left!!.srcDeviceName = host.name
                                        } else {
                                            if (host.hostname.isNotEmpty()) {
                                                log.left!!.srcDeviceName = host.hostname
                                            }
                                        }
                                    } ?: kotlin.run {
                                        log.left!!.srcDeviceName = deviceModel!!.name
                                    }
                                }
                            }
                        }

                        // The same list instance, now sorted and filled in, is the value that gets
                        // emitted.
                        transitionLogs
                    }
                )
                    .doOnSubscribe { viewState?.showLoading() }
                    .doFinally { viewState?.hideLoading() }
                    .subscribe({ logs ->
                        viewState?.showLogs(logs)
                    }, { error ->
                        error.printStackTrace()
                        // doFinally hides the loader after success or error, so this handler needs
                        // no hideLoading call of its own.
                        viewState?.showError(error.message ?: "")
                    })

            )
        }
    }

    /**
     * Scans the hosts in order and returns the first one whose mac equals the argument by exact,
     * case-sensitive string equality. Returns null when no host matches.
     */
    private fun getHostByMac(deviceMac: String?): KnownHostInfo? {
        knownHosts.forEach { host ->
            if (host.mac == deviceMac) {
                return host
            }
        }

        return null
    }
}
