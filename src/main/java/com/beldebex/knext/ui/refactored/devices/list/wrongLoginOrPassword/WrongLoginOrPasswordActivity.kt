/*
 * Shows the wrong-login screen for one device. On resume it attaches the presenter with the
 * DeviceModel from the launching intent and wires the buttons; on pause it detaches, so the
 * presenter holds the activity only between those calls.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword

import android.os.Bundle

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityWrongPasswordBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity

import javax.inject.Inject

class WrongLoginOrPasswordActivity : MvpActivity<ActivityWrongPasswordBinding>(), IWrongLoginOrPasswordScreen {

    @Inject
    lateinit var presenter: WrongLoginOrPasswordPresenter

    override fun getViewBinding(): ActivityWrongPasswordBinding {
        return ActivityWrongPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is taken from the application's dependency graph here, before onResume
        // uses it.
        presenter = KNextApplication.dependencyGraph.wrongLoginOrPasswordPresenter

        showTitle(getString(R.string.activity_wrong_password))
    }

    override fun onResume() {
        super.onResume()
        // The launching intent must carry a DeviceModel under DEVICE_MODEL, or this cast throws.
        presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)

        binding.btnOk.setOnClickListener {
            // listOf evaluates both isValid calls before all checks them, so both fields are
            // validated even when the first one fails.
            if (!listOf(binding.knetNewLogin.isValid(), binding.knetPsw.isValid()).all { it }) {
                return@setOnClickListener
            }
            presenter.onConfirm(binding.knetNewLogin.text, binding.knetPsw.text)
        }

        binding.btnDeleteRouter.setOnClickListener {
            presenter.onDeleteRouter()
        }
    }

    override fun onPause() {
        LogHelper.d("NetworkDevicesActivity onPause")
        super.onPause()
        presenter.detachView(this)
    }
}
