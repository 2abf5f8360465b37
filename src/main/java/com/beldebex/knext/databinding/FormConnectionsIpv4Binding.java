/*
 * Binds the controls of the IPv4 connection form layout to typed fields: two action views, six
 * edit fields, a switch and a DNS list container. inflate creates the tree from
 * R.layout.form_connections_ipv4 and hands the root to bind. bind looks up each of the ten
 * children in declaration order and builds the binding only when none is missing. The first absent
 * view stops the lookups and is reported by its resource name in a NullPointerException. Each call
 * to bind creates a new binding that holds only references.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FormConnectionsIpv4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom action view type; bind requires the view with this id to actually be a KNActionView, or
   * the typed assignment fails with a ClassCastException.
   */
  @NonNull
  public final KNActionView knaMask;

  @NonNull
  public final KNActionView knaMode;

  /**
   * Like the other KNEditText fields, this is looked up by its own id; a view of another class
   * under that id makes bind throw a ClassCastException.
   */
  @NonNull
  public final KNEditText knetDns;

  @NonNull
  public final KNEditText knetGateway;

  @NonNull
  public final KNEditText knetInboundTtl;

  @NonNull
  public final KNEditText knetIpAddress;

  @NonNull
  public final KNEditText knetOutboundTtl;

  @NonNull
  public final KNEditText knetRemoteAddress;

  /**
   * Custom switch type; the same typed-assignment rule as the other custom fields applies.
   */
  @NonNull
  public final KNSwitch knsIgnoreDns;

  /**
   * Typed as LinearLayoutCompat, separately from the root's LinearLayout type, so the layout must
   * declare this child with that class.
   */
  @NonNull
  public final LinearLayoutCompat llDnsList;

  /**
   * Private, so only bind can create a binding, and only after all ten lookups have succeeded.
   */
  private FormConnectionsIpv4Binding(@NonNull LinearLayout rootView,
      @NonNull KNActionView knaMask, @NonNull KNActionView knaMode, @NonNull KNEditText knetDns,
      @NonNull KNEditText knetGateway, @NonNull KNEditText knetInboundTtl,
      @NonNull KNEditText knetIpAddress, @NonNull KNEditText knetOutboundTtl,
      @NonNull KNEditText knetRemoteAddress, @NonNull KNSwitch knsIgnoreDns,
      @NonNull LinearLayoutCompat llDnsList) {
    this.rootView = rootView;
    this.knaMask = knaMask;
    this.knaMode = knaMode;
    this.knetDns = knetDns;
    this.knetGateway = knetGateway;
    this.knetInboundTtl = knetInboundTtl;
    this.knetIpAddress = knetIpAddress;
    this.knetOutboundTtl = knetOutboundTtl;
    this.knetRemoteAddress = knetRemoteAddress;
    this.knsIgnoreDns = knsIgnoreDns;
    this.llDnsList = llDnsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the result matches inflate(inflater, null, false).
   */
  @NonNull
  public static FormConnectionsIpv4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormConnectionsIpv4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false gives the root layout params suited to
    // parent, but the call still returns the root rather than parent.
    View root = inflater.inflate(R.layout.form_connections_ipv4, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static FormConnectionsIpv4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // The lookup order decides which view the error names: with knetDns and llDnsList both
      // missing, for example, the message names knetDns because it comes earlier.
      id = R.id.knaMask;
      KNActionView knaMask = ViewBindings.findChildViewById(rootView, id);
      if (knaMask == null) {
        break missingId;
      }

      id = R.id.knaMode;
      KNActionView knaMode = ViewBindings.findChildViewById(rootView, id);
      if (knaMode == null) {
        break missingId;
      }

      id = R.id.knetDns;
      KNEditText knetDns = ViewBindings.findChildViewById(rootView, id);
      if (knetDns == null) {
        break missingId;
      }

      id = R.id.knetGateway;
      KNEditText knetGateway = ViewBindings.findChildViewById(rootView, id);
      if (knetGateway == null) {
        break missingId;
      }

      id = R.id.knetInboundTtl;
      KNEditText knetInboundTtl = ViewBindings.findChildViewById(rootView, id);
      if (knetInboundTtl == null) {
        break missingId;
      }

      id = R.id.knetIpAddress;
      KNEditText knetIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (knetIpAddress == null) {
        break missingId;
      }

      id = R.id.knetOutboundTtl;
      KNEditText knetOutboundTtl = ViewBindings.findChildViewById(rootView, id);
      if (knetOutboundTtl == null) {
        break missingId;
      }

      id = R.id.knetRemoteAddress;
      KNEditText knetRemoteAddress = ViewBindings.findChildViewById(rootView, id);
      if (knetRemoteAddress == null) {
        break missingId;
      }

      id = R.id.knsIgnoreDns;
      KNSwitch knsIgnoreDns = ViewBindings.findChildViewById(rootView, id);
      if (knsIgnoreDns == null) {
        break missingId;
      }

      id = R.id.llDnsList;
      LinearLayoutCompat llDnsList = ViewBindings.findChildViewById(rootView, id);
      if (llDnsList == null) {
        break missingId;
      }

      // Only reached when every one of the ten lookups returned a view.
      return new FormConnectionsIpv4Binding((LinearLayout) rootView, knaMask, knaMode, knetDns,
          knetGateway, knetInboundTtl, knetIpAddress, knetOutboundTtl, knetRemoteAddress,
          knsIgnoreDns, llDnsList);
    }
    // The id left over from the failed step is turned into its full name, package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
