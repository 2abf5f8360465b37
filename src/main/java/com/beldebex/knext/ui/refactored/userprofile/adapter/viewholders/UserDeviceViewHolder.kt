/*
 * Shows one client device with a delete icon and its last access time, and reports the bound
 * device when the icon is tapped.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import android.content.Context

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.formatByPatternDotsDateTimeDefaults
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem

class UserDeviceViewHolder(
    context: Context,
    private val onDeleteDeviceClicked: (UserProfileItem.ClientDevice) -> Unit
) : KNActionViewHolder(context) {

    private lateinit var item: UserProfileItem.ClientDevice

    init {
        // Reads item at click time, so the callback gets the device that was bound last; bind must
        // run before the icon can be tapped.
        root.setEndIconOnClickListener {
            onDeleteDeviceClicked(item)
        }
    }

    fun bind(item: UserProfileItem.ClientDevice) {
        this.item = item
        root.setEndArrowVisibility(false)
        root.setEndIcon(R.drawable.delete)
        // The current device gets no icon, so it can't be deleted from this row.
        root.setEndIconVisibility(!item.isCurrent)

        root.setNameText(item.client.model)
        if (item.client.lastAccess != null) {
            root.setBottomInfoText(item.client.lastAccess!!.formatByPatternDotsDateTimeDefaults())
            root.setBottomInfoIsVisible(true)
        } else {
            root.setBottomInfoIsVisible(false)
        }
    }
}
