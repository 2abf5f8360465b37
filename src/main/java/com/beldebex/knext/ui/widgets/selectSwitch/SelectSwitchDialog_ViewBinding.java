/*
 * Binds the SelectSwitchDialog's list view field by id from a source view and clears it on unbind.
 */
package com.beldebex.knext.ui.widgets.selectSwitch;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class SelectSwitchDialog_ViewBinding implements Unbinder {
  private SelectSwitchDialog target;

  public SelectSwitchDialog_ViewBinding(SelectSwitchDialog target, View source) {
    this.target = target;

    // If lvSwitch is absent from source, the field is set to null instead of an exception being
    // thrown.
    target.lvSwitch = Utils.findOptionalViewAsType(source, R.id.lvSwitch, "field 'lvSwitch'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectSwitchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSwitch = null;
  }
}
