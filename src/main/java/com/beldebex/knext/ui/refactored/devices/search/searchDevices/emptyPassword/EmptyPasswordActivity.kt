/*
 * Lets the user set a new password for a router given as a DeviceModel intent extra, then leaves
 * every following step to a presenter from the dependency graph. The two password fields check
 * each other before the presenter gets the text. The presenter is attached on each resume with the
 * device model and the whole launch intent, and detached on each pause, so its callbacks reach
 * only a visible screen. Those callbacks open an alert, a login sheet or the networks screen, or
 * return to the device search.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword

import android.content.Intent
import android.os.Bundle

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityEmptyPasswordEnterNewPasswordBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.RouterWithoutInternetAlertActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import javax.inject.Inject

class EmptyPasswordActivity : MvpActivity<ActivityEmptyPasswordEnterNewPasswordBinding>(), IEmptyPasswordScreen {

	/**
	 * Despite the annotation, onCreate assigns it from the application dependency graph, which has
	 * to happen before onResume first reads it.
	 */
	@Inject
	lateinit var presenter: EmptyPasswordPresenter

	override fun getViewBinding() = ActivityEmptyPasswordEnterNewPasswordBinding.inflate(layoutInflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		presenter = KNextApplication.dependencyGraph.emptyPasswordPresenter

		showTitle(getString(R.string.activity_empty_password))

		binding.btnOk.setOnClickListener {
			save()
		}
	}

	private fun save() {
		// Each field is given the other's text as its expected value, so each isValid also checks
		// that the two entries match.
		binding.newPassword.setExpectedText(binding.newPasswordConfirm.text)
		binding.newPasswordConfirm.setExpectedText(binding.newPassword.text)
        // Building the list calls isValid on both fields before either result is checked, so both
        // are evaluated even when the first fails, where a short-circuiting && would skip the
        // second.
        val isValids = listOf(
            binding.newPassword.isValid(),
            binding.newPasswordConfirm.isValid()
        )
		for (isValid in isValids) {
			if (!isValid) return
		}
		presenter.onConfirm(binding.newPassword.text)
	}

	override fun onResume() {
		super.onResume()
		// The cast throws if DEVICE_MODEL is missing or is not a DeviceModel, so every caller must
		// put it, as SearchDevicesActivity does.
		presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel, intent)
	}

	override fun onPause() {
		LogHelper.d("EmptyPasswordActivity onPause")
		super.onPause()
		presenter.detachView(this)
	}

	override fun showRouterWithoutInternetAlertActivity(deviceModel: DeviceModel) {
		// Unlike the matching call in SearchDevicesActivity, only DEVICE_MODEL is passed here, and
		// the incoming extras are not forwarded.
		val intent = Intent(Intent(this, RouterWithoutInternetAlertActivity::class.java))
		intent.putExtra("DEVICE_MODEL", deviceModel)
		startActivity(intent)
	}

	override fun showHaveInternetNoAccAlert() {
		ConfirmBottomSheetDialog.show(
			supportFragmentManager,
			title = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
            positiveButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
            negativeButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg),
			onPositiveButtonClickListener = presenter::startLogIn
		)
	}

	override fun startLogIn() {
		// Clearing the task leaves CloudEnterActivity as the only activity and drops the whole
		// adding flow.
		startActivity(
			Intent(this, CloudEnterActivity::class.java)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
		)
	}

	override fun openDeviceNetwork(networkId: String) {
		startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
	}

	override fun returnToActivityWhatStartsAdding() {
		// CLEAR_TOP finishes every activity above an existing SearchDevicesActivity. The
		// extra is the same flag SearchDevicesActivity finishes on.
		val intent = Intent(this, SearchDevicesActivity::class.java)
			.putExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG", true)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

		// The flag travels in the intent that reaches the cleared-to SearchDevicesActivity, so
		// that screen finishes on it as well, and the adding flow closes down to whatever started
		// it.
		startActivity(intent)
	}
}
