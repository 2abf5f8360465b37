package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterSelectDividerBinding

/**
 * A divider row; its look comes from its layout alone.
 */
class DividerHolder(binding: FragmentContentFilterSelectDividerBinding) : RecyclerView.ViewHolder(binding.root)
