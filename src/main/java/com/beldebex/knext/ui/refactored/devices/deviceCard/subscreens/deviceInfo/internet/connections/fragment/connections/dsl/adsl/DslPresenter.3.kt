package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import moxy.InjectViewState

@InjectViewState
class DslPresenter: BasePresenter<IDslScreen>() {
    private lateinit var deviceModel: DeviceModel
    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private lateinit var stringManager: AndroidStringManager
    private lateinit var androidStringManager: AndroidStringManager
    private var inetIface: OneInterface? = null
    private lateinit var currentDslModeProp: OperatingMode
    private lateinit var deviceControlManagerParser: DeviceControlManagerParser

    private var authIface: OneInterface? = null

    private var currentConnectionOrder = 0
    private lateinit var availableSchedules: ArrayList<Schedule>
    private var selectedScheduleId: String? = null
    private var authList: List<OneInterface>? = null

    private lateinit var vdslCarrier: MutableMap<String, String>
    private var selectedVdslCarrier: String? = null

    private var annex: String? = null

    private var isGVectorChecked: Boolean? = null

    private var sraAdsl = false
    private var bitswapAdsl = false
    private var selectedSnrMarginAdsl: Int? = null

    private var sraVdsl = false
    private var bitswapVdsl = false

    private var selectedSnrMarginVdsl: Int? = null

    private var editableOneInterface: OneInterface? = null

    private var authIfaceOnLoad: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null

    private var switchPortList: MutableList<Switch>? = null

    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType>? = null

    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>

    private var adslMode: String? = null
    private lateinit var currentDslMode: OperatingMode.DslMode

    private lateinit var vdslProfiles: MutableMap<String, String>
    private lateinit var selectedVdslProfiles: MutableList<String>


    // Fills the screen with the ports, connection, schedule, order and line settings of the DSL interface.
    private fun showInterface(dslIface: OneInterface) {

        val switches = deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel)
        // Aggregated ports are merged only when the device has the link_agg feature or some
        // interface already reports link aggregation data.
        if (deviceModel.hasFeature("link_agg") || interfacesList.interfacesList.any { it.linkAggregation != null }) {
            val aggregationForListShownList: MutableList<LinkAggregationForShown> = mutableListOf()
            // Only interfaces whose aggregation is supported are grouped, so linkAggregation is
            // non-null for every member below; entries with a null groupId are skipped at the next
            // check.
            val linkAggregationMap = interfacesList.interfacesList
                .filter { it.linkAggregation?.supported ?: false }
                .groupBy { it.linkAggregation?.groupId }

            for ((groupId, group) in linkAggregationMap) {
                if (groupId != null) {
                    // The group's enabled state comes from its first member and must be non-null.
                    val enabled = group.first().linkAggregation?.enabled!!
                    val portsList = group.map { it.interfaceNameVal.toString() }
                    // The member with the highest index names the group; a missing index counts as
                    // 0.
                    val interfaceName = group.maxBy { it.index ?: 0 }.interfaceName
                    // Names are sorted before joining, so members "2" and "1" give "1 & 2"
                    // whatever their order in the list.
                    val commonName = group.map { it.interfaceNameVal ?: "" }.sorted().joinToString(" & ")
                    val masterInterface = group.firstOrNull { it.linkAggregation?.master == true }?.interfaceNameVal.toString()
                    aggregationForListShownList.add(
                        LinkAggregationForShown(
                            groupId,
                            enabled,
                            portsList,
                            interfaceName,
                            commonName,
                            masterInterface
                        )
                    )
                }
            }

            // Only enabled groups change the port list. The first master port found is replaced in
            // place by one GroupSwitch for all the group's ports, so the group keeps that port's
            // position. Later master ports are removed.
            for (item in aggregationForListShownList) {
                if (item.isEnabled) {
                    var masterSwitch: Switch? = null

                    for (port in item.portsList) {
                        val masterPort = switches.firstOrNull { it.linkAggregation?.master == true && it.linkAggregation?.enabled == true && it.port == port }

                        masterPort?.let {
                            val indexOfMasterPort = switches.indexOf(it)
                            if (masterSwitch == null) {
                                val switch = GroupSwitch(item.portsList, it.type, it.isFree)
                                // The group counts as used if the master port was already used.
                                switch.isUsed = switch.isUsed || it.isUsed
                                switch.usedByInterface = it.usedByInterface
                                switches[indexOfMasterPort] = switch
                                masterSwitch = switch
                            } else {
                                switches.removeAt(indexOfMasterPort)
                            }
                        }

                        // Removes one remaining enabled aggregated switch with this port.
                        val switch = switches.firstOrNull { it.linkAggregation?.enabled == true && it.port == port }
                        switch?.let {
                            val index = switches.indexOf(it)
                            switches.removeAt(index)
                        }
                    }
                }
            }
        }

