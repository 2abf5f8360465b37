/*
 * Binds the views of a WiFiGeneralEditorFragment layout to the fragment's fields using
 * Butterknife. The constructor looks up every required view by id in source, casts it and stores
 * it on target. Six text views also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind reverses this: it clears each view field, detaches those six
 * listeners, and can run only once. The six listener views are kept in fields of this class solely
 * so unbind can reach them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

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
   * The fragment being bound. unbind sets it to null, and this field then serves as the guard
   * against a second unbind.
   */
  private WiFiGeneralEditorFragment target;

  /**
   * Holds the raw view that carries a click listener, so unbind can remove that listener later.
   * The other listener-view fields below follow the same pattern.
   */
  private View tvCountryView;

  private View tvStandardView;

  private View tvChannelNumberView;

  private View tvChannelWidthView;

  private View tvOptimalChannelView;

  private View tvSignalLevelView;

  public WiFiGeneralEditorFragment_ViewBinding(final WiFiGeneralEditorFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view between lookup, cast and listener setup.
    View view;
    // A required lookup fails with an exception if the id is absent or the view is the wrong type.
    // The quoted description is used only in that error message.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", ViewGroup.class);
    // Lookup and cast are split for clickable views so the uncast View can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which guards against double taps opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views call the same onViewClicked, so the fragment must tell them
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStandard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    tvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChannelNumber, "field 'tvChannelNumber' and method 'onViewClicked'");
    target.tvChannelNumber = Utils.castView(view, R.id.tvChannelNumber, "field 'tvChannelNumber'", TextView.class);
    tvChannelNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike its neighbours, the current-channel text is bound as a field only, with no click
    // handler.
    target.tvCurrentChannel = Utils.findRequiredViewAsType(source, R.id.tvCurrentChannel, "field 'tvCurrentChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChannelWidth, "field 'tvChannelWidth' and method 'onViewClicked'");
    target.tvChannelWidth = Utils.castView(view, R.id.tvChannelWidth, "field 'tvChannelWidth'", TextView.class);
    tvChannelWidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOptimalChannel, "field 'tvOptimalChannel' and method 'onViewClicked'");
    target.tvOptimalChannel = Utils.castView(view, R.id.tvOptimalChannel, "field 'tvOptimalChannel'", TextView.class);
    tvOptimalChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignalLevel, "field 'tvSignalLevel' and method 'onViewClicked'");
    target.tvSignalLevel = Utils.castView(view, R.id.tvSignalLevel, "field 'tvSignalLevel'", TextView.class);
    tvSignalLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switches are bound as fields only. No listener is attached to them here.
    target.swTxBurst = Utils.findRequiredViewAsType(source, R.id.swTxBurst, "field 'swTxBurst'", Switch.class);
    target.sw256Qam = Utils.findRequiredViewAsType(source, R.id.sw256Qam, "field 'sw256Qam'", Switch.class);
    target.swBeamforming = Utils.findRequiredViewAsType(source, R.id.swBeamforming, "field 'swBeamforming'", Switch.class);
    target.swDlMumimo = Utils.findRequiredViewAsType(source, R.id.swDlMumimo, "field 'swDlMumimo'", Switch.class);
    target.swDlOfdma = Utils.findRequiredViewAsType(source, R.id.swDlOfdma, "field 'swDlOfdma'", Switch.class);
    target.swUlMumimo = Utils.findRequiredViewAsType(source, R.id.swUlMumimo, "field 'swUlMumimo'", Switch.class);
    target.swUlOfdma = Utils.findRequiredViewAsType(source, R.id.swUlOfdma, "field 'swUlOfdma'", Switch.class);
    target.swAirtimeFairness = Utils.findRequiredViewAsType(source, R.id.swAirtimeFairness, "field 'swAirtimeFairness'", Switch.class);
    target.swInbound = Utils.findRequiredViewAsType(source, R.id.swInbound, "field 'swInbound'", Switch.class);
    // The layout id my_toolbar differs from the field name myToolbar. Renaming either side
    // requires updating this line.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.llChannelNumber = Utils.findRequiredViewAsType(source, R.id.llChannelNumber, "field 'llChannelNumber'", LinearLayout.class);
    target.llChannelWidth = Utils.findRequiredViewAsType(source, R.id.llChannelWidth, "field 'llChannelWidth'", LinearLayout.class);
    target.llChannelSelection = Utils.findRequiredViewAsType(source, R.id.llChannelSelection, "field 'llChannelSelection'", LinearLayout.class);
    target.llChannelDetermination = Utils.findRequiredViewAsType(source, R.id.llChannelDetermination, "field 'llChannelDetermination'", LinearLayout.class);
    target.tvChannelDetermination = Utils.findRequiredViewAsType(source, R.id.tvChannelDetermination, "field 'tvChannelDetermination'", TextView.class);
    target.tvDfsWarning = Utils.findRequiredViewAsType(source, R.id.tvDfsWarning, "field 'tvDfsWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    WiFiGeneralEditorFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above holds even if a later step throws.
    this.target = null;

    // Each field is nulled so the fragment stops referencing views of a layout it no longer shows.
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
    target.myToolbar = null;
    target.llChannelNumber = null;
    target.llChannelWidth = null;
    target.llChannelSelection = null;
    target.llChannelDetermination = null;
    target.tvChannelDetermination = null;
    target.tvDfsWarning = null;

    // Each anonymous listener captures target. Detaching it before dropping the view stops a
    // surviving view from keeping the fragment reachable.
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvStandardView.setOnClickListener(null);
    tvStandardView = null;
    tvChannelNumberView.setOnClickListener(null);
    tvChannelNumberView = null;
    tvChannelWidthView.setOnClickListener(null);
    tvChannelWidthView = null;
    tvOptimalChannelView.setOnClickListener(null);
    tvOptimalChannelView = null;
    tvSignalLevelView.setOnClickListener(null);
    tvSignalLevelView = null;
  }
}
