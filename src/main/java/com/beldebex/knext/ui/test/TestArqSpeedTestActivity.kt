/*
 * A test screen that signs in to one fixed device when created and requests all of that device's
 * info on each button tap. The click handler reuses the deviceModel that onCreate fills in. Both
 * calls drop their results through an empty success handler and only log errors.
 */
package com.beldebex.knext.ui.test

import android.os.Bundle
import android.util.Log
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity

import javax.inject.Inject

class TestArqSpeedTestActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.getBigResponse)
    var getBigResponse: View? = null

    @JvmField
    @Inject
    var deviceControlManager: DeviceControlManager? = null

    @JvmField
    @Inject
    var deviceManager: DeviceManager? = null

    var deviceModel = DeviceModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arq_speed_test)

        ButterKnife.bind(this)
        KNextApplication.dependencyGraph.inject(this)

        deviceModel.ipPort = "192.168.1.1:5685"
        deviceModel.cid = "00000000-0000-0000-0000-000000000000"
        deviceModel.login = "admin"
        deviceModel.password = "PASSWORD_PLACEHOLDER"

        deviceManager!!.login(deviceModel).subscribe({ }, { Log.e("TestArqSpeedTest", "login failed", it) })


    }

    @OnClick(R.id.getBigResponse)
    fun getBigResponse() {
        // This call is not chained to the login started in onCreate, so a tap can happen while
        // that login is still pending.
        deviceControlManager!!.getAllDeviceInfo(deviceModel).subscribe({ }, { Log.e("TestArqSpeedTest", "getAllDeviceInfo failed", it) })


    }
}
