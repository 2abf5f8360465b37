/*
 * Looks up the list view and the Wi-Fi system layout by id and stores them in the activity's
 * fields, using the window's decor view when no source view is given. Both lookups are required.
 */
package com.beldebex.knext.ui.devices.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class NetworkDevicesActivity_ViewBinding implements Unbinder {
  private NetworkDevicesActivity target;

  @UiThread
  public NetworkDevicesActivity_ViewBinding(NetworkDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkDevicesActivity_ViewBinding(NetworkDevicesActivity target, View source) {
    this.target = target;

    target.lvDevices = Utils.findRequiredViewAsType(source, R.id.lvDevices, "field 'lvDevices'", ListView.class);
    target.llWifiSystem = Utils.findRequiredViewAsType(source, R.id.llWifiSystem, "field 'llWifiSystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkDevicesActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity keeps no references to the views after unbinding.
    target.lvDevices = null;
    target.llWifiSystem = null;
  }
}
