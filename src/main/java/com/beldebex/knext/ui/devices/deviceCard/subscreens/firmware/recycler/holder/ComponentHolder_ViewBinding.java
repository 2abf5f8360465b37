/*
 * Wires a ComponentHolder's view fields to the views in its layout and clears them again on
 * unbind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ComponentHolder_ViewBinding implements Unbinder {
  private ComponentHolder target;

  @UiThread
  public ComponentHolder_ViewBinding(ComponentHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that ID or the view has
    // a different type.
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.swIsQueued = Utils.findRequiredViewAsType(source, R.id.swIsQueued, "field 'swIsQueued'", Switch.class);
    target.tvComponentStatus = Utils.findRequiredViewAsType(source, R.id.tvComponentStatus, "field 'tvComponentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentHolder target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.tvGroup = null;
    target.tvName = null;
    target.swIsQueued = null;
    target.tvComponentStatus = null;
  }
}
