/*
 * Binds the child views of the fragment_segment_ip_settings_additional_mode layout to typed
 * fields. Both inflate overloads inflate that layout and pass its root to bind. bind looks up ten
 * required views by id, one after another, and either builds the binding from all of them or
 * throws an exception that names the first one it could not find. Because the constructor is
 * private, bind is the only way to get an instance, so every public field is set once and holds a
 * found view. getRoot returns the same view bind was given, as a LinearLayout.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentSegmentIpSettingsAdditionalModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNEditText etDefaultGateway;

  @NonNull
  public final KNEditText etDns1;

  @NonNull
  public final KNEditText etDns2;

  @NonNull
  public final KNEditText etDns3;

  @NonNull
  public final KNEditText etIpAddress;

  @NonNull
  public final LinearLayout llDnsContainer;

  @NonNull
  public final LinearLayout llIpSettingsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvIpConfiguration;

  @NonNull
  public final KNActionView tvMask;

  /**
   * Private, so each argument has already passed bind's null check before it reaches this
   * constructor.
   */
  private FragmentSegmentIpSettingsAdditionalModeBinding(@NonNull LinearLayout rootView,
      @NonNull KNEditText etDefaultGateway, @NonNull KNEditText etDns1,
      @NonNull KNEditText etDns2, @NonNull KNEditText etDns3, @NonNull KNEditText etIpAddress,
      @NonNull LinearLayout llDnsContainer, @NonNull LinearLayout llIpSettingsContainer,
      @NonNull Toolbar toolbar, @NonNull KNActionView tvIpConfiguration,
      @NonNull KNActionView tvMask) {
    this.rootView = rootView;
    this.etDefaultGateway = etDefaultGateway;
    this.etDns1 = etDns1;
    this.etDns2 = etDns2;
    this.etDns3 = etDns3;
    this.etIpAddress = etIpAddress;
    this.llDnsContainer = llDnsContainer;
    this.llIpSettingsContainer = llIpSettingsContainer;
    this.toolbar = toolbar;
    this.tvIpConfiguration = tvIpConfiguration;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentIpSettingsAdditionalModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentIpSettingsAdditionalModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root. Attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_segment_ip_settings_additional_mode, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException,
      // even though parent is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentIpSettingsAdditionalModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that view's resource id. Reaching the return at the end of the block means all ten
    // views were found.
    missingId: {
      id = R.id.etDefaultGateway;
      KNEditText etDefaultGateway = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultGateway == null) {
        break missingId;
      }

      id = R.id.etDns1;
      KNEditText etDns1 = ViewBindings.findChildViewById(rootView, id);
      if (etDns1 == null) {
        break missingId;
      }

      id = R.id.etDns2;
      KNEditText etDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etDns2 == null) {
        break missingId;
      }

      id = R.id.etDns3;
      KNEditText etDns3 = ViewBindings.findChildViewById(rootView, id);
      if (etDns3 == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      KNEditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.llDnsContainer;
      LinearLayout llDnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDnsContainer == null) {
        break missingId;
      }

      // This id is written in snake case while the field is in camel case, so renaming it in the
      // layout must be matched on this line, not only in the field.
      id = R.id.ll_ip_settings_container;
      LinearLayout llIpSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIpSettingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIpConfiguration;
      KNActionView tvIpConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvIpConfiguration == null) {
        break missingId;
      }

      id = R.id.tvMask;
      KNActionView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when every
      // child id was found.
      return new FragmentSegmentIpSettingsAdditionalModeBinding((LinearLayout) rootView,
          etDefaultGateway, etDns1, etDns2, etDns3, etIpAddress, llDnsContainer,
          llIpSettingsContainer, toolbar, tvIpConfiguration, tvMask);
    }
    // Turns the numeric id into its full resource name, such as package:id/etDns1 when that lookup
    // was the first to fail. Lookups run in the order above, so when several views are missing,
    // only the earliest one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
