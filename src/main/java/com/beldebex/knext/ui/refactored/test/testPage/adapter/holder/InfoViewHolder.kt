/*
 * Shows one info row by copying the InfoItem's text into its only TextView, with no click
 * handling.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.TestPageListItemInfoBinding
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper

class InfoViewHolder(val binding: TestPageListItemInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: TestPageItemsWrapper.InfoItem) {
        binding.tvInfo.text = item.getInfo()
    }

}
