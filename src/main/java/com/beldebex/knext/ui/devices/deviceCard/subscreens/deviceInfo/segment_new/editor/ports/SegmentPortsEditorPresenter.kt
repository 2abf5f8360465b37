/*
 * Drives a screen for editing which device ports belong to each network segment. On first attach
 * it loads the device's interfaces and parses them into switches. If the device supports it, it
 * merges link-aggregated ports into one GroupSwitch per enabled group. It then builds, for each
 * segment, its own copy of every switch, marked with that port's include type. Each edit from the
 * view changes both the OneSegment lists (portList, vlanPortsList, vlan) and the matching
 * SwitchModel rows, recomputes LAN port errors and sets the dirty flag. saveData sends segmentList
 * and the aggregation on/off map to the device, and close asks for confirmation while unsaved
 * edits exist.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE.EXCLUDE
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE.INCLUDE
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

import javax.inject.Inject

@InjectViewState
class SegmentPortsEditorPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceControlManager: DeviceControlManager
): BasePresenter<SegmentPortsEditorScreen>() {
    /**
     * Assigned only in the load success callback, so saveData, setPortIncludeType and
     * onPortClickListener must not run before loading finishes.
     */
    private lateinit var segmentList: List<OneSegment>
    private lateinit var segmentPortList: MutableList<SegmentPortsModel>
    /**
     * Filled during loading; onPortAggregationClick flips isEnabled here, and saveData sends a
     * portInterface-to-isEnabled map built from it.
     */
    private val linkAggregationForShown: MutableList<LinkAggregationForShown> = mutableListOf()
    /**
     * Dirty flag: set by any edit, cleared only after a successful save, read by close to decide
     * whether to ask before leaving.
     */
    private var isUiDataChange = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(
            deviceControlManager.getInterfaces(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({ interfaceList ->
                    segmentList = interfaceList.segments
                    val switches = DeviceControlManagerParser(Gson()).parseSwitchesFromInterfaceList(
                        interfaceList,
                        deviceModel
                    )

                    // Must run before processAndShowPortsData because it replaces aggregated ports
                    // inside switches in place, so the segment rows are built from the merged
                    // list.
                    processAndShowLinkAggregationIfNeeded(interfaceList, switches)

                    processAndShowPortsData(switches)

                    viewState.setDataChangeStatus(false)
                    viewState.hideLoading()
                }, { throwable ->
                    handleThrowable(throwable)
                    viewState.showError()
                })
        )
    }

    private fun processAndShowPortsData(switches: List<Switch>) {
        // Each segment gets fresh copies of all switches, so an include type set on one segment's
        // row does not change another's. A port listed in segment.portList becomes used, with
        // INCLUDE_WITH_VLAN when it is also in vlanPorts and INCLUDE otherwise; unlisted ports
        // keep the copied switch's values.
        segmentPortList = segmentList.map { segment ->
            SegmentPortsModel(
                segment,
                switches.map { switch ->
                    (if (switch is GroupSwitch) GroupSwitch(switch) else Switch(switch)).apply {
                        segment.portList?.map {
                            if (it == this.port) {
                                isUsed = true
                                includeType = if (segment.vlanPorts.contains(this.port))
                                    INCLUDE_WITH_VLAN
                                else INCLUDE
                            }
                        }
                    }.let { SwitchModel(it) }
                }.toMutableList()
            )
        }.toMutableList()

        viewState.showSegmentPorts(segmentPortList, linkAggregationForShown)
    }

    private fun processAndShowLinkAggregationIfNeeded(interfaceList: InterfacesList, switches: MutableList<Switch>){

        if(!deviceModel.hasFeature("link_agg"))
            return

        // Only supported interfaces are grouped by groupId, and the null-key group is dropped. A
        // group takes its enabled flag from its first member, its portInterface from its last
        // member's interfaceName, and its portsList from every member's innerInterfaceName.
        interfaceList.interfacesList.filter {
            it.linkAggregation?.supported == true
        }.groupBy {
            it.linkAggregation?.groupId
        }.forEach { group ->
            if (group.key == null) return@forEach
            var isEnable = group.value.first().linkAggregation?.enabled!!
            val singlePortsForCurrentLinkAggregation = group.value.map { it.innerInterfaceName.toString() }
            val head = group.value.last().interfaceName
            linkAggregationForShown.add(LinkAggregationForShown(
                group.key!!,
                isEnable,
                singlePortsForCurrentLinkAggregation,
                head
            ))
        }

        // проходим по спискам агрегаций и аггрегированные порты объединяем для отображени
        linkAggregationForShown.map { group ->
            if (group.isEnabled) {
                // For each enabled group, the first member port found in switches is replaced in
                // place by a GroupSwitch covering all group ports, and later members are removed.
                // For example, group [p1, p2, p3] over switches [p0, p1, p2, p3] gives [p0,
                // G(p1,p2,p3)]. Members absent from switches are skipped, and disabled groups
                // leave switches unchanged.
                var mainPort: GroupSwitch? = null
                for (portInSw in group.portsList) {
                    switches.firstOrNull { switch -> switch.port == portInSw }?.let { findedSwitch ->
                        val index = switches.indexOf(findedSwitch)
                        if (mainPort == null) {
                            mainPort = GroupSwitch(
                                group.portsList,
                                findedSwitch.type,
                                findedSwitch.isFree
                            ).apply {
                                isUsed = findedSwitch.isUsed
                                usedByInterface = findedSwitch.usedByInterface
                            }
                            switches[index] = mainPort!!
                        } else {
                            switches.removeAt(index)
                        }
                    }
                }
            }
        }
        viewState.showLinkAggregations(linkAggregationForShown)
    }

    fun close() {
        if (isUiDataChange) {
            viewState.showDataChangeDialog()
        } else {
            viewState.close()
        }
    }

    fun exitWithoutDataSaveConfirm() {
        viewState.close()
    }

    private fun setDataChange(){
        isUiDataChange = true
        viewState.setDataChangeStatus(isUiDataChange)
    }

    /**
     * Checks run in order: a LAN port error blocks saving first. With showSaveAlert true, the
     * default, it only asks the view to confirm, so the actual request needs a second call with
     * showSaveAlert = false.
     */
    fun saveData(autoExit: Boolean = false, showSaveAlert: Boolean = true) {
        val isPortsHasError = segmentPortList.any { segmentPortsModel ->
            segmentPortsModel.ports.any {
                it.type == Switch.TYPE.LAN && it.error
            }
        }

        if (isPortsHasError) {
            viewState.showToast(R.string.fragment_segment_ports_editor_tost_error_excludeAllPorts)
            return
        }

        if (showSaveAlert) {
            viewState.showSaveAlert()
            return
        }

        addDisposable(
            deviceControlManager.saveSegmentsMainData(deviceModel, segmentList, linkAggregationForShown.map{ it.portInterface to it.isEnabled }.toMap())
                .doOnSubscribe { if (deviceModel.deviceType == DeviceType.REPEATER) viewState.close() else viewState.showLoading() }
                .doOnEvent { viewState?.hideLoading() }
                .subscribe({

                    viewState?.showToast(R.string.global_msg_savedSuccessfully)
                    isUiDataChange = false
                    viewState?.setDataChangeStatus(isUiDataChange)

                    if (autoExit)
                        viewState?.close()
                }, {
                    // An error whose message is raiseAckError only closes the screen when autoExit
                    // is set; every other error is shown and handled.
                    if ("raiseAckError" == it.message && autoExit) {
                        viewState?.close()
                    } else {
                        viewState.showError(it)
                        handleThrowable(it)
                    }
                })
        )
    }

    /**
     * The dialog gets VLAN 1 for the main segment, otherwise the segment's vlan parsed as Int, or
     * null if it does not parse. The last argument is true only for non-main segments.
     */
    fun onPortClickListener(segment: OneSegment, port: Switch) {
        viewState.showPortIncludeDialog(
            segment,
            port.port,
            port.includeType,
            if (segment.isMainSegment) 1 else segment.vlan?.toIntOrNull(),
            segment.busyVlanPorts,
            !segment.isMainSegment
        )
    }

    fun onPortAggregationClick(linkAggregation: LinkAggregationForShown) {
        linkAggregationForShown.find {
            it.groupId == linkAggregation.groupId
        }?.apply {
            // A groupId not found in the list is ignored and leaves the dirty flag as it was.
            isEnabled = !isEnabled
            setDataChange()
        }
    }

    fun setPortIncludeType(segment: OneSegment,
                           portName: String,
                           type: Switch.INCLUDE_TYPE,
                           vlanId: Int?) {

        // Marked dirty before the change is applied, whatever type is passed.
        setDataChange()

        when (type) {
            // Adds the port here as tagged and sets this segment's vlan; other segments' lists and
            // rows are left as they are.
            INCLUDE_WITH_VLAN -> {
                segment.apply {
                    portList.add(portName)
                    vlanPortsList.add(portName)
                    vlan = vlanId.toString()
                }
            }
            // A plain include moves the port here. Other segments' plain includes become EXCLUDE
            // and the port leaves every portList where it is untagged. VLAN-tagged entries elsewhere are not changed.
            INCLUDE -> {
                //если порт уже включён в другие сегменты, там он помечается как исключённый
                segmentPortList.forEach { portsModel ->
                    portsModel.ports.filter {
                        it.port == portName && it.includeType == INCLUDE
                    }.forEach {
                        it.includeType = EXCLUDE
                    }
                }

                //Удаляем порт из всех сегментов, кроме тех, где он с VLAN, чтобы дальше его добавить на текущий.
                segmentList.forEach { oneSegment ->
                    if (oneSegment === segment || !oneSegment.vlanPortsList.contains(portName))
                        oneSegment.portList.remove(portName)
                }

                // Drops any tagged entry for this port in this segment, and clears vlan once the
                // segment has no tagged ports left.
                segment.vlanPortsList.remove(portName)
                if (segment.vlanPortsList.isEmpty())
                    segment.vlan = ""
                segment.portList.add(portName)

                if (segment.vlanPortsList.isEmpty()) {
                    segment.vlan = ""
                }
            }
            // Removes the port from both lists of this segment only, and clears vlan when no
            // tagged ports remain.
            EXCLUDE -> {
                segment.apply{
                    portList.remove(portName)
                    vlanPortsList.remove(portName)
                    if(vlanPortsList.isEmpty()) vlan = ""
                }
            }
            else -> {}
        }

        // Copies the new type onto this segment's row. first throws if no model holds an equal
        // segment.
        segmentPortList.first { it.segment == segment }
            .ports.filter { it.port == portName }
            .forEach { it.includeType = type }

        // Uses the first segment's LAN ports as the set of ports to check. A port is flagged in
        // every segment's rows when no segment includes it with any type other than EXCLUDE. For
        // example, excluding port 2 from its only segment sets error on port 2 everywhere, and
        // saveData then refuses to save until it is included again.
        segmentPortList.first()
            .ports
            .filter { it.type == Switch.TYPE.LAN }
            .forEach { port ->
                val isPortError = segmentPortList.none { portSegmentsModel ->
                    portSegmentsModel.ports.any { switchModel ->
                        switchModel.type == Switch.TYPE.LAN
                                && switchModel.port == port.port
                                && switchModel.includeType != EXCLUDE
                    }
                }

                segmentPortList.forEach {
                    it.ports.filter { switchModel ->
                        switchModel.port == port.port
                    }.forEach { switchModels ->
                        switchModels.error = isPortError
                    }
                }
            }

        // Redraws only after both OneSegment data and rows are updated.
        viewState.updateList()
    }

    /**
     * Display and save state for one aggregation group: portsList holds member port names, and
     * portInterface is the key sent to saveSegmentsMainData.
     */
    data class LinkAggregationForShown(
        val groupId: Int,
        var isEnabled: Boolean,
        val portsList: List<String>,
        val portInterface: String,
    )
}
