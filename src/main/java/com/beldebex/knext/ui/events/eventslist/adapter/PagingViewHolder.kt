/*
 * Holder for the PagingLoaderModel row; it only names its layout and binds no data, so the layout
 * shows unchanged.
 */
package com.beldebex.knext.ui.events.eventslist.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R

class PagingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        const val LAYOUT_ID = R.layout.fragment_events_loading
    }
}
