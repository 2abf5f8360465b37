/*
 * Callback that reports a clicked item's view and its position.
 */
package com.beldebex.knext.ui.base.recyclerView

import android.view.View

public interface OnRecyclerItemClickListener {
    abstract fun onItemClick(view : View, position : Int)
}
