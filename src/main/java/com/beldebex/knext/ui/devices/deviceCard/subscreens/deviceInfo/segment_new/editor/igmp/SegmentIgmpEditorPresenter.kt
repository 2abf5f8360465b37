/*
 * Loads one segment's IGMP settings into an editor screen, lets the user change them, and sends
 * the result through the segments interactor. On first attach it finds the segment by id, copies
 * its IGMP state into presenter fields and pushes each value to the view. The choose and select
 * handlers then change those fields and flag the data as changed. saveSettings submits the fields
 * as they stand.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo.IgmpProtocol
import com.beldebex.knext.ui.base.NewBasePresenter

import java.util.ArrayList

import javax.inject.Inject

@InjectViewState
class SegmentIgmpEditorPresenter @Inject
constructor(private val segmentId: String,
            private val segmentsInteractor: SegmentsInteractor,
            private val androidStringManager: AndroidStringManager) : NewBasePresenter<SegmentIgmpEditorView>() {

    // Assigned in onFirstViewAttach only when a segment with the matching innerName is found.
    private lateinit var currentSegment: OneSegment
    private var igmpEnabled: Boolean = false
    private var igmpInterface: OneInterface? = null
    private val igmpInterfaces: MutableList<OneInterface> = ArrayList()
    // Kept parallel to igmpInterfaces: position i holds the label for interface i, so the handlers
    // index both lists with one index.
    private val igmpInterfacesNames: MutableList<String> = ArrayList()
    private var igmpProtocol: IgmpProtocol = IgmpProtocol.AUTO

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no interface list the screen closes at once and no field is filled.
        if (segmentsInteractor.getInterfacesList() == null)
            viewState.close()
        else
            segmentsInteractor.getCurrentSegments().find { it.innerName == segmentId }.let {
                if (it == null) {
                    viewState.showError(R.string.fragment_segments_general_error)
                    viewState.close()
                } else {
                    this.currentSegment = it
                    showData()
                }
            }
    }

    private fun showData() {
        // Both lists are filled only on this path, so they stay empty when the segment has no IGMP
        // info.
        if (currentSegment.igmpInfo == null)
            viewState.close()
        else {
            igmpEnabled = currentSegment.isIgmpEnabled
            igmpInterfaces.addAll(currentSegment.igmpInfo!!.igmpInterfaces)

            // Station interfaces get a WISP label instead of their displayed name
            for (oi in igmpInterfaces) {
                igmpInterfacesNames.add(oi.let {
                    if (it.interfaceName.contains("WifiStation0")) {
                        if (it.interfaceName.contains("WifiMaster0"))
                            androidStringManager.getString(R.string.global_wisp2)
                        else
                            androidStringManager.getString(R.string.global_wisp5)
                    } else {
                        it.displayedName
                    }
                })
            }

            viewState.showIgmpIsEnabled(igmpEnabled)

            igmpProtocol = currentSegment.igmpInfo!!.igmpProtocol
            // The protocol's ordinal indexes the string array, so the array entries must follow
            // the enum's declaration order.
            viewState.showCurrentIgmpProtocol(
                    androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries)[igmpProtocol.ordinal])

            // While IGMP is off no connection is picked here; onIgmpChanged picks one when the
            // switch is toggled.
            if (igmpEnabled) {
                igmpInterface = igmpInterfaces.firstOrNull { it.id == currentSegment.igmpInfo!!.igmpInterfaceName }
                        ?: igmpInterfaces.firstOrNull()
                val index = igmpInterfaces.indexOf(igmpInterface)
                // The saved interface id may match no offered interface; the first offered one is
                // then used, and an empty name is shown only when none is offered.
                val name = if (index >= 0) igmpInterfacesNames[index] else ""
                viewState.showCurrentConnection(name)
            }
        }
    }

    fun onDataChanged() {
        viewState.onDataChanged()
    }

    fun saveSettings() {
        // With no chosen interface nothing is sent and only an error is shown; this happens when
        // no interface is offered.
        val interfaceToSave = igmpInterface ?: run {
            viewState.showError(R.string.fragment_segments_general_error)
            return
        }
        // Progress shows while the update runs. On success or failure the screen closes, and a
        // failure is first reported to the view and to handleThrowable.
        addDisposable(segmentsInteractor.updateSegmentIgmp(
                currentSegment,
                igmpEnabled,
                interfaceToSave,
                igmpProtocol)
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe(
                        { viewState.close() },
                        {
                            viewState.showError(it)
                            handleThrowable(it)
                            viewState.close()
                        }
                ))
    }

    fun onIgmpChanged(checked: Boolean) {
        this.igmpEnabled = checked

        // Runs on both enabling and disabling, so saveSettings gets a non-null interface; an empty
        // list leaves it null.
        if (igmpInterface == null && igmpInterfaces.isNotEmpty()) {
            igmpInterface = igmpInterfaces[0]
            viewState.showCurrentConnection(igmpInterfacesNames[0])
        }

        viewState.showIgmpIsEnabled(checked)
        viewState.onDataChanged()
    }

    fun onChooseIgmpConnection() {
        // The checked position is indexOf(igmpInterface), which is -1 when no interface has been
        // chosen yet.
        viewState.showAvailableConnections(
                igmpInterfacesNames.toTypedArray(),
                igmpInterfaces.indexOf(igmpInterface))
    }

    fun onChooseIgmpProtocol() {
        viewState.showAvailableIgmpProtocols(
                androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries),
                igmpProtocol.ordinal)
    }

    fun onSelectedConnection(selectedIndex: Int) {
        // Choosing the interface already selected changes nothing and does not flag the data as
        // changed.
        if (igmpInterface == igmpInterfaces[selectedIndex]) return

        igmpInterface = igmpInterfaces[selectedIndex]

        viewState.showCurrentConnection(igmpInterfacesNames[selectedIndex])
        viewState.onDataChanged()
    }

    fun onSelectedProtocol(selectedIndex: Int) {
        // The index maps straight to an enum constant, so the dialog list from
        // onChooseIgmpProtocol must keep the enum's order.
        if (igmpProtocol == IgmpProtocol.values()[selectedIndex]) return

        igmpProtocol = IgmpProtocol.values()[selectedIndex]

        viewState.showCurrentIgmpProtocol(
                androidStringManager.getStringArray(R.array.fragment_segments_editor_igmp_entries)[selectedIndex])
        viewState.onDataChanged()
    }
}
