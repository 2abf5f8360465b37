/*
 * Shows a device's management screen. The Dagger-provided presenter fills in the info rows,
 * decides which action buttons and dividers are visible, and receives every click. The activity
 * only carries out what the presenter asks: it opens the users, firmware or log screens with the
 * device model, shows confirm sheets for reboot and reset, and opens a system dialog to create a
 * file. The picked file location comes back through the result launcher and goes to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityManagementBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.designItems.KNOneParamView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ManagementActivity : MvpActivity<ActivityManagementBinding>(), IManagementScreen {

    /**
     * Lazy provider, so the presenter is built only when Moxy asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ManagementPresenter>

    @InjectPresenter
    lateinit var presenter: ManagementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that daggerPresenter is set before anything asks for the
        // presenter; otherwise the lateinit field would throw on access.
        dependencyGraph().inject(this)

        super.onCreate(savedInstanceState)

        getString(R.string.activity_management_title).let(this::showTitle)

        // Gives the presenter the launching intent before any click listeners exist.
        presenter.setData(intent)

        binding.selfTestDownload.setClickListener {
            presenter.onSelfTestDownloadClick()
        }

        binding.users.setClickListener {
            presenter.onUsersClick()

        }

        binding.keeneticOs.setClickListener {
            presenter.onKeeneticOsClick()
        }

        binding.log.setClickListener {
            presenter.onLogClick()
        }

        binding.reboot.setClickListener {
            presenter.onRebootClick()
        }

        // Service tag and CID react only to a tap on their icon, not to a tap anywhere on the row.
        binding.servicetag.setOnIconClickListener {
            presenter.onServicetagClick()
        }

        binding.cid.setOnIconClickListener {
            presenter.onCidClick()
        }

        binding.reset.setClickListener {
            presenter.onResetClick()
        }
    }

    // Receives the document location picked in the create-file dialog
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as a cancelled dialog, is ignored; even with
                // RESULT_OK the data URI may be null, and it is passed on as null.
                val intent = result.data
                presenter.saveFileToUri(intent?.data)
            }
        }

    @ProvidePresenter
    fun providePresenter(): ManagementPresenter = daggerPresenter.get()

    override fun showDashboard() {
        LogHelper.d("DashboardActivity ManagementActivity showDashboard")
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }


    /**
     * Hides the row only when text is null; an empty string keeps it visible with a blank value,
     * and every setter below passes a non-null String.
     */
    private fun setTextAndVisibilityIfHasText(view: KNOneParamView, text: String?) {
        val hasText = text != null
        view.visibility = if (hasText) View.VISIBLE else View.GONE
        view.setParamValue(text ?: "")
    }

    override fun setModel(value: String) {
        setTextAndVisibilityIfHasText(binding.model, value)
    }

    override fun setManufacturer(value: String) {
        setTextAndVisibilityIfHasText(binding.manufacturer, value)
    }

    override fun setMode(value: String) {
        setTextAndVisibilityIfHasText(binding.mode, value)
    }

    override fun setHwid(value: String) {
        setTextAndVisibilityIfHasText(binding.hwid, value)
    }

    override fun setRegion(value: String) {
        setTextAndVisibilityIfHasText(binding.region, value)
    }

    override fun setRelease(value: String) {
        setTextAndVisibilityIfHasText(binding.release, value)
    }

    override fun setServicetag(value: String) {
        setTextAndVisibilityIfHasText(binding.servicetag, value)
    }

    override fun setCid(value: String) {
        setTextAndVisibilityIfHasText(binding.cid, value)
    }

    override fun setUptime(value: String) {
        setTextAndVisibilityIfHasText(binding.uptime, value)
    }

    /**
     * Each flag maps to the row of the same name, so callers must keep the argument order users,
     * keenOs, log, reboot, reset.
     */
    override fun setVisibility(
        users: Boolean,
        keenOs: Boolean,
        log: Boolean,
        reboot: Boolean,
        reset: Boolean
    ) {
        binding.users.setVisible(users)
        binding.keeneticOs.setVisible(keenOs)
        binding.log.setVisible(log)
        binding.reboot.setVisible(reboot)
        binding.reset.setVisible(reset)
    }

    override fun setDownloadSelfTestVisibility(visible: Boolean) {
        binding.selfTestDownload.setVisible(visible)
    }

    /**
     * The top and bottom dividers around the buttons always change together.
     */
    override fun setButtonsDividersVisibility(visible: Boolean) {
        binding.kndButtonsTop.setVisible(visible)
        binding.kndButtonsBottom.setVisible(visible)
    }

    override fun showResetAlert() {
        // Reset runs only through presenter.resetConfirmed from the positive button; the message
        // and button labels come from string resources.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(R.string.device_card_activity_reset_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::resetConfirmed,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * Each sub-screen gets the device model under the same DEVICE_MODEL key; putExtra accepts it
     * only as a Parcelable or Serializable value.
     */
    override fun startUsersListActivity(deviceModel: DeviceModel) {
        startActivity(
            Intent(
                this,
                UsersListActivity::class.java
            ).putExtra(
                "DEVICE_MODEL",
                deviceModel
            )
        )
    }

    override fun startFirmwareActivity(deviceModel: DeviceModel) {
        startActivity(
            Intent(
                this,
                FirmwareActivity::class.java
            ).putExtra(
                "DEVICE_MODEL",
                deviceModel
            )
        )
    }

    override fun startLogs(deviceModel: DeviceModel) {
        startActivity(
            Intent(
                this,
                DeviceLogsActivity::class.java
            ).putExtra(
                "DEVICE_MODEL",
                deviceModel
            )
        )
    }

    override fun showRebootAlert() {
        // Same confirm pattern as reset, with onRebootConfirmed as the positive action.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(R.string.device_card_activity_reboot_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onRebootConfirmed,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * Opens the main screen with the default start action, the same intent that showDashboard
     * builds.
     */
    override fun startDevicesList() {
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    override fun getViewBinding(): ActivityManagementBinding =
        ActivityManagementBinding.inflate(layoutInflater)

    override fun showCreateFile(fileName: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }
        try {
            // The launcher was registered as a property initializer, because
            // registerForActivityResult must run before the activity starts; launch throws
            // ActivityNotFoundException when no app handles document creation.
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }
}
