/*
 * Binds a small layout holding a LinearLayout and a text view, which is inflated straight into a
 * parent supplied by the caller. inflate adds the views to parent and binds parent itself, so
 * getRoot returns the caller's parent. bind requires both widgets and throws with the resource
 * name of the first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ActivityManualSettingsSwitchPartBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent; bind stores any view it is given without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvSwitch;

  private ActivityManualSettingsSwitchPartBinding(@NonNull View rootView,
      @NonNull LinearLayout llSwitch, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.llSwitch = llSwitch;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsSwitchPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added straight into parent, so a null value is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_manual_settings_switch_part, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityManualSettingsSwitchPartBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so that a break tells the code after the block which
    // widget was missing.
    int id;
    missingId: {
      id = R.id.llSwitch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; no cast is applied to rootView.
      return new ActivityManualSettingsSwitchPartBinding(rootView, llSwitch, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
