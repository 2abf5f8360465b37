/*
 * Binds the activity's view fields and its delete click handler to views found by id, and clears
 * them again on unbind. The one-argument constructor looks views up under the activity window's
 * decor view. Each lookup fails straight away if the id is missing or the view has the wrong type,
 * so a layout change shows up at bind time rather than later. The delete view is kept in a field
 * so that unbind can detach its click listener.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SegmentWifiEditActivity_ViewBinding implements Unbinder {
  private SegmentWifiEditActivity target;

  /**
   * This is kept only so that unbind can remove the click listener.
   */
  private View tvDeleteWifiView;

  @UiThread
  public SegmentWifiEditActivity_ViewBinding(SegmentWifiEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentWifiEditActivity_ViewBinding(final SegmentWifiEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvNetworkTitle = Utils.findRequiredViewAsType(source, R.id.tvNetworkTitle, "field 'tvNetworkTitle'", TextView.class);
    target.wifiContainer = Utils.findRequiredViewAsType(source, R.id.wifiContainer, "field 'wifiContainer'", ViewGroup.class);
    target.allowWps = Utils.findRequiredViewAsType(source, R.id.allowWps, "field 'allowWps'", Switch.class);
    target.llWpsPin = Utils.findRequiredViewAsType(source, R.id.llWpsPin, "field 'llWpsPin'", LinearLayout.class);
    target.tvWpsPin = Utils.findRequiredViewAsType(source, R.id.tvWpsPin, "field 'tvWpsPin'", TextView.class);
    target.wpsPin = Utils.findRequiredViewAsType(source, R.id.wpsPin, "field 'wpsPin'", Switch.class);
    target.llChannelSelection = Utils.findRequiredViewAsType(source, R.id.llChannelSelection, "field 'llChannelSelection'", LinearLayout.class);
    target.spWifiStandart = Utils.findRequiredViewAsType(source, R.id.spWifiStandart, "field 'spWifiStandart'", Spinner.class);
    target.spChannelNumber = Utils.findRequiredViewAsType(source, R.id.spChannelNumber, "field 'spChannelNumber'", Spinner.class);
    target.tvCurrentChannel = Utils.findRequiredViewAsType(source, R.id.tvCurrentChannel, "field 'tvCurrentChannel'", TextView.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.spOptimalChannel = Utils.findRequiredViewAsType(source, R.id.spOptimalChannel, "field 'spOptimalChannel'", Spinner.class);
    target.spChannelWidth = Utils.findRequiredViewAsType(source, R.id.spChannelWidth, "field 'spChannelWidth'", Spinner.class);
    target.spSignalLevel = Utils.findRequiredViewAsType(source, R.id.spSignalLevel, "field 'spSignalLevel'", Spinner.class);
    target.txBurst = Utils.findRequiredViewAsType(source, R.id.txBurst, "field 'txBurst'", Switch.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tvNetworkType, "field 'tvNetworkType'", TextView.class);
    target.swHideSsid = Utils.findRequiredViewAsType(source, R.id.swHideSsid, "field 'swHideSsid'", Switch.class);
    target.llCopyPin = Utils.findRequiredViewAsType(source, R.id.llCopyPin, "field 'llCopyPin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteWifi, "method 'onRemoveNetworkClick'");
    tvDeleteWifiView = view;
    // The debouncing listener drops repeated clicks in quick succession before calling the
    // activity's delete handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveNetworkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentWifiEditActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNetworkTitle = null;
    target.wifiContainer = null;
    target.allowWps = null;
    target.llWpsPin = null;
    target.tvWpsPin = null;
    target.wpsPin = null;
    target.llChannelSelection = null;
    target.spWifiStandart = null;
    target.spChannelNumber = null;
    target.tvCurrentChannel = null;
    target.spCountry = null;
    target.spOptimalChannel = null;
    target.spChannelWidth = null;
    target.spSignalLevel = null;
    target.txBurst = null;
    target.tvNetworkType = null;
    target.swHideSsid = null;
    target.llCopyPin = null;

    // The listener is detached so the view no longer holds a reference back to the activity.
    tvDeleteWifiView.setOnClickListener(null);
    tvDeleteWifiView = null;
  }
}
