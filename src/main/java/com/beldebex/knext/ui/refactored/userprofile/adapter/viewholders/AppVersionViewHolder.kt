/*
 * Shows the app version as info text and routes text clicks through MultipleClickListener to the
 * supplied callback.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import android.content.Context

import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNInfoHolder
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem
import com.beldebex.knext.ui.widgets.MultipleClickListener

class AppVersionViewHolder(
    context: Context,
    private val onVersionDoubleClicked: () -> Unit
) : KNInfoHolder(context) {

    init {
        // The listener is attached once here; bind only swaps the text, so rebinding never stacks
        // listeners.
        root.setOnTextClickListener(MultipleClickListener({ onVersionDoubleClicked() }))
    }

    fun bind(item: UserProfileItem.AppVersion) {
        root.text = item.version
    }
}
