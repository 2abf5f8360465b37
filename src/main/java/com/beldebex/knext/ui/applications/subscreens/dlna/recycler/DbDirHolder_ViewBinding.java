/*
 * Binds a DbDirHolder's directory and error text views from its item view and nulls them on
 * unbind. Both lookups are required, so a missing id or a view of another type makes the
 * constructor throw.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class DbDirHolder_ViewBinding implements Unbinder {
  private DbDirHolder target;

  public DbDirHolder_ViewBinding(DbDirHolder target, View source) {
    this.target = target;

    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tvDirectory, "field 'tvDirectory'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    DbDirHolder target = this.target;
    // Unbind works only once; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectory = null;
    target.tvError = null;
  }
}
