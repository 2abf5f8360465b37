/*
 * Binds the activity's icons grid view by id and sets it back to null on unbind. unbind may
 * succeed only once.
 */
package com.beldebex.knext.ui.connectedDevices.icons;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class IconsActivity_ViewBinding implements Unbinder {
  private IconsActivity target;

  public IconsActivity_ViewBinding(IconsActivity target) {
    // This constructor searches the activity's window decor view, so it finds the grid only after
    // the layout is set. Otherwise icons stays null.
    this(target, target.getWindow().getDecorView());
  }

  public IconsActivity_ViewBinding(IconsActivity target, View source) {
    this.target = target;

    target.icons = Utils.findOptionalViewAsType(source, R.id.icons, "field 'icons'", GridView.class);
  }

  @Override
  public void unbind() {
    IconsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icons = null;
  }
}
