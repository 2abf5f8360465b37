/*
 * Connects DeviceCardActivity's view fields and click handling to the inflated layout, and undoes
 * that connection on unbind. The constructor looks up each id under a root view. Twenty fields are
 * filled by optional lookups and may stay null. Thirteen clickable views are required, and each
 * gets a debounced listener that passes the clicked view to target.onViewClicked. Those clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later;
 * unbind then nulls the activity's fields and rejects a second call.
 */
package com.beldebex.knext.ui.devices.deviceCard;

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
  /**
   * Activity being bound. Unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private DeviceCardActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener, kept so unbind can remove it.
   * Several of these, such as llInternet or ibBack, have no matching activity field, so this is
   * the only reference to them.
   */
  private View tvDeviceDescriptionClickView;

  private View ibMenuClickView;

  private View llNdmsVersionClickView;

  private View llNetworkNameClickView;

  private View btnKeenDnsClickView;

  private View llInternetClickView;

  private View llMyNetworkClickView;

  private View llNetworkRulesClickView;

  private View llManagementClickView;

  private View ibDeleteClickView;

  private View ibBackClickView;

  private View btnFailSafeDisableClickView;

  private View btnFailSafeOpenWebClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs or the required lookups throw.
   */
  public DeviceCardActivity_ViewBinding(DeviceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous click listener below captures it.
   */
  public DeviceCardActivity_ViewBinding(final DeviceCardActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a missing id leaves the field null instead of failing, so the activity must
    // handle null for these views.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.clInfo = Utils.findOptionalViewAsType(source, R.id.clInfo, "field 'clInfo'", ConstraintLayout.class);
    target.cgInfo = Utils.findOptionalViewAsType(source, R.id.cgInfo, "field 'cgInfo'", Group.class);
    // A required lookup throws IllegalStateException when the id is absent; the description string
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tvDeviceDescription, "method 'onViewClicked'");
    // The same view is both stored in the field and made clickable. castView throws if the view
    // found is not a TextView.
    target.tvDeviceDescription = Utils.castView(view, R.id.tvDeviceDescription, "field 'tvDeviceDescription'", TextView.class);
    tvDeviceDescriptionClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick. Every listener here forwards to the single onViewClicked, which receives the view
    // so it can tell which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ibMenuClickView = view;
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
    llNdmsVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNetworkName, "method 'onViewClicked'");
    target.llNetworkName = Utils.castView(view, R.id.llNetworkName, "field 'llNetworkName'", LinearLayout.class);
    llNetworkNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKeenDns, "method 'onViewClicked'");
    target.btnKeenDns = Utils.castView(view, R.id.btnKeenDns, "field 'btnKeenDns'", ImageButton.class);
    btnKeenDnsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTraffic = Utils.findOptionalViewAsType(source, R.id.llTraffic, "field 'llTraffic'", LinearLayout.class);
    target.vgFailSafe = Utils.findOptionalViewAsType(source, R.id.vgFailSafe, "field 'vgFailSafe'", ViewGroup.class);
    // From here on, the clickable views are bound for clicks only and no activity field receives
    // them, so the ClickView fields are their sole holders.
    view = Utils.findRequiredView(source, R.id.llInternet, "method 'onViewClicked'");
    llInternetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyNetwork, "method 'onViewClicked'");
    llMyNetworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNetworkRules, "method 'onViewClicked'");
    llNetworkRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llManagement, "method 'onViewClicked'");
    llManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.keenetic.kn.R.id.ibDelete, "method 'onViewClicked'");
    ibDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailSafeDisable, "method 'onViewClicked'");
    btnFailSafeDisableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailSafeOpenWeb, "method 'onViewClicked'");
    btnFailSafeOpenWebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below can still
    // reach the activity.
    DeviceCardActivity target = this.target;
    // A second unbind fails here, before it can call setOnClickListener on click views that are
    // already null, which would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that even if a later step threw, a retry would stop at the
    // check above instead of repeating the work.
    this.target = null;

    // Dropping the view references lets the activity outlive its views without keeping them alive;
    // any later read of these fields sees null.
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

    // Removing each listener breaks the chain from view to anonymous listener to activity. A view
    // still held elsewhere then cannot keep the activity reachable or deliver clicks to it.
    tvDeviceDescriptionClickView.setOnClickListener(null);
    tvDeviceDescriptionClickView = null;
    ibMenuClickView.setOnClickListener(null);
    ibMenuClickView = null;
    llNdmsVersionClickView.setOnClickListener(null);
    llNdmsVersionClickView = null;
    llNetworkNameClickView.setOnClickListener(null);
    llNetworkNameClickView = null;
    btnKeenDnsClickView.setOnClickListener(null);
    btnKeenDnsClickView = null;
    llInternetClickView.setOnClickListener(null);
    llInternetClickView = null;
    llMyNetworkClickView.setOnClickListener(null);
    llMyNetworkClickView = null;
    llNetworkRulesClickView.setOnClickListener(null);
    llNetworkRulesClickView = null;
    llManagementClickView.setOnClickListener(null);
    llManagementClickView = null;
    ibDeleteClickView.setOnClickListener(null);
    ibDeleteClickView = null;
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    btnFailSafeDisableClickView.setOnClickListener(null);
    btnFailSafeDisableClickView = null;
    btnFailSafeOpenWebClickView.setOnClickListener(null);
    btnFailSafeOpenWebClickView = null;
  }
}
