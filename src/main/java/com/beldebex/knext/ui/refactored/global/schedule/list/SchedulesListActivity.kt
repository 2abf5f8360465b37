/*
 * Hosts the schedule list screen: a vertical RecyclerView whose row callbacks go to the injected
 * presenter, plus the screen methods the presenter calls back to render rows, show toasts and the
 * delete confirmation, return a chosen schedule, or open the editor. The presenter is attached on
 * every resume, with the current schedule id and the launching intent, and detached on pause.
 * Because of this, the list is reloaded each time the screen comes back to the foreground,
 * including after the editor closes. Injection in onCreate must happen before onResume first uses
 * the presenter.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivitySchedulesBinding
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListAdapter
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListWrapper
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import javax.inject.Inject

class SchedulesListActivity : MvpActivity<ActivitySchedulesBinding>(), ISchedulesListScreen {
    companion object {
        private const val EDIT_SCHEDULE_REQUEST_CODE = 1
    }

    @Inject
    lateinit var presenter: SchedulesListPresenter

    /**
     * Built lazily on first access in onCreate, after inject has set presenter; each lambda reads
     * presenter only when a row action fires.
     */
    private val adapter: SchedulesListAdapter by lazy {
        SchedulesListAdapter.newInstance(
            onDeleteSelected = {
                presenter.onDeleteSelected(it)
            },
            onScheduleSelected = {
                presenter.onScheduleSelected(it)
            },
            onEditSelected = {
                presenter.onEditScheduleSelected(it)
            }
        )
    }

    override fun getViewBinding() = ActivitySchedulesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_schedules))

        // Must run before onResume, which calls presenter.attachView.
        dependencyGraph().inject(this)

        with(binding.lvSchedules) {
            layoutManager = LinearLayoutManager(this@SchedulesListActivity, RecyclerView.VERTICAL, false)
            adapter = this@SchedulesListActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // EXTRA_CURRENT_SCHEDULE_ID is the id the presenter compares against each schedule to flag
        // one row; the intent is passed so the presenter can read an optional DEVICE_MODEL extra.
        presenter.attachView(this, intent.getStringExtra("EXTRA_CURRENT_SCHEDULE_ID"), intent)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    /**
     * Receives either real rows or a single stub row when there is nothing to show.
     */
    override fun showSchedules(schedules: List<SchedulesListWrapper>) {
        adapter.setData(schedules)
    }

    override fun showDeleteResult(isSuccess: Boolean) {
        Toast.makeText(
            this,
            if (isSuccess) R.string.activity_schedules_list_delete_successful else R.string.default_error,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun returnSelectedSchedule(schedule: Schedule) {
        // The caller gets the chosen schedule under EXTRA_SCHEDULE with RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("EXTRA_SCHEDULE", schedule))
        // Finishes the screen so the result set just above is delivered.
        super.onBackPressed()
    }

    /**
     * The editor receives the schedule under EXTRA_SCHEDULE and the device under DEVICE_MODEL. For
     * a new schedule, the presenter has already generated its id.
     */
    override fun startEditSchedule(deviceModel: DeviceModel, scheduleToEdit: Schedule) {
        startActivityForResult(
            Intent(this, ScheduleEditActivity::class.java)
                .putExtra("EXTRA_SCHEDULE", scheduleToEdit)
                .putExtra("DEVICE_MODEL", deviceModel),
            EDIT_SCHEDULE_REQUEST_CODE
        )
    }

    override fun showDeleteConfirmDialog(schedule: Schedule) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            message = getString(R.string.are_you_sure_delete_schedule),
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = { presenter.onDeleteConfirm(schedule) },
            negativeButtonText = getString(R.string.cancel)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.schedule_add_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true to mark the menu item as handled.
            R.id.action_add_schedule -> {
                presenter.onAddScheduleSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
