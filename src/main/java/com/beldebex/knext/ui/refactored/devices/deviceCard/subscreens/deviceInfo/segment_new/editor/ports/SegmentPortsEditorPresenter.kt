/*
 * Loads the device's interfaces and builds a recycler list with one row per segment and a link
 * aggregation section; each segment row holds its own Switch entry for every port. The click
 * handlers then edit two structures in step: the OneSegment objects in segmentList, which are what
 * gets saved, and the per-segment SwitchModel rows in segmentPortList, which the view draws. Both
 * lateinit lists are set only after the load succeeds, so every other method depends on
 * onFirstViewAttach having finished. isUiDataChange tracks unsaved edits for close and is cleared
 * after a successful save. saveData first validates the rows, then either asks the view for
 * confirmation or merges aggregated ports and sends the segments to the device.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import com.google.gson.Gson
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SegmentPortsEditorPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceControlManager: DeviceControlManager,
    private val deviceSegmentsControlManager: DeviceSegmentsControlManager,
    private val stringManager: AndroidStringManager
) : BasePresenter<SegmentPortsEditorScreen>() {
    /**
     * Segments from the device, edited in place by the click handlers and passed as-is to
     * saveData's request.
     */
    private lateinit var segmentList: List<OneSegment>
    /**
     * Unsaved-edit flag: set by every edit handler, cleared only after a successful save, read by
     * close.
     */
    private var isUiDataChange = false
    /**
     * Id of the segment whose VLAN dialog is open; changeVlan uses it and then resets it.
     */
    private var segmentVlanEditId: String? = null
    /**
     * Aggregation groups. Entries are added only while the list is built, and
     * onPortAggregationClick flips their isEnabled flag.
     */
    private var linkAggregationForShown = mutableListOf<LinkAggregationForShown>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription is registered for disposal on destroy; loading is shown as soon as it
        // subscribes.
        addOnDestroyDisposable(deviceControlManager.getInterfaces(deviceModel)
            .doOnSubscribe { viewState.showLoading() }
            .subscribe({ interfaces ->
                segmentList = interfaces.segments
                val dcMgrParser = DeviceControlManagerParser(Gson())
                val switchList: MutableList<Switch> =
                    dcMgrParser.parseSwitchesFromInterfaceList(interfaces, deviceModel).toMutableList()
                // The rows are built and shown first, then the change status is reset to false and
                // loading is hidden.
                viewState.showSegmentPorts(getPortListAndAggregation(interfaces, switchList))
                viewState.setDataChangeStatus(false)
                viewState.hideLoading()
            }, {
                // On failure segmentList stays uninitialised, so the edit and save handlers would
                // throw if called afterwards.
                handleThrowable(it)
                viewState.showError()
            }))
    }


    /**
     * Builds the rows in three steps: aggregation groups, then one set of port entries per
     * segment, then the list items. For example, segments A and B with one group give Segment(A),
     * Title, Segment(B), the aggregation title and one LinkAggregation item.
     */
    private fun getPortListAndAggregation(
        interfacesList: InterfacesList,
        switchList: MutableList<Switch>
    ): List<PortsListItem> {
        // Aggregation is handled when the device has the feature or any interface reports
        // aggregation data. Only interfaces marked supported are grouped.
        if (deviceModel.hasFeature("link_agg") || interfacesList.interfacesList.any { it.linkAggregation != null }) {
            interfacesList.interfacesList
                .filter { it.linkAggregation?.supported == true }
                .groupBy { it.linkAggregation?.groupId }
                .forEach {
                    // Interfaces without a groupId fall under the null key and are skipped.
                    // isEnabled comes from the first member, portInterface from the member with
                    // the highest index (a missing index counts as 0), and the display text is
                    // sorted, so members "2" and "1" read "1 & 2".
                    it.key?.let { key ->
                        linkAggregationForShown.add(
                            LinkAggregationForShown(
                                groupId = key,
                                isEnabled = it.value.first().linkAggregation?.enabled!!,
                                portsList = it.value.map { intrf -> intrf.interfaceNameVal.toString() },
                                portInterface = it.value.maxBy { intf -> intf.index ?: 0 }!!.interfaceName,
                                portsListForShown = it.value.map { intrf -> intrf.interfaceNameVal ?: "" }
                                    .sorted()
                                    .joinToString(" & "),
                                masterPort = (it.value.firstOrNull { intrf -> intrf.linkAggregation?.master == true })?.interfaceNameVal.toString()
                            )
                        )
                    }
                }

            // Collapse the ports of each enabled aggregation into one group switch
            linkAggregationForShown.forEach { portAggregationForResult ->
                if (portAggregationForResult.isEnabled) {
                    // Holds the group switch created for this aggregation, so only the first
                    // master entry found is replaced.
                    var findedMainAggregationInterface: GroupSwitch? = null
                    // map is used only for its side effects. For each member port, the enabled
                    // master entry is handled first, and then the first entry with that port and
                    // enabled aggregation is removed.
                    portAggregationForResult.portsList.map { port ->
                        val findMainAggregationInterface = switchList.firstOrNull { intrf ->
                            intrf.linkAggregation?.master == true &&
                                    intrf.linkAggregation?.enabled == true &&
                                    intrf.port == port
                        }
                        findMainAggregationInterface?.let { intrf ->
                            val posOfFindedInterface = switchList.indexOf(intrf)
                            // The first master entry is replaced at the same index by a
                            // GroupSwitch over all member names, so the row keeps its position.
                            // isUsed is ORed, and usedByInterface is copied.
                            if (findedMainAggregationInterface == null) {
                                findedMainAggregationInterface =
                                    GroupSwitch(portAggregationForResult.portsList.toMutableList(), intrf.type, intrf.isFree)
                                findedMainAggregationInterface?.let {
                                    it.isUsed = it.isUsed || intrf.isUsed
                                    it.usedByInterface = intrf.usedByInterface
                                    switchList[posOfFindedInterface] = it
                                }
                            } else {
                                // Any further master entries for the same group are dropped.
                                switchList.removeAt(posOfFindedInterface)
                            }
                        }
                        val findInterface = switchList.firstOrNull { intrf ->
                            intrf.linkAggregation?.enabled == true && intrf.port == port
                        }
                        findInterface?.let {
                            switchList.removeAt(switchList.indexOf(it))
                        }
                    }
                }
            }
        }

        // Assigned here on every build; saveData and setPortIncludeType read it.
        segmentPortList = mutableListOf()
        segmentList.forEach { segment ->
            val segmentPortListItem = mutableListOf<SwitchModel>()
            // Each segment gets a new Switch or GroupSwitch built from each entry, so flags set
            // for one segment are not written onto switchList's entries.
            for (i in 0..switchList.size - 1) {
                val portB = if (switchList[i] is GroupSwitch) {
                    GroupSwitch(switchList[i] as GroupSwitch)
                } else {
                    Switch(switchList[i])
                }

                // A port listed in the segment is marked used, as INCLUDE_WITH_VLAN when it is
                // also in vlanPorts and INCLUDE otherwise. Other ports keep whatever includeType
                // their constructor gives.
                segment.portList.forEach { portSeg ->
                    if (portSeg == portB.port) {
                        portB.isUsed = true
                        portB.includeType = if (segment.vlanPorts.contains(portB.port)) {
                            Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN
                        } else {
                            Switch.INCLUDE_TYPE.INCLUDE
                        }
                    }
                }
                segmentPortListItem.add(SwitchModel(portB))
            }
            segmentPortList.add(SegmentPortsModel(segment, segmentPortListItem))
        }

        // A Title item is placed after every segment, and removeLastOrNull drops the trailing one.
        // With no segments it removes nothing.
        val segmentPortsEditorGeneral = mutableListOf<PortsListItem>().apply {
            segmentPortList.forEach { model ->
                add(PortsListItem.Segment(model))
                add(PortsListItem.Title(""))
            }
            removeLastOrNull()
        }

        // The header row is added only when at least one aggregation group exists.
        val linkAggregationPortsEditor = mutableListOf<PortsListItem>().apply {
            val aggregationTitle: List<PortsListItem> =
                if (linkAggregationForShown.isNotEmpty()) {
                    listOf(
                        PortsListItem.Title(
                            stringManager.getString(
                                R.string.fragment_segment_ports_editor_link_aggregation_title
                            )
                        )
                    )
                } else listOf()

            addAll(aggregationTitle.plus(linkAggregationForShown.map {
                PortsListItem.LinkAggregation(it)
            }))
        }

        // Segment rows come first, followed by the aggregation section.
        return segmentPortsEditorGeneral + linkAggregationPortsEditor
    }

    /**
     * Closes at once when nothing is unsaved; otherwise the view asks the user first.
     */
    fun close() {
        if (!isUiDataChange) viewState.close()
        else viewState.showDataChangeDialog()
    }

    /**
     * The path that discards edits: closes without checking the change flag.
     */
    fun exitWithoutDataSaveConfirm() = viewState.close()

    private fun setDataChange() {
        isUiDataChange = true
        viewState.setDataChangeStatus(isUiDataChange)
    }

    /**
     * Per-segment rows shown by the view; setPortIncludeType changes their includeType and error
     * flags.
     */
    private lateinit var segmentPortList: MutableList<SegmentPortsModel>

    /**
     * LAN rows flagged with error by setPortIncludeType block the save. With showSaveAlert true
     * the method only asks for confirmation; with false it merges aggregated ports and sends the
     * request.
     */
    fun saveData(showSaveAlert: Boolean = true) {
        //get error exclude all ports
        val haveExcludeInterfaces = segmentPortList
            .map { it.ports }
            .filter { it.isNotEmpty() }
            .any { portList ->
                portList.any { port -> port.type == Switch.TYPE.LAN && port.error }
            }

        if (haveExcludeInterfaces) {
            viewState.showToast(R.string.fragment_segment_ports_editor_tost_error_excludeAllPorts)
            return
        }

        if (showSaveAlert) viewState.showSaveAlert()
        else {

            // For each enabled group that shares a port with a segment, all member names are
            // replaced by the master port. For example, ports [1,2,3] with group [1,2] and master
            // 1 become [3,1]. segmentList itself is changed.
            segmentList.forEach { segment ->
                linkAggregationForShown.forEach { aggregation ->
                    if (aggregation.isEnabled) {
                        if (segment.portList.isNotEmpty() &&
                            segment.portList.any {
                                aggregation.portsList.contains(it)
                            }
                        ) {
                            aggregation.portsList.forEach { portName ->
                                segment.portList.remove(portName)
                            }

                            segment.portList.add(aggregation.masterPort)
                        }
                    }
                }
            }

            // Every group is sent as portInterface to isEnabled, so disabled groups are reported
            // too. associate keeps the last value for a duplicate portInterface.
            addOnDestroyDisposable(deviceSegmentsControlManager
                .saveSegmentsMainData(deviceModel, segmentList, linkAggregationForShown
                    .associate { it.portInterface to it.isEnabled }.toMutableMap()
                )
                .doOnSubscribe {
                    // For a repeater the screen closes when the request starts, instead of showing
                    // loading.
                    if (deviceModel.deviceType == DeviceType.REPEATER) viewState.close()
                    else viewState.showLoading()
                }
                .doOnEvent {
                    // Runs on both success and error, so loading is hidden either way.
                    viewState?.hideLoading()
                }
                .subscribe({
                    viewState?.showToast(R.string.global_msg_savedSuccessfully)
                    // The change flag is cleared only after the save succeeds.
                    isUiDataChange = false
                    viewState?.setDataChangeStatus(this.isUiDataChange)

                }, {
                    // This one NdmError code is shown with its own message; every other error goes
                    // to handleThrowable.
                    if (it is NdmError && it.code == 78905882) viewState?.showError(R.string.rci_error_78905882)
                    else handleThrowable(it)

                }))
        }
    }

    /**
     * Opens the include dialog for a port. The main segment always passes VLAN 1, while other
     * segments pass their vlan parsed as an Int, which is null when it is missing or not numeric.
     * The last argument is true only for non-main segments.
     */
    fun onPortClickListener(segment: OneSegment, port: Switch) {
        val portName = port.port
        val portIncludeType = port.includeType
        val vlanId = segment.vlan

        val internetSegmentVlanId = 1
        val segmentVlanId = if (segment.isMainSegment) internetSegmentVlanId else {
            vlanId?.toIntOrNull()
        }

        viewState.showPortIncludeDialog(
            segment,
            portName,
            portIncludeType,
            segmentVlanId,
            segment.busyVlanPorts,
            !segment.isMainSegment
        )
    }

    /**
     * The group is looked up by groupId in the presenter's own list, and that stored entry is
     * toggled. An unknown group changes nothing.
     */
    fun onPortAggregationClick(linkAggregation: LinkAggregationForShown) {
        val aggregationForShown = linkAggregationForShown.find { aggregation ->
            aggregation.groupId == linkAggregation.groupId
        }

        if (aggregationForShown != null) {
            aggregationForShown.isEnabled = aggregationForShown.isEnabled.not()
            isUiDataChange = true
            viewState.setDataChangeStatus(isUiDataChange)
        }
    }

    /**
     * Remembers which segment is being edited; an unknown id opens no dialog.
     */
    fun onChangeVlanClick(segmentId: String) {
        segmentList.find { it.id == segmentId }?.let { segment ->
            segmentVlanEditId = segmentId
            viewState.showVlanChangeDialog(segment.vlan ?: "", segment.busyVlanPorts)
        }
    }

    fun changeVlan(vlan: String) {
        // If no segment is pending, nothing changes, but the list is still refreshed.
        segmentList.find { it.id == segmentVlanEditId }?.let { segment ->
            segmentVlanEditId = null
            segment.vlan = vlan
            isUiDataChange = true
            viewState.setDataChangeStatus(isUiDataChange)
        }
        viewState.updateList()
    }

    /**
     * Marks the data changed, updates the OneSegment lists for the chosen type, sets the matching
     * row's includeType, and then recomputes the LAN error flags.
     */
    fun setPortIncludeType(
        segment: OneSegment,
        portName: String,
        type: Switch.INCLUDE_TYPE,
        vlanId: Int?
    ) {
        setDataChange()
        when (type) {
            // The port leaves both lists, and the segment's vlan is cleared once no tagged ports
            // remain.
            Switch.INCLUDE_TYPE.EXCLUDE -> {
                segment.portList.remove(portName)
                segment.vlanPortsList.remove(portName)
                if (segment.vlanPortsList.isEmpty()) segment.vlan = ""
            }
            // A port can be untagged in only one segment. Its untagged entries in other segments
            // are marked excluded, and it is removed from the portList of this segment and of every
            // segment where it is not VLAN-tagged. If it belongs to an enabled aggregation, all
            // members of that group are removed.
            Switch.INCLUDE_TYPE.INCLUDE -> {
                segmentPortList.forEach { segmentModel ->
                    segmentModel.ports
                        .filter { port ->
                            port.port == portName && port.includeType == Switch.INCLUDE_TYPE.INCLUDE
                        }
                        .forEach { port ->
                            port.includeType = Switch.INCLUDE_TYPE.EXCLUDE
                        }
                }

                // Example: port 3 untagged in A and tagged in B, now included in C. A loses 3, B
                // keeps it, and C drops it and adds it back. If 3 belongs to enabled group [3,4],
                // both 3 and 4 are removed but only 3 is added back.
                segmentList.filter { it === segment || !it.vlanPortsList.contains(portName) }.forEach {
                    it.portList.removeAll(
                        linkAggregationForShown.firstOrNull { aggregation ->
                            aggregation.isEnabled && aggregation.portsList.contains(portName)
                        }?.portsList ?: listOf(portName)
                    )
                }
                // Removing the port from this segment's tagged list turns a tagged port into an
                // untagged one, and the vlan is cleared if no tagged ports remain.
                segment.vlanPortsList.remove(portName)
                if (segment.vlanPortsList.isEmpty()) segment.vlan = ""
                segment.portList.add(portName)
                if (segment.vlanPortsList.isEmpty()) segment.vlan = ""
            }
            Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN -> {
                // The port is added to both lists, and the segment's vlan is set from vlanId.
                segment.portList.add(portName)
                segment.vlanPortsList.add(portName)
                segment.vlan = vlanId.toString()
            }
        }

        // The row is matched by equality with segment; the !! throws if no row matches.
        val segModel = segmentPortList.firstOrNull { model -> model.segment == segment }!!
        segModel.ports
            .filter { model -> model.port == portName }
            .forEach { portToUpdate ->
                portToUpdate.includeType = type
            }

        // Find lan ports to check error on click
        val firstSegment = segmentPortList.firstOrNull()!!
        // Every segment's rows were built from the same switch list, so the first segment's LAN
        // ports cover all of them. A port is flagged with error in every segment when no segment
        // includes it.
        firstSegment.ports
            .filter { it.type == Switch.TYPE.LAN }
            .forEach { primarySwitchModel ->
                val excludeAllInterfaces = segmentPortList.none { model ->
                    model.ports.any { port ->
                        port.type == Switch.TYPE.LAN
                                && port.port == primarySwitchModel.port
                                && port.includeType != Switch.INCLUDE_TYPE.EXCLUDE
                    }
                }

                segmentPortList.forEach { segmentModel ->
                    segmentModel.ports
                        .filter { switchModel -> switchModel.port == primarySwitchModel.port }
                        .forEach { port ->
                            port.error = excludeAllInterfaces
                        }
                }
            }

        // Redraws the rows after the state changes.
        viewState.updateList()
    }
}
