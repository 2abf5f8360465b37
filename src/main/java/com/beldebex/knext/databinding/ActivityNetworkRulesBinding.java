/*
 * Binds the activity_network_rules layout, exposing its thirteen required child views and its
 * LinearLayout root. The two inflate methods inflate without attaching, add the root to the parent
 * only on request, and then call bind. bind checks each id in a fixed order and builds the binding
 * only when all are found. Otherwise it throws, naming the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * Every field is final and assigned once by the private constructor, which is reached only from
 * bind after all null checks pass.
 */
public final class ActivityNetworkRulesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a LinearLayout, because bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView connections;

  @NonNull
  public final KNActionView fireWall;

  @NonNull
  public final KNActionView iSafety;

  @NonNull
  public final KNActionView intelliQoS;

  @NonNull
  public final KNActionView keenDns;

  /**
   * The progress bar is required like every other child, so a layout without it fails bind even if
   * the rest are present.
   */
  @NonNull
  public final KNProgressBar knProgressBar;

  @NonNull
  public final KNActionView knaAccessTitle;

  @NonNull
  public final KNActionView knaConnectionsAndRoutesTitle;

  @NonNull
  public final KNActionView knaDnsConfiguration;

  /**
   * Found anywhere below the root, so the other views may sit inside this scroll container and
   * still be located.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final KNActionView portForwarding;

  @NonNull
  public final KNActionView routing;

  @NonNull
  public final KNActionView wirelessAccessControl;

  private ActivityNetworkRulesBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView connections, @NonNull KNActionView fireWall,
      @NonNull KNActionView iSafety, @NonNull KNActionView intelliQoS, @NonNull KNActionView keenDns,
      @NonNull KNProgressBar knProgressBar, @NonNull KNActionView knaAccessTitle,
      @NonNull KNActionView knaConnectionsAndRoutesTitle,
      @NonNull KNActionView knaDnsConfiguration, @NonNull NestedScrollView nsvContent,
      @NonNull KNActionView portForwarding, @NonNull KNActionView routing,
      @NonNull KNActionView wirelessAccessControl) {
    this.rootView = rootView;
    this.connections = connections;
    this.fireWall = fireWall;
    this.iSafety = iSafety;
    this.intelliQoS = intelliQoS;
    this.keenDns = keenDns;
    this.knProgressBar = knProgressBar;
    this.knaAccessTitle = knaAccessTitle;
    this.knaConnectionsAndRoutesTitle = knaConnectionsAndRoutesTitle;
    this.knaDnsConfiguration = knaDnsConfiguration;
    this.nsvContent = nsvContent;
    this.portForwarding = portForwarding;
    this.routing = routing;
    this.wirelessAccessControl = wirelessAccessControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_network_rules, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one produced by inflate.
   */
  @NonNull
  public static ActivityNetworkRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow declaration order. If knProgressBar and routing are both missing, id holds
    // R.id.knProgressBar at the break, so only that one is reported.
    missingId: {
      id = R.id.connections;
      KNActionView connections = ViewBindings.findChildViewById(rootView, id);
      if (connections == null) {
        break missingId;
      }

      id = R.id.fireWall;
      KNActionView fireWall = ViewBindings.findChildViewById(rootView, id);
      if (fireWall == null) {
        break missingId;
      }

      id = R.id.iSafety;
      KNActionView iSafety = ViewBindings.findChildViewById(rootView, id);
      if (iSafety == null) {
        break missingId;
      }

      id = R.id.intelliQoS;
      KNActionView intelliQoS = ViewBindings.findChildViewById(rootView, id);
      if (intelliQoS == null) {
        break missingId;
      }

      id = R.id.keenDns;
      KNActionView keenDns = ViewBindings.findChildViewById(rootView, id);
      if (keenDns == null) {
        break missingId;
      }

      id = R.id.knProgressBar;
      KNProgressBar knProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (knProgressBar == null) {
        break missingId;
      }

      id = R.id.knaAccessTitle;
      KNActionView knaAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (knaAccessTitle == null) {
        break missingId;
      }

      id = R.id.knaConnectionsAndRoutesTitle;
      KNActionView knaConnectionsAndRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (knaConnectionsAndRoutesTitle == null) {
        break missingId;
      }

      id = R.id.knaDnsConfiguration;
      KNActionView knaDnsConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (knaDnsConfiguration == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.portForwarding;
      KNActionView portForwarding = ViewBindings.findChildViewById(rootView, id);
      if (portForwarding == null) {
        break missingId;
      }

      id = R.id.routing;
      KNActionView routing = ViewBindings.findChildViewById(rootView, id);
      if (routing == null) {
        break missingId;
      }

      id = R.id.wirelessAccessControl;
      KNActionView wirelessAccessControl = ViewBindings.findChildViewById(rootView, id);
      if (wirelessAccessControl == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The LinearLayout cast throws
      // ClassCastException when the root is another view type.
      return new ActivityNetworkRulesBinding((LinearLayout) rootView, connections, fireWall, iSafety,
          intelliQoS, keenDns, knProgressBar, knaAccessTitle, knaConnectionsAndRoutesTitle,
          knaDnsConfiguration, nsvContent, portForwarding, routing, wirelessAccessControl);
    }
    // Converts the failing id to a name such as com.beldebex.knext:id/knProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; the exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
