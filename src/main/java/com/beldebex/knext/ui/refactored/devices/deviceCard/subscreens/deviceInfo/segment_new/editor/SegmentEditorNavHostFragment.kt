/*
 * Hosts the segment editor's navigation graph and ties a SegmentEditorComponent to this fragment's
 * scope, built from the segment id and band-steering flag in its arguments. Child screens such as
 * SegmentIgmpEditorFragment inject themselves from componentManager.segmentEditorComponent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.ui.base.BaseNavigationFragment

class SegmentEditorNavHostFragment : BaseNavigationFragment() {

    private var segmentsComponent: SegmentEditorComponent? = null

    /**
     * Read from arguments written by getStartBundle. getString returns the value stored there with
     * putSerializable because that value is a String.
     */
    private val segmentId: String?
    by lazy {
        requireArguments().getString(ARG_SEGMENT_ID)
    }

    /**
     * getStartBundle stores the flag only when it is true, so a missing key reads as false, which
     * is the same result.
     */
    private val isRunBandSteeringAtStart: Boolean
    by lazy {
        requireArguments().getBoolean(ARG_RUN_BAND_STEERING_AT_START, false)
    }

    companion object {
        private const val ARG_SEGMENT_ID = "arg_segment_id"
        private const val ARG_RUN_BAND_STEERING_AT_START = "ARG_RUN_BAND_STEERING_AT_START"

        fun getStartBundle(segmentId: String, isRunBandSteeringAtStart: Boolean): Bundle =
            Bundle().apply {
                putSerializable(ARG_SEGMENT_ID, segmentId)
                if (isRunBandSteeringAtStart) {
                    putBoolean(ARG_RUN_BAND_STEERING_AT_START, isRunBandSteeringAtStart)
                }
            }
    }


    /**
     * The arguments must hold a segment id, otherwise the !! throws a NullPointerException.
     */
    override fun openScope() {
        segmentsComponent =
            KNextApplication
                .componentManager
                .segmentEditorComponent(segmentId!!, isRunBandSteeringAtStart)
    }

    override fun closeScope() {
        segmentsComponent = null
        KNextApplication
            .componentManager
            .releaseSegmentEditorComponent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController.setGraph(R.navigation.segments_editor_graph)

        // Making this fragment the primary navigation fragment sends system back presses to its
        // child NavController.
        requireFragmentManager().beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commit()

    }

}
