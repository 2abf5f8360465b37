/*
 * Binds the ten widgets of an Ethernet settings layout that is merged straight into a parent
 * supplied by the caller. inflate adds the layout's views to parent and then binds parent itself,
 * so getRoot returns that parent. bind finds every widget by ID inside the root, including both
 * LinearLayout containers. It returns a binding only when all ten are found, and otherwise throws
 * with the resource name of the first ID missing. The fields never change after construction.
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

public final class ActivityManualSettingsEthernetPartBinding implements ViewBinding {
  /**
   * Set to the view given to bind, which after inflate is the caller's parent and not a view from
   * the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etEthernetGateway;

  @NonNull
  public final EditText etEthernetIpaddress;

  @NonNull
  public final EditText etEthernetMac;

  @NonNull
  public final EditText etEthernetMask;

  @NonNull
  public final EditText etEthernetMtu;

  /**
   * Found by ID inside the root, unlike a container bound by casting the root, so it can sit
   * anywhere in the parent's tree.
   */
  @NonNull
  public final LinearLayout llEthernetManualPart;

  @NonNull
  public final LinearLayout llEthernetPart;

  @NonNull
  public final Switch swEthernetIpIsAutoSettings;

  @NonNull
  public final Switch swEthernetNoDecrementTtl;

  /**
   * If this layout shares a parent with another view that has R.id.textView40, the lookup returns
   * whichever match the tree search reaches first.
   */
  @NonNull
  public final TextView textView40;

  private ActivityManualSettingsEthernetPartBinding(@NonNull View rootView,
      @NonNull EditText etEthernetGateway, @NonNull EditText etEthernetIpaddress,
      @NonNull EditText etEthernetMac, @NonNull EditText etEthernetMask,
      @NonNull EditText etEthernetMtu, @NonNull LinearLayout llEthernetManualPart,
      @NonNull LinearLayout llEthernetPart, @NonNull Switch swEthernetIpIsAutoSettings,
      @NonNull Switch swEthernetNoDecrementTtl, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.etEthernetGateway = etEthernetGateway;
    this.etEthernetIpaddress = etEthernetIpaddress;
    this.etEthernetMac = etEthernetMac;
    this.etEthernetMask = etEthernetMask;
    this.etEthernetMtu = etEthernetMtu;
    this.llEthernetManualPart = llEthernetManualPart;
    this.llEthernetPart = llEthernetPart;
    this.swEthernetIpIsAutoSettings = swEthernetIpIsAutoSettings;
    this.swEthernetNoDecrementTtl = swEthernetNoDecrementTtl;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingsEthernetPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are added straight into parent, so a null parent is rejected here before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches to parent and returns parent, so the result is dropped and parent
    // is passed on to bind.
    inflater.inflate(R.layout.activity_manual_settings_ethernet_part, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityManualSettingsEthernetPartBinding bind(@NonNull View rootView) {
    // id is updated before each of the ten lookups so that a break leaves it pointing at the
    // widget that was not found.
    int id;
    missingId: {
      id = R.id.etEthernetGateway;
      EditText etEthernetGateway = rootView.findViewById(id);
      if (etEthernetGateway == null) {
        break missingId;
      }

      id = R.id.etEthernetIpaddress;
      EditText etEthernetIpaddress = rootView.findViewById(id);
      if (etEthernetIpaddress == null) {
        break missingId;
      }

      id = R.id.etEthernetMac;
      EditText etEthernetMac = rootView.findViewById(id);
      if (etEthernetMac == null) {
        break missingId;
      }

      id = R.id.etEthernetMask;
      EditText etEthernetMask = rootView.findViewById(id);
      if (etEthernetMask == null) {
        break missingId;
      }

      id = R.id.etEthernetMtu;
      EditText etEthernetMtu = rootView.findViewById(id);
      if (etEthernetMtu == null) {
        break missingId;
      }

      id = R.id.llEthernetManualPart;
      LinearLayout llEthernetManualPart = rootView.findViewById(id);
      if (llEthernetManualPart == null) {
        break missingId;
      }

      id = R.id.llEthernetPart;
      LinearLayout llEthernetPart = rootView.findViewById(id);
      if (llEthernetPart == null) {
        break missingId;
      }

      id = R.id.swEthernetIpIsAutoSettings;
      Switch swEthernetIpIsAutoSettings = rootView.findViewById(id);
      if (swEthernetIpIsAutoSettings == null) {
        break missingId;
      }

      id = R.id.swEthernetNoDecrementTtl;
      Switch swEthernetNoDecrementTtl = rootView.findViewById(id);
      if (swEthernetNoDecrementTtl == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The arguments follow the constructor's
      // parameter order, so swapping two views of the same type here would compile but bind the
      // wrong widgets.
      return new ActivityManualSettingsEthernetPartBinding(rootView, etEthernetGateway,
          etEthernetIpaddress, etEthernetMac, etEthernetMask, etEthernetMtu, llEthernetManualPart,
          llEthernetPart, swEthernetIpIsAutoSettings, swEthernetNoDecrementTtl, textView40);
    }
    // Example: if etEthernetMask is missing, the first four lookups succeed, id is left at
    // R.id.etEthernetMask, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
