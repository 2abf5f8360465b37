/*
 * Holds typed references to the widgets of the DSL IP settings layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each widget by ID and returns a binding only when every one is present. Otherwise it throws with
 * the resource name of the first ID it could not find. After construction, callers read the public
 * final fields and use getRoot to place or show the tree.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ActivityManualSettingsDslIpPartSettingsBinding implements ViewBinding {
  /**
   * Refers to the same object as llDslIpPart, because bind passes the root view in both positions.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMtu;

  @NonNull
  public final LinearLayout llDslIpPart;

  @NonNull
  public final LinearLayout llMtuTtl;

  @NonNull
  public final Spinner spIpSettings;

  @NonNull
  public final Switch swIpIsAutoSettings;

  @NonNull
  public final Switch swNoDecrementTtl;

  private ActivityManualSettingsDslIpPartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMtu, @NonNull LinearLayout llDslIpPart, @NonNull LinearLayout llMtuTtl,
      @NonNull Spinner spIpSettings, @NonNull Switch swIpIsAutoSettings,
      @NonNull Switch swNoDecrementTtl) {
    this.rootView = rootView;
    this.etMtu = etMtu;
    this.llDslIpPart = llDslIpPart;
    this.llMtuTtl = llMtuTtl;
    this.spIpSettings = spIpSettings;
    this.swIpIsAutoSettings = swIpIsAutoSettings;
    this.swNoDecrementTtl = swNoDecrementTtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsDslIpPartSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot to a hierarchy itself, and the
    // root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsDslIpPartSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_manual_settings_dsl_ip_part_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsDslIpPartSettingsBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the widget that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. The root is cast to LinearLayout
      // right after etMtu is found, so a root of another type throws ClassCastException instead of
      // the missing-ID error.
      id = R.id.etMtu;
      EditText etMtu = rootView.findViewById(id);
      if (etMtu == null) {
        break missingId;
      }

      // The root view itself is the DSL IP part container.
      LinearLayout llDslIpPart = (LinearLayout) rootView;

      id = R.id.llMtuTtl;
      LinearLayout llMtuTtl = rootView.findViewById(id);
      if (llMtuTtl == null) {
        break missingId;
      }

      id = R.id.spIpSettings;
      Spinner spIpSettings = rootView.findViewById(id);
      if (spIpSettings == null) {
        break missingId;
      }

      id = R.id.swIpIsAutoSettings;
      Switch swIpIsAutoSettings = rootView.findViewById(id);
      if (swIpIsAutoSettings == null) {
        break missingId;
      }

      id = R.id.swNoDecrementTtl;
      Switch swNoDecrementTtl = rootView.findViewById(id);
      if (swNoDecrementTtl == null) {
        break missingId;
      }

      return new ActivityManualSettingsDslIpPartSettingsBinding((LinearLayout) rootView, etMtu,
          llDslIpPart, llMtuTtl, spIpSettings, swIpIsAutoSettings, swNoDecrementTtl);
    }
    // Example: if spIpSettings is absent, the block exits with id still equal to
    // R.id.spIpSettings, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
