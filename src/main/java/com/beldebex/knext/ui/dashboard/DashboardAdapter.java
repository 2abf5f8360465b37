/*
 * Backs the dashboard RecyclerView with a flat list. Integer markers stand for the fixed cards
 * (network name, speed, connected devices, family profiles, applications, events, optional USB,
 * devices header), and DeviceModel objects follow them, one per device row. The activity calls the
 * package-private setters, which store a value in a field and notify that card's position. Binding
 * reads those fields back, so the fields are the only source of what each card shows. Changing USB
 * visibility or the device list rebuilds the whole list. Taps on cards and rows are forwarded to a
 * Listener, which DashboardActivity implements.
 */
package com.beldebex.knext.ui.dashboard;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.TrafficFormatter;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.dashboard.recycler.holder.ApplicationsHolder;
import com.beldebex.knext.ui.dashboard.recycler.holder.EventsHolder;
import com.beldebex.knext.ui.dashboard.recycler.holder.UsbHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are the markers stored in items and also the view types. A value is its own
     * list position only up to USB, because USB is added only when usbCounterVisibility is true.
     */
    private final int NETWORK_NAME_TYPE = 0;
    private final int SPEED_TYPE = 1;
    private final int CONNECTED_DEVICES_TYPE = 2;
    private final int FAMILY_PROFILES_TYPE = 3;
    private final int APPLICATIONS = 4;
    private final int EVENTS = 5;
    private final int USB = 6;
    private final int NETWORK_DEVICES_TYPE = 7;
    private final int DEVICE_TYPE = 8;

    /**
     * Holds Integer markers for fixed cards and DeviceModel objects for device rows, in the order
     * set by buildItems.
     */
    private List<Object> items = new ArrayList<>();
    private Listener listener;

    private String currentNetworkName;
    /**
     * Null until setCurrentNetworkName is first called, and NetworkNameHolder treats null as
     * visible.
     */
    private Boolean isGlobal;
    private long downloadBytes;
    private long uploadBytes;
    private int connectedDeviceCount;
    private int familyProfilesCount;
    private int applicationsCount;
    private int eventsCount;
    private int usbCount;
    private boolean usbCounterVisibility = false;

    /**
     * Stores the caller's list reference, so updateNetworkDevices picks up later changes made to
     * that same list.
     */
    private List<DeviceModel> networkDevices = new ArrayList<>();

    DashboardAdapter(Listener listener) {
        this.listener = listener;
        // The list is filled right away, so the fixed cards show before any data arrives.
        buildItems();
    }

    private void buildItems() {
        // Clearing first lets this run repeatedly without duplicating entries.
        items.clear();
        items.add(NETWORK_NAME_TYPE);
        items.add(SPEED_TYPE);
        items.add(CONNECTED_DEVICES_TYPE);
        items.add(FAMILY_PROFILES_TYPE);
        items.add(APPLICATIONS);
        items.add(EVENTS);
        if (usbCounterVisibility) {
            items.add(USB);
        }
        items.add(NETWORK_DEVICES_TYPE);
        // For example, with USB hidden and three devices, the list has seven markers followed by
        // three DeviceModel entries, ten items in all.
        items.addAll(networkDevices);
    }

    @Override
    public int getItemViewType(int position) {
        // Only fixed cards are stored as Integer, so any other object is a device row. DEVICE_TYPE
        // itself is never stored as a marker.
        if (items.get(position) instanceof Integer) {
            return (int) items.get(position);
        } else {
            return DEVICE_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NETWORK_NAME_TYPE:
                return createNetworkNameViewHolder(parent);
            case SPEED_TYPE:
                return createSpeedViewHolder(parent);
            case CONNECTED_DEVICES_TYPE:
                return createConnectedDevicesViewHolder(parent);
            case FAMILY_PROFILES_TYPE:
                return createFamilyProfilesViewHolder(parent);
            case NETWORK_DEVICES_TYPE:
                return createNetworkDevicesViewHolder(parent);
            case DEVICE_TYPE:
                return createDeviceViewHolder(parent);
            case APPLICATIONS:
                return createApplicationsHolder(parent);
            case EVENTS:
                return createEventsHolder(parent);
            case USB:
                return createUsbHolder(parent);
            default:
                // Any view type not handled above fails at once with an exception.
                throw new RuntimeException("Unknown viewType:" + viewType);
        }
    }

    private DashboardAdapter.NetworkNameHolder createNetworkNameViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the view layout params from the
        // parent, and NetworkNameHolder keeps those params as its defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_network_name, parent, false);
        return new NetworkNameHolder(view);
    }

    private DashboardAdapter.SpeedHolder createSpeedViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_speed, parent, false);
        return new SpeedHolder(view);
    }

    private DashboardAdapter.ConnectedDevicesHolder createConnectedDevicesViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_connected_devices, parent, false);
        return new ConnectedDevicesHolder(view);
    }

    private DashboardAdapter.FamilyProfilesHolder createFamilyProfilesViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_family_profiles, parent, false);
        return new FamilyProfilesHolder(view);
    }

    private DashboardAdapter.NetworkDevicesHolder createNetworkDevicesViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_network_devices, parent, false);
        return new NetworkDevicesHolder(view);
    }

    private DashboardAdapter.DeviceHolder createDeviceViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_device, parent, false);
        return new DeviceHolder(v);
    }

    private RecyclerView.ViewHolder createApplicationsHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_applications, parent, false);
        // Applications wires its click here, while events and USB hand a callback to their holder
        // constructors.
        v.setOnClickListener(view -> listener.onApplicationsClicked());
        return new ApplicationsHolder(v);
    }

    private RecyclerView.ViewHolder createEventsHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_events, parent, false);
        // The holder takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        return new EventsHolder(v, () -> {
            listener.onEventsClicked();
            return Unit.INSTANCE;
        });
    }

    private RecyclerView.ViewHolder createUsbHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dashboard_usb, parent, false);
        return new UsbHolder(view, () -> {
            listener.onUsbClicked();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case NETWORK_NAME_TYPE:
                ((DashboardAdapter.NetworkNameHolder) holder).setNetworkName(this.currentNetworkName);
                ((DashboardAdapter.NetworkNameHolder) holder).setIsGlobal(this.isGlobal);
                break;
            case SPEED_TYPE:
                ((DashboardAdapter.SpeedHolder) holder).setSpeed(this.downloadBytes, this.uploadBytes);
                // Runs on every bind of the speed card and hands the card's view to the activity,
                // which builds the chart only once.
                listener.onTrafficInitiate(((DashboardAdapter.SpeedHolder) holder).itemView);
                break;
            case CONNECTED_DEVICES_TYPE:
                ((DashboardAdapter.ConnectedDevicesHolder) holder).setConnectedDevicesCount(this.connectedDeviceCount);
                break;
            case FAMILY_PROFILES_TYPE:
                ((DashboardAdapter.FamilyProfilesHolder) holder).setFamilyProfilesCount(this.familyProfilesCount);
                break;
            case APPLICATIONS:
                ((ApplicationsHolder) holder).setCount(applicationsCount);
                break;
            case EVENTS:
                ((EventsHolder) holder).bindData(eventsCount);
                break;
            case USB:
                ((UsbHolder) holder).setCount(usbCount);
                break;
            case NETWORK_DEVICES_TYPE:
                DashboardAdapter.NetworkDevicesHolder networkDevicesHolder = (DashboardAdapter.NetworkDevicesHolder) holder;
                // The header reads "Wi-Fi system" only when the main device reports the mesh
                // CONTROLLER status. A null main device or null mesh data gives the plain devices
                // title.
                ShortDeviceModel controller = ShortDeviceModel.getMainDevice(networkDevices);
                if (controller != null && controller.getMws() != null
                        && controller.getMws().getStatus() == ShortDeviceModel.MWS.MwsStatus.CONTROLLER) {
                    networkDevicesHolder.setDevicesTitle(R.string.activity_device_card_wifi_system);
                } else {
                    networkDevicesHolder.setDevicesTitle(R.string.activity_devices);
                }
                break;
            // Worked example: with USB hidden there are seven header items, so in a list of ten
            // items the device at position 8 maps to 8 - (10 - 3) = 1, the second device.
            case DEVICE_TYPE:
                // Devices come after the fixed header items
                ((DeviceHolder) holder).setDevice(networkDevices.get(position - (items.size() - networkDevices.size())));
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setCurrentNetworkName(String currentNetworkName, boolean isGlobal) {
        this.currentNetworkName = currentNetworkName;
        this.isGlobal = isGlobal;
        // Each hard-coded index below is the card's position in the order buildItems adds them.
        notifyItemChanged(0);
    }

    void setSpeed(long download, long upload) {
        this.downloadBytes = download;
        this.uploadBytes = upload;
        notifyItemChanged(1);
    }

    void setConnectedDeviceCount(int value) {
        this.connectedDeviceCount = value;
        notifyItemChanged(2);
    }

    void setFamilyProfilesCount(int value) {
        this.familyProfilesCount = value;
        notifyItemChanged(3);
    }

    void setApplicationsCount(int value) {
        this.applicationsCount = value;
        notifyItemChanged(4);
    }

    void setEventsCount(int value) {
        this.eventsCount = value;
        notifyItemChanged(5);
    }

    void setUsbCount(int value) {
        this.usbCount = value;
        notifyItemChanged(6);
    }

    /**
     * Adding or removing the USB card shifts every later position, so the list is rebuilt and
     * fully refreshed instead of notifying one item.
     */
    void setUsbCounterVisibility(boolean usbCounterVisibility) {
        this.usbCounterVisibility = usbCounterVisibility;
        buildItems();
        notifyDataSetChanged();
    }

    void setNetworkDevices(List<DeviceModel> networkDevices) {
        this.networkDevices = networkDevices;
        buildItems();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds from the stored list reference without replacing it.
     */
    void updateNetworkDevices() {
        buildItems();
        notifyDataSetChanged();
    }

    protected class NetworkNameHolder extends RecyclerView.ViewHolder {

        private TextView name;
        /**
         * These are the params the view got at inflation. They are put back when the card becomes
         * visible after being collapsed.
         */
        private final ViewGroup.LayoutParams defaultParams;

        NetworkNameHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            defaultParams = itemView.getLayoutParams();
        }

        void setNetworkName(String currentNetworkName) {
            // The network name is placed into a formatted string resource that is parsed as HTML.
            // FROM_HTML_MODE_LEGACY on API 24 and above matches the single-argument call used on
            // older versions.
            String text = itemView.getResources().getString(R.string.activity_dashboard_current_network, currentNetworkName);
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(text);
            }
            name.setText(spanned);
        }

        public void setIsGlobal(Boolean isGlobal) {
            // Only an explicit false hides the card; null or true shows it.
            boolean visible = isGlobal == null || isGlobal;
            itemView.setVisibility(
                    visible ? View.VISIBLE : View.GONE
            );
            // GONE alone would leave the row's space in the list, so zero-size params collapse it
            // and the saved params restore it.
            itemView.setLayoutParams(visible ? defaultParams : new RecyclerView.LayoutParams(0, 0));
        }
    }

    protected class SpeedHolder extends RecyclerView.ViewHolder {

        private TextView tvDownloadValue;
        private TextView tvDownloadUnit;
        private TextView tvUploadValue;
        private TextView tvUploadUnit;

        SpeedHolder(View itemView) {
            super(itemView);
            tvDownloadValue = itemView.findViewById(R.id.tvDownloadValue);
            tvDownloadUnit = itemView.findViewById(R.id.tvDownloadUnit);
            tvUploadValue = itemView.findViewById(R.id.tvUploadValue);
            tvUploadUnit = itemView.findViewById(R.id.tvUploadUnit);
        }

        void setSpeed(long download, long upload) {
            final Resources res = itemView.getResources();
            // Download and upload each get their unit from their own amount, so the two values can
            // show different units.
            tvDownloadUnit.setText(res.getString(R.string.dashboard_speed_item_download, TrafficFormatter.getAmountUnit(download)));
            tvUploadUnit.setText(res.getString(R.string.dashboard_speed_item_upload, TrafficFormatter.getAmountUnit(upload)));
            String downloadList = TrafficFormatter.formatAmountForChart(download, false, download);
            tvDownloadValue.setText(downloadList);
            String uploadList = TrafficFormatter.formatAmountForChart(upload, false, upload);
            tvUploadValue.setText(uploadList);
        }
    }

    protected class ConnectedDevicesHolder extends RecyclerView.ViewHolder {

        private TextView devices;

        ConnectedDevicesHolder(View itemView) {
            super(itemView);
            devices = itemView.findViewById(R.id.devices);
            itemView.setOnClickListener(view -> listener.onConnectedDevicesClicked());
        }

        void setConnectedDevicesCount(int count) {
            devices.setText(String.valueOf(count));
        }
    }

    protected class FamilyProfilesHolder extends RecyclerView.ViewHolder {

        private TextView familyProfiles;

        FamilyProfilesHolder(View itemView) {
            super(itemView);
            familyProfiles = itemView.findViewById(R.id.familyProfiles);
            itemView.setOnClickListener(view -> listener.onFamilyProfilesClicked());
        }

        void setFamilyProfilesCount(int count) {
            familyProfiles.setText(String.valueOf(count));
        }
    }

    protected class NetworkDevicesHolder extends RecyclerView.ViewHolder {

        NetworkDevicesHolder(View itemView) {
            super(itemView);

            // Both click targets are wired once when the holder is created, because they do not
            // depend on bound data.
            itemView.findViewById(com.keenetic.kn.R.id.btnAdd).setOnClickListener(view -> listener.onAddNetworkDeviceClicked());
            itemView.findViewById(R.id.llMyKeenetics).setOnClickListener(view -> listener.onNetworkDevicesListClicked());
        }

        public void setDevicesTitle(@StringRes int titleId) {
            ((TextView) itemView.findViewById(R.id.tvMyKeenetics)).setText(titleId);
        }
    }

    protected class DeviceHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView tvDeviceType;
        private ImageView status;
        private View statusLoading;

        DeviceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvDeviceType = itemView.findViewById(R.id.tv_device_type);
            status = itemView.findViewById(R.id.status);
            statusLoading = itemView.findViewById(R.id.statusLoading);
        }

        /**
         * Holders are reused, so every view property and the click listener are set on each bind
         * to avoid showing stale data from an earlier device.
         */
        public void setDevice(DeviceModel deviceModel) {
            name.setText(deviceModel.getName());
            // A status icon appears only when online status is known and a last status exists;
            // otherwise the loading indicator shows in its place.
            if (deviceModel.isOnlineStatusDefined() && deviceModel.getLastAvailableDeviceStatus() != null) {
                statusLoading.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                // Online without problems gives green, online with a problem gives red, and
                // offline gives gray.
                status.setImageResource(deviceModel.isOnline() ?
                        (deviceModel.getLastAvailableDeviceStatus() == null || deviceModel.getLastAvailableDeviceStatus().isConnectedWithoutProblem()) ? R.drawable.green_circle
                                : R.drawable.red_circle
                        : R.drawable.gray_circle);
            } else {
                statusLoading.setVisibility(View.VISIBLE);
                status.setVisibility(View.GONE);
            }
            // The generic type label is the default. An active mesh status replaces it only for
            // CONTROLLER or SATELLITE, and any other active status keeps the default.
            String type = deviceModel.getType().toVisibleString();
            if (deviceModel.getMws() != null && deviceModel.getMws().getStatus() != null && deviceModel.getMws().getStatus().isActive()) {
                switch (deviceModel.getMws().getStatus()) {
                    case CONTROLLER:
                        type = itemView.getContext().getString(R.string.device_type_controller);
                        break;
                    case SATELLITE:
                        type = itemView.getContext().getString(R.string.device_type_satellite);
                        break;
                }
            }
            tvDeviceType.setText(type);
            // The listener captures this bind's device, so a tap reports the device currently
            // shown.
            itemView.setOnClickListener(v -> listener.onNetworkDeviceClicked(deviceModel));
        }
    }

    /**
     * DashboardActivity implements these callbacks. onTrafficInitiate fires on each bind of the
     * speed card, not only the first one.
     */
    public interface Listener {
        void onZendeskClicked();

        void onConnectedDevicesClicked();

        void onFamilyProfilesClicked();

        void onApplicationsClicked();

        void onEventsClicked();

        void onUsbClicked();

        void onAddNetworkDeviceClicked();

        void onNetworkDevicesListClicked();

        void onNetworkDeviceClicked(DeviceModel deviceModel);

        void onTrafficInitiate(View itemView);
    }
}
