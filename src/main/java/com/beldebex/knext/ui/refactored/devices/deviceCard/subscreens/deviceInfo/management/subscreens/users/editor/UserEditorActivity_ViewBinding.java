/*
 * Looks up the user editor's list, the name and password inputs and their layouts, and the data
 * container under a root view, and stores each one straight into the activity's fields. unbind
 * later nulls those fields. Every lookup is optional, so an id missing from the layout leaves its
 * field null instead of failing, and code reading these fields must allow for null.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public final class UserEditorActivity_ViewBinding implements Unbinder {
  private UserEditorActivity target;

  public UserEditorActivity_ViewBinding(UserEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserEditorActivity_ViewBinding(UserEditorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tilName = Utils.findOptionalViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilPassword = Utils.findOptionalViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.tietName = Utils.findOptionalViewAsType(source, R.id.tietName, "field 'tietName'", TextInputEditText.class);
    // The view under this id is cast to PasswordInput, so it must be of that type or the lookup
    // throws.
    target.tietPassword = Utils.findOptionalViewAsType(source, R.id.tietPassword, "field 'tietPassword'", PasswordInput.class);
    target.llDataContainer = Utils.findOptionalViewAsType(source, R.id.llDataContainer, "field 'llDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before this.target is cleared, so the activity's fields
    // can still be nulled afterwards; a repeated call throws at the check.
    UserEditorActivity target = this.target;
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
