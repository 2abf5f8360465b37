/*
 * Finds the eight child views of one device row by id and assigns them to the holder's fields;
 * unbind clears all eight and marks the binding as used. The row layout must contain every one of
 * these ids, since each lookup is a required one.
 */
package com.beldebex.knext.ui.connectedDevices.list.view.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceViewHolder target;

  @UiThread
  public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type, so a
    // layout change that removes any of these ids breaks holder creation.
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
  public void unbind() {
    DeviceViewHolder target = this.target;
    // A second call throws because target is nulled below, which stops a holder from being cleared
    // twice.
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
