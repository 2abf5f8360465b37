/*
 * Drives the VDSL connection editor screen: it picks the profile to edit, loads its settings from
 * the router, keeps the plugged status current, and validates and sends edited settings back.
 * attachView takes the profile from the Intent extra, else from the router's VDSL interfaces, else
 * creates one named UsbDsl0, and only an existing profile is loaded and gets statistics.
 * loadProfile zips five router requests into updateProfile, which fills segmentList and
 * psdMaskList and updates the profile; the view then receives the data and list positions. save
 * copies form values into the shared profile, validates them and calls saveVdsl only when every
 * check passes. Every subscription goes into compositeDisposable, which onDestroy clears.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.content.Intent
import android.util.Pair

import androidx.appcompat.widget.AppCompatCheckBox

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.FrequencyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5

import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * deviceManager is declared nullable but is passed to the base presenter with !!, so a null
 * argument throws NullPointerException at construction.
 */
@InjectViewState
class VdslEditorPresenter(deviceInterfacesControlManager: DeviceInterfacesControlManager,
                          private val deviceControlManager: DeviceControlManager, deviceManager: DeviceManager?) : InterfaceStatPresenter<VdslEditorScreen>(deviceInterfacesControlManager, deviceManager!!) {
    /**
     * Null until attachView runs; after it, a profile is always set because attachView falls back
     * to a new one, and the many !! reads below rely on that.
     */
    private var profile: VdslManagerProfile? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reading this before attachView throws, since profile is still null.
     */
    override val currentProfile: InternetManagerProfile
        get() = profile!!

    /**
     * Segments from the last successful load; the view's segment spinner indexes into this list,
     * so getSegmentPosition and save rely on its order.
     */
    private val segmentList = ArrayList<OneSegment>()
    /**
     * Pairs of (value kept in profile.psdMask, caption shown in the spinner); stays empty unless
     * the capabilities supply a psdmask list.
     */
    private var psdMaskList = arrayListOf<Pair<String, String>>()
    /**
     * The latest save or clear request; it is also added to compositeDisposable so onDestroy
     * cancels it.
     */
    private var saveDisposable: Disposable? = null

    fun attachView(view: VdslEditorScreen, routerInfoContainer: RouterInfoContainer, passedIntent: Intent?) {
        // Runs before any call below that reads the inherited routerInfoContainer property.
        super.attachView(view, routerInfoContainer)
        profile = getProfile(passedIntent)

        // An Intent extra wins; otherwise the last VDSL profile found on the router is used.
        if (profile == null) {
            profile = getProfileFromRouterInfo()
        }

        // Only an existing profile is loaded and gets statistics; a new profile keeps its defaults
        // and the name UsbDsl0.
        if (profile != null) {
            showDataLoading()
            compositeDisposable.add(loadProfile())
            startStatLoad()
        } else {
            profile = VdslManagerProfile()
            profile?.name = "UsbDsl0"
        }

        // True only for names starting with "Dsl", so for the default "UsbDsl0" the diagnostics
        // stay hidden.
        viewState.setDslDiagnosticsVisibility(profile?.name?.startsWith("Dsl") == true)
        // Plugged shows true when UsbDsl0 reports plugged or the model itself is a DSL device;
        // without a UsbDsl0 entry nothing is shown here.
        if (routerInfoContainer.interfacesMap.containsKey("UsbDsl0")) {
            viewState.showPluggedStatus(routerInfoContainer.interfacesMap["UsbDsl0"]!!.isPlugged() || routerInfoContainer.deviceModel!!.isDslDevice())
        }

        // The first tick fires at once, then one every 10 seconds, each requesting the interface
        // list; an error ends the polling after handleThrowable.
        compositeDisposable.add(Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap { deviceInterfacesControlManager.getInterfaceListFromShowInterface(routerInfoContainer.deviceModel!!) }
                .subscribe({ loadInterfaceListFromShowInterface(it) }, { handleThrowable(it) }))

        LogHelper.d("profile:$profile")
        checkIncreasePriorityVisibility()
    }

    /**
     * Applies the attachView rule to each polled list; a list without UsbDsl0 leaves the shown
     * status unchanged.
     */
    private fun loadInterfaceListFromShowInterface(interfacesList: InterfacesList) {
        if (interfacesList.interfaceMap.containsKey("UsbDsl0")) {
            viewState.showPluggedStatus(interfacesList.interfaceMap["UsbDsl0"]!!.isPlugged() || routerInfoContainer!!.deviceModel!!.isDslDevice())
        }
    }

    /**
     * Returns null when the Intent is null or lacks EXTRA_PROFILE; the cast throws if the extra
     * holds another type.
     */
    private fun getProfile(passedIntent: Intent?): VdslManagerProfile? {
        return if (passedIntent?.hasExtra("EXTRA_PROFILE") == true)
            passedIntent.getSerializableExtra("EXTRA_PROFILE") as VdslManagerProfile
        else
            null
    }

    /**
     * Each interface whose parsed type is VDSL and whose parsed profile is a VdslManagerProfile
     * overwrites the previous match, so the last one in map iteration order is returned, or null
     * if none.
     */
    private fun getProfileFromRouterInfo(): VdslManagerProfile? {
        val routerInfoContainer = routerInfoContainer!!

        var foundedModemProfile: VdslManagerProfile? = null
        routerInfoContainer.interfacesMap.keys.forEach {
            val iface = routerInfoContainer.interfacesMap[it]!!

            LogHelper.d(it)
            if (InternetManagerProfileParser.getTypeFromString(iface.type, iface.roles) == InternetManagerProfile.InterfaceType.VDSL) {
                LogHelper.d(iface.toString())
                val interfaceContainerProfile = routerInfoContainer.interfacesList.getInterfaceByName(it)
                val profile = InternetManagerProfileParser.getProfileFromInterface(interfaceContainerProfile, routerInfoContainer.interfacesList.interfaceMap)

                if (profile is VdslManagerProfile) {
                    foundedModemProfile = profile
                }
            }
        }

        return foundedModemProfile
    }

    /**
     * zip waits for one value from each of the five requests before calling updateProfile, so the
     * view is filled only after all have answered.
     */
    private fun loadProfile(): Disposable {
        val interfaceContainerInfo = deviceInterfacesControlManager.getInterfaceInfo(routerInfoContainer!!.deviceModel!!, profile!!.name)

        val showInterfaceInfo = deviceInterfacesControlManager.getShowInterfaceInfo(routerInfoContainer!!.deviceModel!!, profile!!.name)

        val pingCheckInfo = deviceControlManager.getPingCheckInfo(routerInfoContainer!!.deviceModel!!)

        val showInterfaceCapabilitiesInfo = deviceInterfacesControlManager.getShowInterfaceCapabilitiesInfo(routerInfoContainer!!.deviceModel!!, profile!!.name)

        // The Int returned by updateProfile only satisfies Function5; the subscriber ignores it.
        return Observable.zip(interfaceContainerInfo, showInterfaceInfo, pingCheckInfo, showInterfaceCapabilitiesInfo,
                deviceInterfacesControlManager.getInterfaces(routerInfoContainer!!.deviceModel!!),
                Function5<JsonObject, JsonObject, JsonObject, Map<String, Capability>, InterfacesList, Int> { interfaceMapInfo, showInterfaceMapInfo, pingCheckInfo, capabilityMapInfo, interfacesList ->
                    return@Function5 updateProfile(interfaceMapInfo, showInterfaceMapInfo, pingCheckInfo, capabilityMapInfo, interfacesList)
                }).subscribe({
            LogHelper.d("profile:$profile")
            // Segments reach the view before setProfileData, whose segment position indexes into
            // them; listeners attach last, once the fields hold loaded values.
            viewState.setSegmentData(segmentList)
            viewState.setProfileData(profile!!, getPsdMaskPosition(), getSegmentPosition(), routerInfoContainer!!.deviceModel!!.isDslDevice())
            viewState.setDataChangeListeners()
            hideDataLoading()
        }, {
            // A failed load reports the error and closes the screen instead of showing partial
            // data.
            handleThrowable(it)
            viewState.close()
        })
    }

    private fun updateProfile(interfaceMapInfo: JsonObject, showInterfaceMapInfo: JsonObject, pingCheckInfo:JsonObject,
                              capabilityMapInfo: Map<String, Capability>,
                              interfacesList: InterfacesList): Int {
        // Refreshes the shared interface list that save later passes to saveVdsl and
        // NetHelper.inNets.
        routerInfoContainer!!.interfacesList.updateFrom(interfacesList)

        // Cleared before the refill so a reload does not duplicate segments.
        segmentList.clear()
        segmentList.addAll(interfacesList.segments)
        segmentList.forEach { LogHelper.d(it.toString()) }

        // parse presets
        if (capabilityMapInfo.containsKey(OperatingMode.BRIDGE_SERVER.code)) {
            // Mask options come only from the BRIDGE_SERVER capability's psdmask captions;
            // otherwise psdMaskList keeps its earlier content.
            if (capabilityMapInfo[OperatingMode.BRIDGE_SERVER.code]!!.captions.containsKey("psdmask")) {
                psdMaskList = capabilityMapInfo[OperatingMode.BRIDGE_SERVER.code]!!.captions["psdmask"]!! as ArrayList<Pair<String, String>>
                val list = ArrayList<String>()
                // The view gets only the captions (second); the values (first) stay here for
                // matching and saving.
                psdMaskList.forEach { list.add(it.second) }
                viewState.setPsdMaskData(list)
            }
        }

        // Runs after segmentList is refilled, because the parser receives that list.
        InternetManagerProfileParser.updateVdslProfile(interfaceMapInfo, showInterfaceMapInfo, pingCheckInfo, profile!!, segmentList)

        return 0
    }

    /**
     * Index of the first mask whose value equals profile.psdMask: with values [a, b] and psdMask b
     * it returns 1; no match or an empty list gives 0.
     */
    private fun getPsdMaskPosition(): Int {
        for (i in 0 until psdMaskList.size) {
            if (psdMaskList[i].first == profile!!.psdMask) {
                return i
            }
        }

        return 0
    }

    /**
     * Matches the first usedBy entry to segmentList by name; an empty usedBy, no match or an empty
     * list all give 0, and the cast throws if that entry is not a OneSegment.
     */
    private fun getSegmentPosition(): Int {
        if (profile!!.usedBy.isEmpty()) {
            return 0
        }

        for (i in 0 until segmentList.size) {
            if (segmentList[i].name == (profile!!.usedBy[0] as OneSegment).name) {
                return i
            }
        }

        return 0
    }

    override fun onDestroy() {
        // clear disposes every held subscription, including the polling interval.
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    fun opModeChanged(operatingMode: OperatingMode?) {
        // operatingMode must be non-null; the !! throws otherwise.
        viewState.setBlockVisibility(operatingMode!!, routerInfoContainer!!.deviceModel!!.isDslDevice())
    }

    /**
     * On success the screen closes; on error it stays open after handleThrowable.
     */
    fun clearSettingsConfirm() {
        saveDisposable = deviceInterfacesControlManager.clearVdslSettings(routerInfoContainer!!.deviceModel!!, profile!!,
                segmentList)
                .subscribe({
                    viewState.close()
                }, {
                    handleThrowable(it)
                })

        compositeDisposable.add(saveDisposable!!)
    }

    /**
     * Writes each form value into the shared profile while validating, so the profile keeps edited
     * values even when saving is refused; each failed check clears fieldsValid and shows a field
     * error, and the request is sent only if none failed.
     */
    fun save(etInterfaceDescription: String, swIsActive: Boolean, swIsUsedForInternet: Boolean,
             rgDslMode: OperatingMode, profilesMap: Map<String, AppCompatCheckBox>, spFrequency: Int, spPsdMask: Int,
             spSegment: Int, spIpSettings: Int, etIpaddress: String, etMask: String, etGateway: String,
             etDns1: String, etDns2: String, etDns3: String,
             swNoDecrementTtl: Boolean, etMtu: String,
             spPingCheck: Int, etPingCheckInterval: String, etPingCheckFails: String,
             etPingCheckHost: String, etPingCheckPort: String) {
        LogHelper.d("save() called with: etInterfaceDescription = [$etInterfaceDescription], swIsActive = [$swIsActive], swIsUsedForInternet = [$swIsUsedForInternet], rgDslMode = [$rgDslMode], profilesMap = [$profilesMap], spFrequency = [$spFrequency], spPsdMask = [$spPsdMask], spSegment = [$spSegment], spIpSettings = [$spIpSettings], etIpaddress = [$etIpaddress], etMask = [$etMask], etGateway = [$etGateway], etDns1 = [$etDns1], etDns2 = [$etDns2], etDns3 = [$etDns3], swNoDecrementTtl = [$swNoDecrementTtl], etMtu = [$etMtu], spPingCheck = [$spPingCheck], etPingCheckInterval = [$etPingCheckInterval], etPingCheckFails = [$etPingCheckFails], etPingCheckHost = [$etPingCheckHost], etPingCheckPort = [$etPingCheckPort]")
        viewState.clearErrors()
        var fieldsValid = true
        with(profile!!) {
            this.description = etInterfaceDescription
            // The description is required only in INET mode.
            if (etInterfaceDescription.isEmpty() && rgDslMode == OperatingMode.INET) {
                fieldsValid = false
                viewState.showDescriptionError(R.string.activity_wisp_editor_error_empty)
            }

            this.isActive = swIsActive
            this.isUsedForInternet = swIsUsedForInternet
            this.operatingMode = rgDslMode
            this.frequencyType = FrequencyType.fromOrdinal(spFrequency)

            // An out-of-range mask index leaves the previous psdMask unchanged.
            if (spPsdMask in psdMaskList.indices) {
                this.psdMask = psdMaskList[spPsdMask].first
            }

            val tempSegment = ArrayList<OneSegment>()
            // An out-of-range index, for example with an empty segment list, adds no segment.
            if (spSegment in segmentList.indices) tempSegment.add(segmentList[spSegment])
            this.usedBy = tempSegment

            // One (key, checked) pair per checkbox, in the map's key order.
            val tempFlags = LinkedList<Pair<String, Boolean>>()
            for (tempkey in profilesMap.keys) {
                tempFlags.add(Pair(tempkey, profilesMap[tempkey]!!.isChecked))
            }
            this.profilesList = tempFlags

            // IP, DNS, MTU and ping check values are written and checked only in INET mode; other
            // modes keep the profile's earlier values for them.
            if (rgDslMode == OperatingMode.INET) {
                this.ipSettingsType = IpSettingsType.fromOrdinal(spIpSettings)

                this.ip = etIpaddress
                this.mask = etMask
                this.gateway = etGateway

                if (this.ipSettingsType == IpSettingsType.MANUAL) {
                    // Only the first failing IP check shows, going from the first-part check to
                    // the full format check.
                    when {
                        etIpaddress.isEmpty() -> {
                            fieldsValid = false
                            viewState.showIpAddressError(R.string.activity_wisp_editor_error_empty)
                        }
                        !ValidationHelper.isIpAddressFirstPartValid(etIpaddress) -> {
                            fieldsValid = false
                            viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_first)
                        }
                        !ValidationHelper.isIpAddressValid(etIpaddress) -> {
                            fieldsValid = false
                            viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid)
                        }
                    }


                    // Runs even after a format error and then shows its own error on the same
                    // field.
                    if (NetHelper.inNets(etIpaddress, etMask, this.name, routerInfoContainer!!.interfaces)) {
                        viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_exists)
                        fieldsValid = false
                    }

                    // The gateway is optional; an empty one skips its checks.
                    if (!etGateway.isEmpty()) {
                        when {
                            !ValidationHelper.isIpAddressFirstPartValid(etGateway) -> {
                                fieldsValid = false
                                viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_first)
                            }
                            !ValidationHelper.isIpAddressValid(etGateway) -> {
                                fieldsValid = false
                                viewState.showGatewayError(R.string.activity_wisp_editor_error_ip_invalid)
                            }
                        }
                    }
                }

                this.dns1 = etDns1
                this.dns2 = etDns2
                this.dns3 = etDns3

                // When parsing yields null, mtu stays null and the range check below is skipped.
                this.mtu = NumberParseHelper.getIntFromString(etMtu, null)
                this.isNoDecrementTtl = swNoDecrementTtl

                // DNS and MTU are checked only for MANUAL or AUTO; for other types they are stored
                // unchecked.
                if (this.ipSettingsType == IpSettingsType.MANUAL || this.ipSettingsType == IpSettingsType.AUTO) {
                    if (!etDns1.isEmpty() && !isDnsValid(1, etDns1)) {
                        fieldsValid = false
                    }
                    if (!etDns2.isEmpty() && !isDnsValid(2, etDns2)) {
                        fieldsValid = false
                    }
                    if (!etDns3.isEmpty() && !isDnsValid(3, etDns3)) {
                        fieldsValid = false
                    }
                    // MTU must lie in 64..1500 inclusive: 1500 passes, 1501 or 63 fails.
                    if (this.mtu != null && this.mtu!! !in 64..1500) {
                        fieldsValid = false
                        viewState.showMtuError(R.string.activity_adsl_editor_error_mtu)
                    }
                }

                // A false result from the inherited setAndValidPingCheck marks the form invalid;
                // the profile is passed as its PingCheckSettings.
                if (!setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost,
                                etPingCheckPort, this as PingCheckSettings)) {
                    fieldsValid = false
                }
            }
        }

        LogHelper.d("profile:$profile")
        LogHelper.d("fieldsValid:$fieldsValid")


        if (fieldsValid) {
            viewState.showLoading()
            saveDisposable = deviceInterfacesControlManager.saveVdsl(routerInfoContainer!!.deviceModel!!, profile!!,
                    segmentList, routerInfoContainer!!.interfaces)
                    .subscribe({ response ->
                        LogHelper.d("save response:$response")
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.onDataSaved()
                        viewState.hideLoading()
                    }, { err ->
                        err.printStackTrace()
                        // Loading hides on both outcomes; only success tells the view the data was
                        // saved.
                        viewState.hideLoading()
                        handleThrowable(err)
                    })
            compositeDisposable.add(saveDisposable!!)
        } else {
            // One general toast accompanies the field errors already shown.
            viewState.showToast(R.string.wrong_manual_network_data)
        }
    }

    /**
     * Returns false and shows an error on DNS field dnsPosition (1 to 3); the first-part check
     * runs first, so its message wins when both would fail.
     */
    private fun isDnsValid(dnsPosition: Int, dns: String): Boolean {
        return when {
            !ValidationHelper.isIpAddressFirstPartValid(dns) -> {
                viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_first)
                false
            }
            !ValidationHelper.isIpAddressValid(dns) -> {
                viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_invalid)
                false
            }
            else -> true
        }
    }
}
