/*
 * Binds the activity's connections RecyclerView from its layout and clears that reference again in
 * unbind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class NatConnectionsActivity_ViewBinding implements Unbinder {
  private NatConnectionsActivity target;

  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target) {
    // The one-argument constructor searches the window's decor view, so the activity's content
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NatConnectionsActivity_ViewBinding(NatConnectionsActivity target, View source) {
    this.target = target;

    // If no view has this id, the field becomes null instead of failing.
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
