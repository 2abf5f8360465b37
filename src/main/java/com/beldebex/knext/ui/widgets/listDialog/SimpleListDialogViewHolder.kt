/*
 * Holds one list row. It shows the item text and shows the check view only when the row is
 * selected. A click reports the holder's current adapter position, read at click time and not at
 * bind time, to the listener.
 */
package com.beldebex.knext.ui.widgets.listDialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible

class SimpleListDialogViewHolder(view: View, private val onClickListener: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {
    private val tvData: TextView = itemView.findViewById(R.id.tvData)
    private val ivCheck: View = itemView.findViewById(R.id.ivCheck)

    init {
        view.setOnClickListener {
            // adapterPosition can be RecyclerView.NO_POSITION while the holder is not bound.
            onClickListener.invoke(adapterPosition)
        }

    }

    fun setData(item: String, isSelected: Boolean) {
        tvData.text = item
        ivCheck.setVisible(isSelected)
    }
}
