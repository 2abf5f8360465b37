/*
 * Drives the Wi-Fi segments list screen for one device. loadSegments asks the interactor to reload
 * and manages the progress indicator and the add button. The rows themselves arrive separately,
 * through currentSegmentsObservable, subscribed in attachView. Each emission is cached in segments
 * and mapped to list items. The toggle handler later reads that cache to find the interface to
 * switch, and reloads after a successful change so that fresh data flows back through the same
 * observable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

import javax.inject.Inject

@InjectViewState
class SegmentsListPresenter @Inject constructor(
        private val deviceModel: DeviceModel,
        private val segmentsInteractor: SegmentsInteractor,
        private val androidStringManager: AndroidStringManager,
        private val multimodesManager: MultimodesManager,
        private val deviceControlManager: DeviceControlManager
) : NewBasePresenter<SegmentsListView>() {

    /**
     * Latest emission from currentSegmentsObservable. It stays empty until the first emission, so
     * toggle clicks before then do nothing.
     */
    private var segments: List<OneSegment> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadSegments()

        // The add button stays disabled until a loadSegments call succeeds and enables it.
        viewState.enableAddMenuButton(false)
        // The add button is hidden when the device's network state is EDITABLE_GENERAL_WIFI; the
        // segment rows are dropped in that same state.
        viewState.setAddMenuButtonVisibility(multimodesManager.getDeviceMyNetworksState(deviceModel) != MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI)
    }


    override fun attachView(view: SegmentsListView?) {
        super.attachView(view)
        // This runs on every attach, not only the first, so each attached view gets the stream
        // again.
        subscribeOnSegments()
    }

    fun onSegmentClick(segmentInnerName: String) {
        viewState.openSegmentEditor(segmentInnerName)
    }

    fun onAddSegmentClick() {
        // A null mws makes the comparison false, so that case falls through to the dialog.
        if ((deviceModel.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE) &&
                (deviceModel.deviceType == DeviceType.REPEATER ||
                        deviceModel.deviceType == DeviceType.EXTENDER ||
                        deviceModel.deviceType == DeviceType.AP)) {
            viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
        } else {
            viewState.createSegmentDialogFragment()
        }

    }

    fun onWifiSettingsClick(wifiType: WifiType) {
        viewState.openGeneralWifiSettings(wifiType)
    }

    /**
     * A successful load delivers no items here; the rows reach the view only through showItems in
     * subscribeOnSegments.
     */
    fun loadSegments() {
        addDisposable(
                segmentsInteractor.loadSegments()
                        .doOnSubscribe {
                            viewState.showProgress(true)
                        }
                        .doFinally {
                            // doFinally runs after both success and error, so the progress
                            // indicator is cleared either way.
                            viewState.showProgress(false)
                        }
                        .subscribe({
                            viewState.enableAddMenuButton(true)
                        }, {
                            handleThrowable(it)
                            viewState.showError(it)
                        })
        )
    }

    private fun subscribeOnSegments() {
        addDisposable(
                segmentsInteractor.currentSegmentsObservable()
                        .doOnNext {
                            // This cache must be updated before the mapping below, because
                            // onSegmentWifiIsActiveClicked resolves interfaces from it.
                            segments = it

                            val items = it
                                    .filter {
                                        // The predicate ignores the segment itself, so it keeps
                                        // either every segment or none. In the
                                        // EDITABLE_GENERAL_WIFI state, the list holds only the
                                        // Wi-Fi button item.
                                        multimodesManager.getDeviceMyNetworksState(deviceModel) != MultimodesManager.Companion.StateNetwork.EDITABLE_GENERAL_WIFI
                                    }
                                    .map { segment ->
                                        SegmentItemWrapper.SegmentItem(
                                                segment.innerName,
                                                segment.getSegmentNameForDisplay(androidStringManager),
                                                segment.wifi2Interface?.ssid ?: "",
                                                !segment.isWifi2Removed,
                                                segment.wifi2Interface?.isActive == true,
                                                segment.wifi2Interface?.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                                                segment.wifi5Interface?.ssid ?: "",
                                                !segment.isWifi5Removed,
                                                segment.wifi5Interface?.isActive == true,
                                                segment.wifi5Interface?.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                                                deviceModel.hasWifi5(),
                                                segment.bandSteering && segment.isIdenticallyWifi
                                        )
                                    }
                                    .toMutableList<SegmentItemWrapper>()

                            // Always appended last, so the list is never empty and the button
                            // follows all segment rows.
                            items.add(SegmentItemWrapper.WifiButtonItem(deviceModel.hasWifi5()))

                            viewState.showItems(items)
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe()
        )
    }

    fun onSegmentWifiIsActiveClicked(activeNow: Boolean, segmentInnerName: String, wifiType: WifiType) {
        // If the name is not in the cache, or the chosen interface or its interfaceName is null,
        // the click is silently ignored.
        segments
                .firstOrNull { it.innerName == segmentInnerName }
                ?.let {
                    // Any WifiType other than Freq2G selects the 5 GHz interface.
                    val oneInterface = if (wifiType == WifiType.Freq2G)
                        it.wifi2Interface
                    else
                        it.wifi5Interface

                    oneInterface?.interfaceName?.let { interfaceName ->
                        addOnDestroyDisposable(deviceControlManager
                                .changeConnectionActiveStatus(deviceModel, interfaceName, activeNow)
                                .subscribe({
                                    // A successful change triggers a fresh load, whose result
                                    // comes back through the segments observable and redraws the
                                    // rows.
                                    loadSegments() // refresh segments list
                                }, {
                                    handleThrowable(it)
                                    viewState.showError(it)
                                }))
                    }
                }
    }

    fun onSegmentBandSteeringClick(segmentInnerName: String) {
        // The true argument distinguishes this band-steering entry point from a plain
        // onSegmentClick, which opens the same editor without it.
        viewState.openSegmentEditor(segmentInnerName, true)
    }

}
