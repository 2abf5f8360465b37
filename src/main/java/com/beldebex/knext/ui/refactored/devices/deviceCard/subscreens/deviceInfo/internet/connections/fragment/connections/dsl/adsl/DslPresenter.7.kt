package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import moxy.InjectViewState

@InjectViewState
class DslPresenter(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val dslManager: DslManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IDslScreen>() {

    private var currentConnectionOrder: Int = 0
    private val dslModes = mutableListOf<OperatingMode.DslMode>()
    private val availableSchedules = ArrayList<Schedule>()
    private var selectedScheduleId: String? = null
    private var listOfOrders: List<Pair<Int, String>> = emptyList()
    private var needUpdateScheduleList: Boolean = false
    private var currentDslMode: OperatingMode.DslMode? = null

    private var isIpv6SetupSupport = false

    private var adslMode: String? = null
    private var annex: String? = null
    private val vdslProfiles = mutableMapOf<String, String>()
    private val selectedVdslProfiles = mutableListOf<String>()
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>

    private var selectedVdslCarrier: String? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var selectedSnrMarginAdsl: Int? = null

    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var inetIpv4Mode: Ip.IpConfigMode? = null
    private var inetIpv4Mask: String? = null
    private var inetPingCheck: RcPingcheckModel.PingCheck? = null

    private var iptvIpv4Mode: Ip.IpConfigMode? = null
    private var iptvIpv4Mask: String? = null
    private val iptvIpvcList = mutableListOf<IDslIpTVFragment.ConnectionParams>()

    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var voipIpv4Mode: Ip.IpConfigMode? = null
    private var voipIpv4Mask: String? = null
    private var voipConnectionIsRemoved = false
    private var clearAuthIface = false

    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private lateinit var interfacesList: InterfacesList
    private var switchPortList: List<Switch> = emptyList()

    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>

    private var inetIpv6Mode: Ipv6.MODE? = null
    private var iptvIpv6Mode: Ipv6.MODE? = null
    private var voipIpv6Mode: Ipv6.MODE? = null

    /**
     * indexOf gives -1 when no mode is set or it is not in the list.
     */
    fun onDslModeClick() = viewState.showDslModeDialog(
        dslModes.map { androidStringManager.getString(it.nameStringRes) },
        dslModes.indexOf(currentDslMode)
    )

    /**
     * The visibility setters below run after currentDslMode is updated, so they see the new mode.
     */
    fun onDslModeChange(position: Int) {
        val mode = dslModes[position]
        currentDslMode = mode
        viewState.setDslMode(androidStringManager.getString(mode.nameStringRes))

        when (currentDslMode) {
            // Switching to ADSL selects the first ADSL mode.
            OperatingMode.DslMode.ADSL -> onAdslModeChange(0)
            else -> {}
        }

        setFieldsVisibilityOnDslModeChange()
        setInetFieldsVisibilityByDslModeChange()
        setIptvFieldsVisibilityByDslModeChange()
        setVoipFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }

    fun onOrderClick() = viewState.showOrderDialog(
        listOfOrders.map { it.second }, currentConnectionOrder
    )

    /**
     * The stored order is the pair's number, while the dialog shows its label.
     */
    fun onOrderChange(position: Int) {
        val order = listOfOrders[position]

        currentConnectionOrder = order.first

        viewState.setOrder(order.second)
        viewState.onDataChanged()
    }

    /**
     * Statistics are polled again after a delay of 5 and stop when the presenter is destroyed.
     */
    private fun loadStat() {
        val idName = "Dsl0"

        if (idName.isNotEmpty()) {
            viewState.setStatVisibility(true)

            addOnDestroyDisposable(dslManager.getStat(idName)
                .doOnSuccess {
                    // Missing byte counters are shown as zero.
                    viewState.setStat(
                        TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                        TrafficFormatter.formatAmount(it.txbytes ?: 0)
                    )
                }
                .repeatDelayed(5)
                .subscribe())
        }
    }

    fun onScheduleClick() {
        val schedules = arrayListOf<String>()
        schedules.add(stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))
        availableSchedules.forEach { schedules.add(it.description) }

        // The first entry is "any time", so schedule indices are shifted by one
        viewState.showScheduleDialog(
            schedules, availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1
        )
    }

    fun onScheduleEditSelected() {
        // The flag is set before the editor opens, so the schedule list is marked for an update
        // when the screen returns.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Position 0 is the "any time" entry and stores an empty schedule id; other positions map to
     * availableSchedules[pos - 1].
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()

        selectedScheduleId = if (pos > 0) {
            availableSchedules[pos - 1].id
        } else {
            ""
        }

        viewState.setSchedule(
            if (pos > 0) {
                availableSchedules[pos - 1].description
            } else {
                stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
            }
        )
    }

    fun save(
        swActive: Boolean,
        etConnectionName: String,
        swOlrBitswap: Boolean,
        swOlrSra: Boolean,
        swGinp: Boolean,
        swGVector: Boolean,
        swGVectorNonStd: Boolean,
        swUpbo: Boolean,
        getDslInetFragment: InetData?,
        getDslIptvFragment: IptvData?,
        getDslVoipFragment: VoipData?
    ) {
        // With IPv4 disabled the Internet connection needs authentication, either a PPPoE profile
        // or an existing interface of PPPoE type; otherwise save stops and marks the Internet tab
        // invalid.
        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED) {
            if (authIface == null && authPppoeProfile == null) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            }

            // The check above has already returned when both are null, so authIface is non-null
            // here whenever authPppoeProfile is null.
            if (authPppoeProfile == null && authIface!!.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            }
        }

        // vdslModeList is lateinit and first() throws on an empty list, so save must only run
        // after the loaded data has filled it.
        val single = dslManager.save(
            swActive,
            currentDslMode,
            etConnectionName,
            annex,
            adslMode,
            selectedVdslCarrier,
            selectedVdslProfiles.toList(),
            vdslProfiles.keys.toList(),
            vdslModeList.first().second.opmode!!,
            swGVector,
            swGVectorNonStd,
            swOlrBitswap,
            swOlrSra,
            selectedSnrMarginAdsl,
            selectedSnrMarginVdsl,
            swGinp,
            swUpbo,
            ipvcParentMap,
            inetIpv4Mode,
            iptvIpv4Mode,
            voipIpv4Mode,
            isIpv6SetupSupport,
            inetIpv6Mode,
            iptvIpv6Mode,
            voipIpv6Mode,
            getDslInetFragment!!,
            iptvIpvcList.takeIf { list -> list.any { param -> !param.isRemoved() } && getDslIptvFragment != null }?.apply {
                // Encapsulation is copied by index before the removed entries are filtered out,
                // because filtering shifts the indices. Both steps read iptvIpvcList by the index
                // in params, so the two lists must stay aligned.
                getDslIptvFragment!!.params.forEachIndexed { index, pvcParam ->
                    pvcParam.encapsulation = iptvIpvcList[index].encapsulation
                }

                getDslIptvFragment.params =
                    getDslIptvFragment.params.filterIndexed { index, _ -> !iptvIpvcList[index].isRemoved() }
            }?.let {
                // IPTV data is passed only when the fragment exists and at least one IPTV
                // connection is not removed; otherwise null is sent.
                getDslIptvFragment
            },
            voipConnectionIsRemoved.let {
                // A removed VoIP connection is sent as null, whatever the VoIP fragment holds.
                if (it) {
                    null
                } else {
                    getDslVoipFragment
                }
            },
            voipAdslEncapsulation,
            inetIpv4Mask,
            iptvIpv4Mask,
            voipIpv4Mask,
            inetAdslEncapsulation,
            interfacesList,
            inetPingCheck,

            authIfaceOnLoad,
            authIface,
            authPppoeProfile,
            clearAuthIface || (authIfaceOnLoad != null && authIface?.interfaceName.orEmpty() != authIfaceOnLoad!!.interfaceName),
            currentConnectionOrder,
            selectedScheduleId,
            switchPortList.filter { it.usedByInterface.isEmpty() }
        )

        // The save result alone does not finish the flow: the interface list is fetched again
        // first, and only when that completes is the changed state reset, the toast shown and the
        // data reloaded.
        addOnDestroyDisposable(
            single
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess {
                    addOnDestroyDisposable(
                        deviceInterfacesControlManager
                            .getInterfaces(deviceModel)
                            .ignoreElements()
                            .doOnComplete {
                                viewState.resetDataChangeState()
                                viewState.showToast(R.string.global_msg_savedSuccessfully)
                                loadData()
                            }
                            .retryOnError(1000, 10)
                            .subscribe()
                    )
                }
                .doOnError {
                    // Only a failed save hides loading here; a failed interface refresh is retried
                    // instead.
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .subscribe()
        )
    }

    fun onGVectorDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_gVector_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_gVector_desc)
        )

    fun onGVectorNonStdDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_desc)
        )

    fun onUpboDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_upbo_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_upbo_desc)
        )
    }

    fun onGinpDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_ginp),
            androidStringManager.getString(R.string.fragment_connection_dsl_ginp_desc)
        )

    fun onSnrMarginAdslDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_adsl)
        )
}
