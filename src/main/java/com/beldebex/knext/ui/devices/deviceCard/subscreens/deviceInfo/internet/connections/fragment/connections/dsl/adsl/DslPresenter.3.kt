package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getMinMaxOrder
import com.beldebex.knext.helpers.ktExtensions.getOrNull
import com.beldebex.knext.helpers.ktExtensions.getOrderList
import com.beldebex.knext.helpers.ktExtensions.getDslAuthPppIFace
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment

@InjectViewState
class DslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val androidStringManager: AndroidStringManager,
    private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IDslScreen>() {

    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var inetIface: OneInterface? = null
    private var editableOneInterface: OneInterface? = null

    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var currentConnectionOrder = 0

    private val availableSchedules: ArrayList<Schedule> = ArrayList()
    private var selectedScheduleId: String? = null

    private var listOfOrders: MutableList<Pair<Int, String>> = ArrayList()
    private lateinit var currentDslModeProp: OperatingMode
    private var currentDslMode: OperatingMode.DslMode = OperatingMode.DslMode.AUTO

    private var adslMode: String? = null
    private var annex: String? = null
    private var bitswapAdsl: Boolean = false
    private var sraAdsl: Boolean = false
    private var bitswapVdsl: Boolean = false
    private var sraVdsl: Boolean = false

    private var selectedSnrMarginVdsl: Int? = null
    private var selectedSnrMarginAdsl: Int? = null

    private val snrMarginAdsl: List<Pair<Int, String>>
    private val snrMarginVdsl: List<Pair<Int, String>>

    private lateinit var switchPortList: List<Switch>

    private val vdslProfiles: MutableMap<String, String> = HashMap()

    private val selectedVdslProfiles: MutableList<String> = ArrayList()

    private val vdslCarrier: MutableMap<String, String> = HashMap()

    private var selectedVdslCarrier: String = ""

    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>

    private var authList: List<OneInterface>? = null

    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()

    private fun showInterface(dslIface: OneInterface) {
        // IPTV and VoIP ports are marked used so they are not offered as free.
        switchPortList = deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel).map { switch ->
            switch.used = switch.type == Switch.TYPE.IPTV || switch.type == Switch.TYPE.VOIP
            switch
        }

        editableOneInterface = dslIface

        val availableCreateConnectionTypesArray = ArrayList<InternetManagerProfile.InterfaceType>()
        // Auth connection types offered depend on which components are installed on the device.
        if (deviceModel.isComponentInstalled("pppoe"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.PPPOE)
        if (deviceModel.isComponentInstalled("l2tp"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.L2TP)
        if (deviceModel.isComponentInstalled("pptp"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.PPTP)
        availableAuthCreateConnectionTypeList = availableCreateConnectionTypesArray.toList()

        // Only the first inet entry is used, and its bridge wins over its own name. If none
        // resolves, label, order, schedule and tabs are left unset, but the DSL settings below are
        // still shown.
        ipvcParentMap.entries.firstOrNull { it.value.isInet }?.let { (ifaceName, inetIpvcModel) ->

            val bridgeName = if (!inetIpvcModel.bridge.isNullOrEmpty()) inetIpvcModel.bridge else ifaceName

            bridgeName?.let { iface ->
                interfacesList.getOrNull(iface)?.let { oneInterface ->
                    inetIface = oneInterface

                    authIface = interfacesList.getDslAuthPppIFace(ipvcParentMap)
                    authIfaceOnLoad = authIface

                    viewState.setLabel(authIface?.let { it.description ?: it.rename ?: it.interfaceNameVal ?: it.interfaceName} ?: dslIface.let { it.description ?: it.rename ?: it.interfaceNameVal ?: it.interfaceName})
                    // Order is taken from the auth interface, then the inet interface, then the
                    // DSL interface; -1 means none of them has one.
                    currentConnectionOrder = authIface?.let { it.ip?.global?.order } ?: oneInterface.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1
                    // An empty schedule on the auth interface counts as unset and falls back to
                    // the DSL interface's.
                    val scheduleId = if (!authIface?.schedule.isNullOrEmpty()) authIface?.schedule else dslIface.schedule
                    viewState.setSchedule(
                            availableSchedules.firstOrNull { it.id == scheduleId }?.let {
                                // selectedScheduleId changes only on a match; with no match the
                                // any-time text is shown and the previous id stays.
                                selectedScheduleId = it.id
                                it.description
                            } ?: stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))

                    listOfOrders.clear()
                    // Seeding with 0 and the current order keeps the main entry and the current
                    // value in the list even when no interface uses them; distinct() drops
                    // repeats, so each order appears once.
                    listOfOrders.addAll((listOf(0, currentConnectionOrder) + interfacesList.getOrderList()).distinct().map {
                        when (it) {
                            0 -> {
                                Pair(it, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_main))
                            }
                            -1 -> {
                                // No order set yet: place the connection after the last existing one
                                val newOrder = interfacesList.getMinMaxOrder().second + 1
                                // currentConnectionOrder must be rewritten here, or the lookup on
                                // the selected order below finds no entry and throws. With 3 as
                                // the second value of getMinMaxOrder(), -1 becomes 4, shown as the
                                // reserve label plus " 4".
                                currentConnectionOrder = newOrder
                                Pair(newOrder, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " " + newOrder)
                            }
                            else -> {
                                Pair(it, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " " + it)
                            }
                        }
                    })

                    if (listOfOrders.size > 1) listOfOrders.sortWith(compareBy { it.first })

                    // first() throws if no entry matches, so currentConnectionOrder must always be
                    // one of the seeded values.
                    viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)

                    // Active needs the DSL interface up and the auth interface up, or the inet
                    // interface when there is no auth interface or its state is unknown. A null
                    // state counts as down.
                    viewState.setActiveState(
                            dslIface.up == true && (authIface?.let { it.up } ?: oneInterface.up) ?: false)
                    // G.INP reads as on when the interface does not report it.
                    viewState.setGinp(dslIface.dsl?.ginp ?: true)

                    viewState.setFragments(
                            listOf(
                                    DslBaseFragment.Companion.DslFragment.INTERNET,
                                    DslBaseFragment.Companion.DslFragment.TV,
                                    DslBaseFragment.Companion.DslFragment.TELEPHONY),
                            { setInetData() },
                            { setIptvData() },
                            { setVoipData() }
                    )
                }
            }
        }

        // The DSL interface must report an operating mode; a missing one throws.
        currentDslModeProp = dslIface.operatingMode!!
        currentDslMode = dslIface.operatingMode!!.mode_2
        viewState.setDslMode(androidStringManager.getString(currentDslMode.nameStringRes))

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false
        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false

        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // first() throws unless the list holds an entry for the current margin, including a null
        // entry when the interface reports none.
        snrMarginAdsl.let { marginValueList ->
            marginValueList.first { it.first == selectedSnrMarginAdsl }.let {
                viewState.setSnrMarginAdsl(it.second)
            }
        }

        snrMarginVdsl.let { marginValueList ->
            marginValueList.first { it.first == selectedSnrMarginVdsl }.let {
                viewState.setSnrMarginVdsl(it.second)
            }
        }

        // In AUTO mode the reported mode is ignored and "adsl-auto" is used.
        adslMode = if (currentDslMode == OperatingMode.DslMode.AUTO)
            "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"

        val adsl = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second
        viewState.setAdslMode(adsl?.caption ?: "")
        annex = dslIface.operatingMode?.annex ?: ""
        viewState.setAnnex(
                proceedAnexName(
                        adsl?.annex?.entries?.firstOrNull { it.key == annex }?.value?.caption ?: ""))

        // Cleared first so calling this again does not add profiles twice.
        selectedVdslProfiles.clear()
        selectedVdslProfiles.addAll(dslIface.vdsl?.profile ?: arrayListOf())
        (vdslModeList.firstOrNull { mode ->
            mode.second.opmode == currentDslModeProp.mode
        } ?: vdslModeList.firstOrNull())?.let { vdslModeCapabilitiesModelPair ->
            val vdsl  = vdslModeCapabilitiesModelPair.second
            // Captions come from the VDSL mode matching the current mode, else the first one. A
            // null caption throws.
            vdsl.profile?.let { profileList ->
                profileList.forEach {
                    vdslProfiles[it.key] = it.value.caption!!
                }
            }
            vdsl.carrier?.let { carrierMap ->
                carrierMap.forEach {
                    vdslCarrier[it.key] = it.value.caption!!
                }
            }
        }

        // Selected profiles with no known caption are left out.
        viewState.setVdslProfiles(selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ").let {
                    if (it.isEmpty()) stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected)
                    else it
                })

        // A missing VDSL carrier throws, as does a carrier with no caption entry below.
        selectedVdslCarrier = dslIface.vdsl?.carrier!!

        viewState.setVdslCarrier(
                proceedCarrierName(
                        vdslCarrier.entries.firstOrNull { it.key == selectedVdslCarrier }?.value!!))

        // The plain gvector flag takes priority over gvectorModel.enabled.
        viewState.setGVector(
                dslIface.vdsl?.gvector ?: dslIface.vdsl?.gvectorModel?.enabled ?: false)
        viewState.setGVectorNonStd(
                dslIface.vdsl?.gvectorModel?.nonStd ?: false)
        viewState.setUpbo(dslIface.vdsl?.upbo ?: false)
        viewState.setInternetFragmentData()

        // Offers PPPoE, L2TP or PPTP interfaces not already linked via another interface, plus the
        // current auth interface in every case.
        authList = interfacesList.interfacesList.filter {
            if (availableAuthCreateConnectionTypeList.contains(it.interfaceType)
                    && (it.connect?.via.isNullOrEmpty())
            ) true
            else {
                it.interfaceName == authIface?.interfaceName
            }
        }

        // Runs last so visibility reflects the mode and values set above.
        setFieldsVisibilityOnDslModeChange()
    }

}
