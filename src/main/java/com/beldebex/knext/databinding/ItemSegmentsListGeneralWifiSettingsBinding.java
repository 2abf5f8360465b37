/*
 * Wraps the item_segments_list_general_wifi_settings layout in a holder exposing its
 * ConstraintLayout root, two Group views, a KNDivider and two KNActionView children as final
 * fields. Inflation always routes through bind, which resolves the five children in a fixed order
 * and throws on the first one absent, so a returned instance has all of them.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNDivider;

public final class ItemSegmentsListGeneralWifiSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * grWifi2 and grWifi5 are ConstraintLayout Group helpers, which apply their visibility to the
   * views they reference.
   */
  @NonNull
  public final Group grWifi2;

  @NonNull
  public final Group grWifi5;

  @NonNull
  public final KNDivider tvTitle;

  @NonNull
  public final KNActionView wifi2;

  @NonNull
  public final KNActionView wifi5;

  private ItemSegmentsListGeneralWifiSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grWifi2, @NonNull Group grWifi5, @NonNull KNDivider tvTitle,
      @NonNull KNActionView wifi2, @NonNull KNActionView wifi5) {
    this.rootView = rootView;
    this.grWifi2 = grWifi2;
    this.grWifi5 = grWifi5;
    this.tvTitle = tvTitle;
    this.wifi2 = wifi2;
    this.wifi5 = wifi5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentsListGeneralWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentsListGeneralWifiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while returning
    // the layout root, not parent; addView then attaches it only on request and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_segments_list_general_wifi_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentsListGeneralWifiSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run grWifi2, grWifi5, tvTitle, wifi2, wifi5; with several missing only the first in
    // that order is reported, e.g. tvTitle when both tvTitle and wifi5 are absent.
    missingId: {
      id = R.id.grWifi2;
      Group grWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (grWifi2 == null) {
        break missingId;
      }

      id = R.id.grWifi5;
      Group grWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (grWifi5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      KNDivider tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wifi2;
      KNActionView wifi2 = ViewBindings.findChildViewById(rootView, id);
      if (wifi2 == null) {
        break missingId;
      }

      id = R.id.wifi5;
      KNActionView wifi5 = ViewBindings.findChildViewById(rootView, id);
      if (wifi5 == null) {
        break missingId;
      }

      return new ItemSegmentsListGeneralWifiSettingsBinding((ConstraintLayout) rootView, grWifi2,
          grWifi5, tvTitle, wifi2, wifi5);
    }
    // getResourceName turns the int id into its full resource name so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
