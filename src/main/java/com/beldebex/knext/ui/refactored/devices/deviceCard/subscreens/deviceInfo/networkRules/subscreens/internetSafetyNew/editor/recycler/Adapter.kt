/*
 * Shows a list of ContentFilterWrapper items in a RecyclerView. AsyncListDiffer works out the
 * changes between lists passed to setData and decides which rows move, appear or rebind.
 * getItemViewType turns each item into a view-type integer through
 * ContentFilterWrapper.getViewViewType. onCreateViewHolder inflates the matching binding and
 * passes click callbacks to the holders that need them. onBindViewHolder then casts the item at
 * that position to the class its holder expects. Item identity and content equality both come from
 * ContentFilterWrapper, so the diff, the view types and the binding must all agree on the same
 * item classes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountAuthorizedBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountLoginBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountPricingBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemButtonBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemCustomDnsBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemDescriptionBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemEngineTitleBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemErrorBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemSegmentProfileBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemSegmentTitleBinding
import com.beldebex.knext.databinding.FragmentContentFilterEditItemTitleBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.AccountAuthorizedHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.AccountLoginHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.AccountPricingHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.ButtonHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.CustomDnsHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.DescriptionHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.EngineTitleHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.ErrorHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.SegmentProfileHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.SegmentTitleHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder.TitleHolder

/**
 * Each callback is handed to holders only when they are created, so a given adapter instance keeps
 * the same callbacks for its whole life. onSegmentProfileClickListener takes a String and is
 * passed to every SegmentProfileHolder.
 */
