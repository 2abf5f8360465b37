/*
 * Wraps a layout whose root view is itself a KNSwitch. Callers can reach that switch either
 * through getRoot() or through swIsEnabled. The inflate overloads build the view tree and hand it
 * to bind, which only casts the root, so there are no child lookups and no missing-view error.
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

public final class ItemCdCardWifiNodeRestrictionBinding implements ViewBinding {
  @NonNull
  private final KNSwitch rootView;

  @NonNull
  public final KNSwitch swIsEnabled;

  private ItemCdCardWifiNodeRestrictionBinding(@NonNull KNSwitch rootView,
      @NonNull KNSwitch swIsEnabled) {
    this.rootView = rootView;
    this.swIsEnabled = swIsEnabled;
  }

  @Override
  @NonNull
  public KNSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdCardWifiNodeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdCardWifiNodeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cd_card_wifi_node_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdCardWifiNodeRestrictionBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView when a null gets past the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and swIsEnabled are one object, and a root of any other class throws
    // ClassCastException here.
    KNSwitch swIsEnabled = (KNSwitch) rootView;

    return new ItemCdCardWifiNodeRestrictionBinding((KNSwitch) rootView, swIsEnabled);
  }
}
