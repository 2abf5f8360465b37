/*
 * Wraps the root view of a loading-item binding as a recycler row, keeping no binding reference
 * and binding no data.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemLoadingBinding

class LoadingHolder(
    binding: BottomSheetApplicationStatItemLoadingBinding
) : RecyclerView.ViewHolder(binding.root)
