/*
 * Binds the item_dashboard_wifisystem_settings layout, a ConstraintLayout holding one image and
 * one text view, to typed fields. Both inflate overloads pass the inflated tree to bind. bind
 * looks up the two children by id and returns a binding, or throws naming the first child it could
 * not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardWifisystemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvWifiSystemSettings;

  private ItemDashboardWifisystemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettings, @NonNull TextView tvWifiSystemSettings) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvWifiSystemSettings = tvWifiSystemSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardWifisystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardWifisystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and parent only supplies layout params. The
    // explicit addView below runs only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_dashboard_wifisystem_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardWifisystemSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // ivSettings is looked up before tvWifiSystemSettings, so if both are absent the message names
    // iv_settings.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_wifi_system_settings;
      TextView tvWifiSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSystemSettings == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemDashboardWifisystemSettingsBinding((ConstraintLayout) rootView, ivSettings,
          tvWifiSystemSettings);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
