/*
 * Renders transition log entries as list rows showing a timestamp, a device name, the source and
 * destination segments with their band, a tinted arrow and a status text. getView reuses recycled
 * rows through a ViewHolder kept in the view tag. It parses each entry's timestamp text with
 * importFormat and shows it with formatToShow. The status and arrow color depend on which of left
 * and ap are set: both means a transition (refined by roam), only ap means connected, and no ap
 * means disconnected.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.beldebex.knext.R
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * logEntries is handed to ArrayAdapter, but getCount and getItem read the field directly.
 */
class TransitionLogsAdapter(
    private var logEntries: List<TransitionLogEntry>,
    ctx: Context
) : ArrayAdapter<TransitionLogEntry?>(
    ctx, R.layout.transition_log_element,
    logEntries
) {

    /**
     * Caches child view lookups so findViewById runs only when a row is inflated, not on every
     * rebind.
     */
    class ViewHolder {
        var tvName: TextView? = null
        var tvTimestamp: TextView? = null
        var tvStatus: TextView? = null
        var tvDeviceFrom: TextView? = null
        var tvSegmentFrom: TextView? = null
        var tvDeviceTo: TextView? = null
        var tvSegmentTo: TextView? = null
        var ivArrow: ImageView? = null
    }

    /**
     * Assigned in the init block from the adapter's context.
     */
    private val mLayoutInflater: LayoutInflater
    override fun getCount(): Int {
        return logEntries.size
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws.
     */
    override fun getItem(pos: Int): TransitionLogEntry? {
        return logEntries[pos]
    }

    /**
     * The id is the position itself, so ids shift when entries are inserted or removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(pos: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        val entry = logEntries[pos]
        var holder: ViewHolder? = null
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.transition_log_element, null)
            holder = ViewHolder()
            holder.tvName = view.findViewById(R.id.tvName)
            holder.tvTimestamp = view.findViewById(R.id.tvTimestamp)
            holder.tvStatus = view.findViewById(R.id.tvStatus)
            holder.tvDeviceFrom = view.findViewById(R.id.tvDeviceFrom)
            holder.tvDeviceTo = view.findViewById(R.id.tvDeviceTo)
            holder.tvSegmentFrom = view.findViewById(R.id.tvSegmentFrom)
            holder.tvSegmentTo = view.findViewById(R.id.tvSegmentTo)
            holder.ivArrow = view.findViewById(R.id.ivArrow)
            view.tag = holder

        } else {
            // A recycled row always carries the ViewHolder set when it was inflated above.
            holder = view.getTag() as ViewHolder
        }
        var date: Date? = null
        try {
            // A null timestamp leaves date null. A parse failure is printed and also leaves it
            // null, so the row shows empty text. Example: "Mar 05 14:03:22" parses with English
            // month names, and the year defaults to 1970. It is then shown as "05 Mar 14:03:22" in
            // the default locale.
            date = entry.timestamp?.let { importFormat.parse(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        holder!!.tvTimestamp!!.text = if (date != null) formatToShow.format(date) else ""
        holder.tvName!!.text = entry.getDeviceNameForShown()
        // Both segment labels use the same getApDisplayedName(entry). Here left's getBand picks
        // the label: true gives 5 GHz, false gives 2.4 GHz.
        if (entry.left != null) {
            holder.tvDeviceFrom!!.text = entry.left?.srcDeviceName
            holder.tvSegmentFrom!!.text =
                getApDisplayedName(entry) + " (" + context.getString(if (entry.left?.getBand()!!) R.string.wifi_system_5_ghz else R.string.wifi_system_2_ghz) + ")"
        } else {
            // Clearing is required because a recycled row may still show the previous entry's
            // source.
            if (holder.tvDeviceFrom != null) holder.tvDeviceFrom!!.text = ""
            if (holder.tvSegmentFrom != null) holder.tvSegmentFrom!!.text = ""
        }
        if (entry.ap != null) {
            holder.tvDeviceTo!!.text = entry.destDeviceName
            holder.tvSegmentTo!!.text =
                getApDisplayedName(entry) + " (" + context.getString(if (entry.getBand()) R.string.wifi_system_5_ghz else R.string.wifi_system_2_ghz) + ")"
            // Green marks a plain connection. The next block replaces it with light blue when a
            // source is also present.
            holder.ivArrow!!.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_green
                )
            )
            if (entry.left != null) {
                holder.ivArrow!!.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.base_blue_light
                    )
                )
                if (entry.roam != null) {
                    // Only the exact value "pmk" selects the PMK status. Any other non-null roam
                    // value is reported as a fast transition.
                    if (entry.roam.equals("pmk")) {
                        holder.tvStatus!!.setText(R.string.transition_log_status_transition_pmk)
                    } else {
                        holder.tvStatus!!.setText(R.string.transition_log_status_transition_fast)
                    }
                } else holder.tvStatus!!.setText(R.string.transition_log_status_transition)
            } else {
                holder.tvStatus!!.setText(R.string.transition_log_status_connected)

            }
        } else {
            // Clears stale destination text from a recycled row before marking it disconnected.
            if (holder.tvDeviceTo != null) holder.tvDeviceTo!!.text = ""
            if (holder.tvSegmentTo != null) holder.tvSegmentTo!!.text = ""
            holder.ivArrow!!.setColorFilter(ContextCompat.getColor(context, R.color.base_red))
            holder.tvStatus!!.setText(R.string.transition_log_status_disconnected)
        }
        return view

    }

    // Default network names reported by the device are replaced with localized ones
    private fun getApDisplayedName(oneEntry: TransitionLogEntry): String {
        // The names "Home network" and "Guest network" are matched exactly and case-sensitively. A
        // null name matches neither and becomes an empty string.
        var entryName = oneEntry.getDisplayApName()
        if (entryName.equals("Home network"))
            entryName = context.getString(R.string.home_interface_default_displayed_name)
        else if (entryName.equals("Guest network"))
            entryName = context.getString(R.string.guest_interface_default_displayed_name)
        return entryName ?: ""
    }

    /**
     * The English locale lets English month abbreviations in the input parse whatever the device
     * language is.
     */
    private val importFormat: SimpleDateFormat = SimpleDateFormat("MMM dd HH:mm:ss", Locale.ENGLISH)
    private val formatToShowCurrentDay: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val formatToShow: SimpleDateFormat = SimpleDateFormat("dd MMM HH:mm:ss", Locale.getDefault())

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }
}
