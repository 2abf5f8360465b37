/*
 * Shows a switch for hiding unregistered devices; setCheckStatus copies the model's state onto it
 * and then reports later user toggles to the callback passed in.
 */
package com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import androidx.viewbinding.ViewBinding
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.HideUnregDevicesModel

class HideUnregDevicesHolder(
    view: View,
    private val onCheckChangeListener: ((isChecked: Boolean) -> Unit)
) : BaseRVViewHolder<ViewBinding>(ViewBinding { view }) {
    private val swHideUnregDevices: SwitchCompat

    init {
        swHideUnregDevices = view.findViewById(R.id.swHideUnregDevices)
    }

    companion object {
        /**
         * The holder expects this layout, since init looks up swHideUnregDevices in it.
         */
        @LayoutRes
        const val LAYOUT_ID = R.layout.activity_connected_devices_hide_unreg_devices
    }

    fun setCheckStatus(model: HideUnregDevicesModel) {

        // Clearing the listener first keeps the programmatic isChecked update, including one on a
        // recycled row, from reaching the callback.
        swHideUnregDevices.setOnCheckedChangeListener(null)

        swHideUnregDevices.isChecked = model.isChecked

        swHideUnregDevices.setOnCheckedChangeListener { _, isChecked ->
            onCheckChangeListener.invoke(isChecked)
        }
    }
}
