/*
 * Drives the VDSL connection editor screen. On attach it takes a profile from the starting intent
 * or from the router's interface map, or makes a new one. For an existing profile it zips five
 * device queries to fill the profile, the segment list and the PSD mask captions, then hands them
 * to the view. A poll every ten seconds keeps the plugged indicator current. Saving copies the
 * form values into the shared profile, validates them, and sends the profile to the device only
 * when every check passes; the subscriptions created here all go into one composite disposable
 * that is cleared on destroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.content.Intent
import android.util.Pair

import androidx.appcompat.widget.AppCompatCheckBox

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
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.FrequencyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5

import java.util.LinkedList
import java.util.concurrent.TimeUnit

@InjectViewState
class VdslEditorPresenter constructor(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager) : InterfaceStatPresenter<VdslEditorScreen>(deviceControlManager, deviceManager) {
    /**
     * Shared by loading, saving and getCurrentProfile. It is non-null once attachView returns,
     * which the many !! reads rely on.
     */
    private var profile: VdslManagerProfile? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Refilled on each profile load. The segment spinner position indexes into it in both save and
     * getSegmentPosition.
     */
    private val segmentList = ArrayList<OneSegment>()
    /**
     * In each pair, first is the value stored in the profile and second is the caption shown in
     * the spinner.
     */
    private var psdMaskList = ArrayList<Pair<String, String>>()
    /**
     * Holds the latest save or clear request, which is also added to compositeDisposable.
     */
    private var saveDisposable: Disposable? = null

    fun attachView(view: VdslEditorScreen, routerInfoContainer: RouterInfoContainer, intent: Intent?) {
        super.attachView(view, routerInfoContainer)
        // A profile passed in the intent takes precedence over one found in the router info.
        profile = getProfile(intent)

        if (profile == null)
            profile = getProfileFromRouterInfo()

        // The loading indicator and the stat load start only when an existing profile has to be
        // refreshed from the device.
        if (profile != null) {
            showDataLoading()

            compositeDisposable.add(loadProfile())
            startStatLoad()
        } else {
            // With no existing profile, a blank one named UsbDsl0 is created and nothing is
            // fetched.
            profile = VdslManagerProfile()
            profile!!.name = "UsbDsl0"
        }

        // Diagnostics show only for names starting with "Dsl", so the default UsbDsl0 profile
        // never shows them.
        viewState.setDslDiagnosticsVisibility(profile!!.name?.startsWith("Dsl") == true)

        // A DSL device model is reported as plugged even when the UsbDsl0 interface itself is not.
        if (routerInfoContainer.interfacesMap.containsKey("UsbDsl0"))
            viewState.showPluggedStatus(routerInfoContainer.interfacesMap["UsbDsl0"]!!.isPlugged ||
                    routerInfoContainer.deviceModel.isDslDevice)

        // The initial delay of 0 makes the first poll immediate, with later polls every 10
        // seconds. An error reaches handleThrowable and ends the stream, so polling stops after
        // the first failure.
        compositeDisposable.add(Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .flatMap { deviceControlManager.getInterfaceListFromShowInterface(routerInfoContainer.deviceModel) }
                .subscribe({ interfacesList -> loadInterfaceListFromShowInterface(interfacesList) }, { handleThrowable(it) })
        )
        LogHelper.d("profile:$profile")
        checkIncreasePriorityVisibility()
    }

    /**
     * Unlike attachView, this reads the container from the inherited field.
     */
    private fun loadInterfaceListFromShowInterface(interfacesList: InterfacesList) {
        if (interfacesList.interfaceMap.containsKey("UsbDsl0")) {
            viewState.showPluggedStatus(interfacesList.interfaceMap["UsbDsl0"]!!.isPlugged ||
                    routerInfoContainer!!.deviceModel.isDslDevice)
        }
    }

    /**
     * The cast is unchecked, so an extra of another Serializable type throws instead of yielding
     * null.
     */
    private fun getProfile(startingIntent: Intent?): VdslManagerProfile? =
            if (null != startingIntent && startingIntent.hasExtra("EXTRA_PROFILE")) startingIntent.getSerializableExtra("EXTRA_PROFILE") as VdslManagerProfile
            else null


    /**
     * Every interface is scanned and profile is overwritten on each VDSL match, so the last match
     * in map iteration order wins. Null is returned when there is no match.
     */
    private fun getProfileFromRouterInfo(): VdslManagerProfile? {
        var profile: VdslManagerProfile? = null
        for (key in routerInfoContainer!!.interfacesMap.keys) {
            val interfaceByName: OneInterface = routerInfoContainer!!.interfacesMap[key]!!
            LogHelper.d(key)
            val interfaceType: InternetManagerProfile.InterfaceType = InternetManagerProfileParser.getTypeFromString(interfaceByName.type, interfaceByName.roles)
            if (interfaceType == InternetManagerProfile.InterfaceType.VDSL) {
                LogHelper.d(interfaceByName.toString())
                val dslInterface = routerInfoContainer!!.interfacesList.getInterfaceByName(key)
                val dslInterfaces = routerInfoContainer!!.interfacesList.interfaceMap
                val manegearProfile = InternetManagerProfileParser.getProfileFromInterface(dslInterface, dslInterfaces)
                if (manegearProfile is VdslManagerProfile)
                    profile = manegearProfile
            }
        }
        return profile
    }

    /**
     * zip pairs the first emission of all five requests. The combiner's Int result is unused; its
     * real work is updating the router info, segmentList, psdMaskList and profile before the
     * subscriber pushes them to the view. Any failure closes the screen.
     */
    private fun loadProfile(): Disposable {
        return Observable.zip(
                deviceControlManager.getInterfaceInfo(routerInfoContainer!!.deviceModel, profile!!.name),
                deviceControlManager.getShowInterfaceInfo(routerInfoContainer!!.deviceModel, profile!!.name),
                deviceControlManager.getPingCheckInfo(routerInfoContainer!!.deviceModel),
                deviceControlManager.getShowInterfaceCapabilitiesInfo(routerInfoContainer!!.deviceModel, profile!!.name),
                deviceControlManager.getInterfaces(routerInfoContainer!!.deviceModel),
                Function5<JsonObject, JsonObject, JsonObject, Map<String, Capability>, InterfacesList, Int> { interfaceInfo, showInterfaceInfo, pingCheckInfo, capabilitiesMap, interfacesList ->
                    routerInfoContainer!!.interfacesList.updateFrom(interfacesList)

                    // Clearing first keeps a repeated load from duplicating segments.
                    segmentList.clear()
                    segmentList.addAll(interfacesList.segments)
                    segmentList.forEach { LogHelper.d(it.toString()) }

                    // PSD captions are read only from the capability stored under the
                    // bridge-server mode code. Otherwise psdMaskList keeps its previous contents,
                    // which start empty.
                    if (capabilitiesMap.containsKey(OperatingMode.BRIDGE_SERVER.code)) {
                        capabilitiesMap[OperatingMode.BRIDGE_SERVER.code]?.let {
                            if (it.captions.containsKey("psdmask")) {
                                psdMaskList = it.captions["psdmask"]!!
                                viewState.setPsdMaskData(psdMaskList.map { it.second })
                            }
                        }
                    }
                    // segmentList must already be refilled here, because the parser receives it
                    // together with the three JSON answers.
                    InternetManagerProfileParser.updateVdslProfile(interfaceInfo, showInterfaceInfo, pingCheckInfo, profile!!, segmentList)
                    0
                }
        )
                .subscribe({
                    LogHelper.d("profile:$profile")
                    viewState.setSegmentData(segmentList)
                    // The spinner positions are computed after parsing, so they reflect the
                    // freshly loaded psdMask and usedBy.
                    viewState.setProfileData(profile!!, getPsdMaskPosition(), getSegmentPosition(), routerInfoContainer!!.deviceModel.isDslDevice)
                    // Change listeners are attached only after the profile data has been set on
                    // the view.
                    viewState.setDataChangeListeners()
                    hideDataLoading()
                }, {
                    handleThrowable(it)
                    viewState.close()
                })
    }

    /**
     * Linear search by stored value. For example, list [("a",x),("b",y)] with psdMask "b" gives 1.
     * No match, or an empty list, gives 0.
     */
    private fun getPsdMaskPosition(): Int {
        for (i in 0..(psdMaskList.size - 1))
            if (psdMaskList[i].first == profile!!.psdMask)
                return i

        return 0
    }

    /**
     * Only the first usedBy segment is matched, by name. An empty usedBy or an unknown name
     * selects position 0.
     */
    private fun getSegmentPosition(): Int {
        if (profile!!.usedBy.isEmpty())
            return 0

        for (i in 0..(segmentList.size - 1)) {
            if (segmentList[i].name == profile!!.usedBy[0].name)
                return i
        }
        return 0
    }

    /**
     * Throws if called before attachView has set the profile.
     */
    override fun getCurrentProfile() = profile!!

    override fun onDestroy() {
        super.onDestroy()

        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // able to accept new ones.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    fun opModeChanged(operatingMode: OperatingMode) {
        viewState.setBlockVisibility(operatingMode, routerInfoContainer!!.deviceModel.isDslDevice)
    }

    fun clearSettingsConfirm() {
        // On success the screen closes; on failure the error is reported and the screen stays
        // open.
        saveDisposable = deviceControlManager.clearVdslSettings(routerInfoContainer!!.deviceModel, profile!!, segmentList)
                .subscribe({
                    viewState.close()
                }, {
                    handleThrowable(it)
                })
        compositeDisposable.add(saveDisposable!!)
    }

    /**
     * Form values are written into the profile before and during validation, so the in-memory
     * profile changes even when validation fails. Spinner arguments are positions: they go through
     * fromOrdinal or index psdMaskList and segmentList.
     */
    fun save(etInterfaceDescription: String,
             swIsActive: Boolean,
             swIsUsedForInternet: Boolean,
             rgDslMode: OperatingMode,
             profilesMap: Map<String, AppCompatCheckBox>,
             spFrequency: Int,
             spPsdMask: Int,
             spSegment: Int,
             spIpSettings: Int,
             etIpaddress: String,
             etMask: String,
             etGateway: String,
             etDns1: String,
             etDns2: String,
             etDns3: String,
             cbNoDecrementTtl: Boolean,
             etMtu: String,
             spPingCheck: Int,
             etPingCheckInterval: String,
             etPingCheckFails: String,
             etPingCheckHost: String,
             etPingCheckPort: String) {
        LogHelper.d("save() called with: etInterfaceDescription = [$etInterfaceDescription], swIsActive = [$swIsActive], swIsUsedForInternet = [$swIsUsedForInternet], rgDslMode = [$rgDslMode], profilesMap = [$profilesMap], spFrequency = [$spFrequency], spPsdMask = [$spPsdMask], spSegment = [$spSegment], spIpSettings = [$spIpSettings], etIpaddress = [$etIpaddress], etMask = [$etMask], etGateway = [$etGateway], etDns1 = [$etDns1], etDns2 = [$etDns2], etDns3 = [$etDns3], cbNoDecrementTtl = [$cbNoDecrementTtl], etMtu = [$etMtu], spPingCheck = [$spPingCheck], etPingCheckInterval = [$etPingCheckInterval], etPingCheckFails = [$etPingCheckFails], etPingCheckHost = [$etPingCheckHost], etPingCheckPort = [$etPingCheckPort]")
        viewState.clearErrors()


        profile!!.let { vdslProfile ->
            vdslProfile.description = etInterfaceDescription
            // Checks accumulate into this flag rather than returning early, so every invalid field
            // shows its error in one pass.
            var fieldsValid = true

            // A description is required only in INET mode.
            if (etInterfaceDescription.isEmpty() && rgDslMode == OperatingMode.INET) {
                viewState.showDescriptionError(R.string.activity_wisp_editor_error_empty)
                fieldsValid = false
            }

            vdslProfile.active = swIsActive
            vdslProfile.usedForInternet = swIsUsedForInternet
            vdslProfile.operatingMode = rgDslMode
            vdslProfile.frequencyType = FrequencyType.fromOrdinal(spFrequency)
            // An out-of-range PSD position, for example when no captions were loaded, keeps the
            // previous psdMask.
            if (spPsdMask in psdMaskList.indices)
                vdslProfile.psdMask = psdMaskList[spPsdMask].first
            // usedBy is replaced by the selected segment, or by none when spSegment is out of range.
            vdslProfile.usedBy = ArrayList<OneSegment>().apply { if (spSegment in segmentList.indices) add(segmentList[spSegment]) }

            // Order follows the key iteration of profilesMap, and keys with a null checkbox are
            // skipped.
            vdslProfile.profilesList = LinkedList<Pair<String, Boolean>>().apply {
                profilesMap.keys.forEach {
                    profilesMap[it]?.let { checkBox ->
                        add(Pair(it, checkBox.isChecked))
                    }
                }
            }


            // IP, DNS, MTU and ping-check settings are updated and validated only in INET mode;
            // other modes keep their previous values.
            if (rgDslMode == OperatingMode.INET) {
                vdslProfile.ipSettingsType = IpSettingsType.fromOrdinal(spIpSettings)
                vdslProfile.ip = etIpaddress
                vdslProfile.mask = etMask
                vdslProfile.gateway = etGateway

                // Address checks apply only to MANUAL settings. The first-octet check runs before
                // the full check, so each field gets at most one message from this chain.
                if (vdslProfile.ipSettingsType == IpSettingsType.MANUAL) {
                    if (etIpaddress.isEmpty()) {
                        viewState.showIpAddressError(R.string.activity_wisp_editor_error_empty)
                        fieldsValid = false

                    } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                        viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_first)
                        fieldsValid = false

                    } else {
                        if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                            viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid)
                            fieldsValid = false
                        }
                    }

                    // The conflict check runs whatever the earlier result, so showIpAddressError
                    // may be called twice.
                    if (NetHelper.inNets(etIpaddress, etMask, vdslProfile.name, routerInfoContainer!!.interfaces)) {
                        viewState.showIpAddressError(R.string.activity_wisp_editor_error_ip_exists)
                        fieldsValid = false
                    }

                    // The gateway is optional and is validated only when filled in.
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

                vdslProfile.dns1 = etDns1
                vdslProfile.dns2 = etDns2
                vdslProfile.dns3 = etDns3
                // The fallback is null, and a null MTU skips the range check below.
                vdslProfile.mtu = NumberParseHelper.getIntFromString(etMtu, null)
                vdslProfile.noDecrementTtl = cbNoDecrementTtl

                // DNS and MTU are validated only for MANUAL or AUTO. For any other settings type
                // they are stored unchecked.
                if (vdslProfile.ipSettingsType == IpSettingsType.MANUAL || vdslProfile.ipSettingsType == IpSettingsType.AUTO) {
                    if (etDns1.isNotEmpty() && !isDnsValid(1, etDns1))
                        fieldsValid = false

                    if (etDns2.isNotEmpty() && !isDnsValid(2, etDns2))
                        fieldsValid = false

                    if (etDns3.isNotEmpty() && !isDnsValid(3, etDns3))
                        fieldsValid = false

                    vdslProfile.mtu?.let {
                        // The accepted range is 64 to 1500 inclusive: 1492 passes, while 63 and
                        // 1501 fail.
                        if (it < 64 || it > 1500) {
                            viewState.showMtuError(R.string.activity_adsl_editor_error_mtu)
                            fieldsValid = false
                        }
                    }
                }


                // The inherited helper both writes the ping-check fields into the profile and
                // validates them.
                if (!setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost, etPingCheckPort, vdslProfile)) {
                    fieldsValid = false
                }
            }

            LogHelper.d("profile:$profile")
            LogHelper.d("fieldsValid:$fieldsValid")
            // The profile is sent only when every check passed. The loading indicator is hidden in
            // both saveSuccess and saveUnsuccess.
            if (fieldsValid) {
                viewState.showLoading()
                saveDisposable = deviceControlManager.saveVdsl(routerInfoContainer!!.deviceModel, profile!!, segmentList, routerInfoContainer!!.interfaces)
                        .subscribe({ saveSuccess(it) }, { saveUnsuccess(it) })
                compositeDisposable.add(saveDisposable!!)
            }
        }
    }

    /**
     * when stops at the first failing check, so each DNS field gets one message. dnsPosition, from
     * 1 to 3, selects which field shows it.
     */
    private fun isDnsValid(dnsPosition: Int, dns: String): Boolean {
        var valid = true
        when {
            !ValidationHelper.isIpAddressFirstPartValid(dns) -> {
                viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_first)
                valid = false
            }
            !ValidationHelper.isIpAddressValid(dns) -> {
                viewState.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_invalid)
                valid = false
            }
        }

        return valid
    }

    private fun saveSuccess(response: Int) {
        LogHelper.d("save response:$response")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    /**
     * Loading is hidden before the error is handed to the inherited handler.
     */
    private fun saveUnsuccess(err: Throwable) {
        err.printStackTrace()
        viewState.hideLoading()
        handleThrowable(err)
    }
}
