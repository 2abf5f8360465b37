/*
 * Edits one Wi-Fi access point of a segment, on the 2.4 or 5 GHz band chosen by wifiType, with the
 * segment found by segmentId in the segments interactor. onFirstViewAttach picks the segment's
 * main interface for that band, or wraps the first free one, then loads schedules, network info
 * and schedule display data together before filling the view through showData. An access point
 * with an empty SSID is seeded from the other band's main interface. Edits are written straight
 * onto accessPointInterface and wpaEap and mark the screen dirty. save updates the other band when
 * both matched, then this one, then the segment parameters when a free access point was taken,
 * while a one-second poll drives the WPS controls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ImageHelper
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.hasWiFi7
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEapRadius
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEapRadiusServer
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Function3

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

/**
 * Only wifiType is supplied per instance, through Factory.create; every other constructor value
 * comes from the injection graph.
 */
@InjectViewState
class WiFiEditorPresenter @AssistedInject constructor(
    private val segmentId: String,
    private val deviceModel: DeviceModel,
    @Assisted private val wifiType: WifiType,
    private val stringManager: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager,
    private val scheduleManager: ScheduleManager,
    private val deviceSegmentsControlManager: DeviceSegmentsControlManager,
    private val segmentsInteractor: SegmentsInteractor
) : BasePresenter<WiFiEditorView>() {

    /**
     * Unsaved-edits flag: while it is set, close() asks for confirmation, and only a successful
     * save clears it.
     */
    private var isUiDataChange = false
    /**
     * Index into wifiSecurity used as the preselected list entry; showData sets it from the
     * interface and gets -1 when that security is not among the offered options.
     */
    private var selectedSecurityPos = 0
    /**
     * True when the segment already had a main interface for this band; then save sends no segment
     * parameters, and the remove button can appear.
     */
    private var segmentHasAccessPoint = false
    /**
     * Makes saveSegmentAccessPoint take the free access point off the free list only once, even if
     * save is repeated.
     */
    private var isFreeApTaken = false
    /**
     * Captured once in showData; save mirrors settings to the other band only when this was true
     * and the SSID still equals the other band's.
     */
    private var isApHasBeenEqual = false
    /**
     * Security as loaded or last saved, not as currently selected; the WPS run button stays hidden
     * while it is OPEN or OWE.
     */
    private var lastSavedSecurity: WifiNetworkInfo.WifiNetworkSecurity? = null
    /**
     * Other band's interface whose values were copied into an empty access point; while non-null
     * the QR code stays hidden.
     */
    private var iFaceCopyFrom: OneInterface? = null

    private lateinit var currentSegment: OneSegment
    /**
     * Same object as accessPointInterface once loading finishes, so its being initialized tells
     * attachView that data is present.
     */
    private lateinit var iFace: OneInterface
    private lateinit var accessPointInterface: OneInterface
    private lateinit var scheduleList: ArrayList<Schedule>
    /**
     * Security options in display order; positions reported by the view's list index into it.
     */
    private val wifiSecurity = ArrayList<WifiNetworkInfo.WifiNetworkSecurity>()
    private lateinit var showScheduleInfo: Map<String, ShowScheduleModel>
    private lateinit var wifiNetworkInfo: WifiNetworkInfo
    /**
     * Placeholder RADIUS settings, replaced by the segment's own when it has them and then edited
     * in place by the setRadius* methods.
     */
    private var wpaEap: WpaEap = WpaEap(WpaEapRadius(WpaEapRadiusServer("", ""), ""))

    /**
     * The four WPA/open options are always offered; WPA3 and OWE need isSupportWpa3, and the EAP
     * options also need the wpa-eap component. A WPA3 device without that component gets 7
     * options, with it 11.
     */
    init {
        wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.OPEN
        wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA
        wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA2
        wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2
        if (deviceModel.isSupportWpa3) {
            wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA3
            wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3
            wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.OWE
            if (deviceModel.isComponentInstalled("wpa-eap")) {
                wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA2_EAP
                wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA3_EAP
                wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2_EAP
                wifiSecurity += WifiNetworkInfo.WifiNetworkSecurity.WPA3_192_EAP
            }
        }
    }

    /**
     * Every attach restarts the WPS poll; a re-attach after data is loaded also reloads schedules,
     * since they may have changed in the schedule editor, and shows the one selected on iFace. On
     * the first attach the lateinit fields are not ready, so nothing is reloaded.
     */
    override fun attachView(view: WiFiEditorView) {
        super.attachView(view)

        startWpsStatusListener()

        if (::scheduleList.isInitialized && ::iFace.isInitialized) {
            addOnDestroyDisposable(scheduleManager.getSchedulesInfo(deviceModel)
                .subscribe(
                    { schedules ->
                        scheduleList = schedules
                        // The interface already holds any schedule copied from the other band
                        // and any later selection.
                        val scheduleId = iFace.schedule
                        showScheduleData(scheduleId, scheduleList)
                    },
                    {
                        it.printStackTrace()
                        handleThrowable(it)
                        // A failed schedule reload closes the editor.
                        viewState.close()
                    }
                )
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // No interfaces loaded yet, so the screen closes without an error message.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }

        // The segment is matched by innerName; when none matches, an error is shown and the screen
        // closes.
        val curSegment = segmentsInteractor.currentSegments.find { it.innerName == segmentId }
            ?: run {
                viewState.showError(R.string.fragment_segments_general_error)
                viewState.close()
                return
            }
        currentSegment = curSegment
        // A segment without its own wpaEap keeps the placeholder.
        currentSegment.wpaEap?.let { wpaEap = it }

        // A free access point is only wrapped here; it stays on the free list until save. When the
        // band has neither a main nor a free interface, the editor closes.
        val accessPointInterface: OneInterface = when (wifiType) {
            WifiType.Freq2G -> {
                if (currentSegment.mainWifi2Interface != null) {
                    segmentHasAccessPoint = true
                    currentSegment.mainWifi2Interface
                } else {
                    currentSegment.interfacesList?.freeAp2?.firstOrNull()?.let(::OneInterface)
                }
            }
            WifiType.Freq5G -> {
                if (currentSegment.mainWifi5Interface != null) {
                    segmentHasAccessPoint = true
                    currentSegment.mainWifi5Interface
                } else {
                    currentSegment.interfacesList?.freeAp5?.firstOrNull()?.let(::OneInterface)
                }
            }
        }
            ?: run {
                viewState.close()
                return
            }

        this.accessPointInterface = accessPointInterface

        // Given to the segment's per-band add method before any data loads or any save runs.
        when (wifiType) {
            WifiType.Freq2G -> currentSegment.addNewWifi2Interface(this.accessPointInterface)
            WifiType.Freq5G -> currentSegment.addNewWifi5Interface(this.accessPointInterface)
        }

        viewState.showTitle(
            if (wifiType == WifiType.Freq2G) {
                stringManager.getString(R.string.activity_segments_segment_wifi_editor_title_2)
            } else {
                stringManager.getString(R.string.activity_segments_segment_wifi_editor_title_5)
            }
        )
        // Content stays hidden until the zipped load succeeds; showData reveals it.
        viewState.setContentVisibility(false)
        // zip waits for all three sources and combines their first values; an error from any of
        // them closes the screen.
        addOnDestroyDisposable(
            Observable
                .zip(
                    scheduleManager.getSchedulesInfo(deviceModel),
                    deviceControlManager
                        .getWifiNetworkInfo(deviceModel, getWiFiInterfaceName(), accessPointInterface.interfaceName),
                    scheduleManager
                        .getShowSchedule(deviceModel)
                        .toObservable(),
                    Function3<ArrayList<Schedule>, WifiNetworkInfo, Map<String, ShowScheduleModel>, Unit> { schedules, netInfo, showSchedule ->
                        val copyFrom: OneInterface? = if (!this.accessPointInterface.ssid.isNullOrEmpty()) {
                            null
                        } else {
                            when (wifiType) {
                                WifiType.Freq2G -> currentSegment.mainWifi5Interface
                                WifiType.Freq5G -> currentSegment.mainWifi2Interface
                            }
                        }
                        copyFrom?.let {
                            this.accessPointInterface.ssid = it.ssid
                            this.accessPointInterface.password = it.password
                            this.accessPointInterface.security = it.security
                            this.accessPointInterface.schedule = it.schedule
                        }
                        // Fields are assigned before showData, which reads lastSavedSecurity
                        // through setWpsRunVisibility.
                        iFaceCopyFrom = copyFrom
                        iFace = this.accessPointInterface
                        scheduleList = schedules
                        showScheduleInfo = showSchedule
                        wifiNetworkInfo = netInfo
                        // Read after the copy, so security copied from the other band counts as
                        // saved for the WPS button.
                        lastSavedSecurity = iFace.security
                        showScheduleData(iFace.schedule, scheduleList)
                        showData(this.accessPointInterface, netInfo)
                    }
                )
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideLoading() }
                .subscribe(
                    {},
                    {
                        it.printStackTrace()
                        handleThrowable(it)
                        viewState.close()
                    }
                )
        )
    }

    /**
     * Shows the localized names in wifiSecurity order, with the current position preselected.
     */
    fun onSecurityClick() {
        viewState.showSecurityList(
            secList = wifiSecurity.map(WifiNetworkInfo.WifiNetworkSecurity::nameResId).map(stringManager::getString),
            selected = selectedSecurityPos
        )
    }

    /**
     * position must index wifiSecurity. The security is written onto the interface, but
     * lastSavedSecurity is left unchanged, so WPS visibility still follows the saved security.
     */
    fun onSecuritySelect(position: Int) {
        selectedSecurityPos = position

        viewState.run {
            setSecurityTypeName(stringManager.getString(wifiSecurity[position].nameResId))
            setValidator(wifiSecurity[position])
            setPswVisibility(wifiSecurity[position].isWithPsk())
            setEapSecurityVisible(wifiSecurity[position].isWithEAP)
        }

        accessPointInterface.security = wifiSecurity[position]
        setDataChange()
    }

    fun onScheduleClick() {
        // A missing schedule is passed as an empty id.
        viewState.showSchedulesList(scheduleList, accessPointInterface.schedule ?: "")
    }

    /**
     * An id not found in scheduleList, including null, becomes "" and shows always-on. The screen
     * is marked dirty only when the effective id changes, so null replacing a null schedule
     * compares "" with "" and stays clean.
     */
    fun onScheduleChanged(scheduleId: String?) {
        val schedule = scheduleList.firstOrNull { it.id == scheduleId }
        val id = schedule?.id ?: ""

        if (id != (accessPointInterface.schedule ?: "")) {
            setDataChange()
        }

        accessPointInterface.schedule = id

        viewState.setSchedule(
            schedule?.description
                ?: stringManager.getString(R.string.activity_wifi_network_schedule_alwaysOn)
        )
    }

    fun onSchedulesEditSelected() {
        viewState.showScheduleEditor(accessPointInterface.schedule ?: "")
    }

    /**
     * Public so the view's content listeners can report edits.
     */
    fun setDataChange() {
        isUiDataChange = true
        viewState.setDataChangeStatus(isUiDataChange)
    }

    fun close() {
        when {
            isUiDataChange -> viewState.showDataChangeDialog()
            else -> {
                viewState.close()
            }
        }
    }

    fun exitWithoutDataSaveConfirm() {
        viewState.close()
    }

    /**
     * Fills every view field from the interface, the segment and the loaded network info, and
     * reveals the content at the end.
     */
    fun showData(iFace: OneInterface, wifiNetworkInfo: WifiNetworkInfo) {

        viewState.setEnabled(iFace.up == true)

        // basic settings
        viewState.setSsid(iFace.ssid ?: "")
        viewState.setHideSsid(iFace.hideSsid ?: false)
        viewState.setPsw(iFace.password ?: "")
        viewState.setRadiusServer(currentSegment.wpaEap?.radius?.server?.address ?: "")
        viewState.setRadiusPort(currentSegment.wpaEap?.radius?.server?.port ?: "")
        viewState.setRadiusSecret(currentSegment.wpaEap?.radius?.secret ?: "")

        // security
        val security = iFace.security
        // Null security is treated as OPEN; a security missing from wifiSecurity yields -1.
        selectedSecurityPos = wifiSecurity.indexOf(security ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN)

        viewState.setSecurityTypeName(
            stringManager.getString(security?.nameResId ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN.nameResId)
        )

        viewState.setPswVisibility(security?.isWithPsk() ?: false)

        viewState.setEapSecurityVisible(security?.isWithEAP ?: false)

        // QR
        StringBuilder("WIFI:").apply {
            append("S:${iFace.ssid ?: ""}")
            if ((security ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN) != WifiNetworkInfo.WifiNetworkSecurity.OPEN) {
                append(";T:WPA;P:${iFace.password ?: ""}")
            }
            append(";;")
        }.let { s ->
            viewState.setQr(
                ImageHelper.provideQr(s.toString(), LayoutHelper.convertDpToPx(250), LayoutHelper.convertDpToPx(250), 200)
            )
        }

        // QR shows only for an access point with its own non-empty SSID, not one seeded from the
        // other band.
        viewState.setQrVisibility(iFaceCopyFrom == null && !iFace.ssid.isNullOrEmpty())

        // WPS
        viewState.setAllowWps(iFace.wpsEnabled ?: false)
        setWpsRunVisibility(iFace.wpsEnabled ?: false)
        viewState.setAllowWpsPin(iFace.autoSelfPin ?: false)
        viewState.setAllowWpsPinValue(wifiNetworkInfo.wpsPin ?: "")

        // Remove is offered only for an existing access point in a non-main segment.
        viewState.setRemoveButtonVisibility(segmentHasAccessPoint && !currentSegment.isMainSegment)

        viewState.setValidator(security ?: WifiNetworkInfo.WifiNetworkSecurity.OPEN)

        viewState.setValidator(currentSegment.interfacesList?.segments ?: listOf(), currentSegment)

        // The MWS notice is only ever turned on here, for a satellite repeater or extender.
        if (deviceModel.isMwsInstalledAndActive()) {
            if (deviceModel.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE &&
                (
                    deviceModel.deviceType == DeviceType.REPEATER ||
                        deviceModel.deviceType == DeviceType.EXTENDER
                    )
            ) {
                viewState.showDeviceControlledByMWS(true)
            }
        }
        viewState.setContentVisibility(true)
        viewState.setContentChangeListeners()

        // Taken once per load; setSsid refreshes the view's hint but never this flag.
        isApHasBeenEqual = currentSegment.isIdenticallyWifi()

        viewState.showUiForEqAp(isApHasBeenEqual)

        viewState.showIsWifiDisabled(currentSegment.isHardwareDisabled == true)

        viewState.setMloVisibility(deviceModel.hasWiFi7())

        viewState.setMLo(iFace.mlo == true)
    }

    /**
     * Run is shown only when the caller allows it, WPS is enabled on the interface and the last
     * saved security is neither OPEN nor OWE; a null saved security passes.
     */
    private fun setWpsRunVisibility(isVisible: Boolean) {
        viewState.setWpsRunVisibility(
            isVisible &&
                accessPointInterface.wpsEnabled == true &&
                lastSavedSecurity != WifiNetworkInfo.WifiNetworkSecurity.OPEN &&
                lastSavedSecurity != WifiNetworkInfo.WifiNetworkSecurity.OWE
        )
    }

    /**
     * Slot 0 is always-on and slot i+1 holds list[i]. indexOfFirst returns -1 for an unknown or
     * empty id, which maps to slot 0: with list [A, B] and B's id, index 1 gives names[2], which
     * is B.
     */
    private fun showScheduleData(scheduleId: String?, list: ArrayList<Schedule>) {

        val names = Array(list.count() + 1) {
            if (it == 0) stringManager.getString(R.string.activity_wifi_network_schedule_alwaysOn) else list[it - 1].description
        }

        val selectedIndex = list.indexOfFirst { it.id == (scheduleId ?: "") }
        viewState.setSchedule(names[selectedIndex + 1])
    }

    /**
     * After a successful removal, the band is cleared on the segment, the interactor gets the
     * updated segment and the screen closes; after an error it stays open.
     */
    fun deleteConfirm() {
        addOnDestroyDisposable(
            deviceSegmentsControlManager
                .segmentRemoveNetwork(deviceModel, currentSegment, accessPointInterface.interfaceName)
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideLoading() }
                .subscribe(
                    {
                        when (wifiType) {
                            WifiType.Freq2G -> currentSegment.clearWifi2()
                            WifiType.Freq5G -> currentSegment.clearWifi5()
                        }
                        segmentsInteractor.updateSegment(currentSegment)
                        viewState.close()
                    },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Uses the PIN from the loaded network info, so loading must have finished.
     */
    fun copyPin() {
        viewState.copyToClipboard(
            stringManager.getString(R.string.activity_segments_wifi_editor_wpsPinClipboardTitle),
            wifiNetworkInfo.wpsPin ?: ""
        )
    }

    /**
     * After the start request succeeds, the poll restarts so the new status shows at once.
     */
    fun runWps() {
        addOnDestroyDisposable(
            deviceControlManager
                .startWps(deviceModel, arrayListOf(accessPointInterface.interfaceName), true)
                .subscribe(
                    {
                        startWpsStatusListener()
                        viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_run)
                    },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * The poll restarts after stopping so the buttons follow the new status.
     */
    fun stopWps() {
        addOnDestroyDisposable(
            deviceControlManager
                .stopWps(deviceModel, arrayListOf(accessPointInterface.interfaceName))
                .subscribe(
                    {
                        viewState.showToast(R.string.activity_segments_segment_wifi_editor_wps_stop)
                        startWpsStatusListener()
                    },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Holds only the current poll, so a restart can cancel it without touching the presenter's
     * other subscriptions.
     */
    private val getWpsStatusDisposable = CompositeDisposable()
    private fun startWpsStatusListener() {
        // Disposes the previous timer and any status request still in flight.
        getWpsStatusDisposable.clear()
        // every 1 sec
        val request = SerialDisposable()
        // Zero initial delay: the first tick runs at once, then one per second.
        val d = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribe {
                // attachView starts the poll before onFirstViewAttach picks the interface, so
                // early ticks do nothing.
                if (!::accessPointInterface.isInitialized) return@subscribe
                val d = deviceControlManager.getWpsStatus(deviceModel, accessPointInterface.interfaceName)
                    .subscribe({ wpsStatus ->
                        when {
                            // Timed session: the countdown is shown and duration is required to be
                            // non-null.
                            wpsStatus.getStatusValue() == WpsStatus.STATUS.ACTIVE && !wpsStatus.isInfinity -> {
                                setWpsRunVisibility(false)
                                viewState.setWpsStopVisibility(true)
                                viewState.setWpsTimeLeftVisibility(true)
                                // A missing remaining time is shown as 0.
                                val timeLeft = wpsStatus.left ?: 0
                                viewState.setWpsTimeLeftValue(
                                    stringManager.getString(
                                        R.string.activity_segments_wifi_editor_stopWps_time,
                                        TimeHelper.getMMSS(timeLeft)
                                    ),
                                    timeLeft,
                                    wpsStatus.duration!!
                                )
                            }
                            // Enabled, or active with no time limit: run may show under
                            // setWpsRunVisibility's rules, and stop and the countdown hide.
                            wpsStatus.getStatusValue() == WpsStatus.STATUS.ENABLED ||
                                (wpsStatus.getStatusValue() == WpsStatus.STATUS.ACTIVE && wpsStatus.isInfinity) -> {
                                    setWpsRunVisibility(true)
                                    viewState.setWpsStopVisibility(false)
                                    viewState.setWpsTimeLeftVisibility(false)
                                }
                            // Any other status leaves the WPS controls as they are.
                            wpsStatus.getStatusValue() == WpsStatus.STATUS.DISABLED -> {
                                setWpsRunVisibility(false)
                                viewState.setWpsStopVisibility(false)
                                viewState.setWpsTimeLeftVisibility(false)
                            }
                        }
                    }, { handleThrowable(it) })
                // The latest status request is held in request, which both containers track, so a
                // restart cancels one in flight.
                request.replace(d)
            }
        // Timer and request holder go into both containers, so either one can dispose them.
        addDisposable(d)
        getWpsStatusDisposable.add(d)
        addDisposable(request)
        getWpsStatusDisposable.add(request)
    }

    fun remove() {
        viewState.showRemoveDialog()
    }

    /**
     * The RADIUS setters edit wpaEap in place and validate at once for inline errors, without
     * marking the screen dirty.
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

    /**
     * Fields are written onto the interface before validation, so an early return still leaves
     * them there. Requests run in order: other band, this band, then segment parameters; a failure
     * skips the rest.
     */
    fun save(
        swEnabled: Boolean,
        etSsid: String,
        swHideSsid: Boolean,
        etPsw: String,
        swAllowWps: Boolean,
        swAllowWpsPin: Boolean,
        swMlo: Boolean
    ) {
        // Enabled is sent as "up", disabled as an empty state.
        accessPointInterface.state = if (swEnabled) "up" else ""
        accessPointInterface.ssid = etSsid
        accessPointInterface.hideSsid = swHideSsid
        accessPointInterface.password = etPsw
        accessPointInterface.wpsEnabled = swAllowWps
        accessPointInterface.autoSelfPin = swAllowWpsPin
        // mlo is sent only for WiFi 7 devices and cleared otherwise.
        accessPointInterface.mlo = if (deviceModel.hasWiFi7()) swMlo else null

        // With EAP, the checks short-circuit, so only the first failing RADIUS field gets an error
        // message.
        if (accessPointInterface.security?.isWithEAP == true &&
            (!validateRadiusAddress() || !validateRadiusPort() || !validateRadiusSecret())
        ) {
            return
        }

        // secondAp is called only when the bands matched at load.
        val saveToSecondAp = saveSameParamsToSecondAp(isApHasBeenEqual && (etSsid == secondAp().ssid))

        val completable = saveToSecondAp
            .andThen(
                deviceControlManager.saveAccessPoint(
                    deviceModel,
                    currentSegment,
                    if (accessPointInterface.security?.isWithEAP == true) wpaEap else null,
                    accessPointInterface,
                    deviceModel.isSupportWpa3
                )
            )
            .andThen(saveSegmentAccessPoint())
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete {
                // Runs before the subscriber's success callback.
                viewState.hideLoading()

                // Stored even when the saved security is not EAP.
                currentSegment.wpaEap = wpaEap

                // Any band that now has an interface loses its removed flag.
                if (currentSegment.haveWifi2Interface()) {
                    currentSegment.isWifi2Removed = false
                }
                if (currentSegment.haveWifi5Interface()) {
                    currentSegment.isWifi5Removed = false
                }

                // From now on WPS visibility follows the newly saved security.
                lastSavedSecurity = accessPointInterface.security
                segmentsInteractor.updateSegment(currentSegment)
            }
        addOnDestroyDisposable(
            completable
                .subscribe(
                    {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        setWpsRunVisibility(swAllowWps)
                        isUiDataChange = false
                        viewState.setDataChangeStatus(isUiDataChange)
                        // Reload of all segments; its result is ignored and errors are only
                        // printed.
                        segmentsInteractor.loadSegments().subscribe({}, { it.printStackTrace() })
                    },
                    {
                        // Needed because doOnComplete does not run on error.
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                )
        )
    }

    /**
     * Other band's main interface; throws when it is missing. saveSameParamsToSecondAp checks both
     * bands before calling it.
     */
    private fun secondAp(): OneInterface = when (wifiType) {
        WifiType.Freq2G -> currentSegment.mainWifi5Interface
        WifiType.Freq5G -> currentSegment.mainWifi2Interface
    }!!

    /**
     * Mutates the other band's interface object, then saves it with wpaEap when its security is
     * EAP; otherwise completes without a request.
     */
    private fun saveSameParamsToSecondAp(isApHasBeenEqual: Boolean): Completable = if (
        isApHasBeenEqual &&
        currentSegment.mainWifi2Interface != null &&
        currentSegment.mainWifi5Interface != null
    ) {
        secondAp().apply {
            ssid = accessPointInterface.ssid
            hideSsid = accessPointInterface.hideSsid
            password = accessPointInterface.password

            // Only a 2.4 GHz edit copies the schedule to 5 GHz; a 5 GHz edit leaves the 2.4 GHz
            // schedule as it is.
            when (this@WiFiEditorPresenter.wifiType) {
                WifiType.Freq2G -> schedule = accessPointInterface.schedule
                WifiType.Freq5G -> Unit
            }

            security = accessPointInterface.security
            mlo = accessPointInterface.mlo
        }.let {
            deviceControlManager
                .saveAccessPoint(
                    deviceModel,
                    currentSegment,
                    if (it.security?.isWithEAP == true) wpaEap else null,
                    it,
                    deviceModel.isSupportWpa3
                )
        }
    } else {
        Completable.complete()
    }

    /**
     * Called while save builds its chain, so the free-list removal happens before any request
     * runs. Removing index 0 matches the firstOrNull taken in onFirstViewAttach, and isFreeApTaken
     * stops a repeated save from removing a second entry.
     */
    private fun saveSegmentAccessPoint(): Completable {
        if (!segmentHasAccessPoint && !isFreeApTaken) {
            isFreeApTaken = true
            when (wifiType) {
                WifiType.Freq2G -> currentSegment.interfacesList?.freeAp2?.removeAt(0)
                WifiType.Freq5G -> currentSegment.interfacesList?.freeAp5?.removeAt(0)
            }
        }

        return if (segmentHasAccessPoint) {
            Completable.complete()
        } else {
            deviceSegmentsControlManager.setSegmentSegParam(
                deviceModel,
                currentSegment.name,
                currentSegment.getInclude(),
                currentSegment.vlanPorts,
                currentSegment.vlan,
                currentSegment.ports
            )
        }
    }

    /**
     * Band interface name passed to getWifiNetworkInfo together with the access point's own name.
     */
    private fun getWiFiInterfaceName(): String = when (wifiType) {
        WifiType.Freq2G -> "WifiMaster0"
        WifiType.Freq5G -> "WifiMaster1"
    }

    /**
     * Each validator returns the result and sets or clears the field's error; the address must be
     * non-empty and pass the IP check.
     */
    private fun validateRadiusAddress() = wpaEap.radius.server.address.let {
        if (it.isEmpty() || !ValidationHelper.isIpAddressValid(it)) {
            viewState.setRadiusServerError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_address_error))
            false
        } else {
            viewState.setRadiusServerError(null)
            true
        }
    }

    /**
     * Port must parse as an integer from 1 to 65535: "1812" passes, while "0", "70000" and "abc"
     * fail.
     */
    private fun validateRadiusPort() = wpaEap.radius.server.port.let {
        if (it.isEmpty() || it.toIntOrNull()?.let { it in 1..65535 } != true) {
            viewState.setRadiusPortError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_port_error))
            false
        } else {
            viewState.setRadiusPortError(null)
            true
        }
    }

    /**
     * Secret must have 1 to 64 characters.
     */
    private fun validateRadiusSecret() = wpaEap.radius.secret.let {
        if (it.isEmpty() || it.length > 64) {
            viewState.setRadiusSecretError(stringManager.getString(R.string.activity_segments_wifi_editor_radius_secret_error))
            false
        } else {
            viewState.setRadiusSecretError(null)
            true
        }
    }

    /**
     * Until the first edit, the equal-bands hint is recomputed from the already updated interface;
     * after that only the dirty flag changes.
     */
    fun setSsid(ssid: String) {
        accessPointInterface.ssid = ssid

        if (!isUiDataChange) {
            viewState.showUiForEqAp(currentSegment.isIdenticallyWifi())
        }

        setDataChange()
    }

    /**
     * Changes iFace, the same object as accessPointInterface, without marking the screen dirty;
     * save overwrites the value from the switch.
     */
    fun setAllowWps(isChecked: Boolean) {
        iFace.wpsEnabled = isChecked
    }

    /**
     * A null isExtenderOnly counts as allowed.
     */
    fun isWpsPinCanSetup() = deviceModel.isExtenderOnly != true

    fun onMloHelpClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wifi_network_mlo),
            stringManager.getString(R.string.activity_wifi_network_mlo_hint)
        )
    }

    /**
     * wifiType is the only per-instance argument.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            wifiType: WifiType
        ): WiFiEditorPresenter
    }
}
