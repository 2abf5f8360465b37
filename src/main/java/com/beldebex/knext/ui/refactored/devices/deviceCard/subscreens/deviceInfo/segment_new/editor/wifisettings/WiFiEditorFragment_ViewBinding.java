/*
 * Binds the Wi-Fi network editor fragment's views: the content scroll view, the enable and
 * hide-SSID switches, the SSID and password inputs, the RADIUS server, port and secret inputs, the
 * QR image, the WPS switches, PIN and timer views, the toolbar and the status texts. Six clickable
 * views (security type, schedule, copy PIN, run WPS, stop WPS and delete) all forward to the
 * single onViewClicked, which receives the clicked view. Every lookup is required, so the layout
 * must contain all of these ids with matching types or binding throws. Unbind nulls every field
 * and detaches the six listeners, and may be called only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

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
  private WiFiEditorFragment target;

  /**
   * The views that carry listeners are held here as well as in the fragment's fields, so unbind
   * can detach the listeners after those fields have been nulled.
   */
  private View viewTvSecurityType;

  private View viewTvSchedule;

  private View viewLlCopyPin;

  private View viewBtnRunWps;

  private View viewBtnStopWps;

  private View viewTvDeleteWifi;

  /**
   * If a lookup fails partway through, the fragment is left with the earlier fields assigned and
   * the earlier listeners attached, while the later fields stay unset.
   */
  public WiFiEditorFragment_ViewBinding(final WiFiEditorFragment target, View source) {
    this.target = target;

    View view;
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.tvControlledByMws = Utils.findRequiredViewAsType(source, R.id.tvControlledByMws, "field 'tvControlledByMws'", TextView.class);
    target.swEnabled = Utils.findRequiredViewAsType(source, R.id.swEnabled, "field 'swEnabled'", SwitchCompat.class);
    target.tilSsid = Utils.findRequiredViewAsType(source, R.id.tilSsid, "field 'tilSsid'", NextTextInputLayout.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.etSsid, "field 'etSsid'", TextInputEditText.class);
    target.swHideSsid = Utils.findRequiredViewAsType(source, R.id.swHideSsid, "field 'swHideSsid'", SwitchCompat.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this container.
    target.llEapSettingsContainer = Utils.findRequiredView(source, R.id.ll_eap_settings_container, "field 'llEapSettingsContainer'");
    // The RADIUS server, port and secret inputs are required like the rest, so every layout this
    // fragment binds must contain them.
    target.tilRadiusServer = Utils.findRequiredViewAsType(source, R.id.til_radius_server, "field 'tilRadiusServer'", NextTextInputLayout.class);
    target.etRadiusServer = Utils.findRequiredViewAsType(source, R.id.et_radius_server, "field 'etRadiusServer'", TextInputEditText.class);
    target.tilRadiusPort = Utils.findRequiredViewAsType(source, R.id.til_radius_port, "field 'tilRadiusPort'", NextTextInputLayout.class);
    target.etRadiusPort = Utils.findRequiredViewAsType(source, R.id.et_radius_port, "field 'etRadiusPort'", TextInputEditText.class);
    target.tilRadiusSecret = Utils.findRequiredViewAsType(source, R.id.til_radius_secret, "field 'tilRadiusSecret'", NextTextInputLayout.class);
    target.etRadiusSecret = Utils.findRequiredViewAsType(source, R.id.et_radius_secret, "field 'etRadiusSecret'", TextInputEditText.class);
    // tilPsw is looked up in the kn R class, while its paired etPsw uses the knext R class
    // imported here, and both ids must resolve to views in the same inflated layout.
    target.tilPsw = Utils.findRequiredViewAsType(source, com.keenetic.kn.R.id.tilPsw, "field 'tilPsw'", NextTextInputLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", TextInputEditText.class);
    // The description names both the field and the click method, so a missing id reports both in
    // the exception message, and castView then checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvSecurityType, "field 'tvSecurityType' and method 'onViewClicked'");
    target.tvSecurityType = Utils.castView(view, R.id.tvSecurityType, "field 'tvSecurityType'", TextView.class);
    viewTvSecurityType = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tilPsw, the schedule text's id comes from the kn R class, both for the lookup and for
    // the type check in castView.
    view = Utils.findRequiredView(source, com.keenetic.kn.R.id.tvSchedule, "field 'tvSchedule' and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, com.keenetic.kn.R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
    viewTvSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.swAllowWps = Utils.findRequiredViewAsType(source, R.id.swAllowWps, "field 'swAllowWps'", SwitchCompat.class);
    target.llWpsPin = Utils.findRequiredViewAsType(source, R.id.llWpsPin, "field 'llWpsPin'", LinearLayout.class);
    target.swAllowWpsPin = Utils.findRequiredViewAsType(source, R.id.swAllowWpsPin, "field 'swAllowWpsPin'", SwitchCompat.class);
    target.tvWpsPin = Utils.findRequiredViewAsType(source, R.id.tvWpsPin, "field 'tvWpsPin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCopyPin, "field 'llCopyPin' and method 'onViewClicked'");
    target.llCopyPin = Utils.castView(view, R.id.llCopyPin, "field 'llCopyPin'", LinearLayout.class);
    viewLlCopyPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // Run and stop WPS are separate required buttons that forward to the same onViewClicked, and
    // the view passed in is all that tells the handler which one was tapped.
    view = Utils.findRequiredView(source, R.id.btnRunWps, "field 'btnRunWps' and method 'onViewClicked'");
    target.btnRunWps = Utils.castView(view, R.id.btnRunWps, "field 'btnRunWps'", Button.class);
    viewBtnRunWps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStopWps, "field 'btnStopWps' and method 'onViewClicked'");
    target.btnStopWps = Utils.castView(view, R.id.btnStopWps, "field 'btnStopWps'", Button.class);
    viewBtnStopWps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WPS time-left text and the MaterialProgressBar are display-only and get no listener.
    target.tvWpsTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvWpsTimeLeft, "field 'tvWpsTimeLeft'", TextView.class);
    target.pbWpsTimeLeft = Utils.findRequiredViewAsType(source, R.id.pbWpsTimeLeft, "field 'pbWpsTimeLeft'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteWifi, "field 'tvDeleteWifi' and method 'onViewClicked'");
    target.tvDeleteWifi = Utils.castView(view, R.id.tvDeleteWifi, "field 'tvDeleteWifi'", TextView.class);
    viewTvDeleteWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIsSameAp = Utils.findRequiredViewAsType(source, R.id.llIsSameAp, "field 'llIsSameAp'", LinearLayout.class);
    target.tvSyncLock = Utils.findRequiredViewAsType(source, R.id.tvSyncLock, "field 'tvSyncLock'", TextView.class);
  }

  @Override
  public void unbind() {
    WiFiEditorFragment target = this.target;
    // A second unbind throws because the first one cleared target, which also keeps the listener
    // removals below from running on view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing the listeners drops the anonymous handlers that capture the fragment, so the views
    // no longer hold it or deliver clicks to it.
    viewTvSecurityType.setOnClickListener(null);
    viewTvSecurityType = null;
    viewTvSchedule.setOnClickListener(null);
    viewTvSchedule = null;
    viewLlCopyPin.setOnClickListener(null);
    viewLlCopyPin = null;
    viewBtnRunWps.setOnClickListener(null);
    viewBtnRunWps = null;
    viewBtnStopWps.setOnClickListener(null);
    viewBtnStopWps = null;
    viewTvDeleteWifi.setOnClickListener(null);
    viewTvDeleteWifi = null;
  }
}
