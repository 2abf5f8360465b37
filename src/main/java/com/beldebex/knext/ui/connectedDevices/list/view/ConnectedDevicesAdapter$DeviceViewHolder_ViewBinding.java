/*
 * Wires each of the eight view fields of a ConnectedDevicesAdapter.DeviceViewHolder to the child
 * view with the matching id in the source view, and sets them back to null on unbind. The
 * constructor does all the lookups at once, so a layout missing any of these ids fails right away.
 * unbind may be called only once per instance.
 */
package com.beldebex.knext.ui.connectedDevices.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ConnectedDevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private ConnectedDevicesAdapter.DeviceViewHolder target;

  @UiThread
  public ConnectedDevicesAdapter$DeviceViewHolder_ViewBinding(
      ConnectedDevicesAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source view or the view is not of
    // the requested class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivConnection = Utils.findRequiredViewAsType(source, R.id.ivConnection, "field 'ivConnection'", ImageView.class);
    target.ivIp = Utils.findRequiredViewAsType(source, R.id.ivIp, "field 'ivIp'", ImageView.class);
    target.ivFp = Utils.findRequiredViewAsType(source, R.id.ivFp, "field 'ivFp'", ImageView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.ivSc, "field 'ivSc'", ImageView.class);
    target.tvConType = Utils.findRequiredViewAsType(source, R.id.tvConType, "field 'tvConType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDevicesAdapter.DeviceViewHolder target = this.target;
    // Nulling target below is what makes a second unbind detectable, so a repeated call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvInfo = null;
    target.icon = null;
    target.ivConnection = null;
    target.ivIp = null;
    target.ivFp = null;
    target.ivSc = null;
    target.tvConType = null;
  }
}
