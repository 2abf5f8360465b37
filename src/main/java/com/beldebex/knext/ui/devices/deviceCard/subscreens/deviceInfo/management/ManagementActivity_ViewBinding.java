/*
 * Connects a ManagementActivity to its layout views and click handling, and later undoes that.
 * Text and container views are looked up optionally and stored on the activity. Seven clickable
 * views are looked up as required and each gets a debouncing listener that forwards to the
 * activity's onViewClicked. Those seven views are also kept in fields of this binder so that
 * unbind can detach their listeners after clearing the activity's fields. Binding happens once in
 * the constructor, and unbind may run only once after it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class ManagementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private ManagementActivity target;

  /**
   * Each of these seven fields keeps one clicked view so that unbind can remove its listener; all
   * seven are set only in the two-argument constructor.
   */
  private View view2131296971;

  private View view2131296979;

  private View view2131297102;

  private View view2131297108;

  private View view2131297117;

  private View view2131297122;

  private View view2131297118;

  public ManagementActivity_ViewBinding(ManagementActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be in place
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementActivity_ViewBinding(final ManagementActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are optional: a view absent from the layout leaves the field null instead of
    // failing, so activity code must cope with null text and container fields.
    target.tvModelValue = Utils.findOptionalViewAsType(source, R.id.tvModelValue, "field 'tvModelValue'", TextView.class);
    target.tvManufacturerValue = Utils.findOptionalViewAsType(source, R.id.tvManufacturerValue, "field 'tvManufacturerValue'", TextView.class);
    target.tvModeValue = Utils.findOptionalViewAsType(source, R.id.tvModeValue, "field 'tvModeValue'", TextView.class);
    target.tvHwidValue = Utils.findOptionalViewAsType(source, R.id.tvHwidValue, "field 'tvHwidValue'", TextView.class);
    target.tvRegionValue = Utils.findOptionalViewAsType(source, R.id.tvRegionValue, "field 'tvRegionValue'", TextView.class);
    target.tvReleaseValue = Utils.findOptionalViewAsType(source, R.id.tvReleaseValue, "field 'tvReleaseValue'", TextView.class);
    target.tvServicetagValue = Utils.findOptionalViewAsType(source, R.id.tvServicetagValue, "field 'tvServicetagValue'", TextView.class);
    target.tvCidValue = Utils.findOptionalViewAsType(source, R.id.tvCidValue, "field 'tvCidValue'", TextView.class);
    target.tvUptimeValue = Utils.findOptionalViewAsType(source, R.id.tvUptimeValue, "field 'tvUptimeValue'", TextView.class);
    target.llUsersContainer = Utils.findOptionalViewAsType(source, R.id.llUsersContainer, "field 'llUsersContainer'", LinearLayout.class);
    target.llKeeneticOsContainer = Utils.findOptionalViewAsType(source, R.id.llKeeneticOsContainer, "field 'llKeeneticOsContainer'", LinearLayout.class);
    target.llLogContainer = Utils.findOptionalViewAsType(source, R.id.llLogContainer, "field 'llLogContainer'", LinearLayout.class);
    // btnReboot is required; it is stored on the activity and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnReboot, "method 'onViewClicked'");
    target.btnReboot = Utils.castView(view, R.id.btnReboot, "field 'btnReboot'", Button.class);
    view2131296971 = view;
    // The debouncing listener suppresses clicks that come in quick succession. It passes the
    // tapped view through, so one onViewClicked handler can tell all seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the row views only take clicks: they are not assigned to any activity field
    // and are remembered only in this binder for unbind.
    view = Utils.findRequiredView(source, R.id.llUsers, "method 'onViewClicked'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeeneticOs, "method 'onViewClicked'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLog, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llServicetag, "method 'onViewClicked'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCid, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagementActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the activity's references to the views, so any later use in the
    // activity sees null.
    target.tvModelValue = null;
    target.tvManufacturerValue = null;
    target.tvModeValue = null;
    target.tvHwidValue = null;
    target.tvRegionValue = null;
    target.tvReleaseValue = null;
    target.tvServicetagValue = null;
    target.tvCidValue = null;
    target.tvUptimeValue = null;
    target.llUsersContainer = null;
    target.llKeeneticOsContainer = null;
    target.llLogContainer = null;
    target.btnReboot = null;
    target.btnReset = null;

    // Listeners are removed from the same views that were captured during binding. None of these
    // fields can be null here, because the constructor set all seven and the check above rules out
    // a repeated unbind.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
