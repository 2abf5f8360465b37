/*
 * Wraps a layout whose root view is itself a KNProgressBar. There are no child views to resolve,
 * so bind only checks for null and casts. inflate builds that single view, optionally attaches it
 * to the parent, and returns the wrapper around it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class ActivityFirmwareListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final KNProgressBar rootView;

  private ActivityFirmwareListItemLoadingBinding(@NonNull KNProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firmware_list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareListItemLoadingBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup exists that would fail first. The
    // message carries only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a KNProgressBar.
    return new ActivityFirmwareListItemLoadingBinding((KNProgressBar) rootView);
  }
}
