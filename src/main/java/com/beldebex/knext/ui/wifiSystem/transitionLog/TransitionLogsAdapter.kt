/*
 * Binds a list of transition log entries to list rows, showing for each entry a formatted
 * timestamp, device and segment names, a status text and a colored arrow. The adapter answers
 * count, item and view lookups from its own logEntries property rather than from the base
 * ArrayAdapter's storage. getView inflates a row once, caches its child views in a ViewHolder
 * stored as the row's tag, and reuses that holder when the row is recycled.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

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

class TransitionLogsAdapter(logEntries: List<TransitionLogEntry>, ctx: Context) : ArrayAdapter<TransitionLogEntry>(ctx, R.layout.transition_log_element, logEntries) {

    /**
     * Public and mutable; getCount, getItem and getView all read this list, so assigning a new
     * list changes what the adapter reports.
     */
    var logEntries: List<TransitionLogEntry> = logEntries

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Parses incoming timestamps with English month abbreviations; the pattern has no year, so
     * parsed dates fall in 1970.
     */
    private val importFormat = SimpleDateFormat("MMM dd HH:mm:ss", Locale.ENGLISH)
    private val formatToShowCurrentDay = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val formatToShow = SimpleDateFormat("dd MMM HH:mm:ss", Locale.getDefault())

    override fun getCount(): Int {
        return logEntries.size
    }

    override fun getItem(pos: Int): TransitionLogEntry {
        return logEntries[pos]
    }

    /**
     * The id is simply the position, so it is not stable across changes to logEntries.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val oneEntry = logEntries[pos]
        val holder: ViewHolder
        var convertView = convertView

        if (convertView == null) {
            // A row is inflated and its views looked up only when no recycled view is given.
            convertView = mLayoutInflater.inflate(R.layout.transition_log_element, null)
            holder = ViewHolder()
            holder.tvName = convertView!!.findViewById(R.id.tvName)
            holder.tvTimestamp = convertView.findViewById(R.id.tvTimestamp)
            holder.tvStatus = convertView.findViewById(R.id.tvStatus)
            holder.tvDeviceFrom = convertView.findViewById(R.id.tvDeviceFrom)
            holder.tvDeviceTo = convertView.findViewById(R.id.tvDeviceTo)
            holder.tvSegmentFrom = convertView.findViewById(R.id.tvSegmentFrom)
            holder.tvSegmentTo = convertView.findViewById(R.id.tvSegmentTo)
            holder.ivArrow = convertView.findViewById(R.id.ivArrow)

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // A null or unparseable timestamp leaves date null, and the raw string, or an empty
        // string, is then shown as is.
        var date: Date? = null
        try {
            date = oneEntry.timestamp?.let { importFormat.parse(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val timestamp: String = if (date == null) {
            oneEntry.timestamp ?: ""
        } else if (date.date == Date().date) {
            formatToShowCurrentDay.format(date)
        } else {
            formatToShow.format(date)
        }

        holder.tvTimestamp!!.text = timestamp


        holder.tvName!!.text = oneEntry.deviceNameForShown

        // The "from" side uses left's source device and band, where true selects the 5 GHz label
        // and false the 2.4 GHz label.
        if (oneEntry.left != null) {
            holder.tvDeviceFrom!!.text = oneEntry.left!!.srcDeviceName
            holder.tvSegmentFrom!!.text = getApDisplayedName(oneEntry) + " (" + context.getString(if (oneEntry.left!!.band) R.string.wifi_system_5_ghz else R.string.wifi_system_2_ghz) + ")"
        } else {
            // The fields are cleared because a recycled row would otherwise keep the previous
            // entry's text.
            if (holder.tvDeviceFrom != null) holder.tvDeviceFrom!!.text = ""
            if (holder.tvSegmentFrom != null) holder.tvSegmentFrom!!.text = ""
        }

        // Row status rules: a null ap gives a red arrow and "disconnected". An ap without left
        // gives green and "connected". An ap with left gives light blue and a transition status,
        // with roam "pmk" picking the pmk text, any other non-null roam the fast text, and a null
        // roam the plain text.
        if (oneEntry.ap != null) {
            holder.tvDeviceTo!!.text = oneEntry.destDeviceName
            holder.tvSegmentTo!!.text = getApDisplayedName(oneEntry) + " (" + context.getString(if (oneEntry.band) R.string.wifi_system_5_ghz else R.string.wifi_system_2_ghz) + ")"

            holder.ivArrow!!.setColorFilter(ContextCompat.getColor(context, R.color.base_green))

            if (oneEntry.left != null) {
                holder.ivArrow!!.setColorFilter(ContextCompat.getColor(context, R.color.base_blue_light))
                if (oneEntry.roam != null) {
                    if (oneEntry.roam == "pmk") {
                        holder.tvStatus!!.setText(R.string.transition_log_status_transition_pmk)
                    } else {
                        holder.tvStatus!!.setText(R.string.transition_log_status_transition_fast)
                    }
                } else {
                    holder.tvStatus!!.setText(R.string.transition_log_status_transition)
                }
            } else {
                holder.tvStatus!!.setText(R.string.transition_log_status_connected)
            }
        } else {
            if (holder.tvDeviceTo != null) holder.tvDeviceTo!!.text = ""
            if (holder.tvSegmentTo != null) holder.tvSegmentTo!!.text = ""

            holder.ivArrow!!.setColorFilter(ContextCompat.getColor(context, R.color.base_red))
            holder.tvStatus!!.setText(R.string.transition_log_status_disconnected)
        }
        return convertView!!
    }

    /**
     * Replaces the two fixed English network names with localized strings and returns any other
     * name unchanged, including null.
     */
    private fun getApDisplayedName(oneEntry: TransitionLogEntry): String? {
        return when {
            oneEntry.displayApName == "Home network" ->
                context.getString(R.string.home_interface_default_displayed_name)
            oneEntry.displayApName == "Guest network" ->
                context.getString(R.string.guest_interface_default_displayed_name)
            else -> oneEntry.displayApName
        }
    }

    /**
     * Holds each row's child views so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        var tvName: TextView? = null
        var tvTimestamp: TextView? = null
        var tvStatus: TextView? = null
        var tvDeviceFrom: TextView? = null
        var tvDeviceTo: TextView? = null
        var tvSegmentFrom: TextView? = null
        var tvSegmentTo: TextView? = null
        var ivArrow: ImageView? = null
    }
}
