/*
 * Binds the activity's refresh layout and list to their fields by id, and clears them again in
 * unbind. The one-argument constructor looks the views up in the window's decor view, so it must
 * run after the layout has been set.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class DeviceLogsActivity_ViewBinding implements Unbinder {
  private DeviceLogsActivity target;

  @UiThread
  public DeviceLogsActivity_ViewBinding(DeviceLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLogsActivity_ViewBinding(DeviceLogsActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type, and the field name is
    // included in the error message.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvLogs = Utils.findRequiredViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogsActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.lvLogs = null;
  }
}
