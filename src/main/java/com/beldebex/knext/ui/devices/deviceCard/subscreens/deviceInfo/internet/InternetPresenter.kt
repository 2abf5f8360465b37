/*
 * Presenter for a device's internet-connections screen. setData must run first: it reads the
 * device model, builds the DSL managers and starts loading. updateList zips six requests into one
 * DeviceInfoForShown, may add a DSL ipvc parent map, and re-polls through repeatDelayed(5). Each
 * emission goes to showInfo, which caches it in deviceInfoForShown and renders a grouped list. The
 * click, add and toggle handlers read that cached data and open editors or creation screens. Most
 * of them dereference it with !!, so they need at least one successful load.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Context
import android.content.Intent
import android.widget.Switch
import android.widget.Toast
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.composeBase
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.getDslAuthPppIFace
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Moxy presenter whose viewState is the IInternetScreen proxy. All Android dependencies are
 * constructor-injected, while the DSL managers come later from setData.
 */
@InjectViewState
class InternetPresenter @Inject constructor(
        private val ctx: Context,
        private val deviceControlManager: DeviceControlManager,
        private val iConnectionsProvider: IConnectionsProvider,
        private val multiModesManager: MultimodesManager,
        private val androidStringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager
): BasePresenter<IInternetScreen>() {
    /**
     * Replaced by the zip combiner on every poll and handed to the view with each list in
     * showInfo.
     */
    private var showScheduleMap: Map<String, ShowScheduleModel> = mapOf()
    /**
     * Filled only when the loaded interfaces include a Dsl or UsbDsl type. Otherwise it keeps its
     * last value, which starts out empty. DSL list items use it to find their PPP authentication
     * interface.
     */
    private var ipvcParentMap: Map<String, InterfaceIpvcModel> = mapOf()

    /**
     * Holds the current polling chain so that a new updateList call can dispose it before starting
     * another.
     */
    private var updateListDisposable: Disposable? = null

    /**
     * Pairs a label shown in the VPN type chooser with the Intent that opens the matching creation
     * screen.
     */
    data class ConnectionItem(val name: String, val action: Intent)

    /**
     * Evaluated once, on first access from onAddClick or onTypeSelected. It reflects the firmware
     * loaded at that moment, and later polls don't rebuild it. If nothing was loaded yet, the list
     * is empty.
     */
    private val vpnCreateVariants by lazy {
        val list = arrayListOf<ConnectionItem>()
        /**
         * Entry order matters: onAddClick shows the names in this order and onTypeSelected indexes
         * back into the same list. For example, firmware with only PPPoE and PPTP gives [PPPoE,
         * PPTP], so selection 1 opens PptpEditorActivity.
         */
        if(deviceInfoForShown?.firmwareCurrentInfo != null) {
            val firmwareCurrentInfo = deviceInfoForShown!!.firmwareCurrentInfo!!
            // One container is shared by the PPPoE, PPTP and OpenVPN intents. The other variants
            // are built from the device model alone.
            val container = RouterInfoContainer(deviceInfoForShown!!.interfacesList, deviceModel)

            if (firmwareCurrentInfo.havePppoe()) {
                val name = androidStringManager.getString(R.string.connection_type_PPPoE)
                val action = Intent(ctx, PppoeEditorActivity::class.java)
                        .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)
                list.add(ConnectionItem(name, action))
            }
            if (firmwareCurrentInfo.haveL2tp()) {
                val name = androidStringManager.getString(R.string.connection_type_L2TP)
                val action = ConnectionsActivity.startCreateL2TPIntent(ctx, deviceModel)
                list.add(ConnectionItem(name, action))

                // The L2TP/IPsec variant is offered only when plain L2TP is also present.
                if (firmwareCurrentInfo.haveComponentByName("ipsec")) {
                    val name = androidStringManager.getString(R.string.connection_type_l2tp_ipsec)
                    val action = ConnectionsActivity.startCreateL2TPIPsecIntent(ctx, deviceModel)
                    list.add(ConnectionItem(name, action))
                }
            }
            if (firmwareCurrentInfo.havePptp()) {
                val name = androidStringManager.getString(R.string.connection_type_PPTP)
                val action = Intent(ctx, PptpEditorActivity::class.java)
                        .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)
                list.add(ConnectionItem(name, action))
            }
            if (firmwareCurrentInfo.haveOpenVpn()) {
                val name = androidStringManager.getString(R.string.connection_type_openVpn)
                val action = Intent(ctx, OpenVpnActivity::class.java)
                        .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)
                list.add(ConnectionItem(name, action))
            }
            // A single component check adds two entries, IKEv1 then IKEv2.
            if (firmwareCurrentInfo.haveComponentByName("ike-client")) {
                val name1 = androidStringManager.getString(R.string.connection_type_ikev1)
                val action1 = ConnectionsActivity.startCreateIkev1Intent(ctx, deviceModel)
                list.add(ConnectionItem(name1, action1))

                val name2 = androidStringManager.getString(R.string.connection_type_ikev2)
                val action2 = ConnectionsActivity.startCreateIkev2Intent(ctx, deviceModel)
                list.add(ConnectionItem(name2, action2))
            }
            if (firmwareCurrentInfo.haveComponentByName("sstp")) {
                val name = androidStringManager.getString(R.string.connection_type_sstp)
                val action = ConnectionsActivity.startCreateSSTPIntent(ctx, deviceModel)
                list.add(ConnectionItem(name, action))
            }
        }
        list
    }


    /**
     * Set in setData. Every other method touches it, so calling anything before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * Null until showInfo receives the first non-null result.
     */
    private var deviceInfoForShown: DeviceInfoForShown? = null

    /**
     * Built per device in setData from the connections component. They are queried only when the
     * interfaces include a matching DSL type.
     */
    private lateinit var dslManager: DslManager
    private lateinit var usbDslManager: UsbDslManager

    /**
     * Entry point from the hosting screen. The intent must carry a DeviceModel under
     * "DEVICE_MODEL"; otherwise the cast throws.
     */
    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        KNextApplication.dependencyGraph.connectionsComponent.create(deviceModel).let {
            dslManager = it.provideDslManager()
            usbDslManager = it.provideUsbDslManager()
        }

        // Uses the same editability test as needShowMenu, hiding the global add menu when
        // connections can't be edited.
        if(multiModesManager.getDeviceEthernetState(deviceModel) != MultimodesManager.Companion.StateEthernet.EDITABLE){
            viewState.hideAddMenu()
        }

        loadDataWithLoader()
    }

    fun loadDataWithLoader() {
        // Shows the loader even when a list is already displayed, then restarts polling.
        viewState.showLoadingAnyway()
        updateList()
    }

    /**
     * A null result is ignored, which leaves the previous data and the loader as they were.
     */
    private fun showInfo(data: DeviceInfoForShown?) {
        if (data == null) {
            return
        }

        deviceInfoForShown = data

        viewState?.hideLoading()

        // The provider filters and orders the connections for display. The grouped items are built
        // from that result, while the raw interface list and schedules go alongside for lookups.
        viewState?.showList(data.interfacesList, deviceModel.isRouterInAdditionalModeWithoutMws, showScheduleMap, getListItemsForShown(iConnectionsProvider.getConnectionsForShow(data.interfacesList, deviceModel, multiModesManager), data.firmwareCurrentInfo))
    }

    /**
     * Builds the sections in fixed order. Wired and VPN headers always appear and get a
     * NoConnectionsItem placeholder when empty. Modem and DSL sections appear only when they have
     * items. Wireless always shows its header but never a placeholder. WireGuard appears only when
     * the firmware reports it.
     */
    private fun getListItemsForShown(iList: ArrayList<OneInterface>, firmwareCurrentInfo: FirmwareCurrentInfo?): List<InternetItem> {
        return arrayListOf<InternetItem>().apply {
            //ethernet
            add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_wired), needShowMenu(), InternetHeaderType.WIRED))

            iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET }
                    .map { InternetItem.ConnectionItem(it) }
                    .also {
                        // Here also() returns its receiver unchanged; only the add/addAll side
                        // effect matters.
                        if (it.isNotEmpty()) {
                            addAll(it)
                        } else {
                            add(InternetItem.NoConnectionsItem)
                        }
                    }

            //modem
            iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.MODEM }
                    .map { InternetItem.ConnectionItem(it) }
                    .let {
                        if (it.isNotEmpty()) {
                            add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_modem), false, InternetHeaderType.MODEM))
                            addAll(it)
                        }
                    }

            //dsl
            iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.DSL }
                    .map { InternetItem.ConnectionItem(it, deviceInfoForShown?.interfacesList?.getDslAuthPppIFace(ipvcParentMap)) }
                    .let {
                        // Each DSL item is paired with the PPP auth interface found through
                        // ipvcParentMap. The lookup reads deviceInfoForShown, which showInfo
                        // assigns before calling this.
                        if (it.isNotEmpty()) {
                            add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_dsl), false, InternetHeaderType.DSL))
                            addAll(it)
                        }
                    }

            //wireless
            add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_wireless), false, InternetHeaderType.WIRELESS))
            // Wireless entries are the WISP interfaces.
            addAll(iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WISP }.map { InternetItem.ConnectionItem(it) })

            //vpn connections
            add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_vpn), needShowMenu(), InternetHeaderType.VPN))

            // Every type for which isVpnLikeConnection is true lands under the VPN header.
            iList.filter { it.interfaceType.isVpnLikeConnection() }
                    .map { InternetItem.ConnectionItem(it) }
                    .also {
                        if (it.isNotEmpty()) {
                            addAll(it)
                        } else {
                            add(InternetItem.NoConnectionsItem)
                        }
                    }

            //wireguard connections
            if(firmwareCurrentInfo != null && firmwareCurrentInfo.haveWireguard()){
                add(InternetItem.HeaderItem(androidStringManager.getString(R.string.activity_internet_connections_list_header_wireguard), needShowMenu(), InternetHeaderType.WIREGUARD))

                iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WIREGUARD }
                        .map { InternetItem.ConnectionItem(it) }
                        .also {
                            if (it.isNotEmpty()) {
                                addAll(it)
                            } else {
                                add(InternetItem.NoConnectionsItem)
                            }
                        }
            }
        }
    }

    /**
     * Opens the right editor for a tapped row. It throws if no data has loaded, and relies on
     * getInterfaceByName finding the name.
     */
    fun onConnectionItemClicked(interfaceName: String) {
        val connection = deviceInfoForShown!!.interfacesList.getInterfaceByName(interfaceName)
        when (connection.interfaceType) {
            InternetManagerProfile.InterfaceType.DSL -> {
                // "Dsl" opens the dedicated DSL editor by device. "UsbDsl" builds a profile
                // locally: VDSL mode gives a VDSL profile, and anything else, including a null
                // operating mode, gives ADSL. Other DSL types only show a toast.
                when (connection.type) {
                    "Dsl" -> {
                        viewState?.editDslInterface(deviceModel)
                    }
                    "UsbDsl" -> {
                        viewState?.editInterface(when (connection.operatingMode?.mode_2) {
                            OperatingMode.DslMode.VDSL -> VdslManagerProfile().apply { InternetManagerProfileParser.setBaseInfo(this, connection) }
                            else -> AdslManagerProfile().apply { InternetManagerProfileParser.setBaseInfo(this, connection) }
                        }, deviceInfoForShown!!.interfacesList, deviceModel)
                    }
                    else -> {
                        Toast.makeText(ctx, androidStringManager.getString(R.string.device_card_interface_cant_edit), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            InternetManagerProfile.InterfaceType.WIREGUARD -> {
                viewState.editInterfaceByName(connection.interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.IKE -> {
                // Only an explicit ikev2 enable of true selects the IKEv2 editor. A false or
                // missing flag opens the IKEv1 editor.
                if(connection.ipsec?.ikev2?.enable == true){
                    viewState.editInterfaceByName(InternetManagerProfile.InterfaceType.IKE2, interfaceName, deviceModel)
                } else {
                    viewState.editInterfaceByName(InternetManagerProfile.InterfaceType.IKE, interfaceName, deviceModel)
                }
            }
            InternetManagerProfile.InterfaceType.SSTP -> {
                viewState.editInterfaceByName(connection.interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.L2TP -> {
                // An L2TP connection with a non-empty IPsec preshared key is edited as L2TP/IPsec.
                // A null or empty key means plain L2TP.
                if (connection.ipsec?.presharedKey?.key.isNullOrEmpty())
                    viewState.editInterfaceByName(InternetManagerProfile.InterfaceType.L2TP, interfaceName, deviceModel)
                else
                    viewState.editInterfaceByName(InternetManagerProfile.InterfaceType.L2TP_IPSEC, interfaceName, deviceModel)
            }
            else -> {
                // All remaining types are parsed into a full profile using the interface map for
                // cross-references.
                viewState?.editInterface(InternetManagerProfileParser.getProfileFromInterface(
                        connection,
                        deviceInfoForShown!!.interfacesList.interfaceMap
                ), deviceInfoForShown!!.interfacesList, deviceModel)
            }
        }
    }

    /**
     * Handles a header's add button. The container is built before the branch, so this throws if
     * no data has loaded yet.
     */
    fun onAddClick(internetHeaderType: InternetHeaderType) {
        val container = RouterInfoContainer(deviceInfoForShown!!.interfacesList, deviceModel)

        when (internetHeaderType) {
            InternetHeaderType.WIRED -> {
                viewState?.openAddEthernet(container)
            }
            // Modem, DSL and wireless headers are created with the menu flag false, so reaching
            // these branches is only logged.
            InternetHeaderType.MODEM -> {
                //it can't be clicked
                LogHelper.e("Wtf, it's can't be clicked")
            }
            InternetHeaderType.DSL -> {
                //it can't be clicked
                LogHelper.e("Wtf, it's can't be clicked")
            }
            InternetHeaderType.WIRELESS -> {
                //it can't be clicked
                LogHelper.e("Wtf, it's can't be clicked")
            }
            InternetHeaderType.VPN -> {
                // Only the names are sent. The user's choice comes back through onTypeSelected as
                // an index into the same list.
                viewState?.onAddEthernetClicked(vpnCreateVariants.map { it.name })
            }
            InternetHeaderType.WIREGUARD -> {
                viewState.openAddWireguard(container)
            }

            else -> {
                // ignored
            }
        }
    }

    fun onTypeSelected(selected: Int) {
        // The index must come from the chooser built by onAddClick; an out-of-range value throws.
        viewState?.startActivity(vpnCreateVariants[selected].action)
    }

    /**
     * Starts or restarts polling. The whole device snapshot is reloaded and re-rendered on each
     * repeat.
     */
    fun updateList() {
        // Disposing the previous chain keeps a single poller alive across repeated calls.
        if (updateListDisposable != null && updateListDisposable?.isDisposed == false) {
            updateListDisposable!!.dispose()
        }
        // zip emits only after every source emits once. An error from any source except router
        // mode fails the chain.
        updateListDisposable = Observable.zip(
                        deviceControlManager.getAllDeviceInfo(deviceModel),
                        deviceControlManager.getInterfaces(deviceModel),
                        deviceControlManager.getIp(deviceModel),
                        deviceControlManager.getRouterMode(deviceModel).onErrorReturn {
                            // A router-mode failure is tolerated: the snapshot falls back to
                            // "router"/"router" instead of failing the poll.
                            LogHelper.e("Error then get router mode: ${it.localizedMessage}")
                            RouterModeInfo(
                                    "router",
                                    "router"
                            )
                        },
                        deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                        scheduleManager.getShowSchedule(deviceModel).toObservable(),
                        io.reactivex.functions.Function6<DeviceInfoForShown, InterfacesList, IpInfo, RouterModeInfo, FirmwareCurrentInfo, Map<String, ShowScheduleModel>, DeviceInfoForShown> {
                            // Mutates the device-info object in place, merging interfaces, IP
                            // data, mode and firmware. It also refreshes showScheduleMap as a side
                            // effect.
                            deviceInfo, interfaceList, ipInfo, routerModeInfo, firmwareCurrentInfo, scheduleList ->
                            showScheduleMap = scheduleList
                            deviceInfo.addInterfacesListData(interfaceList)
                            deviceInfo.interfacesList.addIpInfo(ipInfo)
                            deviceInfo.routerModeInfo = routerModeInfo
                            deviceInfo.firmwareCurrentInfo = firmwareCurrentInfo
                            deviceInfo
                        }
                )
                .flatMap {
                    // Dsl is checked before UsbDsl, so when both exist only dslManager is queried.
                    // The map back to it keeps the stream emitting the device info after the
                    // parent map is stored.
                    if(it.interfacesList.interfaceList.any { it.type == "Dsl" }){
                        dslManager.getIpvcParent()
                                .doOnSuccess {
                                    ipvcParentMap = it
                                }
                                .map { _ -> it }
                                .toObservable()
                    } else if(it.interfacesList.interfaceList.any { it.type == "UsbDsl" }){
                        usbDslManager.getIpvcParent()
                                .doOnSuccess {
                                    ipvcParentMap = it
                                }
                                .map { _ -> it }
                                .toObservable()
                    } else {
                        // Without DSL interfaces the snapshot passes straight through and
                        // ipvcParentMap keeps its previous value.
                        Observable.just(it)
                    }
                }
                .composeBase()
                .repeatDelayed(5)
                .doOnNext(this::showInfo)
                .doOnError {
                    // Errors are reported and the loader is cleared here. The subscribe callbacks
                    // stay empty because all effects live in the doOn operators.
                    handleThrowable(it)
                    viewState?.showError(it)
                    viewState?.hideLoading()
                }
                .subscribe({}, {}).also { addDisposable(it) }

    }

    /**
     * Turning off the current main connection first asks for confirmation. The switch is forced
     * back on meanwhile, and the dialog receives the name and switch so the change can continue.
     */
    fun onChangeEnableStateClicked(interfaceName: String, isEnabled: Boolean, switch: Switch){
        if(!isEnabled && isMainInterface(interfaceName)) {
            switch.isChecked = true
            viewState.showConfirmDisableMainConnectionDialog(interfaceName, switch)
        } else {
            changeEnableState(interfaceName, isEnabled, switch)
        }
    }

    fun changeEnableState(interfaceName: String, isEnabled: Boolean, switch: Switch){
        // Flips the switch optimistically. On success the list reloads; on failure the switch is
        // reverted through post, which queues it on the view's UI thread.
        switch.isChecked = isEnabled
        deviceControlManager.changeConnectionActiveStatus(deviceModel, interfaceName, isEnabled)
                .subscribe({ updateList() }, {
                    handleThrowable(it)
                    switch.post { switch.isChecked = !isEnabled }
                })
    }

    /**
     * Returns false until data has loaded, or when the provider reports no current connection.
     */
    private fun isMainInterface(interfaceName: String): Boolean =
        deviceInfoForShown?.let { iConnectionsProvider.getCurrentConnection(it.interfacesList)?.id == interfaceName } ?: false

    /**
     * True only when the multimode state for this device is EDITABLE. It decides which headers
     * show an add button.
     */
    fun needShowMenu() = multiModesManager.getDeviceEthernetState(deviceModel) == MultimodesManager.Companion.StateEthernet.EDITABLE
}
