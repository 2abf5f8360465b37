/*
 * Drives the screen that creates or edits an OpenVPN connection profile on a router. setData must
 * run before onFirstViewAttach, because that method reads the container and profile setData
 * stores. A profile passed in the intent is loaded and edited; otherwise a new one is named and
 * only schedules are loaded. The via interface and schedule picks live in fields, where dialog
 * position 0 is the default entry and later positions are offset by one into viaList or
 * schedulesList. save copies these picks and the form values into the profile and sends it through
 * saveOpenVpn.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.content.Intent

import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getViaList
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class OpenVpnPresenter @Inject constructor(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    scheduleManager: ScheduleManager,
    deviceSystemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager,
    private val androidStringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper
): InterfaceScheduledPresenter<OpenVpnScreen>(
    deviceInterfacesControlManager,
    scheduleManager,
    deviceSystemControlManager,
    deviceManager) {

    /**
     * Null after setData when the intent has no profile; onFirstViewAttach then creates one, so
     * the many !! reads below depend on that call order.
     */
    private var profile: OpenVpnManagerProfile? = null

    /**
     * Kept so onDestroy can dispose a save or load that has not finished.
     */
    private var saveDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    /**
     * Empty until the end of onFirstViewAttach, where it is built from the router's interfaces
     * using the profile name.
     */
    private var viaList = emptyList<OneInterface>()
    /**
     * Current via pick; null stands for the "any" entry at dialog position 0.
     */
    private var viaInterface: OneInterface? = null

    /**
     * Current schedule pick, copied into the profile only when save runs; null is the default
     * entry.
     */
    private var schedule: Schedule? = null

    fun setData(
        routerInfoContainer: RouterInfoContainer,
        intent: Intent?
    ) {

        this.routerInfoContainer = routerInfoContainer
        profile = getProfile(intent)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateDeviceOnlineStatus()
        showDataLoading()
        // если нам передали существующий, то будем редактировать
        if (profile != null) {
            loadDisposable = loadProfile()
            startStatLoad()
            viewState.setDeleteBtnVisibility(true)
        } else {
            // new profile
            profile = OpenVpnManagerProfile().also {
                // The index from getEmptyInterfaceIndex is appended to the text, so an index of 2
                // gives the name OpenVPN2.
                it.name = "OpenVPN" + getEmptyInterfaceIndex(it.interfaceType)
            }

            loadDisposable = loadSchedules()

            // Position 0 resets both picks to their defaults, and false keeps the form from being
            // flagged as changed.
            onViaSelected(0, false)
            onScheduleSelected(0, false)
        }

        checkIncreasePriorityVisibility()

        // Reads the profile name, so it has to come after the new-profile branch has assigned one.
        viaList = routerInfoContainer!!.interfacesList.getViaList(profile!!.name)
    }

    private fun getProfile(
        intent: Intent?
    ) = if (intent?.hasExtra("EXTRA_PROFILE") == true) {
        // Throws if the extra is not an OpenVpnManagerProfile; a missing intent or extra yields
        // null instead.
        intent.getSerializableExtra("EXTRA_PROFILE") as OpenVpnManagerProfile
    } else {
        null
    }

    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    override fun parseInterfaceData(interfaceProfile: JsonObject, systemDeviceInfo: SystemDeviceInfo) {
        // Passes the held profile and the router's interfaces to the parser along with the JSON;
        // systemDeviceInfo is not used here.
        InternetManagerProfileParser.updateOpenVpnProfile(
            interfaceProfile,
            profile!!,
            routerInfoContainer!!.interfaces
        )
    }

    override fun getProfileSchedule() = profile!!.schedule

    override fun loadProfileSuccess() {
        viewState.setDhcpReloadBtnVisibility(
            routerInfoContainer!!.interfacesList.canRenewAddress(profile!!.name)
        )
        viewState.setPppoeData(profile!!)

        // indexOfFirst gives -1 when the saved via is null or not in viaList, and +1 maps that to
        // position 0 ("any"). A match at index 2 becomes position 3.
        onViaSelected(viaList.indexOfFirst { it.interfaceName == profile!!.via?.interfaceName } + 1, false)
        // Same offset for schedules: a schedule that is missing or null maps to the default entry
        // at position 0.
        onScheduleSelected(schedulesList.indexOfFirst { it.id == profile!!.schedule?.id} + 1, false)

        viewState.setDataChangeListeners()
        // Shows empty text when the profile has no MTU.
        viewState.setMtu(profile!!.mtu?.toString() ?: "")
        hideDataLoading()
    }

    fun onReloadDhcpClick() {
        // The confirm dialog appears only when reloadInterfaceId yields a name that matches an
        // interface in the list; otherwise the click does nothing.
        routerInfoContainer?.interfacesList?.reloadInterfaceId(profile!!.name)?.also {
            routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull { item -> item.interfaceName == it }?.also { anInterface ->
                viewState.dhcpReloadConfirmDialog(
                    androidStringManager.getString(
                        R.string.connections_param_reload_dhcp_warning,
                        displayStringHelper.getInterfaceNameForShow(anInterface, true, routerInfoContainer?.interfacesList)
                    )
                )
            }
        }
    }

    fun onReloadDhcpConfirm() {
        routerInfoContainer?.interfacesList?.reloadInterfaceId(profile!!.name)?.also {
            // Errors reach handleThrowable through doOnError, and the empty subscribe handlers
            // keep them from going unhandled. The subscription is handed to
            // addOnDestroyDisposable.
            deviceInterfacesControlManager.reloadDhcp(routerInfoContainer?.deviceModel!!, it)
                .doOnError(::handleThrowable)
                .subscribe({}, {})
                .also(::addOnDestroyDisposable)
        }
    }

    /**
     * Throws while profile is still null.
     */
    override val currentProfile get() = profile!!

    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps a pending load or save from reaching the view after destroy.
        loadDisposable?.apply {
            if (!isDisposed) dispose()
        }
        saveDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    fun save(
        etInterfaceDescription: String,
        swIsActive: Boolean,
        swIsUsedForInternet: Boolean,
        swAcceptRoutes: Boolean,
        etConfig: String,
        swAutoTCPMSS: Boolean,
        mtu: String
    ) {
        profile!!.apply {
            description = etInterfaceDescription
            isActive = swIsActive
            isUsedForInternet = swIsUsedForInternet
            isAcceptRoutes = swAcceptRoutes
            config = etConfig
            autoTcpmss = swAutoTCPMSS
            via = viaInterface
            this.schedule = this@OpenVpnPresenter.schedule
            // Non-numeric or empty MTU text falls back to 1400: "abc" saves 1400, while "1500"
            // saves 1500.
            this.mtu = mtu.toIntOrNull() ?: 1400
        }
        viewState.showLoading()
        // Both outcomes hide the loading indicator shown just before this call.
        saveDisposable = deviceInterfacesControlManager.saveOpenVpn(routerInfoContainer!!.deviceModel, profile!!)
            .subscribe(
                {
                    saveSuccess(it)
                },
                {
                    saveUnsuccess(it)
                }
            )
    }

    private fun saveSuccess(response: Int) {
        // The response value is only logged.
        LogHelper.d("save response:$response")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveUnsuccess(err: Throwable) {
        viewState.hideLoading()
        handleThrowable(err)
    }

    fun onViaClick() {
        // Entry 0 is the "any" label, followed by one label per viaList item. The preselected
        // index is therefore the via's list position plus one, or 0 when none matches.
        viewState.showViaSelectDialog(
            ArrayList<String>().also { info ->
                info.add(androidStringManager.getString(R.string.activity_manual_via_select_any))

                viaList.forEach {
                    info.add(
                        displayStringHelper.getInterfaceNameForShow(
                            it,
                            false,
                            routerInfoContainer!!.interfacesList,
                            false,
                            false
                        )
                    )
                }
            },
            viaList.indexOfFirst { it.interfaceName == viaInterface?.interfaceName } + 1
        )
    }

    fun onViaSelected(pos: Int, callDataChange: Boolean = true) {
        // pos must lie in 0..viaList.size; a larger value throws from the list lookup.
        viaInterface = if (pos == 0) null else viaList[pos - 1]
        viewState.apply {
            setVia(
                viaInterface?.let {
                    displayStringHelper.getInterfaceNameForShow(
                        it,
                        false,
                        routerInfoContainer!!.interfacesList,
                        false,
                        false
                    )
                } ?: androidStringManager.getString(R.string.activity_manual_via_select_any)
            )

            // call data changed
            if (callDataChange) onDataChanged()
        }
    }

    fun onScheduleClick() {
        // Entries follow onScheduleSelected's positions: 0 is the default label, and n is
        // schedulesList[n-1].
        viewState.showScheduleSelectDialog(
            ArrayList<String>().also { info ->
                info.add(androidStringManager.getString(R.string.activity_manual_settings_schedule_default))
                schedulesList.forEach {
                    info.add(it.description)
                }
            },
            schedulesList.indexOfFirst { it.id == schedule?.id} + 1
        )
    }

    fun onScheduleSelected(pos: Int, callDataChange: Boolean = true) {
        // schedulesList comes from the base presenter, so a position above zero needs schedules to
        // be loaded already.
        schedule = if (pos == 0) null else schedulesList[pos - 1]
        viewState.apply {
            setSchedule(
                this@OpenVpnPresenter.schedule?.description ?: androidStringManager.getString(R.string.activity_manual_settings_schedule_default)
            )

            // call data changed
            if (callDataChange) onDataChanged()
        }
    }
}
