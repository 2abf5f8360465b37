/*
 * Shows a schedule's intervals as list rows, with one extra first row for adding an interval. The
 * adapter keeps its own copy of the given intervals behind a leading null entry, and getCount,
 * getItem and getView all index that copy. As a result, position 0 is the add row and position n
 * shows interval n-1. getView formats each interval's text using one shared Calendar and sends
 * taps to the two callbacks.
 */
package com.beldebex.knext.ui.refactored.global.schedule.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.models.schedule.Schedule
import java.util.Calendar
import java.util.Locale

@SuppressLint("SetTextI18n")
class ScheduleIntervalsAdapter(
    intervals: List<Schedule.Interval>?,
    private val context: Activity,
    private val onDeleteSelected: (interval: Schedule.Interval) -> Unit,
    private val onEditSelected: (interval: Schedule.Interval?) -> Unit,
) : ArrayAdapter<Schedule.Interval?>(context, R.layout.activity_schedules_interval_element, intervals!!) {

    // The leading null entry is rendered as the "add interval" row
    private val intervals: MutableList<Schedule.Interval?> =
        ArrayList<Schedule.Interval?>().apply {
            add(null)
            // A null intervals argument fails here, and in the superclass call, with a
            // NullPointerException.
            addAll(intervals!!)
        }
    /**
     * Shared across getView calls: only DAY_OF_WEEK is set, then read back as a short name, so no
     * other state from earlier calls matters.
     */
    private val calendar = Calendar.getInstance()
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return intervals.size
    }

    override fun getItem(pos: Int): Schedule.Interval? {
        return intervals[pos]
    }

    /**
     * Ids are list positions, so each interval's id is one more than its index in the caller's
     * list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is never reused; every call inflates a fresh row and attaches a new holder as
     * its tag.
     */
    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val item = intervals[pos]

        if (item != null) {
            view = mLayoutInflater.inflate(R.layout.activity_schedules_interval_element, viewGroup, false)
            val holder = ViewHolder()
            holder.tvName = view.findViewById(R.id.tvName)
            holder.ibDelete = view.findViewById(R.id.ibDelete)
            view.tag = holder

            // Period rows show the start weekday and time through the end weekday and time, for
            // example "Mon 08:05 ~ Fri 17:30" in an English locale.
            if (item.isByPeriod) {
                // ordinal + 1 turns ordinal 0 into Calendar value 1 (SUNDAY) and ordinal 6 into 7
                // (SATURDAY).
                calendar.set(Calendar.DAY_OF_WEEK, item.start.firstDayOfWeek.ordinal + 1)
                val firstDay = calendar.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.getDefault()
                )
                calendar.set(Calendar.DAY_OF_WEEK, item.end.firstDayOfWeek.ordinal + 1)
                val lastDay = calendar.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.getDefault()
                )
                holder.tvName!!.text = String.format(
                    Locale.getDefault(),
                    "%s %02d:%02d ~ %s %02d:%02d",
                    firstDay,
                    item.start.hour,
                    item.start.min,
                    lastDay,
                    item.end.hour,
                    item.end.min
                )
            } else {
                // Other rows list only the start's sorted days, then the times on a second line,
                // for example "Mon, Wed\n09:00 ~ 12:00".
                val builderDays = StringBuilder()
                for (day in item.start.allSortedDaysOfWeek) {
                    if (builderDays.isNotEmpty()) builderDays.append(", ")
                    calendar.set(Calendar.DAY_OF_WEEK, day.ordinal + 1)
                    builderDays.append(
                        calendar.getDisplayName(
                            Calendar.DAY_OF_WEEK,
                            Calendar.SHORT,
                            Locale.getDefault()
                        )
                    )
                }
                val days = builderDays.toString()
                holder.tvName!!.text = String.format(
                    Locale.getDefault(),
                    "%s\n%02d:%02d ~ %02d:%02d",
                    days,
                    item.start.hour,
                    item.start.min,
                    item.end.hour,
                    item.end.min
                )
            }

            // Only interval rows get a delete handler; the add row's layout is not searched for
            // one.
            holder.ibDelete!!.setOnClickListener {
                onDeleteSelected(item)
            }
        } else {
            view = mLayoutInflater.inflate(R.layout.schedule_interval_add_element, viewGroup, false)
        }
        // Tapping the add row passes null to onEditSelected, while tapping an interval row passes
        // that interval.
        view.setOnClickListener {
            onEditSelected(item)
        }
        return view
    }

    class ViewHolder {
        var tvName: TextView? = null
        var ibDelete: ImageButton? = null
    }

}
