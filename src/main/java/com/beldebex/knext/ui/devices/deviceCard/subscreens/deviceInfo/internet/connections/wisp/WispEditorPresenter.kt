/*
 * Edits a Wi-Fi station profile on a router and runs WPS on its interface. attachView gets the
 * profile from the intent, then zips six device queries. The zip fills that same profile object
 * and the security list before the view receives them. save copies every form value into the
 * profile and checks each field group, reporting errors through viewState, and calls saveWisp only
 * when all checks pass. The wifiSecurity list is shared state that maps spinner positions to
 * security types, so setupSecurityTypes must run before any position is read. runWps and stopWps
 * start a one-second status poll, and onDestroy releases it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.encryption.Key
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6
import java.util.concurrent.TimeUnit

@InjectViewState
class WispEditorPresenter(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager,
                          val stringManager: AndroidStringManager
): InterfaceStatPresenter<WispEditorScreen>(deviceControlManager, deviceManager)  {

    /**
     * The non-null assertion means reading this throws if attachView found no profile in the
     * intent.
     */
    override val currentProfile: InternetManagerProfile
        get() = profile!!

    /**
     * Stays null when the intent carries neither profile extra; in that case nothing is loaded or
     * saved.
     */
    private var profile: WispManagerProfile? = null
    /**
     * Set in attachView. runWps, stopWps and the WPS poll read it, so they need attachView to have
     * run first.
     */
    private lateinit var deviceModel: DeviceModel
    private var deviceControlManagerDisposable: Disposable? = null
    private var clearSettingsDisposable: Disposable? = null
    /**
     * Captured inside the zip function; onResume uses it to refresh the view's listeners after the
     * first load.
     */
    private var wifiNetworkInfo: WifiNetworkInfo?= null
    /**
     * The index in this list is the security spinner position. save, onWifiSecurityChanged and
     * getSelectedSecurity all translate positions through it.
     */
    private val wifiSecurity = ArrayList<WifiNetworkInfo.WifiNetworkSecurity>()

    fun attachView(view: WispEditorScreen,
                   routerInfoContainer: RouterInfoContainer,
                   intent: Intent?) {
        super.attachView(view, routerInfoContainer)
        deviceModel = routerInfoContainer.deviceModel
        profile = getProfile(intent)
        if (profile != null) {
            showDataLoading()
            // Any name not starting with WifiMaster0 maps to WifiMaster1. For example,
            // "WifiMaster1/WifiStation0" gives "WifiMaster1", which matches the split in
            // getWifiType.
            val wifiType = if(profile!!.name.startsWith("WifiMaster0")) "WifiMaster0" else "WifiMaster1"
            // zip waits for one item from each of the six sources. The combining function does its
            // work as side effects on profile, wifiNetworkInfo and wifiSecurity, and returns a
            // throwaway 0. An error from any source ends in the error branch, which shows the
            // error and closes the screen.
            deviceControlManagerDisposable = Observable.zip(
                    deviceControlManager.getInterfaceInfo(routerInfoContainer.deviceModel, profile!!.name),
                    deviceControlManager.getPingCheckInfo(routerInfoContainer.deviceModel),
                    deviceControlManager.getWifiNetworkInfo(routerInfoContainer.deviceModel, wifiType, profile!!.name),
                    deviceControlManager.getWifiChannelInfo(routerInfoContainer.deviceModel, wifiType),
                    deviceControlManager.updateCurrentDeviceModelByShowVersion(routerInfoContainer.deviceModel),
                    deviceControlManager.getInterfaceByName(routerInfoContainer.deviceModel, profile!!.name),
                    Function6<JsonObject,
                            JsonObject,
                            WifiNetworkInfo,
                            JsonObject,
                            DeviceModel,
                            InterfacesList,
                            Int> { interfaceInfo: JsonObject,
                                   pingCheckInfo: JsonObject,
                                   wifiNetworkInfo: WifiNetworkInfo,
                                   getInterfaceChannelInfo: JsonObject,
                                   deviceModel: DeviceModel,
                                   iList: InterfacesList ->
                        this.wifiNetworkInfo = wifiNetworkInfo

                        profile?.let {
                            // Fills the profile from the interface info and ping-check data, plus
                            // the matching entry from the interface list.
                            InternetManagerProfileParser.updateWispProfile(interfaceInfo, pingCheckInfo, it, iList.getInterfaceByName(profile!!.name))
                            InternetManagerProfileParser.updateWispProfileChannel(getInterfaceChannelInfo, it)
                        }


                        // Runs before the success callback because getWifiSecurityNames and
                        // getSelectedSecurity read the list it builds. It uses the device model
                        // emitted by updateCurrentDeviceModelByShowVersion.
                        setupSecurityTypes(deviceModel)
                        return@Function6 0
                    })
                    .subscribe(
                            {
                                LogHelper.d("profile:" + profile)
                                viewState.setWispData(
                                        profile,
                                        wifiNetworkInfo,
                                        routerInfoContainer.deviceModel.isRouterInAdditionalModeWithoutMws,
                                        routerInfoContainer.deviceModel.deviceType === DeviceType.ADAPTER)
                                viewState.setDataChangeListeners()
                                viewState.setWifiSecurityList(getWifiSecurityNames(), getSelectedSecurity(profile))
                                hideDataLoading()
                            },
                            { e ->
                                LogHelper.e("Error: " + e.localizedMessage)
                                handleThrowable(e)
                                viewState.showError(e)
                                viewState.close()
                            })

            startStatLoad()
        }
        // Runs whether or not a profile was found.
        checkIncreasePriorityVisibility()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a load that is still pending, so its callbacks no longer reach the view.
        if (deviceControlManagerDisposable != null && !deviceControlManagerDisposable!!.isDisposed)
            deviceControlManagerDisposable!!.dispose()

        if(clearSettingsDisposable != null && !clearSettingsDisposable!!.isDisposed)
            clearSettingsDisposable?.dispose()

        // Stops the WPS poll and any status request that is still in flight.
        getWpsStatusDisposable.dispose()
    }

    /**
     * If both extras are present, EXTRA_PROFILE wins. Otherwise a new profile is built whose name
     * and id come from the wifi type: Wifi2Network gives WifiMaster0/WifiStation0, and any other
     * type gives WifiMaster1/WifiStation0. A null intent, or one with neither extra, gives null.
     */
    private fun getProfile(intent: Intent?): WispManagerProfile? {
        if(intent != null && (intent.hasExtra("EXTRA_PROFILE") || intent.hasExtra("EXTRA_WIFI_TYPE"))) {
            val pr: WispManagerProfile
            if(intent.hasExtra("EXTRA_PROFILE")) {
                pr = intent.getSerializableExtra("EXTRA_PROFILE") as WispManagerProfile
            } else {
                pr = WispManagerProfile()
                if(intent.getSerializableExtra("EXTRA_WIFI_TYPE") == WifiNetworkInfo.WifiType.Wifi2Network){
                    pr.name = "WifiMaster0/WifiStation0"
                    pr.id = "WifiMaster0/WifiStation0"
                }  else {
                    pr.name = "WifiMaster1/WifiStation0"
                    pr.id = "WifiMaster1/WifiStation0"
                }
            }

            return pr
        }
        return null
    }

    /**
     * Mirrors the name split used in attachView and needs a non-null profile.
     */
    fun getWifiType(): WifiNetworkInfo.WifiType {
        return if (profile!!.name.startsWith("WifiMaster0")){
            WifiNetworkInfo.WifiType.Wifi2Network
        } else {
            WifiNetworkInfo.WifiType.Wifi5Network
        }
    }

    /**
     * Does nothing without a profile. On success it closes the screen. The subscription is kept in
     * its own field so onDestroy can dispose it.
     */
    fun clearSettingsConfirm(){
        profile?.let {
            clearSettingsDisposable = deviceControlManager.clearWispSettings(routerInfoContainer!!.deviceModel, it)
                    .subscribe({
                        viewState.close()
                    }, {
                        handleThrowable(it)
                    })
        }
    }

    /**
     * Each value is written into the profile before it is checked, so the profile holds the input
     * even when it is invalid. Checks keep going after a failure, so every bad field shows its
     * error in one pass.
     */
    fun save(swIsActive: Boolean,
             swIsUsedForInternet: Boolean,
             etSsid: String,
             spSecurityType: Int,
             piKey1: String,
             piKey2: String,
             piKey3: String,
             piKey4: String,
             etPassword: String,
             swIpIsAutoSettings: Boolean,
             etIpaddress: String,
             etMask: String,
             etGateway: String,
             swIsAutoDns: Boolean,
             etDns1: String,
             etDns2: String,
             etDns3: String,
             spPingCheck: Int,
             etPingCheckInterval: String,
             etPingCheckFails: String,
             etPingCheckHost: String,
             etPingCheckPort: String) {

        // The WEP keys and the password are masked in this log line.
        LogHelper.d("save() called with: swIsUsedForInternet = [" + swIsUsedForInternet + "], etSsid = [" + etSsid + "], spSecurityType = [" + spSecurityType + "], piKey1 = [***], piKey2 = [***], piKey3 = [***], piKey4 = [***], etPassword = [***], swIpIsAutoSettings = [" + swIpIsAutoSettings + "], etIpaddress = [" + etIpaddress + "], etMask = [" + etMask + "], etGateway = [" + etGateway + "], swIsAutoDns = [" + swIsAutoDns + "], etDns1 = [" + etDns1 + "], etDns2 = [" + etDns2 + "], etDns3 = [" + etDns3 + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]")

        // Clears old messages first, so fields that are now correct lose their earlier errors.
        viewState.clearErrors()

        var fieldsValid = true

        profile!!.isActive = swIsActive
        profile!!.isUsedForInternet = swIsUsedForInternet

        profile!!.ssid = etSsid

        // The SSID must be 1 to 32 characters; a 33-character SSID gets the length error.
        if (etSsid.isEmpty()) {
            fieldsValid = false
            viewState.showSsidError(R.string.activity_wisp_editor_error_empty)
        } else if (etSsid.length > 32) {
            fieldsValid = false
            viewState.showSsidError(R.string.activity_wisp_editor_error_ssid_length)
        }

        // spSecurityType is a position in wifiSecurity, so it must be below the list size.
        profile!!.security = wifiSecurity[spSecurityType]

        // The keys get ids 1 to 4, and only key 1 gets true as the third argument.
        val wepKeys = ArrayList<Key>()
        wepKeys.add(Key(piKey1, 1, true))
        wepKeys.add(Key(piKey2, 2, false))
        wepKeys.add(Key(piKey3, 3, false))
        wepKeys.add(Key(piKey4, 4, false))
        profile!!.encryptionKeys = wepKeys
        profile!!.password = etPassword

        when (profile!!.security) {
            // Only key 1 is required. A non-empty key must be 5, 13, 10 or 26 characters long.
            // Keys of length 10 or 26 must be hex only, and other lengths fall through to the
            // ASCII check. For example, "12345678zz" (10 characters) fails the hex check, while
            // "abcde" (5 characters) passes if it is ASCII.
            WifiNetworkInfo.WifiNetworkSecurity.WEP -> for (k in wepKeys) {
                if (k.hex!!.isEmpty() && k.id == 1) {
                    fieldsValid = false
                    viewState.showWepKeyError(k.id, R.string.activity_wisp_editor_error_empty)
                } else if (k.hex!!.isNotEmpty() && (k.hex!!.length != 10
                                && k.hex!!.length != 26
                                && k.hex!!.length != 5
                                && k.hex!!.length != 13)) {
                    fieldsValid = false
                    viewState.showWepKeyError(k.id, R.string.activity_wisp_editor_error_wep_key)
                } else if (k.hex!!.isNotEmpty() && (k.hex!!.length == 10
                                || k.hex!!.length == 26)
                        && !ValidationHelper.isHexOnlyValid(k.hex)) {
                    fieldsValid = false
                    viewState.showWepKeyError(k.id, R.string.activity_wisp_editor_error_wep_key_only_hex)
                } else if (k.hex!!.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(k.hex)) {
                    fieldsValid = false
                    viewState.showWepKeyError(k.id, R.string.activity_wisp_editor_error_wep_key)
                }
            }
            // Passwords are checked in this order: not empty, at least 8 characters, ASCII only,
            // then length. Up to 63 characters is accepted. At 64 characters the password must be
            // hex only, and 65 or more always fails. OPEN and OWE have no password check.
            WifiNetworkInfo.WifiNetworkSecurity.WPA,
            WifiNetworkInfo.WifiNetworkSecurity.WPA2,
            WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2,
            WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3,
            WifiNetworkInfo.WifiNetworkSecurity.WPA3 -> if (etPassword.isEmpty()) {
                fieldsValid = false
                viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_empty)
            } else if (etPassword.length < 8) {
                fieldsValid = false
                viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length)
            } else if (!ValidationHelper.isAsciiOnlyValid(etPassword)) {
                fieldsValid = false
                viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_symbols)
            } else if (etPassword.length > 63) {
                if (etPassword.length != 64) {
                    fieldsValid = false
                    viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length_64)
                } else {
                    if (!ValidationHelper.isHexOnlyValid(etPassword)) {
                        fieldsValid = false
                        viewState.showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length_64)
                    }
                }
            }
        }


        // The static address fields are stored even in auto mode; they are only checked when auto
        // is off.
        profile!!.isAutoIp = swIpIsAutoSettings
        profile!!.ip = etIpaddress
        profile!!.currentMask = etMask
        profile!!.gateway = etGateway

        if (!swIpIsAutoSettings) {
            if (etIpaddress.isEmpty()) {
                fieldsValid = false
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_empty)
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                fieldsValid = false
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_first)
            } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                fieldsValid = false
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid)
            }

            // This check runs even when the address already failed the format checks above. It
            // rejects the address when NetHelper.inNets reports it for the router's interfaces,
            // given the mask and this profile's name.
            if (NetHelper.inNets(etIpaddress, etMask, profile!!.name, routerInfoContainer!!.interfaces)) {
                fieldsValid = false
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_exists)
            }

            // The gateway is optional; it is checked only when filled in.
            if (etGateway.isNotEmpty()) {
                if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                    fieldsValid = false
                    viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_first)
                } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                    fieldsValid = false
                    viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_invalid)
                }
            }
        }

        // The DNS checks do not depend on isAutoDns. Any non-empty DNS field is checked even when
        // auto DNS is on.
        profile!!.isAutoDns = swIsAutoDns
        profile!!.dns1 = etDns1
        profile!!.dns2 = etDns2
        profile!!.dns3 = etDns3

        if (etDns1.isNotEmpty()) {
            // isDnsValid comes before && so it still runs, and shows its error, when fieldsValid
            // is already false.
            fieldsValid = isDnsValid(1, etDns1) && fieldsValid
        }
        if (etDns2.isNotEmpty()) {
            fieldsValid = isDnsValid(2, etDns2) && fieldsValid
        }
        if (etDns3.isNotEmpty()) {
            fieldsValid = isDnsValid(3, etDns3) && fieldsValid
        }

        //Ping Check
        fieldsValid = setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost, etPingCheckPort, profile as PingCheckSettings) && fieldsValid

        LogHelper.d("profile:" + profile)
        LogHelper.d("fieldsValid:" + fieldsValid)

        // The request is started only when every check passed. Its subscription goes to
        // addDisposable.
        if (fieldsValid && profile != null) {
            viewState.showLoading()
            val saveDisp = deviceControlManager.saveWisp(routerInfoContainer!!.deviceModel, profile!!)
                    .subscribe(
                            { response -> saveWispSuccess(response) },
                            { err -> saveWispUnsuccess(err) })
            addDisposable(saveDisp)
        }
    }

    /**
     * The first-part check comes before the full check, so each DNS field shows at most one error.
     */
    private fun isDnsValid(dnsPosition: Int, dns: String): Boolean {
        var dnsValid = false
        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_first)
        } else if (!ValidationHelper.isIpAddressValid(dns)) {
            viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_invalid)
        } else {
            dnsValid = true
        }
        return dnsValid
    }

    /**
     * The response value is only logged.
     */
    private fun saveWispSuccess(response: Int) {
        LogHelper.d("save response:" + response)
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveWispUnsuccess(err: Throwable) {
        viewState.hideLoading()
        viewState.showError(err)
        handleThrowable(err)
    }

    /**
     * There is no fallback here; the position must exist in wifiSecurity.
     */
    fun onWifiSecurityChanged(position: Int) {
        viewState.onWifiSecurityChanged(wifiSecurity[position])
    }

    /**
     * A code whose type is not in the current list falls back to OPEN. For example, OWE on a
     * device without WPA3 support becomes OPEN.
     */
    fun onWifiSecurityChanged(secCode: String) {
        val security = WifiNetworkInfo.WifiNetworkSecurity.fromString(secCode)
        viewState.onWifiSecurityChanged(
                if (wifiSecurity.contains(security))
                    wifiSecurity[wifiSecurity.indexOf(security)]
                else WifiNetworkInfo.WifiNetworkSecurity.OPEN)
    }

    /**
     * Uses the same OPEN fallback as the string overload.
     */
    fun onWifiSecurityChanged(type: WifiNetworkInfo.WifiNetworkSecurity) {
        viewState.onWifiSecurityChanged(
                if (wifiSecurity.contains(type))
                    wifiSecurity[wifiSecurity.indexOf(type)]
                else WifiNetworkInfo.WifiNetworkSecurity.OPEN)
    }

    /**
     * A missing profile or security selects OPEN's position, which is 0. A security type not in
     * the list throws instead of choosing a position.
     */
    private fun getSelectedSecurity(profile: WispManagerProfile?): Int {
        if (profile == null || profile.security == null) {
            return wifiSecurity.indexOf(WifiNetworkInfo.WifiNetworkSecurity.OPEN)
        }
        val index = wifiSecurity.indexOf(profile.security)
        if (index == -1)
            throw RuntimeException("Unknown wifi security, security:" + profile.security)
        return index
    }

    /**
     * List order defines spinner positions and follows WifiNetworkSecurity: OPEN=0, WEP=1, WPA=2,
     * WPA2=3, WPA_WPA2=4, and WPA2_WPA3=5, WPA3=6 and OWE=7 only when WPA3 is supported. It is
     * cleared first so a repeated load does not add duplicates.
     */
    private fun setupSecurityTypes(deviceModel: DeviceModel) {
        wifiSecurity.clear()
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OPEN)
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WEP)
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA)
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2)
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2)
        if (deviceModel.isSupportWpa3) {
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3)
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA3)
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OWE)
        }
    }

    /**
     * Names come in wifiSecurity order, so spinner positions line up with list indices.
     */
    private fun getWifiSecurityNames(): ArrayList<String> {
        val result = ArrayList<String>()
        for (security in wifiSecurity) {
            result.add(stringManager.getString(security.nameResId))
        }
        return result
    }

    /**
     * Does nothing until the first load has stored wifiNetworkInfo.
     */
    fun onResume() {
        if (wifiNetworkInfo != null) {
            viewState.updateListeners(wifiNetworkInfo!!)
        }

    }



    /**
     * Starts WPS on this profile's interface only, then starts polling so the view follows the WPS
     * state.
     */
    fun runWps() {
        addDisposable(deviceControlManager.startWps(deviceModel, arrayListOf(profile!!.name), false)
                .subscribe({
                    startWpsStatusListener()
                    viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_run)
                },{
                    handleThrowable(it)
                    viewState.showError(it)
                }))
    }

    /**
     * Polling restarts after a stop as well, so the buttons and timer switch to the stopped state.
     */
    fun stopWps() {
        addDisposable(deviceControlManager.stopWps(deviceModel, arrayListOf(profile!!.name))
                .subscribe({
                    viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_stop)
                    startWpsStatusListener()
                },{
                    handleThrowable(it)
                    viewState.showError(it)
                }))
    }
    /**
     * Holds the current interval and any status requests in flight. Clearing it stops the previous
     * poll.
     */
    private var getWpsStatusDisposable = CompositeDisposable()


    private fun startWpsStatusListener() {
        // Stops any earlier poll, so only one runs at a time.
        getWpsStatusDisposable.clear()
        // Fires right away and then every second, sending a new status request each time.
        val intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe {
                    var statusDisposable: Disposable? = null
                    statusDisposable = deviceControlManager.getWpsStatus(deviceModel, profile!!.name)
                            .doFinally { statusDisposable?.let { d -> getWpsStatusDisposable.delete(d) } }
                            .subscribe({
                                // ACTIVE shows Stop and the countdown, ENABLED shows only Run, and
                                // DISABLED hides all three. Any other status leaves the view as it
                                // is.
                                when(it.status_2){
                                    // A missing left value counts as 0, and duration is asserted
                                    // non-null.
                                    WpsStatus.STATUS.ACTIVE -> {
                                        viewState.setWpsRunVisibility(false)
                                        viewState.setWpsStopVisibility(true)
                                        viewState.setWpsTimeLeftVisibility(true)
                                        (it?.left ?: 0).let { tl ->
                                            viewState.setWpsTimeLeftValue(TimeHelper.getMMSS(tl), tl, it.duration!!)
                                        }
                                    }
                                    WpsStatus.STATUS.ENABLED -> {
                                        viewState.setWpsRunVisibility(true)
                                        viewState.setWpsStopVisibility(false)
                                        viewState.setWpsTimeLeftVisibility(false)
                                    }
                                    WpsStatus.STATUS.DISABLED -> {
                                        viewState.setWpsRunVisibility(false)
                                        viewState.setWpsStopVisibility(false)
                                        viewState.setWpsTimeLeftVisibility(false)
                                    }
                                    else -> {//DO NOTHING
                                    }
                                }
                            }, { handleThrowable(it) })
                    // A request that finished during subscribe already ran doFinally while
                    // statusDisposable was still null. The isDisposed check keeps such a request
                    // out of the set.
                    statusDisposable?.let { d -> if (!d.isDisposed) getWpsStatusDisposable.add(d) }
                }
        // Registered in both places: the presenter-wide disposables, and the WPS set so that a
        // restart's clear stops it.
        addDisposable(intervalDisposable)
        getWpsStatusDisposable.add(intervalDisposable)
    }


}
