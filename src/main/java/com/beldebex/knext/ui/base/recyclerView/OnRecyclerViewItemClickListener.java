/*
 * Callback that receives a clicked item's view and its position.
 */
package com.beldebex.knext.ui.base.recyclerView;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onClick(View view, int position);
}
