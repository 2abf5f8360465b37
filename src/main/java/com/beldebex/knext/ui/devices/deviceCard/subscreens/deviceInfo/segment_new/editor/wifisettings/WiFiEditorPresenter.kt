/*
 * Shows and saves the settings of one segment's access point for the band in wifiType.
 * onFirstViewAttach finds the segment and its access point: either the one the segment already
 * has, or the first free one. It then loads the schedules and the network info together and fills
 * the view through showData. Edits change accessPointInterface and wpaEap in place and mark the
 * screen dirty. save sends a chain of requests and then writes the result back to the segment held
 * by segmentsInteractor. A WPS status poll running once per second starts on each attachView and
 * restarts after each WPS start or stop.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ImageHelper
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.OPEN
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.OWE
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA2
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA2_EAP
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA3
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA3_192_EAP
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA3_EAP
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2_EAP
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEapRadius
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEapRadiusServer
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType.EXTENDER
import com.beldebex.knext.models.userAccount.device.DeviceType.REPEATER
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel.MWS.MwsStatus.SATELLITE
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType.Freq2G
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType.Freq5G

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

import java.util.concurrent.TimeUnit

@InjectViewState
class WiFiEditorPresenter @AssistedInject constructor(
    private val segmentId: String,
    private val deviceModel: DeviceModel,
    @Assisted private val wifiType: WifiType,
    private val stringManager: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager,
    private val segmentsInteractor: SegmentsInteractor
) : BasePresenter<WiFiEditorView>() {

    private lateinit var currentSegment: OneSegment
    private lateinit var accessPointInterface: OneInterface
    private lateinit var iFace: OneInterface
    /**
     * True when the segment already had an access point for this band. False means a free one is
     * being claimed, which decides whether save must also register it with the segment and whether
     * removal is offered.
     */
    private var segmentHasAccessPoint: Boolean = false
    /**
     * Makes the free-access-point claim in saveSegmentAccessPoint happen once, so repeating save
     * after a failed request does not remove a second entry from the free list.
     */
    private var isFreeApTaken: Boolean = false
    /**
     * Dirty flag. Any edit sets it and nothing here resets it, so close asks for confirmation once
     * anything has changed.
     */
    private var isUiDataChange: Boolean = false

    /**
     * This and iFace are assigned only in showData, so attachView checks whether they are
     * initialized to tell that the first load has finished.
     */
    private lateinit var scheduleList: ArrayList<Schedule>
    private lateinit var wifiNetworkInfo: WifiNetworkInfo

    /**
     * The choices offered to the user. Their insertion order is the index space for
     * selectedSecurityPos and for the positions passed to onSecuritySelect.
     */
    private val wifiSecurity = ArrayList<WifiNetworkSecurity>()
    private var selectedSecurityPos: Int = 0

    /**
     * Copy of the segment's isIdenticallyWifi taken when data is shown. On the 2.4 GHz screen it
     * makes save copy the SSID, password and security to the 5 GHz access point too.
     */
    private var isApHasBeenEqual: Boolean = false

    /**
     * Starts as an empty RADIUS config and is replaced by the segment's own config if it has one.
     * The RADIUS setters edit it in place.
     */
    private lateinit var wpaEap: WpaEap

    private lateinit var getWpsStatusDisposable: CompositeDisposable

    init {
        wpaEap = WpaEap(WpaEapRadius(WpaEapRadiusServer("", ""), ""))

        wifiSecurity.add(OPEN)
        wifiSecurity.add(WPA)
        wifiSecurity.add(WPA2)
        wifiSecurity.add(WPA_WPA2)
        // The WPA3 modes need device support, and the EAP modes also need the "wpa-eap" component,
        // so other devices get only the first four entries.
        if (deviceModel.isSupportWpa3) {
            wifiSecurity.add(WPA3)
            wifiSecurity.add(WPA2_WPA3)
            wifiSecurity.add(OWE)
            if (deviceModel.isComponentInstalled("wpa-eap")) {
                wifiSecurity.add(WPA2_EAP)
                wifiSecurity.add(WPA3_EAP)
                wifiSecurity.add(WPA_WPA2_EAP)
                wifiSecurity.add(WPA3_192_EAP)
            }
        }
        getWpsStatusDisposable = CompositeDisposable()
    }

    override fun attachView(view: WiFiEditorView) {
        super.attachView(view)
        // Runs on every attach; startWpsStatusListener clears any earlier poll first.
        startWpsStatusListener()
        // On an attach after the first load, only the schedule list is fetched again and redrawn,
        // and a failure closes the screen.
        if (::scheduleList.isInitialized && ::iFace.isInitialized) {
            addDisposable(deviceControlManager.getSchedulesInfo(deviceModel)
                .subscribe({
                    scheduleList = it
                    showScheduleData(iFace, scheduleList)
                }, {
                    it.printStackTrace()
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.close()
                }))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no interfaces list loaded there is nothing to edit, so the screen closes at once.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }
        // The segment is matched by innerName against segmentId. Returning from inside the run
        // block ends onFirstViewAttach with no further setup.
        currentSegment =
            segmentsInteractor.currentSegments.firstOrNull { it.innerName == segmentId } ?: run {
                viewState.showError(R.string.fragment_segments_general_error)
                viewState.close()
                return
            }
        currentSegment.wpaEap?.let {
            wpaEap = it
        }

        // Prefers the segment's existing interface for this band and sets segmentHasAccessPoint.
        // Otherwise it wraps the first name in the segment's free list for the band. If neither
        // exists, the screen closes.
        accessPointInterface = when (wifiType) {
            Freq2G -> {
                (currentSegment.wifi2Interface?.let {
                    segmentHasAccessPoint = true
                    OneInterface(it.interfaceName).apply { updateFrom(it) }
                } ?: currentSegment.interfacesList?.freeAp2?.firstOrNull()
                    ?.let { OneInterface(it) })
            }
            Freq5G -> {
                (currentSegment.wifi5Interface?.let {
                    segmentHasAccessPoint = true
                    OneInterface(it.interfaceName).apply { updateFrom(it) }
                } ?: currentSegment.interfacesList?.freeAp5?.firstOrNull()
                    ?.let { OneInterface(it) })
            }
        } ?: run {
            viewState.close()
            return
        }

        // The chosen interface is attached to the segment object right away, including a free one
        // not yet saved on the device.
        when (wifiType) {
            Freq2G -> {
                currentSegment.addNewWifi2Interface(accessPointInterface)
            }
            Freq5G -> {
                currentSegment.addNewWifi5Interface(accessPointInterface)
            }
        }

        viewState.showTitle(
            if (wifiType == Freq2G)
                stringManager.getString(R.string.activity_segments_segment_wifi_editor_title_2)
            else
                stringManager.getString(R.string.activity_segments_segment_wifi_editor_title_5)
        )
        viewState.setContentVisibility(false)

        // Both requests must succeed. zip pairs their results and showData runs inside the zip
        // function, which leaves the onNext handler empty; any error closes the screen.
        val obScheduleInfo = deviceControlManager.getSchedulesInfo(deviceModel)
        val obWifiInfo = deviceControlManager.getWifiNetworkInfo(
            deviceModel,
            getWiFiInterfaceName(),
            accessPointInterface.interfaceName
        )

        addDisposable(Observable
            .zip(obScheduleInfo, obWifiInfo, { scheduleList, wifiNetworkInfo ->
                showData(accessPointInterface, scheduleList, wifiNetworkInfo)
            })
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doOnEach {
                viewState.hideLoading()
            }
            .subscribe({

            }, {
                it.printStackTrace()
                handleThrowable(it)
                viewState.showError(it)
                viewState.close()
            })
        )
    }

    fun onSecurityClick() {
        // Labels are built in wifiSecurity order, so the index the view reports back lines up with
        // onSecuritySelect's position.
        val list = ArrayList<String>(wifiSecurity.size)
        for (i in wifiSecurity.indices) {
            list.add(stringManager.getString(wifiSecurity[i].nameResId))
        }
        viewState.showSecurityList(
            list, selectedSecurityPos
        )
    }

    /**
     * position must be a valid index into wifiSecurity. The choice updates the password and EAP
     * field visibility and the validator, then is stored on the access point.
     */
    fun onSecuritySelect(position: Int) {
        selectedSecurityPos = position
        viewState.setSecurityTypeName(stringManager.getString(wifiSecurity[position].nameResId))
        viewState.setValidator(wifiSecurity[position])
        viewState.setPswVisibility(wifiSecurity[position].isWithPsk)
        viewState.setEapSecurityVisible(wifiSecurity[position].isWithEAP)
        accessPointInterface.security = wifiSecurity[position]
        setDataChange()
    }

    fun onScheduleClick() {
        // Needs the first load to have finished, since scheduleList is set only in showData.
        viewState.showSchedulesList(scheduleList, accessPointInterface.schedule ?: "")
    }

    fun onScheduleChanged(scheduleId: String) {
        // An id not in scheduleList stores an empty schedule and shows the always-on label. The
        // screen is marked dirty only when the stored id actually changes.
        val scheduleCurrent = scheduleList.find { it.id == scheduleId }

        if ((scheduleCurrent?.id ?: "") != (accessPointInterface.schedule ?: "")) {
            setDataChange()
        }

        accessPointInterface.schedule = scheduleCurrent?.id ?: ""

        viewState.setSchedule(
            scheduleCurrent?.description
                ?: stringManager.getString(R.string.activity_wifi_network_schedule_alwaysOn)
        )
    }

    fun onSchedulesEditSelected() {
        viewState.showScheduleEditor(
            scheduleList,
            accessPointInterface.schedule ?: ""
        )
    }

    /**
     * Called by every editing handler here; it marks unsaved changes and reports the flag to the
     * view.
     */
    fun setDataChange() {
        isUiDataChange = true
        viewState.setDataChangeStatus(isUiDataChange)
    }

    /**
     * With unsaved changes the view asks first; exitWithoutDataSaveConfirm is the path that then
     * closes without saving.
     */
    fun close() {
        if (isUiDataChange) {
            viewState.showDataChangeDialog()
        } else {
            viewState.close()
        }
    }

    fun exitWithoutDataSaveConfirm() {
        viewState.close()
    }

    /**
     * Runs inside the zip in onFirstViewAttach. It stores the loaded data for later handlers and
     * fills every field. Only after that is the content revealed and change listeners installed.
     */
    fun showData(
        iFace: OneInterface,
        scheduleList: ArrayList<Schedule>,
        wifiNetworkInfo: WifiNetworkInfo
    ) {
        this.iFace = iFace
        this.scheduleList = scheduleList
        this.wifiNetworkInfo = wifiNetworkInfo

        viewState.setEnabled(iFace.isActive)
        viewState.setSsid(iFace.ssid ?: "")
        viewState.setHideSsid(iFace.hideSsid ?: false)
        viewState.setPsw(iFace.password ?: "")

        // The RADIUS fields read the segment's own config, and any missing part shows as empty
        // text.
        viewState.setRadiusServer(currentSegment.wpaEap?.radius?.server?.address ?: "")
        viewState.setRadiusPort(currentSegment.wpaEap?.radius?.server?.port ?: "")
        viewState.setRadiusSecret(currentSegment.wpaEap?.radius?.secret ?: "")

        // A missing security counts as OPEN. indexOf gives -1 if the value is not among the
        // choices this device offers.
        selectedSecurityPos = wifiSecurity.indexOf(iFace.security ?: OPEN)
        viewState.setSecurityTypeName(stringManager.getString((iFace.security
            ?: OPEN).nameResId))

        viewState.setPswVisibility(iFace.security?.isWithPsk ?: false)
        showScheduleData(iFace, scheduleList)
        viewState.setEapSecurityVisible(iFace.security?.isWithEAP ?: false)

        // Builds a Wi-Fi QR payload. SSID "Home" with WPA2 and password "pass1234" gives
        // "WIFI:S:Home;T:WPA;P:pass1234;;", while an open network gives "WIFI:S:Home;;". Every
        // non-open type, EAP and OWE included, is written as T:WPA.
        val shareQr = StringBuilder()
        shareQr.append("WIFI:")
        shareQr.append("S:")
        shareQr.append(iFace.ssid ?: "")
        if ((iFace.security ?: OPEN) != OPEN) {
            shareQr.append(";T:WPA")
            shareQr.append(";P:")
            shareQr.append(iFace.password ?: "")
        }
        shareQr.append(";;")
        // The image is 250 dp square, converted to pixels.
        viewState.setQr(
            ImageHelper.provideQr(
                shareQr.toString(),
                LayoutHelper.convertDpToPx(250),
                LayoutHelper.convertDpToPx(250),
                200
            )
        )
        // The QR is shown only when the SSID is non-empty.
        viewState.setQrVisibility(iFace.ssid?.isNotEmpty() ?: false)
        viewState.setAllowWps(iFace.wpsEnabled ?: false)
        viewState.setWpsRunVisibility(iFace.wpsEnabled ?: false)
        viewState.setAllowWpsPin(iFace.autoSelfPin ?: false)
        viewState.setAllowWpsPinValue(wifiNetworkInfo.wpsPin ?: "")

        // Only an access point that already belonged to the segment can be removed.
        viewState.setRemoveButtonVisibility(segmentHasAccessPoint)

        // setValidator is called twice: once with the security type, and once below with the
        // segments from the interfaces list plus this segment.
        viewState.setValidator(iFace.security ?: OPEN)

        viewState.setValidator(
            currentSegment.interfacesList?.segments
                ?: emptyList(), currentSegment
        )

        // Only a satellite MWS device of type REPEATER or EXTENDER gets this flag, and nothing
        // here clears it.
        deviceModel.mws?.let {
            if (it.mwsStatus == SATELLITE && (deviceModel.deviceType == REPEATER ||
                        deviceModel.deviceType == EXTENDER)
            ) {
                viewState.showDeviceControlledByMWS(true)
            }
        }
        viewState.setContentVisibility(true)
        viewState.setContentChangeListeners()

        // On the 5 GHz screen the view switches to its identical-access-point layout when the
        // segment reports identical Wi-Fi.
        isApHasBeenEqual = currentSegment.isIdenticallyWifi
        viewState.showUiForEqAp(wifiType == Freq5G && isApHasBeenEqual)
    }

    private fun showScheduleData(iFace: OneInterface, scheduleList: ArrayList<Schedule>) {
        // Entry 0 is "always on"; the schedules follow shifted by one
        val scheduleListValues = arrayOfNulls<String>(scheduleList.size + 1)
        for (i in scheduleListValues.indices) {
            scheduleListValues[i] = if (i == 0)
                stringManager.getString(R.string.activity_wifi_network_schedule_alwaysOn)
            else
                scheduleList[i - 1].description
        }
        // indexOfFirst gives -1 when no id matches, an empty schedule included, so 1 + (-1) = 0
        // picks always-on. With schedules [A, B] and B's id stored, 1 + 1 = 2 picks B's
        // description.
        viewState.setSchedule(
            scheduleListValues[1 + (scheduleList.indexOfFirst { it.id == (iFace.schedule ?: "") })]
        )
    }

    /**
     * Removes this band's network on the device. Only after success is the local slot cleared, the
     * segment pushed to segmentsInteractor and the screen closed; a failure leaves the screen open
     * with an error.
     */
    fun deleteConfirm() {
        addDisposable(
            deviceControlManager.segmentRemoveNetwork(
                deviceModel,
                currentSegment,
                accessPointInterface.interfaceName
            )
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnEach {
                    viewState.hideLoading()
                }
                .subscribe({
                    if (wifiType == Freq2G) {
                        currentSegment.clearWifi2()
                    } else {
                        currentSegment.clearWifi5()
                    }
                    segmentsInteractor.updateSegment(currentSegment)
                    viewState.close()
                }, {
                    handleThrowable(it)
                    viewState.showError(it)
                })
        )
    }

    /**
     * Needs the first load, which sets wifiNetworkInfo.
     */
    fun copyPin() {
        viewState.copyToClipboard(
            stringManager.getString(R.string.activity_segments_wifi_editor_wpsPinClipboardTitle),
            wifiNetworkInfo.wpsPin ?: ""
        )
    }

    /**
     * Starts WPS on this access point only and restarts polling, whose first tick fires at once,
     * so the new state shows quickly.
     */
    fun runWps() {
        addDisposable(
            deviceControlManager.startWps(
                deviceModel,
                arrayListOf(accessPointInterface.interfaceName),
                true
            )
                .subscribe({
                    startWpsStatusListener()
                    viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_run)
                }, {
                    handleThrowable(it)
                    viewState.showError(it)
                })
        )
    }

    fun stopWps() {
        addDisposable(
            deviceControlManager.stopWps(
                deviceModel,
                arrayListOf(accessPointInterface.interfaceName)
            )
                .subscribe({
                    viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_stop)
                    startWpsStatusListener()
                }, {
                    handleThrowable(it)
                    viewState.showError(it)
                })
        )
    }

    /**
     * Clears the previous poll and its pending request, then polls from time 0 every second. Each
     * tick sends a new getWpsStatus request.
     */
    private fun startWpsStatusListener() {
        getWpsStatusDisposable.clear()
        val request = SerialDisposable()
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribe {
                // Ticks are skipped until onFirstViewAttach has picked the access point. If it
                // closed early, every tick is skipped.
                if (!::accessPointInterface.isInitialized) return@subscribe
                val first = deviceControlManager.getWpsStatus(
                    deviceModel, accessPointInterface.interfaceName
                ).subscribe({ wpsStatus ->
                    when (wpsStatus.status) {
                        WpsStatus.STATUS.ACTIVE -> {
                            viewState.setWpsRunVisibility(false)
                            viewState.setWpsStopVisibility(true)
                            viewState.setWpsTimeLeftVisibility(true)
                            // A missing left value shows as 0 seconds, while duration must be
                            // present whenever the status is ACTIVE.
                            val timeLeft = wpsStatus.left ?: 0
                            viewState.setWpsTimeLeftValue(
                                TimeHelper.getMMSS(timeLeft),
                                timeLeft,
                                wpsStatus.duration!!
                            )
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
                        else -> {

                        }
                    }
                }, {
                    handleThrowable(it)
                })
                // Each tick's request is held by this poll's holder, which both containers track,
                // so clearing the poll also cancels the latest request still in flight.
                request.replace(first)
            }
        // Also tracked through addDisposable; getWpsStatusDisposable lets the next call to this
        // method stop this poll alone.
        addDisposable(disposable)
        getWpsStatusDisposable.add(disposable)
        addDisposable(request)
        getWpsStatusDisposable.add(request)
    }

    fun remove() {
        viewState.showRemoveDialog()
    }

    /**
     * Each RADIUS setter edits wpaEap in place and validates at once, which updates that field's
     * error message.
     */
    fun setRadiusServerAddress(address: String) {
        wpaEap.radius.server.address = address
        validateRadiusAddress()
    }

    fun setRadiusPort(port: String) {
        wpaEap.radius.server.port = port
        validateRadiusPort()
    }

    fun setRadiusSecret(secret: String) {
        wpaEap.radius.secret = secret
        validateRadiusSecret()
    }

    fun save(
        swEnabled: Boolean, etSsid: String, swHideSsid: Boolean,
        etPsw: String, swAllowWps: Boolean, swAllowWpsPin: Boolean
    ) {
        // The enabled switch maps to the state "up", and to an empty string otherwise.
        accessPointInterface.setState(if (swEnabled) "up" else "")
        accessPointInterface.ssid = etSsid
        accessPointInterface.hideSsid = swHideSsid
        accessPointInterface.password = etPsw
        accessPointInterface.wpsEnabled = swAllowWps
        accessPointInterface.autoSelfPin = swAllowWpsPin

        // For EAP types the RADIUS fields must be valid or nothing is sent. The || chain stops at
        // the first failing check, so only that field's error message is refreshed.
        if (accessPointInterface.security?.isWithEAP == true
            && (!validateRadiusAddress() || !validateRadiusPort() || !validateRadiusSecret())
        ) {
            return
        }
        // Requests run in order: copy to the 5 GHz access point when needed, save this access
        // point, then register a newly claimed one with the segment. Both helper calls run while
        // the chain is built, so their local changes happen before any request is sent.
        addDisposable(
            saveSameParamsTo5GhzAp().andThen(
                deviceControlManager.saveAccessPoint(
                    deviceModel,
                    currentSegment,
                    if(accessPointInterface.security?.isWithEAP == true) wpaEap else null,
                    accessPointInterface,
                    deviceModel.isSupportWpa3,
                    currentSegment.isMainSegment
                )
            ).andThen(
                saveSegmentAccessPoint()
            )
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnComplete {
                    viewState.hideLoading()

                    // Reached only after all three requests succeed: the RADIUS config is stored,
                    // and the removed flag is cleared for each band that has an interface.
                    currentSegment.wpaEap = wpaEap
                    if(currentSegment.haveWifi2Interface()) {
                        currentSegment.setWifi2Removed(false)
                    }

                    if(currentSegment.haveWifi5Interface()) {
                        currentSegment.setWifi5Removed(false)
                    }
                    segmentsInteractor.updateSegment(currentSegment)
                }
                .subscribe({
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setWpsRunVisibility(swAllowWps)
                    viewState.setDataChangeStatus(isUiDataChange)
                    viewState.close()
                }, {
                    // On error doOnComplete has not run, so loading is hidden here and the screen
                    // stays open for another try.
                    viewState.hideLoading()
                    handleThrowable(it)
                    viewState.showError(it)
                })
        )
    }

    /**
     * Copies only on the 2.4 GHz screen and only when the segment had identical access points when
     * shown. The 5 GHz interface is changed in memory at call time, then saved with the RADIUS
     * config if its security uses EAP.
     */
    private fun saveSameParamsTo5GhzAp(): Completable {
        return if (wifiType == Freq2G && isApHasBeenEqual) {
            currentSegment.wifi5Interface?.ssid = accessPointInterface.ssid
            currentSegment.wifi5Interface?.password = accessPointInterface.password
            currentSegment.wifi5Interface?.security = accessPointInterface.security
            deviceControlManager.saveAccessPoint(
                deviceModel,
                currentSegment,
                if(currentSegment.wifi5Interface?.security?.isWithEAP == true) wpaEap else null,
                currentSegment.wifi5Interface,
                deviceModel.isSupportWpa3,
                currentSegment.isMainSegment
            )
        } else {
            Completable.complete()
        }
    }

    private fun saveSegmentAccessPoint(): Completable {
        // The first free access point became accessPointInterface in onFirstViewAttach, so
        // removing index 0 claims it. isFreeApTaken keeps a retried save from removing another
        // entry.
        if (!segmentHasAccessPoint && !isFreeApTaken) {
            isFreeApTaken = true
            if (wifiType == Freq2G) {
                currentSegment.interfacesList?.freeAp2?.removeAt(0)
            } else {
                currentSegment.interfacesList?.freeAp5?.removeAt(0)
            }
        }

        // A newly claimed access point needs an extra request with the segment's parameters; an
        // existing one needs none.
        return if (!segmentHasAccessPoint) {
            deviceControlManager.setSegmentSegParam(
                deviceModel,
                currentSegment.name,
                currentSegment.include,
                null,
                null,
                currentSegment.ports
            )
        } else {
            Completable.complete()
        }
    }

    private fun getWiFiInterfaceName(): String {
        // Interface name passed with the access point name to getWifiNetworkInfo: Freq2G gives
        // WifiMaster0, Freq5G gives WifiMaster1.
        return if (wifiType == Freq2G) "WifiMaster0" else "WifiMaster1"
    }

    private fun validateRadiusAddress(): Boolean {
        val address = wpaEap.radius.server.address
        // The address must be non-empty and pass ValidationHelper.isIpAddressValid.
        return if(address.isNotEmpty() && ValidationHelper.isIpAddressValid(address)) {
            viewState.setRadiusServerError(null)
            true
        } else {
            viewState.setRadiusServerError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_address_error))
            false
        }
    }

    private fun validateRadiusPort(): Boolean {
        val port = wpaEap.radius.server.port

        // Accepts only a whole number in 1..65535. "1812" passes, while "0", "70000", "abc" and
        // empty text fail and set the port error.
        return if(port.isNotEmpty()) {
            val portNumberValidationRange = 1..65535
            val portNumberInt = port.toIntOrNull()

            if(portNumberInt != null && portNumberValidationRange.contains(portNumberInt)) {
                viewState.setRadiusPortError(null)
                true
            } else{
                viewState.setRadiusPortError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_port_error))
                false
            }
        } else {
            viewState.setRadiusPortError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_port_error))
            false
        }
    }

    private fun validateRadiusSecret(): Boolean {
        val secret = wpaEap.radius.secret
        // The secret must be 1 to 64 characters long.
        return if(secret.isNotEmpty() && secret.length <= 64) {
            viewState.setRadiusSecretError(null)
            true
        } else {
            viewState.setRadiusSecretError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_secret_error))
            false
        }
    }

    fun setSsid(ssid: String) {
        accessPointInterface.ssid = ssid

        // Before the first edit, the 5 GHz identical-access-point layout is checked again against
        // the segment's current state; after that, only the dirty flag changes.
        if(!isUiDataChange) {
            viewState.showUiForEqAp(wifiType == Freq5G && currentSegment.isIdenticallyWifi)
        }

        setDataChange()
    }

    /**
     * Only wifiType is given per screen; the other constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            wifiType: WifiType
        ): WiFiEditorPresenter
    }
}
