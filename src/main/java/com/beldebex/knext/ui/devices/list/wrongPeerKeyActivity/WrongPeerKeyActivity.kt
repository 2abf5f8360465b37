/*
 * Screen offering two choices for a device whose peer key no longer matches: confirm the change or
 * delete the device. Button taps go straight to WrongPeerKeyPresenter, which is attached on resume
 * and detached on pause.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import javax.inject.Inject

class WrongPeerKeyActivity : MvpActivity(), IWrongPeerKeyScreen {

    @Inject lateinit var presenter: WrongPeerKeyPresenter

    @BindView(R.id.btnConfirmChange) lateinit var btnConfirmChange: Button
    @BindView(R.id.btnDeleteRouter) lateinit var btnDeleteRouter: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_wrong_peer_key)
        presenter = KNextApplication.dependencyGraph.getWrongPeerKeyPresenter()
        showTitle(getString(R.string.activity_wrong_peer_key))
    }

    override fun onResume() {
        super.onResume()
        // The launching intent must carry a DeviceModel under DEVICE_MODEL, or this cast throws;
        // the presenter needs the model before either button can act.
        presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)
        btnConfirmChange.setOnClickListener { presenter.onConfirm() }
        btnDeleteRouter.setOnClickListener { presenter.onDeleteRouter() }
    }

    override fun onPause() {
        LogHelper.d("NetworkDevicesActivity onPause")
        super.onPause()
        // Detaching here pairs with the attach in onResume, so each visible period gets exactly
        // one attachment.
        presenter.detachView(this)
    }

}
