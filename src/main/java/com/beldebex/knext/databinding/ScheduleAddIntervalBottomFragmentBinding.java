/*
 * Binds the views of the schedule_add_interval_bottom_fragment layout: seven day-of-week check
 * boxes, two buttons, a TabLayout, two LinearLayout sections and four WheelView pickers, all under
 * a CardView root. The inflate overloads create the layout and pass its root to bind, which finds
 * each required view and either builds the holder or throws naming the first id it could not find.
 * The root is exposed twice, through getRoot and through llNetworkSelectorRoot, and both return
 * the same object. Every field is final and non-null once construction succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.beldebex.knext.R;

public final class ScheduleAddIntervalBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Not a separate child: bind casts the root view to CardView and stores it here, so it is the
   * same instance that getRoot returns.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout vgByDaysPart;

  @NonNull
  public final LinearLayout vgByPeriodPart;

  @NonNull
  public final WheelView wlEndDayOfWeek;

  @NonNull
  public final WheelView wlEndTime;

  @NonNull
  public final WheelView wlStartDayOfWeek;

  @NonNull
  public final WheelView wlStartTime;

  private ScheduleAddIntervalBottomFragmentBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday,
      @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday,
      @NonNull CheckBox cbWednesday, @NonNull CardView llNetworkSelectorRoot,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TabLayout tabs,
      @NonNull LinearLayout vgByDaysPart, @NonNull LinearLayout vgByPeriodPart,
      @NonNull WheelView wlEndDayOfWeek, @NonNull WheelView wlEndTime,
      @NonNull WheelView wlStartDayOfWeek, @NonNull WheelView wlStartTime) {
    this.rootView = rootView;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAddIntervalBottomFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout parameters are dropped, as
    // LayoutInflater does when it has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAddIntervalBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so bind receives the
    // inflated layout's own root and not the parent. With attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.schedule_add_interval_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAddIntervalBottomFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, which is alphabetical rather than layout order, and each
    // sets id first; the first missing view ends the block, so if both cbMonday and tabs are
    // absent, the message names cbMonday only.
    missingId: {
      id = R.id.cbFriday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cbMonday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cbSaturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cbSunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cbThursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cbTuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cbWednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      // Cast in the middle of the lookups: a root that is not a CardView throws ClassCastException
      // here, after the check boxes were found but before the buttons are searched.
      CardView llNetworkSelectorRoot = (CardView) rootView;

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vgByDaysPart;
      LinearLayout vgByDaysPart = ViewBindings.findChildViewById(rootView, id);
      if (vgByDaysPart == null) {
        break missingId;
      }

      id = R.id.vgByPeriodPart;
      LinearLayout vgByPeriodPart = ViewBindings.findChildViewById(rootView, id);
      if (vgByPeriodPart == null) {
        break missingId;
      }

      // The four wheels are looked up last, so a missing wheel is reported only when every earlier
      // view was found.
      id = R.id.wlEndDayOfWeek;
      WheelView wlEndDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (wlEndDayOfWeek == null) {
        break missingId;
      }

      id = R.id.wlEndTime;
      WheelView wlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (wlEndTime == null) {
        break missingId;
      }

      id = R.id.wlStartDayOfWeek;
      WheelView wlStartDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (wlStartDayOfWeek == null) {
        break missingId;
      }

      id = R.id.wlStartTime;
      WheelView wlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (wlStartTime == null) {
        break missingId;
      }

      // The root is cast to CardView a second time; it yields the same object as
      // llNetworkSelectorRoot.
      return new ScheduleAddIntervalBottomFragmentBinding((CardView) rootView, cbFriday, cbMonday,
          cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, llNetworkSelectorRoot,
          negativeButton, positiveButton, tabs, vgByDaysPart, vgByPeriodPart, wlEndDayOfWeek,
          wlEndTime, wlStartDayOfWeek, wlStartTime);
    }
    // Only reached via break missingId; getResourceName maps the saved id back to its full name so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
