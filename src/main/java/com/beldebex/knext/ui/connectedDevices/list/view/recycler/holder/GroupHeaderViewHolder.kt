package com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.ListModel

/**
 * Used to display individual header within recycler view.
 */
class GroupHeaderViewHolder(adapter: RecyclerView.Adapter<*>,
                            list: ListModel,
                            itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val groupName: TextView = itemView.findViewById(R.id.name)
    /**
     * Group object that is bonded to this header.
     */
    private var group: Group? = null


    init {
        // The group is read at click time, so it is null if setGroup has not been called yet.
        itemView.setOnClickListener {
            list.toggleGroup(this@GroupHeaderViewHolder.getGroup())
            // Toggling can add or remove several rows at once, so the whole adapter is refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    fun getGroup(): Group? = group

    /**
     * Bind data to view holder.
     *
     * @param group - group object.
     */
    fun setGroup(group: Group) {
        this.group = group
        groupName.text = group.name
    }

}
