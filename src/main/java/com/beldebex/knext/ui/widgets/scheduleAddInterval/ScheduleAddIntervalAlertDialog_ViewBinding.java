/*
 * Wires the views of a schedule-interval dialog into the dialog's fields and later clears them.
 * The constructor looks up each view by id under a root view supplied by the caller and stores it
 * on the dialog. unbind nulls the same fields and drops the dialog reference, so it works once per
 * binding.
 */
package com.beldebex.knext.ui.widgets.scheduleAddInterval;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.beldebex.knext.R;

public final class ScheduleAddIntervalAlertDialog_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null here marks the bindings as already cleared.
   */
  private ScheduleAddIntervalAlertDialog target;

  /**
   * Only a root-view constructor exists, so the caller picks the view tree, and views outside it
   * are not found.
   */
  public ScheduleAddIntervalAlertDialog_ViewBinding(ScheduleAddIntervalAlertDialog target,
      View source) {
    this.target = target;

    // The lookup is optional, so a missing id leaves the field null. The quoted name only labels
    // the field in the error raised if the found view cannot be cast to the requested type.
    target.vgByPeriodPart = Utils.findOptionalViewAsType(source, R.id.vgByPeriodPart, "field 'vgByPeriodPart'", ViewGroup.class);
    target.vgByDaysPart = Utils.findOptionalViewAsType(source, R.id.vgByDaysPart, "field 'vgByDaysPart'", ViewGroup.class);
    target.wlStartTime = Utils.findOptionalViewAsType(source, R.id.wlStartTime, "field 'wlStartTime'", WheelView.class);
    target.wlStartDayOfWeek = Utils.findOptionalViewAsType(source, R.id.wlStartDayOfWeek, "field 'wlStartDayOfWeek'", WheelView.class);
    target.wlEndTime = Utils.findOptionalViewAsType(source, R.id.wlEndTime, "field 'wlEndTime'", WheelView.class);
    target.wlEndDayOfWeek = Utils.findOptionalViewAsType(source, R.id.wlEndDayOfWeek, "field 'wlEndDayOfWeek'", WheelView.class);
    target.positiveButton = Utils.findOptionalViewAsType(source, R.id.positiveButton, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findOptionalViewAsType(source, R.id.negativeButton, "field 'negativeButton'", Button.class);
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The seven weekday boxes are bound separately, so any of them may be null if the layout omits
    // it.
    target.cbMonday = Utils.findOptionalViewAsType(source, R.id.cbMonday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = Utils.findOptionalViewAsType(source, R.id.cbTuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = Utils.findOptionalViewAsType(source, R.id.cbWednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = Utils.findOptionalViewAsType(source, R.id.cbThursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = Utils.findOptionalViewAsType(source, R.id.cbFriday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = Utils.findOptionalViewAsType(source, R.id.cbSaturday, "field 'cbSaturday'", CheckBox.class);
    target.cbSunday = Utils.findOptionalViewAsType(source, R.id.cbSunday, "field 'cbSunday'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ScheduleAddIntervalAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here so the dialog stops holding its views.
    target.vgByPeriodPart = null;
    target.vgByDaysPart = null;
    target.wlStartTime = null;
    target.wlStartDayOfWeek = null;
    target.wlEndTime = null;
    target.wlEndDayOfWeek = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.tabs = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.cbSunday = null;
  }
}
