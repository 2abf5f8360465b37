/*
 * Holds one routing row's three text views and fills them from an IRoutingModel.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class RoutingViewHolder(itemView: View): BaseRVViewHolder(itemView) {
    @JvmField
    @BindView(R.id.tvFrom)
    var tvFrom: TextView? = null

    @JvmField
    @BindView(R.id.tvTo)
    var tvTo: TextView? = null

    @JvmField
    @BindView(R.id.tvDesc)
    var tvDesc: TextView? = null

    /**
     * The views must already be bound, since !! throws on a null view.
     */
    fun setData(item: IRoutingModel) {
        tvFrom!!.text = item.from
        tvTo!!.text = item.to
        tvDesc!!.text = item.description
    }
}
