/*
 * Fills the profile header row from a UserProfileItem.UserDetails: the name and email, the
 * notification language and the app theme. Five buttons each forward taps to their own callback,
 * and these are wired once at construction. Because bind only rewrites texts, a recycled holder
 * shows the newest item without adding listeners.
 */
package com.beldebex.knext.ui.refactored.userprofile.adapter.viewholders

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemUserProfileUserDetailsBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.refactored.devices.deviceCard.Locale
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem

class UserDetailsViewHolder(
    private val binding: ItemUserProfileUserDetailsBinding,
    private val onManageAccountClicked: () -> Unit,
    private val onNotificationLanguageClicked: () -> Unit,
    private val onDarkModeClicked: () -> Unit,
    private val onTermsAndConditionsClicked: () -> Unit,
    private val onPrivacyPolicyClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var item: UserProfileItem.UserDetails? = null

    init {
        with(binding) {
            btnManageAccount.setOnClickListener { onManageAccountClicked() }
            btnNotificationLanguage.setOnClickListener { onNotificationLanguageClicked() }
            btnAppTheme.setOnClickListener { onDarkModeClicked() }
            btnTos.setOnClickListener { onTermsAndConditionsClicked() }
            btnPrivacyPolicy.setOnClickListener { onPrivacyPolicyClicked() }
        }
    }

    fun bind(item: UserProfileItem.UserDetails) {
        this.item = item
        with(binding) {
            tvUserName.setNameText(item.userName)
            tvUserName.setBottomInfoText(item.email)
            // Locale.getLocaleNameByCode turns the stored language code into the name that is
            // shown.
            btnNotificationLanguage.setBottomInfoText(Locale.getLocaleNameByCode(item.language))
            btnAppTheme.setBottomInfoText(item.darkModePreference.getDarkModeName())
        }
    }

    /**
     * Maps an AppCompatDelegate night-mode value to a theme label: MODE_NIGHT_NO (1) gives light
     * and MODE_NIGHT_YES (2) gives dark. Any other value, such as MODE_NIGHT_FOLLOW_SYSTEM (-1),
     * falls to the system label.
     */
    private fun Int.getDarkModeName(): String {
        return when (this) {
            AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.activity_profile_theme_light)
            AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.activity_profile_theme_dark)
            else -> getString(R.string.activity_profile_theme_system)
        }
    }
}
