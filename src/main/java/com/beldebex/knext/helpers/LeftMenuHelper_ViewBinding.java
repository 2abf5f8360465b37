/*
 * Wires a LeftMenuHelper to an inflated menu view: the constructor looks up three TextViews into
 * the helper's fields and attaches click listeners to nine rows that call the matching helper
 * methods, keeping each row so unbind can detach it. unbind reverses all of this exactly once. The
 * ids and method names here must match the helper's BindView and OnClick annotations.
 */
package com.beldebex.knext.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class LeftMenuHelper_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private LeftMenuHelper target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View networkView;

  private View dashboardView;

  private View devicesView;

  private View connectedDevicesView;

  private View familyProfileView;

  private View applicationsView;

  private View profileView;

  private View helpView;

  private View betaVersionView;

  /**
   * Must run on the UI thread; throws if any of the twelve ids is absent from source.
   */
  @UiThread
  public LeftMenuHelper_ViewBinding(final LeftMenuHelper target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the description string names the
    // field in that error.
    target.tvNetworkName = Utils.findRequiredViewAsType(source, R.id.tvNetworkName, "field 'tvNetworkName'", TextView.class);
    target.tvBetaVersion = Utils.findRequiredViewAsType(source, R.id.tvBetaVersion, "field 'tvBetaVersion'", TextView.class);
    target.tvDevices = Utils.findRequiredViewAsType(source, R.id.tvDevices, "field 'tvDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNetwork, "method 'startNetwork'");
    networkView = view;
    // DebouncingOnClickListener shares one enabled flag across every debounced view and re-enables
    // it on a posted main-thread step, so a burst of taps before that step reaches the helper
    // once, including test-page taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNetwork();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDashboard, "method 'startDashboard'");
    dashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDevices, "method 'startDevices'");
    devicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlConnectedDevices, "method 'startConnectedDevices'");
    connectedDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startConnectedDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFamilyProfile, "method 'startHFamilyProfile'");
    familyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHFamilyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlApplications, "method 'startApplications'");
    applicationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApplications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProfile, "method 'startProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelp, "method 'startHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBetaVersion, "method 'startTestPage'");
    betaVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTestPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMenuHelper target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the helper.
    this.target = null;

    // Nulling the fields lets the views be freed while the helper lives on.
    target.tvNetworkName = null;
    target.tvBetaVersion = null;
    target.tvDevices = null;

    // Removing listeners stops each row from keeping the helper reachable through its anonymous
    // listener.
    networkView.setOnClickListener(null);
    networkView = null;
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    devicesView.setOnClickListener(null);
    devicesView = null;
    connectedDevicesView.setOnClickListener(null);
    connectedDevicesView = null;
    familyProfileView.setOnClickListener(null);
    familyProfileView = null;
    applicationsView.setOnClickListener(null);
    applicationsView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    betaVersionView.setOnClickListener(null);
    betaVersionView = null;
  }
}
