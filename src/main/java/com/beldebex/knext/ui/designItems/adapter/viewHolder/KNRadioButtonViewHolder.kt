/*
 * RecyclerView holder that only creates a KNRadioButton from the given context.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import com.beldebex.knext.ui.designItems.KNRadioButton

open class KNRadioButtonViewHolder(context: Context): BaseKNViewHolder<KNRadioButton>(KNRadioButton(context))
