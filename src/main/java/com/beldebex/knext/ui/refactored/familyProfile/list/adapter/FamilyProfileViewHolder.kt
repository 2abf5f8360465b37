/*
 * Binds one family-profile row. It shows the name, loads the avatar file through Picasso when it
 * exists or falls back to a tinted default icon, and shows the blocked or allowed internet state
 * as coloured text plus an icon. Taps on the row and on the state area pass the profile uid to the
 * two callbacks the adapter supplies; these are set again on each bind so a recycled row reports
 * its current profile.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list.adapter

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
    private val familyProfileAvatarHelper: FamilyProfileAvatarHelper,
    private val clickListener: (String) -> Unit,
    private val toggleListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    fun bindData(familyProfile: FamilyProfileWrapper.FamilyProfileItem) {
        binding.name.text = familyProfile.name
        binding.avatar.also {avatar->
            val file = if(null != familyProfile.avatar) familyProfileAvatarHelper.getFPAvatarFile(familyProfile.avatar) else null
            if (null != familyProfile.avatar && null != file && file.exists()) {
                // Clearing the filter first removes the blue tint that a previous bind of this
                // recycled view may have left.
                avatar.clearColorFilter()
                // The placeholder and the error image are both the default profile drawable, so a
                // failed load still shows an image, though without the tint.
                Picasso.get()
                    .load(file)
                    .placeholder(R.drawable.profile)
                    .transform(CircularTransform(0f))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.profile)
                    .into(avatar, object : Callback {
                        override fun onSuccess() {
                            // Removes any tint list from the loaded drawable so the photo shows in
                            // its own colours.
                            DrawableCompat.setTintList(avatar.getDrawable(), null)
                        }

                        override fun onError(e: Exception) {}
                    })
            } else {
                // Cancelling stops a Picasso load started by an earlier bind from replacing the
                // default icon after the row is reused.
                Picasso.get().cancelRequest(avatar)
                avatar.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.profile))
                avatar.setColorFilter(ContextCompat.getColor(itemView.context, R.color.base_blue_light));
            }
        }

        // These three values are chosen together. A blocked profile gets the "off" text, the pause
        // icon and the off colour; any other profile gets "on", the start icon and the success
        // colour.
        val stateStringRes: Int
        val iconRes: Int
        val iconDescRes: Int
        if (familyProfile.isBlocked) {
            stateStringRes = R.string.activity_family_profiles_state_off
            iconRes = R.drawable.internet_pause
            iconDescRes = R.string.torrent_menu_start
            binding.stateText.setTextColor(itemView.resources.getColor(R.color.text_color_off))
        } else {
            stateStringRes = R.string.activity_family_profiles_state_on
            iconRes = R.drawable.internet_start
            iconDescRes = R.string.torrent_menu_stop
            binding.stateText.setTextColor(itemView.resources.getColor(R.color.text_color_success))
        }

        // The chosen state word is substituted into the activity_family_profiles_internet format
        // string.
        binding.stateText.text = String.format(itemView.resources.getString(R.string.activity_family_profiles_internet), itemView.resources.getString(stateStringRes));
        binding.stateIcon.setImageResource(iconRes)
        binding.stateIcon.contentDescription = itemView.context.getString(iconDescRes)

        // Each bind replaces the previous listener, so the lambda always captures the uid of this
        // bind's profile.
        clickListener.let {
            itemView.setOnClickListener { _ ->
                it.invoke(familyProfile.uid)
            }
        }

        // Taps on the state area go to toggleListener instead of the row click callback.
        binding.llState.setOnClickListener { toggleListener.invoke(familyProfile.uid) }
    }

}