        // VOIP, IPTV and WAN are checked in that order and each match overwrites the last, so WAN
        // wins over IPTV, and IPTV over VOIP.
        switches.forEach { switch ->

            val port = switch.port.toIntOrNull()

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.voipPortList.orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.VOIP
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.iptvPortList.orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.IPTV
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.inetPortList.orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.WAN
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            // A port taken by an IPVC is marked used but stays free, so the next check clears its
            // owner name.
            if (ipvcParentMap.values.any { it.port?.contains(switch.port) == true }) {
                switch.isUsed = true
                switch.isFree = true
            }

            if (switch.isFree) {
                switch.usedByInterface = ""
            }
        }

        switchPortList = switches

        editableOneInterface = dslIface

        // Only connection types whose component is installed are offered, in the order PPPoE,
        // L2TP, PPTP.
        availableAuthCreateConnectionTypeList = ArrayList<InternetManagerProfile.InterfaceType>().apply {
            if (deviceModel.isComponentInstalled("pppoe")) add(
                InternetManagerProfile.InterfaceType.PPPOE)
            if (deviceModel.isComponentInstalled("l2tp")) add(
                InternetManagerProfile.InterfaceType.L2TP)
            if (deviceModel.isComponentInstalled("pptp")) add(
                InternetManagerProfile.InterfaceType.PPTP)
        }.toList()

