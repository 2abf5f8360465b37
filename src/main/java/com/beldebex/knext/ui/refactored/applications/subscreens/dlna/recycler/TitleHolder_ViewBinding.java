/*
 * Binds the tvTitle field of a TitleHolder to its item view and clears it on unbind.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TitleHolder_ViewBinding implements Unbinder {
  private TitleHolder target;

  public TitleHolder_ViewBinding(TitleHolder target, View source) {
    this.target = target;

    // A required lookup, so the item layout must contain a TextView with this id or binding
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any repeated unbind fail.
    this.target = null;

    target.tvTitle = null;
  }
}
