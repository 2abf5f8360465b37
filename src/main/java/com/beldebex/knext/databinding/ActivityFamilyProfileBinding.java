/*
 * Binds the activity_family_profile layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, image views, three KNActionView entries, a KNButtonView, a TextView, a
 * NestedScrollView, a KNSwitch and an included traffic section. bind finds the thirteen children
 * by ID in a fixed order, stops at the first one absent, and throws with that ID's resource name.
 * The traffic section is handed on to TrafficChartElementPartBinding.bind, so the binding keeps a
 * nested binding object for it rather than a raw view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityFamilyProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final KNActionView knavDevices;

  @NonNull
  public final KNActionView knavISProfile;

  @NonNull
  public final KNActionView knavSchedule;

  @NonNull
  public final KNButtonView knbDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final KNSwitch swStatus;

  /**
   * Holds the binding for the included traffic chart section, built from the view with ID
   * trafficPart.
   */
  @NonNull
  public final TrafficChartElementPartBinding trafficPart;

  private ActivityFamilyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ibBack, @NonNull ImageButton ibMenu, @NonNull ImageView ivAvatar,
      @NonNull KNActionView knavDevices, @NonNull KNActionView knavISProfile,
      @NonNull KNActionView knavSchedule, @NonNull KNButtonView knbDelete, @NonNull TextView name,
      @NonNull NestedScrollView nsvContent, @NonNull KNSwitch swStatus,
      @NonNull TrafficChartElementPartBinding trafficPart) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ibBack = ibBack;
    this.ibMenu = ibMenu;
    this.ivAvatar = ivAvatar;
    this.knavDevices = knavDevices;
    this.knavISProfile = knavISProfile;
    this.knavSchedule = knavSchedule;
    this.knbDelete = knbDelete;
    this.name = name;
    this.nsvContent = nsvContent;
    this.swStatus = swStatus;
    this.trafficPart = trafficPart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyProfileBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the code after the labeled block knows which required
    // view was missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The resource ID collapsing_toolbar differs in form from the field name collapsingToolbar,
      // so searching the layout for one name will not find the other.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      // ibBack is taken as an ImageView and ibMenu as an ImageButton; each declared type must
      // match the layout's view, or assigning the lookup result throws ClassCastException.
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.knavDevices;
      KNActionView knavDevices = ViewBindings.findChildViewById(rootView, id);
      if (knavDevices == null) {
        break missingId;
      }

      id = R.id.knavISProfile;
      KNActionView knavISProfile = ViewBindings.findChildViewById(rootView, id);
      if (knavISProfile == null) {
        break missingId;
      }

      id = R.id.knavSchedule;
      KNActionView knavSchedule = ViewBindings.findChildViewById(rootView, id);
      if (knavSchedule == null) {
        break missingId;
      }

      id = R.id.knbDelete;
      KNButtonView knbDelete = ViewBindings.findChildViewById(rootView, id);
      if (knbDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.swStatus;
      KNSwitch swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      id = R.id.trafficPart;
      // Looked up as a plain View and then wrapped by TrafficChartElementPartBinding.bind rather
      // than cast to a widget type.
      View trafficPart = ViewBindings.findChildViewById(rootView, id);
      if (trafficPart == null) {
        break missingId;
      }
      // The nested bind runs only after trafficPart is found, and its result, not the View, goes
      // to the constructor.
      TrafficChartElementPartBinding binding_trafficPart = TrafficChartElementPartBinding.bind(trafficPart);

      // Arguments are positional, with three KNActionView and two ImageView among them, so the
      // order must follow the constructor's parameter list; a swap would compile and bind the
      // wrong view.
      return new ActivityFamilyProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, ibBack, ibMenu, ivAvatar, knavDevices, knavISProfile, knavSchedule,
          knbDelete, name, nsvContent, swStatus, binding_trafficPart);
    }
    // Example: with every view present except knavSchedule, the first seven lookups succeed, id is
    // R.id.knavSchedule when the break happens, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
