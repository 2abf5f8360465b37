package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class DbDirHolder_ViewBinding implements Unbinder {
  private DbDirHolder target;

  public DbDirHolder_ViewBinding(DbDirHolder target, View source) {
    this.target = target;

    // The ids come from two R classes: tvDirectory from com.keenetic.kn.R and tvError from
    // com.beldebex.knext.R. Required lookups throw if the item layout lacks the view.
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tvDirectory, "field 'tvDirectory'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    DbDirHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectory = null;
    target.tvError = null;
  }
}
