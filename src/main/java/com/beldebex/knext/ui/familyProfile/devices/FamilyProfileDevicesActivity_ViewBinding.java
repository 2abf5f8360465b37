/*
 * Links the activity's devices field to the RecyclerView found under R.id.devices and clears that
 * link on unbind. Unbinding drops the held target before nulling the field, so a second unbind
 * throws instead of running twice.
 */
package com.beldebex.knext.ui.familyProfile.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FamilyProfileDevicesActivity_ViewBinding implements Unbinder {
  private FamilyProfileDevicesActivity target;

  public FamilyProfileDevicesActivity_ViewBinding(FamilyProfileDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyProfileDevicesActivity_ViewBinding(FamilyProfileDevicesActivity target, View source) {
    this.target = target;

    // This is an optional lookup, so a layout without this id leaves devices null. The activity
    // must cope with a missing list.
    target.devices = Utils.findOptionalViewAsType(source, R.id.devices, "field 'devices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyProfileDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devices = null;
  }
}
