/*
 * Wraps the item_segment_wifi_disabled_by_hardware_button layout, whose root is a single KNInfo
 * view, in a holder; inflate produces that view and bind wraps it.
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

public final class ItemSegmentWifiDisabledByHardwareButtonBinding implements ViewBinding {
  @NonNull
  private final KNInfo rootView;

  @NonNull
  public final KNInfo tvHardwareDisabled;

  private ItemSegmentWifiDisabledByHardwareButtonBinding(@NonNull KNInfo rootView,
      @NonNull KNInfo tvHardwareDisabled) {
    this.rootView = rootView;
    this.tvHardwareDisabled = tvHardwareDisabled;
  }

  @Override
  @NonNull
  public KNInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentWifiDisabledByHardwareButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentWifiDisabledByHardwareButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so root is the inflated KNInfo itself rather than
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_segment_wifi_disabled_by_hardware_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentWifiDisabledByHardwareButtonBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null would pass the casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root is itself the bound view, so tvHardwareDisabled and getRoot()
    // return one object, and a root that is not a KNInfo throws ClassCastException.
    KNInfo tvHardwareDisabled = (KNInfo) rootView;

    return new ItemSegmentWifiDisabledByHardwareButtonBinding((KNInfo) rootView, tvHardwareDisabled);
  }
}
