/*
 * Binds a LinearLayout-rooted element layout with two text views and an image view. The inflate
 * overloads build the layout and pass its root to bind. bind looks up the three widgets in order,
 * casts the root, and throws with the resource name of the first one missing. The fields are final
 * once the binding is created.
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

import com.beldebex.knext.R;

public final class ActivitySearchDevicesElementBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView type;

  private ActivitySearchDevicesElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceType, @NonNull TextView name, @NonNull ImageView type) {
    this.rootView = rootView;
    this.deviceType = deviceType;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevicesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevicesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the view joins parent solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_devices_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevicesElementBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break leaves it naming the widget that was not
    // found.
    int id;
    missingId: {
      id = R.id.deviceType;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root of another type throws ClassCastException
      // here instead of the missing-ID error.
      return new ActivitySearchDevicesElementBinding((LinearLayout) rootView, deviceType, name,
          type);
    }
    // Example: if deviceType and name are found but type is not, id equals R.id.type, and the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
