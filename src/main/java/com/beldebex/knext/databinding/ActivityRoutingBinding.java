/*
 * Gives typed access to the views of the activity_routing layout. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent, and otherwise stores all of them in final fields. getRoot then returns
 * the LinearLayout root. The constructor is private, so instances come only from inflate or bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_routing.xml</code>.
 */
public final class ActivityRoutingBinding implements ViewBinding {
  /**
   * Holds the root of the hierarchy. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearAllRules;

  @NonNull
  public final LinearLayout llIpv4Container;

  @NonNull
  public final LinearLayout llIpv6Container;

  @NonNull
  public final LinearLayout llIpv6RootContainer;

  @NonNull
  public final LinearLayout llStaticContainer;

  @NonNull
  public final NestedScrollView nsvContent;

  private ActivityRoutingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearAllRules, @NonNull LinearLayout llIpv4Container,
      @NonNull LinearLayout llIpv6Container, @NonNull LinearLayout llIpv6RootContainer,
      @NonNull LinearLayout llStaticContainer, @NonNull NestedScrollView nsvContent) {
    this.rootView = rootView;
    this.btnClearAllRules = btnClearAllRules;
    this.llIpv4Container = llIpv4Container;
    this.llIpv6Container = llIpv6Container;
    this.llIpv6RootContainer = llIpv6RootContainer;
    this.llStaticContainer = llStaticContainer;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a parent nor given layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the call returns the layout's own root rather than parent,
    // while parent still supplies its layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labelled block can name the
    // view that was missing. Lookups run in the order below. For example, if both llIpv6Container
    // and nsvContent are absent, the message names llIpv6Container.
    int id;
    missingId: {
      id = R.id.btnClearAllRules;
      Button btnClearAllRules = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAllRules == null) {
        break missingId;
      }

      id = R.id.llIpv4Container;
      LinearLayout llIpv4Container = ViewBindings.findChildViewById(rootView, id);
      if (llIpv4Container == null) {
        break missingId;
      }

      id = R.id.llIpv6Container;
      LinearLayout llIpv6Container = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6Container == null) {
        break missingId;
      }

      id = R.id.llIpv6RootContainer;
      LinearLayout llIpv6RootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6RootContainer == null) {
        break missingId;
      }

      id = R.id.llStaticContainer;
      LinearLayout llStaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStaticContainer == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      return new ActivityRoutingBinding((LinearLayout) rootView, btnClearAllRules,
          llIpv4Container, llIpv6Container, llIpv6RootContainer, llStaticContainer, nsvContent);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
