/*
 * Binds SearchDevicesActivity's progress bar, device list, no-Wi-Fi text and remote-device button,
 * and sends taps on that button to onRemoteDeviceClick. The remote-device view serves as both a
 * field and the click target, so it is looked up once and reused.
 */
package com.beldebex.knext.ui.devices.search.searchDevices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.ButtonWithRightIcon;

public final class SearchDevicesActivity_ViewBinding implements Unbinder {
    private SearchDevicesActivity target;

    private View remoteDeviceView;

    public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchDevicesActivity_ViewBinding(final SearchDevicesActivity target, View source) {
        this.target = target;

        View view;
        // Plain findViewById leaves progressBar null when the id is missing, and it gives none of
        // the descriptive type errors the Utils lookups give.
        target.progressBar = source.findViewById(R.id.progressBar);
        target.devices = Utils.findOptionalViewAsType(source, R.id.devices, "field 'devices'", RecyclerView.class);
        target.tvWifiNotConnect = Utils.findOptionalViewAsType(source, R.id.tvWifiNotConnect, "field 'tvWifiNotConnect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remoteDevice, "method 'onRemoteDeviceClick'");
        // The required view is cast to ButtonWithRightIcon for the field, and castView throws if
        // the view has another type.
        target.remoteDevice = Utils.castView(view, R.id.remoteDevice, "field 'remoteDevice'", ButtonWithRightIcon.class);
        remoteDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoteDeviceClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchDevicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.devices = null;
        target.tvWifiNotConnect = null;
        target.remoteDevice = null;

        // Without this step the listener would still hold the activity and call
        // onRemoteDeviceClick after unbind.
        remoteDeviceView.setOnClickListener(null);
        remoteDeviceView = null;
    }
}
