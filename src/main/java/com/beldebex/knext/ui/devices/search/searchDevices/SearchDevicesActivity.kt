/*
 * Screen listing devices found on the local network. It forwards lifecycle calls to the presenter
 * and implements the screen interface by toggling the list, the no-Wi-Fi text and the progress
 * bar, and by starting the next screens. The presenter comes from the dependency graph and is
 * attached in onCreate, detached in onDestroy, and started and stopped in onResume and onPause.
 * Login and remote search are started for a result under LOGIN_REQUEST, and RESULT_OK closes this
 * screen. Every onward intent copies this activity's extras, and the close flag extra makes it
 * finish at once.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.search.findRemoteDevice.FindRemoteDeviceActivity
import com.beldebex.knext.ui.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword.EmptyPasswordActivity
import com.beldebex.knext.ui.widgets.ButtonWithRightIcon
import com.beldebex.knext.ui.widgets.ConfirmDialog

import java.io.Serializable

class SearchDevicesActivity : MvpActivity(), ISearchDevicesScreen, DeviceAdapter.Listener {
    /**
     * Stays null if the close flag finishes the activity in onCreate, which is why onDestroy uses
     * a safe call.
     */
    var presenter: SearchDevicePresenter? = null
    @BindView(R.id.devices)
    lateinit var devices: RecyclerView
    /**
     * Nullable, unlike the other bindings: showLoading asserts it is present, while hideLoading
     * tolerates its absence.
     */
    @JvmField @BindView(R.id.progressBar) var progressBar: View? = null
    @BindView(R.id.remoteDevice)
    lateinit var remoteDevice: ButtonWithRightIcon
    @BindView(R.id.tvWifiNotConnect)
    lateinit var tvWifiNotConnect: TextView
    private lateinit var adapter: DeviceAdapter

    companion object {
        /**
         * Shared by the login and remote-search screens, so a successful result from either closes
         * this one.
         */
        const val LOGIN_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before setContentView skips the layout, the adapter and the presenter.
        if (intent.hasExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG")) {
            finish()
            return
        }

        setContentView(R.layout.activity_search_devices)

        adapter = DeviceAdapter(this)
        devices.adapter = adapter
        devices.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        presenter = dependencyGraph().getSearchDevicesPresenter()
        presenter!!.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // The same flag check as onCreate, repeated on every start.
        if (intent.hasExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG")) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.screen_adddevice_local)
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves this screen open.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    @OnClick(R.id.remoteDevice)
    fun onRemoteDeviceClick() {
        presenter!!.onRemoteDeviceClicked()
    }

    override fun showLoading() {
        progressBar!!.visibility = View.VISIBLE
    }

    /**
     * Called both directly by the presenter and from showNoWifiConnect.
     */
    @Synchronized override fun hideLoading() {
        progressBar?.let {
            it.visibility = View.GONE
        }
    }

    override fun showDevices(devices: List<DeviceManager.FoundDeviceModel>) {
        this.devices.visibility = View.VISIBLE
        // A device list also clears the no-Wi-Fi message left by an earlier tick.
        tvWifiNotConnect.visibility = View.GONE
        adapter.setDevices(devices)
    }

    override fun showError(throwable: Throwable) {
        // Falls back to a generic string when the throwable has no message.
        super.showError(if (throwable.message != null) throwable.message!! else getString(R.string.activity_search_devices_error))
    }

    override fun goFindDevice() {
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_adddevice_cid)
        // Carries this activity's extras forward to the next screen.
        val intent = Intent(this, FindRemoteDeviceActivity::class.java).putExtras(getIntent())
        startActivityForResult(intent, LOGIN_REQUEST)
    }

    override fun goLoginToDevice(deviceModel: DeviceModel) {
        val intent = Intent(this, LoginDeviceActivity::class.java)
                .putExtras(getIntent())
        // Uses the same DEVICE_MODEL key as goInitialSetup and startEmptyPassword.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable);
        startActivityForResult(intent, LOGIN_REQUEST)
    }

    override fun showNoWifiConnect() {
        devices.visibility = View.GONE
        tvWifiNotConnect.visibility = View.VISIBLE

        // Ensures the no-Wi-Fi message is never shown under a running spinner.
        hideLoading()
    }

    override fun hideNoWifiConnect() {
        devices.visibility = View.VISIBLE
        tvWifiNotConnect.visibility = View.GONE
    }

    override fun hideRemoteAdd() {
        remoteDevice.visibility = View.GONE
    }

    override fun goInitialSetup(deviceModel: DeviceModel) {
        startActivity(
                Intent(Intent(this, RouterWithoutInternetAlertActivity::class.java))
                        .putExtras(getIntent())
                        .putExtra("DEVICE_MODEL", deviceModel as Serializable))
    }

    override fun startEmptyPassword(device: DeviceModel) {
        val intent = Intent(Intent(this, EmptyPasswordActivity::class.java))
                .putExtras(getIntent())
        intent.putExtra("DEVICE_MODEL", device as Serializable)
        startActivity(intent)
    }

    override fun showAllIsOkAuthPlease() {
        // Confirming returns to the account start screen through the presenter.
        ConfirmDialog.newInstance(
                { presenter!!.returnToAccLogin() },
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_title),
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_pos),
                getString(R.string.activity_login_device_dialog_haveInternetNoAcc_neg))
                .show(supportFragmentManager, "")
    }

    override fun goStartScreen() {
        // NEW_TASK with CLEAR_TASK leaves CloudEnterActivity as the only screen in the new task.
        startActivity(Intent(this, CloudEnterActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onDeviceClick(device: DeviceManager.FoundDeviceModel?) {
        // The adapter's nullable argument is asserted non-null here.
        presenter!!.onDeviceClick(device!!)
    }

    override fun getScreen() = AnalyticsHelper.SCREEN.addKeenetic
}
