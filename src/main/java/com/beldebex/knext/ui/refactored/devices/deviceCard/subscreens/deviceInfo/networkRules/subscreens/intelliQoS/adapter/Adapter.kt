/*
 * A RecyclerView adapter that shows a flat list of IntelliQoSWrapper items as rows of several
 * kinds: priority entries, two enable switches, loading, description, error, title and a reset
 * button. getItemViewType asks IntelliQoSWrapper for each item's type code. onCreateViewHolder
 * maps that code to a layout binding and holder, and hands the matching constructor callback to
 * holders whose rows take input. onBindViewHolder then casts the item at that position back to its
 * wrapper subtype for the holder. setData replaces the whole list and makes no notify call, so new
 * data shows only after the caller notifies this adapter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentGlobalItemDescriptionBinding
import com.beldebex.knext.databinding.FragmentGlobalItemErrorBinding
import com.beldebex.knext.databinding.FragmentGlobalItemLoadingBinding
import com.beldebex.knext.databinding.FragmentGlobalItemOneButtonBinding
import com.beldebex.knext.databinding.FragmentGlobalItemSwitchBinding
import com.beldebex.knext.databinding.FragmentGlobalItemTitleBinding
import com.beldebex.knext.databinding.FragmentIntelliQosItemPriorityBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.DescriptionHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.ErrorHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.LoadingHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.PriorityHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.ResetHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.SwitchHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.vh.TitleHolder

/**
 * The callbacks are only passed to holders here, so what value each receives and when is decided
 * inside the holders.
 */
class Adapter(
    private val onNtceEnableChangeListener: (Boolean) -> Unit,
    private val onQoSEnableChangeListener: (Boolean) -> Unit,
    private val onInfoClick: ((Int) -> Unit),
    private val onResetClick: (() -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var data: List<IntelliQoSWrapper> = emptyList()

    /**
     * Swaps the list reference only; there is no diffing and no notify call here.
     */
    fun setData(data: List<IntelliQoSWrapper>) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            IntelliQoSWrapper.Companion.ViewType.PRIORITY.type -> {
                val binding = FragmentIntelliQosItemPriorityBinding.inflate(inflater, parent, false)
                PriorityHolder(binding, onInfoClick)
            }
            // Both switch rows inflate the same layout and the same holder class but get different
            // listeners. Because RecyclerView recycles holders per view type, a holder built for
            // the QoS switch is never reused for the NTCE row, which keeps each listener tied to
            // its own row.
            IntelliQoSWrapper.Companion.ViewType.QOS_ENABLE_SWITCH.type -> {
                val binding = FragmentGlobalItemSwitchBinding.inflate(inflater, parent, false)
                SwitchHolder(binding, onQoSEnableChangeListener)
            }
            IntelliQoSWrapper.Companion.ViewType.NTCE_ENABLE_SWITCH.type -> {
                val binding = FragmentGlobalItemSwitchBinding.inflate(inflater, parent, false)
                SwitchHolder(binding, onNtceEnableChangeListener)
            }
            IntelliQoSWrapper.Companion.ViewType.LOADING.type -> {
                val binding = FragmentGlobalItemLoadingBinding.inflate(inflater, parent, false)
                LoadingHolder(binding)
            }
            IntelliQoSWrapper.Companion.ViewType.DESCRIPTION.type -> {
                val binding = FragmentGlobalItemDescriptionBinding.inflate(inflater, parent, false)
                DescriptionHolder(binding)
            }
            IntelliQoSWrapper.Companion.ViewType.ERROR.type -> {
                val binding = FragmentGlobalItemErrorBinding.inflate(inflater, parent, false)
                ErrorHolder(binding)
            }
            IntelliQoSWrapper.Companion.ViewType.TITLE.type -> {
                val binding = FragmentGlobalItemTitleBinding.inflate(inflater, parent, false)
                TitleHolder(binding)
            }
            IntelliQoSWrapper.Companion.ViewType.RESET_BUTTON.type -> {
                val binding = FragmentGlobalItemOneButtonBinding.inflate(inflater, parent, false)
                ResetHolder(binding, onResetClick)
            }
            else -> {
                // Any type code without a branch here fails at creation time, so each new wrapper
                // kind needs its own case.
                throw RuntimeException("Unknown viewType:$viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type code comes from IntelliQoSWrapper.getViewViewType for the item itself, so the
        // row kind follows the item's subtype rather than its position.
        return IntelliQoSWrapper.getViewViewType(data[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on getViewViewType mapping a subtype to the type code that created
        // this holder; a mismatch throws ClassCastException. LoadingHolder has no branch, so
        // loading rows get no item-specific binding.
        when (holder) {
            is ResetHolder -> {
                holder.bindData(data[position] as IntelliQoSWrapper.ResetButtonItem)
            }
            is PriorityHolder -> {
                holder.bindData(data[position] as IntelliQoSWrapper.PriorityItem)
            }
            is ErrorHolder -> {
                holder.bindData(data[position] as IntelliQoSWrapper.ErrorItem)
            }
            is DescriptionHolder -> {
                holder.bindData(data[position] as IntelliQoSWrapper.DescriptionItem)
            }
            is TitleHolder -> {
                holder.bindData(data[position] as IntelliQoSWrapper.TitleItem)
            }
            is SwitchHolder -> {
                // Both switch rows share one holder type; the item view type tells them apart
                if (getItemViewType(position) == IntelliQoSWrapper.Companion.ViewType.QOS_ENABLE_SWITCH.type)
                    holder.bindData(data[position] as IntelliQoSWrapper.QosEnableSwitchItem)
                else holder.bindData(data[position] as IntelliQoSWrapper.NtceEnableSwitchItem)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is read straight from the current list, so it changes only after setData.
        return data.size
    }
}
