/*
 * Callback contract that reports a checked-state change for a list item at a position.
 */
package com.beldebex.knext.ui.base.recyclerView

import android.view.View

interface OnRecyclerViewItemCheckChangeListener {
    fun onCheckChanged(view: View?, position: Int, isCheck: Boolean)
}
