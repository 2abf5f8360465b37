/*
 * Presents the list of network segments of one device: it starts a load through the segments
 * interactor, listens to the interactor's current-segments stream, pairs each emission with the
 * device's show-schedule map and flattens the result into wrapper items for the view. The latest
 * segment list is kept in a field, so that access point toggles can find their segment by inner
 * name. Loading and segment creation show progress while they run, and a successful toggle calls
 * loadSegments again. Loading starts only on the first attach, while the stream subscription is
 * made on every attach.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.hasBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.hasSegmentSideBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getWifiMasterBandSteeringPreferenceOrNull
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SegmentsListPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val androidStringManager: AndroidStringManager,
    private val multimodesManager: MultimodesManager,
    private val deviceControlManager: DeviceControlManager,
    private val scheduleManager: ScheduleManager,
) : NewBasePresenter<SegmentsListView>() {

    /**
     * Written inside flatMap before the schedule request and read by showData's caller and the
     * toggle handler. It stays empty until the first emission, so a toggle click before then is
     * ignored.
     */
    private var segments: List<OneSegment> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSegments()
        // Stays disabled until loadSegments succeeds, because only its success callback enables
        // the button.
        viewState.enableAddMenuButton(false)
        // The button is visible only when the network state is anything other than
        // EDITABLE_GENERAL_WIFI.
        viewState.setAddMenuButtonVisibility(
            multimodesManager.getDeviceMyNetworksState(deviceModel) != MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI
        )
    }

    override fun attachView(view: SegmentsListView) {
        super.attachView(view)
        subscribeOnSegments()
    }

    fun onSegmentClick(segmentInnerName: String) {
        viewState.openSegmentEditor(segmentInnerName)
    }

    fun onAddSegmentClick() {
        // An active MWS satellite of type REPEATER, EXTENDER or AP gets a toast instead of the
        // creation dialog.
        if (deviceModel.isMwsInstalledAndActive() && deviceModel.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE &&
            (deviceModel.deviceType == DeviceType.REPEATER || deviceModel.deviceType == DeviceType.EXTENDER || deviceModel.deviceType == DeviceType.AP)
        ) {
            viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
        } else {
            // The dialog receives the display names of the segments the interactor currently
            // holds.
            viewState.createSegmentDialogFragment(
                segmentsInteractor.currentSegments.map { it.getSegmentNameForDisplay(androidStringManager) }
            )
        }
    }

    fun onWifiSettingsClick(wifiType: WifiType) {
        viewState.openGeneralWifiSettings(wifiType)
    }

    fun loadSegments() {
        // The progress indicator is shown on subscribe and hidden on both success and error;
        // errors go to handleThrowable.
        addDisposable(segmentsInteractor.loadSegments()
            .doOnSubscribe { viewState.showProgress(isNeedShow = true) }
            .doFinally { viewState.showProgress(isNeedShow = false) }
            .subscribe(
                { viewState.enableAddMenuButton(true) },
                { handleThrowable(it) }
            )
        )
    }

    private fun subscribeOnSegments() {
        segmentsInteractor.currentSegmentsObservable()
            .flatMap {
                segments = it
                scheduleManager.getShowSchedule(deviceModel).toObservable()
            }
            .doOnNext { showData(segments, it) }
            .doOnError { handleThrowable(it) }
            .subscribe({ }, { })
            .let { addDisposable(it) }
    }

    private fun showData(
        segments: List<OneSegment>,
        schedules: Map<String, ShowScheduleModel>,
    ) {
        val items = mutableListOf<SegmentItemWrapper>()

        // The predicate ignores the segment, so either every segment passes or none does. Under
        // EDITABLE_GENERAL_WIFI the list holds only the headers, the hardware banner and the
        // button.
        segments
            .filter { segment -> multimodesManager.getDeviceMyNetworksState(deviceModel) != MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI }
            .forEach { oneSegment ->
                val segmentInnerName = oneSegment.innerName
                val segmentName = oneSegment.getSegmentNameForDisplay(androidStringManager)

                // An interface-level preference wins whenever interfacesList exists and yields
                // one; otherwise the segment's own value is used.
                val steeringPreference =
                    segmentsInteractor.interfacesList?.getWifiMasterBandSteeringPreferenceOrNull()
                        ?: oneSegment.bandSteeringPreference
                // For example, a non-main identical-wifi segment on a device with band steering
                // still shows no icon unless the device also has segment-side support.
                val isShowSteeringIcon =
                    steeringPreference != BandSteeringPreference.DISABLED
                            && oneSegment.isIdenticallyWifi()
                            && deviceModel.hasBandSteeringSupport()
                            && (oneSegment.isMainSegment || deviceModel.hasSegmentSideBandSteeringSupport())

                val segmentTitleWrapper = SegmentItemWrapper.SegmentTitleItem(
                    segmentInnerName,
                    segmentName,
                    isShowSteeringIcon
                )
                items.add(segmentTitleWrapper)

                // Because these rows are built only when wifi2 isn't removed, isWifiPresent is
                // always true in them.
                if (!oneSegment.isWifi2Removed) {
                    items.addAll(oneSegment.wifi2Interfaces.map {
                        // A null up counts as disabled, and any security other than OPEN, null
                        // included, counts as secured.
                        SegmentItemWrapper.SegmentAccessPointItem(
                            segmentId = oneSegment.innerName,
                            wifiInterfaceName = it.interfaceName,
                            isWifiPresent = !oneSegment.isWifi2Removed,
                            wifiName = it.ssid.orEmpty(),
                            isWifiEnabled = it.up == true,
                            wifiInterfaceStatus = it.getInterfaceState(schedules),
                            wifiSecured = it.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                            isHardwareDisabled = oneSegment.isHardwareDisabled == true,
                            isWifi2 = true
                        )
                    })
                }

                // Besides not being removed, wifi5 rows require the device itself to report
                // hasWifi5.
                if (!oneSegment.isWifi5Removed && deviceModel.hasWifi5()) {
                    items.addAll(oneSegment.wifi5Interfaces.map {
                        SegmentItemWrapper.SegmentAccessPointItem(
                            segmentId = oneSegment.innerName,
                            wifiInterfaceName = it.interfaceName,
                            isWifiPresent = !oneSegment.isWifi5Removed,
                            wifiName = it.ssid.orEmpty(),
                            isWifiEnabled = it.up == true,
                            wifiInterfaceStatus = it.getInterfaceState(schedules),
                            wifiSecured = it.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                            isHardwareDisabled = oneSegment.isHardwareDisabled == true,
                            isWifi2 = false
                        )
                    })
                }

                // A divider follows every segment, and the trailing one is dropped below.
                items.add(SegmentItemWrapper.Divider())
            }
        // For two segments the list ends with the second segment's rows, not with a divider. On an
        // empty list this does nothing.
        items.removeLastOrNull()
        // This checks the unfiltered list, so the banner can appear even when no segment rows are
        // rendered.
        if (segments.any { it.isHardwareDisabled == true }) {
            items.add(0, SegmentItemWrapper.WifiHardwareDisabled)
        }

        val isShowSettingsWifi5 = deviceModel.hasWifi5()

        items.add(SegmentItemWrapper.WifiButtonItem(isShowSettingsWifi5))
        // The banner is inserted at 0 first, so the final order is BigTitle, WifiHardwareDisabled,
        // the segment rows, then WifiButtonItem.
        items.add(0, SegmentItemWrapper.BigTitle)

        viewState.showItems(items)
    }

    fun onSegmentWifiIsActiveClicked(
        activeNow: Boolean,
        segmentInnerName: String,
        wifiInterfaceName: String
    ) {
        // A name that matches no segment in the last received list makes the click do nothing.
        segments.firstOrNull { it.innerName == segmentInnerName }?.let { segment ->
            deviceControlManager.changeConnectionActiveStatus(
                deviceModel = deviceModel,
                interfaceName = wifiInterfaceName,
                enabled = activeNow
            )
                .subscribe(
                    { loadSegments() },
                    { handleThrowable(it) }
                )
                .let { addOnDestroyDisposable(it) }
        }
    }

    fun onSegmentBandSteeringClick(segmentInnerName: String) {
        viewState.openSegmentEditor(segmentInnerName, isRunBandSteeringAtStart = true)
    }

    fun createConfirmed(newSegmentName: String) {
        // Whitespace-only names are rejected; an accepted name is sent trimmed, so "  Guest "
        // becomes "Guest".
        if (newSegmentName.trim().isBlank()) {
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_create_name_empty_error))
            return
        }
        addDisposable(segmentsInteractor.createSegment(newSegmentName.trim())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({
            }, {
                // On failure the error is logged, shown with its localized message inside the
                // generic error text, and its stack trace is printed.
                LogHelper.e("Error then try to rename segment: " + it.message)
                viewState.showError(
                    androidStringManager.getString(
                        R.string.activity_error_text,
                        it.localizedMessage
                    )
                )
                it.printStackTrace()
            }
            )
        )
    }
}
