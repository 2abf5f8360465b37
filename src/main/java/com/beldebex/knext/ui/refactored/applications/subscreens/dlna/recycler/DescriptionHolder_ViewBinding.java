/*
 * Binds the tvTitle field of a DescriptionHolder to a view in its item and clears it on unbind.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class DescriptionHolder_ViewBinding implements Unbinder {
  private DescriptionHolder target;

  public DescriptionHolder_ViewBinding(DescriptionHolder target, View source) {
    this.target = target;

    // This lookup is required: a missing tvTitle or a view that is not a TextView makes
    // construction throw instead of leaving null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, another unbind throws.
    this.target = null;

    target.tvTitle = null;
  }
}
