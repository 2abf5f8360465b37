/*
 * Shows a text-only heading row, and setData writes the given string into the ButterKnife-bound
 * tvTitle view.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class TitleHolder(
        itemView: View
) : BaseRVViewHolder(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dlna_title_item
    }

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    /**
     * The title arrives as a plain String rather than as a list item model.
     */
    fun setData(titleText: String) {
        tvTitle.text = titleText
    }
}
