/*
 * Shows the firmware screen as a RecyclerView list of typed items, either a header card or a
 * loading row, chosen by each item's itemType. Callers push a new list through
 * setFirmwareDepsInfo. AsyncListDiffer diffs it against the current list and dispatches the
 * updates. After that, getItemViewType, onCreateViewHolder and onBindViewHolder all read the same
 * currentList. Item clicks and auto-update switch changes are passed straight through to the
 * header holder.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityFirmwareListItemHeaderBinding
import com.beldebex.knext.databinding.ActivityFirmwareListItemLoadingBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.holder.HeaderHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.holder.LoadingHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem

import kotlin.reflect.KFunction1

class Adapter(
    private val itemClickListener: (view: View, position: Int) -> Unit,
    private val onAutoUpdateChangeListener: KFunction1<Boolean, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the displayed list, so all reads go through currentList, which changes only after a
     * submitted diff has finished.
     */
    private val listDiffer = AsyncListDiffer(this, FirmwareListDiffItemCallback())

    fun setFirmwareDepsInfo(firmwareDepsInfo: List<FirmwareRecyclerItem>) {
        // The diff runs off the main thread, and if this is called again before it ends, the newer
        // list wins; passing the same list instance again is ignored.
        listDiffer.submitList(firmwareDepsInfo)
    }

    // View types: 0 - firmware info header, 1 - loading indicator
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> HeaderHolder(
                ActivityFirmwareListItemHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), itemClickListener, onAutoUpdateChangeListener
            )
            1 -> LoadingHolder(
                ActivityFirmwareListItemLoadingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> throw RuntimeException("Unknown viewType:$viewType, on ComponentsAdapter::onCreateViewHolder")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only headers carry data; the loading row stays as inflated, so a type-1 item has no bind
        // step.
        when (getItemViewType(position)) {
            0 -> (holder as HeaderHolder).setData(
                listDiffer.currentList[position] as HeaderItem
            )
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int =
        listDiffer.currentList[position].itemType

    private class FirmwareListDiffItemCallback : DiffUtil.ItemCallback<FirmwareRecyclerItem>() {
        /**
         * Items are matched by type alone, so a header matches only the old header and a loading
         * row only the old loading row; two items of the same type would count as one item.
         */
        override fun areItemsTheSame(
            oldItem: FirmwareRecyclerItem,
            newItem: FirmwareRecyclerItem
        ): Boolean =
            oldItem.itemType == newItem.itemType

        /**
         * Always false, so every matched item is rebound on each submission, which keeps the
         * header in step with any changed field.
         */
        override fun areContentsTheSame(
            oldItem: FirmwareRecyclerItem,
            newItem: FirmwareRecyclerItem
        ): Boolean = false
    }
}
