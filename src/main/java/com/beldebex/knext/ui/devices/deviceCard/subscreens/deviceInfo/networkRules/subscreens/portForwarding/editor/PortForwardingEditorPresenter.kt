/*
 * Edits one port-forwarding rule, held as an IpStaticModel, and saves or removes it through
 * DeviceControlManager. setData must run first. It reads the device, the interface list and an
 * optional rule from the intent, builds the input and protocol pickers, and starts two independent
 * loads. The static-rule and hotspot-host lists arrive together and drive showData, which maps the
 * rule's fields onto picker positions through the same change handlers the view calls, then clears
 * the changed flag. saveData rebuilds a rule from those positions and the typed text, shows every
 * validation error at once, and saves only when all checks pass.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ProtocolNameHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.protocol.Protocol
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Several pickers mirror a data list and add one trailing entry at position size, meaning a typed
 * address or, for registered devices, this router. The protocol and schedule pickers instead put
 * an all/none entry at position 0, so their data index is the position minus one.
 */
@InjectViewState
class PortForwardingEditorPresenter(private val deviceControlManager: DeviceControlManager,
                                    private val displayStringHelper: DisplayStringHelper,
                                    private val stringManager: AndroidStringManager,
                                    private val protocolNameHelper: ProtocolNameHelper,
                                    private val scheduleManager: ScheduleManager) : BasePresenter<IPortForwardingEditorScreen>() {

    /**
     * Set in setData, and passed to every load, save and remove call.
     */
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    /**
     * Never null once setData has run, because a new rule gets an empty IpStaticModel; the lookups
     * below rely on that with !!.
     */
    private var ruleEdit: IpStaticModel? = null
    //<editor-fold desc="DATA">
    private val scheduleList: ArrayList<Schedule> = arrayListOf()
    private val availableProtocols: ArrayList<Protocol> = arrayListOf()
    /**
     * Filled by the zipped load. saveData uses it only to turn the edited rule's index into its
     * position in this list.
     */
    private var ipStaticModelList = arrayListOf<IpStaticModel>()
    /**
     * All hotspot hosts; the registered and unregistered lists are split from it whenever the
     * destination type is applied.
     */
    private var ipHotspotHostList = arrayListOf<IpHotspotHost>()
    /**
     * Registered hosts in the same order as outputHosts for type 0, so one picker position indexes
     * both; position size is the this-router entry.
     */
    private val regDeviceList = arrayListOf<IpHotspotHost>()
    /**
     * Unregistered hosts in outputHosts order for type 1; position size is the typed-IP entry.
     */
    private val unregDeviceList = arrayListOf<IpHotspotHost>()
    /**
     * Interfaces offered as inputs and, for type 2, as destinations; position i matches
     * inputIfaceList[i].
     */
    private val connectionsList = arrayListOf<OneInterface>()
    //</editor-fold>

    //<editor-fold desc="ARRAYS">
    private val inputIfaceList = arrayListOf<String>()

    /**
     * Labels for the destination picker, rebuilt for the current type each time onToHostTypeChange
     * runs.
     */
    private val outputHosts = arrayListOf<String>()

    /**
     * Read from a string array. Positions 0, 1 and 2 select the registered-device,
     * unregistered-device and interface branches below.
     */
    private val toHostTypeList = arrayListOf<String>()

    /**
     * Position 0 is the all-protocols entry; position p > 0 is availableProtocols[p - 1].
     */
    private val protocolNames = arrayListOf<String>()

    /**
     * Position 0 is the no-schedule entry; position p > 0 is scheduleList[p - 1].
     */
    private val scheduleNames = arrayListOf<String>()
    //</editor-fold>

    //<editor-fold desc="SELECTED VALUES">
    private var isNewRule: Boolean = true
    /**
     * Equals connectionsList.size when the typed IP and mask entry is chosen.
     */
    private var inputIfaceIndex: Int = 0
    private var selectedOutputHostPos: Int = 0
    private var selectedTypePos: Int = 0
    /**
     * 0 means no protocol is saved and no ports are asked for.
     */
    private var selectedProtocolPos: Int = 0
    private var selectedSchedulePos: Int = 0
    /**
     * True shows the single from/to port pair, false the start/end range. It matters only for
     * protocols without a fixed destination port.
     */
    private  var ruleSingleChecked: Boolean = false
    //</editor-fold>

    init {
        // Only protocols that carry ports are offered, so every non-zero protocol position leads
        // to port checks in saveData.
        availableProtocols.addAll(Protocol.values().filter { !it.isWithoutPorts })
        toHostTypeList.addAll(stringManager.getStringArray(R.array.activity_port_forwarding_editor_toHostType_items)!!)
        // Defaults to single-port mode; showData later sets it from whether the rule has an end
        // port.
        ruleSingleChecked = true
    }

    /**
     * Entry point, and must run before any other method: later steps dereference interfacesList
     * and ruleEdit with !!.
     */
    fun setData(intent: Intent) {

        // A missing DEVICE_MODEL extra fails this cast; the other two extras may be absent.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList?

        ruleEdit = intent.getSerializableExtra("RULE_FOR_EDIT") as IpStaticModel?
        isNewRule = (ruleEdit == null)
        // Edit mode is decided before the default is substituted, so an absent rule extra means
        // create mode.
        ruleEdit = ruleEdit ?: IpStaticModel()

        viewState.setRemoveRuleBtnVisibility(!isNewRule)
        viewState.showTitle(stringManager.getString(if (isNewRule) R.string.activity_firewall_editor_title_create else R.string.activity_firewall_editor_title_edit))

        // Input and protocol lists are built synchronously, before the loads finish, because
        // showData and the pickers index into them.
        updateInputList()

        updateProtocols()

        // The rule lists and the schedules load separately; the schedule position is set whenever
        // schedules arrive, apart from showData.
        loadInfo()

        loadSchedules()
    }

    /**
     * Keeps inputIfaceList and connectionsList in step: an interface enters both or neither, then
     * one trailing label is added with no interface behind it. Example: with interfaces A and B
     * accepted the labels are [A, B, other], and position 2 means a typed address.
     */
    private fun updateInputList() {
        inputIfaceList.clear()
        connectionsList.clear()
        interfacesList!!.interfacesList.forEach {
            // Interfaces with a null isGlobal are never offered.
            if (it.isGlobal != null) {
                if ("AccessPoint" == it.type && (it.index == null || it.index!! > 1)) {
                    // access points without an index or beyond index 1 are not offered as inputs
                } else {
                    connectionsList.add(it)
                    inputIfaceList.add(
                            displayStringHelper.getInterfaceNameForShow(
                                    it,
                                    false,
                                    null,
                                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it),
                                    false
                            )
                    )
                }
            }
        }
        inputIfaceList.add(stringManager.getString(R.string.activity_port_forwarding_editor_input_other))
    }

    /**
     * zip pairs the first emission of each load, and firstOrError plus ignoreElement turn that
     * pair into a single completion. updateUi therefore runs once, after both lists are stored. On
     * any error the loader is hidden and the error is shown.
     */
    private fun loadInfo() {
        viewState.showLoadingAnyway()

        addDisposable(
                Observable
                        .zip(
                                deviceControlManager.getIpStatic(deviceModel),
                        deviceControlManager.getShowIpHotspotHost(deviceModel),
                        BiFunction<List<IpStaticModel>, List<IpHotspotHost>, Int> { staticList, hotspotList ->
                            ipStaticModelList = staticList as ArrayList<IpStaticModel>
                            // Must be stored before showData, because the device pickers are split
                            // from this list.
                            ipHotspotHostList = hotspotList as ArrayList<IpHotspotHost>
                            return@BiFunction 0
                        })
                        .firstOrError()
                        .ignoreElement()
                        .subscribe(
                                {
                                    updateUi()
                                }, { throwable ->
                            viewState.hideLoading()
                            handleThrowable(throwable)
                            viewState.showError(throwable)
                        }
                        )
        )
    }

    private fun updateUi() {
        viewState.hideLoading()

        showData()
    }

    /**
     * Order matters here. The destination type must be applied before its host position, because
     * onToHostTypeChange rebuilds the host lists and resets the position to 0. The single/range
     * flag must be set before onProtocolChange reads it for port-field visibility.
     */
    private fun showData() {
        // For type 0 this fills regDeviceList and outputHosts up front. The type change after the
        // view is filled rebuilds them for the derived type before getToHostIndex reads them.
        if(getToHostTypeIndex()==0) {
            onToHostTypeChange(0)
        }

        // The to-port field falls back to port when toPort is empty. For example, port 80 with no
        // toPort shows 80 in both fields. The range start reuses port as well.
        viewState.showData(
                isOn = !ruleEdit!!.isDisable,
                desc = getStringOrEmpty(ruleEdit!!.comment),
                inputIp = getStringOrEmpty(ruleEdit!!.address),
                inputMask = getStringOrEmpty(ruleEdit!!.mask),
                toHostIp = getStringOrEmpty(ruleEdit!!.toAddress),
                toHostName = "",
                portFromValue = getStringOrEmpty(ruleEdit!!.port),
                portToValue = getStringOrEmpty(if (getStringOrEmpty(ruleEdit!!.toPort).isEmpty()) ruleEdit!!.port else ruleEdit!!.toPort),
                rangeFrom = getStringOrEmpty(ruleEdit!!.port),
                rangeTo = getStringOrEmpty(ruleEdit!!.endPort)
        )

        onInputChange(getInputIndex())
        onToHostTypeChange(getToHostTypeIndex())
        onToHostChange(getToHostIndex())
        onRuleSingleCheckChange(getStringOrEmpty(ruleEdit!!.endPort).isEmpty())
        // getProtocolIndex gives -1 for no match, which becomes position 0, the all-protocols
        // entry.
        onProtocolChange(getProtocolIndex() + 1)

        // The handlers above each call onDataChanged, so the changed status is reset last and a
        // freshly loaded rule counts as unedited.
        viewState.setUnchangedDataStatus()
    }

    /**
     * A rule with a source address maps to the trailing typed-address position. Otherwise its
     * interface name is looked up, falling back to 0.
     */
    private fun getInputIndex(): Int {
        if (getStringOrEmpty(ruleEdit!!.address).isNotEmpty()) {
            return connectionsList.size
        }

        val toInterface = getStringOrEmpty(ruleEdit!!.getInterface())
        connectionsList.forEach {
            if (toInterface == it.interfaceName) {
                return connectionsList.indexOf(it)
            }
        }
        return 0
    }

    private fun getToHostTypeIndex(): Int {
        return when {
            getStringOrEmpty(ruleEdit!!.toHost).isNotEmpty() -> 0
            getStringOrEmpty(ruleEdit!!.toAddress).isNotEmpty() -> if ("127.0.0.1" == ruleEdit!!.toAddress) {
                0
            } else {
                1
            }
            getStringOrEmpty(ruleEdit!!.toInterface).isNotEmpty() -> 2
            else -> 0
        }
    }

    /**
     * Must run after the derived type has rebuilt its host lists. Type 0 with any toAddress picks
     * the trailing this-router entry, otherwise the MAC's position in regDeviceList. Type 1 always
     * picks the trailing typed-IP entry, since that type is only derived from a toAddress. Type 2
     * matches the interface name. Any unmatched lookup gives 0.
     */
    private fun getToHostIndex(): Int {
        when (getToHostTypeIndex()) {
            0 -> {
                if (getStringOrEmpty(ruleEdit!!.toAddress).isNotEmpty()) {
                    return regDeviceList.size
                } else {
                    val toHost = getStringOrEmpty(ruleEdit!!.toHost)
                    regDeviceList.forEach {
                        if (toHost == it.mac) {
                            return regDeviceList.indexOf(it)
                        }
                    }
                    return 0
                }
            }

            1 -> return unregDeviceList.size

            2 -> {
                val toInterface = getStringOrEmpty(ruleEdit!!.toInterface)
                connectionsList.forEach {
                    if (toInterface == it.interfaceName) {
                        return connectionsList.indexOf(it)
                    }
                }
                return 0
            }
            else -> return 0
        }
    }

    /**
     * Returns a scheduleNames position. An empty id, or an id not in scheduleList, gives 0;
     * otherwise the result is the list index plus one.
     */
    private fun getScheduleIndex(): Int {
        val id = getStringOrEmpty(ruleEdit!!.schedule)

        if (id.isEmpty()) {
            return 0
        }
        scheduleList.forEach {
            if (id == it.id) {
                return scheduleList.indexOf(it) + 1
            }
        }
        return 0
    }

    /**
     * Searches in two passes. With a non-zero port, a fixed-port protocol of the same type and
     * dstPort wins; otherwise the first entry of that type is used. E.g. type T with port 80 picks
     * a T entry whose dstPort is 80 if one exists, else the first T entry. No match gives -1.
     */
    private fun getProtocolIndex(): Int {
        val type = getStringOrEmpty(ruleEdit!!.protocol)
        val port = NumberParseHelper.getIntFromString(ruleEdit!!.port, 0)

        if (port != null && port != 0) {
            availableProtocols.forEach {
                if (it.type == type && it.isWithDstPort && it.dstPort == port) {
                    return availableProtocols.indexOf(it)
                }
            }
        }

        availableProtocols.forEach {
            if (it.type == type) {
                return availableProtocols.indexOf(it)
            }
        }

        return -1   //AUTO
    }

    /**
     * Runs alongside loadInfo; a failure here shows the error without touching the loader.
     */
    private fun loadSchedules() {
        addDisposable(
                scheduleManager.getSchedulesList(deviceModel!!)
                        .subscribe(
                                { onSchedulesLoad(it)
                                },
                                { throwable ->
                                    handleThrowable(throwable)
                                    viewState.showError(throwable)
                                }
                        )
        )
    }

    /**
     * The no-schedule entry is inserted first, then the stored rule's schedule is selected. A rule
     * whose schedule id is not in the loaded list therefore shows the no-schedule entry.
     */
    private fun onSchedulesLoad(newScheduleList: List<Schedule>) {
        scheduleList.clear()
        scheduleList.addAll(newScheduleList)

        scheduleNames.clear()
        scheduleNames.add(stringManager.getString(R.string.schedule_no_selected))
        scheduleList.forEach {
            scheduleNames.add(it.description)
        }

        selectedSchedulePos = getScheduleIndex()
        viewState.showScheduleName(scheduleNames[selectedSchedulePos])
    }

    /**
     * Inserting the all entry first keeps position p of protocolNames matched to
     * availableProtocols[p - 1].
     */
    private fun updateProtocols() {
        protocolNames.clear()
        protocolNames.add(stringManager.getString(R.string.activity_port_forwarding_editor_protocol_all))
        availableProtocols.forEach {
            protocolNames.add(protocolNameHelper.getProtocolName(it))
        }
    }

    /**
     * Labels come from each host's getLabel, and the this-router entry is appended at position
     * regDeviceList.size.
     */
    private fun showRegDeviceList() {
        outputHosts.clear()
        regDeviceList.clear()

        ipHotspotHostList.forEach {
            if(it.isRegistered) {
                regDeviceList.add(it)
                outputHosts.add(it.getLabel())
            }
        }

        outputHosts.add(stringManager.getString(R.string.activity_port_forwarding_editor_toHost_thisRouter))
    }

    /**
     * Unregistered hosts are labelled by MAC; the trailing entry at unregDeviceList.size stands
     * for a typed IP.
     */
    private fun showUnregDeviceList() {
        outputHosts.clear()
        unregDeviceList.clear()

        ipHotspotHostList.forEach {
            if(!it.isRegistered) {
                unregDeviceList.add(it)
                outputHosts.add(it.mac!!)
            }
        }

        outputHosts.add(stringManager.getString(R.string.activity_port_forwarding_editor_toHost_otherDevice))
    }

    /**
     * No trailing entry is added, so every position maps to an interface. The device lists are
     * left as they were.
     */
    private fun showConnectionsDeviceList() {
        outputHosts.clear()
        connectionsList.forEach {
            outputHosts.add(
                    displayStringHelper.getInterfaceNameForShow(
                            it,
                            false,
                            null,
                            !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it),
                            false
                    )
            )
        }
    }

    /**
     * Switches between the single pair and the range fields. It always marks the data changed,
     * even when showData calls it.
     */
    fun onRuleSingleCheckChange(isChecked : Boolean){
        ruleSingleChecked = isChecked
        viewState.setPortFromValueVisibility(ruleSingleChecked)
        viewState.setPortToValueVisibility(ruleSingleChecked)
        viewState.setPortRangeVisibility(!ruleSingleChecked)
        viewState.onDataChanged()
    }

    fun onRemoveClick() {
        viewState.showRemoveRuleAlert()
    }

    /**
     * Builds a fresh rule from picker positions and field text. Each check only records a field
     * error and clears isOk, so all invalid fields show together; nothing is sent unless every
     * check passed.
     */
    fun saveData(swStatus: Boolean,
                 etDesc: String?,
                 etInputIp: String,
                 etInputMask: String,
                 etToHostIp: String,
                 etUnregisteredDeviceName: String,
                 etPortFromValue: String?,
                 etPortToValue: String?,
                 etPortRangeFrom: String?,
                 etPortRangeTo: String?) {

        viewState.clearErrors()

        val newRule = IpStaticModel()

        var isOk = true

        // an unregistered device is saved together with its name
        var isNeedName = false

        newRule.setComment(etDesc)

        newRule.setDisable(!swStatus)

        // The saved index is the edited rule's position in ipStaticModelList, not its stored
        // value. If the list holds rules with indexes 5 and 9 and rule 9 is edited, the new rule
        // gets index "1". A rule not found in the list gets no index here.
        if (ruleEdit?.index != null) {
            for (i in ipStaticModelList.indices) {
                // Stops after the first match.
                if (newRule.index != null)
                    break
                if (ruleEdit!!.index == ipStaticModelList[i].index) {
                    newRule.setIndex(i.toString())
                }
            }
        }

        //<editor-fold desc="INPUT">
        if (inputIfaceIndex == connectionsList.size) {
            // IP checks stop at the first failure: empty, then the first part, then the full
            // address.
            if (etInputIp.isEmpty()) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_empty)
                isOk = false
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etInputIp)) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_first)
                isOk = false
            } else if (!ValidationHelper.isIpAddressValid(etInputIp)) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_invalid)
                isOk = false
            }
            // The mask is checked against the network only when an IP was typed, so an empty IP
            // yields only the empty-field errors.
            if (etInputMask.isEmpty()) {
                viewState.showErrorInputMask(R.string.activity_firewall_editor_error_ip_empty)
                isOk = false
            } else if (etInputIp.isNotEmpty() && !NetHelper.isNet(etInputIp, etInputMask)) {
                viewState.showErrorInputMask(R.string.activity_firewall_editor_error_mask)
                isOk = false
            }

            // Address and mask are set even when invalid; the isOk check further down stops the
            // save.
            newRule.setAddress(etInputIp)
            newRule.setMask(etInputMask)
        } else {
            newRule.setInterface(connectionsList[inputIfaceIndex].interfaceName)
        }
        //</editor-fold>

        //<editor-fold desc="OUTPUT">
        when (selectedTypePos) {
            0 -> {
                if (selectedOutputHostPos == regDeviceList.size) {
                    newRule.setToAddress("127.0.0.1")
                } else {
                    newRule.setToHost(regDeviceList[selectedOutputHostPos].mac)
                }
            }
            1 -> {
                // The trailing entry is a typed IP, validated the same way as the input IP.
                if (selectedOutputHostPos == unregDeviceList.size) {
                    if (etToHostIp.isEmpty()) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_empty)
                        isOk = false
                    } else if (!ValidationHelper.isIpAddressFirstPartValid(etToHostIp)) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_first)
                        isOk = false
                    } else if (!ValidationHelper.isIpAddressValid(etToHostIp)) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_invalid)
                        isOk = false
                    }

                    newRule.setToAddress(etToHostIp)
                } else {
                    // Picking an existing unregistered host requires a name, and sets isNeedName
                    // so the save call that takes the name is used.
                    if (etUnregisteredDeviceName.isEmpty()) {
                        viewState.showErrorToHostName(R.string.activity_firewall_editor_error_ip_empty)
                        isOk = false
                    }
                    newRule.setToHost(unregDeviceList[selectedOutputHostPos].mac)
                    isNeedName = true
                }
            }
            2 -> newRule.setToInterface(connectionsList[selectedOutputHostPos].interfaceName)
        }
        //</editor-fold>

        //<editor-fold desc="EXTRA PARAMS">
        if(selectedProtocolPos != 0) {
            // Position 0 saves no protocol and no ports; any other position is offset by the all
            // entry.
            val protocol = availableProtocols[selectedProtocolPos - 1]
            newRule.setProtocol(protocol.type)

            // For fixed-port protocols the saved port is always dstPort, and the typed to-port is
            // stored as toPort only when it differs. E.g. dstPort 80 with 8080 typed saves port
            // "80" and toPort "8080"; with 80 typed, only port is saved.
            if (protocol.isWithDstPort) {
                // A value of 0 is reported as empty; any other value outside 1..65535 is reported
                // as out of range.
                val port1 = NumberParseHelper.getIntFromString(etPortToValue, 0)!!
                if (port1 == 0) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_empty)
                    isOk = false
                } else if (port1 > 65535 || port1 < 1) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_value)
                    isOk = false
                }

                newRule.setPort(protocol.dstPort.toString())

                if (port1 != protocol.dstPort) {
                    newRule.setToPort(etPortToValue)
                }

            } else if (ruleSingleChecked) {
                // Single mode checks the from and to fields separately with the same rules; from
                // becomes port and to becomes toPort.
                val port1 = NumberParseHelper.getIntFromString(etPortFromValue, 0)!!
                if (port1 == 0) {
                    viewState.showErrorPortFrom(R.string.activity_firewall_editor_error_port_empty)
                    isOk = false
                } else if (port1 > 65535 || port1 < 1) {
                    viewState.showErrorPortFrom(R.string.activity_firewall_editor_error_port_value)
                    isOk = false
                }

                val port2 = NumberParseHelper.getIntFromString(etPortToValue, 0)!!
                if (port2 == 0) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_empty)
                    isOk = false
                } else if (port2 > 65535 || port2 < 1) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_value)
                    isOk = false
                }

                newRule.setPort(etPortFromValue)
                newRule.setToPort(etPortToValue)

            } else {
                // Range mode checks start and end with the same rules; they are saved as port and
                // endPort.
                val port1 = NumberParseHelper.getIntFromString(etPortRangeFrom, 0)!!
                if (port1 == 0) {
                    viewState.showErrorPortRangeFrom(R.string.activity_firewall_editor_error_port_empty)
                    isOk = false
                } else if (port1 > 65535 || port1 < 1) {
                    viewState.showErrorPortRangeFrom(R.string.activity_firewall_editor_error_port_value)
                    isOk = false
                }

                val port2 = NumberParseHelper.getIntFromString(etPortRangeTo, 0)!!
                if (port2 == 0) {
                    viewState.showErrorPortRangeTo(R.string.activity_firewall_editor_error_port_empty)
                    isOk = false
                } else if (port2 > 65535 || port2 < 1) {
                    viewState.showErrorPortRangeTo(R.string.activity_firewall_editor_error_port_value)
                    isOk = false
                }

                newRule.setPort(etPortRangeFrom)
                newRule.setEndPort(etPortRangeTo)

            }
        }
        //</editor-fold>

        newRule.setSchedule(if (selectedSchedulePos == 0) null else scheduleList[selectedSchedulePos - 1].id)


        // Reached only after every field has been checked, so all errors are already on screen.
        if (!isOk) {
            return
        }

        viewState.showLoading()

        // The save call is chosen by whether an existing unregistered host was picked.
        if (isNeedName) {
            addDisposable(
                    deviceControlManager
                            .saveIpStatic(deviceModel, newRule, etUnregisteredDeviceName)
                            .subscribe(
                                    { saveDone() },
                                    { throwable -> viewState.hideLoading()
                                        handleThrowable(throwable)
                                        viewState.showError(throwable)
                                    }
                            )
            )
        } else {
            addDisposable(
                    deviceControlManager.saveIpStatic(deviceModel, newRule)
                            .subscribe(
                                    { saveDone() },
                                    { throwable -> viewState.hideLoading()
                                        handleThrowable(throwable)
                                        viewState.showError(throwable)
                                    }
                            )
            )
        }
    }

    /**
     * Marks the data unchanged before the screen closes.
     */
    private fun saveDone() {
        viewState.setUnchangedDataStatus()
        viewState.hideLoading()
        viewState.close()
    }

    /**
     * Deletes by ruleEdit's stored index. setData shows the remove button only when an existing
     * rule is being edited.
     */
    fun removeConfirm() {
        addDisposable(
                deviceControlManager.clearIpStatic(deviceModel,
                        ruleEdit!!.index)
                        .subscribe(
                                {
                                    viewState.close()
                                },
                                { throwable ->
                                    viewState.hideLoading()
                                    handleThrowable(throwable)
                                    viewState.showError(throwable)
                                }
                        )
        )
    }

    fun onInputClick() {
        viewState.setInputValues(inputIfaceList, inputIfaceIndex)
    }

    /**
     * onDataChanged fires only on a real position change. The IP and mask fields appear only for
     * the trailing typed-address position.
     */
    fun onInputChange(pos: Int) {
        if (inputIfaceIndex != pos) {
            viewState.onDataChanged()
        }
        inputIfaceIndex = pos
        viewState.setInputIpVisibility(inputIfaceIndex == connectionsList.size)
        viewState.setInputMaskVisibility(inputIfaceIndex == connectionsList.size)
        viewState.showInputIface(inputIfaceList[inputIfaceIndex])
    }

    fun onToHostClick() {
        // A stored position at or past the end of the current list falls back to 0.
        viewState.setOutputValues(outputHosts, if (selectedOutputHostPos < outputHosts.size) {
            selectedOutputHostPos
        } else {
            0
        })
    }

    /**
     * For type 1, an existing unregistered host shows the name field and the trailing entry shows
     * the IP field. Types 0 and 2 hide both.
     */
    fun onToHostChange(pos: Int) {
        if (selectedOutputHostPos != pos) {
            viewState.onDataChanged()
        }
        selectedOutputHostPos = pos
        viewState.showOutputHost(outputHosts[selectedOutputHostPos])
        when (selectedTypePos) {
            0, 2 -> {
                viewState.setToHostIpVisibility(false)
                viewState.setToHostNameVisibility(false)
            }
            1 -> {
                viewState.setToHostNameVisibility(selectedOutputHostPos < unregDeviceList.size)
                viewState.setToHostIpVisibility(selectedOutputHostPos == unregDeviceList.size)
            }
        }
    }

    fun onToHostTypeClick() {
        viewState.setToHostTypeValues(toHostTypeList, selectedTypePos)
    }

    /**
     * Only a real type change marks data changed. The host position is reset to 0 before
     * onToHostChange(0) runs, so that call never marks a change itself.
     */
    fun onToHostTypeChange(pos: Int) {
        if (selectedTypePos != pos) {
            viewState.onDataChanged()
        }
        selectedTypePos = pos
        when (pos) {
            0 -> showRegDeviceList()
            1 -> showUnregDeviceList()
            2 -> showConnectionsDeviceList()
        }

        viewState.showToHostTypeHost(toHostTypeList[selectedTypePos])
        selectedOutputHostPos = 0

        onToHostChange(selectedOutputHostPos)
    }

    fun onProtocolClick() {
        viewState.setProtocols(protocolNames, selectedProtocolPos)
    }

    /**
     * Position 0 hides all port fields. A fixed-port protocol shows only the to-port field. Other
     * protocols show the single/range selector plus the fields for the current ruleSingleChecked.
     */
    fun onProtocolChange(pos: Int) {
        if (selectedProtocolPos != pos) {
            viewState.onDataChanged()
        }
        selectedProtocolPos = pos
        viewState.showProtocol(protocolNames[selectedProtocolPos])

        if(selectedProtocolPos == 0) {
            viewState.setPortVisibility(false)
        } else {
            val protocol = availableProtocols[selectedProtocolPos - 1]
            viewState.setPortVisibility(true)

            if (protocol.isWithDstPort) {
                viewState.setPortTypeSelectorVisibility(false)
                viewState.setPortFromValueVisibility(false)
                viewState.setPortToValueVisibility(true)
                viewState.setPortRangeVisibility(false)
            } else {
                viewState.setPortTypeSelectorVisibility(true)
                viewState.setPortFromValueVisibility(ruleSingleChecked)
                viewState.setPortToValueVisibility(ruleSingleChecked)
                viewState.setPortRangeVisibility(!ruleSingleChecked)
            }

            // The single or range choice stays as the user (or setData, from the stored rule) left it.
            viewState.setPortRuleType(ruleSingleChecked)
        }
    }

    fun onScheduleClick() {
        viewState.setSchedules(scheduleNames, selectedSchedulePos)
    }

    /**
     * Passes the selected schedule's id, or an empty id when the no-schedule entry is chosen.
     */
    fun onScheduleEditSelected() {
        viewState.showScheduleEditor(if (selectedSchedulePos > 0) scheduleList[selectedSchedulePos - 1].id else "")
    }

    /**
     * Schedule positions use the same offset as getScheduleIndex, so position 0 saves no schedule.
     */
    fun onScheduleChange(pos: Int) {
        if (selectedSchedulePos != pos) {
            viewState.onDataChanged()
        }
        selectedSchedulePos = pos
        viewState.showScheduleName(scheduleNames[selectedSchedulePos])
    }

    /**
     * Turns null into an empty string, so the isEmpty checks treat null and empty fields alike.
     */
    private fun getStringOrEmpty(str: String?): String = str ?: ""
}
