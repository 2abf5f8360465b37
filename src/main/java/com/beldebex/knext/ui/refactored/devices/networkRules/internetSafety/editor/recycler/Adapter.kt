/*
 * Feeds a RecyclerView from a list of ContentFilterWrapper items held by an AsyncListDiffer.
 * setData submits a new list, which the differ compares with the current one off the main thread
 * using ItemDiffCallback; the identity and content checks are left to ContentFilterWrapper.
 * getItemViewType turns each item into an int through ContentFilterWrapper.getViewViewType.
 * onCreateViewHolder inflates the matching binding and holder and hands it the click callbacks
 * given to the constructor. onBindViewHolder casts the item at the position to the class its
 * holder expects, so that mapping and these casts must agree, or binding fails with a
 * ClassCastException.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler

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
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper.Companion.ViewType
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.AccountAuthorizedHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.AccountLoginHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.AccountPricingHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.ButtonHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.CustomDnsHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.DescriptionHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.EngineTitleHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.ErrorHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.SegmentProfileHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.SegmentTitleHolder
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder.TitleHolder

/**
 * Each callback goes only to the holders built for certain view types. The three button callbacks
 * all go to ButtonHolder, so the view type alone decides which one a button runs.
 * onSegmentProfileClickListener receives whatever String SegmentProfileHolder passes it.
 */
