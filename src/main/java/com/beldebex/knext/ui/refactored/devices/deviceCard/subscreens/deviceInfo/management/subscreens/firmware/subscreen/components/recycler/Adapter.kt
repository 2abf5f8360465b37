/*
 * Feeds the firmware component list to a RecyclerView from ComponentsWrapper rows. setData hands a
 * list to an AsyncListDiffer, which diffs it against the current one off the main thread and
 * dispatches the resulting inserts, moves and changes to this adapter. Each row's kind maps to a
 * view type int through ComponentsWrapper. onCreateViewHolder builds the matching holder and
 * passes in the click callbacks, and onBindViewHolder casts the row back to the type that holder
 * expects. Row identity and content equality also come from ComponentsWrapper, via
 * ItemDiffCallback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentBinding
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentLoadErrorBinding
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemDescriptionBinding
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemGroupBinding
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemLoadingBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.ComponentHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.DescriptionHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.LoadingErrorHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.LoadingHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.TitleHolder

class Adapter(
    private val onComponentClick: (Int) -> Unit,
    private val onComponentCheck: (Int) -> Unit,
    private val onReloadComponentsClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only item store. Every count, type and bind reads currentList, which changes
     * only after a submitted diff finishes, so it can briefly still show the previous list.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * AsyncListDiffer ignores a resubmitted list that is the same instance as the current one, so
     * each update needs a new list object.
     */
    fun setData(data: List<ComponentsWrapper>) {
        listDiffer.submitList(data)
    }

    /**
     * The holder is picked by the int from getItemViewType; only the component and load-error rows
     * get callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ComponentsWrapper.Companion.ViewType.TITLE.type) {
            return TitleHolder(FragmentFirmwareComponentsItemGroupBinding.inflate(inflater, parent, false))
        } else if (viewType == ComponentsWrapper.Companion.ViewType.COMPONENT.type) {
            return ComponentHolder(
                FragmentFirmwareComponentsItemComponentBinding.inflate(inflater, parent, false),
                onComponentClick, onComponentCheck
            )
        } else if (viewType == ComponentsWrapper.Companion.ViewType.ERROR_LOADING.type) {
            return LoadingErrorHolder(
                FragmentFirmwareComponentsItemComponentLoadErrorBinding.inflate(inflater, parent, false),
                onReloadComponentsClick
            )
        } else if (viewType == ComponentsWrapper.Companion.ViewType.LOADING.type) {
            return LoadingHolder(
                FragmentFirmwareComponentsItemLoadingBinding.inflate(inflater, parent, false)
            )
        } else if (viewType == ComponentsWrapper.Companion.ViewType.DESCRIPTION.type) {
            return DescriptionHolder(
                FragmentFirmwareComponentsItemDescriptionBinding.inflate(inflater, parent, false)
            )
        } else {
            // Reached only for an int outside the five ViewType values.
            throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return ComponentsWrapper.Companion.getViewViewType(listDiffer.currentList[position])
    }

    /**
     * Each cast relies on getItemViewType having paired this holder with that row kind. Loading
     * and load-error rows carry no data, so they are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            holder.bindData(listDiffer.currentList[position] as ComponentsWrapper.TitleGroupItem)
        } else if (holder is ComponentHolder) {
            holder.bindData(listDiffer.currentList[position] as ComponentsWrapper.CompItem)
        } else if (holder is DescriptionHolder) {
            holder.bindData(listDiffer.currentList[position] as ComponentsWrapper.DescriptionItem)
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    /**
     * areItemsTheSame keeps a row's identity across lists for move and change animations;
     * areContentsTheSame decides whether such a row is rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ComponentsWrapper>() {
        override fun areItemsTheSame(
            oldSegment: ComponentsWrapper,
            newSegment: ComponentsWrapper
        ): Boolean {
            return ComponentsWrapper.Companion.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(
            oldSegment: ComponentsWrapper,
            newSegment: ComponentsWrapper
        ): Boolean {
            return ComponentsWrapper.Companion.contentSame(oldSegment, newSegment)
        }
    }
}
