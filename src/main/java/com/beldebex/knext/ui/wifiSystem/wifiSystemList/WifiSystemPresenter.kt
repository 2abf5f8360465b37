/*
 * Loads and edits the Wi-Fi system of the current network's main device. attachView resolves that
 * device and zips three requests: system devices, known hosts and a service flag. It fills in
 * names, addresses and a client count, then shows the controller with its members and the
 * candidates. The device, hosts and loaded model are kept in fields that the later delete, check,
 * add and log actions reuse, so those actions assume a load has run. Adding goes through a EULA
 * step: onAddSelected only shows it, and onEulaConfirmed sends the request.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleDeviceControlManager
import com.beldebex.knext.managers.WifiSystemManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function3

@InjectViewState
class WifiSystemPresenter(
        private val deviceManager: DeviceManager,
        private val wifiSystemManager: WifiSystemManager,
        private val networksManager: NetworksManager,
        private val deviceControlManager: DeviceControlManager,
        private val multipleDeviceControlManager: MultipleDeviceControlManager) : BasePresenter<IWifiSystemScreen>() {

    /**
     * Resolved in attachView from the current network's main device; every member request targets
     * it.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Null until the zip emits; onTransitionLogSelected passes it on as is.
     */
    private var knownHosts: ArrayList<KnownHostInfo>? = null
    /**
     * Set only after a successful load; delete and add change it in place and redraw from it
     * instead of reloading.
     */
    private var wifiSystemDevicesModel: WifiSystemDevicesModel? = null


    override fun attachView(view: IWifiSystemScreen) {
        super.attachView(view)

        val currentNetwork = networksManager.getCurrentNetwork()
        val shortModelOfMainDevice = currentNetwork!!.shortModelOfMainDevice

        deviceModel = deviceManager.getDeviceModelByCid(shortModelOfMainDevice!!.cid)

        viewState.showLoading()
        // zip waits for one item from each of the three sources; an error in any of them goes to
        // the error handler and nothing is shown.
        addDisposable(Observable.zip(
                wifiSystemManager.getWiFiSystemDevices(deviceModel!!),
                deviceControlManager.getAllHosts(deviceModel),
                wifiSystemManager.isServiceEnabled(deviceModel),
                Function3<WifiSystemDevicesModel, ArrayList<KnownHostInfo>, Boolean, WifiSystemDevicesModel> { wifiSystemDevices, knownHosts, isServiceAvailable ->
                    this.knownHosts = knownHosts
                    // Fills names and IPs of members and candidates in place, before the model
                    // reaches the view.
                    addNames(wifiSystemDevices, knownHosts)
                    addNumberOfControllerDevices(wifiSystemDevices, knownHosts)
                    wifiSystemDevices
                }
        )
                .subscribe(
                        { wifiSystemDevicesModel ->
                            viewState.hideLoading()
                            this.wifiSystemDevicesModel = wifiSystemDevicesModel
                            viewState.showDevices(wifiSystemDevicesModel.controllerWithMembers, wifiSystemDevicesModel.candidates)
                        },
                        { throwable ->
                            viewState.hideLoading()
                            LogHelper.e(throwable.message)
                            throwable.printStackTrace()

                            // A throwable with no message shows an empty string.
                            viewState.showError(throwable.message ?: "")
                        })
        )
    }

    /**
     * Counts active hosts that have no MWS and whose MAC matches no member. Example: five active
     * hosts, one with MWS and one matching a member, gives three. Inactive hosts never count. The
     * result is written to the controller, which must be non-null.
     */
    private fun addNumberOfControllerDevices(wifiSystemDevicesModel: WifiSystemDevicesModel, knownHosts: ArrayList<KnownHostInfo>) {
        var numberOfDevices = 0
        for (host in knownHosts) {
            if (!host.getIsContainsMws() && host.active) {
                var isClient = false
                for (member in wifiSystemDevicesModel.members)
                    if (host.mac == member!!.mac) {
                        isClient = true
                        break
                    }
                if (!isClient) numberOfDevices++
            }
        }
        wifiSystemDevicesModel.controller!!.numberOfClients = numberOfDevices
    }

    private fun addNames(wifiSystemDevices: WifiSystemDevicesModel, knownHosts: List<KnownHostInfo>): WifiSystemDevicesModel {
        val currentNetwork = networksManager.getCurrentNetwork()

        val members = wifiSystemDevices.members
        addNamesToAllDevices(members, currentNetwork!!.shortDevicesModel, knownHosts)

        val allCandidates = wifiSystemDevices.candidates
        addNamesToAllDevices(allCandidates, currentNetwork.shortDevicesModel, knownHosts)

        return wifiSystemDevices
    }

    /**
     * Names come first from a registered device with the same cid; the last match wins. Then, for
     * each known host with the same MAC, an empty name falls back to hostname and then to the
     * host's name. The IP is always overwritten by the matching host.
     */
    private fun addNamesToAllDevices(entrys: List<WifiSystemDeviceEntry?>, devices: ArrayList<ShortDeviceModel>, knownHosts: List<KnownHostInfo>) {
        for (entry in entrys) {
            //names of devices registered in the current network
            for (shortDeviceModel in devices) {
                if (entry!!.cid == shortDeviceModel.cid)
                    entry.name = shortDeviceModel.name
            }

            for (knownHostInfo in knownHosts) {
                // Destructuring is by position, so this relies on KnownHostInfo declaring name,
                // mac, ip and hostname in that order.
                val (name, mac, ip, hostname) = knownHostInfo

                if (entry!!.mac == mac) {
                    // The hostname is tried before the host's name, so a non-empty hostname takes
                    // precedence.
                    if (entry.name == null || entry.name!!.length == 0) entry.name = hostname
                    if (entry.name == null || entry.name!!.length == 0) entry.name = name
                    entry.ip = ip
                }
            }
        }
    }

    /**
     * On success, drops the entry from the local model and redraws both lists.
     */
    fun onDeleteSelected(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        viewState.showLoading()

        addOnDestroyDisposable(wifiSystemManager.removeMwsMember(deviceModel, wifiSystemDeviceEntry.mac)
                .subscribe(
                        { integer ->
                            viewState.hideLoading()

                            wifiSystemDevicesModel!!.removeMember(wifiSystemDeviceEntry)
                            viewState.showDevices(wifiSystemDevicesModel!!.controllerWithMembers, wifiSystemDevicesModel!!.candidates)
                        },
                        { throwable ->
                            viewState.hideLoading()
                            LogHelper.e(throwable.message)
                            throwable.printStackTrace()

                            viewState.showError(throwable.message ?: "")
                        }))
    }

    fun onCheckSelected(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        viewState.showLoading()

        addOnDestroyDisposable(wifiSystemManager.checkMwsMember(deviceModel!!, wifiSystemDeviceEntry.mac!!)
                .subscribe(
                        { integer ->
                            viewState.hideLoading()
                            // Only the entry's status flag changes; the member and candidate lists
                            // stay the same, so a list refresh is enough.
                            wifiSystemDeviceEntry.setStatusChecked(true)
                            viewState.updateDevicesList()
                        },
                        { throwable ->
                            viewState.hideLoading()
                            LogHelper.e(throwable.message)
                            throwable.printStackTrace()
                            viewState.showError(throwable.message ?: "")
                        }))
    }

    /**
     * Adding requires the user to accept the EULA first; the request itself is sent from
     * onEulaConfirmed.
     */
    fun onAddSelected(wifiSystemDeviceEntry: WifiSystemDeviceEntry?) {
        viewState.showEula(wifiSystemDeviceEntry!!)
    }

    fun onEulaConfirmed(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        viewState.hideEula()
        viewState.showLoading()

        addOnDestroyDisposable(wifiSystemManager
                .addMwsMember(deviceModel, wifiSystemDeviceEntry.mac)
                .subscribe(
                        { integer ->
                            viewState.hideLoading()

                            // Moves the entry from candidates to members locally, so the redraw
                            // matches what the device now has.
                            wifiSystemDevicesModel!!.addCandidateToMembers(wifiSystemDeviceEntry)
                            viewState.showDevices(wifiSystemDevicesModel!!.controllerWithMembers, wifiSystemDevicesModel!!.candidates)
                        },
                        { throwable ->
                            viewState.hideLoading()
                            LogHelper.e(throwable.message)
                            throwable.printStackTrace()

                            viewState.showError(throwable.message ?: "")
                        }))
    }

    /**
     * Passes null if the first load has not completed yet.
     */
    fun onTransitionLogSelected() {
        viewState.showTransitionLog(knownHosts)
    }
}
