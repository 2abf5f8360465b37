/*
 * Binds one USB device entry into a list row: it shows the product name and an info line, wires
 * the eject and bulk mount/unmount actions, and builds one child view per partition. Every click
 * is passed back through the constructor lambdas, so the holder runs no mount logic itself. The
 * views are looked up once per holder and reused for each bind. Because of that, setData must
 * clear the partition container before refilling it on every call.
 */
package com.beldebex.knext.ui.usb.usbList.recycler.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class UsbViewHolder(
    view: View,
    private val onEjectClickListener: (UsbListItem.UsbModel) -> Unit,
    private val onMountClickListener: (UsbListItem.UsbModel) -> Unit,
    private val onUnmountClickListener: (UsbListItem.UsbModel) -> Unit,
    private val onMountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit,
    private val onUnmountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit
) : BaseRVViewHolder(view) {

    companion object {
        /**
         * Layout whose view ids the findViewById lookups below expect to find.
         */
        const val LAYOUT_ID = R.layout.fragment_usb_item_usb
    }

    private val tvProduct: TextView = itemView.findViewById(R.id.tvProduct)
    private val ivEject: ImageView = itemView.findViewById(R.id.ivEject)
    private val tvAdditionalInfo: TextView = itemView.findViewById(R.id.tvAdditionalInfo)
    private val llPartitionsContainer: LinearLayout = itemView.findViewById(R.id.llPartitionsContainer)
    private val btnMount: Button = itemView.findViewById(R.id.btnMount)
    private val btnUnmount: Button = itemView.findViewById(R.id.btnUnmount)

    fun setData(usbModel: UsbListItem.UsbModel) {
        tvProduct.text = usbModel.usbMediaModel.product

        // A missing port shows as "-" and a missing USB version as an empty string.
        tvAdditionalInfo.text = getString(
            R.string.fragment_usb_item_usb_additional,
            usbModel.routerName,
            usbModel.usbDeviceModel.port ?: "-",
            usbModel.usbDeviceModel.usbVersion ?: ""
        )

        ivEject.setOnClickListener {
            onEjectClickListener.invoke(usbModel)
        }

        // Bulk mount is offered only when there are several partitions and none of them is mounted
        btnMount.setOnClickListener {
            onMountClickListener.invoke(usbModel)
        }
        btnMount.setVisible(
            usbModel.usbMediaModel.partition.size > 1
                    && usbModel.usbMediaModel.partition.all { it.stateType == UsbMediaPartitionModel.Companion.State.UNMOUNTED }
        )

        btnUnmount.setOnClickListener {
            onUnmountClickListener.invoke(usbModel)
        }
        // Bulk unmount likewise needs more than one partition, all mounted. With a single
        // partition, or with mixed states, neither bulk button shows and only the per-partition
        // buttons remain.
        btnUnmount.setVisible(
            usbModel.usbMediaModel.partition.size > 1
                    && usbModel.usbMediaModel.partition.all { it.stateType == UsbMediaPartitionModel.Companion.State.MOUNTED }
        )

        val inflater = LayoutInflater.from(itemView.context)
        // A recycled holder still holds the previous item's partition rows, so without this clear
        // they would pile up on each bind.
        llPartitionsContainer.removeAllViews()

        usbModel.usbMediaModel.partition.forEach { partition ->
            val isMounted = partition.stateType == UsbMediaPartitionModel.Companion.State.MOUNTED
            val partitionView =
                inflater.inflate(R.layout.fragment_usb_item_usb_partition, llPartitionsContainer, false)

            partitionView.findViewById<TextView>(R.id.tvLabel)
                .text = if (partition.label.isNullOrEmpty()) partition.uuid ?: "" else partition.label

            partitionView.findViewById<TextView>(R.id.tvUsage).apply {
                text = getString(
                    R.string.fragment_usb_item_usb_partition_usage,
                    TrafficFormatter.formatAmount(partition.total!!.toLong() - partition.free!!.toLong()),
                    TrafficFormatter.formatAmount(partition.total!!.toLong())
                )
                setVisible(isMounted)
            }

            // Sizes are scaled down by 1000 so they fit into the progress bar's int range
            partitionView.findViewById<MaterialProgressBar>(R.id.pbUsage).apply {
                max = (partition.total!!.toLong() / 1000).toInt()
                // Each value is scaled before subtracting. For example, total 8500999 and free
                // 2000500 give max 8500 and progress 8500 - 2000 = 6500.
                progress = (partition.total!!.toLong() / 1000 - partition.free!!.toLong() / 1000).toInt()
                setVisible(isMounted)
            }

            partitionView.findViewById<Button>(R.id.btnMountStatus).apply {
                setOnClickListener {
                    if (isMounted) {
                        // The device CID goes with the partition so the handler can tell which
                        // device the partition belongs to.
                        onUnmountPartitionClickListener.invoke(usbModel.usbMediaModel.deviceCid, partition)
                    } else {
                        onMountPartitionClickListener.invoke(usbModel.usbMediaModel.deviceCid, partition)
                    }
                }
                // The label names the action a click will perform, which is the opposite of the
                // current state.
                setText(
                    if (isMounted)
                        R.string.fragment_usb_item_usb_partition_unmount
                    else
                        R.string.fragment_usb_item_usb_partition_mount
                )
            }

            // Rows are appended in the order of the partition list.
            llPartitionsContainer.addView(partitionView)
        }
    }
}
