/*
 * Backs the firewall rule editor screen. It reads the device and rule from the launching Intent,
 * fills dropdown name lists and their selected positions, and on save turns the view's fields back
 * into an AccessListItem. setData must run first, because it prepares the protocol and slot lists
 * before showRuleData selects entries in them. The schedules always load asynchronously, and for a
 * new rule the access list does too; each updates the selections when it arrives. The onXChange
 * methods store a position and report changes to the view, save validates the fields and sends the
 * rule through DeviceControlManager, and removeConfirm deletes it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceVersionHelper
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
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceRuleModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceRuleModel

import moxy.InjectViewState

@InjectViewState
class FireWallEditorPresenter(
    private val deviceControlManager: DeviceControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val stringManager: AndroidStringManager,
    private val protocolNameHelper: ProtocolNameHelper,
    private val scheduleManager: ScheduleManager
) : BasePresenter<IFireWallEditorScreen>() {
    /**
     * Set in setData; every load, save and remove call needs it, so no other method may run before
     * setData.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * Interfaces offered for a new rule; when null, no interface entries are built and a new rule
     * cannot be saved.
     */
    private var interfacesList: InterfacesList? = null
    /**
     * The rule being edited. After setData it is never null, because a new rule gets a blank
     * AccessListItem that save fills in and sends.
     */
    private var accessListItem: AccessListItem? = null
    /**
     * Starts as the count from the Intent. For a new rule, onIFaceChange replaces it with the rule
     * count of the selected interface, which then becomes the new rule's index and position.
     */
    private var totalRulesCount = 0
    /**
     * Slot of the edited rule in its list; updateSort marks it as current and showRuleData selects
     * it as the default move target.
     */
    private var rulePosition = 0
    private var isNewRule = false

    /**
     * Each selected*Pos is an index into its matching name list and starts at 0; the onXChange
     * methods index those lists with it directly, so it must stay in range.
     */
    private var selectedIfacePos = 0
    private var selectedActionPos = 0
    private var selectedSrcAddressPos = 0
    private var selectedDstAddressPos = 0
    private var selectedProtocolPos = 0
    private var selectedSrcPortNumberPos = 0
    private var selectedDstPortNumberPos = 0
    /**
     * Index into sortPositionList, sent to saveFirewallRule as the target position.
     */
    private var selectedMovePos = 0
    /**
     * 0 means no schedule; any other value is one more than the index in scheduleList, because
     * scheduleNames has a leading no-schedule entry.
     */
    private var selectedSchedulePos = 0

    /**
     * Action of the rule as loaded, empty for a new rule. save overwrites rule.action before
     * sending, so this holds the old action.
     */
    private var editRuleAction = ""

    /**
     * One entry per interface that can take rules, carrying that interface's rules; only
     * updateList fills it, and it runs only for a new rule.
     */
    private var ifacesWithRulesList = arrayListOf<IIFaceModel>()
    /**
     * Only protocols marked for the firewall, in enum order; protocolNames is built from this list
     * in the same order, so one position selects both.
     */
    private val availableProtocols = arrayListOf<Protocol>().apply {
        addAll(Protocol.values().filter { it.isForFirewall })
    }
    private val scheduleList = arrayListOf<Schedule>()

    /**
     * Slot labels made by updateSort; rebuilt whenever the rule count changes.
     */
    private var sortPositionList = arrayListOf<String>()
    private val iFaceNames = arrayListOf<String>()
    /**
     * Position 0 maps to permit and every other position to deny, both when loading and when
     * saving.
     */
    private val actionNames = arrayListOf<String>().apply {
        addAll(stringManager.getStringArray(R.array.activity_firewall_editor_action_items))
    }
    private val srcDstTypeNames = arrayListOf<String>().apply {
        addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstAddress_items))
    }
    private val protocolNames = arrayListOf<String>()
    /**
     * Positions map to port operators through getPortOperator and back through getPortTypeIndex: 0
     * no operator, 1 eq, 2 gt, 3 lt, 4 range.
     */
    private val srcPortNumberNames = arrayListOf<String>().apply {
        addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstPortNumber_items))
    }
    private val dstPortNumberNames = arrayListOf<String>().apply {
        addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstPortNumber_items))
    }
    /**
     * Rebuilt by onSchedulesLoad with a no-schedule entry first, so it is one longer than
     * scheduleList.
     */
    private val scheduleNames = arrayListOf<String>()

    /**
     * Reads the Intent extras and sets up the whole screen; call it once, before the other
     * methods. A missing ACCESS_LIST_ITEM selects new-rule mode.
     */
    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList?
        accessListItem = intent.getSerializableExtra("ACCESS_LIST_ITEM") as AccessListItem?
        totalRulesCount = intent.getIntExtra("TOTAL_RULES_COUNT", 0)
        rulePosition = intent.getIntExtra("RULE_POSITION", 0)
        if (accessListItem == null) {
            isNewRule = true
            editRuleAction = ""
        } else {
            isNewRule = false
            editRuleAction = accessListItem?.action ?: ""
        }

        // The interface picker is shown only when creating, since save sets rule.acl only for a
        // new rule; the remove button is shown only when editing.
        viewState?.setIFaceListVisibility(isNewRule)
        viewState?.setRemoveRuleBtnVisibility(!isNewRule)
        viewState?.showTitle(
            if (isNewRule) stringManager.getString(R.string.activity_firewall_editor_title_create)
            else stringManager.getString(R.string.activity_firewall_editor_title_edit)
        )
        // A new rule starts as a blank item so showRuleData shows defaults. The access list loads
        // asynchronously, and updateList then calls onIFaceChange(0), which rebuilds the positions
        // and moves the selection to the last (current) slot.
        if (isNewRule) {
            accessListItem = AccessListItem()
            loadAccessList()
        }
        // The description field is shown only when the device release parses to at least
        // 3.05.B.0.0; a null release is parsed as an empty string.
        viewState?.setDescriptionVisibility(
            DeviceVersionHelper.parseVersionFromString(deviceModel.release ?: "") >= DeviceVersionHelper.parseVersionFromString("3.05.B.0.0")
        )

        viewState?.setDescription(accessListItem?.description?: "")
        // updateProtocols and updateSort must come before showRuleData, because onProtocolChange
        // and onMoveChange index protocolNames and sortPositionList.
        updateProtocols()
        updateSort()
        showRuleData()
        // Schedules load after showRuleData; when they arrive, onSchedulesLoad selects the rule's
        // schedule.
        loadSchedules()
        if (!isNewRule)
            viewState?.setDataChangeListeners()
    }

    /**
     * The subscription is disposed with the presenter; a loaded list goes to updateList, and
     * errors go to handleThrowable.
     */
    private fun loadAccessList() {
        addOnDestroyDisposable(
            deviceControlManager.getAccessList(deviceModel)
                .subscribe(
                    { updateList(it) },
                    { handleThrowable(it) }
                )
        )
    }

    private fun loadSchedules() {
        addOnDestroyDisposable(
            scheduleManager.getSchedulesList(deviceModel)
                .subscribe(
                    { onSchedulesLoad(it) },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * Rebuilds protocolNames from availableProtocols, one display name at each protocol's
     * position.
     */
    private fun updateProtocols() {
        protocolNames.clear()
        availableProtocols.forEach {
            protocolNames.add(protocolNameHelper.getProtocolName(it))
        }
    }

    /**
     * Builds one label per slot: the first reads as the start, the last as the end, the others by
     * 1-based number, and the rule's current slot gets an extra suffix. A new rule adds one slot
     * and takes the last. Example: a new rule with 3 existing rules gives 4 slots, labelled start,
     * 2, 3, and end plus the suffix. With a single slot the start label wins, because the when
     * checks 0 first.
     */
    private fun updateSort() {
        val totalRulesCount = if (isNewRule) this.totalRulesCount + 1 else this.totalRulesCount
        val currentPosition = if (isNewRule) totalRulesCount - 1 else rulePosition
        sortPositionList = arrayListOf()
        var pos: String
        for (i in 0 until totalRulesCount) {
            pos = when (i) {
                0 -> stringManager.getString(R.string.activity_firewall_editor_position_start)
                (totalRulesCount - 1) -> stringManager.getString(R.string.activity_firewall_editor_position_end)
                else -> stringManager.getString(R.string.activity_firewall_editor_position, (i + 1).toString())
            }
            if (currentPosition == i) {
                pos += stringManager.getString(R.string.activity_firewall_editor_position_current)
            }
            sortPositionList.add(pos)
        }
    }

    /**
     * Groups the loaded rules by interface for the new-rule picker. Interfaces are sorted with
     * default gateways first, then by interfaceName. Only interfaces with isGlobal set are kept,
     * and an AccessPoint only when its index is non-null and at most 1.
     */
    private fun updateList(accessList: ArrayList<AccessListItem>) {
        val iFaceList = interfacesList?.interfacesList?.toMutableList()
        iFaceList?.sortWith { first, second ->
            when {
                second.isDefaultGateway() && !first.isDefaultGateway() -> return@sortWith 1
                first.isDefaultGateway() && !second.isDefaultGateway() -> return@sortWith -1
                else -> return@sortWith first.interfaceName.compareTo(second.interfaceName)
            }
        }

        ifacesWithRulesList = arrayListOf()
        if (iFaceList != null) {
            val rulesAvailableIFaceList = ArrayList(iFaceList.filter {
                it.isGlobal != null && !("AccessPoint" == it.type && (it.index == null || it.index!! > 1))
            })
            // The display names are matched to rulesAvailableIFaceList by position, so the
            // helper's result must keep that list's order and length.
            val iFaceNames = displayStringHelper.getDetailedInterfaceNamesForShowWithTypeIfNeeded(false, rulesAvailableIFaceList, false)
            iFaceNames.forEachIndexed { index, displayName ->
                val iFace: OneInterface = rulesAvailableIFaceList[index]
                val rules: ArrayList<IIFaceRuleModel> = arrayListOf()
                accessList.forEach {
                    // A rule belongs to the interface when its acl equals getAclName for that
                    // interface, the same name save gives a new rule there.
                    if (it.acl != null && getAclName(iFace) == it.acl) {
                        if (it.autoDelete == null) { //ignore auto delete rules
                            rules.add(IFaceRuleModel(it, stringManager))
                        }
                    }
                }
                ifacesWithRulesList.add(IFaceModel(iFace.interfaceName, displayName, rules))
            }
        }
        // iFaceNames is refilled from the models so its positions match ifacesWithRulesList, which
        // onIFaceChange indexes with the same position.
        iFaceNames.clear()
        ifacesWithRulesList.forEach {
            iFaceNames.add(it.name)
        }
        // Selecting the first interface sets totalRulesCount and the slot list from its rules;
        // with no interfaces nothing is selected and save refuses a new rule.
        if (ifacesWithRulesList.isNotEmpty()) onIFaceChange(0)
    }

    /**
     * Pushes the stored rule into the view and selects each dropdown from it. The single port
     * value and the range start are both filled from sourcePort or destinationPort, since the
     * operator decides which one is shown.
     */
    private fun showRuleData() {
        accessListItem?.let {
            viewState?.showData(
                swStatus = it.isDisable.not(),
                etSourceAddressIp = getStringOrEmpty(it.source),
                etSourceAddressMask = getStringOrEmpty(it.sourceMask),
                etDestinationAddressIp = getStringOrEmpty(it.destination),
                etDestinationAddressMask = getStringOrEmpty(it.destinationMask),
                etSourcePortValue = getStringOrEmpty(it.sourcePort),
                etSourcePortRangeFrom = getStringOrEmpty(it.sourcePort),
                etSourcePortRangeTo = getStringOrEmpty(it.sourceEndPort),
                etDestinationPortValue = getStringOrEmpty(it.destinationPort),
                etDestinationPortRangeFrom = getStringOrEmpty(it.destinationPort),
                etDestinationPortRangeTo = getStringOrEmpty(it.destinationEndPort)
            )
            // Only the exact action deny selects position 1; any other action, including an empty
            // one, shows permit.
            onActionChange(if (getStringOrEmpty(it.action) == "deny") 1 else 0)
            onSrcAddressChange(getAddressTypeIndex(it.source, it.sourceMask))
            onDestinationAddressChange(getAddressTypeIndex(it.destination, it.destinationMask))
            onSourcePortNumberChange(getPortTypeIndex(it.srcPortOperator))
            onDestinationPortNumberChange(getPortTypeIndex(it.dstPortOperator))
        }
        // The protocol and move positions are chosen even when there is no rule.
        onProtocolChange(getProtocolIndex())
        // A new rule defaults to the last slot, the one updateSort marks as current.
        onMoveChange(
            if (isNewRule) sortPositionList.size - 1
            else rulePosition
        )
        // The selection calls above call onDataChanged whenever a loaded position differs from the
        // previous one, so the view is then told the data is unchanged before listeners are
        // attached.
        viewState?.setUnchangedDataStatus()
        viewState?.setDataChangeListeners()
    }

    /**
     * Maps the rule's schedule id to a position in scheduleNames: 0 for no schedule or an unknown
     * id, otherwise the first matching index plus one. Example: an id equal to scheduleList[2].id
     * gives 3, and the index == 0 guard keeps that first match.
     */
    private fun getScheduleIndex(): Int {
        val scheduleName = getStringOrEmpty(accessListItem?.schedule)
        return if (scheduleName.isEmpty())
            0
        else {
            var index = 0
            scheduleList.forEachIndexed { i, schedule ->
                if (index == 0 && scheduleName == schedule.id) index = i + 1
            }
            index
        }
    }

    /**
     * Inverse of getPortOperator: null or empty gives 0, gt 2, lt 3, range 4, and any other
     * non-empty operator, such as eq, gives 1.
     */
    private fun getPortTypeIndex(type: String?): Int {
        return when {
            type.isNullOrEmpty() -> 0
            type == "lt" -> 3
            type == "gt" -> 2
            type == "range" -> 4
            else -> 1
        }
    }

    /**
     * Chooses the protocol position from the stored rule. Example: destinationPort "80" with no
     * end port picks the first protocol of the same type whose fixed dstPort is 80, or else the
     * first of that type with no fixed port. With no port, or with a full range, only the type is
     * matched. Falls back to 0 when nothing matches.
     */
    private fun getProtocolIndex(): Int {
        // The returns inside forEachIndexed leave getProtocolIndex itself, because forEachIndexed
        // is inline, so the first match wins.
        val protocolName = getStringOrEmpty(accessListItem?.protocol)
        val portFrom = NumberParseHelper.getIntFromString(accessListItem?.destinationPort, 0)
        val portTo = NumberParseHelper.getIntFromString(accessListItem?.destinationEndPort, 0)

        if (portFrom == 0 || portTo == 0) {
            if (portFrom == 0) {
                availableProtocols.forEachIndexed { index, protocol ->
                    if (protocol.type == protocolName)
                        return index
                }
            } else {
                availableProtocols.forEachIndexed { index, protocol ->
                    if (protocol.type == protocolName && protocol.isWithDstPort && protocol.dstPort == portFrom)
                        return index
                }
                availableProtocols.forEachIndexed { index, protocol ->
                    if (protocol.type == protocolName && !protocol.isWithDstPort)
                        return index
                }
            }
            return 0
        } else {
            availableProtocols.forEachIndexed { index, protocol ->
                if (protocol.type == protocolName)
                    return index
            }
            return 0
        }
    }

    /**
     * Position 0 when both IP and mask pass NetHelper.isAnyIp, 2 when only the mask does, and 1 in
     * every other case, including an any IP with a specific mask.
     */
    private fun getAddressTypeIndex(ip: String?, mask: String?): Int {
        return when {
            NetHelper.isAnyIp(ip) && NetHelper.isAnyIp(mask) -> 0
            !NetHelper.isAnyIp(ip) && NetHelper.isAnyIp(mask) -> 2
            else -> 1
        }
    }

    private fun getStringOrEmpty(str: String?): String = str ?: ""

    /**
     * Replaces the schedule lists with the loaded ones and puts the no-schedule entry first, so
     * each name sits one position after its schedule, then selects the rule's schedule.
     */
    private fun onSchedulesLoad(newScheduleList: List<Schedule>) {
        scheduleList.clear()
        scheduleList.addAll(newScheduleList)
        scheduleNames.clear()
        scheduleNames.add(stringManager.getString(R.string.schedule_no_selected))
        scheduleList.forEach {
            scheduleNames.add(it.description)
        }
        onScheduleChange(getScheduleIndex())
    }

    /**
     * Each onXChange method flags a change only when the position differs, and the position must
     * be within its name list. Changing the interface recomputes the slot list from that
     * interface's rule count and moves the move position to the last (current) slot.
     */
    fun onIFaceChange(pos: Int) {
        if (selectedIfacePos != pos)
            viewState?.onDataChanged()
        selectedIfacePos = pos
        viewState?.setSelectedIFace(iFaceNames[selectedIfacePos])
        // totalRulesCount now counts the chosen interface's rules, so updateSort yields that count
        // plus one slot for the new rule.
        totalRulesCount = ifacesWithRulesList[selectedIfacePos].rulesList.size
        updateSort()
        // The last slot is the default, so moving there alone does not count as a change.
        selectedMovePos = sortPositionList.size - 1
        onMoveChange(selectedMovePos)
    }

    fun onActionChange(pos: Int) {
        if (selectedActionPos != pos)
            viewState?.onDataChanged()
        selectedActionPos = pos
        viewState?.setSelectedAction(actionNames[selectedActionPos])
    }

    /**
     * Shows the fields that save reads for the chosen position: none for 0, the IP for 2, and both
     * IP and mask for 1; the destination method below does the same.
     */
    fun onSrcAddressChange(pos: Int) {
        if (selectedSrcAddressPos != pos)
            viewState?.onDataChanged()
        selectedSrcAddressPos = pos
        viewState?.setSelectedSourceAddress(srcDstTypeNames[selectedSrcAddressPos])
        when (selectedSrcAddressPos) {
            0 -> {
                viewState?.setSrcIpVisibility(false)
                viewState?.setSrcMaskVisibility(false)
            }
            2 -> {
                viewState?.setSrcIpVisibility(true)
                viewState?.setSrcMaskVisibility(false)
            }
            1 -> {
                viewState?.setSrcIpVisibility(true)
                viewState?.setSrcMaskVisibility(true)
            }
        }
    }

    fun onDestinationAddressChange(pos: Int) {
        if (selectedDstAddressPos != pos)
            viewState?.onDataChanged()
        selectedDstAddressPos = pos
        viewState?.setSelectedDstAddress(srcDstTypeNames[selectedDstAddressPos])
        when (selectedDstAddressPos) {
            0 -> {
                viewState?.setDstIpVisibility(false)
                viewState?.setDstMaskVisibility(false)
            }
            2 -> {
                viewState?.setDstIpVisibility(true)
                viewState?.setDstMaskVisibility(false)
            }
            1 -> {
                viewState?.setDstIpVisibility(true)
                viewState?.setDstMaskVisibility(true)
            }
        }
    }

    /**
     * A protocol without ports hides both port sections. A protocol with a fixed destination port
     * hides only the destination section, because save then takes the port from the protocol.
     */
    fun onProtocolChange(pos: Int) {
        if (selectedProtocolPos != pos)
            viewState?.onDataChanged()
        selectedProtocolPos = pos
        viewState?.setSelectedProtocol(protocolNames[selectedProtocolPos])
        if (availableProtocols[selectedProtocolPos].isWithoutPorts) {
            viewState?.setSrcPortVisibility(false)
            viewState?.setDstPortVisibility(false)
        } else {
            viewState?.setSrcPortVisibility(true)
            viewState?.setDstPortVisibility(!availableProtocols[selectedProtocolPos].isWithDstPort)
        }
    }

    /**
     * 0 hides the port inputs, 4 shows the from and to fields, and 1 to 3 show a single value
     * field; the destination method below follows the same rule.
     */
    fun onSourcePortNumberChange(pos: Int) {
        if (selectedSrcPortNumberPos != pos)
            viewState?.onDataChanged()
        selectedSrcPortNumberPos = pos
        viewState?.setSelectedSrcPortNumber(srcPortNumberNames[selectedSrcPortNumberPos])
        when (selectedSrcPortNumberPos) {
            0 -> {
                viewState?.setSrcPortRangeVisibility(false)
                viewState?.setSrcPortValueVisibility(false)
            }
            4 -> {
                viewState?.setSrcPortRangeVisibility(true)
                viewState?.setSrcPortValueVisibility(false)
            }
            else -> {
                viewState?.setSrcPortRangeVisibility(false)
                viewState?.setSrcPortValueVisibility(true)
            }
        }
    }

    fun onDestinationPortNumberChange(pos: Int) {
        if (selectedDstPortNumberPos != pos)
            viewState?.onDataChanged()
        selectedDstPortNumberPos = pos
        viewState?.setSelectedDstPortNumber(dstPortNumberNames[selectedDstPortNumberPos])
        when (selectedDstPortNumberPos) {
            0 -> {
                viewState?.setDstPortRangeVisibility(false)
                viewState?.setDstPortValueVisibility(false)
            }
            4 -> {
                viewState?.setDstPortRangeVisibility(true)
                viewState?.setDstPortValueVisibility(false)
            }
            else -> {
                viewState?.setDstPortRangeVisibility(false)
                viewState?.setDstPortValueVisibility(true)
            }
        }
    }

    /**
     * Validates the fields that the selected positions use. It shows every error at once, because
     * isOk is only cleared and the checks keep running. If all pass, it writes the inputs into
     * accessListItem and sends it.
     */
    fun save(
        etDescription: String?,
        swStatus: Boolean,
        etSourceAddressIp: String,
        etSourceAddressMask: String,
        etDestinationAddressIp: String,
        etDestinationAddressMask: String,
        etSourcePortValue: String?,
        etSourcePortRangeFrom: String?,
        etSourcePortRangeTo: String?,
        etDestinationPortValue: String?,
        etDestinationPortRangeFrom: String?,
        etDestinationPortRangeTo: String?
    ) {
        var isOk = true
        viewState?.clearErrors()

        // Each address IP is checked once and reports only the first failing test: empty, then its
        // first part, then the full address.
        if (selectedSrcAddressPos != 0) {
            if (etSourceAddressIp.isEmpty()) {
                isOk = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etSourceAddressIp)) {
                isOk = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_first)
            } else if (!ValidationHelper.isIpAddressValid(etSourceAddressIp)) {
                isOk = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_invalid)
            }
        }

        // The mask is needed only at position 1 and must form a network with the entered IP, as
        // NetHelper.isNet decides.
        if (selectedSrcAddressPos == 1) {
            if (etSourceAddressMask.isEmpty()) {
                isOk = false
                viewState?.showSrcAddressMaskError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!NetHelper.isNet(etSourceAddressIp, etSourceAddressMask)) {
                isOk = false
                viewState?.showSrcAddressMaskError(R.string.activity_firewall_editor_error_mask)
            }
        }

        if (selectedDstAddressPos != 0) {
            if (etDestinationAddressIp.isEmpty()) {
                isOk = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etDestinationAddressIp)) {
                isOk = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_first)
            } else if (!ValidationHelper.isIpAddressValid(etDestinationAddressIp)) {
                isOk = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_invalid)
            }
        }

        if (selectedDstAddressPos == 1) {
            if (etDestinationAddressMask.isEmpty()) {
                isOk = false
                viewState?.showDstAddressMaskError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!NetHelper.isNet(etDestinationAddressIp, etDestinationAddressMask)) {
                isOk = false
                viewState?.showDstAddressMaskError(R.string.activity_firewall_editor_error_mask)
            }
        }

        // All six port fields are parsed whatever the operator; the branches below zero the ones
        // the operator does not use.
        var srcPortIntVal: Int?
        var srcPortFromIntVal: Int?
        var srcPortToIntVal: Int?
        var dstPortIntVal: Int?
        var dstPortFromIntVal: Int?
        var dstPortToIntVal: Int?
        srcPortIntVal = NumberParseHelper.getIntFromString(etSourcePortValue, 0)!!
        srcPortFromIntVal = NumberParseHelper.getIntFromString(etSourcePortRangeFrom, 0)!!
        srcPortToIntVal = NumberParseHelper.getIntFromString(etSourcePortRangeTo, 0)!!
        dstPortIntVal = NumberParseHelper.getIntFromString(etDestinationPortValue, 0)!!
        dstPortFromIntVal = NumberParseHelper.getIntFromString(etDestinationPortRangeFrom, 0)!!
        dstPortToIntVal = NumberParseHelper.getIntFromString(etDestinationPortRangeTo, 0)!!


        val selectedProtocol = availableProtocols[selectedProtocolPos]
        // Port values must lie in 1..65535, and 0 is reported as empty. Example: a source range of
        // 8080 to 80 passes both bounds checks but fails the order check, which marks both fields.
        if (!selectedProtocol.isWithoutPorts) {
            when (selectedSrcPortNumberPos) {
                0 -> {
                    srcPortIntVal = 0
                    srcPortFromIntVal = 0
                    srcPortToIntVal = 0
                }
                4 -> {
                    when {
                        srcPortFromIntVal == 0 -> {
                            isOk = false
                            viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_empty)
                        }
                        srcPortFromIntVal > 65535 || srcPortFromIntVal < 1 -> {
                            isOk = false
                            viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_value)
                        }
                    }
                    when {
                        srcPortToIntVal == 0 -> {
                            isOk = false
                            viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_empty)
                        }
                        srcPortToIntVal > 65535 || srcPortToIntVal < 1 -> {
                            isOk = false
                            viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_value)
                        }
                    }
                    if (srcPortFromIntVal > srcPortToIntVal) {
                        isOk = false
                        viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_range)
                        viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_range)
                    }
                    // A range sends no single value; only the from and to values remain.
                    srcPortIntVal = 0
                }
                1, 2, 3 -> {
                    when {
                        srcPortIntVal == 0 -> {
                            isOk = false
                            viewState?.showSrcPortError(R.string.activity_firewall_editor_error_port_empty)
                        }
                        srcPortIntVal > 65535 || srcPortIntVal < 1 -> {
                            isOk = false
                            viewState?.showSrcPortError(R.string.activity_firewall_editor_error_port_value)
                        }
                    }
                    srcPortFromIntVal = 0
                    srcPortToIntVal = 0
                }
            }

            if (!selectedProtocol.isWithDstPort) {
                when (selectedDstPortNumberPos) {
                    0 -> {
                        dstPortIntVal = 0
                        dstPortFromIntVal = 0
                        dstPortToIntVal = 0
                    }
                    4 -> {
                        when {
                            dstPortFromIntVal == 0 -> {
                                isOk = false
                                viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_empty)
                            }
                            dstPortFromIntVal > 65535 || dstPortFromIntVal < 1 -> {
                                isOk = false
                                viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_value)
                            }
                        }
                        when {
                            dstPortToIntVal == 0 -> {
                                isOk = false
                                viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_empty)
                            }
                            dstPortToIntVal > 65535 || dstPortToIntVal < 1 -> {
                                isOk = false
                                viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_value)
                            }
                        }
                        if (dstPortFromIntVal > dstPortToIntVal) {
                            isOk = false
                            viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_range)
                            viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_range)
                        }
                        dstPortIntVal = 0
                    }
                    1, 2, 3 -> {
                        when {
                            dstPortIntVal == 0 -> {
                                isOk = false
                                viewState?.showDstPortError(R.string.activity_firewall_editor_error_port_empty)
                            }
                            dstPortIntVal > 65535 || dstPortIntVal < 1 -> {
                                isOk = false
                                viewState?.showDstPortError(R.string.activity_firewall_editor_error_port_value)
                            }
                        }
                        dstPortFromIntVal = 0
                        dstPortToIntVal = 0
                    }
                }
            } else {
                // The protocol's fixed port is used with no range, and it is saved with the eq
                // operator.
                dstPortIntVal = selectedProtocol.dstPort
                dstPortFromIntVal = null
                dstPortToIntVal = null
            }

            // Zeros become null so unused port fields are sent empty. Example: eq 443 on the
            // source leaves sourcePort 443 and sourceEndPort null; a range of 1000 to 2000 gives
            // sourcePort 1000 and sourceEndPort 2000.
            if (srcPortIntVal == 0) srcPortIntVal = null
            if (srcPortFromIntVal == 0) srcPortFromIntVal = null
            if (srcPortToIntVal == 0) srcPortToIntVal = null
            if (dstPortIntVal == 0) dstPortIntVal = null
            if (dstPortFromIntVal == 0) dstPortFromIntVal = null
            if (dstPortToIntVal == 0) dstPortToIntVal = null
        } else {
            // A protocol without ports sends no port values, and the operators below are null too.
            srcPortIntVal = null
            srcPortFromIntVal = null
            srcPortToIntVal = null
            dstPortIntVal = null
            dstPortFromIntVal = null
            dstPortToIntVal = null
        }

        // a new rule cannot be saved when there is no interface to attach it to
        var skip = false
        if (isNewRule) {
            skip = ifacesWithRulesList.isEmpty()
        }
        if (skip)
            // That case is rejected without showing any error.
            isOk = false

        if (!isOk) return

        var ifaceName = ""
        val ifacePos = selectedIfacePos
        val iFaceList = interfacesList
        var iFace: OneInterface? = null
        // Only a new rule is tied to an interface; the picked model is looked up again in
        // interfacesList by its iFaceName to get the full interface.
        if (isNewRule && ifacePos >= 0 && ifacePos < ifacesWithRulesList.size && iFaceList != null) {
            iFace = iFaceList.getInterfaceByName(ifacesWithRulesList[ifacePos].iFaceName ?: "")
        }

        accessListItem?.let { rule ->

            if (isNewRule && iFace != null) {
                // The ACL comes from getAclName, the same rule updateList uses to group existing
                // rules, so the new rule joins that interface's list.
                rule.acl = getAclName(iFace)
            }
            rule.description = etDescription
            rule.disable = !swStatus
            rule.action = if (selectedActionPos == 0) "permit" else "deny"
            rule.source =
                if (selectedSrcAddressPos == 0) "0.0.0.0" else etSourceAddressIp
            rule.sourceMask = when (selectedSrcAddressPos) {
                0 -> "0.0.0.0"
                2 -> "255.255.255.255"
                else -> etSourceAddressMask
            }
            rule.destination =
                if (selectedDstAddressPos == 0) "0.0.0.0" else etDestinationAddressIp
            rule.destinationMask = when (selectedDstAddressPos) {
                0 -> "0.0.0.0"
                2 -> "255.255.255.255"
                else -> etDestinationAddressMask
            }
            rule.protocol = selectedProtocol.type
            rule.srcPortOperator =
                if (selectedProtocol.isWithoutPorts) null
                else getPortOperator(selectedSrcPortNumberPos)
            rule.sourcePort =
                if (srcPortIntVal != null) srcPortIntVal.toString()
                else (if (srcPortFromIntVal != null) srcPortFromIntVal.toString() else null)
            rule.sourceEndPort = (if (srcPortToIntVal != null) "" + srcPortToIntVal else null)
            rule.dstPortOperator =
                if (selectedProtocol.isWithoutPorts) null
                else (if (selectedProtocol.isWithDstPort) "eq"
                else getPortOperator(selectedDstPortNumberPos))
            rule.destinationPort =
                if (dstPortIntVal != null) dstPortIntVal.toString()
                else (if (dstPortFromIntVal != null) dstPortFromIntVal.toString() else null)
            rule.destinationEndPort = (if (dstPortToIntVal != null) "" + dstPortToIntVal else null)
            // Position 0 means no schedule; any other position is shifted down by one to index
            // scheduleList.
            rule.schedule = if (selectedSchedulePos == 0) null else scheduleList[selectedSchedulePos - 1].id

            if (isNewRule) {
                // A new rule's index equals the selected interface's rule count, one past its last
                // rule. Example: 3 existing rules give index 3.
                rule.index = "" + totalRulesCount
            }
            if ((iFace != null))
                // ifaceName stays empty for an edited rule, since iFace is looked up only for new
                // rules.
                ifaceName = iFace.innerInterfaceName ?: iFace.interfaceName
        }

        // For a new rule the current position is its appended slot; with the default move
        // position, the two are equal.
        val rulePosition = if (isNewRule) totalRulesCount else this.rulePosition
        val movePosition = selectedMovePos

        // Never null here, because setData always leaves a rule in place.
        val rule = accessListItem!!

        // editRuleAction goes along with the updated rule, since rule.action has been overwritten
        // above. Loading shows when the request is subscribed; success closes the screen, and
        // failure keeps it open and reports the error.
        addOnDestroyDisposable(
            deviceControlManager.saveFirewallRule(
                deviceModel,
                rule,
                ifaceName,
                isNewRule,
                rulePosition,
                movePosition,
                editRuleAction
            )
                .doOnSubscribe { viewState?.showLoading() }
                .subscribe(
                    { saveFirewallRuleSaved()  },
                    { saveFirewallRuleFailed(it) }
                )
        )
    }

    private fun saveFirewallRuleSaved() {
        viewState?.hideLoading()
        viewState?.close()
    }

    private fun saveFirewallRuleFailed(err: Throwable) {
        viewState?.hideLoading()
        handleThrowable(err)
    }

    /**
     * Uses the first inbound access group that names an ACL. Otherwise it builds a name from the
     * _WEBADMIN_ prefix and the first non-null of interfaceNameVal, innerInterfaceName and
     * interfaceName. Matching existing rules and creating new ones both go through here, so the
     * two agree.
     */
    private fun getAclName(iFace: OneInterface): String {
        for (i in 0 until (iFace.ipAccessGroupList?.size ?: 0))
            if (iFace.ipAccessGroupList!![i].isInDirection && iFace.ipAccessGroupList!![i].acl != null)
                return iFace.ipAccessGroupList!![i].acl!!

        return "_WEBADMIN_" + (iFace.interfaceNameVal ?: iFace.innerInterfaceName ?: iFace.interfaceName)
    }

    /**
     * Inverse of getPortTypeIndex; position 0 or any unknown position gives no operator.
     */
    private fun getPortOperator(srcPortNumberPos: Int): String? {
        return when (srcPortNumberPos) {
            4 -> "range"
            3 -> "lt"
            2 -> "gt"
            1 -> "eq"
            else -> null
        }
    }

    fun onRemoveClick() {
        viewState?.showRemoveRuleAlert()
    }

    /**
     * Deletes the loaded rule and closes the screen on success; on failure the screen stays open
     * and the error is handled. Does nothing when no rule is set.
     */
    fun removeConfirm() {
        accessListItem?.let {
            viewState?.showLoading()
            addOnDestroyDisposable(
            deviceControlManager.removeFirewallRule(deviceModel, it)
                .subscribe(
                    {
                        viewState?.hideLoading()
                        viewState?.close()
                    },
                    {
                        viewState?.hideLoading()
                        handleThrowable(it)
                    }
                ))
        }
    }

    /**
     * Each click method hands the view a name list and the current position to pick from, and
     * changes no state.
     */
    fun onIfaceClick() {
        viewState?.setIFaceList(iFaceNames, selectedIfacePos)
    }

    fun onActionClick() {
        viewState?.setActionList(actionNames, selectedActionPos)
    }

    fun onSrcAddressClick() {
        viewState?.setSelectedSourceAddressList(srcDstTypeNames, selectedSrcAddressPos)
    }

    fun onDstAddressClick() {
        viewState?.setSelectedDstAddressList(srcDstTypeNames, selectedDstAddressPos)
    }

    fun onProtocolClick() {
        viewState?.setProtocols(protocolNames, selectedProtocolPos)
    }

    fun onSrcPortNumberClick() {
        viewState?.setSrcPortNumberList(srcPortNumberNames, selectedSrcPortNumberPos)
    }

    fun onDstPortNumberClick() {
        viewState?.setDstPortNumberList(dstPortNumberNames, selectedDstPortNumberPos)
    }

    fun onMoveClick() {
        viewState?.setPositions(sortPositionList, selectedMovePos)
    }

    /**
     * Flags a change only when the slot differs; the position must be inside sortPositionList.
     */
    fun onMoveChange(pos: Int) {
        if (selectedMovePos != pos)
            viewState?.onDataChanged()
        selectedMovePos = pos
        viewState?.setSelectedPosition(sortPositionList[selectedMovePos])
    }

    fun onScheduleClick() {
        viewState?.setSchedules(scheduleNames, selectedSchedulePos)
    }

    fun onScheduleChange(pos: Int) {
        if (selectedSchedulePos != pos)
            viewState?.onDataChanged()
        selectedSchedulePos = pos
        viewState?.setSelectedSchedule(scheduleNames[selectedSchedulePos])
    }

    /**
     * Passes the id of the selected schedule, using the one-position shift for the no-schedule
     * entry; at position 0 it passes an empty string.
     */
    fun onSchedulesEditSelected() {
        viewState?.showScheduleEditor(
            if (selectedSchedulePos > 0) scheduleList[selectedSchedulePos - 1].id else ""
        )
    }
}
