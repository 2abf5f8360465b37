/*
 * Wraps the fragment_notifications_editor layout, whose root is a ConstraintLayout, together with
 * a button, a webhook text field and its NextTextInputLayout, three SwitchCompat toggles and a
 * nested toolbar binding. inflate inflates without attaching and hands the root to bind, which
 * checks each id in order and stops at the first missing one. clNotyEditor is not looked up at
 * all: bind takes it from the root itself, so it and getRoot refer to the same view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class FragmentNotificationsEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDisableAll;

  /**
   * The same object as rootView, exposed under its own field name alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout clNotyEditor;

  @NonNull
  public final TextInputEditText etWebhook;

  @NonNull
  public final NextTextInputLayout ntilWebhook;

  @NonNull
  public final SwitchCompat swEmail;

  @NonNull
  public final SwitchCompat swPush;

  @NonNull
  public final SwitchCompat swTelegram;

  /**
   * A nested binding rather than a view. bind finds the toolbar view by id and passes it to
   * ToolbarBinding.bind, which can throw for ids missing inside it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentNotificationsEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDisableAll, @NonNull ConstraintLayout clNotyEditor,
      @NonNull TextInputEditText etWebhook, @NonNull NextTextInputLayout ntilWebhook,
      @NonNull SwitchCompat swEmail, @NonNull SwitchCompat swPush, @NonNull SwitchCompat swTelegram,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDisableAll = btnDisableAll;
    this.clNotyEditor = clNotyEditor;
    this.etWebhook = etWebhook;
    this.ntilWebhook = ntilWebhook;
    this.swEmail = swEmail;
    this.swPush = swPush;
    this.swTelegram = swTelegram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications_editor, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnDisableAll;
      Button btnDisableAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableAll == null) {
        break missingId;
      }

      // clNotyEditor is taken from the root itself rather than looked up, which fits
      // findChildViewById searching only below the root. No null check is needed because rootView
      // is non-null, but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clNotyEditor = (ConstraintLayout) rootView;

      id = R.id.etWebhook;
      TextInputEditText etWebhook = ViewBindings.findChildViewById(rootView, id);
      if (etWebhook == null) {
        break missingId;
      }

      id = R.id.ntilWebhook;
      NextTextInputLayout ntilWebhook = ViewBindings.findChildViewById(rootView, id);
      if (ntilWebhook == null) {
        break missingId;
      }

      id = R.id.swEmail;
      SwitchCompat swEmail = ViewBindings.findChildViewById(rootView, id);
      if (swEmail == null) {
        break missingId;
      }

      id = R.id.swPush;
      SwitchCompat swPush = ViewBindings.findChildViewById(rootView, id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.swTelegram;
      SwitchCompat swTelegram = ViewBindings.findChildViewById(rootView, id);
      if (swTelegram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentNotificationsEditorBinding((ConstraintLayout) rootView, btnDisableAll,
          clNotyEditor, etWebhook, ntilWebhook, swEmail, swPush, swTelegram, binding_toolbar);
    }
    // id holds the last id tried. For example, it holds R.id.swPush if btnDisableAll, etWebhook,
    // ntilWebhook and swEmail were found but swPush was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
