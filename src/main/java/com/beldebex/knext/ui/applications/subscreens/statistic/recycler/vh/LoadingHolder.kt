/*
 * An empty row for the statistics list whose only job is to show the loading layout inflated by
 * its binding.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.recycler.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemLoadingBinding

class LoadingHolder(
        binding: BottomSheetApplicationStatItemLoadingBinding
) : RecyclerView.ViewHolder(binding.root)
