/*
 * Shows a bottom sheet for editing one schedule interval, either as a start and end weekday with a
 * time for each (first tab) or as a set of checked days sharing one start and end time (second
 * tab). The time and weekday wheels report their positions into four index fields. On confirm, the
 * positive button turns those indices into two borders, checks them, and returns the interval
 * through the ResultReceiver built in newInstance, which calls the caller's listener. Only the
 * interval survives in saved state; the wheel indices are rebuilt from it each time an editor is
 * shown. The fragment must be created through newInstance, because onCreate requires the receiver
 * argument.
 */
package com.beldebex.knext.ui.widgets.scheduleAddInterval

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.google.android.material.tabs.TabLayout
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.ScheduleAddIntervalBottomFragmentBinding
import com.beldebex.knext.models.schedule.Schedule
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ScheduleAddIntervalBottomFragment : BaseBottomSheetFragment() {

    /**
     * Null while creating a new interval. On confirm it is either created or has its start and end
     * replaced. Saved state takes precedence over the arguments when it is restored.
     */
    private var interval: Schedule.Interval? = null

    /**
     * Set once in newInstance and again in onCreate from the arguments, so a recreated fragment
     * uses the receiver that was parceled into the bundle.
     */
    private lateinit var onResultReceiver: ResultReceiver
    /**
     * True while tab 0 (by period) is active. The positive button uses it to decide how to build
     * both borders.
     */
    private var isByPeriodSelected: Boolean = true

    /**
     * Position in timeOfDay, 0..48. Each step is half an hour, so index 19 means 09:30.
     */
    private var startOfIntervalTimeSelectedIndex: Int = 0
    private var endOfIntervalTimeSelectedIndex: Int = 0
    /**
     * Position in daysOfWeek, 0..6, where 0 is Monday and 6 is Sunday.
     */
    private var startOfIntervalDowSelectedIndex: Int = 0
    private var endOfIntervalDowSelectedIndex: Int = 0

    /**
     * Only the interval is stored here. Unconfirmed wheel positions are rebuilt from it, or start
     * at 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("interval", interval)
        super.onSaveInstanceState(outState)
    }

    private var _binding: ScheduleAddIntervalBottomFragmentBinding? = null
    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * 48 half-hour slots. The loop below runs 0..48 inclusive, so the list has 49 entries and
         * ends with "24:00".
         */
        private const val numberOfDayIntervals = 48 //get intervals of 30 min
        /**
         * Shared by every instance and filled once in the companion init. The names use the
         * default locale at the time of that first load.
         */
        private val timeOfDay = ArrayList<String>()
        private val daysOfWeek = ArrayList<String>()

        fun newInstance(interval: Schedule.Interval?, listener: ((Schedule.Interval) -> Unit)?) =
            ScheduleAddIntervalBottomFragment()
                .apply {
                    // The Handler is bound to the looper of the thread that calls newInstance.
                    // With a null listener the result is received and dropped.
                    onResultReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)
                            if (listener != null) {
                                // The positive button always sends a bundle that holds the
                                // interval, so the cast receives a Schedule.Interval.
                                val result = resultData!!.getSerializable("interval") as Schedule.Interval
                                listener.invoke(result)
                            }
                        }
                    }
                    // ResultReceiver is Parcelable, which lets it travel in the arguments and be
                    // read back in onCreate after recreation.
                    arguments = bundleOf(
                        "interval" to interval,
                        "onResultReceiver" to onResultReceiver
                    )
                }

        init {
            (0..numberOfDayIntervals)
                .forEach {
                    // Integer division gives the hour and odd indices get 30 minutes: 19 gives
                    // "09:30" and 48 gives "24:00".
                    val time: String = String.format("%02d:%02d", it / 2, if (it % 2 == 0) 0 else 30)
                    timeOfDay.add(time)
                }
            val dowCal = Calendar.getInstance()
            // Monday..Saturday, then Sunday last
            (2..8).forEach {
                // For 2..7, it % 8 is it itself, so Calendar MONDAY(2) through SATURDAY(7). For 8,
                // 8 % 8 + 1 = 1, which is SUNDAY, so Sunday lands at index 6.
                dowCal[Calendar.DAY_OF_WEEK] = it % 8 + if (it == 8) 1 else 0
                val dow = dowCal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
                daysOfWeek.add(dow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails with a null assertion if the arguments lack the receiver, meaning the fragment was
        // not built by newInstance.
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScheduleAddIntervalBottomFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // A saved interval, which may already hold confirmed edits, wins over the one originally
        // passed in.
        interval = savedInstanceState?.getSerializable("interval") as Schedule.Interval?
            ?: requireArguments().getSerializable("interval") as Schedule.Interval?

        binding.wlStartDayOfWeek.setTextColorCenter(ContextCompat.getColor(context, R.color.textColor))
        binding.wlEndDayOfWeek.setTextColorCenter(ContextCompat.getColor(context, R.color.textColor))
        binding.wlStartTime.setTextColorCenter(ContextCompat.getColor(context, R.color.textColor))
        binding.wlEndTime.setTextColorCenter(ContextCompat.getColor(context, R.color.textColor))

        // The by-period editor is shown first. The check further down switches to the days editor
        // for intervals that are not by period.
        showByPeriodEditor()

        binding.negativeButton.setOnClickListener {
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            val si: Schedule.Interval.Border
            val ei: Schedule.Interval.Border
            if (isByPeriodSelected) {
                // The first argument gets minutes and the second gets hours. Index 19 gives 30 min
                // and 9 h. The day comes from the same Russian-order numbering that
                // showByPeriodEditor reads to position the wheel.
                si = Schedule.Interval.Border(
                    30 * (startOfIntervalTimeSelectedIndex % 2),
                    startOfIntervalTimeSelectedIndex / 2,
                    Schedule.NdmDayOfWeek.getDayOfWeekByNumberAtRussian(startOfIntervalDowSelectedIndex)
                )
                ei = Schedule.Interval.Border(
                    30 * (endOfIntervalTimeSelectedIndex % 2),
                    endOfIntervalTimeSelectedIndex / 2,
                    Schedule.NdmDayOfWeek.getDayOfWeekByNumberAtRussian(endOfIntervalDowSelectedIndex)
                )
            } else {
                // Both borders share the same day list, so only the times differ in this mode.
                val selectedDay = getSelectedDays()
                si = Schedule.Interval.Border(
                    30 * (startOfIntervalTimeSelectedIndex % 2),
                    startOfIntervalTimeSelectedIndex / 2,
                    selectedDay
                )
                ei = Schedule.Interval.Border(
                    30 * (endOfIntervalTimeSelectedIndex % 2),
                    endOfIntervalTimeSelectedIndex / 2,
                    selectedDay
                )
            }

            // In days mode the list is empty when no box is checked. The dialog then stays open
            // with a warning.
            if (si.allDaysOfWeek.size == 0) {
                Toast.makeText(
                    activity,
                    R.string.schedule_add_dialog_select_at_least_one_day,
                    Toast.LENGTH_LONG
                ).show()
            } else if (si.firstDayOfWeek.numberOfDayAtRussian > ei.firstDayOfWeek.numberOfDayAtRussian ||
                (si.firstDayOfWeek == ei.firstDayOfWeek && si.hour > ei.hour) ||
                (si.firstDayOfWeek == ei.firstDayOfWeek && si.hour == ei.hour && si.min >= ei.min)) {
                // The start must fall strictly before the end, comparing day number, then hour,
                // then minute. Mon 10:00–Mon 10:00 and Tue 08:00–Mon 20:00 are both rejected. In
                // days mode both first days match, so only the times are compared.
                Toast.makeText(
                    activity,
                    R.string.schedule_add_dialog_wrong_interval,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (interval == null) {
                    interval = Schedule.Interval(si, ei)
                } else {
                    interval!!.start = si
                    interval!!.end = ei
                }
                // The result goes out before dismissal. Invalid input returns earlier through a
                // toast and leaves the sheet open.
                onResultReceiver.send(Activity.RESULT_OK, bundleOf("interval" to interval))
                dismiss()
            }
        }
        // Each tab switch calls the matching show method. That rebuilds the time wheels and
        // reapplies any existing interval's values, replacing wheel positions the user had chosen.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    isByPeriodSelected = true
                    showByPeriodEditor()
                } else {
                    isByPeriodSelected = false
                    showByDaysEditor()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The listener is already attached, so selecting tab 1 also goes through onTabSelected,
        // and showByDaysEditor may run twice.
        if (interval != null) {
            if (!interval!!.isByPeriod) {
                isByPeriodSelected = false
                binding.tabs.getTabAt(1)!!.select()
                showByDaysEditor()
            }
        }

        // Stops the parent from intercepting the gesture, so vertical drags scroll the wheel
        // rather than the sheet. Returning true consumes the event after the wheel has handled it.
        binding.wlStartDayOfWeek.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
        binding.wlEndDayOfWeek.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
        binding.wlStartTime.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
        binding.wlEndTime.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
    }

    /**
     * Days are collected Sunday first, whatever order the boxes appear in on screen.
     */
    private fun getSelectedDays(): List<Schedule.NdmDayOfWeek> {
        val result = ArrayList<Schedule.NdmDayOfWeek>()

        if (binding.cbSunday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.SUNDAY)
        }
        if (binding.cbMonday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.MONDAY)
        }
        if (binding.cbTuesday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.TUESDAY)
        }
        if (binding.cbWednesday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.WEDNESDAY)
        }
        if (binding.cbThursday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.THURSDAY)
        }
        if (binding.cbFriday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.FRIDAY)
        }
        if (binding.cbSaturday.isChecked) {
            result.add(Schedule.NdmDayOfWeek.SATURDAY)
        }

        return result
    }

    /**
     * Shows the days part and restores the times. Boxes for the interval's days are checked and
     * never unchecked, so boxes the user set before switching tabs stay set.
     */
    private fun showByDaysEditor() {
        binding.vgByDaysPart.visibility = View.VISIBLE
        binding.vgByPeriodPart.visibility = View.GONE

        showTime()

        if (interval != null) {
            interval!!.start.allDaysOfWeek.forEach {
                when (it) {
                    Schedule.NdmDayOfWeek.SUNDAY -> {
                        binding.cbSunday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.MONDAY -> {
                        binding.cbMonday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.TUESDAY -> {
                        binding.cbTuesday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.WEDNESDAY -> {
                        binding.cbWednesday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.THURSDAY -> {
                        binding.cbThursday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.FRIDAY -> {
                        binding.cbFriday.isChecked = true
                    }
                    Schedule.NdmDayOfWeek.SATURDAY -> {
                        binding.cbSaturday.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Shows the period part and gives both weekday wheels adapters and listeners, then restores
     * positions from the interval if there is one.
     */
    private fun showByPeriodEditor() {
        binding.vgByDaysPart.visibility = View.GONE
        binding.vgByPeriodPart.visibility = View.VISIBLE

        showTime()

        binding.wlStartDayOfWeek.setCyclic(false)
        binding.wlStartDayOfWeek.adapter = ArrayWheelAdapter(daysOfWeek)
        // Selection callbacks update the index and spoken description only while the fragment is
        // visible.
        binding.wlStartDayOfWeek.setOnItemSelectedListener(OnItemSelectedListener { index ->
            if (isVisible) {
                startOfIntervalDowSelectedIndex = index
                binding.wlStartDayOfWeek.contentDescription =
                    getString(
                        R.string.content_description_activity_schedules_wheel_start_day,
                        binding.wlStartDayOfWeek.adapter.getItem(startOfIntervalDowSelectedIndex)
                    )
            }
        })
        binding.wlStartDayOfWeek.setTextSize(14f)
        binding.wlEndDayOfWeek.setCyclic(false)
        binding.wlEndDayOfWeek.adapter = ArrayWheelAdapter(daysOfWeek)
        binding.wlEndDayOfWeek.setOnItemSelectedListener(OnItemSelectedListener { index ->
            if (isVisible) {
                endOfIntervalDowSelectedIndex = index
                binding.wlEndDayOfWeek.contentDescription =
                    getString(
                        R.string.content_description_activity_schedules_wheel_end_day,
                        binding.wlEndDayOfWeek.adapter.getItem(endOfIntervalDowSelectedIndex)
                    )
            }
        })
        binding.wlEndDayOfWeek.setTextSize(14f)

        if (interval != null) {
            // numberOfDayAtRussian is used directly as the wheel position, so it must stay in the
            // 0..6 range of daysOfWeek.
            startOfIntervalDowSelectedIndex = interval!!.start.firstDayOfWeek.numberOfDayAtRussian
            binding.wlStartDayOfWeek.currentItem = startOfIntervalDowSelectedIndex
            endOfIntervalDowSelectedIndex = interval!!.end.firstDayOfWeek.numberOfDayAtRussian
            binding.wlEndDayOfWeek.currentItem = endOfIntervalDowSelectedIndex
        }

        // Set here so the description matches the current index even if no selection callback
        // arrives.
        binding.wlStartDayOfWeek.contentDescription =
            getString(
                R.string.content_description_activity_schedules_wheel_start_day,
                binding.wlStartDayOfWeek.adapter.getItem(startOfIntervalDowSelectedIndex)
            )
        binding.wlEndDayOfWeek.contentDescription =
            getString(
                R.string.content_description_activity_schedules_wheel_end_day,
                binding.wlEndDayOfWeek.adapter.getItem(endOfIntervalDowSelectedIndex)
            )
    }

    /**
     * Both editors call this to rebuild the start and end time wheels over timeOfDay and restore
     * their positions from the interval.
     */
    private fun showTime() {
        binding.wlStartTime.setCyclic(false)
        binding.wlStartTime.adapter = ArrayWheelAdapter(timeOfDay)
        binding.wlStartTime.setOnItemSelectedListener(OnItemSelectedListener { index ->
            if (isVisible) {
                startOfIntervalTimeSelectedIndex = index
                binding.wlStartTime.contentDescription =
                    getString(
                        R.string.content_description_activity_schedules_wheel_start_time,
                        binding.wlStartTime.adapter.getItem(startOfIntervalTimeSelectedIndex)
                    )
            }
        })
        binding.wlStartTime.setTextSize(14f)
        binding.wlEndTime.setCyclic(false)
        binding.wlEndTime.adapter = ArrayWheelAdapter(timeOfDay)
        binding.wlEndTime.setOnItemSelectedListener(OnItemSelectedListener { index ->
            if (isVisible) {
                endOfIntervalTimeSelectedIndex = index
                binding.wlEndTime.contentDescription =
                    getString(
                        R.string.content_description_activity_schedules_wheel_end_time,
                        binding.wlEndTime.adapter.getItem(endOfIntervalTimeSelectedIndex)
                    )
            }
        })
        binding.wlEndTime.setTextSize(14f)

        if (interval != null) {
            // Inverse of the border construction: 9:30 gives 9 * 2 + 1 = 19. Minutes that are not
            // a multiple of 30 round down, so 9:45 also gives 19.
            startOfIntervalTimeSelectedIndex = interval!!.start.hour * 2 + interval!!.start.min / 30
            binding.wlStartTime.currentItem = startOfIntervalTimeSelectedIndex
            endOfIntervalTimeSelectedIndex = interval!!.end.hour * 2 + interval!!.end.min / 30
            binding.wlEndTime.currentItem = endOfIntervalTimeSelectedIndex
        }

        // Uses the restored index, or 0 ("00:00") when there is no interval.
        binding.wlStartTime.contentDescription =
            getString(
                R.string.content_description_activity_schedules_wheel_start_time,
                binding.wlStartTime.adapter.getItem(startOfIntervalTimeSelectedIndex)
            )
        binding.wlEndTime.contentDescription =
            getString(
                R.string.content_description_activity_schedules_wheel_end_time,
                binding.wlEndTime.adapter.getItem(endOfIntervalTimeSelectedIndex)
            )
    }
}
