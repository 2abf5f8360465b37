/*
 * Collects a new password twice for a device that has no password and passes both entries to
 * EmptyPasswordPresenter when OK is tapped. The presenter reports back through the
 * IEmptyPasswordScreen methods below, which show errors, a confirm dialog or the next screen. The
 * device arrives in the "DEVICE_MODEL" extra and is handed to the presenter on every onResume. The
 * view is detached in onPause, so the presenter only drives this screen while it is in the
 * foreground.
 */
package com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.search.searchDevices.RouterWithoutInternetAlertActivity
import com.beldebex.knext.ui.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import java.io.Serializable
import javax.inject.Inject

class EmptyPasswordActivity : MvpActivity(), IEmptyPasswordScreen {
    @BindView(R.id.newPassword) lateinit var newPassword: PasswordInput
    @BindView(R.id.newPasswordConfirm) lateinit var newPasswordConfirm: PasswordInput
    @BindView(R.id.btnOk) lateinit var btnOk: Button

    @Inject lateinit var presenter: EmptyPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_password_enter_new_password)
        // The presenter instance comes from the application dependency graph before onResume first
        // uses it.
        presenter = KNextApplication.dependencyGraph.emptyPasswordPresenter
        showTitle(getString(R.string.activity_empty_password))
    }

    override fun onResume() {
        super.onResume()
        // The starting intent must carry a DeviceModel under "DEVICE_MODEL", because a missing
        // extra makes the non-null cast throw. The whole intent is passed so the presenter can
        // check its other extras.
        presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel, intent)
        // Raw texts are forwarded unchecked; emptiness and equality are judged in the presenter.
        btnOk.setOnClickListener { presenter.onConfirm(newPassword.text.toString(), newPasswordConfirm.text.toString()) }
    }

    override fun onPause() {
        LogHelper.d("EmptyPasswordActivity onPause")
        super.onPause()
        presenter.detachView(this)
    }

    override fun showPasswordsMismatch() {
        val message = getString(R.string.activity_change_password_are_not_match)
        showAlertError(message)
    }

    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
        val intent = Intent(Intent(this, RouterWithoutInternetAlertActivity::class.java))
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    override fun showHaveInternetNoAccAlert() {
        // The positive button routes through the presenter, which calls back into startLogIn
        // below.
        ConfirmDialog.newInstance(
            { presenter.startLogIn() },
            getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
            getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
            getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg)
        )
            .show(supportFragmentManager, "ConfirmDialog")
    }

    override fun startLogIn() {
        // NEW_TASK together with CLEAR_TASK replaces the current task, so the login screen is left
        // as the only activity and Back cannot return here.
        startActivity(Intent(this, CloudEnterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun openDeviceNetwork(networkId: String) {
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun returnToActivityWhatStartsAdding() {
        // With CLEAR_TOP, an existing SearchDevicesActivity in the stack is brought forward and
        // the activities above it are finished. The boolean extra is delivered along with it.
        startActivity(Intent(this, SearchDevicesActivity::class.java).putExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
