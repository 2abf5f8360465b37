/*
 * Runs the editor screen for one firewall access-list rule, either creating a new rule or editing
 * an existing one. setData reads the device, interface list, rule, rule count and position from
 * the Intent and pushes the first values to the view. For a new rule it also loads the device's
 * access list and groups those rules by interface, which fills the interface picker and the
 * position list. Each picker keeps a selected-index field beside a names list; the on...Change
 * methods store the index, mark the form changed and toggle the fields that depend on it. save
 * checks the form against those indexes, writes the result into the rule object and sends it to
 * the device, and removeConfirm deletes the rule instead.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceVersionHelper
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
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceRuleModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceRuleModel

import java.util.Collections

@InjectViewState
class FireWallEditorPresenter(private val deviceControlManager: DeviceControlManager,
                              private val displayStringHelper: DisplayStringHelper,
                              private val stringManager: AndroidStringManager,
                              private val protocolNameHelper: ProtocolNameHelper,
                              private val scheduleManager: ScheduleManager)
    : BasePresenter<IFireWallEditorScreen>() {

    /**
     * Set only in setData; loading, saving or removing before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel

    /**
     * True when the Intent carried no rule. It decides the title, the interface picker, how
     * positions are counted, and whether save creates or updates.
     */
    private var isNewRule: Boolean = false

    /**
     * Comes from the Intent. updateList sorts its inner list in place, and save later finds the
     * chosen interface in it by name.
     */
    private var interfacesList: InterfacesList? = null
    /**
     * The rule being edited. For a new rule setData replaces it with an empty AccessListItem, and
     * save writes the form values into this same object before sending it.
     */
    private var accessListItem: AccessListItem? = null
    /**
     * Filled only by updateList, which runs only for new rules, so it stays empty while editing.
     * save stops early for a new rule while it is empty.
     */
    private var ifacesWithRulesList: ArrayList<IIFaceModel> = arrayListOf()

    /**
     * Starts as the Intent's count, then onIFaceChange overwrites it with the number of rules on
     * the chosen interface. It sets how many positions exist and the index given to a new rule.
     */
    private var totalRulesCount = 0
    /**
     * Zero-based position of the edited rule. It is the first move slot and the index sent when
     * saving an edit.
     */
    private var rulePosition = 0

    /**
     * All Protocol values in declaration order. protocolNames is built in the same order, so index
     * i means the same protocol in both lists.
     */
    private val availableProtocols: ArrayList<Protocol> = arrayListOf()
    /**
     * Schedules read from the device. scheduleNames starts with a "none" entry, so schedule i sits
     * at name index i + 1.
     */
    private val scheduleList: ArrayList<Schedule> = arrayListOf()

    /**
     * Labels of the slots the rule can be placed in. It is rebuilt by updateSort, and
     * selectedMovePos indexes into it.
     */
    private var sortPositionList: ArrayList<String> = arrayListOf()

    /**
     * Each selected...Pos field is an index into the names list of the same picker and starts at
     * 0. Every change method indexes its list directly, so a value outside the list throws.
     */
    private var selectedIfacePos = 0
    /**
     * 0 is written as "permit" and any other value as "deny".
     */
    private var selectedActionPos = 0
    private var selectedMovePos = 0
    private var selectedSrcAddressPos = 0
    private var selectedDstAddressPos = 0
    private var selectedProtocolPos = 0
    /**
     * For both port pickers, 0 means no port, 1 to 3 mean a single port with eq, gt or lt, and 4
     * means a range. getPortOperator and getPortTypeIndex use the same mapping.
     */
    private var selectedSrcPortNumberPos = 0
    private var selectedDstPortNumberPos = 0
    /**
     * 0 means no schedule; any other value n means scheduleList[n - 1].
     */
    private var selectedSchedulePos = 0

    /**
     * Kept in the same order as ifacesWithRulesList, so a picker index means the same interface in
     * both lists.
     */
    private val iFaceNames: ArrayList<String> = arrayListOf()
    private val actionNames: ArrayList<String> = arrayListOf()
    private val srcDstTypeNames: ArrayList<String> = arrayListOf()
    private val protocolNames: ArrayList<String> = arrayListOf()
    /**
     * The source and destination port pickers share one string array but keep separate lists.
     */
    private val srcPortNumberNames: ArrayList<String> = arrayListOf()
    private val dstPortNumberNames: ArrayList<String> = arrayListOf()
    private val scheduleNames: ArrayList<String> = arrayListOf()

    /**
     * The rule's action as it was when the screen opened, or "" for a new rule. It is passed to
     * saveFirewallRule unchanged, even after the action picker changes.
     */
    private var editRuleAction: String? = ""

    /**
     * Fills the fixed picker lists once. The indexes used elsewhere reach 1 in the action list, 2
     * in the address list and 4 in each port list, so those arrays need at least 2, 3 and 5
     * entries.
     */
    init {
        availableProtocols.addAll(Protocol.values())

        actionNames.addAll(stringManager.getStringArray(R.array.activity_firewall_editor_action_items))
        srcDstTypeNames.addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstAddress_items))
        srcPortNumberNames.addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstPortNumber_items))
        dstPortNumberNames.addAll(stringManager.getStringArray(R.array.activity_firewall_editor_srcDstPortNumber_items))
    }

    /**
     * The order of steps matters. The empty rule must be set before the description and
     * showRuleData read from it. updateSort must run before showRuleData, because showRuleData
     * calls onMoveChange, which indexes sortPositionList. For a new rule, loadAccessList finishes
     * later, and its updateList then resets the rule count and the move slot for the first
     * interface.
     */
    fun setData(intent: Intent) {
        // This cast does not allow null, so it throws when the DEVICE_MODEL extra is missing; the
        // interface list and the rule may be null.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList?
        accessListItem = intent.getSerializableExtra("ACCESS_LIST_ITEM") as AccessListItem?
        totalRulesCount = intent.getIntExtra("TOTAL_RULES_COUNT", 0)
        rulePosition = intent.getIntExtra("RULE_POSITION", 0)
        // The rule is captured as "new" before it is replaced with an empty item below, so this
        // flag and editRuleAction still show whether a rule was passed in.
        isNewRule = accessListItem == null

        editRuleAction = if (isNewRule || accessListItem == null) "" else accessListItem?.action ?: ""

        // The interface can be picked only for a new rule; an edited rule keeps the ACL it already
        // has.
        viewState?.setIFaceListVisibility(isNewRule)

        viewState?.setRemoveRuleBtnVisibility(!isNewRule)
        viewState?.showTitle(stringManager.getString(
                if (isNewRule) R.string.activity_firewall_editor_title_create
                else R.string.activity_firewall_editor_title_edit
        ))

        if (isNewRule) {
            accessListItem = AccessListItem()
            loadAccessList()
        }

        // The description field is shown only when the device release parses to at least
        // 3.05.B.0.0. A null release is compared as an empty string.
        viewState?.setDescriptionVisibility(
                DeviceVersionHelper.parseVersionFromString(deviceModel.release ?: "") >=
                DeviceVersionHelper.parseVersionFromString("3.05.B.0.0"))

        viewState?.setDescription(accessListItem?.description ?: "")
        updateProtocols()
        updateSort()
        showRuleData()
        loadSchedules()

        if (!isNewRule) viewState?.setDataChangeListeners()
    }

    private fun loadAccessList() {
        // The loaded list goes to updateList. On failure the error is handled and shown, and the
        // interface picker stays empty.
        addDisposable(deviceControlManager.getAccessList(deviceModel)
            .subscribe({ updateList(it) }, {
                handleThrowable(it)
                viewState?.showError(it)
            }))
    }

    private fun loadSchedules() {
        // Runs for both new and edited rules. The result goes to onSchedulesLoad, which also
        // restores the rule's saved schedule.
        addDisposable(scheduleManager.getSchedulesList(deviceModel)
                .subscribe(
                        { onSchedulesLoad(it) },
                        {
                            handleThrowable(it)
                            viewState?.showError(it)
                        }
                ))
    }

    /**
     * Rebuilds the display names in the same order as availableProtocols.
     */
    private fun updateProtocols() {
        protocolNames.clear()
        availableProtocols.forEach { protocol ->
            protocolNames.add(protocolNameHelper.getProtocolName(protocol))
        }
    }

    /**
     * Builds one label per slot: the first slot gets the start label, the last gets the end label,
     * and the others get their one-based number. The current slot also gets the current marker.
     * For example, editing with 3 rules at rulePosition 1 gives [start, "2" + current, end]. A new
     * rule with 3 existing rules gives 4 slots, with the current marker on the end slot. With a
     * count of 1, the single slot takes the start label, and with 0 the list stays empty.
     */
    private fun updateSort() {
        // A new rule adds one slot for itself.
        val count = (if (isNewRule) 1 else 0) + totalRulesCount
        val currentPos = if (isNewRule) count - 1 else rulePosition

        sortPositionList = arrayListOf()
        if (count > 0) for (i in 0 until count) {
            var item = if (i == 0) {
                stringManager.getString(R.string.activity_firewall_editor_position_start)
            } else if (i == count - 1) {
                stringManager.getString(R.string.activity_firewall_editor_position_end)
            } else {
                stringManager.getString(R.string.activity_firewall_editor_position,
                        (i + 1).toString()
                )
            }

            if (currentPos == i) {
                item += stringManager.getString(R.string.activity_firewall_editor_position_current)
            }

            sortPositionList.add(item)
        }
    }

    private fun updateList(accessList: ArrayList<AccessListItem>) {
        // Sorts in place: default-gateway interfaces come first, and the rest follow in order of
        // interfaceName. A null list is passed to the sort as null.
        Collections.sort(interfacesList?.interfacesList) { o1, o2 ->
            if (o2.isDefaultGateway && !o1.isDefaultGateway) 1
            else if (o1.isDefaultGateway && !o2.isDefaultGateway) -1
            else o1.interfaceName.compareTo(o2.interfaceName)
        }

        ifacesWithRulesList = arrayListOf()

        // Only interfaces whose isGlobal is set are offered. Each one collects the rules whose acl
        // equals its getAclName value and whose autoDelete is null.
        interfacesList?.interfacesList?.forEach { oneIface ->
            if (oneIface.isGlobal != null){
                // access points are listed only when their index is known and not above 1
                if ("AccessPoint" == oneIface.type
                        && (oneIface.index == null || oneIface.index.toInt() > 1)) {
                    return@forEach
                }

                val accessListItemForThisIFace = arrayListOf<IIFaceRuleModel>()

                accessList.forEach { acl ->
                    if (acl.acl != null && acl.acl == getAclName(oneIface) && acl.autoDelete == null) {
                        accessListItemForThisIFace.add(IFaceRuleModel(acl, stringManager))
                    }
                }

                // Every kept interface is added, even one with no matching rules; an empty rule
                // list then gives it a single position.
                ifacesWithRulesList.add(
                        IFaceModel(
                                oneIface.interfaceName,
                                displayStringHelper.getInterfaceNameForShow(
                                        oneIface,
                                        false,
                                        null,
                                        !displayStringHelper.isInterfaceHasDefaultTranslateDescription(oneIface),
                                        false
                                ),
                                accessListItemForThisIFace
                        )
                )
            }
        }

        // Rebuilt in the same order as ifacesWithRulesList, so picker index i names entry i.
        iFaceNames.clear()
        ifacesWithRulesList.forEach { iface ->
            iFaceNames.add(iface.name)
        }
        // Selects the first interface, which also moves the position selector to the last
        // slot.
        if (ifacesWithRulesList.isNotEmpty()) onIFaceChange(0)
    }

    /**
     * Sends the stored values to the view, then calls each change method so the pickers and
     * visible fields match the rule. Those calls can report a change because the indexes start at
     * 0. setUnchangedDataStatus runs after them, so the form starts in its unchanged state.
     */
    private fun showRuleData() {
        accessListItem?.let { rule ->
            viewState?.showData(
                    !rule.isDisable,
                    getStringOrEmpty(rule.source),
                    getStringOrEmpty(rule.sourceMask),
                    getStringOrEmpty(rule.destination),
                    getStringOrEmpty(rule.destinationMask),
                    getStringOrEmpty(rule.sourcePort),
                    getStringOrEmpty(rule.sourcePort),
                    getStringOrEmpty(rule.sourceEndPort),
                    getStringOrEmpty(rule.destinationPort),
                    getStringOrEmpty(rule.destinationPort),
                    getStringOrEmpty(rule.destinationEndPort))

            // "deny" selects action 1; any other or missing action selects 0, which is saved as
            // "permit".
            onActionChange(if (getStringOrEmpty(rule.action) == "deny") 1 else 0)
            onSrcAddressChange(getAddressTypeIndex(rule.source, rule.sourceMask))
            onDestinationAddressChange(getAddressTypeIndex(rule.destination, rule.destinationMask))
            onSourcePortNumberChange(getPortTypeIndex(rule.srcPortOperator))
            onDestinationPortNumberChange(getPortTypeIndex(rule.dstPortOperator))
        }

        // Runs even for the empty rule of a new entry, where an empty protocol type usually falls
        // back to index 0.
        onProtocolChange(getProtocolIndex())
        // A new rule starts in the last slot and an edited rule starts in its own position. For a
        // new rule, updateList later moves the selection to the last slot of the first interface
        // again.
        onMoveChange(if (isNewRule) sortPositionList.size - 1 else rulePosition)

        viewState?.setUnchangedDataStatus()
        viewState?.setDataChangeListeners()
    }

    /**
     * Looks up the rule's schedule id in scheduleList and returns its index plus one, matching the
     * "none" entry at 0. A missing or unknown id returns 0.
     */
    private fun getScheduleIndex(): Int {
        val scheduleId = getStringOrEmpty(accessListItem?.schedule)
        if (scheduleId.isEmpty()) return 0
        scheduleList.indices.forEach { i ->
            if (scheduleId == scheduleList[i].id) {
                return i + 1
            }
        }

        return 0
    }

    /**
     * Turns a stored operator back into a port-picker index. Null or empty gives 0 (no port), and
     * an unknown operator is treated as 1 (eq).
     */
    private fun getPortTypeIndex(operator: String?): Int {
        if (operator.isNullOrEmpty()) return 0

        return when (operator) {
            "eq" -> 1
            "gt" -> 2
            "lt" -> 3
            "range" -> 4
            else -> 1
        }
    }

    /**
     * A range (both destination ports set), or no destination port at all, matches the first
     * protocol of the same type. A single destination port matches a preset of that type bound
     * to exactly that port; for example, 80 picks the preset whose dstPort is 80. Without such a
     * preset it matches the first protocol of that type with no fixed port. No match gives
     * position 0.
     */
    private fun getProtocolIndex(): Int {
        // Missing or unparsable ports count as 0, which the branches below treat as not set.
        val protocolType = getStringOrEmpty(accessListItem?.protocol)
        val dstPort = NumberParseHelper.getIntFromString(accessListItem?.destinationPort, 0)
        val dstPortEnd = NumberParseHelper.getIntFromString(accessListItem?.destinationEndPort, 0)

        if (dstPort != 0 && dstPortEnd != 0) {
            availableProtocols.indices.forEach { i ->
                if (availableProtocols[i].type == protocolType) {
                    return i
                }
            }
        } else {
            if (dstPort != 0) {
                // a single destination port selects the protocol preset bound to that port
                availableProtocols.indices.forEach { i ->
                    if (availableProtocols[i].type == protocolType
                            && availableProtocols[i].isWithDstPort
                            && availableProtocols[i].dstPort == dstPort) {
                        return i
                    }
                }
                availableProtocols.indices.forEach { i ->
                    if (availableProtocols[i].type == protocolType
                            && !availableProtocols[i].isWithDstPort) {
                        return i
                    }
                }
            }
            else {
                availableProtocols.indices.forEach { i ->
                    if (availableProtocols[i].type == protocolType) {
                        return i
                    }
                }
            }
        }

        return 0
    }

    /**
     * Traced case by case: if both the address and the mask count as any, it returns 0. If only
     * the address does, it returns 1. If only the mask does, it returns 2. If neither does, it
     * returns 1.
     */
    private fun getAddressTypeIndex(ip: String?, mask: String?): Int {
        return when {
            NetHelper.isAnyIp(ip) -> if (NetHelper.isAnyIp(mask)) 0 else 1
            NetHelper.isAnyIp(mask) -> 2
            else -> 1
        }
    }

    /**
     * Called when the schedule request finishes. It rebuilds both lists with the "none" entry
     * first, then selects the rule's schedule by id.
     */
    private fun onSchedulesLoad(newScheduleList: List<Schedule>) {
        scheduleList.clear()
        scheduleList.addAll(newScheduleList)

        scheduleNames.clear()
        scheduleNames.add(stringManager.getString(R.string.schedule_no_selected))

        scheduleList.forEach { scheduleNames.add(it.description) }

        onScheduleChange(getScheduleIndex())
    }

    fun onIFaceChange(pos: Int) {
        // The form is marked changed only when the index really differs, so picking the current
        // entry again does not make the form dirty. The other change methods follow the same rule.
        if (selectedIfacePos != pos) viewState?.onDataChanged()

        selectedIfacePos = pos
        // pos must be a valid index into both iFaceNames and ifacesWithRulesList.
        viewState?.setSelectedIFace(iFaceNames[selectedIfacePos])

        // The move list is rebuilt from the rule count of the chosen interface, and the move
        // position returns to the last slot.
        totalRulesCount = ifacesWithRulesList[selectedIfacePos].rulesList.size
        updateSort()
        onMoveChange(sortPositionList.size - 1)
    }

    fun onActionChange(pos: Int) {
        if (selectedActionPos != pos) viewState?.onDataChanged()

        selectedActionPos = pos
        viewState?.setSelectedAction(actionNames[selectedActionPos])
    }

    fun onSrcAddressChange(pos: Int) {
        if (selectedSrcAddressPos != pos) viewState?.onDataChanged()

        selectedSrcAddressPos = pos
        viewState?.setSelectedSourceAddress(srcDstTypeNames[selectedSrcAddressPos])

        // Type 0 hides the address and mask, type 1 shows both, and type 2 shows only the address,
        // because save writes its mask itself.
        when (selectedSrcAddressPos) {
            0 -> {
                viewState?.setSrcIpVisibility(false)
                viewState?.setSrcMaskVisibility(false)
            }
            1 -> {
                viewState?.setSrcIpVisibility(true)
                viewState?.setSrcMaskVisibility(true)
            }
            2 -> {
                viewState?.setSrcIpVisibility(true)
                viewState?.setSrcMaskVisibility(false)
            }
        }
    }

    fun onDestinationAddressChange(pos: Int) {
        if (selectedDstAddressPos != pos) viewState?.onDataChanged()

        selectedDstAddressPos = pos
        viewState?.setSelectedDstAddress(srcDstTypeNames[selectedDstAddressPos])

        when (selectedDstAddressPos) {
            0 -> {
                viewState?.setDstIpVisibility(false)
                viewState?.setDstMaskVisibility(false)
            }
            1 -> {
                viewState?.setDstIpVisibility(true)
                viewState?.setDstMaskVisibility(true)
            }
            2 -> {
                viewState?.setDstIpVisibility(true)
                viewState?.setDstMaskVisibility(false)
            }
        }
    }

    fun onProtocolChange(pos: Int) {
        if (selectedProtocolPos != pos) viewState?.onDataChanged()

        selectedProtocolPos = pos

        viewState?.setSelectedProtocol(protocolNames[selectedProtocolPos])
        // A protocol without ports hides both port sections. A protocol with a fixed destination
        // port hides only the destination input, because save takes that port from the protocol
        // itself.
        if (availableProtocols[selectedProtocolPos].isWithoutPorts) {
            viewState?.setSrcPortVisibility(false)
            viewState?.setDstPortVisibility(false)
        }
        else {
            viewState?.setSrcPortVisibility(true)
            viewState?.setDstPortVisibility(!availableProtocols[selectedProtocolPos].isWithDstPort)
        }
    }

    fun onSourcePortNumberChange(pos: Int) {
        if (selectedSrcPortNumberPos != pos) viewState?.onDataChanged()

        selectedSrcPortNumberPos = pos
        viewState?.setSelectedSrcPortNumber(srcPortNumberNames[selectedSrcPortNumberPos])

        // Index 0 hides both port inputs, 4 shows the from/to range, and 1 to 3 show a single
        // value.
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
        if (selectedDstPortNumberPos != pos) viewState?.onDataChanged()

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
     * Every check runs even after one fails, so all bad fields show their errors at once; nothing
     * is sent while isValid is false. After the checks, the form values are written into
     * accessListItem. The result is then sent, and the screen closes on success.
     */
    fun save(etDescription: String?,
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
             etDestinationPortRangeTo: String?) {
        var isValid = true
        var dstPort: Int? = null
        var dstPortStart: Int? = null
        var dstPortEnd: Int? = null
        var srcPort: Int? = null
        var srcPortStart: Int? = null
        var srcPortEnd: Int? = null
        viewState?.clearErrors()

        // The address is checked for types 1 and 2, in order: empty, invalid first part, then
        // invalid whole address. Only the first failure is shown.
        if (selectedSrcAddressPos != 0) {
            if (etSourceAddressIp.isEmpty()) {
                isValid = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etSourceAddressIp)) {
                isValid = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_first)
            } else if (!ValidationHelper.isIpAddressValid(etSourceAddressIp)) {
                isValid = false
                viewState?.showSrcAddressIpError(R.string.activity_firewall_editor_error_ip_invalid)
            }
        }

        // Only type 1 takes a typed mask, so only type 1 checks it. The check asks NetHelper.isNet
        // about the address and mask together.
        if (selectedSrcAddressPos == 1) {
            if (etSourceAddressMask.isEmpty()) {
                isValid = false
                viewState?.showSrcAddressMaskError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!NetHelper.isNet(etSourceAddressIp, etSourceAddressMask)) {
                isValid = false
                viewState?.showSrcAddressMaskError(R.string.activity_firewall_editor_error_mask)
            }
        }

        if (selectedDstAddressPos != 0) {
            if (etDestinationAddressIp.isEmpty()) {
                isValid = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etDestinationAddressIp)) {
                isValid = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_first)
            } else if (!ValidationHelper.isIpAddressValid(etDestinationAddressIp)) {
                isValid = false
                viewState?.showDstAddressIpError(R.string.activity_firewall_editor_error_ip_invalid)
            }
        }

        if (selectedDstAddressPos == 1) {
            if (etDestinationAddressMask.isEmpty()) {
                isValid = false
                viewState?.showDstAddressMaskError(R.string.activity_firewall_editor_error_ip_empty)
            } else if (!NetHelper.isNet(etDestinationAddressIp, etDestinationAddressMask)) {
                isValid = false
                viewState?.showDstAddressMaskError(R.string.activity_firewall_editor_error_mask)
            }
        }

        // Empty or unparsable input becomes 0, which later means "no port". For example, an empty
        // single-port field with type eq gives the port-empty error.
        srcPort = NumberParseHelper.getIntFromString(etSourcePortValue, 0)!!
        srcPortStart = NumberParseHelper.getIntFromString(etSourcePortRangeFrom, 0)!!
        srcPortEnd = NumberParseHelper.getIntFromString(etSourcePortRangeTo, 0)!!
        dstPort = NumberParseHelper.getIntFromString(etDestinationPortValue, 0)!!
        dstPortStart = NumberParseHelper.getIntFromString(etDestinationPortRangeFrom, 0)!!
        dstPortEnd = NumberParseHelper.getIntFromString(etDestinationPortRangeTo, 0)!!

        val selectedProtocolModel = availableProtocols[selectedProtocolPos]

        if (!selectedProtocolModel.isWithoutPorts) {
            when (selectedSrcPortNumberPos) {
                0 -> {
                    srcPort = 0
                    srcPortStart = 0
                    srcPortEnd = 0
                }
                // A single port must be within 1 to 65535; for example, 70000 gives the value
                // error. The range fields are nulled, so only srcPort reaches the rule.
                1, 2, 3 -> {
                    if (srcPort == 0) {
                        isValid = false
                        viewState?.showSrcPortError(R.string.activity_firewall_editor_error_port_empty)
                    } else if (srcPort > 65535 || srcPort < 1) {
                        isValid = false
                        viewState?.showSrcPortError(R.string.activity_firewall_editor_error_port_value)
                    }

                    srcPortStart = null
                    srcPortEnd = null
                }
                // Both ends must be within 1 to 65535, and the start may not exceed the end. For
                // example, 100 to 50 marks both fields with the range error.
                4 -> {
                    srcPort = null
                    if (srcPortStart == 0) {
                        isValid = false
                        viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_empty)
                    } else if (srcPortStart > 65535 || srcPortStart < 1) {
                        isValid = false
                        viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_value)
                    }

                    if (srcPortEnd == 0) {
                        isValid = false
                        viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_empty)
                    } else if (srcPortEnd > 65535 || srcPortEnd < 1) {
                        isValid = false
                        viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_value)
                    }

                    if (srcPortStart > srcPortEnd) {
                        isValid = false
                        viewState?.showSrcPortFromError(R.string.activity_firewall_editor_error_port_range)
                        viewState?.showSrcPortToError(R.string.activity_firewall_editor_error_port_range)
                    }
                }
            }

            // The destination inputs count only when the protocol has no fixed destination port.
            // Otherwise the preset's port is used with no range.
            if (!selectedProtocolModel.isWithDstPort) {
                when (selectedDstPortNumberPos) {
                    0 -> {
                        dstPort = 0
                        dstPortStart = 0
                        dstPortEnd = 0
                    }
                    1, 2, 3 -> {
                        if (dstPort == 0) {
                            isValid = false
                            viewState?.showDstPortError(R.string.activity_firewall_editor_error_port_empty)
                        } else if (dstPort > 65535 || dstPort < 1) {
                            isValid = false
                            viewState?.showDstPortError(R.string.activity_firewall_editor_error_port_value)
                        }

                        dstPortStart = null
                        dstPortEnd = null
                    }
                    4 -> {
                        dstPort = null
                        if (dstPortStart == 0) {
                            isValid = false
                            viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_empty)
                        } else if (dstPortStart > 65535 || dstPortStart < 1) {
                            isValid = false
                            viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_value)
                        }

                        if (dstPortEnd == 0) {
                            isValid = false
                            viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_empty)
                        } else if (dstPortEnd > 65535 || dstPortEnd < 1) {
                            isValid = false
                            viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_value)
                        }

                        if (dstPortStart > dstPortEnd) {
                            isValid = false
                            viewState?.showDstPortFromError(R.string.activity_firewall_editor_error_port_range)
                            viewState?.showDstPortToError(R.string.activity_firewall_editor_error_port_range)
                        }
                    }
                }
            }
            else {
                dstPort = selectedProtocolModel.dstPort
                dstPortStart = null
                dstPortEnd = null
            }

            // Zeros become null, so type 0 leaves every port unset, and the rule fields below get
            // null.
            if (srcPort != null && srcPort == 0) srcPort = null
            if (srcPortStart != null && srcPortStart == 0) srcPortStart = null
            if (srcPortEnd != null && srcPortEnd == 0) srcPortEnd = null
            if (dstPort != null && dstPort == 0) dstPort = null
            if (dstPortStart != null && dstPortStart == 0) dstPortStart = null
            if (dstPortEnd != null && dstPortEnd == 0) dstPortEnd = null
        } else {
            // A protocol without ports clears every port value, whatever the pickers hold.
            srcPort = null
            srcPortStart = null
            srcPortEnd = null
            dstPort = null
            dstPortStart = null
            dstPortEnd = null
        }

        // Read as (new rule with no interfaces) or (invalid form). A new rule saved before the
        // access list has loaded returns without any message.
        if (isNewRule && ifacesWithRulesList.isEmpty() || !isValid) return

        // The interface is found only for a new rule. When editing, it is null, so the rule's acl
        // is not changed and an empty interface name is sent.
        val selectedIfaceObj =
            if (isNewRule && interfacesList != null
                    && selectedIfacePos >= 0 && selectedIfacePos < ifacesWithRulesList.size) {
                interfacesList?.getInterfaceByName(ifacesWithRulesList[selectedIfacePos].iFaceName ?: "")
            } else null

        accessListItem?.apply {
            if (isNewRule && selectedIfaceObj != null) acl = getAclName(selectedIfaceObj)
            description = etDescription
            isDisable = !swStatus
            action = if (selectedActionPos == 0) "permit" else "deny"
            source = if (selectedSrcAddressPos == 0) "0.0.0.0" else etSourceAddressIp
            sourceMask = when (selectedSrcAddressPos) {
                0 -> "0.0.0.0"
                2 -> "255.255.255.255"
                else -> etSourceAddressMask
            }
            destination = if (selectedDstAddressPos == 0) "0.0.0.0" else etDestinationAddressIp
            destinationMask = when (selectedDstAddressPos) {
                0 -> "0.0.0.0"
                2 -> "255.255.255.255"
                else -> etDestinationAddressMask
            }
            protocol = selectedProtocolModel.type
            // The operator comes from the port picker; protocols without ports store no operator.
            srcPortOperator = if (selectedProtocolModel.isWithoutPorts) null
                else getPortOperator(selectedSrcPortNumberPos)
            // sourcePort holds either the single port or the range start; sourceEndPort is set
            // only for a range.
            sourcePort = if (srcPort != null) "$srcPort"
                else if (srcPortStart != null) "$srcPortStart"
                else null
            sourceEndPort = if (srcPortEnd != null) "$srcPortEnd" else null
            // A protocol with a fixed destination port is always saved with "eq" and that port.
            dstPortOperator = if (selectedProtocolModel.isWithoutPorts) null
                else if (selectedProtocolModel.isWithDstPort) "eq"
                else getPortOperator(selectedDstPortNumberPos)
            destinationPort = if (dstPort != null) "$dstPort"
                else if (dstPortStart != null) "$dstPortStart"
                else null
            destinationEndPort = if (dstPortEnd != null) "$dstPortEnd" else null
            // Undoes the offset of the "none" entry at picker index 0.
            schedule = if (selectedSchedulePos == 0) null
                        else scheduleList[selectedSchedulePos - 1].id

            // A new rule's index is the rule count of the chosen interface, which places it after
            // the existing rules.
            if (isNewRule) index = totalRulesCount.toString()
        }


        // The index sent is the rule's current place: the rule count for a new rule, or
        // rulePosition for an edit. selectedMovePos is sent separately as the slot chosen in the
        // picker.
        val index = if (isNewRule) totalRulesCount else rulePosition

        viewState?.showLoading()
        // The interface name prefers innerInterfaceName and falls back to interfaceName. On
        // success the loading indicator hides and the screen closes; on failure the error is shown
        // and the screen stays open.
        addDisposable(deviceControlManager
                .saveFirewallRule(deviceModel,
                        accessListItem!!,
                        if (selectedIfaceObj != null) {
                                           (if (selectedIfaceObj.innerInterfaceName != null)
                                               selectedIfaceObj.innerInterfaceName
                                           else selectedIfaceObj.interfaceName)
                            } else "",
                        isNewRule, index, selectedMovePos, editRuleAction!!)
                .subscribe({
                    viewState?.hideLoading()
                    viewState?.close()
                }, {
                    viewState?.hideLoading()
                    handleThrowable(it)
                    viewState?.showError(it)
                }))
    }

    /**
     * The reverse of getPortTypeIndex; index 0 and any unknown index give null.
     */
    private fun getPortOperator(portTypePos: Int): String? {
        return when (portTypePos) {
            1 -> "eq"
            2 -> "gt"
            3 -> "lt"
            4 -> "range"
            else -> null
        }
    }

    /**
     * Returns the acl of the first inbound access group that has one. Without such a group it
     * builds "_WEBADMIN_" plus the inner name, or the interface name if there is no inner name;
     * for example, an interface named Foo gives "_WEBADMIN_Foo". updateList uses this to match
     * rules and save uses it to set a new rule's acl, so both use the same group.
     */
    private fun getAclName(iface: OneInterface): String {
        var i = 0
        while (iface.ipAccessGroupList != null && i < iface.ipAccessGroupList.size) {
            if (iface.ipAccessGroupList[i].isInDirection) {
                if (iface.ipAccessGroupList[i].acl != null) {
                    return iface.ipAccessGroupList[i].acl
                }
            }
            i++
        }
        return "_WEBADMIN_" + if (iface.innerInterfaceName != null) iface.innerInterfaceName else iface.interfaceName
    }

    fun onRemoveClick() {
        // Only asks for confirmation; the view calls removeConfirm if the user agrees.
        viewState?.showRemoveRuleAlert()
    }

    fun removeConfirm() {
        // Does nothing when there is no rule. On success it closes the screen; on failure the
        // error is shown.
        accessListItem?.let { rule ->
            viewState?.showLoading()
            addDisposable(deviceControlManager.removeFirewallRule(deviceModel, rule)
                    .subscribe({
                        viewState?.hideLoading()
                        viewState?.close()
                    }, {
                        viewState?.hideLoading()
                        handleThrowable(it)
                        viewState?.showError(it)
                    }))
        }
    }

    fun onIfaceClick() {
        // Each ...Click method opens a picker with the current index selected. The view reports
        // the choice back through the matching on...Change method.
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

    fun onMoveChange(pos: Int) {
        if (selectedMovePos != pos) viewState?.onDataChanged()

        selectedMovePos = pos
        // pos must lie within sortPositionList, which updateSort must already have built.
        viewState?.setSelectedPosition(sortPositionList[selectedMovePos])
    }

    fun onScheduleClick() {
        viewState?.setSchedules(scheduleNames, selectedSchedulePos)
    }

    fun onScheduleChange(pos: Int) {
        if (selectedSchedulePos != pos) viewState?.onDataChanged()

        selectedSchedulePos = pos
        viewState?.setSelectedSchedule(scheduleNames[selectedSchedulePos])
    }

    fun onSchedulesEditSelected() {
        // Opens the schedule editor with the selected schedule's id, or "" when no schedule is
        // picked.
        viewState?.showScheduleEditor(if (selectedSchedulePos > 0) scheduleList[selectedSchedulePos - 1].id else "")
    }

    private fun getStringOrEmpty(string: String?) : String {
        return string ?: ""
    }
}
