/*
 * Feeds the family-profile list to a RecyclerView. setData hands a new list to an AsyncListDiffer,
 * which diffs it off the main thread via ListCallback and sends change events back to this
 * adapter. Item count, view type and binding all read the differ's currentList. View types map
 * one-to-one to the three holder classes created in onCreateViewHolder.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemFamilyProfilesElementBinding
import com.beldebex.knext.databinding.ItemStubBinding
import com.beldebex.knext.databinding.KeeneticFamilyBannerBinding
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfileWrapper.Type

class FamilyProfilesAdapter(
    private val itemClickListener: (String) -> Unit,
    private val toggleListener: (String) -> Unit,
    private val familyProfileAvatarHelper: FamilyProfileAvatarHelper,
    private val onGooglePlayClick: () -> Unit,
    private val onAppStoreClick: () -> Unit,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter lets the differ send insert, remove and change notifications to it;
     * currentList keeps the old list until the diff finishes.
     */
    private val listDiffer = AsyncListDiffer(this, ListCallback())

    fun setData(data: List<FamilyProfileWrapper>) {
        // The differ ignores a resubmission of the same list instance, so a new list object is
        // needed to trigger an update.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when(viewType) {
            Type.FP.num -> {
                val binding = ItemFamilyProfilesElementBinding.inflate(inflater, parent, false)
                return FamilyProfileViewHolder(binding, familyProfileAvatarHelper, itemClickListener, toggleListener)
            }
            Type.STUB.num -> {
                val binding = ItemStubBinding.inflate(inflater, parent, false)
                return FamilyProfileStubHolder(binding)
            }
            Type.KFBanner.num -> {
                val binding = KeeneticFamilyBannerBinding.inflate(inflater, parent, false)
                return KeeneticFamilyBannerHolder(binding, onGooglePlayClick, onAppStoreClick)
            }
            else -> throw RuntimeException("Unknown viewType:${viewType}")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FamilyProfileViewHolder) {
            // The cast holds because only FamilyProfileItem maps to Type.FP, and Type.FP is the
            // only type that creates this holder.
            holder.bindData(listDiffer.currentList[position] as FamilyProfileWrapper.FamilyProfileItem)
        } else if (holder is FamilyProfileStubHolder) {
            // Banner holders get no bind call; their click handlers are wired once, when they are
            // constructed.
            holder.bindData()
        }
    }

    override fun getItemViewType(position: Int): Int = FamilyProfileWrapper.getViewViewType(listDiffer.currentList[position])

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Delegates to the wrapper's rules: itemsSame decides whether two entries are the same row,
     * and contentSame decides whether that row needs rebinding.
     */
    class ListCallback() : DiffUtil.ItemCallback<FamilyProfileWrapper>() {
        override fun areItemsTheSame(oldItem: FamilyProfileWrapper, newItem: FamilyProfileWrapper): Boolean = FamilyProfileWrapper.itemsSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: FamilyProfileWrapper, newItem: FamilyProfileWrapper): Boolean = FamilyProfileWrapper.contentSame(oldItem, newItem)
    }

}
