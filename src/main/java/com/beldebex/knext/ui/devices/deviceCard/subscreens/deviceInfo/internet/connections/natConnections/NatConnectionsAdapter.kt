/*
 * Adapter for the NAT connections list. It keeps the list given to setConnections as a reference,
 * not a copy, and each call redraws every row with notifyDataSetChanged. All rows use one layout.
 * Each holder finds its four TextViews once, and setConnection copies the source, destination,
 * service and transferred values straight into them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.NatConnection

class NatConnectionsAdapter : RecyclerView.Adapter<NatConnectionsAdapter.NatConnectionViewHolder?>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 until the first setConnections call.
     */
    private var connections: MutableList<NatConnection> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NatConnectionViewHolder {
        // The parent is passed so the row layout's params resolve, and attachToRoot is false
        // because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_nat_connections_element, parent, false)
        return NatConnectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: NatConnectionViewHolder, position: Int) {
        holder.setConnection(connections.get(position))
    }

    override fun getItemCount(): Int {
        return connections.size
    }

    fun setConnections(connections: MutableList<NatConnection>) {
        // The caller's list is stored as it is. If the caller changes it later without calling
        // setConnections again, the rows stay as they were until the next notify.
        this.connections = connections
        notifyDataSetChanged()
    }

    inner class NatConnectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val source: TextView
        private val destination: TextView
        private val service: TextView
        private val transfered: TextView

        /**
         * The view lookups happen once per holder, not on every bind.
         */
        init {
            this.source = itemView.findViewById(R.id.source)
            this.destination = itemView.findViewById(R.id.destination)
            this.service = itemView.findViewById(R.id.service)
            this.transfered = itemView.findViewById(R.id.transfered)
        }

        fun setConnection(connection: NatConnection) {
            source.text = connection.source
            destination.text = connection.destination
            service.text = connection.service
            transfered.text = connection.transfered
        }
    }
}
