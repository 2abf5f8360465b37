/*
 * Binds two optional spinners of ActivityWithViaPart on top of the views its parent binding
 * already sets, and clears them again in unbind before handing off to the parent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ActivityWithViaPart_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  private ActivityWithViaPart target;

  public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target, View source) {
    super(target, source);

    this.target = target;

    target.spVia = Utils.findOptionalViewAsType(source, R.id.spVia, "field 'spVia'", Spinner.class);
    target.spSchedule = Utils.findOptionalViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
  }

  @Override public void unbind() {
    ActivityWithViaPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spVia = null;
    target.spSchedule = null;

    // This runs after this level has nulled its own target, so a repeated unbind throws above
    // before the parent is reached.
    super.unbind();
  }
}
