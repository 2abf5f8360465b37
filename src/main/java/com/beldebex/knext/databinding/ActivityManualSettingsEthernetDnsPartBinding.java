/*
 * Binds the widgets of an Ethernet DNS layout that is inflated straight into a parent supplied by
 * the caller, not as a separate tree. inflate adds the layout's views to parent and then calls
 * bind on parent itself. That makes the parent the binding's root, and every lookup searches the
 * whole parent. bind needs all six widgets and throws with the resource name of the first one that
 * is missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ActivityManualSettingsEthernetDnsPartBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, this is the caller's parent rather than a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etEthernetDns1;

  @NonNull
  public final EditText etEthernetDns2;

  @NonNull
  public final EditText etEthernetDns3;

  @NonNull
  public final LinearLayout llEthernetDNSPart;

  @NonNull
  public final Switch swEthernetIsAutoDns;

  @NonNull
  public final TextView textView40;

  private ActivityManualSettingsEthernetDnsPartBinding(@NonNull View rootView,
      @NonNull EditText etEthernetDns1, @NonNull EditText etEthernetDns2,
      @NonNull EditText etEthernetDns3, @NonNull LinearLayout llEthernetDNSPart,
      @NonNull Switch swEthernetIsAutoDns, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.etEthernetDns1 = etEthernetDns1;
    this.etEthernetDns2 = etEthernetDns2;
    this.etEthernetDns3 = etEthernetDns3;
    this.llEthernetDNSPart = llEthernetDNSPart;
    this.swEthernetIsAutoDns = swEthernetIsAutoDns;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsEthernetDnsPartBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added straight into it, so a null is
    // rejected before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not kept;
    // bind then searches parent.
    inflater.inflate(R.layout.activity_manual_settings_ethernet_dns_part, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityManualSettingsEthernetDnsPartBinding bind(@NonNull View rootView) {
    // id follows the current lookup so that, when the labelled block is left early, the code after
    // it reports that exact widget.
    int id;
    missingId: {
      id = R.id.etEthernetDns1;
      EditText etEthernetDns1 = rootView.findViewById(id);
      if (etEthernetDns1 == null) {
        break missingId;
      }

      id = R.id.etEthernetDns2;
      EditText etEthernetDns2 = rootView.findViewById(id);
      if (etEthernetDns2 == null) {
        break missingId;
      }

      id = R.id.etEthernetDns3;
      EditText etEthernetDns3 = rootView.findViewById(id);
      if (etEthernetDns3 == null) {
        break missingId;
      }

      id = R.id.llEthernetDNSPart;
      LinearLayout llEthernetDNSPart = rootView.findViewById(id);
      if (llEthernetDNSPart == null) {
        break missingId;
      }

      id = R.id.swEthernetIsAutoDns;
      Switch swEthernetIsAutoDns = rootView.findViewById(id);
      if (swEthernetIsAutoDns == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // rootView is stored without any cast, so this bind accepts a root of any View type.
      return new ActivityManualSettingsEthernetDnsPartBinding(rootView, etEthernetDns1, etEthernetDns2,
          etEthernetDns3, llEthernetDNSPart, swEthernetIsAutoDns, textView40);
    }
    // Example: if the parent holds no etEthernetDns3, id still holds R.id.etEthernetDns3, and the
    // exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
