/*
 * Displays one user tag as a switch row in a list, showing its label, checked state and whether it
 * may be edited, and passes user toggles to an optional listener along with the row's adapter
 * position. Binding sets the checked state with the listener briefly removed, so only real user
 * toggles reach the listener.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler

import android.content.Context
import android.widget.CompoundButton
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.models.show.ShowTagsModel
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNSwitchViewHolder

class TagHolder(context: Context, private val onRecyclerViewItemCheckChangeListener: OnRecyclerViewItemCheckChangeListener?) : KNSwitchViewHolder(context) {

    init {
        root.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
    }

    fun setData(tagInfo: RouterUserTagInfo) {
        // A tag found by name gets its localized label from a string resource; otherwise the raw
        // name is shown as the text.
        val tagDto = ShowTagsModel.TAGS.getTag(tagInfo.name)
        tagDto?.let {
            root.setText(it.nameResId)
        } ?: run {
            root.setText(tagInfo.name)
        }
        // Detach the listener so restoring the bound state is not reported as a user change
        root.setOnCheckedChangeListener(null)
        root.setChecked(tagInfo.isChecked)
        // Reattach only after setChecked, so that later taps by the user are reported again.
        root.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }
        // A non-editable tag still shows its checked state, but the switch is disabled.
        root.isEnabled = tagInfo.isEditable
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The position is read at toggle time, so it matches the item this holder is currently
        // bound to.
        onRecyclerViewItemCheckChangeListener?.onCheckChanged(buttonView, adapterPosition, isChecked)
    }
}
