/*
 * Binds a family profile screen: the constructor fills thirteen activity fields and attaches six
 * debounced click handlers, each view kept in its own field so unbind can detach it. The avatar,
 * name, IS profile row and menu views are also stored on the activity, while the devices row and
 * back button get handlers only. unbind nulls every activity field, then removes each listener,
 * and throws if it runs twice.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.beldebex.knext.R;

public final class FamilyProfileActivity_ViewBinding implements Unbinder {
  private FamilyProfileActivity target;

  /**
   * One field per click handler; only unbind reads them.
   */
  private View avatarClickView;
  private View nameClickView;
  private View isProfileClickView;
  private View menuClickView;
  private View devicesClickView;
  private View backClickView;

  public FamilyProfileActivity_ViewBinding(FamilyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyProfileActivity_ViewBinding(final FamilyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Required: a missing ivAvatar throws IllegalStateException naming onAvatarClick, then
    // castView checks that the same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    avatarClickView = view;
    // Debouncing drops repeat clicks that arrive before the listener's posted re-enable runs, so a
    // quick double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.swStatus = Utils.findOptionalViewAsType(source, com.keenetic.kn.R.id.swStatus, "field 'swStatus'", Switch.class);
    view = Utils.findRequiredView(source, R.id.name, "method 'onNameClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    // Here devices is bound as a TextView, unlike the RecyclerView bound to the same id in the
    // search and assign screens.
    target.devices = Utils.findOptionalViewAsType(source, R.id.devices, "field 'devices'", TextView.class);
    target.delete = Utils.findOptionalViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.schedule = Utils.findOptionalViewAsType(source, R.id.schedule, "field 'schedule'", TextView.class);
    target.llSchedule = Utils.findOptionalViewAsType(source, R.id.llSchedule, "field 'llSchedule'", ViewGroup.class);
    target.tvISProfile = Utils.findOptionalViewAsType(source, R.id.tvISProfile, "field 'tvISProfile'", TextView.class);
    // The IS profile row is both the llISProfile field and the view whose click calls onISProfile.
    view = Utils.findRequiredView(source, R.id.llISProfile, "method 'onISProfile'");
    target.llISProfile = Utils.castView(view, R.id.llISProfile, "field 'llISProfile'", ViewGroup.class);
    isProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onISProfile();
      }
    });
    target.pbISLoader = Utils.findOptionalViewAsType(source, R.id.pbISLoader, "field 'pbISLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ibMenu, "method 'onMenuClick'");
    target.ibMenu = Utils.castView(view, R.id.ibMenu, "field 'ibMenu'", ImageButton.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    // trafficPart uses plain findViewById, so it gets no type check or descriptive error and is
    // null when absent.
    target.trafficPartView = source.findViewById(R.id.trafficPart);
    // The devices row and back button are looked up only to attach handlers; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.llDevices, "method 'onDevicesClick'");
    devicesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevicesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a repeated call fails at the check above rather than nulling
    // everything twice.
    this.target = null;

    target.appBarLayout = null;
    target.ivAvatar = null;
    target.swStatus = null;
    target.name = null;
    target.devices = null;
    target.delete = null;
    target.schedule = null;
    target.llSchedule = null;
    target.tvISProfile = null;
    target.llISProfile = null;
    target.pbISLoader = null;
    target.ibMenu = null;
    target.trafficPartView = null;

    // Listeners are removed only after all activity fields are cleared; each listener captures the
    // activity, so leaving one set would keep the activity reachable from its view.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    isProfileClickView.setOnClickListener(null);
    isProfileClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    devicesClickView.setOnClickListener(null);
    devicesClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
