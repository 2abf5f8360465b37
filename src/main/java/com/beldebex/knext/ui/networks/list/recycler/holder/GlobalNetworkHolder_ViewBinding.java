/*
 * Fills the four annotated view fields of the global row holder from its root view and clears them
 * again on unbind. Every lookup is required, so a layout missing one of these ids fails while
 * binding instead of leaving a null field behind.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class GlobalNetworkHolder_ViewBinding implements Unbinder {
  private GlobalNetworkHolder target;

  @UiThread
  public GlobalNetworkHolder_ViewBinding(GlobalNetworkHolder target, View source) {
    this.target = target;

    target.tvNetworkName = Utils.findRequiredViewAsType(source, R.id.tvNetworkName, "field 'tvNetworkName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.ivNetworkType = Utils.findRequiredViewAsType(source, R.id.ivNetworkType, "field 'ivNetworkType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalNetworkHolder target = this.target;
    // Unbinding works only once: target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the views after unbind.
    target.tvNetworkName = null;
    target.tvType = null;
    target.ivSelected = null;
    target.ivNetworkType = null;
  }
}
