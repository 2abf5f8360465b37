/*
 * Fills a ListView-style list with one row per ApplicationInfo, showing its display name, device
 * name and a colored status line. getView inflates application_element only when no recycled row
 * is offered. It caches the three TextViews in a ViewHolder stored as the row's tag and reuses
 * that tag on later calls. Row clicks go to the OnRecyclerItemClickListener with the row view and
 * its position, and count, items and ids all come from the constructor list.
 */
package com.beldebex.knext.ui.applications.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener

class ApplicationsListAdapter(private val applications: List<ApplicationInfo>,
                              private val context: Activity,
                              private val clickListener: OnRecyclerItemClickListener): ArrayAdapter<ApplicationInfo>(context, R.layout.application_element, applications) {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return applications.size
    }

    /**
     * Reads the constructor list directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException instead of returning null.
     */
    override fun getItem(pos: Int): ApplicationInfo? {
        return applications[pos]
    }

    /**
     * Ids are just positions, so they shift when the list order changes and do not identify an
     * application.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val item = applications[pos]

        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.application_element, viewGroup, false)
            holder = ViewHolder()
            holder.tvApplicationTitle = view.findViewById(R.id.tvApplicationTitle) as TextView
            holder.tvApplicationSubtitle = view.findViewById(R.id.tvApplicationSubtitle) as TextView
            holder.tvApplicationStatus = view.findViewById(R.id.tvApplicationStatus) as TextView

            view.tag = holder
        } else {
            view = convertView
            // Recycled rows carry the holder that was set as their tag when they were first
            // inflated.
            holder = convertView.tag as ViewHolder
        }

        // Set again on each bind so a recycled row reports its current position, not the one it
        // was first built for.
        view.setOnClickListener { v -> clickListener.onItemClick(view, pos) }

        holder.tvApplicationTitle!!.text = DisplayStringHelper.getApplicationNameFromRes(
                holder.tvApplicationTitle!!.resources, item)
        holder.tvApplicationSubtitle!!.text = item.deviceName

        var status = ""
        var statusColor: Int? = null

        // Text and color depend on both status and reachability. ON with isDeviceOnline false
        // shows the offline string in base_gray_medium, while ON and online gives the on string in
        // base_green. OFF mirrors this with base_red.
        when (item.status) {
            ApplicationInfo.Status.ON -> {
                status = context.getString(if (item.isDeviceOnline)
                    R.string.application_status_on
                else
                    R.string.application_status_offline)
                statusColor = context.resources.getColor(if (item.isDeviceOnline)
                    R.color.base_green
                else
                    R.color.base_gray_medium)
            }
            ApplicationInfo.Status.OFF -> {
                status = context.getString(if (item.isDeviceOnline)
                    R.string.application_status_off
                else
                    R.string.application_status_offline)
                statusColor = context.resources.getColor(if (item.isDeviceOnline)
                    R.color.base_red
                else
                    R.color.base_gray_medium)
            }
            // Both states show the offline string in gray, whatever isDeviceOnline says.
            ApplicationInfo.Status.DEVICE_OFFLINE, ApplicationInfo.Status.IS_BROKEN -> {
                status = context.getString(R.string.application_status_offline)
                statusColor = context.resources.getColor(R.color.base_gray_medium)
            }
        }

        holder.tvApplicationStatus!!.text = status
        holder.tvApplicationStatus!!.setTextColor(statusColor!!)


        return view
    }

    class ViewHolder {
        var tvApplicationTitle: TextView? = null
        var tvApplicationSubtitle: TextView? = null
        var tvApplicationStatus: TextView? = null
    }
}
