/*
 * Wraps the item_unregistered_device_policy_connection layout, whose root is a KNSwitch with no
 * bound children, exposing only that root through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ItemUnregisteredDevicePolicyConnectionBinding implements ViewBinding {
  @NonNull
  private final KNSwitch rootView;

  private ItemUnregisteredDevicePolicyConnectionBinding(@NonNull KNSwitch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnregisteredDevicePolicyConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnregisteredDevicePolicyConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the KNSwitch itself; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_unregistered_device_policy_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnregisteredDevicePolicyConnectionBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole binding is this cast; a root that is not a KNSwitch throws ClassCastException.
    return new ItemUnregisteredDevicePolicyConnectionBinding((KNSwitch) rootView);
  }
}
