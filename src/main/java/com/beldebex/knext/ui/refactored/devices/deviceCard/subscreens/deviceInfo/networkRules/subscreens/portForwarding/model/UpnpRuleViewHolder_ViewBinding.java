/*
 * Fills the five TextView fields of a UPnP rule row's holder from the row view, and nulls them on
 * unbind. Each lookup is required, so a row layout without one of these ids, or with a view that
 * is not a TextView, fails when the holder is bound. No listeners are set, and unbind throws if it
 * is called a second time.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class UpnpRuleViewHolder_ViewBinding implements Unbinder {
  private UpnpRuleViewHolder target;

  /**
   * The source must be the row's own inflated view, because the ids are looked up only beneath it.
   */
  public UpnpRuleViewHolder_ViewBinding(UpnpRuleViewHolder target, View source) {
    this.target = target;

    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvTo, "field 'tvTo'", TextView.class);
    target.tvToIp = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvToIp, "field 'tvToIp'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.beldebex.knext.R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    UpnpRuleViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocol = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvToIp = null;
    target.tvDesc = null;
  }
}
