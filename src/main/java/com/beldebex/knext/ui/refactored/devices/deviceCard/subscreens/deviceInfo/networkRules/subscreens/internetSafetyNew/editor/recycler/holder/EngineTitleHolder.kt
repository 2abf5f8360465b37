/*
 * Binds the row that names the current engine: bindData passes the item's engineName to
 * setNameText on the engine view, and taps on that same view go to a callback fixed at
 * construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemEngineTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class EngineTitleHolder(
    val binding: FragmentContentFilterEditItemEngineTitleBinding,
    private val onDnsEngineClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once in init, since the callback needs no item data and stays the same across binds.
     */
    init {
        binding.engine.setOnClickListener {
            onDnsEngineClickListener.invoke()
        }
    }

    fun bindData(item: ContentFilterWrapper.EngineTitleItem) {
        binding.engine.setNameText(item.engineName)
    }

}
