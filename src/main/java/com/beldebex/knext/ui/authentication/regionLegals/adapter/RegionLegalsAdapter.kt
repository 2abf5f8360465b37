/*
 * Shows a region's legal entries as one list that mixes plain-text rows and link rows.
 * getItemViewType returns a layout resource id for each item subtype, onCreateViewHolder inflates
 * the binding for that id, and onBindViewHolder hands the item to the matching holder. Lists
 * submitted to the adapter are diffed with RegionLegalsItemDiffCallback.
 */
package com.beldebex.knext.ui.authentication.regionLegals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemRegionLegalBinding
import com.beldebex.knext.databinding.ItemRegionLegalTextBinding
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.ui.authentication.regionLegals.adapter.viewholder.RegionLegalTextViewHolder
import com.beldebex.knext.ui.authentication.regionLegals.adapter.viewholder.RegionLegalViewHolder

class RegionLegalsAdapter(val context: Context): ListAdapter<RegionLegalOneLocalBaseModel, RecyclerView.ViewHolder>(
    RegionLegalsItemDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is the layout id returned by getItemViewType, so each branch serves
        // exactly one subtype; any other id throws.
        return when (viewType) {
            R.layout.item_region_legal -> {
                RegionLegalViewHolder(
                    ItemRegionLegalBinding.inflate(layoutInflater, parent, false)
                )
            }
            R.layout.item_region_legal_text -> {
                RegionLegalTextViewHolder(
                    ItemRegionLegalTextBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because getItemViewType mapped this same position's subtype to the layout
        // that built this holder.
        when (item) {
            is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel -> (holder as RegionLegalTextViewHolder).bind(item)
            is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel -> (holder as RegionLegalViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when compiles only because the two subtypes cover every item;
        // a new subtype needs a branch here and a layout branch in onCreateViewHolder.
        return when (getItem(position)) {
            is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel -> R.layout.item_region_legal_text
            is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel -> R.layout.item_region_legal
        }
    }

    object RegionLegalsItemDiffCallback : DiffUtil.ItemCallback<RegionLegalOneLocalBaseModel>() {
        /**
         * Identity rests on subtype alone: any two link rows count as the same item, as do any two
         * text rows, while a link row and a text row never do.
         */
        override fun areItemsTheSame(oldItem: RegionLegalOneLocalBaseModel, newItem: RegionLegalOneLocalBaseModel): Boolean {
            return if (oldItem is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel && newItem is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel) {
                true
            } else if (oldItem is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel && newItem is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel) {
                true
            } else false
        }

        /**
         * Called for pairs already judged the same item; link rows compare both name and url, text
         * rows compare text, and mixed pairs give false.
         */
        override fun areContentsTheSame(
            oldItem: RegionLegalOneLocalBaseModel,
            newItem: RegionLegalOneLocalBaseModel): Boolean {
            return if (oldItem is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel && newItem is RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel) {
                oldItem.name == newItem.name && oldItem.url == newItem.url
            } else if (oldItem is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel && newItem is RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel) {
                oldItem.text == newItem.text
            } else false
        }
    }
}
