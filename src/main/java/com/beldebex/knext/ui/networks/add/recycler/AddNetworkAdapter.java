/*
 * Shows a mixed list of header and device rows for setting up a network in a RecyclerView. Each
 * model reports its own view type, which picks the holder to inflate and the cast used when
 * binding. The header holder gets the save callback and device holders get the check callback;
 * both are passed once through the constructor and shared by every holder created. The caller
 * replaces the whole list through updateDevicesList.
 */
package com.beldebex.knext.ui.networks.add.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.networks.add.recycler.holder.DeviceHolder;
import com.beldebex.knext.ui.networks.add.recycler.holder.HeaderHolder;
import com.beldebex.knext.ui.networks.add.recycler.model.AddNetworkHolderScreen;
import com.beldebex.knext.ui.networks.add.recycler.model.DeviceItemModel;
import com.beldebex.knext.ui.networks.add.recycler.model.HeaderItemModel;

import java.util.ArrayList;

public class AddNetworkAdapter extends RecyclerView.Adapter<BaseRVViewHolder> {

    private OnSaveNetworkClickListener saveClickListener;
    private OnRecyclerViewItemCheckChangeListener checkChangeListener;

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until this is called again, and then redraws every row.
     */
    public void updateDevicesList(ArrayList<AddNetworkHolderScreen> devices) {
        devicesList.clear();
        devicesList.addAll(devices);

        notifyDataSetChanged();
    }

    public AddNetworkAdapter(OnSaveNetworkClickListener saveClickListener, OnRecyclerViewItemCheckChangeListener checkChangeListener) {
        this.saveClickListener = saveClickListener;
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Field initializers run before the constructor body, so this list exists even though it is
     * declared below the constructor.
     */
    private ArrayList<AddNetworkHolderScreen> devicesList = new ArrayList<>();

    @NonNull
    @Override
    public BaseRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case AddNetworkHolderScreen.HEADER:
                return new HeaderHolder(
                        inflater.inflate(R.layout.activity_setup_network_item_header, parent, false),
                        saveClickListener
                );
            case AddNetworkHolderScreen.DEVICE:
                return new DeviceHolder(
                        inflater.inflate(R.layout.activity_setup_network_item_device, parent, false),
                        checkChangeListener
                );
            default:
                throw new RuntimeException("Invalid viewType:" + viewType + ", in AddNetworkAdapter");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVViewHolder holder, int position) {
        // The casts below hold only while HEADER items are HeaderItemModel and DEVICE items are
        // DeviceItemModel; any other class reporting those types throws ClassCastException here.
        switch (getItemViewType(position)) {
            case AddNetworkHolderScreen.HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.setData((HeaderItemModel) devicesList.get(position));
                break;
            case AddNetworkHolderScreen.DEVICE:
                DeviceHolder deviceHolder = (DeviceHolder) holder;
                deviceHolder.setData((DeviceItemModel) devicesList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return devicesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return devicesList.get(position).getViewType();
    }
}
