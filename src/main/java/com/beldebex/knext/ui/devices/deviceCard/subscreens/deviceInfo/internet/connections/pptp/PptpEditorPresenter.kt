/*
 * Runs the editor screen for a PPTP connection profile, which is held in the shared `profile`
 * field. When the intent carries an existing profile, attachView loads that profile's data and
 * statistics. Otherwise it creates a new profile named from the next free interface index and
 * loads only the schedules. Base-class callbacks fill the profile from the device's JSON, then
 * push it to the view and attach change listeners. save copies the form values into the same
 * profile object and sends it to the device, and onDestroy disposes any load or save still
 * running.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.canChangeUp
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter
import io.reactivex.disposables.Disposable

@InjectViewState
class PptpEditorPresenter(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager?) : InterfaceScheduledPresenter<PptpEditorScreen>(deviceControlManager, deviceManager!!) {
    /**
     * Stays null until attachView runs; getProfileSchedule, getCurrentProfile, parseInterfaceData
     * and save all use !! on it, so attachView must come first.
     */
    private var profile: PPTPManagerProfile? = null
    private var loadDisposable: Disposable? = null
    private var saveProfileDisposable: Disposable? = null

    override fun getProfileSchedule() = profile!!.schedule
    override fun getCurrentProfile(): InternetManagerProfile = profile!!

    fun attachView(view: PptpEditorScreen, routerInfoContainer: RouterInfoContainer?, intent: Intent?) {
        super.attachView(view, routerInfoContainer)

        // Null when the intent is null or lacks the "EXTRA_PROFILE" extra, which sends control
        // into the new-profile branch.
        profile = getProfile(intent)
        if (profile != null) {
            showDataLoading()
            loadDisposable = loadProfile()
            startStatLoad()
        } else {
            // interfaceType inside apply is the new profile's own property; if
            // getEmptyInterfaceIndex returns 2, the name becomes "PPTP2".
            profile = PPTPManagerProfile(true).apply {
                this.name = "PPTP${getEmptyInterfaceIndex(interfaceType)}"
            }

            // A new profile has no device data to fetch, so only schedules load, and
            // updateSchedulesSuccess later hides the loading state.
            loadDisposable = loadSchedules()
            viewState.initViaPart(profile!!.interfaceType, profile!!.name)
        }

        checkIncreasePriorityVisibility()
    }

    override fun parseInterfaceData(getInterfaceInfo: JsonObject?, systemDeviceInfo: SystemDeviceInfo?) {
        // Mutates the existing profile object in place, so the view and save see the parsed values
        // without any reassignment.
        InternetManagerProfileParser.updatePptpProfile(getInterfaceInfo!!, profile!!, routerInfoContainer!!.interfaces)
    }

    override fun loadProfileSuccess() {
        // The != true test skips both a null profile and a new one; if no interface matches the
        // profile name, the visibilities are left unchanged.
        if(profile?.isNew != true){
            routerInfoContainer?.interfacesList?.interfacesList?.find {
                it.interfaceName == profile!!.name
            }?.let { oneInterface ->
                viewState.setActiveVisibility(oneInterface.canChangeUp())
                viewState.setDescriptionVisibility(oneInterface.canChangeUp())
            }
        }

        viewState.setPptpData(profile!!)
        // Runs after setPptpData, so the listeners are attached only once the form already holds
        // the loaded values.
        viewState.setDataChangeListeners()

        hideDataLoading()
    }

    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()

        hideDataLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each disposable is disposed only when it exists and is still live; the same check guards
        // the save subscription below.
        if (loadDisposable != null && !loadDisposable!!.isDisposed) {
            loadDisposable!!.dispose()
        }

        if (saveProfileDisposable != null && !saveProfileDisposable!!.isDisposed) {
            saveProfileDisposable!!.dispose()
        }
    }

    /**
     * The unchecked cast throws if the extra holds something other than a PPTPManagerProfile.
     */
    private fun getProfile(intent: Intent?) = if(intent != null && intent.hasExtra("EXTRA_PROFILE")){ intent.getSerializableExtra("EXTRA_PROFILE") as PPTPManagerProfile } else null

    fun save(dns1: String?,
             dns2: String?,
             dns3: String?,
             ip: String?,
             remoteIp: String?,
             via: OneInterface?,
             description: String?,
             isActive: Boolean,
             isUsedForInternet: Boolean,
             username: String?,
             password: String?,
             authenticationMethod: String?,
             autoTcpmss: Boolean,
             serviceAddress: String?,
             isEncryptionEnabled: Boolean,
             isCppEnabled: Boolean,
             schedulePosition: Int) {
        profile!!.apply {
            this.dns1 = dns1
            this.dns2 = dns2
            this.dns3 = dns3
            this.currentIp = ip
            // ip is set to the same entered address as currentIp.
            this.ip = this.currentIp
            this.remoteIp = remoteIp
            this.via = via
            this.description = description
            this.isActive = isActive
            this.isUsedForInternet = isUsedForInternet
            this.username = username
            this.password = password
            this.authenticationMethod = authenticationMethod
            this.isAutoTcpmss = autoTcpmss
            this.serviceAddress = serviceAddress
            this.isEncryptionEnabled = isEncryptionEnabled
            this.isCppEnabled = isCppEnabled
            // The position is turned into a schedule by the base class's getScheduleByPosition.
            this.schedule = getScheduleByPosition(schedulePosition)
        }

        // The loading indicator stays visible until one of the two subscribe callbacks hides it.
        viewState.showLoading()

        // The subscription is stored so that onDestroy can cancel a save that is still pending.
        saveProfileDisposable = deviceControlManager.savePptp(routerInfoContainer!!.deviceModel, profile!!)
                .subscribe(
                        {
                            LogHelper.d("Success save")
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.onDataSaved()
                            viewState.hideLoading()
                        },
                        { throwable ->
                            LogHelper.e("Unsuccess save")
                            // On failure the base handler runs first, then loading is hidden
                            // before the error is shown.
                            handleThrowable(throwable)
                            viewState.hideLoading()
                            viewState.showError(throwable!!)
                        }

                )
    }
}
