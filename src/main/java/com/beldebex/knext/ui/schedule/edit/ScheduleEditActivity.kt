/*
 * Shows one schedule for editing, with a name field, a seven-day grid of half-hour cells and a
 * list of its intervals, and passes user actions to ScheduleEditPresenter. The presenter is
 * attached in onResume with the EXTRA_SCHEDULE intent extra and detached in onPause. It calls back
 * showSchedule, which rebuilds both the grid and the list. drawTable must run before markAtTable,
 * because marking reads cells from the rows stored in daysOfWeek. Saving flows from saveData to
 * presenter.onSave, then to onDataSaved and dataSaved.
 */
package com.beldebex.knext.ui.schedule.edit

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import butterknife.BindView
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.scheduleAddInterval.ScheduleAddIntervalAlertDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ScheduleEditActivity : BaseActivityWithSaveLogic(), IScheduleEditScreen {

    @Inject
    lateinit var presenter: ScheduleEditPresenter

    @BindView(R.id.scheduleName)
    lateinit var scheduleName: TextInputEditText
    @BindView(R.id.tlScheduleTable)
    lateinit var tlScheduleTable : TableLayout
    @BindView(R.id.tlScheduleTableTitles)
    lateinit var tlScheduleTableTitles : TableLayout

    @BindView(R.id.lvIntervals) lateinit
    var lvIntervals: ExpandableHeightListView

    /**
     * The seven day rows of the grid in display order, Monday first, rebuilt by drawTable;
     * markAtTable indexes it 0..6.
     */
    var daysOfWeek : MutableList<TableRow> = ArrayList<TableRow>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_schedule_edit)

        showTitle(getString(R.string.activity_schedule_edit))

        dependencyGraph().inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the schedule is read from the intent again; the cast throws if
        // the extra is missing or not a Schedule.
        presenter.attachView(this, intent.getSerializableExtra("EXTRA_SCHEDULE") as Schedule, intent)

        // Hooks the name field and the interval list into DataChangedListenerHelper so their edits
        // reach this screen's change tracking; this runs again on every resume.
        addListenersToChange()
    }

    private fun addListenersToChange() {
        DataChangedListenerHelper.addListenerToChange(this, scheduleName as View)
        DataChangedListenerHelper.addListenerToChange(this, lvIntervals as View)
    }

    override fun onPause() {
        super.onPause()

        presenter.detachView(this)
    }

    override fun showSchedule(schedule: Schedule) {
        LogHelper.d("showSchedule: " + schedule)
        // Fills the name only when the field is empty, so redraws after a delete or an interval
        // change keep what the user typed; a null description falls back to the schedule id.
        if (scheduleName.text.toString().isEmpty())
            scheduleName.setText(schedule.description?: schedule.id)

        // The grid is rebuilt before marking because markAtTable only turns cells blue and never
        // resets them.
        drawTable()
        markAtTable(schedule)

        // A delete goes to the presenter first, which removes the interval and redraws, and is
        // then flagged as unsaved data; tapping an interval opens the edit dialog through the
        // presenter.
        lvIntervals.adapter = ScheduleIntervalsAdapter(
                schedule.intervals,
                this,
                { interval: Schedule.Interval ->
                    presenter.onDeleteSelected(interval)
                    onDataChanged()
                },
                { interval: Schedule.Interval? -> this.presenter.onEditSelected(interval) })
        lvIntervals.isExpanded = true
    }

    private fun drawTable() {
        val columnWidth = 33.0
        val columnHeight = 25.0

        // Clearing both tables and daysOfWeek keeps the row list aligned with the rows on screen
        // when showSchedule runs again.
        tlScheduleTable.removeAllViews()
        tlScheduleTableTitles.removeAllViews()
        daysOfWeek.clear()

        val calendar = Calendar.getInstance()
        //добавляем пустую ячейку
        val emptyLabelCell = TextView(this)
        emptyLabelCell.gravity = Gravity.CENTER
        emptyLabelCell.width = LayoutHelper.convertDpToPx(columnWidth)
        emptyLabelCell.height = LayoutHelper.convertDpToPx(columnHeight)

        var tableRowRow = TableRow(this)
        tableRowRow.addView(emptyLabelCell as View?)

        val resources = resources
        // Header labels for 0, 6, 12 and 18 hours each have weight 1, so they share the width
        // evenly; the 24 label after them has no weight.
        for (i in 0..3) {
            val labelCell = TextView(this)
            labelCell.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1f)
            labelCell.gravity = Gravity.START
            labelCell.text = getString(R.string.schedule_hours_template, i * 6)
            labelCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_very_very_small))
            labelCell.setTextColor(resources.getColor(R.color.textColor))
            tableRowRow.addView(labelCell as View?)
        }

        val lastCell = TextView(this)
        lastCell.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT)
        lastCell.gravity = Gravity.START
        lastCell.text = getString(R.string.schedule_hours_template, 24)
        lastCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_very_very_small))
        lastCell.setTextColor(resources.getColor(R.color.textColor))
        tableRowRow.addView(lastCell as View?)
        tlScheduleTableTitles.addView(tableRowRow as View?)

        val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        llParams.setMargins(0, 0, LayoutHelper.convertDpToPx(5), 0)

        // i runs 2..8 so that i % 8, plus 1 on the last pass, gives Calendar.MONDAY (2) through
        // SATURDAY (7) and then SUNDAY (1), so the rows are Monday-first.
        for (i in 2..8) {
            val dayOfWeekCell = TextView(this)
            dayOfWeekCell.gravity = Gravity.CENTER
            dayOfWeekCell.width = LayoutHelper.convertDpToPx(columnWidth)
            dayOfWeekCell.height = LayoutHelper.convertDpToPx(columnHeight)
            calendar.set(Calendar.DAY_OF_WEEK, i % 8 + if (i == 8) 1 else 0)
            dayOfWeekCell.text = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            dayOfWeekCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_small))
            dayOfWeekCell.setTextColor(resources.getColor(R.color.textColor))

            tableRowRow = TableRow(this)
            tableRowRow.addView(dayOfWeekCell as View?)

            // 48 equal-weight cells, one per half hour; child 0 of the row is the day label, so
            // half-hour j is child j + 1.
            for (j in 0..47) {
                val hourCell = TextView(this)
                hourCell.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1f)
                hourCell.background = resources.getDrawable(R.drawable.cell_shape)
                tableRowRow.addView(hourCell as View?)
            }
            daysOfWeek.add(tableRowRow)

            tlScheduleTable.addView(tableRowRow, llParams as ViewGroup.LayoutParams?)
        }
    }

    /**
     * Row index i is compared directly with numberOfDayAtRussian. A start of h:mm maps to cell 2h,
     * or to 2h+1 when mm >= 30. An end maps to cell 2h-1 when mm < 30, otherwise to 2h. Example:
     * 08:45–10:15 gives s = 8.5 and e = 9.5, so cells 17..19, which are children 18..20.
     */
    private fun markAtTable(schedule: Schedule) {
        for (i in 0..6) {
            val day = daysOfWeek.get(i)
            for (interval in schedule.intervals) {
                val start = interval.start
                val end = interval.end
                // With exactly one start day, the interval spans from the start day to the end
                // day. Days strictly between keep s = 0 and e = 23.5, so all cells 0..47 are
                // marked.
                if (start.allDaysOfWeek.size == 1) {
                    if (start.firstDayOfWeek.numberOfDayAtRussian <= i
                            && end.firstDayOfWeek.numberOfDayAtRussian >= i) {
                        var s = 0.0
                        if (start.firstDayOfWeek.numberOfDayAtRussian == i)
                            s = start.hour.toDouble()
                        if (start.firstDayOfWeek.numberOfDayAtRussian == i && start.min >= 30)
                            s += 0.5
                        var e = 23.5
                        if (end.firstDayOfWeek.numberOfDayAtRussian == i) {
                            e = end.hour.toDouble()
                            if (end.min < 30)
                                e -= 0.5
                        }
                        for (j in (s * 2).toInt()..(e * 2).toInt()) {
                            day.getChildAt(j + 1).background = resources.getDrawable(R.drawable.cell_shape_blue)
                        }
                    }
                } else {
                    // With several start days, the same start and end times are marked inside each
                    // of those days, and the end's day is not consulted.
                    for (dayOfWeek in start.allDaysOfWeek) {
                        if (dayOfWeek.numberOfDayAtRussian == i) {
                            var s = interval.start.hour.toDouble()
                            if (start.min >= 30)
                                s += 0.5
                            var e = end.hour.toDouble()
                            if (end.min < 30)
                                e -= 0.5
                            for (j in (s * 2).toInt()..(2 * e).toInt()) {
                                day.getChildAt(j + 1).background = resources.getDrawable(R.drawable.cell_shape_blue)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback first flags unsaved data, then hands the interval to the presenter, which adds
     * it only if no equal interval is already listed.
     */
    override fun showEditScheduleIntervalDialog(interval: Schedule.Interval?) {
        ScheduleAddIntervalAlertDialog.newInstance(interval) {
            onDataChanged()
            presenter.onIntervalChanged(it)
        }.show(fragmentManager, "addInterval")
    }

    override fun returnToList() {
        onBackPressed()
    }

    /**
     * Called by the base save logic; the current text of the name field becomes the schedule's
     * description.
     */
    override fun saveData() {
        LogHelper.d("saveData")
        presenter.onSave(scheduleName.text.toString())
    }

    override fun onDataSaved() {
        dataSaved()
    }
}
