/*
 * Lists each RouterUserTagInfo from the given list as a TagHolder switch row. Every holder shares
 * one check-change listener, which gets the row position with each toggle. The adapter reads the
 * list by index for each bind and for the count.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener
import java.util.ArrayList

class TagsAdapter(
        private val userInfoArrayList: ArrayList<RouterUserTagInfo>,
        private val onRecyclerViewItemCheckChangeListener: OnRecyclerViewItemCheckChangeListener
) : RecyclerView.Adapter<TagHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        return TagHolder(parent.context, onRecyclerViewItemCheckChangeListener)
    }

    /**
     * Binding a recycled holder replaces its label, checked state and enabled flag with those of
     * the item at this position.
     */
    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.setData(userInfoArrayList[position])
    }

    override fun getItemCount(): Int {
        return userInfoArrayList.size
    }
}
