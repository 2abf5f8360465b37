/*
 * Presenter for one device's wireless access control settings for each segment: a method
 * (disabled, whitelist or blacklist) and a set of selected MAC addresses. loadData joins the known
 * hosts, the interface segments and, for routers with active MWS, the mesh member list into one
 * SegmentWirelessAccessControl for each segment that has wacl data. Edits go to
 * currentSegmentTempWACData, which is a copy of the selected entry. saveData sends that copy and,
 * on success, writes it back into segmentWirelessAccessControlList and copies it again. Calls that
 * reach getCurrentSegmentData expect a successful load first.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.SegmentWirelessAccessControlData
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.WirelessAccessControlType
import com.beldebex.knext.models.show.mws.MwsItemModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlDeviceListItemWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class WirelessAccessControlPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceControlManager: DeviceControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val mwsManager: MwsManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IWirelessAccessControlScreen>() {

    /**
     * Working copy of the selected segment. It stays null until the first load succeeds, and until
     * then the methods guarded with ?.let do nothing.
     */
    private var currentSegmentTempWACData: SegmentWirelessAccessControl? = null
    /**
     * Index into segmentWirelessAccessControlList. It starts at 0, so the first segment is shown
     * after loading, and updateCurrentSegmentTempData needs it to be inside the list.
     */
    private var currentSelectedSegment: Int = 0
    private var segmentWirelessAccessControlList: MutableList<SegmentWirelessAccessControl> =
        mutableListOf()

    /**
     * The order sets the dialog positions: 0 is DISABLED, 1 is WHITELIST, 2 is BLACKLIST.
     * onMethodSelected maps a position back through this same list.
     */
    private val methodsList = listOf(
        WirelessAccessControlType.DISABLED,
        WirelessAccessControlType.WHITELIST,
        WirelessAccessControlType.BLACKLIST
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * pos comes from the dialog built in onSegmentSelectionClicked, whose order matches the list.
     * Rebuilding the copy drops any unsaved edits of the segment that was selected before.
     */
    fun onSegmentSelected(pos: Int) {
        currentSelectedSegment = pos
        updateCurrentSegmentTempData()
        showCurrentSegmentData()
    }

    //Работаем с копией данных сегмента, загруженные данные меняются только после сохранения
    private fun updateCurrentSegmentTempData() {
        val dataFromSegmentList = segmentWirelessAccessControlList[currentSelectedSegment]
        // Each host gets a new DeviceItem because isSelected is mutable, and shared items would
        // let unsaved toggles leak into the loaded data.
        currentSegmentTempWACData = SegmentWirelessAccessControl(
            dataFromSegmentList.segment,
            dataFromSegmentList.type,
            dataFromSegmentList.hosts.map { WirelessAccessControlDeviceListItemWrapper.DeviceItem(it.hostname, it.mac, it.isSelected) }.toMutableList()
        )
    }

    private fun showCurrentSegmentData() {
        viewState.showSegmentData(getCurrentSegmentData().segment.getSegmentNameForDisplay(androidStringManager))

        // Hosts and method are shown only if the segment reports a Wifi2 or Wifi5 interface.
        // Otherwise only the no-wifi message is shown.
        if (getCurrentSegmentData().segment.haveWifi2Interface() || getCurrentSegmentData().segment.haveWifi5Interface()) {
            // Sorting uses Locale.ROOT lowercase, so it ignores case and does not depend on the
            // device locale. The sorted list still holds the same item objects as the copy.
            viewState.showDevicesForSegment(getCurrentSegmentData().hosts.sortedBy { it.hostname.lowercase(Locale.ROOT) }.toMutableList())
            viewState.showMethodsData(androidStringManager.getString(getCurrentSegmentData().type.stringResource))
            viewState.hideNoWifiMessage()
        } else {
            viewState.showNoWifiMessage()
        }
    }

    fun onMethodSelected(pos: Int) {
        viewState.onDataChanged()
        //если меняем вайтлист на блэклист в полях обратная галка
        val oldType = getCurrentSegmentData().type
        val newType = methodsList[pos]

        // Keeps the same devices allowed across the switch. Example: in a whitelist where A is
        // checked and B is not, switching to blacklist checks B and unchecks A. Changes to or from
        // DISABLED keep the checks.
        if ((oldType == WirelessAccessControlType.WHITELIST && newType == WirelessAccessControlType.BLACKLIST) ||
            (oldType == WirelessAccessControlType.BLACKLIST && newType == WirelessAccessControlType.WHITELIST)

        ) invertAllDeviceCheckingInCurrentSegment() //инвертируем

        getCurrentSegmentData().type = newType
        showCurrentSegmentData()
    }

    private fun invertAllDeviceCheckingInCurrentSegment() {
        getCurrentSegmentData().hosts.forEach {
            it.isSelected = !it.isSelected
        }
    }

    fun loadData() {
        viewState.showLoadingAnyway()

        // These two are requested for every device. The mesh list is only requested for routers
        // with active MWS.
        val knownHostObservable = deviceControlManager.getKnownHost(deviceModel)
        val interfacesObservable = deviceInterfacesControlManager.getInterfaces(deviceModel)

        //загружаем список мэшей, если пресл. - мы в мэше
        val mwsListObservable =
            if (deviceModel.isRouter && deviceModel.isMwsInstalledAndActive())
                // If the mesh list fails it becomes empty, so zip still emits and no host is
                // filtered out as a mesh member.
                mwsManager.getShowMwsMemberList(deviceModel, true).onErrorReturn { listOf() }
            else
                Observable.just(listOf<MwsItemModel>())

        // zip emits once all three sources have emitted. An error from the hosts or interfaces
        // goes to the error callback.
        val loadDevicesWithSegmentsAndRules = Observable.zip(
            knownHostObservable,
            interfacesObservable,
            mwsListObservable
        ) { knownHosts, interfacesList, mwsList ->

            val segmentList =
                mutableListOf<SegmentWirelessAccessControl>()

            // Segments without wacl are skipped, so indexes in segmentList do not match
            // interfacesList.segments.
            interfacesList.segments.forEach { segment ->
                segment.wacl?.let { wifiACLrelated ->
                    val deviceList =
                        mutableListOf<WirelessAccessControlDeviceListItemWrapper.DeviceItem>()

                    // Each entry's key is used as the hostname and its value as the MAC. A host is
                    // checked if its MAC appears in the segment's macsList, and a null macsList
                    // means unchecked.
                    knownHosts.forEach { knownHost ->
                        //если устройство из мэша, его не добавляем
                        if (!mwsList.any { it.mac == knownHost.value })
                            deviceList.add(
                                WirelessAccessControlDeviceListItemWrapper.DeviceItem(
                                    hostname = knownHost.key,
                                    mac = knownHost.value,
                                    isSelected = segment.wacl?.macsList?.any { it == knownHost.value }
                                        ?: false
                                )
                            )
                    }

                    segmentList.add(
                        SegmentWirelessAccessControl(
                            segment,
                            wifiACLrelated.type ?: WirelessAccessControlType.DISABLED,
                            deviceList.toMutableList()
                        )
                    )
                }
            }

            return@zip segmentList
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }

        addOnDestroyDisposable(
            loadDevicesWithSegmentsAndRules
                .subscribe({
                    // The whole list is replaced, but currentSelectedSegment is kept, so a reload
                    // shows the same index again.
                    segmentWirelessAccessControlList = it
                    updateCurrentSegmentTempData()
                    showCurrentSegmentData()
                    viewState.hideLoading()
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                })
        )
    }

    /**
     * tempData.type is always one of the three methods, so the preselected index is 0 to 2.
     */
    fun onMethodSelectionClicked() {
        currentSegmentTempWACData?.let { tempData ->
            val list =
                methodsList.map { androidStringManager.getString(it.stringResource) }

            viewState.showSelectMethodDialog(
                list,
                methodsList.indexOf(tempData.type)
            )
        }
    }

    fun onElementSelectedChanged(mac: String, isSelected: Boolean) {
        // An unknown MAC is ignored, and with duplicate MACs only the first match changes. The
        // view is not redrawn, since the checkbox already shows the change.
        getCurrentSegmentData().hosts.firstOrNull { it.mac == mac }?.isSelected = isSelected
    }

    fun onSegmentSelectionClicked() {
        // Names keep the list order, so a dialog position equals the list index.
        val list =
            segmentWirelessAccessControlList.map { it.segment }
                .map { it.getSegmentNameForDisplay(androidStringManager) }

        viewState.showSelectSegmentDialog(list, currentSelectedSegment)
    }

    /**
     * Throws if called before the first successful load.
     */
    private fun getCurrentSegmentData() = currentSegmentTempWACData!!

    /**
     * Unlike single toggles, bulk changes redraw the segment so every checkbox matches.
     */
    fun selectAllClicked() {
        currentSegmentTempWACData?.let {
            it.hosts.forEach { deviceItem ->
                deviceItem.isSelected = true
            }

            showCurrentSegmentData()
        }
    }

    fun selectNoneClicked() {
        currentSegmentTempWACData?.let {
            it.hosts.forEach { deviceItem ->
                deviceItem.isSelected = false
            }

            showCurrentSegmentData()
        }
    }

    fun saveData() {
        // Only checked MACs are sent, together with the current method, for the segment named by
        // innerName. If the call fails, the edits stay in the copy and the stored list is
        // unchanged.
        currentSegmentTempWACData?.let {
            LogHelper.d("saveData")

            addOnDestroyDisposable(
                deviceControlManager.saveWirelessAccessControlData(
                    deviceModel,
                    getCurrentSegmentData().segment.innerName,
                    SegmentWirelessAccessControlData(
                        getCurrentSegmentData().type,
                        getCurrentSegmentData().hosts.filter { it.isSelected }
                            .map { it.mac }
                    )
                )
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({
                        // Stores the edited object itself, then makes a new copy so later edits do
                        // not touch the saved state.
                        segmentWirelessAccessControlList[currentSelectedSegment] =
                            getCurrentSegmentData()
                        updateCurrentSegmentTempData()
                        viewState.hideLoading()
                    }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                    })
            )
        }
    }

    fun onAddDeviceSelected() {
        currentSegmentTempWACData?.let {
            // The two lists share an order: position i of each describes the same host.
            viewState.showAddDeviceDialog(
                getCurrentSegmentData().hosts.map { deviceItem ->
                    deviceItem.mac
                },
                getCurrentSegmentData().hosts.map { deviceItem ->
                    deviceItem.hostname
                }
            )
        }
    }

    /**
     * Registers the host on the device as known. On success the host is added to the current
     * segment unchecked.
     */
    fun onDeviceRegisterSelected(hostname: String, mac: String) {
        LogHelper.d("onDeviceRegistered, hostname $hostname, mac $mac")

        addOnDestroyDisposable(
            deviceControlManager.saveKnownHost(
                deviceModel,
                hostname,
                mac,
                true
            )
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({
                    getCurrentSegmentData().hosts.add(
                        WirelessAccessControlDeviceListItemWrapper.DeviceItem(
                            hostname,
                            mac,
                            false
                        )
                    )

                    // Committing the copy also commits any other unsaved edits of this segment to
                    // the local list, though they are not sent to the device. Other segments get
                    // the new host only after a reload.
                    segmentWirelessAccessControlList[currentSelectedSegment] =
                        getCurrentSegmentData()
                    updateCurrentSegmentTempData()
                    showCurrentSegmentData()

                    viewState.hideLoading()
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                })
        )
    }

    fun onDeviceSelectedClick() {
        viewState.showDevicesList()
    }

    /**
     * One segment's state: type can be changed, and hosts hold the selection flags edited by the
     * screen.
     */
    data class SegmentWirelessAccessControl(
        val segment: OneSegment,
        var type: WirelessAccessControlType,
        val hosts: MutableList<WirelessAccessControlDeviceListItemWrapper.DeviceItem>
    )
}
