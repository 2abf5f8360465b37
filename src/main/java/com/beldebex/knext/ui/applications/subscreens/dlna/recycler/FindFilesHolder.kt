/*
 * View holder for a list row that carries no data of its own; its only behavior is forwarding any
 * tap on the row to onClickListener.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class FindFilesHolder(
        itemView: View?,
        private val onClickListener: () -> Unit
) : BaseRVViewHolder(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dlna_item_find_files
    }

    init {
        // The safe call means a null itemView leaves the holder with no click handling at all.
        itemView?.setOnClickListener { onClickListener() }
    }
}
