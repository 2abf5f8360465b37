/*
 * Binds the scanner view and settings button of the Wi-Fi connect screen and routes button clicks
 * to its goToSettings method. Unbinding clears both fields and the click listener.
 */
package com.beldebex.knext.ui.connectWifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.beldebex.knext.R;

public class ConnectWifiActivity_ViewBinding implements Unbinder {
  private ConnectWifiActivity target;

  private View goToSettingsView;

  @UiThread
  public ConnectWifiActivity_ViewBinding(ConnectWifiActivity target) {
    // Uses the window's decor view as the root, so the activity content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectWifiActivity_ViewBinding(final ConnectWifiActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcodeScanner, "field 'barcodeScanner'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.goToSettings, "field 'goToSettings' and method 'goToSettings'");
    target.goToSettings = view;
    goToSettingsView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid taps open settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
    target.goToSettings = null;

    // The listener is removed through the kept view reference, because the target field was
    // already nulled.
    goToSettingsView.setOnClickListener(null);
    goToSettingsView = null;
  }
}
