/*
 * Holds one list row: setData writes the item's name into tvName, and a tap on the whole row is
 * forwarded to the listener with the row's adapter position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener;

public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tvName)
    TextView tvName;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(itemView);
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        itemView.setOnClickListener(this);
        // tvName stays null until this bind fills it, so setData only works after the constructor
        // has finished.
        ButterKnife.bind(this, itemView);
    }

    public void setData(ConnectionItem connectionItem){
        tvName.setText(connectionItem.getName());
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerItemClickListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter's data
            // is changing, and that value is passed on unchecked; with a null listener, taps are
            // ignored.
            onRecyclerItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
