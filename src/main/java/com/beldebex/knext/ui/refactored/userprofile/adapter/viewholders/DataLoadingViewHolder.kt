package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import android.content.Context
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNProgressBarHolder

/**
 * The row shown while the list's data loads: an indeterminate progress bar.
 */
class DataLoadingViewHolder(context: Context) : KNProgressBarHolder(context)
