/*
 * Shows available WISP networks in a list, one row each with SSID, security and quality, and
 * passes the tapped network to a listener. getView inflates a row once and caches its three text
 * views in a ViewHolder kept as the view's tag. Count, items and IDs come straight from the
 * constructor's list.
 */
package com.beldebex.knext.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.AvailableWispNetwork

class SelectWispNetworkAdapter(
        private var wispNetworks: List<AvailableWispNetwork>,
        ctx: Context,
        private val onWispNetworkSelectedListener: WispNetworksWidget.OnWispNetworkSelectedListener
) : ArrayAdapter<AvailableWispNetwork>(ctx, R.layout.wisp_networks_element, wispNetworks) {

    private val mLayoutInflater: LayoutInflater =  LayoutInflater.from(context)

    @SuppressLint("SetTextI18n")
    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val network = wispNetworks[pos]
        val view: View
        val holder: ViewHolder

        // Only new rows are inflated and searched; a recycled convertView already carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.wisp_networks_element, null)
            holder = ViewHolder()
            holder.tvSsid = view.findViewById<View>(R.id.tvSsid) as TextView
            holder.tvEncryption = view.findViewById<View>(R.id.tvEncryption) as TextView
            holder.tvQuality = view.findViewById<View>(R.id.tvQuality) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.tvSsid!!.text = network.ssid
        holder.tvEncryption!!.text = network.security.toString()
        // Quality shows as a percent followed by the IEEE string, so 80 and "n" give "80%  n".
        holder.tvQuality!!.text = String.format("%d%%  %s", network.quality, network.ieee)

        // The listener is set again on each bind, so a recycled row reports the network now at its
        // position.
        view.setOnClickListener {
            onWispNetworkSelectedListener.onWispNetworkSelect(network)
        }

        return view
    }

    override fun getCount(): Int {
        return wispNetworks.size
    }

    override fun getItem(pos: Int): AvailableWispNetwork {
        return wispNetworks[pos]
    }

    /**
     * Item IDs are just positions.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    class ViewHolder {
        var tvSsid: TextView? = null
        var tvEncryption: TextView? = null
        var tvQuality: TextView? = null
    }

}
