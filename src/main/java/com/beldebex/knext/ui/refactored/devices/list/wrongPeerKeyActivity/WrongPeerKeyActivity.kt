/*
 * Shows the screen for a device whose peer key has changed and lets the user either confirm the
 * change or delete the router. On each resume it reads the DeviceModel from the intent, attaches
 * itself and that model to the presenter, and wires both buttons to it. On pause it detaches
 * again, so the presenter only drives this activity while it is visible.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity

import android.os.Bundle
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityWrongPeerKeyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import javax.inject.Inject

class WrongPeerKeyActivity : MvpActivity<ActivityWrongPeerKeyBinding>(), IWrongPeerKeyScreen {

    @Inject
    lateinit var presenter: WrongPeerKeyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the injected presenter with the one from the application's dependency graph.
        presenter = KNextApplication.dependencyGraph.wrongPeerKeyPresenter
        showTitle(getString(R.string.activity_wrong_peer_key))
    }

    override fun getViewBinding(): ActivityWrongPeerKeyBinding = ActivityWrongPeerKeyBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        // The intent must carry a DeviceModel under "DEVICE_MODEL", because the cast does not
        // allow a missing extra.
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        presenter.attachView(this, deviceModel)

        binding.btnConfirmChange.setOnClickListener {
            presenter.onConfirm()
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