class Adapter(private val onCustomDnsClickListener: () -> Unit,
              private val onDnsEngineClickListener: () -> Unit,
              private val onLogoutClickListener: () -> Unit,
              private val onCreateAccountClickListener: () -> Unit,
              private val onLogInClickListener: () -> Unit,
              private val onSegmentProfileClickListener: (segmentName: String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the displayed list. Every read below goes through currentList, so the item
     * count and binding always match the notifications the differ has already sent to this
     * adapter.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    fun setData(data: List<ContentFilterWrapper>) {
        // AsyncListDiffer ignores a list that is the same instance as the current one. Changing a
        // list in place and submitting it again updates nothing, so callers must pass a new list.
        // An empty list removes every row.
        listDiffer.submitList(data)
    }

    /**
     * run makes the inflater the receiver for each inflate call. attachToParent is false because
     * RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            // Any integer that matches no listed ViewType throws a RuntimeException. Every value
            // getViewViewType can return therefore needs a branch here.
            when (viewType) {
                ContentFilterWrapper.Companion.ViewType.CUSTOM_DNS.type ->
                    CustomDnsHolder(FragmentContentFilterEditItemCustomDnsBinding.inflate(this, parent, false),
                        onCustomDnsClickListener)
                ContentFilterWrapper.Companion.ViewType.ENGINE_TITLE.type ->
                    EngineTitleHolder(FragmentContentFilterEditItemEngineTitleBinding.inflate(this, parent, false),
                        onDnsEngineClickListener)
                ContentFilterWrapper.Companion.ViewType.ACCOUNT_LOGIN.type ->
                    AccountLoginHolder(FragmentContentFilterEditItemAccountLoginBinding.inflate(this, parent, false))
                ContentFilterWrapper.Companion.ViewType.ACCOUNT_PRICING.type ->
                    AccountPricingHolder(FragmentContentFilterEditItemAccountPricingBinding.inflate(this, parent, false))
                ContentFilterWrapper.Companion.ViewType.ACCOUNT_AUTHORIZED.type ->
                    AccountAuthorizedHolder(FragmentContentFilterEditItemAccountAuthorizedBinding.inflate(this, parent, false))
                ContentFilterWrapper.Companion.ViewType.ERROR.type ->
                    ErrorHolder(FragmentContentFilterEditItemErrorBinding.inflate(this, parent, false))
                ContentFilterWrapper.Companion.ViewType.DESCRIPTION.type ->
                    DescriptionHolder(FragmentContentFilterEditItemDescriptionBinding.inflate(this, parent, false))
                ContentFilterWrapper.Companion.ViewType.SEGMENT_TITLE.type ->
                    SegmentTitleHolder(FragmentContentFilterEditItemSegmentTitleBinding.inflate(this, parent, false))
                // The three account buttons share one layout and holder class and differ only in
                // their callback. RecyclerView reuses holders only within the same view type, so a
                // logout holder is never rebound to a login item with the wrong callback.
                ContentFilterWrapper.Companion.ViewType.BTN_ACC_LOGOUT.type ->
                        ButtonHolder(FragmentContentFilterEditItemButtonBinding.inflate(this, parent, false),
                        onLogoutClickListener)
                ContentFilterWrapper.Companion.ViewType.BTN_ACC_CREATE.type ->
                    ButtonHolder(FragmentContentFilterEditItemButtonBinding.inflate(this, parent, false),
                        onCreateAccountClickListener)
                ContentFilterWrapper.Companion.ViewType.BTN_ACC_LOGIN.type ->
                    ButtonHolder(FragmentContentFilterEditItemButtonBinding.inflate(this, parent, false),
                        onLogInClickListener)
                ContentFilterWrapper.Companion.ViewType.SEGMENT_PROFILE.type ->
                    SegmentProfileHolder(FragmentContentFilterEditItemSegmentProfileBinding.inflate(this, parent, false),
                        onSegmentProfileClickListener)
                ContentFilterWrapper.Companion.ViewType.TITLE.type ->
                    TitleHolder(FragmentContentFilterEditItemTitleBinding.inflate(this, parent, false))
                else -> throw RuntimeException("Unknown viewType:${viewType}")
            }
        }

    /**
     * position indexes currentList, so it must be below getItemCount.
     */
    override fun getItemViewType(position: Int): Int = ContentFilterWrapper.getViewViewType(listDiffer.currentList[position])

    /**
     * Each cast depends on getViewViewType mapping the item to the view type that created this
     * holder. A mismatch throws ClassCastException. ButtonHolder receives only the text, chosen by
     * the item's class. Any other item class there throws. CustomDnsHolder,
     * AccountAuthorizedHolder and SegmentTitleHolder have no branch, so binding leaves them as
     * they were created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EngineTitleHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.EngineTitleItem)
            is ErrorHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.ErrorItem)
            is DescriptionHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.DescriptionItem)
            is ButtonHolder -> holder.bindData(when(val item = listDiffer.currentList[position]) {
                is ContentFilterWrapper.BtnAccLogoutItem -> item.btnText
                is ContentFilterWrapper.BtnAccCreateItem -> item.btnText
                is ContentFilterWrapper.BtnLoginItem -> item.btnText
                else -> throw RuntimeException("Unknown item:$position for:$holder")
            })
            is AccountPricingHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.AccountPricingItem)
            is AccountLoginHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.AccountLoginItem)
            is SegmentProfileHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.SegmentProfileItem)
            is TitleHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.TitleItem)
        }
    }

    /**
     * The size comes from the differ's list, so it changes only once a submitted list's diff has
     * been applied.
     */
    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * The differ uses this to compare the old and new lists when it works out changes.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ContentFilterWrapper>() {
        /**
         * Returning true treats both as the same row, so a shift in position animates as a move
         * instead of a removal and an insertion.
         */
        override fun areItemsTheSame(oldSegment: ContentFilterWrapper, newSegment: ContentFilterWrapper): Boolean = ContentFilterWrapper.itemsSame(oldSegment, newSegment)

        /**
         * Called only for pairs that areItemsTheSame accepted. Returning false marks the row as
         * changed, so onBindViewHolder runs again for it.
         */
        override fun areContentsTheSame(oldSegment: ContentFilterWrapper, newSegment: ContentFilterWrapper): Boolean = ContentFilterWrapper.contentSame(oldSegment, newSegment)
    }
}
