/*
 * Backs the details screen of one network segment, picked by segmentId from the segments that
 * SegmentsInteractor provides. onResume subscribes to the interactor's segment stream, stores the
 * matching segment in currentSegment and loads the device schedule. showData then builds the row
 * list that the view renders. The click handlers either open editors on the view or show a toast
 * when the device or access-point state rules the action out. Most handlers read currentSegment,
 * so they depend on onResume having delivered at least one segment first.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ComponentHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.hasBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.hasComponentIgmp
import com.beldebex.knext.helpers.ktExtensions.hasSegmentSideBandSteeringSupport
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getWifiMasterBandSteeringPreferenceOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState

/**
 * isRunBandSteeringAtStart is mutable so that the roaming editor opens automatically only on the
 * first data delivery after the screen starts, not on every refresh.
 */
@InjectViewState
class SegmentDetailsPresenter @Inject constructor(
    private val segmentId: String,
    private var isRunBandSteeringAtStart: Boolean,
    private val device: DeviceModel,
    private val segmentsInteractor: SegmentsInteractor,
    private val androidStringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager
): NewBasePresenter<SegmentDetailsView>() {

    /**
     * Set only inside the onResume stream; rename, delete and network clicks before the first
     * emission throw UninitializedPropertyAccessException.
     */
    private lateinit var currentSegment: OneSegment

    /**
     * Holds the latest onResume subscription, so a repeated resume or a successful delete can
     * cancel it; the same disposable is also registered through addDisposable.
     */
    var currentSegmentsObservable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without the interactor's interface list there is nothing to build the screen from, so
        // the view is closed right away.
        if(segmentsInteractor.interfacesList == null) {
            viewState.close()
        }
    }

    /**
     * Row order: the hardware-disabled banner, the title, the 2.4 GHz rows, the 5 GHz rows, an
     * "advanced" divider, the feature buttons, and the delete button for non-main segments; the
     * list is rebuilt in full and replaces what the view shows.
     */
    private fun showData(currentSegment: OneSegment, schedule: Map<String, ShowScheduleModel>) {
        val itemsList = mutableListOf<SegmentItemWrapper>()

        if(currentSegment.isHardwareDisabled == true) {
            itemsList.add(SegmentItemWrapper.WifiHardwareDisabled)
        }

        val innerName = currentSegment.innerName
        val segmentName = currentSegment.getSegmentNameForDisplay(androidStringManager)

        // The Wi-Fi master preference takes priority over the segment's own one
        val bandSteeringPreference = segmentsInteractor.interfacesList?.getWifiMasterBandSteeringPreferenceOrNull()
            ?: currentSegment.bandSteeringPreference
        // A null preference counts as not DISABLED, so the switch then depends only on the segment
        // and device checks; a non-main segment also needs segment-side band steering support.
        val showSwitch =
            (bandSteeringPreference != BandSteeringPreference.DISABLED)
                    && currentSegment.isIdenticallyWifi()
                    && device.hasBandSteeringSupport()
                    && (currentSegment.isMainSegment || device.hasSegmentSideBandSteeringSupport())

        itemsList.add(SegmentItemWrapper.SegmentTitleItem(
            segmentInnerName = innerName,
            segmentName = segmentName,
            isBandSteeringEnabled = showSwitch
        ))

        // Adds one access-point row for each existing 2.4 GHz interface, with its status derived
        // from the schedule and its security shown unless it is OPEN.
        if (currentSegment.haveWifi2Interface()) {
            currentSegment.wifi2Interfaces.forEach { oneNetwork ->

                itemsList.add(
                    SegmentItemWrapper.SegmentAccessPointItem(
                        segmentId = currentSegment.innerName,
                        wifiInterfaceName = oneNetwork.interfaceName,
                        isWifiPresent = !currentSegment.isWifi2Removed,
                        wifiName = oneNetwork.ssid ?: "",
                        isWifiEnabled = oneNetwork.up == true,
                        wifiInterfaceStatus = oneNetwork.getInterfaceState(schedule),
                        wifiSecured = (oneNetwork.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN),
                        isHardwareDisabled = currentSegment.isHardwareDisabled == true,
                        isWifi2 = true
                    )
                )
            }
        } else {
            // With no 2.4 GHz interface, a single disabled placeholder row stands in, named after
            // the first free 2.4 GHz access point, or "" if there is none.
            itemsList.add(
                SegmentItemWrapper.SegmentAccessPointItem(
                    segmentId = currentSegment.innerName,
                    wifiInterfaceName = currentSegment.interfacesList?.freeAp2?.firstOrNull() ?: "",
                    isWifiPresent = !currentSegment.isWifi2Removed,
                    wifiName = "",
                    isWifiEnabled = false,
                    wifiInterfaceStatus = OneInterfaceStatus.MAIN_INTERFACE,
                    wifiSecured = false,
                    isHardwareDisabled = currentSegment.isHardwareDisabled == true,
                    isWifi2 = true
                )
            )
        }

        // The 5 GHz rows follow the same real-or-placeholder pattern, but only on devices that
        // report 5 GHz support.
        if(device.hasWifi5()) {
            if (currentSegment.haveWifi5Interface()) {
                currentSegment.wifi5Interfaces.forEach { oneNetwork ->

                    itemsList.add(
                        SegmentItemWrapper.SegmentAccessPointItem(
                            segmentId = currentSegment.innerName,
                            wifiInterfaceName = oneNetwork.interfaceName,
                            isWifiPresent = !currentSegment.isWifi5Removed,
                            wifiName = oneNetwork.ssid ?: "",
                            isWifiEnabled = oneNetwork.up == true,
                            wifiInterfaceStatus = oneNetwork.getInterfaceState(schedule),
                            wifiSecured = (oneNetwork.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN),
                            isHardwareDisabled = currentSegment.isHardwareDisabled == true,
                            isWifi2 = false
                        )
                    )
                }
            } else {
                itemsList.add(
                    SegmentItemWrapper.SegmentAccessPointItem(
                        segmentId = currentSegment.innerName,
                        wifiInterfaceName = currentSegment.interfacesList?.freeAp5?.firstOrNull() ?: "",
                        isWifiPresent = !currentSegment.isWifi5Removed,
                        wifiName = "",
                        isWifiEnabled = false,
                        wifiInterfaceStatus = OneInterfaceStatus.MAIN_INTERFACE,
                        wifiSecured = false,
                        isHardwareDisabled = currentSegment.isHardwareDisabled == true,
                        isWifi2 = false
                    )
                )
            }
        }

        itemsList.add(SegmentItemWrapper.Divider(androidStringManager.getString(R.string.fragment_segments_details_divider_advanced)))

        // The order of the buttons here is the order they appear in; only PORTS and IP are
        // unconditional.
        if(ftPresenceCondition()){
            itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.BANDSTEERING))
        }
        itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.PORTS))
        if(igmpPresenceCondition()){
            itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.IGMP))
        }
        itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.IP))
        // Restrictions apply only to non-main segments on a router that has the traffic control
        // component installed.
        if(!currentSegment.isMainSegment && device.deviceType == DeviceType.ROUTER && device.isComponentInstalled(ComponentHelper.COMPONENTS.TRAFFICCONTROL.code)) {
            itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.RESTRICTIONS))
        }

        if(device.deviceType == DeviceType.ROUTER) {
            itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.UNREG_POLICY))
        }

        if(ppoePresenceCondition()) {
            itemsList.add(SegmentItemWrapper.SegmentButtonItem(buttonType = SegmentItemWrapper.ButtonType.PPPOE))
        }

        // The main segment cannot be deleted, so the divider and delete button appear only for
        // other segments.
        if(!currentSegment.isMainSegment) {
            itemsList.add(SegmentItemWrapper.Divider())
            itemsList.add(SegmentItemWrapper.DeleteButtonItem)
        }

        viewState.showItems(itemsList)
    }

    /**
     * On success this only calls hideSrlLoading; it never calls showData itself, and failures go
     * to handleThrowable.
     */
    fun updateSegment() {
        addDisposable(segmentsInteractor.loadSegments()
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe({
                viewState.hideSrlLoading()
            }, {
                handleThrowable(it)
            }))
    }

    fun onRenameClick() {
        // The dialog gets the current display name and the display names of all current segments,
        // including this one.
        viewState.openRenameDialog(currentSegment.getSegmentNameForDisplay(androidStringManager), segmentsInteractor.currentSegments.map {
            it.getSegmentNameForDisplay(androidStringManager)
        })
    }

    fun onDeleteClick() {
        viewState.openDeleteSegmentDialog()
    }

    fun removeSegment() {
        // On success the onResume subscription is disposed before the view is told, so a later
        // segment emission without this id cannot raise the "Can't find segment" error.
        addDisposable(segmentsInteractor.deleteSegment(currentSegment)
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe({
                currentSegmentsObservable?.dispose()
                viewState.onSegmentDeleted()
            }, {
                handleThrowable(it)
            }))
    }

    /**
     * The Wi-Fi editor opens if the segment already has an interface on that band or at least one
     * free access point remains; for example, with no 5 GHz interface and getFreeAp5Count()
     * returning 0, only a toast is shown.
     */
    fun onNetworkClick(isWifi2Interface: Boolean) {
       if(isWifi2Interface) {
           if(!currentSegment.haveWifi2Interface() && currentSegment.interfacesList?.getFreeAp2Count()!! <= 0) {
               viewState.showToast(R.string.global_noFreeAccessPoints)
               return
           }
       } else {
           if(!currentSegment.haveWifi5Interface() && currentSegment.interfacesList?.getFreeAp5Count()!! <= 0) {
               viewState.showToast(R.string.global_noFreeAccessPoints)
               return
           }
       }

        viewState.openWifiSettings(if(isWifi2Interface) WifiType.Freq2G else WifiType.Freq5G)
    }

    fun onPPPoEClick() {
        viewState.openPPPoEConfigEditor()
    }

    /**
     * Routers always get the full IP settings; a repeater or extender that is an active MWS
     * satellite gets a toast instead, and any other device gets the additional-mode settings.
     */
    fun onIpSettingsClick() {
        if(device.deviceType == DeviceType.ROUTER) {
            viewState.openIpSettings()
        } else {
            if(device.isMwsInstalledAndActive() && device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE && (device.deviceType == DeviceType.REPEATER || device.deviceType ==DeviceType.EXTENDER))
                viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
            else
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
        // Same satellite rule as for IP settings: a repeater or extender running as an active MWS
        // satellite cannot edit ports here.
        if(device.isMwsInstalledAndActive() && device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE && (device.deviceType == DeviceType.REPEATER || device.deviceType ==DeviceType.EXTENDER))
            viewState.showToast(R.string.fragment_wifi_editor_controlledByMws)
        else
            viewState.openPortsEditor()
    }

    fun onUnregDevicesPolicyClick() {
        viewState.openUnregDevicesConnectionPolicy()
    }

    fun onRestrictionsClick() {
        viewState.openRestrictionsEditor()
    }

    private fun ftPresenceCondition():Boolean {
        // The band steering button depends on the device advertising the "wifi_ft" feature.
        return device.hasFeature("wifi_ft")
    }

    private fun igmpPresenceCondition():Boolean {
        // IGMP and PPPoE buttons are limited to routers that have the matching component.
        return device.deviceType == DeviceType.ROUTER && device.hasComponentIgmp()
    }

    private fun ppoePresenceCondition():Boolean {
        return device.deviceType == DeviceType.ROUTER && device.isComponentInstalled("pppoe")
    }

    /**
     * Each segment emission looks up segmentId and then fetches the schedule; a missing segment
     * throws, and that error, like any other, goes through handleThrowable and ends the stream.
     */
    fun onResume() {
        val disposable = segmentsInteractor.currentSegmentsObservable().flatMap { segments ->
            currentSegment = segments.find { it.innerName == segmentId } ?: throw Exception("Can't find segment $segmentId")

            scheduleManager.getShowSchedule(device).toObservable()
        }.doOnNext { schedule ->

            showData(currentSegment, schedule)

            // Opens the roaming editor once, on the first delivered data, and then clears the flag
            // so later updates leave it alone.
            if(isRunBandSteeringAtStart) {
                onRoamingSettingsClick()
                isRunBandSteeringAtStart = false
            }
        }
            .doOnError {
                // Errors are handled here, which is why the subscribe callbacks are empty; the
                // empty error callback only keeps RxJava from reporting the error as unhandled.
                handleThrowable(it)
            }
            .subscribe({ }, { })

        // Replace the previous subscription with the new one
        currentSegmentsObservable?.dispose()
        // Keeping only the newest subscription means repeated onResume calls do not stack up
        // several streams that all redraw the list.
        currentSegmentsObservable = disposable
        addDisposable(disposable)
    }

    fun renameConfirmed(newSegmentName: String) {
        // Blank or whitespace-only names are rejected before any request is made; otherwise the
        // trimmed name is sent, so "  Guest  " becomes "Guest".
        if(newSegmentName.trim().isBlank()) {
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_create_name_empty_error))
            return
        }

        // Success needs no handling here; failures are logged, shown as an error with the
        // localized message, and printed.
        addDisposable(segmentsInteractor.renameSegment(currentSegment, newSegmentName.trim())
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doOnTerminate {
                viewState.hideLoading()
            }
            .subscribe({

            }, {
                LogHelper.e("Error then try to rename segment: ${it.message}")
                viewState.showError(androidStringManager.getString(R.string.activity_error_text, it.localizedMessage))
                it.printStackTrace()
            }))
    }
}
