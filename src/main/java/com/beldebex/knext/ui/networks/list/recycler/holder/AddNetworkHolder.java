/*
 * Holds the view-type-2 row: the whole row acts as a single button whose tap goes to the shared
 * click listener, and it has no model to bind.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

public class AddNetworkHolder extends BaseRVViewHolder<ViewBinding> {
    public AddNetworkHolder(View itemView, OnRecyclerViewItemClickListener clickListener) {
        super(() -> itemView, (view, position) -> { clickListener.onClick(view, position); return Unit.INSTANCE; });
        // The listener sits on the root view, so a tap anywhere in the row counts.
        itemView.setOnClickListener(this::onClick);
    }
}
