/*
 * Holds the view-type-1 row for one local network: its name, the main device's name and icon, a
 * current-network marker, and one child line for each non-router device. The annotated fields are
 * filled by the companion binding class, which also sends taps on the more button to onLongClick.
 * Taps on the row itself go to the shared click listener. setData rebuilds the child lines on
 * every bind, because a holder is reused for different rows.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemLongClickListener;
import com.beldebex.knext.ui.networks.list.recycler.model.LocalModel;

import java.util.ArrayList;

public class LocalNetworkHolder extends BaseRVViewHolder<ViewBinding> {
    @BindView(R.id.tvNetworkName)
    protected TextView tvNetworkName;
    @BindView(R.id.tvType)
    protected TextView tvType;
    @BindView(R.id.llChildContainer)
    protected LinearLayout llChildContainer;
    @BindView(R.id.ivSelected)
    protected ImageView ivSelected;
    @BindView(R.id.ivNetworkType)
    protected AppCompatImageView ivNetworkType;

    private OnRecyclerViewItemLongClickListener longClickListener;

    public LocalNetworkHolder(View itemView,
                              OnRecyclerViewItemClickListener clickListener,
                              OnRecyclerViewItemLongClickListener longClickListener) {
        super(() -> itemView, (view, position) -> { clickListener.onClick(view, position); return Unit.INSTANCE; });
        this.longClickListener = longClickListener;
        // No long-press listener is set on the row, so the long-click callback is reached only
        // through the more button.
        itemView.setOnClickListener(this::onClick);
    }

    /**
     * Despite its name, this runs on an ordinary tap of the more button. It forwards the tap to
     * the long-click listener with the current adapter position and ignores the listener's result.
     */
    @OnClick(R.id.ivMore)
    void onLongClick(View view){
        if (longClickListener != null) {
            longClickListener.onItemLongClick(view, getAdapterPosition());
        }
    }

    public void setData(LocalModel model) {
        tvNetworkName.setText(model.getNetworkName());
        tvType.setText(model.getName());
        // The crown icon needs a main device with MWS data whose status is CONTROLLER. If any part
        // is missing, the router icon is used.
        ivNetworkType.setImageResource(
                model.getShortModelOfMainDevice() != null
                        && model.getShortModelOfMainDevice().getMws() != null
                        && model.getShortModelOfMainDevice().getMws().getMwsStatus() == ShortDeviceModel.MWS.MwsStatus.CONTROLLER
                        ? R.drawable.ic_crown_svg : R.drawable.ic_router_svg);
        // Both colors are resolved once per bind and reused for the main icon and for every child
        // line.
        int activeColor = ContextCompat.getColor(itemView.getContext(), R.color.base_green);
        int inactiveColor = ContextCompat.getColor(itemView.getContext(), R.color.base_gray_medium);
        // A missing main device counts as inactive, so its icon is drawn gray.
        ivNetworkType.setColorFilter(
                model.getShortModelOfMainDevice() != null && model.getShortModelOfMainDevice().isActive()
                        ? activeColor : inactiveColor
        );
        ivSelected.setVisibility(model.isCurrentNetwork() ? View.VISIBLE : View.GONE);

        // Without a router, the subtitle and the icon are both hidden, leaving only the name and
        // the marker.
        tvType.setVisibility(model.haveRouter() ? View.VISIBLE : View.GONE);
        ivNetworkType.setVisibility(model.haveRouter() ? View.VISIBLE : View.GONE);

        // Removes the child lines from the row this holder showed before. Without this step, each
        // rebind would add duplicate lines.
        llChildContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        ArrayList<ShortDeviceModel> deviceList = model.getShortModelsNotRouterDevices();
        for (int i = 0; i < deviceList.size(); i++) {
            ShortDeviceModel deviceModel = deviceList.get(i);
            // The container is passed as parent so the layout params resolve, but the view is not
            // attached yet; addView attaches it at the end of the loop.
            View childView = inflater.inflate(R.layout.activity_networks_list_item_device_child, llChildContainer, false);

            ((TextView) childView.findViewById(R.id.tvType)).setText(deviceModel.getName());

            // A device with MWS data whose status check reports active gets the satellite icon.
            // Otherwise the icon comes from the device type.
            if (deviceModel.getMws() != null
                    && deviceModel.getMws().getStatus() != null
                    && deviceModel.getMws().getMwsStatus().isActive()) {
                ((AppCompatImageView) childView.findViewById(R.id.ivNetworkType))
                        .setImageResource(R.drawable.ic_satt_svg);
            } else {
                ((AppCompatImageView) childView.findViewById(R.id.ivNetworkType))
                        .setImageResource(deviceModel.getDeviceType().getIconRes());
            }

            ((AppCompatImageView) childView.findViewById(R.id.ivNetworkType))
                    .setColorFilter(deviceModel.isActive() ? activeColor : inactiveColor);

            // Children are added in list order, so an empty device list leaves the container
            // empty.
            llChildContainer.addView(childView);
        }
    }
}
