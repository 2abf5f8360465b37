/*
 * Wraps the one-view layout activity_dlna_include_segment_item, whose root is itself the KNSwitch
 * exposed as swSegment. Because there are no child ids to search, bind only null-checks and casts
 * the root, and getRoot and swSegment return the same object.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityDlnaIncludeSegmentItemBinding implements ViewBinding {
  @NonNull
  private final KNSwitch rootView;

  @NonNull
  public final KNSwitch swSegment;

  private ActivityDlnaIncludeSegmentItemBinding(@NonNull KNSwitch rootView,
      @NonNull KNSwitch swSegment) {
    this.rootView = rootView;
    this.swSegment = swSegment;
  }

  @Override
  @NonNull
  public KNSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaIncludeSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaIncludeSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna_include_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaIncludeSegmentItemBinding bind(@NonNull View rootView) {
    // Explicit check because this path does no lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the switch itself, so a layout whose root is not a KNSwitch fails here with a
    // ClassCastException.
    KNSwitch swSegment = (KNSwitch) rootView;

    // Both constructor arguments are the same object, so root and swSegment are never two
    // different views.
    return new ActivityDlnaIncludeSegmentItemBinding((KNSwitch) rootView, swSegment);
  }
}
