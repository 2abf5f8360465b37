/*
 * Binds the fragment_content_filter_edit_item_account_authorized layout, whose root is a
 * KNOneParamView and which has no child fields; bind just checks the root for null and casts it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNOneParamView;

public final class FragmentContentFilterEditItemAccountAuthorizedBinding implements ViewBinding {
  @NonNull
  private final KNOneParamView rootView;

  private FragmentContentFilterEditItemAccountAuthorizedBinding(
      @NonNull KNOneParamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNOneParamView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only below, so bind receives the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_account_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemAccountAuthorizedBinding bind(@NonNull View rootView) {
    // Needed because casting null would not fail and would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a KNOneParamView.
    return new FragmentContentFilterEditItemAccountAuthorizedBinding((KNOneParamView) rootView);
  }
}
