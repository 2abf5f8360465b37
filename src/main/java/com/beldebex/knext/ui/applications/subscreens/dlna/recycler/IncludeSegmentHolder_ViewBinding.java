/*
 * Binds an IncludeSegmentHolder's required checkbox from its item view and clears it on unbind.
 * Unbind can be called only once.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.beldebex.knext.R;

public final class IncludeSegmentHolder_ViewBinding implements Unbinder {
  private IncludeSegmentHolder target;

  public IncludeSegmentHolder_ViewBinding(IncludeSegmentHolder target, View source) {
    this.target = target;

    // The type check requires the view under cbSegment to be a MaterialCheckBox or a subclass,
    // otherwise the lookup throws.
    target.cbSegment = Utils.findRequiredViewAsType(source, R.id.cbSegment, "field 'cbSegment'", MaterialCheckBox.class);
  }

  @Override
  public void unbind() {
    IncludeSegmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSegment = null;
  }
}
