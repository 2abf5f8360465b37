package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

/**
 * Binds activity_find_device: the views its screen looks up, each by its id.
 */
public final class ActivityFindDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KNButtonView knbFind;

  @NonNull
  public final KNEditText knetCid;

  private ActivityFindDeviceBinding(@NonNull FrameLayout rootView, @NonNull KNButtonView knbFind, @NonNull KNEditText knetCid) {
    this.rootView = rootView;
    this.knbFind = knbFind;
    this.knetCid = knetCid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knbFind;
      KNButtonView knbFind = ViewBindings.findChildViewById(rootView, id);
      if (knbFind == null) {
        break missingId;
      }

      id = R.id.knetCid;
      KNEditText knetCid = ViewBindings.findChildViewById(rootView, id);
      if (knetCid == null) {
        break missingId;
      }

      return new ActivityFindDeviceBinding((FrameLayout) rootView, knbFind, knetCid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
