/*
 * Drives the device card's internet-connections screen: it polls the router for interfaces and
 * related state, groups the connections into sections and routes taps, toggles and add actions to
 * the view. setData has to run before the first attachView, because attachView starts updateList,
 * which reads the lateinit deviceModel at once. Each polling result goes through showInfo, which
 * caches it in deviceInfoForShown and rebuilds the item list from the get*Items helpers. Click and
 * add handlers then read that cached snapshot, so they expect at least one load to have finished.
 * Enable switches are flipped before the router call and flipped back if the call fails.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.SwitchCompat

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIPSec
import com.beldebex.knext.helpers.ktExtensions.hasComponentProxy
import com.beldebex.knext.helpers.ktExtensions.hasComponentWireguard
import com.beldebex.knext.helpers.ktExtensions.hasComponentWisp
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOneInterfaceVia
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.show.crypto.map.CryptoMapModel
import com.beldebex.knext.models.show.sc.crypto.IPSecModel
import com.beldebex.knext.models.show.sc.crypto.ScCryptoMapModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetHeaderType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class InternetPresenter @Inject constructor(
        private val ctx: Context,
        private val deviceControlManager: DeviceControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val iConnectionsProvider: IConnectionsProvider,
        private val multiModesManager: MultimodesManager,
        private val androidStringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager,
        private val crashManager: CrashManager
) : BasePresenter<IInternetScreen>() {

    /**
     * Pairs a localized connection-type label with the Intent that opens its creation screen. This
     * is not InternetItem.ConnectionItem, which is a row in the list.
     */
    data class ConnectionItem(
            val name: String,
            val action: Intent
    )

    /**
     * Assigned only in setData from the intent extra; as a lateinit, any read before that throws.
     */
    private lateinit var deviceModel: DeviceModel

    /**
     * Built per device in setData; used only in updateList, to fetch the ipvc parent map when the
     * interface list holds a "Dsl" or "UsbDsl" interface.
     */
    private lateinit var dslManager: DslManager
    private lateinit var usbDslManager: UsbDslManager

    /**
     * Latest merged snapshot from updateList; null until the first non-null result reaches
     * showInfo. The click and add handlers dereference it with !!.
     */
    private var deviceInfoForShown: DeviceInfoForShown? = null

    /**
     * Assigned in showInfo before the list is built, so getDslItems and getVpnItems, which read
     * it, see the current snapshot.
     */
    lateinit var interfacesList: InterfacesList

    /**
     * Rows from the last showInfo; changeEnableState patches isEnabled on the matching row before
     * it refreshes.
     */
    private var items: List<InternetItem> = ArrayList()
    /**
     * Handle of the current polling chain; updateList disposes the old one before subscribing
     * again, so repeated calls replace the loop instead of stacking loops.
     */
    private var updateListDisposable: Disposable? = null
    /**
     * Filled inside the zip combiner on every poll and passed unchanged to showList.
     */
    private var showScheduleMap: Map<String, ShowScheduleModel> = mapOf()
    /**
     * Written only when the interface list has a "Dsl" or "UsbDsl" entry; otherwise it keeps its
     * last value. getDslItems reads it to find the DSL parent interface.
     */
    private var ipvcParentMap: Map<String, InterfaceIpvcModel> = mapOf()
    /**
     * These three fields are set during the firmware step of updateList when the device has the
     * IPsec component, and all reset to null when it does not.
     */
    private var iPSecSiteToSiteListModel: IPSecModel? = null
    private var scCryptoMapModel: ScCryptoMapModel? = null
    private var cryptoMapList: Map<String, CryptoMapModel>? = null

    /**
     * Computed once on first access and then cached. If it is first read before any firmware info
     * is loaded, it stays empty for the life of the presenter. Entry order matters: onAddClick
     * shows these names, and onTypeSelected opens the Intent at the same index. For example,
     * firmware with only PPPoE and the sstp component gives [PPPoE, SSTP], so index 1 opens SSTP.
     */
    private val vpnCreateVariants: List<ConnectionItem> by lazy {
        val list = mutableListOf<ConnectionItem>()
        // No firmware info means no creation variants, and the empty list is what gets cached.
        val fw = deviceInfoForShown?.firmwareCurrentInfo ?: return@lazy list
        // Shared by the PPPoE, PPTP and OpenVPN editors, which take it as an extra; the other
        // variants use ConnectionsActivity helpers with only deviceModel.
        val container = RouterInfoContainer(
                deviceInfoForShown!!.interfacesList,
                deviceModel)
        if (fw.havePppoe())
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_PPPoE),
                            action = Intent(ctx, PppoeEditorActivity::class.java)
                                    .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)
                    )
            )
        if (fw.haveL2tp()) {
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_L2TP),
                            action = ConnectionsActivity.startCreateL2TPIntent(ctx, deviceModel)
                    )
            )

            // L2TP/IPsec is offered only when L2TP itself is available and the firmware has the
            // ipsec component.
            if (fw.haveComponentByName("ipsec"))
                list.add(
                        ConnectionItem(
                                name = androidStringManager.getString(R.string.connection_type_l2tp_ipsec),
                                action = ConnectionsActivity.startCreateL2TPIPsecIntent(ctx, deviceModel)
                        )
                )
        }
        if (fw.havePptp())
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_PPTP),
                            action = Intent(ctx, PptpEditorActivity::class.java)
                                    .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)
                    )
            )
        if (fw.haveOpenVpn())
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_openVpn),
                            action = Intent(ctx, OpenVpnActivity::class.java)
                                    .putExtra("EXTRA_ROUTER_INFO_CONTAINER", container)

                    )
            )
        // A single ike-client component yields two variants, IKEv1 followed by IKEv2.
        if (fw.haveComponentByName("ike-client")) {
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_ikev1),
                            action = ConnectionsActivity.startCreateIkev1Intent(ctx, deviceModel)
                    )
            )
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_ikev2),
                            action = ConnectionsActivity.startCreateIkev2Intent(ctx, deviceModel)
                    )
            )
        }
        if (fw.haveComponentByName("sstp")) {
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_sstp),
                            action = ConnectionsActivity.startCreateSSTPIntent(ctx, deviceModel)
                    )
            )
        }
        if (fw.haveComponentByName("openconnect")) {
            list.add(
                    ConnectionItem(
                            name = androidStringManager.getString(R.string.connection_type_openConnect),
                            action = ConnectionsActivity.startOpenConnectIntent(ctx, deviceModel)
                    )
            )
        }
        return@lazy list
    }

    /**
     * Every attach starts a fresh load with the spinner, and that restarts polling through
     * updateList.
     */
    override fun attachView(view: IInternetScreen) {
        super.attachView(view)
        loadDataWithLoader()
    }

    fun setData(intent: Intent) {
        // If the extra is missing or has another type, the cast throws, and the later lateinit
        // reads would fail too.
        this.deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        val connectionsComponent = KNextApplication.dependencyGraph.connectionsComponent
        val connectionManagers = connectionsComponent.create(deviceModel)
        dslManager = connectionManagers.provideDslManager()
        usbDslManager = connectionManagers.provideUsbDslManager()

        // The add menu stays visible only when the Ethernet state is EDITABLE; needShowMenu
        // applies the same test to section headers.
        val needEnableMenu = multiModesManager.getDeviceEthernetState(deviceModel) == MultimodesManager.Companion.StateEthernet.EDITABLE
        if (!needEnableMenu) viewState.hideAddMenu()

        // Router-type devices get the internet title; other device types get the additional-mode
        // title.
        viewState.showTitle(if (deviceModel.isRouterType) androidStringManager.getString(R.string.activity_internet_title)
        else androidStringManager.getString(R.string.activity_device_card_item_internet_additional_mode))
    }

    private fun loadDataWithLoader() {
        // The spinner is shown before subscribing; showInfo or the error handler in updateList
        // hides it.
        viewState.showLoadingAnyway()
        updateList()
    }

    /**
     * Called on each polling emission. A null snapshot is ignored and leaves the current list
     * unchanged.
     */
    private fun showInfo(deviceInfoForShown: DeviceInfoForShown?) {
        if (deviceInfoForShown == null) return
        this.deviceInfoForShown = deviceInfoForShown
        interfacesList = deviceInfoForShown.interfacesList
        viewState.hideLoading()
        // Connections come from the provider filtered for this device and mode, not straight from
        // interfacesList.
        items = getListItemsForShown(iConnectionsProvider.getConnectionsForShow(
                deviceInfoForShown.interfacesList,
                deviceModel,
                multiModesManager
        ))
        viewState.showList(
                interfacesList = deviceInfoForShown.interfacesList,
                routerInAdditionalModeWithoutMws = deviceModel.isRouterInAdditionalModeWithoutMws,
                showScheduleMap = showScheduleMap,
                itemsForShown = items
        )
    }

    /**
     * In WISP_ONLY mode the list holds only the wireless section, with no spacers. Otherwise the
     * sections go in a fixed order, and a 27dp ExtraHeight spacer is put before every header
     * except the first, plus one at the end. Example: [H1, a, H2, b] becomes [H1, a, X, H2, b, X].
     */
    private fun getListItemsForShown(iList: ArrayList<OneInterface>): List<InternetItem> {
        val listForShown = ArrayList<InternetItem>()

        return if (multiModesManager.getDeviceEthernetState(deviceModel) == MultimodesManager.Companion.StateEthernet.WISP_ONLY) {
            listForShown.addAll(getWispItems(iList))
            listForShown
        } else {
            listForShown.run {
                addAll(getWiredItems(iList))
                addAll(getModemItems(iList))
                addAll(getDslItems(iList))
                addAll(getWispItems(iList))
                addAll(getVpnItems(iList))
                addAll(getProxyItems(iList))
                addAll(getWireguardItems(iList))
                addAll(getIp6ToIp4Items(iList))
                addAll(getIPSecSiteToSiteItems())
            }
            // The loop walks backward and stops at index 1. An insert at i then shifts only items
            // already checked, and index 0 never gets a spacer above it.
            for (i in listForShown.size - 1 downTo 1) {
                if (listForShown[i] is InternetItem.HeaderItem) {
                    listForShown.add(i, InternetItem.ExtraHeight(LayoutHelper.convertDpToPx(27)))
                }
            }
            listForShown.add(InternetItem.ExtraHeight(LayoutHelper.convertDpToPx(27)))
            listForShown
        }
    }

    /**
     * Returns nothing when the model is absent or has no site-to-site entries; otherwise it
     * returns a non-addable header and one row per entry.
     */
    private fun getIPSecSiteToSiteItems(): List<InternetItem> {
        return iPSecSiteToSiteListModel?.siteToSite
                ?.takeIf { it.isNotEmpty() }
                ?.let { data ->
                    val result = mutableListOf<InternetItem>()
                    result.add(
                            InternetItem.HeaderItem(
                                    androidStringManager.getString(R.string.activity_internet_connections_list_header_ipsecSiteToSite),
                                    isAllowAdding = false,
                                    type = InternetHeaderType.IPSEC_SITE_TO_SITE
                            )
                    )
                    result.addAll(
                            data.map { (key, value) ->
                                val isEnabled = scCryptoMapModel?.map?.get(key)?.enable == true
                                InternetItem.IPSecSiteToSite(
                                        name = key,
                                        enabled = isEnabled,
                                        status = if (isEnabled) OneInterfaceStatus.MAIN_INTERFACE else OneInterfaceStatus.DOWN
                                )
                            }
                    )
                    result
                }.orEmpty()
    }

    /**
     * The wired section always shows its header, even with no Ethernet interfaces, and then shows
     * a NoConnectionsItem placeholder.
     */
    private fun getWiredItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        val list = ArrayList<InternetItem>()
        list.add(InternetItem.HeaderItem(
                androidStringManager.getString(R.string.activity_internet_connections_list_header_wired),
                needShowMenu(),
                InternetHeaderType.WIRED
        ))
        val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET }
                .map {
                    InternetItem.ConnectionItem(
                            oneInterface = it
                    )
                }
        if (data.isNotEmpty()) {
            list.addAll(data)
        } else list.add(InternetItem.NoConnectionsItem)
        return list
    }

    /**
     * Unlike the wired section, the modem section is left out entirely when there are no modem
     * interfaces.
     */
    private fun getModemItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        val list = ArrayList<InternetItem>()

        val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.MODEM }
                .map {
                    InternetItem.ConnectionItem(
                            oneInterface = it,
                            isEnabled = it.up == true
                    )
                }
        if (data.isNotEmpty()) {
            list.add(InternetItem.HeaderItem(
                    androidStringManager.getString(R.string.activity_internet_connections_list_header_modem),
                    isAllowAdding = false,
                    type = InternetHeaderType.MODEM
            ))
            list.addAll(data)
        }

        return list
    }

    /**
     * Every DSL row gets the same inetIface and viaIFace, taken from ipvcParentMap rather than
     * from the row itself.
     */
    private fun getDslItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        val list = ArrayList<InternetItem>()

        // The parent is the first ipvc entry flagged isInet. Its bridge name is used when
        // non-empty, otherwise its own key; for example, key "x" with a null bridge looks up "x".
        // If nothing matches, the result is null.
        val parentInterface = ipvcParentMap.entries
                .firstOrNull { it.value.isInet }
                ?.let {
                    val parentName = if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
                    parentName?.let { name -> interfacesList.getOrNull(name) }
                }

        val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.DSL }
                .map {
                    InternetItem.ConnectionItem(
                            oneInterface = it,
                            inetIface = deviceInfoForShown
                                    ?.interfacesList
                                    ?.getDslAuthPppIFace(ipvcParentMap),
                            viaIFace = parentInterface
                    )
                }
        if (data.isNotEmpty()) {
            list.add(
                    InternetItem.HeaderItem(
                            androidStringManager.getString(R.string.activity_internet_connections_list_header_dsl),
                            isAllowAdding = false,
                            type = InternetHeaderType.DSL
                    )
            )
            list.addAll(data)
        }

        return list
    }

    /**
     * The section appears only on devices with IPv6 setup support; with support but no tunnels, it
     * shows the header and a placeholder.
     */
    private fun getIp6ToIp4Items(iList: ArrayList<OneInterface>): List<InternetItem> {
        if (deviceModel.isIpv6SetupSupport()) {
            val list = ArrayList<InternetItem>()
            list.add(
                    InternetItem.HeaderItem(
                            androidStringManager.getString(R.string.activity_internet_connections_list_header_ip6ToIp4Tunnels),
                            needShowMenu(),
                            InternetHeaderType.IP6_TO_IP4_TUNNEL
                    )
            )

            val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR }
                    .map {
                        InternetItem.ConnectionItem(
                                oneInterface = it
                        )
                    }
            if (data.isNotEmpty()) {
                list.addAll(data)
            } else list.add(InternetItem.NoConnectionsItem)
            return list
        }

        return listOf()
    }

    /**
     * Same layout as the IPv6 tunnel section, gated on the WireGuard component instead.
     */
    private fun getWireguardItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        if (deviceModel.hasComponentWireguard()) {
            val list = ArrayList<InternetItem>()
            list.add(
                    InternetItem.HeaderItem(
                            androidStringManager.getString(R.string.activity_internet_connections_list_header_wireguard),
                            needShowMenu(),
                            InternetHeaderType.WIREGUARD
                    )
            )

            val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WIREGUARD }
                    .map {
                        InternetItem.ConnectionItem(
                                oneInterface = it
                        )
                    }
            if (data.isNotEmpty()) {
                list.addAll(data)
            } else list.add(InternetItem.NoConnectionsItem)
            return list
        }

        return listOf()
    }

    /**
     * Unlike the other addable sections, the proxy header always allows adding, whatever the
     * Ethernet state.
     */
    private fun getProxyItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        if (deviceModel.hasComponentProxy()) {
            val list = ArrayList<InternetItem>()
            list.add(
                    InternetItem.HeaderItem(
                            androidStringManager.getString(R.string.activity_internet_connections_list_header_proxy),
                            isAllowAdding = true,
                            type = InternetHeaderType.PROXY
                    )
            )

            val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PROXY }
                    .map {
                        InternetItem.ConnectionItem(
                                oneInterface = it
                        )
                    }
            if (data.isNotEmpty()) {
                list.addAll(data)
            } else list.add(InternetItem.NoConnectionsItem)
            return list
        }

        return listOf()
    }

    /**
     * The VPN section is always present. Each VPN-like interface row also carries the interface it
     * runs over, resolved from interfacesList.
     */
    private fun getVpnItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        val list = ArrayList<InternetItem>()

        list.add(
                InternetItem.HeaderItem(
                        androidStringManager.getString(R.string.activity_internet_connections_list_header_vpn),
                        needShowMenu(),
                        InternetHeaderType.VPN
                )
        )

        val data = iList.filter { it.interfaceType.isVpnLikeConnection() }
                .map {
                    InternetItem.ConnectionItem(
                            oneInterface = it,
                            viaIFace = interfacesList.getOneInterfaceVia(it)
                    )
                }

        if (data.isNotEmpty()) {
            list.addAll(data)
        } else list.add(InternetItem.NoConnectionsItem)

        return list
    }

    /**
     * The wireless section needs both the WISP component and one of the four listed device types.
     * With no WISP interfaces it shows a bare header and no placeholder.
     */
    private fun getWispItems(iList: ArrayList<OneInterface>): List<InternetItem> {
        val list = ArrayList<InternetItem>()
        val types = arrayOf(DeviceType.ROUTER, DeviceType.REPEATER, DeviceType.ADAPTER, DeviceType.EXTENDER)

        if (!deviceModel.hasComponentWisp() || !types.contains(deviceModel.deviceType)) return list

        list.add(
                InternetItem.HeaderItem(
                        androidStringManager.getString(R.string.activity_internet_connections_list_header_wireless),
                        false,
                        InternetHeaderType.WIRELESS
                )
        )

        val data = iList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WISP }
                .map {
                    InternetItem.ConnectionItem(
                            oneInterface = it
                    )
                }

        list.addAll(data)

        return list
    }

    /**
     * Site-to-site entries cannot be edited from this screen; a tap only shows a toast.
     */
    fun onIpsecSiteToSiteClick(name: String) {
        viewState.showToast(R.string.activity_internet_title_editNotAvailable)
    }

    /**
     * Looks the interface up by name in the cached snapshot and picks an editor by its type. IKE
     * opens the IKE2 editor when ikev2 is enabled. L2TP opens the L2TP/IPsec editor when a
     * non-empty preshared key is present. DSL branches on the type string "Dsl" or "UsbDsl". Any
     * other type is turned into a profile by the parser and opened in the generic editor.
     */
    fun onConnectionItemClicked(interfaceName: String) {

        val connection = deviceInfoForShown!!.interfacesList.getInterfaceByName(interfaceName)
        val interfaceType = connection.interfaceType

        when (interfaceType) {
            InternetManagerProfile.InterfaceType.PROXY -> {
                viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR -> {
                viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.OPENCONNECT -> {
                viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.DSL -> {
                when (connection.type) {
                    "Dsl" -> {
                        viewState.editDslInterface(deviceModel)
                    }
                    "UsbDsl" -> {
                        viewState.editUsbDslInterface(deviceModel)
                    }
                    else -> {
                        viewState.showToast(R.string.device_card_interface_cant_edit)
                    }
                }
            }
            InternetManagerProfile.InterfaceType.WIREGUARD -> {
                viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.IKE -> {
                if (connection.ipsec?.ikev2Enabled == true) {
                    viewState.editInterfaceByName(
                            InternetManagerProfile.InterfaceType.IKE2,
                            interfaceName,
                            deviceModel
                    )
                } else {
                    viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
                }
            }
            InternetManagerProfile.InterfaceType.SSTP -> {
                viewState.editInterfaceByName(interfaceType, interfaceName, deviceModel)
            }
            InternetManagerProfile.InterfaceType.L2TP -> {
                if (connection.ipsec?.presharedKey?.key.isNullOrEmpty()) {
                    viewState.editInterfaceByName(
                            InternetManagerProfile.InterfaceType.L2TP,
                            interfaceName,
                            deviceModel
                    )
                } else {
                    viewState.editInterfaceByName(
                            InternetManagerProfile.InterfaceType.L2TP_IPSEC,
                            interfaceName,
                            deviceModel
                    )
                }
            }
            else -> {
                viewState.editInterface(
                        InternetManagerProfileParser.getProfileFromInterface(
                                connection,
                                deviceInfoForShown!!.interfacesList.interfaceMap
                        ),
                        deviceInfoForShown!!.interfacesList,
                        deviceModel
                )
            }
        }
    }

    /**
     * Headers without a branch here (modem, DSL, wireless, site-to-site) do nothing, which matches
     * their headers being built with adding turned off.
     */
    fun onAddClick(internetHeaderType: InternetHeaderType) {
        val container = RouterInfoContainer(
                deviceInfoForShown!!.interfacesList,
                deviceModel)

        when (internetHeaderType) {
            InternetHeaderType.WIRED -> {
                viewState.openAddEthernet(container)
            }
            InternetHeaderType.VPN -> {
                val list = vpnCreateVariants
                // Only the labels go to the view; the chosen index comes back through
                // onTypeSelected.
                viewState.onAddEthernetClicked(list.map { it.name })
            }
            InternetHeaderType.WIREGUARD -> {
                viewState.openAddWireguard(container)
            }
            InternetHeaderType.IP6_TO_IP4_TUNNEL -> {
                // Support is checked again here, although the header only exists when support is
                // present.
                if (deviceModel.isIpv6SetupSupport()) {
                    viewState.startActivity(
                            ConnectionsActivity.startCreateIp6ToIp4TunnelIntent(ctx, deviceModel)
                    )
                }
            }
            InternetHeaderType.PROXY -> {
                viewState.openAddProxy(container.deviceModel)
            }
            else -> {
            }
        }
    }

    /**
     * Zips six sources, and each zipped emission pairs the n-th values of all six. Router-mode
     * failures fall back to "router". On IPsec devices, the firmware source also loads
     * site-to-site and crypto-map data into the fields; any failure there is logged and replaced
     * with the plain firmware info, so it cannot fail the zip. A DSL step then fetches the ipvc
     * parent map before showInfo runs. The chain repeats with REPEAT_DELAY and retries with
     * RETRY_COUNT; each error is logged, handled and hides the spinner first.
     */
    fun updateList() {
        updateListDisposable
                ?.takeIf { !it.isDisposed }
                ?.dispose()
        updateListDisposable = Observable.zip(
                deviceControlManager.getAllDeviceInfo(deviceModel),
                deviceInterfacesControlManager.getInterfaces(deviceModel),
                deviceControlManager.getIp(deviceModel),
                deviceSystemControlManager.getRouterMode(deviceModel).onErrorReturn {
                    LogHelper.e("Error then get router mode: ${it.localizedMessage}")
                    // by default router
                    RouterModeInfo("router", "router")
                },
                deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel)
                        .flatMap { currentInfo ->
                            val firmwareObservable = if (deviceModel.hasComponentIPSec()) {
                                // Site-to-site and the sc crypto map are requested together; the
                                // combiner stores both and passes currentInfo along.
                                Single.zip(
                                        deviceInterfacesControlManager.getIPSecSiteToSite(deviceModel),
                                        deviceInterfacesControlManager.getScCryptoMap(deviceModel),
                                        { showScCryptoIpsecSiteToSite, scCryptoMapModel ->
                                            iPSecSiteToSiteListModel = showScCryptoIpsecSiteToSite
                                            this@InternetPresenter.scCryptoMapModel = scCryptoMapModel
                                            currentInfo
                                        }
                                ).flatMap {
                                    val map = iPSecSiteToSiteListModel?.siteToSite
                                    // The crypto-map list is fetched only when there are
                                    // site-to-site entries; otherwise it is cleared.
                                    if (map.isNullOrEmpty()) {
                                        cryptoMapList = null
                                        Single.just(currentInfo)
                                    } else {
                                        deviceInterfacesControlManager.getCryptoMapList(deviceModel)
                                                .doOnSuccess {
                                                    cryptoMapList = it
                                                }
                                                .map {
                                                    currentInfo
                                                }
                                    }
                                }
                                        .toObservable()
                            } else {
                                iPSecSiteToSiteListModel = null
                                scCryptoMapModel = null
                                cryptoMapList = null
                                Observable.just(currentInfo)
                            }
                            firmwareObservable
                                    .doOnError {
                                        crashManager.logThrowable(it)
                                    }
                                    .onErrorReturn {
                                        currentInfo
                                    }
                        },
                scheduleManager.getShowSchedule(deviceModel).toObservable(),
                Function6 { deviceInfoForShown,
                            interfaceList,
                            ipInfo,
                            routerModeInfo,
                            currentInfo,
                            showSchedule ->

                    showScheduleMap = showSchedule
                    // The zip combiner merges the interfaces, IP data, router mode and firmware
                    // info into the device-info object from the first source, and returns that
                    // same object.
                    deviceInfoForShown.addInterfacesListData(interfaceList)
                    deviceInfoForShown.interfacesList.addIpInfo(ipInfo)
                    deviceInfoForShown.routerModeInfo = routerModeInfo
                    deviceInfoForShown.firmwareCurrentInfo = currentInfo
                    return@Function6 deviceInfoForShown
                }
        )
                .flatMap { deviceInfoForShownResult ->
                    val interfaceList = deviceInfoForShownResult.interfacesList.interfaceList

                    // "Dsl" is checked before "UsbDsl", so a list holding both takes the parent
                    // map from the Dsl manager only.
                    when {
                        interfaceList.any { it.type == "Dsl" } -> {
                            dslManager.getIpvcParent()
                                    .doOnSuccess {
                                        ipvcParentMap = it
                                    }
                                    .map { deviceInfoForShownResult }
                                    .toObservable()
                        }

                        interfaceList.any { it.type == "UsbDsl" } -> {
                            usbDslManager.getIpvcParent()
                                    .doOnSuccess {
                                        ipvcParentMap = it
                                    }
                                    .map { deviceInfoForShownResult }
                                    .toObservable()
                        }

                        else -> Observable.just(deviceInfoForShownResult)
                    }
                }
                .composeBase()
                .repeatDelayed(REPEAT_DELAY)
                .doOnNext { showInfo(it) }
                .doOnError { throwable ->
                    crashManager.logThrowable(throwable)
                    // doOnError sits before retryOnError, so each failed attempt is logged and
                    // reported and hides the spinner.
                    handleThrowable(throwable)
                    viewState.hideLoading()
                }
                .retryOnError(RETRY_COUNT)
                .subscribe()

        // Registered with the base presenter's disposables; the field is non-null here because it
        // was assigned just above.
        addDisposable(updateListDisposable!!)
    }

    /**
     * The switch is set to the requested state right away and reverted only on error. Success does
     * not refresh the list, and the empty subscribe handlers leave all error handling to
     * doOnError.
     */
    fun onIPSecSiteToSiteActiveChangeStateClicked(nameCode: String, isEnabled: Boolean, switchCompat: SwitchCompat) {
        switchCompat.isChecked = isEnabled
        addOnDestroyDisposable(
                deviceInterfacesControlManager.changeIPSecSiteToSiteEnabledStatus(
                        deviceModel,
                        nameCode,
                        isEnabled
                )
                        .doOnError {
                            switchCompat.isChecked = !isEnabled
                            handleThrowable(it)
                        }
                        .subscribe({}, {})
        )
    }

    fun onChangeEnableStateClicked(interfaceName: String, isEnabled: Boolean, compat: SwitchCompat) {
        // Turning off a connection that is active with its link up needs confirmation: the switch
        // goes back to on, and the dialog receives the name and the switch. Enabling, or disabling
        // an inactive interface, goes straight through.
        if (!isEnabled && isNeedShowDisableAlert(interfaceName)) {
            compat.isChecked = true
            viewState.showConfirmDisableMainConnectionDialog(interfaceName, compat)
        } else {
            changeEnableState(interfaceName, isEnabled, compat)
        }
    }

    /**
     * Applies the change optimistically. On completion it patches the cached row and calls
     * updateList, which restarts polling with fresh data; on error it flips the switch back.
     */
    fun changeEnableState(interfaceName: String, isEnabled: Boolean, compat: SwitchCompat) {
        compat.isChecked = isEnabled
        addOnDestroyDisposable(deviceControlManager.changeConnectionActiveStatus(
                deviceModel,
                interfaceName,
                isEnabled
        )
                .doOnComplete {
                    items.filterIsInstance<InternetItem.ConnectionItem>()
                            .firstOrNull { it.oneInterface.interfaceName == interfaceName }
                            ?.let {
                                it.isEnabled = isEnabled
                            }
                    updateList()
                }
                .doOnError {
                    compat.isChecked = !isEnabled
                    handleThrowable(it)
                }
                .subscribe({}, {}))
    }

    /**
     * Returns false before the first load, so the disable confirmation is skipped until a snapshot
     * exists.
     */
    private fun isNeedShowDisableAlert(interfaceName: String): Boolean {
        val interfaces = deviceInfoForShown?.interfacesList ?: return false
        val oi = interfaces.getInterfaceByName(interfaceName)
        return oi.isActive && oi.isLinkUp()
    }

    /**
     * Decides whether the wired, VPN, WireGuard and IPv6-tunnel headers offer adding; only the
     * EDITABLE Ethernet state does.
     */
    private fun needShowMenu() =
            multiModesManager.getDeviceEthernetState(deviceModel) == MultimodesManager.Companion.StateEthernet.EDITABLE

    /**
     * selected indexes vpnCreateVariants in the order shown by onAddClick; an index outside the
     * list throws.
     */
    fun onTypeSelected(selected: Int) {
        viewState.startActivity(vpnCreateVariants[selected].action)
    }

    companion object {
        /**
         * Passed to retryOnError and repeatDelayed in updateList.
         */
        const val RETRY_COUNT = 10L
        const val REPEAT_DELAY = 5L
    }
}
