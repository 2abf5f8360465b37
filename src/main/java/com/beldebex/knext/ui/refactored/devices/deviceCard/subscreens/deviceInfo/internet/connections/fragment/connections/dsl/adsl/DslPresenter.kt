package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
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
import io.reactivex.Completable
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class DslPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val dslManager: DslManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val androidStringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IDslScreen>() {


    companion object {
        private const val UPDATE_INTERVAL = 5000
    }

    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null

    private var rcPingcheckModel: RcPingcheckModel? = null
    private lateinit var interfacesList: InterfacesList
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var inetVlanOverPvc = false
    private var bitswapAdsl = false
    private var sraAdsl = false
    private var bitswapVdsl = false
    private var sraVdsl = false
    private var isGVectorChecked: Boolean? = null
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var editableOneInterface: OneInterface? = null
    private var needUpdateScheduleList = false
    private var needUpdateIList = false
    private var currentDslModeProp: OperatingMode? = null
    private var currentConnectionOrder = -1

    private var previousTimestamp = 0
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null


    private val dslModes = listOf(
        OperatingMode.DslMode.AUTO,
        OperatingMode.DslMode.ADSL,
        OperatingMode.DslMode.VDSL
    )

    private val availableSchedules = arrayListOf<Schedule>()
    private var selectedScheduleId = ""
    private var listOfOrders: List<Pair<Int, String>> = arrayListOf()
    private var currentDslMode = OperatingMode.DslMode.ADSL
    private var adslMode = "adsl-auto"
    private var annex = "auto"
    private val vdslProfiles = mutableMapOf<String, String>()
    private val selectedVdslProfiles = arrayListOf<String>()
    private val vdslCarrier = mutableMapOf<String, String>()
    private var selectedVdslCarrier = ""

    private var inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    private var inetIpv4Mask: String? = "255.255.255.0"
    /**
     * asReversed gives a reversed view, so masks appear in the opposite order to
     * provideSubnetMasks.
     */
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    private var iptvIpv4Mode = Ip.IpConfigMode.AUTO
    private var iptvIpv4Mask: String? = "255.255.255.0"
    private val iptvIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Fixed at three IPTV connection slots. listOf cannot grow, so more slots need a change here.
     */
    private val iptvIpvcList = listOf(
        IDslIpTVFragment.ConnectionParams(),
        IDslIpTVFragment.ConnectionParams(),
        IDslIpTVFragment.ConnectionParams(),
    )
    private var voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var voipIpv4Mode = Ip.IpConfigMode.AUTO
    private var voipIpv4Mask: String? = "255.255.255.0"
    private val voipIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var voipConnectionIsRemoved: Boolean = true

    private var adslModeList: List<Pair<String, CapabilitiesModel>>? = null
    private var vdslModeList: List<Pair<String, CapabilitiesModel>>? = null
    private var ipvcParentMap: Map<String, InterfaceIpvcModel>? = null
    private var capabilityMap: Map<String, CapabilitiesModel>? = null

    private var clearAuthIface = true
    private var authList = emptyList<OneInterface>()
    private var availableAuthCreateConnectionTypeList = emptyList<InternetManagerProfile.InterfaceType>()
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var switchPortList = emptyList<Switch>()

    private var isIpv6SetupSupport = false
    private val inetIpv6ModeList = Ipv6.MODE.values().toList()
    private var inetIpv6Mode = Ipv6.MODE.AUTOMATIC
    private val iptvIpv6ModeList = Ipv6.MODE.values().toList()
    private var iptvIpv6Mode = Ipv6.MODE.AUTOMATIC
    private val voipIpv6ModeList = Ipv6.MODE.values().toList()
    private var voipIpv6Mode = Ipv6.MODE.AUTOMATIC

    /**
     * Index 0 is the null "default" entry, followed by one entry per value from min to max
     * inclusive. For a 0..3 range that gives 5 entries, and value v sits at index v - min + 1.
     * Only the baseline value gets the extra suffix.
     */
    private val snrMarginAdsl = arrayListOf<Pair<Int?, String>>().apply {
        add(null to stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default))
        for(it in DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max) {
            val title = stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, it) +
                    (if (it == DslManager.Companion.SnrMarginOptions.ADSL.baseline) ", ${stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)}" else "")
            add(it to title)
        }
    }

    /**
     * Same layout as the ADSL list, built from the VDSL bounds and baseline.
     */
    private val snrMarginVdsl = arrayListOf<Pair<Int?, String>>().apply {
        add(null to stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default))
        for(it in DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max) {
            val title = stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, it) +
                    (if (it == DslManager.Companion.SnrMarginOptions.VDSL.baseline) ", ${stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)}" else "")
            add(it to title)
        }
    }


    /**
     * Runs once per presenter. Later attaches only reload the lists flagged in attachView.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
    }

    override fun attachView(view: IDslScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            // The flag is cleared before the reload starts, so one request gives exactly one
            // reload on the next attach. A failed load is not retried on later attaches.
            needUpdateScheduleList = false
            // Tied to destroy rather than detach, so the reload keeps running if the view detaches
            // before it finishes.
            addOnDestroyDisposable(
                getLoadScheduleTask()
                    .doOnSubscribe    { viewState.showLoadingAnyway() }
                    .doOnError        { viewState.hideLoading();handleThrowable(it) }
                    .doOnComplete     { viewState.hideLoading() }
                    .subscribe()
            )
        }

        if (needUpdateIList) {
            // Cleared before loading for the same reason as the schedule flag: a failure does not
            // leave the reload pending.
            needUpdateIList = false
            addOnDestroyDisposable(
                loadIList()
                    .doOnSubscribe    { viewState.showLoadingAnyway() }
                    .doOnError        { viewState.hideLoading();handleThrowable(it) }
                    .doOnComplete     { viewState.hideLoading() }
                    .subscribe()
            )
        }
    }

    fun close(isDataChanged: Boolean = false) {
        // With unsaved changes the screen stays open and the alert is shown instead of closing.
        if (isDataChanged)
            viewState.showDataNotSavedAlert()
        else
            viewState.close()
    }

    private fun getLoadScheduleTask(): Completable = scheduleManager.getSchedulesList(deviceModel)
        .doOnSuccess {
            // The list is replaced in place on success, so holders of this reference see the new
            // content. On error the previous schedules stay.
            availableSchedules.apply {
                clear()
                addAll(it)
            }
        }.defaultErrorListener().ignoreElement()

    private fun loadIList(): Completable =
        deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnNext {
                // interfacesList is lateinit: reading it before the first emission here throws
                // UninitializedPropertyAccessException.
                interfacesList = it
                // Unbound interfaces of an allowed type, plus the current auth interface
                authList = interfacesList.interfacesList.filter {
                    val value = it.connect?.via
                    (
                        (availableAuthCreateConnectionTypeList.contains(it.interfaceType) && (
                          value == null || value.isEmpty()
                        )) || it.interfaceName == authIface?.interfaceName
                    )
                }
            }.defaultErrorListener().ignoreElements()

}
