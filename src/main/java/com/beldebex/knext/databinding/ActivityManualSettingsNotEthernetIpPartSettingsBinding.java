/*
 * Gives typed access to the gateway, IP address and mask inputs and the manual part container of
 * the layout activity_manual_settings_not_ethernet_ip_part_settings. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required id under the root and creates an
 * instance only if all four are found; otherwise it throws. Once built, the binding holds the same
 * five view references for its whole life.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityManualSettingsNotEthernetIpPartSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is returned by getRoot, and every bound field is a descendant
   * found under it.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final EditText etGateway;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etMask;

  @NonNull
  public final LinearLayout llManualPart;

  private ActivityManualSettingsNotEthernetIpPartSettingsBinding(@NonNull FrameLayout rootView_, @NonNull EditText etGateway, @NonNull EditText etIpAddress, @NonNull EditText etMask, @NonNull LinearLayout llManualPart) {
    this.rootView_ = rootView_;
    this.etGateway = etGateway;
    this.etIpAddress = etIpAddress;
    this.etMask = etMask;
    this.llManualPart = llManualPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout params
    // suited to that parent while attachment stays under the caller's flag. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manual_settings_not_ethernet_ip_part_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingsNotEthernetIpPartSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the first missing
    // view. For example, if etGateway is found but etIpAddress is not, id holds R.id.etIpAddress
    // when control reaches the throw.
    missingId: {
      id = R.id.etGateway;
      EditText etGateway = rootView.findViewById(id);
      if (etGateway == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      EditText etIpAddress = rootView.findViewById(id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.etMask;
      EditText etMask = rootView.findViewById(id);
      if (etMask == null) {
        break missingId;
      }

      id = R.id.llManualPart;
      LinearLayout llManualPart = rootView.findViewById(id);
      if (llManualPart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityManualSettingsNotEthernetIpPartSettingsBinding((FrameLayout) rootView, etGateway, etIpAddress, etMask, llManualPart);
    }
    // Converts the numeric id to its full resource name, in the form package:id/name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
