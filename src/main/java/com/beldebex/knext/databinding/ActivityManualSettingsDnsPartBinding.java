/*
 * Binds activity_manual_settings_dns_part, which has a swIsAutoDns Switch, a textView40 TextView
 * and an included settings section. That section is bound through
 * ActivityManualSettingsDnsPartSettingsBinding. bind checks settingsPart first and binds its three
 * DNS fields at once, then the switch and the text view. The first absent id, at this level or
 * inside the section, ends with a NullPointerException naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityManualSettingsDnsPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding. Its llDNSPart and getRoot are the included view found under the settingsPart
   * id.
   */
  @NonNull
  public final ActivityManualSettingsDnsPartSettingsBinding settingsPart;

  @NonNull
  public final Switch swIsAutoDns;

  @NonNull
  public final TextView textView40;

  private ActivityManualSettingsDnsPartBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityManualSettingsDnsPartSettingsBinding settingsPart,
      @NonNull Switch swIsAutoDns, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.settingsPart = settingsPart;
    this.swIsAutoDns = swIsAutoDns;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsDnsPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsDnsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the result is this layout's root. A true attachToRoot then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_settings_dns_part, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsDnsPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.settingsPart;
      View settingsPart = ViewBindings.findChildViewById(rootView, id);
      if (settingsPart == null) {
        break missingId;
      }
      // The inner bind runs before swIsAutoDns is checked. If an etDns field and the switch are
      // both absent, only the etDns id is reported.
      ActivityManualSettingsDnsPartSettingsBinding binding_settingsPart = ActivityManualSettingsDnsPartSettingsBinding.bind(settingsPart);

      id = R.id.swIsAutoDns;
      Switch swIsAutoDns = ViewBindings.findChildViewById(rootView, id);
      if (swIsAutoDns == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException after all lookups
      // succeed.
      return new ActivityManualSettingsDnsPartBinding((LinearLayout) rootView, binding_settingsPart,
          swIsAutoDns, textView40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
