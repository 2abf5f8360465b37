/*
 * Loading row for paging. Its progress bar is set indeterminate once at construction, so the
 * adapter never binds it.
 */
package com.beldebex.knext.ui.refactored.events.adapter

import android.content.Context
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNProgressBarHolder

/**
 * Holder с отображением загрузки дополнительных данных
 */
internal class PagingViewHolder(
    context: Context
): KNProgressBarHolder(context) {

    init {
        root.setIndeterminate(true)
    }
}
