/*
 * RecyclerView adapter that shows NAT connections, one row per entry. setConnections replaces the
 * whole list and redraws it. Each bind copies the source, destination, service and transferred
 * text of the entry at that position into the row's cached views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.NatConnection

import java.util.ArrayList

class NatConnectionsAdapter: RecyclerView.Adapter<NatConnectionsAdapter.NatConnectionViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setConnections is first called.
     */
    private var connections: List<NatConnection> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NatConnectionViewHolder =
        NatConnectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.activity_nat_connections_element, parent, false))

    override fun onBindViewHolder(holder: NatConnectionViewHolder, position: Int) {
        holder.setConnection(connections[position])
    }

    override fun getItemCount(): Int = connections.size

    fun setConnections(connections: List<NatConnection>) {
        this.connections = connections
        // The caller's list reference is stored as is and every row is rebound. Later changes to
        // that list show only after another notify.
        notifyDataSetChanged()
    }

    inner class NatConnectionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and reused on every later bind.
         */
        private val source = itemView.findViewById<View>(R.id.source) as TextView
        private val destination = itemView.findViewById<View>(R.id.destination) as TextView
        private val service = itemView.findViewById<View>(R.id.service) as TextView
        private val transfered = itemView.findViewById<View>(R.id.transfered) as TextView

        fun setConnection(connection: NatConnection) {
            source.text = connection.source
            destination.text = connection.destination
            service.text = connection.service
            // The transferred text comes from NatConnection itself rather than from a field
            // formatted here.
            transfered.text = connection.getTransfered()
        }
    }
}
