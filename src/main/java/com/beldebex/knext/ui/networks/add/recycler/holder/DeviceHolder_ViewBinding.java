/*
 * Looks up the checkbox in the row view and stores it in the holder; unbind drops that reference,
 * and a second unbind throws because the target is already null.
 */
package com.beldebex.knext.ui.networks.add.recycler.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class DeviceHolder_ViewBinding implements Unbinder {
  private DeviceHolder target;

  @UiThread
  public DeviceHolder_ViewBinding(DeviceHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of that type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
