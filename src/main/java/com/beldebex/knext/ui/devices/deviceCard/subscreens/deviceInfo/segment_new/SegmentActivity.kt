/*
 * Hosts the segments screens for one device. The DeviceModel travels under the key DEVICE_MODEL,
 * set by startIntent and read back lazily. On first creation the activity puts a
 * SegmentsNavHostFragment into the content view and makes it the primary navigation fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.models.userAccount.device.DeviceModel

class SegmentActivity : AppCompatActivity() {
    private val deviceModel : DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment, so adding it again here would
        // stack a duplicate.
        if (savedInstanceState == null) {
            val segmentsNavHostFragment = SegmentsNavHostFragment().apply {
                arguments = SegmentsNavHostFragment.getStartBundle(deviceModel)
            }

            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, segmentsNavHostFragment)
                    .setPrimaryNavigationFragment(segmentsNavHostFragment)
                    .commit()
        }
    }

    companion object {
        /**
         * The extra key must match the one read by deviceModel.
         */
        fun startIntent(context: Context, deviceModel: DeviceModel) : Intent = Intent(context, SegmentActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
    }
}
