/*
 * Holds a dashboard row that shows a count and passes taps on the whole row to a callback with no
 * arguments.
 */
package com.beldebex.knext.ui.dashboard.recycler.holder

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import androidx.viewbinding.ViewBinding

class UsbHolder(itemView: View,
                   private val onClickListener: () -> Unit
) : BaseRVViewHolder<ViewBinding>(ViewBinding { itemView }) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dashboard_usb
    }

    @BindView(R.id.tvCount)
    lateinit var tvCount : TextView

    init {
        itemView.setOnClickListener { onClickListener()}
    }

    fun setCount(count:Int){
        tvCount.text = count.toString()
    }

}
