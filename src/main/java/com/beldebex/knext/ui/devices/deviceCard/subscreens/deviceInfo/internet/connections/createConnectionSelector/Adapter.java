/*
 * Feeds a list of ConnectionItem entries into a RecyclerView, one row per entry. Every row is
 * inflated from the same item layout. Each holder gets the listener passed to the constructor, so
 * row clicks report back to whoever supplied it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<ViewHolder> {

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Kept by reference, so the row count and the bound data follow whatever this list holds when
     * the RecyclerView asks.
     */
    private ArrayList<ConnectionItem> connectionItems;

    public Adapter(OnRecyclerItemClickListener onRecyclerItemClickListener, ArrayList<ConnectionItem> connectionItems) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        this.connectionItems = connectionItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_create_connection_selector_item, parent, false), onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The RecyclerView passes a position in the range 0 to getItemCount() - 1.
        holder.setData(connectionItems.get(position));
    }


    @Override
    public int getItemCount() {
        return connectionItems.size();
    }
}
