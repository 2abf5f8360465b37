/*
 * Binds the fragment_content_filter_select_divider layout, which exposes no child views, so the
 * binding holds only the root View. bind makes no cast, so it accepts any non-null view as the
 * root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentContentFilterSelectDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentContentFilterSelectDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation is followed by an explicit addView when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectDividerBinding bind(@NonNull View rootView) {
    // This is the only failure case, because there is no type to check and no child to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentContentFilterSelectDividerBinding(rootView);
  }
}
