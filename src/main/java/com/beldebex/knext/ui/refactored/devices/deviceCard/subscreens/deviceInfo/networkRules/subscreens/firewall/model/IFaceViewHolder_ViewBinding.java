/*
 * Binds the name label and the rule container of an IFaceViewHolder from a row view, and nulls
 * both fields on unbind. Both lookups are optional, so a layout without either id leaves that
 * field null, and a second unbind call throws IllegalStateException.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class IFaceViewHolder_ViewBinding implements Unbinder {
  private IFaceViewHolder target;

  public IFaceViewHolder_ViewBinding(IFaceViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llRuleContainer = Utils.findOptionalViewAsType(source, R.id.llRuleContainer, "field 'llRuleContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IFaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llRuleContainer = null;
  }
}
