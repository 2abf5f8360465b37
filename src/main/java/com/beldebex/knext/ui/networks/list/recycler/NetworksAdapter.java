/*
 * Shows a mixed list of network entries in a RecyclerView, choosing one of four row holders for
 * each item from the view type that the item itself reports. The hosting screen passes the click,
 * long-click and switch listeners once, through the constructor, and the adapter hands them to
 * every holder it creates, so all rows report to the same callbacks. Data arrives only through
 * updateNetworkList, which replaces the whole list. getItemViewType reads each item's type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item to the model
 * that holder expects.
 */
package com.beldebex.knext.ui.networks.list.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemLongClickListener;
import com.beldebex.knext.ui.networks.list.recycler.holder.AddKeeneticHolder;
import com.beldebex.knext.ui.networks.list.recycler.holder.AddNetworkHolder;
import com.beldebex.knext.ui.networks.list.recycler.holder.GlobalNetworkHolder;
import com.beldebex.knext.ui.networks.list.recycler.holder.LocalNetworkHolder;
import com.beldebex.knext.ui.networks.list.recycler.model.AddKeeneticNetworkModel;
import com.beldebex.knext.ui.networks.list.recycler.model.GlobalModel;
import com.beldebex.knext.ui.networks.list.recycler.model.LocalModel;
import com.beldebex.knext.ui.networks.list.recycler.model.NetworksHolderScreen;

import java.util.ArrayList;

public class NetworksAdapter extends RecyclerView.Adapter<BaseRVViewHolder> {
    /**
     * The adapter owns this list. The caller's items are copied in, so later changes to the
     * caller's list do not show until updateNetworkList is called again.
     */
    private ArrayList<NetworksHolderScreen> networkList = new ArrayList<>();
    private OnRecyclerViewItemClickListener clickListener;
    private OnRecyclerViewItemLongClickListener longClickListener;
    private CompoundButton.OnCheckedChangeListener checkListener;

    public NetworksAdapter(OnRecyclerViewItemClickListener clickListener,
                           OnRecyclerViewItemLongClickListener longClickListener,
                           CompoundButton.OnCheckedChangeListener checkListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.checkListener = checkListener;
    }

    /**
     * Replaces the contents rather than merging. An empty list clears the screen, and a null list
     * makes addAll throw NullPointerException.
     */
    public void updateNetworkList(ArrayList<NetworksHolderScreen> list) {
        networkList.clear();
        networkList.addAll(list);
        // No per-item difference is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 - global network, 1 - local network, 2 - add network, 3 - add Keenetic
        switch (viewType) {
            case 1:
                return new LocalNetworkHolder(inflater.inflate(R.layout.activity_networks_list_item_device, parent, false),
                        clickListener,
                        longClickListener
                );
            case 0:
                return new GlobalNetworkHolder(inflater.inflate(R.layout.activity_networks_list_item_network, parent, false),
                        clickListener,
                        longClickListener
                );
            case 2:
                return new AddNetworkHolder(inflater.inflate(R.layout.activity_networks_list_item_add, parent, false),
                        clickListener);
            case 3:
                // Types 2 and 3 inflate the same layout. Type 3 also receives the switch listener,
                // and its holder makes the switch visible.
                return new AddKeeneticHolder(inflater.inflate(R.layout.activity_networks_list_item_add, parent, false),
                        clickListener, checkListener);

            default: throw new RuntimeException("Invalid viewType:" + viewType + ", in NetworksAdapter");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRVViewHolder holder, int position) {
        // Each case casts the item to the model for its type, so an item whose getViewType
        // disagrees with its class fails here with ClassCastException. Type 2 binds nothing. An
        // unknown type never reaches this point, because creating its holder already threw.
        switch (getItemViewType(position)) {
            case 1:
                ((LocalNetworkHolder) holder).setData(
                        (LocalModel) networkList.get(position)
                );
                break;

            case 0:
                ((GlobalNetworkHolder) holder).setData(
                        (GlobalModel) networkList.get(position)
                );
                break;

            case 2:
                break;

            case 3:
                ((AddKeeneticHolder) holder).setData(
                        (AddKeeneticNetworkModel) networkList.get(position));

                break;
        }
    }

    @Override
    public int getItemCount() {
        return networkList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return networkList.get(position).getViewType();
    }
}
