/*
 * Wires the four views of a ComponentHolder. The constructor looks up each one in the row view by
 * id and assigns it to the holder's field, and unbind nulls those fields again.
 * Utils.findRequiredViewAsType throws if a view is absent or of another class, so the layout must
 * contain all four ids.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ComponentHolder_ViewBinding implements Unbinder {
  private ComponentHolder target;

  @UiThread
  public ComponentHolder_ViewBinding(ComponentHolder target, View source) {
    this.target = target;

    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.swIsQueued = Utils.findRequiredViewAsType(source, R.id.swIsQueued, "field 'swIsQueued'", Switch.class);
    target.tvComponentStatus = Utils.findRequiredViewAsType(source, R.id.tvComponentStatus, "field 'tvComponentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the null check and throws instead of
    // clearing twice.
    this.target = null;

    target.tvGroup = null;
    target.tvName = null;
    target.swIsQueued = null;
    target.tvComponentStatus = null;
  }
}
