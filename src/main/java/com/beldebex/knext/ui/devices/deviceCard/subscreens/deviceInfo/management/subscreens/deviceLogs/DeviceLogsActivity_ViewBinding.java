/*
 * Finds the pull-to-refresh layout and the log list among a DeviceLogsActivity's views and stores
 * them on the activity; unbind clears both fields and releases the activity.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class DeviceLogsActivity_ViewBinding implements Unbinder {
  private DeviceLogsActivity target;

  public DeviceLogsActivity_ViewBinding(DeviceLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLogsActivity_ViewBinding(DeviceLogsActivity target, View source) {
    this.target = target;

    // Both lookups are optional, so either field stays null if the layout lacks that view; no
    // click listeners are attached.
    target.srlRefresh = Utils.findOptionalViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvLogs = Utils.findOptionalViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
  }

  @Override
  public void unbind() {
    DeviceLogsActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.lvLogs = null;
  }
}
