/*
 * Shows one router's card: its header, online or offline colouring, traffic and CPU/memory charts,
 * and entries that open its subscreens. The activity is a passive view for DeviceCardPresenter.
 * Taps, menu picks and chart interval changes go to the presenter, which calls back through
 * IDeviceCardScreen to fill views, raise dialogs and navigate. onCreate binds the views and
 * injects the presenter, then builds the popup menu and attaches the view with the DeviceModel
 * from the "DEVICE_MODEL" extra. Only after that does it create the chart parts and report their
 * starting intervals. Resume, pause and destroy are forwarded to the presenter, and dialog
 * references are kept so that repeated show calls do not stack copies.
 */
package com.beldebex.knext.ui.devices.deviceCard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.chart.SystemPart
import com.beldebex.knext.ui.chart.TrafficPart
import com.beldebex.knext.ui.devices.deviceCard.subscreens.devScreen.RciSendActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.SegmentActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.warnings.OldVersionWarningFragment
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertDialog
import javax.inject.Inject

class DeviceCardActivity : MvpActivity(), IDeviceCardScreen {

    /**
     * Built in onCreate and anchored to ibMenu. deviceOnlineStatusChange toggles its reboot item,
     * so it is created before attachView hands this view to the presenter.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Lateinit and created after attachView in onCreate, so setSystemStatsData needs onCreate to
     * have reached that point.
     */
    private lateinit var systemPart: SystemPart
    /**
     * Nullable, so setTrafficStatsData quietly drops data that arrives before the part exists.
     */
    private var trafficPart: TrafficPart? = null

    // region BindViews
    @BindView(R.id.tvDevice)
    lateinit var tvDevice: TextView

    @BindView(R.id.tvDeviceDescription)
    lateinit var tvDeviceDescription: TextView

    @BindView(R.id.btnKeenDns)
    lateinit var btnKeenDns: ImageButton

    @BindView(R.id.llOffline)
    lateinit var llOffline: LinearLayout

    @BindView(R.id.nsvContent)
    lateinit var nsvContent: NestedScrollView
    /**
     * Container passed to cgInfo.updatePreLayout so that the Group's visibility is pushed to its
     * member views.
     */
    @BindView(R.id.clInfo)
    lateinit var clInfo: ConstraintLayout
    /**
     * Group that shows or hides all header info views together. showInfo shows it and an offline
     * status hides it.
     */
    @BindView(R.id.cgInfo)
    lateinit var cgInfo: Group

    @BindView(R.id.ibMenu)
    lateinit var ibMenu: ImageButton

    @BindView(R.id.llNetworkRulesContainer)
    lateinit var llNetworkRulesContainer: LinearLayout

    @BindView(R.id.llMyNetworkContainer)
    lateinit var llMyNetworkContainer: LinearLayout

    @BindView(R.id.llInternetContainer)
    lateinit var llInternetContainer: LinearLayout

    @BindView(R.id.llManagementContainer)
    lateinit var llManagementContainer: LinearLayout

    /**
     * Made clickable only while the device is online, which gates the firmware tap.
     */
    @BindView(R.id.llNdmsVersion)
    lateinit var llNdmsVersion: LinearLayout

    @BindView(R.id.appBarLayout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tvDownload)
    lateinit var tvDownload: TextView

    @BindView(R.id.tvUpload)
    lateinit var tvUpload: TextView

    @BindView(R.id.ivUpdateWarning)
    lateinit var ivUpdateWarning: ImageView

    @BindView(R.id.llNetworkName)
    lateinit var llNetworkName: LinearLayout
    @BindView(R.id.ivNetworkStatus)
    lateinit var ivNetworkStatus: ImageView
    @BindView(R.id.tvNetworkName)
    lateinit var tvNetworkName: TextView
    @BindView(R.id.tvNetworkIp)
    lateinit var tvNetworkIp: TextView
    @BindView(R.id.tvNdmsVersion)
    lateinit var tvNdmsVersion: TextView

    @BindView(R.id.vgFailSafe)
    lateinit var vgFailSafe: ViewGroup

    /**
     * Traffic chart block. hideTrafficStats collapses it and setTrafficStatsData shows it again.
     */
    @BindView(R.id.llTraffic)
    lateinit var llTraffic: LinearLayout

    /**
     * Filled by dependencyGraph().inject in onCreate, so no presenter call may happen before that
     * line.
     */
    @Inject
    lateinit var presenter: DeviceCardPresenter

    override fun getScreen() = AnalyticsHelper.SCREEN.DEVICE_CARD
    // endregion

