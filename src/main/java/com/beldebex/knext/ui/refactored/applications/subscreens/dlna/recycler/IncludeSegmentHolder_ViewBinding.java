/*
 * Binds the swSegment switch of an IncludeSegmentHolder to its item view and clears it on unbind.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class IncludeSegmentHolder_ViewBinding implements Unbinder {
  private IncludeSegmentHolder target;

  public IncludeSegmentHolder_ViewBinding(IncludeSegmentHolder target, View source) {
    this.target = target;

    // Typed as the platform Switch, so a SwitchCompat with this id would fail, since it does not
    // extend Switch; the lookup is required.
    target.swSegment = Utils.findRequiredViewAsType(source, R.id.swSegment, "field 'swSegment'", Switch.class);
  }

  @Override
  public void unbind() {
    IncludeSegmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.swSegment = null;
  }
}
