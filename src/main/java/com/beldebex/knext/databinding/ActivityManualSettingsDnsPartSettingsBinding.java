/*
 * Binds the three DNS entry fields of activity_manual_settings_dns_part_settings and exposes the
 * root LinearLayout twice, through getRoot and as llDNSPart. bind checks etDns1, etDns2 and etDns3
 * in order and throws a NullPointerException naming the first one that is absent. The class is
 * used through inflate and also nested in the ADSL editor and DNS part bindings, which call bind
 * on the included view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityManualSettingsDnsPartSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDns1;

  @NonNull
  public final EditText etDns2;

  @NonNull
  public final EditText etDns3;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llDNSPart;

  private ActivityManualSettingsDnsPartSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDns1, @NonNull EditText etDns2, @NonNull EditText etDns3,
      @NonNull LinearLayout llDNSPart) {
    this.rootView = rootView;
    this.etDns1 = etDns1;
    this.etDns2 = etDns2;
    this.etDns3 = etDns3;
    this.llDNSPart = llDNSPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsDnsPartSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsDnsPartSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the result is this layout's root. A true attachToRoot then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_manual_settings_dns_part_settings, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsDnsPartSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etDns1;
      EditText etDns1 = ViewBindings.findChildViewById(rootView, id);
      if (etDns1 == null) {
        break missingId;
      }

      id = R.id.etDns2;
      EditText etDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etDns2 == null) {
        break missingId;
      }

      id = R.id.etDns3;
      EditText etDns3 = ViewBindings.findChildViewById(rootView, id);
      if (etDns3 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id cannot be found that
      // way. The root is used directly and needs no null check, though a root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout llDNSPart = (LinearLayout) rootView;

      return new ActivityManualSettingsDnsPartSettingsBinding((LinearLayout) rootView, etDns1,
          etDns2, etDns3, llDNSPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing second field gives "Missing required view with ID:
    // com.beldebex.knext:id/etDns2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
