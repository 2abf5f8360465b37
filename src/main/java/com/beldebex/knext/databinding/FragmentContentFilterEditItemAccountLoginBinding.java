/*
 * Binds the fragment_content_filter_edit_item_account_login layout, whose root is a KNActionView.
 * bind checks and casts that root and stores it twice, as rootView and as email, so both refer to
 * one view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentContentFilterEditItemAccountLoginBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  /**
   * Changes made through email show on getRoot, since both hold the same view.
   */
  @NonNull
  public final KNActionView email;

  private FragmentContentFilterEditItemAccountLoginBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView email) {
    this.rootView = rootView;
    this.email = email;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below so that inflate returns the root; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountLoginBinding bind(@NonNull View rootView) {
    // Rejects null up front; the casts below would pass null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    KNActionView email = (KNActionView) rootView;

    return new FragmentContentFilterEditItemAccountLoginBinding((KNActionView) rootView, email);
  }
}
