/*
 * Logs in to one fixed device when the screen is created, then requests all device info from it
 * each time a button is pressed. Both calls are subscribed without waiting, their results are
 * ignored and their errors are only printed.
 */
package com.beldebex.knext.ui.refactored.test

import android.os.Bundle

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityArqSpeedTestBinding
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity

import javax.inject.Inject

class TestArqSpeedTestActivity : BaseActivity<ActivityArqSpeedTestBinding>() {

    @Inject
    lateinit var deviceControlManager: DeviceControlManager

    @Inject
    lateinit var deviceManager: DeviceManager

    var deviceModel = DeviceModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the managers below are used, because reading a lateinit field
        // before it is set throws.
        KNextApplication.dependencyGraph.inject(this)

        // Fixed test device to log in to
        deviceModel.ipPort = "192.168.1.1:5685"
        deviceModel.cid = "YOUR_DEVICE_CID"
        deviceModel.login = "admin"
        deviceModel.password = "YOUR_PASSWORD"

        deviceManager.login(deviceModel).subscribe({ }, { it.printStackTrace() })

        binding.getBigResponse.setOnClickListener {

            // Uses the same deviceModel that was passed to login, and each press starts a new
            // subscription.
            deviceControlManager.getAllDeviceInfo(deviceModel).subscribe({ }, { it.printStackTrace() })

        }
    }

    override fun getViewBinding() = ActivityArqSpeedTestBinding.inflate(layoutInflater)
}
