/*
 * RecyclerView holder base exposing its item view, typed as V, as root.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseKNViewHolder<V: View>(view: V) : RecyclerView.ViewHolder(view) {
    val root = view
}
