/*
 * Row with no data to show; a click on the row's view calls the add-media-folder callback that the
 * adapter passed in.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import com.beldebex.knext.databinding.ActivityDlnaItemAddMediaFolderBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class AddMediaFolderHolder(
    binding: ActivityDlnaItemAddMediaFolderBinding,
    private val onAddMediaFolderClick: () -> Unit
) : BaseRVViewHolder<ActivityDlnaItemAddMediaFolderBinding>(binding) {

    init {
        itemView.setOnClickListener {
            onAddMediaFolderClick()
        }
    }
}
