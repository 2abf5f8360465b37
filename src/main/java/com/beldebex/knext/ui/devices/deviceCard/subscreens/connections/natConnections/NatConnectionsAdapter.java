/*
 * Renders NAT connections as rows of four text fields: source, destination, service and
 * transferred amount. The list starts empty, so no rows appear until setConnections is called,
 * which stores the given list reference as is and triggers a full rebind. Rows are inflated from
 * one layout, and each holder looks up its four TextViews once; onBindViewHolder then fills them
 * from the connection at that position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.NatConnection;

import java.util.ArrayList;
import java.util.List;

public class NatConnectionsAdapter extends RecyclerView.Adapter<NatConnectionsAdapter.NatConnectionViewHolder> {
    private List<NatConnection> connections = new ArrayList<>();

    @Override
    public NatConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_nat_connections_element, parent, false);
        NatConnectionViewHolder holder = new NatConnectionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NatConnectionViewHolder holder, int position) {
        holder.setConnection(connections.get(position));
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }

    public void setConnections(List<NatConnection> connections) {
        // The list is not copied, so if the caller later reorders it in place, the rows change
        // only after another notify, such as the next setConnections call.
        this.connections = connections;
        notifyDataSetChanged();
    }

    class NatConnectionViewHolder extends RecyclerView.ViewHolder {
        private TextView source;
        private TextView destination;
        private TextView service;
        private TextView transfered;

        public NatConnectionViewHolder(View itemView) {
            super(itemView);
            // Views are found once per inflated row, so rebinding a recycled row only sets text.
            source = (TextView) itemView.findViewById(R.id.source);
            destination = (TextView) itemView.findViewById(R.id.destination);
            service = (TextView) itemView.findViewById(R.id.service);
            transfered = (TextView) itemView.findViewById(R.id.transfered);
        }

        public void setConnection(NatConnection connection) {
            source.setText(connection.getSource());
            destination.setText(connection.getDestination());
            service.setText(connection.getService());
            // The transferred value is shown as its raw string; the presenter parses the same
            // string as a long only for sorting.
            transfered.setText(connection.getTransfered());
        }
    }
}
