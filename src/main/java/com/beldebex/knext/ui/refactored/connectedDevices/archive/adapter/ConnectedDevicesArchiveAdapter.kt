/*
 * Shows a list of archived devices mixed with stub rows in a RecyclerView, using an
 * AsyncListDiffer that compares each new list with the current one and sends only the changed rows
 * to this adapter. setData hands a list to the differ. getItemViewType asks the wrapper for a view
 * type, onCreateViewHolder builds an archive row or a stub row for that type, and onBindViewHolder
 * fills the row from the differ's current list. The register and delete callbacks given to the
 * constructor go to every archive row holder, which calls them with the device's mac.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemConnectedDeviceArchiveBinding
import com.beldebex.knext.databinding.ItemStubBinding
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveHolder
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveStubHolder
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveWrapper

class ConnectedDevicesArchiveAdapter(
    private val onRegisterClick: (mac: String) -> Unit,
    private val onDeleteClick: (mac: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built with this adapter so that the differ sends its insert, remove, move and change updates
     * straight to it; currentList is the only copy of the data the adapter reads.
     */
    private val listDiffer = AsyncListDiffer(this, ConnectedDevicesArchiveListCallback())
    fun setData(data: List<ConnectedDeviceArchiveWrapper>) {
        // The diff runs off the main thread, so currentList changes only after the diff ends.
        // Passing the same list instance again is ignored, so the caller must pass a new list for
        // any change to show.
        listDiffer.submitList(data)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 is what getViewViewType gives an ArchiveItem; any other value, such as 1 for
        // StubItem, builds a stub row.
        return if (viewType == 0) {
            val binding = ItemConnectedDeviceArchiveBinding.inflate(inflater, parent, false)
            ConnectedDeviceArchiveHolder(binding, onRegisterClick, onDeleteClick)
        } else {
            val binding = ItemStubBinding.inflate(inflater, parent, false)
            ConnectedDeviceArchiveStubHolder(binding)
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConnectedDeviceArchiveHolder) {
            // The cast holds only because this holder type is built for view type 0, which only
            // ArchiveItem maps to.
            val item = listDiffer.currentList[position]
            holder.bindData(item as ConnectedDeviceArchiveWrapper.ArchiveItem)
        } else if (holder is ConnectedDeviceArchiveStubHolder) {
            holder.bindData()
        }
    }

    public override fun getItemViewType(position: Int): Int {
        val item = listDiffer.currentList[position]
        // Gives 0 for ArchiveItem and 1 for StubItem; these numbers must match the check in
        // onCreateViewHolder.
        return ConnectedDeviceArchiveWrapper.getViewViewType(item)
    }

    override fun getItemCount() = listDiffer.currentList.size

    /**
     * Hands both checks to the wrapper's companion, so rows are matched by mac and stubs always
     * match each other.
     */
    class ConnectedDevicesArchiveListCallback : DiffUtil.ItemCallback<ConnectedDeviceArchiveWrapper>() {
        override fun areItemsTheSame(oldItem: ConnectedDeviceArchiveWrapper, newItem: ConnectedDeviceArchiveWrapper) =
            ConnectedDeviceArchiveWrapper.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: ConnectedDeviceArchiveWrapper, newItem: ConnectedDeviceArchiveWrapper) =
            ConnectedDeviceArchiveWrapper.contentSame(oldItem, newItem)
    }
}
