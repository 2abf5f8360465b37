/*
 * Wires the Wi-Fi general editor fragment's fields to views in a layout and sends taps on six text
 * rows to the fragment's single onViewClicked handler. The constructor looks up every view under
 * the given root, stores each one in a fragment field and attaches debouncing click listeners,
 * keeping each clicked view in a private field. unbind can only run after construction and only
 * once; it clears the fragment's fields and then detaches those listeners.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WiFiGeneralEditorFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared, so a second unbind call
   * throws.
   */
  private WiFiGeneralEditorFragment target;

  /**
   * The six click-view fields keep the views that received listeners, so unbind can still remove
   * those listeners after it has nulled the fragment's own fields.
   */
  private View countryClickView;

  private View standardClickView;

  private View channelNumberClickView;

  private View channelWidthClickView;

  private View optimalChannelClickView;

  private View signalLevelClickView;

  /**
   * Every lookup here is required: if an id is missing under source, ButterKnife's Utils throws an
   * IllegalStateException whose message includes the quoted description, and the lookup also fails
   * when the view is not of the requested class. target is final because the anonymous listeners
   * capture it.
   */
  public WiFiGeneralEditorFragment_ViewBinding(final WiFiGeneralEditorFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable row, so one found View is cast into the fragment
    // field, remembered for unbind and given a listener.
    View view;
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    countryClickView = view;
    // All six listeners pass the tapped view to the same onViewClicked, so the fragment has to
    // tell the rows apart by the view's id. The debouncing base class filters out rapid repeat
    // taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStandard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    standardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChannelNumber, "field 'tvChannelNumber' and method 'onViewClicked'");
    target.tvChannelNumber = Utils.castView(view, R.id.tvChannelNumber, "field 'tvChannelNumber'", TextView.class);
    channelNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the rows around it, tvCurrentChannel gets no listener and is only bound as a field.
    target.tvCurrentChannel = Utils.findRequiredViewAsType(source, R.id.tvCurrentChannel, "field 'tvCurrentChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChannelWidth, "field 'tvChannelWidth' and method 'onViewClicked'");
    target.tvChannelWidth = Utils.castView(view, R.id.tvChannelWidth, "field 'tvChannelWidth'", TextView.class);
    channelWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOptimalChannel, "field 'tvOptimalChannel' and method 'onViewClicked'");
    target.tvOptimalChannel = Utils.castView(view, R.id.tvOptimalChannel, "field 'tvOptimalChannel'", TextView.class);
    optimalChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignalLevel, "field 'tvSignalLevel' and method 'onViewClicked'");
    target.tvSignalLevel = Utils.castView(view, R.id.tvSignalLevel, "field 'tvSignalLevel'", TextView.class);
    signalLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ten switches and the remaining layouts and labels are bound without listeners, so any
    // toggle or tap handling for them has to be set up by the fragment itself.
    target.swTxBurst = Utils.findRequiredViewAsType(source, R.id.swTxBurst, "field 'swTxBurst'", Switch.class);
    target.sw256Qam = Utils.findRequiredViewAsType(source, R.id.sw256Qam, "field 'sw256Qam'", Switch.class);
    target.swBeamforming = Utils.findRequiredViewAsType(source, R.id.swBeamforming, "field 'swBeamforming'", Switch.class);
    target.swDlMumimo = Utils.findRequiredViewAsType(source, R.id.swDlMumimo, "field 'swDlMumimo'", Switch.class);
    target.swDlOfdma = Utils.findRequiredViewAsType(source, R.id.swDlOfdma, "field 'swDlOfdma'", Switch.class);
    target.swUlMumimo = Utils.findRequiredViewAsType(source, R.id.swUlMumimo, "field 'swUlMumimo'", Switch.class);
    target.swUlOfdma = Utils.findRequiredViewAsType(source, R.id.swUlOfdma, "field 'swUlOfdma'", Switch.class);
    target.swAirtimeFairness = Utils.findRequiredViewAsType(source, R.id.swAirtimeFairness, "field 'swAirtimeFairness'", Switch.class);
    target.swInbound = Utils.findRequiredViewAsType(source, R.id.swInbound, "field 'swInbound'", Switch.class);
    target.swTargetWaketime = Utils.findRequiredViewAsType(source, R.id.swTargetWaketime, "field 'swTargetWaketime'", Switch.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.llChannelNumber = Utils.findRequiredViewAsType(source, R.id.llChannelNumber, "field 'llChannelNumber'", LinearLayout.class);
    target.llChannelWidth = Utils.findRequiredViewAsType(source, R.id.llChannelWidth, "field 'llChannelWidth'", LinearLayout.class);
    target.llChannelSelection = Utils.findRequiredViewAsType(source, R.id.llChannelSelection, "field 'llChannelSelection'", LinearLayout.class);
    target.llChannelDetermination = Utils.findRequiredViewAsType(source, R.id.llChannelDetermination, "field 'llChannelDetermination'", LinearLayout.class);
    target.tvChannelDetermination = Utils.findRequiredViewAsType(source, R.id.tvChannelDetermination, "field 'tvChannelDetermination'", TextView.class);
    target.tvDfsWarning = Utils.findRequiredViewAsType(source, R.id.tvDfsWarning, "field 'tvDfsWarning'", TextView.class);
  }

  /**
   * Clears in a fixed order. The binding's own target reference goes first, so a repeat call
   * throws instead of clearing twice. The fragment's view fields come next, and the listeners
   * last.
   */
  @Override
  public void unbind() {
    WiFiGeneralEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.llCountry = null;
    target.tvCountry = null;
    target.tvStandard = null;
    target.tvChannelNumber = null;
    target.tvCurrentChannel = null;
    target.tvChannelWidth = null;
    target.tvOptimalChannel = null;
    target.tvSignalLevel = null;
    target.swTxBurst = null;
    target.sw256Qam = null;
    target.swBeamforming = null;
    target.swDlMumimo = null;
    target.swDlOfdma = null;
    target.swUlMumimo = null;
    target.swUlOfdma = null;
    target.swAirtimeFairness = null;
    target.swInbound = null;
    target.swTargetWaketime = null;
    target.myToolbar = null;
    target.llChannelNumber = null;
    target.llChannelWidth = null;
    target.llChannelSelection = null;
    target.llChannelDetermination = null;
    target.tvChannelDetermination = null;
    target.tvDfsWarning = null;

    // Each anonymous listener holds the fragment, so removing it stops a view that outlives the
    // fragment from keeping the fragment reachable. The click-view field is then nulled as well.
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    standardClickView.setOnClickListener(null);
    standardClickView = null;
    channelNumberClickView.setOnClickListener(null);
    channelNumberClickView = null;
    channelWidthClickView.setOnClickListener(null);
    channelWidthClickView = null;
    optimalChannelClickView.setOnClickListener(null);
    optimalChannelClickView = null;
    signalLevelClickView.setOnClickListener(null);
    signalLevelClickView = null;
  }
}
