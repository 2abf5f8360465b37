/*
 * Shows a mixed list of info, test and progress rows in a RecyclerView, backed by an
 * AsyncListDiffer that computes the difference between submitted lists off the main thread and
 * then updates this adapter. getItemViewType asks TestPageItemsWrapper for each item's view type,
 * onCreateViewHolder inflates the binding and holder for that type, and onBindViewHolder casts the
 * item at the position to the class that holder expects. Every read goes through
 * listDiffer.currentList, so count, types and bindings all follow the last list the differ has
 * applied. The four constructor callbacks are passed on to the holders that own the matching
 * clickable views.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.TestPageElementBinding
import com.beldebex.knext.databinding.TestPageListItemInfoBinding
import com.beldebex.knext.databinding.TestPageListItemProgressAndCopyBinding
import com.beldebex.knext.ui.refactored.test.testPage.adapter.holder.InfoViewHolder
import com.beldebex.knext.ui.refactored.test.testPage.adapter.holder.ProgressAndCopyViewHolder
import com.beldebex.knext.ui.refactored.test.testPage.adapter.holder.TestViewHolder

class TestPageAdapter(private val onTestClickListener: (testPosition: Int) -> Unit,
                      private val onCopyToClipboardClickListener: () -> Unit,
                      private val onSaveAdbLogsToFileClickListener: () -> Unit,
                      private val onClearAdbLogsStackClickListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ is tied to this adapter and issues the insert, remove, move and change
     * notifications itself once a diff finishes, using the wrapper's diff callback to match items.
     */
    private val listDiffer = AsyncListDiffer(this, TestPageItemsWrapper.TestPageItemsWrapperDiffCallback())

    fun setData(data: List<TestPageItemsWrapper>) {
        // The list is applied later, so currentList still holds the previous items until the diff
        // completes; passing the same list instance again does nothing.
        listDiffer.submitList(data)
    }

    /**
     * Only the three type values that getItemViewType can return are handled; any other value
     * reaches the throw below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TestPageItemsWrapper.Companion.ViewType.INFO.type -> {
            val binding = TestPageListItemInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            InfoViewHolder(binding)
        }

        TestPageItemsWrapper.Companion.ViewType.TEST.type -> {
            val binding = TestPageElementBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Only the test callback goes in here; the holder attaches it to its row again on each
            // bind.
            TestViewHolder(binding, onTestClickListener)
        }

        TestPageItemsWrapper.Companion.ViewType.PROGRESS.type -> {
            val binding = TestPageListItemProgressAndCopyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Every progress row gets the same three callbacks, which it wires once when the
            // holder is created.
            ProgressAndCopyViewHolder(
                onCopyToClipboardClickListener,
                onSaveAdbLogsToFileClickListener,
                onClearAdbLogsStackClickListener,
                binding
            )
        }

        else -> {
            throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder's class was chosen from this same position's view type, so the item is expected
        // to be the class that type was created for; any other class fails the cast.
        when (holder) {
            is InfoViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as TestPageItemsWrapper.InfoItem)
            }
            is TestViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as TestPageItemsWrapper.TestItem)
            }
            is ProgressAndCopyViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as TestPageItemsWrapper.ProgressInfo)
            }
        }
    }

    /**
     * This counts the differ's applied list, not a list that was just passed to setData.
     */
    override fun getItemCount() = listDiffer.currentList.size

    override fun getItemViewType(position: Int) =
        TestPageItemsWrapper.getViewViewType(listDiffer.currentList[position])

}
