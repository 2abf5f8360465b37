/*
 * Feeds the DLNA settings list: setData hands a new list to an AsyncListDiffer, which diffs it
 * against the current one off the main thread and then updates this adapter. Each item's view type
 * comes from DlnaListItem.getItemViewType, onCreateViewHolder maps that type to a holder and its
 * callback, and onBindViewHolder casts the item at the position to the model its holder expects.
 * All reads go through listDiffer.currentList, so counts, types and bindings agree with the last
 * list the differ has applied.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem.Companion.ViewType

class DlnaAdapter(
        private val onMenuClickListener: (dirInfo: DlnaDirInfo, view: View) -> Unit,
        private val onAddMediaFolderClickListener: () -> Unit,
        private val onReindexClickListener: () -> Unit,
        private val onFindFilesClickListener: () -> Unit,
        private val onChangeDbClickListener: () -> Unit,
        private val onIncludeSegCheckedListener: (position: Int, checked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the list; the adapter keeps no copy of its own, and the differ dispatches the insert,
     * remove, move and change notifications itself.
     */
    private val listDiffer = AsyncListDiffer(this, DlnaListItemDiffCallback())

    fun setData(data: List<DlnaListItem>) {
        // AsyncListDiffer ignores a resubmitted identical list instance, so callers must pass a
        // new list to trigger an update.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.DIR.type -> {
                // attachToRoot is false because RecyclerView attaches the view itself; parent is
                // still passed so layout params come from it.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_dlna_item, parent, false)
                DlnaHolder(view, onMenuClickListener)
            }
            ViewType.TITLE.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(TitleHolder.LAYOUT_ID, parent, false)
                TitleHolder(view)
            }
            ViewType.ADD_MEDIA_FOLDER.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(AddMediaFolderHolder.LAYOUT_ID, parent, false)
                AddMediaFolderHolder(view, onAddMediaFolderClickListener)
            }
            ViewType.REINDEX.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(ReindexHolder.LAYOUT_ID, parent, false)
                ReindexHolder(view, onReindexClickListener)
            }
            ViewType.FIND_FILES.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(FindFilesHolder.LAYOUT_ID, parent, false)
                FindFilesHolder(view, onFindFilesClickListener)
            }
            ViewType.DESCRIPTION.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(DescriptionHolder.LAYOUT_ID, parent, false)
                DescriptionHolder(view)
            }
            ViewType.DB_DIR_PATH.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(DbDirHolder.LAYOUT_ID, parent, false)
                DbDirHolder(view, onChangeDbClickListener)
            }
            ViewType.INCLUDE_SEGMENT.type -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(IncludeSegmentHolder.LAYOUT_ID, parent, false)
                IncludeSegmentHolder(view, onIncludeSegCheckedListener)
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts rely on getItemViewType and onCreateViewHolder pairing each type with its holder;
        // AddMediaFolderHolder and FindFilesHolder hold no data and match no branch, so binding
        // them does nothing.
        when (holder) {
            is DlnaHolder -> holder.setData(listDiffer.currentList[position] as DlnaListItem.DlnaDirModel)
            is TitleHolder -> holder.setData((listDiffer.currentList[position] as DlnaListItem.TitleModel).titleText)
            is DescriptionHolder -> holder.setData((listDiffer.currentList[position] as DlnaListItem.DescriptionModel).descText)
            is DbDirHolder -> holder.setData(listDiffer.currentList[position] as DlnaListItem.DbDirModel)
            is IncludeSegmentHolder -> holder.setData((listDiffer.currentList[position] as DlnaListItem.IncludeSegmentModel))
            is ReindexHolder -> holder.setData(listDiffer.currentList[position] as DlnaListItem.ReindexModel)
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return DlnaListItem.getItemViewType(listDiffer.currentList[position])
    }

    class DlnaListItemDiffCallback : DiffUtil.ItemCallback<DlnaListItem>() {
        /**
         * Decides whether two items are the same row, letting the differ emit moves and changes
         * instead of a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: DlnaListItem, newItem: DlnaListItem): Boolean {
            return DlnaListItem.itemsSame(oldItem, newItem)
        }

        /**
         * Asked only for items already judged the same; false makes that row rebind.
         */
        override fun areContentsTheSame(oldItem: DlnaListItem, newItem: DlnaListItem): Boolean {
            return DlnaListItem.contentSame(oldItem, newItem)
        }
    }
}
