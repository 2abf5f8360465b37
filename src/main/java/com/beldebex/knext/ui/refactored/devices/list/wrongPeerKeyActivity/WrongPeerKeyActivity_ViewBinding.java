/*
 * Binds the wrong-peer-key activity's confirm and delete buttons as optional views and releases
 * them in unbind. Either field stays null when its id is absent, and no click handlers are
 * attached here.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WrongPeerKeyActivity_ViewBinding implements Unbinder {
  private WrongPeerKeyActivity target;

  /**
   * Delegates to the two-argument constructor, using the window's decor view as the root of the
   * search.
   */
  public WrongPeerKeyActivity_ViewBinding(WrongPeerKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongPeerKeyActivity_ViewBinding(WrongPeerKeyActivity target, View source) {
    this.target = target;

    target.btnConfirmChange = Utils.findOptionalViewAsType(source, R.id.btnConfirmChange, "field 'btnConfirmChange'", Button.class);
    target.btnDeleteRouter = Utils.findOptionalViewAsType(source, R.id.btnDeleteRouter, "field 'btnDeleteRouter'", Button.class);
  }

  @Override
  public void unbind() {
    WrongPeerKeyActivity target = this.target;
    // The target reference is nulled before the fields are cleared, so a repeated unbind sees null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmChange = null;
    target.btnDeleteRouter = null;
  }
}
