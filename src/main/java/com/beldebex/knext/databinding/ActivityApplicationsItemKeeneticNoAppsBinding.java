/*
 * Binds the keenetic no-apps row layout, whose root is a single KNInfo view. bind does no id
 * lookups and exposes that one root both through getRoot and as tvName.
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

public final class ActivityApplicationsItemKeeneticNoAppsBinding implements ViewBinding {
  @NonNull
  private final KNInfo rootView;

  @NonNull
  public final KNInfo tvName;

  private ActivityApplicationsItemKeeneticNoAppsBinding(@NonNull KNInfo rootView,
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
  public static ActivityApplicationsItemKeeneticNoAppsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationsItemKeeneticNoAppsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only when attachToParent is true; otherwise the caller must attach it.
    View root = inflater.inflate(R.layout.activity_applications_item_keenetic_no_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationsItemKeeneticNoAppsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so the layout's top view must be a KNInfo or this cast throws
    // ClassCastException.
    KNInfo tvName = (KNInfo) rootView;

    // rootView and tvName end up as the same KNInfo instance.
    return new ActivityApplicationsItemKeeneticNoAppsBinding((KNInfo) rootView, tvName);
  }
}
