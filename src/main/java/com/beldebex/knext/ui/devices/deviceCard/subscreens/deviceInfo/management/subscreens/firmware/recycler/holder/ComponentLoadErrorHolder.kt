/*
 * A list row showing either a progress spinner or an error message with a retry button, chosen by
 * the state of a ComponentLoadErrorItem. Retry clicks go to the listener passed in, and setData
 * switches which views are visible.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentLoadErrorItem

class ComponentLoadErrorHolder(itemView: View, retryClickListener: OnRecyclerViewItemClickListener): BaseRVViewHolder(itemView) {

    @BindView(R.id.btnRetry)
    lateinit var btnRetry: Button
    @BindView(R.id.pbLoad)
    lateinit var pbLoad: ProgressBar
    @BindView(R.id.tvErrorMessage)
    lateinit var tvErrorMessage: TextView

    /**
     * btnRetry must already be bound when this block runs, or the lateinit access throws.
     */
    init {
        // adapterPosition is read at click time, so the listener gets the row's current position,
        // not the one it had when created.
        btnRetry.setOnClickListener { retryClickListener.onClick(it, adapterPosition) }
    }

    fun setData(item: ComponentLoadErrorItem) {
        // Any other state leaves visibility as it was, which may be left over from the item this
        // holder showed before.
        when (item.state){
            ComponentLoadErrorItem.State.LOADING -> {
                tvErrorMessage.visibility = View.GONE
                btnRetry.visibility = View.GONE
                pbLoad.visibility = View.VISIBLE
            }
            ComponentLoadErrorItem.State.ERROR -> {
                tvErrorMessage.visibility = View.VISIBLE
                btnRetry.visibility = View.VISIBLE
                pbLoad.visibility = View.GONE
            }
            else -> {}
        }
    }
}