class Adapter(
  private val onCustomDnsClickListener: () -> Unit,
  private val onDnsEngineClickListener: () -> Unit,
  private val onLogoutClickListener: () -> Unit,
  private val onCreateAccountClickListener: () -> Unit,
  private val onLogInClickListener: () -> Unit,
  private val onSegmentProfileClickListener: (String) -> Unit,
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Every read below goes through currentList. Positions therefore always refer to the list the
   * differ last applied, not to a submitted list that is still being diffed.
   */
  private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

  /**
   * The differ dispatches only the computed inserts, removals, moves and changes to this adapter.
   * AsyncListDiffer ignores a resubmission of the same list instance, so a caller must pass a new
   * list for changes to show.
   */
  fun setData(data: List<ContentFilterWrapper>) {
    listDiffer.submitList(data)
  }

  /**
   * Receives the ints that getItemViewType returns. Every inflate passes attachToRoot false
   * because RecyclerView attaches the item view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val li = LayoutInflater.from(parent.context)

    // BTN_ACC_LOGOUT, BTN_ACC_CREATE and BTN_ACC_LOGIN all build a ButtonHolder from the same
    // layout and differ only in the callback. Any int without a branch throws a RuntimeException.
    return when (viewType) {
      ViewType.CUSTOM_DNS.type -> CustomDnsHolder(
        binding = FragmentContentFilterEditItemCustomDnsBinding.inflate(li, parent, false),
        onCustomDnsClickListener = onCustomDnsClickListener
      )
      ViewType.ENGINE_TITLE.type -> EngineTitleHolder(
        binding = FragmentContentFilterEditItemEngineTitleBinding.inflate(li, parent, false),
        onDnsEngineClickListener = onDnsEngineClickListener
      )
      ViewType.ACCOUNT_LOGIN.type -> AccountLoginHolder(
        binding = FragmentContentFilterEditItemAccountLoginBinding.inflate(li, parent, false)
      )
      ViewType.ACCOUNT_PRICING.type -> AccountPricingHolder(
        binding = FragmentContentFilterEditItemAccountPricingBinding.inflate(li, parent, false)
      )
      ViewType.ACCOUNT_AUTHORIZED.type -> AccountAuthorizedHolder(
        binding = FragmentContentFilterEditItemAccountAuthorizedBinding.inflate(li, parent, false)
      )
      ViewType.ERROR.type -> ErrorHolder(
        binding = FragmentContentFilterEditItemErrorBinding.inflate(li, parent, false)
      )
      ViewType.DESCRIPTION.type -> DescriptionHolder(
        binding = FragmentContentFilterEditItemDescriptionBinding.inflate(li, parent, false)
      )
      ViewType.SEGMENT_TITLE.type -> SegmentTitleHolder(
        binding = FragmentContentFilterEditItemSegmentTitleBinding.inflate(li, parent, false)
      )
      ViewType.BTN_ACC_LOGOUT.type -> ButtonHolder(
        binding = FragmentContentFilterEditItemButtonBinding.inflate(li, parent, false),
        onClickListener = onLogoutClickListener
      )
      ViewType.BTN_ACC_CREATE.type -> ButtonHolder(
        binding = FragmentContentFilterEditItemButtonBinding.inflate(li, parent, false),
        onClickListener = onCreateAccountClickListener
      )
      ViewType.BTN_ACC_LOGIN.type -> ButtonHolder(
        binding = FragmentContentFilterEditItemButtonBinding.inflate(li, parent, false),
        onClickListener = onLogInClickListener
      )
      ViewType.SEGMENT_PROFILE.type -> SegmentProfileHolder(
        binding = FragmentContentFilterEditItemSegmentProfileBinding.inflate(li, parent, false),
        onClickListener = onSegmentProfileClickListener
      )
      ViewType.TITLE.type -> TitleHolder(
        binding = FragmentContentFilterEditItemTitleBinding.inflate(li, parent, false)
      )
      else -> throw RuntimeException("Unknown viewType:$viewType")
    }
  }

  /**
   * The type comes from the item's class via ContentFilterWrapper. When a different kind of item
   * lands at a position, RecyclerView creates or reuses a holder of the new type rather than
   * rebinding the old one.
   */
  override fun getItemViewType(position: Int): Int {
    val item = listDiffer.currentList[position]
    return ContentFilterWrapper.getViewViewType(item)
  }

  /**
   * Each branch casts the item at the position to the class that holder expects. For ButtonHolder,
   * only the text is taken, from whichever of the three button item classes sits there; any other
   * item throws. CustomDnsHolder, SegmentTitleHolder and AccountAuthorizedHolder have no branch,
   * so they receive no item data here.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is EngineTitleHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.EngineTitleItem)
      is ErrorHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.ErrorItem)
      is DescriptionHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.DescriptionItem)
      is ButtonHolder -> holder.bindData(
        btnText = when (listDiffer.currentList[position]) {
          is ContentFilterWrapper.BtnAccLogoutItem -> (listDiffer.currentList[position] as ContentFilterWrapper.BtnAccLogoutItem).btnText
          is ContentFilterWrapper.BtnAccCreateItem -> (listDiffer.currentList[position] as ContentFilterWrapper.BtnAccCreateItem).btnText
          is ContentFilterWrapper.BtnLoginItem -> (listDiffer.currentList[position] as ContentFilterWrapper.BtnLoginItem).btnText
          else -> throw RuntimeException("Unknown item:$position for:$holder")
        }
      )
      is AccountPricingHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.AccountPricingItem)
      is AccountLoginHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.AccountLoginItem)
      is SegmentProfileHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.SegmentProfileItem)
      is TitleHolder -> holder.bindData(listDiffer.currentList[position] as ContentFilterWrapper.TitleItem)
    }
  }

  /**
   * This size stays at the old list's size until the differ applies a submitted list.
   */
  override fun getItemCount() = listDiffer.currentList.size

  /**
   * The differ calls these checks on its background thread while it computes the difference
   * between the old list and the new one.
   */
  class ItemDiffCallback : DiffUtil.ItemCallback<ContentFilterWrapper>() {
    /**
     * Decides whether two items are the same entry, so DiffUtil can report a move or an in-place
     * change instead of a removal and an insertion. Only pairs that pass this check reach
     * areContentsTheSame.
     */
    override fun areItemsTheSame(
      oldSegment: ContentFilterWrapper,
      newSegment: ContentFilterWrapper
    ) = ContentFilterWrapper.itemsSame(oldSegment, newSegment)

    /**
     * For items already judged the same entry, a false result here makes the adapter get a change
     * notification and rebind that position.
     */
    override fun areContentsTheSame(
      oldSegment: ContentFilterWrapper,
      newSegment: ContentFilterWrapper
    ) = ContentFilterWrapper.contentSame(oldSegment, newSegment)
  }
}
