package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemSegmentTitleBinding

/**
 * The title above the segments' profiles; its content comes from its layout alone.
 */
class SegmentTitleHolder(binding: FragmentContentFilterEditItemSegmentTitleBinding) : RecyclerView.ViewHolder(binding.root)
