/*
 * Host activity that reads a DeviceModel from its launch intent and, on first creation, fills the
 * content view with a SegmentsNavHostFragment carrying that model.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.models.userAccount.device.DeviceModel

class SegmentActivity: AppCompatActivity() {

    companion object{
        /**
         * The extra key must match the one read in deviceModel, and the model travels as a
         * Serializable.
         */
        fun startIntent(context: Context, deviceModel: DeviceModel): Intent =
            Intent(context, SegmentActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
    }

    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation because the fragment manager restores the existing host; adding
        // another would stack a second one.
        if(savedInstanceState == null){
            val root = SegmentsNavHostFragment()
            root.arguments = SegmentsNavHostFragment.getStartBundle(deviceModel)
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, root)
                .setPrimaryNavigationFragment(root)
                .commit()
        }
    }
}
