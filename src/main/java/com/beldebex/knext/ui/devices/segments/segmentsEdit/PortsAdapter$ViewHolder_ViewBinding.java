/*
 * Connects a PortsAdapter.ViewHolder to its row views. The constructor finds the port-number text,
 * the port image and the selection checkbox in the source view by id and stores each one in the
 * holder. unbind clears those references so the holder stops holding the views.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class PortsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortsAdapter.ViewHolder target;

  @UiThread
  public PortsAdapter$ViewHolder_ViewBinding(PortsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPortNumber = Utils.findRequiredViewAsType(source, R.id.tvPortNumber, "field 'tvPortNumber'", TextView.class);
    target.ivPortImage = Utils.findRequiredViewAsType(source, R.id.ivPortImage, "field 'ivPortImage'", ImageView.class);
    target.ibSelectPort = Utils.findRequiredViewAsType(source, R.id.ibSelectPort, "field 'ibSelectPort'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPortNumber = null;
    target.ivPortImage = null;
    target.ibSelectPort = null;
  }
}
