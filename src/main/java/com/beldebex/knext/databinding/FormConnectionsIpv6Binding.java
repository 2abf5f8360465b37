/*
 * Binds the controls of the IPv6 connection form layout to typed fields: four edit fields, two
 * action views, a DNS list container and a switch. inflate builds the tree from
 * R.layout.form_connections_ipv6 and passes its root to bind. bind checks each child in a fixed
 * order, builds the binding only when all are present, and otherwise throws with the first missing
 * view's resource name. One field is the root itself rather than a looked-up child.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FormConnectionsIpv6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNEditText etIpv6Address;

  @NonNull
  public final KNEditText etIpv6DefaultGateway;

  @NonNull
  public final KNEditText etIpv6Dns;

  @NonNull
  public final KNEditText etIpv6Prefix;

  @NonNull
  public final KNActionView llIPv6Configuration;

  /**
   * The same object as rootView; bind fills it from the root instead of from an id lookup.
   */
  @NonNull
  public final LinearLayout llIpv6Container;

  @NonNull
  public final LinearLayout llIpv6DnsList;

  @NonNull
  public final KNActionView llIpv6Title;

  @NonNull
  public final KNSwitch swIgnoreRemoteDns;

  /**
   * Private, so instances come only from bind after every required child has been found.
   */
  private FormConnectionsIpv6Binding(@NonNull LinearLayout rootView,
      @NonNull KNEditText etIpv6Address, @NonNull KNEditText etIpv6DefaultGateway,
      @NonNull KNEditText etIpv6Dns, @NonNull KNEditText etIpv6Prefix,
      @NonNull KNActionView llIPv6Configuration, @NonNull LinearLayout llIpv6Container,
      @NonNull LinearLayout llIpv6DnsList, @NonNull KNActionView llIpv6Title,
      @NonNull KNSwitch swIgnoreRemoteDns) {
    this.rootView = rootView;
    this.etIpv6Address = etIpv6Address;
    this.etIpv6DefaultGateway = etIpv6DefaultGateway;
    this.etIpv6Dns = etIpv6Dns;
    this.etIpv6Prefix = etIpv6Prefix;
    this.llIPv6Configuration = llIPv6Configuration;
    this.llIpv6Container = llIpv6Container;
    this.llIpv6DnsList = llIpv6DnsList;
    this.llIpv6Title = llIpv6Title;
    this.swIgnoreRemoteDns = swIgnoreRemoteDns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and stays
   * detached.
   */
  @NonNull
  public static FormConnectionsIpv6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormConnectionsIpv6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this step, so the returned view is the layout's root and
    // not parent.
    View root = inflater.inflate(R.layout.form_connections_ipv6, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one both for llIpv6Container and for
   * the constructor.
   */
  @NonNull
  public static FormConnectionsIpv6Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is set before each one, so after a break it names
      // the first view found missing.
      id = R.id.etIpv6Address;
      KNEditText etIpv6Address = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Address == null) {
        break missingId;
      }

      id = R.id.etIpv6DefaultGateway;
      KNEditText etIpv6DefaultGateway = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6DefaultGateway == null) {
        break missingId;
      }

      id = R.id.etIpv6Dns;
      KNEditText etIpv6Dns = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Dns == null) {
        break missingId;
      }

      id = R.id.etIpv6Prefix;
      KNEditText etIpv6Prefix = ViewBindings.findChildViewById(rootView, id);
      if (etIpv6Prefix == null) {
        break missingId;
      }

      id = R.id.llIPv6Configuration;
      KNActionView llIPv6Configuration = ViewBindings.findChildViewById(rootView, id);
      if (llIPv6Configuration == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so this step cannot fail and id still holds
      // llIPv6Configuration's id.
      LinearLayout llIpv6Container = (LinearLayout) rootView;

      id = R.id.llIpv6DnsList;
      LinearLayout llIpv6DnsList = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6DnsList == null) {
        break missingId;
      }

      id = R.id.llIpv6Title;
      KNActionView llIpv6Title = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6Title == null) {
        break missingId;
      }

      id = R.id.swIgnoreRemoteDns;
      KNSwitch swIgnoreRemoteDns = ViewBindings.findChildViewById(rootView, id);
      if (swIgnoreRemoteDns == null) {
        break missingId;
      }

      // Only reached when all eight id lookups returned non-null views.
      return new FormConnectionsIpv6Binding((LinearLayout) rootView, etIpv6Address,
          etIpv6DefaultGateway, etIpv6Dns, etIpv6Prefix, llIPv6Configuration, llIpv6Container,
          llIpv6DnsList, llIpv6Title, swIgnoreRemoteDns);
    }
    // getResourceName gives the full name of the missing view's id, of the form package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
