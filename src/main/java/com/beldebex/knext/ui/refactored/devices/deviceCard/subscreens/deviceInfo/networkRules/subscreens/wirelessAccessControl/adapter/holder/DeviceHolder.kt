/*
 * Binds one device row of the wireless access control list: the switch shows hostname and MAC,
 * reflects the item's selection, and reports each toggle as the item's MAC plus the new checked
 * state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemWirelessAccessControlDeviceBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlDeviceListItemWrapper.DeviceItem

class DeviceHolder(
    val binding: ItemWirelessAccessControlDeviceBinding,
    private val onElementSelectedChanged: (String, Boolean) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: DeviceItem){
        with(binding.swIsSelected){
            setText(item.hostname)
            setInfo(item.mac)
            // Removes any listener left by an earlier bind of this recycled holder before the new
            // state and callback are applied.
            setOnCheckedChangeListener(null)
            setChecked(item.isSelected){
                _, isChecked -> onElementSelectedChanged(item.mac, isChecked)
            }
        }
    }
}
