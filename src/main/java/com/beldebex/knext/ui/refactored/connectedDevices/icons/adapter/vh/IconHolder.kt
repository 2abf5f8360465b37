/*
 * Renders one icon-picker row holding up to three icons, each in its own slot with an image, a
 * label and a click target. setData first hides every slot, then fills and shows one slot per icon
 * present, so a recycled row keeps no icons from its previous item. Clicking a filled slot passes
 * that icon's id to onItemClick.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.vh

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentIconsListIconsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import com.squareup.picasso.Picasso

class IconHolder(
    binding: FragmentIconsListIconsBinding,
    private val onItemClick: (String) -> Unit
) : BaseRVViewHolder<FragmentIconsListIconsBinding>(binding) {

    fun setData(item: IconsListItem.IconsModel): Unit = with(binding) {
        llIconFirst.setVisibleOrInvisible(false)
        llIconSecond.setVisibleOrInvisible(false)
        llIconThird.setVisibleOrInvisible(false)

        // Icons beyond the third are not shown, and with two icons the third slot stays hidden.
        item.icons.getOrNull(0)?.let { setIcon(llIconFirst, ivIconFirst, tvIconFirst, it) }
        item.icons.getOrNull(1)?.let { setIcon(llIconSecond, ivIconSecond, tvIconSecond, it) }
        item.icons.getOrNull(2)?.let { setIcon(llIconThird, ivIconThird, tvIconThird, it) }
    }

    private fun setIcon(
        rootView: ViewGroup,
        imageView: ImageView,
        labelTextView: TextView,
        icon: IconsListItem.IconsModel.Icon
    ) {
        rootView.setVisibleOrInvisible(true)
        rootView.setOnClickListener { onItemClick(icon.id) }
        Picasso.get()
            .load(icon.url)
            .fit()
            .centerCrop()
            .into(imageView)
        labelTextView.text = icon.name

        // Resource 0 clears the background, so an unselected icon loses a circle left over from an
        // earlier bind.
        imageView.setBackgroundResource(
            if (icon.isSelected) R.drawable.cd_selected_circle else 0
        )

        // The tint is set in both branches for the same reason: a recycled view must not keep the
        // selected color.
        imageView.imageTintList = ContextCompat.getColorStateList(itemView.context, if (icon.isSelected) {
            R.color.icons_selected
        } else {
            R.color.base_blue_light
        })

        imageView.contentDescription = icon.contentDescription
    }
}
