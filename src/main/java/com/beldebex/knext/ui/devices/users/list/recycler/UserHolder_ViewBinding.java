/*
 * Fills the user holder's name text and menu button fields from the row view, and nulls them again
 * on unbind.
 */
package com.beldebex.knext.ui.devices.users.list.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class UserHolder_ViewBinding implements Unbinder {
  private UserHolder target;

  @UiThread
  public UserHolder_ViewBinding(UserHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not of the given type; the quoted
    // field name goes into that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibMenu = Utils.findRequiredViewAsType(source, R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ibMenu = null;
  }
}
