/*
 * Binds one device row layout: a LinearLayout with an icon ImageView and two TextViews. bind looks
 * the three up by id in the order icon, name, tvInfo. The first one not found ends the search, and
 * its resource name goes into a NullPointerException.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityAssignDeviceElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvInfo;

  private ActivityAssignDeviceElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignDeviceElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignDeviceElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assign_device_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignDeviceElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both icon and tvInfo were absent, only icon
      // would be named.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // All three views were found; the root cast requires a LinearLayout, or ClassCastException
      // is thrown.
      return new ActivityAssignDeviceElementBinding((LinearLayout) rootView, icon, name, tvInfo);
    }
    // id is left at the failed lookup, e.g. R.id.name when icon was found but name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
