package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getMinMaxOrder
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderList
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown

import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IUsbDslScreen?>() {
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var bitswapAdsl: Boolean = false
    private var bitswapVdsl: Boolean = false
    private lateinit var currentDslModeProp: OperatingMode
    private var editableOneInterface: OneInterface? = null
    private var inetIface: OneInterface? = null
    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var sraAdsl: Boolean = false
    private var sraVdsl: Boolean = false
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    private var currentConnectionOrder: Int = 0
    private val dslModes: MutableList<DslMode> = mutableListOf()
    private var listOfOrders: MutableList<Pair<Int, String>> = mutableListOf()
    private var currentDslMode: DslMode = DslMode.AUTO
    private var wasDslMode: DslMode = DslMode.AUTO
    private var adslMode: String = ""
    private var annex: String = ""
    private val vdslProfiles: MutableMap<String, String> = LinkedHashMap()
    private val selectedVdslProfiles: MutableList<String> = mutableListOf()
    private val iptvIpvcList: MutableList<IDslIpTVFragment.ConnectionParams> = mutableListOf()
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.values().first()
    private var authList: List<OneInterface> = emptyList()
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()
    private var switchPortList: List<Switch> = emptyList()

    private fun showInterface(dslIface: OneInterface) {
        val supportedSwitchesList =
            deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel)

        // Grouping runs when the device has the feature or any interface reports aggregation data.
        if (deviceModel.hasFeature("link_agg") || interfacesList.interfacesList.any {
                it.linkAggregation != null
            }
        ) {
            val linkAggregationGroups = interfacesList.interfacesList
                .filter { it.linkAggregation?.supported == true }
                .groupBy { it.linkAggregation?.groupId }
                .mapNotNull {
                    // interfaces without a group id are not shown as a group
                    if (it.key != null) LinkAggregationForShown(
                        it.key!!,
                        it.value.first().linkAggregation?.enabled!!,
                        it.value.map { it.interfaceNameVal.toString() },
                        it.value.maxByOrNull { ifaceNff -> ifaceNff.index ?: 0 }!!.interfaceName,
                        it.value.map { ifaceNff -> ifaceNff.interfaceNameVal ?: "" }.sorted()
                            .joinToString(" & "),
                        it.value.firstOrNull { ifaceNff -> ifaceNff.linkAggregation?.master == true }?.interfaceNameVal
                            .toString()
                    ) else null
                }

            linkAggregationGroups.forEach { linkAgg ->
                if (linkAgg.isEnabled) {
                    var groupSwitch: GroupSwitch? = null
                    linkAgg.portsList.forEach { portName ->
                        val switchIndexToReplace = supportedSwitchesList.firstOrNull {
                            it.linkAggregation?.master == true && it.linkAggregation?.enabled == true && it.port == portName
                        }?.let {
                            supportedSwitchesList.indexOf(it)
                        }

                        switchIndexToReplace?.let { index ->
                            val masterSwitch = supportedSwitchesList[index]
                            // The first master port of an enabled group is replaced in place by
                            // one GroupSwitch; any later master ports of the same group are
                            // removed.
                            if (groupSwitch == null) {
                                groupSwitch = GroupSwitch(
                                    linkAgg.portsList,
                                    masterSwitch.type,
                                    masterSwitch.isFree
                                )
                                // The group counts as used if either its initial state or the
                                // master port says so.
                                groupSwitch!!.isUsed = groupSwitch!!.isUsed || masterSwitch.isUsed
                                groupSwitch!!.usedByInterface = masterSwitch.usedByInterface
                                supportedSwitchesList[index] = groupSwitch!!
                            } else {
                                supportedSwitchesList.removeAt(index)
                            }
                        }

                        // Aggregated member ports are also removed, so a group is shown only as
                        // its single GroupSwitch entry.
                        supportedSwitchesList.firstOrNull { switchItem -> switchItem.linkAggregation?.enabled == true && switchItem.port == portName }
                            ?.let {
                                val indexToDelete = supportedSwitchesList.indexOf(it)
                                supportedSwitchesList.removeAt(indexToDelete)
                            }
                    }
                }
            }
        }

        // a free port stays free unless a non-main segment takes it; IPTV and VoIP ports always stay free
        switchPortList = supportedSwitchesList.map {
            it.apply {
                isFree =
                    isFree && !(interfacesList.segments.filter { seg -> !seg.isMainSegment }
                        .any { seg -> seg.iseg?.port?.contains(this.port) ?: false }) || isFree && (it.type == Switch.TYPE.IPTV || it.type == Switch.TYPE.VOIP)
                // isUsed is recomputed from the type alone; values set during grouping are not
                // kept.
                isUsed = it.type == Switch.TYPE.IPTV || it.type == Switch.TYPE.VOIP
            }
        }

        editableOneInterface = dslIface

        // A connection type is offered only when its component is installed.
        availableAuthCreateConnectionTypeList = listOfNotNull(
            InternetManagerProfile.InterfaceType.PPPOE.takeIf {
                deviceModel.isComponentInstalled("pppoe")
            },
            InternetManagerProfile.InterfaceType.L2TP.takeIf {
                deviceModel.isComponentInstalled("l2tp")
            },
            InternetManagerProfile.InterfaceType.PPTP.takeIf {
                deviceModel.isComponentInstalled("pptp")
            }
        ).toList()

        // Only the first IPVC marked as inet is used. If there is none, the label, order, IPTV and
        // VoIP setup is skipped.
        ipvcParentMap.entries.firstOrNull { it.value.isInet }?.let {
            // The IPVC's bridge is used when it has one; otherwise the IPVC key itself names the
            // interface.
            val nonIsInetIface = it.value.bridge.takeIf { !it.isNullOrEmpty() } ?: it.key
            getOrNull(interfacesList, nonIsInetIface)?.let { iface ->
                inetIface = iface
                authIface = getDslAuthPppIFace(interfacesList, ipvcParentMap)
                // This keeps the auth interface as loaded, separate from later edits.
                authIfaceOnLoad = authIface

                authPppoeProfile = null

                viewState.setLabel(
                    authIface?.description ?: authIface?.rename ?: authIface?.interfaceNameVal
                    ?: authIface?.interfaceName
                    ?: iface.description ?: iface.rename ?: iface.interfaceNameVal
                    ?: dslIface.description ?: dslIface.rename
                    ?: dslIface.interfaceNameVal ?: dslIface.interfaceName
                )

                // The order is taken from the auth interface first, then the inet interface, then
                // the DSL interface; -1 means none of them has one.
                currentConnectionOrder =
                    authIface?.ip?.global?.order ?: iface.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1

                listOfOrders.clear()
                (mutableListOf(0, currentConnectionOrder) + getOrderList(interfacesList)).distinct()
                    .forEach { orderItem ->
                        when (orderItem) {
                            -1 -> {
                                // No order was found on the auth, inet or DSL interface, so a new
                                // reserve slot one past the current maximum is offered. For
                                // example, with a highest order of 3 this becomes "reserve 4", and
                                // the current order is moved to it.
                                val neOrderItem = getMinMaxOrder(interfacesList).second + 1
                                listOfOrders.add(
                                    Pair(
                                        neOrderItem,
                                        stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " $neOrderItem"
                                    )
                                )
                                currentConnectionOrder = neOrderItem
                            }
                            0 -> listOfOrders.add(
                                Pair(
                                    orderItem,
                                    stringManager.getString(R.string.fragment_connection_ifaceOrder_main)
                                )
                            )
                            else -> listOfOrders.add(
                                Pair(
                                    orderItem,
                                    stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " $orderItem"
                                )
                            )
                        }
                    }
                // Sorting puts main (0) first, then the reserve orders in ascending order.
                if (listOfOrders.size > 1) {
                    listOfOrders.sortBy { oI -> oI.first }
                }

                // This lookup cannot miss: the current order is either in the list already or was
                // replaced by the newly added reserve slot.
                viewState.setOrder(listOfOrders.first { currentConnectionOrder == it.first }.second)

                viewState.setActiveState(dslIface.up ?: false)

                iptvIpvcList.forEachIndexed { index, connectionParams ->
                    val enable =
                        connectionParams.vpi.isNotEmpty() && connectionParams.vci.isNotEmpty()
                    // An IPTV channel is enabled only when both VPI and VCI are filled.
                    setIptvPfcParams(connectionParams, index, enable)
                }

                viewState.setAdslVoipEncapsulation(
                    stringManager.getString(
                        voipAdslEncapsulation.resId
                    )
                )

                setInetData()
                setIptvData()
                setVoipData()
            }
        }

        // The interface must have an operating mode; a null one throws here.
        currentDslModeProp = dslIface.operatingMode!!

        onDslTechnologyChange(
            dslModes.indexOfFirst { it == dslIface.operatingMode!!.mode_2 }.takeIf { it >= 0 && it <= dslModes.size - 1
            } ?: 0)
        // This records the technology as loaded, after onDslTechnologyChange has applied it.
        wasDslMode = currentDslMode
        setupVdslFields()

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false
        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false
        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // automatic mode always maps to "adsl-auto", otherwise the interface's own mode is used
        adslMode = DslMode.entries.firstOrNull {
            it == dslIface.operatingMode!!.mode_2
        }.let {
            // If mode_2 matches no DslMode, the interface's raw mode is used, or "adsl-auto" when
            // that is null too.
            if (it == DslMode.AUTO) "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"
        }

        val selectedAdslMode = adslModeList.firstOrNull {
            it.second.opmode == adslMode
        }?.second

        viewState.setAdslOperationMode(selectedAdslMode?.caption
            ?: stringManager.getString(DslMode.AUTO.nameStringRes))

        // The interface's own annex wins. Failing that, ADSL and automatic modes take the first
        // annex of the selected ADSL mode; VDSL gets an empty annex.
        annex = dslIface.operatingMode?.annex ?: if (currentDslMode == DslMode.ADSL || currentDslMode == DslMode.AUTO) {
            selectedAdslMode?.annex?.entries?.first()?.key ?: ""
        } else {
            ""
        }

        // An annex the selected mode does not list is shown with an empty caption.
        viewState.setAdslAnnex(proceedAnexName(selectedAdslMode?.annex?.entries?.firstOrNull { item ->
            item.key == annex
        }?.value?.caption ?: ""))

        selectedVdslProfiles.clear()
        // The selection is replaced, not merged, with the interface's profiles; it is empty if
        // there is no VDSL section.
        selectedVdslProfiles += (dslIface.vdsl?.profile ?: mutableListOf())

        (vdslModeList.firstOrNull {
            it.second.opmode == this@UsbDslPresenter.currentDslModeProp.mode
        } ?: vdslModeList.firstOrNull())?.second?.profile?.forEach {
            // A profile without a caption throws here.
            this@UsbDslPresenter.vdslProfiles[it.key] = it.value.caption!!
        }

        // Selected profiles the device does not offer are dropped; if none are left, "not
        // selected" is shown.
        viewState.setVdslProfiles(selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
            .let { modesInSelectedModesList ->
                modesInSelectedModesList.map {
                    vdslProfiles[it]
                }
            }.joinToString(", ").let {
                if (it.isEmpty()) {
                    stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected)
                } else {
                    it
                }
            })


        // Auth candidates are interfaces of an installed PPPoE/L2TP/PPTP type that are not yet
        // bound via another interface. The current auth interface is always included.
        authList = interfacesList.interfacesList.filter {
            (availableAuthCreateConnectionTypeList.contains(it.interfaceType) && it.connect?.via.isNullOrEmpty()) || it.interfaceName == this@UsbDslPresenter.authIface?.interfaceName
        }

        viewState.setDhcpReloadBtnVisibility(canRenewAddress(interfacesList, "UsbDsl0"))

        // This runs after all fields are filled, so that loading does not count as a user change.
        viewState.resetDataChangeState()
    }
}
