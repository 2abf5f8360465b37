/*
 * Fills the view fields of an IFaceRuleViewHolder from a row view and clears them again on unbind,
 * through the Butter Knife Unbinder contract. Each of the seven lookups uses
 * findOptionalViewAsType, so a view the layout lacks leaves its field null instead of failing.
 * unbind may run once only, and afterwards all seven fields are null again.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class IFaceRuleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here marks the binding as already
   * released.
   */
  private IFaceRuleViewHolder target;

  public IFaceRuleViewHolder_ViewBinding(IFaceRuleViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // Unlike the other six lookups, this id comes from the fully qualified R class rather than the
    // imported one.
    target.tvProtocol = Utils.findOptionalViewAsType(source, com.keenetic.kn.R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.ivSchedule = Utils.findOptionalViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", AppCompatImageView.class);
    target.ivArrow = Utils.findOptionalViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvFrom = Utils.findOptionalViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findOptionalViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
  }

  @Override
  public void unbind() {
    IFaceRuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvDescription = null;
    target.tvProtocol = null;
    target.ivSchedule = null;
    target.ivArrow = null;
    target.tvFrom = null;
    target.tvTo = null;
  }
}
