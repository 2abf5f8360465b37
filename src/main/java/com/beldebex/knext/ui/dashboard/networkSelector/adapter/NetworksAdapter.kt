/*
 * Feeds a list of network models to a RecyclerView. setNetworks replaces the adapter's own copy of
 * the list and redraws it. Every holder it creates gets the same tap callback, and binding hands
 * each holder the model at its position.
 */
package com.beldebex.knext.ui.dashboard.networkSelector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.userAccount.NetworkModel

class NetworksAdapter(private val onNetworkClick: (NetworkModel) -> Unit) :
    RecyclerView.Adapter<NetworkViewHolder>() {

    private val networks: ArrayList<NetworkModel> = ArrayList()

    fun setNetworks(newNetworks: List<NetworkModel>) {
        // Clearing first means no rows from the old list remain, and an empty input leaves zero
        // rows.
        networks.clear()
        networks.addAll(newNetworks)
        // Redraws every row, because no finer change set is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_network_selector_item, parent, false)
        return NetworkViewHolder(view, onNetworkClick)
    }

    override fun getItemCount(): Int = networks.size

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        holder.setData(networks[position])
    }

}
