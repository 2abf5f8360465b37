/*
 * Shows the engine name row; tapping anywhere on the row calls a callback that is fixed when the
 * holder is created.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemEngineTitleBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class EngineTitleHolder(val binding: FragmentContentFilterEditItemEngineTitleBinding, private val onDnsEngineClickListener: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is attached once in init, so the click does not depend on which item is
        // bound; bindData only updates the name.
        binding.llRoot.setOnClickListener{
            onDnsEngineClickListener.invoke()
        }
    }

    fun bindData(item: ContentFilterWrapper.EngineTitleItem) {
        binding.tvEngine.text = item.engineName
    }
}
