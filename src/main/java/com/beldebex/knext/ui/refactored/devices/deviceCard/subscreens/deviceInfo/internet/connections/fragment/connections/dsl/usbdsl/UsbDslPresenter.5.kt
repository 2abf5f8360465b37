package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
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
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val usbDslManager: UsbDslManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager
) : BasePresenter<IUsbDslScreen>() {
    /**
     * This must be assigned before any ADSL operation mode or annex handler runs.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private var listOfOrders: List<Pair<Int, String>> = emptyList()

    private var currentDslMode: OperatingMode.DslMode? = null
    private var wasDslMode: OperatingMode.DslMode? = null
    private val dslModes = listOf(OperatingMode.DslMode.ADSL, OperatingMode.DslMode.VDSL, OperatingMode.DslMode.AUTO)
    private var currentConnectionOrder = 0

    private var adslMode: String = ""
    private var vdslMode: String = ""
    private var annex: String = ""
    /**
     * Insertion order matters because UI positions index these entries.
     */
    private val vdslProfiles: MutableMap<String, String> = LinkedHashMap()
    private val selectedVdslProfiles: MutableList<String> = ArrayList()

    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var inetIpv4Mode: Ip.IpConfigMode? = null
    private var inetIpv4Mask: String? = null
    private var inetPingCheck: RcPingcheckModel.PingCheck? = null
    private val iptvIpvcList: MutableList<IDslIpTVFragment.ConnectionParams> = ArrayList()
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var switchPortList: List<Switch> = emptyList()

    private lateinit var interfacesList: InterfacesList
    private var clearAuthIface = false

    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null

    private var ipoe: Map<String, Ipoe>? = null

    fun save(active: Boolean,
             connectionName: String,
             inetData: InetData?,
             iptvData: IptvData?,
             voipData: VoipData?) {

        // inetData must be non-null, and ipvcParentMap and interfacesList must be initialized
        // before saving. An empty adslMode is sent as "auto". The clear flag is also set when an
        // auth interface existed at load and the current one is missing or has another name.
        addOnDestroyDisposable(
                usbDslManager.save(active,
                        currentDslMode,
                        connectionName,
                        annex,
                        if (adslMode.isEmpty()) "auto" else adslMode,
                        selectedVdslProfiles.toList(),
                        vdslProfiles.keys.toList(),
                        vdslMode,
                        ipvcParentMap,
                        inetIpv4Mode,
                        inetData!!,
                        // IPTV params take the encapsulation of the matching PVC and empty ones are dropped
                        iptvData?.apply {
                            // Each IPTV param takes the encapsulation of the PVC at the same
                            // index, so params must not outnumber iptvIpvcList. This runs before
                            // the filter below so the indices still line up.
                            params.forEachIndexed { index, param ->
                                param.encapsulation = iptvIpvcList[index].encapsulation
                            }
                            // A param is kept if it has a VDSL VLAN, or both VPI and VCI (&& binds
                            // tighter than ||). For example, VPI "0" with an empty VCI and no VLAN
                            // is dropped.
                            params = params.filter { it.vlanVdsl.isNotEmpty() || it.vpi.isNotEmpty() && it.vci.isNotEmpty() }
                        },
                        // VoIP is saved only when either VPI/VCI or a VDSL VLAN is set
                        if (!voipData?.param?.vpi.isNullOrEmpty() && !voipData?.param?.vci.isNullOrEmpty()
                                || !voipData?.param?.vlanVdsl.isNullOrEmpty()) voipData else null,
                        voipAdslEncapsulation,
                        inetIpv4Mask,
                        inetAdslEncapsulation,
                        interfacesList,
                        inetPingCheck,
                        authIfaceOnLoad,
                        authIface,
                        authPppoeProfile,
                        clearAuthIface || authIfaceOnLoad != null && authIface?.interfaceName.orEmpty() != authIfaceOnLoad!!.interfaceName,
                        currentConnectionOrder,
                        "",
                        switchPortList,
                        wasDslMode,
                        ipoe
                )
                        .doOnSubscribe {
                            viewState.showLoading()
                            viewState.resetDataChangeState()
                        }
                        .doOnSuccess {
                            // After a successful save the interface list is fetched again,
                            // retrying up to 10 times. The toast and reload happen only once a
                            // fetch completes.
                            addOnDestroyDisposable(deviceInterfacesControlManager.getInterfaces(deviceModel)
                                    .ignoreElements()
                                    .doOnComplete {
                                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                                        loadData()
                                    }
                                    .retry(10L)
                                    .subscribe())
                        }
                        .doOnError {
                            // This re-marks the data as changed, undoing resetDataChangeState from
                            // subscribe, after hiding the loader.
                            viewState.hideLoading()
                            viewState.onDataChanged()
                        }
                        .defaultErrorListener()
                        .subscribe()
        )
    }

    fun onOrderClick() {
        viewState.showOrderDialog(listOfOrders.map { it.second }, currentConnectionOrder)
    }

    fun onOrderChange(position: Int) {
        // position indexes listOfOrders. The stored order is the pair's first value, not the
        // position.
        val data = listOfOrders[position]
        currentConnectionOrder = data.first
        viewState.setOrder(data.second)
        viewState.onDataChanged()
    }

    //ADSL
    fun onDslTechnologyChange(position: Int) {
        // Positions map to dslModes: 0 ADSL, 1 VDSL, 2 AUTO.
        val currentMode = dslModes[position]
        currentDslMode = currentMode
        viewState.setDslTechnology(stringManager.getString(currentMode.nameStringRes))
        viewState.setOrderVisibility(true)
        viewState.setPortListVisibility(true)

        viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())

        viewState.setLabelVisibility(true)
        // Both DSL sections are hidden first so switching modes does not leave the previous mode's
        // section visible.
        viewState.setAdslSettingsVisibility(false)
        viewState.setVdslSettingsVisibility(false)
        viewState.setIpParamsVisibility(true)
        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setAdslSettingsVisibility(true)
                // Selecting ADSL resets the operation mode to the first entry, which also picks
                // the annex.
                onAdslOperationModeChange(0)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setVdslSettingsVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setAdslSettingsVisibility(true)
                // AUTO shows both sections and resets the ADSL operation mode as ADSL does.
                onAdslOperationModeChange(0)
                viewState.setVdslSettingsVisibility(true)
            }
            else -> {
            }
        }
        viewState.onDataChanged()
    }

    fun onDslTechnologyClick() {
        // The index is -1 when no mode has been chosen yet.
        viewState.showDslTechnologyDialog(dslModes.map { stringManager.getString(it.nameStringRes) }, dslModes.indexOf(currentDslMode))
    }

    fun onAdslOperationModeClick() {
        viewState.showAdslOperationModeDialog(adslModeList.map {
            it.second.caption!!
        }, adslModeList.indexOfFirst { it.second.opmode == adslMode })
    }

    fun onAdslOperationModeChange(position: Int) {
        val data = adslModeList[position]
        adslMode = data.second.opmode!!
        viewState.setAdslOperationMode(data.second.caption!!)

        val annexList = data.second.annex!!.entries.map {
            it.toPair()
        }

        // The current annex is kept if the new mode offers it, otherwise the last one is used. For
        // example, with annex "a", modes offering "a","b" keep "a", while "b","c" gives "c". A
        // mode with no annexes leaves annex unchanged.
        val filtered = annexList.firstOrNull { it.first == annex } ?: annexList.lastOrNull()

        filtered?.let {
            annex = it.first
            viewState.setAdslAnnex(proceedAnexName(it.second.caption!!))
        }

        viewState.onDataChanged()
    }

    /**
     * Only the exact caption "AUTO" is replaced by the localized string.
     */
    private fun proceedAnexName(annex: String) = if (annex == "AUTO")
        stringManager.getString(R.string.fragment_connection_dsl_annex_auto)
    else annex

    //VDSL

    private fun setupVdslFields() {
        if (currentDslMode == OperatingMode.DslMode.VDSL && currentDslMode == OperatingMode.DslMode.AUTO) {
            viewState.setVdslProfilesVisibility(true)
            viewState.setIpParamsVisibility(true)
            vdslMode = "vdsl2-cpe"
            viewState.setOrderVisibility(true)
            viewState.setLabelVisibility(true)
            viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())
            viewState.setPortListVisibility(true)
            viewState.setVdslVlanSettingsVisibility(true)
            viewState.onDataChanged()
        }
    }

    fun onAnnexChange(pos: Int) {
        // This throws if adslMode matches no entry. pos indexes the annex map in iteration order,
        // the same order used in onAdslOperationModeChange.
        val mode = adslModeList.first { it.second.opmode == adslMode }
        val annexList = mode.second.annex!!.entries.map { it.toPair() }
        val data = annexList[pos]
        annex = data.first
        viewState.setAdslAnnex(proceedAnexName(data.second.caption!!))
        viewState.onDataChanged()
    }

    fun onVdslProfilesChange(selected: List<Int>) {
        selectedVdslProfiles.clear()
        // Indices refer to vdslProfiles insertion order, which LinkedHashMap preserves. Selected
        // keys end up in map order, not click order, so [2, 0] stores the keys at 0 and 2.
        vdslProfiles.entries.forEachIndexed { index, entry ->
            if (selected.contains(index)) {
                selectedVdslProfiles.add(entry.key)
            }
        }
        // An empty selection shows the "not selected" label instead of an empty string.
        viewState.setVdslProfiles(selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }.joinToString(", ").takeIf { it.isNotEmpty() }
                ?: stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected))
        viewState.onDataChanged()
    }
}
