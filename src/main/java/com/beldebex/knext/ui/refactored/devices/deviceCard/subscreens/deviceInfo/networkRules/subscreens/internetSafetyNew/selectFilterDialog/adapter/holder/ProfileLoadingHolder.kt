package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterSelectProfileLoadingBinding

/**
 * Shown while the filter's profiles load; its content comes from its layout alone.
 */
class ProfileLoadingHolder(binding: FragmentContentFilterSelectProfileLoadingBinding) : RecyclerView.ViewHolder(binding.root)
