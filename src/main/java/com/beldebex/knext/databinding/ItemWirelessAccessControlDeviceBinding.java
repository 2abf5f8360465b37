/*
 * Wraps the item_wireless_access_control_device layout, whose root is a KNSwitch, and exposes that
 * same view both as the root and as swIsSelected.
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

public final class ItemWirelessAccessControlDeviceBinding implements ViewBinding {
  @NonNull
  private final KNSwitch rootView;

  @NonNull
  public final KNSwitch swIsSelected;

  private ItemWirelessAccessControlDeviceBinding(@NonNull KNSwitch rootView,
      @NonNull KNSwitch swIsSelected) {
    this.rootView = rootView;
    this.swIsSelected = swIsSelected;
  }

  @Override
  @NonNull
  public KNSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWirelessAccessControlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWirelessAccessControlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the KNSwitch; addView attaches it only on request and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.item_wireless_access_control_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWirelessAccessControlDeviceBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: swIsSelected is the root cast to KNSwitch, so both fields hold one object, and
    // any other root type throws ClassCastException.
    KNSwitch swIsSelected = (KNSwitch) rootView;

    return new ItemWirelessAccessControlDeviceBinding((KNSwitch) rootView, swIsSelected);
  }
}
