/*
 * Builds a red-outlined button with the account-delete label whose taps call the supplied
 * callback; all setup happens once in the constructor, so no bind step is needed.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import android.content.Context

import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNButtonViewHolder

class AccountDeleteViewHolder(
    context: Context,
    private val onDeleteAccountClicked: () -> Unit
) : KNButtonViewHolder(context) {

    init {
        root.setText(R.string.activity_profile_account_delete)
        root.setButtonStyle(KNButtonView.Style.STROKE_RED)
        root.setClickListener { onDeleteAccountClicked() }
    }
}
