/*
 * Shows the schedules of one device in a list and forwards every user action to an injected
 * SchedulesListPresenter, which calls back through ISchedulesListScreen to render rows, confirm
 * deletions and open screens. The presenter is attached in onResume and detached in onPause, so
 * the list is reloaded on each return to the screen. A chosen schedule is sent back to the caller
 * as an activity result. Adding or editing a schedule opens ScheduleEditActivity with the schedule
 * and the device model.
 */
package com.beldebex.knext.ui.schedule.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.schedule.edit.ScheduleEditActivity
import com.beldebex.knext.ui.schedule.list.adapter.SchedulesListAdapter
import com.beldebex.knext.ui.schedule.list.adapter.SchedulesListWrapper
import com.beldebex.knext.ui.widgets.ConfirmDialog
import javax.inject.Inject

class SchedulesListActivity : MvpActivity(), ISchedulesListScreen {
    @JvmField
    @BindView(R.id.lvSchedules)
    var lvSchedules: RecyclerView? = null

    private val adapter by lazy {
        SchedulesListAdapter.newInstance(
                { presenter.onDeleteSelected(it) },
                { presenter.onScheduleSelected(it) },
                { presenter.onEditScheduleSelected(it)}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedules)
        showTitle(getString(R.string.activity_schedules))
        // Must run before onResume and before any row callback or menu action, since all of them
        // use the lateinit presenter.
        dependencyGraph().inject(this)

        lvSchedules?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        lvSchedules?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The schedule id extra is what the presenter marks as the current item. The whole intent
        // is passed so the presenter can read an optional device model from it.
        presenter.attachView(this,
                intent.getStringExtra("EXTRA_CURRENT_SCHEDULE_ID"),
                intent)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the attach in onResume, so every resume reattaches and reloads the list.
        presenter.detachView(this)
    }

    @Inject
    lateinit var presenter: SchedulesListPresenter

    override fun showSchedules(schedules: List<SchedulesListWrapper>) {
        adapter.setData(schedules)
    }

    override fun showDeleteResult(isSuccess: Boolean) {
        Toast.makeText(this,
                if (isSuccess) R.string.activity_schedules_list_delete_successful else R.string.default_error,
                Toast.LENGTH_LONG)
                .show()
    }

    override fun returnSelectedSchedule(schedule: Schedule) {
        // The chosen schedule travels back to the caller under the same extra key that the edit
        // screen receives.
        setResult(RESULT_OK, Intent().putExtra("EXTRA_SCHEDULE", schedule))

        // Closes this screen through the default back handling once the result is set.
        super.onBackPressed()
    }

    override fun startEditSchedule(deviceModel: DeviceModel, scheduleToEdit: Schedule) {
        startActivityForResult(Intent(this, ScheduleEditActivity::class.java)
                .putExtra("EXTRA_SCHEDULE", scheduleToEdit)
                .putExtra("DEVICE_MODEL", deviceModel),
                EDIT_SCHEDULE_REQUEST_CODE)
    }

    override fun showDeleteConfirmDialog(schedule: Schedule) {
        // The callback captures the schedule, so deletion starts only when the dialog is
        // confirmed. Cancel does nothing.
        ConfirmDialog.newInstance({ presenter.onDeleteConfirm(schedule) },
                getString(R.string.are_you_sure_delete_schedule),
                getString(R.string.ok),
                getString(R.string.cancel))
                .show(supportFragmentManager, "deleteConfirm")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.schedule_add_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add action is handled here. Other items fall through to the default handling.
        return if (item.itemId == R.id.action_add_schedule) {
            presenter.onAddScheduleSelected()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EDIT_SCHEDULE_REQUEST_CODE = 1
    }
}
