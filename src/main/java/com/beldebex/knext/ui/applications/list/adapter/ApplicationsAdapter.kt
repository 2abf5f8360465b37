/*
 * Shows a mixed RecyclerView list of titles, application rows and per-device no-apps and offline
 * placeholders. setData hands a new list to an AsyncListDiffer, which compares it with the shown
 * list and updates the adapter. Every count, view type and bind reads the differ's current list.
 * Each view type number selects one binding and holder, and the three click and check callbacks
 * are passed to every application holder.
 */
package com.beldebex.knext.ui.applications.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityApplicationsItemApplicationBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemKeeneticNoAppsBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemKeeneticOfflineBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemTitleBinding
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper.ApplicationItem
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper.Companion.ViewType
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper.KeeneticTitleItem

/*

Простой адаптер для списка приложений

 */

class ApplicationsAdapter(
    private val onApplicationClickListener : (deviceId:String, appCode:String) -> Unit,
    private val onApplicationCheckChangeListener : (deviceId:String, appCode:String, isChecked:Boolean) -> Unit,
    private val onApplicationStatClickListener : (deviceId:String, appCode:String) -> Unit
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the shown list. submitList diffs on a background thread and swaps currentList in when
     * done, so reads during that time still see the old list.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * areItemsTheSame decides which rows are the same entry across both lists, and
     * areContentsTheSame decides whether such a row needs rebinding. Both defer to the wrapper's
     * companion rules.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ApplicationsListItemWrapper>() {

        override fun areItemsTheSame(oldSegment: ApplicationsListItemWrapper, newSegment: ApplicationsListItemWrapper): Boolean {
            return ApplicationsListItemWrapper.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(oldSegment: ApplicationsListItemWrapper, newSegment: ApplicationsListItemWrapper): Boolean {
            return ApplicationsListItemWrapper.contentSame(oldSegment, newSegment)
        }
    }

    /**
     * AsyncListDiffer ignores a second submit of the same list instance, so changes need a new
     * list object.
     */
    fun setData(data: List<ApplicationsListItemWrapper>){
        listDiffer.submitList(data)
    }

    override
    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.TITLE.type -> {
                val binding = ActivityApplicationsItemTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ViewType.APPLICATION.type -> {
                val binding = ActivityApplicationsItemApplicationBinding.inflate(inflater, parent, false)
                ApplicationViewHolder(binding,
                    onApplicationClickListener,
                    onApplicationCheckChangeListener,
                    onApplicationStatClickListener)
            }
            ViewType.KEENETIC_NO_APPS.type -> {
                val binding = ActivityApplicationsItemKeeneticNoAppsBinding.inflate(inflater, parent, false)
                KeeneticNoAppsViewHolder(binding)
            }
            ViewType.KEENETIC_OFFLINE.type -> {
                val binding = ActivityApplicationsItemKeeneticOfflineBinding.inflate(inflater, parent, false)
                KeeneticOfflineViewHolder(binding)
            }
            else -> {
                // Reached only if getItemViewType returns a number not handled above.
                throw RuntimeException("Unknown viewType:$viewType")
            }
        }
    }

    override
    fun getItemViewType(position: Int): Int {
        return ApplicationsListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override
    /**
     * Only title and application holders take data; no-apps and offline rows keep their layout as
     * inflated. The casts assume the item's type matches the holder its view type created,
     * otherwise they throw ClassCastException.
     */
    fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int){
        if(holder is TitleViewHolder){
            holder.bindData(listDiffer.currentList[position] as KeeneticTitleItem)
        } else if(holder is ApplicationViewHolder){
            holder.bindData(listDiffer.currentList[position] as ApplicationItem)
        }
    }

    override
    fun getItemCount():Int{
        return listDiffer.currentList.size
    }
}
