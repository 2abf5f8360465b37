/*
 * Binds the two widgets of a LinearLayout-rooted IP settings layout: an automatic-settings switch
 * and a text view. The inflate overloads build the layout and pass its root to bind. bind looks up
 * both widgets, casts the root, and throws with the resource name of whichever ID it fails to find
 * first.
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

import com.beldebex.knext.R;

public final class ActivityManualSettingsNotEthernetIpPartBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swIpIsAutoSettings;

  @NonNull
  public final TextView textView40;

  private ActivityManualSettingsNotEthernetIpPartBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swIpIsAutoSettings, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.swIpIsAutoSettings = swIpIsAutoSettings;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to parent solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manual_settings_not_ethernet_ip_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup so that the message after the block names the missing
    // widget.
    int id;
    missingId: {
      id = R.id.swIpIsAutoSettings;
      Switch swIpIsAutoSettings = rootView.findViewById(id);
      if (swIpIsAutoSettings == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityManualSettingsNotEthernetIpPartBinding((LinearLayout) rootView,
          swIpIsAutoSettings, textView40);
    }
    // Example: if swIpIsAutoSettings is found but textView40 is not, id equals R.id.textView40,
    // and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
