/*
 * Binds the activity's list field to the view with id connections and clears it again on unbind.
 * The one-argument constructor searches from the window's decor view, and findRequiredViewAsType
 * fails if that view is absent or is not a RecyclerView.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class NatConnectionsActivity_ViewBinding implements Unbinder {
  private NatConnectionsActivity target;

  @UiThread
  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target, View source) {
    this.target = target;

    target.connections = Utils.findRequiredViewAsType(source, R.id.connections, "field 'connections'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatConnectionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind call hit the exception above
    // instead of repeating silently.
    this.target = null;

    target.connections = null;
  }
}
