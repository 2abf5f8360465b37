/*
 * Edits the IGMP settings of one segment, which is looked up by its inner name among the
 * interactor's current segments. On first attach it copies the segment's enabled flag, protocol
 * and offered interfaces into local fields, builds a parallel list of display labels, and pushes
 * them to the view. If the interface list, the segment or its IGMP info is missing, it closes the
 * screen instead. Dialog picks arrive as indexes into those same lists and mark the data changed,
 * and saveSettings sends the current flag, interface and protocol through the interactor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.google.gson.JsonParser
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.JsonParserHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SegmentIgmpEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val androidStringManager: AndroidStringManager
) : NewBasePresenter<SegmentIgmpEditorView>() {

    /**
     * Assigned in onFirstViewAttach only after the segment lookup succeeds; showData and
     * saveSettings both rely on that having happened.
     */
    private lateinit var currentSegment: OneSegment

    private var igmpEnabled: Boolean = false
    private var igmpInterface: OneInterface? = null
    /**
     * igmpInterfacesNames holds the label for the interface at the same index here, and selection
     * indexes from the view are applied to both lists, so they must stay in step.
     */
    private val igmpInterfaces = mutableListOf<OneInterface>()
    private val igmpInterfacesNames = mutableListOf<String>()
    /**
     * The ordinal doubles as the index into the fragment_segments_editor_igmp_entries string
     * array, so that array must list its labels in enum order.
     */
    private var igmpProtocol: IgmpInfo.IgmpProtocol = IgmpInfo.IgmpProtocol.AUTO

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing interface list closes the screen without showing an error.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }
        // If several segments share the inner name, find returns the first one.
        val curSegment = segmentsInteractor.currentSegments.find { it.innerName == segmentId }
        if (curSegment == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }
        currentSegment = curSegment
        showData()
    }

    private fun showData() {
        if (currentSegment.igmpInfo == null) {
            viewState.close()
            return
        }

        igmpEnabled = currentSegment.isIgmpEnabled
        // showData is reached only from onFirstViewAttach, so both lists start empty before they
        // are filled here.
        igmpInterfaces.addAll(currentSegment.igmpInfo!!.igmpInterfaces)

        // WISP station interfaces get a fixed label instead of the generic displayed name
        for (oi in igmpInterfaces) {
            // For example, a name containing both WifiStation0 and WifiMaster0 gets global_wisp2,
            // while one containing only WifiStation0 gets global_wisp5.
            val s: String = if (oi.interfaceName.contains("WifiStation0")) {
                if (oi.interfaceName.contains("WifiMaster0")) {
                    androidStringManager.getString(R.string.global_wisp2)
                } else {
                    androidStringManager.getString(R.string.global_wisp5)
                }
            } else {
                getDisplayedNameForInterface(oi)
            }
            igmpInterfacesNames.add(s)
        }

        viewState.showIgmpIsEnabled(igmpEnabled)

        igmpProtocol = currentSegment.igmpInfo!!.igmpProtocol
        // The protocol ordinal picks the label, so AUTO shows whichever entry sits at its ordinal
        // position in the array.
        viewState.showCurrentIgmpProtocol(androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries)[igmpProtocol.ordinal])

        if (igmpEnabled) {
            igmpInterface = igmpInterfaces.find {
                it.id == currentSegment.igmpInfo!!.igmpInterfaceName
            } ?: igmpInterfaces.firstOrNull()
            // If no interface matches the saved IGMP interface name, the first offered one is
            // used; an empty connection name is shown only when none is offered.
            val indexOfInterface = igmpInterfaces.indexOf(igmpInterface)
            val currentInterfaceName =
                if (indexOfInterface >= 0) igmpInterfacesNames[indexOfInterface] else ""

            viewState.showCurrentConnection(currentInterfaceName)
        }
    }

    /**
     * Builds a label by case. Bridges with an inet role take the served interface's description
     * and opmode. Ids starting with Dsl or UsbDsl get a PVC or operating-mode suffix. Every other
     * interface uses displayedName.
     */
    private fun getDisplayedNameForInterface(deviceInterface: OneInterface): String {
        if (deviceInterface.type == "Bridge") {
            val role = deviceInterface.role
            if (role != null && role.isNotEmpty()) {
                // A bridge with an "inet" role is shown by the interface it serves
                val jsonArray = JsonParser.parseString(role).asJsonArray
                for (i in 0 until jsonArray.size()) {
                    // Entries that are not JSON objects are logged and skipped, so one bad entry
                    // does not stop the scan.
                    if (!jsonArray.get(i).isJsonObject) {
                        LogHelper.e("incorrect role object:" + deviceInterface.role)
                        continue
                    }
                    val roleObj = jsonArray.get(i).asJsonObject
                    // The role value is compared ignoring case, so "INET" also matches. Only the
                    // first matching entry is used.
                    if (JsonParserHelper.getString(roleObj, "role", "").equals("inet", ignoreCase = true)
                        && roleObj.has("for")
                    ) {
                        val assignedInterface = currentSegment.interfacesList?.getInterfaceByName(
                            JsonParserHelper.getString(roleObj, "for", "")
                        )
                        val interfaceName = assignedInterface?.description

                        var modeInfo = ""
                        if (assignedInterface?.opmode != null) {
                            modeInfo = String.format(" (%s)", assignedInterface.opmode)
                        }
                        // For example, description "Home" with opmode "ap" gives "Home (ap)", and
                        // with a null opmode gives just "Home".
                        return String.format("%s%s", interfaceName, modeInfo)
                    }
                }
                // A bridge whose role has no matching inet entry falls back to its plain displayed
                // name.
                return deviceInterface.displayedName
            }
        }

        var name: String
        // For example, id "Dsl0", type "Pvc", no group, vpi 0 and vci 35 gives "<displayedName>
        // (Pvc 0/35)". If either vpi or vci is null, the label ends in "(Pvc)".
        if (deviceInterface.id.startsWith("UsbDsl") || deviceInterface.id.startsWith("Dsl")) {
            val vpi = deviceInterface.vpi
            val vci = deviceInterface.vci
            name = if (deviceInterface.type == "Pvc" && deviceInterface.group == null) {
                val uplinkName =
                    deviceInterface.type + if (vpi != null && vci != null) " $vpi/$vci" else ""
                deviceInterface.displayedName + " ($uplinkName)"
            } else {
                // Non-PVC DSL interfaces, and PVCs that belong to a group, get their operating
                // mode appended when one is set.
                var modeSuffix = ""
                if (deviceInterface.operatingMode != null) {
                    modeSuffix = " (" + deviceInterface.operatingMode!!.mode + ")"
                }
                deviceInterface.displayedName + modeSuffix
            }

        } else {
            name = deviceInterface.displayedName
        }
        return name
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun saveSettings() {
        // With no interface chosen, which happens only when none is offered, saving shows an error
        // and sends nothing, even if IGMP is off.
        val interfaceToSave = igmpInterface ?: run {
            viewState.showError(R.string.fragment_segments_general_error)
            return
        }
        addDisposable(
            segmentsInteractor.updateSegmentIgmp(currentSegment, igmpEnabled, interfaceToSave, igmpProtocol)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangedAfterSave()
                }) { throwable ->
                    handleThrowable(throwable)
                }
        )
    }

    /**
     * Turning IGMP off keeps the chosen interface, and that interface is still sent on save.
     */
    fun onIgmpChanged(checked: Boolean) {
        igmpEnabled = checked
        // Turning IGMP on with no interface chosen preselects the first one in the list, if any.
        if (igmpInterface == null && igmpInterfaces.isNotEmpty()) {
            igmpInterface = igmpInterfaces[0]
            viewState.showCurrentConnection(igmpInterfacesNames[0])
        }
        viewState.showIgmpIsEnabled(checked)
        viewState.onDataChanged()
    }

    /**
     * The preselected index is -1 when no interface has been chosen.
     */
    fun onChooseIgmpConnection() {
        viewState.showAvailableConnections(
            igmpInterfacesNames.toTypedArray<String>(),
            igmpInterfaces.indexOfFirst { it == igmpInterface }
        )
    }

    fun onChooseIgmpProtocol() {
        viewState.showAvailableIgmpProtocols(
            androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries),
            igmpProtocol.ordinal
        )
    }

    fun onSelectedConnection(selectedIndex: Int) {
        // selectedIndex must be valid for both lists. Picking the current interface again returns
        // without marking the data changed.
        if (igmpInterface == igmpInterfaces[selectedIndex]) {
            return
        }
        igmpInterface = igmpInterfaces[selectedIndex]
        viewState.showCurrentConnection(igmpInterfacesNames[selectedIndex])
        viewState.onDataChanged()
    }

    fun onSelectedProtocol(selectedIndex: Int) {
        // The dialog index maps straight to the enum entry because the dialog shows the same
        // string array in enum order.
        if (igmpProtocol == IgmpInfo.IgmpProtocol.entries[selectedIndex]) {
            return
        }
        igmpProtocol = IgmpInfo.IgmpProtocol.entries[selectedIndex]
        viewState.showCurrentIgmpProtocol(androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries)[selectedIndex])
        viewState.onDataChanged()
    }

}
