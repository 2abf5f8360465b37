/*
 * Screen for entering a new login and password for a device. onCreate inflates the layout and
 * takes the presenter from the dependency graph. onResume attaches this view together with the
 * DeviceModel and wires both buttons to the presenter. onPause detaches the view, so the presenter
 * talks to it only while the screen is resumed.
 */
package com.beldebex.knext.ui.devices.list.wrongLoginOrPassword

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import javax.inject.Inject

class WrongLoginOrPasswordActivity : MvpActivity(), IWrongLoginOrPasswordScreen {


    @Inject
    @JvmField
    var presenter: WrongLoginOrPasswordPresenter? = null


    @BindView(R.id.btnOk)
    @JvmField
    var btnOk: Button? = null

    @BindView(R.id.btnDeleteRouter)
    @JvmField
    var btnDeleteRouter: Button? = null

    @BindView(R.id.newLogin)
    @JvmField
    var newLogin: TextInputEditText? = null

    @BindView(R.id.newPassword)
    @JvmField
    var newPassword: PasswordInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wrong_password)

        // Takes the presenter from the application graph here, so @Inject is not needed to fill
        // this field.
        presenter = KNextApplication.getDependencyGraph().wrongLoginOrPasswordPresenter

        showTitle(getString(R.string.activity_wrong_password))
    }

    override fun onResume() {
        super.onResume()

        // Throws if the "DEVICE_MODEL" extra is missing or is not a DeviceModel.
        presenter!!.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)

        btnOk!!.setOnClickListener {
            // Both fields are read when the button is clicked, so the latest input is sent.
            presenter!!.onConfirm(newLogin!!.text.toString(), newPassword!!.text.toString())
        }

        btnDeleteRouter!!.setOnClickListener {
            presenter!!.onDeleteRouter()
        }
    }

    override fun onPause() {
        LogHelper.d("NetworkDevicesActivity onPause")
        super.onPause()
        // Runs after super.onPause and undoes the attach made in onResume.
        presenter!!.detachView(this)
    }
}
