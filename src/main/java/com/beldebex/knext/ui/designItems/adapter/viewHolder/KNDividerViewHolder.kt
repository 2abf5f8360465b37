/*
 * Holds a KNDivider and sets its title, description and line visibility in one call.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import com.beldebex.knext.ui.designItems.KNDivider

open class KNDividerViewHolder(context: Context): BaseKNViewHolder<KNDivider>(KNDivider(context)) {
    /**
     * Omitted arguments default to empty texts and a visible line, so each call sets all three
     * properties.
     */
    fun setInfo(title: String = "", description: String = "", lineIsVisible: Boolean = true) {
        root.setTitle(title)
        root.setDescription(description)
        root.setLineVisibility(lineIsVisible)
    }
}
