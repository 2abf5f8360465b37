/*
 * Renders the row that holds a progress indicator and three buttons, wiring the buttons to the
 * adapter's callbacks once and setting their visibility and enabled state from a ProgressInfo on
 * each bind.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.TestPageListItemProgressAndCopyBinding
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper

class ProgressAndCopyViewHolder(
    private val onCopyToClipboardClickListener: () -> Unit,
    private val onSaveAdbLogsToFileClickListener: () -> Unit,
    private val onClearAdbLogsStackClickListener: () -> Unit,
    val binding: TestPageListItemProgressAndCopyBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The callbacks do not depend on the bound item, so they are set once here and not again when
     * a recycled holder is rebound.
     */
    init {
        binding.btnCopyToClipboard.setOnClickListener {
            onCopyToClipboardClickListener()
        }
        binding.btnSaveAdbLogsToFile.setOnClickListener {
            onSaveAdbLogsToFileClickListener()
        }
        binding.btnClearAdbLogsStack.setOnClickListener {
            onClearAdbLogsStackClickListener()
        }
    }

    fun bindData(item: TestPageItemsWrapper.ProgressInfo) {
        // Both log buttons follow the same flag; isVisible = false sets them to GONE, so they take
        // no space.
        binding.btnSaveAdbLogsToFile.isVisible = item.saveAdbLogEnabled
        binding.btnClearAdbLogsStack.isVisible = item.saveAdbLogEnabled
        binding.progress.isVisible = item.isInProgress
        // Copy is turned off while work runs: isInProgress = true shows the progress view and
        // disables the button, and false hides the progress view and enables it.
        binding.btnCopyToClipboard.isEnabled = item.isInProgress.not()
    }

}
