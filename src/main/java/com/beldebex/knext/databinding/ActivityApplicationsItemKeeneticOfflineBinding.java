/*
 * Binds the keenetic offline row layout, which consists of one KNInfo view. bind skips id lookups
 * and stores that root twice, as the value of getRoot and as tvName.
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

public final class ActivityApplicationsItemKeeneticOfflineBinding implements ViewBinding {
  @NonNull
  private final KNInfo rootView;

  @NonNull
  public final KNInfo tvName;

  private ActivityApplicationsItemKeeneticOfflineBinding(@NonNull KNInfo rootView,
      @NonNull KNInfo tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public KNInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationsItemKeeneticOfflineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationsItemKeeneticOfflineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_applications_item_keenetic_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationsItemKeeneticOfflineBinding bind(@NonNull View rootView) {
    // A null argument is rejected up front with "rootView" as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: tvName is the root cast to KNInfo, and any other root type throws
    // ClassCastException.
    KNInfo tvName = (KNInfo) rootView;

    // Both fields refer to one object, so changing tvName changes the root view.
    return new ActivityApplicationsItemKeeneticOfflineBinding((KNInfo) rootView, tvName);
  }
}
