/*
 * Supplies list rows for a schedule's intervals, with an extra first row for adding a new
 * interval. The constructor copies the given intervals after a leading null. getCount and getItem
 * read that copy, so position 0 is the add row and position n holds interval n-1. getView inflates
 * the add layout for the null entry, and otherwise a row with a text label and a delete button.
 * Row clicks pass the item to onEditSelected (null for the add row), while delete clicks pass the
 * interval to onDeleteSelected.
 */
package com.beldebex.knext.ui.schedule.edit

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.Schedule.Interval
import java.util.Calendar
import java.util.Locale

class ScheduleIntervalsAdapter(
        intervals: List<Schedule.Interval>?,
        private val context: Activity,
        private val onDeleteSelected: (Schedule.Interval) -> Unit,
        private val onEditSelected: (Schedule.Interval?) -> Unit
) : ArrayAdapter<Interval>(context, R.layout.activity_schedules_interval_element, intervals!!) {

    /**
     * This copy is one entry longer than the list handed to the superclass because of the leading
     * null, and getCount and getItem read only this copy.
     */
    private val intervals = mutableListOf<Interval?>()
    /**
     * Shared by every getView call; only DAY_OF_WEEK is set before each getDisplayName lookup.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val mLayoutInflater: LayoutInflater

    init {
        // The leading null entry stands for the "add interval" element
        this.intervals.add(null)
        this.intervals.addAll(intervals!!)
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int = intervals.size

    override fun getItem(pos: Int): Interval? = intervals[pos]

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val interval = getItem(pos)
        val view = if (interval != null) {
            mLayoutInflater.inflate(R.layout.activity_schedules_interval_element, viewGroup, false).apply {
                tag = ViewHolder().also {
                    it.tvName = findViewById(R.id.tvName)
                    it.ibDelete = findViewById(com.keenetic.kn.R.id.ibDelete)
                }
            }.also {
                val holder = it.tag as ViewHolder
                if (interval.isByPeriod) {
                    // Turns an enum ordinal into Calendar's 1-based day constants: ordinal 0
                    // becomes 1, which is Calendar.SUNDAY, so the enum's first constant is shown
                    // with Sunday's name.
                    calendar[Calendar.DAY_OF_WEEK] = interval.start.firstDayOfWeek.ordinal + 1
                    val startDay = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                    calendar[Calendar.DAY_OF_WEEK] = interval.end.firstDayOfWeek.ordinal + 1
                    val endDay = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                    // With start Monday 8:05 and end Friday 17:30, an English locale shows "Mon
                    // 08:05 ~ Fri 17:30".
                    holder.tvName!!.text = String.format(
                        Locale.getDefault(),
                        "%s %02d:%02d ~ %s %02d:%02d",
                        startDay, interval.start.hour, interval.start.min,
                        endDay, interval.end.hour, interval.end.min
                    )
                } else {
                    // Joins the short names of each day in start's sorted list, such as "Mon,
                    // Wed", and puts the shared time range on a second line.
                    val builder = StringBuilder()
                    interval.start.allSortedDaysOfWeek.forEach {
                        if (builder.isNotEmpty()) {
                            builder.append(", ")
                        }
                        calendar[Calendar.DAY_OF_WEEK] = it.ordinal + 1
                        builder.append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()))
                    }

                    holder.tvName!!.text = String.format(
                        Locale.getDefault(),
                        "%s\n%02d:%02d ~ %02d:%02d",
                        builder.toString(),
                        interval.start.hour, interval.start.min,
                        interval.end.hour, interval.end.min
                    )
                }

                holder.ibDelete!!.setOnClickListener { onDeleteSelected(interval) }
            }
        } else {
            mLayoutInflater.inflate(R.layout.schedule_interval_add_element, viewGroup, false)
        }

        // This is set on both kinds of row, so the add row passes null, which onEditSelected
        // accepts.
        view.setOnClickListener { onEditSelected(interval) }

        return view

    }

    /**
     * The position doubles as the id, so an item's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    class ViewHolder {
        var ibDelete: ImageButton? = null
        var tvName: TextView? = null
    }
}
