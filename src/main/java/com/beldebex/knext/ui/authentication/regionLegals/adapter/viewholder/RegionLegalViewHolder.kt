/*
 * Shows one legal entry as a tappable link: bind wraps the name and url in an anchor tag, parses
 * it as HTML and lets the TextView open the link when tapped.
 */
package com.beldebex.knext.ui.authentication.regionLegals.adapter.viewholder

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemRegionLegalBinding
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel

class RegionLegalViewHolder(val binding: ItemRegionLegalBinding): RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(legal: RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel){
        val htmlText = "<a href=\"${legal.url}\">${legal.name}</a>"
        // Html.fromHtml with a flags argument exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24){
            binding.tvLegal.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            binding.tvLegal.setText(Html.fromHtml(htmlText))
        }
        // Without LinkMovementMethod the link text renders but taps on it do nothing.
        binding.tvLegal.movementMethod = LinkMovementMethod.getInstance()
    }
}
