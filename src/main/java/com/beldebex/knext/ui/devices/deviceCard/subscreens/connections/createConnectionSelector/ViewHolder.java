/*
 * Holds one row of the connection-type picker list: it shows an item's name and reports taps
 * anywhere on the row to the listener given at construction, along with the row's adapter
 * position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tvName)
    TextView tvName;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ViewHolder(View itemView, OnRecyclerItemClickListener listener) {
        super(itemView);
        onRecyclerItemClickListener = listener;
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public void setData(ConnectionItem item) {
        tvName.setText(item.getName());
    }

    @Override
    public void onClick(View v) {
        // A null listener makes taps do nothing. The position is read at click time, so it can be
        // RecyclerView.NO_POSITION while the adapter is changing.
        if (onRecyclerItemClickListener!=null)
            onRecyclerItemClickListener.onItemClick(v, getAdapterPosition());
    }
}
