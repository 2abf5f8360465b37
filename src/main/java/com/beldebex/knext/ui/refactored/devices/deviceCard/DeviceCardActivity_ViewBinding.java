/*
 * Connects DeviceCardActivity's layout to its fields and click handling with ButterKnife. The
 * one-argument constructor binds against the activity's window decor view. The two-argument
 * constructor fills the fields from source and routes thirteen clickable views to the single
 * target.onViewClicked. Each clickable view is also kept in a private field, so that unbind can
 * detach its listener after nulling the activity's fields. unbind may run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.beldebex.knext.R;

public final class DeviceCardActivity_ViewBinding implements Unbinder {
  private DeviceCardActivity target;

  /**
   * Each ...Click field holds a view that was given a click listener, so unbind can detach it
   * later. Views bound only as plain activity fields are not kept here.
   */
  private View tvDeviceDescriptionClick;

  private View ibMenuClick;

  private View llNdmsVersionClick;

  private View llNetworkNameClick;

  private View btnKeenDnsClick;

  private View ibDeleteClick;

  /**
   * The views held from this field to the last one have no matching activity field. This private
   * reference is the only one unbind can use to reach them.
   */
  private View llInternetClick;

  private View llMyNetworkClick;

  private View llNetworkRulesClick;

  private View llManagementClick;

  private View ibBackClick;

  private View btnFailSafeDisableClick;

  private View btnFailSafeOpenWebClick;

  public DeviceCardActivity_ViewBinding(DeviceCardActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the full content.
    // Call this only after the content view is set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners can capture it. Each listener therefore keeps
   * its own reference to the activity for as long as it stays attached to its view.
   */
  public DeviceCardActivity_ViewBinding(final DeviceCardActivity target, View source) {
    this.target = target;

    // view is reused for every click-bound lookup. Its value is copied into the matching Click
    // field before the next lookup overwrites it.
    View view;
    // An optional lookup leaves the field null when the ID is missing from source, so code that
    // reads these fields must allow for null. A view that is present but of the wrong class still
    // throws.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.clInfo = Utils.findOptionalViewAsType(source, R.id.clInfo, "field 'clInfo'", ConstraintLayout.class);
    target.cgInfo = Utils.findOptionalViewAsType(source, R.id.cgInfo, "field 'cgInfo'", Group.class);
    // A required lookup: a missing ID throws, with a message naming the onViewClicked binding that
    // needed it. castView then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tvDeviceDescription, "method 'onViewClicked'");
    target.tvDeviceDescription = Utils.castView(view, R.id.tvDeviceDescription, "field 'tvDeviceDescription'", TextView.class);
    tvDeviceDescriptionClick = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method. The passed view p0 is the only thing
        // that tells the handler which of the thirteen sources was clicked.
        target.onViewClicked(p0);
      }
    });
    target.tvDevice = Utils.findOptionalViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvNdmsVersion = Utils.findOptionalViewAsType(source, R.id.tvNdmsVersion, "field 'tvNdmsVersion'", TextView.class);
    target.tvNetworkName = Utils.findOptionalViewAsType(source, R.id.tvNetworkName, "field 'tvNetworkName'", TextView.class);
    target.tvNetworkIp = Utils.findOptionalViewAsType(source, R.id.tvNetworkIp, "field 'tvNetworkIp'", TextView.class);
    target.ivNetworkStatus = Utils.findOptionalViewAsType(source, R.id.ivNetworkStatus, "field 'ivNetworkStatus'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivUpdateWarning = Utils.findOptionalViewAsType(source, R.id.ivUpdateWarning, "field 'ivUpdateWarning'", ImageView.class);
    target.llOffline = Utils.findOptionalViewAsType(source, R.id.llOffline, "field 'llOffline'", LinearLayout.class);
    target.tvUpload = Utils.findOptionalViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvDownload = Utils.findOptionalViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.nsvContent = Utils.findOptionalViewAsType(source, R.id.nsvContent, "field 'nsvContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ibMenu, "method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
    ibMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInternetContainer = Utils.findOptionalViewAsType(source, R.id.llInternetContainer, "field 'llInternetContainer'", LinearLayout.class);
    target.llMyNetworkContainer = Utils.findOptionalViewAsType(source, R.id.llMyNetworkContainer, "field 'llMyNetworkContainer'", LinearLayout.class);
    target.llNetworkRulesContainer = Utils.findOptionalViewAsType(source, R.id.llNetworkRulesContainer, "field 'llNetworkRulesContainer'", LinearLayout.class);
    target.llManagementContainer = Utils.findOptionalViewAsType(source, R.id.llManagementContainer, "field 'llManagementContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llNdmsVersion, "method 'onViewClicked'");
    target.llNdmsVersion = Utils.castView(view, R.id.llNdmsVersion, "field 'llNdmsVersion'", LinearLayout.class);
    llNdmsVersionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNetworkName, "method 'onViewClicked'");
    target.llNetworkName = Utils.castView(view, R.id.llNetworkName, "field 'llNetworkName'", LinearLayout.class);
    llNetworkNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKeenDns, "method 'onViewClicked'");
    target.btnKeenDns = Utils.castView(view, R.id.btnKeenDns, "field 'btnKeenDns'", ImageButton.class);
    btnKeenDnsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTraffic = Utils.findOptionalViewAsType(source, R.id.llTraffic, "field 'llTraffic'", LinearLayout.class);
    target.vgFailSafe = Utils.findOptionalViewAsType(source, R.id.vgFailSafe, "field 'vgFailSafe'", ViewGroup.class);
    // These two lookups take the ID from a fully qualified R class that differs from the imported
    // one used everywhere else. Changing the import does not affect them.
    view = Utils.findRequiredView(source, com.keenetic.kn.R.id.ibDelete, "method 'onViewClicked'");
    target.ibDelete = Utils.castView(view, com.keenetic.kn.R.id.ibDelete, "field 'ibDelete'", ImageView.class);
    ibDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInternet and the views after it get a listener but no activity field. The activity sees
    // them only as the p0 passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llInternet, "method 'onViewClicked'");
    llInternetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyNetwork, "method 'onViewClicked'");
    llMyNetworkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNetworkRules, "method 'onViewClicked'");
    llNetworkRulesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llManagement, "method 'onViewClicked'");
    llManagementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailSafeDisable, "method 'onViewClicked'");
    btnFailSafeDisableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailSafeOpenWeb, "method 'onViewClicked'");
    btnFailSafeOpenWebClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceCardActivity target = this.target;
    // Calling unbind again throws, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including optional ones that may already be null, so the
    // activity keeps no view references after unbind.
    target.appBarLayout = null;
    target.clInfo = null;
    target.cgInfo = null;
    target.tvDeviceDescription = null;
    target.tvDevice = null;
    target.tvNdmsVersion = null;
    target.tvNetworkName = null;
    target.tvNetworkIp = null;
    target.ivNetworkStatus = null;
    target.progressBar = null;
    target.ivUpdateWarning = null;
    target.llOffline = null;
    target.tvUpload = null;
    target.tvDownload = null;
    target.nsvContent = null;
    target.ibMenu = null;
    target.llInternetContainer = null;
    target.llMyNetworkContainer = null;
    target.llNetworkRulesContainer = null;
    target.llManagementContainer = null;
    target.llNdmsVersion = null;
    target.llNetworkName = null;
    target.btnKeenDns = null;
    target.llTraffic = null;
    target.vgFailSafe = null;
    target.ibDelete = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity and would keep it reachable from any view that outlives the binding. These
    // Click fields cannot be null here: they come from required lookups, which throw instead of
    // returning null. setOnClickListener(null) is therefore never called on a null reference.
    tvDeviceDescriptionClick.setOnClickListener(null);
    tvDeviceDescriptionClick = null;
    ibMenuClick.setOnClickListener(null);
    ibMenuClick = null;
    llNdmsVersionClick.setOnClickListener(null);
    llNdmsVersionClick = null;
    llNetworkNameClick.setOnClickListener(null);
    llNetworkNameClick = null;
    btnKeenDnsClick.setOnClickListener(null);
    btnKeenDnsClick = null;
    ibDeleteClick.setOnClickListener(null);
    ibDeleteClick = null;
    llInternetClick.setOnClickListener(null);
    llInternetClick = null;
    llMyNetworkClick.setOnClickListener(null);
    llMyNetworkClick = null;
    llNetworkRulesClick.setOnClickListener(null);
    llNetworkRulesClick = null;
    llManagementClick.setOnClickListener(null);
    llManagementClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    btnFailSafeDisableClick.setOnClickListener(null);
    btnFailSafeDisableClick = null;
    btnFailSafeOpenWebClick.setOnClickListener(null);
    btnFailSafeOpenWebClick = null;
  }
}