    // region AlertDialog Fields
    private var peerMismatchAlertDialog: PeerMismatchAlertDialog? = null
    /**
     * Kept so the show method can return early while the same dialog is still on screen.
     */
    private var wrongLoginPasswordDialog: AlertDialog? = null
    /**
     * Same early-return guard as the wrong-password dialog, but for the admin-password prompt.
     */
    private var emptyAdminPasswordDialog: AlertDialog? = null
    // endregion

    private var versionUpdateFragment: OldVersionWarningFragment? = null

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_card)
        // Must follow setContentView, otherwise the bound views would not exist yet.
        ButterKnife.bind(this)
        dependencyGraph().inject(this)

        this.popupMenu = PopupMenu(this, ibMenu).apply {
            inflate(R.menu.activity_device_card_menu)
            // The command item starts hidden, and nothing in this class shows it again.
            menu.findItem(R.id.cmdActivity).setVisible(false)
            // The listener must return a Boolean, so the presenter's result decides whether the
            // click counts as handled.
            setOnMenuItemClickListener { presenter.onMenuItemClick(it) }
        }

        // A missing or wrong-typed extra makes this non-null cast throw, so callers must put a
        // DeviceModel under "DEVICE_MODEL".
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        presenter.attachView(this, deviceModel)



        // Each chart part gets its container plus a callback that forwards the user's new interval
        // to the presenter.
        this.systemPart = SystemPart(nsvContent) {
            intervalOfData -> this.presenter.onCpuMemLoadingIntervalChanged(intervalOfData)
        }
        this.trafficPart = TrafficPart(llTraffic) {
            intervalOfData -> this.presenter.onTrafficUsageIntervalChanged(intervalOfData)
        }

        // trafficPart was assigned on the line above, so the !! cannot fail here. Both starting
        // intervals go to the presenter so the first data load matches the selectors.
        val trafficPeriod = trafficPart!!.selectedInterval
        presenter.onStatsFragmentOpened(trafficPeriod, systemPart.selectedInterval)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching unhooks this view from the presenter once the activity is gone.
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.doOnResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.doOnPause()
    }
    // endregion

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, FirmwareActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel))
    }

    /**
     * Re-shows the block in case hideTrafficStats collapsed it earlier.
     */
    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfTrafficUsageData: StatisticManager.Companion.Period, isNeedVisualUpdate: Boolean) {
        llTraffic.visibility = View.VISIBLE
        trafficPart?.setData(trafficDeviceData, intervalOfTrafficUsageData, isNeedVisualUpdate)
    }

    // region DeviceCardView Methods
    override fun showInfo(deviceInfo: IDeviceHeaderInfo) {
        // showDevice writes device.title into this same view, so whichever call runs last wins.
        tvNdmsVersion.text = deviceInfo.firmwareVersion

        if (deviceInfo.haveInfo()) {
            tvNetworkName.text = deviceInfo.networkName
            tvNetworkIp.text = deviceInfo.networkAddress
            ivNetworkStatus.setImageResource(deviceInfo.networkStatus)
        } else {
            // With no info the name is blanked and the status icon removed, but tvNetworkIp keeps
            // its previous text.
            tvNetworkName.text = ""
            ivNetworkStatus.setImageDrawable(null)
        }

        // INVISIBLE keeps the spinner's space, unlike the GONE used for an offline device.
        progressBar.visibility = View.INVISIBLE
        cgInfo.visibility = View.VISIBLE
        cgInfo.updatePreLayout(clInfo)

        ivUpdateWarning.visibility = if (deviceInfo.haveNdmUpdate()) View.VISIBLE else View.GONE
        // The fail-safe block follows the header flag, while hideFailSafe can hide it on its own.
        vgFailSafe.setVisible(deviceInfo.isShowFailSafe)
    }

    override fun showDevice(device: DeviceModel) {
        // A null name leaves the previous description in place.
        device.name?.let { tvDeviceDescription.text = it }
        tvNdmsVersion.text = device.title
        // For example, model "M1" with a type string "Router" becomes "M1, Router". Without a
        // model only the type string is shown.
        var deviceInfo = device.deviceType.toVisibleString()
        device.model?.let {
            deviceInfo = String.format("%s, %s",
                it,
                deviceInfo)

        }
        tvDevice.text = deviceInfo
        // The KeenDNS button is hidden when keendns is null or empty.
        val showKeenDns = (device.keendns != null && device.keendns!!.isNotEmpty())
        setKeenDnsVisibility(showKeenDns)
    }

    override fun setKeenDnsVisibility(isVisible: Boolean) {
        btnKeenDns.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun hideTrafficStats() {
        llTraffic.visibility = View.GONE
    }

    override fun hideFailSafe() {
        vgFailSafe.setVisible(false)
    }

    override fun setSystemStatsData(systemInfoData: List<DataServiceManager.InfoForChart>,
                                    intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData) {
        systemPart.setData(systemInfoData, intervalOfCpuMemLoadingData)
    }

    override fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean) {
        val window = this.window
        // The window must draw system bar backgrounds and not be translucent for statusBarColor to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Online main device gets the router colour and online member device gets the member
        // colour. Offline always gets the offline colour, whatever isMainDevice says.
        val businessColor = if (isOnline) {
            if (isMainDevice)
                R.color.dashboard_keenetic_router
            else R.color.dashboard_keenetic_member
        } else R.color.deviceActivityColorOffline
        window.statusBarColor = resources.getColor(businessColor)
        appBarLayout.setBackgroundResource(businessColor)

        // Going offline hides the info group and spinner. Coming back online does not re-show the
        // group here; showInfo does that.
        if (!isOnline) {
            cgInfo.visibility = View.GONE
            cgInfo.updatePreLayout(clInfo)
            progressBar.visibility = View.GONE
        }
        llOffline.visibility = if (isOnline) View.GONE else View.VISIBLE
        // Reboot is offered only online, and the firmware row stops taking taps while offline.
        popupMenu.menu.findItem(R.id.reboot).isVisible = isOnline
        llNdmsVersion.isClickable = isOnline
    }
    // endregion

    // region OnClick
    @OnClick(R.id.ibBack, R.id.tvDeviceDescription, R.id.ibDelete, R.id.llManagement, R.id.ibMenu,
             R.id.llInternet, R.id.llNetworkName, R.id.llNetworkRules, R.id.btnKeenDns, R.id.llNdmsVersion,
             R.id.llMyNetwork, R.id.btnFailSafeOpenWeb, R.id.btnFailSafeDisable)
    /**
     * ButterKnife routes every listed id here. The KeenDNS and fail-safe web buttons share one
     * presenter action, as do the internet row and the network name row. Back finishes the
     * activity without asking the presenter.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btnFailSafeDisable -> presenter.failSafeDisableSelected()
            R.id.btnKeenDns,
            R.id.btnFailSafeOpenWeb -> presenter.onKeenDnsClick()
            R.id.ibBack -> finish()
            R.id.ibDelete -> presenter.onDeleteClicked()
            R.id.ibMenu -> presenter.onMenuClicked()
            R.id.llInternet,
            R.id.llNetworkName -> presenter.onInternetClicked()
            R.id.llManagement -> presenter.onManagementClicked()
            R.id.llMyNetwork -> presenter.onMyNetworkClicked()
            R.id.llNdmsVersion -> presenter.onFirmwareClicked()
            R.id.llNetworkRules -> presenter.onNetworkRulesClicked()
            R.id.tvDeviceDescription -> presenter.onDeviceNameClick()
        }
    }
    // endregion

    // region Navigation
    override fun startInternetActivity(deviceModel: DeviceModel,
                                       deviceInfoForShown: DeviceInfoForShown) {
        // Passes the model under the same "DEVICE_MODEL" key this activity reads, plus the shown
        // device info.
        startActivity(Intent(this, InternetActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("DEVICE_INFO", deviceInfoForShown))
    }

    override fun startMyNetworkActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        // Only the model reaches the segment screen; deviceInfoForShown is not passed on.
        startActivity(SegmentActivity.startIntent(this, deviceModel))
    }

    override fun startNetworkRulesActivity(deviceModel: DeviceModel,
                                           deviceInfoForShown: DeviceInfoForShown) {
        startActivity(Intent(this, NetworkRulesActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("DEVICE_INFO", deviceInfoForShown))
    }

    override fun startManagementActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        startActivity(Intent(this, ManagementActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("DEVICE_INFO", deviceInfoForShown))
    }

    /**
     * The parameter is a String despite its name and travels under the "CID" key.
     */
    override fun startCmdActivity(deviceModel: String) {
        startActivity(Intent(this, RciSendActivity::class.java)
            .putExtra("CID", deviceModel))
    }

    override fun startDevicesList() {
        // Opens the main screen's default start intent. This activity is not finished here.
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    // endregion

    // region Alerts
    override fun setVisibility(internet: Boolean, myNetwork: Boolean, netRules: Boolean, management: Boolean) {
        // Each container is shown or fully collapsed on its own flag.
        llInternetContainer.visibility = if (internet) View.VISIBLE else View.GONE
        llMyNetworkContainer.visibility = if (myNetwork) View.VISIBLE else View.GONE
        llNetworkRulesContainer.visibility = if (netRules) View.VISIBLE else View.GONE
        llManagementContainer.visibility = if (management) View.VISIBLE else View.GONE
    }

    override fun showPeerMismatchAlert(currentLoginDevice: DeviceModel,
                                       onPositiveClickListener: () -> Unit,
                                       onNegativeClickListener: () -> Unit) {
        // The dialog is a fragment, so isAdded is the reuse test. While one is added, new requests
        // are ignored and the first call's listeners stay in effect.
        peerMismatchAlertDialog?.let {
            if (it.isAdded) return
        }
        peerMismatchAlertDialog = PeerMismatchAlertDialog.newInstance(
            currentLoginDevice,
            onPositiveClickListener,
            onNegativeClickListener
        ).apply { show(supportFragmentManager, "PeerMismatchAlertDialog") }
    }

    override fun showWrongLoginPasswordAlert() {
        // After the earlier dialog is dismissed, a fresh one is built and stored.
        wrongLoginPasswordDialog?.let {
            if (it.isShowing) return
        }
        wrongLoginPasswordDialog = AlertDialog.Builder(this)
            .setMessage(R.string.activity_device_card_wrong_login_or_psw_need_delete)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showEmptyAdminPasswordDialog(msgResId: Int) {
        emptyAdminPasswordDialog?.let {
            if (it.isShowing) return
        }
        emptyAdminPasswordDialog = AlertDialog.Builder(this)
            .setMessage(msgResId)
            .setPositiveButton(R.string.ok, { _, _ ->
                presenter.setAdminPassword()
            })
            .show()
    }

    override fun showRebootAlert() {
        // Reboot and delete alerts are not stored, so repeated calls can open several at once.
        AlertDialog.Builder(this)
            .setTitle(R.string.device_card_activity_reboot_title)
            .setMessage(R.string.device_card_activity_reboot_message)
            .setPositiveButton(R.string.yes, { _, _ ->
                presenter.onRebootConfirmed()
            })
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun showDeleteAlert() {
        AlertDialog.Builder(this)
            .setMessage(R.string.device_card_activity_delete_message)
            .setPositiveButton(R.string.yes, { _, _ -> presenter.deleteConfirmed() })
            .setNegativeButton(R.string.no, null)
            .show()
    }
    // endregion

    override fun showSetPasswordDialog() {
        // Starts with empty text, and the entered text goes to updateDeviceAdminPassword.
        GetTextDialogFragment.newInstance(this,
                                          title = getString(R.string.activity_device_card_dialog_adminPsw_title),
                                          text = "",
                                          positiveCallback = { presenter.updateDeviceAdminPassword(it) })
            .show(supportFragmentManager, GetTextDialogFragment.TAG)
    }

    /**
     * Shows the menu built in onCreate.
     */
    override fun showMenuView() { this.popupMenu.show() }

    override fun showChangeNamePopup(currentName: String) {
        // Pre-filled with the current name, and the edited name goes to updateDeviceName.
        GetTextDialogFragment.newInstance(this, getString(R.string.activity_device_card_dialog_nameEdit_title), currentName,
                                          positiveCallback = { presenter.updateDeviceName(it) })
            .show(supportFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long) {
        // tx feeds the upload label and rx the download label, both formatted as a speed in bits.
        tvUpload.text = getString(R.string.activity_device_card_speed_upload,
                                  TrafficFormatter.formatSpeedInBits(tx))
        tvDownload.text = getString(R.string.activity_device_card_speed_download,
                                    TrafficFormatter.formatSpeedInBits(rx))
    }

    override fun showUpdateAlert() {
        // A visible earlier warning is finished first, so only one warning is added to
        // flContainer.
        closeOldVersionAlert()
        this.versionUpdateFragment = OldVersionWarningFragment.getInstance { presenter.onOldVersionUpdateClick() }
        supportFragmentManager.beginTransaction()
            .add(R.id.flContainer, this.versionUpdateFragment!!)
            .commit()
    }

    override fun showOldVersionAlertUpdateProgress() {
        // The progress is started only while the warning is visible; otherwise the call does
        // nothing.
        this.versionUpdateFragment?.let {
            if (it.isVisible) it.startUpdateProgress()
        }
    }

    override fun closeOldVersionAlert() {
        this.versionUpdateFragment?.let {
            // The reference is cleared only after a visible fragment is finished. A non-visible
            // one stays referenced.
            if (it.isVisible) {
                it.finish()
                this.versionUpdateFragment = null
            }
        }
    }
}
