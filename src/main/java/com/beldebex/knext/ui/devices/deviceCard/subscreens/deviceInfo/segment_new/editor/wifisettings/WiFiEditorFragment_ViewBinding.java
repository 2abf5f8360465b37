/*
 * Binds the WiFi editor fragment's layout to its fields. The constructor looks up each required
 * view by id in source, casts it to the field's type and stores it on the fragment. Six clickable
 * views also get a debouncing listener that forwards to target.onViewClicked, and those views are
 * kept in the *BoundView fields. unbind must run once, after construction: it drops the fragment
 * reference, nulls every view field and detaches the six listeners. A second unbind call throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class WiFiEditorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private WiFiEditorFragment target;

  /**
   * This field and the five *BoundView fields below hold the raw clicked views. They let unbind
   * remove listeners even after the matching fragment fields have been nulled.
   */
  private View tvSecurityTypeBoundView;

  private View tvScheduleBoundView;

  private View llCopyPinBoundView;

  private View btnRunWpsBoundView;

  private View btnStopWpsBoundView;

  private View tvDeleteWifiBoundView;

  public WiFiEditorFragment_ViewBinding(final WiFiEditorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted description names the field in that exception's message.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.tvControlledByMws = Utils.findRequiredViewAsType(source, R.id.tvControlledByMws, "field 'tvControlledByMws'", TextView.class);
    target.swEnabled = Utils.findRequiredViewAsType(source, R.id.swEnabled, "field 'swEnabled'", SwitchCompat.class);
    target.tilSsid = Utils.findRequiredViewAsType(source, R.id.tilSsid, "field 'tilSsid'", NextTextInputLayout.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.etSsid, "field 'etSsid'", TextInputEditText.class);
    target.swHideSsid = Utils.findRequiredViewAsType(source, R.id.swHideSsid, "field 'swHideSsid'", SwitchCompat.class);
    // No class is passed here, so any View found under this id is accepted without a cast.
    target.llEapSettingsContainer = Utils.findRequiredView(source, R.id.ll_eap_settings_container, "field 'llEapSettingsContainer'");
    target.tilRadiusServer = Utils.findRequiredViewAsType(source, R.id.til_radius_server, "field 'tilRadiusServer'", NextTextInputLayout.class);
    target.etRadiusServer = Utils.findRequiredViewAsType(source, R.id.et_radius_server, "field 'etRadiusServer'", TextInputEditText.class);
    target.tilRadiusPort = Utils.findRequiredViewAsType(source, R.id.til_radius_port, "field 'tilRadiusPort'", NextTextInputLayout.class);
    target.etRadiusPort = Utils.findRequiredViewAsType(source, R.id.et_radius_port, "field 'etRadiusPort'", TextInputEditText.class);
    target.tilRadiusSecret = Utils.findRequiredViewAsType(source, R.id.til_radius_secret, "field 'tilRadiusSecret'", NextTextInputLayout.class);
    target.etRadiusSecret = Utils.findRequiredViewAsType(source, R.id.et_radius_secret, "field 'etRadiusSecret'", TextInputEditText.class);
    // This id, and tvSchedule's below, come from a separately qualified R class rather than the
    // imported one. Both must still resolve to views inside the same inflated layout, or lookup
    // throws.
    target.tilPsw = Utils.findRequiredViewAsType(source, com.keenetic.kn.R.id.tilPsw, "field 'tilPsw'", NextTextInputLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", TextInputEditText.class);
    // Lookup and cast are split so the same untyped view can be stored on the fragment and also
    // kept for its listener. The description mentions onViewClicked so a missing view points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.tvSecurityType, "field 'tvSecurityType' and method 'onViewClicked'");
    target.tvSecurityType = Utils.castView(view, R.id.tvSecurityType, "field 'tvSecurityType'", TextView.class);
    tvSecurityTypeBoundView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled clicks
    // after handling the current one. Quick double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onViewClicked, so the fragment tells them apart
        // only by the clicked view p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.keenetic.kn.R.id.tvSchedule, "field 'tvSchedule' and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, com.keenetic.kn.R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
    tvScheduleBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields such as this one get no listener, so unbind only nulls them.
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.swAllowWps = Utils.findRequiredViewAsType(source, R.id.swAllowWps, "field 'swAllowWps'", SwitchCompat.class);
    target.llWpsPin = Utils.findRequiredViewAsType(source, R.id.llWpsPin, "field 'llWpsPin'", LinearLayout.class);
    target.swAllowWpsPin = Utils.findRequiredViewAsType(source, R.id.swAllowWpsPin, "field 'swAllowWpsPin'", SwitchCompat.class);
    target.tvWpsPin = Utils.findRequiredViewAsType(source, R.id.tvWpsPin, "field 'tvWpsPin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCopyPin, "field 'llCopyPin' and method 'onViewClicked'");
    target.llCopyPin = Utils.castView(view, R.id.llCopyPin, "field 'llCopyPin'", LinearLayout.class);
    llCopyPinBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound like any other view. Menu or navigation handling, if any, is set up by
    // the fragment, not here.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnRunWps, "field 'btnRunWps' and method 'onViewClicked'");
    target.btnRunWps = Utils.castView(view, R.id.btnRunWps, "field 'btnRunWps'", Button.class);
    btnRunWpsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStopWps, "field 'btnStopWps' and method 'onViewClicked'");
    target.btnStopWps = Utils.castView(view, R.id.btnStopWps, "field 'btnStopWps'", Button.class);
    btnStopWpsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WPS countdown text and progress bar are only looked up here. Their values are set by the
    // fragment.
    target.tvWpsTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvWpsTimeLeft, "field 'tvWpsTimeLeft'", TextView.class);
    target.pbWpsTimeLeft = Utils.findRequiredViewAsType(source, R.id.pbWpsTimeLeft, "field 'pbWpsTimeLeft'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteWifi, "field 'tvDeleteWifi' and method 'onViewClicked'");
    target.tvDeleteWifi = Utils.castView(view, R.id.tvDeleteWifi, "field 'tvDeleteWifi'", TextView.class);
    tvDeleteWifiBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views have no listener, so they have no *BoundView field and need no
    // detaching in unbind.
    target.llIsSameAp = Utils.findRequiredViewAsType(source, R.id.llIsSameAp, "field 'llIsSameAp'", LinearLayout.class);
    target.tvSyncLock = Utils.findRequiredViewAsType(source, R.id.tvSyncLock, "field 'tvSyncLock'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared before the fields are nulled through the
    // copy.
    WiFiEditorFragment target = this.target;
    // Calling unbind twice reaches this throw, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the fragment holding no references to views from this layout
    // once unbinding is done.
    target.svContent = null;
    target.tvControlledByMws = null;
    target.swEnabled = null;
    target.tilSsid = null;
    target.etSsid = null;
    target.swHideSsid = null;
    target.llEapSettingsContainer = null;
    target.tilRadiusServer = null;
    target.etRadiusServer = null;
    target.tilRadiusPort = null;
    target.etRadiusPort = null;
    target.tilRadiusSecret = null;
    target.etRadiusSecret = null;
    target.tilPsw = null;
    target.etPsw = null;
    target.tvSecurityType = null;
    target.tvSchedule = null;
    target.ivQr = null;
    target.swAllowWps = null;
    target.llWpsPin = null;
    target.swAllowWpsPin = null;
    target.tvWpsPin = null;
    target.llCopyPin = null;
    target.myToolbar = null;
    target.btnRunWps = null;
    target.btnStopWps = null;
    target.tvWpsTimeLeft = null;
    target.pbWpsTimeLeft = null;
    target.tvDeleteWifi = null;
    target.llIsSameAp = null;
    target.tvSyncLock = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null at this point. Each listener captured target, so clearing it also drops the views' path
    // back to the fragment.
    tvSecurityTypeBoundView.setOnClickListener(null);
    tvSecurityTypeBoundView = null;
    tvScheduleBoundView.setOnClickListener(null);
    tvScheduleBoundView = null;
    llCopyPinBoundView.setOnClickListener(null);
    llCopyPinBoundView = null;
    btnRunWpsBoundView.setOnClickListener(null);
    btnRunWpsBoundView = null;
    btnStopWpsBoundView.setOnClickListener(null);
    btnStopWpsBoundView = null;
    tvDeleteWifiBoundView.setOnClickListener(null);
    tvDeleteWifiBoundView = null;
  }
}
