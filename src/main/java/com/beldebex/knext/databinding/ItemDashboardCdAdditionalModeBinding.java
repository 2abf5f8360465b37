/*
 * Binds a layout with a LinearLayout root holding a Guideline, two image views and three text
 * views. inflate builds the tree and hands it to bind. bind checks the six children in a fixed
 * order and returns a binding holding all of them, or throws a NullPointerException naming the
 * first id it failed to find. The Guideline is bound like any other view and is therefore required
 * too.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdAdditionalModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final ImageView ivConnection;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final TextView tvConnectionType;

  @NonNull
  public final TextView tvDeviceDetails;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDashboardCdAdditionalModeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline glHorizontal, @NonNull ImageView ivConnection,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull TextView tvConnectionType,
      @NonNull TextView tvDeviceDetails, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.glHorizontal = glHorizontal;
    this.ivConnection = ivConnection;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvConnectionType = tvConnectionType;
    this.tvDeviceDetails = tvDeviceDetails;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCdAdditionalModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCdAdditionalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is done by the branch below only
    // when asked, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.item_dashboard_cd_additional_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCdAdditionalModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the same error code, and id is overwritten before each lookup,
    // so the error reflects the last lookup tried. For example, with gl_horizontal, iv_connection
    // and iv_device_icon found but tv_connection_type absent, the message names tv_connection_type
    // and the last two views are never searched.
    missingId: {
      id = R.id.gl_horizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_connection;
      ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_connection_type;
      TextView tvConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionType == null) {
        break missingId;
      }

      id = R.id.tv_device_details;
      TextView tvDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetails == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout, after all six
      // lookups have succeeded.
      return new ItemDashboardCdAdditionalModeBinding((LinearLayout) rootView, glHorizontal,
          ivConnection, ivDeviceIcon, tvConnectionType, tvDeviceDetails, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
