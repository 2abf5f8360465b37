/*
 * Binds the Wi-Fi system screen's transition-log row, candidate and device lists and full-screen
 * container onto the activity, and unbind nulls them again, once only.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WifiSystemActivity_ViewBinding implements Unbinder {
  private WifiSystemActivity target;

  public WifiSystemActivity_ViewBinding(WifiSystemActivity target) {
    // Uses the window's decor view as the root, so the content must already be set or every field
    // stays null.
    this(target, target.getWindow().getDecorView());
  }

  public WifiSystemActivity_ViewBinding(WifiSystemActivity target, View source) {
    this.target = target;

    target.llTransitionLog = Utils.findOptionalViewAsType(source, R.id.llTransitionLog, "field 'llTransitionLog'", ViewGroup.class);
    target.lvCandidates = Utils.findOptionalViewAsType(source, R.id.lvCandidates, "field 'lvCandidates'", ListView.class);
    target.lvDevices = Utils.findOptionalViewAsType(source, R.id.lvDevices, "field 'lvDevices'", ListView.class);
    // Each lookup is optional, so a layout without one of these ids leaves that field null, and
    // callers must check before use.
    target.flFullScreenContainer = Utils.findOptionalViewAsType(source, R.id.flFullScreenContainer, "field 'flFullScreenContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WifiSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTransitionLog = null;
    target.lvCandidates = null;
    target.lvDevices = null;
    target.flFullScreenContainer = null;
  }
}
