/*
 * Shows a device's management screen: identity fields, uptime, and entry points for users,
 * firmware, logs, reboot and reset. The activity is a passive view. Clicks go straight to the
 * injected ManagementPresenter, which answers through the IManagementScreen callbacks here to fill
 * text, toggle rows, raise confirmations or open other screens. The presenter and every view sit
 * in nullable fields that are filled after creation, and most uses assert them with !!.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

import javax.inject.Inject

class ManagementActivity : MvpActivity(), IManagementScreen {

    @Inject
    @JvmField
    var presenter: ManagementPresenter? = null

    @BindView(R.id.tvModelValue)
    @JvmField
    var tvModelValue: TextView? = null

    @BindView(R.id.tvManufacturerValue)
    @JvmField
    var tvManufacturerValue: TextView? = null

    @BindView(R.id.tvModeValue)
    @JvmField
    var tvModeValue: TextView? = null

    @BindView(R.id.tvHwidValue)
    @JvmField
    var tvHwidValue: TextView? = null

    @BindView(R.id.tvRegionValue)
    @JvmField
    var tvRegionValue: TextView? = null

    @BindView(R.id.tvReleaseValue)
    @JvmField
    var tvReleaseValue: TextView? = null

    @BindView(R.id.tvServicetagValue)
    @JvmField
    var tvServicetagValue: TextView? = null

    @BindView(R.id.tvCidValue)
    @JvmField
    var tvCidValue: TextView? = null

    @BindView(R.id.tvUptimeValue)
    @JvmField
    var tvUptimeValue: TextView? = null

    @BindView(R.id.llUsersContainer)
    @JvmField
    var llUsersContainer: LinearLayout? = null

    @BindView(R.id.llKeeneticOsContainer)
    @JvmField
    var llKeeneticOsContainer: LinearLayout? = null

    @BindView(R.id.llLogContainer)
    @JvmField
    var llLogContainer: LinearLayout? = null

    @BindView(R.id.btnReboot)
    @JvmField
    var btnReboot: Button? = null

    @BindView(R.id.btnReset)
    @JvmField
    var btnReset: Button? = null

    /**
     * Order matters here. Injection must run before setData, because presenter is null until
     * dependencyGraph() fills it and the !! would throw. setData then hands the launching Intent
     * to the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_management)

        showTitle(getString(R.string.activity_management_title))

        dependencyGraph().inject(this)

        presenter!!.setData(intent)
    }

    /**
     * Unchecked cast to the base presenter type MvpActivity expects. While presenter is still
     * null, casting to a non-null type throws, so this works only after injection in onCreate.
     */
    override fun getPresenter(): BasePresenter<IScreen> {
        return presenter as BasePresenter<IScreen>
    }

    /**
     * Opens MainActivity with the default start action. startDevicesList builds the same intent.
     */
    override fun showDashboard() {
        LogHelper.d("DashboardActivity ManagementActivity showDashboard")
        val intent = MainActivity.Companion.StartAction.Default.genIntent(this)
        startActivity(intent)
    }

    override fun setModel(value: String) {
        tvModelValue!!.text = value
    }

    override fun setManufacturer(value: String) {
        tvManufacturerValue!!.text = value
    }

    override fun setMode(value: String) {
        tvModeValue!!.text = value
    }

    override fun setHwid(value: String) {
        tvHwidValue!!.text = value
    }

    override fun setRegion(value: String) {
        tvRegionValue!!.text = value
    }

    override fun setRelease(value: String) {
        tvReleaseValue!!.text = value
    }

    override fun setServicetag(value: String) {
        tvServicetagValue!!.text = value
    }

    override fun setCid(value: String) {
        tvCidValue!!.text = value
    }

    override fun setUptime(value: String) {
        tvUptimeValue!!.text = value
    }

    /**
     * GONE, not INVISIBLE, so hidden rows and buttons take no space and cannot be tapped. For
     * example, setVisibility(true, false, true, false, false) leaves only the users and log rows.
     */
    override fun setVisibility(users: Boolean, keenOs: Boolean, log: Boolean, reboot: Boolean, reset: Boolean) {
        llUsersContainer!!.visibility = if (users) View.VISIBLE else View.GONE
        llKeeneticOsContainer!!.visibility = if (keenOs) View.VISIBLE else View.GONE
        llLogContainer!!.visibility = if (log) View.VISIBLE else View.GONE
        btnReboot!!.visibility = if (reboot) View.VISIBLE else View.GONE
        btnReset!!.visibility = if (reset) View.VISIBLE else View.GONE
    }

    /**
     * Only the Yes button reaches the presenter. The null listener on No just dismisses the
     * dialog, so nothing is reset.
     */
    override fun showResetAlert() {
        AlertDialog.Builder(this)
                .setMessage(R.string.device_card_activity_reset_message)
                .setPositiveButton(R.string.yes) { dialog, which -> presenter!!.resetConfirmed() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Every start* method passes the DeviceModel under the same DEVICE_MODEL key. putExtra accepts
     * it only because DeviceModel is Parcelable or Serializable.
     */
    override fun startUsersListActivity(deviceModel: DeviceModel) {
        val intent = Intent(this, UsersListActivity::class.java)
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, FirmwareActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    override fun startLogs(deviceModel: DeviceModel) {
        startActivity(Intent(this, DeviceLogsActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    /**
     * Same pattern as the reset alert, plus a title. Only Yes calls onRebootConfirmed.
     */
    override fun showRebootAlert() {
        AlertDialog.Builder(this)
                .setTitle(R.string.device_card_activity_reboot_title)
                .setMessage(R.string.device_card_activity_reboot_message)
                .setPositiveButton(R.string.yes) { dialog, which -> presenter!!.onRebootConfirmed() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun startDevicesList() {
        val intent = MainActivity.Companion.StartAction.Default.genIntent(this)
        startActivity(intent)
    }

    /**
     * One handler serves all seven ids and dispatches on view.id, so an id missing from the when
     * does nothing. Views set GONE by setVisibility never reach it.
     */
    @OnClick(
            R.id.llCid,
            R.id.llKeeneticOs,
            R.id.llLog,
            R.id.llUsers,
            R.id.llServicetag,
            R.id.btnReboot,
            R.id.btnReset)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.llCid -> presenter!!.onCidClick()
            R.id.llKeeneticOs -> presenter!!.onKeeneticOsClick()
            R.id.llLog -> presenter!!.onLogClick()
            R.id.llUsers -> presenter!!.onUsersClick()
            R.id.llServicetag -> presenter!!.onServicetagClick()
            R.id.btnReboot -> presenter!!.onRebootClick()
            R.id.btnReset -> presenter!!.onResetClick()
        }
    }
}
