/*
 * Tells ListAdapter's DiffUtil which rows of the old and new profile lists are the same row, and
 * whether that row's shown data changed, so that only changed rows are rebound or animated.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem

object UserProfileItemDiffCallback : DiffUtil.ItemCallback<UserProfileItem>() {
    override fun areItemsTheSame(oldItem: UserProfileItem, newItem: UserProfileItem): Boolean {
        // Rows are matched by kind only. Any two ClientDevice items count as the same row, while
        // AppVersion and LogoutItem never match, so DiffUtil removes and reinserts them on every
        // new list.
        return (oldItem is UserProfileItem.UserDetails && newItem is UserProfileItem.UserDetails)
                || (oldItem is UserProfileItem.ClientDevice && newItem is UserProfileItem.ClientDevice)
                || (oldItem is UserProfileItem.LoadingItem && newItem is UserProfileItem.LoadingItem)
                || (oldItem is UserProfileItem.AccountDeleteItem && newItem is UserProfileItem.AccountDeleteItem)
    }

    override fun areContentsTheSame(oldItem: UserProfileItem, newItem: UserProfileItem): Boolean {
        return when {
            oldItem is UserProfileItem.UserDetails && newItem is UserProfileItem.UserDetails -> oldItem == newItem
            // Only the current flag, cid, model and os are compared, so a change in any other
            // client field leaves the row unrebound.
            oldItem is UserProfileItem.ClientDevice && newItem is UserProfileItem.ClientDevice -> {
                oldItem.isCurrent == newItem.isCurrent &&
                        oldItem.client.cid == newItem.client.cid &&
                        oldItem.client.model == newItem.client.model &&
                        oldItem.client.os == newItem.client.os
            }

            oldItem is UserProfileItem.LoadingItem && newItem is UserProfileItem.LoadingItem -> true
            oldItem is UserProfileItem.AccountDeleteItem && newItem is UserProfileItem.AccountDeleteItem -> true
            else -> false
        }
    }
}
