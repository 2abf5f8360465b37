/*
 * Connects SchedulesListActivity's schedules RecyclerView to the activity field, and unbind clears
 * it once; a second unbind throws.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list;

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

    // The lookup is optional, so lvSchedules is null when the layout lacks that id.
    target.lvSchedules = Utils.findOptionalViewAsType(source, R.id.lvSchedules, "field 'lvSchedules'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchedulesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSchedules = null;
  }
}
