/*
 * Renders a button row whose label comes from bindData and whose clicks all go to one callback
 * supplied at construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemButtonBinding

internal class ButtonHolder(
    val binding: FragmentContentFilterEditItemButtonBinding,
    private val onBtnClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is attached once at creation, not on each bind, because the callback takes no
     * item data, so a recycled holder needs no new listener.
     */
    init {
        binding.button.setOnClickListener {
            onBtnClickListener.invoke()
        }
    }

    fun bindData(text: String) {
        with(binding) {
            button.setText(text)
        }
    }
}
