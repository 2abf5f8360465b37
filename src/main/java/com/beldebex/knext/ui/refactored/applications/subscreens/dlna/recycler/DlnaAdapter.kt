/*
 * Drives the DLNA settings list. The owner passes a full list of DlnaListItem models to setData,
 * and an AsyncListDiffer compares it with the shown list on a background thread, then tells this
 * adapter which rows were inserted, removed, moved or changed. Each row's view type comes from
 * DlnaListItem.getItemViewType. onCreateViewHolder turns that type into a holder and wires in the
 * matching constructor callbacks. onBindViewHolder casts the item at the position to the model
 * that holder expects. Callbacks reach holders once, at creation, so all holders of a kind share
 * the same lambdas, and per-row data arrives only at bind time.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.beldebex.knext.databinding.ActivityDlnaIncludeSegmentItemBinding
import com.beldebex.knext.databinding.ActivityDlnaItemAddMediaFolderBinding
import com.beldebex.knext.databinding.ActivityDlnaItemBinding
import com.beldebex.knext.databinding.ActivityDlnaItemDbDirBinding
import com.beldebex.knext.databinding.ActivityDlnaItemDescriptionBinding
import com.beldebex.knext.databinding.ActivityDlnaItemFindFilesBinding
import com.beldebex.knext.databinding.ActivityDlnaItemHeaderBinding
import com.beldebex.knext.databinding.ActivityDlnaItemReindexBinding
import com.beldebex.knext.databinding.ActivityDlnaTitleItemBinding
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNProgressBarHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.Companion.ViewType
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.DbDirModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.DescriptionModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.DlnaDirModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.HeaderModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.IncludeSegmentModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.ReindexModel
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem.TitleModel

/**
 * The adapter stores all eleven callbacks and passes them on to holders but calls none of them
 * itself. Each one runs from the holder that gets it; for example, the menu listener receives the
 * row's DlnaDirInfo and the clicked view.
 */
class DlnaAdapter(
    private val onMenuClickListener: (dlnaDirInfo: DlnaDirInfo, view: View) -> Unit,
    private val onAddMediaFolderClickListener: () -> Unit,
    private val onReindexClickListener: () -> Unit,
    private val onFindFilesClickListener: () -> Unit,
    private val onChangeDbClickListener: () -> Unit,
    private val onIncludeSegCheckedListener: (includeSegments: Int, isChecked: Boolean) -> Unit,
    private val onDefaultPortClickListener: View.OnClickListener,
    private val onDefaultNameClickListener: View.OnClickListener,
    private val dataChange: () -> Unit,
    private val onPortChangeListener: (String, Boolean) -> Unit,
    private val onNameChangeListener: (String, Boolean) -> Unit
): RecyclerView.Adapter<ViewHolder>() {

    //Заполнение данных для списка
    fun setData(data: List<DlnaListItem>) {
        // The diff runs asynchronously, so currentList, getItemCount and the visible rows change
        // only after it finishes, not when this returns. Submitting the same list instance again
        // is ignored, so a changed list must be a new List object to be redrawn.
        listDiffer.submitList(data)
    }

    /**
     * Single source of the shown items: getItemCount, getItemViewType and onBindViewHolder all
     * read its currentList, which stays empty until the first submitList.
     */
    private val listDiffer = AsyncListDiffer(this, DlnaListItemDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each view type maps to one holder class. An int that matches no branch, such as a
        // ViewType value with no case here, throws RuntimeException when the row is first created.
        return when (viewType) {
            ViewType.DIR.type -> {
                DlnaHolder(
                    ActivityDlnaItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onMenuClickListener
                )
            }
            ViewType.TITLE.type -> {
                TitleHolder(
                    ActivityDlnaTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewType.ADD_MEDIA_FOLDER.type -> {
                AddMediaFolderHolder(
                    binding = ActivityDlnaItemAddMediaFolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onAddMediaFolderClickListener
                )
            }
            ViewType.REINDEX.type -> {
                ReindexHolder(
                    binding = ActivityDlnaItemReindexBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onReindexClickListener
                )
            }
            ViewType.FIND_FILES.type -> {
                FindFilesHolder(
                    binding = ActivityDlnaItemFindFilesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onFindFilesClickListener
                )
            }
            ViewType.DESCRIPTION.type -> {
                DescriptionHolder(
                    binding = ActivityDlnaItemDescriptionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewType.DB_DIR_PATH.type -> {
                DbDirHolder(
                    binding = ActivityDlnaItemDbDirBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onChangeDbClickListener
                )

            }

            ViewType.INCLUDE_SEGMENT.type -> {
                IncludeSegmentHolder(
                    binding = ActivityDlnaIncludeSegmentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onIncludeSegCheckedListener
                )
            }
            ViewType.HEADER.type -> {
                // Only the header holder takes five callbacks, and they are passed by position, so
                // their order must match HeaderHolder's constructor parameters.
                HeaderHolder(
                    binding = ActivityDlnaItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onDefaultPortClickListener,
                    onDefaultNameClickListener,
                    dataChange,
                    onPortChangeListener,
                    onNameChangeListener
                )
            }
            // The loading row is built from the context alone and has no branch in
            // onBindViewHolder, so it shows the same content whatever item is at its position.
            ViewType.LOADING.type -> {
                KNProgressBarHolder(parent.context)
            }

            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each cast holds only while the holder's view type, taken from getItemViewType, matches
        // the model class now at this position; a mismatch throws ClassCastException. Holders with
        // no branch, such as AddMediaFolderHolder and FindFilesHolder, are not rebound, so a
        // recycled one keeps whatever it showed before.
        when (holder) {
            is DlnaHolder -> holder.setData(listDiffer.currentList[position] as DlnaDirModel)
            is TitleHolder -> holder.setData((listDiffer.currentList[position] as TitleModel).titleText)
            is DescriptionHolder -> holder.setData((listDiffer.currentList[position] as DescriptionModel).descText)
            is DbDirHolder -> holder.setData(listDiffer.currentList[position] as DbDirModel)
            is IncludeSegmentHolder -> holder.setData(listDiffer.currentList[position] as IncludeSegmentModel)
            is ReindexHolder -> holder.setData(listDiffer.currentList[position] as ReindexModel)
            is HeaderHolder -> holder.setData(listDiffer.currentList[position] as HeaderModel)
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The returned int must be one of the ViewType values that onCreateViewHolder handles, or
        // row creation throws.
        return DlnaListItem.getItemViewType(listDiffer.currentList[position])
    }

    /**
     * Tells the differ how to match rows. areItemsTheSame decides whether an old item and a new
     * item are the same row. areContentsTheSame is called only for such pairs and decides whether
     * the row must be rebound. Both defer to DlnaListItem's companion.
     */
    class DlnaListItemDiffCallback : DiffUtil.ItemCallback<DlnaListItem>() {

        override fun areItemsTheSame(oldItem: DlnaListItem, newItem: DlnaListItem) = DlnaListItem.itemsSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: DlnaListItem, newItem: DlnaListItem) = DlnaListItem.contentSame(oldItem, newItem)

    }
}
