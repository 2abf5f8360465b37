/*
 * Looks up the group name text view in a GroupHolder's layout and clears that reference again on
 * unbind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class GroupHolder_ViewBinding implements Unbinder {
  private GroupHolder target;

  @UiThread
  public GroupHolder_ViewBinding(GroupHolder target, View source) {
    this.target = target;

    // Fails with an error naming tvGroupName if the layout has no view with this ID or it is not a
    // TextView.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHolder target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
