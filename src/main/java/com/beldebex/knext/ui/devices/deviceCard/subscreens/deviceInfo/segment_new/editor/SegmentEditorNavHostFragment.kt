/*
 * Hosts the segment editor navigation graph for one segment and owns the lifetime of its
 * dependency-injection component. Callers build the arguments with getStartBundle, and the lazy
 * properties read them back. openScope builds the component from those values, and closeScope
 * clears and releases it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.ui.base.BaseNavigationFragment

class SegmentEditorNavHostFragment : BaseNavigationFragment() {

    companion object {
        private const val ARG_SEGMENT_ID = "arg_segment_id"
        private const val ARG_RUN_BAND_STEERING_AT_START = "ARG_RUN_BAND_STEERING_AT_START"

        fun getStartBundle(segmentId: String, runBandSteering: Boolean): Bundle {
            val startBundle = Bundle()
            startBundle.putSerializable(ARG_SEGMENT_ID, segmentId)
            // The flag is written only when true; because the reader defaults to false, a missing
            // key means false.
            if (runBandSteering)
                startBundle.putBoolean(ARG_RUN_BAND_STEERING_AT_START, runBandSteering)

            return startBundle
        }
    }

    private val segmentId: String? by lazy {
        requireArguments().getString(ARG_SEGMENT_ID)
    }
    private val isRunBandSteeringAtStart: Boolean by lazy {
        requireArguments().getBoolean(ARG_RUN_BAND_STEERING_AT_START, false)
    }

    private var segmentsComponent: SegmentEditorComponent? = null

    override fun openScope() {
        // The !! throws if the arguments hold no segment id.
        segmentsComponent = KNextApplication
                .componentManager
                .segmentEditorComponent(segmentId!!, isRunBandSteeringAtStart)
    }

    override fun closeScope() {
        segmentsComponent = null
        KNextApplication.componentManager.releaseSegmentEditorComponent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The graph is set only after the activity exists, and then this host registers itself as
        // the primary navigation fragment.
        navController.setGraph(R.navigation.segments_editor_graph)

        requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit()
    }
}
