/*
 * Presenter behind the PPPoE connection editor: it either edits a profile passed in the intent or
 * creates a new one, then saves it to the router. attachView picks the path. An existing profile
 * is loaded through loadProfile with statistics loading started. A new profile gets a generated
 * name and only schedules are loaded. The base class later calls back into parseInterfaceData,
 * loadProfileSuccess or updateSchedulesSuccess. save copies the form values into the same profile
 * object and sends it with savePppoe. Nearly every member dereferences profile with !!, so
 * attachView must run first.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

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
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class PppoeEditorPresenter(
        deviceControlManager: DeviceControlManager,
        deviceManager: DeviceManager?
) : InterfaceScheduledPresenter<PppoeEditorScreen>(
        deviceControlManager, deviceManager!!) {

    /**
     * Shared by every callback and by save; stays null until attachView assigns it.
     */
    private var profile: PPPoEManagerProfile? = null

    /**
     * Holds either the profile load or the schedules load, depending on the attachView branch;
     * onDestroy disposes it.
     */
    private var loadDisposable: Disposable? = null
    private var saveProfileDisposable: Disposable? = null

    /**
     * Gives the base class the same instance that save later mutates, not a copy.
     */
    override fun getCurrentProfile(): InternetManagerProfile = profile!!

    /**
     * Reached on the new-profile path. Unlike loadProfileSuccess, it pushes no profile data to the
     * view.
     */
    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    override fun parseInterfaceData(getInterfaceInfo: JsonObject?, systemDeviceInfo: SystemDeviceInfo?) {
        // Fills the existing profile in place from the router's interface JSON. This needs
        // routerInfoContainer, which attachView passes to the base class.
        InternetManagerProfileParser.updatePppoeProfile(getInterfaceInfo!!, profile!!, routerInfoContainer!!.interfaces)
    }

    override fun loadProfileSuccess() {
        // The != true test lets both null and false through, so only profiles flagged new skip the
        // visibility check.
        if (profile?.isNew != true) {
            routerInfoContainer?.interfacesList?.interfacesList
                    ?.find { it.interfaceName == profile!!.name }
                    ?.let {
                        viewState.setActiveVisibility(it.canChangeUp())
                        viewState.setDescriptionVisibility(it.canChangeUp())
                    }
        }

        viewState.setPppoeData(profile!!)
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    override fun getProfileSchedule(): Schedule {
        return profile!!.schedule
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only live subscriptions are disposed, so late results stop reaching a destroyed view.
        if (loadDisposable != null && !loadDisposable!!.isDisposed)
            loadDisposable!!.dispose()

        if (saveProfileDisposable != null && !saveProfileDisposable!!.isDisposed)
            saveProfileDisposable!!.dispose()
    }

    /**
     * Returns null when the intent is null or lacks EXTRA_PROFILE, which sends attachView down the
     * new-profile path.
     */
    private fun getProfile(intent: Intent?): PPPoEManagerProfile?{
        var p: PPPoEManagerProfile? = null
        if(intent!=null && intent.hasExtra("EXTRA_PROFILE")) {
            p = intent.getSerializableExtra("EXTRA_PROFILE") as PPPoEManagerProfile
        }
        return p
    }

    fun attachView(view: PppoeEditorScreen, routerInfoContainer: RouterInfoContainer?, intent: Intent?) {
        super.attachView(view, routerInfoContainer)

        profile = getProfile(intent)

        showDataLoading()

        if (profile != null) {
            loadDisposable = loadProfile()
            startStatLoad()
        } else {
            profile = PPPoEManagerProfile(true)
            // If getEmptyInterfaceIndex returns 2, the new profile is named "PPPoE2".
            profile!!.name = "PPPoE" + getEmptyInterfaceIndex(profile!!.interfaceType)
            loadDisposable = loadSchedules()
            viewState.initViaPart(profile!!.interfaceType, profile!!.name)
        }
        // Runs on both branches, after profile is set.
        checkIncreasePriorityVisibility()
    }

    fun save(
            dns1: String?,
            dns2: String?,
            dns3: String?,
            ip: String?,
            remoteIp: String?,
            via: OneInterface?,
            description: String?,
            isActive: Boolean,
            isUsedForInternet: Boolean,
            serviceName: String?,
            hubName: String?,
            username: String?,
            password: String?,
            authenticationMethod: String?,
            autoTcpmss: Boolean,
            schedulePosition: Int
    ){

        profile!!.dns1 = dns1
        profile!!.dns2 = dns2
        profile!!.dns3 = dns3
        profile!!.currentIp = ip
        // The single ip field from the form fills both currentIp and ip.
        profile!!.ip = profile!!.currentIp
        profile!!.remoteIp = remoteIp
        profile!!.via = via
        profile!!.description = description
        profile!!.isActive = isActive
        profile!!.isUsedForInternet = isUsedForInternet
        profile!!.serviceName = serviceName
        profile!!.hubName = hubName
        profile!!.username = username
        profile!!.password = password
        profile!!.authenticationMethod = authenticationMethod
        profile!!.autoTcpmss = autoTcpmss
        // The spinner position is turned into a Schedule by the base class helper.
        profile!!.schedule = getScheduleByPosition(schedulePosition)

        // Both the success and error callbacks hide this indicator.
        viewState.showLoading()

        saveProfileDisposable = deviceControlManager.savePppoe(routerInfoContainer!!.deviceModel, profile!!)
                .subscribe(
                        {
                            LogHelper.d("Success save")
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.onDataSaved()
                            viewState.hideLoading()
                        },
                        {
                            LogHelper.e("Unsuccess save")
                            // The base handler sees the error before the view shows it.
                            handleThrowable(it)
                            viewState.hideLoading()
                            viewState.showError(it)
                        }
                )
    }

}
