/*
 * Shows routers found on the local network in a list and hands every user choice to a presenter
 * taken from the dependency graph, which calls back through the screen methods to change the view
 * or open the next step. The presenter is attached in onCreate, paused and resumed with the
 * activity and detached in onDestroy. Each next screen gets this activity's own extras, plus the
 * chosen DeviceModel where one applies. Login and remote search are started for a result, and an
 * OK result closes this screen, while a launch intent with the close flag finishes it before any
 * setup.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivitySearchDevicesBinding
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

class SearchDevicesActivity : MvpActivity<ActivitySearchDevicesBinding>(), ISearchDevicesScreen, DeviceAdapter.Listener {

	var presenter: SearchDevicePresenter? = null
	private var adapter: DeviceAdapter? = null

	public companion object {
		/**
		 * Request code for both child screens started for a result, and onActivityResult compares
		 * against it.
		 */
		const val LOGIN_REQUEST = 1
	}

	override fun getScreen(): AppAnalytics.SCREEN = AppAnalytics.SCREEN.addKeenetic

	override fun getViewBinding() = ActivitySearchDevicesBinding.inflate(layoutInflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Another screen relaunches this activity with this flag to close it, and returning here
		// skips the adapter and presenter setup, so presenter stays null.
		if(intent.hasExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG")){
			finish()
			return
		}

		// The adapter reports taps back through onDeviceClick, since this activity is its
		// listener.
		adapter = DeviceAdapter(this)
		binding.devices.adapter = adapter
		binding.devices.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

		presenter = dependencyGraph().searchDevicesPresenter
		presenter!!.attachView(this)

		binding.apply {
			remoteDevice.setOnClickListener {
				presenter!!.onRemoteDeviceClicked()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Repeats the onCreate check for any pass that reaches onStart with the flag in the
		// intent.
		if (intent.hasExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG")) {
			finish()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// A safe call here because presenter is still null when onCreate returned early on the
		// close flag.
		presenter?.detachView(this)
	}

	override fun onResume() {
		super.onResume()
		presenter!!.onResume()
		AppAnalytics.logEvent(AppAnalytics.EVENT.screen_adddevice_local)
	}

	override fun onPause() {
		super.onPause()
		presenter!!.onPause()
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an OK result from a LOGIN_REQUEST child closes this screen, and any other result
		// leaves the list open for another choice.
		if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK)
			finish()
	}

	override fun showLoading() {
		binding.progressBar.visibility = View.VISIBLE
	}

	override fun hideLoading() {
		binding.progressBar.visibility = View.GONE
	}

	override fun showDevices(devices: List<DeviceManager.FoundDeviceModel>) {
		binding.devices.visibility = View.VISIBLE
		binding.tvWifiNotConnect.visibility = View.GONE

		adapter!!.setDevices(devices)
	}

    override fun showError(throwable: Throwable) {
        // Falls back to a generic text when the throwable carries no message.
        val text = throwable.message ?: getString(R.string.activity_search_devices_error)
        super.showError(text)
    }

	override fun goFindDevice() {
		AppAnalytics.logEvent(AppAnalytics.EVENT.button_adddevice_cid)
		// putExtras copies every extra this activity was launched with, so the caller's data
		// travels on to the next screen.
		val intent = Intent(this, FindRemoteDeviceActivity::class.java).putExtras(this.intent)
		startActivityForResult(intent, LOGIN_REQUEST)
	}

	override fun goLoginToDevice(deviceModel: DeviceModel) {
		val intent = Intent(this, LoginDeviceActivity::class.java)
			.putExtras(this.intent)
		intent.putExtra("DEVICE_MODEL", deviceModel)
		startActivityForResult(intent, LOGIN_REQUEST)
	}

	override fun showNoWifiConnect() {
		binding.devices.visibility = View.GONE
		binding.tvWifiNotConnect.visibility = View.VISIBLE
		// Also hides the spinner, so the no-Wi-Fi text is not shown under a running progress bar.
		hideLoading()
	}

	override fun hideNoWifiConnect() {
		binding.devices.visibility = View.VISIBLE
		binding.tvWifiNotConnect.visibility = View.GONE
	}

	override fun hideRemoteAdd() {
		binding.remoteDevice.visibility = View.GONE
	}

	override fun goInitialSetup(deviceModel: DeviceModel) {
		// Started without a request code, so however this screen ends, it never reaches
		// onActivityResult here.
		val intent = Intent(Intent(this, RouterWithoutInternetAlertActivity::class.java))
		intent.putExtras(this.intent)
		intent.putExtra("DEVICE_MODEL", deviceModel)
		startActivity(intent)
	}

	override fun startEmptyPassword(device: DeviceModel) {
		val intent = Intent(Intent(this, EmptyPasswordActivity::class.java))
			.putExtras(this.intent)
		intent.putExtra("DEVICE_MODEL", device)
		startActivity(intent)
	}

	override fun showAllIsOkAuthPlease() {
		// Only the positive button is wired, and it goes to the presenter's returnToAccLogin.
		ConfirmBottomSheetDialog.show(
			supportFragmentManager,
			title = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
			positiveButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
			negativeButtonText = getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg),
			onPositiveButtonClickListener = presenter!!::returnToAccLogin
		)
	}

	override fun goStartScreen() {
        // CLEAR_TASK together with NEW_TASK empties the whole task, so CloudEnterActivity becomes
        // its only activity and back does not return here.
        startActivity(Intent(this, CloudEnterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	override fun onDeviceClick(device: DeviceManager.FoundDeviceModel) {
		// Forwards the tapped row to the presenter, which picks the next screen through the
		// methods above.
		presenter!!.onDeviceClick(device!!)
	}

}
