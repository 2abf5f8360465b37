/*
 * Renders a scrollable list mixing six row kinds (title, filter, controls, divider, profile
 * loading, profile message) from one sealed item type. The caller hands a whole new list to
 * setData, and AsyncListDiffer compares it against the shown list on a background thread and
 * dispatches the row updates. For each position, getItemViewType turns the item into an int,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the item
 * back to its kind. The four constructor callbacks are stored here and handed to the filter and
 * controls holders, which call them on user input.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterSelectControlsBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectDividerBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectFilterBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectProfileLoadingBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectProfileMessageBinding
import com.beldebex.knext.databinding.FragmentContentFilterSelectTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.ControlsHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.DividerHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.FilterHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.ProfileLoadingHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.ProfileMessageHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.holder.TitleHolder

/**
 * The filter callback receives a String id, while the details and link callbacks receive an Int
 * whose meaning is set by FilterHolder.
 */
class ContentFilterSelectAdapter(
    private val onFilterCLickListener: (filterItemID: String) -> Unit,
    private val onItemDetailsListener: (Int) -> Unit,
    private val onItemLinkClickListener: (Int) -> Unit,
    private val onSettingsCLickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list that is currently shown, and every position lookup below reads its
     * currentList so that positions match the updates already dispatched.
     */
    private val listDiffer: AsyncListDiffer<ContentFilterSelectListItemWrapper> =
        AsyncListDiffer(this,
            ItemDiffCallback()
        )

    fun setData(data: List<ContentFilterSelectListItemWrapper>) {
        // If submitList gets the same list instance again it does nothing, so a changed list must
        // come as a new list object to be diffed; a newer submission replaces one still being
        // diffed.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The viewType values come from getItemViewType via ViewType, so only the six enum ints
        // reach this point, and any other value throws.
        return when {

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.TITLE.type -> {
                FragmentContentFilterSelectTitleBinding.inflate(inflater, parent, false)
                    .let(::TitleHolder)
            }

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.FILTER.type -> {
                // Filter rows are the only holders given the filter, details and link callbacks.
                FragmentContentFilterSelectFilterBinding.inflate(inflater, parent, false)
                    .let { FilterHolder(it, onFilterCLickListener, onItemDetailsListener, onItemLinkClickListener) }
            }

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.CONTROLS.type -> {
                // The controls row gets only the settings callback and no item data.
                FragmentContentFilterSelectControlsBinding.inflate(inflater, parent, false)
                    .let { ControlsHolder(it, onSettingsCLickListener) }
            }

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.DIVIDER.type -> {
                FragmentContentFilterSelectDividerBinding.inflate(inflater, parent, false)
                    .let(::DividerHolder)
            }

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.PROFILE_LOADING.type -> {
                FragmentContentFilterSelectProfileLoadingBinding.inflate(inflater, parent, false)
                    .let(::ProfileLoadingHolder)
            }

            viewType == ContentFilterSelectListItemWrapper.Companion.ViewType.PROFILE_MESSAGE.type -> {
                FragmentContentFilterSelectProfileMessageBinding.inflate(inflater, parent, false)
                    .let(::ProfileMessageHolder)
            }

            else -> throw  RuntimeException("Unknown viewType:$viewType")
        }
    }


    override fun getItemViewType(position: Int): Int {
        // For example, a FilterItem maps to 1, which makes onCreateViewHolder inflate the filter
        // binding for this position.
        return ContentFilterSelectListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only title, filter and profile message rows carry data. Controls, divider and loading
        // rows keep their inflated layout unchanged. Each cast relies on getItemViewType having
        // given this position's item the matching holder kind.
        when (holder) {
            is TitleHolder -> {
                val titleItem =
                    listDiffer.currentList[position] as ContentFilterSelectListItemWrapper.TitleItem
                holder.bindData(titleItem)
            }
            is FilterHolder -> {
                val filterItem = listDiffer.currentList[position] as ContentFilterSelectListItemWrapper.FilterItem
                holder.bindData(filterItem)
            }
            is ProfileMessageHolder -> {
                val profileMessageItem = listDiffer.currentList[position] as ContentFilterSelectListItemWrapper.ProfileMessageItem
                holder.bindData(profileMessageItem)
            }
        }
    }

    /**
     * The count comes from the differ's current list, so it changes only when a submitted diff is
     * applied.
     */
    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Delegates both checks to the item type's companion, so the comparison rules live alongside
     * the item classes.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ContentFilterSelectListItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: ContentFilterSelectListItemWrapper,
            newItem: ContentFilterSelectListItemWrapper
        ) = ContentFilterSelectListItemWrapper.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: ContentFilterSelectListItemWrapper,
            newItem: ContentFilterSelectListItemWrapper
        ) = ContentFilterSelectListItemWrapper.contentSame(oldItem, newItem)
    }
}
