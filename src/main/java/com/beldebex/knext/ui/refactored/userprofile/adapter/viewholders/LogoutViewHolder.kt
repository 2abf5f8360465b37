/*
 * Builds a blue-outlined logout button whose taps call the supplied callback; the label, style and
 * listener are set once in the constructor, so the holder has no bind step.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import android.content.Context

import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNButtonViewHolder

class LogoutViewHolder(
    context: Context,
    private val onLogoutClicked: () -> Unit
) : KNButtonViewHolder(context) {

    init {
        root.setText(R.string.content_description_activity_user_profile_logout)
        root.setButtonStyle(KNButtonView.Style.STROKE_BLUE)
        root.setClickListener { onLogoutClicked() }
    }
}
