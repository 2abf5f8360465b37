/*
 * Binds the device list of a device-assignment activity to its devices field and clears that field
 * on unbind.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class AssignDeviceActivity_ViewBinding implements Unbinder {
  private AssignDeviceActivity target;

  public AssignDeviceActivity_ViewBinding(AssignDeviceActivity target) {
    // Uses the window's decor view as the root when searching for the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  public AssignDeviceActivity_ViewBinding(AssignDeviceActivity target, View source) {
    this.target = target;

    target.devices = Utils.findOptionalViewAsType(source, R.id.devices, "field 'devices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssignDeviceActivity target = this.target;
    // Only one unbind per binding; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devices = null;
  }
}
