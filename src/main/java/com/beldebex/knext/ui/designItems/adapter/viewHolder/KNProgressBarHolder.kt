/*
 * Holds a KNProgressBar whose indeterminate mode is set once at construction, and passes text,
 * given directly or as a resource, on to it.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import androidx.annotation.StringRes

import com.beldebex.knext.ui.designItems.KNProgressBar

/**
 * isIndeterminate defaults to true; nothing here changes it after init.
 */
open class KNProgressBarHolder(context: Context, isIndeterminate: Boolean = true) : BaseKNViewHolder<KNProgressBar>(KNProgressBar(context)){
    init {
        root.setIndeterminate(isIndeterminate)
    }

    fun setText(text: String) {
        root.setText(text)
    }

    fun setText(@StringRes textResId: Int) {
        root.setText(textResId)
    }
}
