/*
 * Wraps a newly built KNActionView in a RecyclerView holder and sets it up either as a styled,
 * non-clickable title row without an arrow or as a clickable single-row item with an end arrow.
 */
package com.beldebex.knext.ui.designItems.adapter.viewHolder

import android.content.Context

import androidx.annotation.StringRes

import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.designItems.KNActionView

open class KNActionViewHolder(context: Context)
    : BaseKNViewHolder<KNActionView>(KNActionView(context)) {

    fun setTitle(title: String) {
        root.setNameText(title)
        root.setTitleStyle()
        root.setEndArrowVisibility(false)
        root.setRootClickable(false)
    }

    /**
     * Resolves the string resource with the imported getString helper and hands it to the String
     * overload.
     */
    fun setTitle(@StringRes titleResId: Int) {
        setTitle(getString(titleResId))
    }

    /**
     * Unlike setTitle, this never calls setTitleStyle.
     */
    fun setClickableOneRowItemWithEndArrow(title: String) {
        root.setNameText(title)
        root.setEndArrowVisibility(true)
        root.setRootClickable(true)
    }

    fun setClickableOneRowItemWithEndArrow(@StringRes titleResId: Int) {
        setClickableOneRowItemWithEndArrow(getString(titleResId))
    }
}
