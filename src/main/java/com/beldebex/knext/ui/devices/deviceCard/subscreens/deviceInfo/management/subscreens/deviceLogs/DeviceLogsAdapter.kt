/*
 * Binds each DeviceLogEntry to a device_log_element row with timestamp, ident and message,
 * coloring the message by the entry's level. Rows are recycled through a ViewHolder kept in the
 * view's tag, so the three TextView lookups happen once per inflated row.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.models.DeviceLogEntry

class DeviceLogsAdapter(val logEntries: List<DeviceLogEntry>, val currentContext: Context) : ArrayAdapter<DeviceLogEntry>(currentContext, R.layout.device_log_element, logEntries) {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(currentContext)

    /**
     * Count and items come straight from the constructor's list; the item id is just the position.
     */
    override fun getCount(): Int {
        return logEntries.size
    }

    override fun getItem(pos: Int): DeviceLogEntry {
        return logEntries[pos]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(pos: Int, oldConvertView: View?, viewGroup: ViewGroup): View {
        val entry = logEntries[pos]

        val convertView: View
        val holder: ViewHolder

        // With no view to recycle, a row is inflated and its TextViews cached in a new holder;
        // otherwise the holder stored on the recycled view is reused.
        if (oldConvertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.device_log_element, null)
            holder = ViewHolder()
            holder.tvTimestamp = convertView.findViewById<TextView>(R.id.tvTimestamp)
            holder.tvIdent = convertView.findViewById<TextView>(R.id.tvIdent)
            holder.tvMessage = convertView.findViewById<TextView>(R.id.tvMessage)
            convertView.tag = holder
        } else {
            convertView = oldConvertView
            holder = convertView.tag as ViewHolder
        }

        holder.tvTimestamp.text = entry.timestamp
        holder.tvIdent.text = entry.ident
        holder.tvMessage.text = entry.message

        // The color is set on every bind because a recycled row keeps the color of the entry it
        // last showed; level is matched as an exact string, so "error" falls to the default
        // textColor.
        if (entry.level == "Error") {
            holder.tvMessage.setTextColor(context.resources.getColor(R.color.base_red))
        } else if (entry.level == "Warning") {
            holder.tvMessage.setTextColor(context.resources.getColor(R.color.base_green))
        } else {
            holder.tvMessage.setTextColor(context.resources.getColor(R.color.textColor))
        }

        return convertView
    }

    class ViewHolder {
        lateinit var tvTimestamp: TextView
        lateinit var tvIdent: TextView
        lateinit var tvMessage: TextView
    }
}
