/*
 * Shows a list of ManagerItem rows, one view per manager with email, status text, owner marker and
 * delete icon. getView builds each row, fills it from the item at that position and routes delete
 * taps to onDeleteSelected with that manager's email. Count and items come from the managers
 * property, so reassigning managers changes what later calls return.
 */
package com.beldebex.knext.ui.refactored.networkSettings.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible

class ManagersOfNetworkAdapter(
        var managers: List<ManagerItem>,
        var context: Activity,
        var onDeleteSelected: (String) -> Unit
): ArrayAdapter<ManagerItem>(context, R.layout.log_element, managers) {

    private val mLayoutInflater: LayoutInflater

    init {
        this.mLayoutInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int = this.managers.size

    override fun getItem(pos: Int): ManagerItem = this.managers[pos]

    /**
     * Row id is just the position, not tied to the manager.
     */
    override fun getItemId(i: Int): Long = i.toLong()

    /**
     * Inflates a fresh row on every call without reusing convertView, so each row's listener
     * captures its own item.
     */
    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        // inflate the layout for each list row
        val view = mLayoutInflater.inflate(R.layout.item_network_settings_manager, viewGroup, false)
        val item = this.managers[pos]

        val holder = ViewHolder()
        holder.tvManagerEmail = view.findViewById<View>(R.id.tv_one_manager_email) as TextView
        holder.tvIsOwner = view.findViewById<View>(R.id.tvIsOwner) as TextView
        holder.ivManagerDelete = view.findViewById<View>(R.id.iv_one_manager_delete) as ImageView
        holder.tvAccepted = view.findViewById<View>(R.id.tvAccepted) as TextView

        view.tag = holder

        holder.tvManagerEmail?.text = item.email

        holder.tvIsOwner?.setVisibleOrInvisible(item.isOwner)

        holder.tvAccepted?.text = item.managerStatus

        holder.ivManagerDelete?.setVisibleOrInvisible(item.isCanBeDeleted)

        // Only the email is passed back, so the callback identifies the manager by email.
        holder.ivManagerDelete?.setOnClickListener { onDeleteSelected(item.email) }

        return view
    }

    class ViewHolder {
        var tvManagerEmail: TextView? = null
        var ivManagerDelete: ImageView? = null
        var tvIsOwner: TextView? = null
        var tvAccepted: TextView? = null

    }
}
