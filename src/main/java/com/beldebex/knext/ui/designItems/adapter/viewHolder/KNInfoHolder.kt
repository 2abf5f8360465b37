/*
 * RecyclerView holder that only builds a KNInfo view from the context.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import com.beldebex.knext.ui.designItems.KNInfo

open class KNInfoHolder(context: Context): BaseKNViewHolder<KNInfo>(KNInfo(context))
