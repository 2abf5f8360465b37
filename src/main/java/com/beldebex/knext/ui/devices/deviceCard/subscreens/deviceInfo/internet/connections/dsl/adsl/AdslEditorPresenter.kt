/*
 * Drives the ADSL connection editor. On attach it takes a profile from the launching intent, from
 * the router's cached interfaces or as a fresh default, loads live router data into it, and polls
 * the interface list every ten seconds to show whether the line is plugged. One mutable profile is
 * shared by every step: loadProfile fills it from the router, save overwrites it from the form
 * fields, validates them and sends it with saveAdsl, and getCurrentProfile exposes it to the base
 * class. attachView has to run first, since most methods read profile and routerInfoContainer with
 * !!. All subscriptions go into one composite container that onDestroy clears.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.EncapsulationType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IBaseInterface
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

import java.util.concurrent.TimeUnit

@InjectViewState
class AdslEditorPresenter(
        deviceControlManager: DeviceControlManager,
        deviceManager: DeviceManager
) : InterfaceStatPresenter<AdslEditorScreen>(deviceControlManager, deviceManager) {
    /**
     * Null until attachView assigns it; every later method reads it with !!, so a call made before
     * attachView throws.
     */
    private var profile: AdslManagerProfile? = null
    /**
     * Holds whichever save or clear request was started last; each one is also added to
     * compositeDisposable, which is what cancels it.
     */
    private var saveDisposable: Disposable? = null
    /**
     * Collects the profile load, the ten-second interface poll and the save and clear requests, so
     * onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Lookup order: an intent extra wins, then an ADSL PVC already known from the router info, and
     * only when both are missing is a blank profile created. An existing profile is refreshed from
     * the router before the form is shown, while a new one enables input at once.
     */
    fun attachView(view: AdslEditorScreen, routerInfoContainer: RouterInfoContainer, intent: Intent?) {
        // Runs before the profile lookup, which reads routerInfoContainer.
        attachView(view as IBaseInterface, routerInfoContainer)

        profile = getProfile(intent)

        if (profile == null) {
            profile = getProfileFromRouterInfo()
        }

        if (profile != null) {
            // Loading stays visible until loadProfile's zip succeeds; the data change listeners
            // are attached only after setProfileData has filled the form.
            showDataLoading()
            compositeDisposable.add(loadProfile())
            startStatLoad()
        } else {
            profile = AdslManagerProfile()
            // The new PVC name is "UsbDsl0/Pvc" plus the index from getEmptyInterfaceIndex, so an
            // index of 2 gives UsbDsl0/Pvc2. save later uses this name for the ping check and the
            // address overlap test.
            profile!!.name = "UsbDsl0/Pvc" + getEmptyInterfaceIndex(profile!!.interfaceType)
            viewState.setDataChangeListeners()
            hideDataLoading()
        }

        // Polls at time zero and then every 10 seconds. Each request's error is logged and turned
        // into an empty stream, so one failed poll does not end the interval; the outer error
        // handler only logs.
        compositeDisposable.add(Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap {
                    deviceControlManager.getInterfaceListFromShowInterface(routerInfoContainer.deviceModel)
                            .doOnError { LogHelper.d("interface list:$it") }
                            .onErrorResumeNext(Observable.empty<InterfacesList>())
                }
                .subscribe({ interfacesList -> loadInterfaceListFromShowInterface(interfacesList) }
                ) { LogHelper.d("interface list:$it") })

        LogHelper.d("profile:$profile")

        checkIncreasePriorityVisibility()
    }

    /**
     * Updates the plugged status only when UsbDsl0 is present in the map. A device whose model
     * reports isDslDevice is shown as plugged whatever the interface says.
     */
    private fun loadInterfaceListFromShowInterface(interfacesList: InterfacesList) {
        if (interfacesList.interfaceMap.containsKey("UsbDsl0")) {
            viewState.showPluggedStatus(interfacesList.interfaceMap["UsbDsl0"]!!.isPlugged || routerInfoContainer!!.deviceModel.isDslDevice)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every added subscription, including the interval poll, which would
        // otherwise keep running after the presenter is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

    override fun getCurrentProfile(): InternetManagerProfile {
        return profile!!
    }

    /**
     * Zips three router requests, so the result arrives only after each of them has emitted once.
     * The combiner's Int is a placeholder; the real output is the change made to profile inside
     * updateProfile.
     */
    private fun loadProfile(): Disposable {
        val interfaceInfo = deviceControlManager.getInterfaceInfo(routerInfoContainer!!.deviceModel, profile!!.name)
        val pingCheckInfo = deviceControlManager.getPingCheckInfo(routerInfoContainer!!.deviceModel)

        return Observable.zip(interfaceInfo, pingCheckInfo,
                deviceControlManager.getInterfaces(routerInfoContainer!!.deviceModel),
                Function3<JsonObject, JsonObject, InterfacesList, Int> { interfaceInfo1, pingCheckInfo1, interfacesList -> updateProfile(interfaceInfo1, pingCheckInfo1, interfacesList) }
        )
                .subscribe({
                    LogHelper.d("profile:$profile")
                    viewState.setProfileData(profile!!)
                    viewState.setDataChangeListeners()
                    hideDataLoading()
                }) {
                    // Any failure of the three requests reports the error and then closes the
                    // editor instead of showing a half-filled form.
                    handleThrowable(it)
                    viewState.close()
                }
    }

    private fun getProfile(intent: Intent?): AdslManagerProfile? {
        // The cast assumes the EXTRA_PROFILE extra is an AdslManagerProfile; a missing extra
        // yields null, so the router info lookup runs next.
        return if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            intent.getSerializableExtra("EXTRA_PROFILE") as AdslManagerProfile
        } else {
            null
        }
    }

    private fun getProfileFromRouterInfo(): AdslManagerProfile? {
        var routerInfoProfile: AdslManagerProfile? = null

        // Scans all cached interfaces. When several are PVC ADSL, the last match in the map's
        // iteration order is returned; null means none matched or none parsed as
        // AdslManagerProfile.
        routerInfoContainer!!.interfacesMap.keys.forEach {
            val interfaceInfo = routerInfoContainer!!.interfacesMap[it]
            LogHelper.d(it)
            if (InternetManagerProfileParser.getTypeFromString(interfaceInfo!!.type, interfaceInfo.roles) == InternetManagerProfile.InterfaceType.PVC_ADSL) {
                LogHelper.d(interfaceInfo.toString())
                val interfaceInfo1 = routerInfoContainer!!.interfacesList.getInterfaceByName(it)
                val profileFromInterface = InternetManagerProfileParser.getProfileFromInterface(interfaceInfo1,
                        routerInfoContainer!!.interfacesList.interfaceMap)
                if (profileFromInterface is AdslManagerProfile) routerInfoProfile = profileFromInterface
            }
        }

        return routerInfoProfile
    }

    private fun updateProfile(interfaceInfo: JsonObject, pingCheckInfo: JsonObject, interfacesList: InterfacesList): Int {
        // The container's list is refreshed before parsing, so it matches the interface map passed
        // to the parser.
        routerInfoContainer!!.interfacesList.updateFrom(interfacesList)
        InternetManagerProfileParser.updateAdslProfile(interfaceInfo, pingCheckInfo, (profile!!), interfacesList.interfaceMap)
        // Zero is only a value for zip to emit.
        return 0
    }

    /**
     * Validation never stops at the first error. Every field is written into the shared profile
     * and every failing field gets its own error, so the profile holds the edited values even when
     * nothing is sent. The request goes out only when all checks pass.
     */
    fun save(etInterfaceDescription: String, swIsActive: Boolean, swIsUsedForInternet: Boolean, spAnnex: Int,
             rgDslMode: OperatingMode, etVpcVpi: String, etVpcVci: String, spPvcEncapsulation: Int,
             spIpSettings: Int, etIpaddress: String, etMask: String, etGateway: String, etDns1: String,
             etDns2: String, etDns3: String, cbNoDecrementTtl: Boolean, etMtu: String, spPingCheck: Int,
             etPingCheckInterval: String, etPingCheckFails: String, etPingCheckHost: String, etPingCheckPort: String) {
        LogHelper.d("save() called with: etInterfaceDescription = [$etInterfaceDescription], swIsActive = [$swIsActive], swIsUsedForInternet = [$swIsUsedForInternet], spAnnex = [$spAnnex], rgDslMode = [$rgDslMode], etVpcVpi = [$etVpcVpi], etVpcVci = [$etVpcVci], spPvcEncapsulation = [$spPvcEncapsulation], spIpSettings = [$spIpSettings], etIpaddress = [$etIpaddress], etMask = [$etMask], etGateway = [$etGateway], etDns1 = [$etDns1], etDns2 = [$etDns2], etDns3 = [$etDns3], cbNoDecrementTtl = [$cbNoDecrementTtl], etMtu = [$etMtu], spPingCheck = [$spPingCheck], etPingCheckInterval = [$etPingCheckInterval], etPingCheckFails = [$etPingCheckFails], etPingCheckHost = [$etPingCheckHost], etPingCheckPort = [$etPingCheckPort]")

        var fieldsValid = true

        // Removes errors left from an earlier attempt before the new checks add theirs.
        viewState.clearErrors()

        val profileLocal = profile

        profileLocal!!.description = etInterfaceDescription
        if (etInterfaceDescription.isEmpty()) {
            viewState.showDescriptionError(R.string.activity_wisp_editor_error_empty)
            fieldsValid = false
        }

        profileLocal.isActive = swIsActive
        profileLocal.isUsedForInternet = swIsUsedForInternet

        profileLocal.operatingMode = rgDslMode
        profileLocal.annexType = AnnexType.fromOrdinal(spAnnex)

        // A null result from parsing is reported below as an empty field.
        profileLocal.vpi = NumberParseHelper.getIntFromString(etVpcVpi, null)
        profileLocal.vci = NumberParseHelper.getIntFromString(etVpcVci, null)
        profileLocal.encapsulationType = EncapsulationType.fromOrdinal(spPvcEncapsulation)

        if (profileLocal.vpi == null) {
            viewState.showVpiError(R.string.activity_wisp_editor_error_empty)
            fieldsValid = false
        } else if (profileLocal.vpi!! < 0 || profileLocal.vpi!! > 255) {
            viewState.showVpiError(R.string.activity_adsl_editor_error_pvcVpi)
            fieldsValid = false
        }

        if (profileLocal.vci == null) {
            viewState.showVciError(R.string.activity_wisp_editor_error_empty)
            fieldsValid = false
        } else if (profileLocal.vci!! < 32 || profileLocal.vci!! > 65535) {
            viewState.showVciError(R.string.activity_adsl_editor_error_pvcVсi)
            fieldsValid = false
        }

        profileLocal.ipSettingsType = IpSettingsType.fromOrdinal(spIpSettings)
        profileLocal.ip = etIpaddress
        profileLocal.mask = etMask
        profileLocal.gateway = etGateway

        // Address, overlap and gateway checks apply only to MANUAL; for other types the entered
        // ip, mask and gateway are stored unchecked.
        if (profileLocal.ipSettingsType == IpSettingsType.MANUAL) {
            if (etIpaddress.isEmpty()) {
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_empty)
                fieldsValid = false
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_first)
                fieldsValid = false
            } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid)
                fieldsValid = false
            }

            // Runs even when the address has already failed above, so showIpAddressError can be
            // called twice in one pass. It tests the address and mask against the router's
            // interfaces together with this profile's name.
            if (NetHelper.inNets(etIpaddress, etMask, profileLocal.name, routerInfoContainer!!.interfaces)) {
                viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_exists)
                fieldsValid = false
            }

            // The gateway is optional; only a non-empty value is validated.
            if (etGateway.isNotEmpty()) {
                if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                    viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_first)
                    fieldsValid = false
                } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                    viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_invalid)
                    fieldsValid = false
                }
            }
        }

        profileLocal.dns1 = etDns1
        profileLocal.dns2 = etDns2
        profileLocal.dns3 = etDns3

        profileLocal.mtu = NumberParseHelper.getIntFromString(etMtu, null)
        profileLocal.isNoDecrementTtl = cbNoDecrementTtl

        // DNS and MTU are checked only for MANUAL and AUTO, and empty DNS entries are allowed.
        if (profileLocal.ipSettingsType == IpSettingsType.MANUAL
                || profileLocal.ipSettingsType == IpSettingsType.AUTO) {
            if (etDns1.isNotEmpty()) {
                if (!isDnsValid(1, etDns1)) {
                    fieldsValid = false
                }
            }

            if (etDns2.isNotEmpty()) {
                if (!isDnsValid(2, etDns2)) {
                    fieldsValid = false
                }
            }

            if (etDns3.isNotEmpty()) {
                if (!isDnsValid(3, etDns3)) {
                    fieldsValid = false
                }
            }

            // An empty MTU is accepted; a given one must be within 64 to 1500, so 1501 fails.
            if (profileLocal.mtu != null && (profileLocal.mtu!! < 64 || profileLocal.mtu!! > 1500)) {
                viewState.showMtuError(R.string.activity_adsl_editor_error_mtu)
                fieldsValid = false
            }
        }

        // The PingCheck is built with defaults of port 0, interval 10 and fails 5 when the helper
        // falls back to them. The emptiness checks below look at the raw strings, so an empty
        // interval is still reported even though 10 was stored.
        val pingCheck = PingCheck(profileLocal.name,
                etPingCheckHost,
                NumberParseHelper.getIntFromString(etPingCheckPort, 0)!!,
                NumberParseHelper.getIntFromString(etPingCheckInterval, 10)!!,
                NumberParseHelper.getIntFromString(etPingCheckFails, 5)!!,
                PingCheckType.fromOrdinal(spPingCheck))
        profileLocal.pingCheck = pingCheck

        // Ping check fields are validated only for TCP and ICMP; for other types the built
        // PingCheck is stored without checks.
        if (pingCheck.pingCheckType == PingCheckType.TCP
                || pingCheck.pingCheckType == PingCheckType.ICMP) {
            if (etPingCheckInterval.isEmpty()) {
                viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_empty)
                fieldsValid = false
            } else if (pingCheck.updateInterval < 3 || pingCheck.updateInterval > 600) {
                viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_pingcheck_interval)
                fieldsValid = false
            }

            if (etPingCheckFails.isEmpty()) {
                viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_empty)
                fieldsValid = false
            } else if (pingCheck.maxFails < 1 || pingCheck.maxFails > 10) {
                viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_pingcheck_maxfails)
                fieldsValid = false
            }

            if (pingCheck.pingCheckType == PingCheckType.TCP) {
                // Only TCP needs a port, which is accepted within 1 to 65534.
                if (etPingCheckPort.isNotEmpty()) {
                    if (pingCheck.port < 1 || pingCheck.port > 65534) {
                        viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_pingcheck_port)
                        fieldsValid = false
                    }
                } else {
                    viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_empty)
                    fieldsValid = false
                }
            }

            if (etPingCheckHost.isEmpty()) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_empty)
                fieldsValid = false
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etPingCheckHost)) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_first)
                fieldsValid = false
            } else if (!ValidationHelper.isIpAddressValid(etPingCheckHost)) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_invalid)
                fieldsValid = false
            }
        }

        LogHelper.d("profile:$profile")
        LogHelper.d("fieldsValid:$fieldsValid")

        // Nothing is sent when any check failed; the loading indicator shown here is cleared by
        // saveSuccess or saveUnsuccess.
        if (fieldsValid) {
            viewState.showLoading()
            saveDisposable = deviceControlManager.saveAdsl(routerInfoContainer!!.deviceModel, profileLocal)
                    .subscribe({ response -> saveSuccess(response) }
                    ) { err -> saveUnsuccess(err) }
            // Added to the composite so that onDestroy cancels a pending save.
            compositeDisposable.add(saveDisposable!!)
        }
    }

    fun clearSettingsConfirm() {
        // Clears the ADSL settings on the router using the cached interfaces and closes the editor
        // on success. It shares saveDisposable with save, replacing any earlier reference, and
        // shows no loading indicator.
        saveDisposable = deviceControlManager.clearAdslSettings(routerInfoContainer!!.deviceModel, routerInfoContainer!!.interfaces)
                .subscribe(Consumer { viewState.close() }) { this.handleThrowable(it) }
        compositeDisposable.add(saveDisposable!!)
    }

    /**
     * dnsPosition 1, 2 or 3 selects which DNS field shows the error. The first-part check runs
     * before the full check, so each field gets at most one error.
     */
    private fun isDnsValid(dnsPosition: Int, dns: String): Boolean {
        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_first)
            return false
        } else if (!ValidationHelper.isIpAddressValid(dns)) {
            viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_invalid)
            return false
        }

        return true
    }

    /**
     * The response is only logged. The screen shows a toast, reports the save through onDataSaved
     * and then hides the loading indicator started in save.
     */
    private fun saveSuccess(response: Int) {
        LogHelper.d("save response:$response")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    /**
     * Loading is hidden before the error is handled, so the indicator started in save does not
     * stay on screen.
     */
    private fun saveUnsuccess(err: Throwable) {
        err.printStackTrace()
        viewState.hideLoading()
        handleThrowable(err)
    }
}
