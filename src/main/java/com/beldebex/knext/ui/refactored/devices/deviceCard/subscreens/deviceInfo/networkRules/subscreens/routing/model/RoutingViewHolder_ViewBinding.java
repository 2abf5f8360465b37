/*
 * Fills a routing list row holder's three text fields from its item view and clears them again on
 * unbind. Each lookup is optional, so a row layout missing any of these ids leaves that field null
 * instead of failing, and calling unbind a second time throws IllegalStateException.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class RoutingViewHolder_ViewBinding implements Unbinder {
  private RoutingViewHolder target;

  public RoutingViewHolder_ViewBinding(RoutingViewHolder target, View source) {
    this.target = target;

    target.tvFrom = Utils.findOptionalViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findOptionalViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrom = null;
    target.tvTo = null;
    target.tvDesc = null;
  }
}
