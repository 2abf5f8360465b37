/*
 * Binds a fragment's toolbar, three switches, and webhook input layout and text field to views
 * under a given root, and nulls all six on unbind. There is only the two-argument constructor, so
 * the caller must supply the fragment's inflated view. Each lookup is required and throws if its
 * id is absent.
 */
package com.beldebex.knext.ui.notifications;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class NotificationsEditorFragment_ViewBinding implements Unbinder {
  private NotificationsEditorFragment target;

  public NotificationsEditorFragment_ViewBinding(NotificationsEditorFragment target, View source) {
    this.target = target;

    // The field named toolbar is looked up under R.id.my_toolbar, so the field name and the id do
    // not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.swEmail = Utils.findRequiredViewAsType(source, R.id.swEmail, "field 'swEmail'", Switch.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.swPush, "field 'swPush'", Switch.class);
    target.swTelegram = Utils.findRequiredViewAsType(source, R.id.swTelegram, "field 'swTelegram'", Switch.class);
    target.ntilWebhook = Utils.findRequiredViewAsType(source, R.id.ntilWebhook, "field 'ntilWebhook'", NextTextInputLayout.class);
    target.etWebhook = Utils.findRequiredViewAsType(source, R.id.etWebhook, "field 'etWebhook'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    NotificationsEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws rather than touching the fragment
    // again.
    this.target = null;

    target.toolbar = null;
    target.swEmail = null;
    target.swPush = null;
    target.swTelegram = null;
    target.ntilWebhook = null;
    target.etWebhook = null;
  }
}
