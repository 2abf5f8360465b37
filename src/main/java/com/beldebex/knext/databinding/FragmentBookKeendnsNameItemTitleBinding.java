/*
 * Binds a layout whose root is a single KNActionView with no child views of its own, so getRoot
 * returns the whole typed layout.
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

public final class FragmentBookKeendnsNameItemTitleBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  private FragmentBookKeendnsNameItemTitleBinding(@NonNull KNActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_keendns_name_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemTitleBinding bind(@NonNull View rootView) {
    // Without child lookups this is the only check, and it throws with the parameter name when the
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a KNActionView.
    return new FragmentBookKeendnsNameItemTitleBinding((KNActionView) rootView);
  }
}
