/*
 * Holds typed references to the views of the activity_device_card layout so callers can reach them
 * without their own lookups. Both inflate overloads end in bind, which looks up every required id
 * under the root and builds the object only when all of them are found. The views found at
 * cpuMemElement and trafficElement are wrapped in their own binding classes, so their inner views
 * are checked by those classes' bind methods. After construction every field is final and
 * non-null, and getRoot returns the CoordinatorLayout that should be installed as the screen
 * content.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

/**
 * Instances come only from bind, so holding one means every listed view was present when it was
 * built. The references stay tied to that one inflated tree; inflating the layout again needs a
 * new binding.
 */
public final class ActivityDeviceCardBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to CoordinatorLayout; getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnFailSafeDisable;

  @NonNull
  public final AppCompatButton btnFailSafeOpenWeb;

  @NonNull
  public final ImageButton btnKeenDns;

  @NonNull
  public final Group cgInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding rather than a view: its root is reached through its own getRoot, and its
   * inner views were checked when bind wrapped it.
   */
  @NonNull
  public final MemCpuChartElementPartBinding cpuMemElement;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final FrameLayout ibBack;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final KNActionView internet;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivNetworkStatus;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final ImageView ivUpdateWarning;

  @NonNull
  public final LinearLayout llNdmsVersion;

  @NonNull
  public final LinearLayout llNetworkName;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final KNActionView management;

  @NonNull
  public final KNActionView myNetwork;

  @NonNull
  public final KNActionView networkRules;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding like cpuMemElement, built by TrafficChartElementPartBinding.bind from the view
   * found under trafficElement.
   */
  @NonNull
  public final TrafficChartElementPartBinding trafficElement;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFailSafeSubTitle;

  @NonNull
  public final TextView tvFailSafeTitle;

  @NonNull
  public final TextView tvKeenDnsBtn;

  @NonNull
  public final TextView tvNdmsVersion;

  @NonNull
  public final TextView tvNetworkIp;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ConstraintLayout vgFailSafe;

  private ActivityDeviceCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnFailSafeDisable,
      @NonNull AppCompatButton btnFailSafeOpenWeb, @NonNull ImageButton btnKeenDns,
      @NonNull Group cgInfo, @NonNull ConstraintLayout clInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MemCpuChartElementPartBinding cpuMemElement, @NonNull FrameLayout flContainer,
      @NonNull Guideline glCenter, @NonNull FrameLayout ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageButton ibMenu, @NonNull KNActionView internet, @NonNull ImageView ivDownArrow,
      @NonNull ImageView ivNetworkStatus, @NonNull ImageView ivUpArrow,
      @NonNull ImageView ivUpdateWarning, @NonNull LinearLayout llNdmsVersion,
      @NonNull LinearLayout llNetworkName, @NonNull LinearLayout llOffline,
      @NonNull KNActionView management, @NonNull KNActionView myNetwork,
      @NonNull KNActionView networkRules, @NonNull NestedScrollView nsvContent,
      @NonNull ProgressBar progressBar, @NonNull TrafficChartElementPartBinding trafficElement,
      @NonNull TextView tvDevice, @NonNull TextView tvDeviceDescription,
      @NonNull TextView tvDownload, @NonNull TextView tvFailSafeSubTitle,
      @NonNull TextView tvFailSafeTitle, @NonNull TextView tvKeenDnsBtn,
      @NonNull TextView tvNdmsVersion, @NonNull TextView tvNetworkIp, @NonNull TextView tvNetworkName,
      @NonNull TextView tvUpload, @NonNull ConstraintLayout vgFailSafe) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFailSafeDisable = btnFailSafeDisable;
    this.btnFailSafeOpenWeb = btnFailSafeOpenWeb;
    this.btnKeenDns = btnKeenDns;
    this.cgInfo = cgInfo;
    this.clInfo = clInfo;
    this.collapsingToolbar = collapsingToolbar;
    this.cpuMemElement = cpuMemElement;
    this.flContainer = flContainer;
    this.glCenter = glCenter;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.ibMenu = ibMenu;
    this.internet = internet;
    this.ivDownArrow = ivDownArrow;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivUpArrow = ivUpArrow;
    this.ivUpdateWarning = ivUpdateWarning;
    this.llNdmsVersion = llNdmsVersion;
    this.llNetworkName = llNetworkName;
    this.llOffline = llOffline;
    this.management = management;
    this.myNetwork = myNetwork;
    this.networkRules = networkRules;
    this.nsvContent = nsvContent;
    this.progressBar = progressBar;
    this.trafficElement = trafficElement;
    this.tvDevice = tvDevice;
    this.tvDeviceDescription = tvDeviceDescription;
    this.tvDownload = tvDownload;
    this.tvFailSafeSubTitle = tvFailSafeSubTitle;
    this.tvFailSafeTitle = tvFailSafeTitle;
    this.tvKeenDnsBtn = tvKeenDnsBtn;
    this.tvNdmsVersion = tvNdmsVersion;
    this.tvNetworkIp = tvNetworkIp;
    this.tvNetworkName = tvNetworkName;
    this.tvUpload = tvUpload;
    this.vgFailSafe = vgFailSafe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_device_card, parent, false);
    // parent must be non-null when attachToParent is true; with the one-argument overload this
    // branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, so the view may already have been added to parent when that
    // happens.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCardBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Labeled block: every failed check breaks to the code after it, skipping the return, so one
    // error path serves all the lookups.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the root's descendants and does not match the root
      // itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnFailSafeDisable;
      AppCompatButton btnFailSafeDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnFailSafeDisable == null) {
        break missingId;
      }

      id = R.id.btnFailSafeOpenWeb;
      AppCompatButton btnFailSafeOpenWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnFailSafeOpenWeb == null) {
        break missingId;
      }

      id = R.id.btnKeenDns;
      ImageButton btnKeenDns = ViewBindings.findChildViewById(rootView, id);
      if (btnKeenDns == null) {
        break missingId;
      }

      id = R.id.cgInfo;
      Group cgInfo = ViewBindings.findChildViewById(rootView, id);
      if (cgInfo == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cpuMemElement;
      // Looked up as a plain View because only its own binding knows its type; the null check here
      // covers the include root.
      View cpuMemElement = ViewBindings.findChildViewById(rootView, id);
      if (cpuMemElement == null) {
        break missingId;
      }
      // MemCpuChartElementPartBinding.bind does its own checks, so a view missing inside that part
      // fails there, not through this block's message.
      MemCpuChartElementPartBinding binding_cpuMemElement = MemCpuChartElementPartBinding.bind(cpuMemElement);

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.ibBack;
      // Declared as FrameLayout despite the ib prefix, so the view in the layout with this id must
      // be a FrameLayout or the assignment fails with a ClassCastException.
      FrameLayout ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.internet;
      KNActionView internet = ViewBindings.findChildViewById(rootView, id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivNetworkStatus;
      ImageView ivNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkStatus == null) {
        break missingId;
      }

      id = R.id.ivUpArrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ivUpdateWarning;
      ImageView ivUpdateWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateWarning == null) {
        break missingId;
      }

      id = R.id.llNdmsVersion;
      LinearLayout llNdmsVersion = ViewBindings.findChildViewById(rootView, id);
      if (llNdmsVersion == null) {
        break missingId;
      }

      id = R.id.llNetworkName;
      LinearLayout llNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkName == null) {
        break missingId;
      }

      id = R.id.llOffline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.management;
      KNActionView management = ViewBindings.findChildViewById(rootView, id);
      if (management == null) {
        break missingId;
      }

      id = R.id.myNetwork;
      KNActionView myNetwork = ViewBindings.findChildViewById(rootView, id);
      if (myNetwork == null) {
        break missingId;
      }

      id = R.id.networkRules;
      KNActionView networkRules = ViewBindings.findChildViewById(rootView, id);
      if (networkRules == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trafficElement;
      // Same pattern as cpuMemElement: found as a View first, then wrapped by its own binding.
      View trafficElement = ViewBindings.findChildViewById(rootView, id);
      if (trafficElement == null) {
        break missingId;
      }
      // Any failure inside TrafficChartElementPartBinding.bind comes from that class, after every
      // lookup above has already passed.
      TrafficChartElementPartBinding binding_trafficElement = TrafficChartElementPartBinding.bind(trafficElement);

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceDescription;
      TextView tvDeviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDescription == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFailSafeSubTitle;
      TextView tvFailSafeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailSafeSubTitle == null) {
        break missingId;
      }

      id = R.id.tvFailSafeTitle;
      TextView tvFailSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailSafeTitle == null) {
        break missingId;
      }

      id = R.id.tvKeenDnsBtn;
      TextView tvKeenDnsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvKeenDnsBtn == null) {
        break missingId;
      }

      id = R.id.tvNdmsVersion;
      TextView tvNdmsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNdmsVersion == null) {
        break missingId;
      }

      id = R.id.tvNetworkIp;
      TextView tvNetworkIp = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkIp == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.vgFailSafe;
      ConstraintLayout vgFailSafe = ViewBindings.findChildViewById(rootView, id);
      if (vgFailSafe == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed; a root that is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the missing-id message.
      return new ActivityDeviceCardBinding((CoordinatorLayout) rootView, appBarLayout,
          btnFailSafeDisable, btnFailSafeOpenWeb, btnKeenDns, cgInfo, clInfo, collapsingToolbar,
          binding_cpuMemElement, flContainer, glCenter, ibBack, ibDelete, ibMenu, internet,
          ivDownArrow, ivNetworkStatus, ivUpArrow, ivUpdateWarning, llNdmsVersion, llNetworkName,
          llOffline, management, myNetwork, networkRules, nsvContent, progressBar,
          binding_trafficElement, tvDevice, tvDeviceDescription, tvDownload, tvFailSafeSubTitle,
          tvFailSafeTitle, tvKeenDnsBtn, tvNdmsVersion, tvNetworkIp, tvNetworkName, tvUpload,
          vgFailSafe);
    }
    // Reached only through a break, when id names the first view that was not found;
    // getResourceName turns it into the readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks the missing required view; for example, if tvUpload were absent,
    // the message would end with its resource name and the lookup for vgFailSafe would not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
