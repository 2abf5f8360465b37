/*
 * Shows a user profile screen as a RecyclerView list of UserProfileItem entries, each kind drawn
 * by its own view holder. ListAdapter diffs each submitted list with UserProfileItemDiffCallback.
 * getItemViewType turns the item's subtype into a Type code, onCreateViewHolder turns that code
 * into the matching holder and hands it its click callbacks, and onBindViewHolder passes item data
 * to the holders that need it. All three methods must pair each subtype with the same code and
 * holder, because binding casts the holder without checking.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemUserProfileUserDetailsBinding
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.AccountDeleteViewHolder
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.AppVersionViewHolder
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.DataLoadingViewHolder
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.LogoutViewHolder
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.UserDetailsViewHolder
import com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders.UserDeviceViewHolder
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem

/**
 * The callbacks are given to holders only when they are created, not at bind, so each holder keeps
 * this adapter's callbacks for its whole life.
 */
class UserProfileAdapter(
    private val onManageAccountClicked: () -> Unit,
    private val onNotificationLanguageClicked: () -> Unit,
    private val onDarkModeClicked: () -> Unit,
    private val onTermsAndConditionsClicked: () -> Unit,
    private val onPrivacyPolicyClicked: () -> Unit,
    private val onVersionDoubleClicked: () -> Unit,
    private val onDeleteDeviceClicked: (UserProfileItem.ClientDevice) -> Unit,
    private val onDeleteAccountClicked: () -> Unit,
    private val onLogoutClicked: () -> Unit
) : androidx.recyclerview.widget.ListAdapter<UserProfileItem, RecyclerView.ViewHolder>(
    UserProfileItemDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Each branch must match a code that getItemViewType returns; any other code reaches else
        // and throws IllegalArgumentException.
        return when (viewType) {
            // attachToParent is false because RecyclerView adds the item view to the list itself.
            UserProfileItem.Companion.Type.UserDetails.code -> UserDetailsViewHolder(
                binding = ItemUserProfileUserDetailsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onManageAccountClicked,
                onNotificationLanguageClicked,
                onDarkModeClicked,
                onTermsAndConditionsClicked,
                onPrivacyPolicyClicked
            )

            UserProfileItem.Companion.Type.ClientDevice.code -> UserDeviceViewHolder(
                context = parent.context,
                onDeleteDeviceClicked
            )

            UserProfileItem.Companion.Type.LoadingItem.code -> DataLoadingViewHolder(
                context = parent.context
            )

            UserProfileItem.Companion.Type.AccountDeleteItem.code -> AccountDeleteViewHolder(
                context = parent.context,
                onDeleteAccountClicked
            )

            UserProfileItem.Companion.Type.AppVersion.code -> AppVersionViewHolder(
                context = parent.context,
                onVersionDoubleClicked
            )

            UserProfileItem.Companion.Type.LogoutItem.code -> LogoutViewHolder(
                context = parent.context,
                onLogoutClicked
            )

            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Only UserDetails, ClientDevice and AppVersion items are bound; loading, account delete and
     * logout rows get no data here, and their holders rely only on what they were given at
     * creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType and onCreateViewHolder pair each subtype with
        // exactly this holder class; if they disagree, a ClassCastException is thrown here.
        when (val item = getItem(position)) {
            is UserProfileItem.UserDetails -> (holder as UserDetailsViewHolder).bind(item)
            is UserProfileItem.ClientDevice -> (holder as UserDeviceViewHolder).bind(item)
            is UserProfileItem.AppVersion -> (holder as AppVersionViewHolder).bind(item)
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every UserProfileItem subtype; a new
        // subtype fails to compile here until it gets a code, and it then also needs a branch in
        // onCreateViewHolder.
        return when (getItem(position)) {
            is UserProfileItem.UserDetails -> UserProfileItem.Companion.Type.UserDetails.code
            is UserProfileItem.ClientDevice -> UserProfileItem.Companion.Type.ClientDevice.code
            is UserProfileItem.LoadingItem -> UserProfileItem.Companion.Type.LoadingItem.code
            is UserProfileItem.AccountDeleteItem -> UserProfileItem.Companion.Type.AccountDeleteItem.code
            is UserProfileItem.AppVersion -> UserProfileItem.Companion.Type.AppVersion.code
            is UserProfileItem.LogoutItem -> UserProfileItem.Companion.Type.LogoutItem.code
        }
    }
}
