/*
 * Runs the screen that edits a segment's speed limit, its split into download and upload limits,
 * the speed unit and the access schedule, as the view half of a Moxy presenter pair. Field edits
 * and clicks go to the presenter, and the presenter fills the fields back through the view
 * callbacks. The isDataChanged flag is raised by onDataChanged and cleared by
 * resetDataChangedAfterSave. It controls whether the save menu item is enabled, and whether
 * leaving the screen by the up arrow or the back button first asks to save.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentRestrictionsEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentRestrictionEditorFragment : NewBaseFragment(), SegmentRestrictionEditorView {
    @InjectPresenter
    lateinit var presenter: SegmentRestrictionEditorPresenter

    /**
     * Lazy wrapper, so the presenter is built from the Dagger graph only when providePresenter is
     * first called.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SegmentRestrictionEditorPresenter>

    @ProvidePresenter
    fun providePresenter(): SegmentRestrictionEditorPresenter = daggerPresenter.get()

    private var _binding: FragmentSegmentRestrictionsEditorBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used from onCreateView onward.
     */
    private val binding: FragmentSegmentRestrictionsEditorBinding get() = _binding!!

    private var saveAction: MenuItem? = null
    /**
     * Stays false until the presenter reports an edit through onDataChanged, and returns to false
     * after resetDataChangedAfterSave.
     */
    private var isDataChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set for any
        // base-class setup that asks for the presenter.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSegmentRestrictionsEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.title = activity.getString(R.string.fragment_segments_restrictions_title)

        // The toolbar up arrow and the system back button below apply the same rule: with unsaved
        // edits they show the confirm dialog, otherwise they navigate up.
        binding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert()
            else findNavController().navigateUp()
        }

        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) showDataNotSavedAlert()
            else findNavController().navigateUp()
        }

        with(binding) {
            // Only the last lambda does anything: it passes each edited value to the presenter,
            // which decides whether the data changed.
            etTrafficShape.textChangeListener({ }, { }) { presenter.onTrafficShape(it) }
            etTrafficShapeUpstream.textChangeListener({ }, { }) { presenter.onTrafficShapeUpstream(it) }
            llSpeedMeasure.setOnClickListener { presenter.onSpeedMeasureClick() }
        }
    }

    private fun showDataNotSavedAlert() {
        // Yes calls saveData, which does not navigate, so the screen stays open. No navigates up
        // and drops the edits.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = ::saveData,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = { findNavController().navigateUp() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // The menu can be built after an edit has already happened, so the icon state comes from
        // the current flag: fully opaque (255) when there are changes, dimmed (125) when there are
        // none.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun saveData() {
        // The upstream field is checked only while it is visible, which is when asymmetric mode is
        // shown. In symmetric mode only etTrafficShape must be valid. If validation fails, nothing
        // is saved.
        if (binding.etTrafficShape.isValid() && (binding.etTrafficShapeUpstream.visibility != View.VISIBLE || binding.etTrafficShapeUpstream.isValid())) {
            presenter.saveSettings(binding.swAsymmetric.checked)
        }
    }

    override fun onDataChanged() {
        isDataChanged = true
        // saveAction is null until the options menu is created. Until then only the flag changes,
        // and onCreateOptionsMenu picks it up later.
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    override fun resetDataChangedAfterSave() {
        isDataChanged = false
        saveAction?.icon?.alpha = 125
        saveAction?.isEnabled = false
    }

    override fun isShowSpeedLimitActive(isActive: Boolean) {
        binding.etTrafficShape.setVisible(isActive)
        binding.swAsymmetric.setVisible(isActive)
        // Turning the limit off also hides the upstream field. Turning it on does not show that
        // field again; showSpeedLimitInAsyncMode decides that.
        if (isActive.not()) binding.etTrafficShapeUpstream.setVisible(false)
    }

    override fun showSpeedLimitValue(speedLimit: String) {
        binding.etTrafficShape.setText(speedLimit)
    }

    override fun showSpeedLimitUpstreamValue(speedLimit: String) {
        binding.etTrafficShapeUpstream.setText(speedLimit)
    }

    override fun setSpeedLimitMeasure(speedLimitMeasure: String) {
        binding.llSpeedMeasure.setBottomInfoText(speedLimitMeasure)
    }

    override fun setMaxAndMinSpeedLimitValues(startSpeed: Int, maxSpeed: Int, speedDimenString: String) {
        binding.etTrafficShape.setMinMax(startSpeed, maxSpeed)
        // Example: startSpeed 1, maxSpeed 100 and speedDimenString "Mbit/s" give the hint "1..100
        // Mbit/s". Both fields share the same range.
        binding.etTrafficShape.setInfoText("$startSpeed..$maxSpeed $speedDimenString")

        binding.etTrafficShapeUpstream.setMinMax(startSpeed, maxSpeed)
        binding.etTrafficShapeUpstream.setInfoText("$startSpeed..$maxSpeed $speedDimenString")
    }

    override fun showSpeedLimitInAsyncMode(isAsync: Boolean) {
        // Clears the old listener before the checked state is set from code, so it is not
        // triggered by that update.
        binding.swAsymmetric.setOnCheckedChangeListener(null)

        val onCheckChangeLinstener = { _: CompoundButton, checked: Boolean ->
            presenter.onAsymmetricChecked(checked)
        }

        // In asymmetric mode the main field is labelled as the download limit and the upstream
        // field is shown. Otherwise the main field covers both directions.
        if (isAsync) {
            binding.etTrafficShapeUpstream.setVisible(true)
            binding.etTrafficShape.setHint(R.string.fragment_segments_restrictions_speedlimit_download)
            binding.swAsymmetric.setChecked(true, onCheckChangeLinstener)
        } else {
            binding.etTrafficShapeUpstream.setVisible(false)
            binding.etTrafficShape.setHint(R.string.fragment_segments_restrictions_speedlimit_download_and_upload)
            binding.swAsymmetric.setChecked(false, onCheckChangeLinstener)
        }
    }

    override fun showSchedules(schedulesList: List<Schedule>, schedule: String?) {
        if (schedule != null) {
            // Finds the schedule by id. An id with no match shows the same "not selected" text as
            // a null id.
            val scheduleTitle = schedulesList?.firstOrNull { it.id == schedule }

            binding.avSchedule.setBottomInfoText(scheduleTitle?.description ?: getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        } else {
            binding.avSchedule.setBottomInfoText(getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        }

        binding.avSchedule.setOnClickListener { presenter.onScheduleClick() }
    }

    override fun showSpeedLimitMeasures(title: String, measureList: List<String>, selectedItem: Int) {
        val fragment = ListBottomSheetDialog.create(title, measureList, selectedItem, {
            presenter.onSpeedMeasureSelect(it)
        })

        // Shown on parentFragmentManager, while the other dialogs here use childFragmentManager.
        fragment.show(parentFragmentManager, null)
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // Picking an item goes to onScheduleChange, and the neutral button goes to the presenter's
        // edit handler instead.
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = schedules,
            selectedItem = selected,
            selectListener = presenter::onScheduleChange,
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onScheduleEditSelected
        )
    }

    override fun openScheduleEditor(device: DeviceModel, selectedSchedule: String?) {
        // The receiving activity must read these exact string keys. The schedule id may be null
        // when no schedule is selected.
        startActivity(
            Intent(
                requireContext(),
                SchedulesListActivity::class.java

            )

                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", selectedSchedule)
                .putExtra("DEVICE_MODEL", device)
        )
    }
}
