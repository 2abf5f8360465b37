/*
 * Shows log entries as rows of time and text, coloring an entry red when its text begins with a
 * fixed no-response prefix and black otherwise. The adapter keeps its own reference to the list it
 * is given and answers count, item and row lookups from that list.
 */
package com.beldebex.knext.ui.others

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beldebex.infrastructure.logging.collector.LogEntry
import com.beldebex.knext.R

class LogAdapter(allLogs: List<LogEntry>, private val context: Activity) : ArrayAdapter<LogEntry>(context, R.layout.log_element, allLogs) {
    /**
     * The empty list is replaced in init by the constructor's list, so count and positions follow
     * that list.
     */
    private var logs: List<LogEntry> = ArrayList()
    private val mLayoutInflater: LayoutInflater

    init {
        logs = allLogs
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int = logs.size

    override fun getItem(position: Int): LogEntry? = logs[position]

    /**
     * Row ids are the positions themselves, so an entry's id changes if entries are added or
     * removed before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inflates a new row from log_element on each call, fills time and text from the entry at this
     * position, and picks the text color by the prefix check.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder = ViewHolder()
        val view = mLayoutInflater.inflate(R.layout.log_element, null)

        val logEntry = logs[position]

        holder.tvLogText = view.findViewById<View>(R.id.tvLogText) as TextView
        holder.tvLogTime = view.findViewById<View>(R.id.tvLogTime) as TextView

        view.tag = holder
        holder.tvLogTime!!.text = logEntry.time
        holder.tvLogText!!.text = logEntry.text

        // Only text that starts with this exact prefix turns red, and each branch sets its color
        // explicitly.
        if (logEntry.text.startsWith("No response data received")) {
            holder.tvLogText!!.setTextColor(context.resources.getColor(R.color.base_red))
        } else {
            holder.tvLogText!!.setTextColor(context.resources.getColor(R.color.base_black))
        }

        return view
    }

    class ViewHolder {
        var tvLogText: TextView? = null
        var tvLogTime: TextView? = null
    }
}
