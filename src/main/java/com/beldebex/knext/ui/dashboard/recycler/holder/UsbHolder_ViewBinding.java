/*
 * Points UsbHolder's tvCount at the TextView with id tvCount inside the source view; unbind drops
 * that reference so the holder no longer holds the view.
 */
package com.beldebex.knext.ui.dashboard.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class UsbHolder_ViewBinding implements Unbinder {
  private UsbHolder target;

  @UiThread
  public UsbHolder_ViewBinding(UsbHolder target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UsbHolder target = this.target;
    // target was set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
