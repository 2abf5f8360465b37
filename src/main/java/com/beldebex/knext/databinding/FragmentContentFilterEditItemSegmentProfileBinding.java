/*
 * Binds the fragment_content_filter_edit_item_segment_profile layout, whose root is a KNActionView
 * that is also exposed as profile. inflate builds the view tree and hands it to bind, and bind
 * performs no lookups: it checks for null and casts.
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

public final class FragmentContentFilterEditItemSegmentProfileBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView profile;

  private FragmentContentFilterEditItemSegmentProfileBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView profile) {
    this.rootView = rootView;
    this.profile = profile;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent, the view is inflated detached and only added afterwards. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_segment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // profile aliases the root, and the cast fails with ClassCastException if the root is not a
    // KNActionView.
    KNActionView profile = (KNActionView) rootView;

    return new FragmentContentFilterEditItemSegmentProfileBinding((KNActionView) rootView, profile
    );
  }
}
