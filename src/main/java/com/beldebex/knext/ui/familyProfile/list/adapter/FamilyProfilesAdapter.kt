/*
 * Feeds a RecyclerView with FamilyProfileWrapper rows through an AsyncListDiffer. setData submits
 * a list, and the differ compares it with the current list off the main thread using ListCallback,
 * then notifies this adapter. Every count, view type and bind reads the differ's currentList. View
 * type 0 gets a FamilyProfileViewHolder wired to the two uid callbacks and the avatar helper, and
 * any other type gets a FamilyProfileStubHolder.
 */
package com.beldebex.knext.ui.familyProfile.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemFamilyProfilesElementBinding
import com.beldebex.knext.databinding.ItemStubBinding
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper

class FamilyProfilesAdapter(
    private val itemClickListener: (uid: String) -> Unit,
    private val toggleListener: (uid: String) -> Unit,
    private val familyProfileAvatarHelper: FamilyProfileAvatarHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter lets the differ send its insert, remove, move and change notifications
     * straight to it.
     */
    private val listDiffer: AsyncListDiffer<FamilyProfileWrapper> = AsyncListDiffer(this, ListCallback())

    fun setData(data: List<FamilyProfileWrapper>) {
        // AsyncListDiffer ignores a resubmit of the same list instance, so changes only show when
        // a new list is passed.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == 0) {
            val binding = ItemFamilyProfilesElementBinding.inflate(inflater, parent, false)
            FamilyProfileViewHolder(binding, familyProfileAvatarHelper, itemClickListener, toggleListener)
        } else {
            val binding = ItemStubBinding.inflate(inflater, parent, false)

            FamilyProfileStubHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FamilyProfileViewHolder) {
            // The cast holds because getItemViewType maps only FamilyProfileItem to type 0, and
            // type 0 is the only one that creates a FamilyProfileViewHolder.
            holder.bindData(listDiffer.currentList[position] as FamilyProfileWrapper.FamilyProfileItem)
        } else if (holder is FamilyProfileStubHolder) {
            holder.bindData()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return FamilyProfileWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    class ListCallback : DiffUtil.ItemCallback<FamilyProfileWrapper>() {
        override fun areItemsTheSame(oldItem: FamilyProfileWrapper, newItem: FamilyProfileWrapper): Boolean {
            return FamilyProfileWrapper.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: FamilyProfileWrapper, newItem: FamilyProfileWrapper): Boolean {
            return FamilyProfileWrapper.contentSame(oldItem, newItem)
        }

    }
}