        // The first internet IPVC is used, and its bridge name is preferred unless it is null or
        // empty. With no such entry, or no interface by that name, the label, schedule, order,
        // state and tabs are not set here.
        val inetIpvcEntry = ipvcParentMap.entries.firstOrNull { it.value.isInet }
        inetIpvcEntry?.let { ipvcEntry ->
            val (keyInet, inetIpvc) = ipvcEntry
            val keyName = if (inetIpvc.bridge.isNullOrEmpty()) keyInet else inetIpvc.bridge
            keyName?.let { bridge ->
                interfacesList.getOrNull(bridge)?.let {
                    inetIface = it
                    authIface = interfacesList.getDslAuthPppIFace(ipvcParentMap)
                    authIfaceOnLoad = authIface
                    authPppoeProfile = null

                    viewState.setLabel(
                        authIface?.description ?: authIface?.rename ?: authIface?.interfaceNameVal ?:
                        inetIface?.description ?: inetIface?.rename ?: inetIface?.interfaceNameVal ?: authIface?.interfaceName ?:
                        dslIface.description ?: dslIface.rename ?: dslIface.interfaceNameVal ?: dslIface.interfaceName
                    )

                    // The auth interface's schedule wins unless it is null or empty. An id with no
                    // matching schedule shows "any time" and leaves selectedScheduleId as it was.
                    val scheduleId = if (authIface?.schedule.isNullOrEmpty()) dslIface.schedule else authIface?.schedule
                    viewState.setSchedule(availableSchedules
                        .find { scheduleId == it.id }
                        ?.also { selectedScheduleId = it.id }
                        ?.description ?: stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))

                    // The order is taken from auth, then internet, then DSL, and is -1 when none
                    // of them has one.
                    currentConnectionOrder = authIface?.ip?.global?.order ?:
                            inetIface?.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1

                    listOfOrders.clear()
                    listOfOrders.addAll(interfacesList.getOrderListNames(
                        currentConnectionOrder,
                        stringManager) { currentConnectionOrder = it.toInt() }
                    )
                    // getOrderListNames must return an entry for currentConnectionOrder, including
                    // -1, or first throws NoSuchElementException.
                    viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)

                    // Shown as active only when the DSL interface is up and the auth or internet
                    // interface is up.
                    viewState.setActiveState(if (dslIface.up == true) (authIface?.up ?: inetIface?.up ?: false) else false)
                    // G.INP is shown as on when the interface does not report it.
                    viewState.setGinp(dslIface.dsl?.ginp ?: true)

                    viewState.setFragments(listOf(DslBaseFragment.Companion.DslFragment.INTERNET, DslBaseFragment.Companion.DslFragment.TV, DslBaseFragment.Companion.DslFragment.TELEPHONY), {setInetData()}, {setIptvData()}, {setVoipData()})
                }
            }
        }


        // The DSL interface must have an operating mode.
        currentDslModeProp = dslIface.operatingMode!!
        currentDslMode = dslIface.operatingMode!!.getMode_2()
        viewState.setDslMode(androidStringManager.getString(currentDslMode.nameStringRes))

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false

        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false

        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // snrMarginAdsl and snrMarginVdsl must contain the interface's margins, or first throws.
        viewState.setSnrMarginAdsl(snrMarginAdsl.first { it.first == selectedSnrMarginAdsl }.second)

        viewState.setSnrMarginVdsl(snrMarginVdsl.first { it.first == selectedSnrMarginVdsl }.second)


        // AUTO mode always maps to "adsl-auto", so the caption and annex come from the auto
        // capabilities.
        adslMode = if (currentDslMode == OperatingMode.DslMode.AUTO) "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"
        val adslModeCaption = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second?.caption ?: ""
        viewState.setAdslMode(adslModeCaption)

        annex = dslIface.operatingMode?.annex ?: ""
        // The annex caption is looked up only under the chosen ADSL mode; it is empty when the
        // mode or annex is not found.
        val currentAnnexCaption = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second?.annex?.entries?.firstOrNull { it.key == annex }?.value?.caption ?: ""
        viewState.setAnnex(proceedAnexName(currentAnnexCaption))

        selectedVdslProfiles.clear()
        selectedVdslProfiles.addAll(dslIface.vdsl?.profile ?: emptyList())

        // Falls back to the first VDSL mode when the current one has no capabilities. Captions are
        // added to the maps without clearing them, so keys from earlier calls remain.
        val caps = (vdslModeList.firstOrNull { it.second.opmode == this.currentDslModeProp.mode } ?: vdslModeList.firstOrNull())
        caps?.second?.profile?.forEach {
            vdslProfiles[it.key] = it.value.caption!!
        }
        caps?.second?.carrier?.forEach {
            vdslCarrier[it.key] = it.value.caption!!
        }

        // Selected profiles with no known caption are left out; with none left, "not selected" is
        // shown.
        viewState.setVdslProfiles(
                selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ")
                .ifEmpty { stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected) }
        )
        // The carrier must be non-null and present in vdslCarrier.
        selectedVdslCarrier = dslIface.vdsl?.carrier!!
        viewState.setVdslCarrier(
                proceedCarrierName(
                        vdslCarrier.entries
                            .firstOrNull { it.key == selectedVdslCarrier }?.value!!
                )
        )

        // The plain gvector flag takes precedence over gvectorModel.enabled.
        isGVectorChecked = dslIface.vdsl?.gvector ?: dslIface.vdsl?.gvectorModel?.enabled ?: false
        viewState.setGVector(isGVectorChecked ?: false)
        viewState.setGVectorNonStd(dslIface.vdsl?.gvectorModel?.nonStd ?: false)
        viewState.setUpbo(dslIface.vdsl?.upbo ?: false)
        viewState.setInternetFragmentData()

        // Offers interfaces of an allowed type that are not connected via another interface, and
        // always includes the current auth interface.
        authList = interfacesList.interfacesList
            .filter { (availableAuthCreateConnectionTypeList?.contains(it.interfaceType) ?: false
                    && it.connect?.via.isNullOrEmpty()) ||
                    it.interfaceName == authIface?.interfaceName }

        setFieldsVisibilityOnDslModeChange()

        viewState.setDhcpReloadBtnVisibility(interfacesList.canRenewAddress("Dsl0"))

        initInfoPart()

        startStatLoad()
    }

    private var listOfOrders: MutableList<Pair<Int, String>> = mutableListOf()

    private lateinit var snrMarginAdsl: List<Pair<Int, String>>
    private lateinit var snrMarginVdsl: List<Pair<Int, String>>

    companion object
}
