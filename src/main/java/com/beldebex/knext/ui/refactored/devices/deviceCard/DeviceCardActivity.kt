/*
 * Shows the card for one device: a coloured header with name, model and firmware, network details,
 * speed, traffic and CPU/memory charts, and entry points to the device's subscreens. Every click
 * is forwarded to DeviceCardPresenter, and the presenter drives the screen back through the
 * IDeviceCardScreen methods below. The presenter comes lazily from Dagger and is handed the
 * DeviceModel from the launching intent's "DEVICE_MODEL" extra before Moxy binds it. Navigation
 * methods start subscreens with the same DeviceModel extra. The methods for wrong credentials and
 * peer mismatch also finish this activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDeviceCardBinding
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.router.deviceCard.IDeviceHeaderInfo
import com.beldebex.knext.models.statistic.InterfaceRxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.DesignItemsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.SegmentActivity
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordActivity
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionWarningFragment
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.chart.SystemPart
import com.beldebex.knext.ui.widgets.chart.TrafficPart
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DeviceCardActivity : MvpActivity<ActivityDeviceCardBinding>(), IDeviceCardScreen {

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter asks for it. The field
     * must be injected before anything calls providePresenter, or the lateinit access throws.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<DeviceCardPresenter>

    /**
     * Assigned by the generated presenter binder, not constructed here.
     */
    @InjectPresenter
    lateinit var presenter: DeviceCardPresenter

    /**
     * Created on first access, which happens in onCreate. By then binding and presenter must both
     * be usable. Interval changes picked in the traffic chart go to the presenter.
     */
    private val trafficPart: TrafficPart by lazy {
        TrafficPart(
            binding.trafficElement.root,
            onIntervalChangedListened = presenter::onTrafficUsageIntervalChanged
        )
    }

    /**
     * Same lazy pattern as trafficPart, built on the scrolling content. The CPU/memory interval
     * changes go to the presenter.
     */
    private val systemPart: SystemPart by lazy {
        SystemPart(binding.nsvContent, onIntervalChangedListened = presenter::onCpuMemLoadingIntervalChanged)
    }

    /**
     * The currently added old-version warning, or null when none is shown or after it has been
     * closed while visible.
     */
    private var versionUpdateFragment: OldVersionWarningFragment? = null

    @ProvidePresenter
    fun providePresenter(): DeviceCardPresenter = daggerPresenter.get().apply {
        // Starting this activity without a DeviceModel in "DEVICE_MODEL" makes this cast throw.
        // setData runs before the presenter is returned, so the presenter already knows its device
        // when the view is attached.
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        setData(deviceModel)
    }

    // <editor-fold desc="Overriden activity logic">
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is already set if presenter creation
        // happens during the base class setup.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        // Both chart parts are initialised before their selectedInterval values are read on the
        // next call.
        trafficPart.initPart()
        systemPart.initPart()

        // Sends the presenter the starting intervals of both charts so it can load matching
        // statistics.
        presenter.onStatsFragmentOpened(trafficPart.selectedInterval, systemPart.selectedInterval)

        binding.tvDeviceDescription.setOnClickListener { presenter.onDeviceNameClick() }
        binding.ibMenu.setOnClickListener { presenter.onMenuClicked() }
        // The firmware row's clickability is switched off while the device is offline in
        // deviceOnlineStatusChange.
        binding.llNdmsVersion.setOnClickListener { presenter.onFirmwareClicked() }
        binding.internet.setOnClickListener { presenter.onInternetClicked() }
        // The network name row opens the same Internet screen as the internet item. setVisibility
        // makes it clickable only when that item is shown.
        binding.llNetworkName.setOnClickListener { presenter.onInternetClicked() }
        binding.myNetwork.setOnClickListener { presenter.onMyNetworkClicked() }
        binding.networkRules.setOnClickListener { presenter.onNetworkRulesClicked() }
        binding.management.setOnClickListener { presenter.onManagementClicked() }
        binding.ibDelete.setOnClickListener { presenter.onDeleteClicked() }
        binding.ibBack.setOnClickListener { finish() }

        // The two KeenDNS controls and the fail-safe "open web" button all lead to the same
        // presenter action.
        binding.btnKeenDns.setOnClickListener { presenter.onKeenDnsClick() }
        binding.tvKeenDnsBtn.setOnClickListener { presenter.onKeenDnsClick() }
        binding.btnFailSafeOpenWeb.setOnClickListener { presenter.onKeenDnsClick() }

        binding.btnFailSafeDisable.setOnClickListener { presenter.failSafeDisableSelected() }
    }
    // </editor-fold desc="Overriden activity logic">

    // <editor-fold desc="IDeviceCardScreen implementation">
    override fun deviceOnlineStatusChange(isOnline: Boolean, isMainDevice: Boolean) {
        // These window flags are needed for the status bar colour set below to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // An online main device gets the router colour, and any other online device gets the
        // member colour. Offline always gets the offline colour, whatever isMainDevice is.
        val currentBgColor = when {
            isOnline && isMainDevice -> R.color.dashboard_keenetic_router
            isOnline -> R.color.dashboard_keenetic_member
            else -> R.color.deviceActivityColorOffline
        }
        setStatusBarColor(currentBgColor)
        binding.appBarLayout.setBackgroundResource(currentBgColor)

        // Going offline hides the info group and spinner. Coming online does not show them again
        // here; showInfo does that once data arrives.
        if (!isOnline) {
            binding.cgInfo.visibility = View.GONE
            // Makes the group's new visibility take effect on its referenced views at once.
            binding.cgInfo.updatePreLayout(binding.clInfo)

            binding.progressBar.visibility = View.GONE
        }
        binding.llOffline.visibility = if (!isOnline) View.VISIBLE else View.GONE
        binding.llNdmsVersion.isClickable = isOnline
    }

    override fun showRebootAlert() {
        // Only the positive button calls back into the presenter to reboot.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.device_card_activity_reboot_title),
            message = getString(R.string.device_card_activity_reboot_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.onRebootConfirmed() },
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun showDeleteAlert() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.device_card_activity_delete_title),
            message = getString(R.string.device_card_activity_delete_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.deleteConfirmed() },
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * The current card is finished, so going back from the credentials screen does not return to
     * it.
     */
    override fun showWrongLoginPassword(deviceModel: DeviceModel) {
        Intent(this, WrongLoginOrPasswordActivity::class.java)
            .apply { putExtra("DEVICE_MODEL", deviceModel) }
            .also(::startActivity)
        finish()
    }

    override fun showPeerMismatchAlert(deviceModel: DeviceModel) {
        Intent(this, WrongPeerKeyActivity::class.java)
            .apply { putExtra("DEVICE_MODEL", deviceModel) }
            .also(::startActivity)
        finish()
    }

    override fun showSetPasswordDialog() {
        // The entered text is passed straight to the presenter as the new admin password.
        GetTextBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_device_card_dialog_adminPsw_title),
            onPositiveButtonClickListener = presenter::updateDeviceAdminPassword
        )
    }

    override fun showEmptyAdminPasswordDialog(@StringRes msgResId: Int) {
        // The message comes from the presenter. Pressing OK asks the presenter to start setting
        // the admin password.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(msgResId),
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = { presenter.setAdminPassword() }
        )
    }

    override fun showChangeNamePopup(currentName: String) {
        GetTextBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_device_card_dialog_nameEdit_title),
            text = currentName,
            onPositiveButtonClickListener = { name -> presenter.updateDeviceName(name) }
        )
    }

    override fun showDevice(device: DeviceModel) {
        // A null name leaves the previously shown name untouched.
        device.name?.let { binding.tvDeviceDescription.text = it }

        // Shows the device title until showInfo replaces it with the firmware version.
        binding.tvNdmsVersion.text = device.title

        val devicePartString = device.deviceType.toVisibleString()

        // For example, model "X" with a type string "Router" shows "X, Router". A null model shows
        // just "Router".
        binding.tvDevice.text = device.model?.let { "$it, $devicePartString" } ?: devicePartString

        // KeenDNS controls appear only when the device has a non-null, non-empty keendns value.
        setKeenDnsVisibility(!device.keendns.isNullOrEmpty())

        binding.ibDelete.isVisible = presenter.isDeleteShouldVisible()
        // The delete label is looked up by id and kept in step with the delete button's
        // visibility.
        binding.root.findViewById<View>(R.id.tvDeleteWord).isVisible = binding.ibDelete.isVisible
    }

    override fun showInfo(deviceInfo: IDeviceHeaderInfo) {
        binding.tvNdmsVersion.text = deviceInfo.firmwareVersion

        // Without info, the name is cleared and the status icon removed. The IP text and its
        // long-press handler keep whatever an earlier call set.
        if (deviceInfo.haveInfo()) {
            binding.tvNetworkName.text = deviceInfo.networkName
            binding.tvNetworkIp.text = deviceInfo.networkAddress
            binding.tvNetworkIp.setOnLongClickListener {
                // A long press copies the address, or an empty string when it is null. Returning
                // true consumes the press.
                copyToClipboard("ip", deviceInfo.networkAddress.orEmpty())
                true
            }
            binding.ivNetworkStatus.setImageResource(deviceInfo.networkStatus)
        } else {
            binding.tvNetworkName.text = ""
            binding.ivNetworkStatus.setImageDrawable(null)
        }
        // INVISIBLE keeps the spinner's space, unlike the GONE used when the device goes offline.
        binding.progressBar.visibility = View.INVISIBLE
        binding.cgInfo.visibility = View.VISIBLE

        binding.cgInfo.updatePreLayout(binding.clInfo)

        binding.ivUpdateWarning.isVisible = deviceInfo.haveNdmUpdate()
        binding.vgFailSafe.setVisible(deviceInfo.isShowFailSafe)
    }

    /**
     * rx is shown as download and tx as upload, both formatted as bit rates.
     */
    override fun showCurrentConnectionSpeedInfo(rx: Long, tx: Long) {
        binding.tvUpload.text = getString(
            R.string.activity_device_card_speed_upload,
            TrafficFormatter.formatSpeedInBits(tx)
        )
        binding.tvDownload.text = getString(
            R.string.activity_device_card_speed_download,
            TrafficFormatter.formatSpeedInBits(rx)
        )
    }

    @SuppressLint("NonConstantResourceId")
    override fun showMenuView() {
        // Menu items come from the presenter, and the chosen item is handed back to it.
        ListBottomSheetDialog.showMenuLikeDialog(
            supportFragmentManager,
            list = presenter.getMenuList(),
            selectListener = {
                presenter.onMenuItemClick(it)
            }
        )
    }

    override fun startInternetActivity(deviceModel: DeviceModel) {
        Intent(this, InternetActivity::class.java)
            .apply { putExtra("DEVICE_MODEL", deviceModel) }
            .also(::startActivity)
    }

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        Intent(this, FirmwareActivity::class.java)
            .apply { putExtra("DEVICE_MODEL", deviceModel) }
            .also(::startActivity)
    }

    override fun startMyNetworkActivity(deviceModel: DeviceModel) {
        startActivity(SegmentActivity.startIntent(this, deviceModel))
    }

    override fun startNetworkRulesActivity(deviceModel: DeviceModel) {
        Intent(this, NetworkRulesActivity::class.java)
            .apply { putExtra("DEVICE_MODEL", deviceModel) }
            .also(::startActivity)
    }

    /**
     * Management receives both the device model and the extra display info, under separate keys.
     */
    override fun startManagementActivity(
        deviceModel: DeviceModel,
        deviceInfoForShown: DeviceInfoForShown
    ) {
        Intent(this, ManagementActivity::class.java)
            .apply {
                putExtra("DEVICE_MODEL", deviceModel)
                putExtra("DEVICE_INFO", deviceInfoForShown)
            }
            .let { startActivity(it) }
    }

    /**
     * Each flag shows or collapses its item. isInternetAdditionalMode only changes the internet
     * item's label.
     */
    override fun setVisibility(
        internet: Boolean,
        isInternetAdditionalMode: Boolean,
        myNetwork: Boolean,
        netRules: Boolean,
        management: Boolean
    ) {
        binding.internet.visibility = (if (internet) View.VISIBLE else View.GONE)
        binding.internet.setNameText(
            when (isInternetAdditionalMode) {
                true -> R.string.activity_device_card_item_internet_additional_mode
                false -> R.string.activity_device_card_item_internet
            }
        )
        // Keeps the network name row from opening the Internet screen while the internet item is
        // hidden.
        binding.llNetworkName.isClickable = internet
        binding.myNetwork.visibility = (if (myNetwork) View.VISIBLE else View.GONE)
        binding.networkRules.visibility = (if (netRules) View.VISIBLE else View.GONE)
        binding.management.visibility = (if (management) View.VISIBLE else View.GONE)
    }
    override fun openNetworks() {
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun setSystemStatsData(
        systemInfoData: List<DataServiceManager.InfoForChart>,
        intervalOfCpuMemLoadingData: DataServiceManager.IntervalOfData
    ) {
        systemPart.setData(systemInfoData, intervalOfCpuMemLoadingData)
    }

    override fun setTrafficStatsData(
        trafficDeviceData: List<InterfaceRxTxData>,
        intervalOfTrafficUsageData: StatisticManager.Companion.Period,
        isNeedVisualUpdate: Boolean
    ) {
        // Setting data makes the traffic block visible again, undoing an earlier hideTrafficStats.
        binding.trafficElement.root.visibility = View.VISIBLE
        trafficPart.setIFaceData(trafficDeviceData, intervalOfTrafficUsageData, isNeedVisualUpdate, supportFragmentManager)
    }

    override fun setKeenDnsVisibility(isVisible: Boolean) {
        binding.btnKeenDns.isVisible = isVisible
        binding.tvKeenDnsBtn.isVisible = isVisible
    }

    override fun hideFailSafe() {
        binding.vgFailSafe.setVisible(false)
    }

    override fun hideTrafficStats() {
        binding.trafficElement.root.visibility = View.GONE
    }

    /**
     * Hiding the traffic loaders also forces the traffic block visible.
     */
    override fun hideTrafficStatsLoader() {
        trafficPart.hideLoaders()
        binding.trafficElement.root.visibility = View.VISIBLE
    }

    override fun hideSystemStatsLoader() {
        systemPart.hideLoaders()
    }

    override fun startDevicesList() {
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    /**
     * Any shown warning is closed first, so at most one warning fragment is added to flContainer
     * at a time.
     */
    override fun showUpdateAlert() {
        closeOldVersionAlert()
        versionUpdateFragment =
            OldVersionWarningFragment.getInstance { presenter.onOldVersionUpdateClick() }
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flContainer, versionUpdateFragment!!)
            .commit()
    }

    override fun showOldVersionAlertUpdateProgress() {
        // Progress is started only when the warning fragment exists and is currently visible.
        versionUpdateFragment?.let {
            if (it.isVisible) {
                it.startUpdateProgress()
            }
        }
    }

    override fun closeOldVersionAlert() {
        versionUpdateFragment?.let {
            // The reference is cleared only after a visible fragment has been finished.
            if (it.isVisible) {
                it.finish()
                versionUpdateFragment = null
            }
        }
    }

    /**
     * The string argument is passed under the "CID" extra.
     */
    override fun startCmdActivity(deviceModel: String) {
        Intent(this, RciSendActivity::class.java)
            .apply { putExtra("CID", deviceModel) }
            .also(::startActivity)
    }

    override fun startDesignItemsActivity() {
        startActivity(Intent(this, DesignItemsActivity::class.java))
    }

    /**
     * Inflates this screen's layout into its view binding.
     */
    override fun getViewBinding(): ActivityDeviceCardBinding =
        ActivityDeviceCardBinding.inflate(layoutInflater)

    /**
     * The analytics screen identifier reported for this activity.
     */
    override fun getScreen() = AppAnalytics.SCREEN.DEVICE_CARD
    // </editor-fold desc="IDeviceCardScreen implementation">

}
