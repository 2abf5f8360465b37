/*
 * Screen where the user enters a name and password to add a device. It forwards user actions to
 * LoginDevicePresenter and carries out the presenter's calls through ILoginDeviceScreen. onCreate
 * injects the presenter and attaches it with either the device from the intent or a cid taken from
 * a link; onResume and onPause pass the lifecycle on. The presenter then drives the screen: field
 * and general errors, an old-version banner in flContainer, alerts, and moves to setup, networks,
 * sign-in or the legal texts of LegalEulaDpnActivity. The presenter must be injected before any of
 * this runs, because every use goes through !!.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityLoginDeviceBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.RouterWithoutInternetAlertActivity
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionUpdateFragment
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula.LegalEulaDpnActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertDialog
import javax.inject.Inject

class LoginDeviceActivity : MvpActivity<ActivityLoginDeviceBinding>(), ILoginDeviceScreen {

    @Inject
    @JvmField
    var presenter: LoginDevicePresenter? = null

    /**
     * Kept so that a second unreachable alert is not stacked on one already showing, and so that
     * onDestroy can close it.
     */
    private var deviceIsUnreachableDialog: AlertDialog? = null

    /**
     * The banner currently placed in flContainer, or null; it is picked up again in onResume after
     * recreation.
     */
    private var versionUpdateFragment: OldVersionUpdateFragment? = null

    override fun getViewBinding() = ActivityLoginDeviceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dependencyGraph().inject(this)

        // An intent with neither this extra nor data attaches the presenter with a null model.
        var deviceModel: DeviceModel? = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel?
        if (deviceModel == null && intent.data != null) {
            // Opened by a link: the device is identified by its cid query parameter
            val uri = intent.data
            val cid = uri!!.getQueryParameter("cid")
            presenter!!.attachView(this, cid)
        } else {
            presenter!!.attachView(this, deviceModel)
        }
        LogHelper.d("Extra device model: " + deviceModel)

        binding.connect.setOnClickListener { onConnectClick() }
    }

    override fun showPeerMismatchAlert(deviceModel: DeviceModel, listener : ILoginDeviceScreen.Listener) {
        PeerMismatchAlertDialog
            .newInstance(deviceModel, { listener.onPositive() })
            .show(supportFragmentManager, "PeerMismatchAlertDialog")
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
        AppAnalytics.logEvent(AppAnalytics.EVENT.screen_adddevice_login)
        // A banner recreated by the fragment manager comes back without the presenter callbacks
        // set in showOldVersionAlert, so they are set again on each resume.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is OldVersionUpdateFragment) {
                versionUpdateFragment = fragment
                fragment.oldVersionUpdateListener = { presenter!!.onOldVersionUpdateClick() }
                versionUpdateFragment!!.oldVersionUpdateSkipListener = { presenter!!.onOldVersionSkipClick() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An AlertDialog still showing when its activity goes away would leak its window.
        if (deviceIsUnreachableDialog != null) {
            deviceIsUnreachableDialog!!.dismiss()
        }
    }

    override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, RouterWithoutInternetAlertActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    override fun returnToActivityWhatStartsAdding() {
        // Reports RESULT_OK to whoever started this screen for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onConnectClick() {
        AppAnalytics.logEvent(AppAnalytics.EVENT.button_adddevice_login_add)
        // The typed texts go to the presenter as they are, with no check here.
        presenter!!.onConnect(LoginParams(binding.knetUserName.text, binding.knetPsw.text))
    }

    override fun openDeviceNetwork(networkId: String) {
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun startLogIn() {
        val intent = Intent(this, CloudEnterActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity in the task, this one included, so Back
        // does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun setError(@StringRes resId: Int) {
        binding.tvError.setText(resId)
        binding.tvError.visibility = View.VISIBLE
    }

    override fun showNameError(@StringRes resId: Int) {
        binding.knetUserName.error = getString(resId)
        binding.knetUserName.isErrorEnabled = true
    }

    override fun showPswError(@StringRes resId: Int) {
        binding.knetPsw.error = getString(resId)
        binding.knetPsw.isErrorEnabled = true
    }

    /**
     * Hides the general text and turns off both field errors, which resets all three displays that
     * setError, showNameError and showPswError turn on.
     */
    override fun hideError() {
        binding.tvError.visibility = View.GONE
        binding.knetUserName.isErrorEnabled = false
        binding.knetPsw.isErrorEnabled = false
    }

    override fun showOldVersionAlert(updateVersionTitle: String) {
        // Any earlier alert is removed before a new one is added, so only one is shown in
        // flContainer.
        closeOldVersionAlert()
        // closeOldVersionAlert leaves a hidden alert in place, so it is removed here.
        versionUpdateFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        // The callbacks are passed in here; onResume sets them again if the fragment is recreated.
        versionUpdateFragment = OldVersionUpdateFragment
            .getInstance(updateVersionTitle,
                { presenter!!.onOldVersionUpdateClick() },
                { presenter!!.onOldVersionSkipClick() })
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().add(R.id.flContainer, versionUpdateFragment!!).commit()
    }

    override fun showDeviceUnreachableAlert() {
        // A second call while the alert is showing does nothing; a dismissed alert is replaced by
        // a new dialog.
        if (deviceIsUnreachableDialog != null && deviceIsUnreachableDialog!!.isShowing) return
        deviceIsUnreachableDialog = AlertDialog.Builder(this)
            .setTitle(R.string.activity_login_device_device_unreachable_dialog_title)
            .setMessage(R.string.activity_login_device_device_unreachable_dialog_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showHaveInternetNoAccAlert() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
            positiveButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
            onPositiveButtonClickListener = { presenter!!.startLogIn() },
            negativeButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg)
        )
    }

    override fun showOldVersionAlertUpdateProgress() {
        // Does nothing when no banner exists or it is not visible, so a progress call after
        // closeOldVersionAlert is ignored.
        if (versionUpdateFragment != null) {
            if (versionUpdateFragment!!.isVisible) {
                versionUpdateFragment!!.startUpdateProgress()
            }
        }
    }

    override fun closeOldVersionAlert() {
        if (versionUpdateFragment != null) {
            // A banner that is not visible is kept, and versionUpdateFragment still points to it
            // until showOldVersionAlert removes it.
            if (versionUpdateFragment!!.isVisible) {
                versionUpdateFragment!!.finish()
                versionUpdateFragment = null
            }
        }
    }

    override fun openNetworksList() {
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun showSetupScreen(deviceModel: DeviceModel) {
        startActivity(Intent(this, SetupMasterWebViewActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    override fun showEula(title: String, text: String) {
        startActivity(LegalEulaDpnActivity.startIntent(this, title, text) { presenter!!.onEulaConfirmed() })
    }

    override fun showDpn(title: String, text: String) {
        startActivity(LegalEulaDpnActivity.startIntent(this, title, text) { presenter!!.onDpnConfirmed() })
    }

    override fun showNoLoginButWithInternet() {
        val enterIntent = Intent(this, CloudEnterActivity::class.java)
        // SINGLE_TOP reuses a CloudEnterActivity already at the top instead of stacking another
        // one, and unlike startLogIn it leaves this task in place.
        enterIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(enterIntent)
    }
}
