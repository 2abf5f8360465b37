/*
 * Binds SearchDevicesActivity's four view fields and its two click handlers, remote device and use
 * Wi-Fi, against the window's decor view, and clears them all in unbind. The two click views are
 * kept so their listeners can be removed later.
 */
package com.beldebex.knext.ui.searchDevices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.ButtonWithRightIcon;

public class SearchDevicesActivity_ViewBinding implements Unbinder {
  private SearchDevicesActivity target;

  private View view2131296858;

  private View view2131297304;

  @UiThread
  public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDevicesActivity_ViewBinding(final SearchDevicesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout lacks that id, so a renamed
    // layout id fails at bind time.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.devices = Utils.findRequiredViewAsType(source, R.id.devices, "field 'devices'", RecyclerView.class);
    target.tvWifiNotConnect = Utils.findRequiredViewAsType(source, R.id.tvWifiNotConnect, "field 'tvWifiNotConnect'", TextView.class);
    // remoteDevice is both a field and a click target, so one lookup feeds both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.remoteDevice, "field 'remoteDevice' and method 'onRemoteDeviceClick'");
    target.remoteDevice = Utils.castView(view, R.id.remoteDevice, "field 'remoteDevice'", ButtonWithRightIcon.class);
    view2131296858 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.useWiFi, "method 'onUseWiFiClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseWiFiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps access to the activity's fields after this.target has been cleared.
    SearchDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.devices = null;
    target.tvWifiNotConnect = null;
    target.remoteDevice = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
  }
}
