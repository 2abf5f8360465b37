/*
 * Fills the devices list field of FamilyProfileDevicesActivity from its view tree, and unbind
 * clears it again. Construct after the layout is in place, then call unbind exactly once, because
 * a second call throws IllegalStateException.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices;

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

    // The lookup is optional, so if the layout has no R.id.devices the field is set to null
    // instead of failing, and activity code must null-check it.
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
