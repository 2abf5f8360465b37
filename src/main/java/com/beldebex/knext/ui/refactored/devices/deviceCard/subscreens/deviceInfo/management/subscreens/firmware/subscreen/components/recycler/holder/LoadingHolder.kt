package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemLoadingBinding

/**
 * Shown while the component list loads; its content comes from its layout alone.
 */
class LoadingHolder(binding: FragmentFirmwareComponentsItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
