/*
 * Holds typed references to the views of the fragment_connected_device_card layout, so callers can
 * reach them without looking each one up again. An instance comes from inflate, which builds the
 * view tree from the layout resource and passes its root to bind, or from bind on a tree inflated
 * elsewhere. bind looks up every required child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Otherwise it hands all the views to the
 * private constructor, which stores them in final fields. The traffic section is kept as its own
 * TrafficChartElementPartBinding rather than as a plain view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNCdInternetButtonLikeView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentConnectedDeviceCardBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to CoordinatorLayout, so a layout
   * whose root is any other type fails there with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final KNActionView avAccessPoliy;

  @NonNull
  public final KNActionView avFamilyProfile;

  @NonNull
  public final KNActionView avFixedIp;

  @NonNull
  public final KNActionView avISProfile;

  @NonNull
  public final KNActionView avSchedule;

  @NonNull
  public final KNActionView avSpeedLimit;

  @NonNull
  public final KNActionView avTrafficPriority;

  @NonNull
  public final KNActionView avWifiBandsRestriction;

  @NonNull
  public final KNActionView avWifiSystemNodesRestriction;

  @NonNull
  public final KNActionView avWirelessAccessControl;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final KNCdInternetButtonLikeView cdInternetOff;

  @NonNull
  public final KNCdInternetButtonLikeView cdInternetOn;

  @NonNull
  public final KNCdInternetButtonLikeView cdInternetSchedule;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout deviceContent;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final FrameLayout flDeviceIcon;

  @NonNull
  public final AppCompatImageButton ibStatistic;

  @NonNull
  public final AppCompatImageButton ibTrack;

  @NonNull
  public final AppCompatImageButton ibWol;

  @NonNull
  public final AppCompatImageView ivEndArrow;

  @NonNull
  public final KNDivider knDividerAdvanced;

  @NonNull
  public final KNDivider knDividerInternet;

  @NonNull
  public final KNDivider knDividerParameters;

  @NonNull
  public final KNDivider knDividerRestrictions;

  @NonNull
  public final KNInfo knInfoNotRegistered;

  @NonNull
  public final KNButtonView knbRegister;

  @NonNull
  public final KNButtonView knbUnregister;

  @NonNull
  public final LinearLayout llKNCdInternetButtonLikeViewConytainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout parametersContainer;

  @NonNull
  public final KNSwitch swTracked;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Binding for the nested traffic part rather than a raw view. bind creates it from the view with
   * id traffic, so that part's child views are resolved during this binding's bind call, and
   * callers reach them through this object.
   */
  @NonNull
  public final TrafficChartElementPartBinding traffic;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  /**
   * Typed as KNInfo, not TextView like tvDeviceName, tvIp, tvMac and tvVendor, so code that
   * handles the tv-prefixed fields together must allow for this different type.
   */
  @NonNull
  public final KNInfo tvRndMac;

  @NonNull
  public final TextView tvVendor;

  /**
   * Private, so instances come only from bind, which checks each argument for null first. The
   * parameter order matches both the field order and the single call in bind. Adding or removing a
   * view means changing the field, this signature and that call together.
   */
  private FragmentConnectedDeviceCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull KNActionView avAccessPoliy,
      @NonNull KNActionView avFamilyProfile, @NonNull KNActionView avFixedIp,
      @NonNull KNActionView avISProfile, @NonNull KNActionView avSchedule,
      @NonNull KNActionView avSpeedLimit, @NonNull KNActionView avTrafficPriority,
      @NonNull KNActionView avWifiBandsRestriction, @NonNull KNActionView avWifiSystemNodesRestriction,
      @NonNull KNActionView avWirelessAccessControl, @NonNull AppCompatImageButton btnBack,
      @NonNull KNCdInternetButtonLikeView cdInternetOff,
      @NonNull KNCdInternetButtonLikeView cdInternetOn,
      @NonNull KNCdInternetButtonLikeView cdInternetSchedule,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout deviceContent, @NonNull AppCompatImageView deviceIcon,
      @NonNull FrameLayout flDeviceIcon, @NonNull AppCompatImageButton ibStatistic,
      @NonNull AppCompatImageButton ibTrack, @NonNull AppCompatImageButton ibWol,
      @NonNull AppCompatImageView ivEndArrow, @NonNull KNDivider knDividerAdvanced,
      @NonNull KNDivider knDividerInternet, @NonNull KNDivider knDividerParameters,
      @NonNull KNDivider knDividerRestrictions, @NonNull KNInfo knInfoNotRegistered,
      @NonNull KNButtonView knbRegister, @NonNull KNButtonView knbUnregister,
      @NonNull LinearLayout llKNCdInternetButtonLikeViewConytainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout parametersContainer,
      @NonNull KNSwitch swTracked, @NonNull FrameLayout toolbar,
      @NonNull TrafficChartElementPartBinding traffic, @NonNull TextView tvDeviceName,
      @NonNull TextView tvIp, @NonNull TextView tvMac, @NonNull KNInfo tvRndMac,
      @NonNull TextView tvVendor) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avAccessPoliy = avAccessPoliy;
    this.avFamilyProfile = avFamilyProfile;
    this.avFixedIp = avFixedIp;
    this.avISProfile = avISProfile;
    this.avSchedule = avSchedule;
    this.avSpeedLimit = avSpeedLimit;
    this.avTrafficPriority = avTrafficPriority;
    this.avWifiBandsRestriction = avWifiBandsRestriction;
    this.avWifiSystemNodesRestriction = avWifiSystemNodesRestriction;
    this.avWirelessAccessControl = avWirelessAccessControl;
    this.btnBack = btnBack;
    this.cdInternetOff = cdInternetOff;
    this.cdInternetOn = cdInternetOn;
    this.cdInternetSchedule = cdInternetSchedule;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.deviceContent = deviceContent;
    this.deviceIcon = deviceIcon;
    this.flDeviceIcon = flDeviceIcon;
    this.ibStatistic = ibStatistic;
    this.ibTrack = ibTrack;
    this.ibWol = ibWol;
    this.ivEndArrow = ivEndArrow;
    this.knDividerAdvanced = knDividerAdvanced;
    this.knDividerInternet = knDividerInternet;
    this.knDividerParameters = knDividerParameters;
    this.knDividerRestrictions = knDividerRestrictions;
    this.knInfoNotRegistered = knInfoNotRegistered;
    this.knbRegister = knbRegister;
    this.knbUnregister = knbUnregister;
    this.llKNCdInternetButtonLikeViewConytainer = llKNCdInternetButtonLikeViewConytainer;
    this.nestedScrollView = nestedScrollView;
    this.parametersContainer = parametersContainer;
    this.swTracked = swTracked;
    this.toolbar = toolbar;
    this.traffic = traffic;
    this.tvDeviceName = tvDeviceName;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvRndMac = tvRndMac;
    this.tvVendor = tvVendor;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are not resolved against any
    // container, and the returned tree is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so inflate returns the layout root rather
    // than parent. A non-null parent still lets the root take layout params generated by that
    // parent.
    View root = inflater.inflate(R.layout.fragment_connected_device_card, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the parent-derived layout params and still leaves
      // root, not parent, as the view given to bind.
      parent.addView(root);
    }
    // Lookups start from the layout root, so they search this layout's own tree rather than the
    // whole parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided rootView is a CoordinatorLayout and
   * contains every id looked up below. Missing any one of them makes the call throw rather than
   * return a partial binding.
   */
  @NonNull
  public static FragmentConnectedDeviceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the missing
    // view's id, and one exit path can report any of them. Example: with appBarLayout present but
    // avAccessPoliy absent, id is R.id.avAccessPoliy at the break, and none of the later lookups
    // run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants for the id and returns null when no view
      // has it. The null check therefore decides whether binding continues.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in the sorted order of the id names, the same order as the fields. When
      // several views are missing, only the first in this order appears in the exception, so
      // fixing one may reveal the next.
      id = R.id.avAccessPoliy;
      KNActionView avAccessPoliy = ViewBindings.findChildViewById(rootView, id);
      if (avAccessPoliy == null) {
        break missingId;
      }

      id = R.id.avFamilyProfile;
      KNActionView avFamilyProfile = ViewBindings.findChildViewById(rootView, id);
      if (avFamilyProfile == null) {
        break missingId;
      }

      id = R.id.avFixedIp;
      KNActionView avFixedIp = ViewBindings.findChildViewById(rootView, id);
      if (avFixedIp == null) {
        break missingId;
      }

      id = R.id.avISProfile;
      KNActionView avISProfile = ViewBindings.findChildViewById(rootView, id);
      if (avISProfile == null) {
        break missingId;
      }

      id = R.id.avSchedule;
      KNActionView avSchedule = ViewBindings.findChildViewById(rootView, id);
      if (avSchedule == null) {
        break missingId;
      }

      id = R.id.avSpeedLimit;
      KNActionView avSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (avSpeedLimit == null) {
        break missingId;
      }

      id = R.id.avTrafficPriority;
      KNActionView avTrafficPriority = ViewBindings.findChildViewById(rootView, id);
      if (avTrafficPriority == null) {
        break missingId;
      }

      id = R.id.avWifiBandsRestriction;
      KNActionView avWifiBandsRestriction = ViewBindings.findChildViewById(rootView, id);
      if (avWifiBandsRestriction == null) {
        break missingId;
      }

      id = R.id.avWifiSystemNodesRestriction;
      KNActionView avWifiSystemNodesRestriction = ViewBindings.findChildViewById(rootView, id);
      if (avWifiSystemNodesRestriction == null) {
        break missingId;
      }

      id = R.id.avWirelessAccessControl;
      KNActionView avWirelessAccessControl = ViewBindings.findChildViewById(rootView, id);
      if (avWirelessAccessControl == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cdInternetOff;
      KNCdInternetButtonLikeView cdInternetOff = ViewBindings.findChildViewById(rootView, id);
      if (cdInternetOff == null) {
        break missingId;
      }

      id = R.id.cdInternetOn;
      KNCdInternetButtonLikeView cdInternetOn = ViewBindings.findChildViewById(rootView, id);
      if (cdInternetOn == null) {
        break missingId;
      }

      id = R.id.cdInternetSchedule;
      KNCdInternetButtonLikeView cdInternetSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cdInternetSchedule == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.deviceContent;
      LinearLayout deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.flDeviceIcon;
      FrameLayout flDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ibStatistic;
      AppCompatImageButton ibStatistic = ViewBindings.findChildViewById(rootView, id);
      if (ibStatistic == null) {
        break missingId;
      }

      id = R.id.ibTrack;
      AppCompatImageButton ibTrack = ViewBindings.findChildViewById(rootView, id);
      if (ibTrack == null) {
        break missingId;
      }

      id = R.id.ibWol;
      AppCompatImageButton ibWol = ViewBindings.findChildViewById(rootView, id);
      if (ibWol == null) {
        break missingId;
      }

      id = R.id.ivEndArrow;
      AppCompatImageView ivEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndArrow == null) {
        break missingId;
      }

      id = R.id.knDividerAdvanced;
      KNDivider knDividerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (knDividerAdvanced == null) {
        break missingId;
      }

      id = R.id.knDividerInternet;
      KNDivider knDividerInternet = ViewBindings.findChildViewById(rootView, id);
      if (knDividerInternet == null) {
        break missingId;
      }

      id = R.id.knDividerParameters;
      KNDivider knDividerParameters = ViewBindings.findChildViewById(rootView, id);
      if (knDividerParameters == null) {
        break missingId;
      }

      id = R.id.knDividerRestrictions;
      KNDivider knDividerRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (knDividerRestrictions == null) {
        break missingId;
      }

      id = R.id.knInfoNotRegistered;
      KNInfo knInfoNotRegistered = ViewBindings.findChildViewById(rootView, id);
      if (knInfoNotRegistered == null) {
        break missingId;
      }

      id = R.id.knbRegister;
      KNButtonView knbRegister = ViewBindings.findChildViewById(rootView, id);
      if (knbRegister == null) {
        break missingId;
      }

      id = R.id.knbUnregister;
      KNButtonView knbUnregister = ViewBindings.findChildViewById(rootView, id);
      if (knbUnregister == null) {
        break missingId;
      }

      id = R.id.llKNCdInternetButtonLikeViewConytainer;
      LinearLayout llKNCdInternetButtonLikeViewConytainer = ViewBindings.findChildViewById(rootView, id);
      if (llKNCdInternetButtonLikeViewConytainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parametersContainer;
      LinearLayout parametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (parametersContainer == null) {
        break missingId;
      }

      id = R.id.swTracked;
      KNSwitch swTracked = ViewBindings.findChildViewById(rootView, id);
      if (swTracked == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traffic;
      // Fetched as a plain View because only its binding is kept. Its concrete type is left to
      // TrafficChartElementPartBinding.bind.
      View traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }
      // The nested part is bound before the remaining lookups. If a later view such as
      // tvDeviceName is missing, this work has already been done when the method throws.
      TrafficChartElementPartBinding binding_traffic = TrafficChartElementPartBinding.bind(traffic);

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvRndMac;
      KNInfo tvRndMac = ViewBindings.findChildViewById(rootView, id);
      if (tvRndMac == null) {
        break missingId;
      }

      id = R.id.tvVendor;
      TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast relies on the layout root being a
      // CoordinatorLayout, and binding_traffic is passed in place of the raw traffic view, so the
      // constructor never sees that View.
      return new FragmentConnectedDeviceCardBinding((CoordinatorLayout) rootView, appBarLayout,
          avAccessPoliy, avFamilyProfile, avFixedIp, avISProfile, avSchedule, avSpeedLimit,
          avTrafficPriority, avWifiBandsRestriction, avWifiSystemNodesRestriction,
          avWirelessAccessControl, btnBack, cdInternetOff, cdInternetOn, cdInternetSchedule,
          collapsingToolbarLayout, deviceContent, deviceIcon, flDeviceIcon, ibStatistic, ibTrack,
          ibWol, ivEndArrow, knDividerAdvanced, knDividerInternet, knDividerParameters,
          knDividerRestrictions, knInfoNotRegistered, knbRegister, knbUnregister,
          llKNCdInternetButtonLikeViewConytainer, nestedScrollView, parametersContainer, swTracked,
          toolbar, binding_traffic, tvDeviceName, tvIp, tvMac, tvRndMac, tvVendor);
    }
    // getResourceName turns the integer id left by the break into a package:type/entry name, which
    // identifies the absent view far more clearly than the number would. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required view. Its message carries the
    // resource name found above, so the failing id can be traced to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
