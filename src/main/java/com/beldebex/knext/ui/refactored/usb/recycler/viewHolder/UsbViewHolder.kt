/*
 * Fills one USB row with a product title, an info line, an eject button and one inflated child
 * view per partition. Holders are recycled, so each bindData call clears the partition container
 * and sets every click listener again, leaving nothing from a previously bound item. Each
 * partition's mount state is read once during binding, and that value picks its usage text, icon,
 * label and which callback a click calls, with the device cid passed along.
 */
package com.beldebex.knext.ui.refactored.usb.recycler.viewHolder

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentUsbItemUsbBinding
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import kotlin.math.roundToInt

class UsbViewHolder(
    binding: FragmentUsbItemUsbBinding,
    private val onEjectClickListener: (UsbListItem.UsbModel) -> Unit,
    private val onMountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit,
    private val onUnmountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit,
) : BaseRVViewHolder<FragmentUsbItemUsbBinding>(binding) {

    fun bindData(usbModel: UsbListItem.UsbModel) {
        // When the manufacturer is null it becomes empty and trim removes the leading space, so
        // null plus "Flash" shows as "Flash".
        binding.tvProduct.text = "${usbModel.usbMediaModel.manufacturer ?: ""} ${usbModel.usbMediaModel.product}"
            .trim()

        // A null port is shown as "-" and a null USB version as an empty string.
        binding.tvAdditionalInfo.text =
            getString(R.string.fragment_usb_item_usb_additional,
                usbModel.routerName,
                usbModel.usbDeviceModel.port ?: "-",
                usbModel.usbDeviceModel.usbVersion ?: ""
            )

        binding.ivMountUnmount.setOnClickListener {
            onEjectClickListener(usbModel)
        }

        val inflater = LayoutInflater.from(itemView.context)

        // Without this, partitions from an earlier bind of this recycled holder would pile up in
        // the container.
        binding.llPartitionsContainer.removeAllViews()
        for (partition in usbModel.usbMediaModel.partition) {
            // isMounted is captured by the click listener below, so a click uses the state from
            // the last bind until the row is bound again.
            val isMounted = partition.getStateType() == UsbMediaPartitionModel.Companion.State.MOUNTED
            // The parent is passed only for layout parameters, and attachToRoot is false. The view
            // is filled in first and added to the container at the end of the loop.
            val partitionView = inflater.inflate(
                R.layout.fragment_usb_item_usb_partition,
                binding.llPartitionsContainer,
                false)

            val tvLabel = partitionView.findViewById<TextView>(R.id.tvLabel)
            // The label is chosen in this order: the swap string, then a non-empty label, then the
            // uuid, then an empty string.
            tvLabel.text = if(partition.isSwap) {
                getString(R.string.fragment_usb_item_usb_swap)
            } else if(partition.label.isNullOrEmpty()) {
                partition.uuid ?: ""
            } else {
                partition.label!!
            }

            val tvUsage = partitionView.findViewById<TextView>(R.id.tvUsage)
            // Only mounted partitions read total and free, and both must be non-null here. For
            // example, total 1000 and free 250 give a used amount of 750 and a total of 1000, both
            // formatted by TrafficFormatter.
            tvUsage.text = if(isMounted) {
                getString(
                    R.string.fragment_usb_item_usb_partition_usage,
                    TrafficFormatter.formatAmount(partition.total!!.toLong() - partition.free!!.toLong()),
                    TrafficFormatter.formatAmount(partition.total!!.toLong())
                )
            } else {
                getString(R.string.fragment_usb_item_usb_partition_unmounted)
            }

            // Percent scaled by 100 for finer progress granularity
            val pbUsage = partitionView.findViewById<MaterialProgressBar>(R.id.pbUsage)
            pbUsage.max = 10000
            // For example, a load of 37.5 gives progress 3750 of 10000, so the bar is full at a
            // load of 100.
            pbUsage.progress = (partition.getLoadPercent() * 100).roundToInt()

            val ivMountUnmount = partitionView.findViewById<ImageView>(R.id.ivPartitionMountUnmount)
            // A mounted partition calls the unmount callback and an unmounted one calls the mount
            // callback. Each call passes the device cid and the partition.
            ivMountUnmount.setOnClickListener {
                if(isMounted) {
                    onUnmountPartitionClickListener(usbModel.usbMediaModel.deviceCid, partition)
                } else {
                    onMountPartitionClickListener(usbModel.usbMediaModel.deviceCid, partition)
                }
            }

            // The icon and the text below follow the same bound state: eject with the unmount text
            // when mounted, add with the mount text otherwise.
            ivMountUnmount.setImageResource(if(isMounted) {
                R.drawable.eject
            } else {
                R.drawable.add
            })
            partitionView.findViewById<TextView>(R.id.tvPartitionMountUnmount).setText(if(isMounted) {
                R.string.fragment_usb_item_usb_partition_unmount
            } else {
                R.string.fragment_usb_item_usb_partition_mount
            })

            // The view is attached only after its text, progress and listeners are set. Partitions
            // appear in the same order as in the model's list.
            binding.llPartitionsContainer.addView(partitionView)
        }

    }

}
