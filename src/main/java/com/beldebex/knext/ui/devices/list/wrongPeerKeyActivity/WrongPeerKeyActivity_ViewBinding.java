/*
 * Connects the confirm-change and delete-router buttons of WrongPeerKeyActivity's layout to its
 * fields and clears them again. Both lookups are optional, so a missing id leaves that field null
 * rather than failing.
 */
package com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WrongPeerKeyActivity_ViewBinding implements Unbinder {
  private WrongPeerKeyActivity target;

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
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmChange = null;
    target.btnDeleteRouter = null;
  }
}
