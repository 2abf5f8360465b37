/*
 * Holds a KNButtonView built from the given context and passes button text, given as a String or a
 * string resource, on to it.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import androidx.annotation.StringRes

import com.beldebex.knext.ui.designItems.KNButtonView

open class KNButtonViewHolder(context: Context) : BaseKNViewHolder<KNButtonView>(KNButtonView(context)) {
    fun setButtonText(text: String) {
        root.setText(text)
    }

    fun setButtonText(@StringRes resId: Int) {
        root.setText(resId)
    }
}
