/*
 * Runs the screen that creates or edits one port-forwarding rule on a device. setData reads the
 * device, its interfaces and an optional existing rule from the Intent. It then loads the stored
 * rules and hotspot hosts together, and the schedules separately. showData turns the rule's fields
 * into picker positions for input interface, target type, target host, protocol and port mode, and
 * pushes them to the view. The view reports picks through the on…Change methods, which update the
 * selected positions that saveData later reads to validate the form and build a new rule model.
 * setData must run before the loading, saving and removal paths, because they read the lateinit
 * fields it sets.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ProtocolNameHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.protocol.Protocol
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable

import moxy.InjectViewState

@InjectViewState
class PortForwardingEditorPresenter(
    private val deviceControlManager: DeviceControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val stringManager: AndroidStringManager,
    private val protocolNameHelper: ProtocolNameHelper,
    private val scheduleManager: ScheduleManager
) : BasePresenter<IPortForwardingEditorScreen>() {

    private lateinit var deviceModel: DeviceModel
    private lateinit var interfacesList: InterfacesList
    private lateinit var ruleEdit: IpStaticModel
    /**
     * Switched to true by setData when the Intent carries no rule. It picks the title and hides
     * the remove button.
     */
    private var isNewRule: Boolean = true
    /**
     * Position in inputIfaceList. A value equal to connectionsList.size means the trailing "other"
     * entry, which uses a typed IP and mask instead of an interface.
     */
    private var inputIfaceIndex: Int = 0
    /**
     * Position in outputHosts. Its meaning depends on selectedTypePos: registered device,
     * unregistered device or connection. A value equal to the device list size means the trailing
     * extra entry.
     */
    private var selectedOutputHostPos: Int = 0
    private var selectedTypePos: Int = 0
    private var selectedProtocolPos: Int = 0
    /**
     * Position in scheduleNames, where 0 is "no schedule". Position n refers to scheduleList[n -
     * 1].
     */
    private var selectedSchedulePos: Int = 0

    private val scheduleList: MutableList<Schedule> = ArrayList()

    /**
     * Protocols allowed for port forwarding, in enum declaration order. protocolNames is filled in
     * the same order, so one position indexes both lists.
     */
    private val availableProtocols: MutableList<Protocol> by lazy {
        val list: MutableList<Protocol> = ArrayList()
        Protocol.values().forEach { protocol ->
            if (protocol.isForPortForwarding) list.add(protocol)
        }
        list
    }

    /**
     * Filled by loadInfo. saveData uses it to map the edited rule's index.
     */
    private var ipStaticModelList: List<IpStaticModel> = ArrayList()
    private var ipHotspotHostList: List<IpHotspotHost> = ArrayList()
    /**
     * Registered hotspot hosts, kept in the same order as the labels in outputHosts while target
     * type 0 is active.
     */
    private val regDeviceList: MutableList<IpHotspotHost> = ArrayList()
    private val unregDeviceList: MutableList<IpHotspotHost> = ArrayList()
    /**
     * Interfaces accepted by updateInputList. It backs both the input picker and the type-2 target
     * picker, so positions in those pickers are read as positions in this list.
     */
    private val connectionsList: MutableList<OneInterface> = ArrayList()

    private val inputIfaceList: ArrayList<String> = ArrayList()
    private val outputHosts: ArrayList<String> = ArrayList()
    private val toHostTypeList: ArrayList<String> = ArrayList()
    private val protocolNames: ArrayList<String> = ArrayList()
    private val scheduleNames: ArrayList<String> = ArrayList()

    private var ruleSingleChecked: Boolean = false

    init {
        toHostTypeList.addAll(stringManager.getStringArray(R.array.activity_port_forwarding_editor_toHostType_items))
        // Single-port mode is the default until showData applies the stored rule's endPort.
        ruleSingleChecked = true
    }

    fun setData(intent: Intent) {
        // The casts are unconditional, so these two extras must be present and of these types.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList

        // Set to false first, so it ends up true only when the rule extra is absent and a new
        // empty IpStaticModel is created.
        isNewRule = false
        ruleEdit = intent.getSerializableExtra("RULE_FOR_EDIT") as IpStaticModel?
                ?: IpStaticModel().also {
                    isNewRule = true
                }

        viewState.setRemoveRuleBtnVisibility(!isNewRule)
        viewState.showTitle(
            stringManager.getString(
                if (isNewRule)
                    R.string.activity_firewall_editor_title_create
                else
                    R.string.activity_firewall_editor_title_edit
            )
        )

        // Both lists must exist before loadInfo finishes, because showData indexes into
        // connectionsList and availableProtocols.
        updateInputList()
        updateProtocols()

        loadInfo()
        loadSchedules()
    }

    private fun updateInputList() {
        inputIfaceList.clear()
        connectionsList.clear()
        // Keeps interfaces whose isGlobal is set. An AccessPoint is kept only if its index is 0 or
        // 1, so an AccessPoint with index 2 or with no index is dropped.
        interfacesList
            .interfacesList
            .filter { it.isGlobal != null }
            .filter { "AccessPoint" != it.type || (it.index != null && it.index!! <= 1) }
            .forEach {
                connectionsList.add(it)
            }

        displayStringHelper.getDetailedInterfaceNamesForShowWithTypeIfNeeded(
            false,
            connectionsList,
            false
        ).forEach {
            inputIfaceList.add(it)
        }
        // The extra last entry sits at position connectionsList.size. getInputIndex and saveData
        // treat that position as "match by IP and mask".
        inputIfaceList.add(stringManager.getString(R.string.activity_port_forwarding_editor_input_other))
    }

    private fun loadInfo() {
        viewState.showLoadingAnyway()

        val ipStatic =
            deviceControlManager.getIpStatic(deviceModel)

        val showIpHotspotHost =
            deviceControlManager.getShowIpHotspotHost(deviceModel)

        // The disposable is tied to presenter destruction, so a pending load is cancelled with the
        // screen.
        addOnDestroyDisposable(
            Observable.zip(
                ipStatic,
                showIpHotspotHost,
                { ipStaticModelList: List<IpStaticModel>, showIpHotspotHost: List<IpHotspotHost> ->
                    this.ipStaticModelList = ipStaticModelList
                    this.ipHotspotHostList = showIpHotspotHost
                    0
                }
            )
                .firstOrError()
                .ignoreElement()
                .subscribe({ updateUi() }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                })
        )
    }

    private fun updateUi() {
        viewState.hideLoading()
        showData()
    }

    private fun showData() {

        // Rebuilds regDeviceList and outputHosts from the freshly loaded hosts before the selector
        // positions below are computed.
        if (getToHostTypeIndex()==0){
            onToHostTypeChange(0)
        }

        viewState.showData(
            swStatus = !ruleEdit.isDisable,
            etDesc = getStringOrEmpty(ruleEdit.comment),
            etInputIp = getStringOrEmpty(ruleEdit.address),
            etInputMask = getStringOrEmpty(ruleEdit.mask),
            etToHostIp = getStringOrEmpty(ruleEdit.toAddress),
            etUnregisteredDeviceName = "",
            etPortFromValue = getStringOrEmpty(
                ruleEdit.port
            ),
            etPortToValue = getStringOrEmpty(ruleEdit.toPort).ifEmpty { getStringOrEmpty(ruleEdit.port) },
            etPortRangeFrom = getStringOrEmpty(
                ruleEdit.port
            ),
            etPortRangeTo = getStringOrEmpty(ruleEdit.endPort)
        )
        // Order matters here. onToHostTypeChange fills the device lists and resets the host
        // position to 0, and only then is getToHostIndex evaluated against those lists and
        // applied.
        onInputChange(getInputIndex())
        onToHostTypeChange(getToHostTypeIndex())
        onToHostChange(getToHostIndex())
        // A stored endPort means a port range. Without one, the rule is shown in single-port mode.
        onRuleSingleCheckChange(getStringOrEmpty(ruleEdit.endPort).isEmpty())
        onProtocolChange(getProtocolIndex())
        viewState.setUnchangedDataStatus()
    }

    /**
     * Returns 0 when the rule has no schedule or its id is not in scheduleList. Otherwise it
     * returns the list position plus one, to skip the "no schedule" entry.
     */
    private fun getScheduleIndex(): Int {
        val scheduleId = getStringOrEmpty(ruleEdit.schedule)
        if (scheduleId.isEmpty()) return 0

        for (i in scheduleList.indices) {
            if (scheduleId == scheduleList[i].id) return i + 1
        }

        return 0
    }

    /**
     * Prefers an entry of the same type whose fixed dstPort equals the stored port. For example, a
     * rule of that type on port 80 picks an entry with dstPort 80 over the plain entry. Otherwise
     * it takes the first entry of that type, and returns -1 when no type matches.
     */
    private fun getProtocolIndex(): Int {
        val protocol = getStringOrEmpty(ruleEdit.protocol)
        // An unparsable or missing port becomes 0, which skips the dstPort search.
        val port: Int? = NumberParseHelper.getIntFromString(ruleEdit.port, 0)

        if (port!=0) {
            for (i in availableProtocols.indices) {
                if (availableProtocols[i].type == protocol && availableProtocols[i].isWithDstPort) {
                    if (port == availableProtocols[i].dstPort) return i
                }
            }
        }

        for (i in availableProtocols.indices) {
            if (availableProtocols[i].type == protocol) {
                return i
            }
        }

        return -1
    }

    private fun getToHostIndex(): Int {
        when (getToHostTypeIndex()) {
            0 -> {
                return if (getStringOrEmpty(ruleEdit.toAddress).isNotEmpty()) {
                    regDeviceList.size
                } else {
                    val mac: String = getStringOrEmpty(ruleEdit.toHost)
                    for (i in regDeviceList.indices) {
                        if (mac == regDeviceList[i].mac) {
                            return i
                        }
                    }
                    // An unmatched MAC falls back to the first registered device.
                    0
                }
            }
            1 -> {
                // Type 1 always selects the trailing "other device" entry, where the stored IP is
                // edited directly.
                return unregDeviceList.size
            }

            2 -> {
                val iface: String = getStringOrEmpty(ruleEdit.toInterface)
                for (i in connectionsList.indices) {
                    if (iface == connectionsList[i].interfaceName) return i
                }
            }
        }

        return 0
    }

    private fun getToHostTypeIndex(): Int {
        if (getStringOrEmpty(ruleEdit.toHost).isNotEmpty()) return 0
        if (getStringOrEmpty(ruleEdit.toAddress).isNotEmpty()) return if ("127.0.0.1"!=ruleEdit.toAddress) 1 else 0
        if (getStringOrEmpty(ruleEdit.toInterface).isNotEmpty()) return 2

        return 0
    }

    /**
     * A stored address selects the trailing "other" entry. Otherwise the interface is matched by
     * name, and an unmatched name falls back to position 0.
     */
    private fun getInputIndex(): Int {
        if (getStringOrEmpty(ruleEdit.address).isNotEmpty()) {
            return connectionsList.size
        } else {
            val inputIface = getStringOrEmpty(ruleEdit.`interface`)
            for (i in connectionsList.indices) {
                if (inputIface == connectionsList[i].interfaceName) return i
            }
        }
        return 0
    }

    private fun loadSchedules() {
        addOnDestroyDisposable(
            scheduleManager.getSchedulesList(
                deviceModel
            ).subscribe(
                { newScheduleList -> onSchedulesLoad(newScheduleList) },
                { err -> handleThrowable(err) })
        )
    }

    /**
     * Position 0 is the "no schedule" label, so each schedule's name sits one position after its
     * entry in scheduleList.
     */
    private fun onSchedulesLoad(newScheduleList: List<Schedule>) {
        scheduleList.clear()
        scheduleList.addAll(newScheduleList)

        scheduleNames.clear()
        scheduleNames.add(stringManager.getString(R.string.schedule_no_selected))

        scheduleList.forEach {
            scheduleNames.add(it.description)
        }

        // Runs independently of loadInfo, so the schedule label can arrive before or after the
        // other fields.
        selectedSchedulePos = getScheduleIndex()
        viewState.showScheduleName(scheduleNames[selectedSchedulePos])
    }

    private fun updateProtocols() {
        protocolNames.clear()
        for (protocol in availableProtocols) {
            protocolNames.add(protocolNameHelper.getProtocolName(protocol))
        }
    }

    private fun getStringOrEmpty(str: String?): String = str ?: ""

    /**
     * Lists registered hosts by label in hotspot order, then appends "this router" at position
     * regDeviceList.size.
     */
    private fun showRegDeviceList() {
        outputHosts.clear()
        regDeviceList.clear()
        for (host in ipHotspotHostList) {
            if (host.isRegistered) {
                regDeviceList.add(host)
                outputHosts.add(host.label)
            }
        }

        outputHosts.add(stringManager.getString(R.string.activity_port_forwarding_editor_toHost_thisRouter))
    }

    /**
     * Unregistered hosts are listed by MAC, then "other device" is appended at position
     * unregDeviceList.size.
     */
    private fun showUnregDeviceList() {
        outputHosts.clear()
        unregDeviceList.clear()

        for (host in ipHotspotHostList) {
            if (!host.isRegistered) {
                unregDeviceList.add(host)
                outputHosts.add(host.mac!!)
            }
        }

        outputHosts.add(stringManager.getString(R.string.activity_port_forwarding_editor_toHost_otherDevice))
    }

    /**
     * Same labels and order as the input picker, without the "other" entry, so positions match
     * connectionsList.
     */
    private fun showConnectionsDeviceList() {
        outputHosts.clear()
        displayStringHelper.getDetailedInterfaceNamesForShowWithTypeIfNeeded(
            false,
            connectionsList,
            false
        ).forEach {
            outputHosts.add(
                it
            )
        }
    }

    /**
     * In single mode the from and to fields are shown. In range mode the range fields are shown
     * instead.
     */
    fun onRuleSingleCheckChange(isChecked: Boolean) {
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
     * Validates every section before returning, so all field errors are shown at once rather than
     * only the first.
     */
    fun saveData(
        swStatus: Boolean,
        etDesc: String?,
        etInputIp: String,
        etInputMask: String,
        etToHostIp: String,
        etUnregisteredDeviceName: String,
        etPortFromValue: String?,
        etPortToValue: String?,
        etPortRangeFrom: String?,
        etPortRangeTo: String?

    ) {
        viewState.clearErrors()

        // A new model is filled from the form; the loaded ruleEdit is not modified.
        val ruleEdit = IpStaticModel()
        ruleEdit.comment = etDesc
        ruleEdit.setDisable(!swStatus)

        // Sets the new model's index to the position in ipStaticModelList of the first stored rule
        // whose index equals the edited rule's. For example, stored indexes "3", "7", "9" and an
        // edited index "7" give "1". A new rule has no index, so the loop is skipped.
        if (this.ruleEdit != null && this.ruleEdit.index != null) {
            for (i in ipStaticModelList.indices) {
                if (ruleEdit.index == null && this.ruleEdit.index == ipStaticModelList[i].index) {
                    ruleEdit.index = "$i"
                }
            }
        }

        val isInputValid: Boolean

        // The "other" input entry requires a valid IP and a mask that NetHelper.isNet accepts
        // together with that IP. The mask is only checked against the IP when the IP field is not
        // empty.
        if (inputIfaceIndex == connectionsList.size) {
            var inputIpFilled = true
            var inputMaskFilled = true

            if (etInputIp.isEmpty()) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_empty)
                inputIpFilled = false
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etInputIp)) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_first)
                inputIpFilled = false
            } else if (!ValidationHelper.isIpAddressValid(etInputIp)) {
                viewState.showErrorInputIp(R.string.activity_firewall_editor_error_ip_invalid)
                inputIpFilled = false
            }

            if (etInputMask.isEmpty()) {
                viewState.showErrorInputMask(R.string.activity_firewall_editor_error_ip_empty)
                inputMaskFilled = false
            } else if (etInputIp.isNotEmpty()) {
                if (!NetHelper.isNet(etInputIp, etInputMask)) {
                    viewState.showErrorInputMask(R.string.activity_firewall_editor_error_mask)
                    inputMaskFilled = false
                }
            }

            ruleEdit.address = etInputIp
            ruleEdit.mask = etInputMask

            isInputValid = inputIpFilled && inputMaskFilled
        } else {
            ruleEdit.`interface` = connectionsList[inputIfaceIndex].interfaceName
            isInputValid = true
        }

        val isOutputValid: Boolean
        // Only a rule to an unregistered device is saved together with the device name
        var saveWithDeviceName = false
        // Only one of toAddress, toHost or toInterface is set, matching the order
        // getToHostTypeIndex reads them when the rule is reopened.
        when (selectedTypePos) {
            0 -> {
                if (selectedOutputHostPos == regDeviceList.size) {
                    ruleEdit.toAddress = "127.0.0.1"
                } else {
                    ruleEdit.toHost = regDeviceList[selectedOutputHostPos].mac
                }
                isOutputValid = true
            }
            1 -> {
                // The trailing "other device" entry takes a typed IP. A listed unregistered device
                // needs a non-empty name and is saved by its MAC.
                if (selectedOutputHostPos == unregDeviceList.size) {

                    var isFreeIp = true

                    if (etToHostIp.isEmpty()) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_empty)
                        isFreeIp = false
                    } else if (!ValidationHelper.isIpAddressFirstPartValid(etToHostIp)) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_first)
                        isFreeIp = false
                    } else if (!ValidationHelper.isIpAddressValid(etToHostIp)) {
                        viewState.showErrorToHostIp(R.string.activity_firewall_editor_error_ip_invalid)
                        isFreeIp = false
                    }

                    ruleEdit.toAddress = etToHostIp
                    isOutputValid = isFreeIp
                } else {
                    var isValidDeviceName = true

                    if (etUnregisteredDeviceName.isEmpty()) {
                        viewState.showErrorToHostName(R.string.activity_firewall_editor_error_ip_empty)
                        isValidDeviceName = false
                    }

                    ruleEdit.toHost = unregDeviceList[selectedOutputHostPos].mac
                    saveWithDeviceName = true
                    isOutputValid = isValidDeviceName
                }
            }
            2 -> {
                ruleEdit.toInterface = connectionsList[selectedOutputHostPos].interfaceName
                isOutputValid = true
            }
            else -> {
                isOutputValid = true
            }
        }

        var arePortsValid = true
        // tcp_udp_all_ports matches neither branch below, so for it the saved model gets no
        // protocol and no ports.
        val isAllAndProtocol =
            availableProtocols[selectedProtocolPos] === Protocol.tcp_udp_all_ports

        if (availableProtocols[selectedProtocolPos].isWithoutPorts && !isAllAndProtocol) {
            ruleEdit.protocol = availableProtocols[selectedProtocolPos].type
        } else if (!isAllAndProtocol && !availableProtocols[selectedProtocolPos].isWithoutPorts) {

            val protocol: Protocol = availableProtocols[selectedProtocolPos]
            ruleEdit.protocol = protocol.type

            if (protocol.isWithDstPort) {
                // Ports are parsed with 0 as the default. A result of 0 is reported as empty, and
                // anything outside 1 to 65535 as out of range.
                val intPortTo: Int = NumberParseHelper.getIntFromString(etPortToValue, 0)!!
                if (intPortTo == 0) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_empty)
                    arePortsValid = false
                } else if (intPortTo > 65535 || intPortTo < 1) {
                    viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_value)
                    arePortsValid = false
                }
                // A fixed-port protocol always stores its own dstPort as port. toPort is stored
                // only when the typed value differs: with dstPort 80, typing 8080 saves port "80"
                // and toPort "8080", while typing 80 leaves toPort unset.
                ruleEdit.port = protocol.dstPort.toString()
                if (intPortTo != protocol.dstPort) {
                    ruleEdit.toPort = etPortToValue
                }
            } else {
                if (ruleSingleChecked) {
                    val intPortFrom = NumberParseHelper.getIntFromString(etPortFromValue, 0)!!

                    if (intPortFrom == 0) {
                        viewState.showErrorPortFrom(R.string.activity_firewall_editor_error_port_empty)
                        arePortsValid = false
                    } else if (intPortFrom > 65535 || intPortFrom < 1) {
                        viewState.showErrorPortFrom(R.string.activity_firewall_editor_error_port_value)
                        arePortsValid = false
                    }
                    val intPortTo = NumberParseHelper.getIntFromString(etPortToValue, 0)!!

                    if (intPortTo == 0) {
                        viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_empty)
                        arePortsValid = false
                    } else if (intPortTo > 65535 || intPortTo < 1) {
                        viewState.showErrorPortTo(R.string.activity_firewall_editor_error_port_value)
                        arePortsValid = false
                    }

                    ruleEdit.port = etPortFromValue
                    ruleEdit.toPort = etPortToValue

                } else {
                    val intRangeFrom = NumberParseHelper.getIntFromString(etPortRangeFrom, 0)!!
                    if (intRangeFrom == 0) {
                        viewState.showErrorPortRangeFrom(R.string.activity_firewall_editor_error_port_empty)
                        arePortsValid = false
                    } else if (intRangeFrom > 65535 || intRangeFrom < 1) {
                        viewState.showErrorPortRangeFrom(R.string.activity_firewall_editor_error_port_value)
                        arePortsValid = false
                    }

                    val intRangeTo = NumberParseHelper.getIntFromString(etPortRangeTo, 0)!!
                    if (intRangeTo == 0) {
                        viewState.showErrorPortRangeTo(R.string.activity_firewall_editor_error_port_empty)
                        arePortsValid = false
                    } else if (intRangeTo > 65535 || intRangeTo < 1) {
                        viewState.showErrorPortRangeTo(R.string.activity_firewall_editor_error_port_value)
                        arePortsValid = false
                    }

                    ruleEdit.port = etPortRangeFrom
                    ruleEdit.endPort = etPortRangeTo

                }
            }
        }

        // Position 0 clears the schedule. Position n stores scheduleList[n - 1].id. For example,
        // position 2 stores the second schedule's id.
        ruleEdit.schedule = if (selectedSchedulePos == 0) null else scheduleList[selectedSchedulePos - 1].id

        // All fields, errors included, are written to the model before this check, but nothing is
        // sent unless all three sections passed.
        if (!(isInputValid && isOutputValid && arePortsValid)) return

        viewState.showLoading()
        // Only a rule pointing at a listed unregistered device is sent with the typed device name.
        if (!saveWithDeviceName) {
            addOnDestroyDisposable(
                deviceControlManager.saveIpStatic(deviceModel, ruleEdit)
                    .subscribe({ saveDone() }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                    })
            )
        } else {
            addOnDestroyDisposable(
                deviceControlManager.saveIpStatic(deviceModel, ruleEdit, etUnregisteredDeviceName)
                    .subscribe({ saveDone() }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                    })
            )
        }
    }

    private fun saveDone() {
        // Marks the form unchanged before closing.
        viewState.setUnchangedDataStatus()
        viewState.hideLoading()
        viewState.close()
    }

    fun removeConfirm() {
        addOnDestroyDisposable(
            deviceControlManager.clearIpStatic(
                deviceModel,
                ruleEdit.index
            ).subscribe({
                viewState.close()
            }, {
                viewState.hideLoading()
                handleThrowable(it)
            })
        )
    }

    fun onInputClick() {
        viewState.setInputValues(inputIfaceList, inputIfaceIndex)
    }

    fun onInputChange(pos: Int) {
        // onDataChanged fires only on a real change, so re-applying the same position during
        // showData does not mark the form dirty.
        if (inputIfaceIndex != pos) viewState.onDataChanged()

        inputIfaceIndex = pos
        // The IP and mask fields are shown only for the trailing "other" entry.
        viewState.setInputIpVisibility(inputIfaceIndex == connectionsList.size)
        viewState.setInputMaskVisibility(inputIfaceIndex == connectionsList.size)
        viewState.showInputIface(inputIfaceList[inputIfaceIndex])
    }

    fun onToHostClick() {
        viewState.setOutputValues(
            outputHosts,
            if (selectedOutputHostPos < outputHosts.size) selectedOutputHostPos else 0
        )
    }

    fun onToHostChange(pos: Int) {
        if (selectedOutputHostPos != pos) viewState.onDataChanged()

        selectedOutputHostPos = pos
        viewState.showOutputHost(outputHosts[selectedOutputHostPos])

        when (selectedTypePos) {
            0, 2 -> {
                viewState.setToHostIpVisibility(false)
                viewState.setToHostNameVisibility(false)
            }
            1 -> {
                // For unregistered devices, a listed device needs a name field and the trailing
                // "other device" entry needs an IP field.
                viewState.setToHostNameVisibility(selectedOutputHostPos < unregDeviceList.size)
                viewState.setToHostIpVisibility(selectedOutputHostPos == unregDeviceList.size)
            }
            else -> {
            }
        }
    }

    fun onToHostTypeClick() {
        viewState.setToHostTypeValues(toHostTypeList, selectedTypePos)
    }

    /**
     * Each type rebuilds outputHosts from its own source, so the host position is reset to 0.
     * Because it is reset before onToHostChange(0), that call does not report a change on its own.
     */
    fun onToHostTypeChange(pos: Int) {
        if (selectedTypePos != pos) viewState.onDataChanged()
        selectedTypePos = pos

        when (selectedTypePos) {
            0 -> showRegDeviceList()
            1 -> showUnregDeviceList()
            2 -> showConnectionsDeviceList()
        }
        viewState.showToHostTypeHost(toHostTypeList[selectedTypePos])
        selectedOutputHostPos = 0
        onToHostChange(0)
    }

    fun onProtocolClick() {
        viewState.setProtocols(protocolNames, selectedProtocolPos)
    }

    fun onProtocolChange(pos: Int) {
        if (selectedProtocolPos != pos) viewState.onDataChanged()
        selectedProtocolPos = pos
        // A position of -1 from getProtocolIndex reaches this lookup unchecked.
        val protocol = availableProtocols[pos]
        viewState.showProtocol(protocolNames[selectedProtocolPos])

        if (protocol === Protocol.tcp_udp_all_ports ||
            availableProtocols[pos].isWithoutPorts
        ) {
            viewState.setPortVisibility(false)
        } else {
            val protoToShow =
                availableProtocols[selectedProtocolPos]

            viewState.setPortVisibility(true)

            // A fixed-port protocol shows only the destination port field and hides the
            // single/range selector. Other port protocols follow ruleSingleChecked.
            if (protoToShow.isWithDstPort) {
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

    fun onScheduleEditSelected() {
        // An empty id is passed when "no schedule" is selected.
        viewState.showScheduleEditor(
            if (selectedSchedulePos > 0) scheduleList[selectedSchedulePos - 1].id else ""
        )
    }

    fun onScheduleChange(pos: Int) {
        // The name is read from scheduleNames, so pos must be within the list built by
        // onSchedulesLoad.
        if (selectedSchedulePos != pos) viewState.onDataChanged()
        selectedSchedulePos = pos
        viewState.showScheduleName(scheduleNames[selectedSchedulePos])
    }
}
