/*
 * Binds the RecyclerView with the id connections into a NAT connections activity, and clears that
 * field again on unbind, which may run only once per instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class NatConnectionsActivity_ViewBinding implements Unbinder {
  private NatConnectionsActivity target;

  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target, View source) {
    this.target = target;

    // Optional lookup, so connections is null whenever the layout has no such id.
    target.connections = Utils.findOptionalViewAsType(source, R.id.connections, "field 'connections'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NatConnectionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connections = null;
  }
}
