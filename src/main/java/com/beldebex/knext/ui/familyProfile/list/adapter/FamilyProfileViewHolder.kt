/*
 * Renders one family profile row: the name, an avatar and an internet-state line, and reports the
 * profile's uid through two click callbacks. bindData must run on every rebind, because it resets
 * the image, colour filter, state views and listeners that a recycled holder still carries from
 * its previous profile.
 */
package com.beldebex.knext.ui.familyProfile.list.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemFamilyProfilesElementBinding
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.picasso.CircularTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FamilyProfileViewHolder(
    val binding: ItemFamilyProfilesElementBinding,
    val familyProfileAvatarHelper: FamilyProfileAvatarHelper,
    val clickListener: (uid: String) -> Unit,
    val toggleListener: (uid: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(familyProfile: FamilyProfileWrapper.FamilyProfileItem) {
        binding.name.text = familyProfile.name

        // The file is looked up only when an avatar value is present, so a null avatar leaves
        // fpAvatarFile null and the default branch below is taken.
        val fpAvatarFile = if (familyProfile.avatar != null) familyProfileAvatarHelper.getFPAvatarFile(familyProfile.avatar) else null

        if (familyProfile.avatar != null && fpAvatarFile?.exists() == true) {
            // Removes the colour filter that the default-avatar branch may have set when this
            // holder showed an earlier profile.
            binding.avatar.clearColorFilter()
            Picasso
                .get().load(fpAvatarFile)
                .placeholder(R.drawable.profile)
                .transform(CircularTransform(0f))
                .fit()
                .centerCrop()
                .error(R.drawable.profile)
                .into(binding.avatar, object : Callback {
                    override fun onSuccess() {
                        // Drops any tint list on the loaded drawable so the photo shows in its own
                        // colours.
                        DrawableCompat.setTintList(binding.avatar.drawable, null)
                    }

                    override fun onError(e: Exception) {

                    }
                })
        } else {
            // Cancels any Picasso load still pending on this ImageView from an earlier bind, so a
            // late result cannot replace the default avatar.
            Picasso.get().cancelRequest(binding.avatar)
            @Suppress("DEPRECATION")
            binding.avatar.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.profile))
            binding.avatar.setColorFilter(ContextCompat.getColor(itemView.context, R.color.base_blue_light))
        }

        @StringRes val stateStringRes: Int
        @DrawableRes val stateIconRes: Int

        // Blocked profiles get the off text, the pause icon, gray text and the torrent_menu_start
        // description. Unblocked profiles get the on text, the start icon, green text and the
        // torrent_menu_stop description.
        if (familyProfile.isBlocked) {
            stateStringRes = R.string.activity_family_profiles_state_off
            stateIconRes = R.drawable.internet_pause
            binding.stateText.setTextColor(itemView.resources.getColor(R.color.base_gray_medium))
            binding.stateIcon.contentDescription = itemView.context.getString(R.string.torrent_menu_start)
        } else {
            stateStringRes = R.string.activity_family_profiles_state_on
            stateIconRes = R.drawable.internet_start
            binding.stateText.setTextColor(itemView.resources.getColor(R.color.base_green))
            binding.stateIcon.contentDescription =itemView.context.getString(R.string.torrent_menu_stop)
        }

        // The on or off word is inserted into the activity_family_profiles_internet format string.
        binding.stateText.text = String.format(itemView.resources.getString(R.string.activity_family_profiles_internet), itemView.resources.getString(stateStringRes))
        binding.stateIcon.setImageResource(stateIconRes)

        // Both listeners are set again on each bind so their lambdas capture this profile's uid.
        // Tapping the row reports it to clickListener, and tapping llState reports it to
        // toggleListener.
        itemView.setOnClickListener {
            clickListener.invoke(familyProfile.uid)
        }

        binding.llState.setOnClickListener {
            toggleListener.invoke(familyProfile.uid)
        }
    }
}
