/*
 * Inflates a list-item layout whose root is a ConstraintLayout and exposes its child views as
 * final fields: four text views, three image views and two LinearLayout containers. The
 * constructor is private, so instances come only from the two inflate methods or from bind.
 * inflate creates the view tree and hands its root to bind, which looks each child up by ID before
 * constructing the object. If any lookup fails, bind throws instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityFirewallItemIfaceRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clInfo;

  /**
   * Not found by ID: bind fills it by casting the root view, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivSchedule;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTo;

  private ActivityFirewallItemIfaceRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clInfo, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivSchedule, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull TextView tvDescription, @NonNull TextView tvFrom,
      @NonNull TextView tvProtocol, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.ivSchedule = ivSchedule;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvDescription = tvDescription;
    this.tvFrom = tvFrom;
    this.tvProtocol = tvProtocol;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirewallItemIfaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until a caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallItemIfaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent.
    // A given parent still supplies layout parameters. Attaching, when asked, happens in the next
    // step through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_firewall_item_iface_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallItemIfaceRuleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so leaving this block early lets the code after it
    // report exactly which view was absent. Lookups run in a fixed order, and the first absent
    // view is the one reported.
    missingId: {
      id = R.id.clInfo;
      LinearLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // The root itself fills clRoot, so no lookup is needed. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new ActivityFirewallItemIfaceRuleBinding((ConstraintLayout) rootView, clInfo, clRoot,
          ivArrow, ivSchedule, ivStatus, llStatus, tvDescription, tvFrom, tvProtocol, tvTo);
    }
    // Reached only through a break. For example, if ivSchedule is absent, id still equals
    // R.id.ivSchedule and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
