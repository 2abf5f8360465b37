/*
 * Shows a device's firmware screen as a pull-to-refresh list backed by Adapter, and forwards row
 * clicks to FirmwarePresenter. The presenter answers through the IFirmwareScreen methods: it fills
 * the list, opens sandbox and schedule pickers, shows change logs, and reports install progress.
 * The MVP library creates the presenter by calling providePresenter, which takes an instance from
 * the injected Provider and hands it the launching intent. Install progress appears in one dialog
 * fragment that is created on demand and dropped on pause or on request. The activity also
 * supplies the update-alert DI component to the bottom sheet it opens.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirmwareBinding
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.Adapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.ComponentsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class FirmwareActivity : MvpActivity(), IFirmwareScreen,
    FirmwareUpdateAlertComponentProvider {

    /**
     * Assigned by FirmwareActivity$$PresentersBinder, so it must not be read before the library
     * has bound it.
     */
    @InjectPresenter
    lateinit var presenter: FirmwarePresenter

    @Inject
    lateinit var presenterProvider: Provider<FirmwarePresenter>

    @ProvidePresenter
    fun providePresenter(): FirmwarePresenter {
        // Each call asks the provider for an instance, and setData gives it the intent before the
        // library binds it.
        val presenter = presenterProvider.get()
        presenter.setData(intent)
        return presenter
    }

    @ProvidePresenterTag(presenterClass = FirmwarePresenter::class)
    fun provideRepositoryPresenterTag(): String {
        // Intent is a platform type here and may be null. Every intent-less launch falls back to
        // the shared tag "0".
        return if (intent != null)
            intent.hashCode().toString()
        else
            "0"
    }

    /**
     * The adapter is lazy because building it reads presenter::onAutoUpdateChange, which would
     * throw UninitializedPropertyAccessException before binding. Its first use comes after
     * super.onCreate.
     */
    private val adapter: Adapter by lazy {
        Adapter(this::onItemClick, presenter::onAutoUpdateChange)
    }

    private var firmwareProgressDialogFragment: HorizontalProgressDialogFragment? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var binding: ActivityFirmwareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set if
        // providePresenter is called during the base class's creation.
        dependencyGraph().inject(this)
        binding = ActivityFirmwareBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showTitle(getString(R.string.activity_firmware))
        binding.srlRefresh.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
        // A pull asks the presenter to reload, and the spinner is cleared in setData when the new
        // items arrive.
        binding.srlRefresh.setOnRefreshListener { updateNetworkInfo() }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
        (binding.rv.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    /**
     * Open dialogs are dismissed on pause. closeUpdateProgress also clears the field, so the next
     * progress update builds a fresh fragment.
     */
    override fun onPause() {
        alertDialog?.dismiss()
        closeUpdateProgress()
        super.onPause()
    }

    override fun logScreen(screen: AnalyticsHelper.SCREEN) {
        super.logScreen(screen)
    }

    override fun getScreen(): AnalyticsHelper.SCREEN {
        return AnalyticsHelper.SCREEN.KEENETIC_OS
    }

    private fun updateNetworkInfo() {
        presenter.updateData()
    }

    override fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>) {
        adapter.setFirmwareDepsInfo(firmwareDepsInfo)
        // This stops the refresh spinner on every data delivery, whether or not a pull started it.
        binding.srlRefresh.isRefreshing = false
    }

    /**
     * A null view or any unlisted id is ignored.
     */
    fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.llSandbox -> presenter.onSandboxClick()
            R.id.llSchedule -> presenter.onAutoUpdateScheduleClick()
            R.id.btnUpdate -> presenter.showUpdateAlert()
            R.id.btnComponents -> presenter.onComponentsClick()
            R.id.ivCurrentReleaseInfo -> presenter.onCurrentReleaseLinkClick()
            R.id.ivUpdateReleaseInfo -> presenter.onUpdateReleaseLinkClick()
        }
    }

    /**
     * Blank sandbox entries are skipped before their display names are resolved.
     * selectedsandBoxType is passed to the dialog unchanged, and a choice goes to onSandboxChange.
     */
    override fun showSandboxList(sandboxes: ArrayList<String>, selectedsandBoxType: Int) {
        val helper = SandboxNameHelper(resources)
        val sandboxNames = ArrayList<String>()
        for (sandbox in sandboxes) {
            if (sandbox.isNotEmpty())
                sandboxNames.add(helper.getSandboxName(sandbox))
        }
        ListDialog.create(
            getString(R.string.activity_firmware_sandbox_dialog_title),
            sandboxNames,
            selectedsandBoxType,
            presenter::onSandboxChange
        ).show(supportFragmentManager, null)
    }

    /**
     * Picking a row sends its position to onAutoUpdateScheduleChange. The neutral edit button
     * calls onAutoUpdateScheduleEditSelected instead.
     */
    override fun showAutoUpdateScheduleList(schedules: ArrayList<String>, selectedPos: Int) {
        val elementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
            override fun onElementSelected(selectedElementPosition: Int) {
                presenter.onAutoUpdateScheduleChange(selectedElementPosition)
            }
        }

        val neutralButtonClickListener = object : SelectElementDialog.OnNeutralButtonClick {
            override fun onNeutralButtonClick() {
                presenter.onAutoUpdateScheduleEditSelected()
            }
        }

        SelectElementDialog.newInstance(
            listElements = schedules,
            onElementSelected = elementSelectedListener,
            selectedElement = selectedPos,
            neutralButtonTextId = R.string.activity_schedule_element_edit,
            onNeutralButtonClick = neutralButtonClickListener
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun onResume() {
        super.onResume()

        // Listeners set on a fragment are not restored with it. A SimpleListDialogFragment tagged
        // "onSandboxChangeClicked" that comes back after recreation has its click handler attached
        // again here.
        for (f in supportFragmentManager.fragments) {
            if (f is SimpleListDialogFragment) {
                when (f.tag) {
                    "onSandboxChangeClicked" -> {
                        f.setOnClickListener { presenter.onSandboxChange(it) }
                    }
                }
            }
        }
    }

    override fun updateAdapterData(position: Int) {
        // Only the one row is redrawn, and the disabled change animation keeps it from flashing.
        adapter.notifyItemChanged(position)
    }

    override fun showChangeLog(version: String, changeLog: String) {
        AlertDialog.Builder(this)
            .setTitle(version)
            .setMessage(changeLog)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .show()
    }

    override fun showUpdateAlert() {
        FirmwareUpdateAlertBottomSheet.create().show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The update-alert component is released only when needCloseScope returns true. Otherwise
        // it stays registered for provide to look up.
        if (needCloseScope()) {
            presenter.releaseFirmwareUpdateAlertComponent()
        }
    }

    override fun provide(): FirmwareUpdateAlertComponent {
        // The lookup uses a fixed tag. The cast throws if nothing of type
        // FirmwareUpdateAlertComponent is registered under it.
        return KNextApplication.componentManager.getComponentByTag("FirmwarePresenterFirmwareUpdateAlertComponent") as FirmwareUpdateAlertComponent
    }

    override fun updateStatusShowInstallingProgress(progress: Int) {
        // The first install update creates the dialog, and later updates reuse the same fragment.
        createProgressDialog()
        firmwareProgressDialogFragment?.setProgress(progress)
    }

    override fun updateStatusShowInstallingInfo(info: String) {
        createProgressDialog()
        firmwareProgressDialogFragment?.setProgressInfo(info)
    }

    override fun updateStatusShowInstallingProgressTitle(text: String) {
        createProgressDialog()
        firmwareProgressDialogFragment?.setTitle(text)
    }

    override fun updateStatusShowInstallingIndeterminateProgress() {
        createProgressDialog()
        firmwareProgressDialogFragment?.setIndeterminateProgress()
    }

    override fun updateStatusShowUpdateComplete() {
        // The dialog is kept in alertDialog so that onPause can dismiss it. OK leaves navigation
        // to the presenter.
        alertDialog = AlertDialog.Builder(this)
            .setMessage(R.string.activity_firmware_update_firmware_alert_reboot)
            .setCancelable(true)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                presenter.openDashboard()
            }
            .show()
    }

    override fun openDashboard() {
        // MainActivity starts with its default action, and this activity is not finished.
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    override fun showSandboxAlarm(sandboxType: String) {
        AlertDialog.Builder(this)
            .setMessage(R.string.activity_firmware_changeSandboxDialog_title)
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.sandboxChangeConfirm(sandboxType)
            }
            .setNegativeButton(R.string.no) { _, _ ->
                adapter.notifyDataSetChanged()
            }
            .show()
    }


    override fun closeUpdateProgress() {
        firmwareProgressDialogFragment?.dismiss()
        // Clearing the field lets createProgressDialog build a new fragment for a later install.
        firmwareProgressDialogFragment = null
    }

    private fun createProgressDialog() {
        if (firmwareProgressDialogFragment == null) {
            // If newInstance returns null, no dialog is shown, and the progress setters do nothing
            // through the null-safe calls.
            val dialog = HorizontalProgressDialogFragment.newInstance() ?: return
            firmwareProgressDialogFragment = dialog
            firmwareProgressDialogFragment?.apply {
                isCancelable = true
                setInfoText(getString(R.string.activity_firmware_installing_info))
                show(supportFragmentManager, "firmwareLoading")
            }
        }
    }

    override fun showScheduleEditor(deviceModel: DeviceModel, currentSchedule: String?) {
        // The extra keys must match what SchedulesListActivity reads. currentSchedule may be null.
        startActivity(Intent(
            this,
            SchedulesListActivity::class.java
        )
            .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
            .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showComponentsActivity(deviceModel: DeviceModel, currentSandbox: String?) {
        // The intent is built by ComponentsActivity itself from the device model and the possibly
        // null current sandbox.
        startActivity(ComponentsActivity.startComponentsIntent(this, deviceModel, currentSandbox))
    }

}
