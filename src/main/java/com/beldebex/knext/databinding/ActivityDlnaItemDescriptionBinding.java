/*
 * Binds the activity_dlna_item_description layout, whose only view is a KNInfo root also exposed
 * as tvTitle. Callers either inflate through inflate or pass an existing view to bind, and both
 * paths return the same kind of object.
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

public final class ActivityDlnaItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final KNInfo rootView;

  @NonNull
  public final KNInfo tvTitle;

  private ActivityDlnaItemDescriptionBinding(@NonNull KNInfo rootView,
      @NonNull KNInfo tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public KNInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when parent is given; parent only supplies layout
    // params, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_dlna_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root cast to KNInfo, not a child found by ID.
    KNInfo tvTitle = (KNInfo) rootView;

    return new ActivityDlnaItemDescriptionBinding((KNInfo) rootView, tvTitle);
  }
}
