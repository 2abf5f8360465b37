/*
 * Interface for a callback that receives a long-pressed item's view and position.
 */
package com.beldebex.knext.ui.base.recyclerView

import android.view.View

interface OnRecyclerViewItemLongClickListener {
    fun onItemLongClick(view: View, position: Int): Boolean
}
