/*
 * Holds the view-type-0 row, which shows a network name, a device-count line and a marker on the
 * current network. The annotated view fields are filled by the companion binding class, and
 * setData copies the model into them. A tap on the row goes to the shared click listener, and a
 * long press goes to the long-click listener with the adapter position.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemLongClickListener;
import com.beldebex.knext.ui.networks.list.recycler.model.GlobalModel;

public class GlobalNetworkHolder extends BaseRVViewHolder<ViewBinding> {
    @BindView(R.id.tvNetworkName)
    protected TextView tvNetworkName;
    @BindView(R.id.tvType)
    protected TextView tvType;
    @BindView(R.id.ivSelected)
    protected ImageView ivSelected;
    @BindView(R.id.ivNetworkType)
    protected ImageView ivNetworkType;

    private OnRecyclerViewItemLongClickListener longClickListener;

    public GlobalNetworkHolder(View itemView,
                               OnRecyclerViewItemClickListener clickListener,
                               OnRecyclerViewItemLongClickListener longClickListener) {
        super(() -> itemView, (view, position) -> { clickListener.onClick(view, position); return Unit.INSTANCE; });
        this.longClickListener = longClickListener;
        itemView.setOnLongClickListener(this::onLongClick);
        itemView.setOnClickListener(this::onClick);
    }

    public void setData(GlobalModel model) {
        tvNetworkName.setText(model.getName());
        // The count is formatted into a string resource; a count of 3, for example, produces that
        // resource's text with 3 inserted.
        tvType.setText(getString(R.string.activity_networks_list_item_global_keenetic_count,
                model.getKeeneticCount()));
        // The icon is the same for every row of this kind, whatever the model holds.
        ivNetworkType.setImageResource(R.drawable.network_connected);
        // GONE rather than INVISIBLE, so rows that are not current reserve no space for the
        // marker.
        ivSelected.setVisibility(model.isCurrentNetwork() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when a listener exists and reports that it handled the press. Otherwise it
     * returns false and the long press counts as unhandled.
     */
    private boolean onLongClick(View view) {
        return longClickListener != null && longClickListener.onItemLongClick(view, getAdapterPosition());

    }
}
