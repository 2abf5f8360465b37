/*
 * Binds one test row with its title, subtitle and status dot, plus a click that reports the test's
 * own position field to the adapter's callback.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.TestPageElementBinding
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper

class TestViewHolder(
    private val binding: TestPageElementBinding,
    private val onTestClickListener: (testPosition: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: TestPageItemsWrapper.TestItem) {
        // The listener is replaced on every bind so that a recycled row reports the item it now
        // shows; the value sent is item.test.position, not the adapter position.
        binding.root.setOnClickListener {
            onTestClickListener(item.test.position)
        }
        binding.tvTitle.text = item.test.title
        binding.tvSubtitle.text = item.test.subtitle
        binding.ivStatus.setImageResource(
            when (item.test.status) {
                true -> R.drawable.green_circle
                false -> R.drawable.red_circle
                else -> R.drawable.gray_circle
            }
        )
    }

}
