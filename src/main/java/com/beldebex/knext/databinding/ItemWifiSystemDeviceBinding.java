/*
 * Wraps the item_wifi_system_device layout in a holder exposing its LinearLayout root and six
 * children: a Button, two ImageViews and three TextViews. Both inflate overloads return through
 * bind, which looks up the six ids in field order and builds the holder only if every one is
 * found, otherwise throwing with the missing id's resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemWifiSystemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckStatus;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNumberOfClients;

  @NonNull
  public final TextView tvVersion;

  private ItemWifiSystemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckStatus, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvNumberOfClients, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckStatus = btnCheckStatus;
    this.ivDelete = ivDelete;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvNumberOfClients = tvNumberOfClients;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiSystemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiSystemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent; parent only
    // contributes layout params, and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_wifi_system_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiSystemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path: every null result breaks to the code after it
    // with id still set to the view just searched.
    missingId: {
      id = R.id.btnCheckStatus;
      Button btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // ivDelete and ivDeviceIcon share a type, so only their distinct ids keep them apart;
      // swapped ids in the layout would bind each to the other's field without error.
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfClients;
      TextView tvNumberOfClients = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfClients == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException at this point.
      return new ItemWifiSystemDeviceBinding((LinearLayout) rootView, btnCheckStatus, ivDelete,
          ivDeviceIcon, tvDeviceName, tvNumberOfClients, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
