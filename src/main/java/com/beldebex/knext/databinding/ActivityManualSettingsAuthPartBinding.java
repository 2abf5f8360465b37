/*
 * Binds the six required widgets of the activity_manual_settings_auth_part layout: a username
 * EditText, a PasswordInput, a TextInputLayout tilPsw, an authentication-method Spinner and two
 * TextViews. inflate creates the tree and passes its root to bind. bind checks the six ids in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Otherwise it
 * returns an object with every field non-null. The root must be a LinearLayout for bind's cast to
 * succeed.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public final class ActivityManualSettingsAuthPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PasswordInput is the app's own view class. The lookup result is cast to it, so a view of
   * another class under the etPassword id throws a ClassCastException in bind.
   */
  @NonNull
  public final PasswordInput etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final Spinner spAuthenticationMethod;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextInputLayout tilPsw;

  private ActivityManualSettingsAuthPartBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordInput etPassword, @NonNull EditText etUsername,
      @NonNull Spinner spAuthenticationMethod, @NonNull TextView textView2,
      @NonNull TextView textView41, @NonNull TextInputLayout tilPsw) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.spAuthenticationMethod = spAuthenticationMethod;
    this.textView2 = textView2;
    this.textView41 = textView41;
    this.tilPsw = tilPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsAuthPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsAuthPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the result is this layout's root. The parent, if any, only supplies
    // layout parameters until the check below.
    View root = inflater.inflate(R.layout.activity_manual_settings_auth_part, parent, false);
    if (attachToRoot) {
      // Needs a non-null parent when attachToRoot is true; a null one throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsAuthPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order the fields are declared, so etPassword is reported first when
    // several views are missing.
    missingId: {
      id = R.id.etPassword;
      PasswordInput etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.spAuthenticationMethod;
      Spinner spAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (spAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tilPsw;
      TextInputLayout tilPsw = ViewBindings.findChildViewById(rootView, id);
      if (tilPsw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. If it is not, a
      // ClassCastException is thrown even though all six children were found.
      return new ActivityManualSettingsAuthPartBinding((LinearLayout) rootView, etPassword,
          etUsername, spAuthenticationMethod, textView2, textView41, tilPsw);
    }
    // For example, a missing username field gives "Missing required view with ID:
    // com.beldebex.knext:id/etUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
