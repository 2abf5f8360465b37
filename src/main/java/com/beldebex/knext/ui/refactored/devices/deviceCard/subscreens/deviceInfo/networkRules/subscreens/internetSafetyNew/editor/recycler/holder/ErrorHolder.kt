/*
 * Binds an error row of a RecyclerView list by copying the item's errMsg into tvError. The holder
 * keeps the row's view binding and adds no listeners or other state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemErrorBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class ErrorHolder(val binding: FragmentContentFilterEditItemErrorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ContentFilterWrapper.ErrorItem) {
        with(binding) {
            tvError.text = item.errMsg
        }
    }
}
