/*
 * Binds a group title row by writing the item's group name into its title view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.vh

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentBottomSheetModemSignalInformationItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper

class TitleHolder(val binding: FragmentBottomSheetModemSignalInformationItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The holder keeps no other state, so a recycled holder needs only this call to show the new
     * group.
     */
    fun bindData(item: SignalInformationWrapper.TitleGroupItem) = with(binding) {
        tvTitle.setNameText(item.groupName)
    }
}
