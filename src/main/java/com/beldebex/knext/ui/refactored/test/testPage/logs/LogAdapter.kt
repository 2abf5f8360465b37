/*
 * Shows log entries in a list, one row per entry with its time and its text. Rows whose text
 * starts with a fixed no-response phrase are colored red and all others black. Count, items and
 * ids are all read from the list given to the constructor.
 */
package com.beldebex.knext.ui.refactored.test.testPage.logs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beldebex.coala.helpers.logging.collector.LogEntry
import com.beldebex.knext.R

class LogAdapter(allLogs: List<LogEntry>, private val context: Activity) : ArrayAdapter<LogEntry>(context, R.layout.log_element, allLogs)  {
    /**
     * Holds the same list that is passed to the superclass, and getCount, getItem and getView all
     * index into it.
     */
    private var logs = allLogs
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return logs.size
    }

    override fun getItem(pos: Int): LogEntry {
        return logs[pos]
    }

    /**
     * The id is just the position, so an entry moved to another index gets a different id.
     */
    override fun getItemId(i: Int): Long {

        return i.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {

        val view: View = mLayoutInflater.inflate(R.layout.log_element, null)
        val logItem = logs[pos]

        val holder = ViewHolder()
        holder.tvLogText = view.findViewById<View>(R.id.tvLogText) as TextView
        holder.tvLogTime = view.findViewById<View>(R.id.tvLogTime) as TextView

        view.tag = holder

        holder.tvLogTime!!.text = logItem.time
        holder.tvLogText!!.text = logItem.text
        // The match is case-sensitive and must be at the very start of the text. Both branches set
        // a color so that every row gets one explicitly.
        if(logItem.text.startsWith("No response data received")){
            holder.tvLogText!!.setTextColor(context.resources.getColor(R.color.base_red))
        }else {
            holder.tvLogText!!.setTextColor(context.resources.getColor(R.color.base_black))
        }
        return view
    }

    class ViewHolder {
        var tvLogText: TextView? = null
        var tvLogTime: TextView? = null

    }
}
