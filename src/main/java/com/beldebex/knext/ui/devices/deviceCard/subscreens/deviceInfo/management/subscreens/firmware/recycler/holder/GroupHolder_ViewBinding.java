/*
 * Wires the title and subtitle views of a GroupHolder by id lookup when constructed. unbind nulls
 * both fields and the target, and a second unbind throws because the target is already null.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class GroupHolder_ViewBinding implements Unbinder {
  private GroupHolder target;

  @UiThread
  public GroupHolder_ViewBinding(GroupHolder target, View source) {
    this.target = target;

    // Both ids must be present in the row layout, since a missing required view throws here.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupSubtitle = Utils.findRequiredViewAsType(source, R.id.tvGroupSubtitle, "field 'tvGroupSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvGroupSubtitle = null;
  }
}
