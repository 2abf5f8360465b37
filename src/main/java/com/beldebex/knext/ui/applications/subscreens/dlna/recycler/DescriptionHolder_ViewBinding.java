/*
 * Binds the one required title text view of a DescriptionHolder from its item view, throwing if it
 * is absent, and releases it on unbind.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class DescriptionHolder_ViewBinding implements Unbinder {
  private DescriptionHolder target;

  public DescriptionHolder_ViewBinding(DescriptionHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the field is what makes a second unbind throw rather
    // than repeat.
    this.target = null;

    target.tvTitle = null;
  }
}
