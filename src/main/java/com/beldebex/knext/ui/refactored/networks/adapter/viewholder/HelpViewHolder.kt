/*
 * Shows a collapsible help row in a RecyclerView. bind fills the email, turns the tg text into a
 * tappable link, and starts the row collapsed. Each tap on the row toggles the contact groups.
 * Expanding shows only groups whose data is present and asks the owner to scroll. Tapping the help
 * link text calls onHelpCenterClick.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemNetworksListHelpBinding
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class HelpViewHolder(
        private val binding: ItemNetworksListHelpBinding,
        private val onHelpCenterClick: () -> Unit,
        private val smoothScroll: (px: Int) -> Unit
) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind before any click listener can run showContent, which reads it.
     */
    private lateinit var item: NetworksListItem.HelpItem
    private var isHideContent = true

    fun bind(item: NetworksListItem.HelpItem) {
        this.item = item
        binding.tvHelpMail.text = item.email

        val spannableStringBuilderTg = SpannableString(binding.tvHelpTg.text)
        spannableStringBuilderTg.setSpan(
                URLSpan(item.tg),
                0,
                spannableStringBuilderTg.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without this movement method the URLSpan would not react to taps.
        binding.tvHelpTg.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHelpTg.setText(
                spannableStringBuilderTg,
                TextView.BufferType.SPANNABLE
        )
        // Holders are recycled, so a reused one may still be expanded from its previous item; each
        // bind resets it to collapsed.
        isHideContent = true
        hideContent()
        binding.root.setOnClickListener {
            isHideContent = !isHideContent
            if (isHideContent) {
                hideContent()
            } else {
                showContent()
                // Uses the row's height from before the expanded layout pass, so a 100px row
                // scrolls by 300px.
                smoothScroll(binding.root.height * 3)
            }
        }

        val spannableStringBuilder = SpannableString(binding.tvHelpLink.text)
        spannableStringBuilder.setSpan(
                URLSpan(""), // add empty string because we need urlSpan to just clickable
                0,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHelpLink.setText(
                spannableStringBuilder,
                TextView.BufferType.SPANNABLE
        )
        binding.tvHelpLink.setOnClickListener {
            onHelpCenterClick()
        }
    }

    private fun showContent() {
        binding.helpMailGroup.visibility = if (item.email == null) View.GONE else View.VISIBLE
        // A null isLinkZendesk counts as false here.
        binding.helpLinkGroup.visibility = if (item.link != null || item.isLinkZendesk == true) View.VISIBLE else View.GONE
        binding.helpTgGroup.visibility = if (item.tg == null) View.GONE else View.VISIBLE
    }

    private fun hideContent() {
        binding.helpMailGroup.visibility = View.GONE
        binding.helpLinkGroup.visibility = View.GONE
        binding.helpTgGroup.visibility = View.GONE
    }
}
