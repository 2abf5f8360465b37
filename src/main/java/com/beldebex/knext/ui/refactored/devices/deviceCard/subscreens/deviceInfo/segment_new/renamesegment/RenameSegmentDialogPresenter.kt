/*
 * Presenter for the rename dialog. On first attach it looks up the segment by id in the
 * interactor's current list and shows its display name; if no segment matches, it shows an error
 * and closes. createSegment validates the name and calls renameSegment. Around that request it
 * toggles progress and the dismissal lock.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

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

    /**
     * Set only when the lookup in onFirstViewAttach succeeds; createSegment relies on it having
     * been set.
     */
    private lateinit var currentSegment: OneSegment

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Matches on innerName; if several segments share it, find returns the first.
        val segment = segmentsInteractor.currentSegments.find { it.innerName == segmentId }
        if (segment == null) {
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_general_error))
            viewState.closeDialog()
            return
        }

        currentSegment = segment

        viewState.setCurrentName(currentSegment.getSegmentNameForDisplay(AndroidStringManager(KNextApplication.instance)))
    }

    fun createSegment(segmentName: String) {
        // For example, "   " counts as blank, so an error is shown and no request is made, while "
        // Kitchen " is sent as "Kitchen".
        if (segmentName.trim().isBlank()) {
            viewState.showError(
                androidStringManager.getString(R.string.fragment_segments_create_name_empty_error)
            )

            return
        }

        segmentsInteractor.renameSegment(
            currentSegment,
            newSegmentName = segmentName.trim()
        ).doOnSubscribe {
            // Progress and the lock are switched on when the subscription starts, before the
            // request runs.
            viewState.showProgress(true)
            viewState.lockDismissal(true)
        }.doOnEvent {
            // doOnEvent fires on both success and error, so progress is always hidden and
            // dismissal always unlocked before the subscribe callbacks run.
            viewState.showProgress(false)
            viewState.lockDismissal(false)
        }.subscribe({
            // The dialog closes only on success; after an error it stays open with a message.
            viewState.onSegmentRenamed()
        }, {
            it.printStackTrace()
            viewState.showError(androidStringManager.getString(R.string.fragment_segments_general_error))
        }).let {
            addDisposable(it)
        }
    }

}
