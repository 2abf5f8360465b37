/*
 * Navigation host for the segments graph that holds a SegmentsComponent for one device. The
 * DeviceModel comes from arguments built by getStartBundle. openScope asks the component manager
 * for the component, and closeScope clears the reference and releases the component. The graph is
 * set once the activity exists.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.os.Bundle

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseNavigationFragment

class SegmentsNavHostFragment : BaseNavigationFragment() {
    private var segmentsComponent : SegmentsComponent? = null

    /**
     * requireArguments throws if no arguments were set, so the fragment must be built with
     * getStartBundle.
     */
    private val deviceModel : DeviceModel by lazy {
        requireArguments().getSerializable("DEVICE_MODEL") as DeviceModel
    }

    override fun openScope() {
        segmentsComponent = KNextApplication.componentManager.segmentsComponent(deviceModel)
    }

    override fun closeScope() {
        // The local reference is cleared before the manager releases its component.
        segmentsComponent = null
        KNextApplication.componentManager.releaseSegmentsComponent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navController.setGraph(R.navigation.segments_graph)
    }

    companion object {
        /**
         * Stores the device under DEVICE_MODEL, the key deviceModel reads.
         */
        fun getStartBundle(deviceModel: DeviceModel) : Bundle {
            return Bundle().apply {
                putSerializable("DEVICE_MODEL", deviceModel)
            }
        }
    }
}
