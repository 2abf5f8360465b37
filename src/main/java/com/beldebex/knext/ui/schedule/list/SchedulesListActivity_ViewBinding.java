/*
 * Binds SchedulesListActivity's RecyclerView field from its layout and clears it on unbind. A
 * repeated unbind throws instead of silently passing.
 */
package com.beldebex.knext.ui.schedule.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class SchedulesListActivity_ViewBinding implements Unbinder {
  private SchedulesListActivity target;

  public SchedulesListActivity_ViewBinding(SchedulesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchedulesListActivity_ViewBinding(SchedulesListActivity target, View source) {
    this.target = target;

    // The lookup is optional: if the layout lacks this id, lvSchedules stays null and the activity
    // must handle that.
    target.lvSchedules = Utils.findOptionalViewAsType(source, R.id.lvSchedules, "field 'lvSchedules'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchedulesListActivity target = this.target;
    // The target is nulled below, so this check fails any unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSchedules = null;
  }
}
