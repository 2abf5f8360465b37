/*
 * Fills a user row holder's name text and menu button fields from the row view, leaving each one
 * null when its id is absent. The single permitted unbind call nulls both fields again. No click
 * listener is attached to the menu button here.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class UserHolder_ViewBinding implements Unbinder {
  private UserHolder target;

  public UserHolder_ViewBinding(UserHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibMenu = Utils.findOptionalViewAsType(source, R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
  }

  @Override
  public void unbind() {
    UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ibMenu = null;
  }
}
