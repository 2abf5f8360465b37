/*
 * Loads the segment to rename when the first view attaches and runs the rename request, reporting
 * results only through the view state. If the segment is missing, the dialog closes at once;
 * otherwise its display name is pushed into the field. createSegment checks the name, then calls
 * the interactor's rename and shows progress and the dismissal lock while it runs.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBasePresenter

import javax.inject.Inject

@InjectViewState
class RenameSegmentDialogPresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val androidStringManager: AndroidStringManager
) : NewBasePresenter<RenameSegmentView>() {

    private lateinit var currentSegment: OneSegment

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Matches on innerName, not the display name; if several segments share the id, the first
        // one wins.
        val foundSegment = segmentsInteractor.getCurrentSegments().firstOrNull { it.innerName == segmentId }
        if (foundSegment == null) {
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_general_error))
            // Returns before currentSegment is assigned.
            viewState.closeDialog()
            return
        }
        currentSegment = foundSegment
        viewState.setCurrentName(
            currentSegment.getSegmentNameForDisplay(AndroidStringManager(KNextApplication.instance))
        )
    }

    fun createSegment(segmentName: String) {
        // Example: "   " trims to "", shows the empty-name error and sends no request.
        if (segmentName.trim().isBlank()) {
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_create_name_empty_error))
            return
        }
        // Example: "  Kitchen " is sent as "Kitchen".
        addDisposable(
            segmentsInteractor.renameSegment(currentSegment, segmentName.trim())
                .doOnSubscribe {
                    viewState.showProgress(true)
                    viewState.lockDismissal(true)
                }
                .doOnEvent {
                    viewState.showProgress(false)
                    viewState.lockDismissal(false)
                }
                .subscribe({ viewState.onSegmentRenamed() }, {
                    it.printStackTrace()
                    viewState.showError(androidStringManager.getString(R.string.fragment_segments_general_error))
                })
        )
    }
}
