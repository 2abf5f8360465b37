package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;

import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

/**
 * Row with no data. A tap anywhere on it goes to the click listener.
 */
public class AddNetworkHolder extends BaseRVViewHolder {
    public AddNetworkHolder(View itemView, OnRecyclerViewItemClickListener clickListener) {
        super(itemView, clickListener);
        itemView.setOnClickListener(this::onClick);
    }
}
