/*
 * Shows a list of strings in a RecyclerView, with at most one row marked as selected. Each row's
 * text and check mark are set from the list position, and a row click passes that position to the
 * listener given at construction.
 */
package com.beldebex.knext.ui.widgets.listDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R

class SimpleListDialogAdapter(
    private val onClickListener: (Int) -> Unit,
    private var selectedItemPos: Int = -1
) : RecyclerView.Adapter<SimpleListDialogViewHolder>() {

    private val dataList: MutableList<String> = mutableListOf()

    /**
     * Copies the given strings into the adapter's own list, so later changes to the caller's list
     * do not show up here.
     */
    fun setData(dataList: List<String>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListDialogViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_simple_list_dialog_item, parent, false)
        return SimpleListDialogViewHolder(v, onClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SimpleListDialogViewHolder, position: Int) {
        // A row is checked only when its position equals selectedItemPos; for example, with 2,
        // only the third row is checked.
        holder.setData(dataList[position], if (selectedItemPos == position) true else false)
    }
}
