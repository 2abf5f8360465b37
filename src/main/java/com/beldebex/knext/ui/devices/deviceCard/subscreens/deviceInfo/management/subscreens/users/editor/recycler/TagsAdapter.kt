/*
 * Shows a list of RouterUserTagInfo in a RecyclerView with one TagHolder per entry. Every holder
 * shares the same check-change listener, so the receiver tells rows apart by the position it is
 * given.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener

import java.util.ArrayList

class TagsAdapter(
    private val userInfoArrayList: ArrayList<RouterUserTagInfo>,
    private val onRecyclerViewItemCheckChangeListener: OnRecyclerViewItemCheckChangeListener
) : RecyclerView.Adapter<TagHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        return TagHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_user_editor_list_item, parent, false),
            onRecyclerViewItemCheckChangeListener
        )
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        // The list is read by index at each bind, so changes to userInfoArrayList appear only
        // after the adapter is notified of them.
        holder.setData(userInfoArrayList[position])
    }

    override fun getItemCount(): Int = userInfoArrayList.size
}
