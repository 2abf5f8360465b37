/*
 * Shows a device's firmware components in a swipe-to-refresh list and forwards every user action
 * to FirmwarePresenter, which answers through the IFirmwareScreen methods here. Dependencies are
 * injected before the presenter is created, and the presenter is built from the injected provider
 * and handed the launching intent. Clicks and checkbox changes come back from ComponentsAdapter
 * and are routed by view id or position, while dialogs for sandboxes, schedules, change logs and
 * update confirmation call back into the presenter. A single progress dialog is shared by the
 * installing methods: it is created lazily and cleared on pause, cancel or closeUpdateProgress.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.ComponentsAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.OnAutoUpdateChangeListener
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog.OnElementSelectedListener
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog.OnNeutralButtonClick
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.FirmwareComponentInfoDialog
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider

class FirmwareActivity : MvpActivity(), IFirmwareScreen {

    companion object {
        const val EXTRA_DEVICE_MODEL = "EXTRA_DEVICE_MODEL"
    }

    @Inject
    lateinit var presenterProvider: Provider<FirmwarePresenter>

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: ComponentsAdapter
    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var presenter: FirmwarePresenter

    /**
     * Moxy keys the global presenter by this tag, which is the intent's hashCode as text, or "0"
     * when there is no intent, so screens whose tags match reuse one presenter.
     */
    @ProvidePresenterTag(presenterClass = FirmwarePresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag() = (intent?.hashCode() ?: 0).toString()

    /**
     * Moxy calls this only when no presenter exists for the tag, and each new presenter gets the
     * launching intent through setData before use.
     */
    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter() = presenterProvider.get().apply { setData(intent) }

    /**
     * Holds the shown installing dialog or null; null means the next show call creates a new one.
     */
    private var progressDialogFragment: HorizontalProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter reads presenterProvider,
        // which must be set before any presenter is created.
        dependencyGraph().inject(this@FirmwareActivity)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware)

        showTitle(getString(R.string.activity_firmware))

        swipeRefreshLayout.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )

        // The adapter's three callbacks turn checkbox changes, view clicks and the auto-update
        // switch into presenter calls.
        adapter = ComponentsAdapter(
                OnRecyclerViewItemCheckChangeListener { view, position, isCheck -> onCheckChanged(view, position, isCheck) },
                OnRecyclerViewItemClickListener { v, position -> onItemClick(v, position) },
                OnAutoUpdateChangeListener { checked: Boolean -> presenter.onAutoUpdateChange(checked) }
        )

        // A pull starts presenter.updateData, and the spinner stays on until setData delivers new
        // items.
        swipeRefreshLayout.setOnRefreshListener { updateNetworkInfo() }

        recyclerView.run {
            val linearLayoutManager = LinearLayoutManager(this@FirmwareActivity, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            // Inside run, a bare adapter would refer to the RecyclerView's own property, so the
            // activity's field is named explicitly.
            adapter = this@FirmwareActivity.adapter
        }
    }

    override fun onPause() {
        // Dropping the dialog on pause and clearing the field makes the next progress update open
        // a fresh one.
        if (progressDialogFragment != null) {
            progressDialogFragment?.dismiss()
            progressDialogFragment = null
        }

        super.onPause()
    }

    override fun logScreen(screen: AnalyticsHelper.SCREEN)
            = super.logScreen(screen)

    override fun setData(firmwareDepsInfo: ArrayList<FirmwareRecyclerItem>) {
        adapter.setFirmwareDepsInfo(firmwareDepsInfo)
        swipeRefreshLayout.isRefreshing = false
    }

    private fun onCheckChanged(view: View, position: Int, isCheck: Boolean) {
        presenter.changeComponentQueued(position, isCheck)
    }

    /**
     * Dispatches by the clicked view's id; any id not listed is taken as a tap on the component
     * row at that position and shows its info.
     */
    fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.btnUpdate -> presenter.showUpdateAlert()
            R.id.ivCurrentReleaseInfo -> presenter.onCurrentReleaseLinkClick()
            R.id.ivUpdateReleaseInfo -> presenter.onUpdateReleaseLinkClick()
            R.id.tvUpdateAvailableMore -> presenter.showUpdateChangeLog()
            R.id.tvSandbox -> presenter.onSandboxClick()
            R.id.tvAutoUpdateSchedule -> presenter.onAutoUpdateScheduleClick()
            R.id.btnRetry -> presenter.loadComponents()
            else -> presenter.showComponentInfo(position)
        }
    }

    override fun showSandboxList(sandboxes: ArrayList<String>, selectedsandBoxType: Int) {
        val sandboxNameHelper = SandboxNameHelper(this.resources)
        val correctedSandboxe = arrayListOf<String>()
        // Empty sandbox names are skipped, and the rest become display names through
        // SandboxNameHelper.
        sandboxes.forEach {
            if (!it.isEmpty()) {
                correctedSandboxe.add(sandboxNameHelper.getSandboxName(it))
            }
        }

        // The chosen index is passed to the presenter as is, with selectedsandBoxType as the
        // preselected entry.
        SelectElementDialog.newInstance(
                elementsList = correctedSandboxe,
                onElementSelectedListener = OnElementSelectedListener { pos -> presenter.onSandboxChange(pos) },
                selectedElement = selectedsandBoxType
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * Besides picking a schedule by position, the neutral button lets the presenter open schedule
     * editing.
     */
    override fun showAutoUpdateScheduleList(schedules: java.util.ArrayList<String>, selectedPos: Int) {
        SelectElementDialog.newInstance(
                elementsList = schedules,
                onElementSelectedListener = OnElementSelectedListener { presenter.onAutoUpdateScheduleChange(it) },
                selectedElement = selectedPos,
                neutralButtonTitleRes = R.string.activity_schedule_element_edit,
                neutralClickListener = OnNeutralButtonClick { presenter.onAutoUpdateScheduleEditSelected() }
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showSandboxAlarm(sandboxType: String) {
        // The positive button confirms the pending sandbox type; the negative one redraws every
        // row so the list shows the adapter's current data again.
        AlertDialog.Builder(this)
                .setMessage(R.string.activity_firmware_changeSandboxDialog_title)
                .setPositiveButton(R.string.ok) { dialog, which -> presenter.sandboxChangeConfirm(sandboxType) }
                .setNegativeButton(R.string.no) { dialog, which -> adapter.notifyDataSetChanged() }
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Reattach the listener to a sandbox dialog restored by the fragment manager
        supportFragmentManager.fragments.forEach {
            if (it is SimpleListDialogFragment) {
                // Only a dialog tagged onSandboxChangeClicked is rewired; other list dialogs are
                // left alone.
                when (it.tag) {
                    "onSandboxChangeClicked" -> {
                        it.setOnClickListener(onClickListener = { pos -> presenter.onSandboxChange(pos!!) })
                    }
                }
            }
        }
    }

    /**
     * Redraws just one row after the presenter has changed that item's data.
     */
    override fun updateAdapterData(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showComponentInfo(componentItem: ComponentItem) {
        FirmwareComponentInfoDialog.newInstance(componentItem.componentInfo)
                .show(fragmentManager, "component")
    }

    override fun showChangeLog(version: String, changeLog: String) {
        AlertDialog.Builder(this)
                .setTitle(version)
                .setMessage(changeLog)
                .setPositiveButton(R.string.ok) { dialogInterface, i -> }
                .show()

    }

    override fun showUpdateAlert() {
        // Only the positive button proceeds, through presenter.updateConfirmed; the negative
        // button just closes the alert.
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_firmware_version_update_alert_title)
                .setMessage(R.string.activity_firmware_version_update_alert_body)
                .setPositiveButton(R.string.ok) { dialogInterface, i -> presenter.updateConfirmed() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Each of the four installing methods first makes sure the dialog exists and then changes one
     * aspect of it, so the presenter may call them in any order.
     */
    override fun showInstallingProgress(progress: Int) {
        createProgressDialog()
        progressDialogFragment!!.setProgress(progress)
    }

    override fun showInstallingInfo(info: String) {
        createProgressDialog()
        progressDialogFragment!!.setProgressInfo(info)
    }

    override fun showInstallingProgressTitle(text: String) {
        createProgressDialog()
        progressDialogFragment!!.setTitle(text)
    }

    override fun showInstallingIndeterminateProgress() {
        createProgressDialog()
        progressDialogFragment!!.setIndeterminateProgress()
    }

    private fun createProgressDialog() {
        // Returning early keeps repeated progress updates in the same dialog instead of stacking
        // new ones.
        if (progressDialogFragment != null) return

        progressDialogFragment = HorizontalProgressDialogFragment.newInstance()?.apply {
            setCancelable(true)
            // When the user cancels, the field is cleared so a later update builds a new dialog
            // rather than touching the cancelled one.
            setOnCancelListener { progressDialogFragment = null }
            setInfoText(this@FirmwareActivity.getString(R.string.activity_firmware_installing_info))
            show(supportFragmentManager, "firmwareLoading")
        }
    }

    override fun getScreen() = AnalyticsHelper.SCREEN.KEENETIC_OS

    private fun updateNetworkInfo() {
        presenter.updateData()
    }

    override fun closeUpdateProgress() {
        // Does nothing when no dialog is open; otherwise it dismisses the dialog and clears the
        // field, as onPause does.
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    override fun showScheduleEditor(deviceModel: DeviceModel, schedule: String?) {
        // The schedule id may be null, and the device model travels as a Serializable extra under
        // DEVICE_MODEL.
        startActivity(Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }
}
