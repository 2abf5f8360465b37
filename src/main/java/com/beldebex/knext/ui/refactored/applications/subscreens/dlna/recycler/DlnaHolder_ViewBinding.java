/*
 * Binds four views of a DlnaHolder row, three text views and a menu button, and releases them on
 * unbind. After unbind the holder no longer keeps references to these views, and the binding
 * cannot be reused.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler;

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

    // Only tvDirectory resolves through com.keenetic.kn.R; the other three ids come from
    // com.beldebex.knext.R. Every lookup is required, so a missing or wrongly typed view makes
    // binding fail.
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tvDirectory, "field 'tvDirectory'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvError, "field 'tvError'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvType, "field 'tvType'", TextView.class);
    // The menu must be an ImageButton in the layout, because the typed lookup rejects other view
    // classes.
    target.ibMenu = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DlnaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    // Any field added to the constructor must also be nulled here, or the holder keeps a reference
    // to that view.
    target.tvDirectory = null;
    target.tvError = null;
    target.tvType = null;
    target.ibMenu = null;
  }
}
