/*
 * Shows one tag as a checkbox row in a list and passes user toggles, with the row's adapter
 * position, to an optional listener. setData fills the label, checked state and enabled state from
 * a RouterUserTagInfo each time the row is bound.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler

import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener

class TagHolder(
    itemView: View,
    private val onRecyclerViewItemCheckChangeListener: OnRecyclerViewItemCheckChangeListener?
) :
    BaseRVViewHolder(itemView) {

    @BindView(R.id.cbName)
    @JvmField
    var cbName: AppCompatCheckBox? = null

    init {
        cbName!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                buttonView,
                isChecked
            )
        }
    }

    fun setData(tagInfo: RouterUserTagInfo) {
        cbName!!.text = tagInfo.getNameForShown()
        // The listener is taken off first so that setting isChecked below does not call
        // onCheckChanged when a recycled row is rebound; otherwise binding would be reported as a
        // user toggle.
        cbName!!.setOnCheckedChangeListener(null)
        cbName!!.isChecked = tagInfo.isChecked
        cbName!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                buttonView,
                isChecked
            )
        }
        cbName!!.isEnabled = tagInfo.isEditable
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) once the holder is no longer bound
        // to an item, so the receiver should check it before indexing.
        onRecyclerViewItemCheckChangeListener?.onCheckChanged(buttonView, adapterPosition, isChecked)
    }

}
