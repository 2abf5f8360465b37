/*
 * Feeds a list of ConnectionItem entries into a RecyclerView. Each row is inflated from the
 * selector item layout, given the shared click listener, and bound to the item at its position, so
 * a clicked position indexes this same list.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<ConnectionItem> connectionItems;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public Adapter(OnRecyclerItemClickListener onRecyclerItemClickListener, ArrayList<ConnectionItem> connectionItems) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        this.connectionItems = connectionItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_create_connection_selector_item, parent, false), onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // connectionItems is the reference passed to the constructor, so positions here match the
        // ones the click listener reports.
        holder.setData(connectionItems.get(position));
    }

    @Override
    public int getItemCount() {
        return connectionItems.size();
    }
}
