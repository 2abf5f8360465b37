/*
 * Connects a DeviceViewHolder's view fields to views found by id in its row layout, and clears
 * those fields again on unbind.
 */
package com.beldebex.knext.ui.familyProfile.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class FamilyProfileDevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private FamilyProfileDevicesAdapter.DeviceViewHolder target;

  public FamilyProfileDevicesAdapter$DeviceViewHolder_ViewBinding(
      FamilyProfileDevicesAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source and names the field through the
    // description string. delete is fetched as a plain View, so no type cast is checked for it.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyProfileDevicesAdapter.DeviceViewHolder target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.delete = null;
    target.tvInfo = null;
  }
}
