/*
 * Binds the fragment_paid_content_filter_authorization_params layout, a FrameLayout root holding a
 * login form with a toolbar, to typed final fields. Inflation goes through inflate, which hands
 * the new root to bind. bind looks up all eight children in a fixed order and constructs the
 * binding only when every one is found; otherwise it throws.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class FragmentPaidContentFilterAuthorizationParamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnLogin;

  /**
   * The edit texts and the NextTextInputLayout wrappers around them are resolved through separate
   * ids, so the layout must give both the field and its wrapper an id.
   */
  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final NextTextInputLayout tilLogin;

  @NonNull
  public final NextTextInputLayout tilPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentPaidContentFilterAuthorizationParamsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnLogin, @NonNull TextInputEditText etLogin,
      @NonNull TextInputEditText etPassword, @NonNull NextTextInputLayout tilLogin,
      @NonNull NextTextInputLayout tilPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidContentFilterAuthorizationParamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidContentFilterAuthorizationParamsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view, which is done explicitly only when asked.
    View root = inflater.inflate(R.layout.fragment_paid_content_filter_authorization_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidContentFilterAuthorizationParamsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the constructor and reaches the error path
    // with id still holding the id that failed.
    missingId: {
      // This id is btn_close in snake case, unlike the others; the layout must keep that exact id
      // even though the field is named btnClose.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etLogin;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tilLogin;
      NextTextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      NextTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new FragmentPaidContentFilterAuthorizationParamsBinding((FrameLayout) rootView,
          btnClose, btnLogin, etLogin, etPassword, tilLogin, tilPassword, toolbar, tvToolBar);
    }
    // Only the first missing view is reported. For example, with both tilLogin and tilPassword
    // absent, the message names tilLogin because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
