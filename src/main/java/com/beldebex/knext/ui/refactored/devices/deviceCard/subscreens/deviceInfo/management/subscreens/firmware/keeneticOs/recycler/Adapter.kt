/*
 * Displays a firmware screen list whose rows are either a header with update controls or a loading
 * placeholder, picked by each item's itemType. Lists handed to setFirmwareDepsInfo go through an
 * AsyncListDiffer, which computes the diff off the main thread and then replaces currentList;
 * getItemCount, getItemViewType and onBindViewHolder all read that list. The seven callbacks are
 * only stored here and passed into each HeaderHolder when one is created. View type 0 builds a
 * header, 1 a loading row, and any other value throws.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityFirmwareListItemHeaderBinding
import com.beldebex.knext.databinding.ActivityFirmwareListItemLoadingBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.holder.HeaderHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem

import kotlin.reflect.KFunction1

/**
 * Listeners are passed only to HeaderHolder; the loading row takes none.
 */
internal class Adapter(
    private val onAutoUpdateChangeListener: KFunction1<Boolean, Unit>,
    private val onSandBoxClickListener: () -> Unit,
    private val onUpdateClickListener: () -> Unit,
    private val onScheduleClickListener: () -> Unit,
    private val onCurrentReleaseInfoClickListener: () -> Unit,
    private val onUpdateReleaseInfoClickListener: () -> Unit,
    private val onComponentsClickListener: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ uses the callback below, so two rows count as the same row whenever their
     * itemType matches; a header replacing a header is reported as a change, not a removal plus an
     * insertion.
     */
    private val listDiffer: AsyncListDiffer<FirmwareRecyclerItem> =
        AsyncListDiffer(this, FirmwareListDiffItemCallback())

    /**
     * submitList returns at once and currentList may still hold the old list until the diff
     * completes, so counts read right after this call can be stale.
     */
    fun setFirmwareDepsInfo(firmwareDepsInfo: List<FirmwareRecyclerItem>) {
        listDiffer.submitList(firmwareDepsInfo)
    }

    /**
     * viewType comes from getItemViewType, so it is the itemType of the item at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderHolder(
                    onSandBoxClickListener,
                    onUpdateClickListener,
                    onScheduleClickListener,
                    onCurrentReleaseInfoClickListener,
                    onUpdateReleaseInfoClickListener,
                    onComponentsClickListener,
                    ActivityFirmwareListItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onAutoUpdateChangeListener,
                )
            }
            1 -> {
                // The loading row needs no data or listeners, so an anonymous ViewHolder around
                // the inflated root is enough, and onBindViewHolder does nothing for it.
                object : RecyclerView.ViewHolder(
                    ActivityFirmwareListItemLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                ) {}
            }
            else -> {
                // Reached only when an item carries an itemType other than 0 or 1.
                throw RuntimeException("Unknown viewType:${viewType}, on ComponentsAdapter::onCreateViewHolder")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The cast relies on every item with itemType 0 being a HeaderItem; any other class
            // with type 0 would throw ClassCastException here.
            0 -> (holder as HeaderHolder).setData(listDiffer.currentList[position] as HeaderItem)
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return listDiffer.currentList[position].itemType
    }

    private class FirmwareListDiffItemCallback : DiffUtil.ItemCallback<FirmwareRecyclerItem>() {
        override fun areItemsTheSame(
            oldItem: FirmwareRecyclerItem,
            newItem: FirmwareRecyclerItem
        ): Boolean {
            return oldItem.itemType == newItem.itemType
        }

        override fun areContentsTheSame(
            oldItem: FirmwareRecyclerItem,
            newItem: FirmwareRecyclerItem
        ): Boolean {
            // Returning false marks every kept row as changed, so after each submitList the header
            // is rebound with the new HeaderItem even if nothing in it differs.
            return false
        }
    }
}
