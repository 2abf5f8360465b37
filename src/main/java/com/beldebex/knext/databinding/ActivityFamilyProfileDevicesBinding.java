/*
 * Binds the activity_family_profile_devices layout, a LinearLayout root holding one RecyclerView
 * with ID devices. bind searches for that view and either returns the binding or throws naming the
 * missing ID; both inflate overloads end in bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityFamilyProfileDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView devices;

  private ActivityFamilyProfileDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView devices) {
    this.rootView = rootView;
    this.devices = devices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyProfileDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyProfileDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_family_profile_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyProfileDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.devices;
      // The RecyclerView must sit below the root; a root that is itself the RecyclerView would not
      // be found, since the search starts at rootView's children.
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing child is reported
      // before any ClassCastException from a root of another type.
      return new ActivityFamilyProfileDevicesBinding((LinearLayout) rootView, devices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
