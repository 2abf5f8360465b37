/*
 * Binds an error item to its list row by writing the error message into the row's error text view.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemErrorBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class ErrorHolder(val binding: FragmentContentFilterEditItemErrorBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.ErrorItem) {
        // The message is replaced on every bind, so a reused row never shows an earlier error.
        binding.tvError.text = item.errMsg
    }
}
