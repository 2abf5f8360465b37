/*
 * Backs the ADSL connection editor: attachView takes the profile from the launching intent, else
 * an ADSL profile found in router info, else a new default one, and refreshes an existing profile
 * from the device before showing it. A poll of the interface list every 10 seconds keeps the
 * plugged status current. save copies the form values into the shared profile field and validates
 * them, reporting every failing field to the view. The profile goes to the device only when all
 * checks pass. Every subscription is collected in one CompositeDisposable that onDestroy clears.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.content.Intent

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
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.EncapsulationType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@InjectViewState
class AdslEditorPresenter(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceControlManager: DeviceControlManager,
    deviceManager: DeviceManager
) : InterfaceStatPresenter<AdslEditorScreen>(deviceInterfacesControlManager, deviceManager) {
    /**
     * Set in attachView and read with !! everywhere else, so currentProfile, save and the load
     * steps need attachView to have run first.
     */
    private var profile: AdslManagerProfile? = null
    private var saveDisposable: Disposable? = null
    /**
     * Holds the interface poll, the profile load, and every save and clear subscription, so
     * onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    fun attachView(
        view: AdslEditorScreen,
        routerInfoContainer: RouterInfoContainer,
        intent: Intent?
    ) {
        super.attachView(view, routerInfoContainer)
        profile = getProfile(intent)

        // если профиль не передан (Undefined), пробуем найти его в Router Info
        if (profile == null)
            // getProfileFromRouterInfo scans every interface, so with several ADSL PVCs the one
            // seen last wins.
            profile = getProfileFromRouterInfo()

        //если профиль в активити не передан и в RI нет подходящих - создаём дефолтный
        if (profile != null) {
            // The loading indicator stays until loadProfile succeeds and hides it; on failure the
            // screen is closed instead.
            showDataLoading()
            compositeDisposable.add(loadProfile())
            startStatLoad()
        } else {
            profile = AdslManagerProfile()
            // A new profile is named after the first free index for its interface type; for
            // example, an index of 2 gives "UsbDsl0/Pvc2".
            profile!!.name =
                "UsbDsl0/Pvc" + getEmptyInterfaceIndex(profile!!.getInterfaceType())
            // There is nothing to load here, so listeners are attached at once; in the other
            // branch they are attached only after setProfileData has filled the form.
            viewState!!.setDataChangeListeners()
            hideDataLoading()
        }
        // The zero initial delay polls at once and then every 10 seconds. A failed request becomes
        // an empty stream, so one error does not end the polling.
        compositeDisposable.add(Observable.interval(0, 10, TimeUnit.SECONDS)
            .flatMap {
                deviceInterfacesControlManager.getInterfaceListFromShowInterface(
                    routerInfoContainer.getDeviceModel()
                ).onErrorResumeNext(Observable.empty())
            }
            .subscribe { interfacesList -> loadInterfaceListFromShowInterface(interfacesList) })
        LogHelper.d("profile:$profile")
        checkIncreasePriorityVisibility()
    }

    private fun loadInterfaceListFromShowInterface(interfacesList: InterfacesList) {
        if (interfacesList.interfaceMap.containsKey("UsbDsl0")) {
            // The status shows as plugged if the UsbDsl0 interface reports plugged or the device
            // model is a DSL device. If the list has no UsbDsl0 entry, the view is left unchanged.
            viewState!!.showPluggedStatus(interfacesList.interfaceMap["UsbDsl0"]!!.isPlugged() || routerInfoContainer!!.deviceModel.isDslDevice())
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions and leaves the container usable.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.clear()
        }
    }

    override val currentProfile: InternetManagerProfile get() {
        // Throws if read before attachView has set profile.
        return profile!!
    }

    private fun loadProfile(): Disposable {
        // zip waits for one result from each of the three requests. If any of them fails, the
        // error handler below reports it and closes the screen.
        return Observable.zip(
            deviceInterfacesControlManager.getInterfaceInfo(
                routerInfoContainer!!.deviceModel,
                profile!!.name
            ),
            deviceControlManager.getPingCheckInfo(routerInfoContainer!!.deviceModel),
            deviceInterfacesControlManager.getInterfaces(routerInfoContainer!!.deviceModel)
        ) { interfaceJsonArray: JsonObject, pingCheckInfo: JsonObject, interfacesList: InterfacesList ->
            updateProfile(
                interfaceJsonArray,
                pingCheckInfo,
                interfacesList
            )
        }
            .subscribe({ integer: Int ->
                LogHelper.d("profile:$profile")
                // updateProfile changed profile in place inside the zip function, so this passes
                // the refreshed data to the view.
                viewState!!.setProfileData(profile!!)
                viewState!!.setDataChangeListeners()
                hideDataLoading()
            }) { throwable: Throwable ->
                handleThrowable(throwable)
                viewState!!.close()
            }
    }

    private fun getProfile(intent: Intent?): AdslManagerProfile? {
        return if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            // If the extra is null or is not an AdslManagerProfile, this cast throws.
            intent.getSerializableExtra("EXTRA_PROFILE") as AdslManagerProfile
        } else {
            null
        }
    }

    private fun getProfileFromRouterInfo(): AdslManagerProfile? {
        var foundProfile: AdslManagerProfile? = null
        for (key in routerInfoContainer!!.interfacesMap.keys) {
            // The !! assumes each key maps to a non-null OneInterface.
            val oi = (routerInfoContainer!!.interfacesMap[key] as OneInterface?)!!
            LogHelper.d(key)
            if (InternetManagerProfileParser.getTypeFromString(
                    oi.type,
                    oi.roles
                ) === InternetManagerProfile.InterfaceType.PVC_ADSL
            ) {
                LogHelper.d(oi.toString())
                val profile: InternetManagerProfile? =
                    InternetManagerProfileParser.getProfileFromInterface(
                        routerInfoContainer!!.interfacesList.getInterfaceByName(key),
                        routerInfoContainer!!.interfacesList.interfaceMap
                    )
                // A PVC_ADSL interface whose parsed profile is null or of another class is
                // skipped.
                if (profile is AdslManagerProfile) {
                    foundProfile = profile
                }
            }
        }
        return foundProfile
    }

    private fun updateProfile(
        interfaceJsonArray: JsonObject,
        pingCheckInfo: JsonObject,
        interfacesList: InterfacesList
    ): Int {
        // The shared router info first takes the fresh interface list. The parser then writes the
        // interface and ping-check JSON into the current profile object.
        routerInfoContainer!!.interfacesList.updateFrom(interfacesList)
        InternetManagerProfileParser.updateAdslProfile(
            interfaceJsonArray,
            pingCheckInfo,
            profile!!,
            interfacesList.interfaceMap
        )
        // The constant 0 only gives zip a value to emit.
        return 0
    }

    fun save(
        etInterfaceDescription: String,
        swIsActive: Boolean,
        swIsUsedForInternet: Boolean,
        spAnnex: Int,
        rgDslMode: OperatingMode,
        etVpcVpi: String,
        etVpcVci: String,
        spPvcEncapsulation: Int,
        spIpSettings: Int,
        etIpaddress: String,
        etMask: String,
        etGateway: String,
        etDns1: String,
        etDns2: String,
        etDns3: String,
        swNoDecrementTtl: Boolean,
        etMtu: String,
        spPingCheck: Int,
        etPingCheckInterval: String,
        etPingCheckFails: String,
        etPingCheckHost: String,
        etPingCheckPort: String
    ) {
        LogHelper.d(
            "save() called with: etInterfaceDescription = [" + etInterfaceDescription + "], swIsActive = [" + swIsActive + "], swIsUsedForInternet = [" + swIsUsedForInternet + "], spAnnex = [" + spAnnex + "], rgDslMode = [" + rgDslMode + "], etVpcVpi = [" + etVpcVpi + "], etVpcVci = [" + etVpcVci + "], spPvcEncapsulation = [" + spPvcEncapsulation + "], spIpSettings = [" + spIpSettings + "], etIpaddress = [" + etIpaddress + "], etMask = [" + etMask + "], etGateway = [" + etGateway + "], etDns1 = [" + etDns1 + "], etDns2 = [" + etDns2 + "], etDns3 = [" + etDns3 + "], swNoDecrementTtl = [" + swNoDecrementTtl + "], etMtu = [" + etMtu + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]"
        )
        // Earlier errors are cleared first. Each check below sets fieldsValid to false and shows
        // its own error without returning, so one pass reports every bad field.
        viewState!!.clearErrors()
        var fieldsValid = true
        // Form values are written into profile even when they fail validation, so a rejected save
        // leaves the entered values in memory.
        profile!!.description = etInterfaceDescription
        if (etInterfaceDescription.isEmpty()) {
            viewState!!.showDescriptionError(R.string.activity_wisp_editor_error_empty)
            fieldsValid = false
        }
        profile!!.isActive = swIsActive
        profile!!.isUsedForInternet = swIsUsedForInternet
        profile!!.operatingMode = rgDslMode
        profile!!.annexType = AnnexType.fromOrdinal(spAnnex)
        // The null default is what the empty-value checks below catch.
        profile!!.vpi = NumberParseHelper.getIntFromString(etVpcVpi, null)
        profile!!.vci = NumberParseHelper.getIntFromString(etVpcVci, null)
        profile!!.encapsulationType = EncapsulationType.fromOrdinal(spPvcEncapsulation)
        if (profile!!.vpi == null) {
            fieldsValid = false
            viewState!!.showVpiError(R.string.activity_wisp_editor_error_empty)
        } else if (profile!!.vpi!! < 0 || profile!!.vpi!! > 255) {
            fieldsValid = false
            viewState!!.showVpiError(R.string.activity_adsl_editor_error_pvcVpi)
        }
        if (profile!!.vci == null) {
            fieldsValid = false
            viewState!!.showVciError(R.string.activity_wisp_editor_error_empty)
        } else if (profile!!.vci!! < 32 || profile!!.vci!! > 65535) {
            fieldsValid = false
            viewState!!.showVciError(R.string.activity_adsl_editor_error_pvcVсi)
        }
        // Address, mask and gateway are stored for every IP mode but validated only for MANUAL.
        profile!!.ipSettingsType = IpSettingsType.fromOrdinal(spIpSettings)
        profile!!.ip = etIpaddress
        profile!!.mask = etMask
        profile!!.gateway = etGateway
        if (profile!!.ipSettingsType === IpSettingsType.MANUAL) {
            //Валидность адреса
            //-- ip address
            if (etIpaddress.isEmpty()) {
                fieldsValid = false
                viewState!!.showIpAddressError(R.string.activity_wisp_editor_error_empty)
            } else {
                //-- ip address first part
                if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                    fieldsValid = false
                    viewState!!.showIpAddressError(R.string.activity_wisp_editor_error_ip_first)
                } //-- ip address common
                else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                    fieldsValid = false
                    viewState!!.showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid)
                }
            }
            //если существует интерфейс с адресом из той же сети - ошибка
            if (NetHelper.inNets(
                    etIpaddress,
                    etMask,
                    profile!!.name,
                    routerInfoContainer!!.interfaces
                )
            ) {
                fieldsValid = false
                viewState!!.showIpAddressError(R.string.activity_wisp_editor_error_ip_exists)
            }
            //-- gateway
            if (etGateway.isNotEmpty()) {
                //-- gateway first part
                if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                    fieldsValid = false
                    viewState!!.showGatewayError(R.string.activity_wisp_editor_error_ip_first)
                } //-- gateway common
                else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                    fieldsValid = false
                    viewState!!.showGatewayError(R.string.activity_wisp_editor_error_ip_invalid)
                }
            }
        }
        profile!!.dns1 = etDns1
        profile!!.dns2 = etDns2
        profile!!.dns3 = etDns3
        profile!!.mtu = NumberParseHelper.getIntFromString(etMtu, null)
        profile!!.isNoDecrementTtl = swNoDecrementTtl
        // DNS and MTU are checked only in MANUAL or AUTO mode; other modes store them unchecked.
        if (profile!!.ipSettingsType === IpSettingsType.MANUAL
            || profile!!.ipSettingsType === IpSettingsType.AUTO
        ) {
            if (etDns1.isNotEmpty()) {
                // Each DNS entry is checked on its own, so all bad entries show errors at once.
                if (!isDnsValid(1, etDns1)) fieldsValid = false
            }
            if (etDns2.isNotEmpty()) {
                if (!isDnsValid(2, etDns2)) fieldsValid = false
            }
            if (etDns3.isNotEmpty()) {
                if (!isDnsValid(3, etDns3)) fieldsValid = false
            }
            // An empty MTU parses to null and is allowed. Otherwise it must be 64 to 1500
            // inclusive; for example, 1501 is rejected.
            if (profile!!.mtu != null
                && (profile!!.mtu!! < 64
                || profile!!.mtu!! > 1500)
            ) {
                fieldsValid = false
                viewState!!.showMtuError(R.string.activity_adsl_editor_error_mtu)
            }
        }
        // The cast requires the profile to be a PingCheckSettings. A false result from this call
        // fails the save like any other field.
        if (!setAndValidPingCheck(
                spPingCheck,
                etPingCheckInterval,
                etPingCheckFails,
                etPingCheckHost,
                etPingCheckPort,
                profile as PingCheckSettings
            )
        ) fieldsValid = false
        LogHelper.d("profile:$profile")
        LogHelper.d("fieldsValid:$fieldsValid")
        if (fieldsValid) {
            viewState!!.showLoading()
            // Each save or clear overwrites this field, while the composite keeps every handle so
            // onDestroy still cancels them all.
            saveDisposable = deviceInterfacesControlManager.saveAdsl(
                routerInfoContainer!!.deviceModel,
                profile!!
            )
                .subscribe(
                    { saveSuccess(it) },
                    { saveUnsuccess(it) }
                )
            compositeDisposable.add(saveDisposable!!)
        } else {
            // The toast is shown in addition to the per-field errors already sent to the view.
            viewState!!.showToast(R.string.wrong_manual_network_data)
        }
    }

    fun clearSettingsConfirm() {
        // Unlike save, this shows no loading indicator. On success the screen closes; on failure
        // the error is reported and the screen stays open.
        saveDisposable =
            deviceInterfacesControlManager.clearAdslSettings(
                routerInfoContainer!!.deviceModel,
                routerInfoContainer!!.interfaces
            )
                .subscribe(
                    { viewState!!.close() },
                    { err -> handleThrowable(err) }
                )
        compositeDisposable.add(saveDisposable!!)
    }

    private fun isDnsValid(dnsPosition: Int, dns: String): Boolean {
        // A first-part failure skips the full check, so each field gets one message. dnsPosition,
        // from 1 to 3, selects which DNS field shows it.
        var isValid = true
        //-- dns first part
        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            isValid = false
            viewState!!.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_first)
        } //-- dns common
        else if (!ValidationHelper.isIpAddressValid(dns)) {
            isValid = false
            viewState!!.showDnsError(dnsPosition, R.string.activity_wisp_editor_error_ip_invalid)
        }
        return isValid
    }

    private fun saveSuccess(response: Int) {
        LogHelper.d("save response:$response")
        viewState!!.showToast(R.string.global_msg_savedSuccessfully)
        viewState!!.onDataSaved()
        viewState!!.hideLoading()
    }

    private fun saveUnsuccess(err: Throwable) {
        // hideLoading runs before handleThrowable, so the indicator started by save goes away
        // whatever the error handling shows.
        err.printStackTrace()
        viewState!!.hideLoading()
        handleThrowable(err)
    }
}
