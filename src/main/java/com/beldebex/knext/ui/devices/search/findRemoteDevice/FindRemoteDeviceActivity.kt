/*
 * Screen where the user enters a cid and taps find. The injected presenter does the lookup and
 * calls back through the IFindRemoteDeviceScreen methods, which show a not-found dialog or an
 * empty-password alert, or open LoginDeviceActivity. onCreate must inject and attach the view
 * before any click can reach the presenter. When login returns RESULT_OK, this screen passes the
 * same result back to its caller and closes.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.widgets.DeviceNotFoundDialog
import com.beldebex.knext.ui.widgets.OkDialog

import java.io.Serializable

import javax.inject.Inject

class FindRemoteDeviceActivity : MvpActivity(), IFindRemoteDeviceScreen {

    @Inject
    lateinit var presenter: FindRemoteDevicePresenter
    @BindView(R.id.cid)
    lateinit var cid: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_device)

        // Injection must come before attachView: reading the lateinit presenter earlier throws
        // UninitializedPropertyAccessException.
        dependencyGraph().inject(this)
        presenter.attachView(this)
    }

    @OnClick(R.id.find)
    fun onFindClick() {
        // Sends the typed text to the presenter unchanged.
        presenter.onFindClick(cid.text.toString())
    }

    override fun showDeviceNotFound() {
        val deviceNotFoundDialog = DeviceNotFoundDialog()
        deviceNotFoundDialog.show(fragmentManager, null)
    }

    override fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        val intent = Intent(this, LoginDeviceActivity::class.java)
        // Copies every extra from the intent that started this screen, so the login screen also
        // receives them.
        intent.putExtras(getIntent())
        // The cast throws ClassCastException at runtime if DeviceModel is not Serializable.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivityForResult(intent, IFindRemoteDeviceScreen.RQ_LOGIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful login on RQ_LOGIN closes this screen; a cancel leaves the user here to
        // try another cid.
        if (requestCode == IFindRemoteDeviceScreen.RQ_LOGIN && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // super runs whether or not the result matched.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showAlertEmptyPassword() {
        // The OK callback does nothing, so dismissing the alert leaves the user on this screen.
        OkDialog.newInstance({ }, getString(R.string.remote_add_empty_password_alert), false).show(fragmentManager, "alertEmptyPassword")
    }

    override fun getScreen(): AnalyticsHelper.SCREEN {
        return AnalyticsHelper.SCREEN.addKeeneticCid
    }

}
