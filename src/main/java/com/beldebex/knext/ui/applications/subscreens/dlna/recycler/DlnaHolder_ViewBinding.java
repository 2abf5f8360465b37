/*
 * Binds a DlnaHolder's directory, error and type text views and its menu image button from the
 * item view, then releases all four on unbind. Every lookup is required, so the item layout must
 * contain all four ids with matching view types.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class DlnaHolder_ViewBinding implements Unbinder {
  private DlnaHolder target;

  public DlnaHolder_ViewBinding(DlnaHolder target, View source) {
    this.target = target;

    // Lookups run in this order and the first missing or mistyped view throws, leaving the fields
    // assigned before it already set.
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tvDirectory, "field 'tvDirectory'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvError, "field 'tvError'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvType, "field 'tvType'", TextView.class);
    target.ibMenu = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DlnaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws because target was nulled by the first call.
    this.target = null;

    target.tvDirectory = null;
    target.tvError = null;
    target.tvType = null;
    target.ibMenu = null;
  }
}
