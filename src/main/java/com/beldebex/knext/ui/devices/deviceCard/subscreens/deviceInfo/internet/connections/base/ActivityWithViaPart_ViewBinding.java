/*
 * Binds the via and schedule spinners of an ActivityWithViaPart on top of the ethernet-settings
 * and manual-settings fields it inherits. The parent constructor binds first, and unbind clears
 * these two fields before handing off to the parent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ActivityWithViaPart_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  private ActivityWithViaPart target;

  public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // optional lookups return null.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target, View source) {
    super(target, source);

    this.target = target;

    target.spVia = Utils.findOptionalViewAsType(source, R.id.spVia, "field 'spVia'", Spinner.class);
    target.spSchedule = Utils.findOptionalViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
  }

  @Override
  public void unbind() {
    ActivityWithViaPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.spVia = null;
    target.spSchedule = null;

    super.unbind();
  }
}
