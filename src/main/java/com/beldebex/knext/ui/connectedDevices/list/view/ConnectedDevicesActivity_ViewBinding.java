/*
 * Finds the activity's RecyclerView by the R.id.devices id and assigns it to the activity's
 * recyclerView field; unbind clears that field again.
 */
package com.beldebex.knext.ui.connectedDevices.list.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ConnectedDevicesActivity_ViewBinding implements Unbinder {
  private ConnectedDevicesActivity target;

  @UiThread
  public ConnectedDevicesActivity_ViewBinding(ConnectedDevicesActivity target) {
    // Searches the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectedDevicesActivity_ViewBinding(ConnectedDevicesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.devices, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDevicesActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
