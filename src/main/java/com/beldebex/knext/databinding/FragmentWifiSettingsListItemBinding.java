/*
 * Gives typed access to a list item from fragment_wifi_settings_list_item holding an image and a
 * description. inflate builds the item and passes its root to bind. bind looks up both children in
 * turn and either returns a holder of final references or throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentWifiSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWifiLogo;

  @NonNull
  public final TextView tvDesc;

  private FragmentWifiSettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWifiLogo, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivWifiLogo = ivWifiLogo;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: a given parent only supplies layout parameters, and the addView below
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_wifi_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSettingsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup, so a break leaves id on the missing view: if iv_wifi_logo is
      // absent the search stops here and tvDesc is never searched.
      id = R.id.iv_wifi_logo;
      ImageView ivWifiLogo = rootView.findViewById(R.id.iv_wifi_logo);
      if (ivWifiLogo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentWifiSettingsListItemBinding((LinearLayout) rootView, ivWifiLogo, tvDesc);
    }
    // Expands the id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
