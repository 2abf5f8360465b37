/*
 * Binds the nineteen required child views of the fragment_segment_ip_settings layout to public
 * fields. The inflate overloads inflate that layout, optionally add it to a parent, and hand the
 * root to bind. bind resolves each id under the root in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that carries that id's resource name. Only bind
 * calls the private constructor, so a binding exists only when every view was found. The root is a
 * LinearLayout that holds svRoot, a ScrollView, among its children, rather than being the scroll
 * view itself.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentSegmentIpSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avDhcp;

  @NonNull
  public final KNEditText etDhcpDns1;

  @NonNull
  public final KNEditText etDhcpDns2;

  @NonNull
  public final KNEditText etDhcpGateway;

  @NonNull
  public final KNEditText etDhcpLeaseTime;

  @NonNull
  public final KNEditText etDhcpPoolSize;

  @NonNull
  public final KNEditText etDhcpRelayAddress;

  @NonNull
  public final KNEditText etDhcpStartAddress;

  @NonNull
  public final KNEditText etIpAddress;

  @NonNull
  public final LinearLayout llDhcpMain;

  @NonNull
  public final LinearLayout llDhcpRelayContainer;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final KNSwitch swMdns;

  @NonNull
  public final KNSwitch swNat;

  @NonNull
  public final KNSwitch swSystemAccess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvDhcpRelayInterface;

  @NonNull
  public final KNActionView tvDhcpStatus;

  @NonNull
  public final KNActionView tvMask;

  /**
   * Parameter order here must match the argument order in bind. Eight of the parameters are
   * KNEditText and four are KNActionView, so swapping two of the same type would still compile but
   * would bind the wrong views.
   */
  private FragmentSegmentIpSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avDhcp, @NonNull KNEditText etDhcpDns1,
      @NonNull KNEditText etDhcpDns2, @NonNull KNEditText etDhcpGateway,
      @NonNull KNEditText etDhcpLeaseTime, @NonNull KNEditText etDhcpPoolSize,
      @NonNull KNEditText etDhcpRelayAddress, @NonNull KNEditText etDhcpStartAddress,
      @NonNull KNEditText etIpAddress, @NonNull LinearLayout llDhcpMain,
      @NonNull LinearLayout llDhcpRelayContainer, @NonNull ScrollView svRoot,
      @NonNull KNSwitch swMdns, @NonNull KNSwitch swNat, @NonNull KNSwitch swSystemAccess,
      @NonNull Toolbar toolbar, @NonNull KNActionView tvDhcpRelayInterface,
      @NonNull KNActionView tvDhcpStatus, @NonNull KNActionView tvMask) {
    this.rootView = rootView;
    this.avDhcp = avDhcp;
    this.etDhcpDns1 = etDhcpDns1;
    this.etDhcpDns2 = etDhcpDns2;
    this.etDhcpGateway = etDhcpGateway;
    this.etDhcpLeaseTime = etDhcpLeaseTime;
    this.etDhcpPoolSize = etDhcpPoolSize;
    this.etDhcpRelayAddress = etDhcpRelayAddress;
    this.etDhcpStartAddress = etDhcpStartAddress;
    this.etIpAddress = etIpAddress;
    this.llDhcpMain = llDhcpMain;
    this.llDhcpRelayContainer = llDhcpRelayContainer;
    this.svRoot = svRoot;
    this.swMdns = swMdns;
    this.swNat = swNat;
    this.swSystemAccess = swSystemAccess;
    this.toolbar = toolbar;
    this.tvDhcpRelayInterface = tvDhcpRelayInterface;
    this.tvDhcpStatus = tvDhcpStatus;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentIpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentIpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params, because attachToRoot is fixed at
    // false. The explicit addView below does any attaching, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_segment_ip_settings, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentIpSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the missing view's resource id. The code after
    // the block runs only in that case, since a full match returns from inside it.
    missingId: {
      id = R.id.avDhcp;
      KNActionView avDhcp = ViewBindings.findChildViewById(rootView, id);
      if (avDhcp == null) {
        break missingId;
      }

      id = R.id.etDhcpDns1;
      KNEditText etDhcpDns1 = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpDns1 == null) {
        break missingId;
      }

      id = R.id.etDhcpDns2;
      KNEditText etDhcpDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpDns2 == null) {
        break missingId;
      }

      id = R.id.etDhcpGateway;
      KNEditText etDhcpGateway = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpGateway == null) {
        break missingId;
      }

      id = R.id.etDhcpLeaseTime;
      KNEditText etDhcpLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpLeaseTime == null) {
        break missingId;
      }

      id = R.id.etDhcpPoolSize;
      KNEditText etDhcpPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpPoolSize == null) {
        break missingId;
      }

      // The id is in snake case while the field is in camel case. A rename in the layout has to be
      // made on this line as well.
      id = R.id.et_dhcp_relay_address;
      KNEditText etDhcpRelayAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpRelayAddress == null) {
        break missingId;
      }

      id = R.id.etDhcpStartAddress;
      KNEditText etDhcpStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDhcpStartAddress == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      KNEditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.llDhcpMain;
      LinearLayout llDhcpMain = ViewBindings.findChildViewById(rootView, id);
      if (llDhcpMain == null) {
        break missingId;
      }

      // Same naming split as the relay address: the snake case id maps to a camel case field.
      id = R.id.ll_dhcp_relay_container;
      LinearLayout llDhcpRelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDhcpRelayContainer == null) {
        break missingId;
      }

      // svRoot is found as a child of the root, so the layout's root LinearLayout sits outside the
      // scroll view.
      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.swMdns;
      KNSwitch swMdns = ViewBindings.findChildViewById(rootView, id);
      if (swMdns == null) {
        break missingId;
      }

      id = R.id.swNat;
      KNSwitch swNat = ViewBindings.findChildViewById(rootView, id);
      if (swNat == null) {
        break missingId;
      }

      id = R.id.swSystemAccess;
      KNSwitch swSystemAccess = ViewBindings.findChildViewById(rootView, id);
      if (swSystemAccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDhcpRelayInterface;
      KNActionView tvDhcpRelayInterface = ViewBindings.findChildViewById(rootView, id);
      if (tvDhcpRelayInterface == null) {
        break missingId;
      }

      id = R.id.tvDhcpStatus;
      KNActionView tvDhcpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDhcpStatus == null) {
        break missingId;
      }

      id = R.id.tvMask;
      KNActionView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if bind is given a
      // different view type. The arguments follow the constructor's order exactly.
      return new FragmentSegmentIpSettingsBinding((LinearLayout) rootView, avDhcp, etDhcpDns1,
          etDhcpDns2, etDhcpGateway, etDhcpLeaseTime, etDhcpPoolSize, etDhcpRelayAddress,
          etDhcpStartAddress, etIpAddress, llDhcpMain, llDhcpRelayContainer, svRoot, swMdns, swNat,
          swSystemAccess, toolbar, tvDhcpRelayInterface, tvDhcpStatus, tvMask);
    }
    // The lookup order above decides what is reported. For example, if both etDhcpGateway and
    // toolbar are missing, the message names etDhcpGateway, which is checked first, in the form
    // package:id/etDhcpGateway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
