/*
 * Binds the fragment_content_filter_edit_item_description layout, whose root is a KNInfo; bind
 * checks the root for null, casts it, and exposes it as tvText as well as through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentContentFilterEditItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final KNInfo rootView;

  /**
   * Holds the root view, so tvText and getRoot always return the same object.
   */
  @NonNull
  public final KNInfo tvText;

  private FragmentContentFilterEditItemDescriptionBinding(@NonNull KNInfo rootView,
      @NonNull KNInfo tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public KNInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, after the null check above.
    KNInfo tvText = (KNInfo) rootView;

    return new FragmentContentFilterEditItemDescriptionBinding((KNInfo) rootView, tvText);
  }
}
