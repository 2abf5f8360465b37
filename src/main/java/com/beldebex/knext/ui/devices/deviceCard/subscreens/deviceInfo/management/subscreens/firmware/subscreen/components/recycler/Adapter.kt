/*
 * Shows a firmware component list in a RecyclerView with five row kinds: group titles, components,
 * descriptions, a loading row and a load-error row. The owner passes a new list of
 * ComponentsWrapper items to setData. AsyncListDiffer compares it with the shown list using the
 * rules in ComponentsWrapper and posts the changes to this adapter. Row kinds map to Int view
 * types and back, so getItemViewType and onCreateViewHolder must stay in step. Click, check and
 * reload callbacks go into the holders when they are created and are not used here otherwise.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.ComponentHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.DescriptionHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.LoadingErrorHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.LoadingHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder.TitleHolder

class Adapter(
        private val onComponentClick: (hash: Int) -> Unit,
        private val onComponentCheck: (hash: Int) -> Unit,
        private val onReloadComponentsClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list that is on screen. The count, view types and binding all read the same
     * currentList, so they agree with the changes the differ has already sent.
     */
    private val listDiffer: AsyncListDiffer<ComponentsWrapper> = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * The diff runs off the main thread. A list submitted before the previous diff finishes
     * replaces it, and submitting the same list instance again does nothing.
     */
    fun setData(data: List<ComponentsWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each branch matches one ViewType value from ComponentsWrapper. The holder created here
        // decides which cast onBindViewHolder later applies.
        return if (viewType == ComponentsWrapper.Companion.ViewType.TITLE.type) {
            val binding = FragmentFirmwareComponentsItemGroupBinding.inflate(inflater, parent, false)
            TitleHolder(binding)
        } else if (viewType == ComponentsWrapper.Companion.ViewType.COMPONENT.type) {
            val binding = FragmentFirmwareComponentsItemComponentBinding.inflate(inflater, parent, false)
            ComponentHolder(binding, onComponentClick, onComponentCheck)
        } else if (viewType == ComponentsWrapper.Companion.ViewType.ERROR_LOADING.type) {
            val binding = FragmentFirmwareComponentsItemComponentLoadErrorBinding.inflate(inflater, parent, false)
            LoadingErrorHolder(binding, onReloadComponentsClick)
        } else if (viewType == ComponentsWrapper.Companion.ViewType.LOADING.type) {
            val binding = FragmentFirmwareComponentsItemLoadingBinding.inflate(inflater, parent, false)
            LoadingHolder(binding)
        } else if (viewType == ComponentsWrapper.Companion.ViewType.DESCRIPTION.type){
            val binding = FragmentFirmwareComponentsItemDescriptionBinding.inflate(inflater, parent, false)
            DescriptionHolder(binding)
        }else {
            // Reached only if getViewViewType gains a value that has no branch here.
            throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    /**
     * For example, a DescriptionItem gives 4, which onCreateViewHolder turns into a
     * DescriptionHolder.
     */
    override fun getItemViewType(position: Int): Int =
            ComponentsWrapper.getViewViewType(listDiffer.currentList[position])

    /**
     * Only title, component and description holders get per-row data. Loading and error rows show
     * fixed content. Each cast relies on the holder type having come from this position's view
     * type.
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

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Passes both diff questions to ComponentsWrapper, so identity and content rules live in one
     * place.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ComponentsWrapper>() {
        override fun areItemsTheSame(oldSegment: ComponentsWrapper, newSegment: ComponentsWrapper): Boolean {
            return ComponentsWrapper.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(oldSegment: ComponentsWrapper, newSegment: ComponentsWrapper): Boolean {
            return ComponentsWrapper.contentSame(oldSegment, newSegment)
        }

    }
}
