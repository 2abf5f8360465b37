/*
 * Binds a layout with a ConstraintLayout root holding two buttons, two LinearLayouts, an image
 * view and three text views. inflate builds the tree and calls bind, which looks up the children
 * one by one in a fixed order and returns a binding only when every one exists. clRoot is not
 * looked up: it is the root itself, so getRoot() and clRoot return the same object. Any absent
 * child stops binding with a NullPointerException naming the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemConnectedDeviceArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final LinearLayout hiddenView;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceVendor;

  @NonNull
  public final TextView tvLastAvailableTime;

  private ItemConnectedDeviceArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnRegister, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout fixedLayout, @NonNull LinearLayout hiddenView,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceVendor, @NonNull TextView tvLastAvailableTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRegister = btnRegister;
    this.clRoot = clRoot;
    this.fixedLayout = fixedLayout;
    this.hiddenView = hiddenView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceVendor = tvDeviceVendor;
    this.tvLastAvailableTime = tvLastAvailableTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedDeviceArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectedDeviceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that container,
    // while the binding, not the inflater, decides whether to attach.
    View root = inflater.inflate(R.layout.item_connected_device_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedDeviceArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so a layout lacking several views reports only the earliest;
    // missing both btnDelete and hidden_view reports btnDelete.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // clRoot needs no lookup and cannot be missing; this cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Several ids use snake_case resource names while the fields use camelCase, so the id here
      // is R.id.fixed_layout and an error would name fixed_layout, not fixedLayout.
      id = R.id.fixed_layout;
      LinearLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.hidden_view;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceVendor;
      TextView tvDeviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVendor == null) {
        break missingId;
      }

      id = R.id.tv_last_available_time;
      TextView tvLastAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAvailableTime == null) {
        break missingId;
      }

      return new ItemConnectedDeviceArchiveBinding((ConstraintLayout) rootView, btnDelete,
          btnRegister, clRoot, fixedLayout, hiddenView, ivDeviceIcon, tvDeviceName, tvDeviceVendor,
          tvLastAvailableTime);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
