/*
 * Shows a dialog for creating or editing one Schedule.Interval, either as a start and end weekday
 * with half-hour times ("by period") or as one time span over a set of checked weekdays ("by
 * days"). newInstance stores the interval to edit and a result callback. onCreateDialog then
 * inflates and binds the layout, fills the wheels from that interval and switches editors when a
 * tab is selected. Wheel listeners record the chosen positions in index fields. The positive
 * button turns those positions into two Interval.Border values, checks them, writes them into the
 * interval and hands it to the callback.
 */
package com.beldebex.knext.ui.widgets.scheduleAddInterval

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.models.schedule.Schedule

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ScheduleAddIntervalAlertDialog : DialogFragment() {

    @BindView(R.id.wlStartTime) lateinit var wlStartTime: WheelView
    @BindView(R.id.wlStartDayOfWeek) lateinit var wlStartDayOfWeek: WheelView
    @BindView(R.id.wlEndTime) lateinit var wlEndTime: WheelView
    @BindView(R.id.wlEndDayOfWeek) lateinit var wlEndDayOfWeek: WheelView

    @BindView(R.id.cbSunday) lateinit var cbSunday: CheckBox
    @BindView(R.id.cbMonday) lateinit var cbMonday: CheckBox
    @BindView(R.id.cbTuesday) lateinit var cbTuesday: CheckBox
    @BindView(R.id.cbWednesday) lateinit var cbWednesday: CheckBox
    @BindView(R.id.cbThursday) lateinit var cbThursday: CheckBox
    @BindView(R.id.cbFriday) lateinit var cbFriday: CheckBox
    @BindView(R.id.cbSaturday) lateinit var cbSaturday: CheckBox

    @BindView(R.id.negativeButton) lateinit var negativeButton: Button
    @BindView(R.id.positiveButton) lateinit var positiveButton: Button

    @BindView(R.id.vgByPeriodPart) lateinit var vgByPeriodPart: ViewGroup
    @BindView(R.id.vgByDaysPart) lateinit var vgByDaysPart: ViewGroup
    @BindView(R.id.tabs) lateinit var tabs: TabLayout
    /**
     * Chooses the branch taken on the positive button. The tab listener and the restore step in
     * onCreateDialog keep it in step with the visible editor.
     */
    private var isByPeriodSelected: Boolean = true

    /**
     * Positions on the time wheels, where index i means hour i / 2 and minute (i % 2) * 30. For
     * example, 17 is 08:30. These are written by the wheel listeners and by showTime, and read
     * only when the positive button is pressed.
     */
    private var startOfIntervalTimeSelectedIndex = 0
    private var endOfIntervalTimeSelectedIndex = 0

    /**
     * Positions on the weekday wheels, with 0 as the first entry of daysOfWeek. These are used
     * only in "by period" mode.
     */
    private var startOfIntervalDowSelectedIndex = 0
    private var endOfIntervalDowSelectedIndex = 0

    /**
     * Holds the interval passed to newInstance, or null when a new one is being added. When it is
     * non-null, it is edited in place, so the caller's object receives the new borders.
     */
    private var interval: Schedule.Interval? = null

    private var listener: ((Schedule.Interval) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        LogHelper.d("onCreateDialog")
        // Recreated by the system without its interval and listener: it closes rather than drop the edit unseen.
        if (listener == null) dismiss()

        val builder = AlertDialog.Builder(activity)
        val layoutInflater = activity.layoutInflater

        val view = layoutInflater.inflate(R.layout.schedule_add_interval_dialog, null)
        // The binding must run before any @BindView field below is touched, because the lateinit
        // fields are unset until this point.
        ButterKnife.bind(this, view)

        //color for selected items
        wlStartDayOfWeek.setTextColorCenter(ContextCompat.getColor(activity, R.color.textColor))
        wlEndDayOfWeek.setTextColorCenter(ContextCompat.getColor(activity, R.color.textColor))
        wlStartTime.setTextColorCenter(ContextCompat.getColor(activity, R.color.textColor))
        wlEndTime.setTextColorCenter(ContextCompat.getColor(activity, R.color.textColor))

        // The "by period" editor is the default. An existing "by days" interval switches to the
        // other editor near the end of this method.
        showByPeriodEditor()

        negativeButton.setOnClickListener { dismiss() }

        positiveButton.setOnClickListener {

            // Converts the wheel index to minutes and hours. For example, index 5 gives (5 % 2) *
            // 30 = 30 minutes and 5 / 2 = 2 hours, which is 02:30. In "by days" mode, both borders
            // get the same list of checked days.
            val startIntervalBorder = if (isByPeriodSelected) {
                Schedule.Interval.Border(
                        (startOfIntervalTimeSelectedIndex % 2) * 30,
                        startOfIntervalTimeSelectedIndex / 2,
                        Schedule.NdmDayOfWeek.getDayOfWeekByNumberAtRussian(startOfIntervalDowSelectedIndex))
            } else {
                Schedule.Interval.Border(
                        (startOfIntervalTimeSelectedIndex % 2) * 30,
                        startOfIntervalTimeSelectedIndex / 2,
                        selectedDays)
            }

            val endIntervalBorder = if (isByPeriodSelected) {
                Schedule.Interval.Border(
                        (endOfIntervalTimeSelectedIndex % 2) * 30,
                        endOfIntervalTimeSelectedIndex / 2,
                        Schedule.NdmDayOfWeek.getDayOfWeekByNumberAtRussian(endOfIntervalDowSelectedIndex))
            } else {
                Schedule.Interval.Border(
                        (endOfIntervalTimeSelectedIndex % 2) * 30,
                        endOfIntervalTimeSelectedIndex / 2,
                        selectedDays)
            }

            // Only the start border is checked for an empty day set. In "by days" mode this
            // catches the case where no checkbox is ticked.
            if (startIntervalBorder.allDaysOfWeek.isEmpty()) {
                Toast.makeText(activity, R.string.schedule_add_dialog_select_at_least_one_day, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }


            // The start weekday number must not be after the end weekday number. On the same day,
            // the start time must be strictly earlier: an earlier hour, or the same hour with an
            // earlier minute. For example, Monday 10:00 to Monday 10:00 and Tuesday to Monday are
            // both rejected, while Monday 10:00 to Monday 10:30 is accepted.
            if (startIntervalBorder.firstDayOfWeek.numberOfDayAtRussian <= endIntervalBorder.firstDayOfWeek.numberOfDayAtRussian) {

                if ((startIntervalBorder.firstDayOfWeek != endIntervalBorder.firstDayOfWeek)
                        || ((startIntervalBorder.hour <= endIntervalBorder.hour) && ((startIntervalBorder.hour != endIntervalBorder.hour) || (startIntervalBorder.min < endIntervalBorder.min)))) {

                    // A new Interval is created only when adding. When editing, the borders are
                    // replaced on the existing object, and that same object is passed to the
                    // listener.
                    if(interval == null) {
                        interval = Schedule.Interval(startIntervalBorder, endIntervalBorder)
                    } else {
                        interval!!.start = startIntervalBorder
                        interval!!.end = endIntervalBorder
                    }
                    listener?.invoke(interval!!)
                    dismiss()

                } else {

                    Toast.makeText(activity, R.string.schedule_add_dialog_wrong_interval, Toast.LENGTH_LONG).show()

                }

            } else {

                Toast.makeText(activity, R.string.schedule_add_dialog_wrong_interval, Toast.LENGTH_LONG).show()

            }
        }

        builder.setCancelable(false)
                .setView(view)

        // Tab 0 is the "by period" editor, and every other tab is the "by days" editor. Each
        // switch reruns the matching show method, which rebuilds the wheels.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    isByPeriodSelected = true
                    showByPeriodEditor()
                } else {
                    isByPeriodSelected = false
                    showByDaysEditor()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The listener is registered before this select(), so selecting tab 1 here also runs
        // onTabSelected.
        if(interval != null && !interval!!.isByPeriod) {
            isByPeriodSelected = false
            tabs.getTabAt(1)!!.select()
            showByDaysEditor()
        }

        return builder.create()
    }

    /**
     * Builds a fresh list from the checkboxes on every read, ordered Sunday through Saturday. It
     * is empty when nothing is checked.
     */
    private val selectedDays: List<Schedule.NdmDayOfWeek>
        get() {
            val res = ArrayList<Schedule.NdmDayOfWeek>()

            if(this.cbSunday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.SUNDAY)
            }
            if(this.cbMonday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.MONDAY)
            }
            if(this.cbTuesday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.TUESDAY)
            }
            if(this.cbWednesday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.WEDNESDAY)
            }
            if(this.cbThursday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.THURSDAY)
            }
            if(this.cbFriday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.FRIDAY)
            }
            if(this.cbSaturday.isChecked) {
                res.add(Schedule.NdmDayOfWeek.SATURDAY)
            }

            return res
        }

    /**
     * Swaps visibility to the checkbox editor and reloads the time wheels. For an existing
     * interval, it ticks the boxes for the start border's days. Boxes are only ever checked here
     * and never cleared.
     */
    private fun showByDaysEditor() {

        vgByDaysPart.visibility = View.VISIBLE
        vgByPeriodPart.visibility = View.GONE

        showTime()

        // The days come from the start border alone. Both borders were built from the same list
        // when saved in this mode.
        if(interval != null) {

            interval!!.start.allDaysOfWeek.forEach { day ->
                when (day) {
                    Schedule.NdmDayOfWeek.SUNDAY -> cbSunday.isChecked = true
                    Schedule.NdmDayOfWeek.MONDAY -> cbMonday.isChecked = true
                    Schedule.NdmDayOfWeek.TUESDAY -> cbTuesday.isChecked = true
                    Schedule.NdmDayOfWeek.WEDNESDAY -> cbWednesday.isChecked = true
                    Schedule.NdmDayOfWeek.THURSDAY -> cbThursday.isChecked = true
                    Schedule.NdmDayOfWeek.FRIDAY -> cbFriday.isChecked = true
                    Schedule.NdmDayOfWeek.SATURDAY -> cbSaturday.isChecked = true
                }
            }
        }

    }

    /**
     * Shows the weekday-wheel editor. It sets fresh adapters and listeners on the weekday wheels
     * and restores them from the interval when one exists.
     */
    private fun showByPeriodEditor() {

        vgByDaysPart.visibility = View.GONE
        vgByPeriodPart.visibility = View.VISIBLE

        showTime()

        // configure days of the week picker
        wlStartDayOfWeek.setCyclic(false)
        wlStartDayOfWeek.adapter = ArrayWheelAdapter<String>(daysOfWeek)
        // Records the chosen position and updates the accessibility text with the day's label, so
        // screen readers announce the current value.
        wlStartDayOfWeek.setOnItemSelectedListener { index ->
            startOfIntervalDowSelectedIndex = index
            wlStartDayOfWeek.contentDescription = getString(R.string.content_description_activity_schedules_wheel_start_day, wlStartDayOfWeek.adapter.getItem(startOfIntervalDowSelectedIndex))
        }
        wlStartDayOfWeek.setTextSize(14f)

        // configure days of the week picker
        wlEndDayOfWeek.setCyclic(false)
        wlEndDayOfWeek.adapter = ArrayWheelAdapter<String>(daysOfWeek)
        wlEndDayOfWeek.setOnItemSelectedListener { index ->
            endOfIntervalDowSelectedIndex = index
            wlEndDayOfWeek.contentDescription = getString(R.string.content_description_activity_schedules_wheel_end_day, wlEndDayOfWeek.adapter.getItem(endOfIntervalDowSelectedIndex))
        }
        wlEndDayOfWeek.setTextSize(14f)

        if(interval != null) {

            // The interval's weekday number is used directly as a wheel position. The position
            // chosen on the wheel is later turned back into a day by
            // getDayOfWeekByNumberAtRussian.
            startOfIntervalDowSelectedIndex = interval!!.start.firstDayOfWeek.numberOfDayAtRussian
            wlStartDayOfWeek.setCurrentItem(startOfIntervalDowSelectedIndex)
            endOfIntervalDowSelectedIndex = interval!!.end.firstDayOfWeek.numberOfDayAtRussian
            wlEndDayOfWeek.setCurrentItem(endOfIntervalDowSelectedIndex)

        }

        // Sets the announced value even when no interval was restored. In that case the label
        // comes from the index already held in the field.
        wlStartDayOfWeek.contentDescription = getString(R.string.content_description_activity_schedules_wheel_start_day, wlStartDayOfWeek.adapter.getItem(startOfIntervalDowSelectedIndex))
        wlEndDayOfWeek.contentDescription = getString(R.string.content_description_activity_schedules_wheel_end_day, wlEndDayOfWeek.adapter.getItem(endOfIntervalDowSelectedIndex))
    }

    /**
     * Shared by both editors. It sets new adapters and listeners on the two time wheels, then
     * moves them to the interval's times when one exists. Because of this, switching tabs resets
     * both index fields to the saved interval's values.
     */
    private fun showTime() {
        // configure time wheels
        wlStartTime.setCyclic(false)
        wlStartTime.adapter = ArrayWheelAdapter<String>(timeOfDay)
        wlStartTime.setOnItemSelectedListener { index ->
            startOfIntervalTimeSelectedIndex = index
            wlStartTime.contentDescription = getString(R.string.content_description_activity_schedules_wheel_start_time, wlStartTime.adapter.getItem(startOfIntervalTimeSelectedIndex))
        }
        wlStartTime.setTextSize(14f)

        // configure time wheels
        wlEndTime.setCyclic(false)
        wlEndTime.adapter = ArrayWheelAdapter<String>(timeOfDay)
        wlEndTime.setOnItemSelectedListener { index ->
            endOfIntervalTimeSelectedIndex = index
            wlEndTime.contentDescription = getString(R.string.content_description_activity_schedules_wheel_end_time, wlEndTime.adapter.getItem(endOfIntervalTimeSelectedIndex))
        }
        wlEndTime.setTextSize(14f)

        if(interval != null) {

            // This is the reverse of the index-to-time mapping. For example, 08:30 gives 8 * 2 +
            // 30 / 30 = 17. Minutes are rounded down to the half hour, so 08:45 also gives 17.
            startOfIntervalTimeSelectedIndex = interval!!.start.hour * 2 + interval!!.start.min / 30
            wlStartTime.setCurrentItem(startOfIntervalTimeSelectedIndex)
            endOfIntervalTimeSelectedIndex = interval!!.end.hour * 2 + interval!!.end.min / 30
            wlEndTime.setCurrentItem(endOfIntervalTimeSelectedIndex)

        }

        wlStartTime.contentDescription = getString(R.string.content_description_activity_schedules_wheel_start_time, wlStartTime.adapter.getItem(startOfIntervalTimeSelectedIndex))
        wlEndTime.contentDescription = getString(R.string.content_description_activity_schedules_wheel_end_time, wlEndTime.adapter.getItem(endOfIntervalTimeSelectedIndex))

    }

    override fun show(manager: FragmentManager, tag: String) {
        super.show(manager, tag)
    }

    /**
     * The label lists are built once when the class is loaded and are shared by every dialog
     * instance.
     */
    companion object {

        /**
         * This is the number of half-hour steps in a day, 48.
         */
        private val numberOfDayIntervals = 24 * 2
        private val timeOfDay = mutableListOf<String>()
        private val daysOfWeek = mutableListOf<String>()

        init {
            // The range is inclusive, so it produces 49 labels, from "00:00" through "24:00". For
            // example, i = 3 gives "01:30".
            for (i in 0..numberOfDayIntervals) {
                timeOfDay.add(String.format("%02d:%02d", i / 2, if (i % 2 == 0) 0 else 30))
            }
            val c = Calendar.getInstance()
            // For i from 2 to 7 the expression gives i itself, and for i = 8 it gives 8 % 8 + 1 =
            // 1. Using Calendar's constants, where SUNDAY is 1 and MONDAY is 2, this lists Monday
            // first and Sunday last, with names in the device's default locale.
            for (i in 2..8) {
                c.set(Calendar.DAY_OF_WEEK, i % 8 + (if (i == 8) 1 else 0))
                daysOfWeek.add(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()))
            }
        }

        /**
         * Both values are kept only in fields, not in fragment arguments. A dialog that the system
         * recreates therefore comes back with a null interval and a null listener.
         */
        fun newInstance(interval: Schedule.Interval?, listener : ((Schedule.Interval) -> Unit)?) : ScheduleAddIntervalAlertDialog {
            val scheduleAddIntervalAlertDialog = ScheduleAddIntervalAlertDialog()
            scheduleAddIntervalAlertDialog.interval = interval
            scheduleAddIntervalAlertDialog.listener = listener
            return scheduleAddIntervalAlertDialog
        }


    }

}
