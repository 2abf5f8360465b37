/*
 * Shows found devices as rows of name and type text, and reports a row click to the Listener along
 * with that row's device. setDevices replaces the whole list and rebinds every row. Each holder
 * keeps the device it was last bound to, so its click lambda, set once in the constructor, reports
 * the device the row currently shows.
 */
package com.beldebex.knext.ui.searchDevices;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    /**
     * Starts empty, so the list has zero rows and no null access before setDevices is first
     * called.
     */
    private List<DeviceModel> devices = new ArrayList<>();
    private Listener listener;

    public DeviceAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setDevices(List<DeviceModel> devices) {
        this.devices = devices;
        // Refreshes every row, because no per-item change notice is given.
        notifyDataSetChanged();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_search_devices_element, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.setDevice(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * интерфейс, слушающий события
     */
    public interface Listener {
        void onDeviceClick(DeviceModel device);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.deviceType)
        protected TextView deviceType;

        /**
         * Reset on each bind; the click lambda reads it when the click happens, not when the
         * holder is built.
         */
        private DeviceModel device;

        public DeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> listener.onDeviceClick(device));
        }

        public void setDevice(DeviceModel device) {
            this.device = device;
            name.setText(device.getName());
            deviceType.setText(device.getType().toVisibleString());
        }
    }
}
