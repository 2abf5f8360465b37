/*
 * Holds the reindex row: taps anywhere on the row go to onClickListener, and setData only toggles
 * the button's enabled state from the item.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import android.widget.Button
import com.beldebex.knext.R
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class ReindexHolder(
        itemView: View,
        private val onClickListener: () -> Unit
) : BaseRVViewHolder(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dlna_item_reindex
    }

    private val btn: Button = itemView.findViewById(R.id.btnAddMediaFolder)

    init {
        // The listener is on the whole row, not on btn.
        itemView.setOnClickListener { onClickListener() }
    }

    fun setData(item: DlnaListItem.ReindexModel) {
        // Only the button's enabled state changes here; the row listener set in init stays
        // attached.
        btn.isEnabled = item.enabled
    }
}
