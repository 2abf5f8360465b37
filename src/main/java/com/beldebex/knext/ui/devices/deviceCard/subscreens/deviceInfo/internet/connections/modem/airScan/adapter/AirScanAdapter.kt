/*
 * Shows the air scan screen as a RecyclerView list of operator rows, an info row with start and
 * stop scan buttons, and a scan confirmation row. setData hands a new list to an AsyncListDiffer,
 * which compares it with the current one off the main thread and then updates currentList and
 * sends the change events. Every other method reads currentList, so positions always refer to the
 * list from the last finished diff. Each item's subclass gives a view type, onCreateViewHolder
 * turns that code into the matching holder, and onBindViewHolder casts the item to fill it. The
 * button callbacks passed to the constructor go to the holders that own those buttons.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentAirScanConfirmBinding
import com.beldebex.knext.databinding.FragmentAirScanInfoBinding
import com.beldebex.knext.databinding.FragmentAirScanOperatorBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.InfoHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.OperatorHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder.ScanConfirmHolder

class AirScanAdapter(
    private val onStartButtonClick: () -> Unit,
    private val onStopButtonClick: () -> Unit,
    private val onScanConfirmCancelButtonClick: () -> Unit,
    private val onScanConfirmButtonClick: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ItemDiffCallback drives the diffing, so the rules for identity and content live in the
     * companion of AirScanListItemWrapper.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    fun setData(data: List<AirScanListItemWrapper>) {
        // The shown list changes only after the background diff finishes, and AsyncListDiffer
        // ignores a second submit of the same list instance.
        listDiffer.submitList(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            // The code comes from getItemViewType, so each branch builds the holder for one item
            // subclass, and the else branch only covers a code outside the three ViewType values.
            viewType == AirScanListItemWrapper.Companion.ViewType.OPERATOR.type -> {
                val binding = FragmentAirScanOperatorBinding.inflate(inflater, parent, false)
                OperatorHolder(binding)
            }
            viewType == AirScanListItemWrapper.Companion.ViewType.INFO.type -> {
                val binding = FragmentAirScanInfoBinding.inflate(inflater, parent, false)
                InfoHolder(
                    binding,
                    onStartButtonClick = onStartButtonClick,
                    onStopButtonClick = onStopButtonClick
                )
            }
            viewType == AirScanListItemWrapper.Companion.ViewType.CONFIRM.type -> {
                val binding = FragmentAirScanConfirmBinding.inflate(inflater, parent, false)
                ScanConfirmHolder(
                    binding,
                    onScanConfirmCancelButtonClick = onScanConfirmCancelButtonClick,
                    onScanConfirmButtonClick = onScanConfirmButtonClick
                )
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return AirScanListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder was created from the view type of the item at this
        // same position; the confirm holder gets no binding here because ConfirmItem carries no
        // data.
        when (holder) {
            is OperatorHolder -> {
                holder.bindData(listDiffer.currentList[position] as AirScanListItemWrapper.OperatorItem)
            }
            is InfoHolder -> {
                holder.bindData(listDiffer.currentList[position] as AirScanListItemWrapper.InfoItem)
            }

        }
    }


    override fun getItemCount(): Int = listDiffer.currentList.size


    class ItemDiffCallback : DiffUtil.ItemCallback<AirScanListItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: AirScanListItemWrapper,
            newItem: AirScanListItemWrapper
        ): Boolean {
            // Any two items of the same subclass count as the same item, so an edited operator or
            // info row shows up as a change in place rather than a remove and insert.
            return AirScanListItemWrapper.Companion.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: AirScanListItemWrapper,
            newItem: AirScanListItemWrapper
        ): Boolean {
            return AirScanListItemWrapper.Companion.contentSame(oldItem, newItem)
        }

    }
}
