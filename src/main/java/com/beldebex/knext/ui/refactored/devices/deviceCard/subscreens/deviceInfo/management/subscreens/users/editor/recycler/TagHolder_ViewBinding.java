/*
 * Binds the switch in a tag row's view into the holder's swName field, leaving it null if the row
 * layout lacks that id, and nulls the field again on the one permitted unbind call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TagHolder_ViewBinding implements Unbinder {
  private TagHolder target;

  public TagHolder_ViewBinding(TagHolder target, View source) {
    this.target = target;

    target.swName = Utils.findOptionalViewAsType(source, R.id.swName, "field 'swName'", Switch.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    TagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swName = null;
  }
}
