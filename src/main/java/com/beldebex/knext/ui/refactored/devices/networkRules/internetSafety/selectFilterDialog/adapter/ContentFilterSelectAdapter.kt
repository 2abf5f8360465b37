/*
 * Shows a mixed list in a RecyclerView for choosing a content filter: title, filter, controls,
 * divider, profile-loading and profile-message rows. setData hands each new list to an
 * AsyncListDiffer, which works out the changes off the main thread and then notifies this adapter,
 * so every read goes through listDiffer.currentList. Each row's subtype maps to an integer view
 * type, which onCreateViewHolder turns into a holder with its inflated binding, and
 * onBindViewHolder passes row data only to title, filter and message holders. Clicks leave through
 * the constructor callbacks: three go to each filter holder and one to the controls holder.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter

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
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.Companion.ViewType
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.FilterItem
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.ProfileMessageItem
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.TitleItem
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.ControlsHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.DividerHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.FilterHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.ProfileLoadingHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.ProfileMessageHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.holder.TitleHolder

/**
 * The callbacks are kept for the adapter's lifetime and passed into every holder created for their
 * row type; this class never calls them itself.
 */
class ContentFilterSelectAdapter(
    private val onFilterCLickListener: (filterId: String) -> Unit,
    private val onItemDetailsListener: (position: Int) -> Unit,
    private val onItemLinkClickListener: (position: Int) -> Unit,
    private val onSettingsCLickListener: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ uses this adapter as the target of its update notifications and ItemDiffCallback
     * to match rows, so changes arrive as item-level inserts, removals and changes.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * Each call replaces the whole list, and AsyncListDiffer ignores a list that is the same
     * instance as the current one, so a change needs a new list to be shown.
     */
    fun setData(data: List<ContentFilterSelectListItemWrapper>){
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The integer comes from getItemViewType, so a FilterItem yields 1 and reaches the FILTER
        // branch; getViewViewType covers every subtype, so only a value outside 0 to 5 reaches the
        // else branch.
        return when (viewType) {
            ViewType.TITLE.type -> {
                val binding = FragmentContentFilterSelectTitleBinding.inflate(inflater, parent, false)
                TitleHolder(binding)
            }

            ViewType.FILTER.type -> {
                val binding = FragmentContentFilterSelectFilterBinding.inflate(inflater, parent, false)
                FilterHolder(binding, onFilterCLickListener, onItemDetailsListener, onItemLinkClickListener)
            }

            ViewType.CONTROLS.type -> {
                val binding = FragmentContentFilterSelectControlsBinding.inflate(inflater, parent, false)
                ControlsHolder(binding, onSettingsCLickListener)
            }

            ViewType.DIVIDER.type -> {
                val binding = FragmentContentFilterSelectDividerBinding.inflate(inflater, parent, false)
                DividerHolder(binding)
            }

            ViewType.PROFILE_LOADING.type -> {
                val binding = FragmentContentFilterSelectProfileLoadingBinding.inflate(inflater, parent, false)
                ProfileLoadingHolder(binding)
            }

            ViewType.PROFILE_MESSAGE.type -> {
                val binding = FragmentContentFilterSelectProfileMessageBinding.inflate(inflater, parent, false)
                ProfileMessageHolder(binding)
            }

            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The sealed class does the mapping, so type codes stay in one place with the enum.
        return ContentFilterSelectListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the holder having been created for the view type of the row at this
        // same position; controls, divider and loading holders get no row data here.
        when {
            holder is TitleHolder -> {
                holder.bindData(listDiffer.currentList[position] as TitleItem)
            }
            holder is FilterHolder -> {
                holder.bindData(listDiffer.currentList[position] as FilterItem)
            }
            holder is ProfileMessageHolder -> {
                holder.bindData(listDiffer.currentList[position] as ProfileMessageItem)
            }
        }
    }

    /**
     * Zero before the first setData.
     */
    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Both answers come from the sealed class's companion, so the rules for row identity and
     * equality sit beside the row types.
     */
    class ItemDiffCallback: DiffUtil.ItemCallback<ContentFilterSelectListItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: ContentFilterSelectListItemWrapper,
            newItem: ContentFilterSelectListItemWrapper
        ): Boolean = ContentFilterSelectListItemWrapper.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: ContentFilterSelectListItemWrapper,
            newItem: ContentFilterSelectListItemWrapper
        ): Boolean = ContentFilterSelectListItemWrapper.contentSame(oldItem, newItem)
    }
}
