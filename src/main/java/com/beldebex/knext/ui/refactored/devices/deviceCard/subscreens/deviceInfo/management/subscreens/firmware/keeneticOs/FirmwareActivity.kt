/*
 * Runs the firmware settings screen for one device as a pull-to-refresh list whose row callbacks
 * go straight to the Moxy presenter, which drives the screen back through IFirmwareScreen to show
 * pickers, dialogs and other screens. The presenter comes from an injected Provider, is given the
 * launching intent, and is tagged by that intent's hash code. Any install-status call creates the
 * single progress dialog if it is missing; it is dropped on cancel, on pause or in
 * closeUpdateProgress. The update alert sheet gets its DI component through provide(), which has
 * the presenter create it and then looks it up by tag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirmwareBinding
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.ComponentsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class FirmwareActivity:
    MvpActivity<ActivityFirmwareBinding>(),
    IFirmwareScreen,
    FirmwareUpdateAlertComponentProvider {
    /**
     * Filled by dependencyGraph().inject in onCreate and read only in providePresenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<FirmwarePresenter>
    @InjectPresenter
    lateinit var presenter: FirmwarePresenter

    @ProvidePresenter
    fun providePresenter(): FirmwarePresenter {
        // The presenter receives the launching intent before the view uses it.
        return presenterProvider.get().apply { setData(intent) }
    }

    @ProvidePresenterTag(presenterClass = FirmwarePresenter::class)
    fun provideRepositoryPresenterTag(): String {
        // The tag is the intent's hash code, so a different intent maps to a different presenter;
        // a null intent falls back to "0".
        return if (intent != null) intent.hashCode().toString() else "0"
    }

    /**
     * Lazy so it is first built in onCreate after super.onCreate, when presenter is assigned; the
     * method references bind to that presenter instance.
     */
    private val adapter by lazy {
        Adapter(
            onAutoUpdateChangeListener = presenter::onAutoUpdateChange,
            onSandBoxClickListener = presenter::onSandboxClick,
            onUpdateClickListener = presenter::showUpdateAlert,
            onScheduleClickListener = presenter::onAutoUpdateScheduleClick,
            onCurrentReleaseInfoClickListener = presenter::onCurrentReleaseLinkClick,
            onUpdateReleaseInfoClickListener = presenter::onUpdateReleaseLinkClick,
            onComponentsClickListener = presenter::onComponentsClick
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is set if the presenter is
        // requested during base setup.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_firmware))

        binding.srlRefresh.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )
        // A swipe asks the presenter to reload; setData stops the spinner when the data arrives.
        binding.srlRefresh.setOnRefreshListener { updateNetworkInfo() }

        //recycler
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
        (binding.rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    }

    override fun onPause() {
        // Closing the dialog here means the next status update after resuming shows a new one.
        closeUpdateProgress()
        super.onPause()
    }

    override fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>) {
        adapter.setFirmwareDepsInfo(firmwareDepsInfo)

        // New data ends any pull-to-refresh in progress.
        binding.srlRefresh.isRefreshing = false
    }

    override fun showSandboxList(
            sandboxes: ArrayList<String>,
            selectedsandBoxType: Int
    ) {
        // Empty sandbox names are dropped and the rest turned into display names; the picked
        // position goes to onSandboxChange.
        ListBottomSheetDialog.create(
                getString(R.string.activity_firmware_sandbox_dialog_title),
                sandboxes
                        .filter { it.isNotEmpty() }
                        .map { SandboxNameHelper(resources).getSandboxName(it) }
                        .toCollection(ArrayList()),
                selectedsandBoxType,
                presenter::onSandboxChange
        ).show(supportFragmentManager, null)
    }

    override fun showAutoUpdateScheduleList(schedules: ArrayList<String>, selectedPos: Int) {
        // Besides picking a schedule, the extra "edit" action routes to
        // onAutoUpdateScheduleEditSelected.
        ListBottomSheetDialog.show(
                supportFragmentManager,
                "scheduleSelect",
                getString(R.string.activity_wifi_network_schedule_title),
                schedules,
                selectedPos,
                presenter::onAutoUpdateScheduleChange,
                R.string.activity_schedule_element_edit,
                presenter::onAutoUpdateScheduleEditSelected
        )
    }

    override fun updateAdapterData(position: Int) {
        // Redraws only the row at position, for example after a toggle changes.
        adapter.notifyItemChanged(position)
    }

    override fun showChangeLog(version: String, changeLog: String) {
        // Informational sheet with only an OK button: the version is the title and the change log
        // is the body.
        ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                title = version,
                message = changeLog,
                positiveButtonText = getString(R.string.ok)
                )
    }

    override fun showUpdateAlert() {
        // The sheet gets its DI component from this activity through provide().
        FirmwareUpdateAlertBottomSheet
                .create()
                .show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The alert component is released only when needCloseScope() returns true; otherwise it is
        // kept.
        if (needCloseScope()) presenter.releaseFirmwareUpdateAlertComponent()
    }

    override fun provide(): FirmwareUpdateAlertComponent {
        // The presenter must register the component first; it is then fetched by its tag, and the
        // cast fails if that tag holds another type.
        presenter.provideFirmwareUpdateAlertComponent()
        return KNextApplication
                .componentManager
                .getComponentByTag("FirmwarePresenterFirmwareUpdateAlertComponent") as FirmwareUpdateAlertComponent
    }

    //region update status dialogs

    private var firmwareProgressDialogFragment: HorizontalProgressDialogFragment? = null
    /**
     * Each status method creates the dialog if none exists and then updates it.
     */
    override fun updateStatusShowInstallingProgress(progress: Int) {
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

    private fun createProgressDialog() {
        if (firmwareProgressDialogFragment == null) {
            // newInstance may return null, which leaves the field null so the next status call
            // tries again.
            firmwareProgressDialogFragment = HorizontalProgressDialogFragment
                .newInstance()
                ?.apply {
                    isCancelable = true
                    // A dialog the user cancels is dropped, so the next status update shows a new one.
                    setOnCancelListener { firmwareProgressDialogFragment = null }
                    setInfoText(getString(R.string.activity_firmware_installing_info))
                    show(supportFragmentManager, "firmwareLoading")
                }
        }
    }

    override fun updateStatusShowUpdateComplete() {
        // если уже показываем этот диалог, не показываем еще раз.
        if (supportFragmentManager.findFragmentByTag("ConfirmBottomSheetDialog") != null) return
        // The only button sends the user to the dashboard through the presenter; with no negative
        // button, dismissing is the only other way out.
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "ConfirmBottomSheetDialog",
            message = getString(R.string.activity_firmware_update_firmware_alert_reboot),
            positiveButtonText = getString(R.string.dialog_ok),
            onPositiveButtonClickListener = { presenter.openDashboard() },
            negativeButtonText = null,
            onNegativeButtonClickListener = null,
        )
    }

    override fun openDashboard() {
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }
    //endregion

    override fun getScreen() = AppAnalytics.SCREEN.KEENETIC_OS

    private fun updateNetworkInfo() {
        // The presenter reloads and later delivers the result through setData.
        presenter.updateData()
    }

    override fun getViewBinding() = ActivityFirmwareBinding.inflate(layoutInflater)

    override fun showSandboxAlarm(sandboxType: String) {
        // OK confirms the change for sandboxType; "no" redraws every row from the adapter's data,
        // undoing any unconfirmed choice still shown on screen.
        ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                message = getString(R.string.activity_firmware_changeSandboxDialog_title),
                positiveButtonText = getString(R.string.ok),
                onPositiveButtonClickListener = { presenter.sandboxChangeConfirm(sandboxType) },
                negativeButtonText = getString(R.string.no),
                onNegativeButtonClickListener = { adapter.notifyDataSetChanged() }
        )

    }

    override fun closeUpdateProgress() {
        // The field is also reset so the next status update builds a new dialog instead of reusing
        // a dismissed one.
        firmwareProgressDialogFragment?.dismiss()
        firmwareProgressDialogFragment = null
    }

    override fun showScheduleEditor(deviceModel: DeviceModel, currentSchedule: String?) {
        // The schedule id may be null; the model is cast to Serializable for the extra, which
        // throws if the instance does not implement it.
        startActivity(
                Intent(this, SchedulesListActivity::class.java)
                        .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                        .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    override fun showComponentsActivity(
        deviceModel: DeviceModel,
        currentSandbox: String?,
        isInternetAvailable: Boolean
    ) {
        // The current sandbox and internet availability are passed on so the components screen
        // starts with the same context.
        startActivity(
            ComponentsActivity.startComponentsIntent(
                this,
                deviceModel,
                currentSandbox,
                isInternetAvailable
            )
        )
    }
}
