package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class UsbDslPresenter @Inject constructor(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val usbDslManager: UsbDslManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val displayStringHelper: DisplayStringHelper,
        private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IUsbDslScreen>() {

    companion object {
        private const val UPDATE_INTERVAL = 5000
    }

    private var currentConnectionOrder: Int = -1
    private val dslModes = listOf(OperatingMode.DslMode.AUTO, OperatingMode.DslMode.ADSL, OperatingMode.DslMode.VDSL)
    private var listOfOrders: List<Pair<Int, String>> = mutableListOf()

    private var needUpdateIList: Boolean = false
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var pingcheckStateLoadDisposable: Disposable? = null

    private var currentDslMode: OperatingMode.DslMode = OperatingMode.DslMode.ADSL
    private var wasDslMode: OperatingMode.DslMode = OperatingMode.DslMode.ADSL
    private var currentDslModeProp: OperatingMode? = null
    private var adslModeList: List<Pair<String, CapabilitiesModel>>? = null
    private var vdslModeList: List<Pair<String, CapabilitiesModel>>? = null
    private var inetVlanOverPvc: Boolean = false
    private var ipoe: Map<String, Ipoe>? = null

    /***** Util variables *****/

    private lateinit var interfacesList: InterfacesList
    private var editableOneInterface: OneInterface? = null
    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    private var ipvcParentMap: Map<String, InterfaceIpvcModel>? = null

    private var rcPingcheckModel: RcPingcheckModel? = null

    /***** DSL Mode properties *****/
    private var adslMode = "adsl-auto"
    private var vdslMode = "vdsl2-cpe"
    private var annex = "auto"
    private val vdslProfiles = mutableMapOf<String, String?>()
    private val selectedVdslProfiles = mutableListOf<String?>()

    /***** Common Connection *****/
    private var sraAdsl = false
    private var bitswapAdsl = false
    private var sraVdsl = false
    private var bitswapVdsl = false

    /***** Internet *****/
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    private var inetIpv4Mask = "255.255.255.0"
    /**
     * The order of the masks returned by provideSubnetMasks(4) is reversed for display.
     */
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    private var availablePingcheckTypes: List<RcPingcheckModel.PingCheck> = emptyList()

    /***** IPTV *****/
    private val iptvIpvcList: List<IDslIpTVFragment.ConnectionParams> = listOf(
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams())

    /***** VOIP *****/
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC

    /***** Auth *****/
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var clearAuthIface = false
    private var authList: List<OneInterface> = emptyList()
    private val authShowedList: MutableList<OneInterface> = mutableListOf()
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()

    /***** Ports settings *****/
    private var switchPortList: List<Switch> = emptyList()
    /**
     * Maps each port type to the label shown in the port type selector. Only these three types
     * have labels here.
     */
    private val portTypeLists = mapOf(
            Switch.TYPE.LAN to R.string.fragment_connection_usbdsl_portTypeSelector_default,
            Switch.TYPE.IPTV to R.string.fragment_connection_usbdsl_portTypeSelector_iptv,
            Switch.TYPE.VOIP to R.string.fragment_connection_usbdsl_portTypeSelector_voip
    )

    private var previousTxBytes: Long? = null
    private var previousRxBytes: Long? = null
    private var previousTimestamp: Int = 0

    /**
     * Index 0 is the null "default" entry, followed by one entry per value from min to max
     * inclusive, so the list holds max - min + 2 items. For example, min 0 and max 3 give 5 items.
     * The baseline value gets an extra suffix in its label.
     */
    private val snrMarginAdsl: MutableList<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().also {
        it.add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (i in (DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max)) {
            it.add(Pair(i, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, i) +
                    (if (i == DslManager.Companion.SnrMarginOptions.ADSL.baseline) ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else "")
                    ))
        }
    }

    /**
     * Same layout as snrMarginAdsl, using the VDSL range and baseline.
     */
    private val snrMarginVdsl: MutableList<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().also {
        it.add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (i in (DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max)) {
            it.add(Pair(i, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, i) +
                    (if (i == DslManager.Companion.SnrMarginOptions.VDSL.baseline) ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else "")
                    ))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        // These visibility calls run right away, while loadData has only subscribed and its
        // results arrive later.
        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
    }

    override fun attachView(view: IUsbDslScreen) {
        super.attachView(view)
        // The flag is cleared before the reload starts, so a second attach during the reload does
        // not start another one.
        if (needUpdateIList) {
            needUpdateIList = false
            addOnDestroyDisposable(loadIList()
                    .doOnSubscribe { viewState.showLoadingAnyway() }
                    .doOnError { t ->
                        viewState.hideLoading()
                        // Loading is hidden before the error is handled, so the indicator does not
                        // stay up after a failure.
                        handleThrowable(t)
                    }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe())
        }
    }

    /**
     * With no changes, the screen closes directly. Otherwise the user must confirm discarding the
     * unsaved data first.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    private fun loadData() {
        addOnDestroyDisposable(load()
                .doOnSubscribe { viewState.showLoading() }
                .subscribe())
    }

    /**
     * All five loads run concurrently through Completable.merge, and onDataLoad runs only after
     * every one completes. If any source errors, the merged Completable errors, the remaining
     * sources are disposed and onDataLoad is skipped.
     */
    private fun load(): Completable {
        return defaultErrorListener(
                Completable.merge(
                        listOf(
                                loadIList(),
                                loadCapabilities(),
                                loadIpvcParent(),
                                loadPingCheck(),
                                loadIpoe()
                        )
                )
        )
                .doOnComplete {
                    onDataLoad()
                }
    }

    private fun loadIList(): Completable {
        return defaultErrorListener(
                deviceInterfacesControlManager.getInterfaces(deviceModel)
                        .doOnNext {
                            // The interfaces list is stored before authList is built, and the
                            // filter reads authIface and availableAuthCreateConnectionTypeList as
                            // they are when each emission arrives.
                            interfacesList = it
                            // Auth candidates: creatable types without a "via" connection, plus the current auth interface
                            authList = it.interfacesList.filter { ifaceTmp ->
                                availableAuthCreateConnectionTypeList.contains(ifaceTmp.interfaceType)
                                        && ifaceTmp.connect?.via.isNullOrEmpty()
                                        || ifaceTmp.interfaceName == authIface?.interfaceName
                            }
                        }
        )
                .ignoreElements()
    }

    private fun loadCapabilities(): Completable {
        return defaultErrorListener(
                usbDslManager.getCapabilities()
                        .doOnSuccess {
                            capabilityMap = it

                            // Only capabilities with a non-empty caption become selectable modes.
                            // The ADSL and VDSL lists are split by category, and categories other
                            // than these two are dropped.
                            adslModeList = capabilityMap.filterValues {
                                it.category == "adsl"
                                        && !it.caption.isNullOrEmpty()
                            }
                                    .map { Pair(it.key, it.value) }

                            vdslModeList = capabilityMap.filterValues {
                                it.category == "vdsl"
                                        && !it.caption.isNullOrEmpty()
                            }
                                    .map { Pair(it.key, it.value) }
                        }
        )
                .ignoreElement()
    }

    private fun loadIpvcParent(): Completable {
        return defaultErrorListener(
                usbDslManager.getIpvcParent()
                        .doOnSuccess {
                            ipvcParentMap = it
                        }
        )
                .ignoreElement()
    }

    private fun loadIpoe(): Completable {
        return defaultErrorListener(
                usbDslManager.getIpoe()
                        .doOnSuccess {
                            ipoe = it
                        }
        )
                .ignoreElement()
    }

    /**
     * firstOrError uses only the first updated device model. If that stream completes without
     * emitting, the result is a NoSuchElementException error.
     */
    private fun loadPingCheck(): Completable {
        return defaultErrorListener(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel))
                .firstOrError()
                .flatMapCompletable { updDeviceModel ->

                    if (updDeviceModel.hasComponentPingCheck()) {
                        defaultErrorListener(
                                usbDslManager.getShowRcPingcheck()
                                        .doOnSuccess {
                                            rcPingcheckModel = it
                                        }
                        )
                                .ignoreElement()
                    } else {
                        // Without the ping-check component, rcPingcheckModel stays null and this
                        // step still completes, so load() is not blocked.
                        Completable.complete()
                    }
                }
    }

    /**
     * Reads the lateinit interfacesList, which is only safe here because load() calls this after
     * loadIList has emitted at least once.
     */
    private fun onDataLoad() {
        availablePingcheckTypes = RcPingcheckModel.PingCheck.getAvailableTypes(deviceModel.hasPingCheckTlsTcp())

        // Only the interface named "UsbDsl0" is shown. If it is absent, nothing is displayed, but
        // loading is still hidden and the change listeners are still registered.
        val dslIface = interfacesList.interfaceList.firstOrNull { it.interfaceName == "UsbDsl0" }
        dslIface?.let { showInterface(it) }
        viewState.hideLoading()

        // Listeners are registered only after the loaded values have been pushed to the view, so
        // filling the view does not count as a user change.
        viewState.registerDataChangeListeners()
    }

}
