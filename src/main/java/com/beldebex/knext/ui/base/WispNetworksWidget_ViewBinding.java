/*
 * Connects the list and progress bar fields of a WispNetworksWidget to views found under a given
 * root view, and clears them again on unbind.
 */
package com.beldebex.knext.ui.base;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WispNetworksWidget_ViewBinding implements Unbinder {
  private WispNetworksWidget target;

  public WispNetworksWidget_ViewBinding(WispNetworksWidget target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent, so the widget must null-check
    // both fields before use.
    target.lvWipsNetworks = Utils.findOptionalViewAsType(source, R.id.lvWipsNetworks, "field 'lvWipsNetworks'", ListView.class);
    target.pbLoading = Utils.findOptionalViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WispNetworksWidget target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWipsNetworks = null;
    target.pbLoading = null;
  }
}
