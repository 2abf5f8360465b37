/*
 * Shows one schedule for editing: a name field, a week grid of half-hour cells and a list of its
 * intervals, with the state kept in ScheduleEditPresenter. On each resume the presenter is
 * attached with the schedule from the intent and calls back into showSchedule. That call rebuilds
 * the grid, paints the covered cells and sets a list adapter whose delete and edit actions go back
 * to the presenter. saveData hands the typed name to the presenter, and a successful save comes
 * back through onDataSaved.
 */
package com.beldebex.knext.ui.refactored.global.schedule.edit

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityScheduleEditBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.scheduleAddInterval.ScheduleAddIntervalBottomFragment

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class ScheduleEditActivity : BaseActivityWithSaveLogic<ActivityScheduleEditBinding>(), IScheduleEditScreen {

    @Inject
    lateinit var presenter: ScheduleEditPresenter

    /**
     * Weekday rows of the grid, index 0 for the Monday row through 6 for Sunday. drawTable fills
     * them and markAtTable reads them, so drawTable must run first.
     */
    private val daysOfWeek = mutableListOf<TableRow>()

    override fun getViewBinding(): ActivityScheduleEditBinding = ActivityScheduleEditBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_schedule_edit))

        dependencyGraph().inject(this)
    }

    override fun onResume() {
        super.onResume()

        // A missing EXTRA_SCHEDULE extra makes the non-null cast throw. This call is paired with
        // detachView in onPause.
        presenter.attachView(this,
            intent.getSerializableExtra("EXTRA_SCHEDULE") as Schedule,
            intent
        )
        addListenersToChange()
    }

    private fun addListenersToChange() {
        DataChangedListenerHelper.addListenerToChange(this, binding.scheduleName)
        DataChangedListenerHelper.addListenerToChange(this, binding.lvIntervals)
    }

    override fun onPause() {
        super.onPause()

        presenter.detachView(this)
    }

    override fun returnToList() {
        onBackPressed()
    }

    override fun showSchedule(schedule: Schedule) {

        LogHelper.d("showSchedule: $schedule")

        // выставление имени расписания, если поле пустое (id, если нет описания)
        if (binding.scheduleName.text.toString().isEmpty()) binding.scheduleName.setText(schedule.description?:schedule.id)

        // отрисовка таблицы
        drawTable()
        // закрашивание в таблице ячеек согласно интервалам
        markAtTable(schedule)

        // The first callback deletes through the presenter and then marks the screen as changed.
        // The second opens the interval sheet for the tapped interval.
        binding.lvIntervals.adapter = ScheduleIntervalsAdapter(schedule.intervals, this,
            { presenter.onDeleteSelected(it); onDataChanged() },
            { presenter.onEditSelected(it) })

        binding.lvIntervals.setExpanded(true)
    }

    // отрисовка таблицы
    private fun drawTable() {
        // Clearing the table, the header and daysOfWeek first keeps rows from piling up, since
        // showSchedule calls this on every refresh.
        binding.tlScheduleTable.removeAllViews()
        binding.tlScheduleTableTitles.removeAllViews()
        daysOfWeek.clear()

        var tvHour: TextView
        var params: TableRow.LayoutParams
        val calendar = Calendar.getInstance()

        val resources: Resources = resources

        // пустая ячейка над столбцом дней недели
        tvHour = TextView(this)
        tvHour.gravity = Gravity.CENTER
        tvHour.width = LayoutHelper.convertDpToPx(33.0)
        tvHour.height = LayoutHelper.convertDpToPx(25.0)

        // Header row: an empty 33 dp cell lines up with the day-name column below. Labels for 0,
        // 6, 12 and 18 h then share the width through weight 1, and an unweighted 24 h label
        // closes the row.
        var trTitleHour = TableRow(this)
        trTitleHour.addView(tvHour)

        // цикл для добавления часов
        for (i in 0..3) {
            tvHour = TextView(this)
            params = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1f)
            tvHour.layoutParams = params
            tvHour.gravity = Gravity.START
            tvHour.text = getString(R.string.schedule_hours_template,(6 * i))
            tvHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_very_very_small))
            tvHour.setTextColor(resources.getColor(R.color.textColor))
            trTitleHour.addView(tvHour)

        }

        // последний текст 24 ч
        tvHour = TextView(this)
        params = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT)
        tvHour.layoutParams = params
        tvHour.gravity = Gravity.START
        tvHour.text = getString(R.string.schedule_hours_template,24)
        tvHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_very_very_small))
        tvHour.setTextColor(resources.getColor(R.color.textColor))
        trTitleHour.addView(tvHour)

        binding.tlScheduleTableTitles.addView(trTitleHour)

        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, LayoutHelper.convertDpToPx(5), 0)

        // строки дней недели с понедельника по воскресенье, по 48 получасовых ячеек
        for (i in 2..8) {
            val tvDayOfWeek = TextView(this)
            tvDayOfWeek.gravity = Gravity.CENTER
            tvDayOfWeek.width = LayoutHelper.convertDpToPx(33.0)
            tvDayOfWeek.height = LayoutHelper.convertDpToPx(25.0)

            // Maps the loop value onto Calendar constants, where SUNDAY is 1 and MONDAY is 2.
            // Values 2 to 7 give Monday through Saturday, and i = 8 gives 8 % 8 + 1 = 1, Sunday,
            // so the rows run Monday to Sunday.
            val dayOfWeek = i % 8 + if (i == 8) 1 else 0
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            tvDayOfWeek.text = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            tvDayOfWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.zy_text_size_small))
            tvDayOfWeek.setTextColor(resources.getColor(R.color.textColor))

            val trDayOfWeek = TableRow(this)
            trDayOfWeek.addView(tvDayOfWeek)


            // There are 48 half-hour cells. Hour h and minute m fall in cell 2h, plus 1 when m is
            // 30 or more, and that cell is child 1 more than its number because the day label
            // comes first.
            for (j in 0..47) {
                val mark = TextView(this)
                params = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.MATCH_PARENT, 1f)
                mark.layoutParams = params
                mark.background =  resources.getDrawable(R.drawable.cell_shape)

                trDayOfWeek.addView(mark)
            }
            daysOfWeek.add(trDayOfWeek)
            binding.tlScheduleTable.addView(trDayOfWeek, layoutParams)
        }
    }

    // закрашивание в таблице ячеек согласно интервалам
    private fun markAtTable(schedule: Schedule) {
        // Rows are matched by comparing numberOfDayAtRussian with the row index i, where 0 is the
        // Monday row and 6 the Sunday row.
        for (i in 0..6) {
            val trDayOfWeek = daysOfWeek[i]
            for (interval in schedule.intervals) {
                val start = interval.start
                val stop = interval.end

                // если есть подмножество дней недель то закрашиваем в определенный день
                if (start.allDaysOfWeek.size == 1) {

                    if (start.firstDayOfWeek.numberOfDayAtRussian <= i && stop.firstDayOfWeek.numberOfDayAtRussian >= i) {
                        var startSelection = if (start.firstDayOfWeek.numberOfDayAtRussian == i) start.hour.toDouble() else 0.0
                        if (start.firstDayOfWeek.numberOfDayAtRussian == i && start.min >= 30) startSelection += 0.5
                        var endSelection: Double
                        // An end on the hour stops at the half-hour cell before it, so 8:00 gives
                        // 7.5, the 7:30 cell. An end of 8:40 gives 8.0, the 8:00 cell.
                        endSelection = if (stop.firstDayOfWeek.numberOfDayAtRussian == i) {
                            val endHours = stop.hour
                            if (stop.min >= 30) {
                                endHours.toDouble()
                            } else {
                                endHours - 0.5
                            }
                        } else {
                            23.5
                        }

                        // Worked example: start 6:30 and end 8:00 give startSelection 6.5 and
                        // endSelection 7.5. So j runs from 13 to 15, painting children 14 to 16,
                        // with the +1 skipping the day label.
                        var j = (startSelection * 2).toInt()
                        while (j <= endSelection * 2) {
                            trDayOfWeek.getChildAt(j + 1).background = resources.getDrawable(R.drawable.cell_shape_blue)
                            j++
                        }
                    }
                }else{
                    //закрашиваем для каждого дня недели
                    for (dayOfWeek in start.allDaysOfWeek) {
                        if (dayOfWeek.numberOfDayAtRussian == i) {
                            var startSelection = interval.start.hour.toDouble()
                            if (start.min >= 30) startSelection += 0.5
                            var endSelection: Double
                            val endHours = interval.end.hour
                            endSelection = if (stop.min >= 30) {
                                endHours.toDouble()
                            } else {
                                endHours - 0.5
                            }

                            var j = (startSelection * 2).toInt()
                            while (j <= endSelection * 2) {
                                trDayOfWeek.getChildAt(j + 1).background = resources.getDrawable(R.drawable.cell_shape_blue)
                                j++
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The interval may be null and is passed to the sheet as is. The sheet's result goes to
     * onIntervalChanged, and because the sheet is not cancelable, neither back press nor an
     * outside touch dismisses it.
     */
    override fun showEditScheduleIntervalDialog(interval: Schedule.Interval?) {
        val editDialog =
            ScheduleAddIntervalBottomFragment.newInstance(interval){freshInterval ->
                presenter.onIntervalChanged(freshInterval)
            }
        editDialog.isCancelable = false
        editDialog.show(supportFragmentManager, "addInterval")

    }

    override fun saveData() {
        LogHelper.d("saveData")

        presenter.onSave(binding.scheduleName.text.toString())
    }

    override fun onDataSaved() {
        dataSaved()
    }
}
