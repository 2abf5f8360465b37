/*
 * Shows connected devices in a RecyclerView, each row with an icon, a name and vendor text, and
 * sends row taps and delete taps to two listeners given at construction. setDevices replaces the
 * whole list and redraws every row. onCreateViewHolder inflates a row and wires its listeners
 * once, and onBindViewHolder later sets which device that row stands for.
 */
package com.beldebex.knext.ui.familyProfile.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.deviceicon.DeviceIconProvider;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamilyProfileDevicesAdapter extends RecyclerView.Adapter<FamilyProfileDevicesAdapter.DeviceViewHolder> {

    private final FamilyProfileDevicesAdapter.ClickListener clickListener;
    private final FamilyProfileDevicesAdapter.DeleteListener deleteListener;
    /**
     * Starts empty, so getItemCount returns 0 before setDevices is first called.
     */
    private List<ConnectedDevice> devices = new ArrayList<>();

    public FamilyProfileDevicesAdapter(ClickListener clickListener, DeleteListener deleteListener) {
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
    }

    public void setDevices(List<ConnectedDevice> devices) {
        // A null list is ignored, and the rows already shown stay as they are.
        if (devices == null)
            return;

        // The caller's list is stored as given, not copied, so later changes to it are not
        // reported to the RecyclerView.
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public FamilyProfileDevicesAdapter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDevice(parent);
    }

    @Override
    public void onBindViewHolder(FamilyProfileDevicesAdapter.DeviceViewHolder holder, int position) {
        holder.setDevice(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    private FamilyProfileDevicesAdapter.DeviceViewHolder createDevice(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_family_profile_devices_element, parent, false);
        return new FamilyProfileDevicesAdapter.DeviceViewHolder(view, clickListener, deleteListener);
    }

    class DeviceViewHolder extends BaseRVViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        private ConnectedDevice device;

        DeviceViewHolder(View itemView, FamilyProfileDevicesAdapter.ClickListener clickListener, FamilyProfileDevicesAdapter.DeleteListener deleteListener) {
            super(itemView);

            // Both lambdas read the device field at click time. A recycled row therefore reports
            // whichever device was bound to it last, and a tap before any bind passes null.
            itemView.setOnClickListener(v -> clickListener.onClick(device));
            // Uses delete right after super, so it must already be bound when the base constructor
            // returns.
            delete.setOnClickListener(view -> deleteListener.onDelete(device));
        }

        public void setDevice(ConnectedDevice device) {
            this.device = device;

            name.setText(device.getVisibleName());
            tvInfo.setText(device.getVendor());

            // DeviceIconProvider maps the device's icon value to a drawable resource.
            int iconRes = DeviceIconProvider.getIconResource(device.getIcon());
            icon.setImageResource(iconRes);
        }
    }

    public interface ClickListener {
        void onClick(ConnectedDevice device);
    }

    public interface DeleteListener {
        void onDelete(ConnectedDevice device);
    }
}
