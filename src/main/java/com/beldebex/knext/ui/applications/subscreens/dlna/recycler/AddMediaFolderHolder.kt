/*
 * Row holder whose whole item view forwards taps to the supplied callback; it carries no data, so
 * the adapter never binds it.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import androidx.annotation.LayoutRes

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class AddMediaFolderHolder(itemView: View?, private val onAddMediaFolderClick: () -> Unit) : BaseRVViewHolder(itemView) {
    companion object {
        @LayoutRes const val LAYOUT_ID = R.layout.activity_dlna_item_add_media_folder
    }

    init {
        // A null view leaves no listener, so the callback can never fire.
        itemView?.setOnClickListener {
            onAddMediaFolderClick()
        }
    }
}
