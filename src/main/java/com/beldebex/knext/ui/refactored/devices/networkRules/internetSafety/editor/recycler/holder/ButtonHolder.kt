/*
 * Shows a button row whose label is set on each bind; clicks call a callback that is fixed when
 * the holder is created.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemButtonBinding

class ButtonHolder(val binding: FragmentContentFilterEditItemButtonBinding, private val onBtnClickListener: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once here rather than in bindData, so rebinding only changes the
        // label.
        binding.button.setOnClickListener {
            onBtnClickListener.invoke()
        }
    }

    fun bindData(text: String) {
        binding.button.text = text
    }
}
