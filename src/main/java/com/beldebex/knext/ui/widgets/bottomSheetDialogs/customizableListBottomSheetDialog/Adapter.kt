/*
 * Acts as a RecyclerView adapter that holds no data of its own, only an item count, and delegates
 * view holder creation, binding and view types to lambdas supplied by its owner.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.customizableListBottomSheetDialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class Adapter(
    var onCreateViewHolder: (ViewGroup, Int) -> RecyclerView.ViewHolder,
    var onBindViewHolder: (RecyclerView.ViewHolder, Int) -> Unit,
    var getItemViewType: (Int) -> Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemsCount = 0

    /**
     * Call this whenever the owner's data changes; notifyDataSetChanged makes the list rebind
     * every visible row with the new count.
     */
    fun updateListCount(itemsCount: Int) {
        this.itemsCount = itemsCount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateViewHolder.invoke(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder.invoke(holder, position)
    }

    override fun getItemCount(): Int {
        return itemsCount
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewType.invoke(position)
    }
}
