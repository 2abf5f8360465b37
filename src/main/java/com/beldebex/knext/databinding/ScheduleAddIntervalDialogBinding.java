/*
 * Binds the dialog for adding a schedule interval: a LinearLayout root holding seven weekday check
 * boxes, positive and negative buttons, a TabLayout, two LinearLayout sections and four WheelView
 * pickers. inflate creates the tree and bind resolves every child by ID, so the final public
 * fields are set once and never change. Any one missing view makes bind throw and name it by
 * resource name, so the layout and this class must declare the same IDs.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.beldebex.knext.R;

public final class ScheduleAddIntervalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the weekday check boxes; fields and lookups run alphabetically, not in weekday
   * order.
   */
  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * The tab strip and the two section containers are bound separately, and this class sets no
   * visibility or selection on them.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout vgByDaysPart;

  @NonNull
  public final LinearLayout vgByPeriodPart;

  /**
   * These are the start and end pickers, two for day of week and two for time; this class only
   * stores them and sets no items or ranges.
   */
  @NonNull
  public final WheelView wlEndDayOfWeek;

  @NonNull
  public final WheelView wlEndTime;

  @NonNull
  public final WheelView wlStartDayOfWeek;

  @NonNull
  public final WheelView wlStartTime;

  /**
   * Parameters follow the field order; the constructor is private, so instances come only from
   * bind.
   */
  private ScheduleAddIntervalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday,
      @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday,
      @NonNull CheckBox cbWednesday, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TabLayout tabs, @NonNull LinearLayout vgByDaysPart,
      @NonNull LinearLayout vgByPeriodPart, @NonNull WheelView wlEndDayOfWeek,
      @NonNull WheelView wlEndTime, @NonNull WheelView wlStartDayOfWeek,
      @NonNull WheelView wlStartTime) {
    this.rootView = rootView;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tabs = tabs;
    this.vgByDaysPart = vgByDaysPart;
    this.vgByPeriodPart = vgByPeriodPart;
    this.wlEndDayOfWeek = wlEndDayOfWeek;
    this.wlEndTime = wlEndTime;
    this.wlStartDayOfWeek = wlStartDayOfWeek;
    this.wlStartTime = wlStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAddIntervalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAddIntervalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; attaching, when requested, is
    // a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_add_interval_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAddIntervalDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first missing view.
    int id;
    missingId: {
      // Sixteen lookups run in a fixed order and stop at the first absent view: if cbFriday and
      // tabs are both missing, only cbFriday is reported.
      id = R.id.cbFriday;
      CheckBox cbFriday = (CheckBox) rootView.findViewById(id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cbMonday;
      CheckBox cbMonday = (CheckBox) rootView.findViewById(id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cbSaturday;
      CheckBox cbSaturday = (CheckBox) rootView.findViewById(id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cbSunday;
      CheckBox cbSunday = (CheckBox) rootView.findViewById(id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cbThursday;
      CheckBox cbThursday = (CheckBox) rootView.findViewById(id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cbTuesday;
      CheckBox cbTuesday = (CheckBox) rootView.findViewById(id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cbWednesday;
      CheckBox cbWednesday = (CheckBox) rootView.findViewById(id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Each result is cast to the expected type, so a view with the right ID but another class
      // throws ClassCastException rather than the missing-view error.
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vgByDaysPart;
      LinearLayout vgByDaysPart = (LinearLayout) rootView.findViewById(id);
      if (vgByDaysPart == null) {
        break missingId;
      }

      id = R.id.vgByPeriodPart;
      LinearLayout vgByPeriodPart = (LinearLayout) rootView.findViewById(id);
      if (vgByPeriodPart == null) {
        break missingId;
      }

      id = R.id.wlEndDayOfWeek;
      WheelView wlEndDayOfWeek = (WheelView) rootView.findViewById(id);
      if (wlEndDayOfWeek == null) {
        break missingId;
      }

      id = R.id.wlEndTime;
      WheelView wlEndTime = (WheelView) rootView.findViewById(id);
      if (wlEndTime == null) {
        break missingId;
      }

      id = R.id.wlStartDayOfWeek;
      WheelView wlStartDayOfWeek = (WheelView) rootView.findViewById(id);
      if (wlStartDayOfWeek == null) {
        break missingId;
      }

      id = R.id.wlStartTime;
      WheelView wlStartTime = (WheelView) rootView.findViewById(id);
      if (wlStartTime == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root is cast to LinearLayout here.
      return new ScheduleAddIntervalDialogBinding((LinearLayout) rootView, cbFriday, cbMonday,
          cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, negativeButton, positiveButton,
          tabs, vgByDaysPart, vgByPeriodPart, wlEndDayOfWeek, wlEndTime, wlStartDayOfWeek,
          wlStartTime);
    }
    // Reached only through a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
