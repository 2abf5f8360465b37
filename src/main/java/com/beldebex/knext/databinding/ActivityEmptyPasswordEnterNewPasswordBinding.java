/*
 * Binds the activity_empty_password_enter_new_password layout: a LinearLayout root with a
 * KNButtonView btnOk and two KNEditText views, newPassword and newPasswordConfirm. bind looks up
 * the three views in order and returns a binding only when all are found; otherwise it throws
 * naming the first missing ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class ActivityEmptyPasswordEnterNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnOk;

  @NonNull
  public final KNEditText newPassword;

  @NonNull
  public final KNEditText newPasswordConfirm;

  private ActivityEmptyPasswordEnterNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnOk, @NonNull KNEditText newPassword,
      @NonNull KNEditText newPasswordConfirm) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyPasswordEnterNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyPasswordEnterNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty_password_enter_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyPasswordEnterNewPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, id tells the error path below which view was not found.
    int id;
    missingId: {
      id = R.id.btnOk;
      KNButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.newPassword;
      KNEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirm;
      // Lookups run btnOk, newPassword, newPasswordConfirm; if two are missing, only the first in
      // this order is reported.
      KNEditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirm == null) {
        break missingId;
      }

      // newPassword and newPasswordConfirm share a type, so swapping them in this call compiles
      // but binds each field to the other view.
      return new ActivityEmptyPasswordEnterNewPasswordBinding((LinearLayout) rootView, btnOk,
          newPassword, newPasswordConfirm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // ends in a form such as id/newPasswordConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
