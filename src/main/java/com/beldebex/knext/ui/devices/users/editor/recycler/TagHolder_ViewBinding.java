/*
 * Binds the cbName checkbox of a TagHolder from its item view and clears that field again on
 * unbind.
 */
package com.beldebex.knext.ui.devices.users.editor.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class TagHolder_ViewBinding implements Unbinder {
  private TagHolder target;

  @UiThread
  public TagHolder_ViewBinding(TagHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no cbName view or that view is not an
    // AppCompatCheckBox.
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cbName, "field 'cbName'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
