/*
 * Backs the screen that edits or creates an IPoE (Ethernet) connection profile on a router:
 * attachView resolves the profile from the launching Intent, then loads interfaces, port usage and
 * device info from DeviceControlManager in one zipped request before the view is filled in. The
 * profile field is the shared state: the zip callback, the switch-selection methods and save all
 * write to it, so attachView must run before any of them. Port choices go from the router data
 * into checkableSwitches, out to a dialog, and back through checkedSwitches into profile.port.
 * save copies the form fields onto the profile, checks the ping-check values and sends the profile
 * to the router.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import java.util.LinkedList

@InjectViewState
class IpoeEditorPresenter(
        deviceControlManager: DeviceControlManager,
        deviceManager: DeviceManager,
        private val displayStringHelper: DisplayStringHelper
) : InterfaceStatPresenter<IIpoeEditorScreen>(deviceControlManager, deviceManager) {

    /**
     * Holds the initial load subscription so onDestroy can cancel it.
     */
    private var deviceControlManagerDisposable: Disposable? = null
    /**
     * Holds the current save request; save and onDestroy dispose it before it is replaced or the
     * view goes away.
     */
    private var saveProfileDisposable: Disposable? = null
    private var profile: EthernetManagerProfile? = null
    /**
     * Port options built by loadPortsInfo and passed unchanged to the select-switches dialog.
     */
    private val checkableSwitches: MutableList<CheckableSwitch> = LinkedList()

    /**
     * Throws if it is called before attachView has assigned the profile.
     */
    override fun getCurrentProfile() = profile!!

    fun attachView(view: IIpoeEditorScreen, routerInfoContainer: RouterInfoContainer, intent: Intent?) {
        super.attachView(view, routerInfoContainer)

        // Null means no usable Ethernet profile was passed in, so the else branch below creates a
        // new one.
        profile = getProfile(intent)
        showDataLoading()
        if (profile != null) {
            // zip emits only once all five requests have emitted. The combiner does its work by
            // changing the profile and checkableSwitches, and the success handler does not read
            // the 0 it returns.
            deviceControlManagerDisposable = Observable.zip(
                    deviceControlManager.getInterfaces(routerInfoContainer.deviceModel),
                    deviceControlManager.getInterfaceInfo(routerInfoContainer.deviceModel, profile!!.name),
                    deviceControlManager.getPortsInfo(routerInfoContainer.deviceModel),
                    deviceControlManager.getSystemDeviceInfo(routerInfoContainer.deviceModel),
                    deviceControlManager.getPingCheckInfo(routerInfoContainer.deviceModel),
                    Function5<InterfacesList, JsonObject, JsonObject, SystemDeviceInfo, JsonObject, Int> { interfaceList, interfaceInfo, portsInfo, systemDeviceInfo, pingCheckInfo ->
                        val (hostname) = systemDeviceInfo
                        // Fills the existing profile from the router's interface and ping-check
                        // data before the view reads it in the success handler.
                        InternetManagerProfileParser.updateEthernetProfile(interfaceInfo, pingCheckInfo, profile!!)
                        profile!!.hostname = hostname
                        loadPortsInfo(interfaceList, DeviceControlManagerParser(Gson()).parseSwitchesFromInterfaceList(interfaceList, routerInfoContainer.deviceModel), portsInfo)
                        0
                    })
                    .subscribe(
                            {
                                viewState.setEthernetData(profile!!)
                                viewState.setDataChangeListeners()
                                hideDataLoading()
                            },
                            {
                                handleThrowable(it)
                                viewState.close()
                            })

            // Statistics are loaded only for a profile that already exists, not for a new one.
            startStatLoad()
        } else {
            // A new profile gets the defaults below: empty name, active, not used for Internet,
            // MTU 1500 and no DNS servers.
            profile = EthernetManagerProfile(true)
            deviceControlManagerDisposable = Observable.zip(
                    deviceControlManager.getInterfaces(routerInfoContainer.deviceModel),
                    deviceControlManager.getPortsInfo(routerInfoContainer.deviceModel),
                    deviceControlManager.getSystemDeviceInfo(routerInfoContainer.deviceModel),
                    Function3<InterfacesList, JsonObject, SystemDeviceInfo, Int> { interfaceList, portsInfo, systemDeviceInfo ->
                        val (hostname) = systemDeviceInfo
                        profile!!.hostname = hostname
                        profile!!.name = ""
                        profile!!.active = true
                        profile!!.usedForInternet = false
                        profile!!.mtu = 1500
                        profile!!.dns1 = null
                        profile!!.dns2 = null
                        profile!!.dns3 = null

                        loadPortsInfo(interfaceList, DeviceControlManagerParser(Gson()).parseSwitchesFromInterfaceList(interfaceList, routerInfoContainer.deviceModel), portsInfo)
                        0
                    })
                    .subscribe(
                            {
                                viewState.hideLoading()
                                viewState.setDataChangeListeners()
                                viewState.setDataVisibility(true)
                            }, {
                        handleThrowable(it)
                        viewState.close()
                    })
        }

        // Runs in both branches and does not wait for either zipped request.
        checkIncreasePriorityVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops their callbacks from reaching the view after the
        // presenter is destroyed.
        deviceControlManagerDisposable?.let { if (!it.isDisposed) it.dispose() }
        saveProfileDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    private fun loadPortsInfo(iList: InterfacesList, switches: List<Switch>, getPortsInfo: JsonObject) {
        // Cleared first so a repeated load does not add the same switches twice.
        checkableSwitches.clear()
        InternetManagerProfileParser.updateInterfaceProfilePort(getPortsInfo, switches)
        switches.forEach {
            val cs = CheckableSwitch(it)

            // For an existing profile, a port held by another interface is marked not free, and a
            // port held by this profile stays selectable. For example, a port used by this
            // profile's id gets isFree true, and one used by any other id gets false.
            if (profile!!.id != null && cs.usedByInterface?.isNotEmpty() == true && cs.isUsed) {
                cs.isFree = cs.usedByInterface == profile!!.id
            }

            if (cs.usedByInterface != null) {
                // This replaces the interface id with its display name, so the id comparison above
                // has to run first.
                cs.usedByInterface = displayStringHelper.getInterfaceNameForShow(iList.getInterfaceByName(cs.usedByInterface))
            }

            checkableSwitches.add(cs)
        }
    }

    private fun getProfile(intent: Intent?): EthernetManagerProfile? {
        if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            val profile = intent.getSerializableExtra("EXTRA_PROFILE") as InternetManagerProfile

            if (profile is PPPManagerProfile && profile.via != null) {
                // A PPP profile running over another interface is edited through that underlying
                // interface. The cast throws if that interface is not Ethernet, and
                // routerInfoContainer must already be set.
                return InternetManagerProfileParser.getProfileFromInterface(profile.via!!, routerInfoContainer!!.interfacesMap) as EthernetManagerProfile
            }

            // Any other profile type gives null, which makes attachView create a new profile.
            return profile as? EthernetManagerProfile
        }
        return null
    }

    fun showCheckSwitchesDialog() {
        viewState.showSelectSwitchesDialog(checkableSwitches)
    }

    fun checkedSwitches(checkableSwitches: List<CheckableSwitch>) {
        var s: String? = null
        for (cs in checkableSwitches) {
            // Only the last switch that is both free and checked is kept. With free checked ports
            // A and B, the port becomes B. If none match, the port is cleared to null.
            if (cs.isFree && cs.isChecked) {
                s = cs.port
            }
        }
        profile!!.port = s
        viewState.updatePortInfo(profile!!)
    }

    fun validateProfileData(): Boolean {
        // A profile with no selected port fails validation; checkedSwitches sets the port to null
        // when no free port is checked.
        return profile!!.port != null
    }

    fun save(
            dns1: String?, dns2: String?, dns3: String?,
            ip: String?, mask: String?,
            gateway: String?, mtu: Int?,
            description: String?, mac: String?,
            isActive: Boolean, isUsedForInternet: Boolean,
            spPingCheck: Int, etPingCheckInterval: String?, etPingCheckFails: String?, etPingCheckHost: String?, etPingCheckPort: String?
    ) {
        // Cancels a save still in progress so only the newest request updates the view.
        saveProfileDisposable?.let { if (!it.isDisposed) it.dispose() }

        profile!!.dns1 = dns1
        profile!!.dns2 = dns2
        profile!!.dns3 = dns3
        profile!!.ip = ip
        profile!!.mask = mask
        profile!!.gateway = gateway
        profile!!.mtu = mtu
        profile!!.description = description
        profile!!.mac = mac
        profile!!.active = isActive
        profile!!.usedForInternet = isUsedForInternet

        // The four ping-check text fields must not be null, or the !! throws. If the check fails,
        // save returns before loading is shown or anything is sent.
        if (!setAndValidPingCheck(spPingCheck, etPingCheckInterval!!, etPingCheckFails!!, etPingCheckHost!!, etPingCheckPort!!, profile!!)) {
            return
        }

        viewState.showLoading()
        // The profile has already been changed in memory before the request, so a failed save
        // leaves the edited values in place.
        saveProfileDisposable = deviceControlManager.saveIpoe(routerInfoContainer!!.deviceModel, profile!!)
                .subscribe(
                        {
                            LogHelper.d("Success save")
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.onDataSaved()
                            viewState.hideLoading()
                        },
                        { error ->
                            LogHelper.e("Unsuccess save: " + error)
                            // The loading indicator is hidden before the error is shown and passed
                            // to handleThrowable.
                            viewState.hideLoading()
                            viewState.showError(error)
                            handleThrowable(error)
                        }
                )
    }
}
