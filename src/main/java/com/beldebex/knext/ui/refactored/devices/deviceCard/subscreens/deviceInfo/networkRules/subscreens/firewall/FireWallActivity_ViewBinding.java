/*
 * Looks up the firewall screen's container and swipe-to-refresh layout under a root view and
 * assigns them to the activity. Each lookup is optional, so a missing id leaves its field null.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FireWallActivity_ViewBinding implements Unbinder {
  private FireWallActivity target;

  public FireWallActivity_ViewBinding(FireWallActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FireWallActivity_ViewBinding(FireWallActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findOptionalViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.srlData = Utils.findOptionalViewAsType(source, R.id.srlData, "field 'srlData'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FireWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.srlData = null;
  }
}
