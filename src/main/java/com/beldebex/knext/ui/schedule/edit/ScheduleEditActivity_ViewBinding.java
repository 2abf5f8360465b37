/*
 * Binds ScheduleEditActivity's view fields to widgets in its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up the
 * name field, two table layouts and the interval list by resource id. Every lookup is optional, so
 * an absent view leaves its field null instead of failing. unbind works once per binding.
 */
package com.beldebex.knext.ui.schedule.edit;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class ScheduleEditActivity_ViewBinding implements Unbinder {
  private ScheduleEditActivity target;

  public ScheduleEditActivity_ViewBinding(ScheduleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleEditActivity_ViewBinding(ScheduleEditActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType yields null when the id is absent, but fails if the found view is not
    // the requested type.
    target.scheduleName = Utils.findOptionalViewAsType(source, R.id.scheduleName, "field 'scheduleName'", TextInputEditText.class);
    target.tlScheduleTable = Utils.findOptionalViewAsType(source, R.id.tlScheduleTable, "field 'tlScheduleTable'", TableLayout.class);
    target.tlScheduleTableTitles = Utils.findOptionalViewAsType(source, R.id.tlScheduleTableTitles, "field 'tlScheduleTableTitles'", TableLayout.class);
    target.lvIntervals = Utils.findOptionalViewAsType(source, R.id.lvIntervals, "field 'lvIntervals'", ExpandableHeightListView.class);
  }

  @Override
  public void unbind() {
    ScheduleEditActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.scheduleName = null;
    target.tlScheduleTable = null;
    target.tlScheduleTableTitles = null;
    target.lvIntervals = null;
  }
}
