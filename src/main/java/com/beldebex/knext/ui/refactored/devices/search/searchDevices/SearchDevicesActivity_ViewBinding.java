/*
 * Connects a device search activity to a progress bar, a device list, a Wi-Fi notice and a
 * remote-device button whose debounced click calls onRemoteDeviceClick. unbind nulls all four
 * fields and removes the click listener, throwing if it was already called.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices;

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

  private View remoteDeviceClickView;

  public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDevicesActivity_ViewBinding(final SearchDevicesActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById with no type check here, so a missing view just leaves progressBar null
    // and no descriptive error is raised.
    target.progressBar = source.findViewById(R.id.progressBar);
    target.devices = Utils.findOptionalViewAsType(source, R.id.devices, "field 'devices'", RecyclerView.class);
    target.tvWifiNotConnect = Utils.findOptionalViewAsType(source, R.id.tvWifiNotConnect, "field 'tvWifiNotConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remoteDevice, "method 'onRemoteDeviceClick'");
    // The same required view serves as the remoteDevice field, cast with a descriptive error on
    // type mismatch, and as the click target.
    target.remoteDevice = Utils.castView(view, R.id.remoteDevice, "field 'remoteDevice'", ButtonWithRightIcon.class);
    remoteDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    // Detaching the listener drops the anonymous class that holds the activity.
    remoteDeviceClickView.setOnClickListener(null);
    remoteDeviceClickView = null;
  }
}
