/*
 * Wraps the item_wifi_system_devices_title layout, whose root is one TextView, as a holder that
 * only exposes that root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemWifiSystemDevicesTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWifiSystemDevicesTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiSystemDevicesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiSystemDevicesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the TextView is returned; attaching on request goes through addView,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.item_wifi_system_devices_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiSystemDevicesTitleBinding bind(@NonNull View rootView) {
    // Needed because a null would pass the cast below without error and end up stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a TextView throws ClassCastException.
    return new ItemWifiSystemDevicesTitleBinding((TextView) rootView);
  }
}
