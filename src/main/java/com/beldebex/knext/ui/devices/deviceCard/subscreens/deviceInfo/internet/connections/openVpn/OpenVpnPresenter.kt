/*
 * Loads, validates and saves an OpenVPN profile for the editor screen. attachView with an intent
 * chooses between two modes: editing, where the profile comes from the intent and the profile and
 * its stats are loaded, and creating, where a new profile is named and only schedules are loaded.
 * The base class then calls back parseInterfaceData, loadProfileSuccess or updateSchedulesSuccess,
 * getProfileSchedule and getCurrentProfile. All of these read the shared profile field, so
 * attachView with an intent must run before them. save checks the input, copies it into the
 * profile and sends it through deviceControlManager, and results reach the screen only through
 * viewState.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class OpenVpnPresenter(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager) : InterfaceScheduledPresenter<OpenVpnScreen>(deviceControlManager, deviceManager) {
    /**
     * This is null until the three-argument attachView runs, and every !! below depends on that
     * call having happened.
     */
    private var profile: OpenVpnManagerProfile? = null
    /**
     * The subscriptions are kept so onDestroy can cancel a load or a save that is still running.
     */
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    fun attachView(view: OpenVpnScreen, routerInfoContainer: RouterInfoContainer?, intent: Intent?) {
        super.attachView(view, routerInfoContainer)

        profile = getProfile(intent)
        showDataLoading()
        if(profile != null){
            loadDisposable = loadProfile()
            startStatLoad()
        }
        else {
            profile = OpenVpnManagerProfile()
            // The name combines a fixed prefix with the first free index for this interface type,
            // so a free index of 2 gives "OpenVPN2".
            profile!!.name = "OpenVPN"+ getEmptyInterfaceIndex(profile!!.interfaceType)
            // A new profile has no router data to fetch, so only schedules are loaded, and that
            // path ends in updateSchedulesSuccess.
            loadDisposable = loadSchedules()
            // setPppoeData is never called for a new profile, so the via part is set up here
            // instead.
            viewState.initViaPart(profile!!.interfaceType, profile!!.name)
        }

        checkIncreasePriorityVisibility()
    }

    private fun getProfile(intent: Intent?): OpenVpnManagerProfile? {
        // If the intent is null or has no "EXTRA_PROFILE", this returns null and attachView
        // switches to creating a new profile.
        return if(intent != null && intent.hasExtra("EXTRA_PROFILE")){
            intent.getSerializableExtra("EXTRA_PROFILE") as OpenVpnManagerProfile
        } else null
    }

    /**
     * This ends the new-profile load: listeners are attached and the loading indicator is hidden,
     * with no fields filled.
     */
    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    /**
     * The router's interface JSON is merged into the existing profile object, and this uses the
     * routerInfoContainer stored by attachView.
     */
    override fun parseInterfaceData(getInterfaceInfo: JsonObject?, systemDeviceInfo: SystemDeviceInfo?) {
        InternetManagerProfileParser.updateOpenVpnProfile(getInterfaceInfo!!, profile!!, routerInfoContainer!!.interfaces)
    }

    override fun getProfileSchedule(): Schedule? {
        return profile!!.schedule
    }

    /**
     * This ends the edit load. The fields are filled before the listeners are added, so the loaded
     * values are not picked up as user edits.
     */
    override fun loadProfileSuccess() {
        viewState.setPppoeData(profile!!)
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    override fun getCurrentProfile(): InternetManagerProfile? {
        return profile!!
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.let { if (!it.isDisposed) it.dispose() }
        saveDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    fun save(etInterfaceDescription: String, swIsActive: Boolean, swIsUsedForInternet: Boolean,
             cbAcceptRoutes: Boolean, etConfig: String, cbAutoTCPMSS: Boolean, via: OneInterface, spSchedule: Int) {
        LogHelper.d("save() called with: etInterfaceDescription = [$etInterfaceDescription], " +
                "swIsActive = [$swIsActive], swIsUsedForInternet = [$swIsUsedForInternet],"+
                " cbAcceptRoutes = [$cbAcceptRoutes], cbAutoTCPMSS = [$cbAutoTCPMSS], "+
                "via = [$via], spSchedule = [$spSchedule]")
        // Old errors are cleared first so a field the user has fixed stops showing its earlier
        // message.
        viewState.clearErrors()
        // Both checks always run, so the description error and the config error can appear
        // together, and this flag combines their results.
        var isConnectCorrect = if (etInterfaceDescription.isEmpty()) {
            viewState.showDescriptionError(R.string.activity_open_vpn_editor_error_empty)
            false
        } else true

        if (etConfig.isEmpty()) {
            viewState.showConfigError(R.string.activity_open_vpn_editor_error_empty)
            isConnectCorrect = false
        } else if (etConfig.length <= 31) {
            viewState.showConfigError(R.string.activity_open_vpn_editor_error_config_lenght)
            isConnectCorrect = false
        }

        // The input is copied into the profile even when validation failed, so the profile always
        // holds the latest values entered.
        profile!!.description = etInterfaceDescription
        profile!!.isActive = swIsActive
        profile!!.isUsedForInternet = swIsUsedForInternet
        profile!!.isAcceptRoutes = cbAcceptRoutes
        profile!!.config = etConfig
        profile!!.autoTcpmss = cbAutoTCPMSS
        profile!!.via = via
        profile!!.schedule = getScheduleByPosition(spSchedule)

        if (isConnectCorrect) {
            viewState.showLoading()
            // Nothing is sent unless both checks passed. The router's reply goes to saveSuccess
            // and any error goes to saveUnsuccess, and each of them hides the loading indicator.
            saveDisposable = deviceControlManager.saveOpenVpn(routerInfoContainer!!.deviceModel, profile!!)
                    .subscribe({ response -> saveSuccess(response)}
                            ) { err -> saveUnsuccess(err) }
        }
    }

    /**
     * The response number is only logged. The view is told the data is saved before the loading
     * indicator is hidden.
     */
    private fun saveSuccess(response: Int){
        LogHelper.d("save response:$response")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    /**
     * The screen shows the error, and the base class's handleThrowable then processes the same
     * throwable.
     */
    private fun saveUnsuccess(err: Throwable){
        viewState.hideLoading()
        viewState.showError(err)
        handleThrowable(err)
    }
}
