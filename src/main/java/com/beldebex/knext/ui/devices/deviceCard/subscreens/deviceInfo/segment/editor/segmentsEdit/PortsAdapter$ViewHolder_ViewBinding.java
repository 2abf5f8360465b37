/*
 * Looks up the port number text, port image and selection checkbox of a PortsAdapter.ViewHolder by
 * id in the item view, and clears those fields on unbind. Any missing id or mismatched view type
 * makes construction fail. A second unbind throws because target has already been cleared.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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
    // target is set to null next, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPortNumber = null;
    target.ivPortImage = null;
    target.ibSelectPort = null;
  }
}
