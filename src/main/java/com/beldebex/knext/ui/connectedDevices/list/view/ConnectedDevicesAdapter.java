/*
 * Feeds a RecyclerView from a ListModel that holds a flat sequence of Group headers and
 * ConnectedDevice rows, and leaves grouping, sorting and group toggling to that model. The
 * constructor registers the adapter as the model's change listener. Model changes then reach the
 * RecyclerView either as a full refresh or as an inserted or removed range. A position's view type
 * depends only on whether the model item there is a Group, and the create and bind methods switch
 * on that type. Header clicks toggle a group in the model, and device clicks go to an optional
 * DeviceClickListener.
 */
package com.beldebex.knext.ui.connectedDevices.list.view;

import android.graphics.PorterDuff;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice.ConnectionType;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.GroupMaker;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.ListModel;

import java.util.Comparator;
import java.util.List;

public class ConnectedDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListModel.ChangeListener {
    /**
     * The two view types returned by getItemViewType; any new type must also be handled in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_GROUP_HEADER = 0;
    private static final int TYPE_DEVICE = 1;

    private DeviceClickListener itemClickListener;

    /**
     * Every adapter position is an index into this model, headers included, and getItemCount is
     * its size.
     */
    private ListModel list = new ListModel();

    ConnectedDevicesAdapter() {
        // Registers before any devices are set, so the first setDevices call can already notify
        // the RecyclerView through the callbacks below.
        list.setChangeListener(this);
    }

    void setGroupMaker(GroupMaker groupMaker) {
        list.setGroupMaker(groupMaker);
    }

    void setSortRule(Comparator<ConnectedDevice> sortRule) {
        list.setSortRule(sortRule);
    }

