/*
 * Wires the error message text, retry button and progress bar of a ComponentLoadErrorHolder by id
 * lookup in the row view. It fails at construction if any of the three is missing or of another
 * class. unbind releases the target and nulls the three fields.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class ComponentLoadErrorHolder_ViewBinding implements Unbinder {
  private ComponentLoadErrorHolder target;

  @UiThread
  public ComponentLoadErrorHolder_ViewBinding(ComponentLoadErrorHolder target, View source) {
    this.target = target;

    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pbLoad, "field 'pbLoad'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentLoadErrorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.tvErrorMessage = null;
    target.btnRetry = null;
    target.pbLoad = null;
  }
}
