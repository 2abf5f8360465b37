package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentGlobalItemLoadingBinding

/**
 * Shown while the IntelliQoS settings load; its content comes from its layout alone.
 */
class LoadingHolder(binding: FragmentGlobalItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