    void setItemClickListener(DeviceClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDevices(List<ConnectedDevice> data) {
        this.list.setDevices(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a Group counts as a device, and onBindViewHolder casts it to
        // ConnectedDevice without checking.
        return list.get(position) instanceof Group ? TYPE_GROUP_HEADER : TYPE_DEVICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DEVICE:
                return createDeviceView(parent);
            case TYPE_GROUP_HEADER:
                return createGroupHeaderView(parent);
            default:
                // Reached only if viewType is neither of the two constants.
                throw new RuntimeException("Unknown viewType:" + viewType);
        }
    }

    private RecyclerView.ViewHolder createDeviceView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_connected_devices_element, parent, false);
        return new DeviceViewHolder(view);
    }

    private RecyclerView.ViewHolder createGroupHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_connected_devices_group_header, parent, false);
        return new GroupHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the model item at this position, and the casts
        // below rely on the holder having been created for that same type.
        switch (getItemViewType(position)) {
            case TYPE_DEVICE:
                ((DeviceViewHolder) holder).setDevice((ConnectedDevice) list.get(position), list.isIpAddressVisible());
                break;
            case TYPE_GROUP_HEADER:
                ((GroupHeaderViewHolder) holder).setGroup((Group) list.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onListChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemsRemoved(int startPosition, int count) {
        // Positions are indices in the model's flat list, so a collapsed group's rows are removed
        // starting just after its header.
        notifyItemRangeRemoved(startPosition, count);
    }

    @Override
    public void onItemsAdded(int startPosition, int count) {
        notifyItemRangeInserted(startPosition, count);
    }

    protected class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView groupName;
        private Group group;

        GroupHeaderViewHolder(View itemView) {
            super(itemView);
            // The tap toggles the group bound to this holder and then redraws every row, even when
            // no group has been bound yet.
            itemView.setOnClickListener(v -> {
                if (group != null) {
                    list.toggleGroup(group);
                }
                notifyDataSetChanged();
            });
            groupName = itemView.findViewById(R.id.name);
        }

        public void setGroup(Group data) {
            group = data;
            groupName.setText(data.getName());
        }

        public Group getGroup() {
            return group;
        }
    }

    protected class DeviceViewHolder extends BaseRVViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.ivConnection)
        ImageView ivConnection;
        @BindView(R.id.ivIp)
        ImageView ivIp;
        @BindView(R.id.ivFp)
        ImageView ivFp;
        @BindView(R.id.ivSc)
        ImageView ivSc;
        @BindView(R.id.tvConType)
        TextView tvConType;

        private ConnectedDevice device;

        DeviceViewHolder(View itemView) {
            super(itemView);
            // The device is read when the click happens, so a recycled holder reports the device
            // it last showed. Clicks are ignored when no listener is set.
            itemView.setOnClickListener(v -> {
                if (ConnectedDevicesAdapter.this.itemClickListener != null)
                    ConnectedDevicesAdapter.this.itemClickListener
                            .onDeviceClick(device);
            });

            name = itemView.findViewById(R.id.name);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            icon = itemView.findViewById(R.id.icon);
            ivConnection = itemView.findViewById(R.id.ivConnection);
        }

        void setDevice(ConnectedDevice data, boolean showIP) {
            device = data;

            // The IP, family-profile and schedule badges each switch their circle background
            // between an active and an inactive drawable.
            ivIp.setBackgroundResource(device.isFixedIp() ?
                    R.drawable.shape_activity_cd_element_ic_bg_circle_active :
                    R.drawable.shape_activity_cd_element_ic_bg_circle_inactive);

            ivFp.setBackgroundResource(device.isHaveFamilyProfile() ?
                    R.drawable.shape_activity_cd_element_ic_bg_circle_active :
                    R.drawable.shape_activity_cd_element_ic_bg_circle_inactive);

            // Blocked takes priority: a device that is blocked by its schedule and also has one
            // shows the blocked circle, not the active one.
            ivSc.setBackgroundResource(device.isBlockedBySchedule() ?
                    R.drawable.shape_activity_cd_element_ic_bg_circle_blocked :
                    (device.isHaveSchedule() ?
                            R.drawable.shape_activity_cd_element_ic_bg_circle_active :
                            R.drawable.shape_activity_cd_element_ic_bg_circle_inactive));

            // Only REGISTERED_ON and REGISTERED_NO_ACCESS_ON show the connection type name in
            // green. Every other status shows the offline label in gray and hides the connection
            // icon.
            switch (device.getDeviceStatus()) {
                case REGISTERED_ON:
                case REGISTERED_NO_ACCESS_ON:
                    tvConType.setText(device.getConnectionType().getNameResId());
                    tvConType.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.base_green));
                    ivConnection.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvConType.setText(R.string.activity_connected_devices_element_conType_offline);
                    tvConType.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.base_gray_medium));
                    ivConnection.setVisibility(View.GONE);
            }

            name.setText(device.getVisibleName());
            tvInfo.setText(showIP ? device.getIp() : device.getVendor());

            final int conImg = getConnectionIconRes(device.getConnectionType(), device.getRssi());
            ivConnection.setImageResource(conImg);

            final int imgId = DeviceIconProvider.getIconResource(device.getIcon());
            icon.setImageResource(imgId);
            // SRC_IN paints the whole icon in the status colour and keeps only the icon's alpha.
            icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), device.getDeviceStatus().getColorResId()), PorterDuff.Mode.SRC_IN);

            // This overrides the visibility set in the status switch above. An inactive or LAN
            // device always ends up with the icon hidden, even when its status is REGISTERED_ON.
            ivConnection.setVisibility(!device.isActive() || device.getConnectionType() == ConnectionType.LAN ? View.GONE : View.VISIBLE);
            // Registered devices get a black name, all others medium gray.
            name.setTextColor(ContextCompat.getColor(itemView.getContext(), device.isRegistered() ? R.color.base_black : R.color.base_gray_medium));
        }

        private int getConnectionIconRes(ConnectionType connectionType, Integer rssi) {
            // Uses declaration order: LAN and every ConnectionType declared after it get the wired
            // icon, and only constants declared before LAN get a signal-strength icon.
            if (connectionType.ordinal() >= ConnectionType.LAN.ordinal()) {
                return R.drawable.ico_lan;
            } else {
                // WifiManager.calculateSignalLevel with 6 levels returns 0 to 5. For example, -70
                // dBm gives (30*5)/45 = 3, so ico_wi_fi_3 is shown. Level 0 and a missing RSSI
                // both fall to ico_wi_fi_0.
                switch (calculateSignalLevel(rssi, 6)) {
                    case 1:
                        return R.drawable.ico_wi_fi_1;
                    case 2:
                        return R.drawable.ico_wi_fi_2;
                    case 3:
                        return R.drawable.ico_wi_fi_3;
                    case 4:
                        return R.drawable.ico_wi_fi_4;
                    case 5:
                        return R.drawable.ico_wi_fi_5;
                    default:
                        return R.drawable.ico_wi_fi_0;
                }
            }
        }

        private int calculateSignalLevel(Integer rssi, int levels) {
            if (rssi != null) {
                return WifiManager.calculateSignalLevel(rssi, levels);
            }
            else {
                // A device with no RSSI is shown as the weakest signal.
                return 0;
            }
        }

        /**
         * Returns null until setDevice has been called at least once.
         */
        public ConnectedDevice getDevice() {
            return device;
        }
    }

    public interface DeviceClickListener {
        void onDeviceClick(ConnectedDevice device);
    }
}
