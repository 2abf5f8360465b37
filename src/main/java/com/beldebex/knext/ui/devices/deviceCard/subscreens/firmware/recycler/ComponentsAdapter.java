/*
 * Feeds a RecyclerView with a mixed firmware list of headers, components and groups, all kept in
 * one list. Each item reports its own type code through getItemType, and getItemViewType passes
 * that code on. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts both the holder and the item to that kind before calling setData. The check-change and
 * click listeners given to the constructor go to every header and component holder; group holders
 * get neither.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder.ComponentHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder.GroupHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder.HeaderHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.FirmwareRecyclerItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.GroupItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.HeaderItem;

import java.util.ArrayList;

public class ComponentsAdapter extends RecyclerView.Adapter<BaseRVViewHolder> {

    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes to
     * it appear here once the adapter is notified. Passing null makes getItemCount throw
     * NullPointerException.
     */
    private ArrayList<FirmwareRecyclerItem> firmwareDepsInfo = new ArrayList<>();

    private OnRecyclerViewItemCheckChangeListener checkChangeListener;
    private OnRecyclerViewItemClickListener itemClickListener;

    public ComponentsAdapter(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo, OnRecyclerViewItemCheckChangeListener checkChangeListener, OnRecyclerViewItemClickListener itemClickListener) {
        this.firmwareDepsInfo = firmwareDepsInfo;
        this.checkChangeListener = checkChangeListener;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The codes 0, 1 and 2 must match what getItemType returns for header, component and group
        // items. Any other code stops with a RuntimeException that names it.
        switch (viewType) {
            case 0: // header
                return new HeaderHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_header, parent, false),
                        checkChangeListener, itemClickListener
                );
            case 1: // component
                return new ComponentHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_component, parent, false),
                        checkChangeListener, itemClickListener
                );
            case 2: // group
                return new GroupHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_group, parent, false)
                );
            default:
                throw new RuntimeException("Unknown viewType:" + viewType + ", on ComponentsAdapter::onCreateViewHolder");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVViewHolder holder, int position) {
        // Both casts rely on the item at this position still carrying the type code the holder was
        // created for. An item whose code does not match its class fails with ClassCastException.
        // No default branch is needed, because onCreateViewHolder has already rejected unknown
        // codes.
        switch (getItemViewType(position)) {
            case 0:
                ((HeaderHolder)holder).setData((HeaderItem) firmwareDepsInfo.get(position));
                break;
            case 1:
                ((ComponentHolder)holder).setData((ComponentItem) firmwareDepsInfo.get(position));
                break;
            case 2:
                ((GroupHolder)holder).setData((GroupItem) firmwareDepsInfo.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getItemType returns 2 is drawn by a GroupHolder using the group
        // layout.
        return firmwareDepsInfo.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return firmwareDepsInfo.size();
    }
}
