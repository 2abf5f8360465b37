/*
 * Drives the screen for one network segment of a device. It watches the segment stream and picks
 * the segment whose innerName matches segmentId. That segment becomes a card plus a list of
 * setting buttons, chosen by device type, installed components and features. Most click handlers
 * forward straight to the view, but some first check free access points or satellite status and
 * show a toast instead. onResume must run before any handler that reads currentSegment, because
 * only the subscription made there sets that field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.DeleteButtonItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.SegmentButtonItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.SegmentItem
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * isRunBandSteeringAtStart is a var because it is cleared after the roaming editor opens once.
 */
@InjectViewState
class SegmentDetailsPresenter @Inject constructor(
    private val segmentId: String,
    private var isRunBandSteeringAtStart: Boolean,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor
): NewBasePresenter<SegmentDetailsView>() {

    /**
     * Set only by the onResume subscriber. showData, removeSegment and onNetworkClick throw
     * UninitializedPropertyAccessException if called before a matching segment arrives.
     */
    private lateinit var  currentSegment: OneSegment

    /**
     * Kept apart from the base disposables so onResume can dispose its previous stream
     * subscription before making a new one.
     */
    private var segmentsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no interface list the screen asks to close; the segment data itself is subscribed
        // in onResume, not here.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
        }
    }

    private fun showData() {
        // The segment card always comes first, then buttons in a fixed order. Example: a router's
        // main segment with igmp and pppoe installed and no wifi_ft feature gives six items: card,
        // PORTS, IGMP, IP, UNREG_POLICY, PPPOE. RESTRICTIONS and the delete item appear only for
        // non-main segments. A missing Wi-Fi interface gives null security, which compares unequal
        // to OPEN, so its secured flag comes out true.
        viewState.showItems(
            arrayListOf<SegmentItemWrapper>().apply {
                /* Сегмент */
                add(
                    SegmentItem(
                        currentSegment.innerName,
                        getSegmentNameForDisplay(
                            currentSegment,
                            AndroidStringManager(KNextApplication.getInstance())
                        ),
                        currentSegment.wifi2Interface?.ssid ?: "",
                        currentSegment.haveWifi2Interface(),
                        currentSegment.wifi2Interface?.isActive ?: false,
                        currentSegment.wifi2Interface?.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                        /* 5 Ghz */
                        currentSegment.wifi5Interface?.ssid ?: "",
                        currentSegment.haveWifi5Interface(),
                        currentSegment.wifi5Interface?.isActive ?: false,
                        currentSegment.wifi5Interface?.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN,
                        device.hasWifi5(),
                        /* БС */
                        currentSegment.bandSteering && currentSegment.isIdenticallyWifi()
                    )
                )
                /* Быстрый роуминг (БС) */
                if (ftPresenceCondition()) {
                    add(SegmentButtonItem(SegmentItemWrapper.ButtonType.BANDSTEERING))
                }
                /* Назначение портов */
                add(SegmentButtonItem(SegmentItemWrapper.ButtonType.PORTS))
                /* IGMP/IPTV */
                if (igmpPresenceCondition()) {
                    add(SegmentButtonItem(SegmentItemWrapper.ButtonType.IGMP))
                }
                /* IP */
                add(SegmentButtonItem(SegmentItemWrapper.ButtonType.IP))
                /* Ограничения */
                if (!currentSegment.isMainSegment()) {
                    add(SegmentButtonItem(SegmentItemWrapper.ButtonType.RESTRICTIONS))
                }
                /* Действия с незовестными устройствами */
                if (device.deviceType == DeviceType.ROUTER)
                    add(SegmentButtonItem(SegmentItemWrapper.ButtonType.UNREG_POLICY))
                /* PPPoE */
                if (ppoePresenceCondition()) {
                    add(SegmentButtonItem(SegmentItemWrapper.ButtonType.PPPOE))
                }
                /* Удаление сегмента */
                if (!currentSegment.isMainSegment()) {
                    add(DeleteButtonItem)
                }
            }
        )
    }

    fun updateSegment() {
        // Either outcome only stops the swipe-refresh spinner. The result isn't read here, and the
        // list is redrawn only through the onResume subscription.
        addDisposable(
            segmentsInteractor.loadSegments()
                .subscribe(
                    {
                        viewState.hideSrlLoading()
                    },
                    {
                        viewState.hideSrlLoading()
                        handleThrowable(it)
                    }
                )
        )
    }

    fun onRenameClick() {
        viewState.openRenameDialog()
    }

    fun onDeleteClick() {
        viewState.openDeleteSegmentDialog()
    }

    fun removeSegment() {
        // Progress turns on at subscribe and off in doFinally, which runs after success, error or
        // disposal. onSegmentDeleted is reported only on success.
        addDisposable(
            segmentsInteractor.deleteSegment(currentSegment)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                               viewState.onSegmentDeleted()
                           }) { throwable ->
                    handleThrowable(throwable)
                }
        )
    }


    fun onNetworkClick(wifiType: WifiType) {
        when (wifiType) {
            WifiType.Freq2G -> {
                // Adding a network needs a free access point, but an existing interface can always
                // be edited. Example: wifi2Interface null with freeAp2Count 0 shows the toast,
                // while a present wifi2Interface opens settings whatever the count. The !! throws
                // if interfacesList or the count is null.
                if (currentSegment.wifi2Interface == null && currentSegment.interfacesList?.freeAp2Count!! <= 0) {
                    viewState.showToast(R.string.global_noFreeAccessPoints)
                    return
                }
            }
            WifiType.Freq5G -> {
                if (currentSegment.wifi5Interface == null && currentSegment.interfacesList?.freeAp5Count!! <= 0) {
                    viewState.showToast(R.string.global_noFreeAccessPoints)
                    return
                }
            }
            else -> {}
        }
        // Any other WifiType reaches here with no check.
        viewState.openWifiSettings(wifiType)
    }

    fun onPPPoEClick() {
        viewState.openPPPoEConfigEditor()
    }

    fun onIpSettingsClick() {
        // Routers get the full IP editor, and a repeater or extender in MWS satellite status only
        // gets a toast. Every other non-router opens the additional mode.
        if (device.deviceType == DeviceType.ROUTER) {
            viewState.openIpSettings()
        } else {
            if (device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE &&
                (device.deviceType == DeviceType.REPEATER || device.deviceType == DeviceType.EXTENDER)
            ) {
                viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
            } else
                viewState.openIpSettingsAdditionalMode()
        }
    }

    fun onRoamingSettingsClick() {
        viewState.openRoamingConfigEditor()
    }

    fun onIgmpClick() {
        viewState.openIgmpConfigEditor()
    }

    fun onPortsEditorClick() {
        // Blocks only repeaters and extenders in MWS satellite status; all other devices, routers
        // included, open the ports editor.
        if (device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE &&
            (device.deviceType == DeviceType.REPEATER || device.deviceType == DeviceType.EXTENDER)
        ) {
            viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
        } else
            viewState.openPortsEditor()
    }

    fun onUnregDevicesPolicyClick() {
        viewState.openUnregDevicesConnectionPolicy()
    }

    fun onRestrictionsClick() {
        viewState.openRestrictionsEditor()
    }

    /**
     * The bandsteering button depends only on the wifi_ft feature, not on device type.
     */
    private fun ftPresenceCondition() =
        device.hasFeature("wifi_ft")

    /**
     * The IGMP and PPPoE buttons each need both a router and the named component installed.
     */
    private fun igmpPresenceCondition(): Boolean =
        device.deviceType == DeviceType.ROUTER &&
                device.isComponentInstalled("igmp")

    private fun ppoePresenceCondition(): Boolean =
        device.deviceType == DeviceType.ROUTER &&
                device.isComponentInstalled("pppoe")

    fun onResume() {
        // Each onResume replaces the previous subscription. Only segments whose innerName equals segmentId
        // pass, so with no match nothing is shown and currentSegment stays unset.
        segmentsDisposable?.dispose()
        segmentsDisposable = segmentsInteractor.currentSegmentsObservable()
            .flatMapIterable { it }
            .filter { it.innerName == segmentId }
            .subscribe {
                // Assigned before showData because showData reads it. Each later matching emission
                // replaces it and rebuilds the list.
                currentSegment = it
                showData()
                // One-shot: clearing the flag keeps later emissions and later onResume calls from
                // reopening the roaming editor.
                if (isRunBandSteeringAtStart) {
                    onRoamingSettingsClick()
                    isRunBandSteeringAtStart = false
                }}
        // Also handed to addDisposable, so it is tracked with the presenter's other subscriptions
        // as well as disposed by hand on the next onResume.
        addDisposable(segmentsDisposable)
    }
}
