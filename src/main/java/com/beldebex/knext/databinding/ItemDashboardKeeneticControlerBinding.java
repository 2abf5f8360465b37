/*
 * Binds the item_dashboard_keenetic_controler layout so callers get its nineteen public views as
 * typed final fields. inflate creates the view tree, optionally adds it to a parent, then hands
 * the root to bind; bind can also be called alone on a tree already built from this layout. bind
 * resolves the children by ID one at a time and throws as soon as one is absent, which is what
 * lets every field carry @NonNull. The two marker icons, the network-status, update-alert and
 * attention icons are AppCompatImageView and the fail-safe icon is a plain ImageView, and each
 * field type must match the class the layout declares for that ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * A private constructor and final fields fix an instance to one inflated tree; binding another
 * tree takes a new bind call.
 */
public final class ItemDashboardKeeneticControlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group gAttention;

  /**
   * A Group draws nothing itself; it pushes its visibility and elevation to the views it lists, so
   * it is the handle for changing them together.
   */
  @NonNull
  public final Group groupConnectedDeviceInfo;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivAttention;

  @NonNull
  public final ImageView ivFailSafe;

  /**
   * Typed AppCompatImageView, so the view the layout declares under this ID must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivMwsBottomMarker;

  @NonNull
  public final AppCompatImageView ivMwsTopMarker;

  @NonNull
  public final AppCompatImageView ivNetworkStatus;

  @NonNull
  public final AppCompatImageView ivUpdateAlert;

  @NonNull
  public final ProgressBar statusLoading;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvConnectionDetails;

  @NonNull
  public final TextView tvKeenetic;

  @NonNull
  public final TextView tvOsVer;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind's success path is its only caller and passes only views that were found.
   */
  private ItemDashboardKeeneticControlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clRoot, @NonNull Group gAttention,
      @NonNull Group groupConnectedDeviceInfo, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull AppCompatImageView ivAttention,
      @NonNull ImageView ivFailSafe, @NonNull AppCompatImageView ivMwsBottomMarker,
      @NonNull AppCompatImageView ivMwsTopMarker, @NonNull AppCompatImageView ivNetworkStatus,
      @NonNull AppCompatImageView ivUpdateAlert, @NonNull ProgressBar statusLoading,
      @NonNull Guideline topGuideline, @NonNull TextView tvAttention,
      @NonNull TextView tvConnectionDetails, @NonNull TextView tvKeenetic,
      @NonNull TextView tvOsVer, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clRoot = clRoot;
    this.gAttention = gAttention;
    this.groupConnectedDeviceInfo = groupConnectedDeviceInfo;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivAttention = ivAttention;
    this.ivFailSafe = ivFailSafe;
    this.ivMwsBottomMarker = ivMwsBottomMarker;
    this.ivMwsTopMarker = ivMwsTopMarker;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivUpdateAlert = ivUpdateAlert;
    this.statusLoading = statusLoading;
    this.topGuideline = topGuideline;
    this.tvAttention = tvAttention;
    this.tvConnectionDetails = tvConnectionDetails;
    this.tvKeenetic = tvKeenetic;
    this.tvOsVer = tvOsVer;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a container.
   */
  @NonNull
  public static ItemDashboardKeeneticControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardKeeneticControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than parent, and that root is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.item_dashboard_keenetic_controler, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardKeeneticControlerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break is the only route to the exception below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.bottom_guideline;
      // The search begins with the bottom guideline and follows field order; id is reassigned
      // before each lookup so it always names the one being tried.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other class throws ClassCastException here, but only after
      // the bottom guideline lookup has passed.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gAttention;
      Group gAttention = ViewBindings.findChildViewById(rootView, id);
      if (gAttention == null) {
        break missingId;
      }

      id = R.id.group_connected_device_info;
      Group groupConnectedDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectedDeviceInfo == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivAttention;
      AppCompatImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_fail_safe;
      ImageView ivFailSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivFailSafe == null) {
        break missingId;
      }

      id = R.id.iv_mws_bottom_marker;
      AppCompatImageView ivMwsBottomMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMwsBottomMarker == null) {
        break missingId;
      }

      id = R.id.iv_mws_top_marker;
      AppCompatImageView ivMwsTopMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMwsTopMarker == null) {
        break missingId;
      }

      id = R.id.iv_network_status;
      AppCompatImageView ivNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkStatus == null) {
        break missingId;
      }

      id = R.id.iv_update_alert;
      AppCompatImageView ivUpdateAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAlert == null) {
        break missingId;
      }

      id = R.id.statusLoading;
      ProgressBar statusLoading = ViewBindings.findChildViewById(rootView, id);
      if (statusLoading == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_connection_details;
      TextView tvConnectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDetails == null) {
        break missingId;
      }

      id = R.id.tv_keenetic;
      TextView tvKeenetic = ViewBindings.findChildViewById(rootView, id);
      if (tvKeenetic == null) {
        break missingId;
      }

      id = R.id.tv_os_ver;
      TextView tvOsVer = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVer == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the root goes in twice, as rootView and as clRoot.
      return new ItemDashboardKeeneticControlerBinding((ConstraintLayout) rootView, bottomGuideline,
          clRoot, gAttention, groupConnectedDeviceInfo, guideline2, guideline3, ivAttention,
          ivFailSafe, ivMwsBottomMarker, ivMwsTopMarker, ivNetworkStatus, ivUpdateAlert,
          statusLoading, topGuideline, tvAttention, tvConnectionDetails, tvKeenetic, tvOsVer,
          tvType);
    }
    // getResourceName turns the numeric ID into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
