package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

@InjectViewState
class DslPresenter @Inject constructor(private val deviceModel: DeviceModel,
                                       private val stringManager: AndroidStringManager,
                                       private val scheduleManager: ScheduleManager,
                                       private val dslManager: DslManager,
                                       private val deviceControlManager: DeviceControlManager,
                                       private val androidStringManager: AndroidStringManager,
                                       private val displayStringHelper: DisplayStringHelper,
                                       private val deviceControlManagerParser: DeviceControlManagerParser) : BasePresenter<IDslScreen>() {
    
    /**
     * These lateinit fields are filled only by the success handlers of the load tasks. Any read
     * before that throws.
     */
    private lateinit var interfacesList: InterfacesList
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var editableOneInterface: OneInterface? = null
    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null
    private var currentDslModeProp: OperatingMode? = null
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var bitswapAdsl = false
    private var bitswapVdsl = false
    private var sraAdsl = false
    private var sraVdsl = false
    private var inetVlanOverPvc = false
    private var isGVectorChecked = false
    private var rcPingcheckModel: RcPingcheckModel? = null
    private var currentConnectionOrder = -1
    private val dslModes = listOf(OperatingMode.DslMode.AUTO, OperatingMode.DslMode.ADSL, OperatingMode.DslMode.VDSL)
    private val availableSchedules = arrayListOf<Schedule>()
    private var selectedScheduleId = ""
    private var listOfOrders: List<Pair<Int, String>> = mutableListOf()
    private var currentDslMode = OperatingMode.DslMode.ADSL
    private var adslMode = "adsl-auto"
    private var annex = "auto"
    private val vdslProfiles: Map<String, String> = mutableMapOf()
    private val selectedVdslProfiles: List<String> = mutableListOf()
    private val vdslCarrier: Map<String, String> = mutableMapOf()
    private var selectedVdslCarrier = ""
    private var inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    private var inetIpv4Mask = "255.255.255.0"
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    private var iptvIpv4Mode = Ip.IpConfigMode.AUTO
    private var iptvIpv4Mask = "255.255.255.0"
    private val iptvIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private val iptvIpvcList = listOf(IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams())
    private var voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var voipIpv4Mode = Ip.IpConfigMode.AUTO
    private var voipIpv4Mask = "255.255.255.0"
    private val voipIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var voipConnectionIsRemoved = true
    private var clearAuthIface = true
    private var authList: List<OneInterface> = emptyList()
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()
    private var switchPortList: List<Switch> = emptyList()
    private var needUpdateScheduleList = false
    private var needUpdateIList = false
    private var closeAfterSave = false

    // SNR margin choices: a "default" entry (null value) followed by every value of the range,
    // with the baseline value marked
    private val snrMarginAdsl: List<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().apply {
        // Index 0 is always the "default" entry with a null value, so explicit margins start at
        // index 1. For a range 2..4 with baseline 3, the list has four entries: default, 2, 3 with
        // the baseline suffix, and 4.
        add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (value in DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max) {
            add(Pair(value, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, value) +
                    if (value == DslManager.Companion.SnrMarginOptions.ADSL.baseline)
                        ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else ""))
        }
    }
    private val snrMarginVdsl: List<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().apply {
        // Same layout as the ADSL list, using the VDSL min, max and baseline.
        add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (value in DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max) {
            add(Pair(value, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, value) +
                    if (value == DslManager.Companion.SnrMarginOptions.VDSL.baseline)
                        ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else ""))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Data and statistics loads start only once, on the first attach. Later attaches rely on
        // the update flags in attachView.
        loadData()
        loadStat()
    }

    /**
     * Flags raised while the view was detached trigger a reload here.
     */
    override fun attachView(view: IDslScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            // Each flag is cleared before subscribing, so a second attach does not start a
            // duplicate load.
            needUpdateScheduleList = false
            addOnDestroyDisposable(
                    getLoadScheduleTask()
                            .doOnSubscribe { viewState.showLoadingAnyway() }
                            .doOnError {
                                // Loading is hidden on both error and completion, so the spinner
                                // never stays up after either outcome.
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                            .doOnComplete {
                                viewState.hideLoading()
                            }
                            .subscribe()
            )
        }
        if (needUpdateIList) {
            needUpdateIList = false
            addOnDestroyDisposable(
                    loadIList()
                            .doOnSubscribe { viewState.showLoadingAnyway() }
                            .doOnError {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                            .doOnComplete {
                                viewState.hideLoading()
                            }
                            .subscribe()
            )
        }
    }


    /**
     * Closing with unsaved changes shows an alert instead. closeAfterSave records that a close is
     * still pending.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    /**
     * All three overloads send errors to the presenter's private doOnError below. They only add a
     * side effect, so the error still reaches the subscriber afterwards.
     */
    private fun <T> Single<T>.defaultErrorListener(): Single<T> = doOnError { doOnError(it) }
    private fun <T> Observable<T>.defaultErrorListener(): Observable<T> = doOnError { doOnError(it) }
    private fun Completable.defaultErrorListener(): Completable = doOnError { doOnError(it) }

    /**
     * Records the error first, then shows it on the view.
     */
    private fun doOnError(err: Throwable) {
        handleThrowable(err)
        viewState.showError(err)
    }


    private fun getLoadScheduleTask(): Completable = scheduleManager.getSchedulesList(deviceModel)
            .doOnSuccess {
                // Clearing first makes a reload replace the list rather than append to it.
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }.defaultErrorListener().ignoreElement()

    /**
     * authList keeps interfaces of a type listed in availableAuthCreateConnectionTypeList that
     * have no connect.via. It also keeps the current authIface by name even when it fails that
     * test, so the selected entry stays in the list. If the type list is still empty, only the
     * current authIface can match.
     */
    private fun loadIList(): Completable = deviceControlManager.getInterfaces(deviceModel)
            .doOnNext {
                // Sets the lateinit interfacesList. Reading it before the first emission throws
                // UninitializedPropertyAccessException.
                interfacesList = it
                authList = it.interfacesList.filter { oi ->
                    (availableAuthCreateConnectionTypeList.contains(oi.interfaceType) && oi.connect?.via.isNullOrEmpty())
                            || oi.interfaceName == authIface?.interfaceName
                }
            }
            .defaultErrorListener()
            .ignoreElements()

    private fun loadCapabilities(): Completable = dslManager.getCapabilities()
            .doOnSuccess { res ->
                capabilityMap = res
                // Entries with a null or empty caption are dropped, so they never appear as mode
                // choices. List order follows capabilityMap's iteration order.
                adslModeList = capabilityMap.entries.filter { it.value.category == "adsl" && !it.value.caption.isNullOrEmpty() }
                        .map { Pair(it.key, it.value) }
                vdslModeList = capabilityMap.entries.filter { it.value.category == "vdsl" && !it.value.caption.isNullOrEmpty() }
                        .map { Pair(it.key, it.value) }
            }
            .defaultErrorListener().ignoreElement()

}
