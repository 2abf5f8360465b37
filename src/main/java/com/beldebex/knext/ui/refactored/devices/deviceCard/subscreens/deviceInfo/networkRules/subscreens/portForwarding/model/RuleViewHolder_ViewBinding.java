/*
 * Fills the seven view fields of a port-forwarding rule row's holder from the row view, and clears
 * them again. Every lookup is required: a missing id, or a view of the wrong type, throws
 * IllegalStateException naming the field. ivSchedule must be an AppCompatImageView and the others
 * must match their declared types. No listeners are attached, so unbind only nulls the fields and
 * throws if it is repeated.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class RuleViewHolder_ViewBinding implements Unbinder {
  private RuleViewHolder target;

  /**
   * The caller passes the inflated row view as source, since a holder has no window to search.
   */
  public RuleViewHolder_ViewBinding(RuleViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, com.keenetic.kn.R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", AppCompatImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.tvToIp = Utils.findRequiredViewAsType(source, R.id.tvToIp, "field 'tvToIp'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleViewHolder target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvProtocol = null;
    target.ivSchedule = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvToIp = null;
    target.tvDesc = null;
  }
}
