/*
 * RecyclerView holder that only creates a KNOneParamView; callers configure it through root.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import com.beldebex.knext.ui.designItems.KNOneParamView

open class KNOneParamViewHolder(context: Context): BaseKNViewHolder<KNOneParamView>(KNOneParamView(context))
