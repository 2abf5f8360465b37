/*
 * Shows the firmware screen's list of headers, components, groups and component load errors in a
 * RecyclerView. Callers hand a full item list to setFirmwareDepsInfo, and an AsyncListDiffer
 * compares it with the current list and sends change notifications to this adapter. Every count,
 * type and bind lookup reads the differ's current list. Each item's getItemType picks one of four
 * view types, which decides both the holder class created and the model class cast when binding.
 * The constructor's three listeners go to the holders that take them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.ComponentHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.ComponentLoadErrorHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.GroupHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.HeaderHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder.OnAutoUpdateChangeListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentLoadErrorItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.FirmwareRecyclerItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.GroupItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.HeaderItem;

import java.util.ArrayList;
import java.util.List;

public class ComponentsAdapter extends RecyclerView.Adapter<BaseRVViewHolder> {

    /**
     * Owns the displayed list; position lookups go through getCurrentList so they match the last
     * list whose diff has been applied.
     */
    private AsyncListDiffer<FirmwareRecyclerItem> listDiffer;
    private OnRecyclerViewItemCheckChangeListener checkChangeListener;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnAutoUpdateChangeListener onAutoUpdateChangeListener;

    public ComponentsAdapter(OnRecyclerViewItemCheckChangeListener checkChangeListener,
                             OnRecyclerViewItemClickListener itemClickListener,
                             OnAutoUpdateChangeListener onAutoUpdateChangeListener){
        super();
        this.checkChangeListener = checkChangeListener ;
        this.itemClickListener = itemClickListener;
        this.onAutoUpdateChangeListener = onAutoUpdateChangeListener;
        listDiffer = new AsyncListDiffer<>(this,new FirmwareListDiffItemCallback());
    }

    public void setFirmwareDepsInfo(List<FirmwareRecyclerItem> items){
        // A fresh copy is submitted because AsyncListDiffer ignores a list that is the same
        // instance as the one it already holds. The copy also keeps later changes to the caller's
        // list from altering what is shown. The diff runs off the main thread, so new items appear
        // only once it finishes.
        listDiffer.submitList(new ArrayList<>(items));
    }

    @Override
    public BaseRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type codes are 0 header, 1 component, 2 group and 3 load error. Any other value
        // from getItemType throws here, before binding is reached.
        switch (viewType){
            case 0: // header
                return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_header, parent, false),itemClickListener, onAutoUpdateChangeListener);
            case 1: // component
                return new ComponentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_component, parent, false), checkChangeListener, itemClickListener);
            case 2: // group
                return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_group, parent, false));
            case 3: // component load error
                return new ComponentLoadErrorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firmware_list_item_component_load_error, parent, false), itemClickListener);

            default:
                throw new RuntimeException("Unknown viewType:" + viewType + ", on ComponentsAdapter::onCreateViewHolder");
        }
    }

    @Override
    public void onBindViewHolder(BaseRVViewHolder holder, int position) {
        // Each item is cast to the model class of its view type, so an item whose getItemType code
        // does not fit its class fails with ClassCastException.
        switch (getItemViewType(position)){
            case 0: // header
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.setData(((HeaderItem)listDiffer.getCurrentList().get(position)));
                break;
            case 1: // component
                ComponentHolder componentHolder = (ComponentHolder) holder;
                componentHolder.setData(((ComponentItem)listDiffer.getCurrentList().get(position)));
                break;
            case 2: // group
                GroupHolder groupHolder = (GroupHolder) holder;
                groupHolder.setData(((GroupItem)listDiffer.getCurrentList().get(position)));
                break;
            case 3: // component load error
                ComponentLoadErrorHolder componentLoadErrorHolder = (ComponentLoadErrorHolder) holder;
                componentLoadErrorHolder.setData(((ComponentLoadErrorItem) listDiffer.getCurrentList().get(position)));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return listDiffer.getCurrentList().get(position).getItemType();
    }

    /**
     * Items count as the same whenever their types match, and their contents never count as equal,
     * so every matched pair is rebound after a submit. For example, replacing one component with
     * another at the same position gives a change notification for that row, not a remove and an
     * insert.
     */
    private static class FirmwareListDiffItemCallback extends DiffUtil.ItemCallback<FirmwareRecyclerItem>{

        @Override
        public boolean areItemsTheSame(@NonNull FirmwareRecyclerItem oldItem, @NonNull FirmwareRecyclerItem newItem) {
            return oldItem.getItemType() == newItem.getItemType();
        }

        @Override
        public boolean areContentsTheSame(@NonNull FirmwareRecyclerItem oldItem, @NonNull FirmwareRecyclerItem newItem) {
            return false;
        }
    }
}
