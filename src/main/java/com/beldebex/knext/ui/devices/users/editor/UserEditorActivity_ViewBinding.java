/*
 * Connects UserEditorActivity's six view fields to the views of its layout by id and releases them
 * again. The one-argument constructor searches from the window's decor view.
 * Utils.findRequiredViewAsType throws an exception naming the field if a view is missing or has
 * the wrong type. unbind can succeed only once for each binding.
 */
package com.beldebex.knext.ui.devices.users.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public class UserEditorActivity_ViewBinding implements Unbinder {
  private UserEditorActivity target;

  @UiThread
  public UserEditorActivity_ViewBinding(UserEditorActivity target) {
    // Requires setContentView to have run already; otherwise the decor view holds none of these
    // ids and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditorActivity_ViewBinding(UserEditorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.tietName = Utils.findRequiredViewAsType(source, R.id.tietName, "field 'tietName'", TextInputEditText.class);
    target.tietPassword = Utils.findRequiredViewAsType(source, R.id.tietPassword, "field 'tietPassword'", PasswordInput.class);
    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.llDataContainer, "field 'llDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditorActivity target = this.target;
    // target is cleared before the fields are set to null, so a second unbind throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tilName = null;
    target.tilPassword = null;
    target.tietName = null;
    target.tietPassword = null;
    target.llDataContainer = null;
  }
}
