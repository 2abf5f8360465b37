package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.managers.AndroidStringManager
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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData

/**
 * Interval for re-polling the Dsl0 traffic counters in loadStat; each repeat waits this many
 * seconds after the previous result.
 */
const val REFRESH_DELAY_SECONDS = 5L

@InjectViewState
class DslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val dslManager: DslManager,
        private val androidStringManager: AndroidStringManager
) : BasePresenter<IDslScreen>() {

    //region PRIVATE FIELDS
    private val dslModes = listOf(
            OperatingMode.DslMode.AUTO,
            OperatingMode.DslMode.ADSL,
            OperatingMode.DslMode.VDSL
    )

    /**
     * Must be assigned before the mode dialog, the visibility update or save runs, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDslMode: OperatingMode.DslMode
    private var adslMode: String? = null
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    private var annex: String? = null
    private var selectedVdslCarrier: String? = null
    private var isGVectorChecked: Boolean = false
    /**
     * All keys go to save alongside the selected subset, so each known profile can be set on or
     * off.
     */
    private val vdslProfiles = mapOf(
            "8a" to "8a",
            "8b" to "8b",
            "8c" to "8c",
            "8d" to "8d",
            "12a" to "12a",
            "12b" to "12b",
            "17a" to "17a",
            "30a" to "30a",
            "35b" to "35b"
    )
    private val selectedVdslProfiles = mutableListOf<String>()
    /**
     * save reads the first entry's opmode, so this must be assigned, non-empty and have a non-null
     * opmode by then.
     */
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>

    private var currentConnectionOrder: Int = 0
    private var listOfOrders = mutableListOf<Pair<Int, String>>()

    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var inetIpv4Mode: Ip.IpConfigMode? = null
    private var inetIpv4Mask: String? = null
    private var inetPingCheck: RcPingcheckModel.PingCheck? = null

    private var iptvIpv4Mode: Ip.IpConfigMode? = null
    private var iptvIpv4Mask: String? = null
    private val iptvIpvcList: MutableList<IDslIpTVFragment.ConnectionParams> = mutableListOf()

    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    private var voipIpv4Mode: Ip.IpConfigMode? = null
    private var voipIpv4Mask: String? = null
    private var voipConnectionIsRemoved: Boolean= false

    private var closeAfterSave = false
    private val availableSchedules = ArrayList<Schedule>()
    private var selectedScheduleId: String = ""
    private var needUpdateScheduleList = false

    private var selectedUsername = ""
    private val authUsingList = mutableListOf<OneInterface>()
    private val authUsingSelectedList = mutableListOf<OneInterface>()
    private var authIface: OneInterface? = null //current auth iface
    private var authIfaceOnLoad: OneInterface? = null //loaded from device auth iface
    /**
     * When true, the auth interface is cleared on save even if its name has not changed.
     */
    private var clearAuthIface = false //clear iface on save if true

    private var switchPortList: List<Switch>? = null
    //endregion

    private fun setFieldsVisibilityOnDslModeChange() {
        viewState.setOlrVisibility(false)
        viewState.setSnrMarginAdslVisibility(false)
        viewState.setSnrMarginVdslVisibility(false)
        viewState.setGinpVisibility(false)
        viewState.setAnexVisibility(false)
        viewState.setAdslModeVisibility(false)
        viewState.setVdslProfilesVisibility(false)
        viewState.setCarrierVisibility(false)
        viewState.setGVectorVisibility(false)
        viewState.setGVectorNonStdVisibility(false)
        viewState.setUpboVisibility(false)

        viewState.setOlrVisibility(true)
        viewState.setGinpVisibility(true)

        when (currentDslMode) {
            OperatingMode.DslMode.AUTO -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setSnrMarginVdslVisibility(true)
            }
            OperatingMode.DslMode.ADSL -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setAnexVisibility(true)
                viewState.setAdslModeVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setSnrMarginVdslVisibility(true)
                viewState.setVdslProfilesVisibility(true)
                viewState.setCarrierVisibility(true)
                viewState.setGVectorVisibility(true)
                // The non-standard G.Vector switch follows the G.Vector switch state.
                viewState.setGVectorNonStdVisibility(isGVectorChecked)
                viewState.setUpboVisibility(true)
            }
            else -> {
            }
        }
        // Runs last, after visibility matches the new mode.
        updateFieldsOnDslModeChange()
    }

    fun onGVectorCheckChange(checked: Boolean) {
        isGVectorChecked = checked
        viewState.setGVectorNonStdVisibility(isGVectorChecked)
    }

    fun onDslModeClick() {
        viewState.showDslModeDialog(
                dslModes.map { androidStringManager.getString(it.nameStringRes) },
                dslModes.indexOf(currentDslMode)
        )
    }

    /**
     * position indexes dslModes: 0 AUTO, 1 ADSL, 2 VDSL. Any other value throws. The mode is
     * stored first because every following step reads currentDslMode.
     */
    fun onDslModeChange(position: Int) {
        val dslMode = dslModes[position]
        currentDslMode = dslMode

        viewState.setDslMode(androidStringManager.getString(dslMode.nameStringRes))
        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                // Entering ADSL resets the ADSL mode to its first option.
                onAdslModeChange(0)
            }
            else -> {
            }
        }
        setFieldsVisibilityOnDslModeChange()
        setInetFieldsVisibilityByDslModeChange()
        setIptvFieldsVisibilityByDslModeChange()
        setVoipFieldsVisibilityByDslModeChange()
        viewState.onDataChanged()
    }

    fun onOrderClick() {
        viewState.showOrderDialog(
                listOfOrders.map { it.second },
                currentConnectionOrder
        )
    }

    fun onOrderChange(position: Int) {
        listOfOrders[position].apply {
            // Stores the order value from the pair, not the dialog position.
            currentConnectionOrder = this.first
            viewState.setOrder(this.second)

            viewState.onDataChanged()
        }
    }

    private fun loadStat() {
        val ifaceName = "Dsl0"
        if (ifaceName.isNotEmpty()) {
            viewState.setStatVisibility(true)
            // Polling repeats until the presenter is destroyed. Null byte counters are shown as 0.
            addOnDestroyDisposable(
                    dslManager.getStat(ifaceName)
                            .doOnSuccess {
                                viewState.setStat(
                                        TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                                        TrafficFormatter.formatAmount(it.txbytes ?: 0)
                                )
                            }
                            .repeatDelayed(REFRESH_DELAY_SECONDS)
                            .subscribe()
            )
        }
    }

    fun onScheduleClick() {
        val dialogList = mutableListOf<String>().apply {
            add(
                    stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time)
            )
        }
        dialogList.addAll(availableSchedules.map { it.description })

        // The dialog puts "any time" at index 0, so schedules shift by one. An id found at
        // availableSchedules[2] selects item 3, and an id not in the list selects item 0.
        val selectedItem =
                when (availableSchedules.indexOfFirst { it.id == selectedScheduleId }) {
                    -1 -> 0
                    else -> {
                        val index = availableSchedules.indexOfFirst { it.id == selectedScheduleId }
                        index + 1
                    }
                }
        viewState.showScheduleDialog(dialogList, selectedItem)
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        // The flag marks that schedules may have changed in the editor.
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = when {
            // Position 0 is "any time" and stores an empty id. Position n maps to
            // availableSchedules[n - 1].
            pos > 0 -> availableSchedules[pos - 1].id
            else -> ""
        }
        viewState.setSchedule(
                when {
                    pos > 0 -> availableSchedules[pos - 1].description
                    else -> stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
                }
        )
    }

    fun save(swActive: Boolean,
             etConnectionName: String,
             swOlrBitswap: Boolean,
             swOlrSra: Boolean,
             swGinp: Boolean,
             swGVector: Boolean,
             swGVectorNonStd: Boolean,
             swUpbo: Boolean,
             getDslInetFragment: InetData?,
             getDslIptvFragment: IptvData?,
             getDslVoipFragment: VoipData?) {
        // With IPv4 mode NONE, saving needs an auth interface of type PPPOE. Otherwise the error
        // is shown, the inet page is marked invalid and nothing is sent.
        if (inetIpv4Mode == Ip.IpConfigMode.NONE) {
            if (authIface == null) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            } else {
                if (authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                    viewState.setMustSelectAuthErrorVisibility(true)
                    inetFragmentValid(false)
                    return
                }
            }
        }
        // The loading indicator appears when the save subscribes.
        addOnDestroyDisposable(
                dslManager.save(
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
                        getDslInetFragment!!,
                        when {
                            // IPTV data is sent only while at least one PVC is not removed.
                            // Encapsulation is copied by index before filtering, so params and
                            // iptvIpvcList must share order and length. A longer params list
                            // throws IndexOutOfBoundsException.
                            iptvIpvcList.any { !it.isRemoved } -> {
                                getDslIptvFragment?.apply {
                                    this.params.forEachIndexed { index, pvc -> pvc.encapsulation = iptvIpvcList[index].encapsulation }
                                    // Filtering comes after the copy, so indices still match
                                    // iptvIpvcList. With entries [kept, removed, kept], params
                                    // shrinks from 3 to 2.
                                    this.params = this.params.filterIndexed { index, _ ->
                                        !iptvIpvcList[index].isRemoved
                                    }
                                }
                            }
                            else -> null
                        },
                        when {
                            // A removed VoIP connection is passed as null rather than as its last
                            // data.
                            !voipConnectionIsRemoved -> getDslVoipFragment
                            else -> null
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
                        clearAuthIface || (authIfaceOnLoad != null && ((authIface?.interfaceName ?: "") != authIfaceOnLoad?.interfaceName)),
                        currentConnectionOrder,
                        selectedScheduleId,
                        switchPortList)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnSuccess {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.resetDataChangeState()
                            // Either leave the screen or reload so the form shows what the device
                            // now holds.
                            if (closeAfterSave) {
                                close()
                            } else {
                                loadData()
                            }
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe()
        )
    }

    fun onGVectorDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_gVector_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_gVector_desc)
        )
    }

    fun onGVectorNonStdDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_desc)
        )
    }

    fun onUpboDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_upbo_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_upbo_desc)
        )
    }

    fun onGinpDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_ginp),
                androidStringManager.getString(R.string.fragment_connection_dsl_ginp_desc)
        )
    }

    fun onSnrMarginAdslDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_adsl)
        )
    }

    fun onSnrMarginVdslDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_vdsl)
        )
    }

    /**
     * The description string takes the localized "auto" mode name as a format argument.
     */
    fun onModeDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_mode),
                androidStringManager.getString(
                        R.string.fragment_connection_dsl_mode_desc,
                        androidStringManager.getString(R.string.fragment_connection_dsl_mode_auto)
                )
        )
    }
}
