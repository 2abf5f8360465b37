/*
 * Navigation host for the segments flow. It reads a DeviceModel from its arguments, uses it to
 * obtain a SegmentsComponent from the application's component manager when the scope opens, drops
 * and releases that component when the scope closes, and sets the segments navigation graph on its
 * nav controller.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.os.Bundle

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseNavigationFragment

class SegmentsNavHostFragment : BaseNavigationFragment() {

    companion object{
        fun getStartBundle(deviceModel: DeviceModel): Bundle {
            return Bundle().apply {
                putSerializable("DEVICE_MODEL", deviceModel)
            }
        }
    }

    /**
     * Non-null only between openScope and closeScope.
     */
    private var segmentsComponent: SegmentsComponent? = null

    private val deviceModel: DeviceModel by lazy {
        requireArguments().getSerializable("DEVICE_MODEL") as DeviceModel
    }

    override fun openScope() {
        segmentsComponent = KNextApplication.componentManager.segmentsComponent(deviceModel)
    }

    override fun closeScope() {
        segmentsComponent = null
        KNextApplication.componentManager.releaseSegmentsComponent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController.setGraph(R.navigation.segments_graph)
    }
}
