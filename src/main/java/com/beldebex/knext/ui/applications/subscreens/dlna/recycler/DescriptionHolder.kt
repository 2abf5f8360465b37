/*
 * Row holder that shows one piece of text in its title view; the adapter passes it the descText of
 * a DescriptionModel, and it handles no clicks.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class DescriptionHolder(itemView: View?) : BaseRVViewHolder(itemView) {
    companion object {
        @LayoutRes
        const val LAYOUT_ID = R.layout.activity_dlna_item_description
    }

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    fun setData(titleText: String) {
        tvTitle.text = titleText
    }
}
