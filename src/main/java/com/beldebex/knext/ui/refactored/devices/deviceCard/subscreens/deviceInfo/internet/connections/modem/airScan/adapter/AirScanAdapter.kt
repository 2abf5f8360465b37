/*
 * Shows an air scan screen as one RecyclerView list holding three kinds of rows: operator rows, an
 * info row with start and stop scan buttons, and a scan confirmation row. Callers pass a full list
 * to setData, and the AsyncListDiffer compares it with the previous list through ItemDiffCallback
 * before it updates this adapter. getItemViewType turns each item into an integer,
 * onCreateViewHolder builds the matching holder and passes it its click callbacks, and
 * onBindViewHolder fills it. Every read uses listDiffer.currentList, so positions always match the
 * list the differ last committed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentAirScanConfirmBinding
import com.beldebex.knext.databinding.FragmentAirScanInfoBinding
import com.beldebex.knext.databinding.FragmentAirScanOperatorBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.InfoHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.OperatorHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.ScanConfirmHolder

class AirScanAdapter(
    private val onStartButtonClick: () -> Unit,
    private val onStopButtonClick: () -> Unit,
    private val onScanConfirmCancelButtonClick: () -> Unit,
    private val onScanConfirmButtonClick: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list that is shown and sends change notifications to this adapter; currentList
     * stays empty until the first submitted list is applied.
     */
    private val listDiffer: AsyncListDiffer<AirScanListItemWrapper> =
        AsyncListDiffer(this, ItemDiffCallback())

    fun setData(data: List<AirScanListItemWrapper>)
    {
        // The diff runs in the background, so currentList may still be the old list right after
        // this returns; submitting the same list instance again does nothing.
        listDiffer.submitList(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so it is always one of the three ViewType codes
        // unless the two mappings stop matching.
        return when (viewType) {
            AirScanListItemWrapper.Companion.ViewType.OPERATOR.type -> {
                val binding = FragmentAirScanOperatorBinding.inflate(inflater, parent, false)
                OperatorHolder(binding)
            }
            AirScanListItemWrapper.Companion.ViewType.INFO.type -> {
                val binding = FragmentAirScanInfoBinding.inflate(inflater, parent, false)
                // Only the info row gets the start and stop callbacks, and the confirm row gets
                // the cancel and confirm callbacks.
                InfoHolder(binding, onStartButtonClick, onStopButtonClick)
            }
            AirScanListItemWrapper.Companion.ViewType.CONFIRM.type -> {
                val binding = FragmentAirScanConfirmBinding.inflate(inflater, parent, false)
                ScanConfirmHolder(
                    binding,
                    onScanConfirmCancelButtonClick,
                    onScanConfirmButtonClick
                )
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return AirScanListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches its holder because both come from the same item's view type; a
        // ScanConfirmHolder is not bound because ConfirmItem carries no data.
        if (holder is OperatorHolder) {
            val wrapper = listDiffer.currentList[position] as AirScanListItemWrapper.OperatorItem
            holder.bindData(wrapper)
        } else if (holder is InfoHolder) {
            val wrapper = listDiffer.currentList[position] as AirScanListItemWrapper.InfoItem
            holder.bindData(wrapper)
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    /**
     * Passes both checks to the wrapper's companion functions, so the rules for row identity and
     * row content live in one place.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<AirScanListItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: AirScanListItemWrapper,
            newItem: AirScanListItemWrapper
        ): Boolean {
            return AirScanListItemWrapper.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: AirScanListItemWrapper,
            newItem: AirScanListItemWrapper
        ): Boolean {
            return AirScanListItemWrapper.contentSame(oldItem, newItem)
        }
    }
}
