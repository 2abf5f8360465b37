/*
 * Shows a mixed list of title rows, application rows and two placeholder rows in a RecyclerView.
 * setData hands each new list to an AsyncListDiffer, which compares it with the current one using
 * ItemDiffCallback and then dispatches the changes to this adapter. Every position lookup reads
 * the differ's currentList, so counts, view types and bindings all come from the same list.
 * getItemViewType maps each item to an integer type, onCreateViewHolder turns that type into a
 * matching holder, and onBindViewHolder casts the item to the class that holder expects. The three
 * constructor callbacks are passed through unchanged to each ApplicationViewHolder.
 */
package com.beldebex.knext.ui.refactored.applications.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ActivityApplicationsItemApplicationBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemKeeneticNoAppsBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemKeeneticOfflineBinding
import com.beldebex.knext.databinding.ActivityApplicationsItemTitleBinding

class ApplicationsAdapter(
    private val onApplicationClickListener: (String, String) -> Unit,
    private val onApplicationCheckChangeListener: (String, String, Boolean) -> Unit,
    private val onApplicationStatClickListener: (String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Identity and content equality are delegated to the wrapper's companion functions. The
     * identity check decides whether a row is treated as moved or replaced, and the content check
     * decides whether an unchanged row must be rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ApplicationsListItemWrapper>() {
        override fun areItemsTheSame(
            oldSegment: ApplicationsListItemWrapper,
            newSegment: ApplicationsListItemWrapper
        ) = ApplicationsListItemWrapper.itemsSame(oldSegment, newSegment)

        override fun areContentsTheSame(
            oldSegment: ApplicationsListItemWrapper,
            newSegment: ApplicationsListItemWrapper
        ) = ApplicationsListItemWrapper.contentSame(oldSegment, newSegment)
    }

    /**
     * The differ owns the displayed list and notifies this adapter of inserts, removals, moves and
     * changes once each diff finishes.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    fun setData(data: List<ApplicationsListItemWrapper>) {
        // Diffing runs asynchronously, so currentList changes only after the comparison completes;
        // submitting the same list instance again is ignored.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The integer viewType is matched against each ViewType's type value; any other value
        // throws, so getItemViewType must only return these four.
        return when (viewType) {
            ApplicationsListItemWrapper.Companion.ViewType.TITLE.type -> {
                val binding = ActivityApplicationsItemTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }

            ApplicationsListItemWrapper.Companion.ViewType.APPLICATION.type -> {
                val binding = ActivityApplicationsItemApplicationBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ApplicationViewHolder(
                    binding,
                    onApplicationClickListener,
                    onApplicationCheckChangeListener,
                    onApplicationStatClickListener
                )
            }

            ApplicationsListItemWrapper.Companion.ViewType.KEENETIC_NO_APPS.type -> {
                val binding = ActivityApplicationsItemKeeneticNoAppsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // The no-apps and offline rows are static layouts with nothing to bind, so a bare
                // anonymous holder is enough.
                object : RecyclerView.ViewHolder(binding.root) {}
            }

            ApplicationsListItemWrapper.Companion.ViewType.KEENETIC_OFFLINE.type -> {
                val binding = ActivityApplicationsItemKeeneticOfflineBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                object : RecyclerView.ViewHolder(binding.root) {}
            }

            else -> {
                throw RuntimeException("Unknown viewType:$viewType")
            }
        }
    }

    /**
     * The type comes from the item at this position in currentList, which is the same list
     * onBindViewHolder reads, so a holder always meets an item of the kind it was created for.
     */
    override fun getItemViewType(position: Int) =
        ApplicationsListItemWrapper.Companion.getViewViewType(
            listDiffer.currentList[position]
        )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders for the placeholder rows match neither branch and receive no binding. The casts
        // rely on getItemViewType mapping title and application types to the KeeneticTitleItem and
        // ApplicationItem classes.
        when (holder) {
            is TitleViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as ApplicationsListItemWrapper.KeeneticTitleItem)
            }

            is ApplicationViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as ApplicationsListItemWrapper.ApplicationItem)
            }
        }
    }

    /**
     * The count reflects currentList, so it is zero until a list has been submitted.
     */
    override fun getItemCount() = listDiffer.currentList.size

}
