/*
 * Shows a network's name in a row. The tap listener is set once, and setData swaps in the model
 * that a tap reports.
 */
package com.beldebex.knext.ui.dashboard.networkSelector.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.NetworkModel

class NetworkViewHolder(view: View, private val onNetworkClick: (NetworkModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private lateinit var network: NetworkModel

    private val tvNetworkName: TextView =
        view.findViewById(R.id.tv_network_name)

    init {
        // The listener reads network when the tap happens, so a reused holder reports the model it
        // was bound to most recently.
        view.setOnClickListener { onNetworkClick(network) }
    }

    fun setData(networkModel: NetworkModel) {
        network = networkModel
        tvNetworkName.text = network.networkName
    }

}
