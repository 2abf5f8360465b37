/*
 * Checks a new segment name and creates the segment through SegmentsInteractor. It reports the
 * error, progress, dismissal lock and outcome to the view through viewState.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject

@InjectViewState
class CreateSegmentDialogPresenter @Inject constructor(
    private val segmentsInteractor: SegmentsInteractor,
    private val androidStringManager: AndroidStringManager
): NewBasePresenter<CreateSegmentView>() {

    fun createSegment(segmentName: String) {

        // A name of only spaces such as "   " is rejected with a string resource message, and " A
        // " is sent on as "A".
        if(segmentName.trim().isBlank()) {
            viewState.showError(
                androidStringManager.getString(R.string.fragment_segments_create_name_empty_error)
            )
            return
        }

        segmentsInteractor.createSegment(segmentName.trim())
            .doOnSubscribe{
                viewState.showProgress(true)
                viewState.lockDismissal(true)
            }
            .doOnEvent {
                viewState.showProgress(false)
                viewState.lockDismissal(false)
            }
            .subscribe({
                viewState.onSegmentCreated()
            }, {
                viewState.showError(
                    androidStringManager.getString(R.string.activity_error_text, it.localizedMessage)
                )
                it.printStackTrace()
            }).apply { addDisposable(this) }
    }

}
